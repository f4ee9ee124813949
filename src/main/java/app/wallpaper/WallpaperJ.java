/*
 * Paints template 107's solid fill from the colorIndex palette, brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperJ extends PlaceholderTemplate {
    public WallpaperJ(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 107);
    }
}
