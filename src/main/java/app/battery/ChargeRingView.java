/*
 * Draws a circular gauge. A thin line runs from the top edge into a thick ring, over a black
 * full-circle track with an arc for percent clockwise from 12 o'clock. Thin circles mark both
 * edges of the band, the percentage sits in the centre and a label curves along the lower ring.
 * When charging is false the constructor loads charging and discharging strings, posts a
 * BatteryUpdateTask and attaches a touch listener; when true it sets sample values. refreshLabel
 * chooses between the two strings.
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
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.gesture.LauncherUtils;
import com.alvaria.infographic.launcher.R;
import app.future.LayoutHelpers;

public final class ChargeRingView extends RelativeLayout implements TypefaceRefreshable {
    public final Context context;
    public final String colorHex;
    public Paint ringPaint;
    public Path arcPath;
    public RectF arcBounds;
    public TextPaint textPaint;
    public Typeface typeface;
    public float percent;
    public int size, strokeWidth, centerX, centerY, innerRadius;
    public String label = "", chargingText = "", dischargingText = "";
    public float spacing, padding;
    public boolean visible, enabled;

    public ChargeRingView(Context context, int width, int height, String colorHex, Typeface typeface, boolean charging) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // Geometry, paints and the touch listener are set up only for a nonzero size; context,
        // colorHex and typeface are stored in every case.
        if (width != 0 || height != 0) {
            this.size = width;
            this.strokeWidth = width / 45;
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.arcBounds = new RectF();
            this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.arcPath = new Path();

            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setTextSize(width / 8F);
            this.textPaint.setStyle(Paint.Style.FILL);

            if (charging) {
                this.percent = 70;
                this.label = context.getResources().getString(R.string.disCharging);
            } else {
                this.chargingText = context.getResources().getString(R.string.charging);
                this.dischargingText = context.getResources().getString(R.string.disCharging);
                Handler handler = new Handler();
                BatteryUpdateTask task = new BatteryUpdateTask(this, 24);
                handler.postDelayed(task, 350L);
                setOnTouchListener(new AppEntry(this, context, width, height, 3));
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer arithmetic: the ring radius is 60% of centerX, e.g. 90 for a 300x300 view.
        innerRadius = centerX * 60 / 100;
        textPaint.setTypeface(typeface);

        ringPaint.setStrokeWidth(strokeWidth >> 1);
        ringPaint.setStyle(Paint.Style.STROKE);
        LayoutHelpers.setBuiltColor(new StringBuilder().append("#"), colorHex, ringPaint);
        // Ends at the band's inner edge at the top: for 300x300, 150 - 90 + 21.4 = 81.4.
        canvas.drawLine(centerX, 0, centerX, centerY - innerRadius + (float) size / 14, ringPaint);

        ringPaint.setStyle(Paint.Style.STROKE);
        // A band of width size/7 is centred on innerRadius, so it spans innerRadius ± size/14, the
        // same radii as the two outline circles below.
        ringPaint.setStrokeWidth(size / 7F);
        float left = centerX - innerRadius;
        float top = centerY - innerRadius;
        float right = centerX + innerRadius;
        float bottom = centerY + innerRadius;
        arcBounds.set(left, top, right, bottom);

        ringPaint.setColor(Color.BLACK);
        canvas.drawArc(arcBounds, 0, 360, false, ringPaint);
        // Android measures angles clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock;
        // 70 percent sweeps 252 degrees.
        LayoutHelpers.setPrefixedColor("#", colorHex, ringPaint);
        // 3.6 degrees of sweep per percent
        canvas.drawArc(arcBounds, -90, (float) (percent * 3.6), false, ringPaint);
        // strokeWidth >> 2 gives a quarter width, e.g. 1 px when strokeWidth is 6.
        ringPaint.setStrokeWidth(strokeWidth >> 2);
        canvas.drawCircle(centerX, centerY, innerRadius - (float) size / 14, ringPaint);
        canvas.drawCircle(centerX, centerY, innerRadius + (float) size / 14, ringPaint);

        textPaint.setTextSize(size / 8F);
        // The baseline sits at centerY + 3 * strokeWidth, 168 for a 300x300 view.
        canvas.drawText(((int) percent) + "%", centerX, centerY + strokeWidth * 3, textPaint);

        textPaint.setTextSize(size / 12F);
        arcPath.reset();
        // Starts at 135° (lower left) and sweeps -90° through the bottom to 45°, so the label
        // reads upright from left to right. A vOffset of 1.5 * strokeWidth moves it outward, 9 px
        // for strokeWidth 6, inside the band's 21 px half-width.
        arcPath.addArc(arcBounds, 135, -90);

        canvas.drawTextOnPath(label, arcPath, 0, strokeWidth * 3 / 2F, textPaint);
    }

    @Override
    public void startAnimation() {
        Handler handler = new Handler();
        BatteryUpdateTask task = new BatteryUpdateTask(this, 24);
        handler.postDelayed(task, 350L);
    }

    @Override
    public void refreshLabel() {
        label = LauncherUtils.isCharging(context) ? chargingText : dischargingText;
        invalidate();
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }
}
