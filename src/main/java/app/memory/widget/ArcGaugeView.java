/*
 * Draws a circular memory gauge: a full band in colors[0], a filled sector in colors[1] that
 * starts at the top and runs clockwise by sweepDegrees, and a center disc showing usedValue, with
 * memoryLabel below. Sizes derive from the width and height given to the constructor. In demo mode
 * the value, sweep and label are fixed at construction. Otherwise a ViewUpdater is posted after
 * 350 ms and again on each scheduleRedraw, and a TouchHandler is attached. onDraw reuses the one
 * Paint and the one Path for every shape.
 */
package app.memory.widget;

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

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.future.LayoutHelpers;
import app.widget3.ViewUpdater;

public final class ArcGaugeView extends RelativeLayout implements InfographicItem {
    public final Context context;
    public final float height;
    public final float strokeWidth;
    public final float centerX, centerY;

    public final float radius;

    public float outerRadius, innerRadius, midRadius, ringRadius;

    public double angleRad;

    public final Paint ringPaint;
    public Typeface typeface;
    public final String[] colors;
    public final Path path;

    public final RectF outerBounds, innerBounds;
    public int spare;
    public String memoryLabel = "";
    public String usedValue = "";
    public ValueAnimator animator;
    public long startTime;
    public long endTime;

    public float spareFloat;

    public float arcEndX;
    public float arcStartX;
    public float offsetX, offsetY;
    public boolean hidden;
    /**
     * Degrees of the colored sector, measured clockwise from 12 o'clock; the drawn outer arc is 4
     * degrees shorter than this. Demo mode sets 126.
     */
    public float sweepDegrees = 340;

    public final int inset;

    public boolean visible;

    /**
     * Geometry comes from width: with width 600 and height 600, strokeWidth is 10, inset 50,
     * radius 250 and centerY 250. The gauge therefore sits inset above the vertical middle,
     * leaving the band near the bottom for the label. The ringRadius set here is replaced in
     * onDraw.
     */
    public ArcGaugeView(Context context, float width, float height, String[] colors, Typeface typeface, boolean isDemo) {
        super(context);
        this.context = context;
        this.height = height;
        this.colors = colors;
        this.typeface = typeface;

        this.strokeWidth = width / 60;
        this.centerX = width / 2;
        this.inset = (int) (this.strokeWidth * 5);

        radius = centerX - inset;
        centerY = height / 2 - inset;
        this.ringRadius = radius - strokeWidth * 8;
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.path = new Path();
        this.outerBounds = new RectF();
        this.innerBounds = new RectF();

        memoryLabel = context.getResources().getString(R.string.memory);

        // Demo mode shows a fixed 35% and a 126-degree sector and takes the label from
        // LauncherState.labelCache, which must hold an IconLabel under "MEMORY".
        if (isDemo) {
            this.usedValue = "35%";
            this.sweepDegrees = 126;
            this.memoryLabel = ((IconLabel) LauncherState.labelCache.get("MEMORY")).label;
        } else {
            // Live mode hands this view to a ViewUpdater with code 23, run once on the current
            // thread's looper after 350 ms; scheduleRedraw posts the same again.
            Handler handler = new Handler();
            ViewUpdater updater = new ViewUpdater(this, 23);
            handler.postDelayed(updater, 350L);
        }

        if (!isDemo) {
            setOnTouchListener(new TouchHandler(
                    this,
                    context,
                    width,
                    height,
                    context,
                    15
            ));
        }
    }

