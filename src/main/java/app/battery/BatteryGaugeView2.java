/*
 * Renders a circular gauge: a colored square with a dashed black outline, a red arc that starts at
 * the top, an icon, two thin rings, three shaded sectors and a centered percent label. The
 * constructor derives every size from the width and prepares the paints, icons and dash effect.
 * onDraw then reads that state, along with percent and sweepAngle. One shared Paint is
 * reconfigured before each stage, so each stage must set its own style, color, width and path
 * effect. setTypeface2 and startAnimation feed later redraws, and startAnimation does so by
 * posting a delayed BatteryUpdateTask.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.theme.IconLabel;

public final class BatteryGaugeView2 extends RelativeLayout implements TypefaceRefreshable {
   public final Context context;
   public final String label;
   public int width;
   public int height;
   /**
    * Base drawing unit, width / 60; for a width of 600 it is 10 px, which makes innerInset 20,
    * radius 180 and the text size 70.
    */
   public int strokeUnit;
   public int innerInset;
   public Paint paint;
   public TextPaint textPaint;
   public Typeface typeface;
   public int percent;
   public boolean charging;
   public float offsetX;
   public float offsetY;
   public boolean animated;
   public RectF arcBounds;
   public RectF ringBounds;
   /**
    * The gauge center is shifted innerInset to the right of the view's midpoint and innerInset
    * above it.
    */
   public int centerX;
   public int centerY;
   public int radius;
   public Drawable chargeIcon;
   public Drawable dischargeIcon;
   public Drawable batteryIcon;
   public DashPathEffect dashEffect;
   public Path path;
   /**
    * Degrees of the red arc, measured clockwise from the top; 252 is 70% of 360, matching the
    * sample percent.
    */
   public double sweepAngle;

   public BatteryGaugeView2(Context c, int w, int h, String label, Typeface tf, boolean charging) {
      super(c);
      this.context = c;
      this.label = label;
      this.typeface = tf;
      // Paints, bounds and icons are created only when a nonzero size is given, so onDraw depends
      // on this branch having run.
      if (w != 0 || h != 0) {
         this.width = w;
         this.height = h;
         this.strokeUnit = w / 60;
         this.innerInset = this.strokeUnit * 2;
         this.arcBounds = new RectF();
         // Flag 1 is Paint.ANTI_ALIAS_FLAG.
         this.paint = new Paint(1);
         this.textPaint = new TextPaint(1);
         this.path = new Path();
         this.ringBounds = new RectF();
         this.centerX = this.width / 2 + this.innerInset;
         this.centerY = this.height / 2 - this.innerInset;
         this.radius = w * 30 / 100;
         this.chargeIcon = c.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
         this.dischargeIcon = c.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
         this.batteryIcon = this.chargeIcon;
         this.textPaint.setColor(Color.BLACK);
         this.textPaint.setStyle(Paint.Style.FILL);
         this.textPaint.setAntiAlias(true);
         this.textPaint.setTextSize(this.strokeUnit * 7);
         this.textPaint.setTextAlign(Paint.Align.CENTER);
         this.textPaint.setLinearText(true);
         this.textPaint.setStrokeWidth(this.strokeUnit);
         this.textPaint.setTypeface(tf);
         // Dashes are innerInset long with gaps of strokeUnit; for strokeUnit 10 that is 20 px on
         // and 10 px off.
         this.dashEffect = new DashPathEffect(new float[]{(float)this.innerInset, (float)this.strokeUnit}, 0.8F);
         if (charging) {
            // Fixed sample reading instead of live battery updates
            this.percent = 70;
            this.sweepAngle = 252.0D;
            // The cached IconLabel stored under "BATTERY" replaces the default charge drawable.
            batteryIcon = ((IconLabel)LauncherState.labelCache.get("BATTERY")).icon;
         } else {
            (new Handler()).postDelayed(new BatteryUpdateTask(this, 21), 350L);
         }
      }
      // Only the non-charging variant reacts to touch, through a GestureRegionListener.
      if (!charging) {
         this.setOnTouchListener(new GestureRegionListener(this, c, w, h, c, 19));
      }
   }

   @Override
   public final void setTypeface2(Typeface typeface) {
      this.typeface = typeface;
      this.invalidate();
   }

   @Override
   public final void refreshLabel() {
   }

   @Override
   public final void startAnimation() {
      (new Handler()).postDelayed(new BatteryUpdateTask(this, 21), 350L);
   }

   /**
    * Builds a closed path whose first edge runs across the top of a square of half-size length
    * centered in the view; the two LayoutHelpers calls add the rest before close() joins it back
    * to the start.
    */
   public final void drawPointer(Canvas canvas, int length) {
      this.path.reset();
      float offset = (float)length;
      this.path.moveTo((float)this.width / 2.0F - offset, (float)this.height / 2.0F - offset);
      this.path.lineTo((float)this.width / 2.0F + offset, (float)this.height / 2.0F - offset);
      LayoutHelpers.lineToQuotient(this.height, 2.0F, offset, this.path, (float)this.width / 2.0F + offset);
      LayoutHelpers.lineToQuotient(this.height, 2.0F, offset, this.path, (float)this.width / 2.0F - offset);
      this.path.close();
      canvas.drawPath(this.path, this.paint);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The path effect is cleared first, because the previous frame left the dash effect set on
      // the shared Paint.
      this.paint.setPathEffect(null);
      this.paint.setStyle(Paint.Style.FILL);
      // The fill color is built by LayoutHelpers from a "#" prefix and the label.
      LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.label, this.paint);
      this.drawPointer(canvas, this.radius);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth((float)this.strokeUnit);
      this.paint.setColor(Color.BLACK);
      // The same square is drawn a second time as a dashed black stroke over the fill.
      this.paint.setPathEffect(this.dashEffect);
      this.drawPointer(canvas, this.radius);
      this.paint.setPathEffect(null);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setColor(Color.parseColor("#000000"));
      this.paint.setStrokeWidth((float)(this.strokeUnit * 2));
      this.paint.setColor(Color.RED);
      // For radius 180 and strokeUnit 10, the arc radius is 117 - 20 = 97.
      int radial = this.radius * 65 / 100 - 2 * this.strokeUnit;
      this.arcBounds.set(this.centerX - radial, this.centerY - radial, this.centerX + radial, this.centerY + radial);
      // A start of 270 degrees is the top of the circle, so the arc grows clockwise from there.
      canvas.drawArc(this.arcBounds, 270.0F, (float)this.sweepAngle, false, this.paint);
      if (this.batteryIcon != null) {
         int left = this.width / 4;
         int top = this.height * 65 / 100;
         int unit = this.strokeUnit;
         // The icon is placed at a quarter of the width and 65% of the height, and is about 7
         // units wide.
         this.batteryIcon.setBounds(left - unit, top - unit, left + 6 * unit, top + 3 * this.innerInset);
         this.batteryIcon.draw(canvas);
      }

      this.paint.setStrokeWidth((float)this.strokeUnit / (float)4);
      this.paint.setColor(Color.parseColor("#80000000"));
      this.paint.setStyle(Paint.Style.STROKE);
      // This width replaces the quarter-unit width set three lines above, so the ring is stroked 2
      // units wide in translucent black.
      this.paint.setStrokeWidth((float)(this.strokeUnit * 2));
      // The outer ring radius is radius - 6 units (120 for the example), and the white ring inside
      // it uses radius - 7 units (110).
      radial = this.radius - (this.strokeUnit * 6);
      this.ringBounds.set(this.centerX - radial, this.centerY - radial, this.centerX + radial, this.centerY + radial);
      canvas.drawArc(this.ringBounds, 0.0F, 360.0F, false, this.paint);

      this.paint.setColor(Color.WHITE);
      this.paint.setStrokeWidth((float)this.strokeUnit / 2.0F);
      radial = this.radius - (this.strokeUnit * 7);
      this.ringBounds.set(this.centerX - radial, this.centerY - radial, this.centerX + radial, this.centerY + radial);
      canvas.drawArc(this.ringBounds, 0.0F, 360.0F, false, this.paint);

      this.paint.setColor(Color.parseColor("#4D000000"));
      this.paint.setStyle(Paint.Style.STROKE);
      // A very wide stroke on a small radius (45 - 10 = 35 in the example) turns these arcs into
      // filled wedges: 0 to -60, 60 to 120 and 180 to 240 degrees.
      this.paint.setStrokeWidth((float)this.width / 4);
      radial = this.radius / 4 - this.strokeUnit;
      this.ringBounds.set(this.centerX - radial, this.centerY - radial, this.centerX + radial, this.centerY + radial);
      canvas.drawArc(this.ringBounds, 0.0F, -60.0F, false, this.paint);
      canvas.drawArc(this.ringBounds, 60.0F, 60.0F, false, this.paint);
      canvas.drawArc(this.ringBounds, 180.0F, 60.0F, false, this.paint);

      // The typeface is re-applied on every draw so that a change made by setTypeface2 takes
      // effect.
      this.textPaint.setTypeface(this.typeface);
      String percentText = LayoutHelpers.appendNumberAndText(new StringBuilder(), this.percent, "%");
      // The percent text is drawn centered horizontally at the gauge center, with its baseline 2
      // units below the center.
      canvas.drawText(percentText, (float)this.centerX, (float)(this.strokeUnit * 2 + this.centerY), this.textPaint);
   }
}
