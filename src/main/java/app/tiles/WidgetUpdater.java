/*
 * Refreshes one launcher tile view with current data. It is a Runnable built from a target
 * RelativeLayout and an int kind, and run() uses kind to pick one branch, cast the target to the
 * matching view class, write new text and number fields onto it, and redraw it. Kinds 1 to 19 read
 * total and available memory from LauncherUtils and derive used amounts and percentages. Kinds 20
 * to 28, and any kind with no case of its own, read weather values from the view's Prefs. Kind 0
 * reads Wi-Fi, Bluetooth, airplane-mode and mobile-data state into a ConnectivityTile, so each
 * kind must be paired with its view class or the cast throws ClassCastException.
 */
package app.tiles;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.anim.ProgressUpdateListener;
import app.future.LayoutHelpers;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.weather.widget.CurrentConditionView;
import app.weather.widget.ForecastCardView;
import app.weather.widget.ForecastDetailView;
import app.weather.widget.ForecastTextView;
import app.weather.widget.SunArcView;
import app.weather.widget.TemperatureWidgetView;
import app.weather.widget.ThermometerView;
import app.weather.widget.WeatherCardView;
import app.weather.widget.WeatherPathTextView;
import app.weather.widget.WeatherSummaryView;
import ram.widget.ArcMeterView;
import ram.widget.BatteryGaugeView;
import ram.widget.DialGaugeView;
import ram.widget.MemoryGaugeView;
import ram.widget.RamBadge;
import ram.widget.RamBarView;
import ram.widget.RamBarView2;
import ram.widget.RamCircleWidget;
import ram.widget.RamCirclesView;
import ram.widget.RamFreeView;
import ram.widget.RamGauge;
import ram.widget.RamGaugeView;
import ram.widget.RamGaugeView2;
import ram.widget.RamGaugeWidget;
import ram.widget.RamSquareWidget;
import ram.widget.RamTextWidget;
import ram.widget.RingGaugeView;
import ram.widget.StorageGaugeView;
import ram.widget.StorageInfoView;

/**
 * Keeps only the two final values set in the constructor, so one instance can be run many times
 * and each run re-reads live values rather than caching them.
 */
