/*
 * Paints template 93's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperP4 extends PlaceholderTemplate {
    public WallpaperP4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 93);
    }
}
