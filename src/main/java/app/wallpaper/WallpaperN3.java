/*
 * Paints template 68's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperN3 extends PlaceholderTemplate {
    public WallpaperN3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 68);
    }
}
