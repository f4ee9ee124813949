/*
 * Draws a ring-shaped dial as a custom view: four coloured segments around the centre, then eight
 * short arcs on a smaller ring just inside them. The constructor derives all geometry from the
 * width and height it is given. onDraw rebuilds one shared Path per shape on every pass,
 * converting each degree angle to radians and placing points with LayoutHelpers.sinPoint and
 * cosPoint around the centre. The hex strings in labels supply the colours, and each step also
 * reads the entry of LauncherState.appList at the same index. mode picks between two base
 * orientations whose angles differ by 180 degrees.
 */
package app.ui.dial;

import app.future.LayoutHelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;
import app.item.QuoteRecord;
import app.gesture.LauncherState;

/**
 * The font listener callbacks are empty, so labelPaint keeps its default typeface.
 */
public final class DialView extends RelativeLayout implements FontLoadListener {
    /**
     * Reused for all four segments and for the translucent label backing, so its colour and style
     * must be set again before each segment is drawn.
     */
    public final Paint segmentPaint;
    public final TextPaint tickPaint, labelPaint;
    /**
     * unit is width / 60 in integer pixels and scales every size in the view. With a width under
     * 60 it becomes 0, which collapses the ring widths and the label text size.
     */
    public final int centerX, centerY, radius, unit;
    /**
     * outerRadius equals radius; innerRadius sits 16 units inside it and bounds the inner edge of
     * each segment.
     */
    public final float innerRadius, outerRadius;
    /**
     * Each segment starts sweep + angleStep degrees after the previous one, so angleStep is the
     * gap between neighbouring segments.
     */
    public final float offset, sweep, angleStep;
    /**
     * Read as colour hex strings, not text. The tick loop reads indexes 0 to 7, so at least eight
     * entries are needed.
     */
    public final String[] labels;
    public final boolean filled, showLabels;
    /**
     * One Path is shared by every shape and is reset before each new shape is built.
     */
    public final Path path;
    /**
     * Scratch coordinates overwritten while each shape is built. The label step relies on startX,
     * startY, midX0 and midY0 still holding the values the segment step just left.
     */
    public float midY1, midX1;
    public float innerX0, midY0, innerY0, midX0, startY, startX;
    public float shadowX1, shadowX2, shadowX3;
    public float shadowY0, shadowY1, shadowY2, shadowY3, shadowY4;
    /**
     * Scratch angle in radians, recomputed before every point.
     */
    public double angle;
    public final int mode;

    /**
     * Example: width 1080 gives unit 18, centerX 540, radius 522, innerRadius 522 - 288 = 234 and
     * a label text size of 27.
     */
    public DialView(Context context, int width, int height, float sweep, String[] labels, int mode) {
            super(context);

            this.mode = mode;
            showLabels = false;
            angleStep = 2.5f;
            this.sweep = sweep;
            offset = 0;
            this.labels = labels;
            filled = true;
            unit = width / 60;
            centerX = width / 2;
            centerY = height / 2;
            // Leaves a one-unit margin so the outer edge and its rounded corners stay inside the
            // view's width.
            radius = centerX - unit;

            segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            segmentPaint.setStrokeJoin(Paint.Join.ROUND);
            segmentPaint.setStrokeCap(Paint.Cap.ROUND);
            // Rounds the sharp corners of each segment polygon with a 20-pixel radius, in both the
            // filled and the stroked style.
            segmentPaint.setPathEffect(new CornerPathEffect(20));

            tickPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            // unit * 3 is integer arithmetic before the float division, so unit 18 gives 54 / 2f =
            // 27.
            labelPaint.setTextSize(unit * 3 / 2f);
            labelPaint.setColor(Color.WHITE);
            labelPaint.setTextAlign(Paint.Align.CENTER);

            path = new Path();

            outerRadius = radius;
            innerRadius = outerRadius - unit * 16f;
    }

