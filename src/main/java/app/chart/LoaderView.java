/*
 * Draws a fixed five-ray figure. Each ray is a line, a short arc and a rotated shape in one of
 * five palette colors, and two concentric circles follow above the center. All geometry comes from
 * public fields the caller sets, and strokePaint, circlePaint and shape are reused by every ray,
 * so each ray sets the color and style it needs. The font callbacks do nothing.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

public final class LoaderView extends RelativeLayout implements FontLoadListener {
    public int size;
    public int strokeWidth;
    public float arcRadius;
    public Paint arcPaint;
    public CornerPathEffect pathEffect;
    public float startAngle;
    public Paint strokePaint;
    public TextPaint circlePaint;
    public RectF arcBounds;
    public app.shapes.AdListener shape;
    public int baseX;
    public int baseY;
    public int angleBase;

    public LoaderView(Context context) {
        super(context);
    }

    @Override
    public final void onFontLoaded(Typeface value) {

    }

    @Override
    public final void onFontFailed() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        String[] colorHex =  {"#f8cb6d", "#f09545", "#d3545a", "#80203f", "#83d7ac",
                "#7fced8", "#5ab1df", "#21537e"};

        int[] degrees = {0, 98, -20, 7, 180, 180};
        Paint stroke = strokePaint;
        int dim = size;
        // Five rays take the first five palette colors and degrees entries; ray i points 47 * i
        // degrees before startAngle.
        for (int i = 0; i < 5; i++) {
            int sw = strokeWidth;

            float angle = startAngle - i * 47;
            int stroke_color = i;
            String color = colorHex[stroke_color];
            float shapeAngle = degrees[i];

            stroke.setColor(Color.parseColor(color));
            Paint arc = arcPaint;
            arc.setColor(Color.parseColor(color));
            arc.setPathEffect(pathEffect);

            stroke.setStyle(Paint.Style.STROKE);

            stroke.setStrokeWidth(sw);

            // Each line runs from arcRadius to 2 * arcRadius out from (baseX, angleBase), turned 4
            // degrees past the ray angle; with startAngle 90, i = 2 gives -4 + 4 = 0, so arcRadius
            // 50 spans baseX + 50 to baseX + 100 at height angleBase.
            double radians = Math.toRadians(4 + angle);
            double x0 = baseX + arcRadius * 2 * Math.cos(radians);
            double y0 = angleBase + arcRadius * 2 * Math.sin(radians);

            double x1 = baseX + arcRadius * Math.cos(radians);
            double y1 = angleBase + arcRadius * Math.sin(radians);

            canvas.drawLine((float)x1, (float)y1, (float)x0, (float)y0, stroke);
            // The arc covers 30 degrees from 10 before the ray angle on arcBounds, without lines
            // to its center.
            canvas.drawArc(arcBounds, angle - 10, 30, false, stroke);

            float segmentX = (float)x0;
            float segmentY = (float)y0;
            float cornerSize = 3 * dim / 10f;

            app.shapes.AdListener sail = shape;

            sail.build(segmentX, segmentY, cornerSize, 5);
            // save and restore confine the rotation by degrees[i] about the line's outer end to
            // this one shape, so later rays and the circles are drawn unrotated.
            canvas.save();
            canvas.rotate(shapeAngle, segmentX, segmentY);
            canvas.drawPath(sail.path, sail.getFillPaint(color));
            canvas.drawPath(sail.path, sail.getPaint(sw));
            canvas.restore();
        }

        Paint flower = strokePaint;
        flower.setColor(Color.parseColor("#f8cb6d"));
        Paint icon = circlePaint;
        icon.setColor(Color.parseColor("#E6E6FA"));
        float flowerX = baseX;
        // Both circles sit dim / 3 above baseY, with radii dim / 3 and dim / 4; the white one is
        // drawn second so it covers the middle of the lavender one.
        float flowerY = baseY - dim / 3f;
        float layerSize = dim / 3f;
        canvas.drawCircle(flowerX, flowerY, layerSize, icon);

        icon.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(flowerX, flowerY, dim / 4f, icon);
    }
}
