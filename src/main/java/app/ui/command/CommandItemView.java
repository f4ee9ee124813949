/*
 * Paints a rounded outline in onDraw after the LinearLayout's own background drawing. It keeps one
 * Paint and one RectF and resets both on every draw, so a size change needs no extra handling.
 */
package app.ui.command;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;

/**
 * One entry of a command list: a row framed by a rounded border in colorHex (hex without '#'),
 * drawn under the children the caller adds.
 */
public final class CommandItemView extends LinearLayout {
    public final String colorHex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public CommandItemView(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        // LinearLayout skips onDraw by default; turning this off is what lets the border appear at
        // all.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is 2 px inside the bounds, with corners a tenth of the height.
        float corner = getHeight() / 10f;
        rect.set(2, 2, getWidth() - 2, getHeight() - 2);
        // Style, width and colour are set on every draw, so this single paint never keeps state
        // from elsewhere.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // The colour is parsed on each draw; a colorHex that is not valid hex throws
        // IllegalArgumentException here.
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawRoundRect(rect, corner, corner, paint);
    }
}
