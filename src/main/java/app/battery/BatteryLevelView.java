/*
 * Draws a battery level badge: an accent circle at the left with an accent bar running to the
 * right edge, a thinner white bar inside it and a white inner disc. The percent is drawn centred
 * over the circle and the label to its right. The constructor sets paints and geometry only for a
 * non-zero size and either uses sample values for preview or calls postRedraw, which posts an i_2
 * task after 350 ms; refreshLabel and startAnimation reuse it. Outside preview an AppEntry handles
 * touches.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import androidx.activity.i_2;
import app.future.LayoutHelpers;

public final class BatteryLevelView extends RelativeLayout implements TypefaceRefreshable {
    public float innerScale;
    public float baseScale;
    public boolean hasPreview;
    public boolean showPreview;
    public int width;
    public int height;
    public int strokeWidth;
    public int centerX;
    public int centerY;
    public float arcOffset;
    public final String colorHex;
    public Paint fillPaint;
    public Typeface typeface;
    public String labelText = "";
    public final Context context;
    public float percent;
    public TextPaint textPaint;
    public Path path;

    public BatteryLevelView(Context context, int width, int height, String colorHex, Typeface typeface,
                            boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        if ((width != 0) || (height != 0)) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            // Integer division, so width 450 gives 10 and widths under 45 give 0.
            strokeWidth = (width / 45);
            centerX = (width / 2);
            centerY = (height / 2 + width / 5);

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            arcOffset = 0f;
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);
            textPaint.setStyle(Paint.Style.FILL);

            // The localized label is loaded first, and preview then replaces it with a fixed
            // sample.
            labelText = context.getResources().getString(R.string.battery);
            // Preview shows fixed sample values instead of live battery data.
            if (preview) {
                labelText = "Battery";
                percent = 70;
            } else
                postRedraw();
        }

        // Runs even when the sizing block was skipped for a zero size.
        if (!preview) {
            setOnTouchListener(new AppEntry(this, context, width, height, 0));
        }
    }

    @Override
    public final void setTypeface2(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
        labelText = context.getResources().getString(R.string.battery);
        // Trims the label to 40% of the width with a trailing ellipsis, measured at textPaint's
        // current size: width 500 allows 200 px. After a first draw that size is width/10.
        labelText = (String) TextUtils.ellipsize(labelText, textPaint, width * 4 / 10f, TextUtils.TruncateAt.END);
        postRedraw();

        invalidate();
    }

    @Override
    public final void startAnimation() {
        postRedraw();
    }

    public final void postRedraw() {
        Handler h = new Handler();
        // A new Handler per call, bound to the calling thread's Looper; each call queues another
        // task.
        h.postDelayed(new i_2(this, 27), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTextSize(width / 8.0f);
        fillPaint.setStrokeWidth(strokeWidth >> 1);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint.setTypeface(typeface);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, fillPaint);
        // The circle's centre is (height/2, height/2), with radius height/2 minus one stroke.
        centerX = (height / 2);
        centerY = (height / 2);
        canvas.drawCircle(centerX, centerY, height / 2f - strokeWidth, fillPaint);
        // The outer bar's half-thickness is 0.3*height and the white bar's is 0.24*height: height
        // 200 gives y 40..160 and 52..148, leaving a 12 px accent border above and below.
        arcOffset = height / 4f + height / 20f;
        path.moveTo(centerX, height / 2f - arcOffset);
        path.lineTo(width, height / 2f - arcOffset);

        path.lineTo(width, height / 2f + arcOffset);
        path.lineTo(centerX, height / 2f + arcOffset);
        path.lineTo(centerX, height / 2f - arcOffset);

        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        arcOffset = height / 5f + height / 25f;
        path.moveTo(centerX, height / 2f - arcOffset);
        path.lineTo(width, height / 2f - arcOffset);

        path.lineTo(width, height / 2f + arcOffset);
        path.lineTo(centerX, height / 2f + arcOffset);
        path.lineTo(centerX, height / 2f - arcOffset);

        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor("#ffffff"));
        // The white disc is three strokes smaller than the accent circle, leaving an accent ring.
        canvas.drawCircle(centerX, centerY, height / 2f - strokeWidth * 3, fillPaint);

        textPaint.setTextSize(width / 10f);
        arcOffset = height / 10f;
        path.reset();
        // The path runs from x 0 to 2*centerX (= height). With the CENTER alignment set in the
        // constructor, the percent lands centred over the circle, height/10 below its middle.
        path.moveTo(0f, height / 2f + arcOffset);
        path.lineTo(centerX * 2, height / 2f + arcOffset);

        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(new StringBuilder(), (int) percent, "%"), path, 0f, 0f,
                textPaint);

        textPaint.setTextSize(width / 10f);
        path.reset();
        // The label starts where the circle ends and runs to the right edge, on the same line as
        // the percent.
        path.moveTo(centerX * 2, height / 2f + arcOffset);
        path.lineTo(width, height / 2f + arcOffset);

        canvas.drawTextOnPath(labelText, path, 0f, 0f, textPaint);
    }
}
