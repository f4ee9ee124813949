/*
 * Draws one line of text along a straight horizontal path from x 0 to pathWidth, with the baseline
 * at half of textSize (textSize 40 puts it at y 20). Both reloadDate and scheduleInvalidate post a
 * ViewUpdater of kind 0, which writes the current date into text and invalidates. onDraw reads
 * text, paint and path without null checks, so they must be set before the first draw.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

public final class PathTextView extends RelativeLayout implements Refreshable {
    public String text;
    public Paint paint;
    public Path path;
    public Typeface typeface;
    public float textSize;
    public boolean singleTapped;
    public float pathWidth;
    public float downX;
    public float downY;
    public boolean longPressed;

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    public PathTextView(Context context) {
        super(context);
    }

    @Override
    public void reloadDate() {
        postDateUpdate();
    }

    @Override
    public void scheduleInvalidate() {
        postDateUpdate();
    }

    /**
     * Refreshes the date text shortly after the current frame.
     */
    public final void postDateUpdate() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. Each call posts its own update.
        Handler handler = new Handler();
        ViewUpdater updater = new ViewUpdater(this, 0);
        handler.postDelayed(updater, 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = this.path;
        path.reset();
        path.moveTo(0,this.textSize/2);
        path.lineTo( this.pathWidth,this.textSize/2);
        Paint textPaint = this.paint;
        textPaint.setTypeface(this.typeface);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(this.text, path,  0,  0, textPaint);
    }


}
