/*
 * Draws the current time as white, centered text along a horizontal line across the middle of the
 * view, as hours : minutes with an optional AM/PM suffix. ClockUpdateTask2 kind 0 fills the string
 * fields; the constructor and scheduleRefresh post it on a Handler 350 ms later, and onDraw only
 * reads them. In preview mode a fixed sample time is shown, and no update or touch handling is set
 * up.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.GestureRegionListener;

import java.util.Calendar;

public final class ClockView extends RelativeLayout implements Refreshable {
    // INSTANCE FIELDS

    public final Context context;
    // DRAWING FIELDS
    public final Calendar calendar;
    public String hours;
    public String minutes;
    public String amPmSuffix;
    public Typeface typeface;
    public String format;
    public int strokeWidth;
    public Paint paint;
    public Path path;
    public float baseOffset;
    public float baseSize;
    public boolean is24Hour;
    public boolean showSeconds;

    public ClockView(final Context context, int width, int height, final Typeface typeface, final boolean preview) {
        super(context);
        this.hours = "";
        this.minutes = "";
        this.amPmSuffix = "";
        this.context = context;
        this.calendar = Calendar.getInstance();
        if (width != 0 || height != 0) {
            this.typeface = typeface;
            // Sizes scale with width: for width 400, unit is 10, stroke width 5 and text size
            // 400/5 - 10 = 70. When width and height are both 0, none of this setup runs and no
            // update is posted.
            final int unit = width / 40;
            strokeWidth = unit / 2;
            this.format = "";
            (this.paint = new Paint(1)).setStrokeWidth((float) strokeWidth);
            this.paint.setTextSize(width / 5.0f - unit);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(-1);
            this.paint.setTextAlign(Paint.Align.CENTER);
            (this.path = new Path()).moveTo((float) strokeWidth, height / 2.0f);
            this.path.lineTo((float) (width - strokeWidth), height / 2.0f);
            if (preview) {
                // Fixed sample time shown in previews.
                this.hours = "09";
                this.minutes = "26";
                this.amPmSuffix = " am";
            } else {
                new Handler().postDelayed(new ClockUpdateTask2(this, 0), 350L);
            }
        }
        if (!preview) {
            this.setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 28));
        }
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void scheduleRefresh() {
        // The Handler binds to the calling thread's Looper, so this must be called on a thread
        // that has one.
        new Handler().postDelayed(new ClockUpdateTask2(this, 0), 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTypeface(this.typeface);
        // Setting the typeface on each draw lets setTypeface take effect on the next repaint; the
        // -strokeWidth offset lifts the text that far above the line.
        canvas.drawTextOnPath(this.hours + " : " + this.minutes + this.amPmSuffix, this.path, 0.0f, (float) (-this.strokeWidth), this.paint);
    }
}
