/*
 * Draws a dashed battery bar with a caption: a faint full-width dashed band, an opaque dashed band
 * up to fillEnd on top of it, and "label - percent" centred above. The constructor derives all
 * geometry from width and height once. Preset fixes the sample at 70%; otherwise the constructor
 * posts a BatteryUpdateTask after 350 ms and attaches a GestureRegionListener for touches.
 * refreshLabel reloads the label string before scheduling the next update.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.R;

public final class DashedBatteryView extends RelativeLayout implements TypefaceRefreshable {

    public Path path;
    public float width, height, percent, strokeWidth,lineY,lineOffset;
    public Paint paint;
    public boolean unusedFlagA;
    public String percentText = "",batteryLabel = "", colorHex;
    public DashPathEffect dashEffect;
    public Context context;
    public float textY;
    public Typeface typeface;
    public float rawHeight, rawWidth, fillEnd;
    public boolean unusedFlagB;

    public DashedBatteryView(Context context, int width, int height, String colorHex, Typeface typeface, boolean preset) {
        super(context);
        this.typeface = typeface;
        // Geometry, paint and label are only set when both sizes are nonzero.
        if (width != 0 && height != 0) {
            this.width = width;
            strokeWidth = width/40f;
            this.context= context;
            this.colorHex = colorHex;
            this.height = height;
            // For a 200 x 100 view: strokeWidth 5, lineY 55, textY 70 and lineOffset 2.5; the
            // dashes are 20 on and 10 off.
            lineY = (55f*height/100);
            textY = (float) 70 *height/100;
            lineOffset = strokeWidth/2;
            dashEffect = new DashPathEffect( new float[] {4*strokeWidth, 2*strokeWidth}, 1);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            batteryLabel = context.getResources().getString(R.string.battery);
            if (preset){
                batteryLabel = ((IconLabel)LauncherState.labelCache.get("BATTERY")).label;
                percent = 70;
                percentText = 70+"%";
            }else{
                scheduleRefresh();
            }
        }
        if(!preset){
            setOnTouchListener(new GestureRegionListener(this, context, width, height,context,9));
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
        scheduleRefresh();
        invalidate();
    }

    @Override
    public void startAnimation() {
        scheduleRefresh();
    }

    public void scheduleRefresh() {
        new Handler().postDelayed(new BatteryUpdateTask(this,5),350);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // "4D" is the alpha byte of parseColor's #AARRGGBB form, so colorHex must be six hex
        // digits, and this band is a translucent copy of the colour.
        paint.setColor(Color.parseColor("#4D"+colorHex));
        paint.setPathEffect(dashEffect);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is lineY - strokeWidth thick and centred on textY; in the 200 x 100 example
        // it is 50 px and spans y 45 to 95.
        paint.setStrokeWidth(lineY-strokeWidth);
        path.reset();
        path.moveTo(0, textY);
        path.lineTo(width, textY);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#"+colorHex));
        paint.setPathEffect(dashEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineY-strokeWidth);
        path.reset();
        path.moveTo(lineOffset, textY);
        // Same dash pattern and thickness, drawn opaque from lineOffset to fillEnd, so fillEnd
        // alone sets how much of the band is filled.
        path.lineTo(fillEnd, textY);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        // Six strokes tall, which is 15% of the width: 30 px for a 200 px view.
        paint.setTextSize(strokeWidth*6);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        LayoutHelpers.moveToFraction(height,32,100,path,0);
        path.lineTo(width, 32*height/100);
        // The negative offset raises the centred caption by half a stroke above the line at 32% of
        // the height.
        canvas.drawTextOnPath(batteryLabel +" - "+ percentText, path, 0,-lineOffset, paint);
    }


}