public final class WidgetUpdater
implements Runnable {
    /**
     * Picks the branch in run(). Values 0 through 28 each have a case, and any other value,
     * negative or above 28, falls to the default weather-summary branch.
     */
    public final int kind;
    /**
     * The view that run() casts and mutates. Its runtime class must match kind, and since run()
     * writes its fields and calls invalidate() or starts a ValueAnimator, Android expects it to
     * run on the UI thread.
     */
    public final RelativeLayout target;

    /**
     * The arguments come in the order layout then kind, the reverse of the field order, so callers
     * must pass the view first.
     */
    public WidgetUpdater(RelativeLayout relativeLayout, int n) {
        this.kind = n;
        this.target = relativeLayout;
    }

    @Override
    public final void run() {
        int n = this.kind;
        RelativeLayout relativeLayout = this.target;
        // Every numbered case except 0 ends in a return. Case 0 is the only label that leaves the
        // switch, so the connectivity code after the switch runs for kind 0 alone.
        switch (n) {
            // Default branch: reads city, condition and unit from the view's listener Prefs,
            // builds a temperature string ending in the unit, and redraws.
            default: {
                WeatherSummaryView weatherSummaryView = (WeatherSummaryView)relativeLayout;
                Prefs prefs = weatherSummaryView.listener;
                weatherSummaryView.city = prefs.getTempCity();
                weatherSummaryView.condition = prefs.getTempCondition();
                weatherSummaryView.unit = prefs.getTempUnit();
                // The check ignores case, so "c" also takes the first branch. A null unit makes
                // equalsIgnoreCase return false, so it goes to the else branch, and
                // StringBuilder.append then adds the text "null".
                if ("C".equalsIgnoreCase(weatherSummaryView.unit)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // appendNodeValue fills the builder from prefs and the degree sign, and the
                    // unit is appended after it, so for unit "C" the stored string ends in "°C".
                    LayoutHelpers.appendNodeValue(prefs, stringBuilder, "\u00b0");
                    weatherSummaryView.temperature = stringBuilder.append(weatherSummaryView.unit).toString();
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Uses appendEncodedNode instead of appendNodeValue for any unit other than C.
                    // Both branches pass the degree sign and append the unit the same way.
                    LayoutHelpers.appendEncodedNode(prefs, stringBuilder, "\u00b0");
                    weatherSummaryView.temperature = stringBuilder.append(weatherSummaryView.unit).toString();
                }
                // Called only after all fields are set, so the next draw sees a consistent city,
                // condition and temperature.
                weatherSummaryView.invalidate();
                return;
            }
            case 20: {
                ForecastCardView forecastCardView = (ForecastCardView)relativeLayout;
                // Same flow as the default branch. Here subtitle takes the unit and drives the
                // Celsius check, and temp gets the built string.
                Prefs prefs = forecastCardView.sp;
                forecastCardView.st = prefs.getTempCity();
                forecastCardView.inText = prefs.getTempCondition();
                forecastCardView.subtitle = prefs.getTempUnit();
                if ("C".equalsIgnoreCase(forecastCardView.subtitle)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs, stringBuilder, "\u00b0");
                    forecastCardView.temp = stringBuilder.append(forecastCardView.subtitle).toString();
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs, stringBuilder, "\u00b0");
                    forecastCardView.temp = stringBuilder.append(forecastCardView.subtitle).toString();
                }
                forecastCardView.invalidate();
                return;
            }
            case 21: {
                WeatherCardView weatherCardView = (WeatherCardView)relativeLayout;
                // Leaves the data refresh to the view's own updateFromData and then requests a
                // redraw, so the redraw must come second to show the new values.
                weatherCardView.updateFromData();
                weatherCardView.invalidate();
                return;
            }
            case 22: {
                WeatherPathTextView weatherPathTextView = (WeatherPathTextView)relativeLayout;
                // Same pattern as case 21: the view refreshes itself, then invalidate() schedules
                // the draw.
                weatherPathTextView.updateFromData();
                weatherPathTextView.invalidate();
                return;
            }
            case 23: {
                ForecastTextView forecastTextView = (ForecastTextView)relativeLayout;
                // Reloads the cloud_white drawable from resources on every run, before the text
                // fields are filled.
                forecastTextView.icon = forecastTextView.getResources().getDrawable(R.drawable.cloud_white);
                Prefs prefs = forecastTextView.dataSource;
                forecastTextView.cityText = prefs.getTempCity();
                forecastTextView.conditionText = prefs.getTempCondition();
                forecastTextView.hint = prefs.getTempUnit();
                // hint holds the unit from getTempUnit and chooses between appendNodeValue and
                // appendEncodedNode, as in the default branch.
                if ("C".equalsIgnoreCase(forecastTextView.hint)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs, stringBuilder, "\u00b0");
                    forecastTextView.temperatureText = stringBuilder.append(forecastTextView.hint).toString();
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs, stringBuilder, "\u00b0");
                    forecastTextView.temperatureText = stringBuilder.append(forecastTextView.hint).toString();
                }
                forecastTextView.invalidate();
                return;
            }
            case 24: {
                ThermometerView thermometerView = (ThermometerView)relativeLayout;
                // The unit is read first because both the range strings and the choice of branch
                // depend on it.
                thermometerView.unit = thermometerView.dataSource.getTempUnit();
                Prefs prefs = thermometerView.dataSource;
                thermometerView.temperature = prefs.getTempCurrent();
                // With a C unit, both range strings come from the current temperature via
                // subtractOffset and addOffsetUp, followed by the degree sign and the unit. For
                // example, with temperature 20 minRange is subtractOffset(20) + "°C".
                if ("C".equalsIgnoreCase(thermometerView.unit)) {
                    thermometerView.minRange = LauncherUtils.subtractOffset(thermometerView.temperature) + "\u00b0" + thermometerView.unit;
                    thermometerView.maxRange = LauncherUtils.addOffsetUp(thermometerView.temperature) + "\u00b0" + thermometerView.unit;
                } else {
                    // For any other unit, the ranges come from getTempMin and getTempMax instead
                    // of the current reading, each passed through the offset call and then
                    // scrambleValue.
                    thermometerView.minRange = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(prefs.getTempMin())) + "\u00b0" + thermometerView.unit;
                    thermometerView.maxRange = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(prefs.getTempMax())) + "\u00b0" + thermometerView.unit;
                    // Overwrites temperature only after both ranges are built. The non-C ranges do
                    // not read this field, but moving this line above them would still change
                    // nothing in them while the C branch must see the raw reading.
                    thermometerView.temperature = LauncherUtils.scrambleValue(thermometerView.temperature);
                }
                thermometerView.invalidate();
                return;
            }
            case 25: {
                ForecastDetailView forecastDetailView = (ForecastDetailView)relativeLayout;
                // Same structure as case 24, using unitSuffix, temp, maxText and minText. The
                // cloud_white icon is also reloaded, here through the view's context resources.
                forecastDetailView.unitSuffix = forecastDetailView.callback.getTempUnit();
                Prefs prefs = forecastDetailView.callback;
                forecastDetailView.temp = prefs.getTempCurrent();
                forecastDetailView.icon = forecastDetailView.context.getResources().getDrawable(R.drawable.cloud_white);
                if ("C".equalsIgnoreCase(forecastDetailView.unitSuffix)) {
                    forecastDetailView.maxText = LauncherUtils.subtractOffset(forecastDetailView.temp) + "\u00b0" + forecastDetailView.unitSuffix;
                    forecastDetailView.minText = LauncherUtils.addOffsetUp(forecastDetailView.temp) + "\u00b0" + forecastDetailView.unitSuffix;
                } else {
                    forecastDetailView.maxText = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(prefs.getTempMin())) + "\u00b0" + forecastDetailView.unitSuffix;
                    forecastDetailView.minText = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(prefs.getTempMax())) + "\u00b0" + forecastDetailView.unitSuffix;
                    // temp is replaced by its scrambleValue result after the text fields are
                    // built, as in case 24.
                    forecastDetailView.temp = LauncherUtils.scrambleValue(forecastDetailView.temp);
                }
                forecastDetailView.invalidate();
                return;
            }
            case 26: {
                SunArcView sunArcView = (SunArcView)relativeLayout;
                Prefs prefs = sunArcView.callback;
                sunArcView.city = prefs.getTempCity();
                // The reading is kept in a local, so the scrambled form goes only into the display
                // string and no raw number is stored on the view.
                int currentTemp = prefs.getTempCurrent();
                // The unit goes into the field named condition, and that field both drives the
                // Celsius check and ends the temperature string.
                sunArcView.condition = prefs.getTempUnit();
                if ("C".equalsIgnoreCase(sunArcView.condition)) {
                    // Example: with currentTemp 21 and unit "C" this yields "21°C". Any other unit
                    // passes the reading through scrambleValue first.
                    sunArcView.temperature = currentTemp + "\u00b0" + sunArcView.condition;
                } else {
                    sunArcView.temperature = LauncherUtils.scrambleValue(currentTemp) + "\u00b0" + sunArcView.condition;
                }
                sunArcView.invalidate();
                return;
            }
            case 27: {
                CurrentConditionView currentConditionView = (CurrentConditionView)relativeLayout;
                // Same flow as the default branch. statusText takes the unit and tempText gets the
                // built string.
                Prefs prefs = currentConditionView.callback;
                currentConditionView.cityText = prefs.getTempCity();
                currentConditionView.conditionText = prefs.getTempCondition();
                currentConditionView.statusText = prefs.getTempUnit();
                if ("C".equalsIgnoreCase(currentConditionView.statusText)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs, stringBuilder, "\u00b0");
                    currentConditionView.tempText = stringBuilder.append(currentConditionView.statusText).toString();
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs, stringBuilder, "\u00b0");
                    currentConditionView.tempText = stringBuilder.append(currentConditionView.statusText).toString();
                }
                currentConditionView.invalidate();
                return;
            }
            case 28: {
                TemperatureWidgetView temperatureWidgetView = (TemperatureWidgetView)relativeLayout;
                // Same flow as the default branch: inText and conditionText take the city and
                // condition from prefs, and temp gets the built string.
                Prefs prefs = temperatureWidgetView.sp;
                temperatureWidgetView.inText = prefs.getTempCity();
                temperatureWidgetView.conditionText = prefs.getTempCondition();
                // st holds the unit and drives the Celsius check.
                temperatureWidgetView.st = prefs.getTempUnit();
                if ("C".equalsIgnoreCase(temperatureWidgetView.st)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs, stringBuilder, "\u00b0");
                    temperatureWidgetView.temp = stringBuilder.append(temperatureWidgetView.st).toString();
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs, stringBuilder, "\u00b0");
                    temperatureWidgetView.temp = stringBuilder.append(temperatureWidgetView.st).toString();
                }
                temperatureWidgetView.invalidate();
                return;
            }
            case 19: {
                RamSquareWidget ramSquareWidget = (RamSquareWidget)relativeLayout;
                // Memory values come from LauncherUtils in MB, as the method names state.
                // Available memory is read once and reused for both the text and the percent.
                long total = LauncherUtils.getTotalMemoryMb(ramSquareWidget.context);
                Context context = ramSquareWidget.context;
                long available = LauncherUtils.getAvailableMemoryMb(context);
                StringBuilder stringBuilder = new StringBuilder("");
                // The builder starts empty, so valueText is just the available amount as formatted
                // by appendNumber.
                ramSquareWidget.valueText = LayoutHelpers.appendNumber(available, stringBuilder);
                // The used percentage is computed in float and truncated toward zero by the long
                // cast. For example, a total of 3000 with 1000 available gives 2000 * 100 / 3000 =
                // 66.67, stored as 66. The denominator comes from a second getTotalMemoryMb call,
                // not from the local total.
                ramSquareWidget.ramValue = (long)((float)(total - available) * 100.0f / (float)LauncherUtils.getTotalMemoryMb(context));
                ramSquareWidget.invalidate();
                return;
            }
            case 18: {
                RamCircleWidget ramCircleWidget = (RamCircleWidget)relativeLayout;
                long total = LauncherUtils.getTotalMemoryMb(ramCircleWidget.context);
                Context context = ramCircleWidget.context;
                long availableMemoryMb = LauncherUtils.getAvailableMemoryMb(context);
                StringBuilder stringBuilder = new StringBuilder();
                // The label is the formatted available amount, a space, then freeLabel.
                stringBuilder.append(LauncherUtils.formatMemory(availableMemoryMb));
                stringBuilder.append(" ");
                stringBuilder.append(ramCircleWidget.freeLabel);
                ramCircleWidget.valueText = stringBuilder.toString();
                // Same float formula as case 19, with the 100 factor applied before the division:
                // total 4000 with 1000 available gives 75.
                ramCircleWidget.ramValue = (long)(100.0f * (float)(total - availableMemoryMb) / (float)LauncherUtils.getTotalMemoryMb(context));
                ramCircleWidget.invalidate();
                return;
            }
            case 17: {
                RamGaugeWidget ramGaugeWidget = (RamGaugeWidget)relativeLayout;
                // The icon is always tinted white here, using the view's tintMode. Cases 15 and 16
                // use a configurable color instead.
                ramGaugeWidget.icon.setColorFilter(Color.WHITE, ramGaugeWidget.tintMode);
                Context context = ramGaugeWidget.context;
                long total = LauncherUtils.getTotalMemoryMb(context);
                long available = LauncherUtils.getAvailableMemoryMb(context);
                StringBuilder stringBuilder = new StringBuilder("");
                ramGaugeWidget.totalText = LayoutHelpers.appendNumber(total, stringBuilder);
                StringBuilder stringBuilder2 = new StringBuilder("");
                ramGaugeWidget.availableText = LayoutHelpers.appendNumber(available, stringBuilder2);
                // Used memory is total minus available. The "" + prefix turns whatever
                // formatMemory returns into a String.
                ramGaugeWidget.usedText = "" + LauncherUtils.formatMemory(total - available);
                ramGaugeWidget.invalidate();
                return;
            }
            case 16: {
                RamTextWidget ramTextWidget = (RamTextWidget)relativeLayout;
                // The tint color comes from a builder seeded with "#" plus colorHex, passed
                // through appendParseColor, so colorHex is expected without its leading hash.
                ramTextWidget.icon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), ramTextWidget.colorHex), ramTextWidget.tintMode);
                Context context = ramTextWidget.context;
                long total = LauncherUtils.getTotalMemoryMb(context);
                long available = LauncherUtils.getAvailableMemoryMb(context);
                StringBuilder stringBuilder = new StringBuilder("");
                ramTextWidget.totalText = LayoutHelpers.appendNumber(total, stringBuilder);
                StringBuilder stringBuilder2 = new StringBuilder("");
                ramTextWidget.availableText = LayoutHelpers.appendNumber(available, stringBuilder2);
                ramTextWidget.usedText = "" + LauncherUtils.formatMemory(total - available);
                ramTextWidget.invalidate();
                return;
            }
            case 15: {
                RamBarView2 ramBarView2 = (RamBarView2)relativeLayout;
                ramBarView2.icon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), ramBarView2.colorHex), ramBarView2.filterMode);
                Context context = ramBarView2.context;
                // startTime receives the total and endTime the available amount. These names are
                // used as they stand, and later lines treat them as memory sizes.
                ramBarView2.startTime = LauncherUtils.getTotalMemoryMb(context);
                ramBarView2.endTime = LauncherUtils.getAvailableMemoryMb(context);
                StringBuilder stringBuilder = new StringBuilder("");
                ramBarView2.totalValue = LayoutHelpers.appendNumber(ramBarView2.startTime, stringBuilder);
                StringBuilder stringBuilder2 = new StringBuilder("");
                ramBarView2.freeValue = LayoutHelpers.appendNumber(ramBarView2.endTime, stringBuilder2);
                ramBarView2.usedValue = "" + LauncherUtils.formatMemory(ramBarView2.startTime - ramBarView2.endTime);
                // The difference startTime - endTime is the used memory, and its percentage is
                // truncated by the long cast. For example, 6000 total with 1500 available gives
                // 75.
                ramBarView2.usedPercent = (long)((float)(ramBarView2.startTime - ramBarView2.endTime) * 100.0f / (float)LauncherUtils.getTotalMemoryMb(context));
                ramBarView2.invalidate();
                return;
            }
            case 14: {
                RamCirclesView ramCirclesView = (RamCirclesView)relativeLayout;
                ramCirclesView.startTime = LauncherUtils.getTotalMemoryMb(ramCirclesView.context);
                long available = LauncherUtils.getAvailableMemoryMb(ramCirclesView.context);
                // endTime holds the used amount here (total minus available), unlike case 15 where
                // it holds the available amount.
                ramCirclesView.endTime = ramCirclesView.startTime - available;
                ramCirclesView.availableValue = LauncherUtils.formatMemory(available);
                ramCirclesView.totalValue = LauncherUtils.formatMemory(ramCirclesView.startTime);
                // Long integer division truncates: total 4000 with 1000 available gives 3000 * 100
                // / 4000 = 75. A total of zero would make this division throw ArithmeticException.
                ramCirclesView.usedPercent = ramCirclesView.endTime * 100L / ramCirclesView.startTime;
                ramCirclesView.invalidate();
                return;
            }
            case 13: {
                RamFreeView ramFreeView = (RamFreeView)relativeLayout;
                ramFreeView.spareTotal = LauncherUtils.getTotalMemoryMb(ramFreeView.context);
                Context context = ramFreeView.context;
                ramFreeView.availableMemory = LauncherUtils.getAvailableMemoryMb(context);
                // spareAvailable receives used memory (total minus available), and the percent
                // below is based on it.
                ramFreeView.spareAvailable = ramFreeView.spareTotal - ramFreeView.availableMemory;
                StringBuilder stringBuilder = new StringBuilder();
                // The builder is first passed to appendResourceString with R.string.free and " :
                // ", then appendNumber adds the free amount to the same builder.
                LayoutHelpers.appendResourceString(context, R.string.free, stringBuilder, " : ");
                ramFreeView.freeText = LayoutHelpers.appendNumber(ramFreeView.availableMemory, stringBuilder);
                // Multiplying by 100 before dividing keeps the result an integer percent of used
                // memory. For example, 8000 total with 2000 available gives 600000 / 8000 = 75,
                // shown as "75%".
                ramFreeView.percent = (int)((100L * ramFreeView.spareAvailable) / ramFreeView.spareTotal);
                ramFreeView.percentText = LayoutHelpers.appendNumberAndText(new StringBuilder(), ramFreeView.percent, "%");
                ramFreeView.invalidate();
                return;
            }
            case 12: {
                RamBarView ramBarView = (RamBarView)relativeLayout;
                ramBarView.totalMemory = LauncherUtils.getTotalMemoryMb(ramBarView.context);
                ramBarView.availableMemory = LauncherUtils.getAvailableMemoryMb(ramBarView.context);
                StringBuilder stringBuilder = new StringBuilder("");
                // Two fresh builders keep the total and available texts separate. Sharing one
                // would chain both numbers into the second string.
                ramBarView.totalText = LayoutHelpers.appendNumber(ramBarView.totalMemory, stringBuilder);
                StringBuilder stringBuilder2 = new StringBuilder("");
                ramBarView.availableText = LayoutHelpers.appendNumber(ramBarView.availableMemory, stringBuilder2);
                ramBarView.usedText = "" + LauncherUtils.formatMemory(ramBarView.totalMemory - ramBarView.availableMemory);
                ramBarView.invalidate();
                return;
            }
            case 11: {
                RamGaugeView2 ramGaugeView2 = (RamGaugeView2)relativeLayout;
                ramGaugeView2.totalMemory = LauncherUtils.getTotalMemoryMb(ramGaugeView2.context);
                ramGaugeView2.availableMemory = LauncherUtils.getAvailableMemoryMb(ramGaugeView2.context);
                StringBuilder stringBuilder = new StringBuilder("");
                // Same three strings as case 12: total, available and used, where used is total
                // minus available.
                ramGaugeView2.totalText = LayoutHelpers.appendNumber(ramGaugeView2.totalMemory, stringBuilder);
                StringBuilder stringBuilder2 = new StringBuilder("");
                ramGaugeView2.availableText = LayoutHelpers.appendNumber(ramGaugeView2.availableMemory, stringBuilder2);
                ramGaugeView2.usedText = "" + LauncherUtils.formatMemory(ramGaugeView2.totalMemory - ramGaugeView2.availableMemory);
                ramGaugeView2.invalidate();
                return;
            }
            case 10: {
                RamBadge ramBadge = (RamBadge)relativeLayout;
                ramBadge.lastUpdate = LauncherUtils.getTotalMemoryMb(ramBadge.context);
                long available = LauncherUtils.getAvailableMemoryMb(ramBadge.context);
                long total = ramBadge.lastUpdate;
                // Integer percent of used memory, truncated. For example, 3000 total with 1200
                // available gives 180000 / 3000 = 60.
                ramBadge.percent = 100L * (total - available) / total;
                ramBadge.invalidate();
                return;
            }
            case 9: {
                RamGauge ramGauge = (RamGauge)relativeLayout;
                ramGauge.lastUpdate = LauncherUtils.getTotalMemoryMb(ramGauge.context);
                long available = LauncherUtils.getAvailableMemoryMb(ramGauge.context);
                // The integer used percent is scaled by 2.2 into sweepAngle, so 100% gives 220.
                // For example, 75% gives 165.
                ramGauge.sweepAngle = (int)(2.2f * (float)(100L * (ramGauge.lastUpdate - available) / ramGauge.lastUpdate));
                // Dividing the angle by 2.2 recovers the percent for the label. 165 gives back 75,
                // shown as "75%".
                ramGauge.valueText = LayoutHelpers.appendNumberAndText(new StringBuilder(), (int)(ramGauge.sweepAngle / 2.2f), "%");
                ramGauge.invalidate();
                return;
            }
            case 8: {
                StorageInfoView storageInfoView = (StorageInfoView)relativeLayout;
                storageInfoView.totalBytes = LauncherUtils.getTotalMemoryMb(storageInfoView.context);
                storageInfoView.freeBytes = LauncherUtils.getAvailableMemoryMb(storageInfoView.context);
                // Despite the byte names, all three values come from the memory calls, and used is
                // total minus free.
                storageInfoView.usedBytes = storageInfoView.totalBytes - storageInfoView.freeBytes;
                // Each line of text is its label, " : ", then the number from appendNumber, each
                // built in its own builder.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(storageInfoView.freeLabel);
                stringBuilder.append(" : ");
                storageInfoView.freeText = LayoutHelpers.appendNumber(storageInfoView.freeBytes, stringBuilder);
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(storageInfoView.usedLabel);
                stringBuilder2.append(" : ");
                storageInfoView.usedText = LayoutHelpers.appendNumber(storageInfoView.usedBytes, stringBuilder2);
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(storageInfoView.totalLabel);
                stringBuilder3.append(" : ");
                storageInfoView.totalText = LayoutHelpers.appendNumber(storageInfoView.totalBytes, stringBuilder3);
                storageInfoView.invalidate();
                return;
            }
            case 7: {
                RingGaugeView ringGaugeView = (RingGaugeView)relativeLayout;
                ringGaugeView.startTime = LauncherUtils.getTotalMemoryMb(ringGaugeView.context);
                long available = LauncherUtils.getAvailableMemoryMb(ringGaugeView.context);
                // lastUpdate holds the used percent, truncated by integer division.
                ringGaugeView.lastUpdate = 100L * (ringGaugeView.startTime - available) / ringGaugeView.startTime;
                // A factor of 3.6 maps 0..100 onto a full turn: 75% gives 270 and 100% gives 360.
                ringGaugeView.sweepAngle = 3.6f * (float)ringGaugeView.lastUpdate;
                ringGaugeView.value = Math.round(ringGaugeView.lastUpdate) + "%";
                ringGaugeView.invalidate();
                return;
            }
            case 6: {
                DialGaugeView dialGaugeView = (DialGaugeView)relativeLayout;
                dialGaugeView.startTime = LauncherUtils.getTotalMemoryMb(dialGaugeView.context);
                long available = LauncherUtils.getAvailableMemoryMb(dialGaugeView.context);
                // Same computation as case 7: an integer used percent, then sweepAngle = 3.6 times
                // that percent, and a "%" label.
                dialGaugeView.lastUpdate = 100L * (dialGaugeView.startTime - available) / dialGaugeView.startTime;
                dialGaugeView.sweepAngle = 3.6f * (float)dialGaugeView.lastUpdate;
                dialGaugeView.value = Math.round(dialGaugeView.lastUpdate) + "%";
                dialGaugeView.invalidate();
                return;
            }
            case 5: {
                ArcMeterView arcMeterView = (ArcMeterView)relativeLayout;
                arcMeterView.lastUpdate = LauncherUtils.getTotalMemoryMb(arcMeterView.context);
                long available = LauncherUtils.getAvailableMemoryMb(arcMeterView.context);
                long total = arcMeterView.lastUpdate;
                // The percentage is computed in long arithmetic and only then widened to float, so
                // fractions are lost before the animation: 4000 total with 1000 available gives
                // 75.0.
                float usedPercent = (total - available) * 100L / total;
                // Each run builds a new animator from 0 up to the used percent and replaces the
                // field.
                arcMeterView.animator = ValueAnimator.ofFloat(0.0f, usedPercent);
                arcMeterView.animator.setDuration(1000L);
                // This branch never calls invalidate() directly. Each animation frame goes to a
                // ProgressUpdateListener built with this view and 10.
                arcMeterView.animator.addUpdateListener(new ProgressUpdateListener(arcMeterView, 10));
                arcMeterView.animator.start();
                return;
            }
            case 4: {
                BatteryGaugeView batteryGaugeView = (BatteryGaugeView)relativeLayout;
                batteryGaugeView.startTime = LauncherUtils.getTotalMemoryMb(batteryGaugeView.context);
                long available = LauncherUtils.getAvailableMemoryMb(batteryGaugeView.context);
                // Same truncated used-percent formula, stored in level. startTime holds the total
                // here.
                batteryGaugeView.level = 100L * (batteryGaugeView.startTime - available) / batteryGaugeView.startTime;
                batteryGaugeView.invalidate();
                return;
            }
            case 3: {
                MemoryGaugeView memoryGaugeView = (MemoryGaugeView)relativeLayout;
                memoryGaugeView.startTime = LauncherUtils.getTotalMemoryMb(memoryGaugeView.context);
                long available = LauncherUtils.getAvailableMemoryMb(memoryGaugeView.context);
                // Same formula as case 4, stored in percent.
                memoryGaugeView.percent = 100L * (memoryGaugeView.startTime - available) / memoryGaugeView.startTime;
                memoryGaugeView.invalidate();
                return;
            }
            case 2: {
                RamGaugeView ramGaugeView = (RamGaugeView)relativeLayout;
                ramGaugeView.startTime = LauncherUtils.getTotalMemoryMb(ramGaugeView.context);
                long available = LauncherUtils.getAvailableMemoryMb(ramGaugeView.context);
                // Same formula as case 3 for this view class.
                ramGaugeView.percent = 100L * (ramGaugeView.startTime - available) / ramGaugeView.startTime;
                ramGaugeView.invalidate();
                return;
            }
            case 1: {
                StorageGaugeView storageGaugeView = (StorageGaugeView)relativeLayout;
                storageGaugeView.startTime = LauncherUtils.getTotalMemoryMb(storageGaugeView.context);
                long available = LauncherUtils.getAvailableMemoryMb(storageGaugeView.context);
                storageGaugeView.percent = 100L * (storageGaugeView.startTime - available) / storageGaugeView.startTime;
                // percent is already a whole number from integer division, so the label is that
                // number followed by "%".
                storageGaugeView.valueText = Math.round(storageGaugeView.percent) + "%";
                storageGaugeView.invalidate();
                return;
            }
            // No statements under this label, so control falls out of the switch into the
            // connectivity code below.
            case 0: 
        }
        // Each of the four states is handled the same way: choose enabledText or disabledText,
        // tint the matching icon through applyIconTint, then shorten the label to fit.
        ConnectivityTile connectivityTile = (ConnectivityTile)relativeLayout;
        if (LauncherUtils.isWifiEnabled(connectivityTile.context)) {
            connectivityTile.wifiLabel = connectivityTile.enabledText;
            // The boolean passed to applyIconTint matches the state just tested, so icon and label
            // always agree.
            connectivityTile.applyIconTint(connectivityTile.wifiIcon, true);
        } else {
            connectivityTile.wifiLabel = connectivityTile.disabledText;
            connectivityTile.applyIconTint(connectivityTile.wifiIcon, false);
        }
        // The label is cut with a trailing ellipsis to a width of halfWidth / 2. That is integer
        // division before the float cast, so a halfWidth of 301 allows 150 pixels measured with
        // textPaint.
        connectivityTile.wifiLabel = (String)TextUtils.ellipsize((CharSequence)connectivityTile.wifiLabel, connectivityTile.textPaint, (float)(connectivityTile.halfWidth / 2), (TextUtils.TruncateAt)TextUtils.TruncateAt.END);
        // Unlike the other three checks, the Bluetooth check takes no context argument.
        if (LauncherUtils.isBluetoothEnabled()) {
            connectivityTile.bluetoothLabel = connectivityTile.enabledText;
            connectivityTile.applyIconTint(connectivityTile.bluetoothIcon, true);
        } else {
            connectivityTile.bluetoothLabel = connectivityTile.disabledText;
            connectivityTile.applyIconTint(connectivityTile.bluetoothIcon, false);
        }
        connectivityTile.bluetoothLabel = (String)TextUtils.ellipsize((CharSequence)connectivityTile.bluetoothLabel, connectivityTile.textPaint, (float)(connectivityTile.halfWidth / 2), (TextUtils.TruncateAt)TextUtils.TruncateAt.END);
        // Airplane mode follows the same pattern, with the state read through the tile's context.
        if (LauncherUtils.isAirplaneModeOn(connectivityTile.context)) {
            connectivityTile.airplaneLabel = connectivityTile.enabledText;
            connectivityTile.applyIconTint(connectivityTile.airplaneIcon, true);
        } else {
            connectivityTile.airplaneLabel = connectivityTile.disabledText;
            connectivityTile.applyIconTint(connectivityTile.airplaneIcon, false);
        }
        connectivityTile.airplaneLabel = (String)TextUtils.ellipsize((CharSequence)connectivityTile.airplaneLabel, connectivityTile.textPaint, (float)(connectivityTile.halfWidth / 2), (TextUtils.TruncateAt)TextUtils.TruncateAt.END);
        // Mobile data is the last of the four and is treated the same way as the other three.
        if (LauncherUtils.isMobileDataEnabled(connectivityTile.context)) {
            connectivityTile.dataLabel = connectivityTile.enabledText;
            connectivityTile.applyIconTint(connectivityTile.dataIcon, true);
        } else {
            connectivityTile.dataLabel = connectivityTile.disabledText;
            connectivityTile.applyIconTint(connectivityTile.dataIcon, false);
        }
        connectivityTile.dataLabel = (String)TextUtils.ellipsize((CharSequence)connectivityTile.dataLabel, connectivityTile.textPaint, (float)(connectivityTile.halfWidth / 2), (TextUtils.TruncateAt)TextUtils.TruncateAt.END);
        // A single redraw after all four labels and icons are updated, so no frame shows a partly
        // updated tile.
        connectivityTile.invalidate();
    }
}
