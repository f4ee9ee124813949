/*
 * Draws a ring of eight colored segments around the view's center, each an outer arc joined by
 * curves to a shorter inner arc, with six further arcs stepping inward. The constructor fixes all
 * geometry from the given width and height. onDraw calls drawArc once per segment with a color
 * string from labels and a record from LauncherState.appList starting at index 2. drawArc writes
 * its intermediate points into shared fields and reuses one Path and one RectF, so each call
 * overwrites the previous call's values.
 */
package app.arcview;

import app.future.LayoutHelpers;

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
import app.gesture.LauncherState;
import app.item.QuoteRecord;

public final class ArcLabelView extends RelativeLayout implements FontLoadListener {
    /**
     * Pixel geometry from the width: strokeWidth is width / 60, outerRadius is centerX less one
     * stroke, innerRadius is 24 strokes smaller; width 1200 gives 20, 600, 580 and 100.
     */
    public final int centerX, centerY, strokeWidth, outerRadius, itemCount, startIndex;
    /**
     * itemSweep is each segment's angle in degrees; gapAngle separates neighbouring segments and
     * also fixes where each inner arc ends.
     */
    public final float gapAngle, innerPadding, itemSweep, startOffset, midRadius, innerRadius, radius;
    public final Paint strokePaint;
    public float sweepAngle;
    public final String[] labels;
    /**
     * Scratch points and angle rewritten by every drawArc call.
     */
    public float anchorX, anchorY, ctrlX, ctrlY, ctrl2X, ctrl2Y, endX, endY, textRadius;
    public double angleRad;
    public final RectF arcBounds;
    public final Path arcPath;
    public final boolean indexedColors, showText, filled;
    public int ringOffset;
    public final TextPaint textPaint;

    public ArcLabelView(Context context, int width, int height, float sweepAngle, String[] labels, boolean useIndexedColors) {
        super(context);
        itemCount = 8;
        showText = false;
        gapAngle = 2.5f;
        itemSweep = sweepAngle;
        startOffset = 0f;
        innerPadding = 10f;
        this.labels = labels;
        filled = true;
        indexedColors = useIndexedColors;
        startIndex = 2;
        strokeWidth = width / 60;
        centerX = width / 2;
        centerY = height / 2;
        outerRadius = centerX - strokeWidth;
        radius = outerRadius;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        arcPath = new Path();
        arcBounds = new RectF();
        float innerR = outerRadius - (strokeWidth * 24);
        innerRadius = innerR;
        midRadius = LayoutHelpers.divideDifference(outerRadius, innerR, 2f, innerR);
    }

    @Override
    public void onFontLoaded(Typeface typeface) {
    }

    @Override
    public void onFontFailed() {
    }

