/*
 * Draws a thin ring as two concentric filled circles centred in the view: an outer disc in
 * colors[0] with a slightly smaller disc in colors[1] drawn over it, so only a narrow band of the
 * first colour shows.
 */
package widget.ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

import app.future.LayoutHelpers;

public final class RingIconView extends RelativeLayout implements FontLoadListener {
    public final float width;
    public final float height;
    /**
     * Must hold at least two entries; index 0 colours the ring and index 1 the centre.
     */
    public final String[] colors;
    public final float ringWidth;
    public final Paint paint;

    public RingIconView(Context context, float w, float h, String[] s) {
        super(context);
        width = w;
        height = h;
        colors = s;
        ringWidth = width / 60;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override public final void onFontLoaded(Typeface typeface) {
    }

    @Override public final void onFontFailed() {
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2*ringWidth);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[0], paint);
        // Both radii come from the width alone, 48% and 46%, even when the height differs; for
        // width 100 the visible ring is 2 px wide.
        canvas.drawCircle(width/2, height/2, width * 48/100f, paint);
        paint.setColor(Color.parseColor("#" + colors[1]));
        canvas.drawCircle(width/2, height/2, width * 46/100f, paint);
    }
}
