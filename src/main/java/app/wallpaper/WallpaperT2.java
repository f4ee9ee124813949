/*
 * Paints template 4's fill at brightness 0.35; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperT2 extends PlaceholderTemplate {
    public WallpaperT2(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 4);
    }
}
