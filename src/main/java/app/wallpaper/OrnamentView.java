/*
 * Draws a decorative frame of stepped shapes along the canvas edges, plus detail lines that end in
 * dots, over black. The constructor picks a three-colour set, derives grid-based sizes from the
 * canvas, and builds four paints and two paths. onDraw layers the outline and the details with
 * those paints and puts four dots at the ends of the detail lines, which is why those coordinates
 * are kept as fields.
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

public final class OrnamentView extends BaseView {
    public final String[] colors;
    /**
     * strokePaint uses colors[1]; fillPaint, accentPaint and dotPaint use colors[2]; colors[0]
     * reaches only the temporary base paint.
     */
    public final Paint strokePaint, accentPaint, dotPaint, fillPaint;
    public final Path outlinePath, detailPath;
    /**
     * These stay as fields because onDraw reuses them to place the dots, while the other sizes are
     * locals needed only while building the paths.
     */
    public final int unitSize, leftQuarter, leftThird, rightQuarter, rightThird, topQuarter, lowOffset, midOffset, circleOffset;

    public OrnamentView(int canvasW, int canvasH, int colorIndex, Context ctx, String baseColorHex) {
        super(ctx);

        long startTime = System.currentTimeMillis();

        // 1. Initialize Paint and Path
        if (colorIndex == -1 && baseColorHex != null) {
            // Builds the same shape as a palette entry: the opaque colour, then #26 and #1A
            // alpha-prefixed copies in #AARRGGBB form. baseColorHex must be six hex digits without
            // '#' so that all three parse.
            colors = new String[] { "#" + baseColorHex, "#26" + baseColorHex, "#1A" + baseColorHex };
        } else {
            List<String[]> palettes = getPossibleColorList();
            // Any out-of-range index, including -1 with a null baseColorHex, selects the first
            // palette.
            if (palettes == null || colorIndex < 0 || colorIndex >= palettes.size()) {
                colors = palettes.get(0);
            } else {
                colors = palettes.get(colorIndex);
            }
        }

        // For 1080x1920: grid 30, unitSize 60, midOffset 150, lowOffset 180, circleOffset 240,
        // topQuarter 480, leftQuarter 270, leftThird 360, rightThird 720, rightQuarter 810.
        int grid = canvasW / 35;
        unitSize = 2 * grid;
        int unitW3 = 3 * grid, unitW4 = 4 * grid;
        midOffset = 5 * grid;
        lowOffset = 6 * grid;
        // grid / 3 and unitW3 / 2 truncate, giving 10 and 45 when grid is 30.
        int unitW7 = 7 * grid, unitW9 = 9 * grid, unitW1_3 = grid / 3, unitW3_2 = unitW3 / 2;

        int midW = canvasW / 2, quartW = canvasW / 4;
        leftThird = canvasW / 3;
        leftQuarter = canvasW / 4;
        int leftTenth = canvasW / 10, leftFifth = canvasW / 5;
        rightThird = canvasW * 2 / 3;
        rightQuarter = canvasW * 3 / 4;
        circleOffset = canvasH / 8;
        topQuarter = canvasH / 4;
        int upQuartH = canvasH / 5, lowQuartH = canvasH / 10, lowThirdH = canvasH * 2 / 3, lowQuat = canvasH * 4 / 5;

        // 2. set property to paint
        Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setDither(true);
        LayoutHelpers.setColorAndStrokeWidth(colors[0], basePaint, 4);

        strokePaint = LayoutHelpers.styleAndNewPaint(basePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of basePaint into strokePaint, so strokePaint becomes
        // basePaint's current state plus the colour and width set next.
        strokePaint.set(basePaint);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStrokeWidth(3);

        // Left at Paint's default FILL style, so drawing outlinePath with it fills each border
        // shape in the faintest colour.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colors[2]));
        accentPaint = LayoutHelpers.styleAndNewPaint(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.parseColor(colors[2]));
        // Setting STROKE after the helper call makes accentPaint outline paths whatever style the
        // helper applied.
        accentPaint.setStyle(Paint.Style.STROKE);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor(colors[2]));
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        outlinePath = new Path();

        // 3. compose path
        // Top border
        outlinePath.moveTo(0, 0);
        // The top border is a stepped shape along the top edge; its last lineTo returns to (0, 0),
        // so the stroke closes without close().
        outlinePath.lineTo(0, circleOffset);
        outlinePath.lineTo(leftTenth, circleOffset);
        outlinePath.lineTo(leftTenth, circleOffset - grid);
        outlinePath.lineTo(leftFifth, circleOffset - circleOffset / 2);
        outlinePath.lineTo(leftFifth, circleOffset * 3 / 2 - grid);
        outlinePath.lineTo(leftFifth + grid, unitSize);
        outlinePath.lineTo(canvasW - midW, unitSize);
        outlinePath.lineTo(canvasW - midW + grid, grid);
        outlinePath.lineTo(canvasW - quartW, grid);
        outlinePath.lineTo(canvasW - quartW + unitSize, unitW3);
        outlinePath.lineTo(canvasW - quartW + unitSize, circleOffset - grid);
        outlinePath.lineTo(canvasW - grid, circleOffset - grid);
        outlinePath.lineTo(canvasW - grid, topQuarter);
        outlinePath.lineTo(canvasW, topQuarter);
        outlinePath.lineTo(canvasW, unitSize);
        outlinePath.lineTo(canvasW - grid, 0);
        outlinePath.lineTo(0, 0);

        // Right border
        outlinePath.moveTo(canvasW, topQuarter - grid);
        // circleOffset - circleOffset is 0, so this point and two later ones sit on the top edge.
        outlinePath.lineTo(canvasW - quartW, circleOffset - circleOffset);
        outlinePath.lineTo(canvasW - quartW, circleOffset);
        outlinePath.lineTo(canvasW - unitW3, circleOffset + circleOffset);
        outlinePath.lineTo(canvasW - unitW3, canvasH - lowQuartH);
        outlinePath.lineTo(canvasW, canvasH - grid);
        outlinePath.lineTo(canvasW, circleOffset + circleOffset - unitW3);
        outlinePath.lineTo(canvasW - quartW + unitW3, circleOffset - unitW3);
        outlinePath.lineTo(canvasW - grid, circleOffset - circleOffset);
        outlinePath.lineTo(canvasW, circleOffset - circleOffset);
        outlinePath.lineTo(canvasW, topQuarter - grid);

        // Bottom border
        outlinePath.moveTo(0, canvasH);
        // The bottom band rises in steps from 3 to 9 grid units high, then drops to 7 at the right
        // edge.
        outlinePath.lineTo(0, canvasH - unitW3);
        outlinePath.lineTo(leftQuarter, canvasH - unitW3);
        outlinePath.lineTo(leftQuarter + grid, canvasH - midOffset);
        outlinePath.lineTo(midW + grid, canvasH - midOffset);
        outlinePath.lineTo(midW + unitW4, canvasH - unitW9);
        outlinePath.lineTo(canvasW - unitW3, canvasH - unitW9);
        outlinePath.lineTo(canvasW, canvasH - unitW7);
        outlinePath.lineTo(canvasW, canvasH);
        outlinePath.lineTo(0, canvasH);

        // Left border
        outlinePath.moveTo(0, upQuartH);
        // The left border is a zig-zag strip within 4 grid units of the left edge, running from
        // canvasH / 5 down to the bottom and back.
        outlinePath.lineTo(unitSize, upQuartH + unitSize);
        outlinePath.lineTo(unitSize, topQuarter + unitW3);
        outlinePath.lineTo(unitW4, topQuarter + midOffset);
        outlinePath.lineTo(unitW4, circleOffset - grid);
        outlinePath.lineTo(unitSize, circleOffset + grid);
        outlinePath.lineTo(unitSize, lowThirdH);
        outlinePath.lineTo(unitW1_3, lowThirdH + grid);
        outlinePath.lineTo(unitW1_3, lowQuat);
        outlinePath.lineTo(unitW3_2, lowQuat + grid);
        outlinePath.lineTo(unitW3_2, canvasH - midOffset);
        outlinePath.lineTo(unitW1_3, canvasH - unitW4);
        outlinePath.lineTo(unitW1_3, canvasH);
        outlinePath.lineTo(0, canvasH);
        outlinePath.lineTo(0, circleOffset);
        outlinePath.lineTo(unitSize, circleOffset - unitSize);
        outlinePath.lineTo(unitSize, topQuarter + lowOffset);
        outlinePath.lineTo(0, topQuarter + unitW4);
        outlinePath.lineTo(0, upQuartH);

        detailPath = new Path();
        // Detail strokes (top section)
        detailPath.moveTo(0, topQuarter);
        // The free ends of these two stepped lines, (rightQuarter, topQuarter - unitSize) and
        // (leftQuarter, circleOffset + midOffset), are where onDraw places two dots.
        detailPath.lineTo(leftQuarter, topQuarter);
        detailPath.lineTo(leftQuarter + unitSize, topQuarter - unitSize);
        detailPath.lineTo(rightQuarter, topQuarter - unitSize);
        detailPath.moveTo(canvasW, circleOffset + unitW3);
        detailPath.lineTo(rightQuarter, circleOffset + unitW3);
        detailPath.lineTo(rightQuarter - unitSize, circleOffset + midOffset);
        detailPath.lineTo(leftQuarter, circleOffset + midOffset);

        // Detail strokes from both sides
        detailPath.moveTo(0, circleOffset - lowOffset);
        // For 1080x1920 these run at y = 60 from each side edge to x = 300 and x = 780, where the
        // other two dots go.
        detailPath.lineTo(leftThird - unitSize, circleOffset - lowOffset);
        detailPath.moveTo(canvasW, circleOffset - lowOffset);
        detailPath.lineTo(rightThird + unitSize, circleOffset - lowOffset);
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list is built on each call, holding 20 triples of an opaque colour followed by
        // its #26 and #1A alpha variants.
        List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[] { "#0BD318", "#260BD318", "#1A0BD318" });
        colorList.add(new String[] { "#FFCD02", "#26FFCD02", "#1AFFCD02" });
        colorList.add(new String[] { "#FF0000", "#26FF0000", "#1AFF0000" });
        colorList.add(new String[] { "#87CEFA", "#2687CEFA", "#1A87CEFA" });
        colorList.add(new String[] { "#01FDD7", "#2601FDD7", "#1A01FDD7" });
        colorList.add(new String[] { "#b3ffb3", "#26b3ffb3", "#1Ab3ffb3" });
        colorList.add(new String[] { "#C86EDF", "#26C86EDF", "#1AC86EDF" });
        colorList.add(new String[] { "#808000", "#26808000", "#1A808000" });
        colorList.add(new String[] { "#F0A30A", "#26F0A30A", "#1AF0A30A" });
        colorList.add(new String[] { "#A04000", "#26A04000", "#1AA04000" });

        colorList.add(new String[] { "#CCCCCC", "#26CCCCCC", "#1ACCCCCC" });
        colorList.add(new String[] { "#76608A", "#2676608A", "#1A76608A" });
        colorList.add(new String[] { "#87794E", "#2687794E", "#1A87794E" });
        colorList.add(new String[] { "#D80073", "#26D80073", "#1AD80073" });
        colorList.add(new String[] { "#6D8764", "#266D8764", "#1A6D8764" });
        colorList.add(new String[] { "#825A2C", "#26825A2C", "#1A825A2C" });
        colorList.add(new String[] { "#4d79ff", "#264d79ff", "#1A4d79ff" });
        colorList.add(new String[] { "#ff6600", "#26ff6600", "#1Aff6600" });
        colorList.add(new String[] { "#6A00FF", "#266A00FF", "#1A6A00FF" });
        colorList.add(new String[] { "#1BA1E2", "#261BA1E2", "#1A1BA1E2" });

        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The black fill makes the view fully opaque, matching isOpaque, and gives the translucent
        // layers a fixed backdrop.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(outlinePath, strokePaint);
        // fillPaint is drawn over whatever strokePaint left on the outline, and the details are
        // drawn after, on top of both.
        canvas.drawPath(outlinePath, fillPaint);
        canvas.drawPath(detailPath, strokePaint);
        canvas.drawPath(detailPath, accentPaint);

        // The dot radius is a fixed 20 px and does not scale with the grid.
        canvas.drawCircle(rightQuarter, topQuarter - unitSize, 20, dotPaint);
        canvas.drawCircle(leftQuarter, midOffset + circleOffset, 20, dotPaint);
        canvas.drawCircle(leftThird - unitSize, circleOffset - lowOffset, 20, dotPaint);
        canvas.drawCircle(rightThird + unitSize, circleOffset - lowOffset, 20, dotPaint);
    }

}
