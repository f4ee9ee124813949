/*
 * Shows the time as one centred white line of the form hours, colon, minutes, space, am/pm.
 * updateTime reads the current time and the device's 12/24-hour setting into hourText, minuteText
 * and amPm, and refresh pairs it with invalidate, so onDraw only joins those strings. A preview
 * starts with fixed sample text. A live view posts a BatteryUpdateTask with action 27 after 350
 * ms, from both the constructor and scheduleRefresh, and gets a GestureRegionListener.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.battery.BatteryUpdateTask;
import app.battery.GestureRegionListener;

import java.util.Calendar;

public final class DigitalTimeView extends RelativeLayout implements Refreshable {
    public Context context;

    public Paint paint;
    public String timeFormat;

    public float touchDownY;
    public float touchDownX;
    public boolean enabled;
    public boolean visible;

    public int viewWidth;
    public int viewHeight;

    public Typeface typeface;
    public String hourText = "";
    public String minuteText = "";
    public String amPm = "";
    public final Calendar calendar = Calendar.getInstance();

    public DigitalTimeView(Context context, int viewWidth, int viewHeight,
                           Typeface typeface, boolean isPreview) {
        super(context);

        // When both sizes are zero, neither paint nor context is stored, because context is
        // assigned only in this branch; updateTime and onDraw rely on both.
        if (viewWidth == 0 && viewHeight == 0) {
        } else {
            this.context = context;

            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;

            this.typeface = typeface;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // The text size is a fifth of the width, so a view 500 px wide draws 100 px text.
            paint.setTextSize(viewWidth / 5f);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);

            if (isPreview) {
                hourText = "09";
                minuteText = "26";
                amPm = "am";
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new BatteryUpdateTask(this, 27), 350L);
            }
        }

        if (!isPreview) {
            setOnTouchListener(new GestureRegionListener(this, context, viewWidth, viewHeight, context, 24));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        updateTime();
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        Handler handler = new Handler();
        handler.postDelayed(new BatteryUpdateTask(this, 27), 350L);
    }

    public void updateTime() {
        long time = System.currentTimeMillis();
        calendar.setTimeInMillis(time);
        // In 24-hour mode amPm is cleared, and the drawn line then ends in a bare space. In
        // 12-hour mode the "aa" pattern gives the locale's AM/PM marker.
        if (DateFormat.is24HourFormat(context)) {
            timeFormat = "HH";
            amPm = "";
        } else {
            timeFormat = "hh";
            amPm = (String) DateFormat.format("aa", calendar);
        }
        // Both "HH" (00–23) and "hh" (01–12) are zero-padded; 14:05 gives "14" and "05" in 24-hour
        // mode, or "02", "05" and the pm marker otherwise.
        hourText = (String) DateFormat.format(timeFormat, calendar);
        minuteText = (String) DateFormat.format("mm", calendar);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        // The text is centred at half the width with its baseline at 70% of the height; 500×200
        // gives x 250 and y 140.
        canvas.drawText(hourText + ":" + minuteText + " " +amPm, viewWidth * 50 / 100f, viewHeight * 70 / 100f, paint);
    }
}
