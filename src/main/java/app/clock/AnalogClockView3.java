/*
 * Draws an analog clock face on a RelativeLayout: each onDraw reads the current time through
 * getSecondsInDegree, then paints rings, a date box with day and date text along paths, tick arcs,
 * hour numerals with accent dots, three hands and a center dot. Paints, paths, labels,
 * hourNumbers, textBounds and both RectFs are public fields that have to be filled in before the
 * first draw, because onDraw only reads them. Timed work goes to AnalogRefreshTask objects:
 * onAttachedToWindow runs one at once and scheduleRefresh posts one after 500 ms, while the
 * detached flag tracks attach state.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Analog clock face with hands, ticks and numerals. Paths, paints, hourNumbers, textBounds, dayLabel
 * and both ring RectFs must exist before the first draw, because onDraw only calls set on the
 * RectFs.
 */
public final class AnalogClockView3 extends RelativeLayout implements Refreshable {

    public Paint hourHandPaint;
   public Paint minuteHandPaint;
   public Paint secondHandPaint;
   /**
    * Radius base for the center dot, which is drawn at markUnit plus half a strokeUnit.
    */
   public int markUnit;
   public int centerX;
   public int centerY;
   public int radius;
   public Paint dotPaint;
   /**
    * Last time read and its second, minute and hour fields, written by getSecondsInDegree and
    * shared by every instance because they are static.
    */
   public static Date currentTime;
    /**
     * Static and returned by reference, so every caller and every instance sees it overwritten on
     * the next call; it stays all zeros until the three formats are set.
     */
    public static final float[] handAngles = new float[3];
    public static int seconds;
    public static int minutes;
    public static int hours;
    /** The numeral whose bounds size the numbers; 12 is the widest. */
    public static final int sampleDigit = 12;
    public Paint lightDigitPaint;
    public int innerRadius;
    public Paint borderPaint;
    public Paint accentTextPaint;
    public Paint outlinePaint;
    public Paint numberPaint;
    public Paint darkDigitPaint;
    public Paint shadowPaint;
    public Paint ringPaint;
    public int labelRadius;
    public int outerRadius;

   public float[] currentDegrees;
   public float density;
   public float strokeScale;
   public int margin;
   public Paint shadowOutlinePaint;
   public boolean initialized;
   public int viewHeight;
   public int viewWidth;
   /**
    * Numerals drawn around the face; a value i is placed at (i - 3) * 30 degrees from the positive
    * x axis, so 12 lands at the top and 3 at the right.
    */
   public int[] hourNumbers;
   public Rect textBounds;
   /**
    * Base length for ring insets, hand lengths and accent dot size in onDraw.
    */
   public int strokeUnit;
   public int smallUnit;
   public boolean visible;
   public String dayLabel;
   public String dateLabel;
   public Path datePath;
   public Path dayPath;
   public Path dayLinePath;
   public Path dateBoxPath;
   /**
    * Their output must be a plain integer, since getSecondsInDegree feeds it to Integer.parseInt.
    */
   public SimpleDateFormat secondFormat;
   public SimpleDateFormat minuteFormat;
   public SimpleDateFormat hourFormat;
    public boolean detached;
    public Handler handler;
    public AnalogRefreshTask updateTask;
    public RectF outerRect;
    public RectF innerRect;

    // Angles in degrees of the second, minute and hour hands, in that order
    public float[] getSecondsInDegree() {
        Calendar calendar = Calendar.getInstance();
        currentTime = calendar.getTime();
        // If any format is missing, the previous angles are returned unchanged, which are zeros
        // before the first full update.
        if (secondFormat == null || minuteFormat == null || hourFormat == null) {
            return handAngles;
        }
        seconds = Integer.parseInt(secondFormat.format(currentTime));
        minutes = Integer.parseInt(minuteFormat.format(currentTime));
        hours = Integer.parseInt(hourFormat.format(currentTime));
        int sec = seconds;
        int min = minutes;
        int hr = hours;
        // The second hand moves 6 degrees per second, the minute hand 6 per minute plus 0.1 per
        // second, and the hour hand 30 per hour plus 0.5 per minute. At 3:15:30 this gives 180, 93
        // and 97.5; an hour value of 15 gives 457.5, which points the same way.
        handAngles[0] = sec * 6;
        handAngles[1] = sec * 0.1f + min * 6;
        handAngles[2] = min * 0.5f + hr * 30;
        return handAngles;
    }

