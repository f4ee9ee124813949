/*
 * Draws a battery information card: a stroked header box with the title, and below it a pointed
 * shield outline listing "title : NN%", the charging status and the capacity. Line positions
 * derive from width/30 and height/40 using integer division. Live values are read in a task posted
 * 350 ms after construction, or set to fixed sample strings in preview, and each change ends with
 * invalidate so onDraw repaints.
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

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

public final class BatteryInfoView extends RelativeLayout implements TypefaceRefreshable {
    public final String colorHex;
    public Typeface typeface;
    public final Context context;
    public int centerX;
    public int width, height;
    public int frame;
    public Paint paint;
    public TextPaint textPaint;
    public String titleText = "";
    public String levelText = "";
    public String capacityText = "";
    public String statusText = "";
    public Path path;
    public float margin, spacing;
    public boolean ready, loaded;
    public String capacityLabel = "", chargingLabel = "", dischargingLabel = "";
    /**
     * Integer sizes: unit is width/30 for horizontal insets and stroke width, lineHeight is
     * height/40 for vertical offsets and text sizes; for height 400, lineHeight is 10.
     */
    public int unit;
    public int lineHeight;
    public int percent;

    public BatteryInfoView(Context context, int width, int height, String colorHex, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.colorHex=colorHex;
        this.typeface = typeface;
        // Sizes, paints and the path are created only when at least one dimension is nonzero.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            unit = width/30;
            lineHeight = height/40;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            centerX = width / 2;
        }

        if (isPreview) {
            titleText = LauncherState.labelCache.get("BATTERY").label;
            levelText = titleText  + " : 60%";
            statusText = context.getResources().getString(R.string.charging);
            capacityText = "Capacity : 4000 mah";
        } else {
            titleText = context.getResources().getString(R.string.battery);
            capacityLabel = context.getResources().getString(R.string.capacity);
            chargingLabel = context.getResources().getString(R.string.charging);
            dischargingLabel = context.getResources().getString(R.string.disCharging);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // levelText holds only the " : NN%" suffix; onDraw puts titleText in front of
                    // it, so a changed title shows up without another battery read.
                    levelText = " : " + LauncherUtils.getBatteryPercentage(context) + "%";
                    statusText = LauncherUtils.isCharging(context) ? chargingLabel : dischargingLabel;
                    capacityText = capacityLabel + " : " + LauncherUtils.getBatteryCapacityText(context);
                    invalidate();
                }
            }, 350);

        }
        if (!isPreview) {
            // Only live views get the gesture listener; previews do not react to touch.
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 1));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabel(){
        titleText = context.getResources().getString(R.string.battery);
        capacityLabel = context.getResources().getString(R.string.capacity);
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        // Status and capacity are read again here with the new labels, but levelText is left as
        // is, since its title part is added at draw time.
        statusText = LauncherUtils.isCharging(context) ? chargingLabel : dischargingLabel;
        capacityText = capacityLabel + " : " + LauncherUtils.getBatteryCapacityText(context);
        invalidate();
    }


    @Override
    public void startAnimation() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                levelText = " : " + LauncherUtils.getBatteryPercentage(context) + "%";
                statusText = LauncherUtils.isCharging(context) ? chargingLabel : dischargingLabel;
                capacityText = capacityLabel + " : " +LauncherUtils.getBatteryCapacityText(context);
                invalidate();
            }
        }, 350);
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)unit/3);
        paint.setColor(Color.parseColor("#"+colorHex));
        // Stroked header rectangle from lineHeight down to a fifth of the height, inset one unit
        // on each side.
        path.reset();
        path.moveTo((float)unit, lineHeight);
        path.lineTo((float)width-unit, (float)lineHeight);
        path.lineTo((float)width-unit, (float)height/5);
        path.lineTo((float)unit, (float)height/5);
        path.lineTo((float)unit, (float)lineHeight);
        canvas.drawPath(path, paint);

        path.reset();

        // The body outline runs from a quarter of the height down to four fifths on both sides and
        // then narrows to a point at the horizontal centre, lineHeight above the bottom edge.
        path.moveTo((float)unit, (float)height/4);
        path.lineTo((float)width-unit, (float)height/4);

        path.lineTo((float)width-unit, (float)height*4/5);
        path.lineTo((float)centerX, (float)height-lineHeight);
        path.lineTo((float)unit, (float)height*4/5);

        path.lineTo((float)unit, (float)height/4);


        canvas.drawPath(path, paint);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize((float)lineHeight*4);


        // Centre-aligned text on a horizontal path is centred between its ends; the title sits at
        // a tenth of the height, pushed down two lineHeights.
        path.reset();
        path.moveTo((float)unit*3/2, (float)height/10);
        path.lineTo((float)width-unit*3/2f, (float)height/10);
        canvas.drawTextOnPath(titleText, path, 0, lineHeight*2, textPaint);

        textPaint.setTextSize((float)lineHeight*3);
        path.reset();
        // The level, status and capacity lines share one path at a third of the height and differ
        // only in vertical offset: 4, 10 and 16 lineHeights. For height 400 that puts the
        // baselines near 173, 233 and 293.
        path.moveTo((float)unit*3/2, (float)height/3);
        path.lineTo((float)width-unit*3/2f, (float)height/3);
        canvas.drawTextOnPath(titleText+levelText, path, 0, lineHeight*4, textPaint);

        path.reset();
        path.moveTo((float)unit*3/2, (float)height/3);
        path.lineTo((float)width-unit*3/2f, (float)height/3);
        canvas.drawTextOnPath(statusText, path, 0, lineHeight*10, textPaint);

        textPaint.setTextSize((float)lineHeight*3);
        // The capacity is shortened with a trailing ellipsis to fit 90% of the width, and the
        // result is stored back into capacityText, so it stays shortened until the next refresh
        // replaces it.
        capacityText = (String) TextUtils.ellipsize(capacityText, textPaint, (float) width * 9 / 10, TextUtils.TruncateAt.END);


        path.reset();
        path.moveTo((float)unit*2, (float)height/3);
        path.lineTo((float)width-unit*2, (float)height/3);
        canvas.drawTextOnPath(capacityText, path, 0, lineHeight*16, textPaint);

    }
}
