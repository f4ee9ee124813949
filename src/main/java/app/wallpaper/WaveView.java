/*
 * Fills the view with a diagonal gradient, then strokes a fan of curved lines over it, each
 * running down from the top edge and sweeping right. Both gradients blend between colors[0] of the
 * chosen palette entry and a translucent black, and the stroke also gets a CornerPathEffect that
 * rounds its joints. The constructor builds the paints and bounds once, while onDraw rebuilds path
 * from width and height on every frame. Coordinates are percentages of width and height computed
 * in integer arithmetic, and several curves end past the right edge.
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

import java.util.LinkedList;
import java.util.List;

/**
 * 描述:波纹
 */

public final class WaveView extends BaseView {

    /**
     * Reused by every onDraw call; only the subpaths added after the last reset there get stroked.
     */
    public final Path path;

    public final Paint fillPaint;

    public final Paint strokePaint;

    /**
     * Covers the whole view and is the rectangle that the fill gradient paints.
     */
    public final RectF bounds;

    /**
     * colors[0] feeds both gradients.
     */
    public final String[] colors;

    public final int width;
    public final int height;

    /**
     * An index outside the palette falls back to entry 0.
     */
    public WaveView(Context context, int width, int height, int index) {
        super(context);

        List<String[]> possibleColorList = getPossibleColorList();
        String[] colors;
        if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
            colors = possibleColorList.get(index);
        } else {
            colors = possibleColorList.get(0);
        }
        this.colors = colors;

        this.width = width;
        this.height = height;

        // With a width of 1080, unit is 18 and the stroke width is 3 * 18 / 4 = 13, because int
        // division truncates 13.5.
        int unit = width / 60;

        path = new Path();