    public AnalogClockView3(Context context) {
        super(context);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void scheduleRefresh() {

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one.
        new Handler().postDelayed(new AnalogRefreshTask(this, 1), 500);
    }


    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        updateTask = new AnalogRefreshTask(this, 2);
        // The task is run directly instead of posted, so the first update happens during attach.
        updateTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        currentDegrees = getSecondsInDegree();

        // Circle
        canvas.drawCircle(centerX, centerY, radius - strokeUnit - strokeUnit / 2, shadowOutlinePaint);
        // Ring inset by strokeUnit plus strokeUnit/4, which sits just outside the shadow circle
        // inset by strokeUnit plus strokeUnit/2. With strokeUnit 8 the insets are 10 and 12.
        canvas.drawCircle(centerX, centerY, radius - strokeUnit - strokeUnit / 4, ringPaint);
        canvas.drawPath(datePath, accentTextPaint);
        canvas.drawPath(dateBoxPath, borderPaint);
        canvas.drawTextOnPath(dayLabel.toUpperCase(), dayPath, 0, 0, numberPaint);
        canvas.drawTextOnPath(dateLabel, dayLinePath, 0, 0, numberPaint);

        // Both boxes are rebuilt each frame from the center and radii; centerX 100 with
        // outerRadius 80 gives a box from 20 to 180 across.
        outerRect.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        innerRect.set(centerX - labelRadius, centerY - labelRadius, centerX + labelRadius, centerY + labelRadius);

        // Draws 60 ticks, one every 6 degrees, each as a 1-degree arc; drawArc measures angles
        // from 3 o'clock, running clockwise.
        for (int i = 0; i < 360; i += 6) {
            canvas.drawArc(outerRect, i, 1, false, outlinePaint);
            // Inner marks appear only at 30, 60, 120, 150, 210, 240, 300 and 330 degrees, which
            // are the hour positions off the quarters.
            if (i % 30 == 0 && (i % 90) != 0) {
                canvas.drawArc(innerRect, i, 1, false, shadowPaint);
            }
        }

        int adjust = 3;
        for (int i : hourNumbers) {
            // Subtracting 3 puts 12 at -90 degrees and 3 at 0. The offsets center textBounds on
            // the point, and y adds half the height because drawText places the baseline.
            double angleRadians = (i - adjust) * (Math.PI / 6);
            int xOffset = (int) (viewWidth / 2 + innerRadius * Math.cos(angleRadians) - textBounds.width() / 2);
            int yOffset = (int) (viewHeight / 2 + innerRadius * Math.sin(angleRadians) + textBounds.height() / 2);
            // Accent dots are drawn for 3, 6 and 9 only; 12 gets its own dot in the next block.
            if(i%3==0&&i%12!=0){
                float x = (float) LayoutHelpers.sinPoint((180 - 30 * i) * Math.PI / 180, innerRadius, viewWidth / 2);
                float y = (float) LayoutHelpers.cosPoint((180 - 30 * i) * Math.PI / 180, innerRadius, viewWidth / 2);
                canvas.drawCircle(x, y, 2*strokeUnit, accentTextPaint);
            }
            // the 12 o'clock marker is placed at a slightly shifted angle
            if(i==12) {
                float x = (float) LayoutHelpers.sinPoint((178 - 30 * i) * Math.PI / 180, innerRadius, viewWidth / 2);
                float y = (float) LayoutHelpers.cosPoint((178 - 30 * i) * Math.PI / 180, innerRadius, viewWidth / 2);
                canvas.drawCircle(x, y, 2*strokeUnit, accentTextPaint);
            }
            // Numerals at multiples of 3 use lightDigitPaint and all others use darkDigitPaint.
            if((i % 3)==0)
                canvas.drawText(String.valueOf(i), xOffset, yOffset, lightDigitPaint);
            else
            canvas.drawText(String.valueOf(i), xOffset, yOffset,darkDigitPaint);
        }

        // Hand lengths are radius minus 9, 7 and 4 strokeUnits for hour, minute and second. Each
        // angle from getSecondsInDegree enters the helpers as (180 - angle) converted to radians.
        float hourHandLength = radius - strokeUnit*9;
        canvas.drawLine(centerX, centerY, (float) LayoutHelpers.sinPoint((180 - currentDegrees[2]) * Math.PI / 180, hourHandLength, centerX), (float) LayoutHelpers.cosPoint((180 - currentDegrees[2]) * Math.PI / 180, hourHandLength, centerY), hourHandPaint);
        float minuteHandLength = radius - strokeUnit*7;
        canvas.drawLine(centerX, centerY, (float) LayoutHelpers.sinPoint((180 - currentDegrees[1]) * Math.PI / 180, minuteHandLength, centerX), (float) LayoutHelpers.cosPoint((180 - currentDegrees[1]) * Math.PI / 180, minuteHandLength, centerY), minuteHandPaint);
        float secondHandLength = radius - strokeUnit*4;
        canvas.drawLine(centerX, centerY, (float) LayoutHelpers.sinPoint((180 - currentDegrees[0]) * Math.PI / 180, secondHandLength, centerX), (float) LayoutHelpers.cosPoint((180 - currentDegrees[0]) * Math.PI / 180, secondHandLength, centerY), secondHandPaint);

        canvas.drawCircle(centerX, centerY, markUnit + strokeUnit/2, dotPaint);
        // Second draw of the ring from the start of onDraw, now painted over the hands and center
        // dot.
        canvas.drawCircle(centerX, centerY, radius - strokeUnit - strokeUnit / 4, ringPaint);
    }
}
