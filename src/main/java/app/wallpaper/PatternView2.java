/*
 * Draws a circuit-board wallpaper over solid black: thin traces that start at the screen edges and
 * bend across a grid, plus ringed node dots. The constructor picks a fill and line colour pair,
 * either a custom accent or one of the presets from getPossibleColorList, and precomputes grid
 * spacings from the pixel size it is given. It also builds the three paints. onDraw then sets the
 * size-based dot and stroke values, rebuilds one shared Path holding every trace, strokes it in a
 * single call and paints the nodes over the trace ends. Every coordinate is a multiple of
 * width/25, height/16 or height/36, so the layout scales with the size passed to the constructor.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

/**
 * All geometry fields are fixed at construction except dotSize, tinyStep and strokeBase, which
 * onDraw recomputes at the start of each draw before anything reads them.
 */
public final class PatternView2 extends BaseView {

    /**
     * Index 0 is the fill used for traces and node rings; index 1 is the line colour given to
     * linePaint at construction.
     */
    public final String[] colorPair;
    /**
     * Pixel size from the constructor arguments, widened to float; onDraw reads these rather than
     * the view's measured size.
     */
    public final float width, height;
    public final float cellWidth, cellHeight;
    public final float smallUnit;
    /**
     * Precomputed multiples named by their factor, so cellWidthN is N * cellWidth; 13 and 14 are
     * absent because no coordinate uses them.
     */
    public final float cellWidth2, cellWidth3, cellWidth4, cellWidth5, cellWidth6, cellWidth7;
    public final float cellWidth8, cellWidth9, cellWidth10, cellWidth11, cellWidth12, cellWidth15;
    /**
     * Same scheme for smallUnit, so smallUnitN is N * smallUnit; 25 and 26 are absent.
     */
    public final float smallUnit2, smallUnit3, smallUnit4, smallUnit5, smallUnit6, smallUnit7;
    public final float smallUnit8, smallUnit9, smallUnit10, smallUnit11, smallUnit12, smallUnit13;
    public final float smallUnit14, smallUnit15, smallUnit16, smallUnit17, smallUnit18, smallUnit19;
    public final float smallUnit20, smallUnit21, smallUnit22, smallUnit23, smallUnit24;
    public final float smallUnit27, smallUnit28, smallUnit29, smallUnit30, smallUnit31;
    /**
     * Row and column anchors shared by traces and nodes, fixed in the constructor and never
     * refreshed by onDraw.
     */
    public final float bottomRowY, upperRowY, lowerRowY;
    public final float rightEdgeX, rightInsetX;
    /**
     * fillPaint draws the outer node rings, dotPaint the inner node dots, and linePaint strokes
     * linePath.
     */
    public final android.graphics.Paint fillPaint, dotPaint, linePaint;
    public final android.graphics.Path linePath;
    /**
     * Node radius, width/45; it is 0 until the first onDraw.
     */
    public float dotSize;
    public float tinyStep, strokeBase;

    /**
     * colorIndex -1 with a non-null accentColor builds the custom pair. A preset index inside the
     * list picks that entry. Anything else, including -1 with a null accent, a negative index or
     * one past the end, falls back to preset 0; for example, 25 with 20 presets selects index 0.
     */
    public PatternView2(int width, int height, int colorIndex, Context context, String accentColor) {
        super(context);
        System.currentTimeMillis();

        String[] selectedColors;
        // Index -1 selects the custom accent colour instead of a preset
        if (colorIndex == -1 && accentColor != null) {
            // The custom pair keeps the preset line colour. The fill string built from "#26" and
            // accentColor is later passed to Color.parseColor, which throws
            // IllegalArgumentException unless it forms a valid colour.
            String lineColor = "#4DFFFFFF";
            String fillColor = LayoutHelpers.concat("#26", accentColor);
            selectedColors = new String[]{fillColor, lineColor};
        } else {
            // The size of this list bounds which indices are accepted.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                selectedColors = colorList.get(colorIndex);
            } else {
                selectedColors = colorList.get(0);
            }
        }
        colorPair = selectedColors;

