/*
 * Draws a lattice of ellipse outlines on a solid background, each turned 45 degrees one way or the
 * other. The constructor picks a two-color palette by index and sets up a stroke paint in
 * colors[1], width / 60 wide. It also sizes the grid from width / 6. The paint and one shared
 * RectF are reused for every ellipse. onDraw fills with colors[0], draws two offset passes of rows
 * with opposite rotations, and logs the elapsed time.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class RotatedArcWallpaper extends BaseView {

    public String[] colors;
    public Paint strokePaint;
    public RectF arcBounds;
    public int width;
    public int height;
    public int cellSize;
    public int strokeUnit;

    @Override
    public final boolean isOpaque() {
        return true;
    }

    public RotatedArcWallpaper(Context context, int width, int height, int colorIndex) {
        super(context);


        // The constructor returns early only when both dimensions are zero, which leaves the
        // paint, palette and bounds unset.
        if (width == 0 && height == 0) return;
        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.colors = possibleColorList.get(colorIndex);
        } else {
            this.colors = possibleColorList.get(0);
        }
        this.width = width;
        this.height = height;
        this.strokeUnit  = width / 60;
        strokePaint = new Paint(1);
        strokePaint.setStrokeWidth(this.strokeUnit);
        strokePaint.setColor(Color.parseColor(this.colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Half-width of each grid cell; for width 1080 it is 180, and strokeUnit is 18.
        this.cellSize = width / 6;
        arcBounds = new RectF();
    }
    /**
     * Draws an ellipse centered at (x, y) with half-axes spacingX - 2 * strokeUnit and spacingY -
     * strokeUnit, in the canvas's current transform. For spacingX 180, spacingY 90 and strokeUnit
     * 18, the bounds span 288 by 144.
     */
    public final void drawTiltedArc(Canvas canvas, int x, int y, int spacingX, int spacingY) {
        arcBounds.set((x - spacingX) + (strokeUnit * 2) , (y - spacingY) + strokeUnit,
                (x + spacingX) - (strokeUnit * 2),
                (y + spacingY) - strokeUnit);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
    }

    /**
     * Five palettes, each a background color then a stroke color; the first two give the stroke an
     * alpha, so it blends with the background.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#FF000000", "#1DFFFFFF"});
        possibleColorList.add(new String[]{"#dedede", "#80000000"});
        possibleColorList.add(new String[]{"#71bda9", "#f7bf92",});
        possibleColorList.add(new String[]{"#ff666b", "#f1b8ff",});
        possibleColorList.add(new String[]{"#a342c7", "#fcff69",});
        return possibleColorList;
    }

    public long lastFrameTime;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastFrameTime = System.currentTimeMillis();
        canvas.drawColor(Color.parseColor(colors[0]));
        int spacingX = cellSize;
        int spacingY = cellSize / 2;
        int startX = spacingX;
        int startY = spacingY;

        int x, y;
        // Rows step by twice (spacingY * 2 + strokeUnit * 2), which is 432 px for width 1080,
        // leaving room for the second pass between them. Columns step by one full cell width, 360
        // px.
        for (y = startY; y <= height; y += (spacingY * 2 + strokeUnit * 2) * 2) {
            for (x = startX; x <= width; x += spacingX * 2) {
                // Saving and restoring around each rotation keeps every ellipse's turn about its
                // own center from stacking onto the next one.
                canvas.save();
                canvas.rotate(45, x, y);
                drawTiltedArc(canvas, x, y, spacingX, spacingY);
                canvas.restore();
            }
        }

        // The second pass sits 216 px higher for width 1080, half a row step, and 180 px further
        // left, half a column step. It rotates the other way, so its rows interleave with the
        // first pass.
        startY = -spacingY - strokeUnit * 2;
        startX = 0;

        for (y = startY; y <= height; y += (spacingY * 2 + strokeUnit * 2) * 2) {
            for (x = startX; x <= width; x += spacingX * 2) {
                canvas.save();
                canvas.rotate(-45, x, y);
                drawTiltedArc(canvas, x, y, spacingX, spacingY);
                canvas.restore();
            }
        }
        StringBuilder builder = new StringBuilder().append(RotatedArcWallpaper.class.getSimpleName()).append("-");
        // Timing is logged at debug level under the tag wallpaperTime, with the class name as
        // prefix.
        Log.d("wallpaperTime", LayoutHelpers.appendDifference(System.currentTimeMillis(), lastFrameTime, builder));


    }

}
