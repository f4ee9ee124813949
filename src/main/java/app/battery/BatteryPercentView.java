/*
 * Draws a vertical battery gauge: a rounded body outline, a column of five stroked circles that
 * fill from the bottom in steps of 20% of charge, a large percentage along the bottom and a label
 * running up near the top. colorHex colours the outline and the fills, and a separate white paint
 * draws the text. Sizes and paints are fixed in the constructor, while onDraw recomputes centerX
 * and circleRadius on every pass. A live view posts a delayed BatteryUpdateTask and registers a
 * touch listener, and a preview shows a fixed 50%.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.theme.IconLabel;

import com.alvaria.infographic.launcher.R;

public final class BatteryPercentView extends RelativeLayout implements TypefaceRefreshable {
    public final Context context;
    public Paint circlePaint;
    public Paint textPaint;
    public float width, height;
    public float strokeWidth, doubleStrokeWidth;
    public float centerX;
    public float circleRadius;
    public Typeface typeface;
    public Path path;
    public float touchDownX, touchDownY;
    public boolean isDragging;
    public float percent = 0;
    public String batteryText = "";
    public final String colorHex;
    public boolean isPreview;

    public BatteryPercentView(Context context, int width, int height, String colorHex,
                             Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // Both dimensions must be non-zero for the paints, path, label and update to be set up.
        // The touch listener below is attached either way. For width 350 the stroke is 10, the
        // double stroke is 20 and the corner radius is 70.
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            strokeWidth = this.width / 35;
            doubleStrokeWidth = strokeWidth * 2;
            batteryText = context.getResources().getString(R.string.battery);
            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setTypeface(this.typeface);
            // CornerPathEffect rounds each corner of stroked paths by width/5, which softens the
            // body outline drawn in onDraw.
            circlePaint.setPathEffect(new CornerPathEffect(this.width / 5));
            path = new Path();
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            if (isPreview) {
                // A preview takes the label cached under BATTERY and fixes percent at 50, so three
                // circles fill.
                batteryText = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
                percent = 50;
            } else {
                // This mode 0 task runs 350 ms later on the Looper of the constructing thread.
                new Handler().postDelayed(new BatteryUpdateTask(BatteryPercentView.this, 0), 350L);
            }

        }

        if (!isPreview) {
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 5));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabel() {
        // Reads from resources, so a preview's cached label is replaced too.
        batteryText = context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public void startAnimation() {
        // Each call schedules one more delayed mode 0 update.
        new Handler().postDelayed(new BatteryUpdateTask(BatteryPercentView.this, 0), 350L);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed on each draw from the stored width. centerX is also the x of every circle.
        centerX = width / 2;

        Paint outerPaint = circlePaint;
        Path path = this.path;
        float width = this.width;
        float height = this.height;

        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTypeface(typeface);
        // Body outline: the path starts at (width/5, height/4) and passes through two points added
        // by LayoutHelpers at x width/5 and width - width/5. It then returns along the top and is
        // closed so the rounded corners join.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, outerPaint);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(strokeWidth);
        path.reset();
        path.moveTo(width / 5, height / 4);
        LayoutHelpers.lineToLessQuotient(height, 8, height, path, width / 5);
        LayoutHelpers.lineToLessQuotient(height, 8, height, path, width - width / 5);
        path.lineTo(width - width / 5, height / 4);
        path.lineTo(width / 5, height / 4);
        path.close();
        canvas.drawPath(path, outerPaint);

        // The radius is a fifth of the width (70 for width 350), so each circle spans 40% of the
        // width.
        circleRadius = width * 2 / 10;

        // Rows step down from height/4 in units of height/10, plus height/60. For height 700 the
        // top row is at 175 + 70 + 11.67 = 256.67. Multipliers 2 to 5 go through
        // LayoutHelpers.scaleAndOffset with the same base.
        canvas.drawCircle(centerX, (height / 4 + height / 10) + height / 60, circleRadius, outerPaint);
        canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 2, 10, height / 4) + height / 60, circleRadius, outerPaint);
        canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 3, 10, height / 4) + height / 60, circleRadius, outerPaint);
        canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 4, 10, height / 4) + height / 60, circleRadius, outerPaint);
        canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 5, 10, height / 4) + height / 60, circleRadius, outerPaint);

        // The fill colour is colorHex with the #80 prefix, and FILL style paints over the outlined
        // circles drawn above.
        LayoutHelpers.setPrefixedColor("#80", colorHex, outerPaint);
        outerPaint.setStyle(Paint.Style.FILL);

        // One filled circle per 20% of charge, filled from the bottom up
        if (percent > 0 && percent <= 20) {
            // The ranges are open on the left: 20 fills one circle and 21 fills two. Zero or less,
            // and anything over 100, fill none. The bottom row (multiplier 5) is the first one
            // filled in every branch.
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 5, 10, height / 4) + height / 60, circleRadius, outerPaint);
        } else if (percent > 20 && percent <= 40) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 5, 10, height / 4) + height / 60, circleRadius, outerPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 4, 10, height / 4) + height / 60, circleRadius, outerPaint);
        } else if (percent > 40 && percent <= 60) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 5, 10, height / 4) + height / 60, circleRadius, outerPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 4, 10, height / 4) + height / 60, circleRadius, outerPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 3, 10, height / 4) + height / 60, circleRadius, outerPaint);
        } else if (percent > 60 && percent <= 80) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 5, 10, height / 4) + height / 60, circleRadius, outerPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 4, 10, height / 4) + height / 60, circleRadius, outerPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 3, 10, height / 4) + height / 60, circleRadius, outerPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 2, 10, height / 4) + height / 60, circleRadius, outerPaint);
        } else if (percent > 80 && percent <= 100) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 5, 10, height / 4) + height / 60, circleRadius, outerPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 4, 10, height / 4) + height / 60, circleRadius, outerPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 3, 10, height / 4) + height / 60, circleRadius, outerPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 2, 10, height / 4) + height / 60, circleRadius, outerPaint);
            canvas.drawCircle(centerX, (height / 4 + height / 10) + height / 60, circleRadius, outerPaint);
        }

        // textPaint is separate from circlePaint, so the outline colour, stroke and corner effect
        // never carry over into the text.
        Paint mainBatteryPaint = textPaint;
        mainBatteryPaint.setTextAlign(Paint.Align.CENTER);
        mainBatteryPaint.setColor(Color.WHITE);
        mainBatteryPaint.setTypeface(typeface);
        mainBatteryPaint.setTextSize(width / 12);
        mainBatteryPaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(height - doubleStrokeWidth, height);
        path.lineTo(this.height - doubleStrokeWidth, 0);

        centerX = width / 2;
        // This size, width/3, replaces width/12 and applies to both strings drawn below.
        mainBatteryPaint.setTextSize(width / 3);
        path.reset();
        // The percentage line runs across the full width at 95% of the height. CENTER alignment
        // places the text at its middle, for example x 175 for width 350. percent is truncated to
        // an int before "%" is appended.
        LayoutHelpers.moveToFraction(this.height, 95, 100, path, 0);
        path.lineTo(this.width, this.height * 95 / 100);
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(new StringBuilder(), (int) percent, "%"), path, 0, 0, textPaint);

        path.reset();
        // A vertical path from (3/5 of the width, height/4) up to the top edge, so the label reads
        // bottom to top, centred on that segment.
        path.moveTo(this.width * 3 / 5, height / 4);
        path.lineTo(this.width * 3 / 5, 0);
        canvas.drawTextOnPath(batteryText, path, 0, 0, textPaint);
    }

}
