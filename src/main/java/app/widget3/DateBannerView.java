/*
 * Draws a date banner from three strings on one horizontal path across the view's middle: a large
 * coloured day, a grey month below it, and a weekday in a script font loaded from assets. The
 * constructor fixes all sizes from the given width and height. Preview views get sample strings;
 * others post a ViewUpdater tagged 1 and attach a touch listener. setTypeface swaps the day and
 * month font and redraws.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

public final class DateBannerView extends RelativeLayout implements Refreshable {
    public final float height;
    public String dayText = "";
    public String monthText = "";
    public String weekdayText = "";
    public final Paint paint;
    public final Path path;
    /**
     * textUnit is a fortieth of width and sizes the month and weekday; halfHeight is the y of the
     * shared text path.
     */
    public final float textUnit, width, halfHeight;
    public Typeface typeface;
    public float startX, startY;
    public boolean pressed, animating;

    @Override
    public final void setTypeface(Typeface typefaceValue) {
        typeface = typefaceValue;
        invalidate();
    }

    @Override
    public final void reloadDate() {
        scheduleRefresh();
        invalidate();
    }

    @Override
    public final void scheduleInvalidate() {
        scheduleRefresh();
    }

    /**
     * reloadDate and scheduleInvalidate both route here; the post goes to the calling thread's
     * Looper after 350 ms.
     */
    public final void scheduleRefresh() {
        (new Handler()).postDelayed(new ViewUpdater(this, 1), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path pathValue = path;
        pathValue.reset();
        Paint localPaint = paint;
        localPaint.setStyle(Paint.Style.FILL);
        localPaint.setTypeface(typeface);
        localPaint.setTextSize(width / 2);
        localPaint.setTextAlign(Paint.Align.CENTER);
        localPaint.setColor(Color.parseColor("#bf4e4e"));
        pathValue.moveTo(0.0F, halfHeight);
        pathValue.lineTo(width, halfHeight);
        // All three strings share this path and differ only by vertical offset. For width 400, the
        // day is 200 px tall at 66.7 below the middle, the month 50 px at 133.3 below, and the
        // weekday 80 px at 10 below.
        canvas.drawTextOnPath(dayText, pathValue, 0.0F, width / 6, localPaint);
        localPaint.setStyle(Paint.Style.FILL);
        localPaint.setColor(Color.parseColor("#8c8c8c"));
        localPaint.setTextSize(textUnit * 5f);
        canvas.drawTextOnPath(monthText, pathValue, 0.0F, width / 3, localPaint);

        Paint localPaint2 = paint;
        // paint keeps the centre alignment set above, so the weekday is centred too.
        localPaint2.setTypeface(scriptTypeface);
        localPaint2.setTextSize(textUnit * 8f);
        canvas.drawTextOnPath(weekdayText, pathValue, 0.0F, textUnit, localPaint2);
    }

    public DateBannerView(float widthValue, float HeightValue, Activity activity, Context context, Typeface typefaceValue, boolean fromPreview) {
        super(context);
        Activity activity2 = activity;
        typeface = typefaceValue;
        scriptTypeface = Typeface.createFromAsset(activity2.getAssets(), "fonts/Yellowtail-Regular.ttf");
        width = widthValue;
        height = HeightValue;
        textUnit = widthValue / 40f;
        halfHeight = HeightValue / 2f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        if(fromPreview) {
            monthText = "May";
            dayText = "27";
            weekdayText = "Friday";
        } else {
            scheduleRefresh();
        }

        if(!fromPreview) {
            setOnTouchListener(new WidgetTouchListener(this, context, context, activity2, 0));
        }
    }
    public final Typeface scriptTypeface;
}
