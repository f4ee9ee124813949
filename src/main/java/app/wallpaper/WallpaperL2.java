/*
 * Paints template 41's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperL2 extends PlaceholderTemplate {
    public WallpaperL2(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 41);
    }
}
