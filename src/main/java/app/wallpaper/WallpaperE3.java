/*
 * Paints template 5's fill at brightness 0.40; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperE3 extends PlaceholderTemplate {
    public WallpaperE3(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 5);
    }
}
