/*
 * Draws a fixed decorative pattern onto a black background: dotted rows, stepped and bent lines
 * that end in small dots, two filled bands and a set of nested squares. It also offers a list of
 * twenty single-colour choices. All geometry is computed in onDraw from the public int fields
 * width, height, unit and offset, mostly as integer fractions of the canvas size plus multiples of
 * unit. Many coordinates come from LayoutHelpers calls that also receive the shared path, and some
 * of those calls also receive the canvas and a paint. One Path and one RectF are reused for every
 * figure, so the order of moveTo, lineTo, reset, helper and draw calls decides which segments end
 * up in each drawn outline. Nothing in this class assigns path or bounds, and onDraw dereferences
 * both directly, so they must be non-null before the first draw.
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

/**
 * The drawing data lives entirely in public mutable fields. Nothing in this class recomputes
 * width, height or unit from the view's measured size, so the owner of the view sets them, and a
 * change takes effect when onDraw next reads them.
 */
public final class PatternView extends BaseView {
    /**
     * Small vertical step in pixels. The crossing, fanned, corner and bottom lines add or subtract
     * multiples of it (offset / 2, offset, offset * 3 / 2, offset * 2 … offset * 10), so it sets
     * how far neighbouring lines in a bundle sit apart. At zero, lines whose positions differ only
     * in offset terms are drawn on top of each other.
     */
    public int offset;

    /**
     * Drawing-area width in pixels. Every position is an integer fraction such as width / 3 or
     * width * 3 / 5, evaluated in int arithmetic and truncated. For width 1080, width / 3 = 360
     * and width / 5 = 216.
     */
    public int width;
    /**
     * Drawing-area height in pixels. Multiply-first forms keep more precision than divide-first
     * ones: for height 1918, height * 3 / 5 gives 1150, while height / 5 * 3 would give 1149. Keep
     * that order when editing.
     */
    public int height;
    /**
     * Base spacing in pixels. Dots sit one unit apart, parallel lines are shifted by whole or half
     * units, and every dot's radius is unit / 3, truncated. Unit 30 gives radius 10 and a 10-pixel
     * gap between neighbouring dots; a unit below 3 gives radius 0.
     */
    public int unit;
    /**
     * Paint for the two bands and a few other outlines. When a path is filled with it, each open
     * contour is treated as closed straight back to its start point.
     */
    public Paint fillPaint;
    /**
     * Paint for the stroked lines and for the outlines of the nested squares.
     */
    public Paint linePaint;
    /**
     * Paint for every dot drawn with drawCircle.
     */
    public Paint circlePaint;
    public String[] colors;
    /**
     * Scratch rectangle for the nested squares. Each bounds.set overwrites all four edges before
     * drawRect, so no stale value carries over from the previous square.
     */
    public RectF bounds;
    /**
     * Single shared Path for every line figure. Segments pile up until path.reset(), so a drawPath
     * strokes or fills everything added since the last reset. That includes whatever the
     * LayoutHelpers calls that receive the path do to it.
     */
    public Path path;

    /**
     * Only forwards the context. This constructor assigns none of the drawing fields, so they keep
     * Java's defaults (0 or null) unless they are set elsewhere.
     */
    public PatternView(Context context) {
        super(context);
    }

