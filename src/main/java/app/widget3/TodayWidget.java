/*
 * Draws one centred line that joins the today and is labels with the weekday and a date label. The
 * constructor loads both labels from resources. It then either sets fixed strings in canvas mode
 * or queues a delayed ClockUpdateTask2 through postUpdate and attaches a TapActionListener, which
 * writes touch state back onto these fields. reloadDate reloads the labels before queuing an
 * update and redrawing.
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

import app.clock.ClockUpdateTask2;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

public final class TodayWidget extends RelativeLayout implements Refreshable {

    /**
     * TapActionListener writes the down position and both flags here and reads them again when the
     * finger lifts.
     */
    public float touchY;
    public float touchX;
    public boolean launched;
    public boolean tapped;
    public final float width;
    public final float height;
    public String weekday = "";
    public String dateLabel = "";
    public final float unit;
    public final Paint paint;
    public String todayLabel;
    public String isLabel;
    public Typeface typeface;
    public final Path path;
    public final Context context;

    public TodayWidget(float width, float height, Activity activity, Context context, Typeface typeface, boolean canvasMode) {
        super(context);
        this.context = context;
        this.width = width;
        this.typeface = typeface;
        this.height = height;
        // The unit is a sixtieth of the width and is used here only as the stroke width.
        unit = width / 60f;
        todayLabel = context.getResources().getString(R.string.today);
        isLabel = context.getResources().getString(R.string.is);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        if (canvasMode) {
            weekday = "Thu";
            dateLabel = "27, Mar";
        } else
            postUpdate();
        if (!canvasMode)
            setOnTouchListener(new TapActionListener(this, context, width, height, context, activity));
    } // End.

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    } // End.

    @Override
    public final void reloadDate() {
        todayLabel = context.getResources().getString(R.string.today);
        isLabel = context.getResources().getString(R.string.is);
        postUpdate();
        invalidate();
    } // End.

    @Override
    public final void scheduleInvalidate() {
        postUpdate();
    } // End.

    public final void postUpdate() {
        Handler handler = new Handler();
        Runnable runnable = new ClockUpdateTask2(this, 22);
        // The value is not used.
        HashMap map = LauncherState.stateMap;
        handler.postDelayed(runnable, 350L);
    } // End.

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        // Text height is a third of the view height, so a 90 px view gives 30 px text. The path
        // runs along the vertical middle, and centre alignment centres the line on it.
        paint.setTextSize(height / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(0f, height / 2f);
        path.lineTo(width, height / 2f);
        // Only the weekday is upper-cased. For example, weekday Thu and dateLabel 27, Mar end the
        // line with THU | 27, Mar.
        String text = todayLabel + " " + isLabel + " " + weekday.toUpperCase() + " | " + dateLabel;
        c.drawTextOnPath(text, path, 0, 0, paint);
        path.reset();
        path.moveTo(0, (height / 10f) + (4 * height / 5f));
        LayoutHelpers.lineToQuotient(height, 10, (4 * height / 5f), path, width);
    } // End.

} // End.
