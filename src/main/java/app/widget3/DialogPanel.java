/*
 * Draws a rounded, filled panel and one of four date layouts on the canvas, with mode, fixed at
 * construction, choosing the layout, the delayed updater that fills the texts and the touch
 * listener. Modes 0 to 2 read the dayText group of fields and mode 3 reads the day group, since
 * each updater fills its own set. The constructor either seeds both groups with preview values or
 * posts the first update, and reloadDate and scheduleInvalidate post it again.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.AppEntry;
import app.clock.ClockUpdateTask2;
import app.clock.TouchActionListener;

/**
 * Date card on a rounded panel filled with colorHex, in one of four modes. Each mode has its own
 * updater and touch dispatcher, and a tap anywhere opens the calendar:
 * 0 the day over the month and year (ClockUpdateTask2 kind 16, TouchActionListener type 9);
 * 1 the day and month on one line (ClockUpdateTask2 kind 26, TouchActionListener type 18);
 * 2 the weekday, the day, then the month and year (ClockUpdateTask2 kind 28, AppEntry kind 10);
 * 3 the same with the short month (ViewUpdater kind 7, TouchActionListener type 24).
 */
public final class DialogPanel extends RelativeLayout implements Refreshable {
    public final Context context;
    public final Activity activity;
    public final int mode;
    public float width;
    public float height;
    public float unit;
    public String colorHex;
    public Typeface typeface;
    public Paint paint;
    public Path path;
    // Filled by ClockUpdateTask2 (modes 0 to 2).
    public String dayText = "";
    public String weekdayText = "";
    public String monthText = "";
    public String yearText = "";
    // Filled by ViewUpdater (mode 3).
    public String day = "";
    public String weekday = "";
    public String month = "";
    public String year = "";
    public float downX;
    public float downY;
    public boolean singleTapped;
    public boolean longPressed;
    public boolean moved;

    public DialogPanel(int width, int height, int mode, Activity activity, Context context, Typeface typeface, String colorHex, boolean preview) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.mode = mode;
        this.typeface = typeface;
        // Paint and path are made only for a non-zero size, so a 0x0 panel must not be drawn.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // colorHex holds hex digits without the '#'.
            this.colorHex = colorHex;
            // Float division: width 300 gives 10 and width 310 gives about 10.33.
            unit = width / 30f;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            path = new Path();
            if (preview) {
                // Mode 1 shows the day and month together in dayText, so its preview text differs
                // from the other modes.
                dayText = mode == 1 ? "27, March" : "27";
                weekdayText = "Thursday";
                monthText = "Mar";
                yearText = "2020";
                day = "27";
                weekday = "Thursday";
                month = "Mar";
                year = "2020";
            } else {
                scheduleUpdate();
            }
        }
        // Previews get no touch listener; other panels get one even at size 0x0.
        if (!preview) {
            if (mode == 2) {
                setOnTouchListener(new AppEntry(this, context, width, height, 10));
            } else {
                // Mode 0 gives 9, mode 1 gives 18, and mode 3 or any other value gives 24.
                int type = mode == 0 ? 9 : mode == 1 ? 18 : 24;
                setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, type));
            }
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void reloadDate() {
        scheduleUpdate();
    }

    @Override
    public final void scheduleInvalidate() {
        scheduleUpdate();
    }

    /** Posts this mode's updater 350 ms later on the calling thread's looper. */
    public final void scheduleUpdate() {
        Runnable updater;
        if (mode == 3) {
            updater = new ViewUpdater(this, 7);
        } else {
            // Kind 16 for mode 0, 26 for mode 1, and 28 for every other mode that is not 3.
            updater = new ClockUpdateTask2(this, mode == 0 ? 16 : mode == 1 ? 26 : 28);
        }
        // The Handler binds to the calling thread's Looper, so scheduleUpdate must be called on a
        // thread that has one.
        new Handler().postDelayed(updater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reset and rebuilt on each draw from the current width, height and unit.
        path.reset();
        path.moveTo(unit, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
        // The corner radius is three units, so width 300 rounds each corner with radius 30; the
        // effect is cleared again before the text is drawn.
        paint.setPathEffect(new CornerPathEffect(unit * 3));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        // Example for mode 0 at 300x150: the day text is 67.5 px high on baseline 82.5, then month
        // and year are 25 px high on baseline 120, both centered at x 150.
        float x = width / 2f;
        switch (mode) {
            case 0:
                paint.setTextSize(height * 45 / 100f);
                canvas.drawText(dayText, x, height * 55 / 100f, paint);
                paint.setTextSize(height / 6f);
                canvas.drawText(monthText + " " + yearText, x, height * 80 / 100f, paint);
                break;
            case 1:
                paint.setTextSize(height / 3f);
                canvas.drawText(dayText, x, height * 62 / 100f, paint);
                break;
            case 2:
                drawFullDate(canvas, weekdayText, dayText, monthText + " " + yearText);
                break;
            // Mode 3 and any unknown mode draw the fields that ViewUpdater fills.
            default:
                drawFullDate(canvas, weekday, day, month + " " + year);
                break;
        }
    }

    /**
     * Three centered lines: small top text at 27 percent of the height, the large middle text at
     * 62 percent and small bottom text at 84 percent.
     */
    private void drawFullDate(Canvas canvas, String top, String middle, String bottom) {
        float x = width / 2f;
        paint.setTextSize(height / 7f);
        canvas.drawText(top, x, height * 27 / 100f, paint);
        paint.setTextSize(height * 35 / 100f);
        canvas.drawText(middle, x, height * 62 / 100f, paint);
        paint.setTextSize(height / 7f);
        canvas.drawText(bottom, x, height * 84 / 100f, paint);
    }
}
