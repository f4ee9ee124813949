/*
 * Draws an analog clock: a centre disk, then hour, minute and second hands, each a long line plus
 * a short tail from the centre, with the angles taken again from the current time on every onDraw.
 * The constructor sizes the face from the given width and height. getSecondsInDegree turns the
 * time into three angles, and onDraw reads them through the shared degrees array. A preview
 * instance keeps fixed angles and gets no touch listener. A live one posts a ClockUpdateTask and
 * gets an AppEntry listener, and onAttachedToWindow starts another ClockUpdateTask at once.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.AppEntry;
import app.future.LayoutHelpers;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView2 extends RelativeLayout implements Refreshable {
   /**
    * Hand angles in degrees: index 0 is the second, 1 the minute and 2 the hour.
    * getSecondsInDegree returns this same array, so after it runs, angles and degrees are one
    * object.
    */
   public final float[] degrees = new float[3];
   public boolean detached = false;
   public final Context context;

   public Date now;
   public int second;
   public int minute;
   public Paint paint;
   public int tickWidth;
   public int faceRadius;
   public int centerX;
   public int centerY;
   public float[] angles;
   public float startY;
   public float startX;
   public float endX;
   public double lastAngle;
   public ClockUpdateTask ticker;
   public Handler handler;
   public final boolean preview;
   public boolean isInteractive;
   public boolean isDragging;
   public float touchDownY;
   public float touchDownX;
   /**
    * None of these three is set in this class; while any of them is null, getSecondsInDegree
    * leaves degrees unchanged, so the hands keep the preview angles or 0.
    */
   public DateFormat secondFormat;
   public DateFormat minuteFormat;
   public DateFormat hourFormat;

   /**
    * Does nothing; this view draws no text, so a typeface has no effect on it.
    */
   @Override
   public final void setTypeface(Typeface typeface) {
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final void scheduleRefresh() {
   }

   public AnalogClockView2(Context context, int width, int height, boolean preview) {
      super(context);
      this.context = context;
      this.preview = preview;
      // With a zero width or height, no paint or ticker is created and tickWidth, faceRadius,
      // centerX and centerY all stay 0.
      if (width != 0 && height != 0) {
         // The face radius is half the smaller side less half a tick width. For 300 by 600:
         // tickWidth 10, radiusOffset 5, faceRadius 150 - 5 = 145, centre (150, 300).
         this.tickWidth = width / 30;
         int radiusOffset = this.tickWidth / 2;
         if (height < width) {
            this.faceRadius = height / 2 - radiusOffset;
         } else {
            this.faceRadius = width / 2 - radiusOffset;
         }

         this.centerX = width / 2;
         this.centerY = height / 2;
         this.paint = new Paint(1);
         this.angles = this.getSecondsInDegree();
         if (preview) {
            this.degrees[0] = 120.0F;
            this.degrees[1] = 60.0F;
            this.degrees[2] = 305.0F;
         } else {
            Handler startHandler = new Handler();
            ClockUpdateTask startTicker = new ClockUpdateTask(this, 0);
            startHandler.postDelayed(startTicker, 500L);
         }
      }

      if (!preview) {
         OnTouchListener listener = new AppEntry(this, context, width, height, 4);
         super.setOnTouchListener(listener);
      }

   }


   /**
    * Parses second, minute and hour only when all three formats are set. A second is worth 6
    * degrees; a minute 6 plus 0.1 per second; an hour 30 plus 0.5 per minute. At 3:15:30 this
    * gives second 180, minute 90 + 3 = 93 and hour 90 + 7.5 = 97.5. Integer.parseInt needs each
    * format to yield plain digits.
    */
   public float[] getSecondsInDegree() {
      Calendar calendar = Calendar.getInstance();
      this.now = calendar.getTime();
      if (this.secondFormat != null && this.minuteFormat != null && this.hourFormat != null) {
         this.second = Integer.parseInt(this.secondFormat.format(this.now));
         this.minute = Integer.parseInt(this.minuteFormat.format(this.now));
         int hour = Integer.parseInt(this.hourFormat.format(this.now));
         // Values can exceed 360. For example, hour 12 and minute 30 give 360 + 15 = 375. The
         // sin/cos use in onDraw wraps them.
         this.degrees[0] = this.second * 6;
         this.degrees[1] = this.minute * 6 + this.second * 0.1F;
         this.degrees[2] = hour * 30 + this.minute * 0.5F;
      }

      return this.degrees;
   }

   @Override
   public final void onAttachedToWindow() {
      this.detached = false;
      super.onAttachedToWindow();
      // A new Handler and ticker are made on every attach, and the first run happens at once
      // rather than after a delay.
      this.handler = new Handler();
      this.ticker = new ClockUpdateTask(this, 1);
      this.ticker.run();
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.detached = true;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.angles = this.getSecondsInDegree();
      this.paint.setStrokeWidth(3.0F);
      String color = "#FFFFFF";
      this.paint.setColor(Color.parseColor(color));
      Paint.Style style = Paint.Style.STROKE;
      this.paint.setStyle(style);
      // FILL replaces the STROKE set above, so the centre disk
      // of radius tickWidth is filled.
      this.paint.setColor(Color.WHITE);
      style = Paint.Style.FILL;
      this.paint.setStyle(style);
      canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.tickWidth, this.paint);

      this.paint.setStrokeWidth(9.0F);
      // Converts (180 - degrees) to radians. The tails use the centre minus sin and cos. An angle
      // of 0 gives pi, so the tail ends at (centerX, centerY + faceRadius / 5), straight below the
      // centre; an angle of 90 puts the tail to its left.
      double lastAngle = ((double)(180.0F - this.angles[2]) * Math.PI) / 180.0;
      this.lastAngle = lastAngle;
      this.startX = (float)this.centerX;
      this.startY = (float)this.centerY;
      // Hour hand: width 9, length faceRadius - 6 tick widths, tail faceRadius / 5 in integer
      // division. With faceRadius 145 and tickWidth 10: length 85, tail 29.
      int handLength = this.faceRadius - this.tickWidth * 6;
      this.endX = (float)LayoutHelpers.sinPoint(lastAngle, handLength, this.centerX);
      float endY = (float)LayoutHelpers.cosPoint(this.lastAngle, (double)handLength, (double)this.centerY);
      canvas.drawLine(this.startX, this.startY, this.endX, endY, this.paint);
      lastAngle = ((double)(180.0F - this.angles[2]) * Math.PI) / 180.0;
      this.lastAngle = lastAngle;
      this.startX = (float)this.centerX;
      this.startY = (float)this.centerY;
      this.endX = (float)((double)this.centerX - Math.sin(lastAngle) * (double)(this.faceRadius / 5));
      endY = (float)((double)this.centerY - Math.cos(this.lastAngle) * (double)(this.faceRadius / 5));
      canvas.drawLine(this.startX, this.startY, this.endX, endY, this.paint);

      // Minute hand: width 6, length faceRadius - 4 tick widths (105 in the example above), tail
      // faceRadius / 7 (20).
      this.paint.setStrokeWidth(6.0F);
      lastAngle = ((double)(180.0F - this.angles[1]) * Math.PI) / 180.0;
      this.lastAngle = lastAngle;
      this.startX = (float)this.centerX;
      this.startY = (float)this.centerY;
      handLength = this.faceRadius - this.tickWidth * 4;
      this.endX = (float)LayoutHelpers.sinPoint(lastAngle, handLength, this.centerX);
      endY = (float)LayoutHelpers.cosPoint(this.lastAngle, (double)handLength, (double)this.centerY);
      canvas.drawLine(this.startX, this.startY, this.endX, endY, this.paint);
      lastAngle = ((double)(180.0F - this.angles[1]) * Math.PI) / 180.0;
      this.lastAngle = lastAngle;
      this.startX = (float)this.centerX;
      this.startY = (float)this.centerY;
      this.endX = (float)((double)this.centerX - Math.sin(lastAngle) * (double)(this.faceRadius / 7));
      endY = (float)((double)this.centerY - Math.cos(this.lastAngle) * (double)(this.faceRadius / 7));
      canvas.drawLine(this.startX, this.startY, this.endX, endY, this.paint);

      // Second hand: width 3, length faceRadius - 3 tick widths (115), tail faceRadius / 6 (24).
      // Drawn last, it lies over the other hands.
      this.paint.setStrokeWidth(3.0F);
      lastAngle = ((double)(180.0F - this.angles[0]) * Math.PI) / 180.0;
      this.lastAngle = lastAngle;
      this.startX = (float)this.centerX;
      this.startY = (float)this.centerY;
      handLength = this.faceRadius - this.tickWidth * 3;
      this.endX = (float)LayoutHelpers.sinPoint(lastAngle, handLength, this.centerX);
      endY = (float)LayoutHelpers.cosPoint(this.lastAngle, (double)handLength, (double)this.centerY);
      canvas.drawLine(this.startX, this.startY, this.endX, endY, this.paint);
      lastAngle = ((double)(180.0F - this.angles[0]) * Math.PI) / 180.0;
      this.lastAngle = lastAngle;
      this.startX = (float)this.centerX;
      this.startY = (float)this.centerY;
      this.endX = (float)((double)this.centerX - Math.sin(lastAngle) * (double)(this.faceRadius / 6));
      endY = (float)((double)this.centerY - Math.cos(this.lastAngle) * (double)(this.faceRadius / 6));
      canvas.drawLine(this.startX, this.startY, this.endX, endY, this.paint);

      // A smaller disk of radius tickWidth / 2, in another colour and still in FILL style, is
      // drawn after the hands so it covers the point where they all meet.
      this.paint.setColor(-12303292);
      canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.tickWidth / 2.0F, this.paint);
      this.paint.setStrokeWidth(3.0F);
   }
}
