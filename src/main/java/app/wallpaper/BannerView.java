/*
 * Paints a solid red background, then three filled polygons over its lower part: black, then
 * white, then blue. Each polygon's top edge dips to a point at the horizontal center, and every
 * vertex is an integer percentage of the width and height fields. Drawing reuses the public
 * bounds, path and paint fields, which this class's constructor does not assign, so all of them
 * must be set before the first draw.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class BannerView extends BaseView {
    public RectF bounds;
    public int width;
    public int height;
    public Path path;
    public Paint paint;
    public int strokeWidth;

    public BannerView(Context context) {
        super(context);
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call with five palettes of four hex colors each, so callers
        // can pick a palette by its list index.
        final List<String[]> colors = new LinkedList<String[]>();
        String[] selection;

        selection = new String[] {
                "#ad0303", "#1a1612", "#d6d6ae", "#96864d"
        };
        colors.add(selection);

        selection = new String[] {
                "#00897B", "#000000", "#D3D3D3", "#C0C0C0"
        };
        colors.add(selection);

        selection = new String[] {
                "#AED581", "#DDA0DD", "#EE82EE", "#DA70D6"
        };
        colors.add(selection);

        selection = new String[] {
                "#797d62", "#9b9b7a", "#d9ae94", "#f1dca7"
        };
        colors.add(selection);

        selection = new String[] {
                "#4A148C", "#f3722c", "#f8961e", "#f9c74f"
        };
        colors.add(selection);

        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        bounds.set(0, 0, width, height);
        canvas.drawRect(bounds, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setStyle(Paint.Style.FILL);

        final Path path = this.path;

        path.reset();
        // Multiplying before dividing leaves one truncation at the end: with height 1000, the
        // edges start at y 400 and the center dips to 600, and the black shape fills down to the
        // bottom.
        path.moveTo(0, height * 40 / 100);
        path.lineTo(width / 2, height * 60 / 100);
        path.lineTo(width, height * 40 / 100);
        path.lineTo(width, height * 100 / 100);
        path.lineTo(0, height * 100 / 100);
        path.close();
        canvas.drawPath(path, paint);

        // The white chevron is 10% of the height thick at every x: from 45–55% at the edges to
        // 65–75% at the center.
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(strokeWidth / 4);
        path.reset();
        path.moveTo(0, height * 45 / 100);
        path.lineTo(width / 2, height * 65 / 100);
        path.lineTo(width, height * 45 / 100);
        path.lineTo(width, height * 55 / 100);
        path.lineTo(width / 2, height * 75 / 100);
        path.lineTo(0, height * 55 / 100);
        path.close();
        canvas.drawPath(path, paint);

        // The blue shape starts 5% of the height below the white chevron at both the edges and the
        // center, so a black strip stays visible between them.
        paint.setColor(Color.parseColor("#118DF0"));
        paint.setStrokeWidth(strokeWidth / 4);
        path.reset();
        path.moveTo(0, height * 60 / 100);
        path.lineTo(width / 2, height * 80 / 100);
        path.lineTo(width, height * 60 / 100);
        path.lineTo(width, height * 100 / 100);
        path.lineTo(0, height * 100 / 100);
        path.close();
        canvas.drawPath(path, paint);
    }
}
