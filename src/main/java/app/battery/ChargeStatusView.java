/*
 * Draws a battery charge panel: two accent vertical side lines with light end dots, and an accent
 * outlined bar holding a gray level line proportional to percent. A battery-and-percent text sits
 * above the bar and a charging or discharging status near the bottom. Geometry comes from the
 * float width and height (margin = width/30, capHeight = 45% of height). One Paint is restyled
 * step by step in onDraw, so the order of its setters matters. Preview fixes percent at 50;
 * otherwise a BatteryUpdateTask is posted after 350 ms and a TouchHandler attached.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherUtils;
import app.future.LayoutHelpers;

public final class ChargeStatusView extends RelativeLayout implements TypefaceRefreshable {
    public float levelScale;
    public float levelFactor;
    public boolean charging;
    public boolean animating;

    public final String colorHex;
    public final float width;
    public final float height;
    public final float margin;
    public final float capHeight;

    public final Paint paint;
    public final Path path;

    public float fillWidth;

    public Typeface typeface;
    public String percentText = "";
    public String statusText = "";
    public String chargingLabel = "";
    public String dischargingLabel = "";
    public String batteryLabel = "";
    public float percent;
    public final Context context;

    public ChargeStatusView(Context context, float width, float height, String colorHex, Typeface typeface, boolean preview) {
        super(context);

        this.context = context;
        this.typeface = typeface;
        this.colorHex = colorHex;
        this.width = width;
        this.height = height;

        // For 300x200: margin 10 and capHeight 90.
        margin = width / 30;
        capHeight = height * 45 / 100;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        path = new Path();

        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        batteryLabel = context.getResources().getString(R.string.battery);

        // Preview shows fixed sample values instead of live battery data.
        if (preview) {
            percent = 50;
            percentText = LayoutHelpers.appendTwo(new StringBuilder(), batteryLabel, " : 50%");
            statusText = chargingLabel;
        } else {
            // Posted on a new Handler bound to the constructing thread's Looper.
            new Handler().postDelayed(new BatteryUpdateTask(this, 22), 350L);
            setOnTouchListener(
                    new TouchHandler(this, context, width, height, context, 9));
        }
    }

    @Override
    public final void setTypeface2(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        batteryLabel = context.getResources().getString(R.string.battery);

        // Percent is truncated to an int before formatting, and this rebuild replaces the
        // preview's fixed text.
        percentText = LayoutHelpers.appendNumberAndText(new StringBuilder().append(batteryLabel).append(" : "), (int) percent, "%");
        if (LauncherUtils.isCharging(context)) {
            statusText = chargingLabel;
        } else {
            statusText = dischargingLabel;
        }
        invalidate();
    }

    @Override
    public final void startAnimation() {
        new Handler().postDelayed(new BatteryUpdateTask(this, 22), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = this.paint;
        paint.setTypeface(typeface);

        paint.setStyle(Paint.Style.STROKE);
        float margin = this.margin;
        float width = this.width;
        // The usable length between the side margins: 280 for width 300.
        fillWidth = width - margin * 2;
        paint.setStrokeWidth(margin);
        paint.setColor(Color.GRAY);
        float startX = this.margin;
        float capHeight = this.capHeight;

        // Runs from margin to margin + fillWidth*percent/100 at 1.4*capHeight: percent 50 with the
        // sizes above draws x 10..150 at y 126. Percent is not clamped, so values outside 0..100
        // reach past the bar or run backwards.
        canvas.drawLine(startX, capHeight * 140 / 100, fillWidth / 100 * percent + startX,
                capHeight * 140 / 100, paint);

        paint.setColor(Color.parseColor("#" + colorHex));

        // Outlines use half the level line's stroke.
        paint.setStrokeWidth(margin / 2);

        Path path = this.path;

        path.reset();
        // Side lines run from capHeight - margin to height - margin: 80 to 190 in the example.
        path.moveTo(margin, capHeight - margin);
        float height = this.height;
        path.lineTo(margin, height - margin);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - margin, capHeight - margin);
        path.lineTo(width - margin, height - margin);
        canvas.drawPath(path, paint);

        path.reset();
        // The outlined bar spans 1.2 to 1.6 of capHeight (108 to 144), with the level line at its
        // middle.
        path.moveTo(margin, capHeight * 120 / 100);
        path.lineTo(width - margin, capHeight * 120 / 100);
        path.lineTo(width - margin, capHeight * 160 / 100);
        path.lineTo(margin, capHeight * 160 / 100);
        path.lineTo(margin, capHeight * 120 / 100);

        canvas.drawPath(path, paint);

        paint.setStrokeWidth(margin / 2);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        // Text switches to FILL at 3.5 margins (35 px), so the earlier STROKE style does not
        // outline the glyphs.
        paint.setTextSize(margin * 7 / 2);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(margin, capHeight * 92 / 100);
        LayoutHelpers.lineToFraction(capHeight, 92, 100, path, width - margin);

        // The negative offset lifts the text half a margin above its path at 92% of capHeight.
        canvas.drawTextOnPath(percentText, path, 0f, -margin / 2, paint);

        paint.setTextSize(margin * 5 / 2);

        path.reset();
        // Status uses a smaller size (2.5 margins) on a path at 97% of height, 194 in the example.
        path.moveTo(margin, height * 97 / 100);
        LayoutHelpers.lineToFraction(height, 97, 100, path, width - margin);

        canvas.drawTextOnPath(statusText, path, 0f, 0f, paint);

        paint.setColor(Color.parseColor("#fbe0c4"));

        // Four dots of radius margin/2 cap both ends of each side line, drawn filled because the
        // style is still FILL.
        canvas.drawCircle(margin, capHeight - margin, margin / 2, paint);

        canvas.drawCircle(margin, height - margin, margin / 2, paint);

        canvas.drawCircle(width - margin, capHeight - margin, margin / 2, paint);

        canvas.drawCircle(width - margin, height - margin, margin / 2, paint);
    }
}
