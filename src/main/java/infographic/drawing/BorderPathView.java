/*
 * Draws one filled shape made of straight and quadratic curve segments. Each point is a fraction
 * of the view's w and h, shifted by a multiple of strokeUnit. All five public fields are read on
 * every draw, so the owner sets them before the view is drawn. The font callbacks do nothing.
 */
package infographic.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

public final class BorderPathView extends RelativeLayout implements FontLoadListener {
    /**
     * Width and height in pixels that frame the shape; if either is 0, every point collapses onto
     * one axis.
     */
    public int w;
    public int h;
    public Paint paint;
    public Path path;
    /**
     * Pixel offset unit added to the fractional positions; with w=1000, h=2000 and strokeUnit=10
     * the start point is (500+30, 1500) = (530, 1500).
     */
    public int strokeUnit;

    public BorderPathView(Context context) {
        super(context);
    }



    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setColor(Color.parseColor("#6f2418"));
        paint.setStrokeWidth(strokeUnit /2f);
        // The same Path is rebuilt on every draw, so it is cleared first; without the reset,
        // segments from earlier draws would pile up.
        path.reset();
        path.moveTo(w/2f+ strokeUnit *3,h*75/100f);
        path.lineTo(w/2f+ strokeUnit *3,h);
        path.lineTo(w/2f- strokeUnit *8,h);
        path.quadTo(w/2f,h*90/100f,w/2f- strokeUnit *3,h*75/100f);
        path.quadTo(w/3f,h*70/100f,w/5f- strokeUnit *3,h*80/100f);
        path.lineTo(w/5f- strokeUnit *3,h*79/100f);
        path.quadTo(w/3f,h*68/100f,w/2f- strokeUnit *3,h*72/100f);
        path.quadTo(w/3f,h*65/100f,w/7f- strokeUnit *3,h*64/100f);
        path.lineTo(w/7f- strokeUnit *3,h*63/100f);
        path.quadTo(w/3f,h*62/100f,w/2f- strokeUnit,h*66/100f);
        path.lineTo(w/2f- strokeUnit,h*55/100f);
        path.quadTo(w/3f,h*45/100f,w/7f- strokeUnit *3,h*50/100f);
        path.quadTo(w/3f,h*44/100f,w/2f- strokeUnit,h*50/100f);
        path.quadTo(w/2f- strokeUnit *2,h*40/100f,w/2f- strokeUnit *4,h*35/100f);
        path.quadTo(w/2f- strokeUnit,h*40/100f,w/2f+ strokeUnit,h*50/100f);
        path.quadTo(w-w/3f,h*40/100f,w-w/4f+ strokeUnit *3,h*42/100f);
        path.quadTo(w-w/3f,h*41/100f,w/2f+ strokeUnit *2,h*52/100f);
        path.lineTo(w/2f+ strokeUnit *2,h*68/100f);
        path.quadTo(w-w/3f,h*65/100f,w-w/5f+ strokeUnit *3,h*45/100f);
        path.quadTo(w-w/5f- strokeUnit,h*59/100f,w-w/3f,h*64/100f);
        path.quadTo(w-w/4f,h*62/100f,w-w/7f+ strokeUnit *3,h*66/100f);
        path.quadTo(w-w/4f,h*63/100f,w-w/3f- strokeUnit *4,h*70/100f);
        path.quadTo(w-w/4f,h*74/100f,w-w/7f+ strokeUnit *3,h*82/100f);
        path.quadTo(w-w/4f,h*75/100f,w/2f+ strokeUnit *3,h*73/100f);
        path.lineTo(w/2f+ strokeUnit *3,h);
        // The outline ends on the bottom edge straight below its start, and a FILL draw closes the
        // contour back to the moveTo point.
        canvas.drawPath(path,paint);

    }

    @Override
    public final void onFontLoaded(Typeface font) {

    }

    @Override
    public final void onFontFailed() {

    }
}
