/*
 * Draws one tile: a rounded, gradient-filled rectangle with a centred text label and three
 * coloured dots. The constructor derives every drawing size from the given width and height.
 * Unless the last flag is true, it also attaches a TileTouchListener of kind 0, which writes the
 * press point and two gesture flags into this view's public fields and starts the maps package on
 * a tap. The font callbacks swap the typeface or reset the label, then request a redraw.
 */
package app.widget2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.font.FontLoadListener;

public final class MapsTileView extends RelativeLayout implements FontLoadListener {

    public float downX;
    public float downY;
    public boolean movedHorizontally;
    public boolean movedVertically;
    public String label;
    public final Context context;
    public int width;
    public int height;
    public int strokeUnit;
    public CornerPathEffect cornerEffect;
    public LinearGradient gradient;
    public Path outlinePath;
    public Paint paint;
    public Typeface typeface;

    public MapsTileView(Context context, int w, int h, Activity activity, Typeface font, boolean bool) {
        super(context);
        typeface = font;
        this.context = context;
        // When both sizes are zero the view keeps only its typeface and context. No sizes, paint,
        // path, gradient, label or touch listener are set.
        if (w == 0 && h == 0) {
            return;
        }
        width = w;
        height = h;
        // Integer division: a 300px-wide tile gives 5, so the corner radius is 30 and the dot
        // radius is 10. Any width under 60 gives 0.
        strokeUnit = w / 60;
        cornerEffect = new CornerPathEffect((strokeUnit * 6));
        // The gradient runs from the top-left corner to the tile's centre. CLAMP fills everything
        // beyond the centre with the second colour.
        gradient = new LinearGradient(0, 0, w / 2f, h / 2f, Color.parseColor("#292929"), Color.parseColor("#1c1c1c"), Shader.TileMode.CLAMP);
        outlinePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        label = context.getResources().getString(R.string.google);
        // no touch handling when the flag is set
        if (!bool) {
            // Kind 0 makes the listener write downX, downY and both moved flags on this view. The
            // activity becomes the listener's context, which it casts to Activity to start the
            // maps package.
            setOnTouchListener(new TileTouchListener(this, context, w, h, activity, 0));
        }
    }

    @Override
    public void onFontLoaded(Typeface paramTypeface) {
        typeface = paramTypeface;
        // Redrawing makes onDraw pick up the new typeface for the label.
        invalidate();
    }

    @Override
    public void onFontFailed() {
        // The label is set back to the same string resource the constructor loaded. The typeface
        // keeps whatever value it already had.
        label = context.getResources().getString(R.string.google);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(cornerEffect);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4f4f4f"));
        paint.setStrokeWidth(strokeUnit * 2);
        paint.setShader(gradient);
        // The path is rebuilt on every draw as a rectangle inset by strokeUnit on each side, and
        // the corner effect rounds it when drawn.
        outlinePath.reset();
        outlinePath.moveTo(strokeUnit, strokeUnit);
        outlinePath.lineTo(width - strokeUnit, strokeUnit);
        outlinePath.lineTo(width - strokeUnit, height - strokeUnit);
        outlinePath.lineTo(strokeUnit, height - strokeUnit);
        outlinePath.close();
        canvas.drawPath(outlinePath, paint);
        // Clearing the effect and shader makes the text and dots draw in plain solid colours.
        paint.setPathEffect(null);
        paint.setShader(null);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        // Text size and position scale with the tile. For 300x200 the size is 44, and the label is
        // centred at x 84 with its baseline at y 116.
        paint.setTextSize(22 * height / 100f);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        canvas.drawText(label, 28 * width / 100f, 58 * height / 100f, paint);
        paint.setColor(Color.RED);
        // The dots sit on the vertical centre at 65, 75 and 85 percent of the width, which is 195,
        // 225 and 255 for a 300px tile.
        canvas.drawCircle(65 * width / 100f, height / 2f, strokeUnit * 2, paint);
        paint.setColor(Color.YELLOW);
        canvas.drawCircle(75 * width / 100f, height / 2f, strokeUnit * 2, paint);
        paint.setColor(Color.GREEN);
        canvas.drawCircle(85 * width / 100f, height / 2f, strokeUnit * 2, paint);
    }
}
