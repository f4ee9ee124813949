/*
 * Draws the bar clock but never computes the time itself: the constructor, refresh and
 * scheduleRefresh all post BatteryUpdateTask kind 25 after 350 ms, and onDraw paints whatever
 * texts the fields hold at that moment. A preview instance shows fixed sample texts, posts nothing
 * and gets no touch listener. setTypeface only invalidates, so a new font shows on the next draw
 * without a new posting.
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

import app.battery.BatteryUpdateTask;
import app.battery.GestureRegionListener;

import java.util.Calendar;

/**
 * The time on a rounded bar filled with colorHex: hours, a colon, minutes and the AM/PM suffix.
 * BatteryUpdateTask kind 25 fills the texts. A tap anywhere opens the alarms
 * (GestureRegionListener kind 22).
 */
public final class SecondaryBarSlot extends RelativeLayout implements Refreshable {
    public final Context context;
    public Typeface typeface;
    public Calendar calendar;
    public String timeFormat;
    public String hourText = "";
    public String minuteText = "";
    public String amPmSuffix = "";
    public String colorHex;
    public int width;
    public int height;
    public Paint paint;
    public Path path;
    public float startX;
    public float startY;
    public boolean singleTapArmed;
    public boolean longPressArmed;

    /**
     * onDraw sizes everything from the width and height passed here, not from the laid-out size,
     * so these must match the view's real size.
     */
    public SecondaryBarSlot(Context context, int width, int height, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // Paint and path are made only for a non-zero size, so a 0x0 view must not be drawn.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // colorHex holds hex digits without the '#'.
            this.colorHex = colorHex;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            path = new Path();
            if (preview) {
                hourText = "09";
                minuteText = "26";
                amPmSuffix = " AM";
            } else {
                scheduleRedraw();
            }
        }
        // Touch handling is attached to every non-preview view, even a 0x0 one, and gets the
        // constructor's width and height rather than the fields.
        if (!preview) {
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 22));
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

    /** Fills the texts with BatteryUpdateTask kind 25, 350 ms later on the calling thread's looper. */
    public final void scheduleRedraw() {
        // Every call posts a new task and none are removed, so two calls within 350 ms run the
        // task twice.
        new Handler().postDelayed(new BatteryUpdateTask(this, 25), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar fills the middle 70% of the height, with corners rounded by half of that.
        path.reset();
        // Example with height 100: the bar spans y 15 to 85, 70 tall, and the corner radius is 35,
        // so each end becomes a semicircle.
        path.moveTo(0, height * 15 / 100f);
        path.lineTo(width, height * 15 / 100f);
        path.lineTo(width, height * 85 / 100f);
        path.lineTo(0, height * 85 / 100f);
        path.close();
        paint.setPathEffect(new CornerPathEffect(height * 35 / 100f));
        paint.setStyle(Paint.Style.FILL);
        // Color.parseColor throws IllegalArgumentException unless colorHex is 6 or 8 hex digits,
        // and a null colorHex fails the same way as "#null".
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawPath(path, paint);
        // The corner effect is cleared so it does not apply to the text drawn with the same paint.
        paint.setPathEffect(null);
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height * 45 / 100f);
        // With CENTER alignment the text is centred on width / 2; for height 100 the size is 45
        // and the baseline sits at 65, inside the bar's lower half.
        canvas.drawText(hourText + ":" + minuteText + amPmSuffix, width / 2f, height * 65 / 100f, paint);
    }
}
