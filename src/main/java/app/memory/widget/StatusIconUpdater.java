/*
 * Refreshes one of many custom tile views from current device state, as a Runnable that can be
 * posted or called directly. The constructor stores a target RelativeLayout and an integer type.
 * run() switches on that type, casts the view to the one class that type expects, and either calls
 * a private helper or does the work inline. Each branch reads state through LauncherUtils,
 * Settings.System, the location service or the telephony service. It writes the resulting text,
 * tint, colour filter or progress value into public fields of that view and ends with
 * invalidate(). Nothing is kept in this object beyond its two final fields; every result lives on
 * the view.
 */
package app.memory.widget;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.anim.ProgressUpdateListener;
import app.gesture.LauncherUtils;
import app.tiles.BlurredNetworkWidget;
import app.tiles.ColorBadgeView;
import app.tiles.CompactConnectivityTile;
import app.tiles.ConnectivityTile;
import app.tiles.IconStatusView;
import app.tiles.LabeledTileView;
import app.tiles.NetworkArcView;
import app.tiles.NetworkInfoPanel;
import app.tiles.NetworkInfoTile;
import app.tiles.NetworkInfoView;
import app.tiles.NetworkInfoView2;
import app.tiles.NetworkStatusView;
import app.tiles.NetworkStatusView2;
import app.tiles.NetworkStatusView3;
import app.tiles.NetworkTileView;
import app.tiles.NetworkWidget;
import app.tiles.QuadIconView;
import app.tiles.RadialStatusView;
import app.tiles.SelectableIconView;
import app.tiles.StatusIconGrid;
import app.tiles.StatusIconView;
import app.tiles.StatusIconsView;
import app.tiles.StatusRowView;
import app.tiles.ToggleRingView;
import app.tiles.ToggleStatusView;
import app.tiles.ToggleStatusView2;
import app.tiles.FlightModeView;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.R;

/**
 * Each run recomputes everything from the current device state and keeps no earlier result, so one
 * instance can be run again and again. The type must match the runtime class of view for its
 * branch. Every branch casts without checking, so a mismatch throws ClassCastException at the
 * cast.
 */
public final class StatusIconUpdater implements Runnable {
    /**
     * Selects the branch in run(). The values 0 to 28 each have their own case. Every other value,
     * including negatives and 29 upward, falls to the default branch, which expects a
     * LabeledTileView.
     */
    public final int type;
    /**
     * The view that every branch casts and writes into. It is final, so one updater always
     * refreshes the same view. Its concrete class has to agree with type: for example a
     * MemoryBadgeView for type 0 and a MemoryIconView for type 1.
     */
    public final RelativeLayout view;

    /**
     * Nothing is checked here. A null view makes run() throw NullPointerException at the first
     * field access. A class that does not match type throws ClassCastException at the cast.
     */
    public StatusIconUpdater(RelativeLayout view, int type) {
        this.type = type;
        this.view = view;
    }

    /**
     * Type 0. The storage sizes are read as raw byte counts into startTime and endTime, then
     * converted by LauncherUtils.parseFileSizeFloat into the float fields the percentage is
     * computed from. After the needle is placed through updatePointerPath, an animation climbs
     * from 0 to the final progress.
     */
    private void animateProgress() {
        // When storage is mounted, the percentage comes from the measured sizes; otherwise a fixed
        // 50 is used. Either way updatePointerPath receives progress * 1.8, so 0 to 100 maps onto 0 to
        // 180; 75 gives 135. percentageText is only rewritten in the mounted branch, so the fallback
        // keeps whatever text it held before.
        if (LauncherUtils.isExternalStorageMounted()) {
            ((MemoryBadgeView) this.view).startTime = LauncherUtils.getTotalStorageBytes();
            ((MemoryBadgeView) this.view).endTime = LauncherUtils.getAvailableStorageBytes();
            ((MemoryBadgeView) this.view).gaugeRadius = LauncherUtils.parseFileSizeFloat(((MemoryBadgeView) this.view).startTime);
            ((MemoryBadgeView) this.view).totalGb = LauncherUtils.parseFileSizeFloat(((MemoryBadgeView) this.view).endTime);
            ((MemoryBadgeView) this.view).usedGb = ((MemoryBadgeView) this.view).gaugeRadius - ((MemoryBadgeView) this.view).totalGb;
            // Worked example: if parseFileSizeFloat gives 64 for the total and 16 for the
            // available bytes, gaugeRadius is 64, totalGb holds the available 16, and usedGb is 64
            // - 16 = 48.
            MemoryBadgeView memoryBadgeView = (MemoryBadgeView) this.view;
            // Continuing the example, 100 / 64 * 48 = 75.0, so progress is 75, the used share of
            // the total. The int cast truncates, so a usedGb of 47 gives 73.4375 and becomes 73.
            memoryBadgeView.progress = (int) ((100.0f / ((MemoryBadgeView) this.view).gaugeRadius) * memoryBadgeView.usedGb);
            ((MemoryBadgeView) this.view).updatePointerPath(((MemoryBadgeView) this.view).progress * 1.8f);
            ((MemoryBadgeView) this.view).percentageText = LayoutHelpers.appendNumberAndText(new StringBuilder(), ((MemoryBadgeView) this.view).progress, "%");
        } else {
            ((MemoryBadgeView) this.view).progress = 50;
            ((MemoryBadgeView) this.view).updatePointerPath(((MemoryBadgeView) this.view).progress * 1.8f);
        }
        // Reached from both branches, so the animation always starts from 0, whether progress came
        // from the storage sizes or from the fallback 50.
        MemoryBadgeView animatedView = (MemoryBadgeView) this.view;
        // The animated value runs as a float from 0.0 up to progress. With progress 75 the
        // listener sees values rising from 0 to 75. With progress 0 both ends are equal and the
        // value stays at 0.
        animatedView.animator = ValueAnimator.ofFloat(0.0f, animatedView.progress);
        // One second for the whole sweep however large progress is, so a larger percentage moves
        // faster across the same time.
        animatedView.animator.setDuration(1000L);
        // The listener gets this view and the constant 9. Everything it could read on each frame
        // has already been written above, which is why this step comes after both branches.
        animatedView.animator.addUpdateListener(new ProgressUpdateListener(animatedView, 9));
        // The animator is kept in the view's animator field and started last, after progress, the
        // pointer path and the text have been set.
        animatedView.animator.start();
    }

    /**
     * Type 1. This uses the same storage reading as animateProgress, but for a MemoryIconView.
     * dropHeight takes the converted total, arcX the converted available size, and arcY their
     * difference.
     */
    private void updateProgress() {
        // When this check is false, none of the size fields are touched and they keep whatever an
        // earlier run stored. Only fillPercent is forced to 50.
        if (LauncherUtils.isExternalStorageMounted()) {
            ((MemoryIconView) this.view).startTime = LauncherUtils.getTotalStorageBytes();
            ((MemoryIconView) this.view).endTime = LauncherUtils.getAvailableStorageBytes();
            ((MemoryIconView) this.view).dropHeight = LauncherUtils.parseFileSizeFloat(((MemoryIconView) this.view).startTime);
            ((MemoryIconView) this.view).arcX = LauncherUtils.parseFileSizeFloat(((MemoryIconView) this.view).endTime);
            ((MemoryIconView) this.view).arcY = ((MemoryIconView) this.view).dropHeight - ((MemoryIconView) this.view).arcX;
            MemoryIconView memoryIconView = (MemoryIconView) this.view;
            // The used percent is stored in fillPercent. Example: total 128 and available 32
            // give arcY 96, and 100 / 128 * 96 = 75. Unmounted storage falls back to 50. Nothing
            // is animated here; invalidate() alone triggers the redraw.
            memoryIconView.fillPercent = (int) ((100.0f / ((MemoryIconView) this.view).dropHeight) * memoryIconView.arcY);
        } else {
            ((MemoryIconView) this.view).fillPercent = 50L;
        }
        ((MemoryIconView) this.view).invalidate();
    }

