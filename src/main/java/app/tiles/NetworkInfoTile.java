/*
 * Draws a wide network status tile made of a slanted accent band carrying a title and "03", a dark
 * card, and a white panel with Bluetooth, Wi-Fi and airplane rows. The network icon sits at the
 * right. Construction, preview handling and the NetworkStatusCallbacks setters match
 * NetworkInfoPanel, except that this tile passes 21 to its StatusIconUpdater and 2 to its
 * ZoneTouchHandler, keeps a title field that refresh ellipsizes, and draws its rows left-aligned.
 * Each setter rewrites one row string and calls invalidate. onDraw rebuilds every shape on each
 * pass with the shared path and strokePaint, so its colour and style changes must stay in order.
 */
package app.tiles;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

public final class NetworkInfoTile extends RelativeLayout implements NetworkStatusCallbacks {
    public final Path path;
    public final Context context;
    public final Paint strokePaint;
    public final int width;
    public final int height;
    public final int halfWidth;
    /**
     * Layout step of width / 45, truncated; width 450 gives 10, which onDraw uses for the stroke
     * width and the white panel's left inset.
     */
    public final int unit;
    public final TextPaint titlePaint;
    public final String colorHex;
    public final TextPaint textPaint;
    public final PorterDuff.Mode tintMode;
    public Typeface typeface;
    public String flightLabel;
    public String flightText;
    public String bluetoothLabel;
    public String bluetoothText;
    public String wifiLabel;
    public String wifiText;
    /**
     * Drawn at the right edge by onDraw; if it is null, the icon is skipped.
     */
    public final Drawable networkIcon;
    public float baseX;
    public float baseY;
    public boolean selected;
    public boolean dirty;
    /**
     * Title drawn in the accent band. The constructor stores it at full length, and only refresh
     * cuts it to width / 10 pixels.
     */
    public String title;
    public String onText;
    public String offText;

