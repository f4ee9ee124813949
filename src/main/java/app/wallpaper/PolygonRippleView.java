/*
 * Draws concentric octagons around the view centre on a black background, all with one translucent
 * stroke paint set up once in the constructor. The colour is either a preset picked by density or,
 * for density -1 with a solidColor, that colour behind the same #26 prefix every preset starts
 * with. onDraw only rebuilds the shared path for each ring.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class PolygonRippleView extends BaseView {

    public final String[] palette;
    public final Paint strokePaint;
    public Path path;
    public final float height;
    public final float centerX;
    public final float centerY;

    public PolygonRippleView(int width, int height, int density, Context context, String solidColor) {
        super(context);
        // Density -1 with a null solidColor falls through to the preset lookup, where -1 is out of
        // range and selects the first preset.
        if (density == -1 && solidColor != null)
            this.palette = new String[]{LayoutHelpers.concat("#26", solidColor)};
        else {
            final List<String[]> palettes = getPossibleColorList();
            if (palettes != null && density >= 0 && density < palettes.size())
                this.palette = palettes.get(density);
            else this.palette = palettes.get(0);
        }
        this.height = height;
        // Width is used only for this centre; height is kept as a float for the ring limit in
        // onDraw.
        this.centerX = width / 2.0F;
        this.centerY = this.height / 2.0F;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        LayoutHelpers.setColorAndStrokeWidth(palette[0], strokePaint, 2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        path = new Path();
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> strings = new LinkedList<>();
        strings.add(new String[]{"#2687CEFA"});
        strings.add(new String[]{"#26FFCD02"});
        strings.add(new String[]{"#260BD318"});
        strings.add(new String[]{"#26FF0000"});
        strings.add(new String[]{"#2601FDD7"});
        strings.add(new String[]{"#26FF2D55"});
        strings.add(new String[]{"#26C86EDF"});
        strings.add(new String[]{"#26808000"});
        strings.add(new String[]{"#26F0A30A"});
        strings.add(new String[]{"#26A04000"});
        strings.add(new String[]{"#26CCCCCC"});
        strings.add(new String[]{"#2676608A"});
        strings.add(new String[]{"#2687794E"});
        strings.add(new String[]{"#26D80073"});
        strings.add(new String[]{"#266D8764"});
        strings.add(new String[]{"#26825A2C"});
        strings.add(new String[]{"#264d79ff"});
        strings.add(new String[]{"#26ff6600"});
        strings.add(new String[]{"#266A00FF"});
        strings.add(new String[]{"#261BA1E2"});

        return strings;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // concentric octagons, each 9% larger than the previous one
        for (float ringRadius = 1.0F; ringRadius < height * 1.2; ringRadius += 0.09F * ringRadius) {
            // One eighth of a full turn between neighbouring vertices.
            double s = 2 * Math.PI / 8;
            path.reset();
            // The first vertex is at angle 0, seven more follow at multiples of s, and close()
            // adds the eighth edge back to the start.
            path.moveTo((float) LayoutHelpers.sinPoint(0, ringRadius, centerX), (float) LayoutHelpers.cosPoint(0, ringRadius, centerY));
            for (int j = 1; j < 8; j++) {
                path.lineTo((float) LayoutHelpers.sinPoint(s * j, ringRadius, centerX), (float) LayoutHelpers.cosPoint(s * j, ringRadius, centerY));
            }
            path.close();
            canvas.drawPath(path, strokePaint);
        }
    }
}
