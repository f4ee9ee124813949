/*
 * Draws a circular memory gauge. It has a ring of eighteen overlapping coloured discs, a dashed
 * inner circle, and a progress ring whose sweep is the angle field, cut by black ticks every ten
 * degrees. The percentage appears right of centre, the label near the bottom, and a white-tinted
 * icon at the top. All geometry comes from width through strokeWidth and radius, and the palette
 * comes from the slot array. A preview uses fixed sample values. A live view posts a ViewUpdater
 * after 350 ms and attaches a touch handler. angle and the text fields are read at draw time.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;
import app.widget3.ViewUpdater;

public final class MemoryGaugeView extends RelativeLayout implements InfographicItem {
    public final Context context;
    public Drawable icon;
    public Typeface typeface;
    public final float width, height;
    public final float centerX;
    public final float centerY;
    public float offsetX;
    public float offsetY;

    public float progress;
    /**
     * This is the sweep of the progress ring in degrees, measured from just left of the top: 340
     * by default and 126 in preview.
     */
    public float angle = 340;
    public final Paint paint;
    /**
     * Six evenly spread stops for the SweepGradient in onDraw. The count must match the six
     * colours built there, or SweepGradient throws.
     */
    public final float[] colourGradient = {0f,
            0.125f,
            0.375f,
            0.625f,
            0.875f,
            1f};
    public double angleRad;
    public float arc;
    public String memoryText = "";
    /**
     * Palette entries slot[0] through slot[8] are read. Each entry is joined to "#BF" for
     * Color.parseColor, so it must be six hex digits without a '#', and the array needs at least
     * nine entries.
     */
    public final String[] slot;
    public final float radius;
    public final DashPathEffect dashPathEffect;
    public int fixCount;
    public float dotX, dotY;
    public final RectF rectF;
    public final float strokeWidth;
    public String percentageText = "";
    public boolean pressed;
    public long startTime, endTime;
    public boolean animating;


    public MemoryGaugeView(Context context, float width, float height, String[] slot, Typeface typeFace, boolean forPreview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        typeface = typeFace;
        // For width 400: strokeWidth 10, radius 190, discs of radius 76 placed 28.5 from the
        // centre, dashed circle at 114 and progress ring at 133.
        strokeWidth = width / 40;
        this.slot = slot;
        // The dashes are 5 on and 3 off, starting 1 into the pattern.
        dashPathEffect = new DashPathEffect(new float[]{5, 3}, 1);
        radius = width / 2 - strokeWidth;
        centerX = width / 2;
        centerY = height / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectF = new RectF();
        memoryText = context.getResources().getString(R.string.memory);
        icon = getResources().getDrawable(R.drawable.sd_storage);
        if (forPreview) {
            icon = getResources().getDrawable(R.drawable.sd_storage);
            memoryText = LauncherState.labelCache.get("MEMORY").label;
            percentageText = "35%";

            angle = 126;
        } else {
            // As in the other widgets, Handler() needs a Looper on the constructing thread.
            new Handler().postDelayed(new ViewUpdater(this, 29), 350L);
        }

        if (!forPreview)
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 20));
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabels() {
        memoryText = context.getResources().getString(R.string.memory);
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        new Handler().postDelayed(new ViewUpdater(this, 29), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        // i walks the angle from 20 to 360 degrees in steps of 20, giving eighteen discs. j picks
        // the palette entry: it starts at 3 and wraps to 0 after 8, so the sequence is 3..8, then
        // 0..8, then 0..2.
        int i = 20;
        int j = 3;


        arc = radius * 15 / 100;
        while (i <= 360) {
            paint.setStyle(Paint.Style.FILL);

            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.parseColor("#000000"));
            angleRad = i * Math.PI / 180;
            // Here sinPoint feeds x and cosPoint feeds y, which is swapped compared with
            // MemoryBadgeView.
            dotX = (float) LayoutHelpers.sinPoint(angleRad, arc, centerX);
            dotY = (float) LayoutHelpers.cosPoint(angleRad, arc, centerY);
            // Each disc is painted three times: first filled opaque black, then filled via
            // setBuiltColor with a "#4D" prefix and slot[1], and finally outlined in slot[j].
            canvas.drawCircle(dotX, dotY, radius * 40 / 100, paint);
            LayoutHelpers.setBuiltColor(new StringBuilder("#4D"), slot[1], paint);
            canvas.drawCircle(dotX, dotY, radius * 40 / 100, paint);
            if (j > 8)
                j = 0;
            LayoutHelpers.setBuiltColor(LayoutHelpers.strokeAndBuilder(paint, 0, "#"), slot[j], paint);
            // All six colours are the same "#BF" + slot[j], so the sweep gradient paints one flat
            // tint. The gradient is rebuilt for each disc because j changes.
            final int col[] = {Color.parseColor("#BF" + slot[j]),
                    Color.parseColor("#BF" + slot[j]),
                    Color.parseColor("#BF" + slot[j]),
                    Color.parseColor("#BF" + slot[j]),
                    Color.parseColor("#BF" + slot[j]),
                    Color.parseColor("#BF" + slot[j])};
            paint.setShader(new SweepGradient(width / 2, height / 2, col, colourGradient));
            paint.setStyle(Paint.Style.STROKE);

            canvas.drawCircle(dotX, dotY, radius * 40 / 100, paint);
            // Clearing the shader keeps it from colouring the rings and text drawn later.
            paint.setShader(null);

            i += 20;
            j++;
        }

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), slot[0], paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(dashPathEffect);
        arc = radius * 60 / 100;
        rectF.set(centerX - arc, centerY - arc, centerX + arc, centerY + arc);
        canvas.drawArc(rectF, 0, 360, false, paint);
        // The dash effect is removed before the progress ring so that ring stays solid.
        paint.setPathEffect(null);
        arc = radius * 70 / 100;
        rectF.set(centerX - arc, centerY - arc, centerX + arc, centerY + arc);
        paint.setColor(Color.WHITE);
        // A full white track is drawn first. The coloured sweep is then drawn over it for angle
        // degrees, starting at -90.5, just left of the top.
        canvas.drawArc(rectF, -89.5f, 360, false, paint);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), slot[1], paint);
        canvas.drawArc(rectF, -90.5f, angle, false, paint);
        paint.setColor(Color.BLACK);
        // This lays 37 one-degree black ticks, from -0.5 to 359.5, over both the track and the
        // sweep. The first and last ticks fall on the same spot.
        for (float tick = -0.5f; tick < 360; tick += 10) {
            canvas.drawArc(rectF, tick, 1, false, paint);
        }


        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(width / 10);
        paint.setTextSize(height / 10);
        paint.setTypeface(typeface);
        // The percentage is centred at 1.25 * centerX with text size height/10.
        drawCenteredText(percentageText, (int) (centerX + centerX / 4), (int) centerY, paint, canvas);
        paint.setTextSize(height / 14);
        // (int) height is cast first, and the rest is integer math: a height of 400.7 gives 400 *
        // 90 / 100 = 360.
        drawCenteredText(memoryText, (int) centerX, (int) height * 90 / 100, paint, canvas);
        if (icon != null) {
            // The icon is 8 strokes wide and 6 strokes tall, centred horizontally, with its top at
            // 1% of height. For a 400 by 400 view it spans x 160..240 and y 4..64.
            float iconCenterX = width * 50 / 100;
            float iconHalfWidth = strokeWidth * 4;
            float iconTop = height * 1 / 100;
            icon.setBounds(
                    (int) (iconCenterX - iconHalfWidth),
                    (int) iconTop,
                    (int) (iconCenterX + iconHalfWidth),
                    (int) (strokeWidth * 6 + iconTop));
            icon.setBounds(
                    (int) (iconCenterX - iconHalfWidth),
                    (int) iconTop,
                    (int) (iconCenterX + iconHalfWidth),
                    (int) (strokeWidth * 6 + iconTop));
            // The white tint is reapplied on every draw.
            DrawableCompat.setTint(icon, Color.parseColor("#FFFFFF"));
            icon.draw(canvas);
        }
    }

    /**
     * Centres txt on (cx, cy). x moves left by half the measured width. Because ascent is
     * negative, subtracting half of ascent + descent moves the baseline down: ascent -30 and
     * descent 8 put it at cy + 11. This assumes the paint is left-aligned, the default. A
     * CENTER-aligned paint would shift the text twice.
     */
    public static void drawCenteredText(String txt, int cx, int cy, Paint paint, Canvas canvas) {
        int x = cx - (int) (paint.measureText(txt) / 2);
        int y = (int) (cy - (paint.ascent() + paint.descent()) / 2);
        canvas.drawText(txt, x, y, paint);
    }
}
