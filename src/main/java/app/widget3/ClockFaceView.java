/*
 * Draws a square clock-face ornament that fills the view, then two lines of date text on top. The
 * ornament is a square with four curved lobes reaching the view's edges, plus four edge circles.
 * It is drawn once in white, then again smaller in a colour taken from the text string, which
 * leaves a white rim. The constructor derives every geometry field from the width and loads a
 * script font from assets. It then either fills sample date strings for a preview or posts a
 * delayed ViewUpdater; reloadDate refills the three strings that onDraw reads and invalidates.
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
import app.future.LayoutHelpers;
import app.gesture.LauncherUtils;

public final class ClockFaceView extends RelativeLayout implements Refreshable {
    public Paint paint;
    public Path path;
    /**
     * Derived once in the constructor; for a 400 by 400 view: centerX and centerY 200,
     * centerRadius 33, tickSize 20, ringRadius 120, hourStep 133.
     */
    public int width, height, centerY, centerRadius, centerX, tickSize, ringRadius, hourStep;
    public String dayShort = "", monthName = "", yearShort = "";
    public final String text;
    public TextPaint textPaint;
    public float downX, downY;
    public boolean singleTapped, longPressed;

    /**
     * Ignores the given typeface; the text keeps the script font set on textPaint in the
     * constructor.
     */
    @Override
    public final void setTypeface(Typeface typefaceValue) {
    }

    @Override
    public final void reloadDate() {
        // yearShort comes from getCurrentDayNumber, not a year pattern; onDraw joins it with
        // dayShort as the first text line.
        dayShort = LauncherUtils.formatCurrentDate("EEE");
        monthName = LauncherUtils.formatCurrentDate("MMMM");
        yearShort = LauncherUtils.getCurrentDayNumber();
        this.invalidate();
    }

    @Override
    public final void scheduleInvalidate() {
        // new Handler() binds to the calling thread's Looper, so this needs a thread that has one;
        // the ViewUpdater tagged 6 is posted to run after 350 ms.
        Handler handler = new Handler();
        ViewUpdater runnable = new ViewUpdater(this, 6);
        handler.postDelayed(runnable, 350L);
    }

    // Draws a square around the center with curved lobes reaching to each edge
    public final void drawOrnament(Canvas canvas, int size) {
        // Reuses the shared path field, resetting it before each of the five shapes; each is drawn
        // with the caller's paint, which onDraw sets to FILL.
        Path path3 = path;
        path3.reset();
        path3.moveTo((float) centerX - size, (float) centerY - size);
        path3.lineTo((float) centerX + size, (float) centerY - size);
        path3.lineTo((float) centerX + size, (float) centerY + size);
        path3.lineTo((float) centerX - size, (float) centerY + size);
        path3.close();
        canvas.drawPath(path3, paint);
        path3.reset();
        // Left lobe starts on the square's top edge half a size left of centre, bends out to the
        // left edge midpoint (0, centerY) and comes back to the bottom edge; with centerX 200 and
        // size 120 it starts at x 140 with control point (140, 170). The right lobe mirrors it out
        // to (width, centerY).
        path3.moveTo((float) centerX - size / 2f, (float) centerY - size);
        path3.quadTo((float) centerX - size / 2f,
                (float) centerY - (float) size / 4, 0.0F, (float) centerY);
        path3.quadTo((float) centerX - size / 2f,
                (float) centerY + (float) size / 4, (float) centerX - size / 2f, (float) centerY + size);
        canvas.drawPath(path3, paint);
        path3.reset();
        path3.moveTo((float) centerX + size / 2f, (float) centerY - size);
        path3.quadTo((float) centerX + size / 2f,
                (float) centerY - (float) size / 4, (float) width, (float) centerY);
        path3.quadTo((float) centerX + size / 2f,
                (float) centerY + (float) size / 4, (float) centerX + size / 2f, (float) centerY + size);
        canvas.drawPath(path3, paint);
        path3.reset();
        // Top lobe is a narrower bump from a quarter size either side of centre up to (centerX,
        // 0), with control points 5% beyond the square at centerY - 1.05 * size; the bottom lobe
        // mirrors it down to (centerX, height).
        path3.moveTo((float) centerX - (float) size / 4, (float) centerY - size);
        path3.quadTo((float) centerX - (float) size / 8,
                (float) centerY - (float) 105 * size / 100, (float) centerX, 0.0F);
        path3.quadTo((float) centerX + (float) size / 8,
                (float) centerY - (float) 105 * size / 100, (float) centerX + (float) size / 4, (float) centerY - size);
        canvas.drawPath(path3, paint);
        path3.reset();
        path3.moveTo((float) centerX - (float) size / 4, (float) centerY + size);
        path3.quadTo((float) centerX - (float) size / 8,
                (float) centerY + (float) 105 * size / 100, (float) centerX, (float) height);
        path3.quadTo((float) centerX + (float) size / 8,
                (float) centerY + (float) 105 * size / 100, (float) centerX + (float) size / 4, (float) centerY + size);
        canvas.drawPath(path3, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // White pass: full-size ornament plus four circles centred centerRadius in from each edge
        // midpoint, so each circle touches its edge.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        drawOrnament(canvas, ringRadius);
        canvas.drawCircle((float) centerRadius, (float) centerY, (float) centerRadius, paint);
        canvas.drawCircle((float) width - (float) centerRadius, (float) centerY, (float) centerRadius, paint);
        canvas.drawCircle((float) centerX, (float) centerRadius, (float) centerRadius, paint);
        canvas.drawCircle((float) centerX, (float) height - (float) centerRadius, (float) centerRadius, paint);
        Paint localPaint = paint;
        // The text string and a builder started with '#' go to LayoutHelpers.setBuiltColor along
        // with paint before the second pass.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), text, localPaint);
        // Second pass at 90% ornament size and 80% circle radius over the first leaves a white
        // rim; with ringRadius 120 the square shrinks from 240 to 216 px wide, and a circle of
        // radius 33 to 26.4.
        drawOrnament(canvas, 90 * ringRadius / 100);
        canvas.drawCircle((float) centerRadius, (float) centerY, (float) centerRadius * 80 / 100.0F, paint);
        canvas.drawCircle((float) width - (float) centerRadius, (float) centerY, (float) centerRadius * 80 / 100.0F, paint);
        canvas.drawCircle((float) centerX, (float) centerRadius, (float) centerRadius * 80 / 100.0F, paint);
        canvas.drawCircle((float) centerX, (float) height - (float) centerRadius, (float) centerRadius * 80 / 100.0F, paint);
        TextPaint localTextPaint = textPaint;
        localTextPaint.setTextSize((float) this.width / 8f);
        Path path3 = this.path;
        path3.reset();
        // The first text path ends at (centerX + ringRadius, centerY - ringRadius / 4), a quarter
        // ring radius above centre; the helper sets its start from centerX - ringRadius,
        // ringRadius, 4 and centerY.
        LayoutHelpers.moveToLessQuotient(ringRadius, 4.0F, centerY, path3, centerX - ringRadius);
        path3.lineTo((float) centerX + ringRadius, (float) centerY - ringRadius / 4.0F);
        canvas.drawTextOnPath(yearShort + "-" + dayShort, path3, 0.0F, 0.0F, localTextPaint);


        TextPaint localTextPaint2 = textPaint;
        localTextPaint2.setTextSize((float) width / 7f);
        path3.reset();
        // The month path spans x from hourStep - ringRadius to two thirds of width plus
        // ringRadius: 13 to about 386.7 for width 400.
        LayoutHelpers.moveToQuotient(ringRadius, 4.0F, centerY, path3, hourStep - ringRadius);
        LayoutHelpers.lineToQuotient(ringRadius, 4.0F, centerY, path3,
                (float) (width * 2) / 3.0F + (float) ringRadius);
        // A vOffset of tickSize * 2 drops the month below its path, 40 px for width 400.
        canvas.drawTextOnPath(monthName, path3, 0.0F, tickSize * 2, localTextPaint2);

    }

    public ClockFaceView(Context context, int width, int height, String text, Activity activity, boolean fromPreview) {
        super(context);
        this.text = text;
        // Setup is skipped only when both width and height are zero.
        if(width != 0 || height != 0) {
            this.width = width;
            this.height = height;

            int temp1 = width / 40;
            path = new Path();
            this.centerRadius = width / 12;
            this.centerY = height / 2;
            this.tickSize = 2 * temp1;
            this.centerX = width / 2;
            this.ringRadius = 30 * width / 100;
            this.hourStep = width / 3;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(temp1 / 4f);
            textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);
            textPaint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Yellowtail-Regular.ttf"));
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setFakeBoldText(true);
            // A preview gets fixed sample strings and never schedules an update; otherwise the
            // strings start empty and a ViewUpdater is posted.
            if(fromPreview) {
                dayShort = "Thu";
                monthName = "Jun";
                yearShort = "20";
            } else {
                scheduleInvalidate();
            }
        }

        // Touch handling, tagged 23, is attached to non-preview views even when both sizes are
        // zero.
        if(!fromPreview) {
            setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, 23));
        }
    }
}
