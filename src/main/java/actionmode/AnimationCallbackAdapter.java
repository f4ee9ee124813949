/*
 * Merges the callbacks of a group of view animations into one start and one end for the parent's
 * listener. The first onAnimationStart reports a start. The end is reported when the number of
 * ended animations reaches the size of parent.animations; the counters then reset and
 * parent.animating is cleared. The listener receives null in place of a view.
 */
package actionmode;

import android.view.View;

import app.cache.ViewAnimationAdapter;
import app.view.ViewAnimatorListener;

/**
 * Reports the start of the first animation and the end of the last one to the listener.
 */
public final class AnimationCallbackAdapter extends ViewAnimationAdapter {

    public final AppState parent;

    public boolean started;
    public int endCount;

    public AnimationCallbackAdapter(AppState parent) {
        this.parent = parent;
        this.started = false;
        this.endCount = 0;
    }

    @Override
    public void onAnimationEnd(View view) {
        endCount++;
        // Example: with 3 animations, the first two ends only count up, and the third makes
        // endCount 3 and reports the end.
        if (endCount == parent.animations.size()) {
            // listener
            final ViewAnimatorListener l = parent.listener;
            if (l != null)
                l.onAnimationEnd(null);
            // values
            endCount = 0;
            started = false;
            // flag
            parent.animating = false;
        }
    }

    @Override
    public void onAnimationStart(View view) {
        if (!started) {
            started = true;
            // listener
            final ViewAnimatorListener l = parent.listener;
            if (l != null)
                l.onAnimationStart(null);
        }
    }
}
