/*
 * Draws concentric circles around (centerX, centerY): a thin outer ring and wider bands near
 * ringGap. Each is painted with colorHex behind a different prefix passed to
 * LayoutHelpers.setBuiltColor. The constructor sets no field, so the caller assigns paint, bounds,
 * colorHex and the sizes before the first draw.
 */
package app.ui.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;
import app.future.LayoutHelpers;

public final class RingIcon extends RelativeLayout implements FontLoadListener {
    public String colorHex;
    public Paint paint;
    public RectF bounds;
    public int centerX, centerY, ringGap, strokeBase, radius, size;

    public RingIcon(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        // The ring sits half a strokeBase inside the edge: size 200 and strokeBase 10 give radius
        // 95 with a 2-pixel stroke.
        radius = size / 2 - strokeBase / 2;
        paint.setStrokeWidth(strokeBase / 5f);
        paint.setStyle(Paint.Style.STROKE);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawOval(bounds, paint);
        LayoutHelpers.setBuiltColor(new StringBuilder("#4D"), colorHex, paint);
        // This band is twice strokeBase wide and centred on ringGap. The next circle sits one
        // strokeBase further out.
        radius = ringGap;
        paint.setStrokeWidth(strokeBase * 2);
        canvas.drawCircle(centerX, centerY, radius, paint);
        LayoutHelpers.setBuiltColor(new StringBuilder("#80"), colorHex, paint);
        paint.setStrokeWidth(strokeBase);
        radius = ringGap + strokeBase;
        canvas.drawCircle(centerX, centerY, radius, paint);
        radius = LayoutHelpers.subtractScaled(strokeBase, 3, 2, ringGap);
        canvas.drawCircle(centerX, centerY, radius, paint);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(strokeBase / 5f);
        radius = ringGap - strokeBase;
        radius = LayoutHelpers.subtractScaled(strokeBase, 5, 2, ringGap);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public void onFontLoaded(Typeface font) {
    }

    @Override
    public void onFontFailed() {
    }
}
