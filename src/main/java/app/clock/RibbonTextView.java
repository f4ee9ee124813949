/*
 * Draws white text over a filled ribbon rectangle, pathLength wide and textScale tall, with
 * pathEffect applied to its outline. onAttachedToWindow runs a mode-1 TextTicker that, each second
 * until detached, calls scheduleUpdate. After 350 ms that posts a mode-0 TextTicker, which writes
 * the current time into text and invalidates.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

import java.util.Calendar;

public final class RibbonTextView extends RelativeLayout implements Refreshable {
    public String text;
    public Typeface typeface;
    public Paint paint;
    public float baseSize;
    public CornerPathEffect pathEffect;
    public Path ribbonPath;
    public float scale;
    public float baseline;
    public float pathLength;
    public float textScale;
    public Handler handler;
    public TextTicker ticker;
    public float offset;

    public RibbonTextView(Context context) {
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
     * Each call posts its own mode-0 ticker, so text changes 350 ms after the call, not at once.
     */
    public final void scheduleUpdate() {
        Handler handler = new Handler();
        Runnable ticker = new TextTicker(this, 0);
        handler.postDelayed(ticker, 350L);
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        ticker = new TextTicker(this, 1);
        // A mode-1 run books its own next run, so this one call starts the loop.
        ticker.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The constructor does not set paint or ribbonPath, so both must be assigned before the
        // first draw.
        Paint paint = this.paint;
        paint.setTypeface(this.typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(this.pathEffect);
        String color = "#bf2e33";
        paint.setColor(Color.parseColor(color));
        Path path = this.ribbonPath;
        path.reset();
        // The outline starts along the top edge (0 to pathLength) and down the right edge to
        // textScale. LayoutHelpers.lineToPair finishes the outline.
        path.moveTo(0.0F, 0.0F);
        float pathWidth = this.pathLength;
        path.lineTo(pathWidth, 0.0F);
        float textScale = this.textScale;
        path.lineTo(pathWidth, textScale);
        LayoutHelpers.lineToPair(path, 0.0F, textScale, 0.0F, 0.0F);
        canvas.drawPath(path, paint);

        // Text size is 18% of pathLength and sits 8% of pathLength below the path. For pathLength
        // 500 that gives 90 px text, 40 px down.
        paint.setTextSize(18.0F * pathWidth / 100.0F);
        paint.setColor(-1);
        // The ribbon path is reused for the text line, so it must be reset once the ribbon is
        // drawn.
        path.reset();
        float baseline = this.baseline;
        path.moveTo(0.0F, baseline);
        path.lineTo(pathWidth, baseline);
        canvas.drawTextOnPath(this.text, path, 0.0F, pathWidth * 8.0F / 100.0F, paint);
    }
}
