/*
 * Draws a horizontal battery gauge: a white track in the lower half of the view, a filled part in
 * colors[0] whose length follows the battery level, the percentage at the left and a charge status
 * line across the middle. The live reading is not taken here. scheduleRefresh posts a
 * BatteryUpdateTask of kind 2 that writes level and statusText and invalidates, and onDraw then
 * rebuilds every shape from those fields. A preview instance gets neither the refresh nor the
 * touch listener and shows a fixed level of 65.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.gesture.LauncherState;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

public final class BatteryBarView3 extends RelativeLayout implements TypefaceRefreshable {
    public final Context context;
    public Typeface typeface;
    public float scaleX;
    public float scaleY;
    public final Paint fillPaint;
    public final String[] colors;
    public final Path path;
    /**
     * Every position and text size is a multiple of this fortieth of the bar width; for example,
     * 400 px wide gives 10 px.
     */
    public final float unit;
    public boolean animating = false;
    public float fillWidth;
    public final float barWidth;
    public final float barHeight;
    public String statusText;
    public int level;
    public boolean pressed = false;

    public BatteryBarView3(Context context, float width, float height, String[] colors, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.barWidth = width;
        this.barHeight = height;
        this.colors = colors;
        this.typeface = typeface;
        this.unit = width / 40;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillWidth = 0;
        this.path = new Path();
        // Shown until the first refresh replaces it with the charging or discharging string.
        this.statusText = context.getResources().getString(R.string.charging);

        if (isPreview) {
            // Fixed sample level for previews, which never read the battery.
            this.level = 65;
        } else {
            scheduleRefresh();
        }

        if (!isPreview) {
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 3));
        }
    }

    @Override
    public final void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        // Redraws at once so the text picks up the new typeface.
        invalidate();
    }

    @Override
    public final void refreshLabel() {
        // Invalidates right away with the current values; the fresh reading arrives 350 ms later
        // and invalidates again.
        scheduleRefresh();
        invalidate();
    }

    @Override
    public final void startAnimation() {
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one. Each call posts a single update, and nothing here repeats it.
        Handler handler = new Handler();
        BatteryUpdateTask task = new BatteryUpdateTask(this, 2);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(this.unit / 3.0f);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setTypeface(this.typeface);
        // The track runs from 8 units to the width minus one unit, a length of the width minus 9
        // units, scaled by level out of 100. Width 400 (unit 10) at level 65 gives 310 * 65 / 100
        // = 201.5 px.
        fillWidth = (barWidth - unit * 9) * level / 100;
        path.reset();
        // White track: the area from the vertical middle down to one unit above the bottom.
        path.moveTo(unit * 8, barHeight / 2);
        path.lineTo(barWidth - unit, barHeight / 2);
        path.lineTo(barWidth - unit, barHeight - unit);
        path.lineTo(unit * 8, barHeight - unit);
        canvas.drawPath(path, fillPaint);
        path.reset();
        // The fill has the same top and bottom edges and ends fillWidth past the track start;
        // lineToPair gets its bottom-right and bottom-left corners.
        path.moveTo(unit * 8, barHeight / 2);
        path.lineTo(unit * 8 + fillWidth, barHeight / 2);
        LayoutHelpers.lineToPair(path, unit * 8 + fillWidth, barHeight - unit, unit * 8, barHeight - unit);
        fillPaint.setStyle(Paint.Style.FILL);
        // Color.parseColor throws IllegalArgumentException if colors[0] is not a valid colour
        // string.
        fillPaint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setTextSize(5.0f * this.unit / 2.0f);
        path.reset();
        // The percentage is centred over the 7-unit strip left of the track and lifted one unit
        // above the bottom line.
        path.moveTo(0, barHeight - unit);
        path.lineTo(unit * 7, barHeight - unit);
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(new StringBuilder(), level, "%"), path, 0, -unit, fillPaint);
        path.reset();
        // The status line is centred across the full width, one unit above the middle.
        path.moveTo(0, barHeight / 2);
        path.lineTo(barWidth, barHeight / 2);
        fillPaint.setTextSize(2.0f * unit - unit / 4.0f);
        canvas.drawTextOnPath(statusText, path, 0, -unit, fillPaint);
    }
}
