/*
 * Draws a compact battery status card in one of two layouts, chosen by the constructor used and
 * kept in the final field variant. Every method switches on variant. Variant 1, from the Activity
 * constructor, draws only text: a large percentage, a capacity line, and a status line in a script
 * font loaded from assets. Variant 0 draws a tinted battery drawable beside the percentage and
 * status. Both variants schedule their first update 350 ms after construction; refreshLabel
 * rewrites the text fields, then onDraw redraws them.
 */
package app.battery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.activity.i_2;

import app.gesture.LauncherUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alvaria.infographic.launcher.R;

public final class BatteryStatusView extends RelativeLayout implements TypefaceRefreshable {
    public boolean charging;
    public int width;
    public int height;
    public final Context context;
    public String capacityText = "";
    public String labelText = "";
    public Paint paint;
    public Typeface typeface;
    public int padX;
    public int padY;
    public Path path;
    public int radius;
    public float offsetX;
    public float offsetY;
    public String percentText = "";
    public String statusText = "";
    /**
     * icon, chargingIcon and dischargingIcon are typed Object because the variants store different
     * things in them. Variant 1 stores label strings and a Typeface; variant 0 stores Drawables,
     * and the casts in its branches rely on that.
     */
    public Object icon;
    public int state;
    public Object chargeIcon;
    public Object chargingIcon;
    public Object dischargingIcon;
    public boolean animated;
    public int level;
    public final int variant;

    public BatteryStatusView(Context context, int width, int height, Typeface tf, Activity activity, boolean preview) {
        super(context);
        // Variant 1 is the text-only layout.
        variant = 1;
        icon = "";
        chargingIcon = "";
        this.context = context;
        typeface = tf;
        // Sizes, paint and path are set only for a nonzero size, but the labels below load either
        // way.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            padX = width / 40;
            padY = height / 40;
            // The script typeface is kept in dischargingIcon, and onDraw casts it back to draw the
            // status line.
            dischargingIcon = Typeface.createFromAsset(activity.getAssets(), "fonts/Yellowtail-Regular.ttf");
            paint = new Paint(1);
            path = new Path();
            // Half the height, which is the y of the baseline path in variant 1 drawing.
            radius = height / 2;
        }
        labelText = context.getResources().getString(R.string.capacity);
        icon = context.getResources().getString(R.string.charging);
        chargingIcon = context.getResources().getString(R.string.disCharging);

