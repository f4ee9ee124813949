/*
 * Draws a half-circle network gauge centred at (0, radius) on the view's left edge. It paints a
 * filled core half-disc and a translucent ring band, then five coloured wedges for Wi-Fi,
 * Bluetooth, mobile data, airplane mode and carrier, a path built by ipath, and a vertical title.
 * The constructor picks a mode: an inactive copy takes icons and status labels from
 * LauncherState.labelCache, while a live view schedules a StatusIconUpdater and installs a touch
 * listener. The NetworkStatusCallbacks setters recolour an icon through tintStatus, store an
 * ellipsized status string and invalidate, so the next onDraw repaints with the new tint. onDraw
 * and drawSegment share the scratch fields rr, x, y, angle, d1 and d2, and each drawSegment call
 * overwrites them.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;
import app.memory.widget.StatusIconUpdater;
import app.shapes.AdListener;
import app.theme.IconLabel;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

/**
 * Gauge to draw network info
 */
@SuppressWarnings("deprecation")
public final class NetworkArcView extends RelativeLayout implements NetworkStatusCallbacks {
    public final RectF ar;
    /**
     * Reusable path that drawSegment and onDraw reset and rebuild for every shape they draw.
     */
    public final Path rr;
    /**
     * Scratch oval for the concentric arcs in onDraw; each use sets it to a square of half-side r
     * or innerR around (0, radius).
     */
    public final RectF ar1;
    public final float size;
    public final float unit;
    /**
     * Half the diameter passed in; used as the y coordinate of the gauge centre, whose x is 0.
     */
    public final float radius;
    public final Paint mPaint;
    public final Context context;
    public final String[] colors;
    public final TextPaint mPaintText;
    /**
     * Outer radius of the current ring in onDraw; it is reassigned several times during one draw.
     */
    public float r;
    public float innerR;
    /**
     * Side length in pixels of every segment icon: size / 5, truncated to int.
     */
    public final int icon;
    public final AdListener ipath;
    public String wifiStatus;
    public String bluetoothStatus;
    public String dataStatus;
    public String airplaneStatus;
    public boolean hidden;
    public boolean connected;
    public float gaugeHeight;
    public float gaugeSize;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;
    public Drawable carrierIcon;
    public String networkLabel;
    public String enabledLabel;
    public String disabledLabel;
    public double iconDistance;
    public double touchDistance;
    public double angle;
    public float segmentDia;
    public float segmentInnerDia;
    /**
     * Scratch point written by drawSegment; after its index branch it holds the icon's top-left
     * corner.
     */
    public float x;
    public float y;
    /**
     * Radian angles of the far edge and the middle of the current segment, reused for the white
     * shape after the fill.
     */
    public double d1;
    public double d2;
    public Typeface typeface;

    /**
     * colors needs at least eight entries, because onDraw reads indices 0 through 4 and 7; a
     * shorter array throws ArrayIndexOutOfBoundsException on the first draw.
     */
    public NetworkArcView(Context context, float size, float diameter, String[] colors, Typeface typeface, boolean inActive) {
        super(context);
        this.context = context;
        this.size = size;
        this.colors = colors;
        this.typeface = typeface;
        this.wifiStatus = "";
        this.bluetoothStatus = "";
        this.dataStatus = "";
        this.airplaneStatus = "";
        // One sixtieth of size, which every offset and band thickness scales from; for example,
        // size 600 gives unit 10.
        this.unit = size / 60;
        this.radius = diameter / 2;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // SRC_ATOP keeps each icon's alpha shape while the filter colour replaces its pixels.
        PorterDuff.Mode mMode = PorterDuff.Mode.SRC_ATOP;
        rr = new Path();
        ar1 = new RectF();
        ar = new RectF();
        d1 = 0;
        d2 = 0;
        innerR = 0;
        r = 0;
        x = 0;
        y = 0;
        icon = (int) (size / 5);
        ipath = new AdListener(16);
        networkLabel = context.getResources().getString(R.string.network_info);
        enabledLabel = context.getResources().getString(R.string.enabled);
        disabledLabel = context.getResources().getString(R.string.disabled);
        // Default drawables; in inactive mode all five are replaced by the cached ones below.
        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = getResources().getDrawable(R.drawable.data);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);
        carrierIcon = getResources().getDrawable(R.drawable.network_black);

