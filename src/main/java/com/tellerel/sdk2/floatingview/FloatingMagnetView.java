/*
 * A plain view with a fixed solid background color, used as the floating ball.
 */
package com.tellerel.sdk2.floatingview;

import android.content.Context;
import android.view.View;

public class FloatingMagnetView extends View {

    public FloatingMagnetView(Context context) {
        super(context);
        setBackgroundColor(0xFFFF8800);
    }
}
