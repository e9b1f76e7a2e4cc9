/*
 * Sets up the SDK from the host Application: it keeps the application object, copies the channel
 * and author read by ManifestUtil into SdkGlobals, and registers lifecycle callbacks that drive a
 * floating ball. Activities listed in activitys are skipped; for any other activity the ball is
 * attached on start, shown on resume when a user token is set, hidden on pause and detached on
 * stop.
 */
package com.tellerel.sdk2.init;

import internal.core.support.config.SdkGlobals;
import internal.core.support.floating.FloatingViewListener;
import internal.core.support.floating.FloatingViewManager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tellerel.sdk2.floatingview.FloatingMagnetView;
import com.tellerel.sdk2.ui.usercenter.ball.KyzhBallActivity;
import com.tellerel.sdk2.utils.ManifestUtil;

import java.util.ArrayList;

public class KyzhSdk {

    public static ArrayList<Activity> finishActivitys = new ArrayList<>();

    /**
     * Activities left out of the floating ball callbacks; the destroy callback only removes
     * entries here, so a destroyed activity does not stay listed.
     */
    public static ArrayList<Activity> activitys = new ArrayList<>();

    public static Application Kyzhcontext;

    /**
     * Only activities reported after this call reach the callbacks, so init should run before the
     * first activity is created.
     */
    public static void init(Application context) {
        Kyzhcontext = context;
        SdkGlobals.channel = ManifestUtil.getChannel(context);
        SdkGlobals.author = ManifestUtil.getAuthor(Kyzhcontext);

        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

                // Records every activity created after init, once each, in creation order, until
                // destroyed.
                if (!finishActivitys.contains(activity)) {
                    finishActivitys.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                finishActivitys.remove(activity);
                activitys.remove(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (!activitys.contains(activity)) {
                    FloatingViewManager.getInstance().hide();
                }
            }


            @Override
            public void onActivityResumed(Activity activity) {
                if (!activitys.contains(activity)) {
                    // The ball flag is recomputed on each resume from the token, and a null or
                    // empty token disables it, so a cleared token stops the ball at the next
                    // resumed activity.
                    if (TextUtils.isEmpty(SdkGlobals.userToken)) {
                        SdkGlobals.ballEnabled = false;
                    } else {
                        SdkGlobals.ballEnabled = true;
                    }
                    if (SdkGlobals.ballEnabled) {

                        FloatingViewManager.getInstance().show();
                        // The listener is replaced on each resume, so a click starts
                        // KyzhBallActivity from the activity resumed most recently.
                        FloatingViewManager.getInstance().setFloatingViewListener(new FloatingViewListener() {
                            @Override
                            public void onRemove(FloatingMagnetView floatingMagnetView) {

                            }

                            @Override
                            public void onClick(FloatingMagnetView floatingMagnetView) {
                                activity.startActivity(new Intent(activity, KyzhBallActivity.class));
                            }
                        });
                    }

                }
            }


            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (!activitys.contains(activity)) {
                    FloatingViewManager.getInstance().attachActivity(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (!activitys.contains(activity)) {
                    // Pairs with the attach in onActivityStarted, so the ball stays bound only to
                    // a started activity.
                    FloatingViewManager.getInstance().detachActivity(activity);
                }
            }

        });

    }

}
