/*
 * Paints template 14's fill at brightness 0.45; colorIndex -1 with customColor replaces the
 * palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperC1 extends PlaceholderTemplate {
    public WallpaperC1(int width, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 14);
    }
}
