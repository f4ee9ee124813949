/*
 * Paints template 31's fill at brightness 0.50; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperA2 extends PlaceholderTemplate {
    public WallpaperA2(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 31);
    }
}
