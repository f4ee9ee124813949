/*
 * Draws a card with a network icon on the right and three text rows, for Wi-Fi, Bluetooth and
 * flight mode, each made of a label, " : " and an on or off string. The constructor fixes all
 * sizes from the integer width and height and loads the strings. In icon mode it reads the three
 * states from LauncherUtils and builds the rows at once; otherwise it posts a StatusIconUpdater
 * for 350 ms later and installs a CardTouchListener. The setters rebuild one row each and
 * invalidate, refresh reloads the strings and posts the updater again, and onDraw lays the rows
 * along one reused horizontal Path.
 */
package app.tiles;

import android.annotation.SuppressLint;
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

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;

public final class NetworkStatusView extends RelativeLayout implements NetworkStatusCallbacks {
    public final int width;
    public final int height;

    public final TextPaint textPaint;
    /**
     * Reused by onDraw for the text baseline and reset before each draw, so no new Path is
     * allocated per frame.
     */
    public final Path textPath;

    public final int halfWidth;
    public final int centerY;
    /**
     * Equal to centerY, so the icon square is as tall as the view.
     */
    public final int iconRadius;
    public final int rowY;

    public final Context context;

    public boolean wifiEnabled;
    public float wifiAlpha;

    public boolean bluetoothEnabled;
    public float bluetoothAlpha;

    public Drawable networkIcon;

    public Typeface typeface;

    public String wifiLabelText = "";
    public String bluetoothLabelText = "";
    public String airplaneLabelText = "";

    public String onText = "";
    public String offText = "";
    public String wifiLabel = "";
    public String bluetoothLabel = "";
    public String flightModeLabel = "";

