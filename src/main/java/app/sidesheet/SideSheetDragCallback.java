/*
 * Handles drag events for a SideSheetBehavior. It decides which view may be captured and keeps the
 * sheet within horizontal limits while holding its vertical position. It moves a neighbouring
 * view's margin to follow the sheet, and on release picks the state to settle into. Edge-specific
 * offsets and release tests come from the behavior's SideSheetOffsetHelper, so one callback serves
 * sheets on either edge.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import androidx.core.math.MathUtils;

import drag.DragCallback;

import app.future.LayoutHelpers;

public final class SideSheetDragCallback extends DragCallback {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    /**
     * Capture is refused while the behavior's h is 1. Otherwise it is allowed only for the exact
     * view held by p, so any other view is refused.
     */
    @Override
    public final boolean canCapture(int pointerId, View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        if (sideSheetBehavior.h == 1) {
            return false;
        }
        Reference weakReference = sideSheetBehavior.p;
        if (weakReference == null || weakReference.get() != view) {
            return false;
        }
        return true;
    }

    /**
     * The bounds depend on the edge. Example for the right edge with m 1080, l 300 and o 0: the
     * expanded offset is 780, so left is clamped into 780..1080, and a request of 700 returns 780.
     */
    @Override
    public final int clampHorizontal(View view, int left) {
        int minLeft;
        int maxLeft;
        SideSheetOffsetHelper offsetHelper = this.behavior.a;
        int edge = offsetHelper.edge;
        SideSheetBehavior sideSheetBehavior = offsetHelper.behavior;
        switch (edge) {
            case 0:
                minLeft = -sideSheetBehavior.l;
                break;
            default:
                minLeft = offsetHelper.getExpandedOffset();
                break;
        }
        SideSheetOffsetHelper maxOffsetHelper = this.behavior.a;
        int maxEdge = maxOffsetHelper.edge;
        SideSheetBehavior maxBehavior = maxOffsetHelper.behavior;
        switch (maxEdge) {
            case 0:
                maxLeft = maxBehavior.o;
                break;
            default:
                maxLeft = maxBehavior.m;
                break;
        }
        return MathUtils.clamp(left, minLeft, maxLeft);
    }

    /**
     * Returning the current top ignores the requested top, so the sheet moves only horizontally.
     */
    @Override
    public final int clampVertical(View view, int top) {
        return view.getTop();
    }

    /**
     * The range is l plus o, the same sum the offset helper subtracts when it works out the hidden
     * and expanded offsets.
     */
    @Override
    public final int getHorizontalRange(View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        return sideSheetBehavior.l + sideSheetBehavior.o;
    }

    /**
     * Only drag state 1 is passed on, and only when g is set; all other states are ignored.
     */
    @Override
    public final void onDragStateChanged(int state) {
        if (state == 1) {
            SideSheetBehavior sideSheetBehavior = this.behavior;
            if (sideSheetBehavior.g) {
                sideSheetBehavior.s(1);
            }
        }
    }

    /**
     * If q holds a view whose layout params are margin params, that view's margin follows the
     * sheet. For a left-edge sheet, leftMargin becomes the sheet's right. For a right-edge sheet,
     * rightMargin becomes m minus the sheet's left; for example, m 1080 and left 800 give 280.
     * When left is past m the margin stays as it was, though setLayoutParams is still called.
     */
    @Override
    public final void onPositionChanged(View view, int positionX, int positionY) {
        View coplanarView;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        Reference weakReference = sideSheetBehavior.q;
        if (weakReference != null) {
            coplanarView = (View) weakReference.get();
        } else {
            coplanarView = null;
        }
        if (coplanarView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) coplanarView.getLayoutParams();
            if (marginLayoutParams != null) {
                SideSheetOffsetHelper offsetHelper = sideSheetBehavior.a;
                int left = view.getLeft();
                int right = view.getRight();
                switch (offsetHelper.edge) {
                    case 0:
                        if (left <= offsetHelper.behavior.m) {
                            marginLayoutParams.leftMargin = right;
                            break;
                        }
                        break;
                    default:
                        int limit = offsetHelper.behavior.m;
                        if (left <= limit) {
                            marginLayoutParams.rightMargin = limit - left;
                            break;
                        }
                        break;
                }
                coplanarView.setLayoutParams(marginLayoutParams);
            }
        }
        Set callbacks = sideSheetBehavior.u;
        if (!callbacks.isEmpty()) {
            sideSheetBehavior.a.calculateSlideOffset(positionX);
            Iterator iterator = callbacks.iterator();
            if (!iterator.hasNext()) {
                return;
            }
            LayoutHelpers.failIfPresent(iterator.next());
            throw null;
        }
    }

    /**
     * The target starts at 3 and stays 3 whenever the velocity points toward expanding. If
     * shouldHide holds, 5 is chosen only for a significant swipe or a release near the hidden
     * side; otherwise 3 remains. With a zero or mostly vertical fling, the closer of the two
     * offsets wins. Any remaining horizontal fling gives 5.
     */
    @Override
    public final void onReleased(View view, float xVelocity, float yVelocity) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        boolean expanding = sideSheetBehavior.a.isExpandingVelocity(xVelocity);
        int targetState = 3;
        if (!expanding) {
            if (sideSheetBehavior.a.shouldHide(view, xVelocity)) {
                if (sideSheetBehavior.a.isSwipeSignificant(xVelocity, yVelocity) || sideSheetBehavior.a.isReleasedNearHidden(view)) {
                    targetState = 5;
                }
            } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                int left = view.getLeft();
                // Ties go to 5. Example, right edge with expanded 760 and hidden 1080: left 950 is
                // 190 from expanded and 130 from hidden, so 5 is chosen.
                if (Math.abs(left - sideSheetBehavior.a.getExpandedOffset()) >= Math.abs(left - sideSheetBehavior.a.getHiddenOffset())) {
                    targetState = 5;
                }
            } else {
                targetState = 5;
            }
        }
        sideSheetBehavior.u(view, targetState, true);
    }
}
