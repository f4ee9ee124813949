/*
 * Draws a battery status tile: a charge or discharge icon rotated upright at the lower left, a
 * large percentage, two smaller lines for the charge state and a status caption, and a white title
 * near the top. Every position is a fixed fraction of the width and height, computed once in the
 * constructor. A preview shows fixed text with the white-tinted discharge icon. A live view
 * updates through a delayed BatteryUpdateTask and registers a touch listener. refreshLabel and
 * startAnimation both go through scheduleUpdate.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.alvaria.infographic.launcher.R;

public final class BatteryStatusView4 extends RelativeLayout implements TypefaceRefreshable {
    public final Context context;
    public final int width, height;
    public final TextPaint textPaint;
    public float centerX, centerY;
    public final int iconSize;
    public Typeface typeface;
    public final Path path;
    public final int lineY;
    public final int iconCenterX;
    public final int iconCenterY;
    public final Drawable chargeDrawable;
    public final Drawable dischargeDrawable;
    public Drawable currentDrawable;
    public String percentText = "";
    public String chargeStateText = "";

    public String batteryLabel,
            statusLabel,
            chargingLabel,
            dischargingLabel;
    public boolean isPreview,isTouchEnabled;
    public int gravity;

    public BatteryStatusView4(Context context, int width, int height, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.typeface = typeface;

        // For 400 by 200: iconSize is 50, lineY is 108 and the icon centre is (88,138).
        iconSize = (height / 4);
        lineY = height * 54 / 100;
        iconCenterX = width * 22 / 100;
        iconCenterY = height * 69 / 100;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(height * 14 / 100f);

        path = new Path();

        batteryLabel = context.getResources().getString(R.string.battery);
        statusLabel = context.getResources().getString(R.string.status);
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        // Both drawables are loaded up front, so the one shown can be switched by reference
        // through currentDrawable.
        chargeDrawable = getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
        dischargeDrawable = getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);


        if (isPreview) {
            percentText = "70%";
            chargeStateText = dischargingLabel;
            currentDrawable = dischargeDrawable;
            // Only the discharge drawable is tinted here; the charge drawable keeps its own
            // colours.
            DrawableCompat.setTint(dischargeDrawable, Color.WHITE);

        } else {
            scheduleUpdate();
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 11));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabel() {
        batteryLabel = context.getResources().getString(R.string.battery);
        statusLabel = context.getResources().getString(R.string.status);
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        // After reloading the four labels it schedules the update task rather than calling
        // invalidate.
        scheduleUpdate();

    }

    @Override
    public void startAnimation() {
        scheduleUpdate();
    }

    // Reads the battery state shortly after and updates the view
    public final void scheduleUpdate() {
        // Runs mode 10 after 350 ms on the Looper of the calling thread. Repeated calls queue
        // repeated runs.
        new Handler().postDelayed(new BatteryUpdateTask(BatteryStatusView4.this, 10), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // No icon is drawn until currentDrawable is set. The bounds are a 2*iconSize square around
        // the icon centre. The canvas turns -90 degrees about that centre for the draw and is
        // turned back, so the text below stays upright.
        if (currentDrawable != null) {
            currentDrawable.setBounds(iconCenterX - iconSize, iconCenterY - iconSize, iconCenterX + iconSize, iconCenterY + iconSize);
            canvas.rotate(-90, iconCenterX, iconCenterY);
            currentDrawable.draw(canvas);
            canvas.rotate(90, iconCenterX, iconCenterY);
        }

        path.reset();
        // The percentage line spans 30% to 60% of the width at lineY. For 400 by 200, centred text
        // at size 66 lands at x 180 with its baseline 60 px below lineY.
        path.moveTo(width * 30 / 100f, lineY);
        path.lineTo(width * 60 / 100f, lineY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(height * 33 / 100f);
        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(percentText, path, 0, height * 30 / 100f, textPaint);


        path.reset();
        path.moveTo(width * 30 / 100f, lineY);
        // A longer line to 94% of the width, with left-aligned text shifted width/3 along it, so
        // for width 400 the text starts near x 253. The charge state sits 15% of the height below
        // lineY and the status caption 30% below.
        path.lineTo(width * 94 / 100f, lineY);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(height * 12 / 100f);
        canvas.drawTextOnPath(chargeStateText, path, width / 3f, height * 15 / 100f, textPaint);
        canvas.drawTextOnPath(statusLabel, path, width / 3f, height * 30 / 100f, textPaint);


        // The title is white, centred horizontally at 26% of the height, at size width/12.
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(width / 12f);
        canvas.drawText(batteryLabel, width / 2f, height * 26 / 100f, textPaint);


    }
}
