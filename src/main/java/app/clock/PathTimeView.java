/*
 * Draws the hours and minutes, separated by " : ", in large white text, with the am/pm text below,
 * both laid along one horizontal path at 68% of the view height. The constructor sets size, paint
 * and path only when width and height are not both zero. A preview fills in sample text, while a
 * live view posts a ClockUpdateTask2 with action 7 after 350 ms and gets a CardTouchListener. This
 * class assigns hours, minutes and amPm only in the preview branch, and refresh and
 * scheduleRefresh both just call postRedraw.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.Calendar;

public final class PathTimeView extends RelativeLayout implements Refreshable {
    public final Context context;
    public Path path;
    public Paint paint;
    public int width;
    public int height;
    public Typeface typeface;
    public String hours = "";
    public String minutes = "";
    public String hourPattern = "";
    public String amPm = "";
    public Calendar calendar;
    public float touchDownY;
    public float touchDownX;
    public boolean enabled;
    public boolean visible;
    public int gap;

    public PathTimeView(Context context, int width, int height, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;

        // The field has no initialiser, so this always creates a new Calendar for the view.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        if (width == 0 && height == 0) {
        } else {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            // gap is width/30 in integer division, so 300 gives 10; its only use is to lift the
            // main time text by gap/2.
            gap = width/30;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setTextAlign(Paint.Align.CENTER);
            path = new Path();

            if (isPreview) {
                hours = "09";
                minutes = "26";
                amPm = "am";
            } else {
                postRedraw();
            }
        }

        if (!isPreview) {
            setOnTouchListener(new CardTouchListener(this, context, width, height, context, 4));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        postRedraw();
    }

    @Override
    public void scheduleRefresh() {
        postRedraw();
    }

    /**
     * Each call makes a new Handler on the calling thread's Looper and posts a single task;
     * nothing here repeats it.
     */
    public void postRedraw() {
        Handler handler = new Handler();
        handler.postDelayed(new ClockUpdateTask2(this, 7), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        path.reset();
        // Worked example with height 180 and width 300: the baseline is at 122.4, the time text is
        // 100 px tall and drawn 5 px higher at 117.4, and the am/pm text is 22.5 px tall, drawn 36
        // px lower at 158.4.
        path.moveTo(0, height * 68 / 100f);
        path.lineTo(width, height * 68 / 100f);
        paint.setTextSize(height / 1.8f);
        canvas.drawTextOnPath(hours + " : " + minutes, path, 0, -gap / 2f, paint);
        paint.setTextSize(height / 8f);
        canvas.drawTextOnPath(amPm, path, 0, height / 5f, paint);
    }
}
