/*
 * Paints template 47's solid fill from the colorIndex palette, brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperR2 extends PlaceholderTemplate {
    public WallpaperR2(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 47);
    }
}
