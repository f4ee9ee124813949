/*
 * Adds an anchor value and a CarouselLayoutManager to AxisHelper; CarouselDebugDecoration treats
 * anchor 0 differently from all other values when picking line ends.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutAxisHelper extends AxisHelper {
    public final int anchor;
    public final CarouselLayoutManager layoutManager;

    public LayoutAxisHelper(int position, CarouselLayoutManager carouselLayoutManager, int anchor) {
        super(position);
        this.anchor = anchor;
        this.layoutManager = carouselLayoutManager;
    }
}
