/*
 * Draws a network status tile: a rounded, outlined frame with a filled left panel holding an icon
 * and a localized heading, and three left-aligned lines on the right half giving Bluetooth, Wi-Fi
 * and flight-mode state. The constructor fixes every size from the given width and height. In
 * preview mode it fills the lines from LauncherState.labelCache; otherwise it schedules a
 * StatusIconUpdater 350 ms later and attaches a TouchHandler. Each set*Enabled callback rebuilds
 * one line and invalidates, and onDraw only reads those strings. textPaint is shared by the
 * setters and onDraw, and onDraw resets its size, alignment and typeface before using it.
 */
package app.tiles;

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
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

public final class NetworkInfoView extends RelativeLayout implements NetworkStatusCallbacks {

    public final CornerPathEffect cornerEffect;
    public final Context context;
    public final Paint strokePaint;
    public final Path path;
    public final TextPaint textPaint;
    public final String colorHex;
    public final int cornerRadius;
    public final int textWidth;

    public String onLabel;
    public String offLabel;
    public String wifiLabel;
    public String bluetoothLabel;
    public String flightModeLabel;

    public Drawable networkIcon;
    public String wifiText = "";
    public Typeface typeface;

    public String flightModeText = "";
    public String bluetoothText = "";
    public boolean selected;
    public boolean enabled;
    public float offset;
    public float scale;

    public final int viewWidth;
    public final int viewHeight;

    public NetworkInfoView(Context context, float width, float height, String colorHex, Typeface typeface, boolean preview) {
        super(context);

        this.context = context;
        this.viewWidth = (int) width;
        this.viewHeight = (int) height;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // One 45th of the width, truncated: a 450 px wide tile gets 10. This sets the rounding of
        // the frame and, halved, how far its vertices sit inside the view.
        this.cornerRadius = (int) (width / 45.0f);
        // Half the width: the set*Enabled methods shorten the on/off word to a third of this, so a
        // 450 px tile allows it 75 px.
        this.textWidth = (int) (width / 2);
        this.cornerEffect = new CornerPathEffect(cornerRadius);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // colorHex must come without the leading '#'; Color.parseColor throws
        // IllegalArgumentException if the combined string is not a colour it recognises.
        this.strokePaint.setColor(Color.parseColor("#" + colorHex));
        // Width / 60 is truncated before dividing by 4, so a 450 px tile gets 7 / 4 = 1.75 px;
        // onDraw replaces this with half the corner radius.
        this.strokePaint.setStrokeWidth((int) (width / 60.0f) / 4.0f);

        this.path = new Path();

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStyle(Paint.Style.FILL);

        this.onLabel = context.getResources().getString(R.string.on);
        this.offLabel = context.getResources().getString(R.string.off);
        this.wifiLabel = context.getResources().getString(R.string.wifi);
        this.bluetoothLabel = context.getResources().getString(R.string.bluetooth);
        this.flightModeLabel = context.getResources().getString(R.string.flightMode);

        // Each cache lookup is cast and dereferenced directly, so the WIFI, AIRPLANE and BLUETOOTH
        // entries must exist before a preview is built. These strings are not ellipsized, unlike
        // the ones the setters build.
        if (preview) {
            wifiText = "Wifi :" + ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            flightModeText = "Flight Mode :" + ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            bluetoothText = "Bluetooth :" + ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;
            networkIcon = context.getResources().getDrawable(R.drawable.network);
            // SRC_ATOP recolours only the icon's opaque pixels white and keeps its alpha.
            // networkIcon is assigned only on this branch, so a live tile leaves it null unless it
            // is set from outside, and onDraw then skips it.
            networkIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        } else {
            // new Handler() binds to the looper of the constructing thread, so the updater, which
            // gets this view and the value 9, runs on that thread 350 ms after construction.
            Handler handler = new Handler();
            StatusIconUpdater updater = new StatusIconUpdater(this, 9);
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(updater, 350);
        }

        if (!preview) {
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 26));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // onDraw applies the typeface on every draw. The status lines were ellipsized with the
        // previous typeface and are measured again only when their setter runs.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        // Re-reads the labels so that they follow the current resource configuration. Lines that
        // were already built keep their old wording until a setter rebuilds them.
        this.onLabel = this.context.getResources().getString(R.string.on);
        this.offLabel = this.context.getResources().getString(R.string.off);
        this.wifiLabel = this.context.getResources().getString(R.string.wifi);
        this.bluetoothLabel = this.context.getResources().getString(R.string.bluetooth);
        this.flightModeLabel = this.context.getResources().getString(R.string.flightMode);

