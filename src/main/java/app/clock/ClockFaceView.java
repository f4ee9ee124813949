/*
 * Draws a clock widget: a dial in the upper-left quarter of its area, frame lines from the dial to
 * the right edge, the hour and minute as text, and a date line. Every size comes from unit = width
 * / 30. A live view fills the text fields and posts a ClockRunnable that creates the formats
 * getSecondsInDegree needs. onAttachedToWindow starts a second ClockRunnable that invalidates the
 * view each second until detached is set. The hands follow the time on every draw; after
 * construction, the text changes only through refresh, scheduleRefresh or updateTimeStrings.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.AppEntry;
import app.gesture.LauncherUtils;
import app.future.LayoutHelpers;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class ClockFaceView extends RelativeLayout implements Refreshable {

    /**
     * The once-a-second ClockRunnable checks this flag and stops reposting itself once it is true.
     */
    public boolean detached;

    public Handler handler;
    /**
     * The mode-0 runnable reposts whatever object this field holds, so replacing the field changes
     * what runs on the next second.
     */
    public ClockRunnable secondsTicker;


    public Paint paint;
    public int hours;
    public int height;
    public int centerX;
    public int faceRadius;
    public int numberRadius;
    public int size3;
    public int shortLength;
    public int size9;
    public int radius;
    public int size5;
    public int centerY;
    public int size2;
    public int unit;
    public int width;
    public int seconds;
    public int minutes;
    public float tickEndY;
    public double angle;
    public float handX2;
    public float tickStartX;
    public float handX1;
    public float handY2;
    public float padding;
    public float textX;
    public float textY;
    public float handY1;
    public double diagonalAngle;
    public float borderWidth;
    /**
     * Hand angles in degrees: index 0 seconds, 1 minutes, 2 hours, filled by getSecondsInDegree or
     * by the preview branch.
     */
    public float[] angles = new float[3];
    public String hourPattern;

    public final Activity activity;

    public TextPaint hourPaint;
    public String hourText;
    public String minuteText;
    public String weekdayText;
    public String dayText;
    public String monthText;
    public Typeface typeface;
    public Path textPath;
    public final String hourColor;
    public final String secondColor;
    public final String minuteColor;

    /**
     * Only these four numbers are drawn on the dial, each at (hour - 3) * 30 degrees from the 3
     * o'clock direction.
     */
    public final int[] hourMarks = {3, 6, 9, 12};
    public RectF faceBounds;
    public final Rect textBounds = new Rect();
    public Calendar calendar;
    public TextPaint numberPaint;
    public DateFormat hourFormat;
    public DateFormat minuteFormat;
    public Date now;
    public DateFormat secondFormat;
    public boolean isDark;
    public boolean tickScheduled;
    public final Context context;

   public ClockFaceView(Context context, int width, int height, Typeface typeface, Activity activity, boolean preview) {
      super(context);
      this.minuteColor = "ffffff";
      this.detached = false;
      this.hourText = "";
      this.minuteText = "";
      this.weekdayText = "";
      this.dayText = "";
      this.monthText = "";
      this.secondColor = "FF0505";
      this.activity = activity;
      this.context = context;
      this.typeface = typeface;
      this.hourColor = "ffffff";
      this.calendar = Calendar.getInstance();
      if (width != 0 && height != 0) {
         this.width = width;
         this.height = height;
         // Sizes use integer division, and size9 is 9/4 of unit. For 600 by 1200: unit 20, size2
         // 40, size3 60, size5 100, size9 45.
         this.unit = width / 30;
         this.size2 = this.unit * 2;
         this.size3 = this.unit * 3;
         this.size5 = this.unit * 5;
         this.size9 = this.unit * 9 / 4;
         int halfUnit = this.unit / 2;
         // radius is a quarter of the smaller side less half a unit, so the dial fits inside the
         // upper-left quarter. For 600 by 1200: radius 150 - 10 = 140, centre (150, 300),
         // faceRadius 150, shortLength 23.
         this.radius = 0;
         if (height < width) {
            this.radius = height / 4 - halfUnit;
         } else {
            this.radius = width / 4 - halfUnit;
         }
         this.centerX = width / 4;
         this.centerY = height / 4;
         this.faceRadius = this.centerX;
         int radius = this.radius;
         this.shortLength = radius / 6;
         this.numberRadius = LayoutHelpers.scaleAndOffsetInt(radius, 3, 4, halfUnit);
         this.paint = new Paint(1);
         this.hourPaint = new TextPaint(1);
         this.hourPaint.setColor(Color.parseColor("#ffffff"));
         Paint.Style style = Paint.Style.FILL;
         this.hourPaint.setStyle(style);
         this.hourPaint.setTextAlign(Paint.Align.CENTER);
         this.hourPaint.setTextSize(this.size3);
         this.numberPaint = new TextPaint(1);
         this.numberPaint.setTextSize(this.unit * 2);
         this.numberPaint.setStyle(style);
         this.numberPaint.setColor(-7829368);
         // Bounds of a single digit, used to center the dial numbers
         String sample = String.valueOf(this.hours);
         // hours is still 0 here, so the measured sample is "0". These bounds are taken once and
         // reused by every onDraw.
         this.numberPaint.getTextBounds(sample, 0, sample.length(), this.textBounds);
         this.faceBounds = new RectF();
         int centerX = this.centerX;
         int centerY = this.centerY;
         // A square of side 2 * radius around the dial centre; onDraw draws its four arcs in it.
         this.faceBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
         this.textPath = new Path();
         // The preview posts no runnable, so the formats stay null and getSecondsInDegree never
         // changes these fixed angles.
         if (preview) {
            float[] angles = this.angles;
            angles[0] = 120.0F;
            angles[1] = 60.0F;
            angles[2] = 305.0F;
            this.monthText = "3";
            this.dayText = "27";
            this.weekdayText = "Sun";
            this.hourText = "10";
            this.minuteText = "10";
         } else {
            // Mode 1 creates the three formats after 500 ms. Until then getSecondsInDegree leaves
            // every angle at 0.
            new Handler().postDelayed(new ClockRunnable(this, 1), 500L);
            this.updateTimeStrings();
            this.dayText = LauncherUtils.getCurrentDayNumber();
            this.weekdayText = LauncherUtils.getDayOfWeekName();
            this.monthText = LauncherUtils.getCurrentMonthAbbrev();
         }
      }
      if (!preview) {
         // Unlike the sizes, the touch listener is attached even when width or height is 0.
         setOnTouchListener(new AppEntry(this, context, width, height, 5));
      }
   }

   @Override
   public final void setTypeface(Typeface typeface) {
      this.typeface = typeface;
      this.invalidate();
   }


   /**
    * Loads the same strings as scheduleRefresh and also invalidates, so the new text shows at
    * once.
    */
   @Override
   public final void refresh() {
      this.updateTimeStrings();
      this.dayText = LauncherUtils.getCurrentDayNumber();
      this.weekdayText = LauncherUtils.getDayOfWeekName();
      this.monthText = LauncherUtils.getCurrentMonthAbbrev();
      this.invalidate();
   }

   @Override
   public final void scheduleRefresh() {
      this.updateTimeStrings();
      this.dayText = LauncherUtils.getCurrentDayNumber();
      this.weekdayText = LauncherUtils.getDayOfWeekName();
      this.monthText = LauncherUtils.getCurrentMonthAbbrev();
   }

   /**
    * The hour uses HH (00-23) when the system uses 24-hour time and hh (01-12) otherwise; the
    * hands use their own hourFormat.
    */
   public final void updateTimeStrings() {
      this.calendar.setTimeInMillis(System.currentTimeMillis());
      if(android.text.format.DateFormat.is24HourFormat(this.context)) {
         this.hourPattern = "HH";
      } else {
         this.hourPattern = "hh";
      }

      this.hourText = (String)android.text.format.DateFormat.format(this.hourPattern, this.calendar);
      String minuteFormat = "mm";
      this.minuteText = (String)android.text.format.DateFormat.format(minuteFormat, this.calendar);

   }

    /**
     * 6 degrees per second; 6 per minute plus 0.1 per second; 30 per hour plus 0.5 per minute. At
     * 10:10:30 this gives 180, 63 and 305. Because hourFormat is "hh", noon gives 12 * 30 = 360,
     * the same direction as 0.
     */
    public float[] getSecondsInDegree() {
        this.calendar = Calendar.getInstance();
        this.now = calendar.getTime();

        if (this.secondFormat != null && this.minuteFormat != null && this.hourFormat != null) {
            this.seconds = Integer.parseInt(this.secondFormat.format(this.now));
            this.minutes = Integer.parseInt(this.minuteFormat.format(this.now));
            this.hours = Integer.parseInt(this.hourFormat.format(this.now));
            this.angles[0] = this.seconds * 6;
            this.angles[1] = this.seconds * 0.1F + this.minutes * 6;
            this.angles[2] = this.minutes * 0.5F + this.hours * 30;
        }

        return this.angles;
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        // A new Handler and a new mode-0 runnable on every attach; the first run invalidates at
        // once and books the next run for the next whole second.
        handler = new Handler();
        secondsTicker = new ClockRunnable(this,  0);
        secondsTicker.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        this.hourPaint.setTypeface(typeface);
        this.numberPaint.setTypeface(typeface);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hourColor, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) this.unit / 2.0F);
        // 135 and 45 degrees in radians. The two dial points at these angles anchor the frame
        // lines drawn next.
        this.diagonalAngle = 2.356194490192345;
        this.tickStartX = (float) LayoutHelpers.sinPoint(2.356194490192345, radius, (double) centerX);
        this.tickEndY = (float) LayoutHelpers.cosPoint(diagonalAngle, (double) radius, (double) centerY);
        this.angle = 0.7853981633974483;
        handX1 = (float) LayoutHelpers.sinPoint(0.7853981633974483, radius, (double) centerX);
        handY1 = (float) LayoutHelpers.cosPoint(angle, (double) radius, (double) centerY);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.minuteColor, this.paint);
        canvas.drawLine(this.width - this.unit * 125 / 100.0F, handY1, this.width - this.unit * 125 / 100.0F, tickEndY, this.paint);
        LayoutHelpers.setPrefixedColor("#", this.minuteColor, this.paint);
        canvas.drawLine(tickStartX, this.tickEndY, (float) this.width - (float) this.unit, this.tickEndY, this.paint);
        canvas.drawLine(handX1, handY1, (float) this.width - (float) this.unit, handY1, this.paint);
        // Four 90-degree arcs starting at -45, 45, 135 and 225 degrees together cover the whole
        // circle.
        canvas.drawArc(faceBounds, -45.0F, 90.0F, false, this.paint);
        canvas.drawArc(faceBounds, 45.0F, 90.0F, false, this.paint);
        canvas.drawArc(faceBounds, 135.0F, 90.0F, false, this.paint);
        canvas.drawArc(faceBounds, 225.0F, 90.0F, false, this.paint);
        for (int hourNumber : this.hourMarks) {
            // y grows downward, so 3 sits to the right of the centre, 6 below it, 9 to the left
            // and 12 above.
            this.angle = (hourNumber - 3) * 0.5235987755982988;
            double offset = this.width / 4;
            // drawText places text by its left edge and baseline, so half the box width is
            // subtracted and half its height added; width / 4 equals centerX.
            textX = (int) (Math.cos(angle) * this.numberRadius + offset - this.textBounds.width() / 2);
            offset = this.centerY;
            textY = (int) (Math.sin(angle) * this.numberRadius + offset + this.textBounds.height() / 2);
            canvas.drawText(String.valueOf(hourNumber), textX, textY, this.numberPaint);
        }

        angles = this.getSecondsInDegree();
        angle = (180.0F - this.angles[2]) * 3.141592653589793 / 180.0;

        // Hour hand: a line from the centre to faceRadius - 9 units, then a segment from size3
        // back to the centre. Both are width 5 in FILL_AND_STROKE.
        handX1 = (float) LayoutHelpers.sinPoint(angle, 0.0, centerX);
        handY1 = (float) LayoutHelpers.cosPoint(angle, 0.0, centerY);
        handX2 = (float) LayoutHelpers.sinPoint(angle, faceRadius - this.unit * 9, centerX);
        handY2 = (float) LayoutHelpers.cosPoint(angle, faceRadius - this.unit * 9, centerY);
        this.paint.setStrokeWidth(5.0F);
        LayoutHelpers.setPrefixedColor("#", this.hourColor, this.paint);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawLine(handX1, handY1, handX2, handY2, this.paint);

        angle = (180.0F - this.angles[2]) * 3.141592653589793 / 180.0;

        handX1 = (float) LayoutHelpers.sinPoint(angle, this.size3, centerX);
        handY1 = (float) LayoutHelpers.cosPoint(angle, this.size3, centerY);
        handX2 = (float) ((double) centerX - Math.sin(angle) * 0.0);
        handY2 = (float) ((double) centerY - Math.cos(angle) * 0.0);
        canvas.drawLine(handX1, handY1, handX2, handY2, this.paint);
        // The minute hand repeats the two-segment pattern, with size5 for the inner segment.
        angle = (180.0F - this.angles[1]) * 3.141592653589793 / 180.0;

        handX1 = (float) LayoutHelpers.sinPoint(angle, 0.0, centerX);
        handY1 = (float) LayoutHelpers.cosPoint(angle, 0.0, centerY);
        handX2 = (float) LayoutHelpers.sinPoint(angle, faceRadius - this.unit * 9, centerX);
        handY2 = (float) LayoutHelpers.cosPoint(angle, faceRadius - this.unit * 9, centerY);
        canvas.drawLine(handX1, handY1, handX2, handY2, this.paint);
        angle = (180.0F - this.angles[1]) * 3.141592653589793 / 180.0;

        handX1 = (float) LayoutHelpers.sinPoint(angle, this.size5, centerX);
        handY1 = (float) LayoutHelpers.cosPoint(angle, this.size5, centerY);
        handX2 = (float) ((double) centerX - Math.sin(angle) * 0.0);
        handY2 = (float) ((double) centerY - Math.cos(angle) * 0.0);
        canvas.drawLine(handX1, handY1, handX2, handY2, this.paint);
        this.paint.setStrokeWidth(4.0F);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.secondColor, this.paint);
        this.paint.setStyle(Paint.Style.FILL);

        // The second hand is drawn last, at width 4 in secondColor. One segment runs from size9 to
        // width / 4 - size2 (45 to 110 for width 600); another runs from size9 to a point
        // shortLength from the centre, found as the centre minus sin and cos.
        angle = (180.0F - this.angles[0]) * 3.141592653589793 / 180.0;
        handX1 = (float) LayoutHelpers.sinPoint(angle, this.size9, centerX);
        handY1 = (float) LayoutHelpers.cosPoint(angle, this.size9, centerY);
        handX2 = (float) LayoutHelpers.sinPoint(angle, this.width / 4 - this.size2, centerX);
        handY2 = (float) LayoutHelpers.cosPoint(angle, this.width / 4 - this.size2, centerY);
        canvas.drawLine(handX1, handY1, handX2, handY2, this.paint);
        angle = (180.0F - this.angles[0]) * 3.141592653589793 / 180.0;

        handX1 = (float) LayoutHelpers.sinPoint(angle, this.size9, centerX);
        handY1 = (float) LayoutHelpers.cosPoint(angle, this.size9, centerY);
        handX2 = (float) ((double) centerX - (double) this.shortLength * Math.sin(angle));
        handY2 = (float) ((double) centerY - (double) this.shortLength * Math.cos(angle));
        canvas.drawLine(handX1, handY1, handX2, handY2, this.paint);

        // The time text is width / 8 in size and runs on a horizontal path at height / 4, the dial
        // centre's height. For width 600 that is 75 px text from x 300 to about 573.
        this.hourPaint.setTextSize((float) this.width / 8.0F);
        // Resetting the path clears the previous segment, so each text follows only its own line.
        this.textPath.reset();
        this.textPath.moveTo((float) this.width / 2.0F, (float) this.height / 4.0F);
        this.textPath.lineTo((float) this.width - (float) this.unit * 4.0F / 3.0F, (float) this.height / 4.0F);
        canvas.drawTextOnPath(this.hourText + ":" + this.minuteText, this.textPath, 0.0F, 0.0F, this.hourPaint);
        // The date line uses text 1.5 units high, placed one third of the way down, for example
        // "27 3, Sun" in the preview.
        this.hourPaint.setTextSize((float) this.unit * 3.0F / 2.0F);
        this.textPath.reset();
        this.textPath.moveTo((float) this.width / 2.0F, (float) this.height / 3.0F);
        this.textPath.lineTo((float) this.width - (float) this.unit * 4.0F / 3.0F, (float) this.height / 3.0F);
        canvas.drawTextOnPath(this.dayText + " " + this.monthText + ", " + this.weekdayText, this.textPath, 0.0F, 0.0F, this.hourPaint);
    }

}
