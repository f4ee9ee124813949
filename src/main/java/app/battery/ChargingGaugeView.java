/*
 * Draws a round charging gauge: a disc in the given colour holding two white rings with blurred
 * dark edges, a battery icon in the upper quarter, and the title, a large percentage and the
 * charging status each set along a bent path below it. Resources, paints and the blur filter are
 * prepared in the constructor when a size is given. The level, charging state and matching icon
 * arrive in a task posted 350 ms later, or are fixed in preview. setTypeface2, refreshLabel and
 * startAnimation change these fields and invalidate, and onDraw lays everything out again from
 * width and height on each pass.
 */
package app.battery;

import android.content.Context;
import android.graphics.BlurMaskFilter;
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

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

public final class ChargingGaugeView extends RelativeLayout implements TypefaceRefreshable {
    public final String colorHex;
    public Typeface face;
    public final Context context;
    public Drawable batteryIcon;
    public int width, height;
    public String statusText = "", batteryText = "", chargingText = "", dischargingText = "";
    public float percent;
    public float sweep;
    public int centerX, centerY;
    public int radius;
    public int strokeWidth;
    public Paint paint;
    public Path arcPath;
    public TextPaint textPaint;
    public boolean visible;
    public float scale;
    public boolean charging;
    public BlurMaskFilter blurBorder;
    public Drawable chargingDrawable;
    public Drawable disChargingDrawable;

