/*
 * Adapts GestureDetector callbacks to two hosts, chosen by kind. Kind 0 translates detector events
 * into calls on a GestureTouchListener. Kind 1 moves an AllAppsFragment's touchX and touchY by the
 * scrolled distance, then asks the fragment to refresh its section label. Only onDown is shared by
 * both kinds.
 */
package app.launcher.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.allapps.AllAppsFragment;
import app.gesture.GestureTouchListener;

/**
 * The gesture listener of a GestureDetector, by kind: 0 hands long presses and flings to a
 * GestureTouchListener; 1 moves an AllAppsFragment's side-index point with the finger and shows
 * the section under it.
 * <p>A GestureTouchListener's two hooks raise the two flags that its release test passes to
 * LauncherUtils.isTapGesture as (longPressed, flinged): onSingleTap raises the first (and shrinks
 * the pager to show the settings), onLongPress the second. So a long press calls onSingleTap and a
 * fling onLongPress; a plain tap calls neither and opens the widget's screen on release.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object host;
    public final int kind;

    public GestureListener(Object host) {
        this(host, 0);
    }

    public GestureListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event is what lets the detector report the tap, press or scroll after it.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Kind 1 ignores long presses.
        if (kind == 0) {
            ((GestureTouchListener) host).onSingleTap();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only kind 0 consumes a fling; kind 1 reports it as unhandled.
        if (kind == 0) {
            ((GestureTouchListener) host).onLongPress();
            return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (kind == 1) {
            AllAppsFragment fragment = (AllAppsFragment) host;
            // The detector gives distances as the previous point minus the current one, so
            // subtracting them moves the point with the finger. A move 20 px right (distanceX -20)
            // raises touchX by 20.
            fragment.touchX -= distanceX;
            fragment.touchY -= distanceY;
            // The label refreshes only while both coordinates are non-negative. The point itself
            // keeps moving, so a finger that drifts above or left of the view and comes back
            // resumes updates at the right place.
            if (fragment.touchX >= 0 && fragment.touchY >= 0) {
                AllAppsFragment.updateSectionLabel(fragment);
            }
        }
        return false;
    }
}
