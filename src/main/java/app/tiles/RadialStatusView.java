/*
 * Draws a dark rounded card holding four gradient-filled circles, each with one status icon. The
 * constructor precomputes all geometry from unit = width/60 and builds one gradient per circle
 * centre. onDraw reuses a single Paint, switching its shader and path effect between steps. Each
 * set*Enabled callback recolours one icon through tintIcon and invalidates. With isBootReady true,
 * the icons come from LauncherState.labelCache and no touch listener is attached; otherwise the
 * resource icons are kept and a StatusIconUpdater is posted to run after 350 ms.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.future.LayoutHelpers;
import app.memory.widget.StatusIconUpdater;

/**
 * Network status tile: a dark card with four gradient circles, each holding one icon.
 * Position order:
 *   top-left  = Wi-Fi     (wifi)
 *   top-right = Bluetooth  (bluetooth)
 *   bot-left  = Cellular   (data)
 *   bot-right = Airplane   (airplane)
 *
 * Touches are handled by ButtonTouchListener (mode 5).
 */
public final class RadialStatusView extends RelativeLayout implements NetworkStatusCallbacks {
    public final Context context;
    public final Paint paint;
    public final Path path;
    /**
     * unit is integer width/60, so any width under 60 gives unit 0, and with it a zero radius, a
     * zero stroke and no visible circles or icons.
     */
    public final int width, height, unit;

    public float density, spacing;
    public boolean pressed, enabled;

    // Gradients for the four icon circles
    public final RadialGradient tlGrad, trGrad, blGrad, brGrad;
    /**
     * At 600x400 these are unit 10, radius 70, lx 180, rx 420, ty 120 and by 280, placing the
     * circle centres at 30% and 70% of each side.
     */
    public final int radius, lx, rx, ty, by;

    // One icon per circle (Wi-Fi, Bluetooth, Cellular, Airplane)
    public Drawable wifiIcon, bluetoothIcon, dataIcon, airplaneIcon;

    public final CornerPathEffect pathEffect;

