/*
 * Paints template 7's fill at brightness 0.50; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperA4 extends PlaceholderTemplate {
    public WallpaperA4(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 7);
    }
}
