/*
 * Draws a static infographic: three round-capped stroked lines low in the view, three stacked
 * trapezoid bars, and a half disc above them. All geometry comes from the width and height given
 * at construction, scaled through unit and step. A single Paint, Path and RectF are reused and
 * reconfigured between shapes. Shadowed shapes are drawn first in black through a blur mask, then
 * sharp in their color over it.
 */
package app.logo;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

import app.future.LayoutHelpers;

public final class InfographicView extends RelativeLayout implements FontLoadListener {

    /**
     * Hex colors without '#', indexed by onDraw; the '#' is passed separately to LayoutHelpers.
     */
    public final String[] colors = {"435560", "4aa96c", "1772ba", "19b6c2", "f16734", "eccd39"};
    public int centerX;
    public int centerY;
    public int height;
    public int unit;
    public int step;
    public Paint paint;
    public Path path;
    public CornerPathEffect cornerEffect;
    public BlurMaskFilter blurFilter;
    public RectF rect;

    public InfographicView(Context context, int width, int height) {
        super(context);
        // Zero width and height skip all setup, leaving the geometry at 0 and the paint objects
        // null.
        if (width == 0 && height == 0) {
            return;
        }
        this.height = height;
        // Width 440 gives unit 20 (also the stroke width), step 35 and centerX 220; corners below
        // round with radius 10.
        this.unit = width / 22;
        centerX = width / 2;
        centerY = height / 2;
        step = unit * 7 / 4;

        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurFilter = new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL);
        cornerEffect = new CornerPathEffect(unit / 2.0f);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
    }

    @Override
    public final void onFontFailed() {
    }

    /**
     * pos sets the bar width. With step 35 and unit 20, pos 2 gives a first shape whose top edge
     * spans 70 either side of center and whose other two corners lie 125 out. The second shape
     * starts a unit lower and spans 90 either side.
     */
    public final void drawLabeledBar(Canvas c, int pos, int offsetY, String color) {
        paint.setPathEffect(null);
        path.reset();
        path.moveTo(centerX - step * pos, centerY + offsetY - unit);
        path.lineTo(centerX + step * pos, centerY + offsetY - unit);

        LayoutHelpers.lineToQuotient(height * 14, 100.0f, centerY + offsetY, path, centerX + step * (pos + 1) + unit);
        LayoutHelpers.lineToQuotient(height * 14, 100.0f, centerY + offsetY, path, centerX - step * (pos + 1) - unit);
        path.close();
        paint.setMaskFilter(null);
        LayoutHelpers.setPrefixedColor("#", color, paint);
        c.drawPath(path, paint);

        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(centerX - step * pos - unit, centerY + offsetY);
        path.lineTo(centerX + step * pos + unit, centerY + offsetY);

        LayoutHelpers.lineToQuotient(height * 9, 100.0f, centerY + offsetY, path, centerX + step * (pos + 1) + unit);
        LayoutHelpers.lineToQuotient(height * 9, 100.0f, centerY + offsetY, path, centerX - step * (pos + 1) - unit);
        path.close();
        // Shadow first, then the same path in color, so the sharp shape covers the blurred black
        // one.
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.BLACK);
        c.drawPath(path, paint);

        paint.setMaskFilter(null);
        LayoutHelpers.setPrefixedColor("#", color, paint);
        c.drawPath(path, paint);
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        paint.setMaskFilter(null);
        paint.setPathEffect(null);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[0], paint);

        // The lines sit 45%, 40% and 35% of the height below center, with half-lengths of 35, 52.5
        // and 70 for step 35. They are drawn before the fills, so any overlapping fill lies on
        // top.
        c.drawLine(centerX - step, centerY + height * 45 / 100.0f, centerX + step, centerY + height * 45 / 100.0f, paint);
        c.drawLine(centerX - step * 3 / 2.0f, centerY + height * 40 / 100.0f, centerX + step * 3 / 2.0f, centerY + height * 40 / 100.0f, paint);
        c.drawLine(centerX - step * 2, centerY + height * 35 / 100.0f, centerX + step * 2, centerY + 35 * height / 100.0f, paint);

        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerEffect);

        // Bars widen as they rise: pos 2 at 31% of the height below center, pos 3 at 14%, pos 4 at
        // 3% above center.
        drawLabeledBar(c, 2, height * 31 / 100, colors[1]);
        drawLabeledBar(c, 3, height * 14 / 100, colors[2]);
        drawLabeledBar(c, 4, -height * 3 / 100, colors[4]);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[5], paint);
        // The arc's box is centered 30% of the height from the top, not from centerY, with a
        // radius of 6 steps (210 for step 35). Angles 180 to 360 fill the upper half as a wedge.
        rect.set(centerX - unit / 4.0f - step * 6, height * 30 / 100.0f - step * 6, centerX - unit / 4.0f + step * 6, height * 30 / 100.0f + step * 6);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.BLACK);
        c.drawArc(rect, 180, 180, true, paint);

        paint.setMaskFilter(null);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[5], paint);
        c.drawArc(rect, 180, 180, true, paint);
    }
}
