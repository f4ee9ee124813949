/*
 * Draws a battery widget tile: a thin white outline with a curved top-left corner, a thicker
 * accent stroke in colorHex along the bottom and right edges, and a label above the middle with a
 * percentage below it. All geometry comes from the width and height given at construction. One
 * shared Paint and Path are reset and reused for every stroke and text pass in onDraw. A live view
 * posts a delayed BatteryUpdateTask and listens for touches, while a preview shows fixed text.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.R;

public final class BatteryIconView5 extends RelativeLayout implements TypefaceRefreshable {
    public final Context context;
    public int width, height;
    public Paint paint;
    public float centerX, centerY;
    public int strokeWidth;
    public Typeface typeface;
    public Path path;
    public int textOffset;

    public String batteryLabel = "",percentLabel="";
    public boolean isPreview,isTouchEnabled;
    public final String colorHex;
    public int unusedPadding;

    public BatteryIconView5(Context context, int width, int height, String colorHex,
                            Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // Sizes scale with the view: for 300 by 400, strokeWidth is 10 and textOffset is 10. The
        // Paint and Path are created only when a dimension is non-zero, and onDraw uses both.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            strokeWidth = (width / 30);
            textOffset = (height / 40);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();

        }
        batteryLabel = context.getResources().getString(R.string.battery);
        if (isPreview) {
            // A preview swaps the resource label for the cached IconLabel stored under BATTERY and
            // shows a fixed 60%.
            batteryLabel = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
            percentLabel = "60%";
        } else {
            // new Handler() binds to the constructing thread's Looper, and the mode 13 task runs
            // 350 ms later.
            new Handler().postDelayed(new BatteryUpdateTask(BatteryIconView5.this, 13), 350L);
        }

        if (!isPreview) {
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 14));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabel() {
        // Reads from resources, so in a preview this also replaces the cached label.
        batteryLabel = context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public void startAnimation() {
        // Posts the same delayed update as the live constructor, and each call schedules another
        // run.
        new Handler().postDelayed(new BatteryUpdateTask(BatteryIconView5.this, 13), 350L);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Outline pass: a white stroke half as wide as strokeWidth. Every pass sets its own style,
        // width and colour because the single Paint carries state from one pass to the next.
        Paint circlePaint = paint;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth / 2f);
        circlePaint.setColor(Color.WHITE);



        Path path = this.path;
        path.reset();
        int width = this.width;
        int height = this.height;
        int strokeWidth = this.strokeWidth;
        // With 300 by 400 the outline starts at (270,10), runs left to (75,10), curves to
        // (10,100), goes down to (10,370), right to (225,370), curves up the right side and
        // returns to the start.
        path.moveTo(width - strokeWidth * 3, strokeWidth);
        path.lineTo(width / 4, strokeWidth);
        path.quadTo(strokeWidth * 2, strokeWidth * 2, strokeWidth, height / 4);
        path.lineTo(strokeWidth, height - strokeWidth * 3);
        path.lineTo(width - width / 4, height - strokeWidth * 3);
        path.quadTo(width - strokeWidth * 2, LayoutHelpers.subtractScaled(strokeWidth, 5, 2, height), width - strokeWidth * 3, LayoutHelpers.subtractScaled(height, 35, 100, height));
        path.lineTo(width - strokeWidth * 3, strokeWidth);
        canvas.drawPath(path, circlePaint);


        // Accent pass at full strokeWidth: for 300 by 400 it runs from (10,390) to (225,390),
        // curves through the corner (300,400) and climbs the right edge at x 290, just outside the
        // white outline.
        circlePaint.setStrokeWidth(strokeWidth);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, circlePaint);

        path.reset();
        path.moveTo(strokeWidth, height - strokeWidth);
        path.lineTo(width - width / 4, height - strokeWidth);
        path.quadTo(width, height, width - strokeWidth, LayoutHelpers.subtractScaled(height, 35, 100, height));
        path.lineTo(width - strokeWidth, strokeWidth);
        canvas.drawPath(path, circlePaint);


        // Text pass: both strings are centred on a horizontal line at half height. The label sits
        // textOffset*5 above that line (50 px for height 400) and the percentage width/4 below it
        // (75 px), both at size width/6.
        Paint textPaint = paint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(this.width / 6);
        path.reset();
        path.moveTo(this.strokeWidth, this.height / 2);
        path.lineTo(this.width - this.strokeWidth, this.height / 2);
        canvas.drawTextOnPath(batteryLabel, path, 0, -textOffset * 5, paint);


        path.reset();
        path.moveTo(this.strokeWidth, this.height / 2);
        path.lineTo(this.width - this.strokeWidth, this.height / 2);
        canvas.drawTextOnPath(percentLabel, path, 0, width/4, paint);

    }
}
