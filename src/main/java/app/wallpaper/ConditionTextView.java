/*
 * Paints template 121's solid fill from the colorIndex palette, at brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class ConditionTextView extends PlaceholderTemplate {
    public ConditionTextView(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 121);
    }
}
