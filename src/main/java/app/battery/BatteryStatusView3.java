/*
 * Draws one of two battery layouts chosen by mode, which is fixed at construction and read by the
 * constructor, onDraw, scheduleRefresh and all three overrides. In one layout a rotated battery
 * drawable sits at the left with a large percent text, a status line and a label beside it. In the
 * other, a coloured bar with round ends tops a column of centred text rows. Several Object fields
 * hold different types per layout, so the drawing code casts them to the type set up for its
 * layout. Outside preset mode, scheduleRefresh posts a BatteryUpdateTask after 350 ms.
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
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.R;

public final class BatteryStatusView3 extends RelativeLayout implements TypefaceRefreshable {

    public Path path;
    /**
     * unit and padding are layout steps whose meaning depends on the layout: height/40 and
     * width/30 for the text panel, height/3 and height/2 for the icon layout.
     */
    public int unit, width, height, padding,percentValue;
    public final int mode;
    public Paint paint;
    public boolean unusedFlagA, unusedFlagB;
    public float unusedHeight, unusedWidth;
    /**
     * In the text panel, label holds the bar colour as hex digits without '#', taken from the
     * constructor's colorHex.
     */
    public String label, chargingText = "",primaryText,secondaryText = "",dischargingText = "";

    /**
     * Typed Object because the layouts store different things: chargingIcon and dischargingIcon
     * are strings or drawables, drawable is a TextPaint or the shown Drawable, and capacityLabel
     * is a string or that same Drawable.
     */
    public Object chargingIcon, dischargingIcon, drawable,capacityLabel;
    public final Context context;
    public Typeface typeface;

    public BatteryStatusView3(Context context,int width,int height,String colorHex,Typeface typeface,boolean preset,int mode){

        super(context);
        this.mode = mode;
        // mode 1 draws a text panel, any other mode a rotated battery icon
        switch (mode){
            case 1:
                this.context = context;
                this.label = colorHex;
                this.typeface = typeface;
                // Only one of the sizes needs to be nonzero for the paint objects to be built.
                if(width != 0 || height != 0) {
                    this.width  = width;
                    this.height = height;
                    padding = width/30;
                    unit = height/40;

                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    drawable = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    path = new Path();
                }

                primaryText = context.getResources().getString(R.string.battery);
                capacityLabel =  context.getResources().getString(R.string.capacity);
                chargingIcon = context.getResources().getString(R.string.charging);
                dischargingIcon =  context.getResources().getString(R.string.disCharging);
                if(preset){
                    percentValue = 60;
                    // Preview text built from " : ", 60 and "%"; the capacity line is a fixed
                    // literal.
                    secondaryText = LayoutHelpers.appendNumberAndText(new StringBuilder(" : "), percentValue, "%");
                    chargingText = (String)chargingIcon;
                    dischargingText = "Capacity : 4000 mah";
                }else {
                    scheduleRefresh();
                }

                if(!preset){
                    setOnTouchListener(new GestureRegionListener(this, context, width, height,context,12));
                }

                break;
            default:
                this.context = context;
                this.width = width;
                this.height = height;
                this.typeface = typeface;
                // padding is half the height, which is the centre line of the rotated icon, and
                // unit is a third of it, the icon's half-side.
                padding = height/2;
                unit = height/3;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(width/30);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.LEFT);
                path = new Path();

                this.label = context.getResources().getString(R.string.battery);
                chargingText = context.getResources().getString(R.string.charging);
                dischargingText = context.getResources().getString(R.string.disCharging);
                chargingIcon = getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
                dischargingIcon = getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
                primaryText = "";
                secondaryText = "";
                if(preset){
                    this.label = ((IconLabel)LauncherState.labelCache.get("BATTERY")).label;
                    primaryText = 70+"%";
                    secondaryText = dischargingText;
                    // The preview shows the discharge drawable tinted white with a fixed 70%.
                    drawable = dischargingIcon;
                    DrawableCompat.setTint((Drawable)drawable,Color.WHITE);

                }else {
                    scheduleRefresh();
                    setOnTouchListener(new GestureRegionListener(this, context, width, height,context,10));
                }
                return;
        }

    }


    @Override
    public void setTypeface2(Typeface typeface) {
        switch (mode){
            case 0:
                this.typeface = typeface;
                invalidate();
                break;
            default:
                this.typeface = typeface;
                invalidate();
                break;
        }

    }

    @Override
    public void refreshLabel() {
        // The icon layout reloads its three strings and redraws at once; the other layout reloads
        // strings into its Object fields and posts a refresh instead of calling invalidate.
        switch (mode){
            case 0:
                label = context.getResources().getString(R.string.battery);
                chargingText = context.getResources().getString(R.string.charging);
                dischargingText =  context.getResources().getString(R.string.disCharging);
                invalidate();
                break;
            default:
                primaryText = context.getResources().getString(R.string.battery);
                capacityLabel =  context.getResources().getString(R.string.capacity);
                chargingIcon = context.getResources().getString(R.string.charging);
                dischargingIcon =  context.getResources().getString(R.string.disCharging);
                scheduleRefresh();
                break;
        }

    }

    @Override
    public void startAnimation() {
        switch (mode){
            case 0:
                scheduleRefresh();
                break;
            default:
                scheduleRefresh();
                break;
        }

    }

    public void scheduleRefresh() {
        switch (mode){
            case 0:
                // Both branches wait 350 ms on the calling thread's looper; only the constant
                // passed to BatteryUpdateTask differs (6 or 11).
                new Handler().postDelayed(new BatteryUpdateTask(this,6),350);
                break;
            default:
                new Handler().postDelayed(new BatteryUpdateTask(this,11),350);
                break;
        }

    }

    public void onDraw(Canvas canvas) {
        switch (mode){
            case 0:
                super.onDraw(canvas);
                if(drawable != null) {
                    int l = 11 * width / 100, r = unit, t = padding;
                    ((Drawable) drawable).setBounds(l - r, t - r, l + r, t + r);
                    capacityLabel = ((Drawable) drawable);
                    // capacityLabel is pointed at the same drawable, so this tints the drawn icon
                    // white on every pass.
                    DrawableCompat.setTint((Drawable) capacityLabel, Color.parseColor("#ffffff"));
                    // Rotating -90 degrees about the icon centre turns it a quarter turn
                    // counter-clockwise without moving it; the +90 rotation after drawing restores
                    // the canvas so the text below is drawn unrotated.
                    canvas.rotate(-90, 11*width/100f, padding);
                    ((Drawable) drawable).draw(canvas);
                    canvas.rotate(90, 11*width/100f, padding);
                }
                //Draw percentage, status and label text
                paint.setTypeface(typeface);
                paint.setFakeBoldText(true);
                // Sizes scale with height: for a 90 px view the percent is 40.5 px and bold, and
                // the smaller texts are 22.5 px.
                paint.setTextSize(height*45/100f);
                path.reset();
                path.moveTo(47*width/100f, 72*height/100f);
                path.lineTo(67*width/100f, 72*height/100f);
                canvas.drawTextOnPath(primaryText, path, 0,0, paint);
                paint.setFakeBoldText(false);
                paint.setTextSize(height*25/100f);
                path.reset();
                path.moveTo(72*width/100f, 72*height/100f);
                path.lineTo(width, 72*height/100f);
                canvas.drawTextOnPath(secondaryText, path, 0,0, paint);
                // Same path as the status text, lifted by 30% of the height so the label sits
                // above it.
                canvas.drawTextOnPath(label, path, 0,-height*30/100f, paint);
                break;
            default:
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.STROKE);
                // padding is width/30 in this layout, so the bar stroke is about width/90; the
                // circles drawn next with radius padding give the bar round ends.
                paint.setStrokeWidth(padding/3f);
                // label holds the hex colour in this layout, so parseColor gets "#" followed by
                // it.
                paint.setColor(Color.parseColor("#"+label));
                path.reset();
                path.moveTo(padding, height / 4f);
                path.lineTo(width-padding, height / 4f);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(padding, height / 4f, padding, paint);
                canvas.drawCircle(width - padding, height / 4f, padding, paint);
                paint.setTypeface(typeface);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                // unit is height/40, so this size is height/10; for a 400 px view unit is 10 and
                // the four rows drop 20, 40, 100 and 160 px below their paths.
                paint.setTextSize(unit *4);
                path.reset();
                path.moveTo((float) 3*padding/2, (height /7f));
                path.lineTo(width - (float) 3*padding/2, ((float)height / 7));
                canvas.drawTextOnPath(primaryText, path, 0, unit *2, paint);
                paint.setTextSize(unit *(float)2.8);
                path.reset();
                path.moveTo((float) 3*padding/2, (float)height / 3);
                path.lineTo(width - (float) 3*padding/2, (float)height / 3);
                // The second row joins primaryText and secondaryText, for example the battery
                // string followed by the preset " : 60%".
                canvas.drawTextOnPath(primaryText + secondaryText, path, 0, unit *4, paint);
                path.reset();
                path.moveTo((float) 3*padding/2, (float)height / 3);
                path.lineTo(width  - (float) 3*padding/2, (float)height / 3);
                canvas.drawTextOnPath(chargingText, path, 0, unit *10 , paint);
                ((TextPaint)drawable).setStyle(Paint.Style.FILL);
                ((TextPaint)drawable).setTypeface(typeface);
                ((TextPaint)drawable).setColor(Color.WHITE);
                ((TextPaint)drawable).setTextAlign(Paint.Align.CENTER);
                ((TextPaint)drawable).setTextSize(unit *(float)2.7);
                // The text is cut to 97% of the width with a trailing ellipsis and stored back, so
                // later draws measure the already shortened text.
                dischargingText = (String)TextUtils.ellipsize(dischargingText,((TextPaint)drawable),97*width/100, TextUtils.TruncateAt.END);
                path.reset();
                path.moveTo((float) 3*padding/2, (float)height / 3);
                path.lineTo(width - (float)3*padding/2, (float)height / 3);
                canvas.drawTextOnPath(dischargingText, path, 0, unit*16, ((TextPaint)drawable));
                break;
        }


    }
}
