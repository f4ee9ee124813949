/*
 * Draws a horizontal bar gauge in the top half of the view: a stroked outline in barColors[0], a
 * fill in barColors[1] whose length follows percent, and a "label : percent%" caption beneath.
 * Sizes derive from unit, one fortieth of the width. Live instances post a WidgetUpdater with code
 * 2 and attach a ZoneTouchHandler; previews show 85% with the cached "RAM" label.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

import app.tiles.WidgetUpdater;
import app.tiles.ZoneTouchHandler;
import app.future.LayoutHelpers;
import app.theme.IconLabel;
import app.gesture.LauncherState;

public final class RamGaugeView extends RelativeLayout implements TypefaceListener {
    public float touchX, touchY;
    public final float viewHeight, viewSize, unit;
    public float fillWidth, barInset;
    public final Paint paint;
    public final Path path;
    public Typeface typeface;
    public final Context context;
    public float textBaseY, textSize;
    public long percent;
    public boolean animating, pressed;
    public String label = "";
    public long startTime;
    /**
     * Needs at least two colour strings that Color.parseColor accepts: index 0 for the outline,
     * index 1 for the fill.
     */
    public final String[] barColors;

    public RamGaugeView(Context context, float width, float height, String[] barColors, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        viewSize = width;
        viewHeight = height;
        this.barColors = barColors;
        this.typeface = typeface;
        unit = width / 40;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        if (isPreview) {
            label = String.valueOf(((IconLabel) LauncherState.labelCache.get("RAM")).label);
            percent = 85;
        } else {
            label = context.getResources().getString(R.string.ram);
            Handler handler = new Handler();
            WidgetUpdater updater = new WidgetUpdater(this, 2);
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(updater, 350);
        }
        if (!isPreview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context, 8));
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
        invalidate();
    }

    @Override
    public final void postRefresh() {
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 2);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updater, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 3);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.parseColor(barColors[0]));
        // At 100% the fill spans 30 units, matching the outline from 2 units to the width less 8
        // units. Example: width 400 gives unit 10, so 85% fills 255 pixels, ending at x 275.
        fillWidth = (viewSize - unit * 10) * percent / 100;
        path.reset();

        // outline of the bar
        path.moveTo(unit * 2, unit);
        path.lineTo(viewSize - unit * 8, unit);
        path.quadTo(viewSize - unit * 7 + (unit / 2), viewHeight / 3, viewSize - unit * 8, viewHeight / 2);

        path.lineTo(unit * 2, viewHeight / 2);
        path.quadTo(unit / 2, viewHeight / 3, unit * 2, unit);
        path.close();
        canvas.drawPath(path, paint);
        // barInset, a quarter unit, keeps the top and bottom of the fill just inside the outline
        // stroke.
        barInset = unit / 4;
        path.reset();
        path.moveTo(unit * 2, viewHeight / 2 - barInset);
        path.quadTo(unit - barInset, viewHeight / 3, unit * 2, unit + barInset);

        // a full bar gets a rounded right end
        if (percent == 100) {
            path.lineTo(fillWidth + (unit * 2), unit + barInset);
            path.quadTo(fillWidth + (unit * 2) + unit, viewHeight / 3, fillWidth + (unit * 2), viewHeight / 2 - barInset);

        } else {
            path.lineTo(fillWidth + (unit * 2), unit + barInset);
            path.lineTo(fillWidth + (unit * 2), viewHeight / 2 - barInset);
        }
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(barColors[1]));
        canvas.drawPath(path, paint);

        // The caption path spans the same x range as the bar. Its y comes from textBaseY and
        // textSize (one unit) through the LayoutHelpers calls, and the draw's vertical offset of
        // one unit shifts the text down.
        textBaseY = viewHeight / 2 - unit;
        textSize = unit;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        LayoutHelpers.moveToQuotient(textSize, 3.0F, textBaseY, path, 2 * unit);
        LayoutHelpers.lineToQuotient(textSize, 3.0F, textBaseY, path, viewSize - 8 * unit);

        paint.setTextSize(unit * 2);
        // Example caption in preview: the cached label, " : ", then "85%".
        canvas.drawTextOnPath(label + " : " + percent + "%", path, 0, unit, paint);

    }

}