    public NetworkInfoTile(Context context, float width, float height, String colorHex, Typeface typeface, boolean isPreview) {
        super(context);
        wifiText = "";
        bluetoothText = "";
        flightText = "";
        this.context = context;

        // The int fields keep truncated sizes, while unit, halfWidth and the paint sizes below are
        // computed from the float arguments.
        int intWidth = (int) width;
        int intHeight = (int) height;
        this.width = intWidth;
        this.height = intHeight;
        this.colorHex = colorHex;
        this.typeface = typeface;

        unit = (int) (width / 45);
        this.halfWidth = (int) (width / 2);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        // Stroke width starts at width / 60 truncated and quartered, 1.75 px for width 450; onDraw
        // replaces it with unit >> 1 on every pass.
        strokePaint.setStrokeWidth((int) (width / 60) / 4.0F);

        path = new Path();

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextSize(height / 8);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.LEFT);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);

        tintMode = PorterDuff.Mode.SRC_ATOP;
        title = context.getResources().getString(R.string.network_info);
        onText = context.getResources().getString(R.string.on);
        offText = context.getResources().getString(R.string.off);
        wifiLabel = context.getResources().getString(R.string.wifi);
        bluetoothLabel = context.getResources().getString(R.string.bluetooth);
        flightLabel = context.getResources().getString(R.string.flightMode);
        networkIcon = context.getResources().getDrawable(R.drawable.network);

        // Preview only: labelCache must hold IconLabel entries for "WIFI", "AIRPLANE" and
        // "BLUETOOTH", or the casts and reads throw. Each row is then built from the live system
        // state, with the state word ellipsized to halfWidth pixels using titlePaint.
        if(isPreview){
            this.wifiText = ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            this.flightText = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            this.bluetoothText = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;
            onText = context.getResources().getString(R.string.on);
            offText = context.getResources().getString(R.string.off);


            if (LauncherUtils.isWifiEnabled(context)) {
                this.wifiText = onText;
            } else {
                this.wifiText = offText;
            }
            StringBuilder wifiBuilder = new StringBuilder();
            // The builder receives whatever LayoutHelpers.appendResourceString writes for the wifi
            // string id and " : ", followed by the ellipsized state word.
            LayoutHelpers.appendResourceString(context, R.string.wifi, wifiBuilder, " : ");
            this.wifiText = wifiBuilder
                    .append((String) TextUtils.ellipsize(wifiText, titlePaint, halfWidth, TextUtils.TruncateAt.END)).toString();

            if (LauncherUtils.isBluetoothEnabled()) {
                bluetoothText = onText;
            } else {
                bluetoothText = offText;
            }
            StringBuilder bluetoothBuilder = new StringBuilder();
            LayoutHelpers.appendResourceString(context, R.string.bluetooth, bluetoothBuilder, " : ");
            this.bluetoothText = bluetoothBuilder
                    .append((String) TextUtils.ellipsize(bluetoothText, titlePaint, halfWidth, TextUtils.TruncateAt.END)).toString();

            if (LauncherUtils.isAirplaneModeOn(context)) {
                flightText = onText;
            } else {
                flightText = offText;
            }
            StringBuilder flightBuilder = new StringBuilder();
            LayoutHelpers.appendResourceString(context, R.string.flightMode, flightBuilder, " : ");
            this.flightText = flightBuilder
                    .append((String) TextUtils.ellipsize(flightText, titlePaint, halfWidth, TextUtils.TruncateAt.END)).toString();
        }else{
            // new Handler() needs a Looper on the calling thread. The updater is given this view
            // and 21 and runs after 350 ms.
            Handler handler = new Handler();
            StatusIconUpdater updater = new StatusIconUpdater(this, 21);
            // touches LauncherState so its static state is initialised
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(updater, 350L);
        }

        // Only live tiles get a ZoneTouchHandler, here with a last argument of 2; previews have no
        // touch listener.
        if(!isPreview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context,2));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean on) {
        if (on) {
            wifiText = onText;
        } else {
            wifiText = offText;
        }
        // Here halfWidth / 3.0F is a float division, so width 450 gives a 75.0 px limit for the on
        // or off word; the label is kept whole.
        wifiText = wifiLabel + " : " + (String) TextUtils.ellipsize(wifiText, titlePaint, halfWidth / 3.0F, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void refresh() {
        // Reloads all words and labels from the current Resources. Rows already built keep their
        // old words until a setter runs again.
        Resources res = context.getResources();
        onText = res.getString(R.string.on);
        offText = res.getString(R.string.off);
        wifiLabel = res.getString(R.string.wifi);
        bluetoothLabel = res.getString(R.string.bluetooth);
        flightLabel = res.getString(R.string.flightMode);
        title = res.getString(R.string.network_info);
        // The title is measured with textPaint at whatever size it last had: width / 30 after any
        // onDraw, or the TextPaint default before the first draw. It is cut to width / 10 pixels,
        // for example 45 px for width 450, and the invalidate call below redraws it.
        title = (String) TextUtils.ellipsize(title, textPaint, width / 10.0F, TextUtils.TruncateAt.END);
        Handler handler = new Handler();
        StatusIconUpdater updater = new StatusIconUpdater(this, 21);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean on) {
        if (on) {
            bluetoothText = onText;
        } else {
            bluetoothText = offText;
        }
        bluetoothText = bluetoothLabel + " : " + (String) TextUtils.ellipsize(bluetoothText, titlePaint, halfWidth / 3.0F, TextUtils.TruncateAt.END);
        invalidate();
    }

    /**
     * This tile draws no mobile data row, so the call has nothing to change.
     */
    @Override
    public final void setDataEnabled(boolean on) {
    }

    @Override
    public final void setAirplaneEnabled(boolean on) {
        if (on) {
            flightText = onText;
        } else {
            flightText = offText;
        }
        flightText = flightLabel + " : " + (String) TextUtils.ellipsize(flightText, titlePaint, halfWidth / 3.0F, TextUtils.TruncateAt.END);

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        titlePaint.setTypeface(typeface);

        textPaint.setTextSize(width / 8.0F);
        // unit >> 1 halves unit and rounds down for non-negative values, giving 5 px for unit 10.
        strokePaint.setStrokeWidth(unit >> 1);
        // LayoutHelpers.styleAndBuilder is given strokePaint, FILL and "#". Its returned builder,
        // together with colorHex, goes to setBuiltColor before the accent band is filled.
        StringBuilder colorBuilder = LayoutHelpers.styleAndBuilder(strokePaint, Paint.Style.FILL, "#");
        LayoutHelpers.setBuiltColor(colorBuilder, colorHex, strokePaint);
        // The accent band is a slanted quadrilateral, running from x 0 to width/4 at the top and
        // from width/6 to width/4 + width/6 at the bottom. For width 450 that is 0 to 112.5 at the
        // top and 75 to 187.5 at the bottom.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width / 6.0F, height);
        path.lineTo(width / 4.0F + width / 6.0F, height);
        path.lineTo(width / 4.0F, 0);
        path.lineTo(0, 0);
        canvas.drawPath(path, strokePaint);

        // The dark card's top edge is at height / 10 across the full width.
        // LayoutHelpers.lineToLessQuotient, given height and 10, places its lower corners at x =
        // width - width/10 and x = width/10. Because it is drawn after the band, it covers the
        // band wherever the two overlap.
        strokePaint.setColor(Color.parseColor("#372A46"));
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, height / 10.0F);
        path.lineTo(width, height / 10.0F);
        LayoutHelpers.lineToLessQuotient(height, 10.0F, height, path, width - width / 10.0F);
        LayoutHelpers.lineToLessQuotient(height, 10.0F, height, path, width / 10.0F);
        path.lineTo(0, height / 10.0F);
        canvas.drawPath(path, strokePaint);

        // The white panel's top edge runs at height / 5 from x = unit*2 to width - width/6, and
        // its lower-left corner is (width/10, height - height/5). Its lower-right corner comes
        // from LayoutHelpers given height and 5.
        strokePaint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        path.moveTo(unit * 2, height / 5.0F);
        path.lineTo(width - width / 6.0F, height / 5.0F);
        LayoutHelpers.lineToLessQuotient(height, 5.0F, height, path, width - width / 4.0F);
        path.lineTo(width / 10.0F, height - height / 5.0F);
        path.lineTo(unit * 2, height / 5.0F);

        canvas.drawPath(path, strokePaint);
        // The colorHex triangle with corners (0,0), (width/4,0) and (width/8,height) is drawn
        // after the card and panel, so it sits over their left side.
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width / 4.0F, 0);
        path.lineTo(width / 8.0F, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, strokePaint);

        // The later size, width / 30, is the one used (15 px for width 450). White centred text on
        // a path from 0 to width/4 places the title at height/4 and "03" at height/2, inside the
        // accent strip.
        textPaint.setTextSize(width / 10.0F);
        textPaint.setTextSize(width / 30.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        path.reset();
        path.moveTo(0,  height / 4.0F);
        path.lineTo(width / 4.0F, height / 4.0F);
        canvas.drawTextOnPath(title, path, 0, 0, textPaint);

        path.reset();
        path.moveTo(0,  height / 2.0F);
        path.lineTo(width / 4.0F,  height / 2.0F);
        canvas.drawTextOnPath("03", path, 0, 0, textPaint);

        // Rows are drawn in black and left-aligned from x = width/4 along paths ending at width -
        // width/5. The Bluetooth and Wi-Fi heights come from LayoutHelpers; the airplane row sits
        // directly at 3/4 of height.
        textPaint.setTextSize(width / 30.0F);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.BLACK);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 10.0F, height / 4.0F, path, width / 4.0F);
        LayoutHelpers.lineToQuotient(height, 10.0F, height / 4.0F, path, width - width / 5.0F);
        canvas.drawTextOnPath(bluetoothText, path, 0, 0, textPaint);

        path.reset();
        LayoutHelpers.moveToQuotient(height, 20.0F, height / 2.0F, path, width / 4.0F);
        LayoutHelpers.lineToQuotient(height, 20.0F, height / 2.0F, path, width - width / 5.0F);
        canvas.drawTextOnPath(wifiText, path, 0, 0, textPaint);

        path.reset();
        path.moveTo(width / 4.0F,   (height * 3) / 4.0F);
        path.lineTo(width - width / 5.0F,   (height * 3) / 4.0F);
        canvas.drawTextOnPath(flightText, path, 0, 0, textPaint);

        textPaint.setTextSize(width / 30.0F);

        // The icon is a square of side 2u centred at (w, h). Here w is width - width/8 using
        // integer division, h is height/2 and u is height/5, both truncated. For example, width
        // 800 and height 200 give centre (700, 100), u = 40, and bounds (660, 60, 740, 140).
        int w = width - width / 8;
        int h =  height / 2;
        int u = (int) ( height / 5);

        if (networkIcon != null) {
            networkIcon.setBounds(w - u, h - u, w + u, h + u);
            networkIcon.draw(canvas);
        }
    }
}
