/*
 * Paints template 148's fill from palette 0 with no custom colour, at brightness 0.35 since 148 %
 * 4 = 0; none of the fields below change that fill.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/** Stands for a missing template; createTemplateView sets its sizes, paints and palette. */
public final class ClockView extends PlaceholderTemplate {
    public int viewWidth;
    public int viewHeight;
    public int unit;
    public int doubleUnit;
    public Path path;
    public RectF bounds;
    public Paint gradientPaint;

    public ClockView(Context context) {
        super(context, 0, null, 148);
    }
}
