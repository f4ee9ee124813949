/*
 * Draws a segmented colour ring behind its child views and applies a loaded typeface to its text
 * paint. The geometry fields are public and set by whoever builds the view. onDraw only reads
 * them, so they must be assigned before the first draw. A font load stores the typeface, applies
 * it to textPaint when that exists and requests a redraw, so text picks up the font on the next
 * frame.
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
 * Ring menu: a band ringThickness wide on the ellipse halfway between the inner and outer radii,
 * split into one arc per colour, with the app icons added as children around it. Colours are six
 * hex digits without '#'. Nothing is drawn while ringPaint or colors is unset.
 */
public final class CircleMenuView extends RelativeLayout implements FontLoadListener {
    public int viewWidth;
    public int viewHeight;
    public String[] colors;
    public Typeface typeface;
    public int unit;
    public Paint basePaint;
    public Paint ringPaint;
    public TextPaint textPaint;
    public Path textPath;
    public int itemSize;
    public int outerRadiusX;
    public int outerRadiusY;
    public int innerRadiusX;
    public int innerRadiusY;
    public int ringThickness;
    public int centerX;
    public int centerY;
    public int textOffset;
    public int strokeWidth;
    public int labelGap;
    public float textRadius;

    public CircleMenuView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default; without clearing this flag the ring would never be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        this.typeface = typeface;
        if (this.textPaint != null) {
            this.textPaint.setTypeface(typeface);
        }
        invalidate();
    }

    /**
     * A failed load changes nothing, so the view keeps whatever typeface it already had.
     */
    @Override
    public final void onFontFailed() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.ringPaint == null || this.colors == null || this.colors.length == 0) {
            return;
        }
        // Stroking the midpoint ellipse at width ringThickness covers the band between the two
        // radii when the thickness equals their difference: outer 300 and inner 200 give radius
        // 250, and a stroke of 100 reaches both edges.
        float radiusX = (this.outerRadiusX + this.innerRadiusX) / 2.0f;
        float radiusY = (this.outerRadiusY + this.innerRadiusY) / 2.0f;
        RectF oval = new RectF(this.centerX - radiusX, this.centerY - radiusY, this.centerX + radiusX, this.centerY + radiusY);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(this.ringThickness);
        // Each colour gets an equal share. With four colours the sweep is 90, and the arcs start
        // at -90, 0, 90 and 180, so the first arc begins at the top and they run clockwise.
        float sweep = 360.0f / this.colors.length;
        for (int i = 0; i < this.colors.length; i++) {
            // A string that is not valid hex makes parseColor throw, which aborts the draw.
            this.ringPaint.setColor(Color.parseColor("#" + this.colors[i]));
            canvas.drawArc(oval, i * sweep - 90.0f, sweep, false, this.ringPaint);
        }
    }
}
