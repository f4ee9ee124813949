/*
 * Draws a date strip directly on the canvas from four date strings and hour24. The constructor
 * sizes the paint and unit from width and height, then either seeds fixed preview values or posts
 * a delayed ClockUpdateTask2 to fill them. reloadDate and scheduleInvalidate post that task again,
 * and onDraw only reads the fields, so the screen shows whatever the last task left.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask2;
import app.clock.TouchActionListener;
import com.alvaria.infographic.launcher.R;

import java.util.Calendar;

/**
 * Wide date strip: the day number on a block of colorHex in the left half, and a greeting chosen
 * by hour24 over the weekday, month and year in the right half. ClockUpdateTask2 kind 17 fills the
 * texts. A tap on the left half opens the calendar (TouchActionListener type 10).
 */
public final class DayNumberView extends RelativeLayout implements Refreshable {
    public final Context context;
    public String colorHex;
    public Typeface typeface;
    public int viewWidth;
    public int viewHeight;
    /**
     * Margin in pixels: it insets the colored block on every side and spaces the right-half texts
     * from the middle.
     */
    public int unit;
    public Paint textPaint;
    public Calendar calendar;
    /**
     * Only greeting() reads it; the preview value 9 picks the morning text.
     */
    public int hour24;
    public String dayNumber = "";
    public String weekday = "";
    public String monthText = "";
    public String year = "";
    public String morningText;
    public String afternoonText;
    public String eveningText;
    public float downX;
    public float downY;
    public boolean singleTapped;
    public boolean longPressed;

    public DayNumberView(Context context, int width, int height, String colorHex, Activity activity, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // The paint is made only for a non-zero size, so a 0x0 view must not be drawn.
        if (width != 0 || height != 0) {
            viewWidth = width;
            viewHeight = height;
            // colorHex holds hex digits without the '#'.
            this.colorHex = colorHex;
            // Integer division: width 600 gives unit 20.
            unit = width / 30;
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            loadGreetings();
            if (preview) {
                dayNumber = "27";
                weekday = "Thursday";
                monthText = "Mar";
                year = "2020";
                hour24 = 9;
            } else {
                scheduleUpdate();
            }
        }
        // Previews never get a touch listener; other views get one even at size 0x0.
        if (!preview) {
            setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, 10));
        }
    }

    /** Reads the greetings again, so a changed language shows on the next draw. */
    private void loadGreetings() {
        morningText = context.getResources().getString(R.string.good_morning);
        afternoonText = context.getResources().getString(R.string.good_afternoon);
        eveningText = context.getResources().getString(R.string.good_evening);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void reloadDate() {
        // The greetings are read again before the update is posted, so one call picks up both a
        // new language and a new date.
        loadGreetings();
        scheduleUpdate();
    }

    @Override
    public final void scheduleInvalidate() {
        scheduleUpdate();
    }

    /** Fills the texts with ClockUpdateTask2 kind 17, 350 ms later on the calling thread's looper. */
    public final void scheduleUpdate() {
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread. Each call posts its own task, so two calls within 350 ms
        // both run.
        new Handler().postDelayed(new ClockUpdateTask2(this, 17), 350L);
    }

    /** Morning from 5 to 11, afternoon from 12 to 17 and evening for every other hour. */
    public final String greeting() {
        // Example: hour 11 gives morning, 12 and 17 afternoon, 18 evening, and 4 evening.
        if (hour24 >= 5 && hour24 < 12) {
            return morningText;
        }
        return hour24 >= 12 && hour24 < 18 ? afternoonText : eveningText;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example at 600x200: unit 20, block from (20,20) to (280,180), day number 110 px high
        // centered at x 150 on baseline 140, greeting 40 px at (320,80), date line about 28.6 px
        // at (320,144).
        float half = viewWidth / 2f;
        textPaint.setTypeface(typeface);
        // Color.parseColor throws IllegalArgumentException for text that is not a valid color, so
        // a bad colorHex fails on every draw.
        textPaint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawRect(unit, unit, half - unit, viewHeight - unit, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(viewHeight * 55 / 100f);
        canvas.drawText(dayNumber, half / 2f, viewHeight * 70 / 100f, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(viewHeight / 5f);
        canvas.drawText(greeting(), half + unit, viewHeight * 40 / 100f, textPaint);
        textPaint.setTextSize(viewHeight / 7f);
        canvas.drawText(weekday + ", " + monthText + " " + year, half + unit, viewHeight * 72 / 100f, textPaint);
    }
}
