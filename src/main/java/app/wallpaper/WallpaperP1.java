/*
 * Paints template 21's fill at brightness 0.40; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperP1 extends PlaceholderTemplate {
    public WallpaperP1(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 21);
    }
}
