/*
 * Fills the view with a diagonal three-color gradient over an opaque background and logs how long
 * each frame takes. The constructor picks one of four palettes by seed and builds the gradient
 * Paint and the bounds rectangle once, from the width and height it is given. onDraw only replays
 * them.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import app.future.LayoutHelpers;

public final class GradientWallpaperView extends BaseView {
    public final Paint gradientPaint;
    public final String[] colors;
    public final RectF bounds;
    public long lastFrameTime;

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList();
        colorList.add(new String[]{"#FF456e76", "#FF9ebe98", "#FF32574e"});
        colorList.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});
        colorList.add(new String[]{"#276652", "#83ccb4", "#276652"});
        colorList.add(new String[]{"#85527a", "#ebabdd", "#85527a"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Taken before drawing, so the logged difference covers both the background fill and the
        // rectangle.
        lastFrameTime = System.currentTimeMillis();
        canvas.drawColor(-16777216);
        // bounds comes from the constructor's width and height, not the view's measured size. Any
        // part of a larger view outside it keeps only the background fill.
        canvas.drawRect(this.bounds, this.gradientPaint);
        // Logs how long this frame took to draw
        Log.d("wallpaperTime", LayoutHelpers.appendDifference(System.currentTimeMillis(), this.lastFrameTime, new StringBuilder().append(GradientWallpaperView.class.getSimpleName()).append("-")));
    }

    public GradientWallpaperView(Context context, int width, int height, int seed) {
        super(context);
        new Path();
        List<String[]> possibleColorList = this.getPossibleColorList();
        // Seeds outside 0 to 3 fall back to the first palette, so seed 7 or -1 gives the same
        // colors as seed 0.
        if (possibleColorList == null || seed < 0 || seed >= possibleColorList.size()) {
            this.colors = possibleColorList.get(0);
        } else {
            this.colors = possibleColorList.get(seed);
        }
        // Runs from the top-right corner (width, 0) to the bottom-left (0, height). With CLAMP,
        // the first 30% of that line is solid first color and the last 10% solid third color.
        Shader gradient = new LinearGradient((float) width, 0.0f, 0.0f, (float) height, new int[]{Color.parseColor(this.colors[0]), Color.parseColor(this.colors[1]), Color.parseColor(this.colors[2])}, new float[]{0.3f, 0.6f, 0.9f}, Shader.TileMode.CLAMP);
        this.gradientPaint = new Paint();
        this.gradientPaint.setDither(true);
        this.gradientPaint.setShader(gradient);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.bounds = new RectF(0.0f, 0.0f, (float) width, (float) height);
    }
}
