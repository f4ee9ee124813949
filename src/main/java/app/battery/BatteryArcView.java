/*
 * Draws the battery level as a circular gauge: a full ring in the first colour, a narrower
 * second-colour band over it that starts at the top, runs clockwise for the charged share of 360
 * degrees and ends in an arrowhead, a hub showing the percentage, and a label underneath. All
 * geometry comes from the width passed to the constructor. The level arrives through a task posted
 * 350 ms later, or is fixed at 70% in preview; that task sets percent and sweepAngle and then
 * invalidates. setTypeface2, refreshLabel and startAnimation also only change fields and
 * invalidate, and onDraw reads those fields on the next frame.
 */
package app.battery;

import android.animation.ValueAnimator;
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

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

public final class BatteryArcView extends RelativeLayout implements TypefaceRefreshable {
    public final float height;
    public final float centerX;
    public final float centerY;
    public final String[] colors;
    /**
     * Base length for every size in the view, one sixtieth of the width; for a width of 600 it is
     * 10.
     */
    public final float unit;
    public Typeface typeface;
    public final Context context;
    public final int spacing;
    /**
     * Until the delayed read runs in a live view, the band is drawn with this 340-degree sweep and
     * an empty percentage.
     */
    public float sweepAngle = 360 - 20;

    public final RectF oval2;
    public double angle;
    public final RectF oval;
    public float hubRadius;
    public final float r;
    public float margin;
    public float scale;
    public final Path path;
    public float bx, bz;
    public final Paint paint;
    public String percent = "";
    public String batteryText = "";
    public float arcRadius;
    public ValueAnimator animator;
    /**
     * Angular gap in degrees, used at both ends of the band: the outer edge stops this far short
     * of the sweep, the arrow tip sits this far past it, and the tail notch is set at twice this
     * value.
     */
    private float gap = 4.0F;
    public float outerR;
    public float innerR;
    public boolean animating;
    public int count;
    public boolean ready;

