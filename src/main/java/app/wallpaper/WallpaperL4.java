/*
 * Paints template 8's fill at brightness 0.35; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperL4 extends PlaceholderTemplate {
    public WallpaperL4(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 8);
    }
}