        this.width = width;
        this.height = height;
        // These divide the int constructor parameters, which shadow the float fields, so the
        // division truncates before widening: width 1080 gives cellWidth 43, not 43.2, and height
        // 1920 gives cellHeight 120.
        this.cellWidth = (float) (width / 25);
        this.cellHeight = (float) (height / 16);
        // Also truncated: height 1920 gives 53 rather than 53.33, so rows placed in smallUnit
        // steps sit slightly higher than an exact division would put them.
        this.smallUnit = (float) (height / 36);

        this.cellWidth2 = cellWidth * 2;
        this.cellWidth3 = cellWidth * 3;
        this.cellWidth4 = cellWidth * 4;
        this.cellWidth5 = cellWidth * 5;
        this.cellWidth6 = cellWidth * 6;
        this.cellWidth7 = cellWidth * 7;
        this.cellWidth8 = cellWidth * 8;
        this.cellWidth9 = cellWidth * 9;
        this.cellWidth10 = cellWidth * 10;
        this.cellWidth11 = cellWidth * 11;
        this.cellWidth12 = cellWidth * 12;
        this.cellWidth15 = cellWidth * 15;

        this.smallUnit2 = 2 * smallUnit;
        this.smallUnit3 = 3 * smallUnit;
        this.smallUnit4 = 4 * smallUnit;
        this.smallUnit5 = 5 * smallUnit;
        this.smallUnit6 = 6 * smallUnit;
        this.smallUnit7 = 7 * smallUnit;
        this.smallUnit8 = 8 * smallUnit;
        this.smallUnit9 = 9 * smallUnit;
        this.smallUnit10 = 10 * smallUnit;
        this.smallUnit11 = 11 * smallUnit;
        this.smallUnit12 = 12 * smallUnit;
        this.smallUnit13 = 13 * smallUnit;
        this.smallUnit14 = 14 * smallUnit;
        this.smallUnit15 = 15 * smallUnit;
        this.smallUnit16 = 16 * smallUnit;
        this.smallUnit17 = 17 * smallUnit;
        this.smallUnit18 = 18 * smallUnit;
        this.smallUnit19 = 19 * smallUnit;
        this.smallUnit20 = 20 * smallUnit;
        this.smallUnit21 = 21 * smallUnit;
        this.smallUnit22 = 22 * smallUnit;
        this.smallUnit23 = 23 * smallUnit;
        this.smallUnit24 = 24 * smallUnit;
        this.smallUnit27 = 27 * smallUnit;
        this.smallUnit28 = 28 * smallUnit;
        this.smallUnit29 = 29 * smallUnit;
        this.smallUnit30 = 30 * smallUnit;
        this.smallUnit31 = 31 * smallUnit;

        // dotSize is still 0 here; it is only set in onDraw
        this.bottomRowY = height - smallUnit2 - dotSize / 2.0f;
        // With dotSize 0 these reduce to plain grid values; for 1080 by 1920, bottomRowY is 1920 -
        // 106 = 1814, upperRowY is 120 + 106 = 226, and lowerRowY is 120 + 318 = 438.
        this.upperRowY = dotSize / 2.0f + (cellHeight + smallUnit2);
        this.lowerRowY = dotSize / 2.0f + (cellHeight + smallUnit6);
        // For width 1080, rightEdgeX is 1080 - 473 = 607 and rightInsetX is 1080 - 129 = 951.
        // rightInsetX equals the x where the last two path stubs stop, so the nodes drawn there
        // cap them.
        this.rightEdgeX = width - cellWidth11 - dotSize;
        this.rightInsetX = width - cellWidth3;

