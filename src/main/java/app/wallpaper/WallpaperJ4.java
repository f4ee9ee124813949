/*
 * Paints template 88's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperJ4 extends PlaceholderTemplate {
    public WallpaperJ4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 88);
    }
}
