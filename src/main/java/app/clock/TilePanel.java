/*
 * Draws a square 24-hour tile but leaves the time to another task: the constructor, refresh and
 * scheduleRefresh post ClockUpdateTask2 kind 3 after 350 ms, and onDraw paints the current
 * hourText and minuteText. A preview tile shows fixed texts and gets neither postings nor a touch
 * listener. One unit of width sets both the inset and the corner radius.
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

import app.battery.AppEntry;

import java.util.Calendar;

/**
 * Square tile with the 24-hour hour above the minutes. ClockUpdateTask2 kind 3 fills the texts. A
 * tap anywhere opens the alarms (AppEntry kind 7).
 */
public final class TilePanel extends RelativeLayout implements Refreshable {
    public final Context context;
    public Typeface typeface;
    public Calendar calendar;
    public String hourText = "";
    public String minuteText = "";
    public int width;
    public int height;
    public int unit;
    public Paint paint;
    public Path path;
    public float downX;
    public float downY;
    public boolean moved;
    public boolean longPressed;

    /**
     * width and height must be the tile's real size, because the fields set here drive all drawing
     * and the unit.
     */
    public TilePanel(Context context, int width, int height, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // Paint and path are made only for a non-zero size, so a 0x0 tile must not be drawn.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // Integer division: width 300 gives unit 10 and a corner radius of 30.
            unit = width / 30;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            path = new Path();
            if (preview) {
                hourText = "09";
                minuteText = "26";
            } else {
                scheduleRedraw();
            }
        }
        if (!preview) {
            // The listener is set for every non-preview tile, whatever its size, with the
            // constructor's width and height.
            setOnTouchListener(new AppEntry(this, context, width, height, 7));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        scheduleRedraw();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRedraw();
    }

    /** Fills the texts with ClockUpdateTask2 kind 3, 350 ms later on the calling thread's looper. */
    public final void scheduleRedraw() {
        // No earlier posting is removed, so overlapping calls each run their own task.
        new Handler().postDelayed(new ClockUpdateTask2(this, 3), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A dark rounded square inset by one unit.
        path.reset();
        // Example with width and height 300: unit 10, square from 10 to 290 on both axes, corner
        // radius 30.
        path.moveTo(unit, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
        paint.setPathEffect(new CornerPathEffect(unit * 3));
        paint.setStyle(Paint.Style.FILL);
        // Black with an alpha of CC out of FF, so whatever lies behind the tile shows faintly
        // through.
        paint.setColor(Color.parseColor("#CC000000"));
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
        // The hour sits on 46% of the height and the minutes on 84%, each 36% of the height tall.
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height * 36 / 100f);
        // Both lines share one text size; at height 300 it is 108, with the hour baseline at 138
        // and the minutes at 252, the minutes in light grey.
        canvas.drawText(hourText, width / 2f, height * 46 / 100f, paint);
        paint.setColor(Color.LTGRAY);
        canvas.drawText(minuteText, width / 2f, height * 84 / 100f, paint);
    }
}