        Handler handler = new Handler();
        StatusIconUpdater updater = new StatusIconUpdater(this, 9);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updater, 350);
        invalidate();
    }

    @Override
    public final void setDataEnabled(boolean enabled) {
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        // Only the on/off word is measured and shortened, after the paint is set to a text size of
        // height / 8 and left alignment; the label prefix is never truncated.
        wifiText = enabled ? onLabel : offLabel;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(viewHeight / 8.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // TextUtils.ellipsize ends the word with an ellipsis once it is wider than textWidth / 3.
        // For a 450 x 225 tile that limit is 75 px at 28.125 px text. The stored line is the
        // label, " : ", then the word.
        wifiText = wifiLabel + " : " + (String) TextUtils.ellipsize(wifiText, textPaint, textWidth / 3f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        // Same construction as setWifiEnabled, for the flight-mode line.
        flightModeText = enabled ? onLabel : offLabel;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(viewHeight / 8.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.LEFT);
        flightModeText = flightModeLabel + " : " + (String) TextUtils.ellipsize(flightModeText, textPaint, textWidth / 3f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean enabled) {
        // Same construction as setWifiEnabled, for the Bluetooth line.
        bluetoothText = enabled ? onLabel : offLabel;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(viewHeight / 8.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.LEFT);
        bluetoothText = bluetoothLabel + " : " + (String) TextUtils.ellipsize(bluetoothText, textPaint, textWidth / 3f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        textPaint.setTypeface(typeface);

        final int viewWidth = this.viewWidth;
        final float width = viewWidth;
        textPaint.setTextSize(width / 8.0f);

        // filled background frame
        strokePaint.setStrokeWidth(cornerRadius >> 1);
        // The fill is drawn first in a fixed colour, and the outline goes on top of it, so the
        // fill never covers the stroke. The stroke is half the corner radius wide: 5 px for a 450
        // px tile.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor("#372A46"));
        // The corner effect rounds each vertex with radius cornerRadius. It stays on strokePaint
        // for the outline and for the left panel.
        strokePaint.setPathEffect(cornerEffect);
        path.reset();
        // Vertices are inset by half a corner radius, so the outline stroke (2.5 px each side of
        // the path at radius 10) stays inside the view. For 450 x 225 the frame runs from (5, 5)
        // to (445, 220).
        final float halfCorner = cornerRadius / 2.0f;
        path.moveTo(halfCorner, halfCorner);
        final float rightLimit = width - halfCorner;
        path.lineTo(rightLimit, halfCorner);
        final int viewHeight = this.viewHeight;
        final float height = viewHeight;
        final float bottomLimit = height - halfCorner;
        path.lineTo(rightLimit, bottomLimit);
        path.lineTo(halfCorner, bottomLimit);
        path.lineTo(halfCorner, halfCorner);
        canvas.drawPath(path, strokePaint);

        // outline in the theme colour
        StringBuilder sb = LayoutHelpers.styleAndBuilder(strokePaint, Paint.Style.STROKE, "#");
        LayoutHelpers.setBuiltColor(sb, colorHex, strokePaint);
        // path still holds the frame, so the outline traces the same rounded rectangle.
        canvas.drawPath(path, strokePaint);
        // The colour is not reset here, so the left panel is filled in whatever colour the outline
        // step left on strokePaint.
        strokePaint.setStyle(Paint.Style.FILL);

        // left panel
        path.reset();
        path.moveTo(halfCorner, halfCorner);
        // The panel covers two fifths of the width: 180 px on a 450 px tile. Its right edge is
        // pulled in by halfCorner to 175 to match the frame inset.
        float leftPanelWidth = viewWidth * 2 / 5.0f;
        float splitX = leftPanelWidth - halfCorner;
        path.lineTo(splitX, halfCorner);
        path.lineTo(splitX, bottomLimit);
        path.lineTo(halfCorner, bottomLimit);
        path.lineTo(halfCorner, halfCorner);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#" + colorHex));

        textPaint.setTextSize(width / 10.0f);
        textPaint.setTextSize(width / 20.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        path.reset();
        // Each row sits a twentieth of the height below a quarter mark. On a 225 px tall tile, the
        // heading and the Bluetooth line share y = 11.25 + 56.25 = 67.5.
        float rowOffset = height / 20.0f;
        float networkInfoRowY = rowOffset + height / 4.0f;
        path.moveTo(0.0f, networkInfoRowY);
        path.lineTo(leftPanelWidth, networkInfoRowY);
        String networkInfoLabel = context.getResources().getString(R.string.network_info);
        // With CENTER alignment, drawTextOnPath centres the heading on the path from x = 0 to the
        // panel width, which places it over the left panel.
        canvas.drawTextOnPath(networkInfoLabel, path, 0, 0, textPaint);

        float smallTextSize = width / 30.0f;
        textPaint.setTextSize(smallTextSize);
        // The status lines start at half the width, x = 225 on a 450 px tile, and use a text size
        // of a thirtieth of the width (15 px).
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.WHITE);
        path.reset();
        float splitXNarrow = width / 2.0f;
        path.moveTo(splitXNarrow, networkInfoRowY);
        path.lineTo(width, networkInfoRowY);
        canvas.drawTextOnPath(bluetoothText, path, 0, 0, textPaint);
        path.reset();
        // Half the height plus the offset: 112.5 + 11.25 = 123.75 for a 225 px tall tile.
        float secondTextRowY = height / 2.0f + rowOffset;
        path.moveTo(splitXNarrow, secondTextRowY);
        path.lineTo(width, secondTextRowY);
        canvas.drawTextOnPath(wifiText, path, 0, 0, textPaint);
        path.reset();
        int tripleHeight = viewHeight * 3;
        // Three quarters of the height plus the offset: 675 / 4 + 11.25 = 180.
        float thirdTextRowY = tripleHeight / 4.0f + rowOffset;
        path.moveTo(splitXNarrow, thirdTextRowY);
        path.lineTo(width, thirdTextRowY);
        canvas.drawTextOnPath(flightModeText, path, 0, 0, textPaint);

        textPaint.setTextSize(smallTextSize);
        // Integer division centres the icon at a fifth of the width and three fifths of the
        // height. A 450 x 225 tile gives centre (90, 135) and half size 225 / 4 = 56, so the
        // bounds are 34 to 146 across and 79 to 191 down.
        int midX = viewWidth / 5;
        int midY = tripleHeight / 5;
        int halfSize = viewHeight / 4;
        if (networkIcon != null) {
            networkIcon.setBounds(midX - halfSize, midY - halfSize, midX + halfSize, midY + halfSize);
            networkIcon.draw(canvas);
        }
    }
}
