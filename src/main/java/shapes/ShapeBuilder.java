/*
 * Wraps one AdListener and exposes its Path, so every addShape call rebuilds the shape that
 * holders of path draw.
 */
package shapes;

import android.graphics.Path;

import app.shapes.AdListener;

/**
 * The polygon builder under the name LinesWallpaperView uses. Its shapes are hexagons, and the
 * wallpapers make a fresh builder for each one.
 */
public class ShapeBuilder {
    public final AdListener polygon;
    public final Path path;

    /** As in AdListener, the int rounds the corners; the wallpapers pass 0, sharp corners. */
    public ShapeBuilder(int cornerRadius) {
        polygon = new AdListener(cornerRadius);
        // path is read once from the AdListener at construction rather than on each call.
        path = polygon.path;
    }

    /**
     * Replaces path with a closed hexagon whose corners lie size away from (x, y), the first one
     * straight above it.
     */
    public final void addShape(float x, float y, int size) {
        // The final 6 is what makes the shape a hexagon. The other arguments pass through
        // unchanged.
        polygon.build(x, y, size, 6);
    }
}
