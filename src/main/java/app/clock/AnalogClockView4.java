/*
 * Draws an analog clock: a filled dial, a stroked ring, numerals 1 to 12, triangular hour and
 * minute hands, a hub disc and a seconds line. The constructor derives the sizes from width and
 * height. Each onDraw reads the time through getSecondsInDegree, turns the three degree values
 * into points through LayoutHelpers, and reuses one Paint and one Path. TickerTask instances are
 * started from the constructor (mode 0, outside display mode) and from onAttachedToWindow (mode
 * 1).
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView4 extends RelativeLayout implements Refreshable {
    /**
     * Degrees for seconds, minutes and hours in slots 0, 1 and 2. getSecondsInDegree rewrites the
     * array in place and returns this same array.
     */
    public final float[] handAngles;
    public final int[] hourNumbers;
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
    /**
     * The angles are updated only when all three are non-null, and nothing in this class assigns
     * them.
     */
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;
    public int seconds;
    public int minutes;
    public int hours;
    public Date now;
    public Handler handler;
    public TickerTask tickTask;
    public float[] currentAngles;
    public Paint handPaint;
    public Path handPath;
    public TextPaint numberPaint;
    public double secondAngleRad;
    public double minuteAngleRad;
    public double hourAngleRad;
    public float pivotX;
    public float pivotY;
    public float secondTipX;
    public float secondTipY;
    public float minuteTailX;
    public float minuteTailY;
    public float hourTailX;
    public float hourTailY;
    public float bezelHeight;
    public float bezelWidth;
    public boolean animating;
    public boolean showSeconds;
    public final String hourHandColor = "000000";
    public final String minuteHandColor = "FFFFFF";
    public final String secondHandColor = "FF0000";

    public AnalogClockView4(Context context, int width, int height, Typeface typeface, boolean display) {
        super(context);
        this.handAngles = new float[3];
        this.hourNumbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        this.textBounds = new Rect();
        this.detached = false;
        this.typeface = typeface;
        // Sizes, paints and the path exist only if a dimension is non-zero, and onDraw uses them
        // without checks. For 600x600: strokeWidth 15, markerSize and hubSize 20, radius 300 - 10
        // = 290.
        if (width != 0 || height != 0) {
            strokeWidth = width / 40;
            this.width = width;
            this.height = height;
            markerSize = width / 30;
            hubSize = markerSize;
            int i = 0;
            radius = Math.min(width, height) / 2 - hubSize / 2;
            centerX = width / 2;
            centerY = height / 2;
            // Integer arithmetic: 290 * 3 / 4 = 217, plus 10, gives 227.
            numberRadius = radius * 3 / 4 + hubSize / 2;
            this.handPaint = new Paint(1);
            this.handPaint.setColor(Color.parseColor("#000000"));
            this.handPaint.setStyle(Paint.Style.FILL);
            this.numberPaint = new TextPaint(1);
            this.numberPaint.setTextSize(markerSize * 2);
            this.numberPaint.setStyle(Paint.Style.FILL);
            this.numberPaint.setColor(Color.parseColor("#FFFFFF"));
            // hours is still 0 here, so textBounds holds the box of "0", and onDraw centres every
            // numeral with that one box.
            String hourText = String.valueOf(hours);
            this.numberPaint.setTypeface(typeface);
            this.numberPaint.getTextBounds(hourText, 0, hourText.length(), textBounds);
            this.handPath = new Path();
            // Fixed display pose, kept until all three formatters are set. No delayed mode-0
            // TickerTask and no touch listener follow in this mode.
            if (display) {
                handAngles[0] = 120.0f;
                handAngles[1] = 60.0f;
                handAngles[2] = 305.0f;
            } else {
                // new Handler() binds to the constructing thread's Looper, and the mode-0
                // TickerTask runs there 500 ms later.
                new Handler().postDelayed(new TickerTask(this, i), 500L);
            }
        }
        if (!display) {
            setOnTouchListener(new CardTouchListener(this, context, width, height, context, 9));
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
     * Converts the time to degrees. Example 3:20:15 gives seconds 15 × 6 = 90, minutes 120 + 1.5 =
     * 121.5, hours 90 + 10 = 100.
     */
    public float[] getSecondsInDegree() {
        now = Calendar.getInstance().getTime();
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            seconds = Integer.parseInt(secondFormat.format(now));
            minutes = Integer.parseInt(minuteFormat.format(now));
            hours = Integer.parseInt(hourFormat.format(now));
            handAngles[0] = seconds * 6;
            handAngles[1] = (minutes * 6) + (seconds * 0.1f);
            handAngles[2] = (hours * 30) + (minutes * 0.5f);
        }
        return handAngles;
    }

    @Override
    public final void onAttachedToWindow() {
        // detached is cleared first. handler and tickTask are stored before the new mode-1 task
        // runs at once on this thread.
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        tickTask = new TickerTask(this, 1);
        tickTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        currentAngles = getSecondsInDegree();
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), hourHandColor, handPaint);
        handPaint.setStyle(Paint.Style.FILL);
        // Dial radius in the example is 290 - 20 - 10 = 260; the ring drawn next is 265.
        canvas.drawCircle(centerX, centerY, radius - markerSize - markerSize / 2.0f, handPaint);
        LayoutHelpers.setPrefixedColor("#4D", hourHandColor, handPaint);
        handPaint.setStyle(Paint.Style.STROKE);
        handPaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, radius - markerSize - markerSize / 4.0f, handPaint);
        numberPaint.setTypeface(typeface);
        int[] iArr = hourNumbers;
        for (int i : iArr) {
            // 0.5235987755982988 is π/6, 30° per numeral. Subtracting 3 puts 3 at the right and 12
            // at 270°, straight up, because canvas y grows downward.
            double angle = (i - 3) * 0.5235987755982988D;
            // Offsets by half the "0" box so each numeral sits roughly centred on its point; y is
            // the text baseline.
            int x = (int) (((width / 2) + (numberRadius * Math.cos(angle))) - (textBounds.width() / 2));
            int y = (int) (((height / 2) + (numberRadius * Math.sin(angle))) + (textBounds.height() / 2));
            canvas.drawText(String.valueOf(i), x, y, numberPaint);
        }
        // Hour triangle from slot 2: the tip is radius - 7 × markerSize out (150 in the example)
        // at 180° - hours, and the two base points are hubSize out at 90° either side. Its pivot
        // is reused by the seconds line.
        secondAngleRad = (180.0f - currentAngles[2]) * 3.141592653589793d / 180.0d;
        pivotX = centerX;
        pivotY = centerY;
        secondTipX = (float) LayoutHelpers.sinPoint(secondAngleRad, radius - (markerSize * 7), centerX);
        secondTipY = (float) LayoutHelpers.cosPoint(secondAngleRad, radius - (markerSize * 7), centerY);
        minuteAngleRad = (90.0f - currentAngles[2]) * 3.141592653589793d / 180.0d;
        minuteTailX = (float) LayoutHelpers.sinPoint(minuteAngleRad, hubSize, centerX);
        minuteTailY = (float) LayoutHelpers.cosPoint(minuteAngleRad, hubSize, centerY);
        hourAngleRad = (270.0f - currentAngles[2]) * 3.141592653589793d / 180.0d;
        hourTailX = (float) LayoutHelpers.sinPoint(hourAngleRad, hubSize, centerX);
        hourTailY = (float) LayoutHelpers.cosPoint(hourAngleRad, hubSize, centerY);
        // The path is open, and FILL closes it into a triangle painted in minuteHandColor, as is
        // the minute triangle.
        handPath.moveTo(minuteTailX, minuteTailY);
        handPath.lineTo(secondTipX, secondTipY);
        handPath.lineTo(hourTailX, hourTailY);
        handPaint.setStrokeWidth(6.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), minuteHandColor, handPaint);
        handPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(handPath, handPaint);
        // onDraw never resets the path on entry, so it must be emptied after each triangle.
        handPath.reset();
        // Minute triangle from slot 1, with its tip at radius - 5 × markerSize (190 in the
        // example).
        secondAngleRad = (180.0f - currentAngles[1]) * 3.141592653589793d / 180.0d;
        secondTipX = (float) LayoutHelpers.sinPoint(secondAngleRad, radius - (markerSize * 5), centerX);
        secondTipY = (float) LayoutHelpers.cosPoint(secondAngleRad, radius - (markerSize * 5), centerY);
        minuteAngleRad = (90.0f - currentAngles[1]) * 3.141592653589793d / 180.0d;
        minuteTailX = (float) LayoutHelpers.sinPoint(minuteAngleRad, hubSize, centerX);
        minuteTailY = (float) LayoutHelpers.cosPoint(minuteAngleRad, hubSize, centerY);
        hourAngleRad = (270.0f - currentAngles[1]) * 3.141592653589793d / 180.0d;
        hourTailX = (float) LayoutHelpers.sinPoint(hourAngleRad, hubSize, centerX);
        hourTailY = (float) LayoutHelpers.cosPoint(hourAngleRad, hubSize, centerY);
        handPath.moveTo(minuteTailX, minuteTailY);
        handPath.lineTo(secondTipX, secondTipY);
        handPath.lineTo(hourTailX, hourTailY);
        canvas.drawPath(handPath, handPaint);
        handPath.reset();
        handPaint.setStrokeWidth((strokeWidth * 2) + (strokeWidth / 2.0f));
        LayoutHelpers.setPrefixedColor("#", minuteHandColor, handPaint);
        handPaint.setStyle(Paint.Style.FILL);
        // Hub disc of radius hubSize + markerSize / 2, which is 30 in the example.
        canvas.drawCircle(centerX, centerY, hubSize + (markerSize / 2.0f), handPaint);
        // Seconds line from the pivot to radius - 4 × markerSize (210 in the example), stroked 5
        // wide by drawLine. The 15-radius dot drawn after it covers its start.
        secondAngleRad = (180.0f - currentAngles[0]) * 3.141592653589793d / 180.0d;
        secondTipX = (float) LayoutHelpers.sinPoint(secondAngleRad, radius - (markerSize * 4), centerX);
        secondTipY = (float) LayoutHelpers.cosPoint(secondAngleRad, radius - (markerSize * 4), centerY);
        handPaint.setStrokeWidth(5.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), secondHandColor, handPaint);
        handPaint.setStyle(Paint.Style.FILL);
        canvas.drawLine(pivotX, pivotY, secondTipX, secondTipY, handPaint);
        canvas.drawCircle(centerX, centerY, (markerSize * 3) / 4.0f, handPaint);
    }
}
