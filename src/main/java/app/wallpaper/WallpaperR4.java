/*
 * Paints template 95's solid fill from the colorIndex palette, brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperR4 extends PlaceholderTemplate {
    public WallpaperR4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 95);
    }
}
