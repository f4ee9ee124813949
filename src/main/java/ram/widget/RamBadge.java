/*
 * Draws a horizontal badge: a palette-coloured disc at the right end joined to a coloured bar from
 * the left edge. A narrower white bar and a smaller white disc sit inside, with the percentage
 * centred in the disc and the label centred in the bar. Updates are scheduled through
 * `WidgetUpdater` 350 ms later, and taps go to `GaugeTouchListener` with variant 0, which reads
 * and writes `touchX`, `touchY`, `released` and `cancelled`.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

import app.gesture.LauncherState;
import app.future.LayoutHelpers;
import app.tiles.WidgetUpdater;

public final class RamBadge extends RelativeLayout implements TypefaceListener{
    public Typeface typeface;
    public final Context context;
    public float width,height;
    public float centerX,centerY;
    public float strokeWidth,offset;
    public TextPaint textPaint;
    public Paint strokePaint;
    public long percent;
    public String label;
    public long lastUpdate;
    public Path path;
    public final String colorHex;
    public boolean released, cancelled;
    public float touchX,touchY;

    public RamBadge(Context context, int width, int height, String colorPalette, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.colorHex = colorPalette;
        this.typeface = typeface;
        // The paints, the path and the label are created only when both sizes are nonzero.
        if (width != 0 && height != 0) {

            this.width = width;
            this.height = height;

            // For example, a width of 350 gives a stroke width of 10.
            strokeWidth = this.width / 35f;

            path = new Path();
            offset = 0;
            centerX = 0;
            centerY = 0;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            textPaint.setStyle(Paint.Style.FILL);
            label = context.getResources().getString(R.string.ram);

            if(isPreview){
                percent = 58;
            }else{
                postRefresh();
            }
        }

        if(!isPreview) {
            setOnTouchListener(new GaugeTouchListener(this, context, width, height,0));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        label = context.getResources().getString(R.string.ram);
        // Truncates to width - height, the span left of the square that holds the disc, which is
        // where `onDraw` lays out the label.
        label = ((String) TextUtils.ellipsize(label, textPaint, width - height, TextUtils.TruncateAt.END));
    }

    @Override
    public final void postRefresh() {
        // `new Handler()` binds to the calling thread's Looper, so the updater, built with
        // argument 10, runs on that thread 350 ms later.
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 10);
        // static read; initialises LauncherState before the update is scheduled
        HashMap map = LauncherState.stateMap;
        handler.postDelayed(updater, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);

        textPaint.setTextSize(width / 8f);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.FILL);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, strokePaint);

        // The disc is centred height/2 in from the right edge, so its radius of height/2 -
        // strokeWidth leaves a stroke-width margin inside the view.
        centerX = width - height / 2;
        centerY = height / 2;
        canvas.drawCircle(centerX, centerY, height / 2 - strokeWidth, strokePaint);

        // The coloured bar's half-height is 0.3·height; for height 100 it spans y 20–80 and ends
        // at the disc centre. The white bar below uses 0.25·height, spanning 25–75, which leaves a
        // 5-pixel coloured rim.
        offset = height / 4 + height / 20;
        path.moveTo(0, height / 2 - offset);
        path.lineTo(width - height / 2, height / 2 - offset);
        path.lineTo(width - height / 2, height / 2 + offset);
        path.lineTo(0, height / 2 + offset);
        path.lineTo(0, height / 2 - offset);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#ffffff"));

        path.reset();
        offset = height / 5 + height / 20;
        path.moveTo(0, height / 2 - offset);
        path.lineTo(width - height / 2, height / 2 - offset);
        path.lineTo(width - height / 2, height / 2 + offset);
        path.lineTo(0, height / 2 + offset);
        path.lineTo(0, height / 2 - offset);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#ffffff"));

        // The white disc has radius height/2 - 3·strokeWidth; for height 100 and strokeWidth 10
        // that is 20, leaving a coloured ring two stroke widths thick.
        canvas.drawCircle(centerX, centerY, height / 2 - 3 * strokeWidth, strokePaint);

        textPaint.setTextSize(width / 10f);
        offset = height / 10f;
        path.reset();
        // With centred text, the midpoint of this line, width - height/2, equals `centerX`, so the
        // percentage sits in the disc; its baseline is height/10 below the middle.
        path.moveTo(width - height, height / 2 + offset);
        path.lineTo(width, height / 2 + offset);
        canvas.drawTextOnPath((int) percent + "%", path, 0, 0, textPaint);

        textPaint.setTextSize(width / 10f);
        path.reset();
        // The label is centred on the span 0 to width - height, left of the disc.
        path.moveTo(0, height / 2 + offset);
        path.lineTo(width - height, height / 2 + offset);
        canvas.drawTextOnPath(label, path, 0, 0, textPaint);
    }

}
