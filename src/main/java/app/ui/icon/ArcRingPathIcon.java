/*
 * Draws a thin stroked arc with two bent leader lines, like ArcPathIcon, but the circle is centred
 * on the view's top edge, so the arc and leaders lie below it on the lower left. Lengths come from
 * the constructor's width. onDraw recomputes every point into the shared fields on each pass. A
 * loaded font is stored and triggers a redraw.
 */
package app.ui.icon;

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
import app.future.LayoutHelpers;

public final class ArcRingPathIcon extends RelativeLayout implements FontLoadListener {
    public Typeface typeface;
    public String colorHex;
    public Paint paint;
    public Path path;
    public RectF bounds;
    public TextPaint textPaint;
    public float pointX, pointY, endX, endY, startX, startY, lastX, angle;
    public int diameter, centerX, unit, half, textSize, span, arcRadius;

    public ArcRingPathIcon(int width, int height, Context context, Typeface fontFamily, String colorCode) {
        super(context);
        // Height serves only in this zero check; the geometry uses width alone. Example: width 300
        // gives diameter 600, centre x 300, unit 12, half 6, textSize 36 and span 60.
        if(width!=0 || height!=0) {
            colorHex = colorCode;
            typeface = fontFamily;
            diameter = width * 2;
            centerX = diameter / 2;
            unit = diameter / 50;
            half = unit / 2;
            textSize = unit * 3;
            span = unit * 5;
            bounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG); 
            path = new Path(); 
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setTextSize(textSize);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 5f);
        arcRadius = diameter / 2 - half;
        // The y centre is 0, so the top half of this box lies above the view and only the lower
        // half of the circle can show. The arc runs from 142° to 166°, below the leftmost point.
        bounds.set(centerX - arcRadius, 0 - arcRadius, centerX + arcRadius, arcRadius);
        canvas.drawArc(bounds, 142, 24, false, paint);
        path.reset();
        // The first leader starts at the arc's end (142 + 24) and runs right. It then bends inward
        // to 160° on a radius of diameter/6, which is 100 for width 300.
        angle = 166;
        arcRadius = diameter / 2 - half;
        pointX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        pointY = 0 + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.moveTo(pointX, pointY);
        path.lineTo(diameter / 4f + half + pointX, pointY);
        angle = 160;
        arcRadius = diameter / 6;
        startX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        startY = 0 + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.lineTo(startX, startY);
        path.lineTo(startX + 0 + span / 2f, startY);
        canvas.drawPath(path, paint);
        // The second leader starts at the arc's start and bends through 120° at a quarter
        // diameter. It ends at 105° on diameter/14 + span/2: 42 + 30 = 72 for width 300.
        angle = 142;
        arcRadius = diameter / 2 - half;
        path.reset();
        pointX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        pointY = 0 + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.moveTo(pointX, pointY);
        path.lineTo(pointX + diameter / 5f, pointY);
        angle = 120;
        arcRadius = diameter / 4;
        endX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        endY = 0 + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.lineTo(endX, endY);
        angle = 105;
        arcRadius = diameter / 14 + span / 2;
        path.lineTo(endX + textSize, endY);
        lastX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        float lastY = 0 + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onFontLoaded(Typeface font) {
        // The text paint receives this typeface on the redraw that invalidate requests.
        typeface = font;
        invalidate();
    }

    @Override
    public void onFontFailed() {
    }
}
