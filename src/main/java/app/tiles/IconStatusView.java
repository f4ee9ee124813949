/*
 * Draws a strip of four status icons, each with a short caption under it, for Wi-Fi, Bluetooth,
 * mobile data and airplane mode. The constructor derives every position and size from the two
 * float dimensions and loads the four drawables. With isIcon true it takes icons and captions from
 * LauncherState.labelCache; otherwise it posts a StatusIconUpdater for 350 ms later and attaches a
 * TouchControlListener. The NetworkStatusCallbacks setters and refresh change a caption to the
 * enabled or disabled string, recolor its icon through tintIcon and call invalidate, and onDraw
 * paints whatever the fields hold at that moment.
 */
package app.tiles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;
import androidx.core.graphics.drawable.DrawableCompat;

public final class IconStatusView extends RelativeLayout implements NetworkStatusCallbacks {
    /**
     * Width in pixels, taken from the first constructor argument; onDraw spreads the four columns
     * across it.
     */
    public final int size;

    public final int centerY;
    /**
     * Half of size. Captions are ellipsized to halfSize / 2, so with size 600 a caption is cut
     * once it is wider than 150 px.
     */
    public final int halfSize;
    /**
     * A half-extent, not a full side: drawIcon reaches iconSize in each direction from the center,
     * so the icon is 2 * iconSize wide.
     */
    public final int iconSize;
    public final int iconGap;
    public final int iconX;
    public final TextPaint textPaint;

    public final float textY;

    public final Context context;

    public boolean singleTap;
    public float xPos;

    public boolean longPressTap;
    public float yPos;

    public Typeface typeface;

    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;

    public String wifiLabelText = "";
    public String bluetoothLabelText = "";
    public String dataLabelText = "";
    public String airplaneLabelText = "";

    public String enabledText = "";
    public String disabledText = "";

    /**
     * Hex color digits without the leading '#'. tintIcon prepends the '#' before Color.parseColor
     * and uses the result for the enabled state.
     */
    public final String iconColor;

    /**
     * f sets the width and every horizontal measure, and f2 sets only the vertical positions
     * centerY and textY.
     */
    public IconStatusView(Context context, float f, float f2, Typeface typeface, boolean isIcon) {
        super(context);

        this.context = context;
        size = (int) f;

        iconColor = "333456";

        this.typeface = typeface;

        // One sixtieth of the width, used as the unit for iconSize and iconGap. With f = 600 and
        // f2 = 200 the values are i = 10, halfSize = 300, centerY = 70, iconSize = 50, iconGap =
        // 20, iconX = 75, textY = 170, and the text size is about 33.3.
        final int i = (int) (f / 60.0f);

        halfSize = (int) (f / 2.0f);

        centerY = (int) ((35.0f * f2) / 100.0f);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(f / 18.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        // Centered alignment makes each drawText x in onDraw the middle of its caption, so the
        // caption lines up under the icon drawn at the same x.
        textPaint.setTextAlign(Paint.Align.CENTER);

        iconSize = i * 5;
        iconGap = i * 2;
        iconX = (int) (f / 8.0f);
        textY = (f2 * 85.0f) / 100.0f;

        enabledText = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);

        // The resource drawables are loaded first so each icon field is set even when isIcon is
        // false; the isIcon branch then replaces them.
        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = getResources().getDrawable(R.drawable.data);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);

        if (isIcon) {
            // Each cached entry is cast to IconLabel and supplies both the icon and its caption,
            // and the icon is tinted white.
            wifiIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;

            wifiLabelText = ((IconLabel) LauncherState.labelCache.get("WIFI")).label;

            DrawableCompat.setTint(wifiIcon, Color.WHITE);

            airplaneIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;

            airplaneLabelText = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;

            DrawableCompat.setTint(airplaneIcon, Color.WHITE);

            bluetoothIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;

            bluetoothLabelText = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;

            DrawableCompat.setTint(bluetoothIcon, Color.WHITE);

            dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;

            dataLabelText = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).label;

