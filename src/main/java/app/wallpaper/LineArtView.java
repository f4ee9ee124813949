/*
 * Draws a fixed line-art figure: polylines that fan out from the canvas centre in mirrored pairs,
 * stroked in one translucent colour over black. The constructor does all the work, choosing the
 * colour, configuring the single Paint and appending every branch to one Path with sizes taken
 * from the canvas width. onDraw only clears and strokes, and nothing in this class rebuilds the
 * geometry after construction.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;
import app.future.LayoutHelpers;

public final class LineArtView extends BaseView {
    public final Paint paint;
    /**
     * Only colors[0] is ever read, by the constructor when it sets the paint colour.
     */
    public final String[] colors;
    /**
     * Every branch lives in this one Path, each begun with its own moveTo, so a single drawPath
     * renders the whole figure.
     */
    public final Path path;

    public LineArtView(int canvasW, int canvasH, int paletteIndex, Context ctx, String seedColor) {
        super(ctx);

        long initStart = System.currentTimeMillis();

        // 1. Initialize Paint and Path
        if (paletteIndex == -1 && seedColor != null) {
            // A custom colour bypasses the palette list: "#26" and seedColor go to
            // LayoutHelpers.concat, and the result must be a string Color.parseColor accepts,
            // since it is parsed below.
            colors = new String[] { LayoutHelpers.concat("#26", seedColor) };
        } else {
            List<String[]> palettes = getPossibleColorList();
            // Also reached when paletteIndex is -1 but seedColor is null; -1 is below 0, so the
            // first palette is used, as it is for any index from 20 upward.
            if (palettes == null || paletteIndex < 0 || paletteIndex >= palettes.size()) {
                colors = palettes.get(0);
            } else {
                colors = palettes.get(paletteIndex);
            }
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // One grid unit is a truncated thirty-fifth of the width, and each unitWn is n units. For
        // a 1080-wide canvas, grid is 30, unitW8 is 240 and unitW30 is 900. A width under 35 makes
        // grid 0 and collapses every point onto the centre.
        int grid = canvasW / 35;
        int unitW2 = 2 * grid, unitW3 = 3 * grid, unitW4 = 4 * grid, unitW5 = 5 * grid, unitW6 = 6 * grid, unitW7 = 7 * grid, unitW8 = 8 * grid, unitW9 = 9 * grid,
        unitW10 = 10 * grid, unitW20 = 20 * grid, unitW30 = 30 * grid;

        // For 1080x1920 the centre is (540, 960). Branch lengths come only from the width, so a
        // taller canvas only moves the centre.
        int midW = canvasW / 2, midH = canvasH / 2;

        // 2. set property to paint
        paint.setStrokeWidth(3);
        // Color.parseColor reads palette entries in #AARRGGBB form, so the leading 26 is the alpha
        // byte, 38 of 255, and the strokes are faint.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Round joins and caps, together with a CornerPathEffect of radius 30 px that does not
        // scale with the width, turn each bend of the polylines into a curve.
        paint.setPathEffect(new CornerPathEffect(30));

        // 3. compose path
        path.moveTo(midW, midH);
        // The upward trunk runs 20 units up and then veers right. The next block retraces the same
        // trunk and veers left, a mirror image about x = midW, so shared segments are appended
        // twice.
        path.lineTo(midW, midH - unitW20);
        path.lineTo(midW + unitW4, midH - unitW20 - unitW4);
        path.lineTo(midW + unitW4, midH - unitW20 - unitW9);

        // For 1080x1920 this end runs at x = 750 from y = 0 to y = -180, beyond the top edge,
        // where the canvas clips it.
        path.lineTo(midW + unitW7, midH - unitW30 - unitW2);
        path.lineTo(midW + unitW7, midH - unitW30 - unitW8);

        path.moveTo(midW, midH);
        path.lineTo(midW, midH - unitW20);
        path.lineTo(midW - unitW4, midH - unitW20 - unitW4);
        path.lineTo(midW - unitW4, midH - unitW20 - unitW9);

        path.lineTo(midW - unitW7, midH - unitW30 - unitW2);
        path.lineTo(midW - unitW7, midH - unitW30 - unitW8);

        path.moveTo(midW, midH);
        // These are two short prongs to the right: 7 units along the centre line, then 4 units
        // down or up, ending 18 units out. At a width of 1080 that is 540 + 540 = 1080, the right
        // edge.
        path.lineTo(midW + unitW7, midH);
        path.lineTo(midW + unitW10 + unitW2, midH + unitW4);
        path.lineTo(midW + unitW10 + unitW8, midH + unitW4);

        path.moveTo(midW, midH);
        path.lineTo(midW + unitW7, midH);
        path.lineTo(midW + unitW10 + unitW2, midH - unitW4);
        path.lineTo(midW + unitW10 + unitW8, midH - unitW4);

        path.moveTo(midW, midH);
        // In the upper-left diagonal group, three branches share the lead to (-8, -8) units. They
        // then part into a short spur, an arm climbing to 26 units up, and an arm that bends back
        // down to end at (-18, -18).
        path.lineTo(midW - unitW8, midH - unitW8);
        path.lineTo(midW - unitW10 - unitW2, midH - unitW8);
        path.lineTo(midW - unitW10 - unitW4, midH - unitW10);
        path.lineTo(midW - unitW10 - unitW8, midH - unitW10);

        path.moveTo(midW, midH);
        path.lineTo(midW - unitW8, midH - unitW8);
        path.lineTo(midW - unitW8, midH - unitW10 - unitW4);
        path.lineTo(midW - unitW10 - unitW2, midH - unitW10 - unitW8);
        path.lineTo(midW - unitW10 - unitW2, midH - unitW20 - unitW2);
        path.lineTo(midW - unitW10 - unitW4, midH - unitW20 - unitW4);
        path.lineTo(midW - unitW10 - unitW6, midH - unitW20 - unitW4);
        path.lineTo(midW - unitW10 - unitW8, midH - unitW20 - unitW6);

        path.moveTo(midW, midH);
        path.lineTo(midW - unitW8, midH - unitW8);
        path.lineTo(midW - unitW8, midH - unitW10 - unitW4);
        path.lineTo(midW - unitW10 - unitW2, midH - unitW10 - unitW8);
        path.lineTo(midW - unitW10 - unitW4, midH - unitW10 - unitW6);
        path.lineTo(midW - unitW10 - unitW6, midH - unitW10 - unitW6);
        path.lineTo(midW - unitW10 - unitW8, midH - unitW10 - unitW8);

        path.moveTo(midW, midH);
        // The short-trunk fork rises 8 units, then steps left to 30 units up. This branch ends at
        // (-14, -34) units, while the next copy ends at (-18, -31), so the pair splays apart.
        path.lineTo(midW, midH - unitW8);
        path.lineTo(midW - unitW4, midH - unitW10 - unitW2);
        path.lineTo(midW - unitW4, midH - unitW10 - unitW6);
        path.lineTo(midW - unitW8, midH - unitW20);
        path.lineTo(midW - unitW8, midH - unitW20 - unitW5);

        path.lineTo(midW - unitW10 - unitW3, midH - unitW30);
        path.lineTo(midW - unitW10 - unitW4, midH - unitW30 - unitW4);

        PathMeasure pm = new PathMeasure(path, false);
        float len = pm.getLength();

        path.moveTo(midW, midH);
        path.lineTo(midW, midH - unitW8);
        path.lineTo(midW - unitW4, midH - unitW10 - unitW2);
        path.lineTo(midW - unitW4, midH - unitW10 - unitW6);
        path.lineTo(midW - unitW8, midH - unitW20);
        path.lineTo(midW - unitW8, midH - unitW20 - unitW5);
        path.lineTo(midW - unitW10 - unitW3, midH - unitW30);
        path.lineTo(midW - unitW10 - unitW8, midH - unitW30 - grid);

        path.moveTo(midW, midH);
        path.lineTo(midW, midH - unitW8);
        // Mirrors the previous two branches about the vertical centre line by adding the x offsets
        // instead of subtracting them.
        path.lineTo(midW + unitW4, midH - unitW10 - unitW2);
        path.lineTo(midW + unitW4, midH - unitW10 - unitW6);
        path.lineTo(midW + unitW8, midH - unitW20);
        path.lineTo(midW + unitW8, midH - unitW20 - unitW5);

        path.lineTo(midW + unitW10 + unitW3, midH - unitW30);
        path.lineTo(midW + unitW10 + unitW4, midH - unitW30 - unitW4);

        path.moveTo(midW, midH);
        path.lineTo(midW, midH - unitW8);
        path.lineTo(midW + unitW4, midH - unitW10 - unitW2);
        path.lineTo(midW + unitW4, midH - unitW10 - unitW6);
        path.lineTo(midW + unitW8, midH - unitW20);
        path.lineTo(midW + unitW8, midH - unitW20 - unitW5);
        path.lineTo(midW + unitW10 + unitW3, midH - unitW30);
        path.lineTo(midW + unitW10 + unitW8, midH - unitW30 - grid);

        path.moveTo(midW, midH);
        // The short-trunk fork is reflected downward by adding the y offsets: two branches go to
        // the lower left, then two to the lower right.
        path.lineTo(midW, midH + unitW8);
        path.lineTo(midW - unitW4, midH + unitW10 + unitW2);
        path.lineTo(midW - unitW4, midH + unitW10 + unitW6);
        path.lineTo(midW - unitW8, midH + unitW20);
        path.lineTo(midW - unitW8, midH + unitW20 + unitW5);

        path.lineTo(midW - unitW10 - unitW3, midH + unitW30);
        path.lineTo(midW - unitW10 - unitW4, midH + unitW30 + unitW4);

        path.moveTo(midW, midH);
        path.lineTo(midW, midH + unitW8);
        path.lineTo(midW - unitW4, midH + unitW10 + unitW2);
        path.lineTo(midW - unitW4, midH + unitW10 + unitW6);
        path.lineTo(midW - unitW8, midH + unitW20);
        path.lineTo(midW - unitW8, midH + unitW20 + unitW5);
        path.lineTo(midW - unitW10 - unitW3, midH + unitW30);
        // Ends 31 units below the centre, 960 + 930 = 1890 for 1080x1920, inside the bottom edge;
        // its partner ends at 1980 and is clipped.
        path.lineTo(midW - unitW10 - unitW8, midH + unitW30 + grid);

        path.moveTo(midW, midH);
        path.lineTo(midW, midH + unitW8);
        path.lineTo(midW + unitW4, midH + unitW10 + unitW2);
        path.lineTo(midW + unitW4, midH + unitW10 + unitW6);
        path.lineTo(midW + unitW8, midH + unitW20);
        path.lineTo(midW + unitW8, midH + unitW20 + unitW5);
        path.lineTo(midW + unitW10 + unitW3, midH + unitW30);
        path.lineTo(midW + unitW10 + unitW4, midH + unitW30 + unitW4);

        path.moveTo(midW, midH);
        path.lineTo(midW, midH + unitW8);
        path.lineTo(midW + unitW4, midH + unitW10 + unitW2);
        path.lineTo(midW + unitW4, midH + unitW10 + unitW6);
        path.lineTo(midW + unitW8, midH + unitW20);
        path.lineTo(midW + unitW8, midH + unitW20 + unitW5);
        path.lineTo(midW + unitW10 + unitW3, midH + unitW30);
        path.lineTo(midW + unitW10 + unitW8, midH + unitW30 + grid);

        path.moveTo(midW, midH);
        // The upper-right diagonal group repeats the upper-left one with the x offsets added.
        path.lineTo(midW + unitW8, midH - unitW8);
        path.lineTo(midW + unitW10 + unitW2, midH - unitW8);
        path.lineTo(midW + unitW10 + unitW4, midH - unitW10);
        path.lineTo(midW + unitW10 + unitW8, midH - unitW10);

        path.moveTo(midW, midH);
        path.lineTo(midW + unitW8, midH - unitW8);
        path.lineTo(midW + unitW8, midH - unitW10 - unitW4);
        path.lineTo(midW + unitW10 + unitW2, midH - unitW10 - unitW8);
        path.lineTo(midW + unitW10 + unitW2, midH - unitW20 - unitW2);
        path.lineTo(midW + unitW10 + unitW4, midH - unitW20 - unitW4);
        path.lineTo(midW + unitW10 + unitW6, midH - unitW20 - unitW4);
        path.lineTo(midW + unitW10 + unitW8, midH - unitW20 - unitW6);

        path.moveTo(midW, midH);
        path.lineTo(midW + unitW8, midH - unitW8);
        path.lineTo(midW + unitW8, midH - unitW10 - unitW4);
        path.lineTo(midW + unitW10 + unitW2, midH - unitW10 - unitW8);
        path.lineTo(midW + unitW10 + unitW4, midH - unitW10 - unitW6);
        path.lineTo(midW + unitW10 + unitW6, midH - unitW10 - unitW6);
        path.lineTo(midW + unitW10 + unitW8, midH - unitW10 - unitW8);

        path.moveTo(midW, midH);
        // The lower-left diagonal group is the upper-left one reflected about the horizontal
        // centre line.
        path.lineTo(midW - unitW8, midH + unitW8);
        path.lineTo(midW - unitW10 - unitW2, midH + unitW8);
        path.lineTo(midW - unitW10 - unitW4, midH + unitW10);
        path.lineTo(midW - unitW10 - unitW8, midH + unitW10);

        path.moveTo(midW, midH);
        path.lineTo(midW - unitW8, midH + unitW8);
        path.lineTo(midW - unitW8, midH + unitW10 + unitW4);
        path.lineTo(midW - unitW10 - unitW2, midH + unitW10 + unitW8);
        path.lineTo(midW - unitW10 - unitW2, midH + unitW20 + unitW2);
        path.lineTo(midW - unitW10 - unitW4, midH + unitW20 + unitW4);
        path.lineTo(midW - unitW10 - unitW6, midH + unitW20 + unitW4);
        path.lineTo(midW - unitW10 - unitW8, midH + unitW20 + unitW6);

        path.moveTo(midW, midH);
        path.lineTo(midW - unitW8, midH + unitW8);
        path.lineTo(midW - unitW8, midH + unitW10 + unitW4);
        path.lineTo(midW - unitW10 - unitW2, midH + unitW10 + unitW8);
        path.lineTo(midW - unitW10 - unitW4, midH + unitW10 + unitW6);
        path.lineTo(midW - unitW10 - unitW6, midH + unitW10 + unitW6);
        path.lineTo(midW - unitW10 - unitW8, midH + unitW10 + unitW8);

        path.moveTo(midW, midH);
        // The lower-right diagonal group reflects the upper-left group through both centre lines.
        path.lineTo(midW + unitW8, midH + unitW8);
        path.lineTo(midW + unitW10 + unitW2, midH + unitW8);
        path.lineTo(midW + unitW10 + unitW4, midH + unitW10);
        path.lineTo(midW + unitW10 + unitW8, midH + unitW10);

        path.moveTo(midW, midH);
        path.lineTo(midW + unitW8, midH + unitW8);
        path.lineTo(midW + unitW8, midH + unitW10 + unitW4);
        path.lineTo(midW + unitW10 + unitW2, midH + unitW10 + unitW8);
        path.lineTo(midW + unitW10 + unitW2, midH + unitW20 + unitW2);
        path.lineTo(midW + unitW10 + unitW4, midH + unitW20 + unitW4);
        path.lineTo(midW + unitW10 + unitW6, midH + unitW20 + unitW4);
        path.lineTo(midW + unitW10 + unitW8, midH + unitW20 + unitW6);

        path.moveTo(midW, midH);
        path.lineTo(midW + unitW8, midH + unitW8);
        path.lineTo(midW + unitW8, midH + unitW10 + unitW4);
        path.lineTo(midW + unitW10 + unitW2, midH + unitW10 + unitW8);
        path.lineTo(midW + unitW10 + unitW4, midH + unitW10 + unitW6);
        path.lineTo(midW + unitW10 + unitW6, midH + unitW10 + unitW6);
        path.lineTo(midW + unitW10 + unitW8, midH + unitW10 + unitW8);

        path.moveTo(midW, midH);
        // These are the left counterparts of the right prongs; at a width of 1080 they end at x =
        // 0, the left edge.
        path.lineTo(midW - unitW7, midH);
        path.lineTo(midW - unitW10 - unitW2, midH + unitW4);
        path.lineTo(midW - unitW10 - unitW8, midH + unitW4);

        path.moveTo(midW, midH);
        path.lineTo(midW - unitW7, midH);
        path.lineTo(midW - unitW10 - unitW2, midH - unitW4);
        path.lineTo(midW - unitW10 - unitW8, midH - unitW4);

        path.moveTo(midW, midH);
        // The downward trunk mirrors the first group with the y offsets added, ending at 960 +
        // 1140 = 2100 for 1080x1920, below the bottom edge.
        path.lineTo(midW, midH + unitW20);
        path.lineTo(midW + unitW4, midH + unitW20 + unitW4);
        path.lineTo(midW + unitW4, midH + unitW20 + unitW9);
        path.lineTo(midW + unitW7, midH + unitW30 + unitW2);
        path.lineTo(midW + unitW7, midH + unitW30 + unitW8);

        path.moveTo(midW, midH);
        path.lineTo(midW, midH + unitW20);
        path.lineTo(midW - unitW4, midH + unitW20 + unitW4);
        path.lineTo(midW - unitW4, midH + unitW20 + unitW9);
        path.lineTo(midW - unitW7, midH + unitW30 + unitW2);
        path.lineTo(midW - unitW7, midH + unitW30 + unitW8);
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list is built on each call, holding 20 one-entry palettes. Every entry has the
        // same 26 alpha byte, so paletteIndex changes only the RGB part.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] { "#26FF0000" });
        colorList.add(new String[] { "#26FFCD02" });
        colorList.add(new String[] { "#260BD318" });
        colorList.add(new String[] { "#2687CEFA" });
        colorList.add(new String[] { "#2601FDD7" });
        colorList.add(new String[] { "#26FF2D55" });

        colorList.add(new String[] { "#26C86EDF" });
        colorList.add(new String[] { "#26808000" });
        colorList.add(new String[] { "#26F0A30A" });
        colorList.add(new String[] { "#26A04000" });
        colorList.add(new String[] { "#26CCCCCC" });
        colorList.add(new String[] { "#2676608A" });
        colorList.add(new String[] { "#2687794E" });
        colorList.add(new String[] { "#26D80073" });
        colorList.add(new String[] { "#266D8764" });
        colorList.add(new String[] { "#26825A2C" });
        colorList.add(new String[] { "#264d79ff" });
        colorList.add(new String[] { "#26ff6600" });
        colorList.add(new String[] { "#266A00FF" });
        colorList.add(new String[] { "#261BA1E2" });

        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Clears to opaque black on every draw, so the translucent strokes blend only with black.
        canvas.drawColor(Color.BLACK);

        // Path and Paint are built in the constructor and not changed here, so drawing allocates
        // nothing.
        canvas.drawPath(path, paint);
    }

}
