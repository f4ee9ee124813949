/*
 * Paints template 6's fill at brightness 0.45; colorIndex -1 with customColor replaces the
 * palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperP3 extends PlaceholderTemplate {
    public WallpaperP3(int width, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 6);
    }
}
