/*
 * Shows the time with seconds as one line of text in the colour named by label, drawn along a
 * horizontal path at the top edge. refresh formats timeText from the stored calendar using the
 * device's 12/24-hour setting, but does not move that calendar to the current time. Attaching
 * creates a handler and runs a SecondsTicker with action 1 at once, detaching only sets detached,
 * and scheduleRefresh posts an action 0 ticker after 350 ms. The shown constructor sets no
 * measures, paint, path, label or calendar, so they must be set before a draw or refresh.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

public final class SecondsClockView extends RelativeLayout implements Refreshable {
    public Context context;
    public String label;
    public float touchDownX;
    public float touchDownY;
    public boolean enabled;
    public boolean visible;

    public Path path;
    public Paint paint;

    public float width;
    public float size;
    public float offset;
    public String timeText;

    public Typeface typeface;

    public Calendar calendar;

    public Handler handler;
    public SecondsTicker ticker;
    public boolean detached;

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        // "HH:mm:ss" gives 24-hour text such as "14:05:09", and "hh:mm:ss" gives "02:05:09" with
        // no am/pm marker.
        if (DateFormat.is24HourFormat(context)) {
            timeText = (String) DateFormat.format("HH:mm:ss", calendar);
        } else {
            timeText = (String) DateFormat.format("hh:mm:ss", calendar);
        }
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        postTick();
    }

    public void postTick() {
        Handler handler = new Handler();
        handler.postDelayed(new SecondsTicker(this, 0), 350L);
    }

    @Override
    public void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        // handler and ticker are stored before run(), because the action 1 run posts this same
        // stored instance through that handler for the next second.
        ticker = new SecondsTicker(this, 1);
        ticker.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        // The text size is 90% of size, with the baseline size − size/8 below the top edge; size
        // 80 gives 72 px text on y 70.
        paint.setTextSize((size * 9) / 10);
        paint.setColor(Color.parseColor("#" + label));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        canvas.drawTextOnPath(timeText, path, 0, size - size / 8, paint);
    }


    public SecondsClockView(Context context) {
        super(context);
    }
}
