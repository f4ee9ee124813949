/*
 * Draws a dark panel with rounded corners, a ring gauge near its top-left corner and two lines of
 * text below the ring. The green arc's length comes from sweepAngle, and the text comes from label
 * and percentText. In preview these are fixed at 70%. Otherwise a BatteryUpdateTask is posted 350
 * ms after construction or startAnimation, and a touch listener is attached.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import com.alvaria.infographic.launcher.R;

/**
 * Battery ring in the top-left corner of a dark rounded panel.
 * The green arc sweeps with the battery level; the label and the
 * percentage are drawn below it.
 */
public final class BatteryRingView extends RelativeLayout implements TypefaceRefreshable {

    public final Context context;
    public final float width;
    public final float height;
    public Typeface typeface;
    public final Paint paint;
    public final CornerPathEffect cornerEffect;
    public final Path path;
    public final RectF arcBounds;
    public final float strokeWidth;
    public boolean animating;
    public boolean charging;
    public int percent;
    /**
     * sweepAngle is in degrees, and 3.6 per percent maps 100% to a full 360°. This class assigns
     * it only in preview, so a live view draws no green arc until other code sets it.
     */
    public float sweepAngle;
    public String label;
    public String percentText = "";
    public float vPad,hPad;

    public BatteryRingView(Context context, float width, float height, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.strokeWidth = width / 60f;
        this.cornerEffect = new CornerPathEffect(strokeWidth * 6);
        this.paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        this.arcBounds = new RectF();
        // The ring spans 12%–36% of each dimension. drawArc fits itself to this rectangle, so the
        // ring is a true circle only when width equals height.
        arcBounds.set(width * 12 / 100, height * 12 / 100, width * 36 / 100, height * 36 / 100);
        this.path = new Path();
        this.label = context.getResources().getString(R.string.battery);
        if (isPreview) {
            // Preview needs a "BATTERY" entry of type IconLabel in LauncherState.labelCache.
            label = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
            percentText = "70%";
            percent = 70;
            // 70 × 3.6 gives 252°.
            sweepAngle = (float) (percent * 3.6);
        } else {
            new Handler().postDelayed(new BatteryUpdateTask(this,8), 350);
        }
        if (!isPreview) setOnTouchListener(new TouchHandler(this, context, width, height, context, 5));
    }

    @Override
    public void setTypeface2(Typeface t) { this.typeface = t; invalidate(); }
    @Override
    public void refreshLabel() { this.label = context.getResources().getString(R.string.battery); invalidate(); }
    @Override
    public void startAnimation() { new Handler().postDelayed(new BatteryUpdateTask(this,8), 350); }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = this.path;
        Paint paint = this.paint;

        // Background rounded rectangle
        path.reset();
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, height - strokeWidth);
        path.lineTo(strokeWidth, height - strokeWidth);
        path.close();
        // Path effects apply to fills as well, so the corner effect rounds the panel. It is
        // cleared before the arcs are drawn so that they stay smooth.
        paint.setPathEffect(cornerEffect);
        paint.setColor(Color.parseColor("#2e2e2e"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        // Ring: dark background arc + green progress arc
        paint.setColor(Color.parseColor("#545454"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setPathEffect(null);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#19f767"));
        // The arc starts at −90°, the top of the ring, and sweeps clockwise for positive angles
        // over the full grey track.
        canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);

        // Percentage and label text
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The text size is 5 × strokeWidth, which is width/12. A width of 360 gives a 6 px stroke
        // and 30 px text.
        paint.setTextSize(strokeWidth * 5);
        paint.setTypeface(typeface);
        path.reset();
        path.moveTo(strokeWidth * 5, height * 65 / 100);
        path.lineTo(width, height * 65 / 100);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawTextOnPath(label, path, 0, 0, paint);
        // The percentage reuses the label's baseline path, shifted down by 20% of the height, so
        // the two lines sit at 65% and 85% of the height.
        canvas.drawTextOnPath(percentText, path, 0, height * 20 / 100, paint);
    }
}