        // Circle and line edges are smoothed.
        this.fillPaint = new android.graphics.Paint(Paint.ANTI_ALIAS_FLAG);
        // A colour string that Color.parseColor cannot parse throws here, at construction, rather
        // than during drawing.
        fillPaint.setColor(Color.parseColor(colorPair[0]));
        // Each of the next paints is built by a LayoutHelpers call that takes the paint before it
        // as an argument, so fillPaint must be fully set up first and these lines keep their
        // order.
        this.dotPaint = LayoutHelpers.styleAndNewPaint(fillPaint, Paint.Style.FILL, 1);
        // Removes any mask filter from dotPaint, so the inner dots draw without an effect such as
        // blur.
        dotPaint.setMaskFilter(null);
        // The colour given here does not survive drawing: onDraw overwrites linePaint's colour,
        // style and stroke width on every call.
        this.linePaint = LayoutHelpers.colorAndNewPaint(colorPair[1], dotPaint, 1);
        this.linePath = new Path();
    }

    /**
     * Reporting opaque lets the framework skip drawing whatever lies behind this view; that holds
     * because onDraw first fills the whole canvas with black.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call. The constructor selects by position, so reordering or
        // removing entries changes which pair a given colorIndex picks. All 20 fills share the
        // "#26" prefix and the same line colour.
        LinkedList<String[]> colorCombinations = new LinkedList<>();
        String lineColor = "#4DFFFFFF";
        colorCombinations.add(new String[]{"#26FF0000", lineColor});
        colorCombinations.add(new String[]{"#26FFCD02", lineColor});
        colorCombinations.add(new String[]{"#260BD318", lineColor});
        colorCombinations.add(new String[]{"#2687CEFA", lineColor});
        colorCombinations.add(new String[]{"#2601FDD7", lineColor});
        colorCombinations.add(new String[]{"#26FF2D55", lineColor});
        colorCombinations.add(new String[]{"#26C86EDF", lineColor});
        colorCombinations.add(new String[]{"#26808000", lineColor});
        colorCombinations.add(new String[]{"#26F0A30A", lineColor});
        colorCombinations.add(new String[]{"#26A04000", lineColor});
        colorCombinations.add(new String[]{"#26CCCCCC", lineColor});
        colorCombinations.add(new String[]{"#2676608A", lineColor});
        colorCombinations.add(new String[]{"#2687794E", lineColor});
        colorCombinations.add(new String[]{"#26D80073", lineColor});
        colorCombinations.add(new String[]{"#266D8764", lineColor});
        colorCombinations.add(new String[]{"#26825A2C", lineColor});
        colorCombinations.add(new String[]{"#264d79ff", lineColor});
        colorCombinations.add(new String[]{"#26ff6600", lineColor});
        colorCombinations.add(new String[]{"#266A00FF", lineColor});
        colorCombinations.add(new String[]{"#261BA1E2", lineColor});
        return colorCombinations;
    }

    /**
     * Each call recomputes the size-based values, rebuilds the trace path from scratch and redraws
     * every node, so the output depends only on the fields and not on earlier frames.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covering the whole canvas first gives the translucent colours a dark base and keeps the
        // isOpaque promise.
        canvas.drawColor(Color.BLACK);
        // For width 1080: dotSize 24, tinyStep 1.6, strokeBase 27, and a stroke width of 9.
        this.dotSize = width / 45.0f;
        tinyStep = dotSize / 15.0F;
        strokeBase = width / 40.0f;
        // The fallback applies only to a negative width; zero width leaves strokeBase 0, which
        // Android strokes as a hairline.
        if (strokeBase < 0.0f) {
            strokeBase = 2.0f;
        }
        // Traces are stroked in colorPair[0], the same colour as the node rings, replacing the
        // line colour set in the constructor.
        int strokeColor = Color.parseColor(colorPair[0]);
        linePaint.setColor(strokeColor);
        linePaint.setStyle(Paint.Style.STROKE);
        float strokeWidth = strokeBase / 3.0F;
        linePaint.setStrokeWidth(strokeWidth);
        Path path = linePath;
        // linePath is reused across draws; without the reset, every frame would append another
        // full copy of the traces.
        path.reset();
        // This is float division on the float field, so for width 1080 the first trace sits at x
        // 43.2 while cellWidth is 43.
        float pos = (float) width / 25.0F;
        float zero = 0.0F;
        // Top-left traces each start on the top edge, run down, then turn left to x 0. Each moveTo
        // opens a separate subpath, so no line joins one trace to the next.
        path.moveTo(pos, zero);
        float offsetY = cellHeight;
        path.lineTo((float) width / 25.0F, offsetY);
        path.lineTo(zero, offsetY);
        path.moveTo(cellWidth2, zero);
        offsetY = cellWidth2;
        pos = cellHeight + smallUnit;
        path.lineTo(offsetY, pos);
        path.lineTo(zero, pos);
        offsetY = cellWidth3;
        path.moveTo(offsetY, zero);
        pos = offsetY;
        offsetY = cellHeight + smallUnit2;
        path.lineTo(pos, offsetY);
        path.lineTo(zero, offsetY);
        offsetY = cellWidth4;
        // Columns 4, 5 and 6 drop to upperRowY, slant to cellWidth3 plus tinyStep at rows 3, 4 and
        // 5 below cellHeight, then run left to the edge.
        path.moveTo(offsetY, zero);
        path.lineTo(offsetY, this.upperRowY);
        pos = tinyStep + cellWidth3;
        offsetY = smallUnit3;
        float edge = cellHeight + offsetY;
        path.lineTo(pos, edge);
        path.lineTo(zero, edge);
        offsetY = cellWidth5;
        path.moveTo(offsetY, zero);
        path.lineTo(offsetY, this.upperRowY);
        pos = tinyStep + cellWidth3;
        offsetY = smallUnit4;
        edge = cellHeight + offsetY;
        path.lineTo(pos, edge);
        path.lineTo(zero, edge);
        offsetY = cellWidth6;
        path.moveTo(offsetY, zero);
        path.lineTo(offsetY, this.upperRowY);
        pos = tinyStep + cellWidth3;
        offsetY = smallUnit5;
        edge = cellHeight + offsetY;
        path.lineTo(pos, edge);
        path.lineTo(zero, edge);
        pos = cellWidth7;
        path.moveTo(pos, zero);
        offsetY = cellHeight + smallUnit6;
        path.lineTo(pos, offsetY);
        path.lineTo(zero, offsetY);
        // Same slanted pattern one block further right: columns 8 to 11 drop to lowerRowY and bend
        // toward cellWidth7 plus tinyStep at rows 7 to 10.
        offsetY = cellWidth8;
        path.moveTo(offsetY, zero);
        path.lineTo(offsetY, this.lowerRowY);
        pos = tinyStep + cellWidth7;
        offsetY = smallUnit7;
        edge = cellHeight + offsetY;
        path.lineTo(pos, edge);
        path.lineTo(zero, edge);
        offsetY = cellWidth9;
        path.moveTo(offsetY, zero);
        path.lineTo(offsetY, this.lowerRowY);
        pos = tinyStep + cellWidth7;
        offsetY = smallUnit8;
        edge = cellHeight + offsetY;
        path.lineTo(pos, edge);
        path.lineTo(zero, edge);
        offsetY = cellWidth10;
        path.moveTo(offsetY, zero);
        path.lineTo(offsetY, this.lowerRowY);
        pos = tinyStep + cellWidth7;
        offsetY = smallUnit9;
        edge = cellHeight + offsetY;
        path.lineTo(pos, edge);
        path.lineTo(zero, edge);
        offsetY = cellWidth11;
        path.moveTo(offsetY, zero);
        path.lineTo(offsetY, this.lowerRowY);
        offsetY = tinyStep + cellWidth7;
        edge = smallUnit10;
        pos = cellHeight + edge;
        path.lineTo(offsetY, pos);
        path.lineTo(zero, pos);
        offsetY = cellWidth;
        // Vertical from the top edge at twelve cells, ending at the node drawn at (cellWidth12,
        // cellHeight + smallUnit4).
        path.moveTo(offsetY * (float) 12, zero);
        pos = (float) 12;
        edge = cellHeight + smallUnit4;
        path.lineTo(pos * offsetY, edge);
        offsetY = smallUnit11;
        // Left-edge traces begin here; this one outlines a box three cells wide from row 11 to row
        // 23 below cellHeight.
        path.moveTo(zero, cellHeight + offsetY);
        path.lineTo(cellWidth3, cellHeight + offsetY);
        path.lineTo(cellWidth3, cellHeight + smallUnit23);
        path.lineTo(zero, cellHeight + smallUnit23);
        offsetY = smallUnit12;
        path.moveTo(zero, cellHeight + offsetY);
        path.lineTo(cellWidth2, cellHeight + offsetY);
        // The y of the final leg back to x 0 is the value returned by LayoutHelpers.lineToScaled,
        // which is also handed the path itself.
        path.lineTo(zero, LayoutHelpers.lineToScaled(path, cellWidth2, 22.0F * smallUnit + cellHeight, smallUnit, 22.0F, cellHeight));
        // Box one cell wide, from row 13 to row 21.
        offsetY = smallUnit13;
        path.moveTo(zero, cellHeight + offsetY);
        path.lineTo(cellWidth, cellHeight + offsetY);
        float left = cellWidth;
        edge = cellHeight + smallUnit21;
        path.lineTo(left, edge);
        path.lineTo(zero, edge);
        // Runs right at row 24 to the node at cellWidth5 + dotSize, slants to the mirrored column
        // width - cellWidth5 at bottomRowY, then drops off the bottom edge.
        offsetY = cellHeight + smallUnit24;
        path.moveTo(zero, offsetY);
        pos = cellWidth5;
        edge = dotSize;
        path.lineTo(pos + edge, offsetY);
        edge = width - pos;
        path.lineTo(edge, this.bottomRowY);
        path.lineTo(edge, height);
        // Five traces at rows 27 to 31 run right to cellWidth9 and slant down to height -
        // smallUnit2, then drop off the bottom. Their end columns step left by cellWidth + dotSize
        // each (67 px for width 1080).
        path.moveTo(zero, cellHeight + smallUnit27);
        path.lineTo(cellWidth9, cellHeight + smallUnit27);
        offsetY = height - smallUnit2;
        // From here to the end of the path, edge holds the full width and serves as the right
        // screen edge.
        edge = (float) width;
        path.lineTo((dotSize * 2.0F + (edge - cellWidth8)), offsetY);
        path.lineTo((dotSize * 2.0F + (edge - cellWidth8)), height);
        path.moveTo(zero, cellHeight + smallUnit28);
        path.lineTo(cellWidth9, cellHeight + smallUnit28);
        path.lineTo(edge - cellWidth9 + dotSize, offsetY);
        path.lineTo(edge - cellWidth9 + dotSize, height);
        path.moveTo(zero, cellHeight + smallUnit29);
        path.lineTo(cellWidth9, cellHeight + smallUnit29);
        path.lineTo(edge - cellWidth10, offsetY);
        path.lineTo(edge - cellWidth10, height);
        path.moveTo(zero, cellHeight + smallUnit30);
        path.lineTo(cellWidth9, cellHeight + smallUnit30);
        path.lineTo(edge - cellWidth11 - dotSize, offsetY);
        path.lineTo(edge - cellWidth11 - dotSize, height);
        path.moveTo(zero, cellHeight + smallUnit31);
        path.lineTo(cellWidth9, cellHeight + smallUnit31);
        path.lineTo(edge - (float) 12 * cellWidth - dotSize * 2.0F, offsetY + dotSize / 2.0F);
        path.lineTo(edge - (float) 12 * cellWidth - dotSize * 2.0F, height);
        // Corner trace along height - smallUnit to cellWidth5, then down off the bottom edge.
        path.moveTo(zero, height - smallUnit);
        path.lineTo(cellWidth5, height - smallUnit);
        path.lineTo(cellWidth5, height);
        // Ends at the node drawn at (cellWidth9, bottomRowY).
        path.moveTo(zero, bottomRowY);
        path.lineTo(cellWidth9, bottomRowY);
        // Top-right traces mirror the top-left group: from the right edge at rows 1 to 8, each
        // runs left to width minus 4 to 11 cells, then up to the top edge.
        path.moveTo(edge, smallUnit);
        path.lineTo(edge - cellWidth4, smallUnit);
        path.lineTo(edge - cellWidth4, zero);
        path.moveTo(edge, smallUnit2);
        path.lineTo(edge - cellWidth5, smallUnit2);
        path.lineTo(edge - cellWidth5, zero);
        path.moveTo(edge, smallUnit3);
        path.lineTo(edge - cellWidth6, smallUnit3);
        path.lineTo(edge - cellWidth6, zero);
        path.moveTo(edge, smallUnit4);
        path.lineTo(edge - cellWidth7, smallUnit4);
        path.lineTo(edge - cellWidth7, zero);
        path.moveTo(edge, smallUnit5);
        path.lineTo(edge - (float) 8 * cellWidth, smallUnit5);
        path.lineTo(edge - (float) 8 * cellWidth, zero);
        // Rows 6 and 7 add a jog: left to half a dot past their column, a slant up to near row 5,
        // then up to the top. The dotSize/20 offset is 1.2 px for width 1080.
        path.moveTo(edge, smallUnit6);
        path.lineTo(edge - (float) 8 * cellWidth - dotSize / 2.0F, smallUnit6);
        path.lineTo(edge - cellWidth9 - dotSize / 20.0F, smallUnit5 + dotSize / 2.0f);
        path.lineTo(edge - cellWidth9, zero);
        path.moveTo(edge, smallUnit7);
        path.lineTo(edge - cellWidth8 - dotSize / 2.0F, smallUnit7);
        // LayoutHelpers.lineToQuotient receives the path and the target x; the following lineTo
        // continues from whatever current point that call leaves.
        LayoutHelpers.lineToQuotient(dotSize, 2.0F, smallUnit5, path, edge - cellWidth10 - dotSize / 20.0F);
        path.lineTo(edge - cellWidth10, zero);
        path.moveTo(edge, smallUnit8);
        path.lineTo(edge - cellWidth11, smallUnit8);
        path.lineTo(edge - cellWidth11, zero);
        // Vertical stub from the top edge down to the node at width - cellWidth12, row 6 plus half
        // a dot.
        path.moveTo(edge - cellWidth12, zero);
        path.lineTo(edge - cellWidth12, smallUnit6 + dotSize / 2.0f);
        // Rows 9 to 14 carry traces that cross the whole screen. Each goes left, down to row 12
        // below cellHeight, slants to rightEdgeX, crosses to a left column, drops, then returns to
        // the right edge near the bottom. Each successive trace shifts one cell right and one row
        // lower.
        path.moveTo(edge, smallUnit9);
        path.lineTo(edge - cellWidth11 + dotSize, smallUnit9);
        path.lineTo(edge - cellWidth11 + dotSize, cellHeight + smallUnit12);
        path.lineTo(rightEdgeX, cellHeight + smallUnit13);
        path.lineTo(rightEdgeX, cellHeight + smallUnit13);
        // The y here is LayoutHelpers.lineToScaled's return value; this trace passes the node at
        // (cellWidth4, cellHeight + smallUnit13).
        path.lineTo(cellWidth4, LayoutHelpers.lineToScaled(path, cellWidth4, cellHeight + smallUnit13, smallUnit, 22.0F, cellHeight));
        // The return leg passes the node at (width - cellWidth4, height - smallUnit3) before
        // reaching the right edge.
        path.lineTo(edge - cellWidth4, height - smallUnit3);
        path.lineTo(edge, height - smallUnit3);
        path.moveTo(edge, smallUnit10);
        path.lineTo(edge - cellWidth10 + dotSize, smallUnit10);
        path.lineTo(edge - cellWidth10 + dotSize, cellHeight + smallUnit12);
        path.lineTo(rightEdgeX, cellHeight + smallUnit14);
        path.lineTo(cellWidth5, cellHeight + smallUnit14);
        path.lineTo(cellWidth5, (float) 22 * smallUnit + cellHeight - dotSize);
        path.lineTo(edge - cellWidth4, height - smallUnit4);
        path.lineTo(edge, height - smallUnit4);
        path.moveTo(edge, smallUnit11);
        path.lineTo(edge - cellWidth9 + dotSize, smallUnit11);
        path.lineTo(edge - cellWidth9 + dotSize, cellHeight + smallUnit12);
        path.lineTo(rightEdgeX, cellHeight + smallUnit15);
        path.lineTo(cellWidth6, cellHeight + smallUnit15);
        path.lineTo(cellWidth6, cellHeight + smallUnit21);
        path.lineTo(edge - cellWidth4, height - smallUnit5);
        path.lineTo(edge, height - smallUnit5);
        // Rows 12 to 14 take a longer return, across to width - cellWidth15 and through a short
        // bend. They reach the right edge at 6, 7 and 8 smallUnits above the bottom.
        path.moveTo(edge, smallUnit12);
        path.lineTo(edge - cellWidth8 + dotSize, smallUnit12);
        path.lineTo(edge - cellWidth8 + dotSize, cellHeight + smallUnit12);
        path.lineTo(rightEdgeX, cellHeight + smallUnit16);
        path.lineTo(cellWidth7, cellHeight + smallUnit16);
        path.lineTo(cellWidth7, cellHeight + smallUnit21 - dotSize);
        path.lineTo(edge - cellWidth15, height - smallUnit12);
        path.lineTo(edge - cellWidth3 - dotSize * 2.0F, height - smallUnit12);
        path.lineTo(edge - cellWidth3, height - smallUnit11);
        path.lineTo(edge - cellWidth3, height - smallUnit6);
        path.lineTo(edge, height - smallUnit6);
        path.moveTo(edge, smallUnit13);
        path.lineTo(edge - (float) 7 * cellWidth + dotSize, smallUnit13);
        path.lineTo(edge - (float) 7 * cellWidth + dotSize, cellHeight + smallUnit12);
        path.lineTo(rightEdgeX, cellHeight + smallUnit17);
        path.lineTo(cellWidth8, cellHeight + smallUnit17);
        path.lineTo(cellWidth8, cellHeight + smallUnit20);
        path.lineTo(edge - cellWidth15, height - smallUnit13);
        path.lineTo(edge - cellWidth2 - dotSize * 2.0F, height - smallUnit13);
        path.lineTo(edge - cellWidth2, height - smallUnit12);
        path.lineTo(edge - cellWidth2, height - smallUnit7);
        path.lineTo(edge, height - smallUnit7);
        path.moveTo(edge, smallUnit14);
        path.lineTo(edge - cellWidth6 + dotSize, smallUnit14);
        path.lineTo(edge - cellWidth6 + dotSize, cellHeight + smallUnit12);
        path.lineTo(rightEdgeX, cellHeight + smallUnit18);
        path.lineTo(cellWidth9, cellHeight + smallUnit18);
        path.lineTo(cellWidth9, cellHeight + smallUnit19 + dotSize);
        path.lineTo(edge - cellWidth15, height - smallUnit14);
        path.lineTo(edge - cellWidth2 - dotSize * 2.0F, height - smallUnit14);
        path.lineTo(edge - cellWidth, height - smallUnit12);
        path.lineTo(edge - cellWidth, height - smallUnit8);
        path.lineTo(edge, height - smallUnit8);
        // Rows 15 to 17 bend down and back out to the right edge lower down, staying at or right
        // of rightEdgeX.
        path.moveTo(edge, smallUnit15);
        path.lineTo(edge - cellWidth5, smallUnit15);
        path.lineTo(rightEdgeX, cellHeight + smallUnit19 + dotSize);
        path.lineTo(edge - (float) 3 * cellWidth, cellHeight + smallUnit19 + dotSize);
        path.lineTo(edge - cellWidth, cellHeight + smallUnit21 + dotSize);
        path.lineTo(edge, cellHeight + smallUnit21 + dotSize);
        path.moveTo(edge, smallUnit16);
        path.lineTo(edge - cellWidth4 - dotSize, smallUnit16);
        path.lineTo(edge - cellWidth10 + dotSize, cellHeight + smallUnit19 - dotSize / 2.0F);
        path.lineTo(edge - cellWidth3, cellHeight + smallUnit19 - dotSize / 2.0F);
        path.lineTo(edge - cellWidth, cellHeight + smallUnit20 + dotSize);
        path.lineTo(edge, cellHeight + smallUnit20 + dotSize);
        path.moveTo(edge, smallUnit17);
        path.lineTo(edge - cellWidth3 - dotSize * 2.0F, smallUnit17);
        path.lineTo(edge - cellWidth5, cellHeight + smallUnit16 - dotSize / 2.0F);
        path.lineTo(edge - cellWidth5, cellHeight + smallUnit17);
        path.lineTo(edge - cellWidth4, cellHeight + smallUnit18);
        path.lineTo(edge, cellHeight + smallUnit18);
        // Two stubs end at width - 3 * cellWidth, equal to rightInsetX, where the nodes at rows 18
        // and 19 sit.
        path.moveTo(edge, smallUnit18);
        path.lineTo(edge - (float) 3 * cellWidth, smallUnit18);
        path.moveTo(edge, smallUnit19);
        path.lineTo(edge - (float) 3 * cellWidth, smallUnit19);
        // One call strokes every subpath with the same paint, so all traces share one colour and
        // width.
        canvas.drawPath(path, this.linePaint);
        // Outer rings of the circuit nodes
        float dot = this.dotSize;
        // Rings are drawn after the path so they cover trace ends; their radius is the full
        // dotSize.
        canvas.drawCircle(cellWidth4, cellHeight + smallUnit + dot / 2.0f, dot, this.fillPaint);
        canvas.drawCircle(cellWidth5, cellHeight, this.dotSize, this.fillPaint);
        canvas.drawCircle(cellWidth + tinyStep, cellHeight + smallUnit5, this.dotSize, this.fillPaint);
        canvas.drawCircle(cellWidth3, cellHeight + smallUnit5, this.dotSize, this.fillPaint);
        canvas.drawCircle(cellWidth5 + dotSize, cellHeight + smallUnit24, this.dotSize, this.fillPaint);
        canvas.drawCircle(cellWidth3, cellHeight + smallUnit31, this.dotSize, this.fillPaint);
        canvas.drawCircle(cellWidth5, cellHeight + smallUnit31, this.dotSize, this.fillPaint);
        canvas.drawCircle(cellWidth12, cellHeight + smallUnit4, this.dotSize, this.fillPaint);
        // Nodes placed on bottomRowY, rightInsetX or the row fields use positions fixed in the
        // constructor, while the terms written here with dotSize use the current value.
        canvas.drawCircle(cellWidth9, bottomRowY, dotSize, fillPaint);
        canvas.drawCircle(cellWidth4, smallUnit13 + cellHeight, dotSize, fillPaint);
        canvas.drawCircle(cellWidth4, smallUnit16 + cellHeight, dotSize, fillPaint);
        canvas.drawCircle(cellWidth4, smallUnit19 + cellHeight, dotSize, fillPaint);
        canvas.drawCircle(cellWidth4, smallUnit22 + cellHeight, dotSize, fillPaint);
        canvas.drawCircle(width - cellWidth12, dotSize / 2.0f + smallUnit6, dotSize, fillPaint);
        canvas.drawCircle(rightInsetX, smallUnit19, dotSize, fillPaint);
        canvas.drawCircle(rightInsetX, smallUnit18, dotSize, fillPaint);
        canvas.drawCircle(rightInsetX, smallUnit3, dotSize, fillPaint);
        canvas.drawCircle(width - cellWidth11, smallUnit8, dotSize, fillPaint);
        canvas.drawCircle(width - cellWidth8, smallUnit8, dotSize, fillPaint);
        canvas.drawCircle(width - cellWidth5, smallUnit8, dotSize, fillPaint);
        canvas.drawCircle(width - cellWidth7, smallUnit5, dotSize, fillPaint);
        canvas.drawCircle(width - cellWidth4, height - smallUnit3, dotSize, fillPaint);
        // Inner dots of the circuit nodes
        dot = this.dotSize;
        // Inner dots have half the ring radius and are drawn after the rings so they sit on top.
        // Their centres match the rings one for one, except the fourth, which sits tinyStep to the
        // right of its ring.
        canvas.drawCircle(cellWidth4, cellHeight + smallUnit + dot / 2.0f, dot / 2.0f, this.dotPaint);
        canvas.drawCircle(cellWidth5, cellHeight, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth + tinyStep, cellHeight + smallUnit5, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth3 + tinyStep, cellHeight + smallUnit5, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth5 + dotSize, cellHeight + smallUnit24, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth3, cellHeight + smallUnit31, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth5, cellHeight + smallUnit31, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth12, cellHeight + smallUnit4, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth9, bottomRowY, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth4, smallUnit13 + cellHeight, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth4, smallUnit16 + cellHeight, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth4, smallUnit19 + cellHeight, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(cellWidth4, smallUnit22 + cellHeight, this.dotSize / 2.0F, this.dotPaint);
        canvas.drawCircle(width - cellWidth12, dotSize / 2.0f + smallUnit6, dotSize / 2.0f, dotPaint);
        canvas.drawCircle(rightInsetX, smallUnit19, dotSize / 2.0f, dotPaint);
        canvas.drawCircle(rightInsetX, smallUnit18, dotSize / 2.0f, dotPaint);
        canvas.drawCircle(rightInsetX, smallUnit3, dotSize / 2.0f, dotPaint);
        canvas.drawCircle(width - cellWidth11, smallUnit8, dotSize / 2.0f, dotPaint);
        canvas.drawCircle(width - cellWidth8, smallUnit8, dotSize / 2.0f, dotPaint);
        canvas.drawCircle(width - cellWidth5, smallUnit8, dotSize / 2.0f, dotPaint);
        canvas.drawCircle(width - cellWidth7, smallUnit5, dotSize / 2.0f, dotPaint);
        canvas.drawCircle(width - cellWidth4, height - smallUnit3, dotSize / 2.0f, dotPaint);
    }
}
