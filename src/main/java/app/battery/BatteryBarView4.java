/*
 * Draws a vertical battery gauge whose green fill rises from the bottom edge in proportion to
 * percent, with the percentage text, a label and an optional bolt on top. The constructor sets up
 * the geometry, and onDraw reads percent, percentText, label and showBolt on every pass. In
 * preview mode those values are fixed at 70%. Otherwise a BatteryUpdateTask is posted 350 ms after
 * construction or after startAnimation, and a touch listener is attached.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import com.alvaria.infographic.launcher.R;
import app.future.LayoutHelpers;

/**
 * Vertical battery bar that fills from the bottom.
 * Shows the percentage and the label in the lower part of the bar.
 * Optional lightning bolt drawn when showBolt is set.
 */
public final class BatteryBarView4 extends RelativeLayout implements TypefaceRefreshable {

    /**
     * Every size below comes from the width and height passed to the constructor, not from
     * measured layout bounds.
     */
    public final Context context;
    public final float width;
    public final float height;
    public Typeface typeface;
    public final Paint paint;
    public final CornerPathEffect outlineEffect;
    public final CornerPathEffect boltEffect;
    public final Path path;
    public final float strokeWidth;
    public boolean animating;
    public boolean charging;
    public int percent;
    public int fillTop;
    public String label;
    public String percentText = "";
    public Boolean showBolt = false;
    public float vPad,hPad;

    public BatteryBarView4(Context context, float width, float height, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        // With a width of 300 the stroke is 5 px, the outline corner radius is 30 px and the bolt
        // corner radius is 5 px.
        this.strokeWidth = width / 60f;
        this.outlineEffect = new CornerPathEffect(strokeWidth * 6);
        this.boltEffect = new CornerPathEffect(strokeWidth);
        // A single shared paint is restyled in turn for each layer in onDraw, so each layer must
        // set the style, colour and path effect it relies on.
        this.paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        this.path = new Path();
        this.label = context.getResources().getString(R.string.battery);
        if (isPreview) {
            // Preview shows a fixed 70% reading and takes its label from LauncherState.labelCache
            // under "BATTERY". This needs that entry to exist and to be an IconLabel.
            label = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
            percentText = "70%";
            percent = 70;
        } else {
            // Handler() binds to the calling thread's Looper, so the view must be built on a
            // thread that has one, normally the UI thread.
            new Handler().postDelayed(new BatteryUpdateTask(this,7), 350);
        }
        // Preview views stay inert to touch.
        if (!isPreview) setOnTouchListener(new TouchHandler(this, context, width, height, context, 4));
    }

    @Override
    public void setTypeface2(Typeface t) { this.typeface = t; invalidate(); }
    @Override
    public void refreshLabel() { this.label = context.getResources().getString(R.string.battery); invalidate(); }
    @Override
    public void startAnimation() {
        new Handler().postDelayed(new BatteryUpdateTask(this,7), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = paint;
        Path path = this.path;

        // Outline
        p.setStyle(Paint.Style.STROKE);
        // The stroke is inset by strokeWidth on every side so the border is not cut off at the
        // view edges.
        p.setColor(Color.parseColor("#3d3d3d"));
        p.setStrokeWidth(strokeWidth);
        p.setPathEffect(outlineEffect);
        path.reset();
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, height - strokeWidth);
        path.lineTo(strokeWidth, height - strokeWidth);
        path.close();
        path.close();
        canvas.drawPath(path, p);

        // Battery fill level (never below 7%)
        if (percent < 7) {
            percent = 7;
        }
        // fillTop is the fill height measured from the bottom. With a height of 400 and percent 70
        // it is 280, so the fill spans y=395 up to y=120.
        fillTop = (int) (percent * height / 100);
        p.setColor(Color.parseColor("#19f767"));
        p.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(strokeWidth, height - strokeWidth);
        path.lineTo(width - strokeWidth, height - strokeWidth);
        path.lineTo(width - strokeWidth, height - fillTop);
        path.lineTo(strokeWidth, height - fillTop);
        path.close();
        canvas.drawPath(path, p);

        // Edge strip at the fill level (skipped when percent > 93)
        p.setPathEffect(null);
        path.reset();
        path.moveTo(strokeWidth, height - fillTop);
        path.lineTo(width - strokeWidth, height - fillTop);
        LayoutHelpers.lineTo(strokeWidth, 4f, height - fillTop, path, width - strokeWidth);
        // The strip's lower edge sits 4 × strokeWidth below the fill line, so the strip runs
        // downward into the fill.
        path.lineTo(strokeWidth, 4 * strokeWidth + (height - fillTop));
        path.close();
        if (percent <= 93) canvas.drawPath(path, p);

        // Percentage text
        p.setColor(Color.WHITE);
        p.setTypeface(typeface);
        p.setTextAlign(Paint.Align.CENTER);
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(height * 15 / 100);
        // The percentage baseline sits at 68% of the height and the label at 85%, both centred
        // horizontally.
        canvas.drawText(percentText, width / 2, height * 68 / 100, p);

        // Label at bottom
        p.setTextSize(height * 8 / 100);
        canvas.drawText(label, width / 2, height * 85 / 100, p);

        // Lightning bolt, drawn when showBolt is set
        if (showBolt) {
            p.setStyle(Paint.Style.FILL);
            p.setPathEffect(boltEffect);
            path.reset();
            // Each bolt vertex is a fraction of the view size, between 40–60% of the width and
            // 15–49% of the height, so the bolt scales with the view. boltEffect rounds its
            // points.
            path.moveTo(width * 40 / 100, height * 31 / 100);
            path.lineTo(width * 59 / 100, height * 15 / 100);
            path.lineTo(width * 52 / 100, height * 29 / 100);
            path.lineTo(width * 60 / 100, height * 35 / 100);
            path.lineTo(width * 43 / 100, height * 49 / 100);
            path.lineTo(width * 50 / 100, height * 36 / 100);
            path.close();
            canvas.drawPath(path, p);
        }
    }
}
