/*
 * Holds the flags and speed ramp that a per-frame scroll step reads, together with the list it
 * moves and the view the touch comes from.
 */
package scroll;

import android.view.View;
import android.widget.ListView;

/**
 * An automatic scroll of listView while a finger rests near its edge on touchView; the androidx
 * activity runnable steps it once per animation frame while running is set.
 */
public class FlingScroller {
    public boolean running;
    public boolean needsStart;
    public boolean needsCancel;
    public ScrollerState scroller = new ScrollerState();
    public View touchView;
    public ListView listView;

    /** True while the list can still scroll the way the ramp moves it. */
    public boolean shouldAnimate() {
        // The sign of scale gives the direction. A zero scale, or a list already at that end, ends
        // the animation.
        return listView != null && scroller.scale != 0.0f && listView.canScrollList(scroller.scale > 0 ? 1 : -1);
    }
}
