/*
 * Draws today's date as day.month.year with the full weekday name below it, both in white on a
 * horizontal path through the view's middle. loadDateTexts fills the two strings from the default
 * locale, and refresh requests post a ViewUpdater tagged 3 and invalidate. The constructor sets no
 * fields; onDraw reads width, height, textUnit, paint, path and typeface as public fields.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTextView extends RelativeLayout implements Refreshable {
    public float width, height, textUnit;
    public String dateText, weekdayText;
    public Paint paint;
    public Path path;
    public Typeface typeface;
    public float downX, downY;
    public boolean singleTapped, longPressed;

    private String getDate() {
        Date date = Calendar.getInstance().getTime();
        // Two-digit day and month and four-digit year, formatted in the device's default locale.
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        String today = dateFormat.format(date.getTime());
        return today;
    }

    @Override
    public final void setTypeface(Typeface typefaceValue) {
        this.typeface = typefaceValue;
        invalidate();
    }

    @Override
    public final void reloadDate() {
        scheduleRefresh();
        invalidate();
    }

    @Override
    public final void scheduleInvalidate() {
        scheduleRefresh();
    }

    /**
     * Fills both strings onDraw draws; the weekday uses the full-name pattern EEEE.
     */
    public final void loadDateTexts() {
        dateText = getDate();
        weekdayText = LauncherUtils.formatCurrentDate("EEEE");
    }

    public final void scheduleRefresh() {
        Handler handler = new Handler();
        ViewUpdater runnable = new ViewUpdater(this, 3);
        handler.postDelayed(runnable, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paintValue = paint;
        paintValue.setTypeface(typeface);
        float textSizeFactor = 4f;
        // The date text is four textUnits tall; the weekday below it is three.
        paintValue.setTextSize(textUnit * textSizeFactor);
        paintValue.setColor(Color.WHITE);

        Path pathValue = path;
        pathValue.reset();
        pathValue.moveTo(0.0F, height / 2.0F);
        pathValue.lineTo(width, height / 2.0F);

        paintValue.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(dateText, pathValue, 0.0F, 0.0F, paintValue);

        paintValue.setTextSize(textUnit * 3f);
        // The weekday baseline sits 40% of height below the midline, 80 px for height 200.
        canvas.drawTextOnPath(weekdayText, pathValue, 0.0F, 40 * height / 100, paintValue);

    }

    public DateTextView(Context context) {
        super(context);
    }
}
