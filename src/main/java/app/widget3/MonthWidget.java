/*
 * Draws two text lines near the top and a disc with the weekday centred on it near the bottom. It
 * also offers static helpers that format today's month and weekday names in the default locale.
 * The paints, path, strings, sizes and gap are public fields the constructor leaves unset, so they
 * must be assigned before the first draw. The Refreshable methods queue a delayed ClockUpdateTask2
 * and redraw.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask2;
import app.gesture.LauncherState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class MonthWidget extends RelativeLayout implements Refreshable {

    public Paint paint;
    public TextPaint textPaint;
    public Path path;

    public String label;
    public String weekday;
    public String dayText;
    public String topLine;
    public String secondLine;

    public int width;
    public int height;

    public float downX;
    public float downY;
    public boolean singleTapped;
    public boolean longPressed;

    public Typeface typeface;
    public int gap;

    public MonthWidget(Context context) {
        super(context);
    } // End.

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    } // End.

    @Override
    public final void reloadDate() {
        postUpdate();
        invalidate();
    } // End.

    @Override
    public final void scheduleInvalidate() {
        postUpdate();
    } // End.

    /**
     * Each call creates a new Handler and task, which run after 350 ms on the calling thread's
     * Looper.
     */
    public final void postUpdate() {
        Handler handler = new Handler();
        Runnable runnable = new ClockUpdateTask2(this, 21);
        // The value is not used.
        HashMap map = LauncherState.stateMap;
        handler.postDelayed(runnable, 350L);
    } // End.

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(width / 12f);
        path.reset();
        // Both lines share one horizontal path at y = height/7 + 2·gap, and the second line is
        // offset down by height/4. For height 280 and gap 5, the lines sit at y 50 and 120.
        path.moveTo(0, height / 7f + 2 * gap);
        path.lineTo(width, height / 7f + 2 * gap);
        c.drawTextOnPath(topLine, path, 0, 0, textPaint);
        // End.

        c.drawTextOnPath(secondLine, path, 0, height >> 2, textPaint);
        // The disc uses paint, not textPaint. It is centred at four fifths of the height with
        // radius width/13.
        c.drawCircle(width / 2f, 4 * height / 5f, width / 13f, paint);

        textPaint.setTextSize(height / 10f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The color stays on textPaint, so from the second draw onward the top and second lines
        // are white too.
        textPaint.setColor(Color.WHITE);
        path.reset();
        // A path of width/6 centred on the disc, together with centre alignment, centres the
        // weekday on it. The height/20 offset puts the baseline below the centre, 14 px for height
        // 280.
        path.moveTo(width / 2f - width / 12f, 4 * height / 5f);
        path.lineTo(width / 12f + width / 2f, 4 * height / 5f);
        c.drawTextOnPath(weekday, path, 0, height / 20f, textPaint);
        // End.

    } // End.

    public static String getMonth() {
        Date date = Calendar.getInstance().getTime();
        // MMMM gives the full month name, and DateFormat.format accepts the long from getTime as
        // milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        return dateFormat.format(date.getTime());
    } // End.

    public static String getTodayDay() {
        Date date = Calendar.getInstance().getTime();
        // EEEE gives the full weekday name rather than a short form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        return dateFormat.format(date.getTime());
    } // End.

} // End.
