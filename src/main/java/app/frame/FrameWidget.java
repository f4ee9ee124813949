/*
 * Draws a ring with twelve tick marks, scaled to the smaller of the frame's two sides and centred
 * in it. Child views are laid out by RelativeLayout as usual, and the ring is drawn before them. A
 * font callback stores the typeface and requests a redraw. The colour string is parsed on every
 * draw.
 */
package app.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

/**
 * Round frame around the widget placed in it: an outer ring in the theme colour with twelve
 * hour marks. colorHex is six hex digits without '#'.
 */
public final class FrameWidget extends RelativeLayout implements FontLoadListener {
    public final int frameWidth;
    public final int frameHeight;
    public final String colorHex;
    public final boolean preview;
    public Typeface typeface;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FrameWidget(Context context, int width, int height, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        this.frameWidth = width;
        this.frameHeight = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.preview = preview;
        // A RelativeLayout skips onDraw by default; without this the ring would never appear.
        setWillNotDraw(false);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onFontFailed() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example with 400x300: size 300, stroke 7.5, centre (200, 150), radius 142.5. The stroke
        // then reaches 146.25 from the centre, inside the 150 half-height.
        int size = Math.min(this.frameWidth, this.frameHeight);
        float stroke = size / 40.0f;
        float cx = this.frameWidth / 2.0f;
        float cy = this.frameHeight / 2.0f;
        float radius = size / 2.0f - stroke;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(stroke);
        this.paint.setColor(Color.parseColor("#" + this.colorHex));
        canvas.drawCircle(cx, cy, radius, this.paint);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // Angle 0 points right and angles grow clockwise because screen y points down; i = 0, 3, 6
        // and 9 fall at right, bottom, left and top.
        for (int i = 0; i < 12; i++) {
            double angle = Math.toRadians(i * 30);
            float outer = radius - stroke * 2;
            // Ticks start two strokes inside the ring. In the 7.5 example they begin at 127.5, and
            // the four quarter marks reach in to 105 while the rest stop at 116.25.
            float inner = outer - (i % 3 == 0 ? stroke * 3 : stroke * 1.5f);
            canvas.drawLine((float) (cx + outer * Math.cos(angle)), (float) (cy + outer * Math.sin(angle)),
                    (float) (cx + inner * Math.cos(angle)), (float) (cy + inner * Math.sin(angle)), this.paint);
        }
    }
}
