/*
 * Draws a title, the stored day name and a row of six weekday letters chosen by that name. All
 * drawing state is held in public fields set outside the constructor, so the paint, sizes and both
 * strings must be assigned before the first draw. setTypeface and reloadDate do nothing, and only
 * scheduleInvalidate queues a delayed ClockUpdateTask2.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask2;
import app.gesture.LauncherState;

import java.util.HashMap;

public final class WeekdayStripWidget extends RelativeLayout implements Refreshable {

    public float downX;
    public float downY;
    public boolean singleTapped;
    public boolean longPressed;

    public Paint paint;

    public int width;
    public int height;
    public int textSize;

    public String dayName;
    public String title;

    public WeekdayStripWidget(Context context) {
        super(context);
    } // End.

    @Override
    public final void setTypeface(Typeface typeface) {
        // Nothing to do.
    } // End.

    @Override
    public final void reloadDate() {
        // Nothing to do.
    } // End.

    @Override
    public final void scheduleInvalidate() {
        // Each call posts a fresh task after 350 ms on the calling thread's Looper.
        Handler handler = new Handler();
        Runnable runnable = new ClockUpdateTask2(this, 15);
        // The value is not used.
        HashMap map = LauncherState.stateMap;
        handler.postDelayed(runnable, 350L);
    } // End.

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        paint.setTextSize(2 * textSize);
        // The title and day name share x = half the width, and their alignment comes from paint.
        // With integer arithmetic, width 300 and height 200 place them at x 150, y 140 and 180.
        c.drawText(title, 50 * width / 100, 70 * height / 100, paint);
        paint.setTextSize((1.5f) * textSize);
        c.drawText(dayName, 50 * width / 100, 90 * height / 100, paint);

        // The letter row's baseline is at 86% of the height, just above the day name at 90%; for
        // height 200 that is y 172.
        int sp = 86 * height / 100;
        paint.setTextSize(textSize);
        // Letters per day; the first entry is never drawn. Unknown names draw nothing.
        String[] letters;
        // A switch on a String compares with equals and throws NullPointerException if dayName is
        // null. Each array begins with the named day's own initial.
        switch (dayName) {
            case "Mon":
                letters = new String[]{"M", "F", "S", "S", "T", "W", "T"};
                break;
            case "Fri":
                letters = new String[]{"F", "T", "W", "T", "S", "S", "M"};
                break;
            case "Sat":
                letters = new String[]{"S", "W", "T", "F", "S", "M", "T"};
                break;
            case "Sun":
                letters = new String[]{"S", "T", "F", "S", "M", "T", "W"};
                break;
            case "Thu":
                letters = new String[]{"T", "M", "T", "W", "F", "S", "S"};
                break;
            case "Tue":
                letters = new String[]{"T", "S", "S", "M", "W", "T", "F"};
                break;
            case "Wed":
                letters = new String[]{"W", "S", "M", "T", "T", "F", "S"};
                break;
            default:
                letters = null;
                break;
        } // End Of switch.
        if (letters != null) {
            // Letters 1 to 3 sit at 15, 23 and 31 percent of the width, and letters 4 to 6 at 70,
            // 78 and 86 percent, leaving a middle gap. For width 300 that gives x 45, 69, 93, 210,
            // 234 and 258.
            int p = 15;
            for (int i = 1; i < 4; i++) {
                c.drawText(letters[i], width * p / 100, sp, paint);
                p += 8;
            }
            int k = 70;
            for (int i = 4; i <= 6; i++) {
                c.drawText(letters[i], width * k / 100, sp, paint);
                k += 8;
            }
        }
    } // End.
}
