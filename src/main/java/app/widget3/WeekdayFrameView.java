/*
 * Draws a framed weekday card. A rounded rectangle filling the view takes a colour from textValue,
 * a white rectangle is inset within it, and black text shows the weekday at mid height and "day,
 * month year" at three quarters height. The constructor derives unit from width and builds a
 * CornerPathEffect that rounds both rectangles. Previews get sample strings; others post a
 * ViewUpdater tagged 4. One paint serves every drawing step, so each step sets the colour, style,
 * size and effect it needs.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.AppEntry;
import app.future.LayoutHelpers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class WeekdayFrameView extends RelativeLayout implements Refreshable {
    public int width;
    public final String textValue;
    public int height;
    public Paint paint;
    public Path path;
    /**
     * A thirtieth of width, used for the inset (2 units), the stroke width (a quarter unit) and
     * the corner radius (5 units).
     */
    public int unit;
    public CornerPathEffect cornerEffect;
    public String weekdayText = "", dayText = "", monthText = "", yearText = "";
    public Typeface typeface;
    public final Activity activity;
    public float downX, downY;
    public boolean pressed, animating;
    public final Context context;

    /**
     * Full weekday name of the current time in the default locale; onDraw draws weekdayText
     * instead.
     */
    public static String getTodayDay() {
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        String day = dateFormat.format(date.getTime());
        return day;
    }

    @Override
    public final void setTypeface(Typeface typefaceValue) {
        this.typeface = typefaceValue;
        invalidate();
    }

    @Override
    public final void reloadDate() {
        scheduleRefresh();
        invalidate();
    }

    @Override
    public final void scheduleInvalidate() {
        scheduleRefresh();
    }

    /**
     * reloadDate and scheduleInvalidate both land here; the post goes to the calling thread's
     * Looper after 350 ms.
     */
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        ViewUpdater runnable = new ViewUpdater(this, 4);
        handler.postDelayed(runnable, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint localPaint = paint;
        // Both helpers receive textValue, a '#' prefix and the paint before the outer rectangle is
        // filled.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), textValue, localPaint);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        // The corner effect rounds the rectangle corners, with radius 50 px for width 300.
        paint.setPathEffect(cornerEffect);
        LayoutHelpers.setPrefixedColor("#", textValue, paint);

        Path path2 = this.path;
        path2.reset();
        path2.moveTo(0.0F, 0.0F);
        path2.lineTo((float) width, 0.0F);
        path2.lineTo((float) width, (float) height);
        path2.lineTo(0.0F, (float) height);
        path2.lineTo(0.0F, 0.0F);
        path2.close();
        canvas.drawPath(path2, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        Path path3 = path;
        path3.reset();
        // The white inner rectangle is inset 2 units from the top and sides, 20 px for width 300;
        // the helpers set its bottom corners from height, unit and 2.
        path3.moveTo((float) 2 * unit, (float) 2 * unit);
        path3.lineTo((float) width - (float) 2 * unit, (float) 2 * unit);

        LayoutHelpers.lineToLessProduct(unit, 2.0F, height, path3, width - (2 * unit));
        LayoutHelpers.lineToLessProduct(unit, 2.0F, height, path3, (float) 2 * unit);
        path3.lineTo((float) 2 * unit, (float) 2 * unit);
        path3.close();
        canvas.drawPath(path3, paint);

        canvas.drawPath(path, paint);

        // paint2 is the same object as paint, so the later width / 8 size wins over width / 10:
        // 37.5 px for width 300.
        Paint paint2 = paint;
        paint2.setTextSize((float) width / 10f);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setColor(Color.BLACK);
        paint2.setTypeface(typeface);
        paint2.setStyle(Paint.Style.FILL);

        paint.setTextSize((float) width / 8f);
        // Clearing the effect before drawing text limits the rounding to the two rectangles.
        paint2.setPathEffect(null);

        Path path = this.path;
        path.reset();
        path.moveTo(0.0F, (float) height / 2f);
        path.lineTo(this.width, (float) height / 2.0F);
        // Both centred lines are raised 4% of height above paths at one half and three quarters of
        // height; for height 200 the baselines are 92 and 142.
        canvas.drawTextOnPath(weekdayText, path, 0.0F, -(float) height * 4 / 100.0F, paint2);

        path.reset();
        path.moveTo(0.0F, (float) height * 3 / 4f);
        path.lineTo(this.width, (float) height * 3 / 4.0F);
        canvas.drawTextOnPath(dayText + ", " + monthText + " " + yearText, path, 0.0F, -(float) height * 4 / 100.0F, paint2);

    }

    public WeekdayFrameView(Context context, int widthValue, int HeightValue, String textValue, Activity activity, Typeface typefaceValue, boolean fromPreview) {
        super(context);
        this.context = context;
        this.textValue = textValue;
        this.activity = activity;

        // Setup is skipped only when both sizes are zero.
        if(widthValue != 0 || HeightValue != 0) {
            this.width = widthValue;
            this.height = HeightValue;
            this.typeface = typefaceValue;
            this.unit = widthValue / 30;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            // The STROKE style set here is replaced by FILL on every draw.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) unit / 4);
            cornerEffect = new CornerPathEffect(5f * unit);

            if(fromPreview) {
                monthText = "June";
                weekdayText = "Thursday";
                dayText = "27";
                yearText = "2020";
            } else {
                scheduleRefresh();
            }
        }

        if(!fromPreview) {
            // Touch handling uses AppEntry tagged 11 and is attached to any non-preview view.
            setOnTouchListener(new AppEntry(this, context, widthValue, HeightValue, 11));
        }
    }
}