            DrawableCompat.setTint(dataIcon, Color.WHITE);
        } else {
            // Outside icon mode the status is not read here. A StatusIconUpdater built with this
            // view and the value 28 is posted to run 350 ms later on the current thread's looper,
            // and a touch listener is attached below.
            new Handler()
                    .postDelayed(
                            new StatusIconUpdater(this, 28), 350L);
        }

        if (!isIcon) {
            @SuppressLint("ClickableViewAccessibility")
            TouchControlListener mDetector = new TouchControlListener(this, context, context, f, 3);
            this.setOnTouchListener(mDetector);
        }
    }

    /**
     * Draws the drawable as a square centered on (i, i2) that reaches i3 pixels in each direction,
     * and skips a null drawable. With i = 75, i2 = 70 and i3 = 50 the bounds are 25, 20, 125, 120.
     */
    public static void drawIcon(Canvas canvas, int i, int i2, int i3, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(i - i3, i2 - i3, i + i3, i2 + i3);
            drawable.draw(canvas);
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        // Only stores the typeface. onDraw applies it to textPaint on the draw that invalidate
        // requests.
        invalidate();
    }

    @Override
    public final void refresh() {


        // The strings are reloaded on every refresh, so the captions follow the current resource
        // configuration.
        enabledText = context.getResources().getString(R.string.enabled);

        disabledText = context.getResources().getString(R.string.disabled);

        // Each of the four states is read directly from LauncherUtils and gets the same caption
        // and tint the matching setter would give; one invalidate follows all four updates.
        if (LauncherUtils.isWifiEnabled(context)) {
            wifiLabelText = enabledText;

            tintIcon(wifiIcon, true);

        } else {
            wifiLabelText = disabledText;

            tintIcon(wifiIcon, false);
        }

        // Cut at the end with an ellipsis, measured with textPaint, so each caption stays within
        // halfSize / 2 pixels, about a quarter of the width.
        wifiLabelText =
                (String) TextUtils.ellipsize(
                        wifiLabelText, textPaint, halfSize / 2.0F, TextUtils.TruncateAt.END);

        if (LauncherUtils.isBluetoothEnabled()) {
            bluetoothLabelText = enabledText;

            tintIcon(bluetoothIcon, true);
        } else {
            bluetoothLabelText = disabledText;

            tintIcon(bluetoothIcon, false);
        }
        bluetoothLabelText =
                (String) TextUtils.ellipsize(
                        bluetoothLabelText, textPaint, halfSize / 2.0F, TextUtils.TruncateAt.END);

        if (LauncherUtils.isAirplaneModeOn(context)) {
            airplaneLabelText = enabledText;

            tintIcon(airplaneIcon, true);
        } else {
            airplaneLabelText = disabledText;

            tintIcon(airplaneIcon, false);
        }

        airplaneLabelText =
                (String) TextUtils.ellipsize(
                        airplaneLabelText, textPaint, halfSize / 2.0F, TextUtils.TruncateAt.END);

        if (LauncherUtils.isMobileDataEnabled(context)) {
            dataLabelText = enabledText;

            tintIcon(dataIcon, true);
        } else {
            dataLabelText = disabledText;

            tintIcon(dataIcon, false);
        }

        dataLabelText =
                (String) TextUtils.ellipsize(
                        dataLabelText, textPaint, halfSize / 2.0F, TextUtils.TruncateAt.END);

        invalidate();
    }

    /**
     * Receives the airplane-mode state through NetworkStatusCallbacks: true selects enabledText
     * and the iconColor tint, false selects disabledText and white. The other three setters follow
     * the same steps for their own icon.
     */
    @Override
    public final void setAirplaneEnabled(boolean z) {

        // The icon is reloaded from resources if the field is null, so the tint below has a
        // drawable to act on.
        if (airplaneIcon == null) {
            airplaneIcon = getResources().getDrawable(R.drawable.airplane);
        }

        tintIcon(airplaneIcon, z);

        if (z) {
            airplaneLabelText = enabledText;
        } else {
            airplaneLabelText = disabledText;
        }

        airplaneLabelText =
                (String) TextUtils.ellipsize(
                        airplaneLabelText,
                        textPaint,
                        halfSize / 2.0F,
                        TextUtils.TruncateAt.END);

        invalidate();
    }

    @Override
    public final void setDataEnabled(boolean z) {

        if (dataIcon == null) {
            dataIcon = getResources().getDrawable(R.drawable.data);
        }

        tintIcon(dataIcon, z);

        if (z) {
            dataLabelText = enabledText;
        } else {
            dataLabelText = disabledText;
        }

        dataLabelText =
                (String) TextUtils.ellipsize(dataLabelText, textPaint, halfSize / 2.0F, TextUtils.TruncateAt.END);

        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean z) {

        if (wifiIcon == null) {
            wifiIcon = getResources().getDrawable(R.drawable.wifi);
        }

        tintIcon(wifiIcon, z);
        if (z) {
            wifiLabelText = enabledText;
        } else {
            wifiLabelText = disabledText;
        }
        wifiLabelText =
                (String) TextUtils.ellipsize(wifiLabelText, textPaint, halfSize / 2.0F, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean z) {
        if (bluetoothIcon == null) {
            bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        }
        tintIcon(bluetoothIcon, z);
        if (z) {
            bluetoothLabelText = enabledText;
        } else {
            bluetoothLabelText = disabledText;
        }

        bluetoothLabelText =
                (String) TextUtils.ellipsize(
                        bluetoothLabelText, textPaint, halfSize / 2.0F, TextUtils.TruncateAt.END);

        invalidate();
    }

    /**
     * Colors the drawable with SRC_ATOP, which keeps its alpha shape and replaces its colors: the
     * iconColor value when z is true and white when z is false. A null drawable is left unchanged.
     */
    public final void tintIcon(Drawable drawable, boolean z) {
        if (drawable != null) {
            if (z) {
                drawable.setColorFilter(
                        Color.parseColor("#" + iconColor), PorterDuff.Mode.SRC_ATOP);
            } else {
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @SuppressLint("CanvasSize")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The stored typeface is applied again on every draw, so setTypeface takes effect without
        // rebuilding the paint.
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(this.typeface);

        // Columns run left to right: Wi-Fi at iconX, Bluetooth at size / 3 + iconGap, data at size
        // - size / 3 - iconGap and airplane at size - iconX, symmetric about the middle. With size
        // 600 and iconGap 20 the x values are 75, 220, 380 and 525. Icons sit on centerY and
        // captions on textY.
        IconStatusView.drawIcon(
                canvas, this.iconX, this.centerY, this.iconSize, this.wifiIcon);
        canvas.drawText(this.wifiLabelText, this.iconX, this.textY, textPaint);
        IconStatusView.drawIcon(
                canvas,
                (this.size / 3) + this.iconGap,
                this.centerY,
                this.iconSize,
                this.bluetoothIcon);
        canvas.drawText(
                this.bluetoothLabelText,
                (((float) this.size) / 3.0F) + ((float) this.iconGap),
                this.textY,
                textPaint);
        IconStatusView.drawIcon(
                canvas,
                (this.size - (this.size / 3)) - this.iconGap,
                this.centerY,
                this.iconSize,
                this.dataIcon);
        canvas.drawText(
                this.dataLabelText,
                (((float) this.size) - (((float) this.size) / 3.0F)) - ((float) this.iconGap),
                this.textY,
                textPaint);

        IconStatusView.drawIcon(
                canvas, this.size - this.iconX, this.centerY, this.iconSize, this.airplaneIcon);
        canvas.drawText(this.airplaneLabelText, this.size - this.iconX, this.textY, textPaint);
    }
}
