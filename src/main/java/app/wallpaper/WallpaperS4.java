/*
 * Paints template 96's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperS4 extends PlaceholderTemplate {
    public WallpaperS4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 96);
    }
}
