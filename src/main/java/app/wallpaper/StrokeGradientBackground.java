/*
 * Fills the whole view with one fixed color on each draw. The constructor picks a two-color
 * palette by index, falls back to the first entry when the index is out of range, and derives its
 * sizes from width / 60 and width / 6.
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

public final class StrokeGradientBackground extends BaseView {
    public final String[] colors;

    /**
     * The fill color in onDraw has no alpha, so it covers every pixel.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    public StrokeGradientBackground(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.colors = possibleColorList.get(colorIndex);
        } else {
            this.colors = possibleColorList.get(0);
        }


        // For width 1080 the unit is 18, giving a stroke width of 13 in integer math and a corner
        // radius of 180.
        int unit = width / 60;
        Path path = new Path();
        // Starts as black at alpha 0x4D up to 20% along the line from (0, 0) to (width / 2,
        // height), and reaches colors[0] at 80%.
        LinearGradient path2 = new LinearGradient(0,0,width / 2,height,new int[]{0x4D000000, Color.parseColor(this.colors[0])},new float[]{0.2f,0.8f},Shader.TileMode.CLAMP);
        Paint linearGradient = new Paint(1);
        linearGradient.setStrokeWidth(unit * 3 / 4);
        linearGradient.setStyle(Paint.Style.STROKE);
        linearGradient.setShader(path2);
        linearGradient.setPathEffect(new CornerPathEffect(width / 6));

        RectF rect = new RectF();
        rect.set(0, 0, width ,height);

        // Runs from the top-right corner toward (0, height * 7 / 4). Every point of the view
        // projects short of that end, so the view covers only part of the blend from colors[0]
        // toward translucent black.
        LinearGradient textStrokeGradient = new LinearGradient(width,0,0,height * 7/4,
                new int[]{
                        Color.parseColor(this.colors[0]), 0x4D000000
                },
                new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(textStrokeGradient);
    }

    /**
     * Seven two-color palettes; the second one's first color carries an alpha.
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
        // This fill color is fixed and does not come from the chosen palette.
        canvas.drawColor(Color.parseColor("#372A46"));
    }
}