    // Draws one segment: outer arc, curve inward, inner arc, curve back, then six thinner rings inside it.
    public final void drawArc(Canvas canvas, float startAngle, String colorRes, QuoteRecord appInfo) {
        double sweep = (outerRadius * 6.28);
        // The sweep factor cancels, so sweepAngle comes back equal to gapAngle, 2.5, for any
        // non-zero outerRadius.
        sweepAngle = (float) ((gapAngle / 360.0f) * sweep / sweep * 360.0);
        double radians;
        // sinPoint and cosPoint take 90 minus the canvas angle, in radians; anchorX and anchorY
        // mark the full-radius point where the closing curve returns.
        float degrees = 90.0f - startAngle;
        radians = angleRad = degrees * Math.PI / 180.0;
        anchorX = (float) LayoutHelpers.sinPoint(radians, radius, centerX);
        anchorY = (float) LayoutHelpers.cosPoint(angleRad, radius, centerY);
        double d6 = (degrees - itemSweep - innerPadding - ((strokeWidth * 3) / 2.0f)) * Math.PI;
        angleRad = d6 / 180.0;
        ctrlX = (float) LayoutHelpers.sinPoint(d6 / 180.0, midRadius, centerX);
        ctrlY = (float) LayoutHelpers.cosPoint(angleRad, midRadius, centerY);
        angleRad = (degrees - itemSweep) * Math.PI / 180.0;
        endX = (float) LayoutHelpers.sinPoint(angleRad, innerRadius, centerX);
        endY = (float) LayoutHelpers.cosPoint(angleRad, innerRadius, centerY);
        angleRad = (degrees - innerPadding - (sweepAngle / 2.0f) - ((strokeWidth * 3) / 2.0f)) * Math.PI / 180.0;
        ctrl2X = (float) LayoutHelpers.sinPoint(angleRad, midRadius, centerX);
        ctrl2Y = (float) LayoutHelpers.cosPoint(angleRad, midRadius, centerY);
        strokePaint.setColor(Color.parseColor(colorRes));
        arcPath.reset();
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Outer arc forward by itemSweep as a new contour, a quadratic curve to the inner end
        // point, the inner arc back by itemSweep minus sweepAngle, then a curve to the anchor;
        // with start 0 and itemSweep 40 the outer arc spans 0 to 40 degrees and the inner one 40
        // back to 2.5.
        arcPath.arcTo(arcBounds, startAngle, itemSweep, true);
        arcPath.quadTo(ctrlX, ctrlY, endX, endY);
        arcBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        arcPath.arcTo(arcBounds, startAngle + itemSweep, (-itemSweep) + sweepAngle);
        arcPath.quadTo(ctrl2X, ctrl2Y, anchorX, anchorY);
        canvas.drawPath(arcPath, strokePaint);
        // ringOffset restarts at one stroke on each call, so the six arcs sit one to six stroke
        // widths inside innerRadius, all over the inner arc's angles.
        int i = strokeWidth;
        ringOffset = i;
        for (int j = 0; j < 6; j++) {
            float ringRadius = innerRadius - ringOffset;
            arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
            arcPath.reset();
            arcPath.arcTo(arcBounds, startAngle + itemSweep, (-itemSweep) + sweepAngle);
            canvas.drawPath(arcPath, strokePaint);
            ringOffset += i;
        }
        // Text band: fills between radius and textRadius with translucent black, then writes the
        // record's text along the outer arc, offset inward by half the band plus half a stroke, 40
        // px when strokeWidth is 20; it leaves strokePaint in FILL style.
        if (showText) {
            arcPath.reset();
            textRadius = radius - (strokeWidth * 3);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            arcPath.arcTo(arcBounds, startAngle, itemSweep, true);
            angleRad = (degrees - itemSweep - (innerPadding / 3.0f)) * Math.PI / 180.0;
            ctrlX = (float) LayoutHelpers.sinPoint(angleRad, textRadius, centerX);
            ctrlY = (float) LayoutHelpers.cosPoint(angleRad, textRadius, centerY);
            arcPath.lineTo(ctrlX, ctrlY);
            arcBounds.set(centerX - textRadius, centerY - textRadius, centerX + textRadius, centerY + textRadius);
            arcPath.arcTo(arcBounds, startAngle + itemSweep, (-itemSweep) + sweepAngle + (sweepAngle / 2.0f));
            arcPath.lineTo(anchorX, anchorY);
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor("#26000000"));
            canvas.drawPath(arcPath, strokePaint);
            textPaint.setTextSize((strokeWidth * 3) / 2.0f);
            textPaint.setColor(-1);
            textPaint.setTextAlign(Paint.Align.CENTER);
            arcPath.reset();
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            arcPath.arcTo(arcBounds, startAngle, itemSweep);
            canvas.drawTextOnPath(appInfo.text, arcPath, 0, (radius - textRadius) / 2.0f + (strokeWidth / 2.0f), textPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int IntegerLabels;
        super.onDraw(canvas);
        // The style is set again at the start of every frame; the outline mode strokes at a fifth
        // of strokeWidth, 4 px when strokeWidth is 20.
        if (filled) {
            strokePaint.setStyle(Paint.Style.FILL);
        } else {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth / 5.0f);
        }
        IntegerLabels = startIndex;
        // Segment i starts at i × (itemSweep + gapAngle) + startOffset, so 0, 42.5, 85 for
        // itemSweep 40; labels needs eight parseable colors and appList at least ten entries, and
        // nothing draws while appList is null.
        for (int i = 0; i < itemCount; i++) {
            if (indexedColors && LauncherState.appList != null) {
                drawArc(canvas, (itemSweep * i) + startOffset + (gapAngle * i),
                        labels[i],
                        LauncherState.appList.get(IntegerLabels));
            } else if (LauncherState.appList != null) {
                drawArc(canvas, (itemSweep * i) + startOffset + (gapAngle * i),
                        labels[i],
                        LauncherState.appList.get(IntegerLabels));
            }
            IntegerLabels++;
        }
    }
}
