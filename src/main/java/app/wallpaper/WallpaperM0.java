/*
 * Paints template 133's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperM0 extends PlaceholderTemplate {
    public WallpaperM0(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 133);
    }
}
