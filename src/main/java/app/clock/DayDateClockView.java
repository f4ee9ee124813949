/*
 * Shows the hour and the minute on separate lines in two colors, with the weekday and the date
 * below them. refresh builds all four strings from the current time, using the device's 12/24-hour
 * setting for the hour, then invalidates. onDraw only paints the stored strings on horizontal
 * paths of length pathLength, so paint, path, size, pathLength and both typefaces must be assigned
 * before the first draw. scheduleRefresh posts a BatteryUpdateTask after 350 ms.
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

import app.battery.BatteryUpdateTask;
import app.gesture.LauncherState;
import app.future.LayoutHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class DayDateClockView extends RelativeLayout implements Refreshable {

    public boolean visible;

    public String dayText;

    public String dateText;
    public Calendar calendar;
    public boolean showSeconds;
    public String hourText;
    public String minuteText;

    public float size;
    public float margin;

    public float lineWidth;
    public float spacing;
    public float pathLength;

    public Typeface labelTypeface;
    public Typeface digitTypeface;

    public Path path;
    public Paint paint;

    public Context context;

    /**
     * Static accessors let other classes read the private day and date formatting.
     */
    public static String currentDay(DayDateClockView view) {
        return view.getDay();
    }

    public static String currentDate(DayDateClockView view) {
        return view.getDate();
    }

    @Override
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        BatteryUpdateTask updateTask = new BatteryUpdateTask(this, 26);
        // the value is not used
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updateTask, 350);
    }

    private String getDate() {
        Calendar date = Calendar.getInstance();
        Date currentLocalTime = date.getTime();
        // Two-digit day and month and a four-digit year, separated by dots, in the default locale.
        SimpleDateFormat date1 = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        return date1.format(currentLocalTime.getTime());
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.labelTypeface = typeface;
        invalidate();
    }

    private String getDay() {
        Calendar date = Calendar.getInstance();
        Date currentLocalTime = date.getTime();
        // "EEEE" gives the full weekday name in the default locale.
        SimpleDateFormat date1 = new SimpleDateFormat("EEEE", Locale.getDefault());
        return date1.format(currentLocalTime.getTime());
    }

    @Override
    public final void refresh() {

        dayText = getDay();
        dateText = getDate();

        // The calendar is created once and reused; its time is set again on every refresh.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        calendar.setTimeInMillis(System.currentTimeMillis());

        // Follows the device's 12/24-hour setting: at 14:05, "HH" gives "14" and "hh" gives "02";
        // the minutes are "05" in both cases.
        if (DateFormat.is24HourFormat(context)) {

            hourText = (String) DateFormat.format("HH", calendar);

        } else {
            hourText = (String) DateFormat.format("hh", calendar);

        }

        minuteText = (String) DateFormat.format("mm", calendar);

        invalidate();
    }

    public DayDateClockView(Context context) {
        super(context);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Hour and minute use labelTypeface at a third of size; the day uses digitTypeface, and
        // the date uses labelTypeface again.
        paint.setTypeface(labelTypeface);

        paint.setStrokeWidth(4);
        paint.setTextSize(size / 3);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(Color.parseColor("#36B5E4"));

        path.reset();
        path.moveTo(0, size / 4);
        path.lineTo(pathLength, size / 4);
        // With center alignment the text is centered along the path, and a vOffset of size/6 moves
        // the baseline below the path line.
        canvas.drawTextOnPath(hourText, path, 0, size / 6, paint);

        //min
        paint.setColor(Color.parseColor("#8ACEC4"));

        path.reset();
        LayoutHelpers.moveToFraction(size, 2, 4, path, 0);
        LayoutHelpers.lineToFraction(size, 2, 4, path, pathLength);
        canvas.drawTextOnPath(minuteText, path, 0, size / 6, paint);

        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 8);
        paint.setTypeface(digitTypeface);
        paint.setStrokeWidth(1);

        path.reset();
        LayoutHelpers.moveToFraction(size, 4, 5, path, 0);
        LayoutHelpers.lineToFraction(size, 4, 5, path, pathLength);
        // The day sits on this path; the date then reuses the same path, smaller and shifted down
        // by size/7.
        canvas.drawTextOnPath(dayText, path, 0, 0, paint);


        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 12);
        paint.setTypeface(labelTypeface);
        paint.setStrokeWidth(1);
        canvas.drawTextOnPath(dateText, path, 0, size / 7, paint);

    }

}
