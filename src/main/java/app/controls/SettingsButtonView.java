/*
 * A self-drawn rounded tab that is also its own touch listener. The constructor sets nothing, so
 * the page must fill context, paint, icon, sizes and padding and register the view as its touch
 * listener. Until paint or icon is set, onDraw skips that part. onTouch records the down point and
 * compares it with the up point to decide whether the gesture was a tap.
 */
package app.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import app.gesture.LauncherUtils;

/**
 * The settings tab at a home page's edge: the settings icon inside a rounded outline drawn with
 * paint. A tap on it opens the settings screen.
 */
public final class SettingsButtonView extends View implements View.OnTouchListener {
    /**
     * The constructor does not store it; it must be assigned before a tap, since onTouch passes it
     * on.
     */
    public Context context;
    public String colorCode;
    public int viewWidth;
    public int viewHeight;
    public int padding;
    public Paint paint;
    public Drawable icon;
    public float downX;
    public float downY;
    private final RectF rect = new RectF();

    public SettingsButtonView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outline and icon are drawn independently, so either can be left null to draw only the
        // other.
        if (paint != null) {
            // Insetting by the full stroke width keeps the stroke, which is centred on the edge,
            // inside the view. A corner radius of half the height turns the ends into semicircles.
            float inset = paint.getStrokeWidth();
            rect.set(inset, inset, viewWidth - inset, viewHeight - inset);
            canvas.drawRoundRect(rect, viewHeight / 2f, viewHeight / 2f, paint);
        }
        if (icon != null) {
            // A square icon of the height less the padding on each side, at the tab's left.
            int size = viewHeight - 2 * padding;
            // Example with viewHeight 60 and padding 10: size 40, bounds from (20, 10) to (60,
            // 50).
            icon.setBounds(padding * 2, padding, padding * 2 + size, padding + size);
            icon.draw(canvas);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on ACTION_DOWN is what makes the view receive the later ACTION_UP.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Only a gesture that LauncherUtils.isTapGesture accepts as a tap triggers
                // LauncherUtils.showBannerAd with the stored context; drags are consumed and
                // ignored.
                if (LauncherUtils.isTapGesture(downX, event.getX(), downY, event.getY(), false, false)) {
                    LauncherUtils.showBannerAd(context);
                }
                return true;
            default:
                return true;
        }
    }
}
