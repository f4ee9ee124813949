/*
 * Draws eight coloured ring sectors plus four toggle icons (Wi-Fi, Bluetooth, mobile data,
 * airplane), each tinted white or gray for its current state. Geometry is fixed in the constructor
 * from the width: a unit of width / 60 sets the small arc radius and the icon half-size.
 * NetworkStatusCallbacks setters recolour one icon through tintIcon() and request a redraw. Wi-Fi
 * uses the passed flag, while airplane, data and Bluetooth query LauncherUtils instead. In
 * settings mode icons come from LauncherState.labelCache; otherwise a StatusIconUpdater is posted
 * after 350 ms and a touch handler is attached.
 */
package app.tiles;

import app.future.LayoutHelpers;
import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

public final class ToggleRingView extends RelativeLayout implements NetworkStatusCallbacks {
    /**
     * onDraw indexes entries 0 to 7, so at least eight strings that Color.parseColor accepts are
     * required.
     */
    public final String[] colors;
    public Drawable bluetoothIcon;
    public double angleRadians;
    public Drawable wifiIcon;
    public Drawable airplaneIcon;
    public final Paint ringPaint;
    public final Context context;
    public final float width;
    public final float height;
    /**
     * Half the side of every icon's square bounds, equal to the stroke width; at width 600 each
     * icon is 100 px square.
     */
    public final float iconExtent;
    public float sectorSpan;
    public float sectorScale;
    public final int iconSize;
    public float innerStartX;
    public float innerStartY;
    public float arcX;
    public float endArcX;
    public float bottomArcX;
    public float bottomArcY;
    public float outerStartX;
    public float outerStartY;
    public float outerEndX;
    public float lineStartX;
    public final float centerX;
    public final float centerY;
    public final float ringRadius;
    public final float innerRadius;
    public final float strokeWidth;
    public final Path sectorPath;
    public Drawable dataIcon;
    public boolean wifiEnabled;
    public boolean airplaneEnabled;

    public ToggleRingView(final Context context, final float widthPx, final float heightPx, final String[] colors, final boolean isSettings) {
        super(context);
        this.context = context;
        width = widthPx;
        height = heightPx;
        this.colors = colors;
        // With width 600 the unit is 10, so innerEdge is 160, innerRadius 70 and strokeWidth 50.
        final float unit = widthPx / 60.0f;
        centerX = widthPx / 2.0f;
        centerY = heightPx / 2.0f;
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sectorPath = new Path();
        iconSize = (int) (widthPx / 5.0f);
        final float innerEdge = centerX - unit * 14.0f;
        ringRadius = LayoutHelpers.divideDifference(centerX, innerEdge, 2.0f, innerEdge);
        innerRadius = unit * 7.0f;
        strokeWidth = unit * 5.0f;
        iconExtent = strokeWidth;
        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = getResources().getDrawable(R.drawable.data);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);
        // The four keys "WIFI", "AIRPLANE", "BLUETOOTH" and "MOBILE_DATA" must all be present in
        // labelCache in settings mode.
        if (isSettings) {
            wifiIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;
            airplaneIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;
            bluetoothIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;
            dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;
        } else {
            // Delayed 350 ms so the status push reaches a fully built view.
            new Handler().postDelayed(new StatusIconUpdater(this, 0x11), 350L);
        }
        if (!isSettings) {
            setOnTouchListener(new TouchHandler(this, context, widthPx, heightPx, context, 0x1D));
        }
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setAirplaneEnabled(final boolean enabled) {
        // The argument is ignored; the tint follows the airplane state read from LauncherUtils at
        // call time.
        final boolean airplaneOn = LauncherUtils.isAirplaneModeOn(context);
        tintIcon(R.drawable.airplane, airplaneIcon, airplaneOn);
        invalidate();
    }

    @Override
    public final void setDataEnabled(final boolean enabled) {
        final boolean dataEnabled = LauncherUtils.isMobileDataEnabled(context);
        tintIcon(R.drawable.data, dataIcon, dataEnabled);
        invalidate();
    }

