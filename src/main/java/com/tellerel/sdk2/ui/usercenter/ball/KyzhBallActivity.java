/*
 * An activity that adds itself to the shared KyzhSdk.activitys collection right after the
 * platform's own creation step.
 */
package com.tellerel.sdk2.ui.usercenter.ball;

import android.app.Activity;
import android.os.Bundle;

import com.tellerel.sdk2.init.KyzhSdk;

public class KyzhBallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KyzhSdk.activitys.add(this);
    }
}
