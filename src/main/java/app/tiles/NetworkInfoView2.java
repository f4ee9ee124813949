/*
 * Draws a status tile showing Wi-Fi and airplane-mode state over a filled, round-cornered panel.
 * The panel is drawn in the configured colour, with a white circle holding a network icon and
 * three lines of text set along the bottom-left to top-right diagonal. NetworkStatusCallbacks
 * calls rebuild the status strings from the localized on/off words, and each call requests a
 * redraw. In settings mode the strings come from LauncherState.labelCache; otherwise a
 * StatusIconUpdater is posted 350 ms after construction and again after each refresh(), and a
 * touch handler is attached.
 */
package app.tiles;

import app.gesture.LauncherState;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;
import app.future.LayoutHelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

public final class NetworkInfoView2 extends RelativeLayout implements NetworkStatusCallbacks {
    public final Context context;
    public final int width;
    public final int height;
    public final Paint ringPaint;
    public final Path panelPath;
    public final TextPaint labelPaint;
    public final TextPaint valuePaint;
    public final CornerPathEffect cornerEffect;
    public final String colorHex;
    /**
     * One sixtieth of the width, truncated to an int; with width 600 it is 10, giving a 2.5 px
     * stroke and a 50 px corner radius.
     */
    public final int unit;
    /**
     * Half the width, truncated; one third of it caps the on/off word width, e.g. 100 px at width
     * 600.
     */
    public final int halfWidth;
    public float panelScale;
    public float panelSpacing;
    public String onText;
    public String offText;
    public String wifiTitle;
    public String flightTitle;
    public String networkInfoTitle;
    public Drawable iconDrawable;
    /**
     * Full line drawn on the diagonal, "title : state"; it stays empty until a setter runs, unless
     * settings mode fills it.
     */
    public String wifiStatusText;
    public String flightStatusText;
    /**
     * Reassigned on every draw to width / 4; the Y centre also uses width, not height.
     */
    public int iconCenterX;
    public int iconCenterY;
    public boolean showing;
    public boolean wifiOn;
    public Typeface typeface;

    public NetworkInfoView2(final Context context, final float widthPx, final float heightPx, final String colorHex, final Typeface face, final boolean isSettings) {
        super(context);
        wifiStatusText = "";
        flightStatusText = "";
        this.context = context;
        width = (int) widthPx;
        height = (int) heightPx;
        this.colorHex = colorHex;
        typeface = face;
        unit = (int) (widthPx / 60.0f);
        halfWidth = (int) (widthPx / 2.0f);
        ringPaint = new Paint(1);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Color.parseColor throws IllegalArgumentException unless colorHex is valid hex once "#"
        // is prepended.
        ringPaint.setColor(Color.parseColor("#" + colorHex));
        ringPaint.setStrokeWidth(unit / 4.0f);
        panelPath = new Path();
        labelPaint = new TextPaint(1);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(heightPx / 8.0f);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        valuePaint = new TextPaint(1);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setStyle(Paint.Style.FILL);
        // Corner radius of five units, applied in onDraw to round the panel rectangle's corners.
        cornerEffect = new CornerPathEffect(unit * 5.0f);
        iconDrawable = context.getResources().getDrawable(R.drawable.network_black45degree);
        onText = context.getResources().getString(R.string.on);
        offText = context.getResources().getString(R.string.off);
        wifiTitle = context.getResources().getString(R.string.wifi);
        flightTitle = context.getResources().getString(R.string.flightMode);
        networkInfoTitle = context.getResources().getString(R.string.network_info);
        if (isSettings) {
            // labelCache must hold entries under "WIFI" and "AIRPLANE" here, or the field access
            // on the cast result fails.
            wifiStatusText = "Wifi :" + ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            flightStatusText = "Flight :" + ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            iconDrawable = context.getResources().getDrawable(R.drawable.network_black45degree);
        } else {
            // The updater is posted with a 350 ms delay, so it runs after the constructor returns
            // and the view is set up.
            new Handler().postDelayed(new StatusIconUpdater(this, 0x19), 350L);
        }
        if (!isSettings) {
            // Touch input is enabled only outside settings mode.
            setOnTouchListener(new ZoneTouchHandler(this, context, widthPx, heightPx, context, 6));
        }
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        // Re-reads every string from resources, so a locale change is picked up before the titles
        // are shortened.
        onText = context.getResources().getString(R.string.on);
        offText = context.getResources().getString(R.string.off);
        wifiTitle = context.getResources().getString(R.string.wifi);
        flightTitle = context.getResources().getString(R.string.flightMode);
        networkInfoTitle = context.getResources().getString(R.string.network_info);
        // Titles are cut to 30% of the width using valuePaint at its current text size, which is
        // width / 10 after any completed draw and the paint default before the first draw.
        flightTitle = (String) TextUtils.ellipsize(flightTitle, valuePaint, width * 3 / 10.0f, TextUtils.TruncateAt.END);
        wifiTitle = (String) TextUtils.ellipsize(wifiTitle, valuePaint, width * 3 / 10.0f, TextUtils.TruncateAt.END);
        networkInfoTitle = (String) TextUtils.ellipsize(networkInfoTitle, valuePaint, width * 3 / 10.0f, TextUtils.TruncateAt.END);
        // Schedules a fresh status push so the status lines are rebuilt with the newly loaded
        // words and titles.
        new Handler().postDelayed(new StatusIconUpdater(this, 0x19), 350L);
        invalidate();
    }

