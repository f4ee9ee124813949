/*
 * Draws a row of three dots centred in the view, filling the dot at index 1 and outlining the
 * other two. The constructor works out every size once from the width and height passed in, and
 * onDraw only reads those values and the shared Paint.
 */
package app.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

public final class DotIndicatorView extends RelativeLayout {

    public final int dotRadius;
    public final int dotStep;
    public final int startX;
    public final int dotCount;
    public final int centerY;
    public final int activeIndex;

    public final Paint paint;

    /**
     * Example: width 300 and height 50 give padding 10, centerY 25, dotRadius 15, dotStep 50 and
     * startX 100, so the dots sit at x 100, 150 and 200.
     */
    public DotIndicatorView(Context context, int width, int height, String color) {
        super(context);
        int padding = height / 5;
        int centerX = width / 2;
        centerY = height / 2;
        int circleSize = height / 4;
        dotRadius = centerY - padding;
        dotStep = padding * 2 + dotRadius * 2;
        dotCount = 3;
        activeIndex = 1;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The color argument must be bare hex digits, because a '#' is put in front before
        // parsing.
        paint.setColor(Color.parseColor("#".concat(color)));

        startX = centerX - dotStep;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < dotCount; i++) {
            if (i == activeIndex) {
                // The style is set again on every pass because the Paint is shared and keeps
                // whatever style was set last.
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(i * dotStep + startX, centerY, dotRadius, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                canvas.drawCircle(i * dotStep + startX, centerY, dotRadius - 2, paint);
            }
        }
    }
}
