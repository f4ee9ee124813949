/*
 * Paints template 32's fill at brightness 0.35; colorIndex -1 with customColor replaces the
 * palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperB2 extends PlaceholderTemplate {
    public WallpaperB2(int width, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 32);
    }
}
