/*
 * Draws a battery infographic: a gradient-filled dial on the left with the cached icon over it,
 * and three lines leading right at quarter, half and three-quarter height. A text row at the end
 * of each line shows percent, capacity or status. Strings come from resources in the constructor
 * and again in refreshLabel. The values start as a preset sample, or are left to the
 * BatteryUpdateTask that scheduleRefresh posts after 350 ms. Paints, gradient and path are built
 * once and reused by onDraw, which sets text sizes and alignment before each group of text.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.R;

public final class GradientBatteryView extends RelativeLayout implements TypefaceRefreshable {

    public Path path;
    public int strokeWidth, width, height;
    public Paint paint;
    public LinearGradient linearGradient;
    public String batteryLabel = "", availableText , capacityLabel, statusLabel, percentText = "",colorHex, statusText = "";
    public float percent;
    public TextPaint textPaint;
    public CornerPathEffect cornerPathEffect;
    public Drawable icon;
    public Context context;
    public Typeface typeface;
    public boolean animating;
    public float textWidth, textHeight;
    public boolean touched ;
    public GradientBatteryView(Context context, int width, int height,String colorHex,Typeface typeface,boolean preset) {
        super(context);
        // Only one size needs to be nonzero for the paints, gradient and strings to be set up.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            strokeWidth = width / 45;
            this.typeface = typeface;
            int textSize = width / 5;
            this.context = context;
            this.colorHex = colorHex;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            // Vertical gradient down the view: with CLAMP, everything above 40% of the height gets
            // the first colour, everything below 90% gets the last, and the colours blend between
            // those stops.
            linearGradient = new LinearGradient(width / 2f, 0, width / 2f, height,
                    new int[]{Color.parseColor("#07698c"), Color.parseColor("#5bc9f0"), Color.parseColor("#c5e1eb")},
                    new float[]{0.4f, 0.6f, 0.9f}, Shader.TileMode.CLAMP);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            cornerPathEffect = new CornerPathEffect(strokeWidth);

            batteryLabel = context.getResources().getString(R.string.battery);
            availableText = (String) context.getResources().getText(R.string.available);
            capacityLabel = (String) context.getResources().getText(R.string.capacity);
            statusLabel = (String) context.getResources().getText(R.string.status);
            if(preset){
                statusText ="Charging";
                icon  =((IconLabel)LauncherState.labelCache.get("BATTERY")).icon;
                percent = 70;
                batteryLabel = context.getResources().getString(R.string.battery);
            }else{
                scheduleRefresh();
            }
        }

        if(!preset){
            setOnTouchListener(new GestureRegionListener(this, context, width, height,context,7));
        }
    }


    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabel() {
        batteryLabel = context.getResources().getString(R.string.battery);
        availableText = (String) context.getResources().getText(R.string.available);
        capacityLabel = (String) context.getResources().getText(R.string.capacity);
        statusLabel = (String) context.getResources().getText(R.string.status);
        scheduleRefresh();
        // Runs right away, before the posted task, and cuts the label to width/15 px (width/60 *
        // 4) with an ellipsis, measured with whatever text size textPaint last had; for a 300 px
        // view the limit is 20 px.
        batteryLabel = (String) TextUtils.ellipsize(batteryLabel,textPaint,((float)width/60)* 4,TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public void startAnimation() {
        scheduleRefresh();
    }

    public void scheduleRefresh() {
        new Handler().postDelayed(new BatteryUpdateTask(this,3),350);
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Draw battery dial
        int l, t, b;
        textPaint.setTextSize(width/8f);
        textPaint.setTypeface(typeface);
        paint.setDither(true);
        paint.setStrokeWidth(strokeWidth /2f);
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        // Dial centred at 20% of the width and half the height, with a radius of 40% of the
        // height; the outline below strokes the same circle.
        canvas.drawCircle(20*width/100f,height/2f,40*height/100f,paint);
        paint.setDither(false);
        paint.setStrokeWidth(strokeWidth >>1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#535757"));
        paint.setPathEffect(cornerPathEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#2a2b2b"));
        canvas.drawCircle(20*width/100f,height/2f,40*height/100f,paint);

        paint.setColor(Color.parseColor("#"+colorHex));
        paint.setDither(true);
        paint.setStrokeWidth(strokeWidth /2f);
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        // The lines run from the dial's centre column out to 48% of the width, at the same heights
        // as the three text rows (height/4, height/2, 3*height/4), so each row has its own leader.
        canvas.drawLine(width * 20 / 100f, (float) height * 25 / 100, width * 48 / 100f, (float) height * 25 / 100, paint);
        canvas.drawLine(width * 20 / 100f, (float) height * 50 / 100, width * 48 / 100f, (float) height * 50 / 100, paint);
        canvas.drawLine(width * 20 / 100f, (float) height * 75 / 100, width * 48 / 100f, (float) height * 75 / 100, paint);
        paint.setDither(false);
        textPaint.setTextSize(width / 10f);
        // height/10 is the size in force for the top label.
        textPaint.setTextSize(height / 10f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        //Draw horizontal top text
        path.reset();
        LayoutHelpers.moveToQuotient(height,20,(float)height/4,path,0);
        LayoutHelpers.lineToQuotient(height,20,(float)height/4,path,(float) width*2/5);
        // Uppercase label across the left 2/5 of the width, shifted down by 5% of the height.
        canvas.drawTextOnPath(batteryLabel.toUpperCase(), path, 0, (float) height*5/100, textPaint);

        //Draw circular outer text
        textPaint.setTextSize(width / 30f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.WHITE);
        //Draw top text
        path.reset();
        LayoutHelpers.moveToQuotient(height,20,(float) height/4,path,(float) width/2);
        StringBuilder percentageStr = LayoutHelpers.lineToQuotientBuilder(height,20, (float) height/4,path,width);
        percentageStr.append(availableText).append(" ").append(batteryLabel).append(" : ");
        // percent is a float cast to int, so 70.9 shows as 70%.
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(percentageStr, (int)percent,"%"), path, 0,0, textPaint);
        //Draw capacity text
        path.reset();
        LayoutHelpers.moveToQuotient(height,20,(float) height/2,path,(float) width/2);
        StringBuilder capacityStr = LayoutHelpers.lineToQuotientBuilder(height,20, (float) height/2,path,width);
        // The capacity row shows percentText, which the preset path leaves empty.
        capacityStr.append(batteryLabel).append(" ").append(capacityLabel).append(" : ").append(percentText);
        canvas.drawTextOnPath(capacityStr.toString(), path, 0,0, textPaint);
        //Draw status text
        path.reset();
        LayoutHelpers.moveToQuotient(height,20,(float) 3*height/4,path,(float) width/2);
        StringBuilder statusStr = LayoutHelpers.lineToQuotientBuilder(height,20, (float) 3*height/4,path,width);
        statusStr.append(batteryLabel).append(" ").append(statusLabel).append(" ").append(statusText);
        canvas.drawTextOnPath(statusStr.toString(), path, 0,0, textPaint);
        textPaint.setTextSize(width / 30f);
        // Icon square of half-side height/4 centred at (width/5, 3/5 of the height); for a 400 x
        // 200 view the bounds are (30, 70, 130, 170), inside the dial centred at (80, 100) with
        // radius 80.
        l = width/5; t = height*3/5 ; b = height/4;
        //Draw Battery Icon
        if (icon != null) {
            icon.setBounds(l - b, t - b, l + b, t + b);
            icon.draw(canvas);
        }
    }
}
