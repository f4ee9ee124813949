/*
 * Draws a calendar tile on its own canvas: a block in the configured colour with a rounded left
 * side and a square right side, a dark fade along the left edge, a calendar icon near the top, and
 * three centred white lines for day number, weekday and month. The constructor sizes every paint
 * and effect from the view dimensions, and onDraw reuses them each frame. reloadDate replaces the
 * three strings and requests a redraw. Outside preview mode, a ViewUpdater is posted after 350 ms
 * and a touch listener is attached; preview mode shows fixed sample text and takes no touches.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.TouchActionListener;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;

import java.util.HashMap;

public final class CalendarWidget2 extends RelativeLayout implements Refreshable {
    public float downX;
    public float downY;
    public boolean singleTapped;
    public boolean longPressed;
    public String dayOfWeekText = "";
    public String dayText = "";
    public String monthText = "";
    public Typeface typeface;
    public Drawable icon;
    public Paint shapePaint;
    public TextPaint textPaint;
    public CornerPathEffect cornerEffect;
    public LinearGradient gradient;
    public Path path;
    public int width, height, unit;
    public int iconRadius;
    public final String colorHex;

    public CalendarWidget2(final Context context, final int viewWidth, final int viewHeight, final String s, final Activity activity, Typeface t, boolean preview) {
        super(context);
        colorHex = s;
        typeface = t;
        // Paints, path and icon are created only when at least one dimension is non-zero; with
        // both at zero, only the colour, typeface and touch listener are set.
        if(!(viewWidth==0 && viewHeight==0)){
            width = viewWidth;
            height = viewHeight;
            // Base length for the whole layout: width 300 gives unit 10, so corners round at 60
            // px, the stroke is 5 px, and text sizes are 40 and 70 px.
            unit = width / 30;
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(t);
            textPaint.setTextSize(viewHeight/4f);
            textPaint.setColor(Color.WHITE);
            shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            LayoutHelpers.setPrefixedColor("#", s, shapePaint);
            shapePaint.setStyle(Paint.Style.FILL);
            shapePaint.setStrokeWidth(unit / 2f);
            cornerEffect = new CornerPathEffect(6 * unit);
            // Horizontal shade that starts translucent black at the left edge and reaches
            // transparent at 40% of the way to width/2, i.e. at width/5; CLAMP keeps everything to
            // its right transparent.
            gradient = new LinearGradient(0, height/2f, width/2f, height/2f, new int[]{Color.parseColor("#4D000000"), Color.parseColor("#00000000")}, new float[]{0, 0.4f}, Shader.TileMode.CLAMP);
            path = new Path();
            icon = getResources().getDrawable(R.drawable.ic_calendar);
            if(preview){
                monthText = "June";
                dayOfWeekText = "Thu";
                dayText = "27";
            } else {
                HashMap cache = LauncherState.stateMap;
                new Handler().postDelayed(new ViewUpdater(this, 8), 350);
            }
            iconRadius = width/3;
        }
        if(!preview){
            this.setOnTouchListener(new TouchActionListener(this, context, viewWidth, viewHeight, context, activity, 25));
        }
    }
    @Override public final void setTypeface(final Typeface t) {
        typeface = t;
        invalidate();
    }
    @Override public final void reloadDate(){
        dayText = LauncherUtils.formatCurrentDate("dd");
        dayOfWeekText = LauncherUtils.formatCurrentDate("EEE");
        monthText = LauncherUtils.formatCurrentDate("MMMM");
        invalidate();
    }
    @Override public final void scheduleInvalidate(){
        HashMap cache = LauncherState.stateMap;
        new Handler().postDelayed(new ViewUpdater(this, 8), 350);
    }
    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
        // One paint serves every pass below, so the colour is set again and the shader and path
        // effect left by the previous frame's last pass are cleared first; otherwise the
        // right-half block would draw rounded and shaded.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, shapePaint);
        shapePaint.setShader(null);
        shapePaint.setPathEffect(null);
        path.reset();
        // Right half is drawn with square corners, so the rounded rectangle drawn next shows
        // rounding only on its left side.
        path.moveTo(width/2f, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(width/2f, height);
        path.close();
        canvas.drawPath(path, shapePaint);
        shapePaint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, shapePaint);
        shapePaint.setShader(gradient);
        canvas.drawPath(path, shapePaint);
        if(icon!=null){
            // Icon box is centred horizontally at height/8 and extends iconRadius each way; for a
            // 300 by 300 view it spans y from -63 to 137, so part of it lies above the view's top.
            icon.setBounds(width/2-iconRadius, height/8-iconRadius, width/2+iconRadius, height/8+iconRadius);
            icon.draw(canvas);
        }
        textPaint.setTextSize(4 * unit);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        // Baseline runs from unit to width-unit at 95% of the height, and centre alignment places
        // each string at the middle. Negative offsets lift the text: for height 300 the baseline
        // is 285, the month sits at 210, the weekday at 166.25 and the day number at 110.
        path.moveTo(unit, height * 95/100f);
        path.lineTo(width - unit, height * 95/100f);
        canvas.drawTextOnPath(monthText, path, 0, -height/4f, textPaint);
        textPaint.setTextSize(width/4f);
        canvas.drawTextOnPath(dayOfWeekText, path, 0, -height/3f-height/16f, textPaint);
        textPaint.setTextSize(7 * unit);
        canvas.drawTextOnPath(dayText, path, 0, -height/2f-height/12f, textPaint);
    }
}
