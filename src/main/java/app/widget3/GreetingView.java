/*
 * Draws a greeting chosen by hour of day, then a sentence spelling out the date, both left-aligned
 * near the top of the view. The greeting and connecting words come from string resources, and the
 * date parts from LauncherUtils patterns. reloadDate refreshes both sets and invalidates. When
 * both sizes are nonzero, the constructor also loads the words, so they exist before any reload.
 * It then either fills sample dates for a preview or posts a ViewUpdater tagged 5.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.TouchActionListener;
import app.future.LayoutHelpers;
import app.gesture.LauncherUtils;

import com.alvaria.infographic.launcher.R;

import java.util.Calendar;

public final class GreetingView extends RelativeLayout implements Refreshable {
    public boolean singleTapped;
    public boolean longPressed;
    public float downX;
    public float downY;
    public float width;
    /**
     * A sixtieth of width; it sizes text, stroke and margins.
     */
    public float unit;
    public float height;
    public Paint paint;
    public Path path;
    public String text;
    public String weekdayText = "";
    public String dayText = "";
    public String monthText = "";
    public String yearText = "";

    public String greetingMorning;
    public String greetingAfternoon;
    public String greetingEvening;
    public String dateWord;
    public String isWord;
    public String onWord;
    public Calendar calendar;
    public int hourOfDay;

    public final Context context;
    public Typeface typeface;

    @Override
    public final void setTypeface(Typeface typefaceValue) {
        this.typeface = typefaceValue;
        invalidate();
    }

    @Override
    public final void reloadDate() {
        // Patterns give a two-digit day, full weekday, short month and four-digit year.
        dayText = LauncherUtils.formatCurrentDate("dd");
        weekdayText = LauncherUtils.formatCurrentDate("EEEE");
        monthText = LauncherUtils.formatCurrentDate("MMM");
        yearText = LauncherUtils.formatCurrentDate("yyyy");

        Context app = context;
        greetingMorning = app.getResources().getString(R.string.good_morning);
        greetingAfternoon = app.getResources().getString(R.string.good_afternoon);
        greetingEvening = app.getResources().getString(R.string.good_evening);
        dateWord = app.getResources().getString(R.string.date);
        isWord = app.getResources().getString(R.string.is);
        onWord = app.getResources().getString(R.string.on);

        invalidate();
    }

    @Override
    public final void scheduleInvalidate() {
        Handler handler = new Handler();
        ViewUpdater runnable = new ViewUpdater(this, 5);
        handler.postDelayed(runnable, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();

        Path path2 = path;
        float unit2 = 2 * unit;
        // The text path runs from x = 2 units to width - 3 units, 20 to 570 for width 600; the
        // helpers take height, 12 and 100 for its y.
        LayoutHelpers.moveToFraction(height, 12f, 100f, path2, unit2);
        float unit3 = width - 3 * unit;
        LayoutHelpers.lineToFraction(height, 12f, 100f, path2, unit3);

        paint.setTextAlign(Paint.Align.LEFT);
        Paint localPaint1 = paint;
        localPaint1.setTypeface(typeface);
        localPaint1.setFakeBoldText(true);
        localPaint1.setTextSize(4 * unit);
        // The text string and a builder starting with '#' go to LayoutHelpers.setBuiltColor with
        // the paint used for the greeting.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), text, localPaint1);

        // Hours 5 to 11 give morning and 12 to 17 afternoon; every other hour, including 0 to 4,
        // gives evening, so hour 4 shows the evening greeting.
        if(hourOfDay >= 5 && hourOfDay < 12) {
            canvas.drawTextOnPath(greetingMorning,
                    path, 0.0F, 0.0F, localPaint1);
        } else if(hourOfDay >= 12 && hourOfDay < 18) {

            canvas.drawTextOnPath(greetingAfternoon,
                    path, 0.0F, 0.0F, localPaint1);
        } else {
            canvas.drawTextOnPath(greetingEvening,
                    path, 0.0F, 0.0F, localPaint1);
        }

        Paint localPaint2 = paint;
        // Bold is turned off again because this same paint just drew the bold greeting.
        localPaint2.setFakeBoldText(false);
        localPaint2.setTextSize(3 * unit);
        localPaint2.setColor(Color.BLACK);
        // Joins dateWord, isWord, day, month, year and onWord with spaces, then hands the builder,
        // weekdayText and "." to LayoutHelpers.appendTwo. The result is drawn at three units, 8%
        // of height below the greeting path: 24 px for height 300.
        canvas.drawTextOnPath(LayoutHelpers.appendTwo(new StringBuilder().append(dateWord).append(" ").append(isWord).append(" ").append(dayText).append(" ").append(monthText).append(" ").append(yearText).append(" ").append(onWord).append(" "), weekdayText, "."),
                path, 0.0F, 8f * height / 100.0F, localPaint2);
    }

    public GreetingView(Context context, int width, int height, String text, Activity activity, Typeface typeface, boolean fromPreview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // Unlike the other views here, setup needs both width and height nonzero.
        if(width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            this.text = text;
            this.unit = this.width / 60f;

            Context app = context;
            greetingMorning = app.getResources().getString(R.string.good_morning);
            greetingAfternoon = app.getResources().getString(R.string.good_afternoon);
            greetingEvening = app.getResources().getString(R.string.good_evening);
            dateWord = app.getResources().getString(R.string.date);
            isWord = app.getResources().getString(R.string.is);
            onWord = app.getResources().getString(R.string.on);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(unit);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(unit * 5f);
            path = new Path();
            // Previews get fixed samples and never schedule an update.
            if(fromPreview) {
                monthText = "June";
                weekdayText = "Thu";
                dayText = "27";
                yearText = "2020";
            } else {
                scheduleInvalidate();
            }
        }

        // Touch handling, tagged 22, is attached to non-preview views whatever their size.
        if(!fromPreview) {
            setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, 22));
        }
    }
}
