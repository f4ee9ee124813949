/*
 * Draws a trapezoid with a vertical blue gradient and a grey outline, a base strip below it, the
 * temperature in the upper area, and two sentences built from localized strings plus the
 * condition, temperature and place. Construction sets up a paint for outlines and text and a
 * gradient fill paint, and loads six strings from resources. It then either sets preview values or
 * posts a WidgetUpdater with code 28 and attaches a ZoneTouchHandler. onLanguageChanged reloads
 * the same six strings and redraws; scheduleRefresh reposts the update.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.gesture.Prefs;
import app.tiles.WidgetUpdater;
import app.tiles.ZoneTouchHandler;

/**
 * Weather tile: the temperature on a trapezoid with a sentence about the weather below it.
 */
public final class TemperatureWidgetView extends RelativeLayout implements WeatherWidget {
    public final Paint paint;
    public final Paint paintFill;
    public String temp = "";
    public String conditionText = "";
    public String inText = "";
    public Typeface ft;
    public final Context context;
    public final Path path;
    public final float scWidth;
    public final float height;
    public final Prefs sp;
    public String st;
    public boolean showDetails;
    public final float unit;
    public float offsetX;
    public float offsetY;
    public boolean animated;
    public String tempCapsText;
    public String rightNowCapsText;
    public String isCapsText;
    public String inCapsText;
    public String conCapsText;
    public String outCapsText;

    public TemperatureWidgetView(Context context, Typeface ft, float width, float height, boolean desktop, Prefs sp) {
        super(context);
        this.ft = ft;
        this.scWidth = width;
        this.height = height;
        this.context = context;
        // unit is a thirtieth of the width and sets the outline width in onDraw.
        this.unit = width / 30;
        paintFill = new Paint();
        st = "";
        this.sp = sp;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Both paints get a 20 px CornerPathEffect, so the fill and outline corners are rounded by
        // the same radius and line up.
        PathEffect effect = new CornerPathEffect(20);
        paint.setPathEffect(effect);
        // A vertical gradient down the height: the first colour holds until 40%, blends to the
        // second at 60% and to the third at 90%, and the third holds below that.
        LinearGradient lg = new LinearGradient(width / 2, 0, width / 2, height, new int[]{Color.parseColor("#07698c"), Color.parseColor("#5bc9f0"), Color.parseColor("#c5e1eb")}, new float[]{0.4f, 0.6f, 0.9f}, Shader.TileMode.CLAMP);
        paintFill.setDither(true);
        paintFill.setShader(lg);
        paintFill.setStyle(Paint.Style.FILL);
        PathEffect effect2 = new CornerPathEffect(20);
        paintFill.setPathEffect(effect2);
        path = new Path();
        tempCapsText = context.getResources().getString(R.string.temp);
        rightNowCapsText = context.getResources().getString(R.string.rightNow);
        isCapsText = context.getResources().getString(R.string.is);
        inCapsText = context.getResources().getString(R.string.in);
        conCapsText = context.getResources().getString(R.string.condition);
        outCapsText = context.getResources().getString(R.string.outside);
        if (desktop) {
            // sample values for the preview
            temp = "7°C";
            inText = "New York";
            conditionText = "Cloudy";
        } else {
            // load the current weather shortly after creation
            new Handler().postDelayed(new WidgetUpdater(this, 28), 350);
        }
        if (!desktop) setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context, 16));
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(ft);
        paint.setColor(Color.parseColor("#5d5e5e"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4);
        path.reset();
        // Main trapezoid: its narrow top at 30% of the height runs from 20% to 80% of the width,
        // and its wide bottom at 85% runs from 10% to 90%. It is filled first and outlined second
        // so the stroke stays on top.
        path.moveTo(scWidth * 10 / 100, height * 85 / 100);
        path.lineTo(scWidth * 20 / 100, height * 30 / 100);
        path.lineTo(scWidth * 80 / 100, height * 30 / 100);
        path.lineTo(scWidth * 90 / 100, height * 85 / 100);
        path.close();
        canvas.drawPath(path, paintFill);
        canvas.drawPath(path, paint);
        path.reset();
        // Base strip: an inverted trapezoid from 83% to 98% of the height, overlapping the main
        // shape by two percent of the height.
        path.moveTo(scWidth * 12 / 100, height * 83 / 100);
        path.lineTo(scWidth * 88 / 100, height * 83 / 100);
        path.lineTo(scWidth * 85 / 100, height * 98 / 100);
        path.lineTo(scWidth * 15 / 100, height * 98 / 100);
        path.close();
        canvas.drawPath(path, paintFill);
        canvas.drawPath(path, paint);
        // Switching to a dark blue fill for text; leaving the grey stroke style in place would
        // outline the glyphs instead of filling them.
        paint.setColor(Color.parseColor("#1b5166"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(unit);
        path.reset();
        path.moveTo(unit, height * 20 / 100);
        path.lineTo(scWidth - unit, height * 20 / 100);
        // The temperature text is 20% of the height, e.g. 40 px for height 200, and CENTER
        // alignment centres each string along its path.
        paint.setTextSize(height * 20 / 100);
        paint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(scWidth * 60 / 100, height * 60 / 100);
        float endPos = scWidth * 80 / 100;
        LayoutHelpers.lineToFraction(height, 60, 100, path, endPos);
        canvas.drawTextOnPath(temp, path, 0, 0, paint);
        paint.setTextSize(height * 10 / 100);
        path.reset();
        path.moveTo(scWidth * 15 / 100, height * 95 / 100);
        path.lineTo(scWidth * 85 / 100, height * 95 / 100);
        // The first sentence joins the condition, outside and is strings, the condition value and
        // a full stop, at 10% of the height on a baseline at 95% of the height.
        canvas.drawTextOnPath((conCapsText + " " + outCapsText + " " + isCapsText + " ") + conditionText + ".", path, 0, 0, paint);
        paint.setTextSize(height * 5 / 100);
        // The second sentence is half that size and lifted by 20% of the height, so for height 200
        // it sits at y = 150 inside the main trapezoid; it includes temp and ends with the place
        // held in inText.
        canvas.drawTextOnPath((tempCapsText + " " + rightNowCapsText + " " + isCapsText + " " + temp + " " + inCapsText + " ") + inText + ".", path, 0, -height * 20 / 100, paint);
    }

    @Override
    public final void setTypeface(Typeface ft) {
        this.ft = ft;
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        new Handler().postDelayed(new WidgetUpdater(this, 28), 350);
    }

    @Override
    public final void onLanguageChanged() {
        // The strings are reread in the same order as in the constructor, so the next onDraw
        // builds both sentences in the new language.
        tempCapsText = context.getResources().getString(R.string.temp);
        rightNowCapsText = context.getResources().getString(R.string.rightNow);
        isCapsText = context.getResources().getString(R.string.is);
        inCapsText = context.getResources().getString(R.string.in);
        conCapsText = context.getResources().getString(R.string.condition);
        outCapsText = context.getResources().getString(R.string.outside);
        invalidate();
    }
}
