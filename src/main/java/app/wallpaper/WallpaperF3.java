/*
 * Paints template 60's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperF3 extends PlaceholderTemplate {
    public WallpaperF3(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 60);
    }
}
