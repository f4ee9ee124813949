/*
 * Draws an opaque icon scene in a fixed order on a palette[0] rectangle: a translucent rounded
 * outline, a narrower palette[1] copy over it, a palette[2] rectangle and a two-colour ring, two
 * curved palette[2] shapes stepped leftwards, and a row of white crosses. The constructor picks a
 * preset palette and builds the shared Paint, Path, corner effect and bounds. onDraw recomputes
 * radius, centerX and baseY at its start and then changes them shape by shape, so repeated draws
 * give the same picture.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class PatternIconView extends BaseView {

    public final int width;
    public final int height;
    public final String[] palette;
    public final Paint paint;
    public final RectF bounds;
    public final int unit;        // base grid unit
    public float radius;          // half-width of the shapes
    public int centerX;           // horizontal mid-point
    public int baseY;             // vertical reference of the shapes

    public int gridStep;
    public final CornerPathEffect cornerEffect;
    public final Path path;

    public PatternIconView(Context context, int width, int height, int density) {
        super(context);
        final List<String[]> palettes = getPossibleColorList();
        // Density is a palette index; anything outside 0 to size-1, such as 7 or -1 with the five
        // presets, falls back to the first palette.
        if (palettes != null && density >= 0 && density < palettes.size())
            this.palette = palettes.get(density);
        else this.palette = palettes.get(0);
        this.width = width;
        this.height = height;
        // Integer division: width 1080 gives unit 18 and a corner radius of 54 from width/20.
        this.unit = width / 60;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerEffect = new CornerPathEffect(width / 20);
        this.bounds = new RectF();
        bounds.set(0, 0, width, height);
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> strings = new LinkedList<>();
        strings.add(new String[]{"#ad0303", "#1a1612", "#d6d6ae", "#96864d"});
        strings.add(new String[]{"#00897B", "#000000", "#D3D3D3", "#C0C0C0"});
        strings.add(new String[]{"#AED581", "#DDA0DD", "#EE82EE", "#DA70D6"});
        strings.add(new String[]{"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7"});
        strings.add(new String[]{"#4A148C", "#f3722c", "#f8961e", "#f9c74f"});

        return strings;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[0]));
        bounds.set(0, 0, width, height);
        canvas.drawRect(bounds, paint);

        paint.setColor(Color.parseColor("#4D000000"));
        // With width 1080 and unit 18: radius is 200 + 9 = 209 (unit/2 is integer) and centerX is
        // 540; baseY is 45% of height, 864 for 1920.
        radius = width / 5.4f + unit / 2;
        centerX = width / 2;
        baseY = height * 45 / 100;

        // The corner effect rounds the joints of both outlines only; it is removed before the
        // rectangle, so the later shapes and the crosses keep sharp corners.
        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(centerX - radius, baseY);
        path.quadTo(centerX - radius, LayoutHelpers.subtractScaled(height, 7, 100, baseY), LayoutHelpers.subtractScaled(radius, 3, 4, centerX),
                LayoutHelpers.subtractScaled(height, 7, 100, baseY) - radius / 4f);
        path.quadTo(centerX, LayoutHelpers.subtractScaled(unit, 3, 4, LayoutHelpers.subtractScaled(height, 16, 100, baseY)), LayoutHelpers.scaleAndOffset(radius, 3, 4, centerX),
                LayoutHelpers.subtractScaled(height, 7, 100, baseY) - radius / 4f);
        path.quadTo(centerX + radius, LayoutHelpers.subtractScaled(height, 7, 100, baseY), centerX + radius, baseY);
        // This translucent outline differs from the later copy by extra unit terms in its peak
        // control point and bottom edge, and the copy is also half a unit narrower, so part of
        // this shape stays visible around it.
        path.lineTo(centerX + radius, LayoutHelpers.scaleAndOffsetInt(unit, 3, 4, LayoutHelpers.scaleAndOffsetInt(height, 11, 100, baseY)));
        path.lineTo(centerX - radius, LayoutHelpers.scaleAndOffsetInt(unit, 3, 4, LayoutHelpers.scaleAndOffsetInt(height, 11, 100, baseY)));
        path.close();
        canvas.drawPath(path, paint);
        // Shrinks by unit/2 for the palette[1] copy: 209 becomes 200 with unit 18.
        radius = radius - unit / 2;
        // The next outline starts with moveTo and no reset of its own, so it relies on this call
        // leaving the path empty.
        LayoutHelpers.setColorAndReset(palette[1], paint, path);

        path.moveTo(centerX - radius, baseY);
        path.quadTo(centerX - radius, LayoutHelpers.subtractScaled(height, 7, 100, baseY), LayoutHelpers.subtractScaled(radius, 3, 4, centerX),
                LayoutHelpers.subtractScaled(height, 7, 100, baseY) - radius / 4f);
        path.quadTo(centerX, LayoutHelpers.subtractScaled(height, 16, 100, baseY), LayoutHelpers.scaleAndOffset(radius, 3, 4, centerX),
                LayoutHelpers.subtractScaled(height, 7, 100, baseY) - radius / 4f);
        path.quadTo(centerX + radius, LayoutHelpers.subtractScaled(height, 7, 100, baseY), centerX + radius, baseY);
        path.lineTo(centerX + radius, LayoutHelpers.scaleAndOffsetInt(height, 11, 100, baseY));
        path.lineTo(centerX - radius, LayoutHelpers.scaleAndOffsetInt(height, 11, 100, baseY));
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(palette[2]));
        paint.setPathEffect(null);

        path.reset();
        path.moveTo(centerX - 4 * unit, LayoutHelpers.scaleAndOffsetInt(height, 11, 100, baseY));
        path.lineTo(centerX - 4 * unit, LayoutHelpers.scaleAndOffsetInt(height, 6, 100, baseY));
        path.lineTo(centerX, LayoutHelpers.scaleAndOffsetInt(height, 6, 100, baseY));
        path.lineTo(centerX, LayoutHelpers.scaleAndOffsetInt(height, 11, 100, baseY));
        path.close();
        canvas.drawPath(path, paint);
        // Two concentric circles of radius 3% and then 2% of height (57 and 38 for 1920) form a
        // palette[2] ring around a palette[3] centre.
        canvas.drawCircle(centerX + radius / 3f, LayoutHelpers.scaleAndOffsetInt(height, 3, 100, baseY), height * 3 / 100, paint);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawCircle(centerX + radius / 3f, LayoutHelpers.scaleAndOffsetInt(height, 3, 100, baseY), height * 2 / 100, paint);
        // Restores palette[2] for the two curved shapes that follow.
        paint.setColor(Color.parseColor(palette[2]));

        // Moves left by two units and widens by one: 540 becomes 504 and 200 becomes 218 with unit
        // 18; the fields keep these values until the next draw recomputes them.
        centerX = centerX - 2 * unit;
        radius = radius + unit;

        path.reset();
        path.moveTo(centerX, LayoutHelpers.subtractScaled(height, 2, 100, baseY));
        path.lineTo(centerX + radius / 2f, LayoutHelpers.subtractScaled(height, 2, 100, baseY));
        path.quadTo(centerX + radius / 2f, LayoutHelpers.scaleAndOffsetInt(height, 4, 100, baseY), centerX + radius / 3f, LayoutHelpers.scaleAndOffsetInt(height, 6, 100, baseY));
        path.quadTo(centerX, LayoutHelpers.scaleAndOffsetInt(height, 10, 100, baseY), centerX - radius / 3f, LayoutHelpers.scaleAndOffsetInt(height, 6, 100, baseY));
        path.quadTo(centerX - radius / 2f, LayoutHelpers.scaleAndOffsetInt(height, 4, 100, baseY), centerX - radius / 2f, LayoutHelpers.subtractScaled(height, 2, 100, baseY));
        path.close();
        canvas.drawPath(path, paint);

        // Three more units left (504 becomes 450) for a small closed curve whose control points
        // use unit offsets only, not radius.
        centerX = centerX - 3 * unit;
        path.reset();
        path.moveTo(centerX, LayoutHelpers.subtractScaled(height, 2, 100, baseY));
        path.quadTo(centerX - unit, LayoutHelpers.subtractScaled(height, 4, 100, baseY), centerX + unit / 2, LayoutHelpers.subtractScaled(height, 6, 100, baseY));
        path.quadTo(centerX - unit / 2, LayoutHelpers.subtractScaled(height, 4, 100, baseY), centerX + unit, LayoutHelpers.subtractScaled(height, 2, 100, baseY));
        path.close();
        canvas.drawPath(path, paint);

        gridStep = 2 * unit;
        // row of six white crosses
        for (int i = 1; i < 7; i++) {
            // This evaluates as (gridStep*3)/2; with unit 18 the step is 54 and width/12 is 90, so
            // the six crosses sit at x 144, 198, … 414, all at 28% of height (537 for 1920).
            int crossX = width / 12 + gridStep * 3 / 2 * i;
            int crossY = height * 28 / 100;
            int half = gridStep / 2;
            // The stroke width unit*3/4 is integer (13 for unit 18); paint is left as a white
            // STROKE, which the FILL style and palette colour set at the start of onDraw undo on
            // the next draw.
            paint.setStrokeWidth(unit * 3 / 4);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            // Two moveTo/lineTo pairs in one path draw both diagonals of a gridStep-wide square
            // around the centre.
            path.moveTo(crossX - half, crossY - half);
            path.lineTo(crossX + half, crossY + half);
            path.moveTo(crossX + half, crossY - half);
            path.lineTo(crossX - half, crossY + half);
            canvas.drawPath(path, paint);
        }

    }
}
