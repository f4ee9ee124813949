/*
 * Paints template 112's solid fill from the colorIndex palette, at brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class CurrentTemperatureView extends PlaceholderTemplate {
    public CurrentTemperatureView(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 112);
    }
}
