/*
 * Paints template 73's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperT3 extends PlaceholderTemplate {
    public WallpaperT3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 73);
    }
}
