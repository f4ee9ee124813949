/*
 * Paints template 37's fill at brightness 0.40; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperG2 extends PlaceholderTemplate {
    public WallpaperG2(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 37);
    }
}
