/*
 * Draws a battery information card on a canvas: slanted theme-colored bands, dark and white
 * panels, a left strip with the upper-cased label and the whole percentage, three black detail
 * lines and an optional icon at the right. The constructor caches paints, one reusable Path and
 * localized strings. Outside preview mode it posts a BatteryUpdateTask after 350 ms and attaches a
 * GestureRegionListener; preview mode instead fills sample values and tints the cached battery
 * icon. refreshLabel and setTypeface2 change shared fields and invalidate, and onDraw reads those
 * fields on every pass.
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
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.future.LayoutHelpers;
import app.theme.IconLabel;

@SuppressWarnings("deprecation")
public final class BatteryIconView extends RelativeLayout implements TypefaceRefreshable {
    /**
     * These start empty so onDraw can concatenate them before any update runs; in the shown code
     * only preview mode and refreshLabel assign chargeStatus.
     */
    public String chargeStatus = "", batteryLabel = "", capacityValue = "";
    public Paint fillPaint;
    public Path path;
    /**
     * The percent is drawn after an int cast, so a value such as 70.9 shows as 70%.
     */
    public float percent;
    public int height, width, unit;
    public Typeface typeface;
    public String colorHex;
    public Context context;
    public TextPaint textPaint;
    public Drawable chargingDrawable, batteryDrawable;

    public boolean visible;
    public String chargingText = "";
    public String dischargingText = "";
    public String availableText = "";
    public String capacityText = "";
    public String statusLabel = "";
    public float scale, offset;
    /**
     * Used with the theme color in preview mode; SRC_ATOP keeps the icon's alpha and replaces its
     * visible pixels with that color.
     */
    public final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_ATOP;
    public Drawable iconDrawable;
    public boolean animating;

    public BatteryIconView(final Context context, int width, int height, String colorHex, Typeface typeface, boolean enableFeature) {
        super(context);
        // Drawing state is set only when at least one dimension is nonzero; with both zero the
        // paints, path and strings stay unset, while the touch listener below is still attached
        // outside preview mode.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // One layout unit is width/45 by integer division, e.g. 450 px gives 10 and any width
            // under 45 gives 0; onDraw uses half of it as the stroke width.
            unit = this.width / 45;

            int center = this.width / 2;
            int fifth = this.width / 5;

            this.context = context;
            this.colorHex = colorHex;
            this.typeface = typeface;
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);

            chargingText = context.getResources().getString(R.string.charging);
            dischargingText = context.getResources().getString(R.string.disCharging);
            batteryLabel = context.getResources().getString(R.string.battery);

            chargingDrawable = context.getResources().getDrawable(R.drawable.battery_verticle_charging);
            batteryDrawable = context.getResources().getDrawable(R.drawable.battery_verticle);
            availableText = context.getResources().getString(R.string.available);
            capacityText = context.getResources().getString(R.string.capacity);
            statusLabel = context.getResources().getString(R.string.status);

            // Preview mode needs LauncherState.labelCache to hold an IconLabel under "BATTERY"
            // with a non-null icon, and colorHex to be hex digits without '#', because
            // Color.parseColor throws IllegalArgumentException on a malformed color.
            if (enableFeature) {
                // preview mode: fixed sample values
                chargeStatus = "Charging";
                iconDrawable = ((IconLabel) LauncherState.labelCache.get("BATTERY")).icon;

                percent = 70;
                batteryLabel = context.getResources().getString(R.string.battery);
                iconDrawable.setColorFilter(Color.parseColor("#" + colorHex), tintMode);
            } else {
                // new Handler() binds to the calling thread's Looper, so the constructor must run
                // on a thread that has one, normally the UI thread; the task runs there after 350
                // ms.
                new Handler().postDelayed(new BatteryUpdateTask(this, 14), 350);
            }
        }

        if (!enableFeature) {
            // Registered outside the size check, so it depends only on enableFeature.
            setOnTouchListener(new GestureRegionListener(BatteryIconView.this, context, width, height, context, 15));
        }
    }

    @Override
    public final void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
        chargingText = context.getResources().getString(R.string.charging);
        dischargingText = context.getResources().getString(R.string.disCharging);
        batteryLabel = context.getResources().getString(R.string.battery);
        // The ellipsis limit is width/10 (45 px for a 450 px view), measured with textPaint's
        // current size; after a draw that is width/30, the last size onDraw sets, and before one
        // it is the paint's default.
        batteryLabel = (String) TextUtils.ellipsize(batteryLabel, textPaint, this.width / 10f, TextUtils.TruncateAt.END);

        availableText = context.getResources().getString(R.string.available);
        capacityText = context.getResources().getString(R.string.capacity);
        statusLabel = context.getResources().getString(R.string.status);
        // Only the status text follows the live charging state here; percent is not changed.
        if (LauncherUtils.isCharging(context)) {
            chargeStatus = chargingText;
        } else {
            chargeStatus = dischargingText;
        }

        invalidate();
    }

    @Override
    public final void startAnimation() {
        // Each call posts another BatteryUpdateTask, so repeated calls queue separate updates.
        new Handler().postDelayed(new BatteryUpdateTask(this, 14), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint state carries over between shapes and between draws, so each block sets the color,
        // style or size it needs before drawing.
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(this.width / 8f);
        fillPaint.setStrokeWidth(unit >> 1);
        fillPaint.setStyle(Paint.Style.FILL);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colorHex, fillPaint);
        path.reset();
        // First layer, a theme-colored slanted band: for width 450 and height 200 its top runs
        // from (0,0) to (112.5,0) and its bottom from (75,200) to (187.5,200).
        path.moveTo(0, 0);
        path.lineTo((float) this.width / 6, (float) this.height);
        path.lineTo((float) this.width / 6 + (float) this.width / 4, (float) this.height);
        path.lineTo((float) this.width / 4, 0);
        path.lineTo(0, 0);
        canvas.drawPath(path, fillPaint);

        // The dark panel's top edge spans the full width at height/10; drawn later, it covers the
        // overlapping part of the band.
        fillPaint.setColor(Color.parseColor("#372A46"));
        fillPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, (float) this.height / 10);
        path.lineTo(this.width, (float) this.height / 10);
        LayoutHelpers.lineToLessQuotient((float) this.height, 10f, this.height, path, (float) this.width - ((float) this.width / 10));
        LayoutHelpers.lineToLessQuotient((float) this.height, 10f, this.height, path, (float) this.width / 10);
        path.lineTo(0, (float) this.height / 10);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        // The white panel starts at (2*unit, height/5) and is painted over the dark one, so the
        // dark panel shows only outside it.
        path.moveTo(unit * 2, (float) this.height / 5);
        path.lineTo((float) this.width - ((float) this.width / 6), (float) this.height / 5);
        LayoutHelpers.lineToLessQuotient((float) this.height, 5f, this.height, path, (float) this.width - ((float) this.width / 4));
        LayoutHelpers.lineToLessQuotient((float) this.height, 5f, this.height, path, (float) this.width / 10);
        path.lineTo(unit * 2, (float) this.height / 5);
        canvas.drawPath(path, fillPaint);

        // This theme-colored triangle is drawn after both panels, so the left edge stays in the
        // theme color above them.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colorHex, fillPaint);
        path.reset();
        path.moveTo((float) 0, (float) 0);
        path.lineTo((float) this.width / 4, (float) 0);
        path.lineTo((float) this.width / 8, (float) this.height);
        path.lineTo((float) 0, (float) 0);
        canvas.drawPath(path, fillPaint);

        textPaint.setTextSize(this.width / 10f);
        textPaint.setTextSize(this.width / 30f);
        // With CENTER alignment, drawTextOnPath centers each label along its path, here the
        // 0..width/4 strip at height/4 and at height/2.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);

        path.reset();
        path.moveTo((float) 0, (float) this.height / 4);
        path.lineTo((float) this.width / 4, (float) this.height / 4);
        canvas.drawTextOnPath(batteryLabel.toUpperCase(), path, 0, 0, textPaint);

        path.reset();
        path.moveTo((float) 0, (float) this.height / 2);
        path.lineTo((float) this.width / 4, (float) this.height / 2);
        // appendNumberAndText gets an empty builder, the truncated percent and "%", and its result
        // is the drawn text, e.g. 70%.
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(new StringBuilder(), (int) percent, "%"), path, 0, 0, textPaint);

        textPaint.setTextSize(this.width / 30f);
        // Detail lines switch to left-aligned black text starting at x = width/4; the first two
        // take both their path points and the StringBuilder their text is appended to from
        // LayoutHelpers.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.BLACK);
        path.reset();
        LayoutHelpers.moveToQuotient(this.height, 10f, (float) this.height / 4, path, (float) this.width / 4);
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(LayoutHelpers.lineToQuotientBuilder(this.height, 10f, (float) this.height / 4, path, (float) this.width - ((float) this.width / 5)).append(availableText).append(" ").append(batteryLabel).append(" : "), (int) percent, "%"), path, 0, 0, textPaint);

        path.reset();
        LayoutHelpers.moveToQuotient(this.height, 20f, (float) this.height / 2, path, (float) this.width / 4);
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 20f, (float) this.height / 2, path, (float) this.width - ((float) this.width / 5)).append(batteryLabel).append(" ").append(capacityText).append(" : ").
                append(capacityValue).toString(), path, 0, 0, textPaint);

        path.reset();
        path.moveTo((float) this.width / 4, this.height * 3 / 4f);
        path.lineTo((float) this.width - ((float) this.width / 5), this.height * 3 / 4f);
        // The status line ends at width - width/5 (360 for a 450 px view), leaving the right part
        // for the icon.
        canvas.drawTextOnPath(batteryLabel + " " + statusLabel + " " + chargeStatus, path, 0, 0, textPaint);

        textPaint.setTextSize(this.width / 30f);
        // Icon box: a square of side 2*height/5 centered at (width - width/8, height/2); for
        // 450x200 that is left 354, top 60, right 434, bottom 140.
        final int centerX = this.width - this.width / 8;
        final int centerY = this.height / 2;
        final int size = this.height / 5;
        // In this class iconDrawable is assigned only in preview mode, so otherwise no icon is
        // drawn.
        if (iconDrawable != null) {
            this.iconDrawable.setBounds(centerX - size, centerY - size, centerX + size, centerY + size);
            iconDrawable.draw(canvas);
        }

    }
}
