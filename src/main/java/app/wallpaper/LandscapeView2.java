/*
 * Paints a scene in onDraw: a vertical three-color gradient, small highlight and gloss shapes, a
 * stroked two-branch shape with circles and closed leaf contours at its tips, a mound, a ground
 * band in a palette color, and light marks on that band. The constructor picks a palette and
 * builds the gradient, paints and corner effect once. onDraw then reuses them, together with one
 * Path and one RectF, reconfiguring or resetting each before use. drawLeaf and drawSignal stamp
 * the small shapes, sharing the scratch path and the bounds rectangle. Positions are fractions of
 * width and height, so the scene scales with the view.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class LandscapeView2 extends BaseView {

    /**
     * These are the gradient offsets. colors[1] is reached a quarter of the way down and colors[2]
     * at 60%, after which CLAMP holds colors[2] to the bottom. With height 2000 those rows are 500
     * and 1200.
     */
    private static final float GRADIENT_STOP_1 = 0.25f;
    private static final float GRADIENT_STOP_2 = 0.6f;

    public final int width;
    public final int height;
    public final String[] colors;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint highlightPaint;
    public final Paint glossPaint;
    public final RectF bounds;
    /**
     * Rounds path corners with a 10-pixel radius. It is applied only to the ground marking, and
     * onDraw clears it from strokePaint before the branch is stroked in the next frame.
     */
    public final CornerPathEffect cornerEffect;
    public final LinearGradient gradient;
    /**
     * A scratch path shared by onDraw and drawLeaf; each shape resets it before building its
     * outline.
     */
    public final Path path = new Path();

    @Override
    public final boolean isOpaque() {
        return true;
    }

    public LandscapeView2(Context context, int width, int height, int colorIndex) {
        super(context);

        List<String[]> colorList = getPossibleColorList();
        // An index outside 0 to size-1 falls back to the first palette, so colorIndex 6 or -1
        // gives palette 0. getPossibleColorList is called before any field is set, which works
        // because it reads no fields.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            this.colors = colorList.get(colorIndex);
        } else {
            this.colors = colorList.get(0);
        }

        this.width = width;
        this.height = height;

        this.gradient = new LinearGradient(
                width / 2,
                0,
                width / 2,
                height,
                new int[]{
                        Color.parseColor(this.colors[0]),
                        Color.parseColor(this.colors[1]),
                        Color.parseColor(this.colors[2])
                },
                new float[]{0.0f, GRADIENT_STOP_1, GRADIENT_STOP_2},
                Shader.TileMode.CLAMP);

        // bounds is also a scratch rectangle. drawSignal overwrites it for every arc, which is why
        // onDraw sets it back to the full view before painting the background.
        this.bounds = new RectF(0, 0, width, height);
        this.cornerEffect = new CornerPathEffect(10);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setColor(Color.parseColor("#BFFFFFFF"));

        this.glossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glossPaint.setStyle(Paint.Style.FILL);
        this.glossPaint.setColor(Color.parseColor("#26FFFFFF"));
    }

    /**
     * Fills a polygon w = 2*size wide with highlightPaint, reusing the caller's tempPath after
     * resetting it, so its earlier contents are lost. Float math means no truncation. For size 40
     * the points run from (x, y) to x+20 at lowerY, (x+24, y+40), x+28 at lowerY, out to (x+80,
     * y), then back through (x+24, y+20) to the start.
     */
    public final void drawLeaf(Canvas canvas, float x, float y, float size, Path tempPath) {
        float w = 2 * size;
        tempPath.reset();
        tempPath.moveTo(x, y);
        float lowerY = LayoutHelpers.scaleAndOffset(size, 3.0F, 4.0F, y);
        tempPath.lineTo(x + w / 4, lowerY);
        tempPath.lineTo(x + w / 4, lowerY);
        tempPath.lineTo(x + w * 3 / 10, y + size);
        tempPath.lineTo(x + w * 7 / 20, lowerY);
        tempPath.lineTo(x + w, y);
        tempPath.lineTo(x + w * 3 / 10, y + size / 2);
        tempPath.lineTo(x, y);
        canvas.drawPath(tempPath, this.highlightPaint);
    }

    /**
     * Draws four glossPaint arcs with useCenter false, so the FILL style fills each arc between
     * its curve and its chord. Android measures angles clockwise from three o'clock, so 180
     * sweeping 180 is the upper half circle. The first arc, 170 sweeping 200, runs 10 degrees past
     * that half on each side.
     */
    public final void drawSignal(Canvas canvas, float x, float y, float size) {
        float step = size / 30;
        float r = size / 2;

        float centerX = x + size / 5;
        float startY = y + r;
        float arcY = startY - step;

        float arcSize = r * 2 / 5;
        this.bounds.set(centerX - arcSize, arcY - arcSize, centerX + arcSize, arcY + arcSize);
        canvas.drawArc(this.bounds, 170, 200, false, this.glossPaint);

        // the three half circles are placed around the middle of the shape
        float midX = x + r;

        // For size 216: step is 7.2, r is 108 and midX is x+108. The half circles have radii 21.6,
        // 27 and 32.4, are centred at x+93.6, x+72 and x+144, and all sit on row y+108.
        float r2 = r / 5;
        centerX = midX - 2 * step;
        this.bounds.set(centerX - r2, startY - r2, centerX + r2, startY + r2);
        canvas.drawArc(this.bounds, 180, 180, false, this.glossPaint);

        float offset = step * 5;

        r2 = r / 4;
        centerX = midX - offset;
        this.bounds.set(centerX - r2, startY - r2, centerX + r2, startY + r2);
        canvas.drawArc(this.bounds, 180, 180, false, this.glossPaint);

        r2 = r * 3 / 10;
        centerX = midX + offset;
        this.bounds.set(centerX - r2, startY - r2, centerX + r2, startY + r2);
        canvas.drawArc(this.bounds, 180, 180, false, this.glossPaint);
    }

    /**
     * Six palettes of five entries. The constructor uses indexes 0 to 2 for the gradient, and
     * onDraw uses index 3 for the ground band and index 4 for the marking on it.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#3AB6F1", "#49BCF3", "#70CDF8", "#20D7F3", "#4DFFFFFF"});
        colors.add(new String[]{"#FF0080", "#FF8C00", "#40E0D0", "#11998e", "#4DFFFFFF"});
        colors.add(new String[]{"#D39D38", "#4DA0B0", "#92FE9D", "#00bf8f", "#4DFFFFFF"});
        colors.add(new String[]{"#360033", "#0b8793", "#C779D0", "#1488CC", "#4DFFFFFF"});
        colors.add(new String[]{"#0F2027", "#203A43", "#2C5364", "#200c2e", "#4DFFFFFF"});
        colors.add(new String[]{"#00416A", "#83ccb4", "#799F0C", "#FEAC5E", "#4DFFFFFF"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();
        // drawColor fills the whole canvas, which is what lets isOpaque return true; the gradient
        // rectangle then covers the same area.
        canvas.drawColor(Color.BLACK);

        bounds.set(0, 0, width, height);
        this.fillPaint.setShader(gradient);
        canvas.drawRect(bounds, this.fillPaint);

        // Expressions like width * 25 / 100 are evaluated in int and truncated before becoming
        // float: width 1080 gives 270, and width / 25 gives 43 rather than 43.2.
        float cx = width * 25 / 100;
        float y60 = height * 60 / 100;
        float size = width / 25;
        drawLeaf(canvas, cx, y60, size, path);
        drawLeaf(canvas, width * 20 / 100, height * 67 / 100, width / 30, path);
        float x30 = width * 30 / 100;
        drawLeaf(canvas, x30, height * 70 / 100, width / 20, path);
        drawLeaf(canvas, width * 65 / 100, height * 75 / 100, size, path);

        // The first signal starts at -width/15 and the last at 96% of width, so both extend past
        // the view's edges and are clipped.
        drawSignal(canvas, -width / 15, height * 45 / 100, width / 5);
        drawSignal(canvas, width * 55 / 100, height * 55 / 100, width / 6);
        float x96 = width * 96 / 100;
        drawSignal(canvas, x96, height * 43 / 100, width / 7);

        Paint p = strokePaint;
        p.setColor(Color.parseColor("#BF863A"));
        p.setStyle(Paint.Style.STROKE);
        p.setPathEffect(null);
        p.setStrokeWidth(width / 45);

        // branch
        path.reset();
        float trunkX = width * 85 / 100;
        float trunkY = height * 78 / 100;
        // The moveToRatio result becomes the x of the first tip (cx0, cy0). The second stroke
        // restarts from the trunk point and ends at (cx1, cy1). Both tips later anchor circles and
        // leaves.
        float cx0 = LayoutHelpers.moveToRatio(path, trunkX, trunkY, width, 80, 100);
        float cy0 = height * 62 / 100;
        path.lineTo(cx0, cy0);
        path.moveTo(trunkX, trunkY);
        float cx1 = width * 93 / 100;
        float cy1 = height * 65 / 100;
        path.lineTo(cx1, cy1);
        canvas.drawPath(path, p);

        p.setColor(Color.parseColor("#98573E"));
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        float fruitSize = width / 160;
        // A circle goes at each branch tip, plus one extra at (83%, 61%) between them.
        canvas.drawCircle(cx0, cy0, fruitSize, p);
        float fruitX = width * 83 / 100;
        float fruitY = height * 61 / 100;
        canvas.drawCircle(fruitX, fruitY, fruitSize, p);
        canvas.drawCircle(cx1, cy1, fruitSize, p);

        // leaves
        float leafSize = width / 180;
        p.setStrokeWidth(leafSize);
        p.setColor(Color.parseColor("#126C5F"));
        path.reset();
        // Each leaf is its own closed contour: a move from a tip, a line outward, then a quadratic
        // curve back to the tip, filled and stroked in one color. Helper results are kept as
        // coordinates: controlX also shapes the next leaf, and lineStartX later starts a ground
        // dash.
        path.quadTo(LayoutHelpers.lineToRatio(path, LayoutHelpers.moveToRatio(path, cx0, cy0, width, 77, 100), height * 66 / 100, width, 75, 100),
                height * 64 / 100, cx0, cy0);
        path.close();
        canvas.drawPath(path, p);

        path.reset();
        float controlX = LayoutHelpers.lineToRatio(path, LayoutHelpers.moveToRatio(path, cx0, cy0, width, 70, 100), cy1, width, 72, 100);
        path.quadTo(controlX, cy0, cx0, cy0);
        path.close();
        canvas.drawPath(path, p);

        path.reset();
        path.lineTo(LayoutHelpers.moveToRatio(path, cx0, cy0, width, 68, 100), cy0);
        path.quadTo(controlX, y60, cx0, cy0);
        path.close();
        canvas.drawPath(path, p);

        path.reset();
        float tipX = LayoutHelpers.moveToRatio(path, cx0, cy0, width, 88, 100);
        float y58 = height * 58 / 100;
        path.quadTo(trunkX, LayoutHelpers.lineToRatio(path, tipX, y58, height, 57, 100), cx0, cy0);
        path.close();
        canvas.drawPath(path, p);

        path.reset();
        float x89 = LayoutHelpers.moveToRatio(path, cx0, cy0, width, 89, 100);
        path.lineTo(x89, cy0);
        path.quadTo(trunkX, y60, cx0, cy0);
        path.close();
        canvas.drawPath(path, p);

        path.reset();
        float lineStartX = LayoutHelpers.lineToRatio(path, LayoutHelpers.moveToRatio(path, cx0, cy0, width, 81, 100), y58, width, 78, 100);
        path.quadTo(lineStartX, y60, cx0, cy0);
        path.close();
        canvas.drawPath(path, p);

        path.reset();
        // These three leaves hang from the second tip (cx1, cy1) and use x96, y60, y58 and x89 as
        // control points.
        float x100 = LayoutHelpers.moveToRatio(path, cx1, cy1, width, 100, 100);
        path.lineTo(x100, cy0);
        path.quadTo(x96, y60, cx1, cy1);
        path.close();
        canvas.drawPath(path, p);

        path.reset();
        path.moveTo(cx1, cy1);
        path.lineTo(x100, cy1);
        path.quadTo(x96, height * 63 / 100, cx1, cy1);
        path.close();
        canvas.drawPath(path, p);

        path.reset();
        path.moveTo(cx1, cy1);
        path.lineTo(trunkX, fruitY);
        path.quadTo(x89, y58, cx1, cy1);
        path.close();
        canvas.drawPath(path, p);

        p.setColor(Color.parseColor("#DED3AC"));
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        float groundY = height * 80 / 100;
        float radius = width / 10;
        // The circle is centred on groundY, and the ground band drawn next covers its lower half,
        // leaving a dome above the ground line.
        canvas.drawCircle(trunkX, groundY, radius, p);

        // ground
        path.reset();
        // The lineToPair points serve as the bottom corners, and a fill closes the contour on its
        // own, giving a band from groundY to the bottom edge.
        path.moveTo(0, groundY);
        path.lineTo(width, groundY);
        float bottomY = height * 100 / 100;
        LayoutHelpers.lineToPair(path, width, bottomY, 0, bottomY);

        p.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, p);

        p.setColor(Color.parseColor(colors[4]));
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        p.setPathEffect(cornerEffect);
        path.reset();
        float startX = width * 6 / 100;
        float startY = height * 82 / 100;
        // Each helper result becomes a coordinate of a later call, stepping the outline down
        // through rows 83% to 85% and across between 6% and 35% of width.
        float x35 = LayoutHelpers.moveToRatio(path, startX, startY, width, 35, 100);
        float y83 = LayoutHelpers.lineToRatio(path, x35, startY, height, 83, 100);
        float y84 = LayoutHelpers.quadToRatio(path, x35, y83, x30, y83, height, 84, 100);
        float y85 = LayoutHelpers.quadToRatio(path, x30, y84, x35, y84, height, 85, 100);
        float x8 = LayoutHelpers.lineToRatio(path, x35, y85, width, 8, 100);
        float x10 = LayoutHelpers.quadToRatio(path, x8, y85, x8, y84, width, 10, 100);
        path.lineTo(x10, y84);
        path.lineTo(x10, y83);
        LayoutHelpers.lineToPair(path, startX, y83, startX, startY);
        canvas.drawPath(path, p);

        p.setStyle(Paint.Style.FILL_AND_STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        // Round caps turn each short drawLine into a rounded dash. Width/60 is 18 for width 1080.
        p.setStrokeWidth(width / 60);

        float lineY = height * 88 / 100;
        canvas.drawLine(width * 12 / 100, lineY, width * 15 / 100, lineY, p);
        canvas.drawLine(width * 18 / 100, lineY, x30, lineY, p);

        lineY = height * 95 / 100;
        // Starting points lineStartX and cx0 come from the leaf and branch geometry, so these
        // dashes move with the tree.
        canvas.drawLine(lineStartX, lineY, width * 98 / 100, lineY, p);
        lineY = height * 97 / 100;
        canvas.drawLine(width * 74 / 100, lineY, width * 76 / 100, lineY, p);
        canvas.drawLine(cx0, lineY, width * 95 / 100, lineY, p);
    }
}
