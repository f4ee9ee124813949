/*
 * Draws an analog clock face with tick marks, twelve hour labels and hour, minute and second
 * hands, repainting once per second while it is attached to a window. The constructor sizes
 * everything from the given width and height. Outside preview mode it posts a ClockTickTask in
 * mode 0 after 500 ms to create the "ss", "mm" and "hh" formatters. onAttachedToWindow starts a
 * mode 1 ClockTickTask that invalidates the view and re-posts itself on the shared handler until
 * onDetachedFromWindow sets detached. Each onDraw reads the time through getSecondsInDegree, which
 * fills handAngles only once all three formatters exist.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.GestureRegionListener;
import app.future.LayoutHelpers;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView extends RelativeLayout implements Refreshable {
    public int seconds;
    public int minutes;
    public int hours;
    public int clipRadius;
    public double angle;
    public float labelY;
    public float labelX;
    public final int[] hourNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    public Typeface typeface;
    public float padding;
    public float scale;
    /**
     * Hand angles in degrees clockwise from 12 o'clock: index 0 is the second hand, 1 the minute
     * hand, 2 the hour hand. getSecondsInDegree returns this same array, so currentAngles refers
     * to it.
     */
    public final float[] handAngles = new float[3];
    public Date currentTime;
    public DateFormat hourFormat;
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public final Rect textBounds = new Rect();
    public RectF faceRect;
    public int width;
    public int height;
    public float pivotY;
    public float pivotX;
    public float tipX;
    public Paint paint;
    public float[] currentAngles;
    public ClockTickTask tickTask;
    public Handler handler;
    public int centerX;
    public int centerY;
    public boolean showSecondHand;
    public boolean showDate;
    public TextPaint textPaint;
    public int radius;
    public int unit;
    public int numberRadius;
    public int tickWidth;
    /**
     * Set by onDetachedFromWindow and checked by ClockTickTask before it re-posts itself; cleared
     * again on each attach.
     */
    public boolean detached = false;
    public final String accentColorHexValue;
    public final String faceColorHexValue;

    public AnalogClockView(Context context,
                           int width,
                           int height,
                           Typeface labelTypeface,
                           boolean preview) {

        super(context);

        accentColorHexValue = "FF0000";
        faceColorHexValue = "FFFFFF";
        this.typeface = labelTypeface;

        // Geometry, paints and faceRect are set up only when a nonzero size is given; for a 0 x 0
        // size they keep their default values.
        if (width != 0 || height != 0) {

            tickWidth = width / 40;
            this.width = width;
            this.height = height;
            unit = width / 30;

            radius = 0;
            // The radius comes from the shorter side so the face fits the view; for 300 x 400,
            // unit is 10 and the radius is 300/2 - 5 = 145.
            if (height < width) {
                radius = height / 2 - (unit / 2);
            } else {
                radius = width / 2 - (unit / 2);
            }

            centerX = width / 2;
            centerY = height / 2;

            numberRadius = LayoutHelpers.scaleAndOffsetInt(radius, 3, 4, unit);
            // Radius of the tick ring, which sits inside the outer disc; with radius 145 and unit
            // 10 it is 145 - 20 - 3 = 122.
            clipRadius = (radius) - (unit * 2) - (unit / 3);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(unit * 2);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.parseColor("#FFFFFF"));

            // hours is still 0 at this point, so textBounds measures the one-character string "0",
            // and every label is centered using that same size.
            String hourstring = String.valueOf(hours);
            textPaint.getTextBounds(hourstring, 0, hourstring.length(), textBounds);

            faceRect = new RectF();

            // Preview mode uses fixed hand angles and never creates the formatters, so
            // getSecondsInDegree keeps returning these values.
            if (preview) {
                handAngles[0] = 120f;
                handAngles[1] = 60f;
                handAngles[2] = 305f;
            } else {
                new Handler().postDelayed(new ClockTickTask(this, 0), 500);
            }

        }

        if (!preview) {
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 23));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Does nothing; repainting comes from the ClockTickTask loop started in onAttachedToWindow.
     */
    @Override
    public final void refresh() {

    }

    @Override
    public final void scheduleRefresh() {

    }

    public float[] getSecondsInDegree() {
        currentTime = Calendar.getInstance().getTime();
        // The formatters are created by ClockTickTask mode 0 about 500 ms after construction;
        // until then the previous handAngles are returned unchanged.
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            seconds = Integer.parseInt(secondFormat.format(currentTime));
            minutes = Integer.parseInt(minuteFormat.format(currentTime));
            hours = Integer.parseInt(hourFormat.format(currentTime));

            // Each second and each minute is 6 degrees; the minute hand also moves 0.1 degree per
            // second, and the hour hand moves 30 per hour plus 0.5 per minute. At 03:30:00 the
            // hour hand is at 90 + 15 = 105; "hh" gives 12 at noon, so the angle is 360, the same
            // spot as 0.
            handAngles[0] = seconds * 6;
            handAngles[1] = (minutes * 6) + (seconds * 0.1f);
            handAngles[2] = (hours * 30) + (minutes * 0.5f);
        }
        return handAngles;
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        // Running the mode 1 task directly paints at once and schedules the next tick for the
        // following whole second.
        handler = new Handler();
        tickTask = new ClockTickTask(this, 1);
        tickTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tick already queued still runs once more, sees detached and does not re-post, which
        // ends the loop.
        detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        textPaint.setTypeface(typeface);

        currentAngles = getSecondsInDegree();

        // Layers are painted back to front: outer disc, smaller inner disc, tick ring, labels,
        // hour hand, minute hand, second hand, and finally the centre cap.
        LayoutHelpers.setBuiltColor(new StringBuilder("#CC"), accentColorHexValue, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius - unit - (unit / 2f), paint);

        //inner circle
        paint.setColor(Color.parseColor("#eda4a4"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius - (unit * 6), paint);

        faceRect.set(centerX - clipRadius,
                centerY - clipRadius,
                centerX + clipRadius,
                centerY + clipRadius);

        // Step size of 6 degrees for each increment
        for (int i = 0; i < 360; i += 6) {
            LayoutHelpers.setBuiltColor(new StringBuilder("#4D"), faceColorHexValue, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(tickWidth);
            // Each tick is a 1-degree arc on the faceRect circle, 60 in all; drawArc counts angles
            // clockwise from 3 o'clock.
            canvas.drawArc(faceRect, i, 1, false, paint);
            // If the angle is a multiple of 30, then draw head tick
            if (i % 30 == 0) {
                // Every 30 degrees the tick is painted a second time with the "#" prefix color, on
                // top of the dimmer one, to mark the hours.
                LayoutHelpers.setPrefixedColor("#", faceColorHexValue, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(tickWidth);
                canvas.drawArc(faceRect, i, 1, false, paint);
            }
        }

        for (int number : hourNumbers) {
            // Angles start at 3 o'clock and grow clockwise because canvas y points down: label 3
            // gets 0 rad (right), 6 gets π/2 (bottom), 12 gets 9π/6 (top).
            angle = (number - 3) * (Math.PI / 6);
            labelX = (int) ((width / 2) + numberRadius * Math.cos(angle) - textBounds.width() / 2);
            labelY = (int) ((height / 2) + numberRadius * Math.sin(angle) + textBounds.height() / 2);
            canvas.drawText(String.valueOf(number), labelX, labelY, textPaint);
        }

        paint.setStrokeWidth((unit * 4f / (float) 3));
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Using 180 minus the hand angle feeds LayoutHelpers.sinPoint and cosPoint. The hour
        // hand's tip is placed radius - 9 units from the centre.
        double radians = angle = (180 - currentAngles[2]) * Math.PI / 180f;
        pivotX = centerX;
        pivotY = centerY;
        tipX = (float) LayoutHelpers.sinPoint(radians, radius - (unit * 9), centerX);
        float tipY = (float) LayoutHelpers.cosPoint(radians, radius - (unit * 9), centerY);
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);
        // A short tail at the same angle: since sin(180 - a) = sin a and cos(180 - a) = -cos a,
        // this point lies radius/5 from the centre, opposite the dial direction of a.
        radians = angle = (180 - currentAngles[2]) * Math.PI / 180f;
        tipX = (float) (centerX - (Math.sin(radians) * (radius / 5)));
        tipY = (float) (centerY - (Math.cos(radians) * (radius / 5)));
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);


        // The minute hand uses the same black stroke with a longer reach, radius - 7 units, and a
        // radius/7 tail.
        radians = angle = (180 - currentAngles[1]) * Math.PI / 180f;
        tipX = (float) LayoutHelpers.sinPoint(radians, radius - (unit * 7), centerX);
        tipY = (float) LayoutHelpers.cosPoint(radians, radius - (unit * 7), centerY);
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);
        radians = angle = (180 - currentAngles[1]) * Math.PI / 180f;
        tipX = (float) (centerX - (Math.sin(radians) * (radius / 7)));
        tipY = (float) (centerY - (Math.cos(radians) * (radius / 7)));
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);

        // The second hand is a thin white 5 px line reaching radius - 4 units with a radius/6
        // tail; the centre cap after it reuses this white paint at 0.75 unit.
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        radians = angle = (180 - currentAngles[0]) * Math.PI / 180f;
        tipX = (float) LayoutHelpers.sinPoint(radians, radius - (unit * 4), centerX);
        tipY = (float) LayoutHelpers.cosPoint(radians, radius - (unit * 4), centerY);
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);
        radians = angle = (180 - currentAngles[0]) * Math.PI / 180f;
        tipX = (float) (centerX - (Math.sin(radians) * (radius / 6)));
        tipY = (float) (centerY - (Math.cos(radians) * (radius / 6)));
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);

        canvas.drawCircle(centerX, centerY, (unit * 3 / (float) 4), paint);


    }

}
