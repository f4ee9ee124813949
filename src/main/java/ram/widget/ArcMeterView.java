/*
 * Draws a circular meter: a ring track, a coloured segment spanning about sweepAngle degrees
 * clockwise from the top, a centre disc holding the value text, and a label below. The constructor
 * derives every size from width and height. onDraw rebuilds the radii on each pass while reusing
 * one Path, two RectFs and one TextPaint. With mode true it shows fixed sample text; otherwise it
 * posts a WidgetUpdater after 350 ms and installs a touch handler, and postRefresh repeats that
 * posting. setTypeface and resetLabel only change fields and invalidate, so the next onDraw
 * applies them.
 */
package ram.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.tiles.WidgetUpdater;
import app.tiles.ZoneTouchHandler;
import app.future.LayoutHelpers;

import java.util.HashMap;

public final class ArcMeterView extends RelativeLayout implements TypefaceListener {
    public String label = "";
    public String value = "";
    /**
     * In mode true this becomes 208.79999, which is 58% of 360°, matching the sample "58%".
     */
    public float sweepAngle = 340f;
    public final TextPaint p;
    public final float farcW;
    public float oRad;
    public float iRad;
    public float midRad;
    public final float centerX;
    public final float centerY;
    public double ang;
    public float il;
    public float x;
    public float x2;
    public Typeface typeface;
    public final Path path;
    public final RectF oval;
    public final RectF innerOval;
    public final float rad;
    public final float height;
    public final int offset;
    /**
     * onDraw parses col[0] for the track and disc and col[1] for the segment and value, so at
     * least two entries that Color.parseColor accepts are needed.
     */
    public final String[] col;
    public boolean isLoaded;
    public boolean isLoading;
    public long lastUpdate;
    public float touchX;
    public float touchY;
    public ValueAnimator animator;
    public final Context context;

    public ArcMeterView(Context context, float width, float height, String[] col, Typeface typeface, boolean mode) {
        super(context);
        this.context = context;
        this.height = height;
        this.col = col;
        // With width 600, farcW is 10, offset 50, rad 250 and centerX 300; centerY is lifted by
        // offset to leave room for the label at the bottom.
        farcW = width/60;
        centerX = width/2;
        offset = (int) (farcW * 5);
        rad = (centerX - offset);
        centerY = (height/2) - offset;
        il = rad - (farcW * 8);
        p = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.typeface = typeface;
        path = new Path();
        oval = new RectF();
        innerOval = new RectF();

        label = context.getResources().getString(R.string.ram);

        if (mode) {
            sweepAngle = 208.79999F;
            value = "58%";
            // labelCache must hold an IconLabel under "RAM", or this line throws.
            label = ((IconLabel) LauncherState.labelCache.get("RAM")).label;
        } else {
            Handler handler = new Handler();
            WidgetUpdater updater = new WidgetUpdater(this, 5);
            HashMap data = LauncherState.stateMap;
            handler.postDelayed(updater, 350L);
        }

        if (!mode) {
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context, 10));
        }
    }

    /**
     * Ascent is negative, so with ascent -40 and descent 10 the baseline lands at centerY + 15 and
     * the glyphs straddle centerY.
     */
    public static void drawCenteredText(String text, int centerX, int centerY, TextPaint paint, Canvas canvas) {
        float textWidth = paint.measureText(text);
        float textHeight = paint.descent() + paint.ascent();

        float textX = centerX - (int) (textWidth / 2.0F);
        float textY = (int) (centerY - textHeight / 2.0F);

        canvas.drawText(text, textX, textY, paint);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        label = context.getResources().getString(R.string.ram);

        // The width limit is height/2, measured at p's current text size and typeface, which are
        // whatever onDraw set last.
        label = ((String) TextUtils.ellipsize(label, p, height / 2.0f, TextUtils.TruncateAt.END));
        invalidate();
    }

    @Override
    public final void postRefresh() {
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 5);
        HashMap data = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // These are rebuilt on every draw because oRad and iRad are shrunk in place below; with
        // rad 250 the track spans 250 to 180 and the segment spans 245 to 185.
        float len = rad - (farcW * 7);
        float inc = farcW / 2f;
        oRad = rad;
        iRad = len;
        midRad = LayoutHelpers.divideDifference(rad, len, 2.0F, len);

        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor(col[0]));

        oval.set(centerX - oRad, centerY - oRad, centerX + oRad, centerY + oRad);
        innerOval.set(centerX - iRad, centerY - iRad, centerX + iRad, centerY + iRad);
        path.reset();
        // The right and left half-annuli together fill the whole track; arcTo without forceMoveTo
        // adds a line to the start of each arc.
        path.moveTo(centerX, centerY - oRad);
        path.arcTo(oval, -90f, 180f);
        path.lineTo(centerX, centerY + iRad);
        path.arcTo(innerOval, 90f, -180f);
        path.lineTo(centerX, centerY - oRad);

        path.moveTo(centerX, centerY - oRad);
        path.arcTo(oval, -90f, -180f);
        path.lineTo(centerX, centerY + iRad);
        path.arcTo(innerOval, 90f, 180f);
        path.lineTo(centerX, centerY - oRad);

        canvas.drawPath(path, p);

        oRad = oRad - inc;
        iRad = iRad + inc;
        oval.set(centerX - oRad, centerY - oRad, centerX + oRad, centerY + oRad);
        innerOval.set(centerX - iRad, centerY - iRad, centerX + iRad, centerY + iRad);

        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor(col[1]));

        path.reset();
        path.moveTo(centerX, centerY - oRad);
        // The outer arc runs for sweepAngle-4 degrees and the inner arc comes back by the same
        // sweep; with sweepAngle 208.8 that is 204.8°, and ang is -32.8° expressed in radians.
        path.arcTo(oval, -90f, sweepAngle - 4);

        ang = (180 -(sweepAngle + 4)) * Math.PI/180;
        x = (float) LayoutHelpers.sinPoint(ang, midRad, centerX);
        float y = (float) LayoutHelpers.cosPoint(ang, midRad, centerY);
        path.lineTo(x, y);

        float sweep = sweepAngle - 4;
        path.arcTo(innerOval, -90 + sweep, -sweep);

        // 172 degrees in radians
        ang = 3.0019663134302466;
        x2 = (float) LayoutHelpers.sinPoint(3.0019663134302466, midRad, centerX);
        y = (float) LayoutHelpers.cosPoint(ang, midRad, centerY);
        path.lineTo(x2, y);

        path.lineTo(centerX, centerY - oRad);
        canvas.drawPath(path, p);
        
        p.setColor(Color.parseColor(col[0]));
        // With iRad 185 and farcW 10 the disc radius is 135, which gives value text of size 85 and
        // label text of size 77.5.
        il = iRad - (farcW * 5);
        canvas.drawCircle(centerX, centerY, il, p);

        p.setColor(Color.parseColor(col[1]));
        p.setTypeface(typeface);
        p.setTextSize(il - (farcW * 5));
        drawCenteredText(value, (int) centerX, (int) centerY, p, canvas);
        
        p.setColor(Color.WHITE);
        p.setTypeface(typeface);
        p.setTextSize((il / 2) + farcW);
        drawCenteredText(label, (int) centerX, (int) height - offset, p, canvas);
    }
}
