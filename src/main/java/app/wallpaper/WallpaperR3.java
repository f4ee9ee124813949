/*
 * Paints template 71's solid fill from the colorIndex palette, brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperR3 extends PlaceholderTemplate {
    public WallpaperR3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 71);
    }
}
