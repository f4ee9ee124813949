/*
 * Moves AllAppsController's touchY by each scroll step the detector reports, then calls
 * scrollToSection. It shares touchY with DragListener mode 1, which sets the starting point on
 * touch. The mode field is stored but plays no part in either callback.
 */
package app.launcher.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener of the drawer's side index (mode 0): a drag moves the touch point by the
 * scrolled distance and the list jumps to the section under it, as a tap on the index does
 * through DragListener mode 1.
 */
public final class IconPageList extends GestureDetector.SimpleOnGestureListener {
    public final AllAppsController controller;
    public final int mode;

    public IconPageList(AllAppsController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Without claiming the down event, the detector would report no scrolls for the gesture.
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is the previous y minus the current y. Dragging down 30 px from touchY 200
        // gives distanceY -30, so touchY becomes 230.
        controller.touchY -= distanceY;
        // Above the view's top the point keeps tracking, but no section is chosen until it returns
        // to 0 or more.
        if (controller.touchY >= 0) {
            AllAppsController.scrollToSection(controller);
        }
        return false;
    }
}
