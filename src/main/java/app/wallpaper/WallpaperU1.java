/*
 * Paints template 26's fill at brightness 0.45; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperU1 extends PlaceholderTemplate {
    public WallpaperU1(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 26);
    }
}
