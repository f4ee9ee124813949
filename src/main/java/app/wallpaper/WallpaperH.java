/*
 * Paints template 105's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperH extends PlaceholderTemplate {
    public WallpaperH(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 105);
    }
}