        // Runs from the top-left corner to (width / 2, height). It stays translucent black up to
        // 20% along, becomes colors[0] from 80%, blends in between, and clamps past both ends.
        LinearGradient linearGradient2 = new LinearGradient(0, 0, width / 2, height, new int[]{0x4D000000, Color.parseColor(colors[0])}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(3 * unit / 4);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setShader(linearGradient2);
        // Rounds each joint with radius width / 6, which is 180 for a width of 1080, softening the
        // points where the quadratic segments meet.
        strokePaint.setPathEffect(new CornerPathEffect(width / 6));

        bounds = new RectF();
        bounds.set(0, 0, width, height);
        // Runs from the top-right corner to (0, 7 * height / 4), beyond the bottom edge, so the
        // bottom-left corner never reaches the end colour; at 1080 x 1920 that corner sits about
        // 61% along.
        LinearGradient linearGradient1 = new LinearGradient(width, 0, 0, 7 * height / 4, new int[]{Color.parseColor(colors[0]), 0x4D000000},
                new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(linearGradient1);
    }

    /**
     * False because the fill painted over the whole bounds can be translucent in places.
     */
    @Override
    public final boolean isOpaque() {
        return false;
    }

    /**
     * Seven entries; six-digit values parse with full alpha.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#FFFFFF", "#ff6e7f"});
        possibleColorList.add(new String[]{"#1DFFFFFF", "#50c9c3"});
        possibleColorList.add(new String[]{"#52591F", "#A3765D"});
        possibleColorList.add(new String[]{"#C2185B", "#26A69A"});
        possibleColorList.add(new String[]{"#276652", "#83ccb4"});
        possibleColorList.add(new String[]{"#85527a", "#ebabdd"});
        possibleColorList.add(new String[]{"#E53B00", "#009FBC"});
        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //渐变色
        canvas.drawRect(bounds, fillPaint);

        Path path = this.path;

        //1
        path.reset();
        path.moveTo(width, 0);
        path.quadTo(width * 95 / 100, height * 3 / 100, width * 80 / 100, height * 3 / 100);
        path.quadTo(width * 50 / 100, height * 6 / 100, width * 60 / 100, height * 29 / 100);
        path.quadTo(width * 65 / 100, height * 36 / 100, width * 80 / 100, height * 46 / 100);
        path.lineTo(width, height * 60 / 100);
        path.reset();
        //2
        path.moveTo(0, height * 82 / 100);
        path.quadTo(width * 15 / 100, height * 95 / 100, width * 5 / 100, height);
        path.reset();

        // Each subpath from here starts on the top edge 5% of width further right than the one
        // before. It bends left by 25% of width at 35% of height, then swings right toward 60% of
        // height. This first one ends at -5% of width, off the left edge.
        path.moveTo(width * 25 / 100, 0);
        path.quadTo(0 / 100, height * 15 / 100, 0 / 100, height * 35 / 100);
        path.quadTo(0 / 100, height * 45 / 100, 0 - width * 5 / 100, height * 60 / 100);

        // The end x at 60% of height grows by 10% of width per step up to the subpath starting at
        // 65%, then by 15% for two steps, then by 20%.
        path.moveTo(width * 30 / 100, 0);
        path.quadTo(width * 5 / 100, height * 15 / 100, width * 5 / 100, height * 35 / 100);
        path.quadTo(width * 5 / 100, height * 45 / 100, width * 10 / 100, height * 60 / 100);
        // Bottom-edge ends grow by 20% of width per step, from 15% here up to 195%, and the
        // subpaths starting at 80% and 85% both end at 175%.
        path.quadTo(width * 15 / 100, height * 80 / 100, width * 15 / 100, height * 100 / 100);

        path.moveTo(width * 35 / 100, 0);
        path.quadTo(width * 10 / 100, height * 15 / 100, width * 10 / 100, height * 35 / 100);
        path.quadTo(width * 10 / 100, height * 45 / 100, width * 20 / 100, height * 60 / 100);
        path.quadTo(width * 35 / 100, height * 80 / 100, width * 35 / 100, height * 100 / 100);

        path.moveTo(width * 40 / 100, 0);
        path.quadTo(width * 15 / 100, height * 15 / 100, width * 15 / 100, height * 35 / 100);
        path.quadTo(width * 15 / 100, height * 45 / 100, width * 30 / 100, height * 60 / 100);
        path.quadTo(width * 55 / 100, height * 80 / 100, width * 55 / 100, height * 100 / 100);

        path.moveTo(width * 45 / 100, 0);
        path.quadTo(width * 20 / 100, height * 15 / 100, width * 20 / 100, height * 35 / 100);
        path.quadTo(width * 20 / 100, height * 45 / 100, width * 40 / 100, height * 60 / 100);
        path.quadTo(width * 75 / 100, height * 80 / 100, width * 75 / 100, height * 100 / 100);

        // Worked with width 1000 and height 2000: (500,0), control (250,300), to (250,700); then
        // control (250,900), to (500,1200); then control (950,1600), to (950,2000).
        path.moveTo(width * 50 / 100, 0);
        path.quadTo(width * 25 / 100, height * 15 / 100, width * 25 / 100, height * 35 / 100);
        path.quadTo(width * 25 / 100, height * 45 / 100, width * 50 / 100, height * 60 / 100);
        path.quadTo(width * 95 / 100, height * 80 / 100, width * 95 / 100, height * 100 / 100);

        path.moveTo(width * 55 / 100, 0);
        path.quadTo(width * 30 / 100, height * 15 / 100, width * 30 / 100, height * 35 / 100);
        path.quadTo(width * 30 / 100, height * 45 / 100, width * 60 / 100, height * 60 / 100);
        path.quadTo(width * 115 / 100, height * 80 / 100, width * 115 / 100, height * 100 / 100);

        path.moveTo(width * 60 / 100, 0);
        path.quadTo(width * 35 / 100, height * 15 / 100, width * 35 / 100, height * 35 / 100);
        path.quadTo(width * 35 / 100, height * 45 / 100, width * 70 / 100, height * 60 / 100);
        path.quadTo(width * 135 / 100, height * 80 / 100, width * 135 / 100, height * 100 / 100);

        path.moveTo(width * 65 / 100, 0);
        path.quadTo(width * 40 / 100, height * 15 / 100, width * 40 / 100, height * 35 / 100);
        path.quadTo(width * 40 / 100, height * 45 / 100, width * 80 / 100, height * 60 / 100);
        path.quadTo(width * 155 / 100, height * 80 / 100, width * 155 / 100, height * 100 / 100);

        path.moveTo(width * 70 / 100, 0);
        path.quadTo(width * 45 / 100, height * 15 / 100, width * 45 / 100, height * 35 / 100);
        path.quadTo(width * 45 / 100, height * 45 / 100, width * 95 / 100, height * 60 / 100);
        path.quadTo(width * 175 / 100, height * 80 / 100, width * 175 / 100, height * 100 / 100);

        path.moveTo(width * 75 / 100, 0);
        path.quadTo(width * 50 / 100, height * 15 / 100, width * 50 / 100, height * 35 / 100);
        path.quadTo(width * 50 / 100, height * 45 / 100, width * 110 / 100, height * 60 / 100);
        path.quadTo(width * 195 / 100, height * 80 / 100, width * 195 / 100, height * 100 / 100);

        path.moveTo(width * 80 / 100, 0);
        path.quadTo(width * 55 / 100, height * 15 / 100, width * 55 / 100, height * 35 / 100);
        path.quadTo(width * 55 / 100, height * 45 / 100, width * 130 / 100, height * 60 / 100);
        path.quadTo(width * 175 / 100, height * 80 / 100, width * 175 / 100, height * 100 / 100);

        path.moveTo(width * 85 / 100, 0);
        path.quadTo(width * 60 / 100, height * 15 / 100, width * 60 / 100, height * 35 / 100);
        path.quadTo(width * 60 / 100, height * 45 / 100, width * 150 / 100, height * 60 / 100);
        path.quadTo(width * 175 / 100, height * 80 / 100, width * 175 / 100, height * 100 / 100);

        // The last three subpaths stop at 60% of height, ending at 170%, 190% and 210% of width,
        // well past the right edge.
        path.moveTo(width * 90 / 100, 0);
        path.quadTo(width * 65 / 100, height * 15 / 100, width * 65 / 100, height * 35 / 100);
        path.quadTo(width * 65 / 100, height * 45 / 100, width * 170 / 100, height * 60 / 100);

        path.moveTo(width * 95 / 100, 0);
        path.quadTo(width * 70 / 100, height * 15 / 100, width * 70 / 100, height * 35 / 100);
        path.quadTo(width * 70 / 100, height * 45 / 100, width * 190 / 100, height * 60 / 100);

        path.moveTo(width * 100 / 100, 0);
        path.quadTo(width * 75 / 100, height * 15 / 100, width * 75 / 100, height * 35 / 100);
        // Multiplying before dividing keeps the percentage exact to the pixel; width * 210 stays
        // far inside int range for screen sizes.
        path.quadTo(width * 75 / 100, height * 45 / 100, width * 210 / 100, height * 60 / 100);

        // One stroke covers all subpaths, shaded by the diagonal gradient and rounded by the
        // corner effect.
        canvas.drawPath(path, strokePaint);

        path.moveTo(width * 35 / 100, 0);
        path.quadTo(width * 25 / 100, height * 10 / 100, width * 35 / 100, height * 35 / 100);
        path.quadTo(width * 80 / 100, height * 70 / 100, width * 80 / 100, height);


    }
}
