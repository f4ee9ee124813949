/*
 * Draws a battery tile: a rounded rectangle in colorHex filling the view, a white circle holding
 * batteryIcon in the top-left quarter, and three text lines — the uppercased battery label, the
 * charge-state label and the integer percentage — laid along the diagonal from bottom-left to
 * top-right. The constructor sets up paints, strings and drawables only when a preferred width or
 * height is nonzero. The preview uses fixed values and the cached icon; otherwise startAnimation
 * posts a BatteryUpdateTask after 350 ms. refreshLabel reloads the strings and picks the charging
 * or discharging text from LauncherUtils.isCharging.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.theme.IconLabel;
import app.future.LayoutHelpers;

public final class BatteryStatusView2 extends RelativeLayout implements TypefaceRefreshable {
    public Context context;
    public int viewWidth, viewHeight;
    public Paint paint;
    public Path path;
    public float percent;
    public Typeface typeface;
    public Paint textPaint;
    public CornerPathEffect cornerPathEffectShape;
    public Drawable batteryIcon;
    public Drawable chargingIcon;
    public Drawable dischargingIcon;
    public String chargeLabel = "";
    public String batteryLabel = "";
    public String chargingLabel = "";
    public String dischargingLabel = "";
    public boolean animating;
    public boolean interactive;
    public int strokeUnit;
    public int centerX;
    public int centerY;
    public String colorHex;
    public float offsetY;
    public float offsetX;

    public BatteryStatusView2(final Context context, int preferredWidth, int preferredHeight, String colorHex, Typeface typeface, boolean inIconView) {
        super(context);
        // When both sizes are zero, none of the fields below are set, though the touch listener is
        // still installed outside preview mode.
        if (preferredWidth != 0 || preferredHeight != 0) {
            viewWidth = preferredWidth;
            viewHeight = preferredHeight;
            // For example, width 450 gives strokeUnit 10 and a corner radius of 50. centerY here
            // is width/5, but onDraw replaces both centers with width/4.
            this.strokeUnit = preferredWidth / 45;
            centerX = preferredWidth / 2;
            centerY = preferredWidth / 5;
            this.context = context;
            this.colorHex = colorHex;
            this.typeface = typeface;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            cornerPathEffectShape = new CornerPathEffect(strokeUnit * 5.0f);
            chargingLabel = context.getResources().getString(R.string.charging);
            dischargingLabel = context.getResources().getString(R.string.disCharging);
            batteryLabel = context.getResources().getString(R.string.battery);
            chargingIcon = context.getResources().getDrawable(R.drawable.battery_charge_45degree_rotated_black);
            dischargingIcon = context.getResources().getDrawable(R.drawable.battery_discharge_45degree_rotated_black);
            if (inIconView) {
                // Fixed sample values for the icon preview
                batteryIcon = getResources().getDrawable(R.drawable.battery_discharge_45degree_rotated_black);
                // The preview uses this literal rather than the resource string, and shows a fixed
                // 70%.
                chargeLabel = "Charging";
                batteryIcon = ((IconLabel) LauncherState.labelCache.get("BATTERY")).icon;
                percent = 70;
                batteryLabel = context.getResources().getString(R.string.battery);
            } else {
                startAnimation();
            }
        }
        if (!inIconView) {
            // The listener receives the requested size, not the measured one.
            setOnTouchListener(new GestureRegionListener(this, context, preferredWidth, preferredHeight, context, 18));
        }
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
        boolean isCharging = LauncherUtils.isCharging(this.context);
        if (isCharging) {
            this.chargeLabel = this.chargingLabel;
        } else {
            this.chargeLabel = this.dischargingLabel;
        }
        invalidate();
    }

    @Override // app.battery.TypefaceRefreshable
    
    public void startAnimation() {
        new Handler().postDelayed(new BatteryUpdateTask(this, 19), 350L);
    }

    @Override
    
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize(this.viewWidth / 8.0f);
        this.paint.setStyle(Paint.Style.FILL);
        // The corner effect rounds the corners of the full-view rectangle with a radius of 5
        // stroke units.
        this.paint.setPathEffect(this.cornerPathEffectShape);
        Paint paint = this.paint;
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        LayoutHelpers.setBuiltColor(sb, this.colorHex, paint);
        this.path.reset();
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo(this.viewWidth, 0.0f);
        this.path.lineTo(this.viewWidth, this.viewHeight);
        this.path.lineTo(0.0f, this.viewHeight);
        this.path.lineTo(0.0f, 0.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#ffffff"));
        int size = this.viewWidth;
        // The circle is centered at (w/4, w/4) with radius w/5, and the icon box extends w/6 on
        // each side. For width 450: center 112, radius 90, icon box 37..187.
        this.centerX = size / 4;
        this.centerY = size / 4;
        canvas.drawCircle(this.centerX, this.centerY, size / 5, this.paint);
        int width = this.viewWidth / 6;
        Drawable drawable = this.batteryIcon;
        if (drawable != null) {
            int x = this.centerX;
            int y = this.centerY;
            drawable.setBounds((x - width) - 0, (y - width) - 0, x + width + 0, y + width + 0);
            this.batteryIcon.draw(canvas);
        }
        this.textPaint.setTextSize(this.viewWidth / 7.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(Color.BLACK);
        this.path.reset();
        // The diagonal runs from bottom-left to top-right, and a positive vertical offset moves
        // text toward the bottom-right. The three offsets are h/20, h/5 and h/2-h/20; height 400
        // gives 20, 80 and 180.
        this.path.moveTo(0.0f, this.viewHeight);
        this.path.lineTo(this.viewWidth, 0.0f);
        String label = this.batteryLabel;
        // toUpperCase uses the default locale.
        canvas.drawTextOnPath(label.toUpperCase(), this.path, 0.0f, this.viewHeight / 20.0f, this.textPaint);
        this.textPaint.setTextSize(this.viewWidth / 9.0f);
        this.path.reset();
        this.path.moveTo(0.0f, this.viewHeight);
        this.path.lineTo(this.viewWidth, 0.0f);
        canvas.drawTextOnPath(this.chargeLabel, this.path, 0.0f, this.viewHeight / 5.0f, this.textPaint);
        this.textPaint.setTextSize(this.viewWidth / 8.0f);
        this.path.reset();
        this.path.moveTo(0.0f, this.viewHeight);
        this.path.lineTo(this.viewWidth, 0.0f);
        // The cast truncates, so 69.9 shows as "69%".
        String percentText = ((int) this.percent) + "%";
        Path path = this.path;
        int height = this.viewHeight;
        canvas.drawTextOnPath(percentText, path, 0.0f, height / 2.0f - height / 20.0f, this.textPaint);
    }
}
