/*
 * Layout-change listener that posts a new androidx.activity.d_2, built from the stored
 * CarouselLayoutManager and 7, to the view's message queue. It does so only when the view's bounds
 * differ from their previous values. Both kind values take the same path.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    /**
     * Selects a switch branch; the two branches have identical bodies.
     */
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager, int kind) {
        this.kind = kind;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Only refresh the layout manager when the bounds actually changed
        switch (kind) {
            case 0:
                carouselLayoutManager.getClass();
                // True only when all four edges match their old values; e.g. left 0 to 10 with the
                // rest unchanged posts the runnable.
                if (!((left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) ? false : true)) {
                    return;
                }
                view.post(new androidx.activity.d_2(carouselLayoutManager, 7));
                return;
            default:
                carouselLayoutManager.getClass();
                if (!((left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) ? false : true)) {
                    return;
                }
                view.post(new androidx.activity.d_2(carouselLayoutManager, 7));
                return;
        }
    }
}
