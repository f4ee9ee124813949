/*
 * Paints template 40's fill at brightness 0.35; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperK2 extends PlaceholderTemplate {
    public WallpaperK2(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 40);
    }
}
