/*
 * Paints template 15's fill at brightness 0.50; colorIndex -1 with customColor replaces the
 * palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperI1 extends PlaceholderTemplate {
    public WallpaperI1(int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 15);
    }
}
