/*
 * Draws a date card: a rounded outline around the bounds, the day number ending at the left
 * quarter, weekday and month-year lines to its right, a vertical divider at three fifths of the
 * width, and bigText centered in the area beyond it. Strings, paints, paths, sizes and
 * cornerEffect are public fields that have to be set before drawing. Updates go through
 * WidgetTask: attaching runs one at once, while refresh and scheduleRefresh post one after 350 ms
 * on a new Handler; refresh also invalidates at once.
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
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PlainCalendarView extends RelativeLayout implements Refreshable {
    public Context context;
    public Calendar calendar;
    public String month;
    public String year;
    public String weekday;
    public String bigText;
    public String dayNumber;
    public float width;
    public float height;
    public float padding;
    public Typeface typeface = null;
    public Path path;
    public Paint paint;
    public float scale;
    public float textScale;
    public TextPaint textPaint;
    public boolean enabled;
    public boolean loaded;
    public CornerPathEffect cornerEffect;
    public String outlineText;

    public PlainCalendarView(Context context) {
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

    /**
     * Full weekday name in the device's default locale, unlike getMonth; adding 0 days leaves the
     * date at today.
     */
    private String getDay() {
        String day;
        Calendar CC = Calendar.getInstance();
        CC.add(Calendar.DATE, 0);
        Date date = CC.getTime();
        Locale locale = Locale.getDefault();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", locale);
        day = sdf.format(date);
        return day;
    }

    /**
     * Gives static callers access to the private getDay.
     */
    public static String dayOf(PlainCalendarView view) {
        return view.getDay();
    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void refresh() {
        scheduleUpdate();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleUpdate();
    }

    public final void scheduleUpdate() {
        Handler handler = new Handler();
        handler.postDelayed(new WidgetTask(this, 0), 350L);
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        updateTask = new WidgetTask(this, 1);
        updateTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    public boolean detached;
    public Handler handler;
    public WidgetTask updateTask;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(padding / 4);
        paint.setPathEffect(cornerEffect);
        // Switches the paint to STROKE and colors it from outlineText through LayoutHelpers before
        // the outline is drawn.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), outlineText, paint);
        path.reset();
        // The border is inset by padding/2 so that the stroke, padding/4 wide, stays inside the
        // view; padding 16 on a 200 by 100 view traces 8 to 192 across and 8 to 92 down.
        path.moveTo(padding / 2, padding / 2);
        path.lineTo(width - padding / 2, padding / 2);
        path.lineTo(width - padding / 2, height - padding / 2);
        path.lineTo(padding / 2, height - padding / 2);
        path.lineTo(padding / 2, padding / 2);
        canvas.drawPath(path, paint);

        // Box Text
        textPaint.setTypeface(typeface);
        // FILL style carries over to the divider line drawn later with this paint.
        paint.setStyle(Paint.Style.FILL);
        // The day number is 63% of height tall, so height 100 gives 63 px on a baseline at 76.
        textPaint.setTextSize(63 * height / 100);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        // Right alignment ends the number at the end of its path, which starts at the left edge.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        path.reset();
        path.moveTo(0, 76 * height / 100);
        LayoutHelpers.lineToFraction(height, 76, 100, path, width / 4);
        canvas.drawTextOnPath(dayNumber, path, 0, 0, textPaint);
        textPaint.setTextSize(16 * height / 100);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.LEFT);
        path.reset();
        // The weekday and month lines start padding past the quarter mark, at 45% and 70% of
        // height.
        path.moveTo(padding + width / 4, 45 * height / 100);
        path.lineTo(width, 45 * height / 100);
        canvas.drawTextOnPath(weekday.toUpperCase(), path, 0, 0, textPaint);
        path.reset();
        path.moveTo(padding + width / 4, 70 * height / 100);
        path.lineTo(width, 70 * height / 100);
        canvas.drawTextOnPath(month.toUpperCase() + "  " + year, path, 0, 0, textPaint);

        // Vertical Line
        canvas.drawLine((3 * width / 5), 2 * padding, 3 * width / 5, height - 2 * padding, paint);


        // Big Text
        textPaint.setTextSize(55 * height / 100);
        // Centered on a path from three fifths of the width to the right edge, so bigText sits
        // centered right of the divider.
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(3 * width / 5, 70 * height / 100);
        path.lineTo(width, 70 * height / 100);
        canvas.drawTextOnPath(bigText, path, 0, 0, textPaint);
    }
}
