/*
 * Immutable set of four corner dimensions, with one shared zero-size fixed corner.
 */
package app.material;

import app.shape.FixedCornerSize;
import app.shape.CornerDimension;

/**
 * Corner sizes for the four corners of a shape.
 */
public final class ShapeCorners {

    public static final FixedCornerSize ZERO_CORNER = new FixedCornerSize(0.0F);

    public final CornerDimension topLeft;

    public final CornerDimension topRight;

    public final CornerDimension bottomRight;

    public final CornerDimension bottomLeft;

    /**
     * Arguments come in the order topLeft, bottomLeft, topRight, bottomRight, unlike the fields;
     * swapping them silently moves corners.
     */
    public ShapeCorners(
            CornerDimension topLeft,
            CornerDimension bottomLeft,
            CornerDimension topRight,
            CornerDimension bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
