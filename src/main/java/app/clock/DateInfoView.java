package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.Calendar;

/**
 * The time across the top quarter, then the weekday and the day, month and year below it.
 * ClockUpdateTask2 kind 4 fills the texts. A tap on the time opens the alarms and a tap below it
 * opens the calendar (TouchActionListener type 3).
 */
public final class DateInfoView extends RelativeLayout implements Refreshable {
    public final Context context;
    public final Activity activity;
    public Typeface typeface;
    public Calendar calendar;
    public String timeFormat;
    public String timeText = "";
    public String day = "";
    public String month = "";
    public String year = "";
    public String weekday = "";
    public float width;
    public float height;
    public Paint paint;
    public float downX;
    public float downY;
    public boolean singleTapped;
    public boolean longPressed;

    public DateInfoView(Context context, int width, int height, Activity activity, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.activity = activity;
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
                timeText = "10:21 am";
                day = "27";
                month = "March";
                year = "2021";
                weekday = "THURSDAY";
            } else {
                scheduleRedraw();
            }
        }
        if (!preview) {
            setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, 3));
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

    /** Fills the texts with ClockUpdateTask2 kind 4, 350 ms later on the calling thread's looper. */
    public final void scheduleRedraw() {
        new Handler().postDelayed(new ClockUpdateTask2(this, 4), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        // The time stays inside the top quarter: with height 400 it is 80 px tall on a baseline
        // at 90.
        paint.setTextSize(height / 5f);
        canvas.drawText(timeText, width / 2f, height * 22 / 100f, paint);
        paint.setTextSize(height / 7f);
        canvas.drawText(weekday, width / 2f, height * 52 / 100f, paint);
        paint.setTextSize(height / 9f);
        canvas.drawText(day + " " + month + " " + year, width / 2f, height * 78 / 100f, paint);
    }
}
