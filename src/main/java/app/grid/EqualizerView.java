/*
 * Draws an equalizer-style row of vertical bars with rounded ends, plus a flat baseline, in the
 * colour held in colorHex. onDraw measures the view on the first frame that has a nonzero size and
 * caches the results in fields. After that, each bar's top is a fixed fraction of the height moved
 * by stepHeight times one of the five level fields. setPlaying and onAttachedToWindow start a
 * WidgetUpdater built with this view and 25, and they share the animationEnabled and detached
 * flags with onDetachedFromWindow. A view that is attached while animationEnabled is true starts a
 * fresh loop.
 */
package app.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.weather.widget.WidgetUpdater;

import java.util.Random;

public final class EqualizerView extends RelativeLayout {
    /**
     * viewWidth and viewHeight are cached sizes, and zero means not measured yet, which makes
     * onDraw measure again. stepHeight is viewHeight / 25, the pixel size of one level unit.
     */
    public int viewWidth, viewHeight, stepHeight;

    public Random random;
    public WidgetUpdater invalidateLoop;
    /**
     * animationEnabled decides whether attaching to a window starts a loop. detached is cleared on
     * play or attach, and set on stop or detach.
     */
    public boolean animationEnabled, detached;
    public Handler handler;

    /**
     * The fractions of viewHeight used for bar tops, and barSpacing, which is viewWidth / 80.
     * onDraw fills all of them once.
     */
    public int topThird, midHalf, topFifth, topTenth, topQuarter, barSpacing;

    public Path curvePath;
    public Paint curvePaint, linePaint;

    public String colorHex;

    /**
     * Multipliers on stepHeight that move bar tops; no code in this file assigns them, so here
     * they keep their default of 0.
     */
    public int levelA, levelB, levelC, levelD, levelE;

