/*
 * Paints filled concentric circles centred above the top edge, so their lower arcs show as bands.
 * The constructor fixes the palette and size, and onDraw draws the largest circle first while
 * stepping through the palette, then logs how long the pass took.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class ConcentricRingsView extends BaseView {
    public final Paint ringPaint;
    public final String[] colors;
    public long lastDrawTime;
    public final int width, height;

    public ConcentricRingsView(final Context context, final int width, final int height, final int colorIndex) {
        super(context);

        final List<String[]> palettes = getPossibleColorList();
        // Any index outside 0..size-1, such as -1 or 4 with these four palettes, falls back to the
        // first palette.
        if (palettes == null || colorIndex < 0 || colorIndex >= palettes.size()) {
            colors = palettes.get(0);
        } else {
            colors = palettes.get(colorIndex);
        }
        this.width = width;
        this.height = height;
        ringPaint = new Paint();
        ringPaint.setDither(true);
        ringPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();

        // Entries are six hex digits with no '#'; onDraw supplies it through a fresh builder for
        // each ring.
        colorList.add(
                new String[] { "82321c", "983b21", "ae4326", "c34c2a", "d9542f", "dd6544", "e17659",
                        "e4876d", "e89882", "ecaa97", "f0bbac", "f4ccc1", "f7ddd5", "fbeeea" });
        colorList.add(new String[] { "400000", "660000", "890000", "B30000", "CE0000", "E80404", "EB1212",
                "F04343", "FF6C6C", "F98585", "FFA1A1", "FFB9B9", "FAD1D1", "FFE4E4" });
        colorList.add(new String[] { "006666", "008080", "008E8E", "009B9B", "00AEAE", "00B9B9", "00C9C9",
                "00D5D5", "00E2E2", "00EFEF", "00FAFA", "33FFFF", "70FFFF", "B6FFFF" });
        colorList.add(new String[] { "202020", "404040", "505050", "616161", "696969", "7A7A7A", "909090",
                "A5A5A5", "B2B2B2", "C1C1C1", "D0D0D0", "E1E1E1", "EEEEEE", "FDFDFD" });

        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Stamped before drawing so the logged difference spans the whole pass.
        lastDrawTime = System.currentTimeMillis();
        int stepSize = width / 60;
        int centerX = width / 2;
        int centerY = -height / 8;
        // For 1080x1920 this gives stepSize 18, centre (540, -240) and a starting radius of 108 +
        // 240 + 1920 = 2268.
        int radius = stepSize * 6 + height / 8 + height;
        int colorIndex = 0;
        // Each smaller circle covers the middle of the one before, leaving a band. The radius
        // drops by height/9 (213 here), so the example draws 11 circles, from 2268 down to 138,
        // using colors[0..10].
        while (radius > 0) {
            LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[colorIndex], ringPaint);
            canvas.drawCircle(centerX, centerY, radius, ringPaint);
            colorIndex++;
            radius = radius - (height / 9);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ConcentricRingsView.class.getSimpleName()).append("-");
        Log.d("wallpaperTime", LayoutHelpers.appendDifference(System.currentTimeMillis(), lastDrawTime, sb));
    }
}
