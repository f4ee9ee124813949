/*
 * Paints template 138's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperR0 extends PlaceholderTemplate {
    public WallpaperR0(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 138);
    }
}