    /**
     * Type 2. Each of four icons goes to StatusIconView.tintIcon with its drawable resource and an
     * on/off flag. A single invalidate() after all four calls makes one redraw show every change.
     */
    private void updateIcons() {
        StatusIconView statusIconView = (StatusIconView) this.view;
        // Wi-Fi, airplane mode and mobile data are queried through the view's context; the
        // Bluetooth check takes no argument. Each boolean from LauncherUtils is passed straight
        // through as tintIcon's last argument.
        statusIconView.tintIcon(R.drawable.wifi, statusIconView.wifiIcon, LauncherUtils.isWifiEnabled(statusIconView.context));
        statusIconView.tintIcon(R.drawable.bluetooth, statusIconView.bluetoothIcon, LauncherUtils.isBluetoothEnabled());
        statusIconView.tintIcon(R.drawable.airplane, statusIconView.airplaneIcon, LauncherUtils.isAirplaneModeOn(statusIconView.context));
        // Mobile data comes from LauncherUtils.isMobileDataEnabled here, whereas tintIcons drives
        // its fourth icon from the network location provider.
        statusIconView.tintIcon(R.drawable.data, statusIconView.dataIcon, LauncherUtils.isMobileDataEnabled(statusIconView.context));
        statusIconView.invalidate();
    }

    /**
     * Type 3. Builds three text lines of the form label, " : ", state for a NetworkStatusView.
     * Each state is first set to onText or offText, then shortened to halfWidth with a trailing
     * ellipsis, then prefixed. Only the state word is fitted to halfWidth; the label in front is
     * not measured.
     */
    private void updateNetworkLabels() {
        NetworkStatusView networkStatusView = (NetworkStatusView) this.view;
        // On every run the field is reset to onText or offText before it is rebuilt. This keeps
        // the full line from the previous run from being fed back into ellipsize and prefixed a
        // second time.
        if (LauncherUtils.isWifiEnabled(networkStatusView.context)) {
            networkStatusView.wifiLabelText = networkStatusView.onText;
        } else {
            networkStatusView.wifiLabelText = networkStatusView.offText;
        }
        // Example: a wifiLabel of "Wi-Fi" and an onText of "ON" give "Wi-Fi : ON". If the state
        // word is wider than halfWidth in textPaint, ellipsize returns it cut at the end with an
        // ellipsis appended.
        networkStatusView.wifiLabelText = networkStatusView.wifiLabel + " : " + (String) TextUtils.ellipsize(networkStatusView.wifiLabelText, networkStatusView.textPaint, networkStatusView.halfWidth, TextUtils.TruncateAt.END);
        // Bluetooth is read without a context, through the same LauncherUtils helper used by every
        // other branch in this class.
        if (LauncherUtils.isBluetoothEnabled()) {
            networkStatusView.bluetoothLabelText = networkStatusView.onText;
        } else {
            networkStatusView.bluetoothLabelText = networkStatusView.offText;
        }
        // Same three steps with the same paint and width, so the state words of all three lines
        // are cut at the same pixel width.
        networkStatusView.bluetoothLabelText = networkStatusView.bluetoothLabel + " : " + (String) TextUtils.ellipsize(networkStatusView.bluetoothLabelText, networkStatusView.textPaint, networkStatusView.halfWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(networkStatusView.context)) {
            networkStatusView.airplaneLabelText = networkStatusView.onText;
        } else {
            networkStatusView.airplaneLabelText = networkStatusView.offText;
        }
        // The airplane line takes flightModeLabel as its prefix, and its state word comes from
        // isAirplaneModeOn.
        networkStatusView.airplaneLabelText = networkStatusView.flightModeLabel + " : " + (String) TextUtils.ellipsize(networkStatusView.airplaneLabelText, networkStatusView.textPaint, networkStatusView.halfWidth, TextUtils.TruncateAt.END);
        // A drawable for R.drawable.network is fetched from resources on every run and assigned to
        // networkIcon before the redraw is requested.
        networkStatusView.networkIcon = networkStatusView.context.getResources().getDrawable(R.drawable.network);
        networkStatusView.invalidate();
    }

