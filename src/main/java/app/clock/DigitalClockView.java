/*
 * Draws a time card: a clock icon on the left, a fixed label and a time-of-day greeting sharing
 * one horizontal path, and hour:minute with an AM/PM marker on the right. The constructor builds
 * the paint, path, icon and strings only when a nonzero size is given. In preview mode it shows a
 * fixed 09:26 am and attaches no touch listener; otherwise it posts a ClockUpdateTask2 after 350
 * ms. refresh reloads the strings, reads the clock into the text fields and hour24 that onDraw
 * uses, then invalidates.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import java.util.Calendar;

public final class DigitalClockView extends RelativeLayout implements Refreshable {
    public final Context context;
    public Calendar calendar;
    public Path linePath;
    public Drawable clockIcon;
    /**
     * Hour of day from 0 to 23, whatever the 12/24-hour display setting is; onDraw picks the
     * greeting from it.
     */
    public int hour24;
    public int padding;
    public int width;
    public int height;
    public Paint textPaint;
    public String hourText = "";
    public String minuteText = "";
    public String timeLabel = "";
    public float strokeScale;
    public float density;
    public boolean initialized;
    public boolean visible;
    public String greetingEvening;
    public String greetingMorning;
    public String greetingAfternoon;

    public DigitalClockView(Context context, int width, int height, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.typeface = typeface;

        if (calendar == null)
            calendar = Calendar.getInstance();
        // textPaint, linePath, the icon and the strings are created only when a size is given.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // Integer division runs first: width 300 gives 300 / 30 * 2 = 20, which onDraw uses as
            // the icon's half-size.
            padding = width / 30 * 2;
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(typeface);
            textPaint.setTextSize(height / 4f);
            textPaint.setColor(Color.WHITE);
            linePath = new Path();
            clockIcon = context.getResources().getDrawable(R.drawable.clock);
            timeLabel = context.getResources().getString(R.string.time);
            greetingMorning = context.getResources().getString(R.string.good_morning);
            greetingEvening = context.getResources().getString(R.string.good_evening);
            greetingAfternoon = context.getResources().getString(R.string.good_afternoon);

            // preview mode shows a fixed sample time
            if (preview) {
                hourText = "09";
                minuteText = "26";
                amPmText = "am";
            } else
                new Handler().postDelayed(new ClockUpdateTask2(this, 6), 350L);
        }
        // Touch handling is attached only outside preview mode.
        if (!preview)
            this.setOnTouchListener(new CardTouchListener(this, context, width, height, context, 3));
    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    public String hourPattern = "";
    /**
     * Field initializers run before the constructor body, wherever they appear in the class, so
     * the typeface set in the constructor is not reset to null.
     */
    public Typeface typeface = null;
    public String amPmText = "";

    @Override
    public final void refresh() {
        timeLabel = context.getResources().getString(R.string.time);
        greetingMorning = context.getResources().getString(R.string.good_morning);
        greetingEvening = context.getResources().getString(R.string.good_evening);
        greetingAfternoon = context.getResources().getString(R.string.good_afternoon);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Follows the system 12/24-hour setting. In 24-hour mode amPmText is emptied, so onDraw
        // draws an empty marker.
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            hourPattern = "HH";
            amPmText = "";
        } else {
            hourPattern = "hh";
            amPmText = (String) android.text.format.DateFormat.format("aa", calendar);
        }
        hourText = (String) android.text.format.DateFormat.format(hourPattern, calendar);
        minuteText = (String) android.text.format.DateFormat.format("mm", calendar);
        // Read from "HH" so that 3 PM gives 15 whatever hourPattern is.
        hour24 = Integer.parseInt((String) android.text.format.DateFormat.format("HH", calendar));
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        new Handler().postDelayed(new ClockUpdateTask2(this, 6), 350L);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clockIcon != null) {
            // Square icon centered at (width/10, height/2) with half-side padding; width 300 and
            // height 120 give bounds from 10 to 50 across and 40 to 80 down.
            clockIcon.setBounds(width / 10 - padding, (height / 2 - padding), width / 10 + padding, (height / 2 + padding));
            clockIcon.draw(canvas);
        }

        // Reset every frame because the end of the previous draw left the paint black, centered
        // and bold.
        textPaint.setTextSize(height / 4f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.LEFT);
        linePath.reset();
        linePath.moveTo(width / 5f, height * 47 / 100f);
        linePath.lineTo(width * 3 / 4f, height * 47 / 100f);
        textPaint.setFakeBoldText(false);
        // A vertical offset of height/3 places the label below the path line, and the greeting is
        // drawn on that line.
        canvas.drawTextOnPath(timeLabel, linePath, 0, height / 3f, textPaint);
        textPaint.setTextSize(height * 25 / 100f);
        textPaint.setFakeBoldText(true);
        // Hours 5 to 11 give morning, 12 to 17 afternoon, and 18 to 23 or 0 to 4 evening. For
        // example, hour24 3 fails the first test and then passes hour24 < 12.
        if (this.hour24 >= 5 && this.hour24 < 12) {
            canvas.drawTextOnPath(greetingMorning, linePath, 0, 0, textPaint);
        } else if (this.hour24 < 12 || this.hour24 >= 18) {
            canvas.drawTextOnPath(greetingEvening, linePath, 0, 0, textPaint);
        } else {
            canvas.drawTextOnPath(greetingAfternoon, linePath, 0, 0, textPaint);
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The time and the AM/PM text share the x at 88% of width and are centered there, at 50%
        // and 85% of height.
        canvas.drawText(hourText + ":" + minuteText, width * 88 / 100f, height * 50 / 100f, textPaint);
        canvas.drawText(amPmText, width * 88 / 100f, height * 85 / 100f, textPaint);
    }
}
