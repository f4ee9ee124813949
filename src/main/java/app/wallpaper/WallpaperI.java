/*
 * Paints template 106's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperI extends PlaceholderTemplate {
    public WallpaperI(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 106);
    }
}
