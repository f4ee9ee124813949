/*
 * Draws a rounded battery information card: a theme-colored card, a white inner panel inset by two
 * layout units, a centered title and three centered black detail lines for available percent,
 * capacity and charging status. Rounding comes from a CornerPathEffect kept on the fill paint. The
 * constructor caches paints, the path and localized strings; outside preview mode it schedules a
 * BatteryUpdateTask after 350 ms and attaches a GestureRegionListener, while preview mode sets a
 * sample status and percent. refreshLabel and setTypeface2 update shared fields and invalidate so
 * onDraw picks them up.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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
public final class RoundedBatteryView extends RelativeLayout implements TypefaceRefreshable {
    public String chargeStatus = "", batteryLabel = "", capacityValue = "";
    public Paint fillPaint;
    public Path path;
    public float percent;
    public int height, width, unit;
    public Typeface typeface;
    public String colorHex;
    public Context context;
    public TextPaint textPaint;
    public Drawable chargingDrawable, batteryDrawable;
    /**
     * The corner radius is unit*5, e.g. 50 px for a 450 px wide view where unit is 10; a unit of 0
     * leaves the corners sharp.
     */
    public CornerPathEffect cornerEffect;
    public boolean visible;
    public String chargingText = "";
    public String dischargingText = "";
    public String availableText = "";
    public String capacityText = "";
    public String statusLabel = "";
    public float scale, offset;
    /**
     * A blank final must be assigned exactly once on every constructor path, which is why it is
     * set after the size check rather than inside it.
     */
    public final PorterDuff.Mode tintMode;

    public boolean animating;

    public RoundedBatteryView(Context context, int width, int height, String colorHex, Typeface typeface, boolean enableFeature) {
        super(context);
        // Fields are set only when at least one dimension is nonzero.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            unit = this.width / 45;

            this.context = context;
            this.colorHex = colorHex;
            this.typeface = typeface;
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);

            // Must follow the unit calculation, since the radius is scaled from it.
            cornerEffect = new CornerPathEffect(unit * 5);

            chargingText = context.getResources().getString(R.string.charging);
            dischargingText = context.getResources().getString(R.string.disCharging);
            batteryLabel = context.getResources().getString(R.string.battery);
            chargingDrawable = context.getResources().getDrawable(R.drawable.battery_verticle_charging);
            batteryDrawable = context.getResources().getDrawable(R.drawable.battery_verticle);
            availableText = context.getResources().getString(R.string.available);
            capacityText = context.getResources().getString(R.string.capacity);
            statusLabel = context.getResources().getString(R.string.status);

            if (enableFeature) {
                // preview mode: fixed sample values
                chargeStatus = "Charging";
                Drawable drawable = ((IconLabel) LauncherState.labelCache.get("BATTERY")).icon;
                percent =70;
                batteryLabel = context.getResources().getString(R.string.battery);
            } else {
                // The Handler uses the calling thread's Looper, so the constructor must run on a
                // thread that has one.
                new Handler().postDelayed(new BatteryUpdateTask(this, 15), 350);
            }
        }

        tintMode = PorterDuff.Mode.SRC_ATOP;

        if (!enableFeature) {
            // Attached whenever enableFeature is false, independent of the size check.
            setOnTouchListener(new GestureRegionListener(RoundedBatteryView.this, context, width, height, context, 16));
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
        // The status text follows the current charging state; percent is not touched here.
        if (LauncherUtils.isCharging(context)) {
            chargeStatus = chargingText;
        } else {
            chargeStatus = dischargingText;
        }
        availableText = context.getResources().getString(R.string.available);
        capacityText = context.getResources().getString(R.string.capacity);
        statusLabel = context.getResources().getString(R.string.status);

        // Truncation runs after the strings are reloaded, with a limit of 3/10 of the width (135
        // px at 450), measured with textPaint's current size; after a draw that is width/15, the
        // last size onDraw sets.
        batteryLabel = (String) TextUtils.ellipsize(batteryLabel, textPaint, this.width * 3 / 10f, TextUtils.TruncateAt.END);
        capacityText = (String) TextUtils.ellipsize(capacityText, textPaint, this.width * 3  / 10f, TextUtils.TruncateAt.END);

        invalidate();
    }

    @Override
    public final void startAnimation() {
        // Each call queues another update task.
        new Handler().postDelayed(new BatteryUpdateTask(this, 15), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // outer card in the theme color
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(this.width / 8f);
        fillPaint.setStyle(Paint.Style.FILL);
        // The corner effect stays on fillPaint, so every path drawn with it afterwards, card and
        // inner panel alike, gets rounded corners.
        fillPaint.setPathEffect(cornerEffect);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colorHex, fillPaint);

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(this.width, 0);
        path.lineTo(this.width, this.height);
        path.lineTo(0, this.height);
        path.lineTo(0, 0);
        // Closing the contour makes the start point a joined corner, so the effect rounds it like
        // the other three.
        path.close();
        canvas.drawPath(path, fillPaint);

        // white inner panel
        fillPaint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        // The inner panel is inset by 2*unit on every side (20 px at unit 10), leaving a
        // theme-colored frame.
        path.moveTo(unit * 2, unit * 2);
        path.lineTo((float) this.width - unit * 2, unit * 2);
        LayoutHelpers.lineToLessProduct(unit, 2f, this.height, path, this.width - unit * 2);
        LayoutHelpers.lineToLessProduct(unit, 2f, this.height, path, unit * 2);
        path.lineTo( unit * 2, unit * 2);
        path.close();
        canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, fillPaint);

        // The title is centered along a full-width path at height/4, at size width/10.
        textPaint.setTextSize(this.width / 10f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);

        path.reset();
        path.moveTo((float) 0, (float) this.height / 4);
        path.lineTo((float) this.width, (float) this.height / 4);
        canvas.drawTextOnPath(batteryLabel, path, 0, 0, textPaint);

        // Alignment stays CENTER, so the detail lines are centered across the full width; their
        // offsets are built from height, e.g. height/4 + height/14 is about 64.3 for height 200.
        textPaint.setTextSize(this.width / 15f);
        path.reset();
        LayoutHelpers.moveToQuotient(this.height, 10f, (float) this.height / 4 + ((float)this.height / 14), path, 0);

        // The percent is cast to int before appending, so 70.9 shows as 70%.
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(LayoutHelpers.lineToQuotientBuilder(this.height, 10f, (float) this.height / 4 + ((float)this.height / 14), path, this.width).append(availableText).append(" ").append(batteryLabel).append(" : "), (int) percent, "%"), path, 0, 0, textPaint);

        path.reset();
        LayoutHelpers.moveToQuotient(this.height, 15f, (float) this.height / 2 + ((float)this.height /20), path, 0);
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 15f, (float) this.height / 2 + ((float)this.height /20), path, this.width).append(batteryLabel).append(" ").append(capacityText).append(" : ").
                append(capacityValue).toString(), path, 0, 0, textPaint);

        path.reset();
        LayoutHelpers.moveToQuotient(this.height, 15f, (float) this.height * 3 / 4, path, 0);
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 15f, this.height * 3 / 4f, path, this.width).append(batteryLabel).append(" ").append(statusLabel).append(" ").append(chargeStatus).toString(), path, 0, 0, textPaint);
    }
}
