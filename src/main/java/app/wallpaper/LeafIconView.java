/*
 * Paints a mosaic of filled, stroked path pieces over a background rectangle, with every
 * coordinate derived from width and height so the pattern scales with the view. onDraw works
 * through the pieces in a fixed order, reusing the single path and paint fields. Each step draws
 * the piece built so far, then picks the next piece's color from colors via
 * LauncherUtils.rollDie(). Corner values computed early are reused by later pieces, so pieces
 * share edges and meet at common points. getPossibleColorList supplies three-string palettes, and
 * all fields must be set before the first draw.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.future.LayoutHelpers;
import app.gesture.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds its drawing state in public fields that callers assign directly, and rebuilds the whole
 * pattern from them on each onDraw.
 */
public final class LeafIconView extends BaseView {
    /**
     * Used in integer arithmetic such as width * 70 / 100, so horizontal coordinates computed that
     * way drop any fraction: a width of 1079 gives 75530 / 100 = 755, not 755.3.
     */
    public int width;
    /**
     * Vertical counterpart of width, with the same integer truncation; for example, height 1920
     * gives height * 7 / 100 = 134.
     */
    public int height;
    /**
     * Mutated on every step of onDraw (stroke width, style and color), so its settings after a
     * draw are those of the last piece and not of any original configuration.
     */
    public Paint paint;
    /**
     * Area filled with backgroundPaint before any piece is drawn; a null value makes onDraw throw
     * NullPointerException on its first canvas call.
     */
    public RectF bounds;
    public Paint backgroundPaint;
    /**
     * Reused for every piece rather than allocated per draw, which is why onDraw resets it before
     * building the first piece.
     */
    public Path path;
    /**
     * Divided by 16 with integer division to set the stroke width, so values below 16 give a width
     * of 0.
     */
    public int strokeBase;
    public String[] altColors;

    /**
     * Leaves every field at its Java default (null references, zero ints), so width, height,
     * paint, bounds, backgroundPaint, path, strokeBase and colors must all be assigned before the
     * view is drawn.
     */
    public LeafIconView(Context context) {
        super(context);
    }

    /**
     * Returning false tells the Android view system not to treat this view as covering everything
     * behind it, so views underneath are still drawn; this matters when bounds is smaller than the
     * view or backgroundPaint is translucent.
     */
    @Override
    public final boolean isOpaque() {
        return false;
    }

