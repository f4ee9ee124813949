/*
 * Paints template 35's fill at brightness 0.50; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperE2 extends PlaceholderTemplate {
    public WallpaperE2(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 35);
    }
}
