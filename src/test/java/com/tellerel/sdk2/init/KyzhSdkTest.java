/*
 * Robolectric tests of KyzhSdk.init. They cover reading manifest meta-data into SdkGlobals,
 * tracking created and destroyed activities, and moving the floating ball between activities
 * according to the user token.
 */
package com.tellerel.sdk2.init;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;

import com.tellerel.sdk2.ui.usercenter.ball.KyzhBallActivity;

import internal.core.support.config.SdkGlobals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KyzhSdkTest {

    /**
     * The ball is the content view's first child; the result is null when nothing was added.
     */
    private static View ball(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void initReadsChannelAndAuthor() {
        var app = getApplication();
        KyzhSdk.init(app);
        assertNull(SdkGlobals.channel);
        var metaData = new Bundle();
        metaData.putInt("channel", 1001);
        metaData.putString("author", "kyzh");
        // Injects meta-data into the shadowed package info so that the second init reads it; the
        // integer channel comes back as text.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        KyzhSdk.init(app);
        assertEquals("1001", SdkGlobals.channel);
        assertEquals("kyzh", SdkGlobals.author);
    }

    @Test
    public void recordsCreatedActivities() {
        KyzhSdk.init(getApplication());
        KyzhSdk.init(getApplication());
        // Clearing first isolates the check. After two init calls, each created activity is
        // recorded once, in creation order, and destroying one removes it.
        KyzhSdk.finishActivitys.clear();
        var first = buildActivity(Activity.class).create();
        assertEquals(List.of(first.get(), buildActivity(Activity.class).create().get()), KyzhSdk.finishActivitys);
        first.destroy();
        assertEquals(1, KyzhSdk.finishActivitys.size());
    }

    @Test
    public void ballShowsToSignedInUser() {
        KyzhSdk.init(getApplication());
        SdkGlobals.userToken = "";
        // With this token the ball is attached but not shown, and ballEnabled stays false.
        assertFalse(ball(buildActivity(Activity.class).setup().get()).isShown());
        assertFalse(SdkGlobals.ballEnabled);
        SdkGlobals.userToken = "token";
        var first = buildActivity(Activity.class).setup();
        View ball = ball(first.get());
        assertTrue(ball.isShown());
        // Pausing the activity hides the ball it holds.
        first.pause();
        assertFalse(ball.isShown());
        var second = buildActivity(Activity.class).setup();
        // The second activity is set up before the first stops, so the ball moved there stays
        // visible.
        first.stop();
        assertTrue(ball(second.get()).isShown());
        second.pause().stop();
        // After the last activity pauses and stops, the ball has no parent.
        assertNull(ball.getParent());
    }

    @Test
    public void ballClickOpensBallPage() {
        KyzhSdk.init(getApplication());
        SdkGlobals.userToken = "token";
        var activity = buildActivity(Activity.class).setup().get();
        ball(activity).performClick();
        var intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(KyzhBallActivity.class.getName(), intent.getComponent().getClassName());
        // The ball page itself gets no ball in its content view.
        assertNull(ball(buildActivity(KyzhBallActivity.class, intent).setup().get()));
    }
}
