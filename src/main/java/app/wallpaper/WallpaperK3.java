/*
 * Paints template 65's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperK3 extends PlaceholderTemplate {
    public WallpaperK3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 65);
    }
}
