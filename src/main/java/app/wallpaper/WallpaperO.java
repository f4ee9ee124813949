/*
 * Paints template 111's solid fill from the colorIndex palette, brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperO extends PlaceholderTemplate {
    public WallpaperO(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 111);
    }
}
