/*
 * Analog clock face drawn in onDraw: a black disc, a white dial with paired marks at the four
 * axes, three hands with short tails, and two rings coloured from the label string. Hand angles
 * come from getSecondsInDegree, which reads the time through formats that a delayed mode-0
 * ClockTickTask creates. Attaching starts a mode-1 task that invalidates every second, and
 * detaching sets the flag that ends it.
 */
package app.clock2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

import app.battery.AppEntry;

import app.font.FontLoadListener;


import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class ClockView extends RelativeLayout implements FontLoadListener {
    public Handler handler;
    public int radius;
    public Paint paint;
    public int thinWidth;
    public int unit;
    public int secondLength;
    public int minuteLength;
    public int hourLength;
    public int hourTail;
    public int secondTail;
    public int minuteTail;
    public int centerX;
    public int centerY;
    public boolean ready;
    public final Context context;
    public float downX;
    public float downY;
    public Date now;
    public int seconds;
    public int minutes;
    public float[] degrees;
    public final String label;
    public boolean running;
    public ClockTickTask tickTask;
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;

    @Override
    public final void onFontLoaded(Typeface typeface) {
    }

    @Override
    public final void onFontFailed() {
    }

    public ClockView(Context context, int width, int height, String label, boolean isThemeChanged) {
        super(context);
        this.label = label;
        this.context = context;
        // A zero width or height returns before any size, centre or paint is set, so those fields
        // keep their defaults.
        if (width == 0 || height == 0) {
            return;
        }
        // Sizes scale with width. At width 300, unit is 10 and thinWidth is 7, so the second,
        // minute and hour lengths are 40, 50 and 70, taken off the radius.
        this.thinWidth = width / 40;
        this.unit = width / 30;

        this.secondLength = unit * 4;
        this.minuteLength = unit * 5;
        this.hourLength = unit * 7;
        this.radius = 0;
        // The radius follows the smaller side less half a unit. Width 300 and height 400 give 150
        // - 5 = 145, with hour, second and minute tails of 29, 24 and 20.
        if (height < width) {
            this.radius = height / 2 - (unit / 2);
        } else {
            this.radius = width / 2 - (unit / 2);
        }
        hourTail = radius / 5;
        secondTail = radius / 6;
        minuteTail = radius / 7;
        centerX = width / 2;
        centerY = height / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeWidth(unit / 2.0f);
        paint.setStyle(Paint.Style.STROKE);
        // angles already exists here because field initialisers run before the constructor body.
        // Preview mode sets fixed second, minute and hour angles. No mode-0 task is posted in this
        // branch, so the formats stay null and getSecondsInDegree leaves these values unchanged.
        if (isThemeChanged) {
            angles[0] = 120.0f;
            angles[1] = 60.0f;
            angles[2] = 305.0f;
        } else {
            // The formats are created half a second later through a new Handler on the current
            // thread's looper. Until then the hands draw at the initial zero angles.
            new Handler().postDelayed(new ClockTickTask(this, 0), 500);

            setOnTouchListener(new AppEntry(this, context, width, height, 15));
        }

    }

    /**
     * Returns the shared angles array itself. Seconds count 6 degrees each, and minutes add a
     * tenth of a degree per second. Hours use the 01 to 12 "hh" value at 30 degrees each plus half
     * a degree per minute. For example, 03:30:15 gives 90, 181.5 and 105.
     */
    public float []getSecondsInDegree() {
        now = Calendar.getInstance().getTime();
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            seconds = Integer.parseInt(secondFormat.format(now));
            minutes = Integer.parseInt(minuteFormat.format(now));
            int hours = Integer.parseInt(hourFormat.format(now));

            angles[0] = seconds * 6;

            angles[1] = minutes * 6 + seconds * 0.1f;

            angles[2] = hours * 30 + minutes * 0.5f;

        }

        return angles;
    }

    public final float[] angles = new float[3];
    public boolean detached = false;

    @Override
    public final void onAttachedToWindow() {
        // The flag is cleared before the first run; otherwise, after a re-attach, the task would
        // still see detached and stop at once. Each attach creates a new handler and task.
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        tickTask = new ClockTickTask(this, 1);
        tickTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The chain ends at its next run, which returns without posting again.
        detached = true;
    }
    public float lastX;
    public double angleRad;
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, centerX - unit / 2, paint);

        degrees = getSecondsInDegree();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(thinWidth / 2f);
        canvas.drawCircle(centerX, centerY, radius - unit - unit / 2f, paint);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thinWidth / 2f);
        // Each mark is a pair of lines one unit either side of an axis, running 2 to 5 units in
        // from an edge. The bottom and right edges are taken as twice the centre.
        canvas.drawLine(centerX - unit, unit * 2, centerX - unit, unit * 5, paint);
        canvas.drawLine(centerX + unit, unit * 2, centerX + unit, unit * 5, paint);
        canvas.drawLine(centerX - unit, centerY * 2 - unit * 2, centerX - unit, centerY * 2 - unit * 5, paint);
        canvas.drawLine(centerX + unit, centerY * 2 - unit * 2, centerX + unit, centerY * 2 - unit * 5, paint);
        canvas.drawLine(unit * 2, centerY + unit, unit * 5, centerY + unit, paint);
        canvas.drawLine(unit * 2, centerY - unit, unit * 5, centerY - unit, paint);
        canvas.drawLine(centerX * 2 - unit * 2, centerY + unit, centerX * 2 - unit * 5, centerY + unit, paint);
        canvas.drawLine(centerX * 2 - unit * 2, centerY - unit, centerX * 2 - unit * 5, centerY - unit, paint);

        paint.setStrokeWidth(thinWidth * 2 + thinWidth / 2f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, unit, paint);

        paint.setStrokeWidth(6);
        paint.setColor(Color.BLACK);
        // Each hand uses 180 minus its degrees, in radians. The tail ends at the centre minus tail
        // times sine and cosine. At 0 degrees (angle pi), the tail ends tail pixels straight below
        // the centre; at 90 degrees, it ends that far to the left.
        angleRad = Math.PI * (180 - degrees[2]) / 180;
        lastX = (float) LayoutHelpers.sinPoint(angleRad, radius - hourLength, centerX);
        canvas.drawLine(centerX,
                centerY,
                (lastX), (float) LayoutHelpers.cosPoint(angleRad, radius - hourLength, centerY), paint);

        angleRad = Math.PI * (180 - degrees[2]) / 180;
        lastX = (float) (centerX - hourTail * Math.sin(angleRad));
        canvas.drawLine(centerX,
                centerY,
                (lastX), (float) (centerY - hourTail * Math.cos(angleRad)), paint);
        paint.setStrokeWidth(4);
        angleRad = Math.PI * (180 - degrees[1]) / 180;
        lastX = (float) LayoutHelpers.sinPoint(angleRad, radius - minuteLength, centerX);
        canvas.drawLine(centerX,
                centerY,
                (lastX), (float) LayoutHelpers.cosPoint(angleRad, radius - minuteLength, centerY), paint);
        angleRad = Math.PI * (180 - degrees[1]) / 180;
        lastX = (float) (centerX - minuteTail * Math.sin(angleRad));
        canvas.drawLine(centerX,
                centerY,
                lastX, (float) (centerY - minuteTail * Math.cos(angleRad)), paint);
        paint.setStrokeWidth(3);
        angleRad = Math.PI * (180 - degrees[0]) / 180;
        lastX = (float) LayoutHelpers.sinPoint(angleRad, radius - secondLength, centerX);
        canvas.drawLine(centerX,
                centerY,
                lastX, (float) LayoutHelpers.cosPoint(angleRad, radius - secondLength, centerY), paint);
        angleRad = Math.PI * (180 - degrees[0]) / 180;
        lastX = (float) (centerX - secondTail * Math.sin(angleRad));
        canvas.drawLine(centerX,
                centerY,
                (lastX), (float) (centerY - secondTail * Math.cos(angleRad)), paint);


        // The rings are drawn last, over the dial edge, with colours built from label by the
        // helpers. The first is 2 units wide with a "#BF" prefix; the second is 1 unit wide at the
        // background disc's radius.
        paint.setStrokeWidth(unit * 2);
        paint.setStyle(Paint.Style.STROKE);
        LayoutHelpers.setPrefixedColor("#BF", label, paint);
        canvas.drawCircle(centerX, centerY, LayoutHelpers.subtractScaled(unit, 3, 2, centerX), paint);

        paint.setStrokeWidth(unit);
        LayoutHelpers.setPrefixedColor("#", label, paint);
        canvas.drawCircle(centerX, centerY, centerX - unit / 2, paint);
    }

}
