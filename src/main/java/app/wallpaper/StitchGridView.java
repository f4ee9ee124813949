/*
 * Covers the view with a grid of rectangular cells, each coloured on its own. onDraw paints bounds
 * with backgroundPaint, then walks the columns and rows. For every cell it passes a StringBuilder
 * holding "#", a charset entry indexed by LauncherUtils.rollDie, and strokePaint to
 * LayoutHelpers.setBuiltColor before drawing the cell. Every field it reads is public and unset by
 * the constructor, so they must be assigned before drawing.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.future.LayoutHelpers;
import app.gesture.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class StitchGridView extends BaseView
{
    public String[] charset;
    public String[] colors;
    public Paint strokePaint;
    public Paint backgroundPaint;
    public RectF bounds;
    public int gridWidth;
    public int gridHeight;
    public int strokeBase;
    public Path path;

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#FF456e76", "#FF9ebe98", "#FF32574e"});
        colorList.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});
        colorList.add(new String[]{"#276652", "#83ccb4", "#276652"});
        colorList.add(new String[]{"#85527a", "#ebabdd", "#85527a"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawRect(bounds, backgroundPaint);

        Paint strokePaint = this.strokePaint;
        // strokeBase / 16 divides as integers, so 32 gives 2. FILL_AND_STROKE widens each cell by
        // half that width on every side, so neighbouring cells overlap slightly.
        strokePaint.setStrokeWidth(strokeBase / 16);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        int w = this.gridWidth;
        // Going by the code, rowCount is the cell width and colCount the cell height; 1080×2340
        // gives cells 108 wide and 39 tall.
        int rowCount = w / 10;
        int h = this.gridHeight;
        int colCount = h / 60;

        // Both loops use <=, so a last column starts at x = w and a last row at y = h, drawing
        // cells that reach past the edge; width 1080 gives 11 columns.
        for (int x = 0; x <= w; x += rowCount) {
            int y = 0;
            while (y <= h) {
                StringBuilder fillHex = new StringBuilder("#");
                int colorIndex = LauncherUtils.rollDie();
                LayoutHelpers.setBuiltColor(fillHex, charset[colorIndex], strokePaint);
                Path path = this.path;
                path.reset();
                float left = x;
                float top = y;
                path.moveTo(left, top);
                float right = rowCount + x;
                path.lineTo(right, top);
                // y advances before bottom is read, so each cell runs from its own top to the next
                // row's top.
                y += colCount;
                float bottom = y;
                // LayoutHelpers.lineToPair receives the bottom-right and bottom-left corners to
                // complete the cell outline.
                LayoutHelpers.lineToPair(path, right, bottom, left, bottom);
                canvas.drawPath(path, strokePaint);
            }
        }
    }

    @Override
    public final boolean isOpaque() {
        // Reporting false means the system still draws whatever lies behind this view.
        return false;
    }

    public StitchGridView(Context context)
    {
        super(context);
    }
}