    /**
     * Each entry is a color string without its leading '#'. Every piece indexes this array with
     * LauncherUtils.rollDie(), so it must hold an entry for every index rollDie can return. A
     * shorter array throws ArrayIndexOutOfBoundsException partway through onDraw.
     */
    public String[] colors;

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list is built on every call, so a caller that edits or reorders the result does
        // not change what later calls return. Each array holds three strings in the same format
        // that altColors uses.
        List<String[]> colorList = new LinkedList<>();
        // The first palette uses eight hex digits per string and the others use six.
        // Color.parseColor reads the eight-digit form as alpha followed by RGB, so any code that
        // parses these strings must accept both lengths.
        colorList.add(new String[] { "#FF456e76", "#FF9ebe98", "#FF32574e" });
        colorList.add(new String[] { "#bf491f", "#f7a98d", "#bf491f" });
        colorList.add(new String[] { "#276652", "#83ccb4", "#276652" });
        colorList.add(new String[] { "#85527a", "#ebabdd", "#85527a" });
        return colorList;
    }

    // Builds the pattern piece by piece; each piece takes a randomly picked entry of colors.
    @Override
    public final void onDraw(Canvas canvas) {
        // Called first so that anything the base class draws ends up beneath the background
        // rectangle and the pieces.
        super.onDraw(canvas);

        // Painted before the pieces so every piece covers it where they overlap; the shown pieces
        // start at 0,0 and reach offsetX100 and offsetY100 along the edges.
        canvas.drawRect(bounds, backgroundPaint);

        // Integer division: strokeBase 40 gives a width of 2, and 15 gives 0, which Android draws
        // as a one-pixel hairline. With FILL_AND_STROKE the stroke extends each fill past its
        // outline, so neighbouring pieces overlap along shared edges.
        paint.setStrokeWidth(strokeBase / 16);
        // The builder returned here starts as "#" and carries the first piece's color, because
        // entries of colors lack the leading '#'.
        StringBuilder builder = LayoutHelpers.styleAndBuilder(paint, Paint.Style.FILL_AND_STROKE, "#");
        // Each piece makes its own rollDie call, so colors are picked independently and two
        // neighbouring pieces can get the same entry.
        LayoutHelpers.setBuiltColor(builder, colors[LauncherUtils.rollDie()], paint);

        // Clears whatever contours remain from the previous draw, since path is a field that
        // persists between frames.
        path.reset();
        path.moveTo(0, 0);
        // Integer arithmetic, converted to float only after the division: width 1080 gives 16200 /
        // 100 = 162.
        float offsetX = width * 15/100;
        float offsetY = height * 10/100;
        // The returned value is kept and reused as the y of corners that later pieces start or end
        // on, which keeps their edges aligned with this first piece.
        float offsetY45 = LayoutHelpers.lineToRatio(path, offsetX, offsetY, height, 15, 100);
        path.lineTo(0, offsetY45);
        // Closing the contour joins the last point back to 0,0, so the fill covers the whole
        // corner shape.
        path.close();
        // This first piece is drawn directly, so the next color is set through a fresh "#" builder
        // instead of one returned by drawPathAndBuild.
        canvas.drawPath(path, paint);

        builder = new StringBuilder("#");
        LayoutHelpers.setBuiltColorAndReset(builder, colors[LauncherUtils.rollDie()], paint, path);

        float offsetX22 = LayoutHelpers.lineToRatio(path, offsetX, offsetY, width, 22, 100);
        LayoutHelpers.quadTo(path, offsetX22, 0, 0, 0);
        // Sets the pattern used for most of the remaining pieces: drawPathAndBuild draws the piece
        // built so far and returns a "#" builder, which setBuiltColorAndReset completes with the
        // next piece's color. Each color therefore applies to the piece built after it, not the
        // one just drawn.
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetY12 = LayoutHelpers.lineToRatio(path, offsetX, offsetY, height, 12, 100);
        LayoutHelpers.quadTo(path, offsetX22, offsetY12, 0, offsetY45);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Starts a new contour at a corner shared with earlier pieces, so this piece's outline
        // meets theirs.
        path.moveTo(offsetX22, offsetY12);
        LayoutHelpers.quadTo(path, offsetX, offsetY, offsetX22, 0);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Starts from offsetX22, offsetY12 rather than offsetX, offsetY, so this piece grows out
        // of the previous one's inner corner.
        float offsetX32 = LayoutHelpers.lineToRatio(path, offsetX22, offsetY12, width, 30, 100);
        float offsetY5 = height * 5/100;
        LayoutHelpers.quadTo(path, offsetX32, offsetY5, offsetX22, 0);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetX40 = LayoutHelpers.lineToRatio(path, offsetX32, offsetY5, width, 40, 100);
        LayoutHelpers.quadTo(path, offsetX40, 0, offsetX22, 0);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX40, 0);
        path.lineTo(offsetX40, offsetY);
        // Float arithmetic, unlike the integer expressions above, so the half percent survives:
        // width 1080 gives 24.5 * 1080 / 100 = 264.6.
        float offsetX24 = 24.5f * width / 100;
        path.lineTo(offsetX24, offsetY);
        path.close();
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX40, offsetY);
        // Uses offsetX22, offsetY12 as the control point, bending this edge toward the corner
        // shared with the earlier curved pieces.
        LayoutHelpers.quadTo(path, offsetX22, offsetY12, offsetX24, offsetY);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetX50 = LayoutHelpers.lineToRatio(path, offsetX40, offsetY, width, 50, 100);
        float offsetY7 = height * 7/100;
        LayoutHelpers.quadTo(path, offsetX50, offsetY7, offsetX40, 0);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetX60 = LayoutHelpers.lineToRatio(path, offsetX50, offsetY7, width, 60, 100);
        LayoutHelpers.quadTo(path, offsetX60, 0, offsetX40, 0);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetX55 = LayoutHelpers.lineToRatio(path, offsetX50, offsetY7, width, 55, 100);
        LayoutHelpers.quadTo(path, offsetX55, offsetY12, offsetX40, offsetY);
        // Here the color is appended and parsed inline rather than passed to
        // setBuiltColorAndReset, so the explicit reset below is what clears the drawn piece before
        // the next one starts.
        builder = LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#");
        builder.append(colors[LauncherUtils.rollDie()]);
        // Color.parseColor accepts only "#" followed by six or eight hex digits in this form, so
        // an entry of colors with any other length throws IllegalArgumentException in the middle
        // of the draw.
        paint.setColor(Color.parseColor(builder.toString()));

        path.reset();

        // Computed directly from width rather than through lineToRatio, so it is independent of
        // the path's current state.
        float offsetX70 = width * 70/100;
        path.moveTo(offsetX70, offsetY7);
        LayoutHelpers.quadTo(path, offsetX60, 0, offsetX50, offsetY7);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX70, offsetY7);
        LayoutHelpers.quadTo(path, offsetX50, offsetY7, offsetX55, offsetY12);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetX90 = LayoutHelpers.lineToRatio(path, offsetX70, offsetY7, width, 90, 100);
        LayoutHelpers.quadTo(path, offsetX90, 0, offsetX60, 0);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Used as the right-edge x by the pieces that follow, both as a control point and as an
        // end point.
        float offsetX100 = LayoutHelpers.lineToRatio(path, offsetX90, offsetY7, width, 100, 100);

        LayoutHelpers.quadTo(path, offsetX100, offsetY12, offsetX100, 0);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetX80 = LayoutHelpers.lineToRatio(path, offsetX70, offsetY7, width, 80, 100);
        LayoutHelpers.quadTo(path, offsetX80, offsetY, offsetX55, offsetY12);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX80, offsetY);
        path.lineTo(offsetX90, offsetY7);
        path.lineTo(offsetX100, 0);
        LayoutHelpers.quadTo(path, offsetX90, 0, offsetX70, offsetY7);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Becomes the lower y bound for several later pieces on the right side, which all meet at
        // offsetX90, offsetY16.
        float offsetY16 = LayoutHelpers.lineToRatio(path, offsetX100, offsetY12, height, 16, 100);
        path.lineTo(offsetX90, offsetY16);
        LayoutHelpers.quadTo(path, offsetX80, offsetY, offsetX90, offsetY7);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX90, offsetY16);
        LayoutHelpers.quadTo(path, offsetX55, offsetY12, offsetX80, offsetY);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Computed from the left-edge corner 0, offsetY45, and then used as the x of a shared
        // vertex for the pieces that follow.
        float offsetX20 = LayoutHelpers.lineToRatio(path, 0, offsetY45, width, 20, 100);
        // Integer arithmetic: height 1920 gives 36480 / 100 = 364.
        float offsetY19 = height * 19/100;
        LayoutHelpers.quadTo(path, offsetX20, offsetY19, offsetX22, offsetY12);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(0, offsetY45);
        LayoutHelpers.quadTo(path, offsetX20, offsetY19, offsetX22, offsetY12);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX20, offsetY19);
        LayoutHelpers.quadTo(path, offsetX40, offsetY, offsetX22, offsetY12);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX20, offsetY19);
        LayoutHelpers.quadTo(path, offsetX55, offsetY12, offsetX40, offsetY);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Later pieces on the right use offsetY22 to meet at offsetX60, offsetY22.
        float offsetY22 = LayoutHelpers.lineToRatio(path, offsetX55, offsetY12, height, 22, 100);
        LayoutHelpers.quadTo(path, offsetX60, offsetY22, offsetX90, offsetY16);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetX35 = LayoutHelpers.lineToRatio(path, offsetX60, offsetY22, width, 35, 100);
        LayoutHelpers.quadTo(path, offsetX35, offsetY16, offsetX55, offsetY12);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX20, offsetY19);
        LayoutHelpers.quadTo(path, offsetX35, offsetY16, offsetX60, offsetY22);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Despite its name, this value is derived with height and is used only as a y coordinate:
        // as the control y here and as the point y in later moveTo and lineTo calls at offsetX100.
        float offsetX25 = LayoutHelpers.lineToRatio(path, offsetX90, offsetY16, height, 25, 100);
        LayoutHelpers.quadTo(path, offsetX100, offsetX25, offsetX100, offsetY12);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Also derived with height and used only as a y, for example in moveTo(0, offsetX30) and
        // as the end y of several curves at offsetX32.
        float offsetX30 = LayoutHelpers.lineToRatio(path, offsetX20, offsetY19, height, 30, 100);
        LayoutHelpers.quadTo(path, 0, offsetX30, 0, offsetY45);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetX10 = LayoutHelpers.lineToRatio(path, 0, offsetX30, width, 10, 100);
        float offsetY40 = height * 40/100;
        // Marks the left-edge y where this region's outline closes back to x = 0. Later pieces
        // reuse it as the lower y of the middle band.
        float offsetY45inverse = LayoutHelpers.lineToRatio(path, offsetX10, offsetY40, height, 45, 100);
        path.lineTo(0, offsetY45inverse);
        path.close();
        // Drawn directly, like the first piece, so the following step sets the next color with a
        // new "#" builder rather than with the result of drawPathAndBuild.
        canvas.drawPath(path, paint);

        builder = new StringBuilder("#");
        LayoutHelpers.setBuiltColorAndReset(builder, colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(0, offsetX30);
        path.lineTo(offsetX10, offsetY40);
        // Float arithmetic: height 1920 gives 24.5 * 1920 / 100 = 470.4.
        float offsetY245 = 24.5f * height / 100;
        path.lineTo(offsetX10, offsetY245);
        path.close();
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX20, offsetY19);
        LayoutHelpers.quadTo(path, offsetX60, offsetY22, offsetX32, offsetX30);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX20, offsetY19);
        LayoutHelpers.quadTo(path, offsetX32, offsetX30, offsetX10, offsetY245);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX32, offsetX30);
        LayoutHelpers.quadTo(path, offsetX10, offsetY245, offsetX10, offsetY40);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Despite its name, this value comes from a call with 50 and 100, not 70. It is a y used
        // along the left and right edges by later pieces.
        float offsetY70 = LayoutHelpers.lineToRatio(path, 0, offsetY45inverse, height, 50, 100);
        path.lineTo(0, offsetY70);
        LayoutHelpers.quadTo(path, offsetX10, offsetY70, offsetX10, offsetY40);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX100, offsetX25);
        LayoutHelpers.quadTo(path, offsetX60, offsetY22, offsetX90, offsetY16);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);
        // Takes the current corner offsetX100, offsetX25 as its start, so the next curve continues
        // down the right edge to offsetY40.
        float offsetY35 = LayoutHelpers.lineToRatio(path, offsetX100, offsetX25, height, 35, 100);
        LayoutHelpers.quadTo(path, offsetX80, offsetY35, offsetX100, offsetY40);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX80, offsetY35);
        LayoutHelpers.quadTo(path, offsetX70, offsetX25, offsetX32, offsetX30);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);
        path.moveTo(offsetX32, offsetX30);
        LayoutHelpers.quadTo(path, offsetX40, offsetY35, offsetX10, offsetY40);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);
        path.moveTo(offsetX40, offsetY35);
        LayoutHelpers.quadTo(path, offsetX10, offsetY70, offsetX10, offsetY45inverse);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);
        path.moveTo(offsetX40, offsetY35);
        LayoutHelpers.quadTo(path, offsetX80, offsetY35, offsetX32, offsetX30);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX100, offsetY40);
        LayoutHelpers.quadTo(path, offsetX70, offsetY45inverse, offsetX80, offsetY35);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);
        path.moveTo(offsetX70, offsetY45inverse);
        LayoutHelpers.quadTo(path, offsetX70, offsetY70, offsetX100, offsetY70);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX60, offsetY22);
        // Joins the right-edge vertex at offsetX100, offsetX25 into the outline, using offsetX25
        // as a y as above.
        path.lineTo(offsetX100, offsetX25);
        path.lineTo(offsetX80, offsetY35);
        LayoutHelpers.quadTo(path, offsetX70, offsetX25, offsetX32, offsetX30);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX100, offsetY70);
        LayoutHelpers.quadTo(path, offsetX70, offsetY45inverse, offsetX100, offsetY40);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX10, offsetY45inverse);
        LayoutHelpers.quadTo(path, offsetX10, offsetY40, offsetX40, offsetY35);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX70, offsetY45inverse);
        LayoutHelpers.quadTo(path, offsetX60, offsetY35, offsetX80, offsetY35);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX70, offsetY45inverse);
        LayoutHelpers.quadTo(path, offsetX40, offsetY35, offsetX60, offsetY35);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Despite its name, this value is derived with width and is used only as an x coordinate,
        // for example in moveTo(offsetY59, offsetY60).
        float offsetY59 = LayoutHelpers.lineToRatio(path, offsetX10, offsetY70, width, 25, 100);
        // Multiplying before dividing keeps the integer result exact to the pixel: height 1920
        // gives 115200 / 100 = 1152.
        float offsetY60 = 60 * height / 100;
        LayoutHelpers.quadTo(path, offsetY59, offsetY60, offsetX20, offsetY45inverse);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetY59, offsetY60);
        LayoutHelpers.quadTo(path, 0, offsetY70, offsetX10, offsetY70);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetY59, offsetY60);
        // The straight edge together with the curve below closes the wedge between the shared
        // vertex and the middle band.
        path.lineTo(offsetX40, offsetY45inverse);

        LayoutHelpers.quadTo(path, offsetX32, offsetY40, offsetX20, offsetY45inverse);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX40, offsetY45inverse);
        LayoutHelpers.quadTo(path, offsetX40, offsetY35, offsetX32, offsetY40);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX40, offsetY45inverse);
        LayoutHelpers.quadTo(path, offsetX40, offsetY35, offsetX70, offsetY45inverse);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetY59, offsetY60);
        path.lineTo(offsetX70, offsetY70);
        LayoutHelpers.quadTo(path, offsetX70, offsetY45inverse, offsetX40, offsetY45inverse);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Derived with width and used only as an x coordinate, for example in moveTo(offsetY75,
        // offsetY70Alt).
        float offsetY75 = LayoutHelpers.lineToRatio(path, offsetX100, offsetY70, width, 85, 100);
        // Computed directly from height and kept separate from offsetY70, which comes from
        // lineToRatio, so the two can differ.
        float offsetY70Alt = 70 * height / 100;
        float offsetY75industry = LayoutHelpers.lineToRatio(path, offsetY75, offsetY70Alt, height, 75, 100);
        path.lineTo(offsetX100, offsetY75industry);
        path.close();
        // Drawn directly again, so the next step restarts the color with a new "#" builder.
        canvas.drawPath(path, paint);

        LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), colors[LauncherUtils.rollDie()], paint, path);
        // Kept separate from offsetX65Alt further down, which is computed directly as width * 65 /
        // 100.
        float offsetX65 = LayoutHelpers.lineToRatio(path, offsetX70, offsetY70, width, 75, 100);
        LayoutHelpers.quadTo(path, offsetX65, offsetY60, offsetX100, offsetY70);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetY75, offsetY70Alt);
        LayoutHelpers.quadTo(path, offsetX65, offsetY60, offsetX100, offsetY70);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetY80 = LayoutHelpers.lineToRatio(path, offsetX100, offsetY75industry, height, 80, 100);
        LayoutHelpers.quadTo(path, offsetX80, offsetY80, offsetY75, offsetY70Alt);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        float offsetY90 = LayoutHelpers.lineToRatio(path, offsetX80, offsetY80, height, 90, 100);
        LayoutHelpers.quadTo(path, offsetX100, offsetY90, offsetX100, offsetY75industry);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Used as the bottom-edge y for the pieces that follow.
        float offsetY100 = LayoutHelpers.lineToRatio(path, offsetX100, offsetY90, height, 100, 100);
        LayoutHelpers.quadTo(path, offsetX90, offsetY100, offsetX100, offsetY100);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX90, offsetY100);
        LayoutHelpers.quadTo(path, offsetX100, offsetY90, offsetX80, offsetY80);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetY59, offsetY60);
        LayoutHelpers.quadTo(path, 0, offsetY60, 0, offsetY70);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Despite its name, this value comes from a call with 59, not 49. It serves as the y of
        // the vertex at offsetX50 that several following pieces share.
        float offsetY49 = LayoutHelpers.lineToRatio(path, offsetY59, offsetY60, height, 59, 100);
        LayoutHelpers.quadTo(path, offsetX50, offsetY49, offsetX70, offsetY70);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX50, offsetY49);
        LayoutHelpers.quadTo(path, offsetX70, offsetY70, offsetX65, offsetY60);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX65, offsetY60);
        LayoutHelpers.quadTo(path, offsetY75, offsetY70Alt, offsetX80, offsetY80);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX50, offsetY49);
        LayoutHelpers.quadTo(path, offsetX65, offsetY60, offsetX80, offsetY80);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetY59, offsetY60);
        path.lineTo(offsetX10, offsetY70Alt);
        // Integer arithmetic: height 1920 gives 124800 / 100 = 1248.
        float offsetY65 = height * 65 / 100;
        LayoutHelpers.quadTo(path, 0, offsetY65, 0, offsetY60);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX10, offsetY70Alt);
        LayoutHelpers.quadTo(path, offsetX50, offsetY49, offsetY59, offsetY60);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Feeds the x that offsetX59 is computed from, and then serves as a shared x at offsetY65
        // for the next pieces.
        float offsetX28 = LayoutHelpers.lineToRatio(path, offsetX50, offsetY49, width, 28, 100);
        float offsetX59 = LayoutHelpers.lineToRatio(path, offsetX28, offsetY65, width, 59, 100);
        path.lineTo(offsetX59, offsetY65);
        path.close();
        // Drawn directly, so the following step starts the next color from a new "#" builder.
        canvas.drawPath(path, paint);

        LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), colors[LauncherUtils.rollDie()], paint, path);
        path.moveTo(offsetX10, offsetY70Alt);
        LayoutHelpers.quadTo(path, offsetX40, offsetY80, offsetX28, offsetY65);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX40, offsetY80);
        LayoutHelpers.quadTo(path, offsetX40, offsetY65, offsetX28, offsetY65);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX40, offsetY80);
        LayoutHelpers.quadTo(path, offsetX40, offsetY65, offsetX28, offsetY65);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Later pieces start at offsetX50, offsetY73, which makes it the common point for the fan
        // of curves that follows.
        float offsetY73 = LayoutHelpers.lineToRatio(path, offsetX40, offsetY80, height, 73, 100);
        LayoutHelpers.quadTo(path, offsetX50, offsetY73, offsetX40, offsetY65);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX50, offsetY73);
        LayoutHelpers.quadTo(path, offsetX40, offsetY65, offsetX59, offsetY65);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX50, offsetY73);
        LayoutHelpers.quadTo(path, offsetX59, offsetY65, offsetX80, offsetY80);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX50, offsetY73);
        LayoutHelpers.quadTo(path, offsetX80, offsetY80, offsetX40, offsetY80);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Computed from offsetX10, offsetY70Alt and used as a left-edge y by the lower-left
        // pieces.
        float offsetY85 = LayoutHelpers.lineToRatio(path, offsetX10, offsetY70Alt, height, 85, 100);
        LayoutHelpers.quadTo(path, 0, offsetY85, 0, offsetY65);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX10, offsetY70Alt);
        LayoutHelpers.quadTo(path, offsetX, offsetY80, 0, offsetY85);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX, offsetY80);
        LayoutHelpers.quadTo(path, offsetX10, offsetY70Alt, offsetX40, offsetY80);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(0, offsetY85);
        LayoutHelpers.quadTo(path, offsetX, offsetY80, offsetX40, offsetY80);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(0, offsetY85);
        // Closes the lower-left corner along the bottom edge at offsetY100.
        LayoutHelpers.quadTo(path, offsetX, offsetY100, 0, offsetY100);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX, offsetY100);
        LayoutHelpers.quadTo(path, offsetY59, offsetY85, offsetX35, offsetY100);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX35, offsetY100);
        path.lineTo(offsetX50, offsetY90);
        // Computed directly from width, unlike offsetX65, so the two x values can differ; width
        // 1080 gives 70200 / 100 = 702.
        float offsetX65Alt = width * 65 / 100;
        path.lineTo(offsetX65Alt, offsetY100);
        path.close();
        // Drawn directly, so the following step starts its color from a new "#" builder.
        canvas.drawPath(path, paint);

        LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), colors[LauncherUtils.rollDie()], paint, path);
        path.moveTo(offsetX65Alt, offsetY100);
        LayoutHelpers.quadTo(path, offsetY75, offsetY90, offsetX90, offsetY100);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(0, offsetY85);
        path.lineTo(offsetX, offsetY100);
        path.lineTo(offsetY59, offsetY85);

        // Float arithmetic: height 1920 gives 82.5 * 1920 / 100 = 1584.
        float offsetY825 = 82.5f * height / 100;
        path.lineTo(offsetX20, offsetY825);
        path.close();
        // Drawn directly, so the following step again starts its color from a new "#" builder.
        canvas.drawPath(path, paint);

        LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), colors[LauncherUtils.rollDie()], paint, path);
        path.moveTo(offsetY59, offsetY85);
        LayoutHelpers.quadTo(path, offsetX35, offsetY100, offsetX50, offsetY90);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX40, offsetY80);
        LayoutHelpers.quadTo(path, offsetX50, offsetY90, offsetX80, offsetY80);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // Derived from offsetX50, offsetY90 and used only as the control y of the next curve.
        float offsetY95 = LayoutHelpers.lineToRatio(path, offsetX50, offsetY90, height, 95, 100);
        LayoutHelpers.quadTo(path, offsetX70, offsetY95, offsetX80, offsetY80);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetY59, offsetY85);
        path.lineTo(offsetX20, offsetY825);
        path.lineTo(offsetX40, offsetY80);
        path.lineTo(offsetX50, offsetY90);
        LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX50, offsetY90);
        // Computed inline in float arithmetic: height 1920 gives 95.5 * 1920 / 100 = 1833.6.
        LayoutHelpers.quadTo(path, offsetX65, 95.5f * height / 100.0f, offsetX65Alt, offsetY100);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        path.moveTo(offsetX80, offsetY80);
        LayoutHelpers.quadTo(path, offsetY75, offsetY90, offsetX65Alt, offsetY100);
        LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#"), colors[LauncherUtils.rollDie()], paint, path);

        // The final piece is drawn directly, and no color pick follows it, so it uses the color
        // chosen by the previous step.
        path.moveTo(offsetY59, offsetY85);
        path.lineTo(offsetX20, offsetY825);
        LayoutHelpers.quadTo(path, offsetX40, offsetY80, offsetX50, offsetY90);
        canvas.drawPath(path, paint);
    }
}
