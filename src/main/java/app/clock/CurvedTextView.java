/*
 * Draws curvedText along a horizontal path at height baseline, sized from textScale, applying the
 * typeface and colour on each draw. refresh and scheduleRefresh both post a mode-0 TimeTicker
 * after 350 ms. onAttachedToWindow creates a handler and runs a mode-1 TimeTicker at once.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

import java.util.Calendar;

public final class CurvedTextView extends RelativeLayout implements Refreshable {
    public String curvedText;
    public String text;
    public Typeface typeface;

    public Paint paint;
    public Path textPath;
    public Handler handler;
    public TimeTicker ticker;
    public float textScale;
    public float pathLength;
    public float baseline;
    public float baseSize;
    public float scale;
    public float offset;

    public CurvedTextView(Context context) {
        super(context);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void refresh() {
        this.scheduleUpdate();
    }

    @Override
    public final void scheduleRefresh() {
        this.scheduleUpdate();
    }

    public boolean detached;
    public boolean isRunning;
    public Calendar calendar;
    public boolean isAttached;
    public Context context;

    /**
     * Each call makes its own Handler, so repeated calls queue separate delayed tickers.
     */
    public final void scheduleUpdate() {
        Handler handler = new Handler();
        Runnable ticker = new TimeTicker(this, 0);
        handler.postDelayed(ticker, 350L);
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        ticker = new TimeTicker(this, 1);
        ticker.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        // The constructor does not set paint or textPath, so both must be assigned before the
        // first draw.
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setTypeface(this.typeface);
        float size = this.textScale;
        // Text size is 20% of textScale and the downward offset from the path is 10%: textScale
        // 200 gives 40 px text, 20 px below the path.
        paint.setTextSize(20.0F * size / 100.0F);
        String color = "#";
        // text goes to setBuiltColor after a "#" builder, so here it feeds the colour, while
        // curvedText is the string drawn.
        LayoutHelpers.setBuiltColor(new StringBuilder(color), text, paint);
        Path path = this.textPath;
        path.reset();
        size = this.baseline;
        path.moveTo(0.0F, size);
        float pathWidth = this.pathLength;
        path.lineTo(pathWidth, size);
        size = this.textScale;
        canvas.drawTextOnPath(this.curvedText, this.textPath, 0.0F, size * 10.0F / 100.0F, paint);
    }
}
