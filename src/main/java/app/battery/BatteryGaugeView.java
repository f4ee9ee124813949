/*
 * Draws a battery gauge: a path built by arcPaths, an inner circle, the percentage, two outline
 * arcs, a filled arc of gaugeSweep degrees in the same band, two needle lines, a charge-state
 * label along textPath and the battery label near the bottom. The constructor sets none of the
 * paints, rectangles, paths, coordinates or arcPaths, so all of them must be assigned before the
 * first draw. refreshLabel reloads the three strings and picks the charging or discharging one
 * from LauncherUtils.isCharging. startAnimation posts a task to run 350 ms later.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import androidx.activity.i_2;
import app.gesture.LauncherUtils;
import app.shapes.AdListener;

public final class BatteryGaugeView extends RelativeLayout implements TypefaceRefreshable {
    public int viewWidth, viewHeight;
    public Context context;
    public int percentValue;
    public Paint strokePaint;
    public Typeface typeface;
    public Paint fillPaint;
    public Paint textPaint;
    public int radius;
    public int centerX, centerY;
    public boolean active;
    public boolean charging;
    public RectF outerArcRect;
    public RectF innerArcRect;
    /**
     * Degrees of fill measured from 160°; a value of 220 fills the whole band drawn by the outline
     * arcs.
     */
    public float gaugeSweep;
    public Path textPath;
    public Path batteryPath;
    public RectF gaugeArcRect;
    public RectF sweepRect;
    public String currentLabel;
    public String batteryLabel;
    public String chargingLabel;
    public String dischargingLabel;
    public int strokeUnit;
    public float leftNeedleStartX;
    public float leftNeedleStartY;
    public float leftNeedleEndX;
    public float leftNeedleEndY;
    public float rightNeedleStartX;
    public float rightNeedleStartY;
    public float rightNeedleEndX;
    public float rightNeedleEndY;
    public double angle;
    public float widthUnit;
    public float heightUnit;
    public AdListener arcPaths;

    
    public BatteryGaugeView(final Context context) {
        super(context);
    }

    @Override // app.battery.TypefaceRefreshable
    
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override // app.battery.TypefaceRefreshable
    
    public void refreshLabel() {
        this.chargingLabel = this.context.getResources().getString(R.string.charging);
        this.dischargingLabel = this.context.getResources().getString(R.string.disCharging);
        this.batteryLabel = this.context.getResources().getString(R.string.battery);
        // currentLabel is null until this runs, and onDraw skips that text while it is null.
        boolean isCharging = LauncherUtils.isCharging(this.context);
        if (isCharging) {
            this.currentLabel = this.chargingLabel;
        } else {
            this.currentLabel = this.dischargingLabel;
        }
        invalidate();
    }

    @Override // app.battery.TypefaceRefreshable
    
    public void startAnimation() {
        new Handler().postDelayed(new i_2(this, 25), 350L);
    }

    @Override
    
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
        fillPaint.setTypeface(typeface);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 6.0f);
        strokePaint.setColor(Color.parseColor("#ffffff"));
        int width = viewWidth;
        // Rebuilt on every draw with radius viewWidth/2 minus three stroke units, using integer
        // arithmetic. For example, viewWidth 500 and strokeUnit 10 give 220.
        arcPaths.build(centerX, centerY, (width / 2) - (strokeUnit * 3), 6);
        int unit = strokeUnit;
        canvas.drawPath((Path) arcPaths.path, arcPaths.getPaint((unit * 3) / 2));
        // The inner circle has half of radius, using integer division.
        canvas.drawCircle(centerX, centerY, (radius * 50) / 100, strokePaint);
        textPaint.setTextSize(viewWidth / 15);
        String percentText = percentValue + "%";
        float x = centerX;
        int y = centerY;
        // The baseline is half a stroke unit below the center. The horizontal placement depends on
        // textPaint's alignment, which is not set here.
        canvas.drawText(percentText, x, (strokeUnit / 2) + y, textPaint);
        // Starting at 160° and sweeping 220° ends at 380° (20°). The band is symmetric about 270°,
        // the top, leaving a gap at the bottom.
        canvas.drawArc(outerArcRect, 160.0f, 220.0f, false, strokePaint);
        canvas.drawArc(innerArcRect, 160.0f, 220.0f, false, strokePaint);
        canvas.drawArc(gaugeArcRect, 160.0f, gaugeSweep, false, fillPaint);
        canvas.drawLine(leftNeedleStartX, leftNeedleStartY, leftNeedleEndX, leftNeedleEndY, strokePaint);
        canvas.drawLine(rightNeedleStartX, rightNeedleStartY, rightNeedleEndX, rightNeedleEndY, strokePaint);
        textPaint.setTextSize(viewWidth / 20);
        String label = currentLabel;
        if (label != null) {
            canvas.drawTextOnPath(label, textPath, 0.0f, strokeUnit * 2.0f, textPaint);
        }
        textPaint.setTextSize(strokeUnit * 3);
        batteryPath.reset();
        // The baseline line sits at 80% of height plus one stroke unit, and the text is drawn two
        // units below it. With height 500 and strokeUnit 10, the line is at 410 and the text at
        // 430.
        batteryPath.moveTo(0.0f, ((viewHeight * 8) / 10) + this.strokeUnit);
        batteryPath.lineTo(viewWidth, ((viewHeight * 8) / 10) + this.strokeUnit);
        canvas.drawTextOnPath(batteryLabel, batteryPath, 0.0f, strokeUnit * 2.0f, textPaint);
    }
}
