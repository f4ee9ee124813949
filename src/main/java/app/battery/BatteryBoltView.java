/*
 * Draws a battery widget as an orange-red base rectangle overlaid with thirteen filled circles. A
 * status icon sits near the top, and two lines of text run along a horizontal text path. Every
 * drawing object is created only when both constructor dimensions are nonzero. Otherwise path
 * stays null, and refreshLabel and onDraw return at once. updateStatus reads the battery level and
 * charging state through LauncherUtils and chooses the status text and icon. refreshLabel reloads
 * the strings and then calls it. In live mode a BatteryUpdateTask is posted 350 ms after
 * construction or startAnimation.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherUtils;
import com.alvaria.infographic.launcher.R;
import app.future.LayoutHelpers;

/**
 * Battery widget drawn as a cloud of overlapping circles over a base shape,
 * with a charge-state icon near the top and the battery label,
 * percentage and charge status drawn along a text path.
 */
public final class BatteryBoltView extends RelativeLayout implements TypefaceRefreshable {

    public final Context context;
    public int viewWidth;
    public int viewHeight;
    /**
     * unit is viewWidth / 30 using integer division, so a width of 300 gives 10 and a width of 59
     * gives 1.
     */
    public int unit;
    public int centerX;
    /**
     * iconInset is half the side of the square icon, so the icon is viewHeight / 2 on each side.
     */
    public int iconInset;
    public Typeface typeface;
    public Paint fillPaint;
    public Paint textPaint;
    public boolean animating;
    public boolean charging;
    public float circleRadius;
    public float batteryLevel;
    public Path path;
    public String batteryLabel;
    public String chargingLabel;
    public String dischargingLabel;
    public String statusText = "";
    public Drawable chargeIcon;
    public Drawable dischargeIcon;
    public Drawable statusIcon;
    public float vPad,hPad;

