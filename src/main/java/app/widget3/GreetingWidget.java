/*
 * Draws a coloured panel with a white outline, a greeting chosen by hour of day, and a date line
 * below it. The constructor sizes the Paint from the width and loads the three greeting strings
 * from resources. It then either sets fixed date strings in canvas mode or queues a delayed
 * ClockUpdateTask2 through postUpdate. reloadDate reloads the greetings before queuing another
 * update and redrawing, while setTypeface only redraws.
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
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask2;
import app.clock.TouchActionListener;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import com.alvaria.infographic.launcher.R;

import java.util.Calendar;
import java.util.HashMap;

public final class GreetingWidget extends RelativeLayout implements Refreshable {
    public boolean singleTapped;
    public float downX;
    public float downY;
    public boolean longPressed;

    public float width;
    public float height;

    public final Context context;
    public String colorHex;
    public float unit;
    public Paint paint;
    public Path path;
    public Calendar calendar;
    public int hourOfDay;
    public Typeface typeface;

    public String month = "";
    public String dayOfMonth = "";
    public String year = "";

    public String morningText;
    public String afternoonText;
    public String eveningText;

    public GreetingWidget(Context context, int width, int height, String colorHex, Activity activity, Typeface typeface, boolean canvasMode) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        float widthValue = width;
        float heightValue = height;
        // Setup needs both sizes to be non-zero. If either is 0, colorHex, the Paint, the Path and
        // the greeting strings all stay unset.
        if (widthValue != 0 && heightValue != 0) {
            this.width = widthValue;
            this.height = heightValue;
            this.colorHex = colorHex;
            // The unit is a float sixtieth of the width. For width 300 it is 5, so the first text
            // size is 25 px and the stroke width is 5 px.
            unit = this.width / 60f;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(unit);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(unit * 5);
            path = new Path();
            morningText = context.getResources().getString(R.string.good_morning);
            afternoonText = context.getResources().getString(R.string.good_afternoon);
            eveningText = context.getResources().getString(R.string.good_evening);
            if (canvasMode) {
                month = "June";
                dayOfMonth = "27";
                year = "2020";
            } else
                postUpdate();
        }
        // The listener is built from the int arguments, so it is attached outside canvas mode even
        // when the size check failed.
        if (!canvasMode)
            setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, 12));
    } // End.

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    } // End.

    @Override
    public final void reloadDate() {
        // Greetings are fetched again so that a changed resource configuration is used before the
        // redraw.
        morningText = context.getResources().getString(R.string.good_morning);
        afternoonText = context.getResources().getString(R.string.good_afternoon);
        eveningText = context.getResources().getString(R.string.good_evening);
        postUpdate();
        invalidate();
    } // End.

    @Override
    public final void scheduleInvalidate() {
        postUpdate();
    } // End.

    public final void postUpdate() {
        Handler handler = new Handler();
        Runnable runnable = new ClockUpdateTask2(this, 20);
        // The value is not used.
        HashMap map = LauncherState.stateMap;
        handler.postDelayed(runnable, 350L);
    } // End.

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        path.reset();
        // The outline visits x = width, 8 units, 1 unit, 8 units and width again, which gives a
        // point on the left; LayoutHelpers supplies the y values.
        path.moveTo(width, LayoutHelpers.subtractScaled(height, 2, 100, height));
        path.lineTo(8 * unit, LayoutHelpers.subtractScaled(height, 2, 100, height));
        LayoutHelpers.lineToFraction(height, 50, 100, path, unit);
        LayoutHelpers.lineToFraction(height, 2, 100, path, 8 * unit);
        LayoutHelpers.lineToFraction(height, 2, 100, path, width);
        path.lineTo(width, LayoutHelpers.subtractScaled(height, 2, 100, height));
        // The path is filled with colorHex first, then stroked in white at a quarter unit, so the
        // outline lies over the edge of the fill.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + colorHex));
        c.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4f);
        paint.setColor(Color.WHITE);
        c.drawPath(path, paint);
        path.reset();
        LayoutHelpers.moveToFraction(height, 45, 100, path, 2 * unit);
        LayoutHelpers.lineToFraction(height, 45, 100, path, width - 3 * unit);
        // The stroke pass left the style at STROKE, so it is set back to FILL for the text.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
        paint.setFakeBoldText(true);
        paint.setTextSize(unit * 5);
        paint.setColor(Color.WHITE);
        // Hours 5 to 11 pick morning and 12 to 17 pick afternoon. Everything else, including 0 to
        // 4, picks evening. hourOfDay starts at 0, so the evening text is drawn until it is
        // assigned.
        if (hourOfDay >= 5 && hourOfDay < 12)
            c.drawTextOnPath(morningText, path, 0, 0, paint);
        else if (hourOfDay >= 12 && hourOfDay < 18)
            c.drawTextOnPath(afternoonText, path, 0, 0, paint);
        else
            c.drawTextOnPath(eveningText, path, 0, 0, paint);
        paint.setFakeBoldText(false);
        paint.setTextSize(unit * 4);
        // The date uses the same path, smaller and not bold, shifted down by a quarter of the
        // height; for height 200 that is 50 px.
        String day = dayOfMonth + "  " + month + "  " + year;
        c.drawTextOnPath(day, path, 0, 25f * height / 100, paint);
    } // End.

} // End.
