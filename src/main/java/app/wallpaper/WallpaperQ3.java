/*
 * Paints template 70's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperQ3 extends PlaceholderTemplate {
    public WallpaperQ3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 70);
    }
}
