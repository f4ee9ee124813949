/*
 * Draws a flat landscape in two palette colors. onDraw fills colors[0], then draws a sloping hill
 * in colors[1] and three bands above it, all parallel to the hill's top edge. The constructor
 * picks a palette by index, falling back to the first entry when the index is out of range, and
 * stores the size. One paint and one path are kept as fields and reused on every draw.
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

import java.util.LinkedList;
import java.util.List;

public final class WaveHillsBackground extends BaseView {
    public final Paint fillPaint;
    public final String[] colors;
    public final int width;
    public final int height;
    /**
     * Reused across draws; onDraw resets it before rebuilding, so points never pile up.
     */
    public final Path wavePath = new Path();

    /**
     * All palettes use six-digit colors, so the drawColor fill in onDraw is fully opaque.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    public WaveHillsBackground(Context context, int width, int height, int colorIndex) {
        super(context);

        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.colors = possibleColorList.get(colorIndex);
        } else {
            this.colors = possibleColorList.get(0);
        }
        this.width = width;
        this.height = height;

        LinearGradient textStrokeGradient = new LinearGradient(width / 2,-height / 10,width / 2,height,
                new int[]{
                        Color.parseColor(this.colors[0]), Color.parseColor(this.colors[1])
                },
                new float[]{0f, 0.5f}, Shader.TileMode.CLAMP);
        RectF rectF = new RectF(0, 0, width, height);
        Paint strokePaint = new Paint(1);

        fillPaint = new Paint(1);


    }
    /**
     * Six palettes, each a background color, then the hill and band color.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#a1a1a1", "#000000"});
        possibleColorList.add(new String[]{"#1f636e", "#2f8f9e"});
        possibleColorList.add(new String[]{"#276652", "#83ccb4"});
        possibleColorList.add(new String[]{"#85527a", "#ebabdd"});
        possibleColorList.add(new String[]{"#A3586D", "#5C4A72"});
        possibleColorList.add(new String[]{"#F4874B", "#F3B05A"});
        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long startTime = System.currentTimeMillis();
        canvas.drawColor(Color.parseColor(colors[0]));
        Paint fillPaint = this.fillPaint;
        // The paint keeps the stroke width set at the end of the previous draw (width / 30), so
        // from the second draw on the hill's outline is that thick; on the first draw it uses
        // Paint's default.
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(Color.parseColor(colors[1]));
        Path wavePath = this.wavePath;
        wavePath.reset();
        // The hill's top edge drops from 70% of the height at the left to 50% at the right. In
        // integer math, height 1920 gives 1344 and 960.
        wavePath.moveTo(0, height * 70/100);
        wavePath.lineTo(0, height);
        wavePath.lineTo(width, height);
        wavePath.lineTo(width, height * 50/100);
        wavePath.close();
        canvas.drawPath(wavePath, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(width / 10);
        // Each band runs a tenth of the width past both sides, so its butt-capped ends fall off
        // screen. Its drop of 24% of the height over 1.2 widths matches the hill's 20% over one
        // width, so all bands stay parallel to the hill's top.
        canvas.drawLine(-width/10,height * 68/100,width * 110/100,height * 44/100, fillPaint);
        // Bands thin as they rise: width / 10, width / 15, then width / 30, which is 108, 72 and
        // 36 for width 1080.
        fillPaint.setStrokeWidth(width / 15);
        canvas.drawLine(-width/10,height * 62/100,width * 110/100,height * 38/100, fillPaint);
        fillPaint.setStrokeWidth(width / 30);
        canvas.drawLine(-width/10,height * 58/100,width * 110/100,height * 34/100, fillPaint);
    }
}
