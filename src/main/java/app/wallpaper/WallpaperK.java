/*
 * Paints template 108's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperK extends PlaceholderTemplate {
    public WallpaperK(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 108);
    }
}
