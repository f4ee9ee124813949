/*
 * Paints a layered landscape scene of sky, sun rings, ridges, hills, columns and shadow bands at
 * the pixel size given to the constructor. The constructor picks one palette by index and turns
 * its hex strings into gradients, corner-rounding effects and sun geometry. onDraw only reads
 * these values, so the scene does not follow later size changes. onDraw paints back to front, and
 * later shapes overdraw earlier ones, reusing one Rect, one Path and two Paints. shapePaint keeps
 * its color, shader and path effect from one shape to the next and across calls, so each block
 * sets what it relies on.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class LandscapeView extends BaseView {
    public final Rect bounds;
    public final int width;
    public final int height;

    public final LinearGradient skyGradient;
    public final LinearGradient ridgeHighlightGradient;
    public final LinearGradient shadowGradient;
    public final LinearGradient farHillGradient;
    public final LinearGradient midHillGradient;
    public final LinearGradient hillGradient;
    public final LinearGradient valleyGradient;
    public final LinearGradient sunGradient, lowHillGradient, sideGradient, ridgeGradient;

    public final CornerPathEffect roundCorners;
    public final CornerPathEffect smallCorners;

    /**
     * The chosen palette. Indices up to 15 are read, and every palette in getPossibleColorList has
     * 17 entries.
     */
    public final String[] colors;
    /**
     * width / 60 in integer pixels (1080 → 18), the scale for corner radii, column half-widths and
     * overhangs past the edges.
     */
    public final int unit;
    public final int sunY;
    public final int sunX;
    public final int sunSpacing;
    public final Path shapePath;
    public final Paint shapePaint;
    public final Paint fillPaint;

    public LandscapeView(Context context, int widthPx, int heightPx, int mode) {
        super(context);
        width = widthPx;
        height = heightPx;
        unit = widthPx / 60;

        // A mode outside 0 to size−1, such as −1, or 5 with the five palettes here, falls back to
        // the first palette. The gradients below read colors, so this must come first.
        final List<String[]> colorsList = getPossibleColorList();
        if(colorsList != null && mode >= 0 && mode < colorsList.size())
            colors = colorsList.get(mode);
        else
            colors = colorsList.get(0);

        bounds = new Rect();

        // Each gradient runs between its two points, places each color at its float stop, and
        // CLAMP repeats the end colors beyond them. The sky runs diagonally from the top right, an
        // eighth of the way down, to the bottom left, and reaches colors[1] at 60% of that line.
        skyGradient = new LinearGradient(widthPx, heightPx / 8, 0, heightPx,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])},
                new float[]{0f, 0.6f},
                Shader.TileMode.CLAMP);

        // Slot 8 is the fully transparent #00000000 in every palette, so gradients ending in
        // colors[8] fade out toward their end point. Here that end point is 35% of the width, 378
        // px at width 1080.
        ridgeGradient = new LinearGradient(0, heightPx / 2, widthPx * 35 / 100, heightPx / 2,
                new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3]),
                        Color.parseColor(colors[8])},
                new float[]{0.1f, 0.4f, 0.8f},
                Shader.TileMode.CLAMP);

        ridgeHighlightGradient = new LinearGradient(0, heightPx / 2, widthPx * 25 / 100, heightPx / 2,
                new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3]),
                        Color.parseColor(colors[8])},
                new float[]{0f, 0.05f, 0.8f},
                Shader.TileMode.CLAMP);

        // Fades from translucent black to clear along the first 40% of the width. Past the 0.8
        // stop, at 32% of the width, it stays clear.
        shadowGradient = new LinearGradient(0, heightPx / 2, widthPx * 40 / 100, heightPx / 2,
                new int[]{Color.parseColor("#1D000000"), Color.parseColor(colors[8])},
                new float[]{0.2f, 0.8f},
                Shader.TileMode.CLAMP);

        farHillGradient = new LinearGradient(widthPx, heightPx * 32 / 100, 0, heightPx,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[12])},
                new float[]{0.1f, 0.5f},
                Shader.TileMode.CLAMP);

        midHillGradient = new LinearGradient(widthPx, heightPx * 38 / 100, 0, heightPx,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[12])},
                new float[]{0.1f, 0.5f},
                Shader.TileMode.CLAMP);

        // The hill and valley gradients run vertically down the center line, so their colors
        // change only with height.
        hillGradient = new LinearGradient(widthPx / 2, heightPx * 15 / 100, widthPx / 2, heightPx,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[12])},
                new float[]{0f, 0.7f},
                Shader.TileMode.CLAMP);

        valleyGradient = new LinearGradient(widthPx / 2, heightPx * 10 / 100, widthPx / 2, heightPx,
                new int[]{Color.parseColor(colors[12]), Color.parseColor(colors[9])},
                new float[]{0.2f, 0.7f},
                Shader.TileMode.CLAMP);

        // These three run left to right, starting transparent and ending in a palette color. They
        // make the bands beside the sun fade in toward it.
        sunGradient = new LinearGradient(widthPx * 45 / 100, heightPx / 2, widthPx, heightPx / 2,
                new int[]{Color.parseColor(colors[8]), Color.parseColor(colors[4])},
                new float[]{0.1f, 0.5f},
                Shader.TileMode.CLAMP);

        lowHillGradient = new LinearGradient(widthPx / 4, heightPx / 2, widthPx, heightPx / 2,
                new int[]{Color.parseColor(colors[8]), Color.parseColor(colors[5])},
                new float[]{0.2f, 0.6f},
                Shader.TileMode.CLAMP);

        sideGradient = new LinearGradient(widthPx * 40 / 100, heightPx / 2, widthPx, heightPx / 2,
                new int[]{Color.parseColor(colors[8]), Color.parseColor(colors[7])},
                new float[]{0.2f, 0.6f},
                Shader.TileMode.CLAMP);

        // Corner radii of unit * 4 and unit * 2, which are 72 and 36 px at width 1080.
        roundCorners = new CornerPathEffect(unit * 4);
        smallCorners = new CornerPathEffect(unit * 2);

        // fillPaint is only given shaders here, for the rectangles; dithering reduces banding in
        // those gradients.
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // At 1080x1920 the sun center is (972, 729) and sunSpacing is 108. sunSpacing is the base
        // for all sun radii and bands.
        sunX = widthPx * 90 / 100;
        sunY = heightPx * 38 / 100;
        sunSpacing = widthPx / 10;


        shapePath = new Path();
        // Anti-aliasing smooths the edges of the circles and of the paths rounded by the corner
        // effects.
        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(Color.WHITE);
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call with five 17-color palettes. A position inside a palette
        // is a fixed role that the constructor and onDraw read by index.
        final List<String[]> list = new LinkedList<String[]>();
        String[] selection;

        selection = new String[] {
                "#6a0691", "#24c9ae", "#1D24c9ae", "#80aaf0e4",
                "#e3d217", "#ffa940", "#f2790f", "#f25333",
                "#00000000", "#567499", "#2f588a",
                "#18db7a", "#22d67d", "#dbdbdb", "#e8bfa2",
                "#c70000", "#094287"
        };
        list.add(selection);

        selection = new String[] {
                "#333533", "#e8eddf",
                "#242423", "#e8eddf",
                "#8cb369", "#f4e285",
                "#f4a259", "#5b8e7d",
                "#00000000",
                "#a7c957", "#7209b7", "#4361ee",
                "#e63946", "#4cc9f0",
                "#3a0ca3", "#3c6e71",
                "#d9d9d9"
        };
        list.add(selection);


        selection = new String[] {
                "#81b29a", "#fca311",
                "#6f6f70", "#ffbf69",
                "#fffcf2", "#797d62",
                "#f2cc8f", "#f4a261",
                "#00000000",
                "#ef233c", "#ee6055",
                "#368f8b", "#ffd670",
                "#6a0691", "#24c9ae",
                "#6f1d1b", "#80aaf0e4"
        };
        list.add(selection);


        selection = new String[] {
                "#2a9d8f", "#f4a261",
                "#84a98c", "#264653",
                "#e76f51", "#3c6e71",
                "#d9d9d9", "#ffffff",
                "#00000000",
                "#284b63", "#353535",
                "#00afb9", "#fed9b7",
                "#fdfcdc", "#f07167",
                "#0081a7", "#f5cb5c"
        };
        list.add(selection);


        selection = new String[] {
                "#0F2027", "#203A43",
                "#2C5364", "#c471ed",
                "#ef476f", "#ffd166",
                "#06d6a0", "#118ab2",
                "#00000000",
                "#2C5364", "#004e92",
                "#0a5391", "#f64f59",
                "#c471ed", "#12c2e9",
                "#11998e", "#1a2a6c"
        };
        list.add(selection);
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int heightPx = height;
        final int widthPx = width;
        final Rect bounds = this.bounds;
        final String[] colors = this.colors;

        final Paint fillPaint = this.fillPaint;

        // The sky covers the top half only, from y 0 to height / 2.
        bounds.set(0, 0, widthPx, heightPx / 2);
        fillPaint.setShader(skyGradient);
        canvas.drawRect(bounds, fillPaint);

        // Ridge
        fillPaint.setShader(ridgeGradient);
        // Two thin ridge bands: one over the left half at 16–17% of the height, one over the full
        // width at 20–22%. Each fades out by 35% of the width.
        bounds.set(0, heightPx * 16 / 100, widthPx / 2, heightPx * 17 / 100);
        canvas.drawRect(bounds, fillPaint);
        bounds.set(0, heightPx * 20 / 100, widthPx, heightPx * 22 / 100);
        canvas.drawRect(bounds, fillPaint);

        // Ridge highlight
        fillPaint.setShader(ridgeHighlightGradient);
        final int unit = this.unit;
        bounds.set(-unit * 2, heightPx * 24 / 100, widthPx / 4, heightPx * 27 / 100);
        canvas.drawRect(bounds, fillPaint);

        // Sun base
        final int sunSpacing = this.sunSpacing;
        // A quarter of sunSpacing (108 → 27). It is the step between the sun rings and the bands.
        final int sunHalfSpacing = sunSpacing / 4;
        // At 1080x1920 this band spans x 360 to 783 and y 594 to 632.
        bounds.set(widthPx / 3, sunY - sunSpacing - sunHalfSpacing, sunX - sunSpacing * 7 / 4,
                sunY - sunSpacing + heightPx * 2 / 100 - sunHalfSpacing);
        fillPaint.setShader(sunGradient);
        canvas.drawRect(bounds, fillPaint);

        // In that example rectTop is 729 − 108 + 54 = 675. The bottom comes from
        // LayoutHelpers.scaleAndOffsetInt, given the height, 4/100 and rectTop.
        int rectTop = sunY - sunSpacing + sunHalfSpacing * 2;
        bounds.set(widthPx / 4, rectTop, sunX - sunSpacing * 2, LayoutHelpers.scaleAndOffsetInt(heightPx, 4, 100, rectTop));

        fillPaint.setShader(lowHillGradient);
        canvas.drawRect(bounds, fillPaint);

        // In the example this band spans y 810 to 848, below the sun's center.
        rectTop = sunY + sunSpacing - sunHalfSpacing;
        bounds.set(widthPx / 3, rectTop, sunX - sunSpacing * 2 + sunHalfSpacing,
                rectTop + heightPx * 2 / 100);
        fillPaint.setShader(sideGradient);
        canvas.drawRect(bounds, fillPaint);

        // Sun highlights
        final Paint shapePaint = this.shapePaint;
        shapePaint.setColor(Color.parseColor(colors[7]));
        // Rings are drawn largest first so each smaller disc stays on top. The radii are 243, 189,
        // 135 and 81 px at sunSpacing 108, in colors 7, 6, 5 and 4.
        canvas.drawCircle(sunX, sunY, sunHalfSpacing * 5 + sunSpacing, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[6]));
        canvas.drawCircle(sunX, sunY, sunHalfSpacing * 3 + sunSpacing, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[5]));
        canvas.drawCircle(sunX, sunY, sunHalfSpacing + sunSpacing, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[4]));
        canvas.drawCircle(sunX, sunY, sunSpacing * 3 / 4, shapePaint);

        // Ridge hills 1
        final int ridgeY = heightPx * 48 / 100;
        shapePaint.setColor(Color.parseColor(colors[9]));
        final CornerPathEffect roundCorners = this.roundCorners;
        shapePaint.setPathEffect(roundCorners);

        final Path shapePath = this.shapePath;
        shapePath.reset();
        // Starting unit * 4 past the right edge, which equals the roundCorners radius, keeps the
        // rounded corners there outside the view.
        shapePath.moveTo(widthPx + unit * 4, ridgeY);
        shapePath.lineTo(widthPx * 40 / 100, ridgeY);
        shapePath.lineTo(widthPx * 40 / 100, ridgeY - heightPx / 100);
        shapePath.lineTo(widthPx * 40 / 100, ridgeY - heightPx * 3 / 100);
        shapePath.lineTo(widthPx * 50 / 100, ridgeY - heightPx * 5 / 100);
        shapePath.lineTo(widthPx * 66 / 100, ridgeY - heightPx * 2 / 100);
        shapePath.lineTo(widthPx * 95 / 100, ridgeY - heightPx * 8 / 100);
        shapePath.lineTo(widthPx + unit * 4, ridgeY - heightPx * 8 / 100);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);

        // Ridge hills 2
        shapePaint.setColor(Color.parseColor(colors[10]));
        final int ridgeY2 = heightPx * 50 / 100;
        shapePath.reset();
        shapePath.moveTo(widthPx + unit * 4, ridgeY2);
        shapePath.lineTo(widthPx * 40 / 100, ridgeY2);
        shapePath.lineTo(widthPx * 40 / 100, ridgeY2 - heightPx / 100);
        shapePath.lineTo(widthPx * 40 / 100, ridgeY2 - heightPx * 3 / 100);
        shapePath.lineTo(widthPx * 50 / 100, ridgeY2 - heightPx * 5 / 100);
        shapePath.lineTo(widthPx * 66 / 100, ridgeY2 - heightPx * 2 / 100);
        shapePath.lineTo(widthPx * 95 / 100, ridgeY2 - heightPx * 8 / 100);
        shapePath.lineTo(widthPx + unit * 4, ridgeY2 - heightPx * 8 / 100);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);

        // While a shader is set, the paint draws the gradient instead of its color, so colors[10]
        // has no effect until setShader(null) before the next solid shape.
        shapePaint.setShader(hillGradient);
        shapePaint.setPathEffect(roundCorners);

        shapePath.reset();
        shapePath.moveTo(0, heightPx * 55 / 100);
        shapePath.lineTo(widthPx / 12, heightPx * 63 / 100);
        // hillX and hillY are floats returned by LayoutHelpers.lineToRatio. hillX becomes this
        // hill's right edge and a corner of the valley path, so the two shapes share that edge.
        final float hillX = LayoutHelpers.lineToRatio(shapePath, widthPx / 6, heightPx * 66 / 100, widthPx, 110, 100);
        final float hillY = LayoutHelpers.lineToRatio(shapePath, hillX, heightPx * 66 / 100, heightPx, 50, 100);
        shapePath.lineTo(hillX, hillY);
        // Closing at −unit * 3 places the left corner outside the view.
        shapePath.lineTo(-unit * 3, hillY);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);

        shapePaint.setShader(valleyGradient);
        shapePath.reset();
        shapePath.moveTo(widthPx * 38 / 100, heightPx * 73 / 100);
        shapePath.lineTo(hillX, heightPx * 73 / 100);
        // Each lineToRatio result is the x passed to the next call, so changing one ratio moves
        // every later point. valleyX, the last one, is reused by the shapes that follow.
        float x = LayoutHelpers.lineToRatio(shapePath, hillX, heightPx * 61 / 100, widthPx, 90, 100);
        x = LayoutHelpers.lineToRatio(shapePath, x, heightPx * 61 / 100, widthPx, 80, 100);
        x = LayoutHelpers.lineToRatio(shapePath, x, heightPx * 59 / 100, widthPx, 60, 100);
        x = LayoutHelpers.lineToRatio(shapePath, x, heightPx * 54 / 100, widthPx, 52, 100);
        final float valleyX = LayoutHelpers.lineToRatio(shapePath, x, heightPx * 57 / 100, widthPx, 43, 100);
        // Java evaluates the argument first, so the inner lineToRatio acts on shapePath before
        // this outer lineTo adds its point.
        shapePath.lineTo(widthPx * 38 / 100,
                LayoutHelpers.lineToRatio(shapePath, valleyX, heightPx * 54 / 100, heightPx, 56, 100));
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);

        // Clearing the shader is what lets the solid colors[1] show.
        shapePaint.setShader(null);
        shapePaint.setColor(Color.parseColor(colors[1]));
        shapePaint.setPathEffect(smallCorners);
        shapePath.reset();

        // A thin bar from 46% of the width to the x returned by moveToRatio, between 64% and 66%
        // of the height. The float expression 64.0f * heightPx / 100.0f avoids integer truncation.
        x = LayoutHelpers.moveToRatio(shapePath, widthPx * 46 / 100, heightPx * 66 / 100, widthPx, 19, 100);
        shapePath.lineTo(x, heightPx * 66 / 100);
        shapePath.lineTo(x, 64.0f * heightPx / 100.0f);
        shapePath.lineTo(widthPx * 46 / 100, 64.0f * heightPx / 100.0f);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);

        shapePaint.setPathEffect(null);
        // With the path effect cleared, these colors[13] shapes keep sharp corners. upperX is
        // reused later for the matching edge of the colors[14] shape.
        shapePaint.setColor(Color.parseColor(colors[13]));
        shapePath.reset();

        shapePath.moveTo(widthPx * 20 / 100, heightPx * 64.4f / 100);
        shapePath.lineTo(widthPx * 45 / 100, heightPx * 64.4f / 100);
        final float upperX = LayoutHelpers.lineToRatio(shapePath, valleyX, 47.0f * heightPx / 100.0f, widthPx, 22, 100);
        shapePath.lineTo(upperX, 47.0f * heightPx / 100.0f);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);

        shapePath.reset();
        // rightX and topY feed later shapes: topY sets the upper edge of the second colors[14]
        // contour, and rightX starts the colors[15] shape.
        final float rightX = LayoutHelpers.moveToRatio(shapePath, widthPx * 24 / 100, heightPx * 47 / 100, widthPx, 41, 100);
        final float topY = LayoutHelpers.lineToRatio(shapePath, rightX, heightPx * 47 / 100, heightPx, 40, 100);
        shapePath.lineTo(rightX, topY);
        shapePath.lineTo(widthPx * 24 / 100, 40.0f * heightPx / 100.0f);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);

        shapePaint.setPathEffect(smallCorners);
        shapePaint.setColor(Color.parseColor(colors[14]));
        shapePath.reset();
        shapePath.moveTo(widthPx * 45 / 100, 47.0f * heightPx / 100.0f);
        shapePath.lineTo(widthPx * 20 / 100, 47.0f * heightPx / 100.0f);
        LayoutHelpers.lineToPair(shapePath, widthPx * 20 / 100, 48.0f * heightPx / 100.0f,
                widthPx * 45 / 100, 48.0f * heightPx / 100.0f);
        // lowerY is the float returned by LayoutHelpers.drawPathRatio. shapePath is not reset here
        // before the moveTo, so the next drawPath uses whatever the path holds plus the new
        // contour.
        final float lowerY = LayoutHelpers.drawPathRatio(canvas, shapePath, shapePaint, heightPx, 41, 100);
        shapePath.moveTo(upperX, lowerY);
        shapePath.lineTo(valleyX, lowerY);
        LayoutHelpers.lineToPair(shapePath, valleyX, topY, upperX, topY);
        canvas.drawPath(shapePath, shapePaint);

        // unit / 2 is integer division: 18 → 9, 17 → 8.
        canvas.drawCircle(widthPx * 32.5f / 100, heightPx * 34.5f / 100, unit / 2, shapePaint);

        shapePaint.setPathEffect(null);
        shapePaint.setColor(Color.parseColor(colors[15]));

        shapePath.reset();
        shapePath.moveTo(rightX, 40.0f * heightPx / 100.0f);
        // The apex x of 32.5% of the width is the same center used by the circles and the column
        // around it.
        shapePath.lineTo(widthPx * 32.5f / 100,
                LayoutHelpers.lineToRatio(shapePath,
                        widthPx * 24 / 100, 40.0f * heightPx / 100.0f, heightPx, 35, 100));
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        canvas.drawCircle(widthPx * 32.5f / 100, heightPx * 33 / 100, unit,shapePaint);

        shapePaint.setColor(Color.parseColor(colors[9]));
        shapePath.reset();
        // A column 2 * unit wide, centered at 32.5% of the width, from 62% of the height up to
        // columnTop.
        final float columnTop = LayoutHelpers.moveToRatio(shapePath, widthPx * 32.5f / 100 - unit,
                heightPx * 62 / 100, heightPx, 58, 100);
        shapePath.lineTo(widthPx * 32.5f / 100 - unit, columnTop);
        shapePath.lineTo(widthPx * 32.5f / 100 + unit, columnTop);
        shapePath.lineTo(widthPx * 32.5f / 100 + unit, heightPx * 62 / 100);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);


        shapePaint.setColor(Color.parseColor(colors[1]));
        shapePath.reset();
        // A square of side 2 * unit centered at 52% of the height. The path is left open, and
        // filling treats it as closed.
        shapePath.moveTo(widthPx * 32.5f / 100 - unit, heightPx * 52 / 100 + unit);
        shapePath.lineTo(widthPx * 32.5f / 100 - unit, heightPx * 52 / 100 - unit);
        LayoutHelpers.lineToPair(shapePath, widthPx * 32.5f / 100 + unit, heightPx * 52 / 100 - unit,
                widthPx * 32.5f / 100 + unit, heightPx * 52 / 100 + unit);
        canvas.drawPath(shapePath, shapePaint);

        // Three columns at 27%, 32.5% and 38% of the width share columnEndY, so one ratio sets all
        // their ends. Each spans from 42% of the height to columnEndY in midHillGradient.
        shapePaint.setShader(midHillGradient);
        shapePath.reset();
        final float columnEndY = LayoutHelpers.moveToRatio(shapePath, widthPx * 32.5f / 100 - unit,
                heightPx * 42 / 100, heightPx, 46, 100);
        shapePath.lineTo(widthPx * 32.5f / 100 - unit, columnEndY);
        LayoutHelpers.lineToPair(shapePath, widthPx * 32.5f / 100 + unit, columnEndY,
                widthPx * 32.5f / 100 + unit, heightPx * 42 / 100);
        canvas.drawPath(shapePath, shapePaint);

        shapePath.reset();
        shapePath.moveTo(widthPx * 38 / 100 - unit, heightPx * 42 / 100);
        shapePath.lineTo(widthPx * 38 / 100 - unit, columnEndY);
        LayoutHelpers.lineToPair(shapePath, widthPx * 38 / 100 + unit, columnEndY,
                widthPx * 38 / 100 + unit, heightPx * 42 / 100);
        canvas.drawPath(shapePath, shapePaint);

        shapePath.reset();
        shapePath.moveTo(widthPx * 27.0f / 100 - unit, heightPx * 42 / 100);
        shapePath.lineTo(widthPx * 27.0f / 100 - unit, columnEndY);
        LayoutHelpers.lineToPair(shapePath, widthPx * 27.0f / 100 + unit, columnEndY,
                widthPx * 27.0f / 100 + unit, heightPx * 42 / 100);
        canvas.drawPath(shapePath, shapePaint);

        // Hill 1
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setPathEffect(roundCorners);

        shapePaint.setShader(farHillGradient);
        shapePath.reset();
        shapePath.moveTo(widthPx * 58 / 100, heightPx * 66 / 100);
        shapePath.lineTo(widthPx * 80 / 100, heightPx * 71 / 100);
        shapePath.lineTo(widthPx * 90 / 100, heightPx * 73 / 100);
        shapePath.lineTo(widthPx * 110 / 100, heightPx * 73 / 100);
        shapePath.lineTo(widthPx * 110 / 100, heightPx);
        shapePath.lineTo(-unit * 5, heightPx);
        shapePath.lineTo(-unit * 5, heightPx * 66 / 100);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);


        // Keeps the far hill's left edge but sits 1% lower at 58% of the width and 5% lower from
        // 80% on. A strip of the far hill stays visible above it.
        shapePaint.setShader(midHillGradient);
        shapePath.reset();
        shapePath.moveTo(widthPx * 58 / 100, heightPx * 67 / 100);
        shapePath.lineTo(widthPx * 80 / 100, heightPx * 76 / 100);
        shapePath.lineTo(widthPx * 90 / 100, heightPx * 78 / 100);
        shapePath.lineTo(widthPx * 110 / 100, heightPx * 78 / 100);
        shapePath.lineTo(widthPx * 110 / 100, heightPx);
        shapePath.lineTo(-unit * 5, heightPx);
        shapePath.lineTo(-unit * 5, heightPx * 66 / 100);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);

        // Hill 2
        shapePaint.setColor(Color.parseColor(colors[12]));
        // Hill 2 follows the same left slope as the hillGradient shape, then drops to 83% of the
        // height on the right. It covers the lower parts of both hills just drawn.
        shapePaint.setShader(null);
        shapePath.reset();
        shapePath.moveTo(0, heightPx * 55 / 100);
        shapePath.lineTo(widthPx / 12, heightPx * 63 / 100);
        shapePath.lineTo(widthPx / 6, heightPx * 66 / 100);
        shapePath.lineTo(widthPx * 55 / 100, heightPx * 66 / 100);
        shapePath.lineTo(widthPx * 80 / 100, heightPx * 81 / 100);
        shapePath.lineTo(widthPx * 90 / 100, heightPx * 83 / 100);
        shapePath.lineTo(widthPx * 110 / 100, heightPx * 83 / 100);
        shapePath.lineTo(widthPx * 110 / 100, heightPx);
        shapePath.lineTo(-unit * 5, heightPx);
        shapePath.lineTo(-unit * 5, heightPx * 55 / 100);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);

        // Hill 3
        shapePaint.setColor(Color.parseColor(colors[4]));
        shapePath.reset();
        shapePath.moveTo(0, heightPx * 55 / 100);
        shapePath.lineTo(widthPx / 11, heightPx * 63 / 100);
        shapePath.lineTo(widthPx / 6, heightPx * 66 / 100);
        shapePath.lineTo(widthPx * 61 / 100, heightPx * 66 / 100);
        shapePath.lineTo(widthPx * 58 / 100, heightPx * 68 / 100);
        shapePath.lineTo(widthPx / 6, heightPx * 68 / 100);
        shapePath.lineTo(widthPx / 12, heightPx * 65 / 100);
        shapePath.lineTo(0, heightPx * 58 / 100);
        canvas.drawPath(shapePath, shapePaint);


        // Hill 4
        shapePaint.setColor(Color.parseColor(colors[5]));
        shapePath.reset();
        shapePath.moveTo(0, heightPx * 55 / 100);
        shapePath.lineTo(widthPx / 11, heightPx * 63 / 100);
        shapePath.lineTo(widthPx / 6, heightPx * 66 / 100);
        shapePath.lineTo(widthPx * 57 / 100, heightPx * 66 / 100);
        shapePath.lineTo(widthPx * 54 / 100, heightPx * 68 / 100);
        shapePath.lineTo(widthPx / 6, heightPx * 68 / 100);
        shapePath.lineTo(widthPx / 12, heightPx * 65 / 100);
        shapePath.lineTo(0, heightPx * 58 / 100);
        canvas.drawPath(shapePath, shapePaint);


        // The three shadow bands fade from translucent black at the left to clear at 32% of the
        // width. The full-width band at 77–79% of the height therefore darkens only its left part.
        fillPaint.setShader(shadowGradient);

        bounds.set(0,heightPx * 72 / 100, widthPx / 2,heightPx * 75 / 100);
        canvas.drawRect(bounds, fillPaint);
        bounds.set(0,heightPx * 77 / 100, widthPx, heightPx * 79 / 100);
        canvas.drawRect(bounds, fillPaint);
        bounds.set(0,heightPx * 81 / 100,widthPx / 4, heightPx * 82 / 100);
        canvas.drawRect(bounds, fillPaint);
    }
}