    public NetworkStatusView(
            Context context, int width, int height, Typeface typeface, boolean isIcon) {

        super(context);

        this.context = context;
        this.width = width;
        this.height = height;

        this.typeface = typeface;


        // With width 400 and height 100 the values are halfWidth = 200, centerY = iconRadius = 50,
        // rowY = 32 and a text size of 16.
        halfWidth = width / 2;
        centerY = height / 2;

        iconRadius =  centerY;
        // Baseline of the first text row at 32% of the height; onDraw moves the other two rows
        // down by 25% and 50% of the height.
        rowY = (height * 32) / 100;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        // Left alignment makes each row start at the path's start point.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize((height * 16) / 100.0F);

        textPath = new Path();

        onText = context.getResources().getString(R.string.on);
        offText = context.getResources().getString(R.string.off);
        flightModeLabel = context.getResources().getString(R.string.flightMode);
        wifiLabel = context.getResources().getString(R.string.wifi);
        bluetoothLabel = context.getResources().getString(R.string.bluetooth);

        if (isIcon) {
            wifiLabelText = ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            airplaneLabelText = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            bluetoothLabelText = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;

            // networkIcon is assigned only here, so outside icon mode it stays null and onDraw
            // draws text only.
            networkIcon = context.getResources().getDrawable(R.drawable.network);

            onText = context.getResources().getString(R.string.on);
            offText = context.getResources().getString(R.string.off);

            // Each row text is replaced by the live state from LauncherUtils and then prefixed
            // with its label.
            if (LauncherUtils.isWifiEnabled(context)) {
                wifiLabelText = onText;
            } else {
                wifiLabelText = offText;
            }

            // Only the on or off part is ellipsized, here to halfWidth pixels; the label and the "
            // : " prefix are added uncut.
            wifiLabelText =
                    wifiLabel
                            + " : "
                            + (String) TextUtils.ellipsize(
                                    wifiLabelText, textPaint, halfWidth, TextUtils.TruncateAt.END);

            if (LauncherUtils.isBluetoothEnabled()) {
                bluetoothLabelText = onText;
            } else {
                bluetoothLabelText = offText;
            }
            bluetoothLabelText =
                    bluetoothLabel
                            + " : "
                            + (String) TextUtils.ellipsize(
                                    bluetoothLabelText, textPaint, halfWidth, TextUtils.TruncateAt.END);

            if (LauncherUtils.isAirplaneModeOn(context)) {
                airplaneLabelText = onText;
            } else {
                airplaneLabelText = offText;
            }
            airplaneLabelText =
                    flightModeLabel
                            + " : "
                            + (String) TextUtils.ellipsize(
                                    airplaneLabelText, textPaint, halfWidth, TextUtils.TruncateAt.END);
        } else {
            // In this mode the rows start as empty strings. A StatusIconUpdater built with this
            // view and the value 3 is posted to run 350 ms later on the current thread's looper.
            new Handler()
                    .postDelayed(
                            new StatusIconUpdater(this, 3), 350L);
        }

        if (!isIcon) {
            @SuppressLint("ClickableViewAccessibility")
            CardTouchListener mDetector =
                    new CardTouchListener(this, context, width, height, context, 20);
            this.setOnTouchListener(mDetector);
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        // Only the strings are reloaded here. The row texts keep their current wording until a
        // setter rebuilds them, and the updater is posted again for 350 ms later.
        onText = context.getResources().getString(R.string.on);
        offText = context.getResources().getString(R.string.off);
        flightModeLabel = context.getResources().getString(R.string.flightMode);
        wifiLabel = context.getResources().getString(R.string.wifi);
        bluetoothLabel = context.getResources().getString(R.string.bluetooth);

        new Handler()
                .postDelayed(new StatusIconUpdater(this, 3), 350L);
    }

    @Override
    public final void setAirplaneEnabled(boolean z) {
        if (z) {
            airplaneLabelText = onText;
        } else {
            airplaneLabelText = offText;
        }

        // The setters cut the state at halfWidth / 3 pixels, using integer division, so 66 px when
        // width is 400, then prefix the label and " : ".
        airplaneLabelText =
                flightModeLabel
                        + " : "
                        + ((String)
                                TextUtils.ellipsize(
                                        airplaneLabelText,
                                        this.textPaint,
                                        this.halfWidth / 3,
                                        TextUtils.TruncateAt.END));

        invalidate();
    }

    @Override
    public final void setDataEnabled(boolean z) {}

    @Override
    public final void setWifiEnabled(boolean z) {
        if (z) {
            wifiLabelText = onText;
        } else {
            wifiLabelText = offText;
        }

        wifiLabelText =
                wifiLabel
                        + " : "
                        + ((String)
                                TextUtils.ellipsize(
                                        wifiLabelText,
                                        this.textPaint,
                                        this.halfWidth / 3,
                                        TextUtils.TruncateAt.END));
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean z) {
        if (z) {
            bluetoothLabelText = onText;
        } else {
            bluetoothLabelText = offText;
        }
        bluetoothLabelText =
                bluetoothLabel
                        + " : "
                        + (String)
                                TextUtils.ellipsize(
                                        this.bluetoothLabelText,
                                        this.textPaint,
                                        this.halfWidth / 3,
                                        TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(this.typeface);

        // The icon is centered at 81% of the width on centerY and reaches iconRadius in each
        // direction; with width 400 and height 100 its bounds are 274, 0, 374, 100.
        Drawable imageView = this.networkIcon;

        int i = this.width;

        if (imageView != null) {
            imageView.setBounds(
                    ((i * 81) / 100) - this.iconRadius,
                    this.centerY - this.iconRadius,
                    ((i * 81) / 100) + this.iconRadius,
                    this.centerY + this.iconRadius);
            this.networkIcon.draw(canvas);
        }

        // One path serves all three rows.
        Path path = this.textPath;
        path.reset();
        float baselineY = (float) rowY;

        // The path runs from 10% to 52% of the width at rowY, and the vertical offset of
        // drawTextOnPath moves the Bluetooth and flight-mode rows down by 25% and 50% of the
        // height. With width 400 and height 100 the path runs from x 40 to 208 and the baselines
        // fall at 32, 57 and 82.
        float startX = ((float) (i * 10)) / 100.0F;
        path.moveTo(startX, baselineY);
        path.lineTo(((float) (i * 52)) / 100.0F, baselineY);

        canvas.drawTextOnPath(wifiLabelText, path, 0.0F, 0.0F, textPaint);
        canvas.drawTextOnPath(bluetoothLabelText, path, 0.0F, ((float) (this.height * 25)) / 100.0F, textPaint);
        canvas.drawTextOnPath(airplaneLabelText, path, 0.0F, ((float) (this.height * 50)) / 100.0F, textPaint);
    }
}
