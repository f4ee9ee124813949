/*
 * Paints template 97's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperT4 extends PlaceholderTemplate {
    public WallpaperT4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 97);
    }
}
