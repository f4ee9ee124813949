/*
 * Draws a badge made of a filled square, a scatter of dots in the same colour, an optional icon,
 * the localized word for clock in upper case, and a line built from timeText and amPmText. The
 * shown constructor sets no measures, paints, text or label, so the code that creates the view
 * must fill those public fields before the first draw. Attaching runs a TimeUpdateTask with action
 * 1 at once on a new handler, and detaching only raises the detached flag. scheduleRefresh posts
 * an action 0 task after 350 ms.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import java.util.Calendar;

public final class DotClockView extends RelativeLayout implements Refreshable {
    public Context context;

    public Path path;
    public Paint paint;

    public Drawable icon;

    public String clockLabel;

    public float width;
    public float height;
    public float touchDownX;
    public float touchDownY;
    public boolean enabled;
    public boolean visible;
    public float unit;
    public float dotRadius;
    public float centerX;

    public Typeface typeface;
    public TextPaint textPaint;

    public Calendar calendar;
    public String timeText;
    public String amPmText;

    public Handler handler;
    public TimeUpdateTask redrawTask;
    public boolean detached;

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        // refresh reloads only the label from the string resource and redraws; timeText and
        // amPmText are left untouched. toUpperCase here uses the default locale.
        clockLabel = context.getResources().getString(R.string.clock).toUpperCase();
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        postRedraw();
    }

    public void postRedraw() {
        Handler handler = new Handler();
        handler.postDelayed(new TimeUpdateTask(this, 0), 350L);
    }

    @Override
    public void onAttachedToWindow() {
        // The flag is reset on every attach, so a view that is removed and added again counts as
        // live; handler and redrawTask are recreated each time.
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        redrawTask = new TimeUpdateTask(this, 1);
        // run() is called directly, so the first TimeUpdateTask runs synchronously before
        // onAttachedToWindow returns.
        redrawTask.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#da481d"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 3);
        path.reset();
        // The square spans from a fifth to four fifths of each side; 250×250 gives corners at 50
        // and 200. Because the paint style is FILL, the stroke width set above does not change its
        // shape.
        path.moveTo(width / 5, height / 5);
        path.lineTo(width - width / 5, height / 5);
        path.lineTo(width - width / 5, height - height / 5);
        path.lineTo(width / 5, height - height / 5);
        path.lineTo(width / 5, height / 5);
        canvas.drawPath(path, paint);
        path.reset();

        // The dot radius is a quarter of the height and is recomputed on every draw, so height 200
        // gives radius 50. Each dot centre is an offset from centerX and from a third of the
        // height.
        dotRadius = height / 4;
        canvas.drawCircle(centerX, height / 3, dotRadius, paint);
        canvas.drawCircle(centerX + width / 10, height / 3 - height / 12, dotRadius, paint);
        canvas.drawCircle(centerX - width / 10, height / 3 - height / 12, dotRadius, paint);
        canvas.drawCircle(centerX + width / 4, height / 3 - height / 12, dotRadius, paint);

        canvas.drawCircle(centerX + width / 3, height / 3 + height / 12, dotRadius, paint);
        canvas.drawCircle(centerX + width / 4, height / 3 + 36 * height / 100, dotRadius, paint);
        canvas.drawCircle(centerX + width / 7, height / 3 + 40 * height / 100, dotRadius, paint);
        canvas.drawCircle(centerX, height / 3 + 36 * height / 100, dotRadius, paint);

        canvas.drawCircle(centerX - width / 4, height / 3 + 40 * height / 100, dotRadius, paint);
        canvas.drawCircle(centerX - width / 3, height / 3 + 30 * height / 100, dotRadius, paint);
        canvas.drawCircle(centerX - width / 3, height / 2 - height / 7, dotRadius, paint);
        canvas.drawCircle(centerX - width / 3 + unit * 2, height / 2 - dotRadius, dotRadius, paint);
        canvas.drawCircle(centerX - width / 4, height / 2, dotRadius, paint);

        // The icon is fitted into a square of side height/3 centred at half the width and a fifth
        // of the height; 300×300 gives bounds 100,10 to 200,110. A null icon is skipped.
        int radius = (int) (height / 6);
        int x = (int) (width / 2);
        int y = (int) (height / 5);
        if (icon != null) {
            icon.setBounds(x-radius, y-radius, x+radius, y+radius);
            icon.draw(canvas);
        }

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize((unit * 7) / 2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(0, height / 2 + height / 30);
        path.lineTo(width, height / 2 + height / 30);
        canvas.drawTextOnPath(clockLabel, path, 0, 0, textPaint);

        textPaint.setTextSize((unit * 5) / 2);
        path.moveTo(0, height / 2 + height / 30);
        path.lineTo(width, height / 2 + height / 30);
        // The two strings are joined with a space and drawn height/5 below the label's baseline;
        // by Java string concatenation, a null field prints as "null".
        canvas.drawTextOnPath(timeText + " " + amPmText, path, 0, height / 5, textPaint);
    }
    public DotClockView(Context context) {
        super(context);
    }
}
