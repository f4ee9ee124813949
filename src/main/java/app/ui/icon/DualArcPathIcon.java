/*
 * Draws a thin stroked arc around the leftmost point of a circle, with a bent leader line running
 * right from each end, so the two leaders frame the arc from above and below. Lengths come from
 * the constructor's width, and the centre sits at mid-height. onDraw recomputes the points into
 * shared fields on each pass. A loaded font is stored and triggers a redraw.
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

public final class DualArcPathIcon extends RelativeLayout implements FontLoadListener {
    public Typeface typeface;
    public String colorHex;
    public Paint paint;
    public Path path;
    public RectF bounds;
    public TextPaint textPaint;
    public float pointX, pointY, startX, startY, angle;
    public int diameter, centerX, centerY, unit, half, textSize, arcRadius;

    public DualArcPathIcon(int width, int height, Context context, Typeface fontFamily, String colorCode) {
        super(context);
        if(width!=0 || height!=0) {
            colorHex = colorCode;
            typeface = fontFamily;
            diameter = width * 2;
            centerX = diameter / 2;
            // (height*2)/4 is half the height rounded down, so height 300 gives 150. Width 250
            // gives diameter 500, unit 10 and half 5.
            centerY = (height * 2) / 4;
            unit = diameter / 50;
            half = unit / 2;
            textSize = unit * 3;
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
        arcRadius = diameter / 2 - half;
        paint.setStrokeWidth(unit / 5f);
        paint.setStyle(Paint.Style.STROKE);  
        bounds.set(centerX-arcRadius,centerY-arcRadius,centerX+arcRadius,centerY+arcRadius);
        // The span 168° to 192° straddles 180°, the leftmost point, because drawArc measures
        // clockwise from the positive x axis with y downward.
        canvas.drawArc(bounds, 168, 24, false, paint);
        path.reset();
        angle = 192;
        arcRadius = diameter / 2 - half;
        // The upper leader starts at the arc's end, 192°. Its bend point at diameter/6 stays on
        // the same 192° ray.
        pointX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        pointY = centerY + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.moveTo(pointX,pointY);
        path.lineTo(diameter / 4f + half + pointX,pointY);
        angle = 192;
        arcRadius = diameter / 6;
        startX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        startY = centerY + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.lineTo(startX,startY);
        // unit * 5 is an int before the division by 2f, so the tail is 25 pixels for unit 10, with
        // no rounding.
        path.lineTo(startX + 0 + unit * 5 / 2f,startY);
        canvas.drawPath(path,paint);
        path.reset();
        // The lower leader starts at the arc's start, 168°, but bends at 165° instead of on its
        // own ray.
        angle = 168;
        arcRadius = diameter / 2 - half;
        pointX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        pointY = centerY + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.moveTo(pointX,pointY);
        path.lineTo(diameter / 4f + half + pointX,pointY);
        angle = 165;
        arcRadius = diameter / 6;
        startX = centerX + (float) Math.cos(Math.toRadians(angle)) * arcRadius;
        startY = centerY + (float) Math.sin(Math.toRadians(angle)) * arcRadius;
        path.lineTo(startX,startY);
        path.lineTo(startX + 0 + unit * 5 / 2f,startY);
        canvas.drawPath(path,paint);
    }

    @Override
    public void onFontLoaded(Typeface font) {
        typeface = font;
        invalidate();
    }

    @Override
    public void onFontFailed() {
    }
}
