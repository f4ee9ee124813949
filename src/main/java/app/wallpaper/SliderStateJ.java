/*
 * Paints template 130's solid fill from the colorIndex palette, at brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class SliderStateJ extends PlaceholderTemplate {
    public SliderStateJ(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 130);
    }
}
