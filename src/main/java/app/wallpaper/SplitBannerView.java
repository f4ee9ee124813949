/*
 * Fills the view with a vertical split: the left 70% of the width in the palette's second colour
 * and the right 30% in black. onDraw reads palette, mainPaint, bannerPath, bannerWidth,
 * bannerHeight and strokeWidth, and the constructor sets none of them, so these public fields have
 * to be assigned before the view is first drawn.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class SplitBannerView extends BaseView
{
    public String[] palette;
    public Paint mainPaint;
    public Paint outlinePaint;
    public Paint shadowPaint;
    public Paint highlightPaint;
    public int bannerWidth;
    public int bannerHeight;
    public int strokeWidth;
    public Path bannerPath;

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        // This first entry has two colours and the others have three; onDraw reads only index 1,
        // so both lengths work there.
        colorList.add(new String[]{"#ffffff", "#f0e924"});
        colorList.add(new String[]{"#ffffff", "#041432", "#33ffffff"});
        colorList.add(new String[]{"#ffffff", "#104C50", "#33ffffff"});
        colorList.add(new String[]{"#ffffff", "#125437", "#33ffffff"});
        colorList.add(new String[]{"#ffffff", "#0B320D", "#33ffffff"});
        colorList.add(new String[]{"#ffffff", "#2E320B", "#33ffffff"});
        colorList.add(new String[]{"#ffffff", "#3E1D0E", "#33ffffff"});
        colorList.add(new String[]{"#ffffff", "#300A1A", "#33ffffff"});
        colorList.add(new String[]{"#ffffff", "#2A0A30", "#33ffffff"});
        colorList.add(new String[]{"#ffffff", "#46462E", "#33ffffff"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String[] palette = this.palette;
        canvas.drawColor(Color.parseColor(palette[1]));
        mainPaint.setColor(Color.parseColor(palette[1]));
        // strokeWidth * 3 / 2 is integer arithmetic, so 5 gives 7; with FILL style it does not
        // change the filled rectangles.
        mainPaint.setStrokeWidth(strokeWidth * 3 / 2);
        mainPaint.setStyle(Paint.Style.FILL);

        // First side (70%)
        bannerPath.reset();
        bannerPath.moveTo(0, 0);
        // Multiplying before dividing keeps the split from truncating to zero, as 70 / 100 alone
        // would. Width 1080 gives 756, and both rectangles use the same expression, so they meet
        // with no gap.
        bannerPath.lineTo(70 * bannerWidth / 100, 0);
        bannerPath.lineTo(70 * bannerWidth / 100, bannerHeight);
        bannerPath.lineTo(0, bannerHeight);
        bannerPath.close();
        canvas.drawPath(bannerPath, mainPaint);

        // Second side (30%)
        mainPaint.setColor(Color.parseColor("#000000"));
        bannerPath.reset();
        bannerPath.moveTo(70 * bannerWidth / 100, 0);
        bannerPath.lineTo(bannerWidth, 0);
        bannerPath.lineTo(bannerWidth, bannerHeight);
        bannerPath.lineTo(70 * bannerWidth / 100, bannerHeight);
        bannerPath.close();
        canvas.drawPath(bannerPath, mainPaint);
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    public SplitBannerView(Context context) {
        super(context);
    }
}
