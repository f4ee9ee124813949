/*
 * Paints template 104's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperG extends PlaceholderTemplate {
    public WallpaperG(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 104);
    }
}
