package transition;

import android.view.View;

/**
 * A transition between two views that an animator steps by its fraction (see
 * ui.appbar.BehaviorAnimatorUpdater).
 */
public interface ViewTransition {
    /**
     * Implicitly public static final, shared by every implementation.
     */
    int MODE = 0;

    void apply(View parent, View child, float fraction);
}
