/*
 * Paints one diagonal two-color gradient over the whole view. The constructor picks a palette by
 * index and falls back to the first entry when the index is out of range. It then builds a
 * dithered fill paint whose shader runs from the top-left corner in colors[0] to the bottom-right
 * in colors[1], and onDraw fills the stored bounds with it.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class GradientBackground extends BaseView {
    public final String[] colors;
    public final Paint paint;
    public final RectF bounds;

    /**
     * Every palette uses six-digit colors, which parseColor treats as fully opaque, so the
     * gradient fill hides anything behind the view.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    public GradientBackground(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.colors = possibleColorList.get(colorIndex);
        } else {
            this.colors = possibleColorList.get(0);
        }


        int unit = width / 120;
        int unit2 = width / 4;

        // The bounds use the constructor's width and height, not the view's measured size.
        bounds = new RectF(0, 0, width, height);
        // With stops at 0 and 0.8, the second color is reached at 80% of the diagonal, and CLAMP
        // holds it solid across the last fifth.
        LinearGradient linearGradient = new LinearGradient(0, 0, width, height, new int[]{Color.parseColor(this.colors[0]), Color.parseColor(this.colors[1])}, new float[]{0f, 0.8f}, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(linearGradient);
    }

    /**
     * Eleven two-color palettes; all but the ninth start from white.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#FFFFFF", "#8cc0c0"});
        possibleColorList.add(new String[]{"#FFFFFF", "#636363"});
        possibleColorList.add(new String[]{"#FFFFFF", "#1f4037"});
        possibleColorList.add(new String[]{"#FFFFFF", "#c377e0"});
        possibleColorList.add(new String[]{"#FFFFFF", "#704404"});
        possibleColorList.add(new String[]{"#FFFFFF", "#81A3A7"});
        possibleColorList.add(new String[]{"#FFFFFF", "#272424"});
        possibleColorList.add(new String[]{"#FFFFFF", "#D50B53"});
        possibleColorList.add(new String[]{"#52591F", "#A3765D"});
        possibleColorList.add(new String[]{"#FFFFFF", "#012172"});
        possibleColorList.add(new String[]{"#FFFFFF", "#D6618F"});
        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long startTime = System.currentTimeMillis();
        canvas.drawRect(bounds, paint);
    }
}
