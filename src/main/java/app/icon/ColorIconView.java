/*
 * Draws a custom icon on a RelativeLayout in one of two designs chosen by the mode passed at
 * construction: four stacked zig-zag stripes on a dark background, or a mirrored figure that its
 * comments label as wings, body, nose cone and tip. The constructor stores the mode and color
 * array and calls setSize, which creates the shared Paint and Path and derives a stroke unit from
 * the width. onDraw reuses those two objects for every shape, resetting and reconfiguring them
 * between shapes. It relies on paint and path having been created by a setSize call with a nonzero
 * dimension. Colors are taken from the colors array by fixed index and passed to LayoutHelpers
 * calls together with '#'-seeded StringBuilders.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.font.FontLoadListener;

public final class ColorIconView extends RelativeLayout implements FontLoadListener {

    /**
     * paint and path are created only in setSize and reused across every onDraw pass; onDraw
     * allocates no new Paint or Path, so each shape must reset or overwrite the settings left by
     * the previous one.
     */
    public Paint paint;
    public Path path;
    public int width;
    public int height;
    /**
     * Width divided by 21 in integer arithmetic; onDraw derives its stroke widths from this value.
     */
    public int strokeUnit;
    /**
     * Zero selects the striped design; any other value selects the figure.
     */
    public final int mode;
    /**
     * The striped design reads indices 0 to 3 and the figure reads 0 to 11, so a shorter array
     * throws ArrayIndexOutOfBoundsException during drawing.
     */
    public final String[] colors;

    /**
     * res becomes the draw mode, and colors keeps the caller's array reference without copying, so
     * later changes to its entries show up on the next draw.
     */
    public ColorIconView(final Context ctx, int w, int h, final String[] colors, int res) {
        super(ctx);
        mode = res;
        this.colors = colors;
        setSize(w, h);
    }

    /**
     * Both font callbacks have empty bodies, so font loading never changes what is drawn.
     */
    @Override
    public final void onFontLoaded(final Typeface typeface) {
    }

    @Override
    public final void onFontFailed() {
    }

    public final void setSize(final int w, final int h) {
        // Only a 0 x 0 size is ignored, and then paint and path keep whatever they held before,
        // possibly null. A call with one nonzero dimension proceeds, so width 0 with height 100
        // gives strokeUnit 0. Every accepted call replaces paint and path, dropping earlier
        // settings.
        if (w != 0 || h != 0) {
            width = w;
            height = h;
            // Integer division: width 210 gives 10, and any width below 21 gives 0, so the stroke
            // widths derived from it in onDraw become 0, which Android draws as a hairline.
            strokeUnit = w / 21;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        switch (mode) {
            case 0:
                {
                    // Four stacked zig-zag stripes, one color each
                    super.onDraw(canvas);
                    // Fills the whole canvas before any stripe is stroked.
                    canvas.drawColor(Color.parseColor("#372A46"));
                    paint.setDither(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor("#ffffff"));
                    // Float division keeps fractions: strokeUnit 10 gives a width of 2.5.
                    paint.setStrokeWidth(strokeUnit / 4.0f);
                    LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[0], paint);
                    // Integer arithmetic: height 200 gives rowHeight 30. With the start 18 percent
                    // down at y 36, stripe k ends k rowHeights lower, at 66, 96, 126 and 156.
                    int rowHeight = height * 15 / 100;
                    path.reset();
                    path.moveTo(width / 5.0f, height * 18 / 100.0f);
                    float left = width / 5.0f;
                    float top = height * 18 / 100.0f;
                    float step1 = rowHeight;
                    path.lineTo(left, top + step1);
                    // The helper receives the parts of the same start-y expression (height*18 and
                    // 100), the current step, and the x one fifth in from the right edge, which is
                    // the side opposite the vertical segment just drawn.
                    LayoutHelpers.lineToQuotient(height * 18, 100.0f, step1, path, width - width / 5.0f);
                    canvas.drawPath(path, paint);
                    path.reset();

                    LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[1], paint);
                    // Receives the same values the previous stripe's last lineToQuotient got, so
                    // each stripe begins where the arguments of the one before it ended.
                    LayoutHelpers.moveToQuotient(height * 18, 100.0f, step1, path, width - width / 5.0f);
                    float step2 = rowHeight * 2;
                    // The vertical segments alternate between the right and left fifth lines,
                    // giving the zig-zag.
                    path.lineTo(width - width / 5.0f, height * 18 / 100.0f + step2);
                    LayoutHelpers.lineToQuotient(height * 18, 100.0f, step2, path, width / 5.0f);
                    canvas.drawPath(path, paint);
                    path.reset();

                    LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[2], paint);
                    LayoutHelpers.moveToQuotient(height * 18, 100.0f, step2, path, width / 5.0f);
                    float step3 = rowHeight * 3;
                    path.lineTo(width / 5.0f, height * 18 / 100.0f + step3);
                    LayoutHelpers.lineToQuotient(height * 18, 100.0f, step3, path, width - width / 5.0f);
                    canvas.drawPath(path, paint);
                    path.reset();

                    LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[3], paint);
                    LayoutHelpers.moveToQuotient(height * 18, 100.0f, step3, path, width - width / 5.0f);
                    float step4 = rowHeight * 4;
                    path.lineTo(width - width / 5.0f, height * 18 / 100.0f + step4);
                    LayoutHelpers.lineToQuotient(height * 18, 100.0f, step4, path, width / 5.0f);
                    canvas.drawPath(path, paint);
                    return;
                }
            default:
                {
                    super.onDraw(canvas);
                    paint.setDither(true);
                    Paint.Style fill = Paint.Style.FILL;
                    paint.setStyle(fill);
                    LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[0], paint);
                    paint.setStrokeWidth(strokeUnit * 3 / 2.0f);
                    paint.setPathEffect(null);

                    // width*3/4 is computed in integers before the float conversion: width 101
                    // gives 75, not 75.75.
                    final float bodyWidth = width * 3 / 4;
                    final float halfWidth = bodyWidth / 2.0f;
                    final float left = width / 2.0f - halfWidth;
                    // top is measured from the vertical center using halfWidth, not height.
                    // Example with width 100 and height 300: bodyWidth 75, halfWidth 37.5, left
                    // 12.5, top 112.5, unit 3.75, bodyHeight 225. Later examples use these
                    // numbers.
                    final float top = height / 2.0f - halfWidth;
                    final float unit = bodyWidth / 20.0f;
                    final float bodyHeight = bodyWidth * 3.0f;

                    path.reset();
                    path.moveTo(left, top);
                    float right = left + bodyWidth;
                    path.lineTo(right, top);
                    float bottom = top + bodyHeight;
                    path.lineTo(right, bottom);
                    path.lineTo(left, bottom);
                    path.lineTo(left, top);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(fill);
                    paint.setColor(Color.BLACK);

                    // Right wing
                    path.reset();
                    // With the example numbers, centerX 50, wingTop 137.5 and wingStartY 141.25,
                    // so the wing starts at x 61.25.
                    float centerX = left + halfWidth;
                    float unit3 = unit * 3.0f;
                    float third = bodyWidth / 3.0f;
                    float wingTop = top + third;
                    float wingStartY = wingTop + unit;
                    path.moveTo(centerX + unit3, wingStartY);
                    float unit6 = unit * 6.0f;
                    float unit2 = unit * 2.0f;
                    float wingUpperY = wingTop + unit2;
                    path.lineTo(centerX + unit6, wingUpperY);
                    float middleY = halfWidth + top;
                    float wingLowerY = middleY + unit6;
                    // The lower outer point sits four fifths across the body: x 12.5 + 60 = 72.5,
                    // y middleY + 6 units = 150 + 22.5 = 172.5.
                    path.lineTo(bodyWidth * 4.0f / 5.0f + left, wingLowerY);
                    float unit4 = unit * 4.0f;
                    float wingInnerY = middleY - unit + unit2;
                    path.lineTo(centerX + unit4, wingInnerY);
                    float rightInnerX = centerX + unit2;
                    float wingEndY = wingUpperY + unit4;
                    path.lineTo(rightInnerX, wingEndY);
                    // Resetting clears the dither, color and null path effect set earlier; the
                    // settings below serve both wings.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(fill);
                    paint.setStrokeWidth(strokeUnit / 5);
                    paint.setColor(Color.BLACK);
                    // width/4 is integer division: width 100 gives a corner radius of 25, large
                    // compared with unit 3.75, so the wing outline is strongly rounded.
                    paint.setPathEffect(new CornerPathEffect(width / 4));
                    canvas.drawPath(path, paint);

                    // Left wing
                    path.reset();
                    // Mirrors the right wing's x offsets about centerX with the same y values and
                    // paint. Here both outer points share x centerX - 6 units, so the outer edge
                    // is vertical.
                    path.moveTo(centerX - unit3, wingStartY);
                    float leftWingX = centerX - unit6;
                    path.lineTo(leftWingX, wingUpperY);
                    path.lineTo(leftWingX, wingLowerY);
                    path.lineTo(centerX - unit4, wingInnerY);
                    float leftInnerX = centerX - unit2;
                    path.lineTo(leftInnerX, wingEndY);
                    canvas.drawPath(path, paint);

                    // Body outline
                    path.reset();
                    // shoulderY is middleY + 3 units, 161.25 in the example.
                    float shoulderY = middleY + unit3;
                    path.moveTo(leftInnerX, shoulderY);
                    path.lineTo(rightInnerX, shoulderY);
                    float curveOffset = 9.0f * unit / 2.0f;
                    float quarter = bodyWidth / 4.0f;
                    float curveControlY = top + quarter;
                    float neckOffset = 7.0f * unit / 2.0f;
                    float quarterUnit = unit / 4.0f;
                    float neckRightX = centerX + neckOffset - quarterUnit;
                    // Curves from the right inner point up to the neck at height/3. The control
                    // point lies 4.5 units right of center and a quarter body width below top. In
                    // the example it reaches (62.1875, 100).
                    path.quadTo(centerX + curveOffset, curveControlY, neckRightX, height / 3.0f);
                    float neckLeftBaseX = centerX - neckOffset;
                    float neckLeftX = neckLeftBaseX + quarterUnit;
                    path.lineTo(neckLeftX, height / 3.0f);
                    path.quadTo(centerX - curveOffset, curveControlY, leftInnerX, shoulderY);
                    float halfUnit3 = unit3 / 2.0f;
                    float innerLeftX = centerX - halfUnit3;
                    float fifthHeight = bodyHeight / 5.0f;
                    float chestTop = top + fifthHeight;
                    float chestY = chestTop + unit3;
                    path.lineTo(innerLeftX, chestY);
                    float innerRightX = centerX + halfUnit3;
                    path.lineTo(innerRightX, chestY);
                    path.lineTo(rightInnerX, shoulderY);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(fill);
                    paint.setStrokeWidth(strokeUnit / 5.0f);
                    LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[0], paint);
                    // colors[0] is applied before the helper chain, which then receives the
                    // canvas, path and paint along with colors[1] for what follows.
                    LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[1], paint, path);

                    // Nose cone
                    path.moveTo(neckLeftX, height / 3.0f);
                    path.lineTo(centerX, height / 5.0f);
                    path.lineTo(neckRightX, height / 3.0f);
                    path.lineTo(neckLeftX, height / 3.0f);
                    // Color.parseColor throws IllegalArgumentException if the assembled string,
                    // ending with colors[2], is not a recognized color.
                    paint.setColor(Color.parseColor(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#").append(colors[2]).toString()));

                    path.reset();
                    float unit5 = unit * 5.0f;
                    float waistY = middleY + unit5;
                    // Arch from waistY (middleY + 5 units, 168.75 in the example) up to the neck,
                    // bulging 2.5 units above the neck line through the quad control point.
                    path.moveTo(centerX - unit, waistY);
                    path.lineTo(innerLeftX, height / 3.0f);
                    float neckY = height / 3.0f;
                    float halfUnit5 = unit5 / 2.0f;
                    path.quadTo(centerX, neckY - halfUnit5, innerRightX, neckY);
                    path.lineTo(centerX + unit, waistY);
                    LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[3], paint, path);

                    path.moveTo(neckLeftX, height / 3.0f);
                    float leftNeckY = height / 3.0f;
                    path.quadTo(neckLeftBaseX + unit, leftNeckY - unit2, innerLeftX, leftNeckY);
                    // The path is not reset between the two neck curves, so the second drawPath
                    // paints the left curve again along with the right one.
                    canvas.drawPath(path, paint);
                    path.moveTo(neckRightX, height / 3.0f);
                    float rightNeckY = height / 3.0f;
                    path.quadTo(centerX + halfUnit5 - quarterUnit, rightNeckY - unit2, innerRightX, rightNeckY);
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.BLACK);
                    paint.setTextSize(halfUnit3);
                    paint.setTextAlign(Paint.Align.CENTER);
                    path.reset();
                    path.moveTo(centerX, waistY);
                    path.lineTo(centerX, height / 3.0f);

                    // Tip
                    path.reset();
                    float halfUnit = unit / 2.0f;
                    float tenthUnit = unit / 10.0f;
                    // In the example the tip's side points sit 1.5 units-worth closer than half a
                    // unit: 50 - 1.875 + 0.375 = 48.5, and symmetrically 51.5 on the right.
                    float tipLeftX = centerX - halfUnit + tenthUnit;
                    float tipHeight = height;
                    LayoutHelpers.moveToQuotient(tipHeight, 60.0f, tipHeight / 5.0f, path, tipLeftX);
                    path.lineTo(centerX, height / 5.0f);
                    float tipRightHeight = height;
                    LayoutHelpers.lineToQuotient(tipRightHeight, 60.0f, tipRightHeight / 5.0f, path, centerX + halfUnit - tenthUnit);
                    float tipCloseHeight = height;
                    LayoutHelpers.lineToQuotient(tipCloseHeight, 60.0f, tipCloseHeight / 5.0f, path, tipLeftX);
                    canvas.drawPath(path, paint);
                    paint.setAntiAlias(true);
                    paint.setStyle(fill);
                    paint.setStrokeWidth(strokeUnit / 5.0f);
                    // The same filled path is drawn a second time; the stroke width set here does
                    // not affect fill style.
                    canvas.drawPath(path, paint);

                    // Stroked lines on the body
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeUnit);
                    paint.setPathEffect(new CornerPathEffect(unit));
                    LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), colors[4], paint, path);
                    path.moveTo(centerX, shoulderY);
                    // lineBaseY is middleY + 8 units, 180 in the example.
                    float lineBaseY = 8.0f * unit + middleY;
                    path.lineTo(centerX, lineBaseY);
                    float sixth = bodyWidth / 6.0f;
                    // third + sixth equals half the body width (25 + 12.5 = 37.5), so this x lands
                    // on the body's right edge at 87.5.
                    float outerRightX = centerX + third + sixth;
                    path.lineTo(outerRightX, lineBaseY);
                    // Halfway down the full body height: 112.5 + 112.5 = 225 in the example.
                    float halfBodyY = bodyHeight / 2.0f + top;
                    path.lineTo(outerRightX, halfBodyY);
                    LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[5], paint, path);

                    path.moveTo(centerX, shoulderY);
                    path.lineTo(centerX, lineBaseY);
                    float outerLeftX = centerX - third - sixth;
                    path.lineTo(outerLeftX, lineBaseY);
                    path.lineTo(outerLeftX, halfBodyY);
                    LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[6], paint, path);

                    path.moveTo(centerX, shoulderY);
                    path.lineTo(centerX, halfBodyY);
                    LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[7], paint, path);

                    path.moveTo(centerX, shoulderY);
                    path.lineTo(centerX, lineBaseY);
                    float quarterLeftX = centerX - quarter;
                    path.lineTo(quarterLeftX, lineBaseY);
                    // middleY plus a fifth of bodyHeight: 150 + 45 = 195 in the example.
                    float quarterLineY = middleY + fifthHeight;
                    path.lineTo(quarterLeftX, quarterLineY);
                    LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[8], paint, path);

                    path.moveTo(centerX, shoulderY);
                    path.lineTo(centerX, lineBaseY);
                    float quarterRightX = centerX + quarter;
                    path.lineTo(quarterRightX, lineBaseY);
                    path.lineTo(quarterRightX, quarterLineY);
                    // Last of five lines fanning from the shoulder point, colored in order by
                    // entries 4 through 8.
                    canvas.drawPath(path, paint);

                    // Filled parts
                    paint.setStyle(fill);
                    paint.setPathEffect(null);
                    LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), colors[9], paint, path);
                    // Rectangle 3 units wide (innerLeftX to innerRightX) from the shoulder down to
                    // the wing's lower y, using colors[9].
                    path.moveTo(innerLeftX, shoulderY);
                    path.lineTo(innerLeftX, wingLowerY);
                    path.lineTo(innerRightX, wingLowerY);
                    path.lineTo(innerRightX, shoulderY);
                    LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[10], paint, path);

                    // Trapezoid narrowing from 4 units wide at the shoulder to 3 units at waistY,
                    // colored by colors[10].
                    path.moveTo(leftInnerX, shoulderY);
                    path.lineTo(innerLeftX, waistY);
                    path.lineTo(innerRightX, waistY);
                    path.lineTo(rightInnerX, shoulderY);
                    canvas.drawPath(path, paint);

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(fill);
                    // strokeUnit/5 is integer division: strokeUnit 10 gives 2, and anything under
                    // 5 gives 0.
                    paint.setColor(Color.parseColor(LayoutHelpers.strokeAndBuilder(paint, strokeUnit / 5, "#").append(colors[11]).toString()));
                    float firstLineY = chestTop + halfUnit5;
                    // Three horizontal lines below chestTop at 2.5, 2 and 1.5 units. Their
                    // overhang grows from a quarter, to a third, to half a unit, so the highest
                    // line is the widest.
                    canvas.drawLine(innerLeftX - quarterUnit, firstLineY, innerRightX + quarterUnit, firstLineY, paint);
                    float thirdUnit = unit / 3.0f;
                    float secondLineY = chestTop + unit2;
                    canvas.drawLine(innerLeftX - thirdUnit, secondLineY, thirdUnit + innerRightX, secondLineY, paint);
                    float thirdLineY = chestTop + halfUnit3;
                    canvas.drawLine(innerLeftX - halfUnit, thirdLineY, innerRightX + halfUnit, thirdLineY, paint);
                    // Two dots on the center line, one sixth of the body width below top: a
                    // half-unit radius, then a quarter-unit one a unit lower.
                    float circleY = top + sixth;
                    canvas.drawCircle(centerX, circleY, halfUnit, paint);
                    canvas.drawCircle(centerX, circleY + unit, quarterUnit, paint);
                    return;
                }
        }
    }
}
