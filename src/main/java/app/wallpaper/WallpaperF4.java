/*
 * Paints template 84's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperF4 extends PlaceholderTemplate {
    public WallpaperF4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 84);
    }
}
