/*
 * Forwards the drawer's touches to AllAppsController in one of two ways, fixed by mode at
 * construction. Mode 0 only feeds the controller's gestureDetector. Any other mode writes the
 * controller's touchY and calls its static scrollToSection. Both paths share the controller's
 * touchY, which IconPageList then moves during drags.
 */
package app.launcher.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the drawer. Mode 0 is the drawer's root: every event goes to the controller's
 * gesture detector (IconPageList), which follows drags along the side index. Mode 1 is the side
 * index: the touch point is recorded and the list jumps to the section under it; the event is not
 * consumed, so it reaches the root and its detector too.
 */
public final class DragListener implements View.OnTouchListener {
    public final AllAppsController controller;
    public final int mode;

    public DragListener(AllAppsController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                controller.gestureDetector.onTouchEvent(event);
                // Returning true claims the gesture for the root, so its move and up events keep
                // arriving here and the detector sees the whole drag.
                return true;
            default:
                // Any mode other than 0 lands here. Only the y coordinate is stored; the side
                // index is read vertically, so x plays no part.
                controller.touchY = event.getY();
                AllAppsController.scrollToSection(controller);
                return false;
        }
    }
}
