/*
 * Custom view that draws a circle filled with colorHex, a black stroked path over it, and label
 * along a second path. It takes its typeface from FontLoadListener callbacks. The constructor sets
 * none of the fields, so context, the paints, circlePath, colorHex and the geometry must be
 * assigned before the first draw.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.font.FontLoadListener;

import app.future.LayoutHelpers;

public final class TextCircleView extends RelativeLayout implements FontLoadListener {

    public Context context;
    public String label;
    public String colorHex;

    public Typeface typeface;

    public int centerX;
    public int centerY;
    public int radius;
    public int strokeWidth;
    public int arcRadius;
    public int textOffset;

    public Paint textPaint;
    public Paint fillPaint;

    public Path circlePath;

    public TextCircleView(Context context) {
        super(context);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onFontFailed() {
        // On font failure, the label becomes the apps string and is drawn with whatever typeface
        // is stored.
        label = this.context.getResources().getString(R.string.apps);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // typeface stays null until a font loads, and a null typeface clears any custom typeface
        // on the paint.
        textPaint.setTypeface(this.typeface);

        //background
        fillPaint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, fillPaint);
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        // fillPaint is reused for the outline, so its color and style are changed here and set
        // back to FILL with colorHex on the next draw.
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth);
        circlePath.reset();

        LayoutHelpers.moveToLessQuotient(radius, 2.0F, centerY, circlePath, centerX);
        LayoutHelpers.lineToQuotient(radius, 2.0F, centerY, circlePath, centerX);
        // Horizontal stroke through the center spanning half the radius each way: with centerX 100
        // and radius 40 it runs from 80 to 120.
        circlePath.moveTo(centerX - radius / 2f, centerY);
        circlePath.lineTo(centerX + radius / 2f, centerY);
        canvas.drawPath(circlePath, fillPaint);

        //text path
        circlePath.reset();
        LayoutHelpers.moveToLessQuotient(arcRadius, 12.0F, arcRadius, circlePath, 0.0F);
        LayoutHelpers.lineToLessQuotient(arcRadius, 12.0F, arcRadius, circlePath, textOffset);
        canvas.drawTextOnPath(
                label,
                circlePath,
                0,
                0,
                textPaint);
    }
}