    public ChargingGaugeView(Context context, int width, int height, String colorHex, Typeface face, boolean isPreview) {
        super(context);
        this.context = context;
        this.colorHex=colorHex;
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.face = face;
            // Stroke unit is one sixtieth of the width, so a width of 600 gives 10; it sets the
            // ring insets and the status text's lift.
            strokeWidth = width / 60;
            arcPath = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setLinearText(true);
            textPaint.setStrokeWidth(strokeWidth);

            // A 12-pixel normal blur, applied to dark discs under each white ring so their edges
            // fade out.
            blurBorder = new BlurMaskFilter((float) 12, BlurMaskFilter.Blur.NORMAL);
            chargingText = context.getResources().getString(R.string.charging);
            dischargingText = context.getResources().getString(R.string.disCharging);
            batteryText = context.getResources().getString(R.string.battery);
            chargingDrawable = context.getResources().getDrawable( R.drawable.battery_charge_90degree_rotated_black);
            disChargingDrawable = context.getResources().getDrawable( R.drawable.battery_discharge_90degree_rotated_black);

            // The live path picks both the status text and the icon from the charging state 350 ms
            // after construction; until then batteryIcon is null and onDraw skips the icon.
            if (!isPreview) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    percent=LauncherUtils.getBatteryPercentage(context);
                    charging=LauncherUtils.isCharging(context);
                    if(charging) {
                        statusText = chargingText;
                        batteryIcon = chargingDrawable;
                    }else{
                        statusText = dischargingText;
                        batteryIcon = disChargingDrawable;
                    }
                    invalidate();
                }
            }, 350);

            }else{
                statusText = "Charging";
                // Preview uses the icon from the label cache, a fixed 70% and a literal status
                // string, with no battery query.
                batteryIcon = LauncherState.labelCache.get("BATTERY").icon;
                percent=70;
                batteryText = context.getResources().getString(R.string.battery);
            }

        }
        if (!isPreview) {
            // Only live views get the touch handler; previews do not react to touch.
            setOnTouchListener(new AppEntry(this, context, width, height, 2));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.face = typeface;
        invalidate();
    }

    @Override
    public void refreshLabel(){
        chargingText = context.getResources().getString(R.string.charging);
        dischargingText = context.getResources().getString(R.string.disCharging);
        batteryText = context.getResources().getString(R.string.battery);
        // Only the texts are refreshed here; the icon keeps whatever the last read set.
        if(LauncherUtils.isCharging(context)) {
            statusText = chargingText;
        }else{
            statusText = dischargingText;
        }
        invalidate();
    }


    @Override
    public void startAnimation() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                percent=LauncherUtils.getBatteryPercentage(context);
                charging=LauncherUtils.isCharging(context);
                if(charging) {
                    statusText = chargingText;
                    batteryIcon = chargingDrawable;
                }else{
                    statusText = dischargingText;
                    batteryIcon = disChargingDrawable;
                }
                invalidate();
            }
        }, 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // centerY is also reused further down for the icon centre, so it is set again from the
        // height at the start of each draw.
        centerX = width / 2;
        centerY = height / 2;
        radius = width / 2;
        textPaint.setTypeface(face);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#"+colorHex));
        // Outer disc in the gauge colour, as wide as the view; for a width of 600 the radius is
        // 300.
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(Color.parseColor("#dbdbdb"));
        paint.setColor(Color.BLACK);
        // A blurred dark disc is drawn first, and the filter is removed before the white disc of
        // the same radius is drawn over it. The blur spreads past the white edge as a shadow ring;
        // without clearing the filter the white fill would be blurred as well.
        paint.setMaskFilter(blurBorder);
        canvas.drawCircle(centerX, centerY, radius-(strokeWidth*3), paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(centerX, centerY, radius-(strokeWidth*3), paint);

        paint.setColor(Color.parseColor("#dbdbdb"));
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(blurBorder);
        // The same step again six units inside the edge (240 against 270 in the example) gives a
        // second shadowed ring inside the first.
        canvas.drawCircle(centerX, centerY, radius-(strokeWidth*6), paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(centerX, centerY, radius-(strokeWidth*6), paint);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#"+colorHex));
        textPaint.setTextSize((float)width/10);
        arcPath.reset();
        // The title follows a bent path that dips from 35% of the height at the sides to the
        // middle line across the central 40%. With centre alignment the text centres on the path's
        // length, which puts it on the flat middle part.
        arcPath.moveTo(0,(float)height*35/100);
        arcPath.lineTo((float)width*30/100,(float)height/2);
        arcPath.lineTo((float)width*70/100,(float)height/2);
        arcPath.lineTo((float)width,(float)height*35/100);
        canvas.drawTextOnPath(batteryText, arcPath, 0, 0, textPaint);


        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize((float)width/5);
        textPaint.setColor(Color.BLACK);

        arcPath.reset();
        arcPath.moveTo(0,(float)height*(50+6)/100);
        arcPath.lineTo((float)width*30/100,(float)height*(50+15)/100);
        arcPath.lineTo((float)width*70/100,(float)height*(50+15)/100);
        arcPath.lineTo((float)width,(float)height*(50+6)/100);
        // The percent is cast to int so it is drawn with no decimal part, at a fifth of the width
        // on a path lying 6% to 15% below the middle.
        canvas.drawTextOnPath((int) percent + "%", arcPath, 0, 0, textPaint);


        textPaint.setTextSize((float)width/12);
        arcPath.reset();
        arcPath.moveTo(0,(float)height*(50+15)/100);
        arcPath.lineTo((float)width*15/100,(float)height*3/4);
        arcPath.lineTo((float)width*85/100,(float)height*3/4);
        arcPath.lineTo((float)width,(float)height*(50+15)/100);
        // The status line uses a wider flat part (15% to 85%) at three quarters of the height, and
        // the negative vertical offset lifts it one and a half stroke units.
        canvas.drawTextOnPath(statusText, arcPath, 0, -(strokeWidth*3)/2f, textPaint);

        int bmpCenterX = width/2;
        centerY = height/4;
        // The icon is a square of side 30% of the height, centred at a quarter of the height; for
        // 600 by 600 its bounds are 210 to 390 across and 60 to 240 down.
        int bmpRadius = height*15/100;
        if(batteryIcon!=null){
            batteryIcon.setBounds(bmpCenterX-bmpRadius, centerY-bmpRadius, bmpCenterX+bmpRadius, centerY+bmpRadius);
            batteryIcon.draw(canvas);
        }

    }

}