        // Every key read here must be present in labelCache. A missing key makes get return null,
        // and the field access then throws NullPointerException.
        if (inActive) {
            Drawable wifi = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;
            this.wifiIcon = wifi;
            // Each cached icon gets a black SRC_ATOP filter and then a white tint; the data icon
            // gets only the tint.
            wifi.setColorFilter(Color.BLACK, mMode);
            this.wifiStatus = ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            DrawableCompat.setTint(wifi, Color.WHITE);
            Drawable airplane = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;
            this.airplaneIcon = airplane;
            airplane.setColorFilter(Color.BLACK, mMode);
            this.airplaneStatus = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            DrawableCompat.setTint(airplane, Color.WHITE);
            Drawable bluetooth = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;
            this.bluetoothIcon = bluetooth;
            bluetooth.setColorFilter(Color.BLACK, mMode);
            this.bluetoothStatus = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;
            DrawableCompat.setTint(bluetooth, Color.WHITE);
            Drawable data = this.dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;
            this.dataStatus = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).label;
            DrawableCompat.setTint(data, Color.WHITE);
            Drawable carrier = ((IconLabel) LauncherState.labelCache.get("CARRIER")).icon;
            this.carrierIcon = carrier;
            carrier.setColorFilter(Color.BLACK, mMode);
            String carrierStatus = ((IconLabel) LauncherState.labelCache.get("CARRIER")).label;
            DrawableCompat.setTint(carrier, Color.WHITE);
        } else {
            // new Handler() binds to the constructing thread's Looper, so the view must be built
            // on a Looper thread; the updater runs 350 ms later.
            Handler h = new Handler();
            StatusIconUpdater updater = new StatusIconUpdater(this, 7);
            HashMap states = LauncherState.stateMap;
            h.postDelayed(updater, 350L);
        }

        if (!inActive) {
            // Only live views react to touch.
            this.setOnTouchListener(new ButtonTouchListener(this, context, context, 1));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // Only stored here; onDraw applies it to the title paint on the redraw that invalidate
        // triggers.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        // The title is truncated with an ellipsis to 40% of radius. The width is measured with
        // mPaintText's current text size, which after a draw is size / 16.
        this.networkLabel = (String) TextUtils.ellipsize(context.getResources().getString(R.string.network_info), mPaintText, radius * 4 / 10, TextUtils.TruncateAt.END);
        this.enabledLabel = context.getResources().getString(R.string.enabled);
        this.disabledLabel = context.getResources().getString(R.string.disabled);
        // Posts a fresh StatusIconUpdater so the statuses are read again after 350 ms, as in the
        // live constructor path.
        Handler h = new Handler();
        StatusIconUpdater updater = new StatusIconUpdater(this, 7);
        HashMap states = LauncherState.stateMap;
        h.postDelayed(updater, 350L);
        invalidate();
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        // The on/off state comes from LauncherUtils.isAirplaneModeOn, not from the enabled
        // argument; the label is then ellipsized to half of size.
        this.airplaneStatus = tintStatus(airplaneStatus, airplaneIcon, LauncherUtils.isAirplaneModeOn(context), R.drawable.airplane);
        airplaneStatus = (String) TextUtils.ellipsize(airplaneStatus, mPaintText, (size / 2), TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setDataEnabled(boolean enabled) {
        // As with airplane mode, the state is read from LauncherUtils and enabled is not used.
        this.dataStatus = tintStatus(dataStatus, dataIcon, LauncherUtils.isMobileDataEnabled(context), R.drawable.data);
        dataStatus = (String) TextUtils.ellipsize(dataStatus, mPaintText, (size / 2), TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        // Unlike the other three setters, Wi-Fi uses the enabled argument directly.
        this.wifiStatus = tintStatus(wifiStatus, wifiIcon, enabled, R.drawable.wifi);
        wifiStatus = (String) TextUtils.ellipsize(wifiStatus, mPaintText, (size / 2), TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean enabled) {
        // The state is read from LauncherUtils.isBluetoothEnabled; enabled is not used.
        this.bluetoothStatus = tintStatus(bluetoothStatus, bluetoothIcon, LauncherUtils.isBluetoothEnabled(), R.drawable.bluetooth);
        bluetoothStatus = (String) TextUtils.ellipsize(bluetoothStatus, mPaintText, (size / 2), TextUtils.TruncateAt.END);
        invalidate();
    }

    /**
     * Fills one wedge spanning 33.6 degrees that ends at startAngle = 180 - refangle, adds a white
     * shape inside it, then places segmentIcon at a spot chosen by index i. dia is the outer
     * reach; ndia is the inner diameter used for icon distances. For example, refangle 0 gives
     * startAngle 180, so d1 is 146.4 degrees and d2 is 163.95 degrees, both converted to radians.
     */
    public final void drawSegment(Canvas c, float refangle, String color, float dia, float ndia, Drawable segmentIcon, int i) {
        rr.reset();
        rr.moveTo(0, radius);
        float startAngle = 180f - refangle;
        // Coloured segment background
        this.d1 = (startAngle - 35.1f + 1.5f) * Math.PI / 180.0;
        this.angle = d1;
        this.x = (float) LayoutHelpers.sinPoint(d1, dia - 4 * unit, 0.0);
        this.y = (float) LayoutHelpers.cosPoint(angle, dia - 4 * unit, radius);
        rr.lineTo(x, y);
        this.d2 = (startAngle - 17.55f + 1.5f) * Math.PI / 180.0;
        this.angle = d2;
        this.x = (float) LayoutHelpers.sinPoint(d2, dia, 0.0);
        this.y = (float) LayoutHelpers.cosPoint(angle, dia, radius);
        rr.lineTo(x, y);
        double baseAngle = startAngle * Math.PI / 180.0;
        this.angle = baseAngle;
        this.x = (float) LayoutHelpers.sinPoint(baseAngle, dia - 4 * unit, 0.0);
        this.y = (float) LayoutHelpers.cosPoint(angle, dia - 4 * unit, radius);
        rr.lineTo(x, y);
        rr.lineTo(0, radius);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(unit);
        // Color.parseColor throws IllegalArgumentException on a malformed string in colors.
        mPaint.setColor(Color.parseColor(color));
        c.drawPath(rr, mPaint);
        rr.reset();
        // White inner outline of the segment
        mPaint.setColor(Color.WHITE);
        this.angle = d1;
        this.x = (float) LayoutHelpers.sinPoint(angle, (dia / 2) - unit, 0.0);
        this.y = (float) LayoutHelpers.cosPoint(angle, (dia / 2) - unit, radius);
        rr.moveTo(x, y);
        this.angle = d1;
        this.x = (float) LayoutHelpers.sinPoint(angle, dia - 9 * unit, 0.0);
        this.y = (float) LayoutHelpers.cosPoint(angle, dia - 9 * unit, radius);
        rr.lineTo(x, y);
        this.angle = d2;
        this.x = (float) LayoutHelpers.sinPoint(angle, dia - 4 * unit, 0.0);
        this.y = (float) LayoutHelpers.cosPoint(angle, dia - 4 * unit, radius);
        rr.lineTo(x, y);
        this.angle = baseAngle;
        this.x = (float) LayoutHelpers.sinPoint(angle, dia - 9 * unit, 0.0);
        this.y = (float) LayoutHelpers.cosPoint(angle, dia - 9 * unit, radius);
        rr.lineTo(x, y);
        this.angle = baseAngle;
        this.x = (float) LayoutHelpers.sinPoint(angle, (dia / 2) - unit, 0.0);
        this.y = (float) LayoutHelpers.cosPoint(angle, (dia / 2) - unit, radius);
        rr.lineTo(x, y);
        this.angle = d2;
        this.x = (float) LayoutHelpers.sinPoint(angle, (dia / 2) + unit, 0.0);
        this.y = (float) LayoutHelpers.cosPoint(angle, (dia / 2) + unit, radius);
        rr.lineTo(x, y);
        c.drawPath(rr, mPaint);
        rr.reset();
        rr.arcTo(ar, refangle - 90, 33.6f);
        mPaintText.setTextSize(size / 13);
        mPaintText.setColor(Color.WHITE);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        // Icon position depends on the segment index
        if (i == 0) {
            // For index 0 the angle is startAngle - 2.8875 degrees, just inside the wedge's
            // baseAngle edge.
            this.angle = (startAngle - 4.3875f + 1.5f) * Math.PI / 180.0;
            this.iconDistance = unit * 5 + LayoutHelpers.divideDifference(dia, ndia, 2, ndia);
            this.x = (float) LayoutHelpers.sinPoint(angle, iconDistance, 0.0);
            this.y = (float) LayoutHelpers.cosPoint(angle, iconDistance, radius);
        }
        else if (i == 1) {
            this.angle = (startAngle - 5.85f + 1.5f) * Math.PI / 180.0;
            this.iconDistance = unit * 5 + (LayoutHelpers.divideDifference(dia, ndia, 2, ndia) - unit * 3);
            this.x = (float) LayoutHelpers.sinPoint(angle, iconDistance, 0.0);
            this.y = (float) LayoutHelpers.cosPoint(angle, iconDistance, radius);
        }
        else if (i == 2) {
            this.angle = (startAngle - 8.775f + 1.5f) * Math.PI / 180.0;
            this.iconDistance = LayoutHelpers.divideDifference(dia, ndia, 2, ndia) - icon / 2f - unit * 3;
            this.x = (float) LayoutHelpers.sinPoint(angle, iconDistance, 0.0);
            this.y = (float) LayoutHelpers.cosPoint(angle, iconDistance, radius);
        }
        else {
            // Indices 3 and 4 share this distance, pulled inward by half an icon and four units.
            float innerDistance = LayoutHelpers.divideDifference(dia, ndia, 2, ndia) - icon / 2f - 4 * unit;
            if (i == 3) {
                this.angle = d2;
                this.iconDistance = innerDistance;
                this.x = (float) LayoutHelpers.sinPoint(angle, iconDistance, 0.0);
                this.y = (float) LayoutHelpers.cosPoint(angle, iconDistance, radius);
            }
            else if (i == 4) {
                // For index 4 the angle is startAngle - 28.585712 degrees, close to the d1 edge.
                this.angle = (startAngle - 30.085712f + 1.5f) * Math.PI / 180.0;
                this.iconDistance = innerDistance;
                this.x = (float) LayoutHelpers.sinPoint(angle, iconDistance, 0.0);
                this.y = (float) LayoutHelpers.cosPoint(angle, iconDistance, radius);
            }
        }
        // The icon's top-left corner goes at (x, y) truncated to int, in a square of side icon.
        if (segmentIcon != null) {
            int left = (int) x;
            int top = (int) y;
            segmentIcon.setBounds(left, top, left + icon, icon + top);
            segmentIcon.draw(c);
        }
    }

    /**
     * Returns enabledLabel and puts a red SRC_ATOP filter on the icon when enabled; otherwise it
     * returns disabledLabel and puts on a black filter. A null drawable falls back to loading
     * resId, but only the local variable receives that copy. If both are null, the incoming status
     * is returned unchanged.
     */
    public final String tintStatus(String status, Drawable drawable, boolean enabled, int resId) {
        Drawable drawableIcon = drawable;
        if (drawableIcon == null) {
            drawableIcon = getResources().getDrawable(resId);
        }
        String statusInfo = status;
        if (drawableIcon != null) {
            if (enabled) {
                statusInfo = enabledLabel;
                drawableIcon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            } else {
                statusInfo = disabledLabel;
                drawableIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
            }
        }
        return statusInfo;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // half is size / 6: size 600 gives 100, the radius of the core half-disc drawn in
        // colors[7].
        float half = (float) size / 3 / 2;
        this.r = half;
        ar1.set(0 - r, radius - r, 0 + r, radius + r);
        Path path = rr;
        path.moveTo(0, radius);
        path.lineTo(0, radius - r);
        path.arcTo(ar1, -90, 180);
        path.lineTo(0, radius);
        mPaint.setColor(Color.parseColor(colors[7]));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, mPaint);
        // The band's outer radius becomes twice half plus one unit, 210 for size 600, and its
        // inner edge sits 8 units in, at 130.
        r = r * 2 + unit;
        ar1.set(0 - r, radius - r, 0 + r, radius + r);
        path.reset();
        path.arcTo(ar1, -90, 180);
        this.innerR = r - 8 * unit;
        path.lineTo(0, innerR);
        ar1.set(0 - innerR, radius - innerR, 0 + innerR, radius + innerR);
        path.arcTo(ar1, 90, -180);
        path.lineTo(0, r);
        // #4D000000 is black at about 30% alpha, which shades the band.
        mPaint.setColor(Color.parseColor("#4D000000"));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, mPaint);
        innerR = r - 4 * unit;
        path.reset();
        ar1.set(0 - innerR, radius - innerR, 0 + innerR, radius + innerR);
        path.arcTo(ar1, -90, 180);

        // Segments reach size - unit outward and measure icon distances against 3 units beyond
        // size / 3; for size 600 these are 590 and 230.
        this.r = half * 2;
        this.segmentDia = size - unit;
        this.segmentInnerDia = 3 * unit + r;
        // Segments start 36.6 degrees apart and each spans 33.6 degrees, leaving 3-degree gaps.
        // Each call's index must match the drawSegment branch meant for that wedge's icon.
        drawSegment(canvas, 0, colors[0], segmentDia, segmentInnerDia, wifiIcon, 0);
        drawSegment(canvas, 36.6f, colors[1], segmentDia, segmentInnerDia, bluetoothIcon, 1);
        drawSegment(canvas, 73.2f, colors[2], segmentDia, segmentInnerDia, dataIcon, 2);
        drawSegment(canvas, 109.799995f, colors[3], segmentDia, segmentInnerDia, airplaneIcon, 3);
        drawSegment(canvas, 146.4f, colors[4], segmentDia, segmentInnerDia, carrierIcon, 4);
        // ipath is built around the gauge centre with a radius of two fifths of segmentDia, 236
        // for size 600.
        float ringRadius = segmentDia * 2 / 5;
        ipath.build(0f, radius, ringRadius, 10);
        canvas.drawPath((Path) ipath.path, ipath.getPaint());
        mPaint.setColor(Color.parseColor("#f8cb6d"));
        mPaintText.setTextSize((float) size / 16);
        mPaintText.setColor(Color.BLACK);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaintText.setTypeface(typeface);
        path.reset();
        path.moveTo(4 * unit, radius - 10 * unit);
        path.lineTo(4 * unit, radius + 10 * unit);
        canvas.drawTextOnPath(networkLabel, path, 0, unit * 2, mPaintText);
    }
}
