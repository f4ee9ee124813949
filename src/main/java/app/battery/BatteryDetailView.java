/*
 * Draws a battery detail card: an accent circle with a thin ring, a filled band behind its left
 * half, three text rows built through LayoutHelpers, an accent battery name with a dot and tick on
 * the right, and an optional icon over the circle. The constructor sizes everything from the given
 * width and either loads fixed sample values for a preview or calls postRefresh. refreshLabel and
 * startAnimation also go through postRefresh, and onDraw reads the shared fields (percent,
 * capacityText, statusText, chargingIcon) each time it runs. A touch listener is attached only
 * outside preview.
 */
package app.battery;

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

import androidx.activity.i_2;
import app.gesture.LauncherState;
import app.future.LayoutHelpers;
import app.theme.IconLabel;

public final class BatteryDetailView extends RelativeLayout implements TypefaceRefreshable {
    public float innerScale;
    public float baseScale;
    public boolean hasPreview;
    public boolean animating;
    public int width;
    public int height;
    public int strokeWidth;
    public int centerX;
    public int centerY;
    public float arcOffset;
    public Context context;
    public String colorHex;
    public Paint fillPaint;
    public Typeface typeface;
    public String statusText = "";
    public Drawable chargingIcon;
    public TextPaint textPaint;
    public Path path;
    public float percent;
    public String batteryName = "";
    public String capacityText = "";

