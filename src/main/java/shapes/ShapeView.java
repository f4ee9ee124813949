/*
 * A container that strokes a rounded rectangle around its children. The path is rebuilt on every
 * draw from the width and height fields and the paint's stroke width.
 */
package shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * A rounded rectangle outline width by height, drawn with the caller's paint. The corner radius
 * is a thirtieth of the width; the views added to it sit inside. Nothing is drawn while paint
 * or path is unset.
 */
public final class ShapeView extends RelativeLayout {
    public float width;
    public float height;
    public Paint paint;
    public Path path;

    public ShapeView(Context context) {
        super(context);
        // A ViewGroup skips onDraw unless this flag is cleared, so without it no outline would
        // appear.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.paint == null || this.path == null) {
            return;
        }
        // Inset by half the stroke so the whole outline stays inside the view.
        float inset = this.paint.getStrokeWidth() / 2.0f;
        // width and height are the creator's fields, not the measured size, so they must be set
        // before drawing. A width of 300 gives corners of radius 10.
        float corner = this.width / 30.0f;
        // The path is rebuilt on every draw. Without the reset, rectangles would pile up in it
        // frame after frame.
        this.path.reset();
        this.path.addRoundRect(new RectF(inset, inset, this.width - inset, this.height - inset), corner, corner, Path.Direction.CW);
        canvas.drawPath(this.path, this.paint);
    }
}
