/*
 * Renders a battery tile with rounded left corners and square right corners, filled in the accent
 * color. A dark-to-clear shade covers the left side, with a white status icon near the top and
 * three centred white lines (status, percent, name) stacked above a baseline near the bottom.
 * Sizes, paints, the gradient and both icons are built once in the constructor; only the typeface,
 * labels and chosen icon change later. Preview fills sample values. Otherwise a BatteryUpdateTask
 * is posted after 350 ms and a touch listener attached, and refreshLabel picks labels and icon
 * from LauncherUtils.isCharging.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.theme.IconLabel;

public final class BatteryGradientView extends RelativeLayout implements TypefaceRefreshable {
    public float startX;
    public float startY;
    public boolean singleTapArmed;
    public boolean longPressArmed;
    public int batteryPercent;

    public final Context context;
    public final int width;
    public final int height;
    public final String colorHex;
    public final int padding;
    public final int iconSize;
    public final TextPaint textPaint;
    public final Paint fillPaint;
    public final CornerPathEffect cornerEffect;
    public final LinearGradient shadeGradient;
    public final Path path;
    public final Drawable chargingIcon;
    public final Drawable dischargingIcon;

    public Typeface typeface;
    public String batteryName = "";
    public String percentLabel = "";
    public String statusLabel = "";
    public String chargingLabel = "";
    public String dischargingLabel = "";
    public Drawable statusIcon;

    public BatteryGradientView(Context context, int width, int height, String colorHex, Typeface typeface,
                               boolean preview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // For width 300: padding 10, iconSize 100, and a corner radius of 60 below.
        padding = width / 30;
        iconSize = width / 3;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(height / 4f);
        textPaint.setColor(Color.WHITE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor("#" + colorHex));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(padding / 2f);

        cornerEffect = new CornerPathEffect(padding * 6);

        // Fades between the two colors over the first 40% of the span from x 0 to width/2, i.e. x
        // 0 to width/5 (0 to 60 for width 300). Past that point CLAMP keeps the last color.
        shadeGradient = new LinearGradient(0, height / 2f, width / 2f, height / 2f,
                new int[]{Color.parseColor("#4D000000"), Color.parseColor("#00000000")},
                new float[]{0, 0.4F}, Shader.TileMode.CLAMP);

        path = new Path();
        batteryName = context.getResources().getString(R.string.battery);
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        chargingIcon = getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
        dischargingIcon = getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);

        // Preview shows fixed sample values instead of live battery data.
        if (preview) {
            // Requires the label cache to hold an IconLabel under "BATTERY"; a missing or other
            // entry makes this line throw.
            batteryName = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
            percentLabel = "70%";
            statusLabel = dischargingLabel;
            statusIcon = dischargingIcon;
            // SRC_ATOP tints the icon's opaque pixels white so it stands out on the accent fill.
            dischargingIcon.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);
        } else {
            // Posted on a new Handler bound to the constructing thread's Looper.
            new Handler().postDelayed(new BatteryUpdateTask(this, 23), 350L);

            setOnTouchListener(
                    new GestureRegionListener(this, context, width, height, context, 20));
        }
    }

    @Override
    public final void setTypeface2(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
        batteryName = context.getResources().getString(R.string.battery);
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);

        // Both labels are reloaded first, so the status picks up a locale change; the white tint
        // is then applied to whichever icon was chosen.
        if (LauncherUtils.isCharging(context)) {
            statusLabel = chargingLabel;
            statusIcon = chargingIcon;
        } else {
            statusLabel = dischargingLabel;
            statusIcon = dischargingIcon;
        }
        statusIcon.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);
        invalidate();
    }

    @Override
    public final void startAnimation() {
        new Handler().postDelayed(new BatteryUpdateTask(this, 23), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint textPaint = this.textPaint;
        textPaint.setTypeface(typeface);

        Paint fillPaint = this.fillPaint;
        // The shader and corner effect are cleared because the end of the previous draw leaves
        // both set on this shared paint.
        fillPaint.setColor(Color.parseColor("#" + colorHex));
        fillPaint.setShader(null);
        fillPaint.setPathEffect(null);

        Path path = this.path;
        path.reset();
        int width = this.width;
        // A square-cornered right half is drawn first, so the rounded full rectangle drawn over it
        // keeps square corners on the right and rounded ones only on the left.
        path.moveTo(width / 2f, 0);
        path.lineTo(width, 0);
        int height = this.height;
        path.lineTo(width, height);
        path.lineTo(width / 2f, height);
        path.close();
        canvas.drawPath(path, fillPaint);

        fillPaint.setPathEffect(cornerEffect);

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, fillPaint);

        // The same rounded path is filled again with the gradient shader, so the shade follows the
        // rounded outline over the solid fill.
        fillPaint.setShader(shadeGradient);
        canvas.drawPath(path, fillPaint);

        if (statusIcon != null) {
            int i = width / 2;
            int s = iconSize;
            // The icon is a square of side 2*iconSize centred at (width/2, height/8): 300x300
            // gives bounds 50, -63, 250, 137, so part of it lies above the top edge.
            statusIcon.setBounds(i - s, (int) (height / 8) - s, width / 2 + s, (int) (height / 8) + s);
            statusIcon.draw(canvas);
        }

        int p = padding;
        textPaint.setTextSize(p * 4);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // All three lines share this baseline at 95% of height, inset by padding, and differ only
        // by a negative vertical offset. Height 240 puts the baseline at 228, status at 168,
        // percent at 133 and the name at 88.
        path.moveTo(p, height * 95 / 100f);
        path.lineTo(width - p, height * 95 / 100f);

        canvas.drawTextOnPath(statusLabel, path, 0f, -height / 4f, textPaint);

        // Percent text scales with width while the other two lines scale with padding.
        textPaint.setTextSize(width / 4f);

        canvas.drawTextOnPath(percentLabel, path, 0f, -(height / 3f) - height / 16f, textPaint);

        textPaint.setTextSize(p * 7);

        canvas.drawTextOnPath(batteryName, path, 0f, -(height / 2f) - height / 12f, textPaint);
    }
}