    /**
     * Both branches build the same shapes. They differ in the base angle (270 or 90 minus the
     * start angle), in how the label step picks its angles, and in the centre circle, which only
     * mode 0 draws.
     */
    @Override
    public void onDraw(Canvas canvas) {
        switch (mode) {
            case 0:{

                // onDraw is the method we are overriding
                super.onDraw(canvas);

                QuoteRecord ctx;
                float rad, scaleRad;

                long timeMillis = System.currentTimeMillis();

                // Start angle for index i is offset + i * (sweep + angleStep). Example: with sweep
                // 87.5 the four segments start at 0, 90, 180 and 270 and fill the circle with
                // 2.5-degree gaps.
                for (int index = 0; index < 4; index++) {

                    rad = offset + sweep * index + angleStep * index;
                    // Keeps the start angle before the 270 - rad remapping, for the label angles
                    // below.
                    scaleRad = rad;

                    // The segment colour is taken from labels; setPrefixedColor below is given "#"
                    // and this string together with the paint.
                    String hexColor = labels[index];

                    // The record is read on every step; its text is drawn only in the label step.
                    ctx = LauncherState.appList.get(index);

                    if (filled) {

                    segmentPaint.setStyle(Paint.Style.FILL);

                } else {

                    segmentPaint.setStyle(Paint.Style.STROKE);
                    segmentPaint.setStrokeWidth(unit / 5f);

                }

                    // Set after the style and before drawing. The label step repaints this paint
                    // with a dark colour, so it has to be set again for each index.
                    LayoutHelpers.setPrefixedColor("#", hexColor, segmentPaint);

                    path.reset();

                    // Remaps the start angle into the frame used by the point helpers. Consecutive
                    // indexes therefore move to smaller angles, and each segment runs from rad
                    // down to rad - sweep.
                    rad = 270 - rad;

                    angle = rad * Math.PI / 180;

                        // The outer edge is a polyline through five points at rad, rad - sweep/4,
                        // rad - sweep/2, the subtractScaled angle and rad - sweep. Together with
                        // the corner effect, these points make the edge approximate an arc.
                        startX = (float) LayoutHelpers.sinPoint(angle, outerRadius, centerX);
                        startY = (float) LayoutHelpers.cosPoint(angle, outerRadius, centerY);

                    path.moveTo(startX, startY);


                        angle = (rad - sweep / 4) * Math.PI / 180;

                        midX0 = (float) LayoutHelpers.sinPoint(angle, outerRadius, centerX);
                        midY0 = (float) LayoutHelpers.cosPoint(angle, outerRadius, centerY);

                    path.lineTo(midX0, midY0);


                        angle = (rad - sweep / 2) * Math.PI / 180;

                        midX0 = (float) LayoutHelpers.sinPoint(angle, outerRadius, centerX);
                        midY0 = (float) LayoutHelpers.cosPoint(angle, outerRadius, centerY);

                    path.lineTo(midX0, midY0);


                        // Angle for the fourth outer point, which lies between the half-sweep and
                        // full-sweep points.
                        angle = LayoutHelpers.subtractScaled(sweep, 3, 4, rad) * Math.PI / 180;

                        midX0 = (float) LayoutHelpers.sinPoint(angle, outerRadius, centerX);
                        midY0 = (float) LayoutHelpers.cosPoint(angle, outerRadius, centerY);

                    path.lineTo(midX0, midY0);


                        angle = (rad - sweep) * Math.PI / 180;

                        midX0 = (float) LayoutHelpers.sinPoint(angle, outerRadius, centerX);
                        midY0 = (float) LayoutHelpers.cosPoint(angle, outerRadius, centerY);

                    path.lineTo(midX0, midY0);


                        // The inner corners are pulled 1 degree inward at each end, so the inner
                        // edge spans sweep - 2 degrees and the sides lean slightly inward.
                        angle = (rad - sweep + 1) * Math.PI / 180;

                        midX1 = (float) LayoutHelpers.sinPoint(angle, innerRadius, centerX);
                        midY1 = (float) LayoutHelpers.cosPoint(angle, innerRadius, centerY);

                    path.lineTo(midX1, midY1);

                        angle = (rad - sweep / 2) * Math.PI / 180;

                        // The inner midpoint sits unit / 2 (integer division, so unit 18 or 19
                        // gives 9) further out than the inner corners, which bows the inner edge.
                        midX1 = (float) LayoutHelpers.sinPoint(angle, innerRadius + unit / 2, centerX);
                        midY1 = (float) LayoutHelpers.cosPoint(angle, innerRadius + unit / 2, centerY);

                    path.lineTo(midX1, midY1);


                        // Closing back from this corner to the outer start point forms the
                        // segment's second side.
                        angle = (rad - 1) * Math.PI / 180;

                        innerX0 = (float) LayoutHelpers.sinPoint(angle, innerRadius, centerX);
                        innerY0 = (float) LayoutHelpers.cosPoint(angle, innerRadius, centerY);

                    path.lineTo(innerX0, innerY0);


                    path.close();

                    // Drawn filled or outlined depending on filled; when outlined, the stroke is a
                    // fifth of a unit wide.
                    canvas.drawPath(path, segmentPaint);

                    if (showLabels) {

                            angle = (90 - scaleRad - sweep) * Math.PI / 180;
                            midX1 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 6, centerX);
                            midY1 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 6, centerY);

                            angle = (90 - scaleRad - sweep) * Math.PI / 180;
                            innerX0 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 3, centerX);
                            innerY0 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 3, centerY);

                            angle = (90 - scaleRad - sweep) * Math.PI / 180;
                            shadowY0 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 3, centerX);
                            shadowY1 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 3, centerY);

                        angle = (90 - scaleRad) * Math.PI / 180;
                        shadowX1 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 3, centerX);
                        shadowY2 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 3, centerY);
                        shadowX2 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 3, centerX);
                        shadowY3 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 3, centerY);

                        shadowX3 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 6, centerX);
                        shadowY4 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 6, centerY);

                        segmentPaint.setStyle(Paint.Style.FILL);
                        // ARGB colour: alpha 0x26 (38 of 255) over black, a faint dark backing
                        // behind the label.
                        segmentPaint.setColor(Color.parseColor("#26000000"));

                        path.reset();

                        // Builds the backing polygon from the segment's outer start and end points
                        // and from points 3 and 6 units inside the outer edge.
                        path.moveTo(startX, startY);
                        path.lineTo(midX0, midY0);
                        path.lineTo(midX1, midY1);
                        path.lineTo(innerX0, innerY0);

                        path.lineTo(shadowY0, shadowY1);
                        path.lineTo(shadowX1, shadowY2);
                        path.lineTo(shadowX2, shadowY3);
                        path.lineTo(shadowX3, shadowY4);

                        path.close();

                        canvas.drawPath(path, segmentPaint);

                        path.reset();
                        // The text baseline runs between the two points 3 units inside the outer
                        // edge, at the start angle and the end angle.
                        path.moveTo(shadowX1, shadowY2);
                        path.lineTo(shadowY0, shadowY1);

                        // A negative vertical offset of 6/7 of a unit moves the text off its
                        // baseline, toward the side that depends on the path's direction.
                        // labelPaint centres the text on the path.
                        canvas.drawTextOnPath(ctx.text, path, 0, -unit * 6f / 7f, labelPaint);
                    }

                    }

                // tick marks on the inner ring
                for (int index = 0; index < 8; index++) {

                    // Uses the same spacing as the segments. With sweep 87.5, indexes 4 to 7 start
                    // at 360 to 630 degrees and so land on the same places as indexes 0 to 3.
                    rad = offset + sweep * index + angleStep * index;

                    // labels[index] must be a hex colour without '#'; Color.parseColor throws
                    // IllegalArgumentException if the combined string cannot be parsed.
                    String hexColor = labels[index];

                    ctx = LauncherState.appList.get(index);
                    tickPaint.setStyle(Paint.Style.STROKE);

                    // Each tick is stroked three units thick on a ring 3 units inside innerRadius.
                    tickPaint.setStrokeWidth(unit*3);

                    tickPaint.setColor(Color.parseColor("#" + hexColor));

                    path.reset();

                    rad = 270 - rad;

                        // Each tick runs from rad - sweep - 2 to rad + 2, 2 degrees wider than its
                        // segment on each side. With the 2.5-degree gap, neighbouring ticks
                        // overlap by 1.5 degrees.
                        angle = (rad - sweep - 2) * Math.PI / 180;

                        midX1 = (float) LayoutHelpers.sinPoint(angle, innerRadius - unit * 3, centerX);
                        midY1 = (float) LayoutHelpers.cosPoint(angle, innerRadius - unit * 3, centerY);

                    path.moveTo(midX1, midY1);


                        angle = (rad - sweep / 2) * Math.PI / 180;

                        // The middle point sits half a unit further out, so each open tick path
                        // bends slightly outward.
                        midX1 = (float) LayoutHelpers.sinPoint(angle, innerRadius - unit * 3 + unit / 2, centerX);
                        midY1 = (float) LayoutHelpers.cosPoint(angle, innerRadius - unit * 3 + unit / 2, centerY);

                    path.lineTo(midX1, midY1);


                        angle = (rad + 2) * Math.PI / 180;

                        innerX0 = (float) LayoutHelpers.sinPoint(angle, innerRadius - unit * 3, centerX);
                        innerY0 = (float) LayoutHelpers.cosPoint(angle, innerRadius - unit * 3, centerY);

                    path.lineTo(innerX0, innerY0);


                    canvas.drawPath(path, tickPaint);

                    // Drawn once per tick with that tick's colour, at the same centre and a radius
                    // of 5 units, so the circle drawn last covers the earlier ones.
                    canvas.drawCircle(centerX, centerY, unit * 5, tickPaint);

                }
                break;
            }

            // Same construction as mode 0, except that the start angle is remapped with 90 - r,
            // putting each index half a turn from its place in mode 0.
            default:{

                // onDraw is the method we are overriding
                super.onDraw(canvas);

                QuoteRecord ctx;
                float r;

                long timeMillis = System.currentTimeMillis();

                for (int index = 0; index < 4; index++) {

                    r = offset + sweep * index + angleStep * index;

                    String ah = labels[index];

                    ctx = LauncherState.appList.get(index);

                    if (filled) {

                        segmentPaint.setStyle(Paint.Style.FILL);

                    } else {

                        segmentPaint.setStyle(Paint.Style.STROKE);
                        segmentPaint.setStrokeWidth(unit / 5f);

                    }

                    LayoutHelpers.setPrefixedColor("#", ah, segmentPaint);

                    path.reset();

                    // Every segment point, tick point and label point in this branch is measured
                    // from r.
                    r = 90 - r;

                    angle = r * Math.PI / 180;

                    startX = (float) LayoutHelpers.sinPoint(angle, outerRadius, centerX);
                    startY = (float) LayoutHelpers.cosPoint(angle, outerRadius, centerY);

                    path.moveTo(startX, startY);

                    angle = (r - sweep / 4) * Math.PI / 180;

                    midX0 = (float) LayoutHelpers.sinPoint(angle, outerRadius, centerX);
                    midY0 = (float) LayoutHelpers.cosPoint(angle, outerRadius, centerY);

                    path.lineTo(midX0, midY0);


                    angle = (r - sweep / 2) * Math.PI / 180;

                    midX0 = (float) LayoutHelpers.sinPoint(angle, outerRadius, centerX);
                    midY0 = (float) LayoutHelpers.cosPoint(angle, outerRadius, centerY);

                    path.lineTo(midX0, midY0);


                    angle = LayoutHelpers.subtractScaled(sweep, 3, 4, r) * Math.PI / 180;

                    midX0 = (float) LayoutHelpers.sinPoint(angle, outerRadius, centerX);
                    midY0 = (float) LayoutHelpers.cosPoint(angle, outerRadius, centerY);

                    path.lineTo(midX0, midY0);


                    angle = (r - sweep) * Math.PI / 180;

                    midX0 = (float) LayoutHelpers.sinPoint(angle, outerRadius, centerX);
                    midY0 = (float) LayoutHelpers.cosPoint(angle, outerRadius, centerY);

                    path.lineTo(midX0, midY0);


                    angle = (r - sweep + 1) * Math.PI / 180;

                    midX1 = (float) LayoutHelpers.sinPoint(angle, innerRadius, centerX);
                    midY1 = (float) LayoutHelpers.cosPoint(angle, innerRadius, centerY);

                    path.lineTo(midX1, midY1);


                    angle = (r - sweep / 2) * Math.PI / 180;

                    midX1 = (float) LayoutHelpers.sinPoint(angle, innerRadius + unit / 2, centerX);
                    midY1 = (float) LayoutHelpers.cosPoint(angle, innerRadius + unit / 2, centerY);

                    path.lineTo(midX1, midY1);


                    angle = (r - 1) * Math.PI / 180;

                    innerX0 = (float) LayoutHelpers.sinPoint(angle, innerRadius, centerX);
                    innerY0 = (float) LayoutHelpers.cosPoint(angle, innerRadius, centerY);

                    path.lineTo(innerX0, innerY0);


                    path.close();

                    canvas.drawPath(path, segmentPaint);

                    if (showLabels) {

                        // The label points use r - sweep and r directly, the same end and start
                        // angles as the segment just drawn.
                        angle = (r - sweep) * Math.PI / 180;
                        midX1 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 6, centerX);
                        midY1 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 6, centerY);

                        angle = (r - sweep) * Math.PI / 180;
                        innerX0 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 3, centerX);
                        innerY0 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 3, centerY);

                        angle = (r - sweep) * Math.PI / 180;
                        shadowY0 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 3, centerX);
                        shadowY1 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 3, centerY);

                        angle = r * Math.PI / 180;
                        shadowX1 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 3, centerX);
                        shadowY2 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 3, centerY);
                        shadowX2 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 3, centerX);
                        shadowY3 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 3, centerY);

                        shadowX3 = (float) LayoutHelpers.sinPoint(angle, outerRadius - unit * 6, centerX);
                        shadowY4 = (float) LayoutHelpers.cosPoint(angle, outerRadius - unit * 6, centerY);

                        segmentPaint.setStyle(Paint.Style.FILL);
                        // This overwrites the segment colour, which setPrefixedColor restores at
                        // the start of the next index.
                        segmentPaint.setColor(Color.parseColor("#26000000"));

                        path.reset();

                        path.moveTo(startX, startY);
                        path.lineTo(midX0, midY0);
                        path.lineTo(midX1, midY1);
                        path.lineTo(innerX0, innerY0);

                        path.lineTo(shadowY0, shadowY1);
                        path.lineTo(shadowX1, shadowY2);
                        path.lineTo(shadowX2, shadowY3);
                        path.lineTo(shadowX3, shadowY4);

                        path.close();

                        canvas.drawPath(path, segmentPaint);

                        path.reset();
                        path.moveTo(shadowX1, shadowY2);
                        path.lineTo(shadowY0, shadowY1);

                        canvas.drawTextOnPath(ctx.text, path, 0, -unit * 6f / 7f, labelPaint);
                    }

                    }

                // tick marks on the inner ring
                for (int index = 0; index < 8; index++) {

                    r = offset + sweep * index + angleStep * index;

                    String aH = labels[index];

                    ctx = LauncherState.appList.get(index);
                    tickPaint.setStyle(Paint.Style.STROKE);

                    tickPaint.setStrokeWidth(unit*3);

                    tickPaint.setColor(Color.parseColor("#" + aH));

                    path.reset();

                    r = 90 - r;

                    // Same tick geometry as mode 0, measured from 90 - r. This branch does not
                    // draw the centre circle.
                    angle = (r - sweep - 2) * Math.PI / 180;

                    midX1 = (float) LayoutHelpers.sinPoint(angle, innerRadius - unit * 3, centerX);
                    midY1 = (float) LayoutHelpers.cosPoint(angle, innerRadius - unit * 3, centerY);

                    path.moveTo(midX1, midY1);


                    angle = (r - sweep / 2) * Math.PI / 180;

                    midX1 = (float) LayoutHelpers.sinPoint(angle, innerRadius - unit * 3 + unit / 2, centerX);
                    midY1 = (float) LayoutHelpers.cosPoint(angle, innerRadius - unit * 3 + unit / 2, centerY);

                    path.lineTo(midX1, midY1);


                    angle = (r + 2) * Math.PI / 180;

                    innerX0 = (float) LayoutHelpers.sinPoint(angle, innerRadius - unit * 3, centerX);
                    innerY0 = (float) LayoutHelpers.cosPoint(angle, innerRadius - unit * 3, centerY);

                    path.lineTo(innerX0, innerY0);


                    canvas.drawPath(path, tickPaint);

           }
            }
        }
}

    /**
     * Called when a font finishes loading; the typeface is ignored and the paints are left
     * unchanged.
     */
    @Override
    public void onFontLoaded(Typeface tf) {
    }

    /**
     * Called when loading a font fails; nothing is changed, so the paints keep their current
     * typeface.
     */
    @Override
    public void onFontFailed() {

    }
}
