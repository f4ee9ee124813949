/*
 * Draws a fixed, randomly generated pattern of jittery lines and slivers over a black background.
 * The constructor picks a three-colour set, sizes three anti-aliased paints from the view width,
 * and walks three Path objects through many small random steps; onDraw only replays those paths.
 * The outline path is a long jittery polyline plus two further contours. After most outline runs,
 * the wave path opens a new contour at the outline's current end, and the brush path opens another
 * a fixed screen fraction away that repeats the wave run's step directions. The pens pointX,
 * pointY, cursorX and cursorY are shared by these walks, so block order matters: each block
 * continues from wherever the previous one left its pen.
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
import java.util.Random;

public final class BrushStrokeView extends BaseView {

    /**
     * Three colour strings in the order the paints read them: index 0 for the outer outline
     * stroke, 1 for the inner outline stroke, 2 for the wave and brush fill. Each must be a string
     * Color.parseColor accepts, or the constructor throws IllegalArgumentException.
     */
    public final String[] colors;

    /**
     * Stroked twice in onDraw, first with outerPaint and then with innerPaint. It holds three
     * contours: the long walk from the left edge, a closed loop right of centre, and an open walk
     * from near the top of the left edge.
     */
    public final Path outlinePath;
    public final Paint outerPaint;
    public final Paint innerPaint;
    /**
     * Made of many short contours, each starting exactly where the outline pen stood when it was
     * opened; filled with fillPaint.
     */
    public final Path wavePath;
    /**
     * Short contours placed either at an offset from a wave contour's end or at fixed spots near
     * the edges; filled with the same paint as wavePath.
     */
    public final Path brushPath;
    public final Paint fillPaint;

    /**
     * Upper bound of one random move, width / 40 in integer division. For example, width 1080
     * gives 27, so each step moves the pen by less than 27 pixels per axis. A width under 40 gives
     * 0, and every walk then stays on its start point.
     */
    public final int step;
    /**
     * height / 2 is computed as an int before widening to float, so an odd height loses the half
     * pixel; for example, 1921 gives 960.0.
     */
    public final float halfHeight;
    /**
     * Half of step, again truncated (27 gives 13). It caps vertical drift where the walks should
     * be flatter, and it is the inner stroke width.
     */
    public final int smallStep;
    /**
     * Screen fractions used as jumps between contours, all truncated integers; width 1080 gives
     * 540, 216, 180 and 135, and height 1920 gives sixthHeight 320.
     */
    public final int halfWidth;
    public final int fifthWidth;
    public final int sixthWidth;
    public final int eighthWidth;
    public final int sixthHeight;
    /**
     * Created without a seed, so each instance draws from its own sequence. Every nextFloat()
     * returns a value in [0, 1), which scales step or smallStep below.
     */
    public final Random random = new Random();
    /**
     * Pen for the wave and brush walks; it only matters during construction and keeps the last
     * brush point afterwards.
     */
    public float pointY;
    public float pointX;
    /**
     * Pen for the outline walk; every wave contour copies it as its start point.
     */
    public float cursorY;
    public float cursorX;

    /**
     * All geometry is built here rather than in onDraw, so the pattern never changes between
     * redraws. Offsets are fractions of width and height, so these are expected to be the view's
     * size in pixels.
     */
    public BrushStrokeView(final int width, final int height, int colorIndex, final Context context, String mainColor) {
        super(context);
        // The built-in list is used whenever an index is given or mainColor is null; mainColor is
        // only used when colorIndex is exactly -1 and mainColor is non-null.
        if (colorIndex != -1 || mainColor == null) {
            List<String[]> colorList = getPossibleColorList();
            // An index outside the list falls back to its first entry. With this class's 20
            // entries, colorIndex 25, or -3 with a null mainColor, both select index 0.
            final boolean b = colorList != null && colorIndex >= 0 && colorIndex < colorList.size();
            if (b) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        } else {
            // Pairs mainColor with the same three prefixes the built-in entries start with, in the
            // same order, via LayoutHelpers.concat.
            colors = new String[]{LayoutHelpers.concat("#26", mainColor), LayoutHelpers.concat("#1A", mainColor), LayoutHelpers.concat("#4D", mainColor)};
        }

        step = width / 40;
        halfHeight = (height / 2);
        smallStep = step / 2;
        halfWidth = width / 2;
        fifthWidth = width / 5;
        sixthWidth = width / 6;
        eighthWidth = width / 8;
        sixthHeight = height / 6;

        // Every paint is anti-aliased and dithered, with round joins and caps, so the corners
        // between consecutive short segments come out rounded.
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        brushPath = new Path();
        outlinePath = new Path();
        wavePath = new Path();

        // Outer stroke width is step / 4 in integer arithmetic before widening to float; step 27
        // gives 6.
        outerPaint.setStrokeWidth(step / 4);
        outerPaint.setColor(Color.parseColor(colors[0]));
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setDither(true);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);

        // The inner stroke is smallStep wide, 13 for step 27, and is drawn over the outer stroke
        // on the same path.
        innerPaint.setStrokeWidth(smallStep);
        innerPaint.setColor(Color.parseColor(colors[1]));
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setDither(true);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint.setStrokeWidth(step * 8);
        fillPaint.setColor(Color.parseColor(colors[2]));
        // With FILL style, each open wave or brush contour is filled as if its last point joined
        // its first, so a short walk becomes a thin sliver.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        // The first outline contour starts on the left edge at mid-height: 4 steps right and up (y
        // decreasing), then 4 right and down. With step 27 and halfHeight 960, after the first
        // loop x is below 108 and y lies between 852 and 960.
        cursorX = 0;
        cursorY = halfHeight;
        outlinePath.moveTo(0, halfHeight);
        for (int i = 0; i < 4; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        for (int i = 0; i < 4; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        // This wave contour sprouts from the outline's current end, then walks 5 steps right and
        // down, with each vertical move capped by smallStep.
        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        // The brush contour starts from the wave's end, moved right by width / 3 and down by
        // height / 4 (both truncated; +360 and +480 for 1080x1920), then repeats the wave's step
        // directions.
        pointX = (pointX + ((float) (width / 3)));
        pointY = (pointY + (height / 4));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        // The outline resumes from cursorX/Y untouched, because the wave and brush walks only move
        // pointX/Y.
        for (int i = 0; i < 7; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        // The rest of the main contour repeats the same three stages: an outline run, a wave
        // sprouting at its end, and a brush copy offset by a screen fraction. Inside each loop,
        // '-' on x moves left and '-' on y moves up.
        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        // The offset here is right by fifthWidth and up by a quarter of the height; the brush loop
        // then uses the same left-and-down signs as the wave loop above it.
        pointX = (pointX + ((float) fifthWidth));
        pointY = (pointY - (height / 4));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 7; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        pointX = (pointX + ((float) fifthWidth));
        pointY = (pointY - ((float) sixthHeight));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 7; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        // The loop count sets how many segments a contour gets; 11 here gives a longer rising
        // wave.
        for (int i = 0; i < 11; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        pointX = (pointX + ((float) (width / 7)));
        pointY = (pointY + ((float) sixthHeight));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 11; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        // 16 steps right and up, so with step 27 this run can move x by just under 432 pixels.
        for (int i = 0; i < 16; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 7; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        pointX = (pointX + ((float) fifthWidth));
        pointY = (pointY - ((float) sixthHeight));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 10; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 10; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 7; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        pointX = (pointX + ((float) fifthWidth));
        pointY = (pointY + ((float) sixthHeight));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 7; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 10; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        // Offsets from here on mostly use sixthWidth and sixthHeight; a negative x offset places
        // the brush copy left of the wave it mirrors.
        pointX = (pointX - ((float) sixthWidth));
        pointY = (pointY + ((float) sixthHeight));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 5; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 3; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        pointX = (pointX - ((float) sixthWidth));
        pointY = (pointY - ((float) sixthHeight));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 3; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 4; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 3; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        pointX = (pointX + ((float) sixthWidth));
        pointY = (pointY + ((float) sixthHeight));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 3; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 5; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 3; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        pointX = (pointX + ((float) sixthWidth));
        pointY = (pointY + ((float) sixthHeight));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 3; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 4; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 9; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        pointX = (pointX + ((float) sixthWidth));
        pointY = (pointY - ((float) sixthHeight));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 9; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 12; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 8; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        // The brush start jumps up by halfHeight; from a wave end at y 1200 on a 1920-high screen,
        // it begins at y 240.
        pointX = (pointX + ((float) sixthWidth));
        pointY = (pointY - halfHeight);
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 8; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 12; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        // This jump goes down by halfHeight, mirroring the previous brush offset.
        pointX = (pointX + ((float) sixthWidth));
        pointY = (pointY + halfHeight);
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 7; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        // The offset is right by eighthWidth and up by height / 5, truncated (384 for height
        // 1920).
        pointX = (pointX + ((float) eighthWidth));
        pointY = (pointY - (height / 5));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 7; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 3; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        pointX = (pointX + ((float) eighthWidth));
        pointY = (pointY - (height / 5));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 3; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 5; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        // From here on, each outline run is paired with a wave contour but no brush copy. Vertical
        // moves are capped by smallStep, so these stretches drift more sideways than up or down.
        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 7; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 10; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 18; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        // 30 steps left, the longest leftward run; with step 27, x can drop by just under 810, so
        // the outline can double back across most of the width.
        for (int i = 0; i < 30; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 13; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 20; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 3; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 6; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 3; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 6; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 13; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 20; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 6; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 10; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        // The final pair of the main contour runs 40 steps each, right and down. The main contour
        // stays open, since the later close() applies only to the contour current at that time.
        for (int i = 0; i < 40; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 40; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        // moveTo starts a second outline contour at (halfWidth + eighthWidth, halfHeight / 4), for
        // example (675, 240). The wave pen jumps there too, so its next contour starts at the same
        // point.
        cursorX = (halfWidth + eighthWidth);
        cursorY = (halfHeight / 4);
        outlinePath.moveTo(cursorX, cursorY);
        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 7; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        // Two outline runs back to back, right-down then right-up, form one side of a loop; the
        // later leftward runs bring the pen back toward the start.
        for (int i = 0; i < 9; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        for (int i = 0; i < 6; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 4; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 6; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        for (int i = 0; i < 9; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 4; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * smallStep));
            wavePath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 6; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        for (int i = 0; i < 6; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY - (random.nextFloat() * smallStep));
            outlinePath.lineTo(cursorX, cursorY);
        }

        // close() adds a segment from the current pen back to the contour's start, (675, 240) in
        // the example, closing only this second contour.
        outlinePath.close();

        // The third outline contour starts on the left edge at halfHeight / 5 (y 192 for
        // halfHeight 960) and is left open: 20 steps right-down, then 30 left-down.
        cursorX = 0;
        cursorY = (halfHeight / 5);
        outlinePath.moveTo(cursorX, cursorY);
        pointX = cursorX;
        pointY = cursorY;
        wavePath.moveTo(pointX, pointY);
        for (int i = 0; i < 13; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * step));
            wavePath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 20; i = i + 1) {
            cursorX = (cursorX + (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        for (int i = 0; i < 30; i = i + 1) {
            cursorX = (cursorX - (random.nextFloat() * step));
            cursorY = (cursorY + (random.nextFloat() * step));
            outlinePath.lineTo(cursorX, cursorY);
        }

        // The remaining brush contours no longer follow the wave. This one starts at a random
        // point with x in [0, halfWidth) and y in [0, halfHeight), rises right in 10 small steps,
        // then returns left in 7 larger ones.
        pointX = (random.nextFloat() * halfWidth);
        pointY = (random.nextFloat() * halfHeight);
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 10; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * smallStep));
            pointY = (pointY - (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 7; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        // x comes from LayoutHelpers.scaleAndOffset on a fresh random value; y lies in (height -
        // height/8, height], for example between 1680 and 1920 for height 1920.
        pointX = LayoutHelpers.scaleAndOffset(random.nextFloat(), width, 4.0f, width / 7);
        pointY = (height - ((random.nextFloat() * height) / 8.0f));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 16; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * smallStep));
            pointY = (pointY - (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 5; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        // Anchored at the top-left corner (0, 0), with the same up-right then back-left pattern as
        // the random contour above.
        pointX = 0;
        pointY = 0;
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 10; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * smallStep));
            pointY = (pointY - (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 7; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        // Anchored at the top-right corner (width, 0): 10 small steps left and down, then 2
        // step-sized moves left and up.
        pointX = width;
        pointY = 0;
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 10; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * smallStep));
            pointY = (pointY + (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 2; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY - (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        // Starts a fifth of the width in and a sixth of the height above the bottom, for example
        // (216, 1600); 26 small steps up-right, then 15 step-sized moves back left.
        pointX = ((float) fifthWidth);
        pointY = (height - sixthHeight);
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 26; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * smallStep));
            pointY = (pointY - (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 15; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * step));
            pointY = (pointY + (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        // Starts an eighth of the width from the right edge and height / 11 above the bottom, for
        // example (945, 1746) for 1080x1920; 20 steps up-left, then 13 back down-right.
        pointX = (width - eighthWidth);
        pointY = (height - (height / 11));
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 20; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * smallStep));
            pointY = (pointY - (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        for (int i = 0; i < 13; i = i + 1) {
            pointX = (pointX + (random.nextFloat() * smallStep));
            pointY = (pointY + (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }

        // The last contour starts on the right edge at mid-height and goes 10 small steps left and
        // down; the pens keep their final values afterwards.
        pointX = ((float) width);
        pointY = (halfHeight);
        brushPath.moveTo(pointX, pointY);
        for (int i = 0; i < 10; i = i + 1) {
            pointX = (pointX - (random.nextFloat() * smallStep));
            pointY = (pointY + (random.nextFloat() * smallStep));
            brushPath.lineTo(pointX, pointY);
        }
    }

    /**
     * Consistent with onDraw, which paints the whole canvas black before any translucent path, so
     * nothing behind this view can show through it.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    /**
     * Returns a new list on each call. Each entry repeats one RGB value three times, differing
     * only in the two leading hex digits, which Color.parseColor reads as alpha in #AARRGGBB form.
     * Entries are ordered outer, inner, fill to match the paints. The constructor indexes this
     * list, so reordering entries changes which set a given colorIndex selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        final LinkedList<String[]> objects = new LinkedList<>();
        objects.add(new String[]{"#260BD318", "#1A0BD318", "#4D0BD318"});
        objects.add(new String[]{"#26FFCD02", "#1AFFCD02", "#4DFFCD02"});
        objects.add(new String[]{"#26FF0000", "#1AFF0000", "#4DFF0000"});
        objects.add(new String[]{"#2687CEFA", "#1A87CEFA", "#4D87CEFA"});
        objects.add(new String[]{"#2601FDD7", "#1A01FDD7", "#4D01FDD7"});
        objects.add(new String[]{"#26FF2D55", "#1AFF2D55", "#4DFF2D55"});
        objects.add(new String[]{"#26C86EDF", "#1AC86EDF", "#4DC86EDF"});
        objects.add(new String[]{"#26808000", "#1A808000", "#4D808000"});
        objects.add(new String[]{"#26F0A30A", "#1AF0A30A", "#4DF0A30A"});
        objects.add(new String[]{"#26A04000", "#1AA04000", "#4DA04000"});
        objects.add(new String[]{"#26CCCCCC", "#1ACCCCCC", "#4DCCCCCC"});
        objects.add(new String[]{"#2676608A", "#1A76608A", "#4D76608A"});
        objects.add(new String[]{"#2687794E", "#1A87794E", "#4D87794E"});
        objects.add(new String[]{"#26D80073", "#1AD80073", "#4DD80073"});
        objects.add(new String[]{"#266D8764", "#1A6D8764", "#4D6D8764"});
        objects.add(new String[]{"#26825A2C", "#1A825A2C", "#4D825A2C"});
        objects.add(new String[]{"#264d79ff", "#1A4d79ff", "#4D4d79ff"});
        objects.add(new String[]{"#26ff6600", "#1Aff6600", "#4Dff6600"});
        objects.add(new String[]{"#266A00FF", "#1A6A00FF", "#4D6A00FF"});
        objects.add(new String[]{"#261BA1E2", "#1A1BA1E2", "#4D1BA1E2"});
        return objects;
    }

    /**
     * Replays the precomputed paths with no geometry work per frame. Black must be drawn first
     * because every path colour is translucent and blends with whatever pixels are already there.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        // The same outline is stroked twice; both strokes are centred on the path, so where they
        // overlap the two translucent colours of one set blend.
        canvas.drawPath(outlinePath, outerPaint);
        canvas.drawPath(outlinePath, innerPaint);
        // Wave and brush contours share fillPaint, so where they overlap their translucency adds
        // up.
        canvas.drawPath(wavePath, fillPaint);
        canvas.drawPath(brushPath, fillPaint);
    }
}
