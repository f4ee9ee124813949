/*
 * Draws a localized label in white, centred along a horizontal line at 80% of the view height, in
 * a typeface that can be replaced when a font finishes loading. The paint, label and path are
 * built only when both dimensions are non-zero.
 */
package launcher.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

import com.alvaria.infographic.launcher.R;

public final class TextPathView extends RelativeLayout implements FontLoadListener {
    public String label;
    public final Context context;
    public Typeface typeface;
    public TextPaint textPaint;
    public Path path;

    public TextPathView(int width, int height, int size, Context context, Typeface typeface) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        if (width != 0 && height != 0) {
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(size);
            textPaint.setTextAlign(Paint.Align.CENTER);
            label = context.getResources().getString(R.string.apps);
            path = new Path();
            // For example, height 200 puts the baseline at y 160 across the full width; with
            // centre alignment and zero offset, the text is centred at width/2.
            float pathHeight = height * 80 / 100f;
            path.moveTo(0, pathHeight);
            path.lineTo(width, pathHeight);
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onFontFailed() {
        label = context.getResources().getString(R.string.apps);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The typeface is applied on every draw, so onFontLoaded only needs to store it and
        // invalidate.
        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(label, path, 0, 0, textPaint);
    }
}
