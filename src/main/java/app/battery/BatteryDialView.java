/*
 * Draws a circular battery dial: a ring of eighteen overlapping tinted circles, a dashed circle,
 * and a white ring with a colored progress arc of sweepAngle degrees cut by black tick gaps, plus
 * the percentage, the label and a status icon at the top. The constructor fixes all geometry from
 * the given width and height. onDraw reuses one Paint and one RectF, resetting style, shader and
 * path effect between shapes. In preview mode the view shows fixed sample values; otherwise it
 * posts a BatteryUpdateTask after 350 ms and installs a TouchHandler. The TypefaceRefreshable
 * methods swap the typeface, reload the label, or post the same delayed task again.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;

public final class BatteryDialView extends RelativeLayout implements TypefaceRefreshable {
    public final float width;
    public final float height;
    public final Paint paint;
    /**
     * Entries are hex colors without a leading '#', because onDraw prepends "#" or an alpha pair
     * such as "#BF". onDraw reads indices 0 to 8, so the array needs at least nine entries.
     */
    public final String[] colorHexes;
    public Typeface typeface;
    public final DashPathEffect dashPathEffect;
    public final float centerX;
    public final float centerY;
    public Drawable icon;
    public final RectF arcRect;
    /**
     * Degrees of the progress arc, drawn clockwise from the top, where 360 is a full ring. It
     * starts at 340 until updated; the preview sets 252, which is 70% of 360, matching its "70%"
     * text.
     */
    public float sweepAngle;
    public String batteryLabel = "";
    public String percentLabel = "";
    public final Drawable chargeIcon;
    public final Drawable dischargeIcon;

    public final Context context;

    public final float strokeWidth;
    public int tickCount;

    /**
     * Six positions, one for each color handed to the SweepGradient in onDraw. All six colors
     * there are the same, so the gradient renders as one flat color.
     */
    public final float[] gradientStops = {0.0f, 0.125f, 0.375f, 0.625f, 0.875f, 1.0f};
    public boolean animated;
    public boolean drawn;
    public final float innerRadius;
    public float arcWidth;
    public double angleRad;
    public float dotY;
    public float dotX;
    public float dialWidth;
    public float dialHeight;

    public BatteryDialView(final Context context, float width, float height, String[] colorHexes, Typeface typeface, boolean inIconView) {
        super(context);
        sweepAngle = 340.0f;
        this.context = context;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.colorHexes = colorHexes;
        // All geometry scales with width. For example, width 400 gives strokeWidth 10, innerRadius
        // 190 and centerX 200.
        strokeWidth = width / 40.0f;
        innerRadius = (width / 2.0f) - strokeWidth;
        centerX = width / 2.0f;
        centerY = height / 2.0f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The pattern is 5 px on and 3 px off with phase 1. onDraw sets it only for the dashed
        // circle and clears it right after.
        dashPathEffect = new DashPathEffect(new float[]{5.0f, 3.0f}, 1.0f);
        batteryLabel = context.getResources().getString(R.string.battery);
        arcRect = new RectF();
        chargeIcon = getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
        dischargeIcon = getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
        icon = chargeIcon;
        // Only chargeIcon is tinted here; onDraw tints whichever drawable is current on every
        // draw.
        DrawableCompat.setTint(chargeIcon, Color.WHITE);
        if (inIconView) {
            // Fixed sample values for the icon preview
            batteryLabel = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
            percentLabel = "70%";
            sweepAngle = 252.0f;
        } else {
            // Each construction, and each later startAnimation call, schedules one more run of the
            // task 350 ms later.
            new Handler().postDelayed(new BatteryUpdateTask(this, 18), 350L);
        }
        if (!inIconView) {
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 7));
        }
    }

    /**
     * Centers text on (x, y). It shifts left by half the measured width and moves the baseline by
     * -(ascent+descent)/2. For example, ascent -30 and descent 8 put the baseline at y+11, so the
     * middle of the glyph box sits on y. Both shifts are truncated to int.
     */
    public static void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas) {
        int width = ((int) paint.measureText(text)) / 2;
        float descent = (paint.descent() + paint.ascent()) / 2.0f;
        int baseline = (int) (y - descent);
        canvas.drawText(text, x - width, baseline, paint);
    }

    @Override // app.battery.TypefaceRefreshable
    
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override // app.battery.TypefaceRefreshable
    
    public void refreshLabel() {
        this.batteryLabel = this.context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override // app.battery.TypefaceRefreshable
    
    public void startAnimation() {
        new Handler().postDelayed(new BatteryUpdateTask(this, 18), 350L);
    }

    @Override
    
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        float stroke = this.strokeWidth;
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        // arcWidth is reused as a radius in three places. Here, at 15% of innerRadius, it is the
        // distance of the dot centers from the view center. With innerRadius 190, the dots sit
        // 28.5 px out, and each has radius 76 (40%).
        arcWidth = (innerRadius * 15.0f) / 100.0f;
        // Ring of dots around the center, colors cycling through the palette
        int colorIndex = 3;
        // Eighteen dots at 20° steps; each angle is converted from degrees to radians before being
        // passed to LayoutHelpers.
        for (int tick = 20; tick <= 360; tick += 20) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(stroke);
            // Each dot is painted three times: an opaque black fill, then colorHexes[1] with a
            // "#4D" prefix, then a hairline outline. The black fill covers earlier overlapping
            // dots, so the translucent layer is composited over black.
            paint.setColor(Color.parseColor("#000000"));
            angleRad = (tick * Math.PI) / 180.0;
            dotX = (float) LayoutHelpers.sinPoint(angleRad, arcWidth, this.centerX);
            dotY = (float) LayoutHelpers.cosPoint(angleRad, arcWidth, centerY);
            float dotRadius = (innerRadius * 40.0f) / 100.0f;
            canvas.drawCircle(dotX, dotY, dotRadius, paint);
            StringBuilder sb = new StringBuilder();
            sb.append("#4D");
            LayoutHelpers.setBuiltColor(sb, this.colorHexes[1], paint);
            canvas.drawCircle(this.dotX, this.dotY, dotRadius, paint);
            // colorIndex starts at 3 and wraps after 8, so the eighteen outlines use indices 3–8,
            // then 0–8, then 0–2.
            if (colorIndex > 8) {
                colorIndex = 0;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(0.0f);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("#");
            LayoutHelpers.setBuiltColor(sb2, this.colorHexes[colorIndex], paint);
            // The shader takes precedence over the color set just above. It must be cleared after
            // the outline, or every later shape would draw with it.
            paint.setShader(new SweepGradient(this.width / 2.0f, this.height / 2.0f, new int[]{Color.parseColor("#BF" + this.colorHexes[colorIndex]), Color.parseColor("#BF" + this.colorHexes[colorIndex]), Color.parseColor("#BF" + this.colorHexes[colorIndex]), Color.parseColor("#BF" + this.colorHexes[colorIndex]), Color.parseColor("#BF" + this.colorHexes[colorIndex]), Color.parseColor("#BF" + this.colorHexes[colorIndex])}, this.gradientStops));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(dotX, dotY, dotRadius, paint);
            paint.setShader(null);
            colorIndex++;
        }
        paint.setStrokeWidth(stroke);
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), this.colorHexes[0], paint);
        paint.setPathEffect(dashPathEffect);
        // Dashed circle at 60% of innerRadius (114 px when innerRadius is 190), in colorHexes[0].
        arcWidth = (innerRadius * 60.0f) / 100.0f;
        RectF rect = arcRect;
        rect.set(this.centerX - arcWidth, this.centerY - arcWidth, this.centerX + arcWidth, this.centerY + arcWidth);
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        paint.setPathEffect(null);
        paint.setColor(Color.WHITE);
        arcWidth = (innerRadius * 70.0f) / 100.0f;
        rect.set(this.centerX - arcWidth, this.centerY - arcWidth, this.centerX + arcWidth, this.centerY + arcWidth);
        // White full ring at 70% of innerRadius, serving as the track under the progress arc.
        canvas.drawArc(rect, -89.5f, 360.0f, false, paint);
        StringBuilder sb4 = new StringBuilder();
        sb4.append("#");
        LayoutHelpers.setBuiltColor(sb4, this.colorHexes[1], paint);
        // Android measures angles from 3 o'clock, so -90 is the top. The progress arc starts half
        // a degree left of the top and runs clockwise for sweepAngle degrees over the white track.
        canvas.drawArc(rect, -90.5f, this.sweepAngle, false, paint);
        paint.setColor(Color.BLACK);
        // Thirty-six one-degree black arcs every 10°. They are drawn after the progress arc so
        // they cut both it and the track into segments.
        for (float tickStart = -0.5f; tickStart < 360.0f; tickStart += 10.0f) {
            canvas.drawArc(rect, tickStart, 1.0f, false, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(this.width / 10.0f);
        paint.setTextSize(this.height / 10.0f);
        paint.setTypeface(typeface);
        // The percentage is centered a quarter of centerX to the right of the center; the label is
        // drawn smaller, at 90% of the height.
        drawCenteredText(this.percentLabel, (int) (this.centerX + (this.centerX / 4.0f)), (int) this.centerY, paint, canvas);
        paint.setTextSize(this.height / 14.0f);
        // The cast applies to height before the integer multiply, so a height of 533.7 gives
        // 533*90/100 = 479.
        drawCenteredText(this.batteryLabel, (int) this.centerX, (int) this.height * 90 / 100, paint, canvas);
        Drawable drawable = this.icon;
        if (drawable != null) {
            float iconCenterX = (this.width * 50.0f) / 100.0f;
            float top = (1.0f * this.height) / 100.0f;
            // The icon box is 8 strokes wide and 6 tall, centered horizontally with its top at 1%
            // of height. For a 400×400 view that is (160,4)-(240,64).
            drawable.setBounds((int) (iconCenterX - (4.0f * stroke)), (int) top, (int) (iconCenterX + (stroke * 4.0f)), (int) ((stroke * 6.0f) + top));
            DrawableCompat.setTint(this.icon, Color.WHITE);
            this.icon.draw(canvas);
        }
    }

}
