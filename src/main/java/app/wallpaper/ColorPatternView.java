/*
 * Draws a fixed pattern of straight-line traces, rows of dots and nested squares on a black
 * background, all in one partly transparent color. The constructor picks a single color string,
 * derives a horizontal unit of width / 60 and a vertical unit of height / 100 from the sizes it is
 * given, and builds three paints from that color. onDraw reads only these fields, the shared Path
 * and the shared RectF. Traces are added to the Path with moveTo and lineTo and drawn with
 * drawPath, with reset() calls between groups. Many coordinates come from LayoutHelpers calls that
 * also receive the path or canvas. Sizes come from constructor arguments rather than the laid-out
 * view size, so the pattern scales to the numbers passed in.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class ColorPatternView extends BaseView {
    /**
     * Reused by every drawRect call in onDraw, so no rectangle is allocated while drawing;
     * RectF.set replaces all four edges, so no value from one square carries into the next.
     */
    public final RectF bounds;
    /**
     * Single Path shared by all traces in onDraw. drawPath draws every contour the Path currently
     * holds, so anything left in it would be painted again by the next drawPath with a different
     * paint; the reset() calls after groups of traces clear it.
     */
    public final Path path;
    /**
     * All three paints take their color from colorSpec[0]. Only fillPaint is antialiased and uses
     * FILL, for the dots; strokePaint and thickPaint draw lines and differ only in width
     * (widthUnit / 4 against widthUnit / 2).
     */
    public final Paint fillPaint, strokePaint, thickPaint;
    /**
     * Array of color strings chosen in the constructor; only index 0 is read anywhere in this
     * class.
     */
    public final String[] colorSpec;
    /**
     * width and height are the sizes passed to the constructor, not the view's measured size.
     * widthUnit and heightUnit use integer division, so 1080 x 1920 gives 18 and 19, and a width
     * under 60 gives widthUnit 0.
     */
    public final int width, height, widthUnit, heightUnit;

    /**
     * Chooses the color and builds the paints. A colorIndex of -1 together with a non-null pallet
     * string selects the string LayoutHelpers.concat builds from "#26" and that pallet. Every
     * other case indexes the built-in list, and any out-of-range index falls back to 0: 25 or -3
     * gives entry 0, and -1 with a null pallet also gives entry 0. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read, so a malformed pallet value makes
     * construction fail.
     */
    public ColorPatternView(int mViewWidth, int mViewHeight,
                            int colorIndex, Context mContext, String mainColorPallet) {
        super(mContext);
        System.currentTimeMillis();
        if (colorIndex == -1 && mainColorPallet != null)
            colorSpec = new String[]{LayoutHelpers.concat("#26", mainColorPallet)};
        else {
            // A fresh list is built on each call to getPossibleColorList, so the list's size is
            // the upper bound for colorIndex: with the 20 entries below, valid indexes run from 0
            // to 19.
            List<String[]> colorSpecDB = getPossibleColorList();
            // Clamping to 0 rather than rejecting means an unknown index never throws here; it
            // silently yields the first color.
            if (colorSpecDB == null || colorIndex < 0 || colorIndex >= colorSpecDB.size())
                colorIndex = 0;
            colorSpec = colorSpecDB.get(colorIndex);
        }

        width = mViewWidth;
        height = mViewHeight;
        // Integer division truncates: a width of 1000 gives widthUnit 16, and the remainder of 40
        // pixels is not spread across the layout.
        widthUnit = width / 60;
        heightUnit = height / 100;
        // Half a unit, e.g. 9 for widthUnit 18; it is only applied to fillPaint below.
        final int STROKE_WIDTH = widthUnit / 2;

        path = new Path();

        // ANTI_ALIAS_FLAG smooths the circle edges; the two stroke paints below are created
        // without it, so their diagonal lines are drawn without antialiasing.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor reads the 8-digit #AARRGGBB form, so the two digits after # set the
        // alpha shared by every built-in entry.
        fillPaint.setColor(Color.parseColor(colorSpec[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(STROKE_WIDTH);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorSpec[0]));
        // widthUnit / 4 truncates: 18 gives a 4-pixel line, and widthUnit below 4 gives 0, which
        // Android draws as a one-pixel hairline.
        strokePaint.setStrokeWidth(widthUnit / 4);

        thickPaint = new Paint();
        thickPaint.setStyle(Paint.Style.STROKE);
        thickPaint.setColor(Color.parseColor(colorSpec[0]));
        // Twice the thin width in most cases: 18 gives 9 here against 4 for strokePaint.
        // thickPaint is used for the outermost trace of several bundles.
        thickPaint.setStrokeWidth(widthUnit / 2);

        // Created once so onDraw can reuse it for every square instead of allocating per frame.
        bounds = new RectF();
    }

    /**
     * Returning true tells Android that this view covers its whole area with opaque pixels, so
     * views behind it need not be drawn. onDraw keeps that promise by filling the canvas with
     * black before drawing anything else.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    /**
     * Returns the built-in palette of 20 one-element arrays in a new LinkedList on each call.
     * Every string carries the same #26 alpha prefix as the pallet path in the constructor, so all
     * colors are equally translucent over the black background. The constructor reads one entry
     * through get(index), which walks the linked list from its nearest end.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorPattern = new LinkedList<>();
        colorPattern.add(new String[]{"#2600FFFF"});
        colorPattern.add(new String[]{"#26FF0000"});
        colorPattern.add(new String[]{"#26FFCD02"});
        colorPattern.add(new String[]{"#260BD318"});
        colorPattern.add(new String[]{"#2687CEFA"});
        colorPattern.add(new String[]{"#26b3ffb3"});
        colorPattern.add(new String[]{"#26C86EDF"});
        colorPattern.add(new String[]{"#26808000"});
        colorPattern.add(new String[]{"#26F0A30A"});

        colorPattern.add(new String[]{"#26A04000"});
        colorPattern.add(new String[]{"#26CCCCCC"});
        colorPattern.add(new String[]{"#2676608A"});
        colorPattern.add(new String[]{"#2687794E"});
        colorPattern.add(new String[]{"#26D80073"});
        colorPattern.add(new String[]{"#266D8764"});
        colorPattern.add(new String[]{"#26825A2C"});

        colorPattern.add(new String[]{"#264d79ff"});
        colorPattern.add(new String[]{"#26ff6600"});
        colorPattern.add(new String[]{"#266A00FF"});
        colorPattern.add(new String[]{"#261BA1E2"});
        return colorPattern;
    }

    /**
     * Paints the whole pattern in one pass and in a fixed order: background, top dot rows,
     * right-edge traces, the top-down bundle, left-bending traces, horizontal traces,
     * bottom-rising traces, stepped traces, top-right traces, nested squares, bottom-left traces
     * and lower dot rows. Because the paint is translucent, places where lines or dots overlap
     * build up to a brighter color, so changing the order or repeating a drawPath changes the
     * result.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawColor covers every pixel with opaque black, which isOpaque relies on; without it,
        // content behind the view could show through the translucent shapes.
        canvas.drawColor(Color.BLACK);
        // For width 1080 and height 1920, mUnit is 18. The first top loop then places 6 dots at x
        // = 360, 378 … 450 and y = height / 40 = 48, each of radius mUnit / 3 = 6.
        final int mUnit = widthUnit;
        // rows of dots along the top
        for (int i = 0; i <= 5; i++)
            canvas.drawCircle(i * mUnit + width / 3, height / 40, mUnit / 3, fillPaint);
        // Continues the first row after a gap: units 6 to 16 stay empty, and 14 dots run from 17
        // to 30 units past width / 3, x = 666 to 900 for width 1080.
        for (int i = 0; i <= 13; i++)
            canvas.drawCircle((mUnit * 17) + i * mUnit + width / 3, height / 40, mUnit / 3, fillPaint);

        // Second row, unbroken: 31 dots covering units 0 to 30, x = 360 to 900, at y = height / 25
        // = 76 for height 1920.
        for (int i = 0; i <= 30; i++)
            canvas.drawCircle(i * mUnit + width / 3, height / 25, mUnit / 3, fillPaint);

        // Third row at height / 20. Its 14 dots start from a LayoutHelpers.scaleAndOffsetInt position, and
        // the four dots of the next loop continue the row at 17 units.
        for (int i = 0; i <= 13; i++)
            canvas.drawCircle(LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, width / 3) + i * mUnit, height / 20,
                    mUnit / 3, fillPaint);
        for (int i = 0; i <= 3; i++)
            canvas.drawCircle((mUnit * 17) + i * mUnit + width / 3, height / 20, mUnit / 3, fillPaint);

        // Extra dots one sixtieth of the height below the third row, at y = 96 + 32 = 128 for
        // height 1920; the explicit ones sit 10, 14 and 20 units past width / 3, at x = 540, 612
        // and 720.
        canvas.drawCircle(LayoutHelpers.multiplyAndAdd(mUnit, 2, width / 3, mUnit), (height / 20) + height / 60, mUnit / 3, fillPaint);
        canvas.drawCircle((mUnit * 10) + width / 3, (height / 20) + height / 60, mUnit / 3, fillPaint);
        canvas.drawCircle((mUnit * 14) + width / 3, (height / 20) + height / 60, mUnit / 3, fillPaint);
        canvas.drawCircle((mUnit * 20) + width / 3, (height / 20) + height / 60, mUnit / 3, fillPaint);
        canvas.drawCircle((mUnit * 20) + width / 3, (height / 20) + height / 60, mUnit / 3, fillPaint);

        // traces coming in from the right edge, each ending in a dot
        path.moveTo(width, height / 5);
        // right is 810 and mWidth4 is 270 for width 1080. The first trace starts on the right edge
        // at y = height / 5 = 384.
        final int right = width - width / 4;
        final int mWidth4 = width / 4;
        // Each LayoutHelpers call returns the x that the next call starts from, so the segments
        // chain: changing one call shifts every later point of this trace.
        int goX = LayoutHelpers.lineToReturnLessQuotient(path, right, height / 3, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX, height / 2, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX + mUnit * 4, height / 2 + height / 40, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX + mUnit * 4, height * 3 / 5 + height / 30, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX + mUnit * 8, height * 3 / 5 + height / 15, width, 4, width);
        // Last segment ends at y = height * 3 / 4 + height / 15, which is 1440 + 128 = 1568 for
        // height 1920.
        path.lineTo(goX + mUnit * 8, height * 3 / 4 + height / 15);

        canvas.drawPath(path, strokePaint);
        // The end dot's x is computed directly as 810 + 8 units = 954, not from goX, so it sits
        // where the trace ends only as long as the chained helper results agree with this
        // arithmetic.
        canvas.drawCircle(width - mWidth4 + mUnit * 8, height * 3 / 4 + height / 15, mUnit / 3, fillPaint);
        path.reset();
        // Second trace: it starts one unit higher on the right edge (366) and ends one unit
        // further left (dot at 936). The third and fourth step up and left again, ending at 918
        // and 900, so the four traces run side by side.
        path.moveTo(width, (height / 5) - mUnit);
        path.lineTo(width - mWidth4 - mUnit, height / 3);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, width - mWidth4 - mUnit, height / 2, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX + mUnit * 3, height / 2 + height / 40, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX + mUnit * 3, height * 3 / 5 + height / 30, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX + mUnit * 7, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(goX + mUnit * 7, height * 3 / 4 + height / 15);

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width - mWidth4 + mUnit * 7, height * 3 / 4 + height / 15, mUnit / 3, fillPaint);
        path.reset();

        path.moveTo(width, (height / 5) - mUnit * 2);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, right - mUnit * 2, height / 3, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX - mUnit * 2, height / 2, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX + mUnit * 2, height / 2 + height / 40, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX + mUnit * 2, height * 3 / 5 + height / 30, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX + mUnit * 6, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(goX + mUnit * 6, height * 3 / 4 + height / 15);

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width - mWidth4 + mUnit * 6, height * 3 / 4 + height / 15, mUnit / 3, fillPaint);
        path.reset();

        path.moveTo(width, (height / 5) - mUnit * 3);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, right - mUnit * 3, height / 3, width, 4, width);
        // The fourth trace replaces two helper calls with explicit segments, the second going to
        // right + mUnit = 828 at y = height / 2 + height / 40 = 1008.
        path.lineTo(goX - mUnit * 3, height / 2);
        path.lineTo(right + mUnit, height / 2 + height / 40);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, right + mUnit, height * 3 / 5 + height / 30, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX + mUnit * 5, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(goX + mUnit * 5, height * 3 / 4 + height / 15);

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width - mWidth4 + mUnit * 5, height * 3 / 4 + height / 15, mUnit / 3, fillPaint);
        path.reset();

        // bundle of traces running down from the top
        path.moveTo(width / 5, 0);
        // Outermost trace of the bundle, for 1080 x 1920: down from (216, 0) to (216, 384),
        // diagonally to (306, 512), down to (306, 768), diagonally to (396, 896), down to (396,
        // 1344), diagonally to (135, 1728) and down to the bottom edge.
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        path.lineTo((mUnit * 5) + width / 5, height / 5 + height / 15);
        path.lineTo((mUnit * 5) + width / 5, height * 2 / 5);
        path.lineTo((mUnit * 5) + width / 5, height * 2 / 5);
        path.lineTo((mUnit * 10) + width / 5, height * 2 / 5 + height / 15);
        path.lineTo((mUnit * 10) + width / 5, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);

        // This outer line uses thickPaint; the traces that follow inside the bundle mainly use
        // strokePaint.
        canvas.drawPath(path, thickPaint);
        path.reset();
        // Second trace, one unit right of the first, starting at x = 234 for width 1080.
        path.moveTo(width / 5 + mUnit, 0);
        goX = LayoutHelpers.lineToReturnQuotientPlus(path, width / 5 + mUnit, height / 5, width, 5, mUnit);
        path.lineTo(goX, height / 5);
        path.lineTo(LayoutHelpers.multiplyAndAdd(mUnit, 5, width / 5, mUnit), height / 5 + height / 15);
        path.lineTo(LayoutHelpers.multiplyAndAdd(mUnit, 5, width / 5, mUnit), height * 2 / 5);
        path.lineTo(LayoutHelpers.multiplyAndAdd(mUnit, 5, width / 5, mUnit), height * 2 / 5);

        path.lineTo(LayoutHelpers.multiplyAndAdd(mUnit, 10, width / 5, mUnit),
                height * 2 / 5 + height / 15);
        goX = LayoutHelpers.lineToReturnQuotientPlus(path, LayoutHelpers.multiplyAndAdd(mUnit, 10, width / 5, mUnit),
                height * 70 / 100, width, 8, mUnit);
        path.lineTo(LayoutHelpers.lineToReturnQuotientPlus(path, goX, height * 90 / 100, width, 8, mUnit), height);

        // The value returned by drawPathQuotient becomes the x base of the next trace's top point,
        // while the rest of that trace uses width / 5 directly. The traces for offsets 2 to 8
        // units follow this pattern with no path.reset() between them.
        path.moveTo((LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5) + mUnit * 2), 0);
        path.lineTo(width / 5 + mUnit * 2, height / 5);

        path.lineTo(width / 5 + mUnit * 2, height / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 2, height / 5 + height / 15);

        path.lineTo((mUnit * 5) + width / 5 + mUnit * 2, height * 2 / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 2, height * 2 / 5);

        // goX is reused here as a plain coordinate; whatever the helper returned earlier is
        // overwritten.
        goX = (mUnit * 10) + width / 5 + mUnit * 2;
        path.lineTo(goX, height * 2 / 5 + height / 15);

        path.lineTo(goX, height * 70 / 100);
        path.lineTo(width / 8 + mUnit * 2, height * 90 / 100);
        path.lineTo(width / 8 + mUnit * 2, height);

        path.moveTo(LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5) + mUnit * 3, 0);
        path.lineTo((width / 5) + mUnit * 3, height / 5);

        path.lineTo((width / 5) + mUnit * 3, height / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 3, height / 5 + height / 15);

        path.lineTo((mUnit * 5) + width / 5 + mUnit * 3, height * 2 / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 3, height * 2 / 5);

        goX = (mUnit * 10) + width / 5 + mUnit * 3;
        path.lineTo(goX, height * 2 / 5 + height / 15);

        path.lineTo(goX, height * 70 / 100);
        path.lineTo(width / 8 + mUnit * 3, height * 90 / 100);
        path.lineTo(width / 8 + mUnit * 3, height);

        path.moveTo(LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5) + mUnit * 4, 0);
        path.lineTo(width / 5 + mUnit * 4, height / 5);

        path.lineTo(width / 5 + mUnit * 4, height / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 4, height / 5 + height / 15);

        path.lineTo((mUnit * 5) + width / 5 + mUnit * 4, height * 2 / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 4, height * 2 / 5);

        goX = (mUnit * 10) + width / 5 + mUnit * 4;
        path.lineTo(goX, height * 2 / 5 + height / 15);

        path.lineTo(goX, height * 70 / 100);
        path.lineTo(width / 8 + mUnit * 4, height * 90 / 100);
        path.lineTo(width / 8 + mUnit * 4, height);

        path.moveTo(LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5) + mUnit * 5, 0);
        path.lineTo(width / 5 + mUnit * 5, height / 5);

        path.lineTo(width / 5 + mUnit * 5, height / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 5, height / 5 + height / 15);

        path.lineTo((mUnit * 5) + width / 5 + mUnit * 5, height * 2 / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 5, height * 2 / 5);

        goX = (mUnit * 10) + width / 5 + mUnit * 5;
        path.lineTo(goX, height * 2 / 5 + height / 15);

        path.lineTo(goX, height * 70 / 100);
        path.lineTo(width / 8 + mUnit * 5, height * 90 / 100);
        path.lineTo(width / 8 + mUnit * 5, height);

        path.moveTo(LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5) + mUnit * 6, 0);
        path.lineTo(width / 5 + mUnit * 6, height / 5);

        path.lineTo(width / 5 + mUnit * 6, height / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 6, height / 5 + height / 15);

        path.lineTo((mUnit * 5) + width / 5 + mUnit * 6, height * 2 / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 6, height * 2 / 5);

        goX = (mUnit * 10) + width / 5 + mUnit * 6;
        path.lineTo(goX, height * 2 / 5 + height / 15);

        path.lineTo(goX, height * 70 / 100);
        path.lineTo(width / 8 + mUnit * 6, height * 90 / 100);
        path.lineTo(width / 8 + mUnit * 6, height);

        path.moveTo(LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5) + mUnit * 7, 0);
        path.lineTo(width / 5 + mUnit * 7, height / 5);

        path.lineTo(width / 5 + mUnit * 7, height / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 7, height / 5 + height / 15);

        path.lineTo((mUnit * 5) + width / 5 + mUnit * 7, height * 2 / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 7, height * 2 / 5);

        goX = (mUnit * 10) + width / 5 + mUnit * 7;
        path.lineTo(goX, height * 2 / 5 + height / 15);

        path.lineTo(goX, height * 70 / 100);
        path.lineTo(width / 8 + mUnit * 7, height * 90 / 100);
        path.lineTo(width / 8 + mUnit * 7, height);

        // This call receives thickPaint where the calls before it pass strokePaint.
        path.moveTo(LayoutHelpers.drawPathQuotient(canvas, path, thickPaint, width, 5) + mUnit * 8, 0);
        path.lineTo(width / 5 + mUnit * 8, height / 5);
        path.lineTo(width / 5 + mUnit * 8, height / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 8, height / 5 + height / 15);

        path.lineTo((mUnit * 5) + width / 5 + mUnit * 8, height * 2 / 5);
        path.lineTo((mUnit * 5) + width / 5 + mUnit * 8, height * 2 / 5);

        goX = (mUnit * 10) + width / 5 + mUnit * 8;
        path.lineTo(goX, height * 2 / 5 + height / 15);

        path.lineTo(goX, height * 70 / 100);
        path.lineTo(width / 8 + mUnit * 8, height * 90 / 100);
        path.lineTo(width / 8 + mUnit * 8, height);

        // traces bending back towards the left edge
        path.moveTo((LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5) - mUnit * 2), 0);
        // Traces that bend back to the left edge. The first, for width 1080, runs from (180, 0)
        // down to (180, 384), right to (270, 512), down to 640, back left to (180, 800), down to
        // (180, 1120) and then out to x = 0.
        path.lineTo(width / 5 - mUnit * 2, height / 5);
        path.lineTo(width / 5 - mUnit * 2, height / 5);
        path.lineTo((mUnit * 3) + width / 5, height / 5 + height / 15);
        path.lineTo((mUnit * 3) + width / 5, height / 3);
        path.lineTo((width / 5) - mUnit * 2, height / 3 + height / 12);
        path.lineTo((width / 5) - mUnit * 2, height / 2 + height / 12);
        // Java evaluates lineToRatio, which receives the path, before this lineTo runs, so
        // anything the helper appends lands on the path ahead of the final segment to the left
        // edge.
        path.lineTo(0, LayoutHelpers.lineToRatio(
                path, (mUnit * 3), height * 7 / 10, height, 7, 10));

        goX = LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5);
        path.moveTo(LayoutHelpers.subtractScaled(mUnit, 5, 2, goX), 0);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 5, 2, width / 5), height / 5);

        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 5, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(mUnit, 5, 2, width / 5), height / 5 + height / 15);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(mUnit, 5, 2, width / 5), height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 5, 2, width / 5), height / 3 + height / 12);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 5, 2, width / 5), height / 2 + height / 12);

        path.lineTo(0, LayoutHelpers.lineToRatio(
                path, (mUnit * 3) - mUnit / 4, (height * 7 / 10) - (mUnit / 2), height, 7, 10) - (mUnit / 2));

        goX = LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5);
        // Explicit 3-unit trace: (162, 384) → (252, 512) → (252, 640) → (162, 800) → (162, 1120),
        // then a point from scaleAndSubtract, and it ends on the left edge at height * 7 / 10 -
        // mUnit, which is 1326 for 1920 x 1080.
        path.moveTo((goX - mUnit * 3), 0);
        path.lineTo((width / 5) - mUnit * 3, height / 5);

        path.lineTo((width / 5) - mUnit * 3, height / 5);
        path.lineTo((mUnit * 2) + width / 5, height / 5 + height / 15);
        path.lineTo((mUnit * 2) + width / 5, height / 3);
        path.lineTo((width / 5) - mUnit * 3, height / 3 + height / 12);
        path.lineTo((width / 5) - mUnit * 3, height / 2 + height / 12);
        path.lineTo((mUnit * 3) - mUnit / 2, LayoutHelpers.scaleAndSubtract(height, 7, 10, mUnit));
        path.lineTo(0, height * 7 / 10 - mUnit);

        path.moveTo(LayoutHelpers.subtractScaled(mUnit, 7, 2, LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5)), 0);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 7, 2, width / 5), height / 5);

        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 7, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, width / 5), height / 5 + height / 15);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, width / 5), height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 7, 2, width / 5), height / 3 + height / 12);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 7, 2, width / 5), height / 2 + height / 12);

        path.lineTo(0, LayoutHelpers.subtractScaled(mUnit, 3, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.subtractScaled(mUnit, 3, 4, mUnit * 3),
                LayoutHelpers.subtractScaled(mUnit, 3, 2, height * 7 / 10), height, 7, 10)));

        goX = LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5);
        path.moveTo((goX - mUnit * 4), 0);
        path.lineTo((width / 5) - mUnit * 4, height / 5);
        // The inner lineToReturnQuotientPlus in the next statement runs before the outer lineTo,
        // so its segment is appended first and its return value becomes the x of the point at
        // height / 3.
        goX = LayoutHelpers.lineToReturnQuotientPlus(path, (width / 5) - mUnit * 4, height / 5, width, 5, mUnit);
        path.lineTo(LayoutHelpers.lineToReturnQuotientPlus(path,
                goX, height / 5 + height / 15, width, 5, mUnit), height / 3);
        path.lineTo((width / 5) - mUnit * 4, height / 3 + height / 12);
        path.lineTo((width / 5) - mUnit * 4, height / 2 + height / 12);
        path.lineTo(0, LayoutHelpers.lineToRatio(path, (mUnit * 3) - mUnit,
                height * 7 / 10 - mUnit * 2, height, 7, 10) - mUnit * 2);

        path.moveTo(LayoutHelpers.subtractScaled(mUnit, 9, 2, LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5)), 0);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 9, 2, width / 5), height / 5);

        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 9, 2, width / 5), height / 5);
        path.lineTo(width / 5 + mUnit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 + mUnit / 2, height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 9, 2, width / 5), height / 3 + height / 12);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 9, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, LayoutHelpers.subtractScaled(mUnit, 5, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.subtractScaled(mUnit, 4, 3, mUnit * 3),
                LayoutHelpers.subtractScaled(mUnit, 5, 2, height * 7 / 10), height, 7, 10)));

        goX = LayoutHelpers.drawPathQuotient(canvas, path, strokePaint, width, 5);
        // Unlike the traces above, this one starts at y = height / 12 (160) instead of the top
        // edge, and the dot drawn after it marks that start.
        path.moveTo(LayoutHelpers.subtractScaled(mUnit, 11, 2, goX), height / 12);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5), height / 5);

        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5), height / 5);
        path.lineTo((width / 5) - mUnit / 2, height / 5 + height / 15);
        path.lineTo((width / 5) - mUnit / 2, height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5), height / 3 + height / 12);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5), height / 2 + height / 12);

        path.lineTo(0, LayoutHelpers.subtractScaled(mUnit, 7, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.subtractScaled(mUnit, 3, 4, mUnit * 2),
                LayoutHelpers.subtractScaled(mUnit, 7, 2, height * 7 / 10), height, 7, 10)));
        // The trace is drawn before its dot, so the filled circle lies on top of the line's end.
        canvas.drawPath(path, strokePaint);
        float x = LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5);
        canvas.drawCircle(x, height / 12, mUnit / 3, fillPaint);
        path.reset();

        path.moveTo(LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5), height / 12);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5), height / 5);

        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5), height / 5);
        path.lineTo((width / 5) - mUnit / 2, height / 5 + height / 15);
        path.lineTo((width / 5) - mUnit / 2, height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5), height / 3 + height / 12);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5), height / 2 + height / 12);

        path.lineTo(0, LayoutHelpers.subtractScaled(mUnit, 7, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.subtractScaled(mUnit, 3, 4, mUnit * 2),
                LayoutHelpers.subtractScaled(mUnit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        x = LayoutHelpers.subtractScaled(mUnit, 11, 2, width / 5);
        canvas.drawCircle(x, height / 12, mUnit / 3, fillPaint);
        path.reset();

        // Starts at (108, 174), that is width / 5 - 6 units and height / 11, and the dot drawn
        // after the trace marks the same point.
        path.moveTo((width / 5) - mUnit * 6, height / 11);
        path.lineTo((width / 5) - mUnit * 6, height / 5);
        goX = LayoutHelpers.lineToReturnQuotientMinus(path, (width / 5) - mUnit * 6,
                height / 5, width, 5, mUnit);
        path.lineTo(LayoutHelpers.lineToReturnQuotientMinus(path, goX, height / 5 + height / 15, width, 5, mUnit),
                height / 3);
        path.lineTo((width / 5) - mUnit * 6, height / 3 + height / 12);
        path.lineTo((width / 5) - mUnit * 6, height / 2 + height / 12);
        path.lineTo(0, LayoutHelpers.lineToRatio(path, (mUnit * 2) - mUnit,
                height * 7 / 10 - mUnit * 4, height, 7, 10) - mUnit * 4);

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width / 5) - mUnit * 6, height / 11, mUnit / 3, fillPaint);
        path.reset();

        // The start heights of this group step down from trace to trace: height / 12, / 11, / 10,
        // / 9 and / 8, which is 160, 174, 192, 213 and 240 for height 1920, so the dots form a
        // diagonal.
        path.moveTo(LayoutHelpers.subtractScaled(mUnit, 13, 2, width / 5), height / 10);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 13, 2, width / 5), height / 5);

        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 13, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 3, 2, width / 5), height / 5 + height / 15);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 3, 2, width / 5), height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 13, 2, width / 5), height / 3 + height / 12);

        // In this call the last arguments are mUnit, 4 and mUnit, where most other
        // lineToReturnLessQuotient calls pass width, 4 and width.
        goX = LayoutHelpers.lineToReturnLessQuotient(path,
                LayoutHelpers.subtractScaled(mUnit, 13, 2, width / 5),
                height / 2 + height / 12, mUnit, 4, mUnit);
        path.lineTo(0, LayoutHelpers.subtractScaled(mUnit, 9, 2, LayoutHelpers.lineToRatio(path, goX,
                LayoutHelpers.subtractScaled(mUnit, 9, 2, height * 7 / 10), height, 7, 10)));

        canvas.drawPath(path, strokePaint);
        x = LayoutHelpers.subtractScaled(mUnit, 13, 2, width / 5);
        canvas.drawCircle(x, height / 10, mUnit / 3, fillPaint);
        path.reset();

        // Starts at (90, 213), that is 7 units left of width / 5 and at height / 9.
        path.moveTo((width / 5) - mUnit * 7, height / 9);
        path.lineTo((width / 5) - mUnit * 7, height / 5);
        path.lineTo((width / 5) - mUnit * 7, height / 5);
        path.lineTo((width / 5) - mUnit * 2, height / 5 + height / 15);
        path.lineTo((width / 5) - mUnit * 2, height / 3);
        path.lineTo((width / 5) - mUnit * 7, height / 3 + height / 12);
        goX = LayoutHelpers.lineToReturnLessQuotient(path,
                (width / 5) - mUnit * 7, height / 2 + height / 12, mUnit, 2, mUnit);
        path.lineTo(0, LayoutHelpers.lineToRatio(
                path, goX, height * 7 / 10 - mUnit * 5, height, 7, 10) - mUnit * 5);

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width / 5) - mUnit * 7, height / 9, mUnit / 3, fillPaint);
        path.reset();

        // Outermost left-bending trace, starting at (72, 240). It is drawn with thickPaint, and
        // the path is not reset after it; the next group passes the path to resetToRatio first.
        path.moveTo((width / 5) - mUnit * 8, height / 8);
        path.lineTo((width / 5) - mUnit * 8, height / 5);
        path.lineTo((width / 5) - mUnit * 8, height / 5);
        path.lineTo((width / 5) - mUnit * 3, height / 5 + height / 15);
        path.lineTo((width / 5) - mUnit * 3, height / 3);
        path.lineTo((width / 5) - mUnit * 8, height / 3 + height / 12);
        // goX holds a vertical coordinate here: lineToRatio's result minus 6 units becomes the y
        // of the next call and of the final point on the left edge.
        goX = LayoutHelpers.lineToRatio(path, (width / 5) - mUnit * 8, height / 12 +
                height / 2, height, 7, 10) - mUnit * 6;
        goX = LayoutHelpers.lineToRatio(path, 0, goX, height, 7, 10) - mUnit * 6;
        path.lineTo(0, goX);

        canvas.drawPath(path, thickPaint);
        canvas.drawCircle((width / 5) - mUnit * 8, height / 8, mUnit / 3, fillPaint);

        // horizontal traces across the middle, each shifted down by heightUnit
        path.moveTo(0, LayoutHelpers.resetToRatio(path, height, 2, 5));
        // First horizontal trace, drawn with thickPaint: from the left edge to (54, 768), through
        // helper points near height * 3 / 5, then to (goX, height / 2 = 960) and up to the right
        // edge at 768 + 128 = 896.
        path.lineTo(mUnit * 3, height * 2 / 5);
        goX = LayoutHelpers.lineToRatio(path,
                width / 3, height * 3 / 5, width, 2, 3);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX, height * 3 / 5, width, 4, width);
        goX = LayoutHelpers.lineToReturnLessProduct(path, goX, height / 2, mUnit, 3, width);
        path.lineTo(goX, height / 2);
        path.lineTo(width, (height * 2 / 5) + height / 15);
        // The y returned by drawPathRatio serves as the base for the next trace's left end. Later
        // traces in this group are offset from the first by +1, +3/2, -1/2, -1, -3/2 and -2
        // heightUnits, so the bundle spreads above and below the first line; for heightUnit 19
        // these are +19, -9, -19 and -38 pixels.
        int y = LayoutHelpers.drawPathRatio(canvas,
                path, thickPaint, height, 2, 5);
        y += heightUnit;
        // Here lineToRatio gets 0 as x and uses mUnit with 5 / 2 as its last arguments, where the
        // calls for the middle section use width with 2 / 3.
        goX = LayoutHelpers.lineToRatio(path, 0, y, mUnit, 5, 2);
        y = LayoutHelpers.scaleAndOffsetInt(height, 2, 5, heightUnit);
        path.lineTo(goX, y);

        y = LayoutHelpers.scaleAndOffsetInt(height, 3, 5, heightUnit);
        goX = LayoutHelpers.lineToRatio(path,
                width / 3 - mUnit / 2, y, width, 2, 3);
        goX += mUnit / 2;
        goX = LayoutHelpers.lineToReturnLessQuotient(path,
                goX, LayoutHelpers.scaleAndOffsetInt(height, 3, 5, heightUnit), width, 4, width);
        y = height / 2 + heightUnit;
        goX = LayoutHelpers.lineToReturnLessProduct(path, goX + mUnit / 2, y, mUnit, 3, width);
        path.lineTo(goX, y);

        // Right-edge end of the second trace, one heightUnit below the first: 768 + 128 + 19 =
        // 915.
        y = height * 2 / 5 + height / 15 + heightUnit;
        goX = width;
        path.lineTo(goX, y);

        y = LayoutHelpers.scaleAndOffsetInt(heightUnit, 3, 2, LayoutHelpers.drawPathRatio(
                canvas, path, strokePaint, height, 2, 5));
        path.moveTo(0, y);
        y = LayoutHelpers.scaleAndOffsetInt(heightUnit, 3, 2, height * 2 / 5);
        goX = LayoutHelpers.lineToReturnQuotientMinus(path, mUnit * 2, y, width, 3, mUnit);
        y = LayoutHelpers.scaleAndOffsetInt(heightUnit, 3, 2, height * 3 / 5);
        goX = LayoutHelpers.lineToScaledOffset(path, goX, y, width, 2, 3, mUnit);
        y = LayoutHelpers.scaleAndOffsetInt(heightUnit, 3, 2, height * 3 / 5);
        path.lineTo(goX, y);

        y = LayoutHelpers.scaleAndOffsetInt(heightUnit, 3, 2, height / 2);
        goX = (width - width / 4) + mUnit;
        goX = LayoutHelpers.lineToReturnLessProduct(path, goX, y, mUnit, 3, width);
        y = LayoutHelpers.scaleAndOffsetInt(heightUnit, 3, 2, height / 2);
        path.lineTo(goX, y);

        y = LayoutHelpers.scaleAndOffsetInt(heightUnit, 3, 2, (height * 2 / 5) + height / 15);
        path.lineTo(width, y);

        // This trace sits half a heightUnit above the first one, 9 pixels for heightUnit 19.
        y = LayoutHelpers.drawPathRatio(canvas,
                path, strokePaint, height, 2, 5) - heightUnit / 2;
        goX = LayoutHelpers.lineToRatio(path, 0, y, mUnit, 7, 2);
        y = (height * 2 / 5) - heightUnit / 2;
        path.lineTo(goX, y);

        goX = LayoutHelpers.lineToRatio(path,
                mUnit / 2 + width / 3, height * 3 / 5 - heightUnit / 2, width, 2, 3) - mUnit / 2;
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX,
                height * 3 / 5 - heightUnit / 2, width, 4, width) - mUnit / 2;
        y = height / 2 - heightUnit / 2;
        path.lineTo(goX, y);

        // mUnit * 7 is computed before dividing by 2, so 18 gives 126 / 2 = 63 and x = 1017
        // without losing the half unit.
        goX = width - mUnit * 7 / 2;
        y = height / 2 - heightUnit / 2;
        path.lineTo(goX, y);

        // Ends one heightUnit above the first trace's right end: 896 - 19 = 877.
        y = (height * 2 / 5) + height / 15 - heightUnit;
        path.lineTo(width, y);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Starts one heightUnit above the first trace at the left edge, at y = 749 for height
        // 1920.
        path.moveTo(0, height * 2 / 5 - heightUnit);
        y = LayoutHelpers.scaleAndSubtract(height, 2, 5, heightUnit);
        path.lineTo(LayoutHelpers.lineToReturnQuotientPlus(path, mUnit * 4, y, width, 3, mUnit),
                LayoutHelpers.scaleAndSubtract(height, 3, 5, heightUnit));
        // width * 2 / 3 - mUnit = 720 - 18 = 702 for width 1080.
        goX = width * 2 / 3 - mUnit;
        y = LayoutHelpers.scaleAndSubtract(height, 3, 5, heightUnit);
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX, y, width, 4, width) - mUnit / 2;
        y = height / 2 - heightUnit;
        goX = LayoutHelpers.lineToReturnLessProduct(path, goX, y, mUnit, 4, width);
        path.lineTo(goX, y);

        y = LayoutHelpers.subtractScaled(heightUnit, 3, 2, height / 15 + height * 2 / 5);
        path.lineTo(width, y);
        y = LayoutHelpers.drawPathRatio(
                canvas, path, strokePaint, height, 2, 5);
        y = LayoutHelpers.subtractScaled(heightUnit, 3, 2, y);
        goX = LayoutHelpers.lineToRatio(path, 0, y, mUnit, 9, 2);
        y = LayoutHelpers.subtractScaled(heightUnit, 3, 2, height * 2 / 5);
        path.lineTo(goX, y);

        y = LayoutHelpers.subtractScaled(heightUnit, 3, 2, height * 3 / 5);
        goX = LayoutHelpers.subtractScaled(mUnit, 3, 2,
                LayoutHelpers.lineToRatio(path,
                        LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, width / 3), y, width, 2, 3));
        y = LayoutHelpers.subtractScaled(heightUnit, 3, 2, height * 3 / 5);
        path.lineTo(goX, y);
        goX = ((width - width / 4) - mUnit);
        y = LayoutHelpers.subtractScaled(heightUnit, 3, 2, height / 2);
        path.lineTo(goX, y);
        // (mUnit * 9) / 2 = 81 for mUnit 18, so the point is at x = 999.
        goX = width - mUnit * 9 / 2;
        y = LayoutHelpers.subtractScaled(heightUnit, 3, 2, height / 2);
        path.lineTo(goX, y);

        y = LayoutHelpers.subtractScaled(heightUnit, 5, 2, height / 15 + height * 2 / 5);
        path.lineTo(width, y);

        // The last horizontal trace sits two heightUnits above the first, 38 pixels for heightUnit
        // 19; its first explicit point is (90, 730).
        y = LayoutHelpers.drawPathRatio(
                canvas, path, strokePaint, height, 2, 5) - heightUnit * 2;
        path.moveTo(0, y);
        path.lineTo(mUnit * 5, height * 2 / 5 - heightUnit * 2);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 2 + width / 3,
                height * 3 / 5 - heightUnit * 2, width, 2, 3) - mUnit * 2;
        goX = LayoutHelpers.lineToReturnLessQuotient(path, goX, height * 3 / 5 - heightUnit * 2, width, 4, width);
        y = height / 2 - heightUnit * 2;
        goX = LayoutHelpers.lineToReturnLessProduct(path, LayoutHelpers.subtractScaled(mUnit, 3, 2, goX), y, mUnit, 5, width);
        path.lineTo(goX, y);
        path.lineTo(width, LayoutHelpers.subtractScaled(heightUnit, 7, 2, height / 15 + height * 2 / 5));

        // traces rising from the bottom, each ending in a dot
        goX = LayoutHelpers.drawPathRatio(
                canvas, path, strokePaint, width, 3, 5);
        // Bottom traces begin: the x base comes from drawPathRatio over width with 3 / 5, and each
        // trace climbs from the bottom edge through height - height / 6 (1600) and height - height
        // / 5 (1536).
        goX = LayoutHelpers.lineToRatio(path, goX, height, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, goX, height - height / 6, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 5 + goX, height - height / 5, width, 3, 5);
        // The first trace ends at height - height / 4 = 1440, five units right of the x base.
        path.lineTo(mUnit * 5 + goX, height - height / 4);
        // drawPathRatio runs while the arguments to drawCircle are being evaluated, so the path is
        // handed to the helper before the dot is painted; the dot's x is the helper's return plus
        // 5 units.
        canvas.drawCircle(mUnit * 5 + LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5),
                height - height / 4, mUnit / 3, fillPaint);

        // Second trace, half a unit right of the first at each step; its end height comes from
        // subtractQuotient.
        goX = LayoutHelpers.resetToRatio(path, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, mUnit / 2 + goX, height, width, 3, 5);
        goX = mUnit * 5 + LayoutHelpers.lineToRatio(path, mUnit / 2 + goX, height - height / 6, width, 3, 5);
        goX = mUnit * 5 + LayoutHelpers.lineToRatio(path, mUnit / 2 + goX, height - height / 5, width, 3, 5);
        path.lineTo(mUnit / 2 + goX, LayoutHelpers.subtractQuotient(height, 4, height, heightUnit));
        goX = mUnit * 5 + LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5);
        canvas.drawCircle(mUnit / 2 + goX, LayoutHelpers.subtractQuotient(height, 4, height, heightUnit),
                mUnit / 3, fillPaint);
        path.reset();

        // Explicit start one unit right of width * 3 / 5, at (666, 1920) for width 1080. This
        // trace ends 2 heightUnits above 1440, at 1402.
        path.moveTo(width * 3 / 5 + mUnit, height);
        goX = LayoutHelpers.lineToRatio(path, width * 3 / 5 + mUnit, height - height / 6, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, LayoutHelpers.multiplyAndAdd(mUnit, 5, goX, mUnit),
                height - height / 5, width, 3, 5);
        path.lineTo(LayoutHelpers.multiplyAndAdd(mUnit, 5, goX, mUnit), height - height / 4 - heightUnit * 2);
        canvas.drawCircle(LayoutHelpers.multiplyAndAdd(mUnit, 5,
                LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5), mUnit),
                height - height / 4 - heightUnit * 2, mUnit / 3, fillPaint);

        // From here, trace n ends n heightUnits above height - height / 4: for heightUnit 19, n =
        // 3 ends at 1383 and n = 10 at 1250. The horizontal shift grows by half a unit per trace,
        // up to 5 units.
        goX = LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, LayoutHelpers.resetToRatio(path, width, 3, 5));
        goX = LayoutHelpers.lineToRatio(path, goX, height, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, goX),
                height - height / 6, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, mUnit * 5 + goX),
                height - height / 5, width, 3, 5);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, mUnit * 5 + goX), height - height / 4 - heightUnit * 3);
        canvas.drawCircle(LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2,
                mUnit * 5 + LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - heightUnit * 3, mUnit / 3, fillPaint);

        goX = mUnit * 2 + LayoutHelpers.resetToRatio(path, width, 3, 5);
        goX = mUnit * 2 + LayoutHelpers.lineToRatio(path, goX, height, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, goX, height - height / 6, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 2 + (mUnit * 5 + goX), height - height / 5, width, 3, 5);
        path.lineTo(mUnit * 2 + (mUnit * 5 + goX), height - height / 4 - heightUnit * 4);
        canvas.drawCircle(mUnit * 2 + (mUnit * 5 + LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - heightUnit * 4, mUnit / 3, fillPaint);

        goX = LayoutHelpers.scaleAndOffsetInt(mUnit, 5, 2, LayoutHelpers.resetToRatio(path, width, 3, 5));
        goX = LayoutHelpers.lineToRatio(path, goX, height, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, LayoutHelpers.scaleAndOffsetInt(mUnit, 5, 2, goX),
                height - height / 6, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, LayoutHelpers.scaleAndOffsetInt(mUnit, 5, 2, mUnit * 5 + goX),
                height - height / 5, width, 3, 5);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(mUnit, 5, 2, mUnit * 5 + goX), height - height / 4 - heightUnit * 5);
        canvas.drawCircle(LayoutHelpers.scaleAndOffsetInt(mUnit, 5, 2,
                mUnit * 5 + LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - heightUnit * 5, mUnit / 3, fillPaint);

        // The odd-numbered traces in this group add whole units (2, 3, 4, 5) directly. The
        // even-numbered ones go through LayoutHelpers.scaleAndOffsetInt.
        goX = mUnit * 3 + LayoutHelpers.resetToRatio(path, width, 3, 5);
        goX = mUnit * 3 + LayoutHelpers.lineToRatio(path, goX, height, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, goX, height - height / 6, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 3 + (mUnit * 5 + goX), height - height / 5, width, 3, 5);
        path.lineTo(mUnit * 3 + (mUnit * 5 + goX), height - height / 4 - heightUnit * 6);
        canvas.drawCircle(mUnit * 3 + (mUnit * 5 + LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - heightUnit * 6, mUnit / 3, fillPaint);

        goX = LayoutHelpers.scaleAndOffsetInt(mUnit, 7, 2, LayoutHelpers.resetToRatio(path, width, 3, 5));
        goX = LayoutHelpers.lineToRatio(path, goX, height, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, LayoutHelpers.scaleAndOffsetInt(mUnit, 7, 2, goX),
                height - height / 6, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, LayoutHelpers.scaleAndOffsetInt(mUnit, 7, 2, mUnit * 5 + goX),
                height - height / 5, width, 3, 5);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(mUnit, 7, 2, mUnit * 5 + goX), height - height / 4 - heightUnit * 7);
        canvas.drawCircle(LayoutHelpers.scaleAndOffsetInt(mUnit, 7, 2,
                mUnit * 5 + LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - heightUnit * 7, mUnit / 3, fillPaint);

        goX = mUnit * 4 + LayoutHelpers.resetToRatio(path, width, 3, 5);
        goX = mUnit * 4 + LayoutHelpers.lineToRatio(path, goX, height, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, goX, height - height / 6, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 4 + (mUnit * 5 + goX), height - height / 5, width, 3, 5);
        path.lineTo(mUnit * 4 + (mUnit * 5 + goX), height - height / 4 - heightUnit * 8);
        canvas.drawCircle(mUnit * 4 + (mUnit * 5 + LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - heightUnit * 8, mUnit / 3, fillPaint);

        goX = LayoutHelpers.scaleAndOffsetInt(mUnit, 9, 2, LayoutHelpers.resetToRatio(path, width, 3, 5));
        goX = LayoutHelpers.lineToRatio(path, goX, height, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, LayoutHelpers.scaleAndOffsetInt(mUnit, 9, 2, goX),
                height - height / 6, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, LayoutHelpers.scaleAndOffsetInt(mUnit, 9, 2, mUnit * 5 + goX),
                height - height / 5, width, 3, 5);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(mUnit, 9, 2, mUnit * 5 + goX), height - height / 4 - heightUnit * 9);
        canvas.drawCircle(LayoutHelpers.scaleAndOffsetInt(mUnit, 9, 2,
                mUnit * 5 + LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - heightUnit * 9, mUnit / 3, fillPaint);

        // Last trace of the group: shifted 5 units, its dot at y = 1440 - 190 = 1250.
        goX = mUnit * 5 + LayoutHelpers.resetToRatio(path, width, 3, 5);
        goX = mUnit * 5 + LayoutHelpers.lineToRatio(path, goX, height, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, goX, height - height / 6, width, 3, 5);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 5 + (mUnit * 5 + goX), height - height / 5, width, 3, 5);
        path.lineTo(mUnit * 5 + (mUnit * 5 + goX), height - height / 4 - heightUnit * 10);
        canvas.drawCircle(mUnit * 5 + (mUnit * 5 + LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - heightUnit * 10, mUnit / 3, fillPaint);

        // stepped traces rising from the bottom centre
        path.reset();
        // Stepped trace for 1080 x 1920: up from (450, 1920) to (450, 1600), left to (360, 1536),
        // up to a helper height, left to (270, 1280), then up to a dot at (270, 960). Each step
        // moves 5 units left.
        path.moveTo(width / 2 - mUnit * 5, height);
        path.lineTo(width / 2 - mUnit * 5, height - height / 6);
        path.lineTo(width / 2 - mUnit * 10, height - height / 5);
        path.lineTo(width / 2 - mUnit * 10, LayoutHelpers.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - mUnit * 15, height - height / 3);
        path.lineTo(width / 2 - mUnit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - mUnit * 15, height / 2, mUnit / 3, fillPaint);
        path.reset();

        path.moveTo(width / 2 - mUnit * 5, height);
        path.lineTo(width / 2 - mUnit * 5, height - height / 6);
        path.lineTo(width / 2 - mUnit * 10, height - height / 5);
        path.lineTo(width / 2 - mUnit * 10, LayoutHelpers.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - mUnit * 15, height - height / 3);
        path.lineTo(width / 2 - mUnit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - mUnit * 15, height / 2, mUnit / 3, fillPaint);
        path.reset();

        // Same staircase shifted 2 units left: it starts at x = 414 and ends with a dot at (234,
        // 960).
        path.moveTo(width / 2 - mUnit * 7, height);
        path.lineTo(width / 2 - mUnit * 7, height - height / 6);
        path.lineTo(width / 2 - mUnit * 12, height - height / 5);
        path.lineTo(width / 2 - mUnit * 12, LayoutHelpers.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - mUnit * 17, height - height / 3);
        path.lineTo(width / 2 - mUnit * 17, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - mUnit * 17, height / 2, mUnit / 3, fillPaint);
        path.reset();

        // Shifted 4 units left of the first: it starts at 378 and ends with a dot at (198, 960).
        path.moveTo(width / 2 - mUnit * 9, height);
        path.lineTo(width / 2 - mUnit * 9, height - height / 6);
        path.lineTo(width / 2 - mUnit * 14, height - height / 5);
        path.lineTo(width / 2 - mUnit * 14, LayoutHelpers.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - mUnit * 19, height - height / 3);
        path.lineTo(width / 2 - mUnit * 19, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - mUnit * 19, height / 2, mUnit / 3, fillPaint);
        path.reset();

        // Shifted 2 units right of the first: it starts at 486 and ends with a dot at (306, 960).
        path.moveTo(width / 2 - mUnit * 3, height);
        path.lineTo(width / 2 - mUnit * 3, height - height / 6);
        path.lineTo(width / 2 - mUnit * 8, height - height / 5);
        path.lineTo(width / 2 - mUnit * 8, LayoutHelpers.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - mUnit * 13, height - height / 3);
        path.lineTo(width / 2 - mUnit * 13, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - mUnit * 13, height / 2, mUnit / 3, fillPaint);
        path.reset();

        // traces in the top right corner
        path.moveTo(width - mUnit * 2, 0);
        // First top-right trace: from (1044, 0) to (1062, 38), down to (1062, 480) and out to the
        // right edge at 480 + 19 = 499.
        path.lineTo(width - mUnit, heightUnit * 2);
        path.lineTo(width - mUnit, height / 4);
        path.lineTo(width, height / 4 + heightUnit);
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Each trace after the first starts one unit further left on the top edge and ends one
        // heightUnit lower on the right edge. For width 1080 and height 1920, the starts run from
        // 990 to 864 and the ends from 518 to 651.
        path.moveTo(width - mUnit * 5, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - mUnit * 2, heightUnit * 4, mUnit, 2, width), height / 4);
        path.lineTo(width, heightUnit * 2 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.moveTo(width - mUnit * 6, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - mUnit * 3, heightUnit * 4, mUnit, 3, width), height / 4);
        path.lineTo(width, heightUnit * 3 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.moveTo(width - mUnit * 7, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - mUnit * 4, heightUnit * 4, mUnit, 4, width), height / 4);
        path.lineTo(width, heightUnit * 4 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.moveTo(width - mUnit * 8, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - mUnit * 5, heightUnit * 4, mUnit, 5, width), height / 4);
        path.lineTo(width, heightUnit * 5 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.moveTo(width - mUnit * 9, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - mUnit * 6, heightUnit * 4, mUnit, 6, width), height / 4);
        path.lineTo(width, heightUnit * 6 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.moveTo(width - mUnit * 10, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - mUnit * 7, heightUnit * 4, mUnit, 7, width), height / 4);
        path.lineTo(width, heightUnit * 7 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.moveTo(width - mUnit * 11, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - mUnit * 8, heightUnit * 4, mUnit, 8, width), height / 4);
        path.lineTo(width, heightUnit * 8 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.moveTo(width - mUnit * 12, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - mUnit * 9, heightUnit * 4, mUnit, 9, width), height / 4);
        // This last corner trace is neither drawn nor reset here; the path is passed straight to
        // the drawPathRatio call that positions the squares.
        path.lineTo(width, heightUnit * 9 + height / 4);

        // nested squares around a common centre
        x = LayoutHelpers.drawPathRatio(canvas, path, strokePaint, width, 60, 100);
        y = height * 20 / 100;
        // boxWH is half the side length: bounds spans boxWH on each side of the centre, so 54
        // gives a square 108 pixels wide.
        int boxWH = width / 20;
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        // Each square grows by half a unit per step: 54, 63, 72 and so on for a width of 1080.
        // Explicit whole-unit steps alternate with LayoutHelpers.scaleAndOffsetInt steps, up to 7 units plus
        // width / 20.
        boxWH = mUnit / 2 + width / 20;
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = width / 20 + mUnit;
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, width / 20);
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = mUnit * 2 + width / 20;
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = LayoutHelpers.scaleAndOffsetInt(mUnit, 5, 2, width / 20);
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = mUnit * 3 + width / 20;
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = LayoutHelpers.scaleAndOffsetInt(mUnit, 7, 2, width / 20);
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = mUnit * 4 + width / 20;
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = LayoutHelpers.scaleAndOffsetInt(mUnit, 9, 2, width / 20);
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = mUnit * 5 + width / 20;
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = LayoutHelpers.scaleAndOffsetInt(mUnit, 11, 2, width / 20);
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = mUnit * 6 + width / 20;
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = LayoutHelpers.scaleAndOffsetInt(mUnit, 13, 2, width / 20);
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = mUnit * 7 + width / 20;
        bounds.set(x - boxWH, y - boxWH, x + boxWH, boxWH + y);
        canvas.drawRect(bounds, strokePaint);
        boxWH = LayoutHelpers.scaleAndOffsetInt(mUnit, 15, 2, width / 20);
        bounds.set(x - boxWH, y - boxWH, x + boxWH, y + boxWH);
        canvas.drawRect(bounds, strokePaint);
        path.reset();

        // traces from the bottom left corner
        path.moveTo(0, height);
        // Thick bottom-left trace for 1080 x 1920: from the corner (0, 1920) to (180, 1680), up to
        // (180, 1536), through helper points whose explicit heights include 1337, 1478 and 1554,
        // then down to the bottom edge.
        path.lineTo(width / 6, height - height / 8);
        path.lineTo(width / 6, height - height / 5);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 3 + width / 5,
                height - height / 5 - height / 20, width, 44, 100);
        goX = LayoutHelpers.lineToRatio(path, goX, height - height / 4, width, 60, 100);
        goX = LayoutHelpers.lineToRatio(path, goX, height - height / 3, width, 75, 100);
        goX = LayoutHelpers.lineToRatio(path, goX, height - height / 3, width, 80, 100);
        goX = LayoutHelpers.lineToRatio(path, goX, heightUnit * 3 + (height - height / 3), width, 80, 100);
        goX = LayoutHelpers.lineToRatio(path, goX, heightUnit * 2 + (height - height / 4), width, 85, 100);
        goX = LayoutHelpers.lineToRatio(path, goX, heightUnit * 6 + (height - height / 4), width, 85, 100);
        path.lineTo(goX, height);
        canvas.drawPath(path, thickPaint);
        path.reset();

        // heightUnit * 3 / 2 truncates: 19 gives 57 / 2 = 28, so this trace starts at y = 1892.
        path.moveTo(0, height - heightUnit * 3 / 2);
        // Starts one unit inside width / 6, at x = 162 for width 1080.
        goX = width / 6 - mUnit;
        goX = LayoutHelpers.lineToReturnQuotientMinus(path, goX,
                height - height / 8, width, 6, mUnit);
        path.lineTo(goX, height - height / 5);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 3 + width / 5,
                LayoutHelpers.subtractQuotient(height, 20, height - height / 5, heightUnit), width, 43, 100);
        goX = LayoutHelpers.lineToRatio(path, goX,
                LayoutHelpers.subtractQuotient(height, 20, height - height / 5, heightUnit), width, 60, 100);
        goX = LayoutHelpers.lineToRatio(path, goX,
                LayoutHelpers.subtractQuotient(height, 3, height, heightUnit), width, 75, 100);
        goX = LayoutHelpers.lineToRatio(path, goX,
                LayoutHelpers.subtractQuotient(height, 3, height, heightUnit), width, 75, 100);
        goX = LayoutHelpers.lineToScaledOffset(path, goX,
                LayoutHelpers.subtractQuotient(height, 3, height, heightUnit), width, 80, 100, mUnit);
        goX = LayoutHelpers.lineToScaledOffset(path, goX,
                heightUnit * 3 + (height - height / 3), width, 80, 100, mUnit);
        goX = LayoutHelpers.lineToScaledOffset(path, goX,
                height - height / 4 + heightUnit, width, 85, 100, mUnit);
        goX = LayoutHelpers.lineToScaledOffset(path, goX,
                heightUnit * 5 + (height - height / 4), width, 85, 100, mUnit);
        path.lineTo(goX, height);
        canvas.drawPath(path, strokePaint);
        path.reset();

        // The third trace starts two heightUnits above the corner, at y = 1882 for heightUnit 19,
        // and is drawn with strokePaint.
        path.moveTo(0, height - heightUnit * 2);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 3, 2, width / 6), height - height / 8);
        path.lineTo(LayoutHelpers.subtractScaled(mUnit, 3, 2, width / 6), height - height / 5);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 3 + width / 5,
                LayoutHelpers.subtractScaled(heightUnit, 3, 2, height - height / 5 - height / 20), width, 43, 100);
        goX = LayoutHelpers.lineToRatio(path, goX,
                LayoutHelpers.subtractScaled(heightUnit, 3, 2, height - height / 5 - height / 20), width, 60, 100);
        goX = LayoutHelpers.lineToRatio(path, goX,
                LayoutHelpers.subtractScaled(heightUnit, 3, 2, height - height / 3), width, 75, 100);
        goX = LayoutHelpers.lineToRatio(path, goX,
                LayoutHelpers.subtractScaled(heightUnit, 3, 2, height - height / 3), width, 75, 100);
        goX = LayoutHelpers.lineToRatio(path, goX,
                LayoutHelpers.subtractScaled(heightUnit, 3, 2, height - height / 3), width, 80, 100);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 2 + goX,
                LayoutHelpers.scaleAndOffsetInt(heightUnit, 7, 2, height - height / 3), width, 80, 100);
        goX = LayoutHelpers.lineToRatio(path, mUnit * 2 + goX,
                heightUnit / 2 + (height - height / 4), width, 85, 100);
        goX = LayoutHelpers.lineToRatio(path, LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, goX),
                heightUnit * 5 + (height - height / 4) - heightUnit / 2, width, 85, 100);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(mUnit, 3, 2, goX), height);
        canvas.drawPath(path, strokePaint);

        // rows of dots in the lower half
        for (int i = 0; i <= 5; i++) {
            // The lower rows share a base of height / 2 - height / 15 = 832 for height 1920. This
            // first row places 6 dots at x = 135 to 225, y = 880.
            canvas.drawCircle(width / 8 + (mUnit * i), height / 2 - height / 15
                    + height / 40, mUnit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Continues the first lower row after a gap, 17 to 20 units past width / 8, at x = 441
            // to 495.
            canvas.drawCircle(width / 8 + (mUnit * 17) + (mUnit * i), height / 2 - height / 15
                    + height / 40, mUnit / 3, fillPaint);
        }
        // Unbroken second lower row: 21 dots from x = 135 to 495 at y = 832 + 76 = 908.
        for (int i = 0; i <= 20; i++) {
            canvas.drawCircle(width / 8 + (mUnit * i), height / 2 - height / 15
                    + height / 25, mUnit / 3, fillPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Third lower row at height / 20 below the base line. It starts from a
            // LayoutHelpers.scaleAndOffsetInt of width / 8, and the four dots of the next loop continue it
            // from 17 units.
            canvas.drawCircle(LayoutHelpers.scaleAndOffsetInt(widthUnit, 3, 2, width / 8) + (mUnit * i), height / 2 - height / 15
                    + height / 20, mUnit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Closes the third lower row: 4 dots at x = 441 to 495, y = 832 + 96 = 928.
            canvas.drawCircle(width / 8 + (mUnit * 17) + (mUnit * i), height / 2 - height / 15
                    + height / 20, mUnit / 3, fillPaint);
        }
    }

}
