/*
 * Draws the time as four square tiles holding one digit each: the two hour digits on the left half
 * and the two minute digits on the right. updateTime stores two-character hour and minute strings
 * that follow the device's 12/24-hour setting, and refresh follows it with invalidate. onDraw
 * splits those strings into the single-digit fields and hands each one to drawDigit. The
 * constructor sizes the tiles from width and height unless both are zero, then either shows sample
 * digits for a preview or posts a BatteryUpdateTask with action 29 after 350 ms and adds a
 * GestureRegionListener.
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
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.battery.BatteryUpdateTask;
import app.battery.GestureRegionListener;

import java.util.Calendar;

public final class FlipClockView extends RelativeLayout implements Refreshable {
    public final String label;
    public Path path;
    public Paint fillPaint;
    public Paint textPaint;
    public final Context context;
    public Typeface typeface;
    public final Calendar calendar;

    public String hourFormat;
    public String hours = "";
    public String minutes = "";

    public int size;
    public char[] digits;
    public int digitTop;
    public int digitSpacing;
    public String hourDigit1 = "";
    public String hourDigit2 = "";
    public String minuteDigit1 = "";
    public String minuteDigit2;

    public float touchDownY;
    public float touchDownX;
    public boolean enabled;
    public boolean visible;

    public FlipClockView(Context context, int width, int height, String label, Typeface typeface, boolean isPreview) {
        super(context);

        this.context = context;
        this.label = label;
        this.typeface = typeface;
        this.calendar = Calendar.getInstance();

        if (width == 0 && height == 0) {
        } else {
            // The layout unit is width/40 in integer division. Width 400 gives unit 10, which
            // means tiles with half-side 40, corners rounded by 10, text size 50 and tile centres
            // at height/2. Widths under 40 give unit 0.
            int unit = width / 40;
            size = width;
            digitTop = height / 2;
            digitSpacing = 4 * unit;
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setPathEffect(new CornerPathEffect(unit));
            path = new Path();

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStrokeWidth(unit / 2);
            textPaint.setTextSize(unit * 5);
            // label must be hex that Color.parseColor accepts after "#"; the colour and typeface
            // are applied again on every draw.
            textPaint.setColor(Color.parseColor("#" + label));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(this.typeface);

            if (isPreview)  {
                hours = "09";
                minutes = "26";
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new BatteryUpdateTask(this, 29), 350L);
            }
        }

        if (!isPreview) {
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 27));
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
        handler.postDelayed(new BatteryUpdateTask(this, 29), 350L);
    }

    public void updateTime() {
        long time = System.currentTimeMillis();
        calendar.setTimeInMillis(time);
        if (DateFormat.is24HourFormat(context)) {
            hourFormat = "HH";
        } else {
            hourFormat = "hh";
        }
        // "HH" and "hh" are zero-padded, so the strings set here always have two characters; 9:05
        // gives "09" and "05".
        hours = (String) DateFormat.format(hourFormat, calendar);
        minutes = (String) DateFormat.format("mm", calendar);
    }

    /**
     * Builds a closed square of half-side deltaY centred on x,y and fills it with fillPaint, whose
     * CornerPathEffect rounds the corners. The digit is centred on x, with its baseline 45% of
     * deltaY below the centre, so y 100 and deltaY 40 put it at 118.
     */
    public void drawDigit(int x, int y, int deltaY, Canvas canvas, String digit) {
        path.reset();
        path.moveTo(x - deltaY, y - deltaY);
        path.lineTo(x + deltaY, y - deltaY);
        path.lineTo(x + deltaY, y + deltaY);
        path.lineTo(x - deltaY, y + deltaY);
        path.close();

        canvas.drawPath(path, fillPaint);
        canvas.drawText(String.valueOf(digit), x, y + deltaY * 45 / 100f, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        digits = hours.toCharArray();
        // An empty string, as before the first update, leaves the digit fields holding their
        // earlier values.
        if (digits.length != 0) {
            hourDigit1 = String.valueOf(digits[0]);
            hourDigit2 = String.valueOf(digits[1]);
        }
        digits = minutes.toCharArray();
        if (digits.length != 0) {
            minuteDigit1 = String.valueOf(digits[0]);
            minuteDigit2 = String.valueOf(digits[1]);
        }
        fillPaint.setColor(Color.parseColor("#262411"));
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#" + label));
        textPaint.setTypeface(typeface);

        // The tile centres sit at 1/8, 3/8, 5/8 and 7/8 of the width, each computed in integer
        // steps; width 400 gives 50, 150, 250 and 350.
        drawDigit(size / 8, digitTop, digitSpacing, canvas, hourDigit1);
        drawDigit(size / 2 - size / 8, digitTop, digitSpacing, canvas, hourDigit2);
        drawDigit(size / 8 + size / 2, digitTop, digitSpacing, canvas, minuteDigit1);
        drawDigit(size - size / 8, digitTop, digitSpacing, canvas, minuteDigit2);
    }
}