    public BatteryBoltView(Context context, int viewWidth, int viewHeight, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // If either dimension is 0, the paints, path, strings and drawables all stay null, and
        // every other method depends on the null path check.
        if (viewWidth != 0 && viewHeight != 0) {
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            this.unit = viewWidth / 30;
            this.centerX = viewWidth / 2;
            this.iconInset = viewHeight / 4;
            this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setStyle(Paint.Style.FILL);
            this.path = new Path();
            this.batteryLabel = context.getResources().getString(R.string.battery);
            this.chargingLabel = context.getResources().getString(R.string.charging);
            this.dischargingLabel = context.getResources().getString(R.string.disCharging);
            this.chargeIcon = getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            this.dischargeIcon = getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);

            if (isPreview) {
                // In preview the top line shows the discharging text. statusText stays "" and
                // batteryLevel stays 0, so the lower line shows a zero reading.
                batteryLabel = dischargingLabel;
                statusIcon = dischargeIcon;
                dischargeIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            } else {
                new Handler().postDelayed(new BatteryUpdateTask(this,9), 350);
            }
        }
        // The touch listener is attached even when the zero-size guard above skipped the other
        // setup.
        if (!isPreview) setOnTouchListener(new AppEntry(this, context, viewWidth, viewHeight, 1));
    }

    @Override
    public void setTypeface2(Typeface t) { this.typeface = t; invalidate(); }
    @Override
    public void refreshLabel() {
        // When the constructor skipped setup, the label strings and drawables are null, so this
        // returns before using them.
        if (path == null) return;
        batteryLabel = context.getResources().getString(R.string.battery);
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        // Running updateStatus here matters because statusText holds a copy of the old charging or
        // discharging string. Without it, the status would keep the previous text until the next
        // update.
        updateStatus();
        invalidate();
    }
    @Override
    public void startAnimation() { new Handler().postDelayed(new BatteryUpdateTask(this,9), 350); }

    /**
     * Reads the current level and charging state, and points statusText and statusIcon at the
     * matching string and drawable.
     */
    public void updateStatus() {
        batteryLevel = LauncherUtils.getBatteryPercent(context);
        if (LauncherUtils.isCharging(context)) {
            statusText = chargingLabel;
            statusIcon = chargeIcon;
        } else {
            statusText = dischargingLabel;
            statusIcon = dischargeIcon;
            // Only the discharge icon gets a white SRC_ATOP tint, and the charge icon keeps its
            // own colours. The filter stays on the shared drawable, so it is applied again each
            // time rather than only once.
            statusIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = this.path;
        // The zero-size case is drawn as nothing beyond the base RelativeLayout drawing.
        if (path == null) return;

        // Base shape
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#da481d"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(unit / 3f);
        path.reset();
        // The base starts with a top edge from x = width/5 to 4·width/5 at y = height/5.
        // LayoutHelpers supplies the remaining corners.
        path.moveTo(viewWidth / 5f, viewHeight / 5f);
        path.lineTo(viewWidth - viewWidth / 5f, viewHeight / 5f);
        LayoutHelpers.lineToLessQuotient(viewHeight, 5, viewHeight, path, viewWidth - viewWidth / 5f);
        LayoutHelpers.lineToLessQuotient(viewHeight, 5, viewHeight, path, viewWidth / 5f);
        path.lineTo(viewWidth / 5f, viewHeight / 5f);
        canvas.drawPath(path, fillPaint);
        path.reset();

        // Cloud of overlapping circles
        circleRadius = viewHeight / 4f;
        canvas.drawCircle(centerX, viewHeight / 3f, circleRadius, fillPaint);
        canvas.drawCircle(centerX + viewWidth / 10f, viewHeight / 3f - viewHeight / 12f, circleRadius, fillPaint);
        canvas.drawCircle(centerX - viewWidth / 10f, viewHeight / 3f - viewHeight / 12f, circleRadius, fillPaint);
        canvas.drawCircle(centerX + viewWidth / 4f, viewHeight / 3f - viewHeight / 12f, circleRadius, fillPaint);
        canvas.drawCircle(centerX + viewWidth / 3f, viewHeight / 3f + viewHeight / 12f, circleRadius, fillPaint);
        canvas.drawCircle(centerX + viewWidth / 4f, viewHeight / 3f + viewHeight * 36 / 100f, circleRadius, fillPaint);
        canvas.drawCircle(centerX + viewWidth / 7f, viewHeight / 3f + viewHeight * 40 / 100f, circleRadius, fillPaint);
        canvas.drawCircle(centerX, viewHeight / 3f + viewHeight * 36 / 100f, circleRadius, fillPaint);
        canvas.drawCircle(centerX - viewWidth / 4f, viewHeight / 3f + viewHeight * 40 / 100f, circleRadius, fillPaint);
        canvas.drawCircle(centerX - viewWidth / 3f, viewHeight / 3f + viewHeight * 30 / 100f, circleRadius, fillPaint);
        canvas.drawCircle(centerX - viewWidth / 3f, viewHeight / 2f - viewHeight / 7f, circleRadius, fillPaint);
        canvas.drawCircle(centerX - viewWidth / 3f + unit * 2, viewHeight / 2f - viewHeight / 4f, circleRadius, fillPaint);
        canvas.drawCircle(centerX - viewWidth / 4f, viewHeight / 2f, circleRadius, fillPaint);

        // Status icon (centered)
        float iconCX = viewWidth / 2f;
        float iconCY = viewHeight / 5f;
        if (statusIcon != null) {
            // The icon is centred at (width/2, height/5). For a 300×300 view the inset is 75 and
            // the bounds are (75, −15, 225, 135).
            statusIcon.setBounds((int) iconCX - iconInset, (int) iconCY - iconInset, (int) iconCX + iconInset, (int) iconCY + iconInset);
            statusIcon.draw(canvas);
        }

        // Battery label along the text path
        textPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        // The label is drawn at 4 units and the status line at 2.5 units. A width of 300 gives
        // text sizes of 40 and 25 px.
        textPaint.setTextSize(unit * 4f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        LayoutHelpers.moveToQuotient(viewHeight, 30f, viewHeight / 2f, path, 0f);
        LayoutHelpers.lineToQuotient(viewHeight, 30f, viewHeight / 2f, path, viewWidth);
        canvas.drawTextOnPath(batteryLabel.toUpperCase(), path, 0f, 0f, textPaint);

        // Percentage and charge status, offset below the label
        textPaint.setTextSize(unit * 5 / 2f);
        LayoutHelpers.moveToQuotient(viewHeight, 30f, viewHeight / 2f, path, 0f);
        // The level is truncated, not rounded, so 57.8 is shown as 57.
        int battInt = (int) batteryLevel;
        StringBuilder sb = LayoutHelpers.lineToQuotientBuilder(viewHeight, 30f, viewHeight / 2f, path, viewWidth);
        sb.append(battInt).append(" % :").append(statusText);
        // The vertical offset of height/5 puts the status line below the label while reusing the
        // same text path.
        canvas.drawTextOnPath(sb.toString(), path, 0f, viewHeight / 5f, textPaint);
    }
}
