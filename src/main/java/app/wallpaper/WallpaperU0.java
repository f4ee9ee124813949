/*
 * Paints template 140's fill from palette 0 at brightness 0.35; the size, unit and path fields
 * don't change it.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Path;

/** Stands for a missing template; createTemplateView sets its sizes, paints and palette. */
public final class WallpaperU0 extends PlaceholderTemplate {
    public int viewWidth;
    public int viewHeight;
    public int unit;
    public Path path;

    public WallpaperU0(Context context) {
        super(context, 0, null, 140);
    }
}
