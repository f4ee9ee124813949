/*
 * Draws a ring of separate annular segments, each a closed path between two concentric circles,
 * coloured from a palette that cycles. Geometry and style are public fields that the creator fills
 * in before drawing. The one shared path is reset and reused for every segment. The font callbacks
 * only update textPaint and do not request a redraw.
 */
package ring;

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
 * Ring of segmentCount coloured bands around (centerX, centerY). Each band reaches bandWidth to
 * either side of middleRadius, is segmentAngle wide and gapAngle from the next, starting at
 * startAngle. Colours are six hex digits without '#' and repeat when there are fewer than
 * segments. enabled fills the bands, otherwise only their outlines are drawn; showBorder adds
 * the outline in strokePaint over a filled band.
 */
public final class ProgressRing extends RelativeLayout implements FontLoadListener {
    public int segmentCount;
    public boolean showBorder;
    public float gapAngle;
    public float segmentAngle;
    public float startAngle;
    public String[] colors;
    public boolean enabled;
    public int strokeSize;
    public int centerX;
    public int centerY;
    public Paint strokePaint;
    public TextPaint fillPaint;
    public TextPaint textPaint;
    public Path path;
    public float outerRadius;
    public float middleRadius;
    public int bandWidth;

    public ProgressRing(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        if (this.textPaint != null) {
            this.textPaint.setTypeface(typeface);
        }
    }

    @Override
    public final void onFontFailed() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.fillPaint == null || this.path == null || this.colors == null || this.colors.length == 0) {
            return;
        }
        // The band spans middleRadius plus or minus bandWidth, so its full thickness is twice
        // bandWidth. Middle 100 and bandWidth 10 give ovals of radius 110 and 90.
        float outer = this.middleRadius + this.bandWidth;
        float inner = this.middleRadius - this.bandWidth;
        RectF outerOval = new RectF(this.centerX - outer, this.centerY - outer, this.centerX + outer, this.centerY + outer);
        RectF innerOval = new RectF(this.centerX - inner, this.centerY - inner, this.centerX + inner, this.centerY + inner);
        // The style is set once for the whole loop, so enabled switches every band between filled
        // and outlined together.
        this.fillPaint.setStyle(this.enabled ? Paint.Style.FILL : Paint.Style.STROKE);
        for (int i = 0; i < this.segmentCount; i++) {
            // Segments step by their own angle plus the gap. With start 0, segment 30 and gap 6,
            // segment 2 begins at 72 degrees.
            float start = this.startAngle + i * (this.segmentAngle + this.gapAngle);
            this.path.reset();
            // The outer arc runs forward and the inner arc runs back, so close() joins them into
            // one wedge. Because the path was just reset, the first arcTo starts the outline
            // without a stray line from the origin.
            this.path.arcTo(outerOval, start, this.segmentAngle);
            this.path.arcTo(innerOval, start + this.segmentAngle, -this.segmentAngle);
            this.path.close();
            // The modulo cycles the palette. With three colours, segment 4 takes colours[1].
            int color = Color.parseColor("#" + this.colors[i % this.colors.length]);
            this.fillPaint.setColor(color);
            canvas.drawPath(this.path, this.fillPaint);
            // The border uses the band's own colour but keeps strokePaint's style and width.
            if (this.showBorder && this.strokePaint != null) {
                this.strokePaint.setColor(color);
                canvas.drawPath(this.path, this.strokePaint);
            }
        }
    }
}
