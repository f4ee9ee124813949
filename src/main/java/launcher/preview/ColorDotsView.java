/*
 * Draws four filled coloured dots placed diagonally around a centre point and a blurred black ring
 * around the view centre. The constructor assigns none of the public fields, so paint, blurFilter
 * and the geometry must be set before the first draw.
 */
package launcher.preview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

public final class ColorDotsView extends RelativeLayout implements FontLoadListener {
    public int width;
    public int height;
    public int centerX;
    public int centerY;
    public int strokeWidth;
    public int dotRadius;
    public int dotOffset;
    public Paint paint;
    public BlurMaskFilter blurFilter;

    public ColorDotsView(Context context) {
        super(context);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
    }

    @Override
    public final void onFontFailed() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);

        paint.setColor(Color.parseColor("#29bb89"));
        canvas.drawCircle(centerX - dotOffset, centerY - dotOffset, dotRadius, paint);

        paint.setColor(Color.parseColor("#f5b461"));
        canvas.drawCircle(centerX + dotOffset, centerY - dotOffset, dotRadius, paint);

        paint.setColor(Color.parseColor("#3da4ab"));
        canvas.drawCircle(centerX + dotOffset, centerY + dotOffset, dotRadius, paint);

        paint.setColor(Color.parseColor("#ec524b"));
        canvas.drawCircle(centerX - dotOffset, centerY + dotOffset, dotRadius, paint);

        // The ring radius is half the width less 2.5 stroke widths, drawn at a quarter stroke
        // width; for width 400 and strokeWidth 16 that is radius 160 with stroke 4.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 4f);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle(width / 2f, height / 2f, width / 2f - strokeWidth * 5 / 2f, paint);

        // The paint is reused across draws, so clearing the blur keeps the next draw's dots sharp.
        paint.setMaskFilter(null);
    }
}
