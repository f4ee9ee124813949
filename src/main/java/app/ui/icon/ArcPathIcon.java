/*
 * Draws a thin stroked arc on the upper left of a circle centred at (width, height), with two bent
 * leader lines running right from its ends. The constructor derives every length from width and
 * caches the paints, path and bounds. onDraw recomputes each point into the shared fields on every
 * pass. A loaded font is stored and triggers a redraw.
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

public final class ArcPathIcon extends RelativeLayout implements FontLoadListener {
    public Typeface typeface;
    public String colorHex;
    public Paint paint;
    public Path path;
    public RectF bounds;
    public TextPaint textPaint;
    public float pointX, pointY, endX, endY, startX, startY, lastX, angle;
    public int diameter, centerX, centerY, unit, half, textSize, span, arcRadius;

    public ArcPathIcon(int width, int height, Context context, Typeface fontFamily, String colorCode) {
        super(context);
        // When width and height are both zero nothing below runs, so the paints, path and bounds
        // stay null. Example: width 250 gives diameter 500, centre x 250, unit 10, half 5,
        // textSize 30 and span 50; any width under 25 makes unit 0.
        if(width!=0 || height!=0) {
            colorHex = colorCode;
            typeface = fontFamily;
            diameter = width * 2;
            centerX = diameter / 2;
            centerY = (height * 2) / 2;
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
        paint.setStrokeWidth(unit / 5f);
        paint.setStyle(Paint.Style.STROKE);
        // The radius is inset by half a unit so the stroke stays inside the circle (245 for width
        // 250). drawArc counts degrees clockwise from the positive x axis, so 194° to 218° lies
        // just above the leftmost point.
        arcRadius = diameter / 2 - half;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 194, 24, false, paint);
        path.reset();
        angle = 194;
        arcRadius = diameter / 2 - half;
        // Cosine and sine with y growing downward follow drawArc's angle convention, so this is
        // the arc's start point: about (12, height - 59) for width 250.
        pointX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        pointY = centerY + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.moveTo(pointX, pointY);
        path.lineTo(diameter / 4f + half + pointX, pointY);
        angle = 198;
        arcRadius = diameter / 6;
        startX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        startY = centerY + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.lineTo(startX, startY);
        path.lineTo(startX + 0 + span / 2f, startY);
        canvas.drawPath(path, paint);
        // The reset makes the second leader a new path instead of redrawing the first. It starts
        // at 218°, the arc's end.
        path.reset();
        angle = 218;
        arcRadius = diameter / 2 - half;
        pointX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        pointY = centerY + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.moveTo(pointX, pointY);
        path.lineTo(pointX + diameter / 5f, pointY);
        angle = 240;
        arcRadius = diameter / 4;
        endX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        endY = centerY + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.lineTo(endX, endY);
        angle = 255;
        // The last segment ends near the centre, on a radius of diameter/14 plus half a span: 35 +
        // 25 = 60 for width 250.
        arcRadius = diameter / 14 + span / 2;
        path.lineTo(endX + textSize, endY);
        lastX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        float lastY = centerY + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onFontLoaded(Typeface font) {
        // The text paint picks this up in the redraw that invalidate schedules.
        typeface = font;
        invalidate();
    }

    @Override
    public void onFontFailed() {
    }
}