    /**
     * Type 4. Each of four SelectableIconView icons is coloured with the colour built from
     * colorHex when its condition holds. When the condition does not hold, its colour filter is
     * removed, so an off icon is drawn with the drawable's own colours.
     */
    private void tintIcons() {
        SelectableIconView selectableIconView = (SelectableIconView) this.view;
        if (LauncherUtils.isWifiEnabled(selectableIconView.context)) {
            // appendParseColor receives a builder that already holds "#", together with colorHex,
            // and returns the int colour for the filter. With SRC_ATOP the colour replaces the
            // icon's pixels but keeps their alpha, so the icon keeps its shape.
            selectableIconView.topIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), selectableIconView.colorHex), PorterDuff.Mode.SRC_ATOP);
        } else {
            selectableIconView.topIcon.clearColorFilter();
        }
        // The right icon follows LauncherUtils.isBluetoothEnabled, the same check used by the
        // other branches.
        if (LauncherUtils.isBluetoothEnabled()) {
            selectableIconView.rightIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), selectableIconView.colorHex), PorterDuff.Mode.SRC_ATOP);
        } else {
            selectableIconView.rightIcon.clearColorFilter();
        }
        // Airplane mode is read here straight from the airplane_mode_on entry of Settings.System
        // instead of through LauncherUtils. Any non-zero value counts as on, and 0 is assumed when
        // the entry is absent.
        if (Settings.System.getInt(selectableIconView.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
            selectableIconView.bottomIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), selectableIconView.colorHex), PorterDuff.Mode.SRC_ATOP);
        } else {
            selectableIconView.bottomIcon.clearColorFilter();
        }
        // The bottom-right icon follows whether the network location provider is enabled, not
        // mobile data. The cast relies on getSystemService("location") returning the
        // LocationManager.
        if (((LocationManager) selectableIconView.context.getSystemService("location")).isProviderEnabled("network")) {
            selectableIconView.bottomRightIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), selectableIconView.colorHex), PorterDuff.Mode.SRC_ATOP);
        } else {
            selectableIconView.bottomRightIcon.clearColorFilter();
        }
        selectableIconView.invalidate();
    }

    /**
     * Type 5. The same four on/off checks as updateIcons, but done through the static
     * ColorBadgeView.tintIcon. That method takes the view first, then the icon and flag, with the
     * drawable resource last, which is a different argument order from StatusIconView.tintIcon.
     */
    private void updateIconGrid() {
        ColorBadgeView colorBadgeView = (ColorBadgeView) this.view;
        // The boolean from LauncherUtils goes in third place and the resource id last. Swapping
        // these when copying a line from updateIcons would not compile, because an int cannot
        // stand for a boolean.
        ColorBadgeView.tintIcon(colorBadgeView, colorBadgeView.wifiIcon, LauncherUtils.isWifiEnabled(colorBadgeView.context), R.drawable.wifi);
        ColorBadgeView.tintIcon(colorBadgeView, colorBadgeView.bluetoothIcon, LauncherUtils.isBluetoothEnabled(), R.drawable.bluetooth);
        ColorBadgeView.tintIcon(colorBadgeView, colorBadgeView.airplaneIcon, LauncherUtils.isAirplaneModeOn(colorBadgeView.context), R.drawable.airplane);
        ColorBadgeView.tintIcon(colorBadgeView, colorBadgeView.dataIcon, LauncherUtils.isMobileDataEnabled(colorBadgeView.context), R.drawable.data);
        colorBadgeView.invalidate();
    }

    /**
     * Type 6. Each of the four NetworkStatusView2 icons is tinted with DrawableCompat.setTint: -1
     * when the feature is on and -7829368 when it is off. Type 20 uses the same view class, but
     * applies colour filters instead.
     */
    private void colorIcons() {
        NetworkStatusView2 networkStatusView2 = (NetworkStatusView2) this.view;
        // The icon is read into a local variable and tinted in place. No new drawable is assigned
        // back, so the view keeps the same object.
        Drawable wifiIcon = networkStatusView2.wifiIcon;
        if (LauncherUtils.isWifiEnabled(networkStatusView2.context)) {
            // setTint takes a packed ARGB int. -1 has every bit set, so alpha, red, green and blue
            // are all 255.
            DrawableCompat.setTint(wifiIcon, -1);
        } else {
            DrawableCompat.setTint(wifiIcon, -7829368);
        }
        Drawable bluetoothIcon = networkStatusView2.bluetoothIcon;
        if (LauncherUtils.isBluetoothEnabled()) {
            DrawableCompat.setTint(bluetoothIcon, -1);
        } else {
            DrawableCompat.setTint(bluetoothIcon, -7829368);
        }
        // Airplane mode here comes from LauncherUtils.isAirplaneModeOn, not from the direct
        // Settings.System read used by tintIcons.
        Drawable airplaneIcon = networkStatusView2.airplaneIcon;
        if (LauncherUtils.isAirplaneModeOn(networkStatusView2.context)) {
            DrawableCompat.setTint(airplaneIcon, -1);
        } else {
            DrawableCompat.setTint(airplaneIcon, -7829368);
        }
        // The fourth icon follows mobile data through LauncherUtils.isMobileDataEnabled.
        Drawable dataIcon = networkStatusView2.dataIcon;
        if (LauncherUtils.isMobileDataEnabled(networkStatusView2.context)) {
            DrawableCompat.setTint(dataIcon, -1);
        } else {
            DrawableCompat.setTint(dataIcon, -7829368);
        }
        networkStatusView2.invalidate();
    }

    /**
     * Type 8. For a NetworkTileView, the typeface is applied to mPaintText first, and then four
     * status strings are rebuilt. For each feature, tintStatus receives the current string, the
     * icon, the flag and the drawable resource. Its returned text is then fitted to half of size.
     */
    private void updateOperatorText() {
        NetworkTileView networkTileView = (NetworkTileView) this.view;
        // This has to come before the ellipsize calls. Widths are measured with the paint's
        // current typeface, so setting it afterwards would fit the text to the wrong glyph widths.
        networkTileView.mPaintText.setTypeface(networkTileView.typeface);
        // Example: with a size of 400, each string may be at most 200 pixels wide in mPaintText. A
        // longer string is cut at the end and gets an ellipsis.
        networkTileView.wifiStatus = (String) TextUtils.ellipsize(networkTileView.tintStatus(networkTileView.wifiStatus, networkTileView.wifiIcon, LauncherUtils.isWifiEnabled(networkTileView.context), R.drawable.wifi), networkTileView.mPaintText, networkTileView.size / 2.0f, TextUtils.TruncateAt.END);
        networkTileView.bluetoothStatus = (String) TextUtils.ellipsize(networkTileView.tintStatus(networkTileView.bluetoothStatus, networkTileView.bluetoothIcon, LauncherUtils.isBluetoothEnabled(), R.drawable.bluetooth), networkTileView.mPaintText, networkTileView.size / 2.0f, TextUtils.TruncateAt.END);
        networkTileView.airplaneStatus = (String) TextUtils.ellipsize(networkTileView.tintStatus(networkTileView.airplaneStatus, networkTileView.airplaneIcon, LauncherUtils.isAirplaneModeOn(networkTileView.context), R.drawable.airplane), networkTileView.mPaintText, networkTileView.size / 2.0f, TextUtils.TruncateAt.END);
        networkTileView.dataStatus = (String) TextUtils.ellipsize(networkTileView.tintStatus(networkTileView.dataStatus, networkTileView.dataIcon, LauncherUtils.isMobileDataEnabled(networkTileView.context), R.drawable.data), networkTileView.mPaintText, networkTileView.size / 2.0f, TextUtils.TruncateAt.END);
        // The operator name comes from TelephonyManager.getNetworkOperatorName and is fitted to
        // the same half width as the four status strings.
        String operatorName = (String) TextUtils.ellipsize(((TelephonyManager) networkTileView.context.getSystemService("phone")).getNetworkOperatorName(), networkTileView.mPaintText, networkTileView.size / 2.0f, TextUtils.TruncateAt.END);
        networkTileView.invalidate();
    }

    /**
     * Type 9. textPaint is set up before any text is fitted: fill style, left alignment, opaque
     * white (-1), the view's typeface, and a text size of one eighth of viewHeight. Then the three
     * prefixed lines are rebuilt as in updateNetworkLabels, with the width taken from textWidth.
     */
    private void updateStatusLabels() {
        NetworkInfoView networkInfoView = (NetworkInfoView) this.view;
        networkInfoView.textPaint.setStyle(Paint.Style.FILL);
        // Example: a viewHeight of 320 gives a text size of 40. The size is set before ellipsize
        // because it changes how wide each string measures.
        networkInfoView.textPaint.setTextSize(networkInfoView.viewHeight / 8.0f);
        networkInfoView.textPaint.setColor(-1);
        networkInfoView.textPaint.setTypeface(networkInfoView.typeface);
        networkInfoView.textPaint.setTextAlign(Paint.Align.LEFT);
        // onLabel and offLabel are reloaded from R.string.on and R.string.off on every run, before
        // the Wi-Fi, Bluetooth and flight checks choose between them.
        networkInfoView.onLabel = networkInfoView.context.getResources().getString(R.string.on);
        networkInfoView.offLabel = networkInfoView.context.getResources().getString(R.string.off);
        if (LauncherUtils.isWifiEnabled(networkInfoView.context)) {
            networkInfoView.wifiText = networkInfoView.onLabel;
        } else {
            networkInfoView.wifiText = networkInfoView.offLabel;
        }
        // textWidth bounds only the on/off word; the label and " : " are added after fitting, so
        // the whole line can be wider than textWidth.
        networkInfoView.wifiText = networkInfoView.wifiLabel + " : " + (String) TextUtils.ellipsize(networkInfoView.wifiText, networkInfoView.textPaint, networkInfoView.textWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            networkInfoView.bluetoothText = networkInfoView.onLabel;
        } else {
            networkInfoView.bluetoothText = networkInfoView.offLabel;
        }
        networkInfoView.bluetoothText = networkInfoView.bluetoothLabel + " : " + (String) TextUtils.ellipsize(networkInfoView.bluetoothText, networkInfoView.textPaint, networkInfoView.textWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(networkInfoView.context)) {
            networkInfoView.flightModeText = networkInfoView.onLabel;
        } else {
            networkInfoView.flightModeText = networkInfoView.offLabel;
        }
        networkInfoView.flightModeText = networkInfoView.flightModeLabel + " : " + (String) TextUtils.ellipsize(networkInfoView.flightModeText, networkInfoView.textPaint, networkInfoView.textWidth, TextUtils.TruncateAt.END);
        networkInfoView.networkIcon = networkInfoView.context.getResources().getDrawable(R.drawable.network);
        networkInfoView.invalidate();
    }

    /**
     * Type 10. For each of four features on a ToggleStatusView, picks enabledText or disabledText,
     * tints the icon with the same flag, then fits the text to viewWidth. Text and tint are set
     * inside the same branch, so for a given run they always agree.
     */
    private void updateToggleLabels() {
        ToggleStatusView toggleStatusView = (ToggleStatusView) this.view;
        if (LauncherUtils.isWifiEnabled(toggleStatusView.context)) {
            toggleStatusView.wifiStatus = toggleStatusView.enabledText;
            toggleStatusView.tintIcon(toggleStatusView.wifiIcon, true);
        } else {
            toggleStatusView.wifiStatus = toggleStatusView.disabledText;
            toggleStatusView.tintIcon(toggleStatusView.wifiIcon, false);
        }
        // The fit width here is the whole viewWidth, not a fraction of it, and no label prefix is
        // added to the state word.
        toggleStatusView.wifiStatus = (String) TextUtils.ellipsize(toggleStatusView.wifiStatus, toggleStatusView.textPaint, toggleStatusView.viewWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            toggleStatusView.bluetoothStatus = toggleStatusView.enabledText;
            toggleStatusView.tintIcon(toggleStatusView.bluetoothIcon, true);
        } else {
            toggleStatusView.bluetoothStatus = toggleStatusView.disabledText;
            toggleStatusView.tintIcon(toggleStatusView.bluetoothIcon, false);
        }
        // Each field is written twice per run: first the raw enabled or disabled text, then its
        // fitted form. Code reading the field in between would see an unfitted string.
        toggleStatusView.bluetoothStatus = (String) TextUtils.ellipsize(toggleStatusView.bluetoothStatus, toggleStatusView.textPaint, toggleStatusView.viewWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(toggleStatusView.context)) {
            toggleStatusView.airplaneStatus = toggleStatusView.enabledText;
            toggleStatusView.tintIcon(toggleStatusView.airplaneIcon, true);
        } else {
            toggleStatusView.airplaneStatus = toggleStatusView.disabledText;
            toggleStatusView.tintIcon(toggleStatusView.airplaneIcon, false);
        }
        toggleStatusView.airplaneStatus = (String) TextUtils.ellipsize(toggleStatusView.airplaneStatus, toggleStatusView.textPaint, toggleStatusView.viewWidth, TextUtils.TruncateAt.END);
        // Mobile data decides both the dataStatus text and the tint on dataIcon.
        if (LauncherUtils.isMobileDataEnabled(toggleStatusView.context)) {
            toggleStatusView.dataStatus = toggleStatusView.enabledText;
            toggleStatusView.tintIcon(toggleStatusView.dataIcon, true);
        } else {
            toggleStatusView.dataStatus = toggleStatusView.disabledText;
            toggleStatusView.tintIcon(toggleStatusView.dataIcon, false);
        }
        toggleStatusView.dataStatus = (String) TextUtils.ellipsize(toggleStatusView.dataStatus, toggleStatusView.textPaint, toggleStatusView.viewWidth, TextUtils.TruncateAt.END);
        toggleStatusView.invalidate();
    }

    /**
     * Type 11. Works like updateStatusLabels, but measures with measurePaint sized from height.
     * Each line's prefix comes from a string resource through LayoutHelpers.appendResourceString
     * rather than from a stored label field.
     */
    private void updatePrefixedLabels() {
        NetworkStatusView3 networkStatusView3 = (NetworkStatusView3) this.view;
        // onText and offText are reloaded first, so the three branches below choose between the
        // current resource strings.
        networkStatusView3.onText = networkStatusView3.context.getResources().getString(R.string.on);
        networkStatusView3.offText = networkStatusView3.context.getResources().getString(R.string.off);
        networkStatusView3.measurePaint.setStyle(Paint.Style.FILL);
        // Example: a height of 240 gives a text size of 30, and that size is in place before
        // ellipsize measures against halfWidth.
        networkStatusView3.measurePaint.setTextSize(networkStatusView3.height / 8.0f);
        networkStatusView3.measurePaint.setColor(-1);
        networkStatusView3.measurePaint.setTypeface(networkStatusView3.typeface);
        networkStatusView3.measurePaint.setTextAlign(Paint.Align.LEFT);
        if (LauncherUtils.isWifiEnabled(networkStatusView3.context)) {
            networkStatusView3.wifiText = networkStatusView3.onText;
        } else {
            networkStatusView3.wifiText = networkStatusView3.offText;
        }
        // Each line gets a new builder. It holds whatever LayoutHelpers.appendResourceString writes for
        // R.string.wifi and the " : " separator, followed by the on/off word fitted to halfWidth.
        // The field is then replaced by the whole line, and the next run resets it to onText or
        // offText before rebuilding.
        StringBuilder wifiBuilder = new StringBuilder();
        LayoutHelpers.appendResourceString(networkStatusView3.context, R.string.wifi, wifiBuilder, " : ");
        wifiBuilder.append((String) TextUtils.ellipsize(networkStatusView3.wifiText, networkStatusView3.measurePaint, networkStatusView3.halfWidth, TextUtils.TruncateAt.END));
        networkStatusView3.wifiText = wifiBuilder.toString();
        if (LauncherUtils.isBluetoothEnabled()) {
            networkStatusView3.bluetoothText = networkStatusView3.onText;
        } else {
            networkStatusView3.bluetoothText = networkStatusView3.offText;
        }
        StringBuilder bluetoothBuilder = new StringBuilder();
        LayoutHelpers.appendResourceString(networkStatusView3.context, R.string.bluetooth, bluetoothBuilder, " : ");
        bluetoothBuilder.append((String) TextUtils.ellipsize(networkStatusView3.bluetoothText, networkStatusView3.measurePaint, networkStatusView3.halfWidth, TextUtils.TruncateAt.END));
        networkStatusView3.bluetoothText = bluetoothBuilder.toString();
        if (LauncherUtils.isAirplaneModeOn(networkStatusView3.context)) {
            networkStatusView3.flightModeText = networkStatusView3.onText;
        } else {
            networkStatusView3.flightModeText = networkStatusView3.offText;
        }
        StringBuilder flightModeBuilder = new StringBuilder();
        LayoutHelpers.appendResourceString(networkStatusView3.context, R.string.flightMode, flightModeBuilder, " : ");
        flightModeBuilder.append((String) TextUtils.ellipsize(networkStatusView3.flightModeText, networkStatusView3.measurePaint, networkStatusView3.halfWidth, TextUtils.TruncateAt.END));
        networkStatusView3.flightModeText = flightModeBuilder.toString();
        // The network drawable is stored in carrierIcon here, whereas updateNetworkLabels and
        // updateStatusLabels store it in networkIcon.
        networkStatusView3.carrierIcon = networkStatusView3.context.getResources().getDrawable(R.drawable.network);
        networkStatusView3.invalidate();
    }

    /**
     * Type 12. ToggleStatusView2 tints its icons through applyTint and fits each state word to
     * halfWidth / 2. A halfWidth of 300 leaves 150 pixels for each word, and no prefix is added.
     */
    private void updateValueLabels() {
        ToggleStatusView2 toggleStatusView2 = (ToggleStatusView2) this.view;
        if (LauncherUtils.isWifiEnabled(toggleStatusView2.context)) {
            toggleStatusView2.wifiText = toggleStatusView2.enabledText;
            toggleStatusView2.applyTint(toggleStatusView2.wifiIcon, true);
        } else {
            toggleStatusView2.wifiText = toggleStatusView2.disabledText;
            toggleStatusView2.applyTint(toggleStatusView2.wifiIcon, false);
        }
        // The division is in float, so an odd halfWidth such as 301 gives 150.5 rather than being
        // rounded.
        toggleStatusView2.wifiText = (String) TextUtils.ellipsize(toggleStatusView2.wifiText, toggleStatusView2.textPaint, toggleStatusView2.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            toggleStatusView2.bluetoothText = toggleStatusView2.enabledText;
            toggleStatusView2.applyTint(toggleStatusView2.bluetoothIcon, true);
        } else {
            toggleStatusView2.bluetoothText = toggleStatusView2.disabledText;
            toggleStatusView2.applyTint(toggleStatusView2.bluetoothIcon, false);
        }
        toggleStatusView2.bluetoothText = (String) TextUtils.ellipsize(toggleStatusView2.bluetoothText, toggleStatusView2.textPaint, toggleStatusView2.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(toggleStatusView2.context)) {
            toggleStatusView2.airplaneText = toggleStatusView2.enabledText;
            toggleStatusView2.applyTint(toggleStatusView2.airplaneIcon, true);
        } else {
            toggleStatusView2.airplaneText = toggleStatusView2.disabledText;
            toggleStatusView2.applyTint(toggleStatusView2.airplaneIcon, false);
        }
        toggleStatusView2.airplaneText = (String) TextUtils.ellipsize(toggleStatusView2.airplaneText, toggleStatusView2.textPaint, toggleStatusView2.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        // Mobile data sets dataText and the dataIcon tint from one check, so the two cannot
        // disagree within a run.
        if (LauncherUtils.isMobileDataEnabled(toggleStatusView2.context)) {
            toggleStatusView2.dataText = toggleStatusView2.enabledText;
            toggleStatusView2.applyTint(toggleStatusView2.dataIcon, true);
        } else {
            toggleStatusView2.dataText = toggleStatusView2.disabledText;
            toggleStatusView2.applyTint(toggleStatusView2.dataIcon, false);
        }
        toggleStatusView2.dataText = (String) TextUtils.ellipsize(toggleStatusView2.dataText, toggleStatusView2.textPaint, toggleStatusView2.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        toggleStatusView2.invalidate();
    }

    /**
     * Type 13. The same flow as updateValueLabels for a ConnectivityTile, with applyIconColor for
     * the icons and halfWidth / 2 as the fit width. Each label field is overwritten twice per
     * feature: first with the raw enabled or disabled text, then with its fitted form.
     */
    private void updateSecondaryLabels() {
        ConnectivityTile connectivityTile = (ConnectivityTile) this.view;
        if (LauncherUtils.isWifiEnabled(connectivityTile.context)) {
            connectivityTile.wifiLabel = connectivityTile.enabledText;
            connectivityTile.applyIconColor(connectivityTile.wifiIcon, true);
        } else {
            connectivityTile.wifiLabel = connectivityTile.disabledText;
            connectivityTile.applyIconColor(connectivityTile.wifiIcon, false);
        }
        // Measured in the tile's textPaint. Whatever size and typeface that paint already carries
        // decide where the cut falls.
        connectivityTile.wifiLabel = (String) TextUtils.ellipsize(connectivityTile.wifiLabel, connectivityTile.textPaint, connectivityTile.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            connectivityTile.bluetoothLabel = connectivityTile.enabledText;
            connectivityTile.applyIconColor(connectivityTile.bluetoothIcon, true);
        } else {
            connectivityTile.bluetoothLabel = connectivityTile.disabledText;
            connectivityTile.applyIconColor(connectivityTile.bluetoothIcon, false);
        }
        connectivityTile.bluetoothLabel = (String) TextUtils.ellipsize(connectivityTile.bluetoothLabel, connectivityTile.textPaint, connectivityTile.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(connectivityTile.context)) {
            connectivityTile.airplaneLabel = connectivityTile.enabledText;
            connectivityTile.applyIconColor(connectivityTile.airplaneIcon, true);
        } else {
            connectivityTile.airplaneLabel = connectivityTile.disabledText;
            connectivityTile.applyIconColor(connectivityTile.airplaneIcon, false);
        }
        connectivityTile.airplaneLabel = (String) TextUtils.ellipsize(connectivityTile.airplaneLabel, connectivityTile.textPaint, connectivityTile.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        // As in the other four-feature tiles, the data label follows
        // LauncherUtils.isMobileDataEnabled.
        if (LauncherUtils.isMobileDataEnabled(connectivityTile.context)) {
            connectivityTile.dataLabel = connectivityTile.enabledText;
            connectivityTile.applyIconColor(connectivityTile.dataIcon, true);
        } else {
            connectivityTile.dataLabel = connectivityTile.disabledText;
            connectivityTile.applyIconColor(connectivityTile.dataIcon, false);
        }
        connectivityTile.dataLabel = (String) TextUtils.ellipsize(connectivityTile.dataLabel, connectivityTile.textPaint, connectivityTile.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        connectivityTile.invalidate();
    }

    /**
     * Type 14. Repeats the ConnectivityTile steps for a CompactConnectivityTile, whose icon method
     * is applyIconTint. The field names and widths match, which keeps the two methods line for
     * line parallel.
     */
    private void updateTertiaryLabels() {
        CompactConnectivityTile compactConnectivityTile = (CompactConnectivityTile) this.view;
        if (LauncherUtils.isWifiEnabled(compactConnectivityTile.context)) {
            compactConnectivityTile.wifiLabel = compactConnectivityTile.enabledText;
            compactConnectivityTile.applyIconTint(compactConnectivityTile.wifiIcon, true);
        } else {
            compactConnectivityTile.wifiLabel = compactConnectivityTile.disabledText;
            compactConnectivityTile.applyIconTint(compactConnectivityTile.wifiIcon, false);
        }
        // The fit width is again halfWidth / 2 in textPaint; a halfWidth of 240 leaves 120 pixels.
        compactConnectivityTile.wifiLabel = (String) TextUtils.ellipsize(compactConnectivityTile.wifiLabel, compactConnectivityTile.textPaint, compactConnectivityTile.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            compactConnectivityTile.bluetoothLabel = compactConnectivityTile.enabledText;
            compactConnectivityTile.applyIconTint(compactConnectivityTile.bluetoothIcon, true);
        } else {
            compactConnectivityTile.bluetoothLabel = compactConnectivityTile.disabledText;
            compactConnectivityTile.applyIconTint(compactConnectivityTile.bluetoothIcon, false);
        }
        compactConnectivityTile.bluetoothLabel = (String) TextUtils.ellipsize(compactConnectivityTile.bluetoothLabel, compactConnectivityTile.textPaint, compactConnectivityTile.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(compactConnectivityTile.context)) {
            compactConnectivityTile.airplaneLabel = compactConnectivityTile.enabledText;
            compactConnectivityTile.applyIconTint(compactConnectivityTile.airplaneIcon, true);
        } else {
            compactConnectivityTile.airplaneLabel = compactConnectivityTile.disabledText;
            compactConnectivityTile.applyIconTint(compactConnectivityTile.airplaneIcon, false);
        }
        compactConnectivityTile.airplaneLabel = (String) TextUtils.ellipsize(compactConnectivityTile.airplaneLabel, compactConnectivityTile.textPaint, compactConnectivityTile.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isMobileDataEnabled(compactConnectivityTile.context)) {
            compactConnectivityTile.dataLabel = compactConnectivityTile.enabledText;
            compactConnectivityTile.applyIconTint(compactConnectivityTile.dataIcon, true);
        } else {
            compactConnectivityTile.dataLabel = compactConnectivityTile.disabledText;
            compactConnectivityTile.applyIconTint(compactConnectivityTile.dataIcon, false);
        }
        compactConnectivityTile.dataLabel = (String) TextUtils.ellipsize(compactConnectivityTile.dataLabel, compactConnectivityTile.textPaint, compactConnectivityTile.halfWidth / 2.0f, TextUtils.TruncateAt.END);
        compactConnectivityTile.invalidate();
    }

    /**
     * Dispatches on type. Each case returns right after its refresh, so exactly one branch runs
     * per call. Cases 7, 15 to 28 and the default do their work inline instead of through a
     * helper.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                animateProgress();
                return;
            case 1:
                updateProgress();
                return;
            case 2:
                updateIcons();
                return;
            case 3:
                updateNetworkLabels();
                return;
            case 4:
                tintIcons();
                return;
            case 5:
                updateIconGrid();
                return;
            case 6:
                colorIcons();
                return;
            case 7:
                // Type 7. Applies the same four tintStatus and ellipsize steps as
                // updateOperatorText to a NetworkArcView. No typeface is set on mPaintText here,
                // so the text is measured with whatever typeface the paint already has.
                NetworkArcView networkArcView = (NetworkArcView) this.view;
                networkArcView.wifiStatus = (String) TextUtils.ellipsize(networkArcView.tintStatus(networkArcView.wifiStatus, networkArcView.wifiIcon, LauncherUtils.isWifiEnabled(networkArcView.context), R.drawable.wifi), networkArcView.mPaintText, networkArcView.size / 2.0f, TextUtils.TruncateAt.END);
                networkArcView.bluetoothStatus = (String) TextUtils.ellipsize(networkArcView.tintStatus(networkArcView.bluetoothStatus, networkArcView.bluetoothIcon, LauncherUtils.isBluetoothEnabled(), R.drawable.bluetooth), networkArcView.mPaintText, networkArcView.size / 2.0f, TextUtils.TruncateAt.END);
                networkArcView.airplaneStatus = (String) TextUtils.ellipsize(networkArcView.tintStatus(networkArcView.airplaneStatus, networkArcView.airplaneIcon, LauncherUtils.isAirplaneModeOn(networkArcView.context), R.drawable.airplane), networkArcView.mPaintText, networkArcView.size / 2.0f, TextUtils.TruncateAt.END);
                networkArcView.dataStatus = (String) TextUtils.ellipsize(networkArcView.tintStatus(networkArcView.dataStatus, networkArcView.dataIcon, LauncherUtils.isMobileDataEnabled(networkArcView.context), R.drawable.data), networkArcView.mPaintText, networkArcView.size / 2.0f, TextUtils.TruncateAt.END);
                // The operator name is fitted to half of size, like the four status strings above
                // it.
                String operatorName = (String) TextUtils.ellipsize(((TelephonyManager) networkArcView.context.getSystemService("phone")).getNetworkOperatorName(), networkArcView.mPaintText, networkArcView.size / 2.0f, TextUtils.TruncateAt.END);
                networkArcView.invalidate();
                return;
            case 8:
                updateOperatorText();
                return;
            case 9:
                updateStatusLabels();
                return;
            case 10:
                updateToggleLabels();
                return;
            case 11:
                updatePrefixedLabels();
                return;
            case 12:
                updateValueLabels();
                return;
            case 13:
                updateSecondaryLabels();
                return;
            case 14:
                updateTertiaryLabels();
                return;
            case 15:
                // Type 15. Both arms of each if call tintIcon with the tested condition's value,
                // so each pair comes down to passing the boolean straight through. The icons are
                // touched, but no text is.
                RadialStatusView radialStatusView = (RadialStatusView) this.view;
                if (LauncherUtils.isWifiEnabled(radialStatusView.context)) {
                    radialStatusView.tintIcon(radialStatusView.wifiIcon, true);
                } else {
                    radialStatusView.tintIcon(radialStatusView.wifiIcon, false);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    radialStatusView.tintIcon(radialStatusView.bluetoothIcon, true);
                } else {
                    radialStatusView.tintIcon(radialStatusView.bluetoothIcon, false);
                }
                if (LauncherUtils.isAirplaneModeOn(radialStatusView.context)) {
                    radialStatusView.tintIcon(radialStatusView.airplaneIcon, true);
                } else {
                    radialStatusView.tintIcon(radialStatusView.airplaneIcon, false);
                }
                if (LauncherUtils.isMobileDataEnabled(radialStatusView.context)) {
                    radialStatusView.tintIcon(radialStatusView.dataIcon, true);
                } else {
                    radialStatusView.tintIcon(radialStatusView.dataIcon, false);
                }
                radialStatusView.invalidate();
                return;
            case 16:
                // Type 16. Only two lines are built, Wi-Fi and flight mode; Bluetooth and mobile
                // data are not read for this view.
                FlightModeView flightModeView = (FlightModeView) this.view;
                if (LauncherUtils.isWifiEnabled(flightModeView.context)) {
                    flightModeView.wifiText = flightModeView.onText;
                } else {
                    flightModeView.wifiText = flightModeView.offText;
                }
                // The (Object) cast makes the concatenation call toString on the CharSequence
                // returned by ellipsize, which yields the same text as the String casts used
                // elsewhere.
                flightModeView.wifiText = flightModeView.wifiLabel + " : " + ((Object) TextUtils.ellipsize(flightModeView.wifiText, flightModeView.textPaint, flightModeView.halfWidth, TextUtils.TruncateAt.END));
                if (LauncherUtils.isAirplaneModeOn(flightModeView.context)) {
                    flightModeView.flightText = flightModeView.onText;
                } else {
                    flightModeView.flightText = flightModeView.offText;
                }
                // Uses the same textPaint and halfWidth as the Wi-Fi line, so both state words are
                // cut at the same width.
                flightModeView.flightText = flightModeView.flightModeLabel + " : " + ((Object) TextUtils.ellipsize(flightModeView.flightText, flightModeView.textPaint, flightModeView.halfWidth, TextUtils.TruncateAt.END));
                // A network drawable is loaded on every run and given a SRC_ATOP filter of -1. The
                // icon is therefore drawn in opaque white whatever the feature states are.
                flightModeView.icon = flightModeView.context.getResources().getDrawable(R.drawable.network);
                flightModeView.icon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                flightModeView.invalidate();
                return;
            case 17:
                // Type 17. Same call pattern as updateIcons: drawable resource first, then the
                // icon, then the state flag.
                ToggleRingView toggleRingView = (ToggleRingView) this.view;
                toggleRingView.tintIcon(R.drawable.wifi, toggleRingView.wifiIcon, LauncherUtils.isWifiEnabled(toggleRingView.context));
                toggleRingView.tintIcon(R.drawable.bluetooth, toggleRingView.bluetoothIcon, LauncherUtils.isBluetoothEnabled());
                toggleRingView.tintIcon(R.drawable.airplane, toggleRingView.airplaneIcon, LauncherUtils.isAirplaneModeOn(toggleRingView.context));
                toggleRingView.tintIcon(R.drawable.data, toggleRingView.dataIcon, LauncherUtils.isMobileDataEnabled(toggleRingView.context));
                toggleRingView.invalidate();
                return;
            case 18:
                // Type 18. StatusRowView follows the ToggleStatusView2 pattern: enabled or
                // disabled text, a matching tintIcon call, then fitting to halfWidth / 2 in
                // textPaint.
                StatusRowView statusRowView = (StatusRowView) this.view;
                if (LauncherUtils.isWifiEnabled(statusRowView.context)) {
                    statusRowView.wifiState = statusRowView.enabledText;
                    statusRowView.tintIcon(statusRowView.wifiIcon, true);
                } else {
                    statusRowView.wifiState = statusRowView.disabledText;
                    statusRowView.tintIcon(statusRowView.wifiIcon, false);
                }
                // Example: a halfWidth of 260 allows 130 pixels. A disabledText wider than that is
                // cut at the end and gets an ellipsis.
                statusRowView.wifiState = (String) TextUtils.ellipsize(statusRowView.wifiState, statusRowView.textPaint, statusRowView.halfWidth / 2.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusRowView.bluetoothState = statusRowView.enabledText;
                    statusRowView.tintIcon(statusRowView.bluetoothIcon, true);
                } else {
                    statusRowView.bluetoothState = statusRowView.disabledText;
                    statusRowView.tintIcon(statusRowView.bluetoothIcon, false);
                }
                statusRowView.bluetoothState = (String) TextUtils.ellipsize(statusRowView.bluetoothState, statusRowView.textPaint, statusRowView.halfWidth / 2.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(statusRowView.context)) {
                    statusRowView.airplaneState = statusRowView.enabledText;
                    statusRowView.tintIcon(statusRowView.airplaneIcon, true);
                } else {
                    statusRowView.airplaneState = statusRowView.disabledText;
                    statusRowView.tintIcon(statusRowView.airplaneIcon, false);
                }
                statusRowView.airplaneState = (String) TextUtils.ellipsize(statusRowView.airplaneState, statusRowView.textPaint, statusRowView.halfWidth / 2.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(statusRowView.context)) {
                    statusRowView.dataState = statusRowView.enabledText;
                    statusRowView.tintIcon(statusRowView.dataIcon, true);
                } else {
                    statusRowView.dataState = statusRowView.disabledText;
                    statusRowView.tintIcon(statusRowView.dataIcon, false);
                }
                statusRowView.dataState = (String) TextUtils.ellipsize(statusRowView.dataState, statusRowView.textPaint, statusRowView.halfWidth / 2.0f, TextUtils.TruncateAt.END);
                statusRowView.invalidate();
                return;
            case 19:
                // Uses the same colours as colorIcons, applied through setColorFilter with
                // SRC_ATOP instead of DrawableCompat.setTint: white when on, -7829368 when off.
                StatusIconGrid statusIconGrid = (StatusIconGrid) this.view;
                Drawable wifiIcon = statusIconGrid.wifiIcon;
                if (LauncherUtils.isWifiEnabled(statusIconGrid.context)) {
                    wifiIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                } else {
                    wifiIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                }
                Drawable bluetoothIcon = statusIconGrid.bluetoothIcon;
                if (LauncherUtils.isBluetoothEnabled()) {
                    bluetoothIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                } else {
                    bluetoothIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                }
                Drawable airplaneIcon = statusIconGrid.airplaneIcon;
                if (LauncherUtils.isAirplaneModeOn(statusIconGrid.context)) {
                    airplaneIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                } else {
                    airplaneIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                }
                Drawable dataIcon = statusIconGrid.dataIcon;
                if (LauncherUtils.isMobileDataEnabled(statusIconGrid.context)) {
                    dataIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                } else {
                    dataIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                }
                // setColorFilter replaces any earlier filter on each drawable, so turning a
                // feature off gives the off colour on the next run.
                statusIconGrid.invalidate();
                return;
            case 20:
                // Type 20. The same NetworkStatusView2 as type 6, but an enabled feature gets the
                // colour parsed from "#bf4e4e" and a disabled one gets -1, both as SRC_ATOP colour
                // filters. currentIcon is pointed at each icon in turn and filtered through that
                // field, so after the run it still refers to dataIcon.
                NetworkStatusView2 networkStatusView2 = (NetworkStatusView2) this.view;
                networkStatusView2.currentIcon = networkStatusView2.wifiIcon;
                if (LauncherUtils.isWifiEnabled(networkStatusView2.context)) {
                    ((Drawable) networkStatusView2.currentIcon).setColorFilter(Color.parseColor("#bf4e4e"), PorterDuff.Mode.SRC_ATOP);
                } else {
                    ((Drawable) networkStatusView2.currentIcon).setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                }
                // Reassigning currentIcon before each check is what moves the filter to the next
                // icon. Without it, all four filters would land on wifiIcon.
                networkStatusView2.currentIcon = networkStatusView2.bluetoothIcon;
                if (LauncherUtils.isBluetoothEnabled()) {
                    ((Drawable) networkStatusView2.currentIcon).setColorFilter(Color.parseColor("#bf4e4e"), PorterDuff.Mode.SRC_ATOP);
                } else {
                    ((Drawable) networkStatusView2.currentIcon).setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                }
                networkStatusView2.currentIcon = networkStatusView2.airplaneIcon;
                if (LauncherUtils.isAirplaneModeOn(networkStatusView2.context)) {
                    ((Drawable) networkStatusView2.currentIcon).setColorFilter(Color.parseColor("#bf4e4e"), PorterDuff.Mode.SRC_ATOP);
                } else {
                    ((Drawable) networkStatusView2.currentIcon).setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                }
                networkStatusView2.currentIcon = networkStatusView2.dataIcon;
                if (LauncherUtils.isMobileDataEnabled(networkStatusView2.context)) {
                    ((Drawable) networkStatusView2.currentIcon).setColorFilter(Color.parseColor("#bf4e4e"), PorterDuff.Mode.SRC_ATOP);
                } else {
                    ((Drawable) networkStatusView2.currentIcon).setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                }
                networkStatusView2.invalidate();
                return;
            case 21:
                // Type 21. Builds three prefixed lines measured with titlePaint against halfWidth.
                // networkIcon is then filtered with the colour built from colorHex and the view's
                // own tintMode rather than a fixed SRC_ATOP.
                NetworkInfoTile networkInfoTile = (NetworkInfoTile) this.view;
                if (LauncherUtils.isWifiEnabled(networkInfoTile.context)) {
                    networkInfoTile.wifiText = networkInfoTile.onText;
                } else {
                    networkInfoTile.wifiText = networkInfoTile.offText;
                }
                networkInfoTile.wifiText = networkInfoTile.wifiLabel + " : " + (String) TextUtils.ellipsize(networkInfoTile.wifiText, networkInfoTile.titlePaint, networkInfoTile.halfWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    networkInfoTile.bluetoothText = networkInfoTile.onText;
                } else {
                    networkInfoTile.bluetoothText = networkInfoTile.offText;
                }
                networkInfoTile.bluetoothText = networkInfoTile.bluetoothLabel + " : " + (String) TextUtils.ellipsize(networkInfoTile.bluetoothText, networkInfoTile.titlePaint, networkInfoTile.halfWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(networkInfoTile.context)) {
                    networkInfoTile.flightText = networkInfoTile.onText;
                } else {
                    networkInfoTile.flightText = networkInfoTile.offText;
                }
                networkInfoTile.flightText = networkInfoTile.flightLabel + " : " + (String) TextUtils.ellipsize(networkInfoTile.flightText, networkInfoTile.titlePaint, networkInfoTile.halfWidth, TextUtils.TruncateAt.END);
                // The filter colour does not depend on any feature state; only the three text
                // lines do.
                networkInfoTile.networkIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), networkInfoTile.colorHex), networkInfoTile.tintMode);
                networkInfoTile.invalidate();
                return;
            case 22:
                // Type 22. Same steps as type 21 for a NetworkInfoPanel, with the same field
                // names, paint and width.
                NetworkInfoPanel networkInfoPanel = (NetworkInfoPanel) this.view;
                if (LauncherUtils.isWifiEnabled(networkInfoPanel.context)) {
                    networkInfoPanel.wifiText = networkInfoPanel.onText;
                } else {
                    networkInfoPanel.wifiText = networkInfoPanel.offText;
                }
                networkInfoPanel.wifiText = networkInfoPanel.wifiLabel + " : " + (String) TextUtils.ellipsize(networkInfoPanel.wifiText, networkInfoPanel.titlePaint, networkInfoPanel.halfWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    networkInfoPanel.bluetoothText = networkInfoPanel.onText;
                } else {
                    networkInfoPanel.bluetoothText = networkInfoPanel.offText;
                }
                networkInfoPanel.bluetoothText = networkInfoPanel.bluetoothLabel + " : " + (String) TextUtils.ellipsize(networkInfoPanel.bluetoothText, networkInfoPanel.titlePaint, networkInfoPanel.halfWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(networkInfoPanel.context)) {
                    networkInfoPanel.flightText = networkInfoPanel.onText;
                } else {
                    networkInfoPanel.flightText = networkInfoPanel.offText;
                }
                networkInfoPanel.flightText = networkInfoPanel.flightLabel + " : " + (String) TextUtils.ellipsize(networkInfoPanel.flightText, networkInfoPanel.titlePaint, networkInfoPanel.halfWidth, TextUtils.TruncateAt.END);
                // As in type 21, the colour comes from colorHex and the mode from tintMode, both
                // read from the view at run time.
                networkInfoPanel.networkIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), networkInfoPanel.colorHex), networkInfoPanel.tintMode);
                networkInfoPanel.invalidate();
                return;
            case 23:
                // Type 23. Three prefixed lines fitted to textWidth in textPaint, as in
                // updateStatusLabels, but the paint is not set up here. icon gets a fixed SRC_ATOP
                // filter of -1.
                NetworkWidget networkWidget = (NetworkWidget) this.view;
                if (LauncherUtils.isWifiEnabled(networkWidget.context)) {
                    networkWidget.wifiText = networkWidget.onText;
                } else {
                    networkWidget.wifiText = networkWidget.offText;
                }
                networkWidget.wifiText = networkWidget.wifiLabel + " : " + (String) TextUtils.ellipsize(networkWidget.wifiText, networkWidget.textPaint, networkWidget.textWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    networkWidget.bluetoothText = networkWidget.onText;
                } else {
                    networkWidget.bluetoothText = networkWidget.offText;
                }
                networkWidget.bluetoothText = networkWidget.bluetoothLabel + " : " + (String) TextUtils.ellipsize(networkWidget.bluetoothText, networkWidget.textPaint, networkWidget.textWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(networkWidget.context)) {
                    networkWidget.flightText = networkWidget.onText;
                } else {
                    networkWidget.flightText = networkWidget.offText;
                }
                networkWidget.flightText = networkWidget.flightModeLabel + " : " + (String) TextUtils.ellipsize(networkWidget.flightText, networkWidget.textPaint, networkWidget.textWidth, TextUtils.TruncateAt.END);
                networkWidget.icon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                networkWidget.invalidate();
                return;
            case 24:
                // Type 24. Only Wi-Fi and flight mode lines, fitted to textWidth; no icon is
                // touched for this view.
                BlurredNetworkWidget blurredNetworkWidget = (BlurredNetworkWidget) this.view;
                if (LauncherUtils.isWifiEnabled(blurredNetworkWidget.context)) {
                    blurredNetworkWidget.wifiText = blurredNetworkWidget.onText;
                } else {
                    blurredNetworkWidget.wifiText = blurredNetworkWidget.offText;
                }
                blurredNetworkWidget.wifiText = blurredNetworkWidget.wifiLabel + " : " + ((Object) TextUtils.ellipsize(blurredNetworkWidget.wifiText, blurredNetworkWidget.textPaint, blurredNetworkWidget.textWidth, TextUtils.TruncateAt.END));
                if (LauncherUtils.isAirplaneModeOn(blurredNetworkWidget.context)) {
                    blurredNetworkWidget.flightText = blurredNetworkWidget.onText;
                } else {
                    blurredNetworkWidget.flightText = blurredNetworkWidget.offText;
                }
                blurredNetworkWidget.flightText = blurredNetworkWidget.flightModeLabel + " : " + ((Object) TextUtils.ellipsize(blurredNetworkWidget.flightText, blurredNetworkWidget.textPaint, blurredNetworkWidget.textWidth, TextUtils.TruncateAt.END));
                blurredNetworkWidget.invalidate();
                return;
            case 25:
                // Type 25. Two lines again, Wi-Fi and flight mode, with wifiTitle and flightTitle
                // as prefixes and labelPaint for measuring against halfWidth.
                NetworkInfoView2 networkInfoView2 = (NetworkInfoView2) this.view;
                if (LauncherUtils.isWifiEnabled(networkInfoView2.context)) {
                    networkInfoView2.wifiStatusText = networkInfoView2.onText;
                } else {
                    networkInfoView2.wifiStatusText = networkInfoView2.offText;
                }
                networkInfoView2.wifiStatusText = networkInfoView2.wifiTitle + " : " + (String) TextUtils.ellipsize(networkInfoView2.wifiStatusText, networkInfoView2.labelPaint, networkInfoView2.halfWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(networkInfoView2.context)) {
                    networkInfoView2.flightStatusText = networkInfoView2.onText;
                } else {
                    networkInfoView2.flightStatusText = networkInfoView2.offText;
                }
                networkInfoView2.flightStatusText = networkInfoView2.flightTitle + " : " + (String) TextUtils.ellipsize(networkInfoView2.flightStatusText, networkInfoView2.labelPaint, networkInfoView2.halfWidth, TextUtils.TruncateAt.END);
                networkInfoView2.invalidate();
                return;
            case 26:
                // Type 26. QuadIconView.tintIcon takes only the icon and the flag, with no
                // drawable resource.
                QuadIconView quadIconView = (QuadIconView) this.view;
                quadIconView.tintIcon(quadIconView.wifiIcon, LauncherUtils.isWifiEnabled(quadIconView.context));
                quadIconView.tintIcon(quadIconView.bluetoothIcon, LauncherUtils.isBluetoothEnabled());
                quadIconView.tintIcon(quadIconView.airplaneIcon, LauncherUtils.isAirplaneModeOn(quadIconView.context));
                quadIconView.tintIcon(quadIconView.dataIcon, LauncherUtils.isMobileDataEnabled(quadIconView.context));
                quadIconView.invalidate();
                return;
            case 27:
                // Type 27. The same four checks as tintIcons, including the direct Settings.System
                // airplane read and the network location provider for dataIcon. Here the colour
                // comes from inactiveColor and is applied when a check is true; a false check
                // clears the filter.
                StatusIconsView statusIconsView = (StatusIconsView) this.view;
                if (LauncherUtils.isWifiEnabled(statusIconsView.context)) {
                    statusIconsView.wifiIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), statusIconsView.inactiveColor), PorterDuff.Mode.SRC_ATOP);
                } else {
                    statusIconsView.wifiIcon.clearColorFilter();
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusIconsView.bluetoothIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), statusIconsView.inactiveColor), PorterDuff.Mode.SRC_ATOP);
                } else {
                    statusIconsView.bluetoothIcon.clearColorFilter();
                }
                if (Settings.System.getInt(statusIconsView.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
                    statusIconsView.airplaneIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), statusIconsView.inactiveColor), PorterDuff.Mode.SRC_ATOP);
                } else {
                    statusIconsView.airplaneIcon.clearColorFilter();
                }
                // As in tintIcons, dataIcon follows the network location provider rather than
                // mobile data.
                if (((LocationManager) statusIconsView.context.getSystemService("location")).isProviderEnabled("network")) {
                    statusIconsView.dataIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), statusIconsView.inactiveColor), PorterDuff.Mode.SRC_ATOP);
                } else {
                    statusIconsView.dataIcon.clearColorFilter();
                }
                statusIconsView.invalidate();
                return;
            case 28:
                // Type 28. For each feature, picks enabled or disabled text with a matching
                // tintIcon call, then fits the text to halfSize / 2 in textPaint. A halfSize of
                // 200 leaves 100 pixels.
                IconStatusView iconStatusView = (IconStatusView) this.view;
                if (LauncherUtils.isWifiEnabled(iconStatusView.context)) {
                    iconStatusView.wifiLabelText = iconStatusView.enabledText;
                    iconStatusView.tintIcon(iconStatusView.wifiIcon, true);
                } else {
                    iconStatusView.wifiLabelText = iconStatusView.disabledText;
                    iconStatusView.tintIcon(iconStatusView.wifiIcon, false);
                }
                iconStatusView.wifiLabelText = (String) TextUtils.ellipsize(iconStatusView.wifiLabelText, iconStatusView.textPaint, iconStatusView.halfSize / 2.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    iconStatusView.bluetoothLabelText = iconStatusView.enabledText;
                    iconStatusView.tintIcon(iconStatusView.bluetoothIcon, true);
                } else {
                    iconStatusView.bluetoothLabelText = iconStatusView.disabledText;
                    iconStatusView.tintIcon(iconStatusView.bluetoothIcon, false);
                }
                iconStatusView.bluetoothLabelText = (String) TextUtils.ellipsize(iconStatusView.bluetoothLabelText, iconStatusView.textPaint, iconStatusView.halfSize / 2.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(iconStatusView.context)) {
                    iconStatusView.airplaneLabelText = iconStatusView.enabledText;
                    iconStatusView.tintIcon(iconStatusView.airplaneIcon, true);
                } else {
                    iconStatusView.airplaneLabelText = iconStatusView.disabledText;
                    iconStatusView.tintIcon(iconStatusView.airplaneIcon, false);
                }
                iconStatusView.airplaneLabelText = (String) TextUtils.ellipsize(iconStatusView.airplaneLabelText, iconStatusView.textPaint, iconStatusView.halfSize / 2.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(iconStatusView.context)) {
                    iconStatusView.dataLabelText = iconStatusView.enabledText;
                    iconStatusView.tintIcon(iconStatusView.dataIcon, true);
                } else {
                    iconStatusView.dataLabelText = iconStatusView.disabledText;
                    iconStatusView.tintIcon(iconStatusView.dataIcon, false);
                }
                iconStatusView.dataLabelText = (String) TextUtils.ellipsize(iconStatusView.dataLabelText, iconStatusView.textPaint, iconStatusView.halfSize / 2.0f, TextUtils.TruncateAt.END);
                iconStatusView.invalidate();
                return;
            default:
                // Default. Every type not listed above lands here, so 29 and up and any negative
                // value require a LabeledTileView. Each state word, and the carrier name at the
                // end, is fitted to one third of centerX; a centerX of 180 gives 60 pixels.
                LabeledTileView labeledTileView = (LabeledTileView) this.view;
                if (LauncherUtils.isWifiEnabled(labeledTileView.context)) {
                    labeledTileView.wifiLabel = labeledTileView.enabledText;
                    // The first argument to applyIconTint is 0 for Wi-Fi, 1 for Bluetooth, 3 for
                    // airplane mode and 2 for mobile data. These constants are fixed per feature,
                    // so reordering the four blocks does not change them.
                    labeledTileView.applyIconTint(0, labeledTileView.wifiIcon, true);
                } else {
                    labeledTileView.wifiLabel = labeledTileView.disabledText;
                    labeledTileView.applyIconTint(0, labeledTileView.wifiIcon, false);
                }
                labeledTileView.wifiLabel = (String) TextUtils.ellipsize(labeledTileView.wifiLabel, labeledTileView.textPaint, labeledTileView.centerX / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    labeledTileView.bluetoothLabel = labeledTileView.enabledText;
                    labeledTileView.applyIconTint(1, labeledTileView.bluetoothIcon, true);
                } else {
                    labeledTileView.bluetoothLabel = labeledTileView.disabledText;
                    labeledTileView.applyIconTint(1, labeledTileView.bluetoothIcon, false);
                }
                labeledTileView.bluetoothLabel = (String) TextUtils.ellipsize(labeledTileView.bluetoothLabel, labeledTileView.textPaint, labeledTileView.centerX / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(labeledTileView.context)) {
                    labeledTileView.airplaneLabel = labeledTileView.enabledText;
                    labeledTileView.applyIconTint(3, labeledTileView.airplaneIcon, true);
                } else {
                    labeledTileView.airplaneLabel = labeledTileView.disabledText;
                    labeledTileView.applyIconTint(3, labeledTileView.airplaneIcon, false);
                }
                labeledTileView.airplaneLabel = (String) TextUtils.ellipsize(labeledTileView.airplaneLabel, labeledTileView.textPaint, labeledTileView.centerX / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(labeledTileView.context)) {
                    labeledTileView.dataLabel = labeledTileView.enabledText;
                    labeledTileView.applyIconTint(2, labeledTileView.dataIcon, true);
                } else {
                    labeledTileView.dataLabel = labeledTileView.disabledText;
                    labeledTileView.applyIconTint(2, labeledTileView.dataIcon, false);
                }
                labeledTileView.dataLabel = (String) TextUtils.ellipsize(labeledTileView.dataLabel, labeledTileView.textPaint, labeledTileView.centerX / 3.0f, TextUtils.TruncateAt.END);
                // The operator name is read from the telephony service on every run and, unlike in
                // types 7 and 8, is stored in carrierLabel.
                labeledTileView.carrierLabel = (String) TextUtils.ellipsize(((TelephonyManager) labeledTileView.context.getSystemService("phone")).getNetworkOperatorName(), labeledTileView.textPaint, labeledTileView.centerX / 3.0f, TextUtils.TruncateAt.END);
                labeledTileView.invalidate();
                return;
        }
    }
}