    /**
     * Centers text on (cx, cy). It shifts left by half the measured width, truncated to int, and
     * moves the baseline down by minus the mean of ascent and descent. With ascent -40 and descent
     * 10, fm is -15, so the baseline lands 15 px below cy and the glyphs are vertically centered.
     */
    public static void drawCenteredText(String text, int cx, int cy, Paint paint, Canvas canvas) {
        int widthD = (int) (paint.measureText(text) / 2);
        float fm = (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, cx - widthD, (int) (cy - fm), paint);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshLabels() {
        memoryLabel = context.getResources().getString(R.string.memory);
        invalidate();
    }

    @Override
    public final void scheduleRedraw() {
        Handler handler = new Handler();
        handler.postDelayed(new ViewUpdater(this, 23), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        outerRadius = radius;
        // First pass: the background band between radius and radius minus seven strokes, 250 to
        // 180 in the example. midRadius, derived by LayoutHelpers from both radii, is the radius
        // the sector's end points use later.
        innerRadius = radius - (strokeWidth * 7);
        midRadius = LayoutHelpers.divideDifference(outerRadius, innerRadius, 2.0F, innerRadius);

        ringPaint.setStyle(Paint.Style.FILL);

        ringPaint.setColor(Color.parseColor(colors[0]));
        this.outerBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        this.innerBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        // The band is built as two half-annuli, right then left. Each runs from the top along the
        // outer edge to the bottom and back along the inner edge, and the whole is filled in
        // colors[0].
        path.moveTo(centerX, centerY - outerRadius);

        path.arcTo(outerBounds, -90f, 180);
        path.lineTo(centerX, centerY + innerRadius);
        path.arcTo(innerBounds, 90, -180);
        path.lineTo(centerX, centerY - outerRadius);

        path.moveTo(centerX, centerY - outerRadius);
        path.arcTo(outerBounds, -90f, -180);

        path.lineTo(centerX, centerY + innerRadius);
        path.arcTo(innerBounds, 90, 180);

        path.lineTo(centerX, centerY - outerRadius);
        canvas.drawPath(path, ringPaint);


        // Second pass narrows the band by half a stroke on each side (245 and 185 in the example),
        // so a rim of colors[0] shows around the colored sector.
        outerRadius = outerRadius - (strokeWidth / 2);
        innerRadius = innerRadius + (strokeWidth / 2);

        outerBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        innerBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        ringPaint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setColorAndReset(colors[1], ringPaint, path);

        // The sector's outer edge runs clockwise from the top for sweepDegrees - 4, which is 122
        // degrees for a 126 sweep.
        path.moveTo(centerX, centerY - outerRadius);
        path.arcTo(outerBounds, -90f, (sweepDegrees - 4));

        // End cap point: the angle is 180 minus (sweepDegrees + 4) degrees in radians, 50 degrees
        // for a 126 sweep, placed on midRadius through LayoutHelpers. The line to it joins the
        // outer edge to the inner edge.
        angleRad = ((((180f - ((sweepDegrees + 4))) * Math.PI / 180.0)));
        arcEndX = (float) LayoutHelpers.sinPoint(angleRad, midRadius, centerX);
        path.lineTo(arcEndX, (float) LayoutHelpers.cosPoint(angleRad, midRadius, centerY));
        // The inner edge is traced back counterclockwise by the same span to the top. A
        // fixed-angle point on midRadius and the top of the outer edge then close the shape before
        // it is filled in colors[1].
        path.arcTo(innerBounds, -90f + (sweepDegrees - 4), -(sweepDegrees - 4));

        angleRad = 3.0019663134302466;
        arcStartX = ((float) (LayoutHelpers.sinPoint(angleRad, midRadius, centerX)));
        path.lineTo(arcStartX, (float) (LayoutHelpers.cosPoint(angleRad, midRadius, centerY)));

        path.lineTo(centerX, centerY - outerRadius);
        canvas.drawPath(path, ringPaint);


        ringPaint.setColor(Color.parseColor(colors[0]));
        // The center disc sits five strokes inside the narrowed inner edge: 185 - 50 = 135 in the
        // example. The value text is sized at the disc radius minus five strokes (85), and the
        // label at half the disc radius plus one stroke (77.5).
        ringRadius = innerRadius - strokeWidth * 5;

        canvas.drawCircle(centerX, centerY, ringRadius, ringPaint);

        ringPaint.setTypeface(typeface);
        ringPaint.setColor(Color.parseColor(colors[1]));
        ringPaint.setTextSize(ringRadius - strokeWidth * 5);
        drawCenteredText(usedValue, (int) centerX, (int) centerY, ringPaint, canvas);

        ringPaint.setColor(Color.WHITE);
        ringPaint.setTypeface(typeface);
        ringPaint.setTextSize((ringRadius / 2) + strokeWidth);
        // The label is centered horizontally, with its glyphs centered on height - inset, below
        // the gauge because centerY was raised by inset.
        drawCenteredText(memoryLabel, (int) centerX, (int) height - inset, ringPaint, canvas);

    }

}
