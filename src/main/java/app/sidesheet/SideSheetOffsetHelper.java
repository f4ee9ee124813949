/*
 * Holds the edge-dependent arithmetic for a side sheet: the hidden and expanded left offsets, the
 * slide fraction between them, and the release tests the drag callback uses. Every method branches
 * on edge and reads its sizes from the behavior's fields each time it is called, so results follow
 * any change in those fields.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import sheet.SheetDelegate;

public final class SideSheetOffsetHelper extends SheetDelegate {
    // 0 for a sheet on the left edge, any other value for the right edge
    public final int edge;
    public final SideSheetBehavior behavior;

    public SideSheetOffsetHelper(SideSheetBehavior sideSheetBehavior, int edge) {
        this.edge = edge;
        this.behavior = sideSheetBehavior;
    }

    /**
     * Returns 0 at the hidden offset and 1 at the expanded one. Example, left edge with hidden
     * -300 and expanded 0: left -150 gives 150 / 300 = 0.5. If the two offsets are equal, the
     * float division gives infinity or NaN instead of throwing.
     */
    public final float calculateSlideOffset(int left) {
        switch (this.edge) {
            case 0:
                float position = left;
                float leftHidden = (float) getHiddenOffset();
                return (position - leftHidden) / (((float) getExpandedOffset()) - leftHidden);
            default:
                float rightHidden = (float) getHiddenOffset();
                return (rightHidden - ((float) left)) / (rightHidden - ((float) getExpandedOffset()));
        }
    }

    /**
     * Math.max keeps the result from going below 0. Example, right edge with m 1080, l 300 and o
     * 20: the result is 760.
     */
    public final int getExpandedOffset() {
        int edge = this.edge;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (edge) {
            case 0:
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                return Math.max(0, getHiddenOffset() - sideSheetBehavior.l - sideSheetBehavior.o);
        }
    }

    public final int getHiddenOffset() {
        int edge = this.edge;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (edge) {
            case 0:
                return -sideSheetBehavior.l - sideSheetBehavior.o;
            default:
                return sideSheetBehavior.m;
        }
    }

    public final boolean isExpandingVelocity(float xVelocity) {
        switch (this.edge) {
            case 0:
                return xVelocity > 0.0f;
            default:
                return xVelocity < 0.0f;
        }
    }

    /**
     * Both edges compare against a midpoint, and the integer division truncates. Left edge with
     * expanded 0 and hidden -300: near hidden when the sheet's right is under 150. Right edge with
     * expanded 780 and hidden 1080: near hidden when its left is past 930.
     */
    public final boolean isReleasedNearHidden(View view) {
        switch (this.edge) {
            case 0:
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                return view.getLeft() > (getExpandedOffset() + getHiddenOffset()) / 2;
        }
    }

    /**
     * Both edges use the same test: a mostly horizontal velocity faster than 500 in either
     * direction. Direction is not checked here.
     */
    public final boolean isSwipeSignificant(float xVelocity, float yVelocity) {
        int edge = this.edge;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (edge) {
            case 0:
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    float leftSpeed = Math.abs(xVelocity);
                    sideSheetBehavior.getClass();
                    if (leftSpeed > 500.0f) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    float rightSpeed = Math.abs(xVelocity);
                    sideSheetBehavior.getClass();
                    if (rightSpeed > 500.0f) {
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * Moves the sheet's left side (right side for the right edge) forward by xVelocity times k,
     * then checks whether the absolute result is larger than 0.5.
     */
    public final boolean shouldHide(View view, float xVelocity) {
        int edge = this.edge;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (edge) {
            case 0:
                return Math.abs(((float) view.getLeft()) + (xVelocity * sideSheetBehavior.k)) > 0.5f;
            default:
                return Math.abs(((float) view.getRight()) + (xVelocity * sideSheetBehavior.k)) > 0.5f;
        }
    }
}