        // Preview uses fixed sample text and schedules no update.
        if (preview) {
            percentText = "60%";
            statusText = context.getResources().getString(R.string.charging);
            capacityText = "Capacity : 4000 mah";
        } else {
            scheduleUpdate();
        }
        if (!preview) {
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 13));
        }
    }

    @Override
    public void setTypeface2(Typeface tf) {
        // Both branches do the same thing.
        switch (variant) {
            case 0:
                typeface = tf;
                invalidate();
                return;
            default:
                typeface = tf;
                invalidate();
                return;
        }
    }

    @Override
    public void refreshLabel() {
        switch (variant) {
            case 0:
                // In variant 0, capacityText and labelText hold the charging and discharging
                // labels, and the matching Drawable becomes the icon.
                capacityText = context.getResources().getString(R.string.charging);
                labelText = context.getResources().getString(R.string.disCharging);
                if (LauncherUtils.isCharging(context)) {
                    statusText = capacityText;
                    icon = (Drawable) chargingIcon;
                } else {
                    statusText = labelText;
                    icon = (Drawable) dischargingIcon;
                }
                invalidate();
                return;
            default:
                labelText = context.getResources().getString(R.string.capacity);
                icon = context.getResources().getString(R.string.charging);
                chargingIcon = context.getResources().getString(R.string.disCharging);
                // This builds the capacity label, " : ", then the text from LauncherUtils.
                capacityText = labelText + " : " + LauncherUtils.getBatteryCapacityText(context);
                if (LauncherUtils.isCharging(context)) {
                    statusText = context.getResources().getString(R.string.charging);
                } else {
                    statusText = context.getResources().getString(R.string.disCharging);
                }
                invalidate();
                return;
        }
    }

    @Override
    public void startAnimation() {
        switch (variant) {
            case 0:
                scheduleUpdate();
                return;
            default:
                scheduleUpdate();
                return;
        }
    }

    public void scheduleUpdate() {
        switch (variant) {
            case 0:
                // Variant 0 posts i_2 with 22, and variant 1 posts BatteryUpdateTask with 12, both
                // after 350 ms.
                new Handler().postDelayed(new i_2(this, 22), 350L);
                return;
            default:
                new Handler().postDelayed(new BatteryUpdateTask(this, 12), 350L);
                return;
        }
    }

    @Override
    public void onDraw(Canvas c) {
        switch (variant) {
            case 0:
                super.onDraw(c);
                paint.setTypeface(typeface);
                if (icon != null) {
                    // Here padY and radius both equal height/2, so the icon is a height-sized
                    // square. With width 400 and height 100 it is centred at (72, 50), with bounds
                    // x 22–122 and y 0–100.
                    int x = width * 18 / 100;
                    int y = padY;
                    ((Drawable) icon).setBounds(x - radius, y - radius, x + radius, y + radius);
                    // The white tint is reapplied on every draw.
                    DrawableCompat.setTint((Drawable) icon, Color.parseColor("#ffffff"));
                    ((Drawable) icon).draw(c);
                }
                paint.setFakeBoldText(true);
                // The percentage is 45% of the height, centred on a line at 54% height from 52% to
                // 90% of the width. The status text is smaller, shifted down by 30% of the height
                // on the same path.
                paint.setTextSize(height * 45 / 100f);
                path.reset();
                path.moveTo(width * 52 / 100f, height * 54 / 100f);
                path.lineTo(width * 90 / 100f, height * 54 / 100f);
                c.drawTextOnPath(percentText, path, 0, 0, paint);
                paint.setFakeBoldText(false);
                paint.setTextSize(height * 25 / 100f);
                c.drawTextOnPath(statusText, path, 0, height * 30 / 100f, paint);
                return;
            default:
                super.onDraw(c);
                paint.setStyle(Paint.Style.FILL);
                paint.setTypeface(typeface);
                // With width 300 and height 200, the path is at y 100. The percentage sits 37 px
                // below it, the capacity 100 px below, and the status 78 px above.
                paint.setTextSize(width / 3);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(Color.parseColor("#121a3b"));
                path.reset();
                path.moveTo(0, radius);
                path.lineTo(width, radius);
                c.drawTextOnPath(percentText, path, 0, width / 8, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                // padX is width/40, so this size is about a tenth of the width; the status size
                // below is about 7/40.
                paint.setTextSize(padX * 4);
                c.drawTextOnPath(capacityText, path, 0, width / 3, paint);
                paint.setColor(Color.parseColor("#bf2e33"));
                paint.setTypeface((Typeface) dischargingIcon);
                paint.setTextSize(padX * 7);
                c.drawTextOnPath(statusText, path, 0, -width * 26 / 100, paint);
                return;
        }
    }

    public BatteryStatusView(Context context, int width, int height, Typeface tf, boolean preview) {
        super(context);
        // Variant 0 is the icon layout; it always stores the sizes, with no zero-size check.
        variant = 0;
        this.context = context;
        this.width = width;
        this.height = height;
        typeface = tf;
        padX = width / 30;
        // Half the height, which serves as both the icon's vertical centre and its half-size.
        padY = height / 2;
        radius = padY;
        paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(padX);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        path = new Path();
        dischargingIcon = context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
        chargingIcon = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);

        // Preview fixes 70%, the discharging label and a white charge icon, and attaches no touch
        // listener.
        if (preview) {
            percentText = "70%";
            statusText = context.getResources().getString(R.string.disCharging);
            icon = getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            DrawableCompat.setTint((Drawable) icon, Color.WHITE);
        } else {
            // Outside preview, the labels load up front and the first update is scheduled before
            // the touch listener is attached.
            capacityText = context.getResources().getString(R.string.charging);
            labelText = context.getResources().getString(R.string.disCharging);
            scheduleUpdate();
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 0));
        }
    }
}
