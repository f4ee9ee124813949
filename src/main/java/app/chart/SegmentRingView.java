/*
 * Draws a central shape and segmentCount smaller shapes spaced around it, each filled or outlined
 * in the next palette color and then traced with the shape's own outline paint. Positions come
 * from the public offset, spacing and sweepStep angles and from radius, size and strokeWidth, all
 * set by the caller.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;
import app.future.LayoutHelpers;

public final class SegmentRingView extends RelativeLayout implements FontLoadListener {
    public int strokeWidth;
    public Paint fillPaint;
    public TextPaint strokePaint;

    public float radius;
    public int centerX;
    public int centerY;
    public int size;

    public float offset;
    public float sweepStep;
    public float spacing;
    public int segmentCount;
    public boolean filled;

    public app.shapes.AdListener shape;

    public SegmentRingView(Context context) {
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
        String[] colorHex = {"#f8cb6d", "#f09545", "#d3545a", "#80203f", "#83d7ac",
                "#7fced8", "#5ab1df", "#21537e"};
        int cx = centerX;
        int cy = centerY;
        int dim = size;

        // The center shape is drawn first so the segments paint over it; its corner size is 2/5 of
        // size.
        float cornerSize = 2 * dim / 5f;
        shape.build(cx, cy, cornerSize, 6);
        canvas.drawPath(shape.path, shape.getPaint());
        // colorHex[i] limits segmentCount to eight; a ninth index throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < segmentCount; i++) {
            float start = offset + spacing * i;
            // Segment i therefore sits at offset + (spacing + sweepStep) * i degrees.
            float sweep = start + sweepStep * i;
            String color = colorHex[i];

            Paint fill = fillPaint;
            fill.setColor(Color.parseColor(color));
            TextPaint stroke = strokePaint;
            stroke.setColor(Color.parseColor(color));

            int sw = strokeWidth;
            stroke.setPathEffect(new CornerPathEffect(sw));
            if (filled) {
                fill.setStyle(Paint.Style.FILL);
            }
            else {
                fill.setStyle(Paint.Style.STROKE);
                fill.setStrokeWidth(sw);
            }

            // Segments sit 2.5 * radius - strokeWidth from the center; radius 40 and width 4 give
            // 96.
            double lx = radius * 5 / 2f - sw;

            // The angle handed to LayoutHelpers is 180 - sweep degrees in radians; offset 0,
            // spacing 45 and sweepStep 0 give sweep 90 for i = 2, hence 90 degrees.
            double angleCache = (90 - sweep + 90) * 3.141592653589793 / 180.0;

            float segmentX = (float) LayoutHelpers.sinPoint(angleCache, lx, cx);
            float segmentY = (float) LayoutHelpers.cosPoint(angleCache, lx, cy);
            float segmentSize = 3 * dim / 10f;

            // A new shape per segment leaves the shared shape field, used for the center,
            // unchanged.
            app.shapes.AdListener segment = new app.shapes.AdListener(16);
            segment.build(segmentX, segmentY, segmentSize, 6);
            canvas.drawPath(segment.path, fill);
            canvas.drawPath(segment.path, segment.getPaint(sw));
        }
    }
}