    /**
     * Reports the view as fully opaque, which lets the framework skip drawing what lies behind it.
     * onDraw upholds this by filling the whole canvas with opaque black before drawing any figure.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting later calls. It
     * holds twenty one-element arrays, each an eight-digit hex colour string in #AARRGGBB form.
     * All twenty share the leading byte 26, so the options have the same partial transparency and
     * differ only in the remaining six digits.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2600FFFF"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    /**
     * Paints the whole pattern in one fixed sequence, so later figures cover earlier ones where
     * they overlap. The sequence is: top dot rows, right-hand stepped lines, the upper band and
     * its parallels, left bending lines, middle crossing lines, fanned bottom lines, bottom-centre
     * steps, top-right corner lines, nested squares, the lower band, and finally the middle dot
     * rows.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This fill runs after super.onDraw, so the opaque black covers anything the base class
        // drew. Moving it before that call would let the base drawing show through.
        canvas.drawColor(Color.BLACK);

        // dotted rows along the top
        for (int i = 0; i <= 5; i++) {
            // Six dots (i = 0..5), one unit apart, starting at width / 3. With width 1080 and unit
            // 30 their centres are at x = 360, 390 … 510, and y = height / 40 is 48 for height
            // 1920.
            canvas.drawCircle(unit * i + width / 3, height / 40, unit / 3, circlePaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Fourteen more dots on the same row begin 17 units after width / 3, so indices 6 to
            // 16 are left empty. With the numbers above they run from x = 870 to 1260, and
            // anything past the canvas edge is clipped by the canvas.
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 40, unit / 3, circlePaint);
        }
        for (int i = 0; i <= 30; i++) {
            // A full row of 31 dots from width / 3 at y = height / 25. For height 1920, 1920 / 25
            // = 76.8 truncates to 76.
            canvas.drawCircle(unit * i + width / 3, height / 25, unit / 3, circlePaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Fourteen dots at y = height / 20 (96 for height 1920). Their start x is the result
            // of a LayoutHelpers call given unit, 3, 2 and width / 3.
            canvas.drawCircle(unit * i + LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, width / 3), height / 20, unit / 3, circlePaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Four dots that close the height / 20 row, from the same 17-unit start as the second
            // group.
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 20, unit / 3, circlePaint);
        }
        // Single dots one level lower, at y = height / 60 + height / 20, which is 32 + 96 = 128
        // for height 1920. They are placed at chosen multiples of unit from width / 3.
        canvas.drawCircle(LayoutHelpers.multiplyAndAdd(unit, 2, width / 3, unit), height / 60 + height / 20, unit / 3, circlePaint);
        canvas.drawCircle(unit * 10 + width / 3, height / 60 + height / 20, unit / 3, circlePaint);
        canvas.drawCircle(unit * 14 + width / 3, height / 60 + height / 20, unit / 3, circlePaint);
        canvas.drawCircle(unit * 20 + width / 3, height / 60 + height / 20, unit / 3, circlePaint);
        canvas.drawCircle(unit * 20 + width / 3, height / 60 + height / 20, unit / 3, circlePaint);

        // stepped lines from the right edge, each ending in a dot
        path.moveTo(width, height / 5);
        // First of four stepped lines that start on the right edge at height / 5. Java evaluates
        // the inner helper call completely, including whatever it does to path, before the outer
        // call, so the inner segment comes first. Each returned x is pushed right by whole units
        // before it feeds the next step.
        float x = unit * 4 + LayoutHelpers.lineToReturnLessQuotient(path,
                LayoutHelpers.lineToReturnLessQuotient(path, width - width / 4, height / 3, width, 4, width),
                height / 2, width, 4, width);
        // The later steps pass the running x back in as the next call's argument, so these calls
        // must stay in this order.
        x = unit * 4 + LayoutHelpers.lineToReturnLessQuotient(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 8 + LayoutHelpers.lineToReturnLessQuotient(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 8 + LayoutHelpers.lineToReturnLessQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
        // The last segment drops to y = height / 15 + height * 3 / 4, which is 128 + 1440 = 1568
        // for height 1920; the end dot is drawn at that y.
        path.lineTo(x, height / 15 + height * 3 / 4);
        // Strokes the whole first line in one call. The dot drawn next lands on top of the stroke.
        canvas.drawPath(path, linePaint);
        // The dot sits at unit * 8 + (width - width / 4), which is 810 + 240 = 1050 for width 1080
        // and unit 30. The four lines put their dots 8, 7, 6 and 5 units right of width - width /
        // 4, so each dot is one unit left of the previous one.
        canvas.drawCircle(unit * 8 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, circlePaint);

        // Without this reset, the first line would be stroked again as part of the second line's
        // path.
        path.reset();
        // Each further line starts one more unit higher on the right edge (height / 5 - unit * k
        // for k = 1, 2, 3) and uses smaller unit terms in its rightward steps.
        path.moveTo(width, height / 5 - unit);
        path.lineTo(width - width / 4 - unit, height / 3);
        x = unit * 3 + LayoutHelpers.lineToReturnLessQuotient(path, width - width / 4 - unit, height / 2, width, 4, width);
        x = unit * 3 + LayoutHelpers.lineToReturnLessQuotient(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 7 + LayoutHelpers.lineToReturnLessQuotient(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 7 + LayoutHelpers.lineToReturnLessQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 7 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, circlePaint);

        path.reset();
        path.moveTo(width, height / 5 - unit * 2);
        x = unit * 2 + LayoutHelpers.lineToReturnLessQuotient(path,
                LayoutHelpers.lineToReturnLessQuotient(path, width - width / 4 - unit * 2, height / 3, width, 4, width) - unit * 2,
                height / 2, width, 4, width);
        x = unit * 2 + LayoutHelpers.lineToReturnLessQuotient(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 6 + LayoutHelpers.lineToReturnLessQuotient(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 6 + LayoutHelpers.lineToReturnLessQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 6 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, circlePaint);

        path.reset();
        path.moveTo(width, height / 5 - unit * 3);
        // The helper call sits inside this lineTo's x argument, so whatever it does to path
        // happens before this lineTo adds its own vertex at height / 2.
        path.lineTo(LayoutHelpers.lineToReturnLessQuotient(path, width - width / 4 - unit * 3, height / 3, width, 4, width) - unit * 3,
                height / 2);
        // This line rejoins at a fixed vertex one unit right of width - width / 4, instead of
        // chaining a returned x.
        path.lineTo(width - width / 4 + unit, height / 40 + height / 2);
        x = unit * 5 + LayoutHelpers.lineToReturnLessQuotient(path, width - width / 4 + unit, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 5 + LayoutHelpers.lineToReturnLessQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 5 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, circlePaint);

        // filled band from the top down to the bottom left
        path.reset();
        // Outline of the upper filled band. It runs down from (width / 5, 0), steps right by five
        // and then ten units, falls to 70% and then 90% of the height while moving left to width /
        // 8, and ends on the bottom edge. For width 1080, height 1920 and unit 30, its corners
        // include (216, 384), (366, 512), (516, 1344) and (135, 1728).
        path.moveTo(width / 5, 0);
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height / 15 + height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        // Filling closes the contour from its bottom-edge end straight back up to (width / 5, 0).
        // The reset that follows keeps the band's parallels from being filled again.
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width / 5 + unit, 0);
        // Right border of the band, starting one unit right of its left edge at the top. Several x
        // values come from helpers that are given the path, so their changes to it land before
        // each enclosing lineTo.
        path.lineTo(LayoutHelpers.lineToReturnQuotientPlus(path, width / 5 + unit, height / 5, width, 5, unit), height / 5);
        path.lineTo(LayoutHelpers.multiplyAndAdd(unit, 5, width / 5, unit), height / 15 + height / 5);
        path.lineTo(LayoutHelpers.multiplyAndAdd(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(LayoutHelpers.multiplyAndAdd(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(LayoutHelpers.multiplyAndAdd(unit, 10, width / 5, unit), height / 15 + height * 2 / 5);
        path.lineTo(LayoutHelpers.lineToReturnQuotientPlus(path,
                LayoutHelpers.lineToReturnQuotientPlus(path, LayoutHelpers.multiplyAndAdd(unit, 10, width / 5, unit), height * 70 / 100, width, 8, unit),
                height * 90 / 100, width, 8, unit), height);

        // Copies of the band outline are appended to the same path without a reset, each shifted
        // right by one more unit (2 through 8). Each copy's starting x is the result of a helper
        // that is handed canvas, path and a paint, and that call runs before the moveTo opens the
        // new contour.
        path.moveTo(unit * 2 + LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5), 0);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 2 + width / 8, height * 90 / 100);
        path.lineTo(unit * 2 + width / 8, height);

        path.moveTo(unit * 3 + LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5), 0);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 3 + width / 8, height * 90 / 100);
        path.lineTo(unit * 3 + width / 8, height);

        path.moveTo(unit * 4 + LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5), 0);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 4 + width / 8, height * 90 / 100);
        path.lineTo(unit * 4 + width / 8, height);

        path.moveTo(unit * 5 + LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5), 0);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 5 + width / 8, height * 90 / 100);
        path.lineTo(unit * 5 + width / 8, height);

        path.moveTo(unit * 6 + LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5), 0);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 6 + width / 8, height * 90 / 100);
        path.lineTo(unit * 6 + width / 8, height);

        path.moveTo(unit * 7 + LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5), 0);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 7 + width / 8, height * 90 / 100);
        path.lineTo(unit * 7 + width / 8, height);

        path.moveTo(unit * 8 + LayoutHelpers.drawPathQuotient(canvas, path, fillPaint, width, 5), 0);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 8 + width / 8, height * 90 / 100);
        path.lineTo(unit * 8 + width / 8, height);

        // lines bending down to the left edge
        path.moveTo(LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5) - unit * 2, 0);
        // Lines bending left: each goes down from the top, steps right at height / 5 + height /
        // 15, comes back at height / 3 + height / 12, and leaves through the left edge near 70% of
        // the height. For height 1920 those levels are 512, 800 and 1344. The explicitly written
        // starts are 2, 3 and 4 units left of width / 5, with subtractScaled calls given 5, 7, 9
        // and 11 over 2 placed between them.
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 3 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 2, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 2, height / 12 + height / 2);
        path.lineTo(0, LayoutHelpers.lineToRatio(path, unit * 3, height * 7 / 10, height, 7, 10));

        path.moveTo(LayoutHelpers.subtractScaled(unit, 5, 2, LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5)), 0);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(unit, 5, 2, width / 5), height / 15 + height / 5);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(unit, 5, 2, width / 5), height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 5, 2, width / 5), height / 12 + height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 5, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0, LayoutHelpers.lineToRatio(path, unit * 3 - unit / 4, height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);

        path.moveTo(LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5) - unit * 3, 0);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 2 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 3, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 3, height / 12 + height / 2);
        // This line ends with two explicit vertices instead of a helper. The first is unit * 3 -
        // unit / 2 from the left edge (75 for unit 30); the last is (0, height * 7 / 10 - unit),
        // one unit above 70% of the height.
        path.lineTo(unit * 3 - unit / 2, LayoutHelpers.scaleAndSubtract(height, 7, 10, unit));
        path.lineTo(0, height * 7 / 10 - unit);

        path.moveTo(LayoutHelpers.subtractScaled(unit, 7, 2, LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5)), 0);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, width / 5), height / 15 + height / 5);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, width / 5), height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 7, 2, width / 5), height / 12 + height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 7, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0, LayoutHelpers.subtractScaled(unit, 3, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.subtractScaled(unit, 3, 4, unit * 3), LayoutHelpers.subtractScaled(unit, 3, 2, height * 7 / 10), height, 7, 10)));

        path.moveTo(LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5) - unit * 4, 0);
        path.lineTo(width / 5 - unit * 4, height / 5);
        x = LayoutHelpers.lineToReturnQuotientPlus(path, width / 5 - unit * 4, height / 5, width, 5, unit);
        path.lineTo(LayoutHelpers.lineToReturnQuotientPlus(path, x, height / 15 + height / 5, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 4, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 4, height / 12 + height / 2);
        path.lineTo(0, LayoutHelpers.lineToRatio(path, unit * 3 - unit, height * 7 / 10 - unit * 2, height, 7, 10) - unit * 2);

        path.moveTo(LayoutHelpers.subtractScaled(unit, 9, 2, LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5)), 0);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(unit / 2 + width / 5, height / 15 + height / 5);
        path.lineTo(unit / 2 + width / 5, height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 9, 2, width / 5), height / 12 + height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 9, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0, LayoutHelpers.subtractScaled(unit, 5, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.subtractScaled(unit, 4, 3, unit * 3), LayoutHelpers.subtractScaled(unit, 5, 2, height * 7 / 10), height, 7, 10)));

        // From here on the lines start lower, at y = height / 12, height / 11, height / 10, height
        // / 9 and height / 8 instead of the top edge. Each start gets a dot of radius unit / 3.
        path.moveTo(LayoutHelpers.subtractScaled(unit, 11, 2, LayoutHelpers.drawPathQuotient(canvas, path, linePaint, width, 5)),
                height / 12);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0, LayoutHelpers.subtractScaled(unit, 7, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.subtractScaled(unit, 3, 4, unit * 2), LayoutHelpers.subtractScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        // Strokes whatever the path now holds in one call. The only explicit reset before it is
        // the one ahead of the band's right border, so every contour appended after that reset is
        // included.
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 12, unit / 3, circlePaint);

        path.reset();
        // After the reset, the height / 12 line is rebuilt from the same vertices, so this stroke
        // covers that outline alone.
        path.moveTo(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 12);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0, LayoutHelpers.subtractScaled(unit, 7, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.subtractScaled(unit, 3, 4, unit * 2), LayoutHelpers.subtractScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(LayoutHelpers.subtractScaled(unit, 11, 2, width / 5), height / 12, unit / 3, circlePaint);

        path.reset();
        // Starts at (width / 5 - unit * 6, height / 11). The two chained helper calls, given
        // width, 5 and unit, supply the x of the step that leads down to height / 3.
        path.moveTo(width / 5 - unit * 6, height / 11);
        path.lineTo(width / 5 - unit * 6, height / 5);
        x = LayoutHelpers.lineToReturnQuotientMinus(path, width / 5 - unit * 6, height / 5, width, 5, unit);
        path.lineTo(LayoutHelpers.lineToReturnQuotientMinus(path, x, height / 15 + height / 5, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 6, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 6, height / 12 + height / 2);
        path.lineTo(0, LayoutHelpers.lineToRatio(path, unit * 2 - unit, height * 7 / 10 - unit * 4, height, 7, 10) - unit * 4);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 5 - unit * 6, height / 11, unit / 3, circlePaint);

        path.reset();
        path.moveTo(LayoutHelpers.subtractScaled(unit, 13, 2, width / 5), height / 10);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 3, 2, width / 5), height / 15 + height / 5);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 3, 2, width / 5), height / 3);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 13, 2, width / 5), height / 12 + height / 3);
        path.lineTo(0, LayoutHelpers.subtractScaled(unit, 9, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.lineToReturnLessQuotient(path, LayoutHelpers.subtractScaled(unit, 13, 2, width / 5), height / 12 + height / 2, unit, 4, unit),
                LayoutHelpers.subtractScaled(unit, 9, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(LayoutHelpers.subtractScaled(unit, 13, 2, width / 5), height / 10, unit / 3, circlePaint);

        path.reset();
        path.moveTo(width / 5 - unit * 7, height / 9);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit * 2, height / 3);
        path.lineTo(width / 5 - unit * 7, height / 12 + height / 3);
        // The x returned for the height / 12 + height / 2 vertex is passed into the exit helper.
        // That helper's result, minus unit * 5, becomes the y where the line meets the left edge.
        x = LayoutHelpers.lineToReturnLessQuotient(path, width / 5 - unit * 7, height / 12 + height / 2, unit, 2, unit);
        path.lineTo(0, LayoutHelpers.lineToRatio(path, x, height * 7 / 10 - unit * 5, height, 7, 10) - unit * 5);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 5 - unit * 7, height / 9, unit / 3, circlePaint);

        path.reset();
        path.moveTo(width / 5 - unit * 8, height / 8);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 15 + height / 5);
        path.lineTo(width / 5 - unit * 3, height / 3);
        path.lineTo(width / 5 - unit * 8, height / 12 + height / 3);
        // Two nested lineToRatio calls, so the inner one acts on path first. This outline is
        // filled with fillPaint rather than stroked, which closes it from its left-edge exit
        // straight back to the start dot.
        path.lineTo(0, LayoutHelpers.lineToRatio(path, 0,
                LayoutHelpers.lineToRatio(path, width / 5 - unit * 8, height / 12 + height / 2, height, 7, 10) - unit * 6,
                height, 7, 10) - unit * 6);
        canvas.drawPath(path, fillPaint);
        canvas.drawCircle(width / 5 - unit * 8, height / 8, unit / 3, circlePaint);

        // lines crossing the middle from left to right
        path.moveTo(0, LayoutHelpers.resetToRatio(path, height, 2, 5));
        // Crossing lines run from the left edge at 40% of the height to the right edge; the moveTo
        // just above takes its y from a helper that receives path before the moveTo runs. For
        // height 1920, height * 2 / 5 = 768, height * 3 / 5 = 1152 and the right-edge end height /
        // 15 + height * 2 / 5 = 896.
        path.lineTo(unit * 3, height * 2 / 5);
        x = LayoutHelpers.lineToRatio(path, width / 3, height * 3 / 5, width, 2, 3);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path,
                LayoutHelpers.lineToReturnLessQuotient(path, x, height * 3 / 5, width, 4, width),
                height / 2, unit, 3, width), height / 2);
        path.lineTo(width, height / 15 + height * 2 / 5);

        // pos is an int, so the helper results stored in it are whole numbers. The next contour is
        // the first crossing line moved down by adding offset to each y, ending at 896 + offset on
        // the right edge.
        int pos = LayoutHelpers.drawPathRatio(canvas, path, fillPaint, height, 2, 5);
        path.lineTo(LayoutHelpers.lineToRatio(path, 0, pos + offset, unit, 5, 2), LayoutHelpers.scaleAndOffsetInt(height, 2, 5, offset));
        pos = LayoutHelpers.lineToRatio(path, width / 3 - unit / 2, LayoutHelpers.scaleAndOffsetInt(height, 3, 5, offset), width, 2, 3);
        pos = LayoutHelpers.lineToReturnLessQuotient(path, unit / 2 + pos, LayoutHelpers.scaleAndOffsetInt(height, 3, 5, offset), width, 4, width);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, unit / 2 + pos, height / 2 + offset, unit, 3, width),
                height / 2 + offset);
        path.lineTo(width, height / 15 + height * 2 / 5 + offset);

        // The explicitly written shifts in this bundle are +offset, -offset / 2, -offset and
        // -offset * 2. The other shifts come from helpers given offset with 3, 2 or 5, 2 or 7, 2.
        path.moveTo(0, LayoutHelpers.scaleAndOffsetInt(offset, 3, 2, LayoutHelpers.drawPathRatio(canvas, path, linePaint, height, 2, 5)));
        path.lineTo(LayoutHelpers.lineToScaledOffset(path,
                LayoutHelpers.lineToReturnQuotientMinus(path, unit * 2, LayoutHelpers.scaleAndOffsetInt(offset, 3, 2, height * 2 / 5), width, 3, unit),
                LayoutHelpers.scaleAndOffsetInt(offset, 3, 2, height * 3 / 5), width, 2, 3, unit),
                LayoutHelpers.scaleAndOffsetInt(offset, 3, 2, height * 3 / 5));
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - width / 4 + unit, LayoutHelpers.scaleAndOffsetInt(offset, 3, 2, height / 2), unit, 3, width),
                LayoutHelpers.scaleAndOffsetInt(offset, 3, 2, height / 2));
        path.lineTo(width, LayoutHelpers.scaleAndOffsetInt(offset, 3, 2, height / 15 + height * 2 / 5));

        // offset / 2 truncates, so offset 5 shifts this line up by 2, not 2.5. Its right-edge end
        // subtracts a full offset instead.
        float y = LayoutHelpers.drawPathRatio(canvas, path, linePaint, height, 2, 5) - offset / 2;
        path.lineTo(LayoutHelpers.lineToRatio(path, 0, y, unit, 7, 2), height * 2 / 5 - offset / 2);
        path.lineTo(LayoutHelpers.lineToReturnLessQuotient(path,
                LayoutHelpers.lineToRatio(path, unit / 2 + width / 3, height * 3 / 5 - offset / 2, width, 2, 3) - unit / 2,
                height * 3 / 5 - offset / 2, width, 4, width) - unit / 2, height / 2 - offset / 2);
        // unit * 7 / 2 multiplies first: unit 30 gives 105, and unit 5 gives 17.
        path.lineTo(width - unit * 7 / 2, height / 2 - offset / 2);
        path.lineTo(width, height / 15 + height * 2 / 5 - offset);
        // Strokes every crossing-line contour accumulated in path in one call. The reset below
        // then starts a fresh set.
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(0, height * 2 / 5 - offset);
        path.lineTo(LayoutHelpers.lineToReturnQuotientPlus(path, unit * 4, LayoutHelpers.scaleAndSubtract(height, 2, 5, offset), width, 3, unit),
                LayoutHelpers.scaleAndSubtract(height, 3, 5, offset));
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path,
                LayoutHelpers.lineToReturnLessQuotient(path, width * 2 / 3 - unit, LayoutHelpers.scaleAndSubtract(height, 3, 5, offset), width, 4, width) - unit / 2,
                height / 2 - offset, unit, 4, width), height / 2 - offset);
        path.lineTo(width, LayoutHelpers.subtractScaled(offset, 3, 2, height / 15 + height * 2 / 5));

        y = LayoutHelpers.subtractScaled(offset, 3, 2, LayoutHelpers.drawPathRatio(canvas, path, linePaint, height, 2, 5));
        path.lineTo(LayoutHelpers.lineToRatio(path, 0, y, unit, 9, 2), LayoutHelpers.subtractScaled(offset, 3, 2, height * 2 / 5));
        path.lineTo(LayoutHelpers.subtractScaled(unit, 3, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, width / 3), LayoutHelpers.subtractScaled(offset, 3, 2, height * 3 / 5), width, 2, 3)),
                LayoutHelpers.subtractScaled(offset, 3, 2, height * 3 / 5));
        path.lineTo(width - width / 4 - unit, LayoutHelpers.subtractScaled(offset, 3, 2, height / 2));
        path.lineTo(width - unit * 9 / 2, LayoutHelpers.subtractScaled(offset, 3, 2, height / 2));
        path.lineTo(width, LayoutHelpers.subtractScaled(offset, 5, 2, height / 15 + height * 2 / 5));

        // The last crossing line sits two offsets above the first. With offset 10 and height 1920,
        // its first explicit vertex is (unit * 5, 748).
        path.moveTo(0, LayoutHelpers.drawPathRatio(canvas, path, linePaint, height, 2, 5) - offset * 2);
        path.lineTo(unit * 5, height * 2 / 5 - offset * 2);
        x = LayoutHelpers.lineToRatio(path, unit * 2 + width / 3, height * 3 / 5 - offset * 2, width, 2, 3) - unit * 2;
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path,
                LayoutHelpers.subtractScaled(unit, 3, 2, LayoutHelpers.lineToReturnLessQuotient(path, x, height * 3 / 5 - offset * 2, width, 4, width)),
                height / 2 - offset * 2, unit, 5, width), height / 2 - offset * 2);
        path.lineTo(width, LayoutHelpers.subtractScaled(offset, 7, 2, height / 15 + height * 2 / 5));

        // fanned lines rising from the bottom edge, each ending in a dot
        x = LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5);
        // Fanned lines rise from the bottom edge through the levels height, height - height / 6
        // and height - height / 5 (1920, 1600, 1536 for height 1920), and the first stops at
        // height - height / 4 (1440) with a dot. The x values come from lineToRatio calls given
        // width, 3 and 5, pushed right by five units between the upper steps.
        path.lineTo(unit * 5 + LayoutHelpers.lineToRatio(path,
                unit * 5 + LayoutHelpers.lineToRatio(path, LayoutHelpers.lineToRatio(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5),
                height - height / 5, width, 3, 5), height - height / 4);
        // The dot's x is computed again through a helper that gets canvas, path and linePaint, so
        // that helper runs before drawCircle.
        canvas.drawCircle(unit * 5 + LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5),
                height - height / 4, unit / 3, circlePaint);

        // Each following fan line starts again from a helper given path, width, 3 and 5, then adds
        // a growing horizontal shift. The explicitly written shifts are unit * 2, 3, 4 and 5, with
        // scaleAndOffsetInt calls given odd numerators over 2 between them.
        pos = LayoutHelpers.resetToRatio(path, width, 3, 5);
        pos = LayoutHelpers.lineToRatio(path, unit / 2 + pos, height, width, 3, 5);
        pos = unit * 5 + LayoutHelpers.lineToRatio(path, unit / 2 + pos, height - height / 6, width, 3, 5);
        pos = unit * 5 + LayoutHelpers.lineToRatio(path, unit / 2 + pos, height - height / 5, width, 3, 5);
        // The second line's end height comes from subtractQuotient. From the third line on, the
        // end is height - height / 4 - offset * n for n = 2 … 10, so with offset 10 each dot sits
        // 10 px above the last: 1420, 1410 … 1340 for height 1920.
        path.lineTo(unit / 2 + pos, LayoutHelpers.subtractQuotient(height, 4, height, offset));
        pos = unit * 5 + LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5);
        canvas.drawCircle(unit / 2 + pos, LayoutHelpers.subtractQuotient(height, 4, height, offset), unit / 3, circlePaint);

        path.reset();
        // This line starts explicitly one unit right of 60% of the width on the bottom edge. For
        // width 1080 and unit 30 that is 648 + 30 = 678.
        path.moveTo(width * 3 / 5 + unit, height);
        x = LayoutHelpers.multiplyAndAdd(unit, 5,
                LayoutHelpers.lineToRatio(path, width * 3 / 5 + unit, height - height / 6, width, 3, 5), unit);
        path.lineTo(LayoutHelpers.multiplyAndAdd(unit, 5, LayoutHelpers.lineToRatio(path, x, height - height / 5, width, 3, 5), unit),
                height - height / 4 - offset * 2);
        canvas.drawCircle(LayoutHelpers.multiplyAndAdd(unit, 5, LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5), unit),
                height - height / 4 - offset * 2, unit / 3, circlePaint);

        x = LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, LayoutHelpers.resetToRatio(path, width, 3, 5));
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, unit * 5 + LayoutHelpers.lineToRatio(path,
                LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, unit * 5 + LayoutHelpers.lineToRatio(path,
                        LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, LayoutHelpers.lineToRatio(path, x, height, width, 3, 5)),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - offset * 3);
        canvas.drawCircle(LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, unit * 5 + LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5)),
                height - height / 4 - offset * 3, unit / 3, circlePaint);

        x = unit * 2 + LayoutHelpers.resetToRatio(path, width, 3, 5);
        x = unit * 2 + LayoutHelpers.lineToRatio(path, x, height, width, 3, 5);
        path.lineTo(unit * 2 + (unit * 5 + LayoutHelpers.lineToRatio(path,
                unit * 2 + (unit * 5 + LayoutHelpers.lineToRatio(path, x, height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - offset * 4);
        canvas.drawCircle(unit * 2 + (unit * 5 + LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5)),
                height - height / 4 - offset * 4, unit / 3, circlePaint);

        x = LayoutHelpers.scaleAndOffsetInt(unit, 5, 2, LayoutHelpers.resetToRatio(path, width, 3, 5));
        x = LayoutHelpers.scaleAndOffsetInt(unit, 5, 2, LayoutHelpers.lineToRatio(path, x, height, width, 3, 5));
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(unit, 5, 2, unit * 5 + LayoutHelpers.lineToRatio(path,
                LayoutHelpers.scaleAndOffsetInt(unit, 5, 2, unit * 5 + LayoutHelpers.lineToRatio(path, x, height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - offset * 5);
        canvas.drawCircle(LayoutHelpers.scaleAndOffsetInt(unit, 5, 2, unit * 5 + LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5)),
                height - height / 4 - offset * 5, unit / 3, circlePaint);

        x = unit * 3 + LayoutHelpers.resetToRatio(path, width, 3, 5);
        path.lineTo(unit * 3 + (unit * 5 + LayoutHelpers.lineToRatio(path,
                unit * 3 + (unit * 5 + LayoutHelpers.lineToRatio(path,
                        unit * 3 + LayoutHelpers.lineToRatio(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - offset * 6);
        canvas.drawCircle(unit * 3 + (unit * 5 + LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5)),
                height - height / 4 - offset * 6, unit / 3, circlePaint);

        x = LayoutHelpers.scaleAndOffsetInt(unit, 7, 2, LayoutHelpers.resetToRatio(path, width, 3, 5));
        x = LayoutHelpers.scaleAndOffsetInt(unit, 7, 2, LayoutHelpers.lineToRatio(path, x, height, width, 3, 5));
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(unit, 7, 2, unit * 5 + LayoutHelpers.lineToRatio(path,
                LayoutHelpers.scaleAndOffsetInt(unit, 7, 2, unit * 5 + LayoutHelpers.lineToRatio(path, x, height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - offset * 7);
        canvas.drawCircle(LayoutHelpers.scaleAndOffsetInt(unit, 7, 2, unit * 5 + LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5)),
                height - height / 4 - offset * 7, unit / 3, circlePaint);

        x = unit * 4 + LayoutHelpers.resetToRatio(path, width, 3, 5);
        x = unit * 4 + LayoutHelpers.lineToRatio(path, x, height, width, 3, 5);
        path.lineTo(unit * 4 + (unit * 5 + LayoutHelpers.lineToRatio(path,
                unit * 4 + (unit * 5 + LayoutHelpers.lineToRatio(path, x, height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - offset * 8);
        canvas.drawCircle(unit * 4 + (unit * 5 + LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5)),
                height - height / 4 - offset * 8, unit / 3, circlePaint);

        x = LayoutHelpers.scaleAndOffsetInt(unit, 9, 2, LayoutHelpers.resetToRatio(path, width, 3, 5));
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(unit, 9, 2, unit * 5 + LayoutHelpers.lineToRatio(path,
                LayoutHelpers.scaleAndOffsetInt(unit, 9, 2, unit * 5 + LayoutHelpers.lineToRatio(path,
                        LayoutHelpers.scaleAndOffsetInt(unit, 9, 2, LayoutHelpers.lineToRatio(path, x, height, width, 3, 5)),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - offset * 9);
        canvas.drawCircle(LayoutHelpers.scaleAndOffsetInt(unit, 9, 2, unit * 5 + LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5)),
                height - height / 4 - offset * 9, unit / 3, circlePaint);

        x = unit * 5 + LayoutHelpers.resetToRatio(path, width, 3, 5);
        x = unit * 5 + LayoutHelpers.lineToRatio(path, x, height, width, 3, 5);
        path.lineTo(unit * 5 + (unit * 5 + LayoutHelpers.lineToRatio(path,
                unit * 5 + (unit * 5 + LayoutHelpers.lineToRatio(path, x, height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - offset * 10);
        canvas.drawCircle(unit * 5 + (unit * 5 + LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 3, 5)),
                height - height / 4 - offset * 10, unit / 3, circlePaint);

        // stepped lines from the bottom centre up to the middle
        path.reset();
        // Five stepped lines rise from the bottom centre at (width / 2 - unit * k, height) for k =
        // 5, 5, 7, 9, 3. Each steps five units left at height - height / 5, five more at height -
        // height / 3, and ends with a dot at height / 2. For width 1080, height 1920, unit 30 and
        // k = 5, the end dot is at (90, 960).
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        // This level between height - height / 5 (1536) and height - height / 3 (1280) comes from
        // subtractScaled given height, 29, 100 and height.
        path.lineTo(width / 2 - unit * 10, LayoutHelpers.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, circlePaint);

        path.reset();
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, LayoutHelpers.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, circlePaint);

        path.reset();
        path.moveTo(width / 2 - unit * 7, height);
        path.lineTo(width / 2 - unit * 7, height - height / 6);
        path.lineTo(width / 2 - unit * 12, height - height / 5);
        path.lineTo(width / 2 - unit * 12, LayoutHelpers.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 17, height - height / 3);
        path.lineTo(width / 2 - unit * 17, height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 2 - unit * 17, height / 2, unit / 3, circlePaint);

        path.reset();
        path.moveTo(width / 2 - unit * 9, height);
        path.lineTo(width / 2 - unit * 9, height - height / 6);
        path.lineTo(width / 2 - unit * 14, height - height / 5);
        path.lineTo(width / 2 - unit * 14, LayoutHelpers.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 19, height - height / 3);
        path.lineTo(width / 2 - unit * 19, height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 2 - unit * 19, height / 2, unit / 3, circlePaint);

        path.reset();
        path.moveTo(width / 2 - unit * 3, height);
        path.lineTo(width / 2 - unit * 3, height - height / 6);
        path.lineTo(width / 2 - unit * 8, height - height / 5);
        path.lineTo(width / 2 - unit * 8, LayoutHelpers.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 13, height - height / 3);
        path.lineTo(width / 2 - unit * 13, height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 2 - unit * 13, height / 2, unit / 3, circlePaint);

        // lines across the top right corner
        path.reset();
        // First corner line: it starts two units left of the top-right corner, drops to height / 4
        // one unit from the edge, and meets the right edge offset lower.
        path.moveTo(width - unit * 2, 0);
        path.lineTo(width - unit, offset * 2);
        path.lineTo(width - unit, height / 4);
        path.lineTo(width, height / 4 + offset);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 5, 0);
        // The next eight lines start 5 to 12 units left of the corner on the top edge. The middle
        // vertex x comes from a helper given width - unit * k, offset * 4, unit, k and width. Each
        // line meets the right edge at height / 4 + offset * k for k = 2 … 9, so with offset 10
        // the ends step down 10 px at a time.
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - unit * 2, offset * 4, unit, 2, width), height / 4);
        path.lineTo(width, offset * 2 + height / 4);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 6, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - unit * 3, offset * 4, unit, 3, width), height / 4);
        path.lineTo(width, offset * 3 + height / 4);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 7, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - unit * 4, offset * 4, unit, 4, width), height / 4);
        path.lineTo(width, offset * 4 + height / 4);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 8, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - unit * 5, offset * 4, unit, 5, width), height / 4);
        path.lineTo(width, offset * 5 + height / 4);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 9, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - unit * 6, offset * 4, unit, 6, width), height / 4);
        path.lineTo(width, offset * 6 + height / 4);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 10, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - unit * 7, offset * 4, unit, 7, width), height / 4);
        path.lineTo(width, offset * 7 + height / 4);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 11, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - unit * 8, offset * 4, unit, 8, width), height / 4);
        path.lineTo(width, offset * 8 + height / 4);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 12, 0);
        path.lineTo(LayoutHelpers.lineToReturnLessProduct(path, width - unit * 9, offset * 4, unit, 9, width), height / 4);
        // This last corner line gets no drawPath of its own. The helper that yields centerX
        // receives canvas, path and linePaint next, so keep that call right after this line when
        // reordering.
        path.lineTo(width, offset * 9 + height / 4);

        // nested squares around one centre
        float centerX = LayoutHelpers.drawPathRatio(canvas, path, linePaint, width, 60, 100);
        // Sixteen squares share one centre, at 20% of the height (384 for height 1920) with x from
        // the helper above. half is a float, but each right-hand side is computed in int first, so
        // unit / 2 truncates (unit 31 adds 15). For width 1080 and unit 30, the smallest square is
        // 2 * 54 = 108 px wide, and the one with half = unit * 7 + width / 20 is 528 px wide.
        float centerY = height * 20 / 100;
        float half = width / 20;
        // Each square spans half on every side of (centerX, centerY), so its side is 2 * half.
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = unit / 2 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = width / 20 + unit;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = unit * 2 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = LayoutHelpers.scaleAndOffsetInt(unit, 5, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = unit * 3 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = LayoutHelpers.scaleAndOffsetInt(unit, 7, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = unit * 4 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = LayoutHelpers.scaleAndOffsetInt(unit, 9, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = unit * 5 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = LayoutHelpers.scaleAndOffsetInt(unit, 11, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = unit * 6 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = LayoutHelpers.scaleAndOffsetInt(unit, 13, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = unit * 7 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, linePaint);
        half = LayoutHelpers.scaleAndOffsetInt(unit, 15, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, centerY + half);
        canvas.drawRect(bounds, linePaint);

        // filled band along the bottom
        path.reset();
        // Lower filled band: it starts at the bottom-left corner and rises to width / 6 at height
        // - height / 8 and height - height / 5 (1680 and 1536 for height 1920). It then steps
        // right through lineToRatio calls given 44, 60, 75, 80 and 85 over 100 of the width, and
        // drops back to the bottom edge. The fill closes it along the bottom edge.
        path.moveTo(0, height);
        path.lineTo(width / 6, height - height / 8);
        path.lineTo(width / 6, height - height / 5);
        x = LayoutHelpers.lineToRatio(path, unit * 3 + width / 5, height - height / 5 - height / 20, width, 44, 100);
        x = LayoutHelpers.lineToRatio(path, x, height - height / 4, width, 60, 100);
        x = LayoutHelpers.lineToRatio(path, x, height - height / 3, width, 75, 100);
        x = LayoutHelpers.lineToRatio(path, x, height - height / 3, width, 80, 100);
        // The last steps go down again: offset * 3 below height - height / 3, then offset * 2 and
        // offset * 6 below height - height / 4. With offset 10 and height 1920 these are 1310,
        // 1460 and 1500.
        x = LayoutHelpers.lineToRatio(path, x, offset * 3 + (height - height / 3), width, 80, 100);
        x = LayoutHelpers.lineToRatio(path, x, offset * 2 + (height - height / 4), width, 85, 100);
        x = LayoutHelpers.lineToRatio(path, x, offset * 6 + (height - height / 4), width, 85, 100);
        path.lineTo(x, height);
        canvas.drawPath(path, fillPaint);

        path.reset();
        // Outline just inside the band, starting offset * 3 / 2 above the bottom-left corner (15
        // for offset 10, 7 for offset 5). Its long final lineTo nests four lineToScaledOffset
        // calls, each also given path, which run innermost first.
        path.moveTo(0, height - offset * 3 / 2);
        path.lineTo(LayoutHelpers.lineToReturnQuotientMinus(path, width / 6 - unit, height - height / 8, width, 6, unit),
                height - height / 5);
        x = LayoutHelpers.lineToRatio(path, unit * 3 + width / 5,
                LayoutHelpers.subtractQuotient(height, 20, height - height / 5, offset), width, 43, 100);
        x = LayoutHelpers.lineToRatio(path, x, LayoutHelpers.subtractQuotient(height, 20, height - height / 5, offset), width, 60, 100);
        x = LayoutHelpers.lineToRatio(path, x, LayoutHelpers.subtractQuotient(height, 3, height, offset), width, 75, 100);
        path.lineTo(LayoutHelpers.lineToScaledOffset(path,
                LayoutHelpers.lineToScaledOffset(path,
                        LayoutHelpers.lineToScaledOffset(path,
                                LayoutHelpers.lineToScaledOffset(path,
                                        LayoutHelpers.lineToRatio(path, x,
                                                LayoutHelpers.subtractQuotient(height, 3, height, offset), width, 75, 100),
                                        LayoutHelpers.subtractQuotient(height, 3, height, offset), width, 80, 100, unit),
                                offset * 3 + (height - height / 3), width, 80, 100, unit),
                        height - height / 4 + offset, width, 85, 100, unit),
                offset * 5 + (height - height / 4), width, 85, 100, unit), height);
        canvas.drawPath(path, linePaint);

        path.reset();
        // Second outline, starting offset * 2 above the corner. Each x result is passed into the
        // next call, with unit * 2 added explicitly twice before the final nested pair of 85/100
        // calls.
        path.moveTo(0, height - offset * 2);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 3, 2, width / 6), height - height / 8);
        path.lineTo(LayoutHelpers.subtractScaled(unit, 3, 2, width / 6), height - height / 5);
        x = LayoutHelpers.lineToRatio(path, unit * 3 + width / 5,
                LayoutHelpers.subtractScaled(offset, 3, 2, height - height / 5 - height / 20), width, 43, 100);
        x = LayoutHelpers.lineToRatio(path, x, LayoutHelpers.subtractScaled(offset, 3, 2, height - height / 5 - height / 20), width, 60, 100);
        x = LayoutHelpers.lineToRatio(path, x, LayoutHelpers.subtractScaled(offset, 3, 2, height - height / 3), width, 75, 100);
        x = LayoutHelpers.lineToRatio(path, x, LayoutHelpers.subtractScaled(offset, 3, 2, height - height / 3), width, 75, 100);
        x = unit * 2 + LayoutHelpers.lineToRatio(path, x, LayoutHelpers.subtractScaled(offset, 3, 2, height - height / 3), width, 80, 100);
        x = unit * 2 + LayoutHelpers.lineToRatio(path, x, LayoutHelpers.scaleAndOffsetInt(offset, 7, 2, height - height / 3), width, 80, 100);
        path.lineTo(LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, LayoutHelpers.lineToRatio(path,
                LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, LayoutHelpers.lineToRatio(path, x, offset / 2 + (height - height / 4), width, 85, 100)),
                offset * 5 + (height - height / 4) - offset / 2, width, 85, 100)), height);
        canvas.drawPath(path, linePaint);

        // dotted rows across the middle
        for (int i = 0; i <= 5; i++) {
            // The middle dot rows repeat the top rows' layout but start at width / 8 below the
            // base height / 2 - height / 15. For height 1920 the base is 960 - 128 = 832, so the
            // rows fall at 880, 908 and 928.
            canvas.drawCircle(unit * i + width / 8, height / 40 + (height / 2 - height / 15), unit / 3, circlePaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Four dots after a 17-unit jump from width / 8, leaving indices 6 to 16 empty as in
            // the top rows.
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 40 + (height / 2 - height / 15), unit / 3, circlePaint);
        }
        for (int i = 0; i <= 20; i++) {
            // This full row has 21 dots, against 31 in the matching top row.
            canvas.drawCircle(unit * i + width / 8, height / 25 + (height / 2 - height / 15), unit / 3, circlePaint);
        }
        for (int i = 0; i <= 13; i++) {
            // The start x for this row is the result of a helper given unit, 3, 2 and width / 8.
            canvas.drawCircle(unit * i + LayoutHelpers.scaleAndOffsetInt(unit, 3, 2, width / 8), height / 20 + (height / 2 - height / 15),
                    unit / 3, circlePaint);
        }
        for (int i = 0; i <= 3; i++) {
            // The last group of four dots, on the height / 20 row, again from the 17-unit start.
            // It is the final drawing in onDraw, so it lies above every other figure.
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 20 + (height / 2 - height / 15), unit / 3, circlePaint);
        }
    }

}
