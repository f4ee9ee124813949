/*
 * Paints template 30's fill at brightness 0.45; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperZ1 extends PlaceholderTemplate {
    public WallpaperZ1(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 30);
    }
}
