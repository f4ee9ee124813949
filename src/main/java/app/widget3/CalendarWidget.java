/*
 * Draws a tile split into two coloured halves. The weekday runs along the left half, and the day,
 * month and year run along the right. A white disc sits at the foot of each half and holds the
 * icon when one is loaded. The constructor either sets fixed strings in canvas mode or queues a
 * delayed ClockUpdateTask2 through postUpdate, and the Refreshable methods reuse postUpdate and
 * invalidate. onDraw shares one Path and one Paint across all shapes, so each section resets the
 * path and sets its own colour before drawing.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.AppEntry;
import app.clock.ClockUpdateTask2;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

public final class CalendarWidget extends RelativeLayout implements Refreshable {

    public float offset;
    public float ratio;
    public boolean ready;
    public boolean active;

    public int width;
    public int height;

    public final Context context;
    public final String colorHex;
    public final Activity activity;
    public Path path;
    public Paint paint;
    public int unit;
    public Drawable icon;
    public float iconInset;
    public Typeface typeface;

    public String weekday = "";
    public String dayOfMonth = "";
    public String month = "";
    public String year = "";

    public CalendarWidget(Context context, int width, int height, String colorHex, Activity activity, Typeface typeface, boolean canvasMode) {
        super(context);
        this.colorHex = colorHex;
        this.context = context;
        this.activity = activity;
        this.typeface = typeface;
        // Setup runs unless both sizes are 0. With both at 0, no Paint, Path or update is created,
        // and outside canvas mode only the touch listener below is attached.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            // One layout unit is a sixtieth of the width, using integer division. For example,
            // width 300 gives 5, while any width under 60 gives 0, which makes the text size and
            // offsets in onDraw zero.
            unit = width / 60;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            iconInset = 0;
            // Canvas mode sets fixed strings and loads the icon instead of posting an update; this
            // is the only place the icon is assigned.
            if (canvasMode) {
                month = "Jun";
                weekday = "Thu";
                dayOfMonth = "27";
                year = "2020";
                icon = context.getResources().getDrawable(R.drawable.ic_calendar);
            } else
                postUpdate();
        } // End.
        // The touch listener depends only on canvas mode, not on the size check above.
        if (!canvasMode)
            setOnTouchListener(new AppEntry(this, context, width, height, 9));
    } // End.

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    } // End.

    @Override
    public final void reloadDate() {
        // The update task runs 350 ms later, so the invalidate right after this runs before that
        // task does.
        postUpdate();
        invalidate();
    } // End.

    @Override
    public final void scheduleInvalidate() {
        postUpdate();
    } // End.

    /**
     * Each call creates a new Handler on the calling thread's Looper and posts a fresh
     * ClockUpdateTask2 after 350 ms. Calls are not merged, so two quick calls queue two tasks.
     */
    public final void postUpdate() {
        Handler handler = new Handler();
        Runnable runnable = new ClockUpdateTask2(this, 18);
        // The value is not used.
        HashMap map = LauncherState.stateMap;
        handler.postDelayed(runnable, 350L);
    } // End.

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // Style and colour are set again on every draw because later sections change them.
        // colorHex must be six or eight hex digits without the hash, or parseColor throws.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setTypeface(typeface);
        // Add Path.
        path.reset();
        // The left outline starts at the top-left corner and runs to the top midpoint; the
        // LayoutHelpers calls continue it before the fill.
        path.moveTo(0, 0);
        path.lineTo(width / 2f, 0);
        LayoutHelpers.lineToLessQuotient(width, 4, height, path, (width / 2f));
        LayoutHelpers.lineToLessQuotient(width, 4, height, path, 0);
        LayoutHelpers.lineToLessQuotient(width, 4, height, path, 0);
        c.drawPath(path, paint);
        // Path Add Complete.

        // Add Color.
        paint.setColor(Color.parseColor("#ec447d"));
        // The same outline is mirrored onto the right half, from the top midpoint to the top-right
        // corner, and filled with a fixed colour.
        path.reset();
        path.moveTo((width / 2f), 0);
        path.lineTo(width, 0);
        LayoutHelpers.lineToLessQuotient(width, 4, height, path, width);
        LayoutHelpers.lineToLessQuotient(width, 4, height, path, (width / 2f));
        LayoutHelpers.lineToLessQuotient(width, 4, height, path, (width / 2f));
        c.drawPath(path, paint);
        // Colour Complete.

        // Draw Text.
        paint.setColor(Color.BLACK);
        // Text size is ten units, and both labels are offset by three units; for width 300 that is
        // 50 px and 15 px.
        paint.setTextSize(10 * unit);
        paint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        LayoutHelpers.moveToLessQuotient(width, 4, height, path, width / 4f);
        // This path ends on the top edge at x = width/4, the centre of the left half, and centre
        // alignment centres the weekday along it.
        path.lineTo(width / 4f, 0);
        c.drawTextOnPath(weekday.toUpperCase(), path, 0, 3 * unit, paint);
        path.reset();
        LayoutHelpers.moveToLessQuotient(width, 4, height, path, 3 * width / 4f);
        path.lineTo(3 * width / 4f, 0);
        // Only the year is upper-cased in this string; the day and month are drawn as stored.
        String day = dayOfMonth + ", " + month + "  " + year.toUpperCase();
        c.drawTextOnPath(day, path, 0, 3 * unit, paint);
        // Text Complete.

        // Draw Circle.
        paint.setColor(Color.WHITE);
        // Each disc has radius width/4, with its centre width/4 above the bottom, so it touches
        // the bottom edge and the two discs meet at x = width/2. For width 240 and height 400 the
        // centres are (60, 340) and (180, 340).
        c.drawCircle(width / 4f, height - (width / 4f), width / 4f, paint);
        c.drawCircle(3 * width / 4f, height - (width / 4f), width / 4f, paint);
        // Circle complete.

        // Draw Icon.
        iconInset = width / 6f;
        if (icon != null) {
            // One Drawable serves both discs, so its bounds are set right before each draw. The
            // horizontal centre uses integer division here, while the disc uses float.
            icon.setBounds(
                    (int) ((width / 4) - iconInset),
                    (int) (height - (width / 4f) - iconInset),
                    (int) ((width / 4) + iconInset),
                    (int) (height - (width / 4f) + iconInset)
            );
            // Multiplying by opaque black turns every pixel black and keeps its alpha, so the icon
            // shows as a black silhouette.
            icon.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
            icon.draw(c);
        }
        if (icon != null) {
            icon.setBounds(
                    (int) ((3 * width / 4) - iconInset),
                    (int) (height - (width / 4f) - iconInset),
                    (int) ((3 * width / 4) + iconInset),
                    (int) (height - (width / 4f) + iconInset)
            );
            icon.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
            icon.draw(c);
        }
        // Done.
    } // End.

} // End. Of Calendar Widget Class.
