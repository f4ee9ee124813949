/*
 * Draws one of 38 numbered decorative shapes (rings, squares, regular polygons, cushions, arc
 * rings and spoked wheels) into an Android RelativeLayout, colored from the first entry of a hex
 * color array. The constructor stores the size, the colors and a pattern number. It derives a base
 * stroke unit, corner and dash path effects and a vertical gradient from the width and the first
 * color. onDraw switches on the pattern number and either calls one of the draw methods or draws
 * inline. All of them reuse one shared Paint, Path, RectF and offset field, so most draws set
 * style, stroke width and color themselves before drawing. Every shader use is cleared afterwards,
 * but several draws leave a corner path effect set on the shared paint; drawPolygon is the static
 * helper behind the hexagon, octagon and decagon shapes.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

public final class PatternView extends RelativeLayout {

    /**
     * Scratch inset shared between draws. Several patterns overwrite it just before building their
     * path (6, 10, 12 or 18 units, three units plus a fifth of the width, or a quarter of the
     * width), so no draw relies on a value left by another.
     */
    public float offset;
    /**
     * Width and height are the values passed to the constructor, not the measured view size, and
     * every coordinate and radius is computed from them, mostly with integer division, so odd
     * sizes round down (width 121 gives a center x of 60).
     */
    public int width;
    public int height;
    /**
     * Only index 0 is ever read; it is joined with a prefix string such as "#" or "#4D" to color
     * the paint and to build the gradient.
     */
    public String[] hexColors;
    /**
     * Selects the branch in onDraw: values 1 to 38 draw a shape, and any other value, including
     * the 0 left when the constructor returns early, draws nothing.
     */
    public int pattern;
    /**
     * Base length for stroke widths and insets. Most shapes inset their geometry by one unit so
     * that a two-unit stroke, centered on the path, ends exactly at the view edge.
     */
    public float unit;
    /**
     * Corner rounding radii that scale with the width: a quarter of it for largeCorner and a
     * fourteenth for smallCorner.
     */
    public CornerPathEffect largeCorner;
    public CornerPathEffect smallCorner;
    /**
     * Each dash effect holds an on length followed by an off length along the stroke, with phase
     * 0; the constructor fills them in.
     */
    public DashPathEffect shortDash;
    public DashPathEffect longDash;
    public DashPathEffect longerDash;
    public DashPathEffect tickDash;
    public DashPathEffect dotDash;
    /**
     * Vertical gradient from y 0 to height between two colors derived from hexColors[0]; REPEAT
     * tiles it past that span.
     */
    public LinearGradient gradient;
    /**
     * Drawing scratch objects reused by every pattern; the paint is anti-aliased so curves and
     * diagonals render smoothly.
     */
    public Paint paint;
    public Path path;
    public RectF rect;

    public PatternView(Context ctx, int width, int height, String[] hex, int pattern) {
        super(ctx);

        // With both sizes zero, nothing below is assigned: pattern stays 0 and paint, path and
        // gradient stay null, so onDraw takes its default branch and draws nothing. A single zero
        // size still runs the rest, and then hex must have at least one element, or hex[0] throws.
        if (width == 0 && height == 0) return;

        this.width = width;
        this.height = height;
        this.hexColors = hex;
        this.pattern = pattern;

        // width / 60 is integer division, done before the value is widened to float: width 120
        // gives 2.0, width 100 gives 1.0 and any width below 60 gives 0, which collapses every
        // unit-based inset and stroke width.
        this.unit = width / 60;
        // At width 120, largeCorner has a radius of 30 and smallCorner about 8.57.
        this.largeCorner = new CornerPathEffect(width / 4f);
        this.smallCorner = new CornerPathEffect(width / 14f);
        // shortDash and dotDash use fixed pixel lengths, so on a larger view they repeat more
        // often rather than growing.
        this.shortDash = new DashPathEffect(new float[]{8, 5}, 0);
        // These on lengths scale with the width: at width 120 they are 81.6 for longDash, 102 for
        // longerDash and 15.6 for tickDash.
        this.longDash = new DashPathEffect(new float[]{width * 68 / 100f, 7}, 0);
        this.longerDash = new DashPathEffect(new float[]{width * 85 / 100f, 15}, 0);
        this.tickDash = new DashPathEffect(new float[]{width * 13 / 100f, 4}, 0);
        this.dotDash = new DashPathEffect(new float[]{3, 3}, 0);
        // The gradient runs from the top of the given height to its bottom. Its two colors come
        // from LayoutHelpers.appendParseColor with the prefixes "#25" and "#A6" and hex[0].
        this.gradient = new LinearGradient(0, 0, 0, height,
                LayoutHelpers.appendParseColor(new StringBuilder("#25"), hex[0]),
                LayoutHelpers.appendParseColor(new StringBuilder("#A6"), hex[0]),
                Shader.TileMode.REPEAT);

        // The constructor creates this single paint; each pattern restyles it rather than
        // allocating a new one, except the wheel cases, which add their own.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.rect = new RectF();
    }

    // Draws a regular polygon with the given number of sides around (cx, cy).
    public static void drawPolygon(float cx, float cy, float radius, int sides, Path path, Paint paint, Canvas canvas) {
        // step is one full turn (2π radians) divided by the side count: 6 sides give about 1.047
        // radians, so vertices fall at 0, 60, 120, 180, 240 and 300 degrees.
        double step = 6.283185307179586d / sides;
        // Callers pass the shared path, which still holds the previous shape, so it must be
        // cleared before the new outline is added.
        path.reset();
        double centerX = cx;
        double r = radius;
        double centerY = cy;
        // The first vertex is at angle 0; each vertex position comes from LayoutHelpers.cosPoint
        // and sinPoint, given the angle, the radius and the center coordinate.
        path.moveTo((float) LayoutHelpers.cosPoint(0.0d, r, centerX), (float) LayoutHelpers.sinPoint(0.0d, r, centerY));
        // Adds the remaining sides − 1 vertices; with sides of 1 or less the loop does not run and
        // the path holds only the start point.
        for (int side = 1; side < sides; side++) {
            double angle = step * side;
            path.lineTo((float) LayoutHelpers.cosPoint(angle, r, centerX), (float) LayoutHelpers.sinPoint(angle, r, centerY));
        }
        // close draws the final edge from the last vertex back to the angle-0 vertex, so that edge
        // needs no explicit lineTo.
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Strokes a full-color ring, then fills the same circle with the "#33"-prefixed color. The
     * radius is half the width less one unit, so at width 120 (unit 2) the radius is 58 and the
     * 4-pixel stroke reaches out to 60, the view edge. The fill is drawn second and lies over the
     * inner half of the stroke.
     */
    public final void drawTintedCircle(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width / 2 - this.unit, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(new StringBuilder("#33"), this.hexColors[0], this.paint);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width / 2 - this.unit, this.paint);
    }

    /**
     * Dashed ring at 48% of the width using shortDash. At width 120 the radius is 57 and the
     * circumference about 358, so the 13-pixel period gives about 27 dashes. The effect is cleared
     * at the end so later draws on the shared paint are solid.
     */
    public final void drawDashedCircle(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.paint.setPathEffect(this.shortDash);
        // width * 48 / 100 is integer math: width 120 gives 57, not 57.6.
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 48 / 100, this.paint);
        this.paint.setPathEffect(null);
    }

    /**
     * Closed square path inset one unit on every side. With the two-unit stroke centered on the
     * path, the outer edge of the stroke meets the view edge.
     */
    public final void drawSquareOutline(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.path.reset();
        this.path.moveTo(this.unit, this.unit);
        this.path.lineTo(this.width - this.unit, this.unit);
        this.path.lineTo(this.width - this.unit, this.height - this.unit);
        this.path.lineTo(this.unit, this.height - this.unit);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Strokes a ring at 48% of the width, then fills the same circle with the gradient shader. The
     * shader is removed at the end because the paint is shared with every other pattern.
     */
    public final void drawGradientCircle(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 48 / 100, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        // With a shader set, the fill takes its colors from the gradient instead of the plain
        // paint color set just before.
        this.paint.setShader(this.gradient);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 48 / 100, this.paint);
        this.paint.setShader(null);
    }

    /**
     * Outline of a square inset one unit whose four corners are cut diagonally, 12 units in from
     * each edge. At width 120 (unit 2) offset is 24, so the top edge runs from x 24 to 96 and each
     * cut ends 24 pixels down the adjacent side.
     */
    public final void drawBevelledSquare(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.offset = this.unit * 12.0f;
        this.path.reset();
        this.path.moveTo(this.offset, this.unit);
        this.path.lineTo(this.width - this.offset, this.unit);
        this.path.lineTo(this.width - this.unit, this.offset);
        this.path.lineTo(this.width - this.unit, this.height - this.offset);
        this.path.lineTo(this.width - this.offset, this.height - this.unit);
        this.path.lineTo(this.offset, this.height - this.unit);
        this.path.lineTo(this.unit, this.height - this.offset);
        this.path.lineTo(this.unit, this.offset);
        // Returning to the start point before close means close adds only a zero-length closing
        // segment, while still joining the contour.
        this.path.lineTo(this.offset, this.unit);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Same ring as drawDashedCircle but with longDash. At width 120 the period is 81.6 + 7 = 88.6
     * against a circumference near 358, so about four long dashes separated by short gaps.
     */
    public final void drawLongDashCircle(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.paint.setPathEffect(this.longDash);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 48 / 100, this.paint);
        this.paint.setPathEffect(null);
    }

    /**
     * Two passes on one circle: a solid two-unit ring, then a five-unit ring with longerDash laid
     * over it. At width 120 the dash period is 102 + 15 = 117 on a circumference near 358, so
     * about three thick bands cover the thin ring, with short gaps where it shows through.
     */
    public final void drawBandedCircle(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 48 / 100, this.paint);
        this.paint.setPathEffect(null);
        this.paint.setPathEffect(this.longerDash);
        this.paint.setStrokeWidth(this.unit * 5.0f);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 48 / 100, this.paint);
        this.paint.setPathEffect(null);
    }

    /**
     * Rounded square drawn twice on one path: first a stroked outline, then a gradient fill over
     * the same path. largeCorner rounds the corners with a quarter-width radius and stays set on
     * the paint after this returns; only the shader is cleared.
     */
    public final void drawRoundedGradientSquare(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.paint.setPathEffect(this.largeCorner);
        this.path.reset();
        this.path.moveTo(this.unit, this.unit);
        this.path.lineTo(this.width - this.unit, this.unit);
        this.path.lineTo(this.width - this.unit, this.height - this.unit);
        this.path.lineTo(this.unit, this.height - this.unit);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setShader(this.gradient);
        this.paint.setPathEffect(this.largeCorner);
        this.paint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        canvas.drawPath(this.path, this.paint);
        this.paint.setShader(null);
    }

    /**
     * Black disc at 45% of the width, then a thick dashed ring on the same circle in the color
     * from hexColors[0]. At width 120 the radius is 54 and the circumference about 339; with the
     * 15.6 + 4 tick period the eight-unit stroke shows about 17 ticks.
     */
    public final void drawTickedBlackCircle(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.BLACK);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 45 / 100, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 8.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.paint.setPathEffect(this.tickDash);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 45 / 100, this.paint);
        this.paint.setPathEffect(null);
    }

    /**
     * Thin frame inset three units, plus heavier L-shaped brackets on the four corners, drawn as
     * separate sub-paths of one path. offset is 18 units, the distance each bracket arm reaches
     * from the view edge: at width 120 the arms run from 6 to 36 along each side.
     */
    public final void drawCornerBrackets(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.offset = this.unit * 18.0f;
        this.path.reset();
        this.path.moveTo(this.unit * 3.0f, this.unit * 3.0f);
        this.path.lineTo(this.width - this.unit * 3.0f, this.unit * 3.0f);
        // The bottom corners come from LayoutHelpers.lineToLessProduct, given unit, 3, height, the
        // path and the x coordinate.
        LayoutHelpers.lineToLessProduct(this.unit, 3.0f, this.height, this.path, this.width - this.unit * 3.0f);
        LayoutHelpers.lineToLessProduct(this.unit, 3.0f, this.height, this.path, this.unit * 3.0f);
        // The frame ends with a lineTo back to its start instead of close, so the path stays an
        // open contour.
        this.path.lineTo(this.unit * 3.0f, this.unit * 3.0f);
        canvas.drawPath(this.path, this.paint);
        // The path is emptied and the stroke widened to six units so the brackets draw heavier
        // than the two-unit frame beneath them.
        this.path.reset();
        this.paint.setStrokeWidth(this.unit * 6.0f);
        // Each moveTo starts a new bracket, so no line links one corner's bracket to the next.
        this.path.moveTo(this.unit * 3.0f, this.offset);
        this.path.lineTo(this.unit * 3.0f, this.unit * 3.0f);
        this.path.lineTo(this.offset, this.unit * 3.0f);
        this.path.moveTo(this.width - this.offset, this.unit * 3.0f);
        this.path.lineTo(this.width - this.unit * 3.0f, this.unit * 3.0f);
        this.path.lineTo(this.width - this.unit * 3.0f, this.offset);
        this.path.moveTo(this.width - this.unit * 3.0f, this.height - this.offset);
        LayoutHelpers.lineToLessProduct(this.unit, 3.0f, this.height, this.path, this.width - this.unit * 3.0f);
        LayoutHelpers.lineToLessProduct(this.unit, 3.0f, this.height, this.path, this.width - this.offset);
        this.path.moveTo(this.offset, this.height - this.unit * 3.0f);
        LayoutHelpers.lineToLessProduct(this.unit, 3.0f, this.height, this.path, this.unit * 3.0f);
        this.path.lineTo(this.unit * 3.0f, this.height - this.offset);
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Same inset square as drawSquareOutline, stroked with largeCorner so the corners are rounded;
     * the effect is cleared after drawing.
     */
    public final void drawRoundedSquareOutline(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.path.reset();
        this.path.moveTo(this.unit, this.unit);
        this.path.lineTo(this.width - this.unit, this.unit);
        this.path.lineTo(this.width - this.unit, this.height - this.unit);
        this.path.lineTo(this.unit, this.height - this.unit);
        this.path.close();
        this.paint.setPathEffect(this.largeCorner);
        canvas.drawPath(this.path, this.paint);
        this.paint.setPathEffect(null);
    }

    /**
     * Filled disc at 45% of the width, then a dotted ring at 48%. dotDash gives 3-pixel dashes and
     * gaps along a six-unit stroke, so each dot is a short, thick bar. The stroke width set before
     * the fill has no effect on a FILL draw.
     */
    public final void drawDotRingCircle(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 45 / 100, this.paint);
        this.paint.setPathEffect(this.dotDash);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 6.0f);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 48 / 100, this.paint);
        this.paint.setPathEffect(null);
    }

    /**
     * Square outline inset one unit with a V-shaped notch in the middle of each side. offset (6
     * units) is half the notch width and the notch tip sits 10 units in: at width 120 the top
     * notch runs from x 48 down to (60, 20) and back up at x 72.
     */
    public final void drawNotchedSquare(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.offset = this.unit * 6.0f;
        this.path.reset();
        this.path.moveTo(this.unit, this.unit);
        this.path.lineTo(this.width / 2 - this.offset, this.unit);
        this.path.lineTo(this.width / 2, this.unit * 10.0f);
        this.path.lineTo(this.width / 2 + this.offset, this.unit);
        this.path.lineTo(this.width - this.unit, this.unit);
        this.path.lineTo(this.width - this.unit, this.height / 2 - this.offset);
        this.path.lineTo(this.width - this.unit * 10.0f, this.height / 2);
        this.path.lineTo(this.width - this.unit, this.height / 2 + this.offset);
        this.path.lineTo(this.width - this.unit, this.height - this.unit);
        this.path.lineTo(this.width / 2 + this.offset, this.height - this.unit);
        // The bottom notch tip comes from LayoutHelpers.lineToLessProduct, given unit, 10, height,
        // the path and the center x.
        LayoutHelpers.lineToLessProduct(this.unit, 10.0f, this.height, this.path, this.width / 2);
        this.path.lineTo(this.width / 2 - this.offset, this.height - this.unit);
        this.path.lineTo(this.unit, this.height - this.unit);
        this.path.lineTo(this.unit, this.height / 2 + this.offset);
        // The left notch tip is 10 units in, and its return point is three units from the left
        // edge; close then draws the last edge back to the start at (unit, unit).
        this.path.lineTo(this.unit * 10.0f, this.height / 2);
        this.path.lineTo(this.unit * 3.0f, this.height / 2 - this.offset);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Fills a square with bulging sides. The corners sit 10 units in, and each side is a quadratic
     * curve whose control point lies at the middle of an edge (the left one a unit in). At width
     * 120 the corners are (20, 20), (100, 20), (100, 100) and (20, 100), and the top side bends
     * toward (60, 0).
     */
    public final void drawFilledCushion(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.path.reset();
        this.offset = this.unit * 10.0f;
        this.path.moveTo(this.offset, this.offset);
        this.path.quadTo(this.width / 2, 0.0f, this.width - this.offset, this.offset);
        this.path.quadTo(this.width, this.height / 2, this.width - this.offset, this.height - this.offset);
        this.path.quadTo(this.width / 2, this.height, this.offset, this.height - this.offset);
        this.path.quadTo(this.unit, this.height / 2, this.offset, this.offset);
        // The last curve ends at the start point, and a FILL draw closes the contour anyway, so no
        // close call is needed.
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Three passes over one hexagon of radius half the width: a black fill, a color outline, then
     * a gradient fill on top. drawPolygon rebuilds the shared path on each call, and the gradient
     * pass covers the inner half of the outline stroke.
     */
    public final void drawGradientHexagon(Canvas canvas) {
        this.paint.setStrokeWidth(this.unit * 2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.BLACK);
        drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 6, this.path, this.paint, canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 6, this.path, this.paint, canvas);
        this.paint.setShader(this.gradient);
        this.paint.setStyle(Paint.Style.FILL);
        drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 6, this.path, this.paint, canvas);
        this.paint.setShader(null);
    }

    /**
     * Lets RelativeLayout draw first, then draws the single shape chosen by pattern. Values 1 to
     * 11 and 13 to 24 call the methods in this class, and 12 and 25 to 38 draw inline. Any value
     * outside 1 to 38 falls to the default branch and draws nothing.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (this.pattern) {
            case 1:
                drawTintedCircle(canvas);
                break;
            case 2:
                drawRoundedSquareOutline(canvas);
                break;
            case 3:
                drawRoundedSquareFilled(canvas);
                break;
            case 4:
                drawTripleRing(canvas);
                break;
            case 5:
                drawHexagonOutline(canvas);
                break;
            case 6:
                drawHexagonFilled(canvas);
                break;
            case 7:
                drawOctagonFilled(canvas);
                break;
            case 8:
                drawOctagonOutline(canvas);
                break;
            case 9:
                drawCushionOutline(canvas);
                break;
            case 10:
                drawDashedCircle(canvas);
                break;
            case 11:
                drawSquareOutline(canvas);
                break;
            // Solid filled circle at 48% of the width; the stroke width is set but unused by a
            // FILL draw.
            case 12: {
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setStrokeWidth(this.unit * 2.0f);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                canvas.drawCircle(this.width / 2, this.height / 2, this.width * 48 / 100, this.paint);
                break;
            }
            case 13:
                drawGradientCircle(canvas);
                break;
            case 14:
                drawBevelledSquare(canvas);
                break;
            case 15:
                drawLongDashCircle(canvas);
                break;
            case 16:
                drawBandedCircle(canvas);
                break;
            case 17:
                drawRoundedGradientSquare(canvas);
                break;
            case 18:
                drawTickedBlackCircle(canvas);
                break;
            case 19:
                drawCornerBrackets(canvas);
                break;
            case 20:
                drawDotRingCircle(canvas);
                break;
            case 21:
                drawNotchedSquare(canvas);
                break;
            case 22:
                drawFilledCushion(canvas);
                break;
            case 23:
                drawGradientHexagon(canvas);
                break;
            case 24:
                drawArcCircle(canvas);
                break;
            // Filled square inset one unit on every side, the filled counterpart of
            // drawSquareOutline.
            case 25: {
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setStrokeWidth(this.unit * 2.0f);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                this.path.reset();
                this.path.moveTo(this.unit, this.unit);
                this.path.lineTo(this.width - this.unit, this.unit);
                this.path.lineTo(this.width - this.unit, this.height - this.unit);
                this.path.lineTo(this.unit, this.height - this.unit);
                this.path.close();
                canvas.drawPath(this.path, this.paint);
                break;
            }
            // Filled vertical hexagon with points at top and bottom center, softened by
            // smallCorner. offset is 3 units plus a fifth of the width: at width 120 (unit 2) it
            // is 30, giving vertices (60, 2), (112, 30), (112, 90), (60, 118), (8, 90) and (8,
            // 30). smallCorner stays on the shared paint afterwards.
            case 26: {
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setStrokeWidth(this.unit * 2.0f);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                this.paint.setPathEffect(this.smallCorner);
                this.offset = 3.0f * this.unit + this.width / 5;
                this.path.reset();
                this.path.moveTo(this.width / 2, this.unit);
                this.path.lineTo(this.width - this.unit * 4.0f, this.offset);
                this.path.lineTo(this.width - this.unit * 4.0f, this.height - this.offset);
                this.path.lineTo(this.width / 2, this.height - this.unit);
                this.path.lineTo(this.unit * 4.0f, this.height - this.offset);
                this.path.lineTo(this.unit * 4.0f, this.offset);
                this.path.lineTo(this.width / 2, this.unit);
                this.path.close();
                canvas.drawPath(this.path, this.paint);
                break;
            }
            // Four 40-degree arcs on an oval inset one unit, starting at 270, 0, 90 and 180
            // degrees. Angles run clockwise from the 3 o'clock direction, so the arcs begin at
            // top, right, bottom and left. A thin full ring two units in follows.
            case 27: {
                this.paint.setStyle(Paint.Style.STROKE);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                this.paint.setStrokeWidth(this.unit * 3.0f);
                this.rect.set(this.unit, this.unit, this.width - this.unit, this.height - this.unit);
                canvas.drawArc(this.rect, 270.0f, 40.0f, false, this.paint);
                canvas.drawArc(this.rect, 0.0f, 40.0f, false, this.paint);
                canvas.drawArc(this.rect, 90.0f, 40.0f, false, this.paint);
                canvas.drawArc(this.rect, 180.0f, 40.0f, false, this.paint);
                this.paint.setStrokeWidth(this.unit);
                float inset = this.unit * 2.0f;
                this.rect.set(inset, inset, this.width - inset, this.height - inset);
                canvas.drawArc(this.rect, 0.0f, 360.0f, false, this.paint);
                break;
            }
            // Four layers, each inset further with its own stroke. First, 60-degree arcs centered
            // on top, right, bottom and left (240 + 30 = 270 is the top). Next, 80-degree arcs
            // centered on the diagonals (275 to 355 centers on 315), then small marks on the axes,
            // then 20-degree arcs on the axes five units in.
            case 28: {
                this.paint.setStrokeWidth(this.unit * 2.0f);
                this.paint.setStyle(Paint.Style.STROKE);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                this.rect.set(this.unit, this.unit, this.width - this.unit, this.height - this.unit);
                canvas.drawArc(this.rect, 240.0f, 60.0f, false, this.paint);
                canvas.drawArc(this.rect, -30.0f, 60.0f, false, this.paint);
                canvas.drawArc(this.rect, 60.0f, 60.0f, false, this.paint);
                canvas.drawArc(this.rect, 150.0f, 60.0f, false, this.paint);
                this.paint.setStrokeWidth(this.unit);
                float inset = this.unit * 2.0f;
                this.rect.set(inset, inset, this.width - inset, this.height - inset);
                canvas.drawArc(this.rect, 275.0f, 80.0f, false, this.paint);
                canvas.drawArc(this.rect, 5.0f, 80.0f, false, this.paint);
                canvas.drawArc(this.rect, 95.0f, 80.0f, false, this.paint);
                canvas.drawArc(this.rect, 185.0f, 80.0f, false, this.paint);
                this.paint.setStrokeWidth(this.unit * 4.0f);
                float markInset = this.unit * 3.0f;
                this.rect.set(markInset, markInset, this.width - markInset, this.height - markInset);
                // Each 2-degree sweep straddles an axis, for example 269 to 271 around the top, so
                // with the four-unit stroke it draws a short mark.
                canvas.drawArc(this.rect, 269.0f, 2.0f, false, this.paint);
                canvas.drawArc(this.rect, -1.0f, 2.0f, false, this.paint);
                canvas.drawArc(this.rect, 89.0f, 2.0f, false, this.paint);
                canvas.drawArc(this.rect, 179.0f, 2.0f, false, this.paint);
                this.paint.setStrokeWidth(this.unit);
                float innerInset = this.unit * 5.0f;
                this.rect.set(innerInset, innerInset, this.width - innerInset, this.height - innerInset);
                canvas.drawArc(this.rect, 260.0f, 20.0f, false, this.paint);
                canvas.drawArc(this.rect, -10.0f, 20.0f, false, this.paint);
                canvas.drawArc(this.rect, 80.0f, 20.0f, false, this.paint);
                canvas.drawArc(this.rect, 170.0f, 20.0f, false, this.paint);
                break;
            }
            // The same cushion as drawCushionOutline, stroked in the plain color and then filled
            // with the gradient; the shader is cleared after the fill.
            case 29: {
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.unit * 2.0f);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                this.path.reset();
                this.offset = this.unit * 10.0f;
                this.path.moveTo(this.offset, this.offset);
                this.path.quadTo(this.width / 2, 0.0f, this.width - this.offset, this.offset);
                this.path.quadTo(this.width, this.height / 2, this.width - this.offset, this.height - this.offset);
                this.path.quadTo(this.width / 2, this.height, this.offset, this.height - this.offset);
                this.path.quadTo(this.unit, this.height / 2, this.offset, this.offset);
                canvas.drawPath(this.path, this.paint);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setShader(this.gradient);
                canvas.drawPath(this.path, this.paint);
                this.paint.setShader(null);
                break;
            }
            // Filled octagon of radius half the width with corners rounded by smallCorner; the
            // effect stays set on the shared paint afterwards.
            case 30: {
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setStrokeWidth(this.unit * 2.0f);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                this.paint.setPathEffect(this.smallCorner);
                drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 8, this.path, this.paint, canvas);
                break;
            }
            // Gradient-filled octagon with an outline; the corners are cut a quarter of the width
            // in (30 at width 120). The fill is drawn with the shader, which is then cleared. The
            // stroke follows, so the outline draws in the plain color over the edge of the fill.
            case 31: {
                this.offset = this.width / 4;
                this.path.reset();
                this.path.moveTo(this.offset, this.unit);
                this.path.lineTo(this.width - this.offset, this.unit);
                this.path.lineTo(this.width - this.unit, this.offset);
                this.path.lineTo(this.width - this.unit, this.height - this.offset);
                this.path.lineTo(this.width - this.offset, this.height - this.unit);
                this.path.lineTo(this.offset, this.height - this.unit);
                this.path.lineTo(this.unit, this.height - this.offset);
                this.path.lineTo(this.unit, this.offset);
                this.path.close();
                this.paint.setStyle(Paint.Style.FILL);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                this.paint.setShader(this.gradient);
                canvas.drawPath(this.path, this.paint);
                this.paint.setShader(null);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.unit * 2.0f);
                canvas.drawPath(this.path, this.paint);
                break;
            }
            // Filled shape that starts at (width, 0), runs down the right edge and along the
            // bottom to a quarter of the width. It then runs diagonally up to a quarter-width
            // above the bottom-left corner and on to (0, 0). A FILL draw closes the last edge back
            // to the start, so the result is a rectangle with its bottom-left corner cut off.
            case 32: {
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setStrokeWidth(this.unit * 2.0f);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                this.path.reset();
                this.path.moveTo(0.0f, 0.0f);
                this.path.moveTo(this.width, 0.0f);
                this.path.lineTo(this.width, this.height);
                this.path.lineTo(this.width / 4, this.height);
                this.path.lineTo(0.0f, this.height - this.width / 4);
                this.path.lineTo(0.0f, 0.0f);
                canvas.drawPath(this.path, this.paint);
                break;
            }
            // Hexagon in three passes: a black fill, then a "#4D"-prefixed color fill over it,
            // then a solid color outline; the stroke width set first is used by that last pass.
            case 33: {
                this.paint.setStrokeWidth(this.unit * 2.0f);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.BLACK);
                drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 6, this.path, this.paint, canvas);
                LayoutHelpers.setBuiltColor(new StringBuilder("#4D"), this.hexColors[0], this.paint);
                this.paint.setStyle(Paint.Style.FILL);
                drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 6, this.path, this.paint, canvas);
                this.paint.setStyle(Paint.Style.STROKE);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 6, this.path, this.paint, canvas);
                break;
            }
            // Black octagon fill with a two-unit color outline drawn on top of it.
            case 34: {
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.BLACK);
                drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 8, this.path, this.paint, canvas);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.unit * 2.0f);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 8, this.path, this.paint, canvas);
                break;
            }
            // A smaller filled decagon at 40% of the width in the "#4D"-prefixed color sits inside
            // a three-unit outline decagon at half the width. Both place their first vertex at
            // angle 0, so their vertices line up.
            case 35: {
                this.paint.setStyle(Paint.Style.FILL);
                LayoutHelpers.setBuiltColor(new StringBuilder("#4D"), this.hexColors[0], this.paint);
                drawPolygon(this.width / 2, this.height / 2, this.width * 40 / 100, 10, this.path, this.paint, canvas);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.unit * 3.0f);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 10, this.path, this.paint, canvas);
                break;
            }
            // Star outline built with Math.cos and Math.sin directly instead of drawPolygon, so
            // points can alternate between two radii.
            case 36: {
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.unit * 5.0f / 4.0f);
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
                int radius = this.width / 2;
                this.path.reset();
                int degrees = 0;
                // Star outline: points alternate between the full and a 90% radius every 15 degrees
                for (int point = 0; point <= 24; point++) {
                    // Even points use the full radius (half the width), odd points 90% of it in
                    // integer math: width 120 gives 60 and 54. Indices 0 to 24 make 25 points over
                    // 0 to 360 degrees, so the last point lands on the first and finishes the
                    // 12-tip outline without close.
                    double r = point % 2 == 0 ? radius : radius * 90 / 100;
                    float x = (float) (Math.cos(Math.toRadians(degrees)) * r + this.width / 2);
                    float y = (float) (Math.sin(Math.toRadians(degrees)) * r + this.height / 2);
                    // The first point starts the contour and every later one extends it.
                    if (point == 0) {
                        this.path.moveTo(x, y);
                    } else {
                        this.path.lineTo(x, y);
                    }
                    degrees += 15;
                }
                canvas.drawPath(this.path, this.paint);
                break;
            }
            // Spoked wheel drawn mostly with a local ringPaint rather than the shared paint: a
            // solid outer ring, a dashed inner ring, and spokes between them. ringPaint's color
            // comes from Color.parseColor on the builder returned by
            // LayoutHelpers.strokeAndBuilder, with hexColors[0] appended.
            case 37: {
                int cx = this.width / 2;
                int cy = this.height / 2;
                Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                outlinePaint.setStyle(Paint.Style.STROKE);
                outlinePaint.setColor(Color.BLACK);
                outlinePaint.setStrokeWidth(this.unit);
                this.path = new Path();
                RectF bounds = new RectF();
                float[] intervals = new float[2];
                intervals[0] = 4.0f * this.unit;
                intervals[1] = this.unit * 2.0f;
                // Dashes are four units on and two off, with a phase of 1. The effect is removed
                // before the outer ring and restored only for the inner ring, so only the inner
                // ring is dashed.
                DashPathEffect dash = new DashPathEffect(intervals, 1.0f);
                ringPaint.setPathEffect(dash);
                ringPaint.setStyle(Paint.Style.STROKE);
                ringPaint.setColor(Color.parseColor(LayoutHelpers.strokeAndBuilder(ringPaint, this.unit, "#").append(this.hexColors[0]).toString()));
                ringPaint.setPathEffect(null);
                float centerX = cx;
                // outerRadius is half the width less half a unit, cut to int: 59 at width 120
                // (unit 2). innerRadius below is 80% of the center x in integer math, 48 at width
                // 120.
                int outerRadius = (int) (centerX - this.unit / 2.0f);
                bounds.set(cx - outerRadius, cy - outerRadius, cx + outerRadius, outerRadius + cy);
                canvas.drawArc(bounds, 0.0f, 360.0f, false, ringPaint);
                ringPaint.setPathEffect(dash);
                int innerRadius = cx * 80 / 100;
                bounds.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
                canvas.drawArc(bounds, 0.0f, 360.0f, false, ringPaint);
                ringPaint.setPathEffect(null);
                int degrees = 0;
                int index = 0;
                // Spokes every 20 degrees; every other one gets a wide translucent spoke 10 degrees ahead
                while (degrees < 360) {
                    // Degrees become radians here; spoke end points come from
                    // LayoutHelpers.cosPoint and sinPoint with the angle, radius and center.
                    double angle = degrees * 3.141592653589793d / 180.0d;
                    if (index % 2 == 0) {
                        double shifted = angle + 0.17453292519943295d;
                        float startX = (float) LayoutHelpers.cosPoint(shifted, centerX - this.unit / 2.0f, cx);
                        float startY = (float) LayoutHelpers.sinPoint(shifted, centerX - this.unit / 2.0f, cy);
                        float endX = (float) LayoutHelpers.cosPoint(shifted, innerRadius, cx);
                        float endY = (float) LayoutHelpers.sinPoint(shifted, innerRadius, cy);
                        LayoutHelpers.setBuiltColor(new StringBuilder("#4D"), this.hexColors[0], ringPaint);
                        ringPaint.setStrokeWidth(this.unit * 6.0f);
                        canvas.drawLine(startX, startY, endX, endY, ringPaint);
                    }
                    float startX = (float) LayoutHelpers.cosPoint(angle, centerX - this.unit / 2.0f, cx);
                    float startY = (float) LayoutHelpers.sinPoint(angle, centerX - this.unit / 2.0f, cy);
                    float endX = (float) LayoutHelpers.cosPoint(angle, innerRadius, cx);
                    float endY = (float) LayoutHelpers.sinPoint(angle, innerRadius, cy);
                    // Color and stroke width are reset on every pass because the wide spoke above
                    // may have changed both on ringPaint.
                    LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], ringPaint);
                    ringPaint.setStrokeWidth(this.unit);
                    canvas.drawLine(startX, startY, endX, endY, ringPaint);
                    degrees += 20;
                    index++;
                }
                break;
            }
            // Same wheel as case 37, but drawn over a black disc of the outer radius and finished
            // with heavier diagonal spokes.
            case 38: {
                int cx = this.width / 2;
                int cy = this.height / 2;
                Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                outlinePaint.setStyle(Paint.Style.STROKE);
                outlinePaint.setColor(Color.BLACK);
                outlinePaint.setStrokeWidth(this.unit);
                this.path = new Path();
                RectF bounds = new RectF();
                float[] intervals = new float[2];
                intervals[0] = 4.0f * this.unit;
                intervals[1] = this.unit * 2.0f;
                DashPathEffect dash = new DashPathEffect(intervals, 1.0f);
                ringPaint.setPathEffect(dash);
                ringPaint.setStyle(Paint.Style.STROKE);
                ringPaint.setColor(Color.parseColor(LayoutHelpers.strokeAndBuilder(ringPaint, this.unit, "#").append(this.hexColors[0]).toString()));
                ringPaint.setPathEffect(null);
                float centerX = cx;
                int outerRadius = (int) (centerX - this.unit / 2.0f);
                // The disc uses the shared paint and is drawn before the rings, so the rings and
                // spokes all lie on top of it.
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.BLACK);
                canvas.drawCircle(centerX, cy, outerRadius, this.paint);
                bounds.set(cx - outerRadius, cy - outerRadius, cx + outerRadius, outerRadius + cy);
                canvas.drawArc(bounds, 0.0f, 360.0f, false, ringPaint);
                ringPaint.setPathEffect(dash);
                int innerRadius = cx * 80 / 100;
                bounds.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
                canvas.drawArc(bounds, 0.0f, 360.0f, false, ringPaint);
                ringPaint.setPathEffect(null);
                int degrees = 0;
                int index = 0;
                while (degrees < 360) {
                    double angle = degrees * 3.141592653589793d / 180.0d;
                    if (index % 2 == 0) {
                        double shifted = angle + 0.17453292519943295d;
                        float startX = (float) LayoutHelpers.cosPoint(shifted, centerX - this.unit / 2.0f, cx);
                        float startY = (float) LayoutHelpers.sinPoint(shifted, centerX - this.unit / 2.0f, cy);
                        float endX = (float) LayoutHelpers.cosPoint(shifted, innerRadius, cx);
                        float endY = (float) LayoutHelpers.sinPoint(shifted, innerRadius, cy);
                        LayoutHelpers.setBuiltColor(new StringBuilder("#4D"), this.hexColors[0], ringPaint);
                        ringPaint.setStrokeWidth(this.unit * 6.0f);
                        canvas.drawLine(startX, startY, endX, endY, ringPaint);
                    }
                    float startX = (float) LayoutHelpers.cosPoint(angle, centerX - this.unit / 2.0f, cx);
                    float startY = (float) LayoutHelpers.sinPoint(angle, centerX - this.unit / 2.0f, cy);
                    float endX = (float) LayoutHelpers.cosPoint(angle, innerRadius, cx);
                    float endY = (float) LayoutHelpers.sinPoint(angle, innerRadius, cy);
                    LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], ringPaint);
                    ringPaint.setStrokeWidth(this.unit);
                    canvas.drawLine(startX, startY, endX, endY, ringPaint);
                    degrees += 20;
                    index++;
                }
                // After the loop ringPaint holds the thin-spoke settings; the diagonals set the
                // plain color again and use a three-unit stroke.
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], ringPaint);
                ringPaint.setStrokeWidth(this.unit * 3.0f);
                // Diagonal spokes reaching past the outer ring
                double angle = 0.7853981633974483d;
                // Each pass draws with the angle set by the previous pass, starting from π/4, so
                // the five passes draw at 45, 45, 135, 225 and 315 degrees. The 405-degree value
                // is assigned after the last line and never drawn.
                for (int diagonal = 45; diagonal <= 405; diagonal += 90) {
                    // outerReach is 120% of the center x in integer math, 72 at width 120, so each
                    // diagonal starts beyond the outer ring at 59 and runs in to innerRadius.
                    double outerReach = cx * 120 / 100;
                    float startX = (float) LayoutHelpers.cosPoint(angle, outerReach, cx);
                    float startY = (float) LayoutHelpers.sinPoint(angle, outerReach, cy);
                    canvas.drawLine(startX, startY, (float) LayoutHelpers.cosPoint(angle, innerRadius, cx), (float) LayoutHelpers.sinPoint(angle, innerRadius, cy), ringPaint);
                    angle = diagonal * 3.141592653589793d / 180.0d;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Two thin concentric circles at 43% and 49% of the width, then three four-unit, 70-degree
     * arcs starting at 20, 130 and 250 degrees. The arcs run on a rect spanning 5% to 96% of each
     * side, 6 to 115 at width 120.
     */
    public final void drawArcCircle(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 43 / 100, this.paint);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 49 / 100, this.paint);
        this.rect.set(this.width * 5 / 100, this.height * 5 / 100, this.width * 96 / 100, this.height * 96 / 100);
        this.paint.setStrokeWidth(this.unit * 4.0f);
        canvas.drawArc(this.rect, 20.0f, 70.0f, false, this.paint);
        canvas.drawArc(this.rect, 130.0f, 70.0f, false, this.paint);
        canvas.drawArc(this.rect, 250.0f, 70.0f, false, this.paint);
    }

    /**
     * Filled square inset one unit with corners rounded by largeCorner; the effect is left set on
     * the shared paint after drawing.
     */
    public final void drawRoundedSquareFilled(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.paint.setPathEffect(this.largeCorner);
        this.path.reset();
        this.path.moveTo(this.unit, this.unit);
        this.path.lineTo(this.width - this.unit, this.unit);
        this.path.lineTo(this.width - this.unit, this.height - this.unit);
        this.path.lineTo(this.unit, this.height - this.unit);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Two two-unit rings at 48% and 40% of the width, with a five-unit ring at 44% in the
     * "#50"-prefixed color drawn last between them. At width 120 the radii are 57, 48 and 52, and
     * the wide ring's 10-pixel stroke spans 47 to 57, lying over both thin rings.
     */
    public final void drawTripleRing(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 48 / 100, this.paint);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 40 / 100, this.paint);
        LayoutHelpers.setBuiltColor(new StringBuilder("#50"), this.hexColors[0], this.paint);
        this.paint.setStrokeWidth(this.unit * 5.0f);
        canvas.drawCircle(this.width / 2, this.height / 2, this.width * 44 / 100, this.paint);
    }

    /**
     * Stroked hexagon of radius half the width, built by drawPolygon on the shared path with a
     * two-unit stroke.
     */
    public final void drawHexagonOutline(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 6, this.path, this.paint, canvas);
    }

    /**
     * Filled hexagon of the same size and position as drawHexagonOutline; the stroke width set
     * here does not affect a FILL draw.
     */
    public final void drawHexagonFilled(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 6, this.path, this.paint, canvas);
    }

    /**
     * Filled octagon of radius half the width, built by drawPolygon with its first vertex at angle
     * 0.
     */
    public final void drawOctagonFilled(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 8, this.path, this.paint, canvas);
    }

    /**
     * Stroked octagon matching drawOctagonFilled in size and position, with a two-unit stroke.
     */
    public final void drawOctagonOutline(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        drawPolygon(this.width / 2, this.height / 2, this.width * 50 / 100, 8, this.path, this.paint, canvas);
    }

    /**
     * Stroked form of the cushion path used by drawFilledCushion and case 29. The path is never
     * closed, but the last curve ends on the start point, so the outline still forms one loop.
     */
    public final void drawCushionOutline(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.hexColors[0], this.paint);
        this.path.reset();
        this.offset = this.unit * 10.0f;
        this.path.moveTo(this.offset, this.offset);
        this.path.quadTo(this.width / 2, 0.0f, this.width - this.offset, this.offset);
        this.path.quadTo(this.width, this.height / 2, this.width - this.offset, this.height - this.offset);
        this.path.quadTo(this.width / 2, this.height, this.offset, this.height - this.offset);
        this.path.quadTo(this.unit, this.height / 2, this.offset, this.offset);
        canvas.drawPath(this.path, this.paint);
    }
}
