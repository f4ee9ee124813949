/*
 * Paints template 102's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperE extends PlaceholderTemplate {
    public WallpaperE(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 102);
    }
}
