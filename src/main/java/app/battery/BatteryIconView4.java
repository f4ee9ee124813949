/*
 * Draws a battery card: a white rounded panel filling the view, the icon tinted black in its left
 * part, and the percent value as text near the bottom right. The constructor builds the paints and
 * path once from the given size. With preset set it shows a fixed 70 and the cached "BATTERY"
 * icon; otherwise it posts a BatteryUpdateTask 350 ms later and attaches a GestureRegionListener.
 * refreshLabel and startAnimation both go through scheduleRefresh, while setTypeface2 only stores
 * the typeface, which onDraw hands to the text paint on each pass.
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
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.future.LayoutHelpers;

public final class BatteryIconView4 extends RelativeLayout implements TypefaceRefreshable {
    public final Context context;
    public Drawable icon;
    public int width, height, percent, strokeWidth;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public Typeface typeface;
    public boolean charging;
    public float unusedOffset, unusedRatio;
    public boolean unusedFlag;


    public BatteryIconView4(final Context context, final int width, final int height,Typeface typeface, boolean preset) {
        super(context);
        this.context = context;
        // Paints, path and sizes are only set up when both sizes are nonzero; the touch listener
        // below is attached whenever preset is false, whatever the sizes.
        if(width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            path = new Path();
            // Integer division: a width of 280 gives a stroke of 7, and the text size below is 280
            // / 7 = 40.
            strokeWidth = width/40;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.BLACK);
            textPaint.setStrokeWidth(strokeWidth);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setStyle(Paint.Style.FILL);
            float textSize = width / 7.0f;
            textPaint.setTextSize(textSize);
            path = new Path();
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setStyle(Paint.Style.FILL);
            // The corner radius equals the text size, so the rectangle filled in onDraw gets
            // rounded corners of width/7.
            paint.setPathEffect(new CornerPathEffect(textSize));

            if(preset){
                percent = 70;
                icon = ((IconLabel)LauncherState.labelCache.get("BATTERY")).icon;
            }else{
                scheduleRefresh();
            }
        }
        if(!preset){
            setOnTouchListener(new GestureRegionListener(this, context, width, height,context,8));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabel() {
        scheduleRefresh();
        invalidate();
    }

    @Override
    public void startAnimation() {
        scheduleRefresh();
    }

    public void scheduleRefresh() {
        // A new Handler binds to the calling thread's looper, so the task runs on that thread
        // after 350 ms; each call posts one more task.
        new Handler().postDelayed(new BatteryUpdateTask(this,4),350);
    }



    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);

        int l = width/7; int r = width/3; int t = height;
        if (icon != null) {
            // Square of half-side width/7 centred at (width/3, height/2); for a 280 x 140 view the
            // bounds are (53, 30, 133, 110).
            icon.setBounds(r - l, t/2 - l, r + l, t/2 + l);
            icon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
            icon.draw(canvas);
        }
        //Draw Text
        path.reset();
        // Baseline from 3/5 of the width to the right edge at 3/4 of the height; the vertical
        // offset of -strokeWidth/2 lifts the text by half a stroke.
        path.moveTo(width*3/5f, height*3/4f);
        path.lineTo(width, height*3/4f);
        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(new StringBuilder(), percent, "%"), path, 0, -strokeWidth/2f, textPaint);
    }
}
