/*
 * Draws a battery label plate: a polygon with a pointed left side, filled with the configured
 * colour and outlined in white. It carries "label : percent" in bold with a charge status line
 * below. The battery values come from a BatteryUpdateTask of kind 1 that scheduleRefresh posts 350
 * ms later; it sets batteryLevel, percentText and statusText and invalidates. onDraw rebuilds the
 * shape from width, height and unit on every pass. Preview instances show the cached BATTERY
 * label, a fixed 60% and the charging text, and get neither a refresh nor a touch listener.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.theme.IconLabel;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

public final class BatteryCircleView extends RelativeLayout implements TypefaceRefreshable {
    public final Context context;
    public Typeface typeface;
    public final String colorHex;
    public boolean animating = false;
    public int width;
    public int height;
    public Paint fillPaint;
    public Path path;
    /**
     * Integer division drops the remainder, so 300 px and 350 px both give 5, and any width under
     * 60 gives 0.
     */
    public int unit;
    public String label = "";
    public String percentText = "";
    public String statusText = "";
    public int batteryLevel;
    public TextPaint textPaint;
    public boolean pressed = false;
    public float scaleX;
    public float scaleY;

    public BatteryCircleView(Context context, int width, int height, String colorHex, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // Paints, path and the default label are only created when at least one dimension is
        // nonzero.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.unit = width / 60;
            this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.label = context.getResources().getString(R.string.battery);
        }

        if (isPreview) {
            // The cached BATTERY entry must be an IconLabel or the cast fails.
            this.label = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
            this.percentText = "60%";
            this.statusText = context.getResources().getString(R.string.charging);
        } else {
            scheduleRefresh();
        }

        if (!isPreview) {
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 6));
        }
    }

    @Override
    public final void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
        // The label is reset to the resource string before ellipsizing, so repeated calls never
        // shorten an already shortened label. The limit is width/60*4 in floating point (300 px
        // gives 20 px), and longer text ends in an ellipsis. After a draw, textPaint is left at 4
        // units and not bold, so the label is measured at that size rather than the 5-unit bold
        // size it is drawn in.
        label = (String) TextUtils.ellipsize(label = context.getResources().getString(R.string.battery),
                textPaint, width / 60f * 4, TextUtils.TruncateAt.END);
        scheduleRefresh();
        invalidate();
    }

    @Override
    public final void startAnimation() {
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        // The Handler binds to the calling thread's Looper. Each call posts one update with
        // nothing to repeat it.
        Handler handler = new Handler();
        BatteryUpdateTask task = new BatteryUpdateTask(this, 1);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();

        // Outline of the label plate, drawn from the right edge back around the slanted left side.
        LayoutHelpers.moveToLessQuotient(height * 2, 100.0f, height, path, width);
        LayoutHelpers.lineToLessQuotient(height * 2, 100.0f, height, path, unit * 8);
        // The slanted side comes to its point at x = unit, halfway down. The top edge runs at 2%
        // of the height from 8 units to the right edge.
        path.lineTo(unit, height * 50 / 100.0f);
        path.lineTo(unit * 8, height * 2 / 100.0f);
        path.lineTo(width, height * 2 / 100.0f);
        LayoutHelpers.lineToLessQuotient(height * 2, 100.0f, height, path, width);

        fillPaint.setStyle(Paint.Style.FILL);
        // colorHex is stored without the leading '#', which is passed in separately here.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, fillPaint);
        canvas.drawPath(path, fillPaint);

        // The same path is stroked white after the fill so the quarter-unit border lies on top of
        // it.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit / 4.0f);
        fillPaint.setColor(Color.WHITE);
        canvas.drawPath(path, fillPaint);

        path.reset();
        // The text baseline sits at 45% of the height, between 2 units from the left and 3 units
        // from the right; centre alignment places the text in the middle of that span.
        path.moveTo(unit * 2, height * 45 / 100.0f);
        path.lineTo(width - unit * 3, height * 45 / 100.0f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(unit * 5);
        textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(label + " : " + percentText, path, 0, 0, textPaint);
        // Bold has to be switched off before the status line because the paint is shared and
        // reused on the next frame.
        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(unit * 4);
        canvas.drawTextOnPath(statusText, path, 0, height * 25 / 100.0f, textPaint);
    }
}
