/*
 * Draws a static pattern of concentric rings on black, centered two-thirds of the way across and
 * down the view. The constructor picks a color pair, derives a size unit from the width, and
 * builds the paints and the center bounds once. onDraw reuses these objects and recomputes one
 * shared rectangle for each ring.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class RingLoaderView extends BaseView {
    public final int centerX;
    public final int centerY;
    public final int unit;
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final RectF baseBounds;
    public final RectF arcBounds;
    public final String[] colors;

    public RingLoaderView(final int width, final int height, final int themeIndex, final Context context, final String spec) {
        super(context);
        System.currentTimeMillis();
        // A themeIndex of -1 with a non-null spec builds the pair from spec with the same two
        // prefixes the table uses. Otherwise the table is indexed, and an out-of-range index such
        // as 25 falls back to the first pair.
        if (themeIndex == -1 && spec != null) {
            colors = new String[]{LayoutHelpers.concat("#26", spec), LayoutHelpers.concat("#1A", spec)};
        } else {
            final List<String[]> colorList = getPossibleColorList();
            colors = (colorList != null && themeIndex >= 0 && themeIndex < colorList.size()) ? colorList.get(themeIndex) : colorList.get(0);
        }
        // Every length is a multiple of unit. At a width of 1080, unit is 27 and centerX is 720.
        unit = width / 40;
        centerX = width - width / 3;
        centerY = height - height / 3;
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor(colors[0]));
        // Integer division runs before the float conversion. At unit 27 the track stroke is 5 and
        // the progress stroke below is 9, and a unit under 5 gives a track stroke of 0.
        trackPaint.setStrokeWidth(unit / 5);
        progressPaint = LayoutHelpers.styleAndNewPaint(trackPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor(colors[0]));
        progressPaint.setStrokeWidth(unit / 3);
        progressPaint.setStyle(Paint.Style.STROKE);
        baseBounds = new RectF();
        baseBounds.set(centerX - unit / 2, centerY - unit / 2, unit / 2 + centerX, unit / 2 + centerY);
        arcBounds = new RectF();
    }

    @Override
    public final boolean isOpaque() {
        // onDraw fills the whole canvas with black before anything else, so every pixel is drawn.
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#260BD318", "#1A0BD318"});
        colorList.add(new String[]{"#26FFCD02", "#1AFFCD02"});
        colorList.add(new String[]{"#26FF0000", "#1AFF0000"});
        colorList.add(new String[]{"#2687CEFA", "#1A87CEFA"});
        colorList.add(new String[]{"#2601FDD7", "#1A01FDD7"});
        colorList.add(new String[]{"#26FF2D55", "#1AFF2D55"});
        colorList.add(new String[]{"#26C86EDF", "#1AC86EDF"});
        colorList.add(new String[]{"#26808000", "#1A808000"});
        colorList.add(new String[]{"#26F0A30A", "#1AF0A30A"});
        colorList.add(new String[]{"#26A04000", "#1AA04000"});
        colorList.add(new String[]{"#26CCCCCC", "#1ACCCCCC"});
        colorList.add(new String[]{"#2676608A", "#1A76608A"});
        colorList.add(new String[]{"#2687794E", "#1A87794E"});
        colorList.add(new String[]{"#26D80073", "#1AD80073"});
        colorList.add(new String[]{"#266D8764", "#1A6D8764"});
        colorList.add(new String[]{"#26825A2C", "#1A825A2C"});
        colorList.add(new String[]{"#264d79ff", "#1A4d79ff"});
        colorList.add(new String[]{"#26ff6600", "#1Aff6600"});
        colorList.add(new String[]{"#266A00FF", "#1A6A00FF"});
        colorList.add(new String[]{"#261BA1E2", "#1A1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas c) {
        super.onDraw(c);
        c.drawColor(Color.BLACK);
        c.drawArc(baseBounds, 0, 360, false, trackPaint);
        // Concentric rings, each with a rotated partial arc on top
        int mScale = 0;
        // There are 49 rings with radii from 2 to 98 times unit, and the outer ones run past the
        // view edges. mScale grows by 20 per ring, so the arc start goes 100, 80, 60 and so on.
        // Each 210-degree arc, drawn counterclockwise by the negative sweep, is therefore turned
        // 20 degrees from the one before.
        for (int i = 2; i < 100; i += 2, mScale += 20) {
            arcBounds.set(centerX - i * unit, centerY - i * unit, centerX + i * unit, centerY + i * unit);
            c.drawArc(arcBounds, 0, 360, false, trackPaint);
            c.drawArc(arcBounds, 100 - mScale, -210, false, progressPaint);
        }
    }
}