    @Override
    public final void setWifiEnabled(final boolean enabled) {
        // Only this setter trusts its argument; the other three re-read system state.
        tintIcon(R.drawable.wifi, wifiIcon, enabled);
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(final boolean enabled) {
        final boolean isBluetooth = LauncherUtils.isBluetoothEnabled();
        tintIcon(R.drawable.bluetooth, bluetoothIcon, isBluetooth);
        invalidate();
    }

    /**
     * SRC_ATOP keeps the icon's alpha shape and replaces its colours: white when enabled, gray
     * otherwise. A null icon is replaced by one loaded from resId before tinting.
     */
    public final void tintIcon(final int resId, Drawable drawable, final boolean enabled) {
        if (drawable == null) {
            drawable = getResources().getDrawable(resId);
        }
        if (drawable != null) {
            if (enabled) {
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            } else {
                drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Draw the eight coloured ring sectors.
        for (int k = 0; k < 8; ++k) {
            final float index = k;
            final String color = colors[k];
            // Modulo 360, nextAngle works out to startAngle + 45 and farAngle to startAngle − 45,
            // since 45(k+7) ≡ 45(k−1) and 45(k+9) ≡ 45(k+1).
            final float nextIndex = k + 7;
            final float nextStart = nextIndex * 2.5f + (nextIndex * 42.5f + 0.0f);
            final float farIndex = k + 9;
            final float farStart = farIndex * 2.5f + (42.5f * farIndex + 0.0f);
            final Paint paint = ringPaint;
            paint.setStyle(Paint.Style.FILL);
            final Path path = sectorPath;
            path.reset();
            // Sector k starts at 22.5 − 45k degrees: 22.5 for k = 0 and −292.5 for k = 7, so the
            // eight sectors step 45° apart.
            final double startAngle = 22.5 - (index * 2.5f + (index * 42.5f + 0.0f));
            // Degrees to radians; angleRadians is a shared scratch field, overwritten before each
            // point is computed.
            angleRadians = startAngle * 3.141592653589793 / 180.0;
            innerStartX = (float) LayoutHelpers.sinPoint(angleRadians, ringRadius, centerX);
            innerStartY = (float) LayoutHelpers.cosPoint(angleRadians, ringRadius, centerY);
            final double nextAngle = 22.5 - nextStart;
            angleRadians = nextAngle * 3.141592653589793 / 180.0;
            outerStartX = (float) LayoutHelpers.sinPoint(angleRadians, ringRadius, centerX);
            outerStartY = (float) LayoutHelpers.cosPoint(angleRadians, ringRadius, centerY);
            final double farAngle = 22.5 - farStart;
            angleRadians = farAngle * 3.141592653589793 / 180.0;
            outerEndX = (float) LayoutHelpers.sinPoint(angleRadians, ringRadius, centerX);
            bottomArcY = (float) LayoutHelpers.cosPoint(angleRadians, ringRadius, centerY);
            // The first small arc, of radius innerRadius, is anchored on the ring point at
            // startAngle and begins 60° before it, at −37.5° for k = 0.
            final double arcStart = startAngle - 60.0;
            angleRadians = arcStart * 3.141592653589793 / 180.0;
            lineStartX = (float) LayoutHelpers.sinPoint(angleRadians, innerRadius, innerStartX);
            final float lineStartY = (float) LayoutHelpers.cosPoint(angleRadians, innerRadius, innerStartY);
            path.moveTo(lineStartX, lineStartY);
            // Eighty-five 1° steps, covering arcStart up to arcStart + 84 (−37.5° to 46.5° for k =
            // 0), approximate the curve with straight segments.
            for (int i = 0; i < 85; ++i) {
                angleRadians = (i + arcStart) * 3.141592653589793 / 180.0;
                arcX = (float) LayoutHelpers.sinPoint(angleRadians, innerRadius, innerStartX);
                final float arcY = (float) LayoutHelpers.cosPoint(angleRadians, innerRadius, innerStartY);
                path.lineTo(arcX, arcY);
            }
            // The second arc starts 20° before nextAngle around the ring point at nextAngle:
            // −312.5° for k = 0.
            final double returnAngle = nextAngle - 20.0;
            angleRadians = returnAngle * 3.141592653589793 / 180.0;
            endArcX = (float) LayoutHelpers.sinPoint(angleRadians, innerRadius, outerStartX);
            final float endArcY = (float) LayoutHelpers.cosPoint(angleRadians, innerRadius, outerStartY);
            path.lineTo(endArcX, endArcY);
            // Fifty-five 1° steps walk backwards from returnAngle, so the outline keeps its
            // winding direction.
            for (int i = 0; i < 55; ++i) {
                angleRadians = (returnAngle - i) * 3.141592653589793 / 180.0;
                arcX = (float) LayoutHelpers.sinPoint(angleRadians, innerRadius, outerStartX);
                final float arcY = (float) LayoutHelpers.cosPoint(angleRadians, innerRadius, outerStartY);
                path.lineTo(arcX, arcY);
            }
            // The last point is strokeWidth away from the ring point at farAngle, in the opposite
            // direction (farAngle + 180°).
            angleRadians = (farAngle + 180.0) * 3.141592653589793 / 180.0;
            bottomArcX = (float) LayoutHelpers.sinPoint(angleRadians, strokeWidth, outerEndX);
            final float bottomY = (float) LayoutHelpers.cosPoint(angleRadians, strokeWidth, bottomArcY);
            path.lineTo(bottomArcX, bottomY);
            // Closing joins that last point back to the first arc's start, making one filled
            // outline per sector.
            path.close();
            paint.setColor(Color.parseColor(color));
            canvas.drawPath(path, paint);
        }
        // Wi-Fi is centred at (width / 3, height / 7): at 600 × 600 that is (200, 86) with bounds
        // 150 to 250 by 36 to 136, after int truncation.
        if (wifiIcon != null) {
            final int left = (int) (width / 3.0f - iconExtent);
            final int top = (int) (height / 7.0f - iconExtent);
            final int right = (int) (width / 3.0f + iconExtent);
            final int bottom = (int) (height / 7.0f + iconExtent);
            wifiIcon.setBounds(left, top, right, bottom);
            wifiIcon.draw(canvas);
        }
        if (bluetoothIcon != null) {
            final int left = (int) (width / 7.0f - iconExtent);
            final int top = (int) (height * 7.0f / 20.0f - iconExtent);
            final int right = (int) (width / 7.0f + iconExtent);
            final int bottom = (int) (height * 7.0f / 20.0f + iconExtent);
            bluetoothIcon.setBounds(left, top, right, bottom);
            bluetoothIcon.draw(canvas);
        }
        if (dataIcon != null) {
            // Data shares Bluetooth's X of width / 7; its Y comes from LayoutHelpers using height,
            // 7 and 20.
            final float dataCenterY = LayoutHelpers.subtractScaled(height, 7.0f, 20.0f, height);
            final int left = (int) (width / 7.0f - iconExtent);
            final int top = (int) (dataCenterY - iconExtent);
            final int right = (int) (width / 7.0f + iconExtent);
            final int bottom = (int) (dataCenterY + iconExtent);
            dataIcon.setBounds(left, top, right, bottom);
            dataIcon.draw(canvas);
        }
        if (airplaneIcon != null) {
            final int left = (int) (width / 3.0f - iconExtent);
            // Airplane mirrors Wi-Fi vertically, centred height / 7 above the bottom edge.
            final int top = (int) (height - height / 7.0f - iconExtent);
            final int right = (int) (width / 3.0f + iconExtent);
            final int bottom = (int) (height - height / 7.0f + iconExtent);
            airplaneIcon.setBounds(left, top, right, bottom);
            airplaneIcon.draw(canvas);
        }
    }
}
