package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.battery.AppEntry;

import java.util.Calendar;

/**
 * The time in large digits in the middle of the view, with the AM/PM marker under it in 12-hour
 * mode. A tap in the middle three fifths across and two thirds down opens the alarms (AppEntry
 * kind 8).
 */
public final class ClockTimeView extends RelativeLayout implements Refreshable {
    public final Context context;
    public Typeface typeface;
    public final Calendar calendar = Calendar.getInstance();
    public String timeText = "";
    public String amPmText = "";
    public int width;
    public int height;
    public Paint paint;
    public float downX;
    public float downY;
    public boolean moved;
    public boolean longPressed;

    public ClockTimeView(Context context, int width, int height, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // The paint is made only for a non-zero size, so a 0x0 view must not be drawn.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            if (preview) {
                timeText = "09:26";
                amPmText = "AM";
            } else {
                scheduleRedraw();
            }
        }
        if (!preview) {
            setOnTouchListener(new AppEntry(this, context, width, height, 8));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        scheduleRedraw();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRedraw();
    }

    /** Reads the time 350 ms later on the calling thread's looper, then redraws. */
    public final void scheduleRedraw() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTime();
                invalidate();
            }
        }, 350L);
    }

    /** Formats the current time in the user's 12/24-hour setting; 24-hour mode has no marker. */
    public final void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(context)) {
            timeText = (String) DateFormat.format("HH:mm", calendar);
            amPmText = "";
        } else {
            timeText = (String) DateFormat.format("hh:mm", calendar);
            amPmText = (String) DateFormat.format("aa", calendar);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        // The time is a quarter of the width tall on the middle line; the marker sits under it.
        paint.setTextSize(width / 4f);
        canvas.drawText(timeText, width / 2f, height / 2f + width / 10f, paint);
        paint.setTextSize(width / 12f);
        canvas.drawText(amPmText, width / 2f, height / 2f + width / 4f, paint);
    }
}
