/*
 * Paints template 122's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperA0 extends PlaceholderTemplate {
    public WallpaperA0(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 122);
    }
}
