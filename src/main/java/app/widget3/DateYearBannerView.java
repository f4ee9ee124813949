/*
 * Draws a date banner like DateBannerView but with a year. A large day, white month and year
 * joined by a comma below it, and a script weekday above all sit on one horizontal path at half
 * height. The constructor fixes sizes from width and height. Previews get sample strings; others
 * post a ViewUpdater tagged 2 and attach a touch listener tagged 1.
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

public final class DateYearBannerView extends RelativeLayout implements Refreshable {
    public final float height;
    public String dayText = "";
    public String monthText = "";
    public String weekdayText = "";
    public String yearText = "";
    public final Paint paint;
    public final Path path;
    /**
     * textUnit is a fortieth of width; halfHeight is the y of the shared text path.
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
     * reloadDate and scheduleInvalidate both route here; the Handler posts to the calling thread's
     * Looper after 350 ms.
     */
    public final void scheduleRefresh() {
        (new Handler()).postDelayed(new ViewUpdater(this, 2), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path pathValue = path;
        pathValue.reset();
        Paint localPaint = paint;
        localPaint.setStyle(Paint.Style.FILL);
        localPaint.setTypeface(typeface);
        // Day size is 45% of width, 180 px for width 400, drawn width / 6 below the middle.
        localPaint.setTextSize(width * 45/100);
        localPaint.setTextAlign(Paint.Align.CENTER);
        localPaint.setColor(Color.parseColor("#121a3b"));
        pathValue.moveTo(0.0F, halfHeight);
        pathValue.lineTo(width, halfHeight);
        canvas.drawTextOnPath(dayText, pathValue, 0.0F, width / 6, localPaint);

        localPaint.setStyle(Paint.Style.FILL);
        localPaint.setColor(Color.WHITE);
        localPaint.setTextSize(textUnit * 4f);
        // Month and year sit width / 3 + textUnit below the middle, 143.3 px for width 400, at
        // four textUnits.
        canvas.drawTextOnPath(monthText + ", " + yearText, pathValue, 0.0F, width / 3 + textUnit, localPaint);

        Paint localPaint2 = paint;
        localPaint2.setColor(Color.parseColor("#bf2e33"));
        localPaint2.setTypeface(scriptTypeface);
        localPaint2.setTextSize(textUnit * 8f);
        // A negative offset lifts the weekday above the path by 28% of width, 112 px for width
        // 400, in the script font at eight textUnits.
        canvas.drawTextOnPath(weekdayText, pathValue, 0.0F, -width * 28/100, localPaint2);
    }

    public DateYearBannerView(float widthValue, float HeightValue, Activity activity, Context context, Typeface typefaceValue, boolean fromPreview) {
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
            yearText = "2021";
        } else {
            scheduleRefresh();
        }

        if(!fromPreview) {
            setOnTouchListener(new WidgetTouchListener(this, context, context, activity2, 1));
        }
    }
    public final Typeface scriptTypeface;
}
