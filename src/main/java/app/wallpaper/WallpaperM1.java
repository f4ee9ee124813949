/*
 * Paints template 19's fill at brightness 0.50; colorIndex -1 with a non-null customColor replaces
 * the palette.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperM1 extends PlaceholderTemplate {
    public WallpaperM1(int width, int height, int colorIndex, Context context, String customColor) {
        super(context, colorIndex, customColor, 19);
    }
}
