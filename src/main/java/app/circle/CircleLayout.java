package app.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

/**
 * A ring ringWidth wide that fits circleWidth by circleHeight; its children sit inside it.
 * Nothing is drawn while paint is unset.
 */
public final class CircleLayout extends RelativeLayout implements FontLoadListener {
    public int circleWidth;
    public int circleHeight;
    public int ringWidth;
    public Paint paint;

    public CircleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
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
        if (this.paint == null) {
            return;
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.ringWidth);
        this.paint.setColor(Color.parseColor("#4DFFFFFF"));
        float radius = Math.min(this.circleWidth, this.circleHeight) / 2.0f - this.ringWidth / 2.0f;
        canvas.drawCircle(this.circleWidth / 2.0f, this.circleHeight / 2.0f, radius, this.paint);
    }
}
