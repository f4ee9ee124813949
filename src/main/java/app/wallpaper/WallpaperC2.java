/*
 * Paints template 33's fill at brightness 0.40; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperC2 extends PlaceholderTemplate {
    public WallpaperC2(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 33);
    }
}
