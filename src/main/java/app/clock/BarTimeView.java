/*
 * Draws hours above minutes inside a RelativeLayout, with the hours in a fixed dark colour, the
 * minutes in the colour named by label, and a thin horizontal rule between them. The constructor
 * derives every drawing measure from the width and height it is given, but only when they are not
 * both zero; onDraw uses paint and path directly, so it needs that setup to have run. A preview
 * starts with fixed sample digits. A live view posts a ClockUpdateTask2 with action 8 after 350 ms
 * and gets a CardTouchListener, and refresh and scheduleRefresh both go through postRedraw.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.Calendar;

public final class BarTimeView extends RelativeLayout implements Refreshable {
    public final Context context;
    public Path path;
    public Paint paint;
    public float width;
    public float height;
    public Typeface typeface;

    public Calendar calendar;
    public String hours = "";
    public String minutes = "";
    public String hourPattern = "";

    public String label = "";

    public float touchDownY;
    public float touchDownX;
    public boolean enabled;
    public boolean visible;

    public float gap;
    public float strokeWidth;

    public BarTimeView(Context context, int width, int height, String label, Typeface typeface, boolean isPreview) {
        super(context);

        this.context = context;

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        // When both sizes are zero, no field that depends on size is set and postRedraw is not
        // called here.
        if (width == 0 && height == 0) {
        } else {
            this.width = width;
            this.height = height;
            this.label = label;
            this.typeface = typeface;

            // Stroke width is a thirtieth of the width and the gap is twice that; for example,
            // width 300 gives strokeWidth 10 and gap 20.
            strokeWidth = width / 30f;
            gap = strokeWidth * 2;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            path = new Path();

            if (isPreview) {
                hours = "09";
                minutes = "26";
            } else {
                postRedraw();
            }
        }

        if (!isPreview) {
            // This check sits outside the sizing branch, so a live view gets its touch listener
            // even when its size was zero.
            setOnTouchListener(new CardTouchListener(this, context, width, height, context, 5));
        }
    }



    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        postRedraw();
    }

    @Override
    public void scheduleRefresh() {
        postRedraw();
    }

    /**
     * A new Handler is built on each call, tied to the calling thread's Looper. The task runs once
     * after 350 ms, and this method schedules nothing after it.
     */
    public void postRedraw() {
        Handler handler = new Handler();
        handler.postDelayed(new ClockUpdateTask2(this, 8), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#05445E"));
        // The text is 45% of the height, and both lines share one baseline path at 42% of the
        // height. The minutes are pushed down by height/2, so height 200 puts the hours at y 84
        // and the minutes at y 184, each centred across the width.
        paint.setTextSize((height * 45) / 100f);
        path.reset();
        path.moveTo(0, height * 42 / 100);
        path.lineTo(width, height * 42 / 100);
        canvas.drawTextOnPath(hours, path, 0, 0, paint);
        // label is parsed as a hex colour after a "#" prefix, so it must hold a value that
        // Color.parseColor accepts or the call throws IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + label));
        canvas.drawTextOnPath(minutes, path, 0, height / 2, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 6);
        // The divider runs across the vertical middle, inset 2×strokeWidth from each side, with
        // thickness strokeWidth/6; width 300 gives insets of 20 and a thickness of about 1.67.
        canvas.drawLine(strokeWidth * 2, height / 2, width - strokeWidth * 2, height / 2, paint);
        paint.setTextSize((height * 25) / 100f);
        path.reset();
        path.moveTo(width / 2 + gap, height * 42 / 100);
        path.lineTo(width, height * 42 / 100);
    }
}