    public BatteryDetailView(Context cntx, int w, int h, String hex, Typeface typeFace,
                             boolean preview) {
        super(cntx);
        // Skipped when both w and h are 0, which leaves the paints, path and sizes unset; the
        // touch setup below still runs outside preview.
        if ((w != 0) || (h != 0)) {
            width = w;
            height = h;

            // Integer division: w = 450 gives a stroke of 10, and any width under 45 gives 0.
            strokeWidth = (w / 45);
            // These starting centres are replaced from width and height at the top of every
            // onDraw.
            centerX = (w / 2);
            centerY = (w / 5);

            context = cntx;
            colorHex = hex;
            typeface = typeFace;
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            arcOffset = 0f;
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);
            textPaint.setTypeface(typeFace);
            textPaint.setStyle(Paint.Style.FILL);
            batteryName = cntx.getResources().getString(R.string.battery);

            // Preview shows fixed sample values instead of live battery data.
            if (preview) {
                statusText = "Charging";
                chargingIcon = ((IconLabel) LauncherState.labelCache.get("BATTERY")).icon;
                percent = 70;
                chargingIcon = getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated_black);
                batteryName = "battery";

            } else
                postRefresh();
        }

        // Runs whether or not the sizing block ran, so a zero-sized non-preview view still gets
        // the listener.
        if (!preview) {
            setOnTouchListener(
                    new GestureRegionListener(this, cntx, w, h, cntx, 3));
        }

    }

    /**
     * Only stores the typeface; onDraw applies it to textPaint on each pass, so the invalidate is
     * what makes the change visible.
     */
    @Override
    public final void setTypeface2(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    /**
     * Reloads the localized name, which also replaces a preview's fixed name, then queues a
     * delayed refresh and redraws at once with the current values.
     */
    @Override
    public final void refreshLabel() {
        batteryName = context.getResources().getString(R.string.battery);
        postRefresh();

        invalidate();
    }

    @Override
    public final void startAnimation() {
        postRefresh();
    }

    /**
     * Each call makes a new Handler on the calling thread's Looper and posts a separate i_2 task
     * built with this view and 28, to run 350 ms later.
     */
    public final void postRefresh() {
        Handler h = new Handler();
        h.postDelayed(new i_2(this, 28), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size and alignment are set again here because the steps below change both, and the paint
        // keeps those changes between draws.
        textPaint.setTextSize(width / 8.0f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(typeface);
        // Halves the stroke by shifting, so 10 becomes 5.
        fillPaint.setStrokeWidth(strokeWidth >> 1);
        fillPaint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, fillPaint);
        // The circle sits height/2 left of the horizontal middle: a 400x200 view puts it at (100,
        // 100).
        centerX = (width / 2 - height / 2);
        centerY = (height / 2);
        canvas.drawCircle(centerX, centerY, height / 2f - strokeWidth, fillPaint);

        // With arcOffset at height/2 the band covers the full height from x 0 to the circle
        // centre, e.g. y 0 to 200 for height 200.
        arcOffset = height / 2f;
        path.moveTo(0, height / 2f - arcOffset);
        path.lineTo(width / 2f - height / 2f, height / 2f - arcOffset);

        path.lineTo(width / 2f - height / 2f, height / 2f + arcOffset);
        path.lineTo(0, height / 2f + arcOffset);
        path.lineTo(0, height / 2f - arcOffset);

        canvas.drawPath(path, fillPaint);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, fillPaint);

        // A full-radius accent circle is covered by a white one smaller by half a stroke, leaving
        // a ring: height 200 and stroke 10 give radii 100 and 95, so a 5 px ring.
        canvas.drawCircle(centerX, centerY, height / 2f, fillPaint);

        fillPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(centerX, centerY, height / 2f - strokeWidth / 2f, fillPaint);

        textPaint.setTextSize(width / 10f);
        arcOffset = height / 10f;
        path.reset();
        path.moveTo(0f, height / 2f + arcOffset);
        path.lineTo(centerX * 2, height / 2f + arcOffset);

        textPaint.setTextSize(width / 40f);
        path.reset();
        // The three rows use height/4, height/2 and 3*height/4 as their vertical inputs, and each
        // resets the path before LayoutHelpers rebuilds it.
        LayoutHelpers.moveToQuotient(height, 20, height / 4f, path, strokeWidth / 2f);
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(LayoutHelpers.lineToQuotientBuilder(height, 20, height / 4f, path, width / 2f)
                .append(batteryName).append(" : "), (int) percent, "%"), path, 0f, 0f, textPaint);

        textPaint.setTextSize(width / 40f);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 20, height / 2f, path, strokeWidth / 2f);
        StringBuilder builder = LayoutHelpers.lineToQuotientBuilder(height, 20, height / 2f, path, width / 2f);
        LayoutHelpers.appendResourceString(context, R.string.capacity, builder, " : ");
        canvas.drawTextOnPath(builder.append(capacityText).toString(), path, 0f, 0f, textPaint);

        textPaint.setTextSize(width / 40f);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 20, 3 * height / 4f, path, strokeWidth / 2f);
        StringBuilder statusBuilder = LayoutHelpers.lineToQuotientBuilder(height, 20, 3 * height / 4f, path, width / 2f);
        LayoutHelpers.appendResourceString(context, R.string.status, statusBuilder, " ");
        canvas.drawTextOnPath(statusBuilder.append(statusText).toString(), path, 0f, 0f, textPaint);

        textPaint.setTextSize(width / 30f);
        textPaint.setTextAlign(Paint.Align.LEFT);

        arcOffset = height / 15f;
        path.reset();
        path.moveTo(3 * width / 5f + strokeWidth * 8, height / 2f + arcOffset);
        path.lineTo(width, height / 2f + arcOffset);

        // colorHex must come without a leading '#', because one is prepended, and Color.parseColor
        // throws IllegalArgumentException on text it cannot parse.
        textPaint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawTextOnPath(batteryName, path, 0f, 0f, textPaint);
        // Black is restored so the next draw starts its text in black.
        textPaint.setColor(Color.BLACK);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, fillPaint);
        // Accent dot left of the 3/5 mark with radius height/5: 400x200 with stroke 8 gives x 232
        // and r 40.
        canvas.drawCircle(3 * width / 5f - strokeWidth, centerY, height / 5f, fillPaint);

        fillPaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(3 * width / 5f, height / 2f, (3 * width / 5f) + strokeWidth * 6, height / 2f, fillPaint);

        // The icon gets a square of side 2*height/3 centred on the circle: height 200 gives
        // iconSize 66 and bounds 34..166 around centre 100. A null icon is simply not drawn.
        int iconSize = height / 3;
        if (chargingIcon != null) {
            chargingIcon.setBounds(centerX - iconSize, centerY - iconSize, centerX + iconSize, centerY + iconSize);
            chargingIcon.draw(canvas);
        }
    }
}
