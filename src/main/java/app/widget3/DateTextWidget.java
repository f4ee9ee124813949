/*
 * Draws a date widget as text on a single horizontal path: a "day / month / year" line near the
 * top and the full weekday name below it, plus a line across the right part of the view in the
 * configured colour. The strings come either from preview samples or from reloadDate, which fills
 * them and requests a redraw. Outside preview mode, a delayed ViewUpdater is posted and a touch
 * listener is attached.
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
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.TouchActionListener;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

import app.future.LayoutHelpers;

import java.util.HashMap;

public final class DateTextWidget extends RelativeLayout implements Refreshable {
    public float downX;
    public float downY;
    public boolean singleTapped;
    public boolean longPressed;
    public String weekdayText = "";
    public String dayText = "";
    public String monthText = "";
    public String yearText= "";
    public Typeface typeface;
    public Paint linePaint;
    public TextPaint textPaint;
    public Path textPath;
    public int width, height, unit;
    public final String colorHex;

    public DateTextWidget(final Context context, final int viewWidth, final int viewHeight, final String s, final Activity activity, Typeface t, boolean preview) {
        super(context);
        colorHex = s;
        typeface = t;
        if(!(viewWidth==0 && viewHeight==0)){
            width = viewWidth;
            height = viewHeight;
            // With width 350 and height 200, unit is 10 and the text path runs at y = 70 from x =
            // 35 to 350, so centred text lands around x = 192.5.
            unit = width / 35;
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setStrokeWidth(unit/2f);
            linePaint.setStyle(Paint.Style.STROKE);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(viewWidth / 7f);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPath = new Path();
            textPath.reset();
            // Built once because it depends only on the constructor sizes; both strings in onDraw
            // are placed against it.
            textPath.moveTo(viewWidth / 10f, viewHeight * 35/100f);
            textPath.lineTo(viewWidth, viewHeight * 35/100f);
            if(preview){
                monthText = "Jun";
                weekdayText = "Thursday";
                dayText = "27";
                yearText = "2021";
            } else {
                HashMap cache = LauncherState.stateMap;
                new Handler().postDelayed(new ViewUpdater(this, 9), 350);
            }
        }
        if(!preview) {
            this.setOnTouchListener(new TouchActionListener(this, context, viewWidth, viewHeight, context, activity, 26));
        }
    }
    @Override public final void setTypeface(final Typeface t) {
        typeface = t;
        invalidate();
    }
    @Override public final void reloadDate(){
        dayText = LauncherUtils.getCurrentDay();
        weekdayText = LauncherUtils.formatCurrentDate("EEEE");
        monthText = LauncherUtils.getCurrentMonthAbbrev();
        yearText = LauncherUtils.getCurrentYear();
        invalidate();
    }
    @Override public final void scheduleInvalidate(){
        HashMap cache = LauncherState.stateMap;
        new Handler().postDelayed(new ViewUpdater(this, 9), 350);
    }
    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
        // Line colour is built with a "#80" prefix ahead of colorHex; the line runs at mid-height
        // from 35% of the width to the right edge.
        LayoutHelpers.setBuiltColor(new StringBuilder("#80"), colorHex, linePaint);
        canvas.drawLine(width * 35/100f, height/2f, width, height/2f, linePaint);
        textPaint.setTextSize(width / 9f);
        canvas.drawTextOnPath(dayText + " / " + monthText + " / " + yearText, textPath, 0, 0, textPaint);
        textPaint.setTextSize(width / 8f);
        // Offsets shift the weekday 2 units right and half the height down: in the example above,
        // its baseline is 170 and its centre is at x = 212.5.
        canvas.drawTextOnPath(weekdayText, textPath, 2 * unit, height * 50/100f, textPaint);
    }
}
