/*
 * Draws a battery info card: a rounded rectangle filled in a fixed colour and outlined in a colour
 * built from colorHex. A filled left panel holds a centred title and an optional icon, and three
 * left-aligned lines on the right show percentage, capacity and status. The constructor sizes
 * everything from width and height. When charging is true it sets fixed sample values and a
 * white-tinted icon; otherwise it posts a delayed task and attaches a touch listener. onDraw reads
 * percent, titleText, capacityText and statusText on each pass.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.activity.i_2;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import com.alvaria.infographic.launcher.R;
import app.future.LayoutHelpers;

public final class BatteryInfoView2 extends RelativeLayout implements TypefaceRefreshable {
    public Context context;
    public String colorHex;
    public Paint fillPaint;
    public Path path;
    public Typeface typeface;
    public Paint textPaint;
    public float percent;
    public Drawable icon;
    public int size, strokeWidth, height;
    public CornerPathEffect cornerEffect;
    public String statusText = "", titleText = "", capacityText = "";
    public float offset, scale;
    public boolean animating, ready;

    public BatteryInfoView2(Context context, int width, int height, String colorHex, Typeface typeface, boolean charging) {
        super(context);
        // When width and height are both zero, no paint, path or effect is created and the fields
        // keep their defaults; the touch listener is still attached when charging is false.
        if (width != 0 || height != 0) {
            this.size = width;
            this.height = height;
            // Integer width/45, e.g. 13 for width 600; it sets the corner radius and, halved, the
            // outline width.
            this.strokeWidth = width / 45;
            int midX = width / 2;
            int iconX = width / 5;
            this.context = context;
            this.colorHex = colorHex;
            this.typeface = typeface;
            this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.cornerEffect = new CornerPathEffect(strokeWidth);
            this.titleText = context.getResources().getString(R.string.battery);

            if (charging) {
                this.statusText = "Charging";
                this.titleText = context.getResources().getString(R.string.battery);
                // The cached "BATTERY" entry must be an IconLabel. SRC_ATOP tints the icon's
                // visible pixels white and keeps its alpha.
                this.icon = ((IconLabel) LauncherState.labelCache.get("BATTERY")).icon;
                // A sample value of 70 shows as "70%" on the percentage line.
                this.percent = 70;
                this.icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            } else {
                scheduleRedraw();
            }
        }
        if (!charging) {
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 4));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(size / 8F);
        textPaint.setTypeface(typeface);
        // strokeWidth >> 1 halves the width. Every corner point is inset by strokeWidth/2, so the
        // outline stays inside the view: for size 600 and strokeWidth 13, x runs from 6.5 to
        // 593.5.
        fillPaint.setStrokeWidth(strokeWidth >> 1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#372A46"));
        fillPaint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(strokeWidth / 2F, strokeWidth / 2F);
        path.lineTo(size - strokeWidth / 2F, strokeWidth / 2F);
        path.lineTo(size - strokeWidth / 2F, height - strokeWidth / 2F);
        path.lineTo(strokeWidth / 2F, height - strokeWidth / 2F);
        path.lineTo(strokeWidth / 2F, strokeWidth / 2F);
        canvas.drawPath(path, fillPaint);
        // The same path is stroked after being filled, drawing the outline over the background.
        fillPaint.setStyle(Paint.Style.STROKE);
        LayoutHelpers.setBuiltColor(new StringBuilder().append("#"), colorHex, fillPaint);
        canvas.drawPath(path, fillPaint);
        fillPaint.setStyle(Paint.Style.FILL);
        // The left panel spans from the inset to 2/5 of the width less the inset and is filled
        // with the outline colour still set on the paint.
        path.reset();
        path.moveTo(strokeWidth / 2F, strokeWidth / 2F);
        path.lineTo(size * 2 / 5F - strokeWidth / 2F, strokeWidth / 2F);
        path.lineTo(size * 2 / 5F - strokeWidth / 2F, height - strokeWidth / 2F);
        path.lineTo(strokeWidth / 2F, height - strokeWidth / 2F);
        path.lineTo(strokeWidth / 2F, strokeWidth / 2F);
        canvas.drawPath(path, fillPaint);
        LayoutHelpers.setBuiltColor(new StringBuilder().append("#"), colorHex, fillPaint);
        textPaint.setTextSize(size / 10F);
        // Only this later size applies: the title uses size/20 (30 px for size 600), centred on a
        // path from x 0 to 2/5 of the size.
        textPaint.setTextSize(size / 20F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 20F, height / 4F, path, 0);
        LayoutHelpers.lineToQuotient(height, 20F, height / 4F, path, size * 2 / 5F);
        canvas.drawTextOnPath(titleText, path, 0, 0, textPaint);
        // Right-column lines use size/30 and LEFT alignment, starting at x = size/2. Their heights
        // come from height/4, height/2 and 3*height/4 through the helpers.
        textPaint.setTextSize(size / 30F);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.WHITE);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 20F, height / 4F, path, size / 2F);
        // The int cast truncates percent, so 69.9 shows as "69%".
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(height, 20F, height / 4F, path, size).append(titleText).append(" : ").append(((int) percent)).append("%").toString(), path, 0, 0, textPaint);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 20F, height / 2F, path, size / 2F);
        StringBuilder capacityLine = LayoutHelpers.lineToQuotientBuilder(height, 20F, height / 2F, path, size);
        LayoutHelpers.appendResourceString(context, R.string.capacity, capacityLine, " : ");
        canvas.drawTextOnPath(capacityLine.append(capacityText).toString(), path, 0, 0, textPaint);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 20F, height * 3 / 4F, path, size / 2F);
        StringBuilder statusLine = LayoutHelpers.lineToQuotientBuilder(height, 20F, height * 3 / 4F, path, size);
        LayoutHelpers.appendResourceString(context, R.string.status, statusLine, " ");
        canvas.drawTextOnPath(statusLine.append(statusText).toString(), path, 0, 0, textPaint);
        textPaint.setTextSize(size / 30F);
        // The icon is a square of side height/2 centred at (size/5, 3*height/5): size 600 and
        // height 200 give bounds 70,70 to 170,170.
        int cx = size / 5;
        int cy = height * 3 / 5;
        int r = height / 4;

        // The constructor assigns icon only when charging is true.
        if (icon != null) {
            icon.setBounds(cx - r, cy - r, cx + r, cy + r);
            icon.draw(canvas);
        }
    }

    /**
     * Posts one i_2 task built with this and 29, 350 ms later, on a Handler bound to the calling
     * thread's Looper.
     */
    public final void scheduleRedraw() {
        Handler handler = new Handler();
        i_2 task = new i_2(this, 29);
        handler.postDelayed(task, 350L);
    }

    @Override
    public void startAnimation() {
        scheduleRedraw();
    }

    @Override
    public void refreshLabel() {
        titleText = context.getResources().getString(R.string.battery);
        scheduleRedraw();
        invalidate();
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }
}
