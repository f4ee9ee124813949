/*
 * Draws a battery-shaped gauge: a rounded outline, five stacked circular cells, the charge as a
 * percentage near the bottom and a label written upward beside the cells. All geometry scales from
 * the width and height given to the constructor, which also builds the paints and path that every
 * onDraw call reuses. Live instances schedule a WidgetUpdater through postRefresh and attach a
 * CardTouchListener. Preview instances fix level at 50 and take their label from
 * LauncherState.labelCache under "BATTERY". setTypeface and resetLabel invalidate the view so
 * their change shows on the next draw.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;
import app.future.LayoutHelpers;
import app.theme.IconLabel;
import app.gesture.LauncherState;
import app.tiles.WidgetUpdater;

import java.util.HashMap;

public final class BatteryGaugeView extends RelativeLayout implements TypefaceListener {
    public float unused1, unused2;
    /**
     * Sizes in pixels copied from the constructor; centerX is recomputed as half the width on each
     * draw.
     */
    public float viewHeight, viewWidth, centerX;

    public Paint fillPaint;
    public Typeface typeface;
    /**
     * Percentage shown. onDraw fills one cell per 20-point band, so a value at or below 0 or above
     * 100 fills none.
     */
    public long level;
    public Path path;
    /**
     * Base length, one thirty-fifth of the width; the outline stroke is one unit wide and inset is
     * two units.
     */
    public float unit;
    public final Context context;
    public float dotRadius, inset;
    public TextPaint textPaint;
    public final String colorHex;
    public boolean animating, pressed;
    public long startTime;
    public String label = "";

    public BatteryGaugeView(Context context, int width, int height, String colorHex, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // Both sizes must be nonzero for the paints, path and label to be created and for a
        // refresh to be posted; with either at 0, a live view gets only its touch listener below.
        if (width != 0 && height != 0) {
            this.viewWidth = width;
            this.viewHeight = height;
            // Example: a 350-pixel-wide view gives unit 10, inset 20, a corner radius of 70 and a
            // cell radius of 70.
            this.unit = viewWidth / 35;
            this.inset = unit * 2;


            label = context.getResources().getString(R.string.ram);

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setTypeface(this.typeface);

            // The corner effect rounds every joint of the outline path with a radius of a fifth of
            // the width.
            CornerPathEffect pathEffect = new CornerPathEffect(viewWidth / 5);
            fillPaint.setPathEffect(pathEffect);

            path = new Path();

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            // Preview replaces the resource label with the cached one, which must be an IconLabel
            // stored under "BATTERY".
            if (isPreview) {
                level = 50;
                label = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
            } else {
                postRefresh();
            }
        }
        if (!isPreview) {
            setOnTouchListener(new CardTouchListener(this, context, width, height, context, 21));
        }

    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        label = context.getResources().getString(R.string.ram);
        // The width limit is a sixth of the height. It is measured at textPaint's current size,
        // which is the viewWidth / 3 left by the last onDraw, or the paint default before any
        // draw.
        label = TextUtils.ellipsize(label, textPaint, viewHeight / 6, TextUtils.TruncateAt.END).toString();
        invalidate();
    }

    @Override
    public final void postRefresh() {
        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one, such as the main thread. The updater, built with this view and the code 4,
        // runs 350 ms later.
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 4);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updater, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerX = viewWidth / 2;

        // battery outline
        fillPaint.setTextAlign(Paint.Align.CENTER);
        // Stroke colour comes from colorHex joined to a "#" prefix. The outline starts at the
        // top-left corner (width/5, height/4), passes through two points placed by LayoutHelpers
        // at the left and right x, rises to the top-right corner and closes along the top.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit);
        path.reset();
        path.moveTo(viewWidth / 5, viewHeight / 4);
        LayoutHelpers.lineToLessQuotient(viewHeight, 8f, viewHeight, path, viewWidth / 5);
        LayoutHelpers.lineToLessQuotient(viewHeight, 8f, viewHeight, path, viewWidth - viewWidth / 5);
        path.lineTo(viewWidth - viewWidth / 5, viewHeight / 4);
        path.lineTo(viewWidth / 5, viewHeight / 4);
        path.close();
        canvas.drawPath(path, fillPaint);

        // empty cells
        dotRadius = viewWidth * 2f / 10f;
        // All five outlined cells share centerX. The first sits at height/4 + height/10 +
        // height/60, and the other four use LayoutHelpers.scaleAndOffset with factors 2 to 5 over
        // 10, plus the same height/60.
        canvas.drawCircle(centerX, viewHeight / 4 + viewHeight / 10 + (viewHeight / 60), dotRadius, fillPaint);
        canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 2f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
        canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 3f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
        canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 4f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
        canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 5f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
        // Fill pass: the same circles are painted again with the "#80"-prefixed colour, so the
        // filled cells overlay the outlines drawn above.
        LayoutHelpers.setPrefixedColor("#80", colorHex, fillPaint);
        fillPaint.setStyle(Paint.Style.FILL);
        // one filled cell per 20% of charge, from the bottom up
        if (level > 0 && level <= 20) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 5f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
        } else if (level > 20 && level <= 40) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 5f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 4f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
        } else if (level > 40 && level <= 60) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 5f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 4f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 3f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
        } else if (level > 60 && level <= 80) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 5f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 4f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 3f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 2f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
        } else if (level > 80 && level <= 100) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 5f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 4f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 3f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(viewHeight, 2f, 10f, viewHeight / 4) + (viewHeight / 60), dotRadius, fillPaint);
            canvas.drawCircle(centerX, viewHeight / 4 + viewHeight / 10 + (viewHeight / 60), dotRadius, fillPaint);
        }
        // Both texts are white and centred along their paths.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xffffffff);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(viewWidth / 12);
        textPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(viewHeight - inset, viewHeight);
        path.lineTo(viewHeight - inset, 0);
        centerX = viewWidth / 2;
        textPaint.setTextSize((viewWidth) / 3);

        // The percentage runs along a horizontal path across the full width at about 95% of the
        // height. appendNumberAndText builds it from the integer level and "%", for example from
        // 50 in preview.
        path.reset();
        LayoutHelpers.moveToFraction(viewHeight, 95f, 100f, path, 0);
        path.lineTo(viewWidth, (viewHeight * 95) / 100);
        String formatted = LayoutHelpers.appendNumberAndText(new StringBuilder(), (int) level, "%");
        canvas.drawTextOnPath(formatted, path, 0.0f, 0.0f, textPaint);

        // The label path goes from (3/5 width, height/4) straight up to the top edge, so the label
        // is drawn rotated, reading bottom to top and centred on that segment.
        path.reset();
        path.moveTo((viewWidth * 3) / 5, viewHeight / 4);
        path.lineTo((viewWidth * 3) / 5, 0);
        canvas.drawTextOnPath(label, path, 0.0f, 0.0f, textPaint);
    }

}
