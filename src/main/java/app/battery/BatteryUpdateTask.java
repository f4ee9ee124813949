/*
 * Each kind value is tied to one view class. run casts target to that class and reads either the
 * battery percentage and charging state through LauncherUtils or, for the clock and date kinds
 * from 25 on, the current time. It stores the results in that view's public fields and calls
 * invalidate so its onDraw repaints from them. BatteryBarView3 and BatteryCircleView post it with
 * kinds 2 and 1 on a Handler after 350 ms. A run does one update and never reposts itself.
 */
package app.battery;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.clock.DateWidget;
import app.clock.DayDateClockView;
import app.clock.DigitalTimeView;
import app.clock.FlipClockView;
import app.clock.SecondaryBarSlot;
import app.gesture.LauncherUtils;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.R;

import java.util.Calendar;

/**
 * Refreshes the battery or clock fields of a widget view, chosen by {@code kind}, and redraws it.
 */
public final class BatteryUpdateTask implements Runnable {

    /**
     * Chooses the switch branch and must match target's class, or the cast in run throws
     * ClassCastException; values outside 0–28 reach the default branch.
     */
    public final int kind;
    /**
     * The view whose public fields run overwrites before invalidating it.
     */
    public final RelativeLayout target;

    /**
     * Nothing checks here that kind fits target's class; a mismatch only shows when run executes.
     */
    public BatteryUpdateTask(RelativeLayout target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every branch ends with invalidate, so values set here take effect in the view's next
        // onDraw.
        switch (kind) {
            // Only the percentage changes for this view.
            case 0: {
                BatteryPercentView v = (BatteryPercentView) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                v.invalidate();
            }
            break;
            // The percent text is the level followed by '%', for example '73%', and the status
            // string is picked by the charging state.
            case 1: {
                BatteryCircleView v = (BatteryCircleView) target;
                v.batteryLevel = (int) LauncherUtils.getBatteryPercent(v.context);
                v.percentText = LayoutHelpers.appendNumberAndText(new StringBuilder(), v.batteryLevel, "%");
                if (LauncherUtils.isCharging(v.context)) {
                    v.statusText = v.context.getResources().getString(R.string.charging);
                } else {
                    v.statusText = v.context.getResources().getString(R.string.disCharging);
                }
                v.invalidate();
            }
            break;
            // Only level and statusText are stored; BatteryBarView3 works out its fill width from
            // level when it draws.
            case 2: {
                BatteryBarView3 v = (BatteryBarView3) target;
                if (LauncherUtils.isCharging(v.context)) {
                    v.statusText = v.context.getResources().getString(R.string.charging);
                } else {
                    v.statusText = v.context.getResources().getString(R.string.disCharging);
                }
                v.level = (int) LauncherUtils.getBatteryPercent(v.context);
                v.invalidate();
            }
            break;
            case 3: {
                GradientBatteryView v = (GradientBatteryView) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                // percentText gets the capacity text here, not a formatted percentage.
                v.percentText = LauncherUtils.getBatteryCapacityText(v.context);
                if (LauncherUtils.isCharging(v.context)) {
                    v.statusText = v.context.getResources().getString(R.string.charging);
                    // The icon is fetched from resources on each run. Only the discharging icon
                    // gets a white SRC_ATOP tint; the charging icon keeps its own colours.
                    v.icon = v.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
                } else {
                    v.statusText = v.context.getResources().getString(R.string.disCharging);
                    v.icon = v.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
                    v.icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                }
                v.invalidate();
            }
            break;
            case 4: {
                BatteryIconView4 v = (BatteryIconView4) target;
                if (LauncherUtils.isCharging(v.context)) {
                    v.icon = v.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
                } else {
                    v.icon = v.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
                }
                // The icon is chosen before the percentage is read; the two are independent, so
                // the order has no effect.
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                v.invalidate();
            }
            break;
            case 5: {
                DashedBatteryView v = (DashedBatteryView) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                v.percentText = LayoutHelpers.appendNumberAndText(new StringBuilder(), (int) v.percent, "%");
                // The fill end is a share of the full width: width 200 at 40% gives 80. The path
                // is rebuilt as one horizontal line at textY from lineOffset to that end.
                v.fillEnd = v.width * v.percent / 100.0f;
                v.path.reset();
                v.path.moveTo(v.lineOffset, v.textY);
                v.path.lineTo(v.fillEnd, v.textY);
                v.invalidate();
            }
            break;
            case 6: {
                BatteryStatusView3 v = (BatteryStatusView3) target;
                v.percentValue = (int) LauncherUtils.getBatteryPercent(v.context);
                v.primaryText = LayoutHelpers.appendNumberAndText(new StringBuilder(), v.percentValue, "%");
                if (LauncherUtils.isCharging(v.context)) {
                    v.secondaryText = v.chargingText;
                    // For this kind, chargingIcon and dischargingIcon must hold Drawables, while
                    // kind 11 reads the same fields as Strings, so a BatteryStatusView3 only works
                    // with the kind that matches what it stored there.
                    Drawable drawable = (Drawable) v.chargingIcon;
                    v.drawable = drawable;
                    drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                } else {
                    v.secondaryText = v.dischargingText;
                    Drawable drawable = (Drawable) v.dischargingIcon;
                    v.drawable = drawable;
                    drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                }
                v.invalidate();
            }
            break;
            case 7: {
                BatteryBarView4 v = (BatteryBarView4) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                v.percentText = LayoutHelpers.appendNumberAndText(new StringBuilder(), v.percent, "%");
                // The bolt flag follows the charging state directly.
                v.showBolt = LauncherUtils.isCharging(v.context);
                v.invalidate();
            }
            break;
            case 8: {
                BatteryRingView v = (BatteryRingView) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                v.percentText = LayoutHelpers.appendNumberAndText(new StringBuilder(), v.percent, "%");
                // At 3.6 degrees per percent, 0–100 maps onto a 0–360 sweep: 25% gives 90 degrees.
                v.sweepAngle = (float) (v.percent * 3.6);
                v.invalidate();
            }
            break;
            case 9: {
                BatteryBoltView v = (BatteryBoltView) target;
                // The view reads and stores its own status; this branch only triggers the update
                // and the redraw.
                v.updateStatus();
                v.invalidate();
            }
            break;
            case 10: {
                BatteryStatusView4 v = (BatteryStatusView4) target;
                // The percentage is stored in gravity, and the percent text is built from it.
                v.gravity = (int) LauncherUtils.getBatteryPercent(v.context);
                v.percentText = LayoutHelpers.appendNumberAndText(new StringBuilder(), v.gravity, "%");
                if (LauncherUtils.isCharging(v.context)) {
                    v.chargeStateText = v.chargingLabel;
                    v.currentDrawable = v.chargeDrawable;
                } else {
                    v.chargeStateText = v.dischargingLabel;
                    v.currentDrawable = v.dischargeDrawable;
                }
                v.invalidate();
            }
            break;
            case 11: {
                BatteryStatusView3 v = (BatteryStatusView3) target;
                v.percentValue = (int) LauncherUtils.getBatteryPercent(v.context);
                // The percentage goes into secondaryText with its separator already in front, for
                // example ' : 73%'.
                v.secondaryText = LayoutHelpers.appendNumberAndText(new StringBuilder(" : "), v.percentValue, "%");

                // dischargingText is used here for the capacity line, '<capacityLabel> :
                // <capacity>'.
                v.dischargingText = (String) v.capacityLabel + " : "
                        + LauncherUtils.getBatteryCapacityText(v.context);

                if (LauncherUtils.isCharging(v.context)) {
                    // chargingText receives the state string held in chargingIcon or
                    // dischargingIcon, which must be Strings for this kind.
                    v.chargingText = (String) v.chargingIcon;
                } else {
                    v.chargingText = (String) v.dischargingIcon;
                }
                v.invalidate();
            }
            break;
            case 12: {
                BatteryStatusView v = (BatteryStatusView) target;
                // state holds the percentage; capacityText joins labelText and the capacity text
                // with ' : '.
                v.state = (int) LauncherUtils.getBatteryPercent(v.context);
                v.percentText = LayoutHelpers.appendNumberAndText(new StringBuilder(), v.state, "%");
                v.capacityText = v.labelText + " : "
                        + LauncherUtils.getBatteryCapacityText(v.context);
                if (LauncherUtils.isCharging(v.context)) {
                    v.statusText = v.context.getResources().getString(R.string.charging);
                } else {
                    v.statusText = v.context.getResources().getString(R.string.disCharging);
                }
                v.invalidate();
            }
            break;
            case 13: {
                BatteryIconView5 v = (BatteryIconView5) target;
                // unusedPadding holds the percentage, and only it and its label change.
                v.unusedPadding = (int) LauncherUtils.getBatteryPercent(v.context);
                v.percentLabel = LayoutHelpers.appendNumberAndText(new StringBuilder(), v.unusedPadding, "%");
                v.invalidate();
            }
            break;
            case 14: {
                BatteryIconView v = (BatteryIconView) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                v.capacityValue = LauncherUtils.getBatteryCapacityText(v.context);
                if (LauncherUtils.isCharging(v.context)) {
                    v.chargeStatus = v.chargingText;
                    v.iconDrawable = v.chargingDrawable;
                    // The tint colour is '#' plus colorHex (for example 'FF8800' becomes
                    // '#FF8800'), applied with the view's own tintMode. Color.parseColor throws
                    // IllegalArgumentException if the result is not a valid colour.
                    v.iconDrawable.setColorFilter(Color.parseColor("#" + v.colorHex), v.tintMode);
                } else {
                    v.chargeStatus = v.dischargingText;
                    v.iconDrawable = v.batteryDrawable;
                    v.iconDrawable.setColorFilter(Color.parseColor("#" + v.colorHex), v.tintMode);
                }
                v.invalidate();
            }
            break;
            case 15: {
                RoundedBatteryView v = (RoundedBatteryView) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                v.capacityValue = LauncherUtils.getBatteryCapacityText(v.context);
                // Unlike kind 14, no drawable field is switched; only the drawable matching the
                // current state is re-tinted.
                if (LauncherUtils.isCharging(v.context)) {
                    v.chargeStatus = v.chargingText;
                    v.chargingDrawable.setColorFilter(Color.parseColor("#" + v.colorHex), v.tintMode);
                } else {
                    v.chargeStatus = v.dischargingText;
                    v.batteryDrawable.setColorFilter(Color.parseColor("#" + v.colorHex), v.tintMode);
                }
                v.invalidate();
            }
            break;
            case 16: {
                BatteryIconView2 v = (BatteryIconView2) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                v.capacityLabel = LauncherUtils.getBatteryCapacityText(v.context);
                if (LauncherUtils.isCharging(v.context)) {
                    v.status = v.chargingLabel;
                    v.icon = v.chargingIcon;
                    // Both icons get the same white SRC_ATOP tint once chosen.
                    v.icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                } else {
                    v.status = v.disChargingLabel;
                    v.icon = v.batteryIcon;
                    v.icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                }
                v.invalidate();
            }
            break;
            case 17: {
                ChargingGaugeView v = (ChargingGaugeView) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                if (LauncherUtils.isCharging(v.context)) {
                    v.statusText = v.chargingText;
                    // The status text and the icon are swapped together, so they always show the
                    // same charging state.
                    v.batteryIcon = v.chargingDrawable;
                } else {
                    v.statusText = v.dischargingText;
                    v.batteryIcon = v.disChargingDrawable;
                }
                v.invalidate();
            }
            break;
            case 18: {
                BatteryDialView v = (BatteryDialView) target;
                if (LauncherUtils.isCharging(v.context)) {
                    v.icon = v.chargeIcon;
                } else {
                    v.icon = v.dischargeIcon;
                }
                // tickCount holds the percentage, and the sweep is 3.6 degrees per percent: 50
                // gives 180.
                v.tickCount = (int) LauncherUtils.getBatteryPercent(v.context);
                v.percentLabel = LayoutHelpers.appendNumberAndText(new StringBuilder(), v.tickCount, "%");
                v.sweepAngle = v.tickCount * 3.6f;
                v.invalidate();
            }
            break;
            case 19: {
                BatteryStatusView2 v = (BatteryStatusView2) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                if (LauncherUtils.isCharging(v.context)) {
                    v.chargeLabel = v.chargingLabel;
                    v.batteryIcon = v.chargingIcon;
                } else {
                    v.chargeLabel = v.dischargingLabel;
                    v.batteryIcon = v.dischargingIcon;
                }
                v.invalidate();
            }
            break;
            case 20: {
                BatteryBarView2 v = (BatteryBarView2) target;
                v.level = (int) LauncherUtils.getBatteryPercent(v.context);
                // Only the level and its '%' text change for this view.
                v.chargeText = LayoutHelpers.appendNumberAndText(new StringBuilder(), v.level, "%");
                v.invalidate();
            }
            break;
            case 21: {
                BatteryGaugeView2 v = (BatteryGaugeView2) target;
                v.percent = (int) LauncherUtils.getBatteryPercent(v.context);
                // Computed in double arithmetic; 75% gives 270.0.
                v.sweepAngle = v.percent * 3.6;
                if (LauncherUtils.isCharging(v.context)) {
                    v.batteryIcon = v.chargeIcon;
                } else {
                    v.batteryIcon = v.dischargeIcon;
                }
                v.invalidate();
            }
            break;
            case 22: {
                ChargeStatusView v = (ChargeStatusView) target;
                // percent keeps getBatteryPercent's value without a cast; it is cut to int only
                // for the text, which reads '<batteryLabel> : 73%'.
                v.percent = LauncherUtils.getBatteryPercent(v.context);
                v.percentText = LayoutHelpers.appendNumberAndText(new StringBuilder().append(v.batteryLabel).append(" : "),
                        (int) v.percent, "%");
                if (LauncherUtils.isCharging(v.context)) {
                    v.statusText = v.chargingLabel;
                } else {
                    v.statusText = v.dischargingLabel;
                }
                v.invalidate();
            }
            break;
            case 23: {
                BatteryGradientView v = (BatteryGradientView) target;
                v.batteryPercent = (int) LauncherUtils.getBatteryPercent(v.context);
                v.percentLabel = LayoutHelpers.appendNumberAndText(new StringBuilder(), v.batteryPercent, "%");
                if (LauncherUtils.isCharging(v.context)) {
                    v.statusLabel = v.chargingLabel;
                    v.statusIcon = v.chargingIcon;
                } else {
                    v.statusLabel = v.dischargingLabel;
                    v.statusIcon = v.dischargingIcon;
                }
                // The tint is applied once after the branch, to whichever icon was picked.
                v.statusIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                v.invalidate();
            }
            break;
            case 24: {
                ChargeRingView v = (ChargeRingView) target;
                // Only the percentage and the state label are set; the ring view draws from them.
                v.percent = LauncherUtils.getBatteryPercent(v.context);
                if (LauncherUtils.isCharging(v.context)) {
                    v.label = v.chargingText;
                } else {
                    v.label = v.dischargingText;
                }
                v.invalidate();
            }
            break;
            case 25: {
                SecondaryBarSlot slot = (SecondaryBarSlot) target;
                // The calendar is created on the first run, then reused and set to the current
                // time on each run.
                if (slot.calendar == null) {
                    slot.calendar = Calendar.getInstance();
                }
                slot.calendar.setTimeInMillis(System.currentTimeMillis());
                // With the 24-hour setting the hour uses 'HH' and no suffix; otherwise it uses
                // 'hh' plus a space and the 'aa' AM/PM marker. On a 12-hour device in an English
                // locale, 13:05 gives hour '01', suffix ' PM' and minutes '05', and 00:30 gives
                // hour '12'.
                if (DateFormat.is24HourFormat(slot.context)) {
                    slot.timeFormat = "HH";
                    slot.amPmSuffix = "";
                } else {
                    slot.timeFormat = "hh";
                    slot.amPmSuffix = " " + DateFormat.format("aa", slot.calendar);
                }
                slot.hourText = (String) DateFormat.format(slot.timeFormat, slot.calendar);
                slot.minuteText = (String) DateFormat.format("mm", slot.calendar);
                slot.invalidate();
            }
            break;
            case 26: {
                DayDateClockView v = (DayDateClockView) target;
                // Day and date come from static helpers on the view; hour and minutes follow the
                // same 24/12-hour rule as kind 25, but with no AM/PM suffix.
                v.dayText = DayDateClockView.currentDay(v);
                v.dateText = DayDateClockView.currentDate(v);
                if (v.calendar == null) {
                    v.calendar = Calendar.getInstance();
                }
                v.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(v.context)) {
                    v.hourText = (String) DateFormat.format("HH", v.calendar);
                } else {
                    v.hourText = (String) DateFormat.format("hh", v.calendar);
                }
                v.minuteText = (String) DateFormat.format("mm", v.calendar);
                v.invalidate();
            }
            break;
            case 27: {
                DigitalTimeView v = (DigitalTimeView) target;
                // The view formats its own time; this branch only triggers the update and the
                // redraw.
                v.updateTime();
                v.invalidate();
            }
            break;
            case 28: {
                DateWidget v = (DateWidget) target;
                // The same steps as kind 26 under different field names: bottom and footer get the
                // day and date, and top and middle get the hour and minutes.
                v.bottomText = DateWidget.dayOf(v);
                v.footerText = DateWidget.dateOf(v);
                if (v.calendar == null) {
                    v.calendar = Calendar.getInstance();
                }
                v.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(v.context)) {
                    v.topText = (String) DateFormat.format("HH", v.calendar);
                } else {
                    v.topText = (String) DateFormat.format("hh", v.calendar);
                }
                v.middleText = (String) DateFormat.format("mm", v.calendar);
                v.invalidate();
            }
            break;
            default: {
                // Any kind not listed, negative values included, is treated as a FlipClockView,
                // and any other target type throws ClassCastException here.
                FlipClockView v = (FlipClockView) target;
                v.updateTime();
                v.invalidate();
            }
            break;
        }
    }
}
