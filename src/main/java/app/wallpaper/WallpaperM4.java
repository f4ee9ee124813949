/*
 * Paints template 90's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperM4 extends PlaceholderTemplate {
    public WallpaperM4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 90);
    }
}
