/*
 * Draws a horizontal memory bar: a translucent rounded track across the middle of the view, with a
 * more opaque segment over it whose length follows percent. percentText is drawn in the left fifth
 * and the memory label over the track. The colour is fixed to one hex value. Full-scale mode shows
 * a sample 65% from the label cache; otherwise the constructor schedules a delayed ViewUpdater and
 * attaches a TouchHandler.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.theme.IconLabel;
import app.widget3.ViewUpdater;

public final class MemoryBarView extends RelativeLayout implements InfographicItem {
    public Context context;
    public Paint paint;
    public float progress, width, height, unit, touchX, touchY;
    public Path path;
    public boolean animating, enabled;
    public int percent;
    public long startTime, endTime;
    public String hexColor;
    public Typeface typeface;
    public String memoryLabel, percentText;
    public float bar;
    public MemoryBarView(Context context, float widget_size_wid, float widget_size_hi, Typeface typeface, boolean fullScale) {
        super(context);
        memoryLabel = "";
        percentText = "";
         this.context = context;
        width = widget_size_wid;
        height = widget_size_hi;
        hexColor = "f09545";
        this.typeface = typeface;
        unit = width / 40;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        bar = 0;

        memoryLabel = context.getResources().getString(R.string.memory);
        if (fullScale) {
            memoryLabel = ((IconLabel)LauncherState.labelCache.get("MEMORY")).label;
            percent = 65;
            percentText = percent+"%";
        } else {
            scheduleRedraw();
            this.setOnTouchListener(new TouchHandler(this, context, widget_size_wid, widget_size_hi, context, 10));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public void refreshLabels() {
        memoryLabel = context.getResources().getString(R.string.memory);
        this.invalidate();
    }

    @Override
    public void scheduleRedraw() {
        Handler handler = new Handler();
        ViewUpdater updater = new ViewUpdater(this, 10);
        handler.postDelayed(updater, 350L);
    }


    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        // The stroke is half the height wide with round caps, so each end of the track and the bar
        // bulges a quarter of the height past its endpoint.
        paint.setStrokeWidth((50 * height / 100));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The eight-digit string puts an alpha byte before hexColor. 4D is about 30% opacity for
        // the track, and 80, about 50%, is used for the bar drawn over it.
        paint.setColor(Color.parseColor("#"+"4D"+hexColor));

        path.reset();
        path.moveTo(width/5,(height/2));
        path.lineTo(9*width/10,(height/2));
        canvas.drawPath(path, paint);

        bar = 0;
        paint.setColor(Color.parseColor("#"+"80"+hexColor));
        if(LauncherUtils.isExternalStorageMounted()) {
            // The track spans 70% of the width, from width/5 to 9·width/10. With width 400 and
            // percent 65 the bar covers 182 of 280 px and ends at x 262. When external storage is
            // not mounted the bar is drawn half full instead.
            bar = percent / 100f * (width - (width / 5) - (width / 10));
        } else {
            bar = (width - (width / 5) - (width / 10)) * 0.5f;
        }
        path.reset();
        path.moveTo(width/5,(height/2));
        path.lineTo((2*width/10)+bar,(height /2));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
        paint.setTextSize(3* unit / 2);
        paint.setColor(Color.WHITE);

        path.reset();
        path.moveTo(0, (height/2));
        path.lineTo((width/5), (height/2));
        // percentText is centred over the left fifth and the label over the track, each dropped
        // half a unit below the mid-line. Text is 1.5 units tall, 15 px for width 400.
        canvas.drawTextOnPath(percentText, path, 0, unit / 2, paint);

        path.reset();
        path.moveTo((width/5), (height/2));
        path.lineTo((9*width/10), (height/2));
        canvas.drawTextOnPath(memoryLabel, path, 0, unit / 2, paint);
    }
}