    @Override
    public final void setAirplaneEnabled(final boolean enabled) {
        if (enabled) {
            flightStatusText = onText;
        } else {
            flightStatusText = offText;
        }
        // Only the on/off word is ellipsized, to halfWidth / 3 at labelPaint's height / 8 size;
        // the title is used as held, shortened only after refresh().
        flightStatusText = flightTitle + " : " + (String) TextUtils.ellipsize(flightStatusText, labelPaint, halfWidth / 3.0f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setDataEnabled(final boolean enabled) {
    }

    @Override
    public final void setWifiEnabled(final boolean enabled) {
        if (enabled) {
            wifiStatusText = onText;
        } else {
            wifiStatusText = offText;
        }
        wifiStatusText = wifiTitle + " : " + (String) TextUtils.ellipsize(wifiStatusText, labelPaint, halfWidth / 3.0f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(final boolean enabled) {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Typefaces are applied at draw time, so setTypeface() needs only invalidate().
        labelPaint.setTypeface(typeface);
        valuePaint.setTypeface(typeface);
        valuePaint.setTextSize(width / 8.0f);
        final Paint paint = ringPaint;
        // ringPaint is switched from its constructor stroke style to a rounded fill on every draw
        // and stays that way.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerEffect);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        final Path path = panelPath;
        path.reset();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(width, 0.0f);
        path.lineTo(width, height);
        LayoutHelpers.lineToPair(path, 0.0f, height, 0.0f, 0.0f);
        canvas.drawPath(path, paint);
        // The same paint is turned white for the circle; the panel colour is re-applied at the
        // start of the next draw.
        paint.setColor(Color.parseColor("#ffffff"));
        iconCenterX = width / 4;
        iconCenterY = width / 4;
        // Circle of radius width / 5 around (width / 4, width / 4); at width 600 that is radius
        // 120 around (150, 150), with the icon in the square 100 to 200.
        canvas.drawCircle(iconCenterX, iconCenterY, width / 5, paint);
        final int half = width / 6;
        if (iconDrawable != null) {
            iconDrawable.setBounds(iconCenterX - half, iconCenterY - half, iconCenterX + half, iconCenterY + half);
            iconDrawable.draw(canvas);
        }
        valuePaint.setTextSize(width / 6.0f);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.BLACK);
        path.reset();
        // Diagonal from bottom-left to top-right; with CENTER alignment each string is centred on
        // its midpoint.
        path.moveTo(0.0f, height);
        path.lineTo(width, 0.0f);
        // A positive vOffset shifts text to the lower-right side of the diagonal: the title sits
        // nearest at height / 20.
        canvas.drawTextOnPath(networkInfoTitle, path, 0.0f, height / 20.0f, valuePaint);
        valuePaint.setTextSize(width / 10.0f);
        path.reset();
        path.moveTo(0.0f, height);
        path.lineTo(width, 0.0f);
        // Flight line at height / 4 from the diagonal, drawn in black at width / 10.
        canvas.drawTextOnPath(flightStatusText, path, 0.0f, height / 4.0f, valuePaint);
        path.reset();
        path.moveTo(0.0f, height);
        path.lineTo(width, 0.0f);
        // Wi-Fi line at 9 × height / 20, the farthest of the three lines from the diagonal.
        canvas.drawTextOnPath(wifiStatusText, path, 0.0f, height / 2.0f - height / 20.0f, valuePaint);
    }
}
