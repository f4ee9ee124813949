/*
 * A RelativeLayout that paints its own background card, sized from the constructor's width and
 * height rather than from its measured size.
 */
package rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * A dialog panel of the given size: a dark rounded card with a border in colorHex (hex without
 * '#'), drawn under the children the caller adds.
 */
public final class RatingView extends RelativeLayout {
    public final int viewWidth;
    public final int viewHeight;
    public final String colorHex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public RatingView(int viewWidth, int viewHeight, Context context, String colorHex) {
        super(context);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.colorHex = colorHex;
        // A ViewGroup skips onDraw by default; turning this off makes the card paint at all.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The corner radius and border are a fortieth of the width, e.g. 30 px for 1200.
        float unit = viewWidth / 40f;
        // The card is inset one unit on every side, e.g. from 30 to 1170 across a 1200 px width.
        rect.set(unit, unit, viewWidth - unit, viewHeight - unit);
        paint.setStyle(Paint.Style.FILL);
        // Black at alpha 0xE6, about 90% opaque, so the content behind shows faintly.
        paint.setColor(Color.parseColor("#E6000000"));
        canvas.drawRoundRect(rect, unit, unit, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The border is a fifth of the unit, 6 px for a 1200 px width, and is drawn over the fill
        // along the same rounded rectangle.
        paint.setStrokeWidth(unit / 5);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawRoundRect(rect, unit, unit, paint);
    }
}