    public BatteryArcView(Context context, float width, float height, String[] colors, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.height = height;
        this.colors = colors;
        this.typeface = typeface;
        // Worked example, width 600: unit 10, spacing 50, centerX 300, r 250, and centerY is half
        // the height minus 50, so the dial sits above the label row.
        unit = width / 60;
        this.centerX = width / 2f;
        this.spacing = (int) (5f * unit);
        this.r = centerX - (float) spacing;
        this.centerY = height / 2f - (float) spacing;
        // This starting value is replaced in onDraw, where the hub radius is taken from the inner
        // edge of the band.
        this.hubRadius = r - unit * 8;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        batteryText = context.getResources().getString(R.string.battery);
        path = new Path();
        oval = new RectF();
        oval2 = new RectF();
        // The battery is read 350 ms after construction rather than at once; the runnable fills in
        // the text and sweep and calls invalidate so the next onDraw uses them.
        if (!isPreview) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    percent = LauncherUtils.getBatteryPercentage(context) + "%";
                    // Maps a percentage onto degrees, for example 70 becomes 252.
                    sweepAngle = 360 * LauncherUtils.getBatteryPercentage(context) / 100;
                    batteryText = context.getResources().getString(R.string.battery);
                    invalidate();
                }
            }, 350);

        } else {
            // Preview mode takes the label from the shared label cache and shows a fixed 70%, so
            // no battery query is made.
            batteryText = LauncherState.labelCache.get("BATTERY").label;
            this.percent = "70%";
            sweepAngle = 360 * 70 / 100;
        }
        if (!isPreview) {
            // Only live views get a touch handler; previews do not react to touch.
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 6));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabel() {
        batteryText = context.getResources().getString(R.string.battery);
        invalidate();
    }

    /**
     * Runs the same delayed read as the constructor, so calling it again refreshes the gauge with
     * the current level.
     */
    @Override
    public void startAnimation() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                percent = LauncherUtils.getBatteryPercentage(context) + "%";
                sweepAngle = 360 * LauncherUtils.getBatteryPercentage(context) / 100;
                batteryText = context.getResources().getString(R.string.battery);
                invalidate();
            }
        }, 350);
    }

    /**
     * Draws text centred on a point. The x position is shifted left by half the measured width.
     * The baseline is moved by minus half of (ascent + descent); for ascent -80 and descent 20
     * that is +30, so the glyphs sit centred vertically on centerY.
     */
    public static void drawCenteredText(String text, int centerX, int centerY, Paint paint, Canvas canvas) {
        float width = paint.measureText(text);
        int startX = centerX - (int) (width / 2f);
        float descent = paint.descent();
        int startY = (int) ((centerY - (paint.ascent() + descent) / 2f));
        canvas.drawText(text, startX, startY, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float startAngle = -90f;

            outerR = r;
            // With unit 10, the ring runs from radius 250 down to 180, and arcRadius, the centre
            // line used for the arrow tip and the notch, is 215.
            innerR = outerR - (7f * unit);
            arcRadius = (outerR + innerR) / 2f;

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor(colors[0]));

            oval.set(centerX - outerR, centerY - outerR, centerX + outerR, centerY + outerR);
            oval2.set(centerX - innerR, centerY - innerR, centerX + innerR, centerY + innerR);

            // Two half rings, right and left, each traced along the outer arc and back along the
            // inner arc. Together they fill the whole track in the first colour.
            path.moveTo(centerX, centerY - outerR);
            path.arcTo(oval, startAngle, 180);
            path.lineTo(centerX, centerY + innerR);
            path.arcTo(oval2, -startAngle, -180);
            path.lineTo(centerX, centerY - outerR);

            path.moveTo(centerX, centerY - outerR);
            path.arcTo(oval, startAngle, -180);
            path.lineTo(centerX, centerY + innerR);
            path.arcTo(oval2, -startAngle, 180);
            path.lineTo(centerX, centerY - outerR);

            canvas.drawPath(path, paint);

            // The progress band is half a unit thinner on each side (245 to 185 in the example),
            // so a rim of the track colour stays visible around it.
            outerR -= (unit / 2f);
            innerR += (unit / 2f);
            oval.set(centerX - outerR, centerY - outerR, centerX + outerR, centerY + outerR);
            oval2.set(centerX - innerR, centerY - innerR, centerX + innerR, centerY + innerR);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor(colors[1]));
            path.reset();
            path.moveTo(centerX, centerY - outerR);
            // The outer edge starts at the top, at -90 degrees, and runs clockwise; with a sweep
            // of 252 and a gap of 4 it covers 248 degrees.
            path.arcTo(oval, startAngle, sweepAngle - gap);

            // The arrowhead's tip, gap degrees past the sweep on the band's centre line
            angle = (startAngle + sweepAngle + gap) * Math.PI / 180;
            bx = (float) (centerX + arcRadius * Math.cos(angle));
            float by = (float) (centerY + arcRadius * Math.sin(angle));
            path.lineTo(bx, by);

            // The inner edge is traced back from the end angle to the top with a negative sweep,
            // which closes the band's outline.
            path.arcTo(oval2, startAngle + (sweepAngle - gap), -(sweepAngle - gap));

            // 8 degrees past the start on the centre line: the notch at the band's tail
            angle = (startAngle + 2 * gap) * Math.PI / 180;
            bz = (float) (centerX + arcRadius * Math.cos(angle));
            float bzY = (float) (centerY + arcRadius * Math.sin(angle));
            path.lineTo(bz, bzY);
            // Going to the notch on the centre line and then back to the outer top point cuts a V
            // into the tail, matching the arrowhead at the other end.
            path.lineTo(centerX, centerY - outerR);

            canvas.drawPath(path, paint);

            // draw inner circle for percent text
            paint.setColor(Color.parseColor(colors[0]));
            // The hub fills the middle, five units inside the band's inner edge; in the example
            // 185 - 50 = 135.
            hubRadius = this.innerR - unit * 5f;
            canvas.drawCircle(centerX, centerY, hubRadius, paint);

            paint.setColor(Color.parseColor(colors[1]));
            paint.setTypeface(typeface);
            // The percentage text is sized from the hub, 85 in the example, so it scales with the
            // dial.
            paint.setTextSize(hubRadius - unit * 5f);
            drawCenteredText(percent, (int) centerX, (int) centerY, paint, canvas);

            // draw battery text centered horizontally near the bottom
            paint.setColor(Color.WHITE);
            paint.setTypeface(typeface);
            paint.setTextSize(hubRadius / 2f + unit);
            // The label is centred on a baseline one spacing above the bottom of the view, below
            // the dial, with a text size of half the hub radius plus one unit.
            drawCenteredText(batteryText, (int) centerX, (int) height - spacing, paint, canvas);

    }

}
