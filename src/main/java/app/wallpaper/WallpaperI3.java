/*
 * Paints template 63's solid fill from the colorIndex palette, brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperI3 extends PlaceholderTemplate {
    public WallpaperI3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 63);
    }
}