    /**
     * Passing true builds a new Handler and WidgetUpdater and runs the updater at once, so each
     * such call replaces the earlier invalidateLoop reference. Passing false only changes the two
     * flags.
     */
    public final void setPlaying(boolean d) {
        if (d) {
            detached = false;
            animationEnabled = true;
            super.onAttachedToWindow();
            handler = new Handler();
            invalidateLoop = new WidgetUpdater(this, 25);
            invalidateLoop.run();
        } else {
            animationEnabled = false;
            detached = true;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // Restarts the loop only if setPlaying(true) enabled animation, so a playing view that is
        // re-attached animates again.
        if (animationEnabled) {
            super.onAttachedToWindow();
            handler = new Handler();
            invalidateLoop = new WidgetUpdater(this, 25);
            invalidateLoop.run();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the flag changes here; handler and invalidateLoop keep their current objects.
        detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Measures lazily. For example, 800x500 gives barSpacing 10, stepHeight 20, topThird 166,
        // midHalf 250, topFifth 100, topTenth 50 and topQuarter 125. If the view is still unlaid
        // (size 0), the method returns without drawing and the next frame tries again.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            barSpacing = viewWidth / 80;
            stepHeight = viewHeight / 25;
            if (viewWidth == 0 || viewHeight == 0) {
                return;
            }
            topThird = viewHeight / 3;
            midHalf = viewHeight / 2;
            topFifth = viewHeight / 5;
            topTenth = viewHeight / 10;
            topQuarter = viewHeight / 4;
            // The stroke is 2.5 barSpacing wide while bars are 4 barSpacing apart, which leaves a
            // gap of 1.5 barSpacing. A barSpacing of 10 gives a stroke of 25.0.
            linePaint.setStrokeWidth(barSpacing * 5 / 2.0f);
        }
        // The colour is parsed on every frame, so a change to colorHex shows on the next draw.
        // Color.parseColor throws IllegalArgumentException on text it cannot parse.
        linePaint.setColor(Color.parseColor("#" + colorHex));
        curvePaint.setColor(Color.parseColor("#" + colorHex));
        // Each of the 22 bars runs from viewHeight - barSpacing up to its top, at x = barSpacing ×
        // (3 + 4k). With 800x500 and all levels at 0, this first bar spans x=30, from y=490 up to
        // y=166. Where a top adds a level it moves down, and where it subtracts it moves up.
        canvas.drawLine(barSpacing * 3, viewHeight - barSpacing, barSpacing * 3, topThird + stepHeight * levelD, linePaint);
        canvas.drawLine(barSpacing * 7, viewHeight - barSpacing, barSpacing * 7, midHalf + stepHeight * levelC, linePaint);
        canvas.drawLine(barSpacing * 11, viewHeight - barSpacing, barSpacing * 11, topFifth + stepHeight * levelA, linePaint);
        canvas.drawLine(barSpacing * 15, viewHeight - barSpacing, barSpacing * 15, topTenth + stepHeight * levelA, linePaint);
        canvas.drawLine(barSpacing * 19, viewHeight - barSpacing, barSpacing * 19, viewHeight - topTenth - stepHeight * levelA, linePaint);
        canvas.drawLine(barSpacing * 23, viewHeight - barSpacing, barSpacing * 23, viewHeight - topFifth - stepHeight * levelA, linePaint);
        canvas.drawLine(barSpacing * 27, viewHeight - barSpacing, barSpacing * 27, viewHeight - midHalf - stepHeight * levelB, linePaint);
        canvas.drawLine(barSpacing * 31, viewHeight - barSpacing, barSpacing * 31, topThird + stepHeight * levelB, linePaint);
        canvas.drawLine(barSpacing * 35, viewHeight - barSpacing, barSpacing * 35, topQuarter + stepHeight * levelE, linePaint);
        canvas.drawLine(barSpacing * 39, viewHeight - barSpacing, barSpacing * 39, midHalf + stepHeight * levelE, linePaint);
        canvas.drawLine(barSpacing * 43, viewHeight - barSpacing, barSpacing * 43, topTenth + stepHeight * levelE, linePaint);
        canvas.drawLine(barSpacing * 47, viewHeight - barSpacing, barSpacing * 47, topFifth + stepHeight * levelE, linePaint);
        canvas.drawLine(barSpacing * 51, viewHeight - barSpacing, barSpacing * 51, midHalf + stepHeight * levelD, linePaint);
        canvas.drawLine(barSpacing * 55, viewHeight - barSpacing, barSpacing * 55, topThird - stepHeight * levelB, linePaint);
        canvas.drawLine(barSpacing * 59, viewHeight - barSpacing, barSpacing * 59, viewHeight - topTenth - stepHeight * levelD, linePaint);
        canvas.drawLine(barSpacing * 63, viewHeight - barSpacing, barSpacing * 63, viewHeight - topFifth - stepHeight * levelE, linePaint);
        canvas.drawLine(barSpacing * 67, viewHeight - barSpacing, barSpacing * 67, viewHeight - topQuarter + stepHeight * levelC, linePaint);
        canvas.drawLine(barSpacing * 71, viewHeight - barSpacing, barSpacing * 71, viewHeight - topThird + stepHeight * levelC, linePaint);
        canvas.drawLine(barSpacing * 75, viewHeight - barSpacing, barSpacing * 75, topThird + stepHeight * levelD, linePaint);
        canvas.drawLine(barSpacing * 79, viewHeight - barSpacing, barSpacing * 79, topQuarter - stepHeight * levelD, linePaint);
        canvas.drawLine(barSpacing * 83, viewHeight - barSpacing, barSpacing * 83, midHalf + stepHeight * levelD, linePaint);
        canvas.drawLine(barSpacing * 87, viewHeight - barSpacing, barSpacing * 87, viewHeight - topFifth - stepHeight * levelE, linePaint);

        // barSpacing * 3 / 2 is integer division done before the float conversion, so a barSpacing
        // of 10 gives 15 and 11 gives 16.
        float startX = barSpacing * 3 / 2;
        float startY = LayoutHelpers.subtractScaled(barSpacing, 3, 4, viewHeight);
        // Start from an empty path so the baseline is not appended again on every frame
        curvePath.reset();
        curvePath.moveTo(startX, startY);

        // The end point uses the same y as the start, so the path is a horizontal line ending at x
        // = 88.5 × barSpacing, which is 880 for a barSpacing of 10.
        curvePath.lineTo(barSpacing * 88 + barSpacing / 2, LayoutHelpers.subtractScaled(barSpacing, 3, 4, viewHeight));
        canvas.drawPath(curvePath, curvePaint);

    }

    /**
     * This constructor leaves colorHex, random, curvePath and both paints unset, but onDraw uses
     * them, so a view that draws needs the two-argument constructor.
     */
    public EqualizerView(Context context) {
        super(context);
    }

    /**
     * The music page's visualizer in colorHex (hex without '#'): the paints, path and random
     * source onDraw and the update loop use.
     */
    public EqualizerView(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        random = new Random();
        curvePath = new Path();
        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setStyle(Paint.Style.STROKE);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The round cap gives each bar rounded ends that reach half the stroke width past its end
        // points.
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // A RelativeLayout skips onDraw unless told otherwise.
        setWillNotDraw(false);
    }
}
