/*
 * Callbacks for the floating ball; FloatingViewManager calls onClick when the ball is clicked.
 */
package internal.core.support.floating;

import com.tellerel.sdk2.floatingview.FloatingMagnetView;

public interface FloatingViewListener {

    void onRemove(FloatingMagnetView floatingMagnetView);

    void onClick(FloatingMagnetView floatingMagnetView);
}
