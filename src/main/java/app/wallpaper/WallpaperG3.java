/*
 * Paints template 61's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperG3 extends PlaceholderTemplate {
    public WallpaperG3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 61);
    }
}
