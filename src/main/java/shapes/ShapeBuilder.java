package shapes;

import android.graphics.Path;

/**
 * Builds a regular hexagon outline into path. The wallpapers make a fresh builder for each shape,
 * so one path holds one hexagon.
 */
public class ShapeBuilder {
    public final Path path = new Path();

    /** The wallpapers pass kind 0, the hexagon, which is the only kind. */
    public ShapeBuilder(int kind) {
    }

    /**
     * Adds a closed hexagon whose corners lie size away from (x, y), the first one straight above
     * it. For example (100, 100, 10) starts at (100, 90).
     */
    public final void addShape(float x, float y, int size) {
        for (int i = 0; i < 6; i++) {
            double angle = Math.PI / 3 * i - Math.PI / 2;
            float cornerX = (float) (x + size * Math.cos(angle));
            float cornerY = (float) (y + size * Math.sin(angle));
            if (i == 0) {
                path.moveTo(cornerX, cornerY);
            } else {
                path.lineTo(cornerX, cornerY);
            }
        }
        path.close();
    }
}
