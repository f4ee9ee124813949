/*
 * Paints template 67's solid fill from the colorIndex palette, brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperM3 extends PlaceholderTemplate {
    public WallpaperM3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 67);
    }
}
