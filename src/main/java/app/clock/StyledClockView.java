/*
 * Draws a stylised clock: five black rounded bars forming a stepped, symmetric body, the numerals
 * 3, 6, 9 and 12, triangular hour and minute hands, a hub disc and a seconds line. The constructor
 * derives the sizes from width and height. onDraw asks getSecondsInDegree for the current angles
 * and turns them into points through LayoutHelpers, reusing one Paint and one Path. A mode-0
 * ClockTicker posted 500 ms after construction installs the formatters. The mode-1 ClockTicker
 * started in onAttachedToWindow invalidates the view every second through handler until
 * onDetachedFromWindow sets detached.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.battery.GestureRegionListener;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class StyledClockView extends RelativeLayout implements Refreshable {
    /**
     * Degrees for seconds, minutes and hours in slots 0, 1 and 2. getSecondsInDegree rewrites it
     * in place and returns this same array as currentAngles.
     */
    public final float[] handAngles;
    public final int[] quarterNumbers;
    public final Rect textBounds;
    public boolean detached;
    public int width;
    public int height;
    public Typeface typeface;
    public int strokeWidth;
    public int markerSize;
    public int hubSize;
    public int radius;
    public int centerX;
    public int centerY;
    public int numberRadius;
    public DateFormat secondsFormat;
    public DateFormat minutesFormat;
    public DateFormat hoursFormat;
    public int seconds;
    public int minutes;
    public int hours;
    public boolean running;
    public Date now;
    public Handler handler;
    /**
     * Must be assigned before it first runs, because ClockTicker reposts clock.tickTask through
     * clock.handler rather than itself.
     */
    public ClockTicker tickTask;
    public float[] currentAngles;
    public Paint handPaint;
    public Path handPath;
    public Paint numberPaint;
    public double secondAngleRad;
    public double minuteAngleRad;
    public double hourAngleRad;
    public float pivotX;
    public float pivotY;
    public float tipX;
    public float tipY;
    public float tailX;
    public float tailY;
    public float otherTailX;
    public float otherTailY;
    public float unusedOffsetB;
    public float unusedOffsetC;
    public boolean unusedFlagD;
    /**
     * Rounds path corners with a radius of 20. It is set on handPaint in onDraw and never cleared,
     * so the hand triangles are rounded as well.
     */
    public CornerPathEffect cornerEffect;
    public final String hourHandColor = "000000";
    public final String minuteHandColor = "FFFFFF";
    public final String secondHandColor = "FF0000";

    public StyledClockView(Context context, int width, int height, Typeface typeface, boolean display) {
        super(context);
        this.handAngles = new float[3];
        this.quarterNumbers = new int[]{3, 6, 9, 12};
        this.textBounds = new Rect();
        this.detached = false;
        this.typeface = typeface;
        // Everything onDraw needs is built only here, when a dimension is non-zero. For 600x600:
        // strokeWidth 15, markerSize and hubSize 20, radius 300 - 10 = 290, centre (300, 300).
        if (width != 0 || height != 0) {
            this.strokeWidth = width / 40;
            this.width = width;
            this.height = height;
            this.markerSize = width / 30;
            this.hubSize = this.markerSize;
            this.radius = Math.min(width, height) / 2 - this.hubSize / 2;
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.numberRadius = LayoutHelpers.scaleAndOffsetInt(this.radius, 3, 4, this.hubSize);
            this.seconds = 0;
            this.minutes = 0;
            this.secondAngleRad = 0.0d;
            this.minuteAngleRad = 0.0d;
            this.hourAngleRad = 0.0d;
            this.tipX = 0.0f;
            this.tipY = 0.0f;
            this.pivotX = 0.0f;
            this.pivotY = 0.0f;
            this.tailX = 0.0f;
            this.tailY = 0.0f;
            this.otherTailX = 0.0f;
            this.otherTailY = 0.0f;
            this.handPaint = new Paint(1);
            this.cornerEffect = new CornerPathEffect(20.0f);
            this.numberPaint = new Paint(1);
            this.numberPaint.setTextSize(this.markerSize * 2);
            this.numberPaint.setStyle(Paint.Style.FILL);
            this.numberPaint.setColor(Color.parseColor("#FFFFFF"));
            // hours is still 0, so textBounds is the box of "0", measured before setTypeface is
            // called on numberPaint. onDraw centres every numeral with this one box.
            String hourText = String.valueOf(this.hours);
            this.numberPaint.getTextBounds(hourText, 0, hourText.length(), this.textBounds);
            this.handPath = new Path();
            // Preview pose with no mode-0 ticker and no GestureRegionListener. These angles stay
            // unless something else assigns the public formatter fields.
            if (display) {
                this.handAngles[0] = 120.0f;
                this.handAngles[1] = 60.0f;
                this.handAngles[2] = 305.0f;
            } else {
                // new Handler() binds to the constructing thread's Looper. 500 ms later the mode-0
                // ClockTicker installs the formatters, and until then the angles stay 0.
                new Handler().postDelayed(new ClockTicker(this, 0), 500L);
            }
        }
        if (!display) {
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 29));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void scheduleRefresh() {
    }

    /**
     * Converts the time to degrees: 6° per second; 6° per minute plus 0.1° per second; 30° per
     * hour plus 0.5° per minute. Example 9:45:30 gives seconds 180, minutes 270 + 3 = 273, hours
     * 270 + 22.5 = 292.5.
     */
    public float[] getSecondsInDegree() {
        this.now = Calendar.getInstance().getTime();
        if (!(this.secondsFormat == null || this.minutesFormat == null || this.hoursFormat == null)) {
            this.seconds = Integer.parseInt(this.secondsFormat.format(this.now));
            this.minutes = Integer.parseInt(this.minutesFormat.format(this.now));
            this.hours = Integer.parseInt(this.hoursFormat.format(this.now));
            this.handAngles[0] = this.seconds * 6;
            this.handAngles[1] = (this.minutes * 6) + (this.seconds * 0.1f);
            this.handAngles[2] = (this.hours * 30) + (this.minutes * 0.5f);
        }
        return this.handAngles;
    }

    @Override
    public final void onAttachedToWindow() {
        // detached is cleared first, since the first run below checks it. handler and tickTask are
        // stored before run() because that run reposts them for the next whole second.
        this.detached = false;
        super.onAttachedToWindow();
        this.handler = new Handler();
        this.tickTask = new ClockTicker(this, 1);
        this.tickTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        // The next scheduled ClockTicker run sees the flag and stops reposting, which ends the
        // chain; a later attach starts a new one.
        super.onDetachedFromWindow();
        this.detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.currentAngles = getSecondsInDegree();
        // The '#4D' colour and STROKE style are overridden a few lines down by black and FILL, so
        // the bars are filled black. The round join, round cap and corner effect stay in force.
        LayoutHelpers.setBuiltColor(new StringBuilder("#4D"), this.hourHandColor, this.handPaint);
        this.handPaint.setStyle(Paint.Style.STROKE);
        this.handPaint.setStrokeWidth((float) this.strokeWidth);
        this.handPaint.setStrokeJoin(Paint.Join.ROUND);
        this.handPaint.setStrokeCap(Paint.Cap.ROUND);
        this.handPaint.setPathEffect(this.cornerEffect);
        this.handPaint.setColor(Color.parseColor("#000000"));
        this.handPaint.setStyle(Paint.Style.FILL);
        this.handPaint.setStrokeWidth((float) this.strokeWidth);
        this.handPath.reset();
        // Central bar: 40%–60% of width, from markerSize to height - markerSize. For 600x600 that
        // is x 240–360, y 20–580.
        this.handPath.moveTo((this.width * 40) / 100.0f, (float) this.markerSize);
        this.handPath.lineTo((this.width * 60) / 100.0f, (float) this.markerSize);
        this.handPath.lineTo((this.width * 60) / 100.0f, (float) (this.height - this.markerSize));
        this.handPath.lineTo((this.width * 40) / 100.0f, (float) (this.height - this.markerSize));
        this.handPath.close();
        canvas.drawPath(this.handPath, this.handPaint);
        this.handPath.reset();
        // Inner side bars at 20%–39% and 61%–80% of width and 20%–80% of height (x 120–234 and
        // 366–480 in the example), leaving a 1% gap to the centre bar.
        this.handPath.moveTo((this.width * 20) / 100.0f, (this.height * 20) / 100.0f);
        this.handPath.lineTo((this.width * 39) / 100.0f, (this.height * 20) / 100.0f);
        this.handPath.lineTo((this.width * 39) / 100.0f, (this.height * 80) / 100.0f);
        this.handPath.lineTo((this.width * 20) / 100.0f, (this.height * 80) / 100.0f);
        this.handPath.close();
        canvas.drawPath(this.handPath, this.handPaint);
        this.handPath.reset();
        this.handPath.moveTo((this.width * 80) / 100.0f, (this.height * 20) / 100.0f);
        this.handPath.lineTo((this.width * 61) / 100.0f, (this.height * 20) / 100.0f);
        this.handPath.lineTo((this.width * 61) / 100.0f, (this.height * 80) / 100.0f);
        this.handPath.lineTo((this.width * 80) / 100.0f, (this.height * 80) / 100.0f);
        this.handPath.close();
        canvas.drawPath(this.handPath, this.handPaint);
        this.handPath.reset();
        // Outer bars at 1%–19% and 81%–99% of width and 30%–70% of height, so the body steps down
        // in height outward from the centre.
        this.handPath.moveTo(this.width / 100.0f, (this.height * 30) / 100.0f);
        this.handPath.lineTo((this.width * 19) / 100.0f, (this.height * 30) / 100.0f);
        this.handPath.lineTo((this.width * 19) / 100.0f, (this.height * 70) / 100.0f);
        this.handPath.lineTo(this.width / 100.0f, (this.height * 70) / 100.0f);
        this.handPath.close();
        canvas.drawPath(this.handPath, this.handPaint);
        this.handPath.reset();
        this.handPath.moveTo((this.width * 99) / 100.0f, (this.height * 30) / 100.0f);
        this.handPath.lineTo((this.width * 81) / 100.0f, (this.height * 30) / 100.0f);
        this.handPath.lineTo((this.width * 81) / 100.0f, (this.height * 70) / 100.0f);
        this.handPath.lineTo((this.width * 99) / 100.0f, (this.height * 70) / 100.0f);
        this.handPath.close();
        canvas.drawPath(this.handPath, this.handPaint);
        for (int quarter : this.quarterNumbers) {
            // (quarter - 3) × π/6 puts 3 at 0 rad (right), 6 at π/2 (below, as canvas y grows
            // down), 9 at π (left) and 12 at 3π/2 (top). secondAngleRad serves as scratch here and
            // is recomputed before the hands.
            this.secondAngleRad = ((double) (quarter - 3)) * 0.5235987755982988d;
            double x = ((double) (this.width / 2)) + (((double) this.numberRadius) * Math.cos(this.secondAngleRad));
            // Shifted by half the "0" box so the numeral sits roughly centred on its point; y is
            // the text baseline.
            int x2 = (int) (x - (this.textBounds.width() / 2));
            double y = ((double) (this.height / 2)) + (((double) this.numberRadius) * Math.sin(this.secondAngleRad));
            int y2 = (int) (y + (this.textBounds.height() / 2));
            this.numberPaint.setTypeface(this.typeface);
            canvas.drawText(String.valueOf(quarter), (float) x2, (float) y2, this.numberPaint);
        }
        // Hour triangle from slot 2: the tip is radius - 7 × markerSize out (150 in the example)
        // at 180° - hours, and the tails are hubSize out at 90° - hours and 270° - hours. The
        // pivot set here later starts the seconds line.
        this.secondAngleRad = (((double) (180.0f - this.currentAngles[2])) * 3.141592653589793d) / 180.0d;
        this.pivotX = (float) this.centerX;
        this.pivotY = (float) this.centerY;
        this.tipX = (float) LayoutHelpers.sinPoint(this.secondAngleRad, this.radius - (this.markerSize * 7), this.centerX);
        this.tipY = (float) LayoutHelpers.cosPoint(this.secondAngleRad, this.radius - (this.markerSize * 7), this.centerY);
        this.minuteAngleRad = (((double) (90.0f - this.currentAngles[2])) * 3.141592653589793d) / 180.0d;
        this.tailX = (float) LayoutHelpers.sinPoint(this.minuteAngleRad, this.hubSize, this.centerX);
        this.tailY = (float) LayoutHelpers.cosPoint(this.minuteAngleRad, this.hubSize, this.centerY);
        this.hourAngleRad = (((double) (270.0f - this.currentAngles[2])) * 3.141592653589793d) / 180.0d;
        this.otherTailX = (float) LayoutHelpers.sinPoint(this.hourAngleRad, this.hubSize, this.centerX);
        this.otherTailY = (float) LayoutHelpers.cosPoint(this.hourAngleRad, this.hubSize, this.centerY);
        // The path still holds the last bar outline, so it is reset before building tail, tip and
        // other tail. FILL then closes this open path into a triangle.
        this.handPath.reset();
        this.handPath.moveTo(this.tailX, this.tailY);
        this.handPath.lineTo(this.tipX, this.tipY);
        this.handPath.lineTo(this.otherTailX, this.otherTailY);
        this.handPaint.setStrokeWidth(6.0f);
        // Both hand triangles use minuteHandColor, and the minute one keeps this colour and FILL.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.minuteHandColor, this.handPaint);
        this.handPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.handPath, this.handPaint);
        this.handPath.reset();
        // Minute triangle from slot 1, same construction, with the tip at radius - 5 × markerSize
        // (190 in the example).
        this.secondAngleRad = (((double) (180.0f - this.currentAngles[1])) * 3.141592653589793d) / 180.0d;
        this.tipX = (float) LayoutHelpers.sinPoint(this.secondAngleRad, this.radius - (this.markerSize * 5), this.centerX);
        this.tipY = (float) LayoutHelpers.cosPoint(this.secondAngleRad, this.radius - (this.markerSize * 5), this.centerY);
        this.minuteAngleRad = (((double) (90.0f - this.currentAngles[1])) * 3.141592653589793d) / 180.0d;
        this.tailX = (float) LayoutHelpers.sinPoint(this.minuteAngleRad, this.hubSize, this.centerX);
        this.tailY = (float) LayoutHelpers.cosPoint(this.minuteAngleRad, this.hubSize, this.centerY);
        this.hourAngleRad = (((double) (270.0f - this.currentAngles[1])) * 3.141592653589793d) / 180.0d;
        this.otherTailX = (float) LayoutHelpers.sinPoint(this.hourAngleRad, this.hubSize, this.centerX);
        this.otherTailY = (float) LayoutHelpers.cosPoint(this.hourAngleRad, this.hubSize, this.centerY);
        this.handPath.reset();
        this.handPath.moveTo(this.tailX, this.tailY);
        this.handPath.lineTo(this.tipX, this.tipY);
        this.handPath.lineTo(this.otherTailX, this.otherTailY);
        canvas.drawPath(this.handPath, this.handPaint);
        this.handPath.reset();
        this.handPaint.setStrokeWidth(((float) (this.strokeWidth * 2)) + (((float) this.strokeWidth) / 2.0f));
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.minuteHandColor, this.handPaint);
        this.handPaint.setStyle(Paint.Style.FILL);
        // Hub disc of radius hubSize + markerSize / 2, 30 in the example, covering the triangle
        // bases.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.hubSize) + (((float) this.markerSize) / 2.0f), this.handPaint);
        this.handPaint.setStrokeWidth(5.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.secondHandColor, this.handPaint);
        this.handPaint.setStyle(Paint.Style.FILL);
        // Seconds hand from slot 0: the tip is at radius - 4 × markerSize (210 in the example),
        // drawn by drawLine as a 5-wide stroke from the pivot.
        this.secondAngleRad = (((double) (180.0f - this.currentAngles[0])) * 3.141592653589793d) / 180.0d;
        this.tipX = (float) LayoutHelpers.sinPoint(this.secondAngleRad, this.radius - (this.markerSize * 4), this.centerX);
        this.tipY = (float) LayoutHelpers.cosPoint(this.secondAngleRad, this.radius - (this.markerSize * 4), this.centerY);
        canvas.drawLine(this.pivotX, this.pivotY, this.tipX, this.tipY, this.handPaint);
        // Centre dot of radius 3/4 × markerSize (15 in the example), drawn last over the start of
        // the seconds line.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (((float) this.markerSize) * 3.0f) / 4.0f, this.handPaint);
    }
}
