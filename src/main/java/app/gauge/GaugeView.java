/*
 * Draws an annular gauge whose geometry, colours and paints are set through public fields after
 * construction; nothing is drawn until paint, path and colours exist. Each sector is built from an
 * outer arc, a reversed inner arc and a close, then filled or outlined, and optionally numbered
 * from 1. A font callback only reaches the label paint. The colour strings are parsed on every
 * draw.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

/**
 * Segmented ring gauge: segmentCount sectors between innerRadius and outerRadius around
 * (centerX, centerY), each sweepAngle wide and gapAngle apart, starting at startAngle. Colours
 * are "#RRGGBB" or "#AARRGGBB" strings and repeat when there are fewer than segments. The page
 * places its icons on top of the ring as children.
 */
public final class GaugeView extends RelativeLayout implements FontLoadListener {
    public int segmentCount;
    public boolean showLabels;
    public float gapAngle;
    public float sweepAngle;
    public float startAngle;
    public String[] colors;
    /** true fills the sectors; false draws their outlines only. */
    public boolean showSegments;
    public int unit;
    public int centerX;
    public int centerY;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public float outerRadius;
    public float innerRadius;

    public GaugeView(Context context) {
        super(context);
        // Needed because a RelativeLayout otherwise skips onDraw.
        setWillNotDraw(false);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        if (this.textPaint != null) {
            this.textPaint.setTypeface(typeface);
            invalidate();
        }
    }

    @Override
    public final void onFontFailed() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The empty-array check also stops the i % colors.length below from dividing by zero.
        if (this.paint == null || this.path == null || this.colors == null || this.colors.length == 0) {
            return;
        }
        RectF outer = new RectF(this.centerX - this.outerRadius, this.centerY - this.outerRadius, this.centerX + this.outerRadius, this.centerY + this.outerRadius);
        RectF inner = new RectF(this.centerX - this.innerRadius, this.centerY - this.innerRadius, this.centerX + this.innerRadius, this.centerY + this.innerRadius);
        this.paint.setStyle(this.showSegments ? Paint.Style.FILL : Paint.Style.STROKE);
        // The stroke width matters only in outline mode; filled sectors ignore it.
        this.paint.setStrokeWidth(this.unit);
        for (int i = 0; i < this.segmentCount; i++) {
            // Angles are in degrees, with 0 pointing right and positive values going clockwise.
            // Example: startAngle -90, sweep 20, gap 10 places sector 0 at -90 to -70 and sector 1
            // at -60 to -40.
            float start = this.startAngle + i * (this.sweepAngle + this.gapAngle);
            this.path.reset();
            // On the empty path the first arc starts a new contour. The second arc is joined by a
            // straight line to the inner circle and runs backwards, so close() seals the ring
            // segment.
            this.path.arcTo(outer, start, this.sweepAngle);
            this.path.arcTo(inner, start + this.sweepAngle, -this.sweepAngle);
            this.path.close();
            // Colours cycle: 5 sectors with 2 colours get colour 0, 1, 0, 1, 0.
            this.paint.setColor(Color.parseColor(this.colors[i % this.colors.length]));
            canvas.drawPath(this.path, this.paint);
            if (this.showLabels && this.textPaint != null) {
                // Each sector is numbered at its middle, halfway between the two radii.
                double mid = Math.toRadians(start + this.sweepAngle / 2.0f);
                float r = (this.outerRadius + this.innerRadius) / 2.0f;
                // The point is the text's baseline origin; how the number sits on it depends on
                // the alignment set on textPaint by whoever creates it.
                canvas.drawText(String.valueOf(i + 1), (float) (this.centerX + r * Math.cos(mid)), (float) (this.centerY + r * Math.sin(mid)), this.textPaint);
            }
        }
    }
}
