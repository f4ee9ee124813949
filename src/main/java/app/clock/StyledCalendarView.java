/*
 * Draws a calendar card with the weekday and a date line running vertically and bigText across the
 * top, with every text size a multiple of padding. Paints, paths, strings and sizes are public
 * fields that have to be set before drawing. DayTask carries the updates: attaching runs one at
 * once, while refresh and scheduleRefresh both post one after 350 ms without invalidating.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class StyledCalendarView extends RelativeLayout implements Refreshable {
    public Context context;
    public Calendar calendar;
    public String month;
    public String year;
    public String weekday;
    public String bigText;
    public String dayText;
    public float width;
    public float height;
    public float padding;
    public Typeface typeface = null;
    public Path path;
    public Paint paint;
    public float downX;
    public float downY;
    public Paint textPaint;
    public boolean singleTapped;
    public boolean longPressed;
    public CornerPathEffect cornerEffect;
    public String outlineText;

    public StyledCalendarView(Context context) {
        super(context);
    }

    /**
     * Full month name, always in English whatever the device locale is.
     */
    public static String getMonth() {
        String month;
        Calendar CC = Calendar.getInstance();
        SimpleDateFormat MCDF = new SimpleDateFormat("MMMM", Locale.ENGLISH);
        Date tdate = CC.getTime();
        month = MCDF.format(tdate);
        return month;
    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void refresh() {
        // Only posts a DayTask; unlike PlainCalendarView, this method does not invalidate the
        // view.
        scheduleUpdate();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleUpdate();
    }

    public final void scheduleUpdate() {
        Handler handler = new Handler();
        handler.postDelayed(new DayTask(this, 0), 350L);
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        updateTask = new DayTask(this, 1);
        updateTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    public boolean detached;
    public Handler handler;
    public DayTask updateTask;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The typeface is reapplied each frame, so a setTypeface call shows on the next draw.
        textPaint.setTypeface(typeface);
        paint.setStrokeWidth(padding / 4);
        paint.setPathEffect(cornerEffect);
        // Switches the paint to STROKE and colors it from outlineText through LayoutHelpers.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), outlineText, paint);

        //Day text
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(4 * padding);
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        path.reset();
        LayoutHelpers.moveToFraction(height, 75, 100, path, 0);
        path.lineTo(width / 4, 75 * height/100);
        textPaint.setTextSize(13 * padding);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        // The path runs up from the bottom at half width toward 20% of height, so the weekday
        // reads bottom to top; hOffset 7*padding shifts the centered text along it.
        path.moveTo(width / 2, height);
        LayoutHelpers.lineToFraction(height, 20, 100, path, width / 2);
        canvas.drawTextOnPath(weekday.toUpperCase(), path, 7 * padding, 0, textPaint);

        textPaint.setTextSize(5 * padding);
        path.reset();
        // Same upward layout at three quarters of the width, for dayText, month and year joined by
        // a comma and spaces.
        path.moveTo(3 * width / 4, height);
        path.lineTo(3 * width / 4, 20 * height / 100);
        canvas.drawTextOnPath(dayText + ", " + month + " " + year, path, 7 * padding, 0, textPaint);

        // Big Text
        textPaint.setTextSize(9 * padding);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(0, 12 * height / 100);
        path.lineTo(width, 12 * height / 100);
        canvas.drawTextOnPath(bigText, path, 0, 0, textPaint);
    }
}
