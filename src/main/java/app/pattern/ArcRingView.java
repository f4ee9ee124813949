/*
 * Paints four coloured quarter segments over a darker background disc, then draws a circle with a
 * second paint. The font callbacks leave drawing unchanged. Other code must assign paint,
 * centerPaint and arcBounds before the first draw, because onDraw uses them directly.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

public final class ArcRingView extends RelativeLayout implements FontLoadListener {

    public int size;
    public int radius;
    public int centerX;
    public int centerY;

    public Paint paint;
    public TextPaint centerPaint;
    public RectF arcBounds;

    public ArcRingView(Context context) {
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
        // arcBounds is rebuilt on each draw from centerX, centerY and radius, so changes to those
        // fields show on the next redraw.
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // Full background disc
        paint.setColor(Color.parseColor("#5b6d5b"));
        canvas.drawArc(arcBounds, 270, 360, true, paint);

        // Quarter-circle arc segments
        paint.setColor(Color.parseColor("#16c79a"));
        // With FILL style and useCenter false, each arc fills only the area between the arc and
        // its chord. Together the four chords leave an inscribed square, turned 45 degrees, of the
        // background disc showing. Angle 0 is three o'clock, and sweeps run clockwise.
        canvas.drawArc(arcBounds, 0, 90, false, paint);

        paint.setColor(Color.parseColor("#f5b461"));
        canvas.drawArc(arcBounds, 90, 90, false, paint);

        paint.setColor(Color.parseColor("#ec524b"));
        canvas.drawArc(arcBounds, 180, 90, false, paint);

        paint.setColor(Color.parseColor("#3da4ab"));
        canvas.drawArc(arcBounds, 270, 90, false, paint);

        // The centre y here is radius, not centerY, so this circle matches the ring's centre only
        // when centerY equals radius.
        canvas.drawCircle(centerX, radius, radius, centerPaint);
    }
}
