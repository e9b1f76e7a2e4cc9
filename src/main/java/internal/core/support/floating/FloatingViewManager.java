/*
 * Keeps one floating ball view for the whole process and moves it into the content view of
 * whichever activity is attached. The ball starts hidden until show() is called.
 */
package internal.core.support.floating;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tellerel.sdk2.floatingview.FloatingMagnetView;

public class FloatingViewManager {

    private static final FloatingViewManager instance = new FloatingViewManager();

    private FloatingMagnetView ball;

    private FloatingViewListener listener;

    public static FloatingViewManager getInstance() {
        return instance;
    }

    public void attachActivity(Activity activity) {
        if (ball == null) {
            ball = new FloatingMagnetView(activity.getApplicationContext());
            // The listener is read when the click happens, so setFloatingViewListener may be
            // called after the ball is created.
            ball.setOnClickListener(v -> listener.onClick(ball));
        } else if (ball.getParent() != null) {
            ((ViewGroup) ball.getParent()).removeView(ball);
        }
        // Hiding before each add means a newly attached activity shows the ball only after show().
        hide();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ball, 150, 150);
    }

    public void detachActivity(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(ball);
    }

    /**
     * Requires an earlier attachActivity, since the ball is created there.
     */
    public void show() {
        ball.setVisibility(View.VISIBLE);
    }

    public void hide() {
        ball.setVisibility(View.GONE);
    }

    public void setFloatingViewListener(FloatingViewListener listener) {
        this.listener = listener;
    }
}