    public RadialStatusView(Context pContext, int pWidth, int pHeight, String baseColor, boolean isBootReady) {
        super(pContext);
        context = pContext;
        width = pWidth;
        height = pHeight;
        unit = width / 60;

        ty = height * 30 / 100;
        by = height * 70 / 100;
        radius = unit * 7;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + baseColor));
        paint.setStrokeWidth(unit / 4f);
        // The corner radius is unit*6 (60 px at width 600) and rounds the card's corners only
        // while onDraw has the effect set on the paint.
        pathEffect = new CornerPathEffect(unit * 6);

        // Gradients centred on the four icon circles
        int shades[] = { Color.parseColor("#3b3b3b"),
                Color.parseColor("#424242"), Color.parseColor("#4d4d4d") };
        // The stops sit at 0, 0.7 and 1 of the gradient radius.
        float pos[] = { 0f, 0.7f, 1.0f };

        // Each gradient shares its circle's centre but has radius 70 at width 600, while the
        // circle drawn is 84. CLAMP fills the outer 14 px ring with the last shade.
        tlGrad = new RadialGradient(width * 30 / 100f, height * 30 / 100f, radius, shades, pos, Shader.TileMode.CLAMP);
        trGrad = new RadialGradient(width * 70 / 100f, height * 30 / 100f, radius, shades, pos, Shader.TileMode.CLAMP);
        blGrad = new RadialGradient(width * 30 / 100f, height * 70 / 100f, radius, shades, pos, Shader.TileMode.CLAMP);
        brGrad = new RadialGradient(width * 70 / 100f, height * 70 / 100f, radius, shades, pos, Shader.TileMode.CLAMP);

        // Icon centre x coordinates
        lx = width * 30 / 100;
        rx = width * 70 / 100;

        // Load icons — order matches circle positions:
        // top-left=wifi, top-right=bluetooth, bot-left=data(cellular), bot-right=airplane
        wifiIcon      = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon      = getResources().getDrawable(R.drawable.data);
        airplaneIcon  = getResources().getDrawable(R.drawable.airplane);

        if (isBootReady) {
            wifiIcon      = LauncherState.labelCache.get("WIFI").icon;
            airplaneIcon  = LauncherState.labelCache.get("AIRPLANE").icon;
            bluetoothIcon = LauncherState.labelCache.get("BLUETOOTH").icon;
            dataIcon      = LauncherState.labelCache.get("MOBILE_DATA").icon;
        } else {
            new Handler().postDelayed(new StatusIconUpdater(this, 15), 350);
        }

        if (!isBootReady) {
            // The touch listener is attached only when isBootReady is false.
            setOnTouchListener(new ButtonTouchListener(this, pContext, pContext, 5));
        }
    }

    /** Draws the icon into the square of half-size r centred on (cx2, cy2). */
    public static void drawIcon(Canvas canvas, int cx2, int cy2, int r, Drawable d) {
        if (d != null) {
            // The bounds form a square of side 2r, and the drawable is stretched to fill it: at
            // (180, 120) with r 70 it spans x 110–250 and y 50–190. A null drawable is skipped.
            d.setBounds(cx2 - r, cy2 - r, cx2 + r, cy2 + r);
            d.draw(canvas);
        }
    }

    /**
     * The tile draws no text, so setTypeface and refresh have nothing to update.
     */
    @Override
    public final void setTypeface(Typeface typeface) {}

    @Override
    public final void refresh() {}

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        // bot-right = airplane
        tintIcon(airplaneIcon, enabled); invalidate();
    }

    @Override
    public final void setDataEnabled(boolean enabled) {
        // bot-left = cellular / data
        tintIcon(dataIcon, enabled); invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        // top-left = Wi-Fi
        tintIcon(wifiIcon, enabled); invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean enabled) {
        // top-right = Bluetooth
        tintIcon(bluetoothIcon, enabled); invalidate();
    }

    /** Green when enabled, grey when disabled. */
    public final void tintIcon(Drawable d, boolean enabled) {
        if (d != null) {
            if (enabled) {
                // SRC_ATOP paints the colour only where the icon is opaque, which keeps its shape;
                // the filter stays on the Drawable until tintIcon is called again.
                d.setColorFilter(Color.parseColor("#21bf53"), PorterDuff.Mode.SRC_ATOP);
            } else {
                d.setColorFilter(Color.parseColor("#828282"), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // ── Dark container card ────────────────────────────────────────────────
        path.reset();
        path.moveTo(unit, unit);
        path.lineTo(width - unit, unit);
        // The path starts at the top-left corner, inset by unit, and runs along the top edge.
        // LayoutHelpers.lineToPair receives the bottom-right and bottom-left corners, and the FILL
        // draw closes the shape.
        LayoutHelpers.lineToPair(path, width - unit, height - unit, unit, height - unit);
        paint.setPathEffect(pathEffect);
        // On every redraw after the first, the paint still holds brGrad from the last circle;
        // clearing it lets the card take the flat colour.
        paint.setShader(null);
        paint.setColor(Color.parseColor("#2e2e2e"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        // The corner effect is removed so that it does not reach the circles drawn next.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);

        // ── Four gradient circles ──────────────────────────────────────────────
        float gcr = radius * 12f / 10f;

        // top-left (Wi-Fi position)
        paint.setShader(tlGrad);
        canvas.drawCircle(width * 30 / 100f, height * 30 / 100f, gcr, paint);

        // top-right (Bluetooth position)
        paint.setShader(trGrad);
        canvas.drawCircle(width * 70 / 100f, height * 30 / 100f, gcr, paint);

        // bot-left (Cellular position)
        paint.setShader(blGrad);
        canvas.drawCircle(width * 30 / 100f, height * 70 / 100f, gcr, paint);

        // bot-right (Airplane position)
        paint.setShader(brGrad);
        canvas.drawCircle(width * 70 / 100f, height * 70 / 100f, gcr, paint);

        // ── Icons inside each circle (center-aligned) ──────────────────────────
        int ir = radius; // icon half-size

        // top-left = Wi-Fi
        drawIcon(canvas, lx, ty, ir, wifiIcon);
        // top-right = Bluetooth
        drawIcon(canvas, rx, ty, ir, bluetoothIcon);
        // bot-left = Cellular / Data
        drawIcon(canvas, lx, by, ir, dataIcon);
        // bot-right = Airplane
        drawIcon(canvas, rx, by, ir, airplaneIcon);
    }
}
