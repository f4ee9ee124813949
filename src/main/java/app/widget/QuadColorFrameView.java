/*
 * Draws a square-ish frame split into four coloured regions around a central cross whose arms are
 * 2 × scale wide. The upper-right and lower-left regions are panels with one rounded outer corner.
 * The upper-left and lower-right regions are quarter-circle wedges. All geometry comes from width,
 * height and scale = width / 60, fixed at construction. Each onDraw call reuses one Paint, Path
 * and RectF instead of allocating new ones. The colors array is read by index on each draw.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

import app.future.LayoutHelpers;

public final class QuadColorFrameView extends RelativeLayout implements FontLoadListener {
    public final float width;
    public final float height;
    /**
     * Needs at least four entries, each accepted by Color.parseColor, or onDraw throws; indexes 0
     * to 3 colour the upper-right panel, the lower-left panel, the upper-left wedge and the
     * lower-right wedge.
     */
    public final String[] colors;
    public final float posX;
    public final float posY;
    public final float scale;
    public float radius;
    public final Paint paint;
    public final RectF rect;
    public final Path path;

    public QuadColorFrameView(Context context, float width, float height, String[] colors) {
        super(context);
        this.width = width;
        this.height = height;
        this.colors = colors;
        // A 120-pixel-wide view gives scale 2, so each region stays 2 pixels off the centre lines
        // and the outer edges.
        scale = width / 60f;
        posX = width / 2f;
        posY = height / 2f;
        radius = 0;
        // Anti-aliasing smooths the curved edges.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        rect = new RectF();
    }

    @Override
    public void onFontLoaded(Typeface typeface) {

    }

    @Override
    public void onFontFailed() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(scale / 4);
        // top-right panel
        path.reset();
        path.moveTo(posX + scale, posY - scale);
        path.lineTo(width - scale, posY - scale);
        // The panel runs up the right edge to a quarter of posY, then curves through the top-right
        // corner to a point posX / 4 in from the right.
        path.lineTo(width - scale, posY / 4);
        path.quadTo(width - scale, scale, width - posX / 4, scale);
        path.lineTo(LayoutHelpers.lineToPeak(posX, scale, path, scale, posX, scale), posY - scale);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        // bottom-left panel
        path.reset();
        path.moveTo(posX - scale, posY + scale);
        path.lineTo(scale, posY + scale);
        path.lineTo(scale, height - posY / 4);
        path.quadTo(scale, height - scale, posX / 4, height - scale);
        path.lineTo(posX - scale, height - scale);
        path.lineTo(posX - scale, posY + scale);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, paint);
        // top-left quarter circle
        paint.setColor(Color.parseColor(colors[2]));
        // The radius depends only on width; a 120-wide view gives 56, so the wedges reach the side
        // edges but can overflow or fall short vertically when height differs from width.
        radius = posX - scale * 2;
        rect.set(posX - scale - radius, posY - scale - radius, posX - scale + radius, posY - scale + radius);
        // Android measures angles clockwise from the positive x axis, so a start of 180 with a
        // 90-degree sweep, with the centre included, fills the upper-left quarter around the point
        // (posX - scale, posY - scale).
        canvas.drawArc(rect, 180, 90, true, paint);
        // bottom-right quarter circle
        paint.setColor(Color.parseColor(colors[3]));
        rect.set(posX + scale - radius, posY + scale - radius, posX + scale + radius, posY + scale + radius);
        // A start of 0 sweeping 90 degrees fills the lower-right quarter around the mirrored
        // centre (posX + scale, posY + scale).
        canvas.drawArc(rect, 0, 90, true, paint);
    }
}
