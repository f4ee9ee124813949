/*
 * Refreshes the text fields of many weather widget views and drives a few repeating launcher
 * animations, all from one Runnable class. Each instance pairs a target object with an integer
 * type. run() casts the target to the class that type selects. For the weather views it copies
 * city, condition, unit and temperature from the view's Prefs field into display strings, then
 * calls invalidate so the view redraws. Case 25 posts the view's invalidateLoop again and case 26
 * reposts this same runnable. Case 27 flips the shared picker pager, and any other type value
 * reloads icons for launcher items that are not ready yet.
 */
package app.weather.widget;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.gesture.IconReloadTask;
import app.gesture.LauncherLoader;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.grid.AnimationDriver;
import app.grid.EqualizerView;
import app.infographic2.AnimationPickerFragment;
import app.launcher.ui.AllAppsController;
import app.ui.AppItemView;
import app.ui.tile.WeatherGraphView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implements Runnable so an instance can be handed to a Handler or a post call, possibly many
 * times, because both fields are final. All behaviour lives in run() and is chosen by type.
 */
public final class WidgetUpdater implements Runnable {
    /**
     * Selects the switch branch in run(). Values 0 to 28 name specific targets, and every other
     * value, including negative ones, falls through to the icon-reload branch.
     */
    public final int type;
    /**
     * The object run() acts on. Its runtime class must match the class that the branch for type
     * casts to, or run() throws ClassCastException before it changes any field. Case 27 ignores it
     * entirely.
     */
    public final Object target;


    /**
     * Stores the pair without checking it, so a wrong type and target combination only shows up
     * later, when run() performs its cast.
     */
    public WidgetUpdater(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }


    /**
     * Dispatches on type. Every weather branch ends with invalidate(), which Android only allows
     * on the UI thread, so this runnable has to be run there. In each branch all fields are
     * assigned before invalidate, so the redraw never sees a half-updated view.
     */
    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // Copies city, condition and unit from the view's Prefs. It then builds the
            // temperature text in a fresh StringBuilder: the C branch fills it with
            // LayoutHelpers.appendNodeValue, other units with appendEncodedNode, and the unit is
            // appended last.
            case 0: {
                ConditionTextView conditionTextView = (ConditionTextView) obj;
                Prefs prefs = conditionTextView.sp;
                conditionTextView.st = prefs.getTempCity();
                conditionTextView.inText = prefs.getTempCondition();
                String tempUnit = prefs.getTempUnit();
                conditionTextView.subtitle = tempUnit;
                // The match ignores case, so a unit of "c" also takes the first branch. A null
                // unit takes the second branch, because equalsIgnoreCase(null) returns false.
                if ("C".equalsIgnoreCase(tempUnit)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs, builder, "°");
                    // subtitle was set from the unit a few lines up, so the finished text is the
                    // helper's output followed directly by the unit, for example ending in "C" for
                    // a Celsius setting.
                    conditionTextView.temp = builder.append(conditionTextView.subtitle).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs, builder, "°");
                    conditionTextView.temp = builder.append(conditionTextView.subtitle).toString();
                }
                // Only marks the view as needing a redraw. It does not draw synchronously, so
                // several quick runs before the next frame collapse into a single redraw.
                conditionTextView.invalidate();
                return;
            }
            // Same steps as case 0, applied to a PathTextCardView. The Prefs come from the sp
            // field, and st, inText, subtitle and temp play the same roles as in case 0.
            case 1: {
                PathTextCardView pathTextCardView = (PathTextCardView) obj;
                Prefs prefs2 = pathTextCardView.sp;
                pathTextCardView.st = prefs2.getTempCity();
                pathTextCardView.inText = prefs2.getTempCondition();
                String tempUnit2 = prefs2.getTempUnit();
                pathTextCardView.subtitle = tempUnit2;
                if ("C".equalsIgnoreCase(tempUnit2)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs2, builder, "°");
                    pathTextCardView.temp = builder.append(pathTextCardView.subtitle).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs2, builder, "°");
                    pathTextCardView.temp = builder.append(pathTextCardView.subtitle).toString();
                }
                pathTextCardView.invalidate();
                return;
            }
            // Like case 0, but the unit is lowercased before it is appended, so a "C" unit gives
            // text ending in "c" while subtitle keeps the original case. max and min are built
            // from the current reading through LauncherUtils.addOffsetUp and subtractOffset.
            case 2: {
                MinMaxWeatherView minMaxWeatherView = (MinMaxWeatherView) obj;
                Prefs prefs3 = minMaxWeatherView.sp;
                minMaxWeatherView.st = prefs3.getTempCity();
                minMaxWeatherView.inText = prefs3.getTempCondition();
                String tempUnit3 = prefs3.getTempUnit();
                minMaxWeatherView.subtitle = tempUnit3;
                if ("C".equalsIgnoreCase(tempUnit3)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs3, builder, "°");
                    minMaxWeatherView.temp = builder.append(minMaxWeatherView.subtitle.toLowerCase()).toString();
                    // For a current reading passed through addOffsetUp, the label reads ": " then
                    // that number then " °" and " C". The min label below uses "°" without a
                    // leading space.
                    minMaxWeatherView.max = ": " + LauncherUtils.addOffsetUp(prefs3.getTempCurrent()) + " °" + " C";
                    minMaxWeatherView.min = ": " + LauncherUtils.subtractOffset(prefs3.getTempCurrent()) + "°" + " C";
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs3, builder, "°");
                    minMaxWeatherView.temp = builder.append(minMaxWeatherView.subtitle.toLowerCase()).toString();
                    // Here each offset result is also passed through LauncherUtils.scrambleValue
                    // before it is joined into the label. The offset is applied first and
                    // scrambleValue second.
                    minMaxWeatherView.max = ": " + LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(prefs3.getTempCurrent())) + " °" + " C";
                    minMaxWeatherView.min = ": " + LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(prefs3.getTempCurrent())) + "°" + " C";
                }
                minMaxWeatherView.invalidate();
                return;
            }
            // WeatherCardView fills its own fields in updateFromData, so this branch only triggers
            // that method and then the redraw. The order matters, because invalidate must follow
            // the update.
            case 3:
                WeatherCardView weatherCardView = (WeatherCardView) obj;
                weatherCardView.updateFromData();
                weatherCardView.invalidate();
                return;
            // Same flow as case 0, but the Prefs sit in a field named callback, and the results go
            // to cityName, condition and temperature.
            case 4: {
                CurrentWeatherView currentWeatherView = (CurrentWeatherView) obj;
                Prefs prefs4 = currentWeatherView.callback;
                currentWeatherView.cityName = prefs4.getTempCity();
                currentWeatherView.condition = prefs4.getTempCondition();
                String tempUnit4 = prefs4.getTempUnit();
                currentWeatherView.subtitle = tempUnit4;
                if ("C".equalsIgnoreCase(tempUnit4)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs4, builder, "°");
                    currentWeatherView.temperature = builder.append(currentWeatherView.subtitle).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs4, builder, "°");
                    currentWeatherView.temperature = builder.append(currentWeatherView.subtitle).toString();
                }
                currentWeatherView.invalidate();
                return;
            }
            // Builds the temperature text inline rather than through LayoutHelpers. flags holds
            // the raw getTempCurrent value and note holds the unit. For a reading of 21 and unit
            // "C" the subtitle is "21°C". Any other unit shows scrambleValue(flags) instead, while
            // flags itself keeps the raw reading.
            case 5: {
                WeatherCloudView weatherCloudView = (WeatherCloudView) obj;
                weatherCloudView.city = weatherCloudView.callback.getTempCity();
                weatherCloudView.condition = weatherCloudView.callback.getTempCondition();
                String tempUnit5 = weatherCloudView.callback.getTempUnit();
                weatherCloudView.note = tempUnit5;
                weatherCloudView.flags = weatherCloudView.callback.getTempCurrent();
                if ("C".equalsIgnoreCase(tempUnit5)) {
                    weatherCloudView.subtitle = weatherCloudView.flags + "°" + weatherCloudView.note;
                } else {
                    weatherCloudView.subtitle = LauncherUtils.scrambleValue(weatherCloudView.flags) + "°" + weatherCloudView.note;
                }
                weatherCloudView.invalidate();
                return;
            }
            // Same flow as case 0, with the Prefs read from the listener field and the text stored
            // in temperature.
            case 6: {
                CloudWeatherView cloudWeatherView = (CloudWeatherView) obj;
                Prefs prefs5 = cloudWeatherView.listener;
                cloudWeatherView.city = prefs5.getTempCity();
                cloudWeatherView.condition = prefs5.getTempCondition();
                String tempUnit6 = prefs5.getTempUnit();
                cloudWeatherView.subtitle = tempUnit6;
                if ("C".equalsIgnoreCase(tempUnit6)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs5, builder, "°");
                    cloudWeatherView.temperature = builder.append(cloudWeatherView.subtitle).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs5, builder, "°");
                    cloudWeatherView.temperature = builder.append(cloudWeatherView.subtitle).toString();
                }
                cloudWeatherView.invalidate();
                cloudWeatherView.invalidate();
                return;
            }
            // Same flow as case 0. Here the unit is kept in note and appended after the helper's
            // output to form temperature.
            case 7: {
                ForecastView2 forecastView2 = (ForecastView2) obj;
                Prefs prefs6 = forecastView2.callback;
                forecastView2.city = prefs6.getTempCity();
                forecastView2.condition = prefs6.getTempCondition();
                String tempUnit7 = prefs6.getTempUnit();
                forecastView2.note = tempUnit7;
                if ("C".equalsIgnoreCase(tempUnit7)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs6, builder, "°");
                    forecastView2.temperature = builder.append(forecastView2.note).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs6, builder, "°");
                    forecastView2.temperature = builder.append(forecastView2.note).toString();
                }
                forecastView2.invalidate();
                return;
            }
            // Fills five labels from LauncherUtils.getDayNameOffset with offsets 1 to 5, one per
            // label in order. No Prefs data is read in this branch.
            case 8:
                WeekdayCircleView weekdayCircleView = (WeekdayCircleView) obj;
                weekdayCircleView.getClass();
                weekdayCircleView.mondayLabel = LauncherUtils.getDayNameOffset(1);
                weekdayCircleView.tuesdayLabel = LauncherUtils.getDayNameOffset(2);
                weekdayCircleView.wednesdayLabel = LauncherUtils.getDayNameOffset(3);
                weekdayCircleView.thursdayLabel = LauncherUtils.getDayNameOffset(4);
                weekdayCircleView.fridayLabel = LauncherUtils.getDayNameOffset(5);
                weekdayCircleView.invalidate();
                return;
            // SkyWeatherView loads its own data in loadWeather before the redraw. Case 11 runs the
            // same two calls, so both type values give the same result for this view.
            case 9: {
                SkyWeatherView skyWeatherView = (SkyWeatherView) obj;
                skyWeatherView.loadWeather();
                skyWeatherView.invalidate();
                return;
            }
            // lineCount receives the current temperature, not a count. Each of the five range
            // strings is "low - high°unit", with low from subtractOffset and high from addOffsetUp
            // of that same value. With unit "C", a low of 18 and a high of 24, a range reads "18 -
            // 24°C".
            case 10: {
                TemperatureRangeView temperatureRangeView = (TemperatureRangeView) obj;
                Prefs prefs7 = temperatureRangeView.weatherData;
                temperatureRangeView.unitSymbol = prefs7.getTempUnit();
                temperatureRangeView.lineCount = prefs7.getTempCurrent();
                if ("C".equalsIgnoreCase(temperatureRangeView.unitSymbol)) {
                    temperatureRangeView.rangeOne = LauncherUtils.subtractOffset(temperatureRangeView.lineCount) + " - " + LauncherUtils.addOffsetUp(temperatureRangeView.lineCount) + "°" + temperatureRangeView.unitSymbol;
                    temperatureRangeView.rangeTwo = LauncherUtils.subtractOffset(temperatureRangeView.lineCount) + " - " + LauncherUtils.addOffsetUp(temperatureRangeView.lineCount) + "°" + temperatureRangeView.unitSymbol;
                    temperatureRangeView.rangeThree = LauncherUtils.subtractOffset(temperatureRangeView.lineCount) + " - " + LauncherUtils.addOffsetUp(temperatureRangeView.lineCount) + "°" + temperatureRangeView.unitSymbol;
                    temperatureRangeView.rangeFour = LauncherUtils.subtractOffset(temperatureRangeView.lineCount) + " - " + LauncherUtils.addOffsetUp(temperatureRangeView.lineCount) + "°" + temperatureRangeView.unitSymbol;
                    temperatureRangeView.rangeFive = LauncherUtils.subtractOffset(temperatureRangeView.lineCount) + " - " + LauncherUtils.addOffsetUp(temperatureRangeView.lineCount) + "°" + temperatureRangeView.unitSymbol;
                } else {
                    // In this branch each end of every range is wrapped in scrambleValue after its
                    // offset, while the unit suffix is appended as stored.
                    temperatureRangeView.rangeOne = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(temperatureRangeView.lineCount)) + " - " + LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(temperatureRangeView.lineCount)) + "°" + temperatureRangeView.unitSymbol;
                    temperatureRangeView.rangeTwo = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(temperatureRangeView.lineCount)) + " - " + LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(temperatureRangeView.lineCount)) + "°" + temperatureRangeView.unitSymbol;
                    temperatureRangeView.rangeThree = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(temperatureRangeView.lineCount)) + " - " + LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(temperatureRangeView.lineCount)) + "°" + temperatureRangeView.unitSymbol;
                    temperatureRangeView.rangeFour = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(temperatureRangeView.lineCount)) + " - " + LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(temperatureRangeView.lineCount)) + "°" + temperatureRangeView.unitSymbol;
                    temperatureRangeView.rangeFive = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(temperatureRangeView.lineCount)) + " - " + LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(temperatureRangeView.lineCount)) + "°" + temperatureRangeView.unitSymbol;
                }
                temperatureRangeView.invalidate();
                return;
            }
            // Same two calls as case 9, on the same view class.
            case 11: {
                SkyWeatherView skyWeatherView2 = (SkyWeatherView) obj;
                skyWeatherView2.loadWeather();
                skyWeatherView2.invalidate();
                return;
            }
            // As in case 3, the view computes its fields in updateFromData, and that must happen
            // before the redraw.
            case 12:
                WeatherPathTextView weatherPathTextView = (WeatherPathTextView) obj;
                weatherPathTextView.updateFromData();
                weatherPathTextView.invalidate();
                return;
            // Assembles three sentences from the view's label fields and the Prefs data. cityText
            // and conditionText are set first because subtitle and statusText read them, and
            // temperature must exist before temperatureLine joins it.
            case 13: {
                TodayWeatherView todayWeatherView = (TodayWeatherView) obj;
                Prefs prefs8 = todayWeatherView.source;
                todayWeatherView.cityText = prefs8.getTempCity();
                todayWeatherView.conditionText = prefs8.getTempCondition();
                String tempUnit8 = prefs8.getTempUnit();
                todayWeatherView.unitSymbol = tempUnit8;
                todayWeatherView.title = todayWeatherView.todaysLabel + " " + todayWeatherView.weatherLabel;
                // substring drops the last character of currentLabel before it is trimmed and
                // lowercased, so a label " Current:" becomes "current". currentLabel must hold at
                // least one character, because an empty one makes substring(0, -1) throw
                // StringIndexOutOfBoundsException.
                todayWeatherView.subtitle = todayWeatherView.currentLabel.substring(0, todayWeatherView.currentLabel.length() - 1).trim().toLowerCase() + " " + todayWeatherView.weatherLabel + " " + todayWeatherView.inLabel + " " + todayWeatherView.cityText + " " + todayWeatherView.cityLabel;
                // Plain string concatenation turns a null label or a null condition into the text
                // "null" rather than failing.
                todayWeatherView.statusText = todayWeatherView.isLabel + " " + todayWeatherView.conditionText + " " + todayWeatherView.outsideLabel;
                if ("C".equalsIgnoreCase(tempUnit8)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs8, builder, "°");
                    todayWeatherView.temperature = builder.append(todayWeatherView.unitSymbol).toString();
                    // temperatureLine reads withLabel, tempLabel, " - ", then the temperature text
                    // just built. Both unit branches form it the same way and differ only in how
                    // temperature was filled.
                    todayWeatherView.temperatureLine = todayWeatherView.withLabel + " " + todayWeatherView.tempLabel + " - " + todayWeatherView.temperature;
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs8, builder, "°");
                    todayWeatherView.temperature = builder.append(todayWeatherView.unitSymbol).toString();
                    todayWeatherView.temperatureLine = todayWeatherView.withLabel + " " + todayWeatherView.tempLabel + " - " + todayWeatherView.temperature;
                }
                todayWeatherView.invalidate();
                return;
            }
            // Tints the icon with a colour built from "#" plus colorHex, using the view's own
            // mode. It then derives the min and max labels from the current reading.
            case 14: {
                WeatherPanelSlanted weatherPanelSlanted = (WeatherPanelSlanted) obj;
                weatherPanelSlanted.unit = weatherPanelSlanted.listener.getTempUnit();
                weatherPanelSlanted.temperature = weatherPanelSlanted.listener.getTempCurrent();
                weatherPanelSlanted.icon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), weatherPanelSlanted.colorHex), weatherPanelSlanted.mode);
                if ("C".equalsIgnoreCase(weatherPanelSlanted.unit)) {
                    weatherPanelSlanted.minRange = LauncherUtils.subtractOffset(weatherPanelSlanted.temperature) + "°" + weatherPanelSlanted.unit;
                    weatherPanelSlanted.maxRange = LauncherUtils.addOffsetUp(weatherPanelSlanted.temperature) + "°" + weatherPanelSlanted.unit;
                } else {
                    weatherPanelSlanted.minRange = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(weatherPanelSlanted.temperature)) + "°" + weatherPanelSlanted.unit;
                    weatherPanelSlanted.maxRange = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(weatherPanelSlanted.temperature)) + "°" + weatherPanelSlanted.unit;
                    // temperature is replaced only after minRange and maxRange have used the raw
                    // reading. Moving this line up would feed scrambleValue's output into the
                    // offset calls. In the C branch temperature keeps the raw reading.
                    weatherPanelSlanted.temperature = LauncherUtils.scrambleValue(weatherPanelSlanted.temperature);
                }
                weatherPanelSlanted.invalidate();
                return;
            }
            // Same as case 14 without the icon tint. The unit and reading come from the listener
            // field.
            case 15: {
                WeatherPanelRounded weatherPanelRounded = (WeatherPanelRounded) obj;
                weatherPanelRounded.unit = weatherPanelRounded.listener.getTempUnit();
                weatherPanelRounded.temperature = weatherPanelRounded.listener.getTempCurrent();
                if ("C".equalsIgnoreCase(weatherPanelRounded.unit)) {
                    weatherPanelRounded.minRange = LauncherUtils.subtractOffset(weatherPanelRounded.temperature) + "°" + weatherPanelRounded.unit;
                    weatherPanelRounded.maxRange = LauncherUtils.addOffsetUp(weatherPanelRounded.temperature) + "°" + weatherPanelRounded.unit;
                } else {
                    weatherPanelRounded.minRange = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(weatherPanelRounded.temperature)) + "°" + weatherPanelRounded.unit;
                    weatherPanelRounded.maxRange = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(weatherPanelRounded.temperature)) + "°" + weatherPanelRounded.unit;
                    // As in case 14, the raw reading is overwritten only after both range labels
                    // have been built from it.
                    weatherPanelRounded.temperature = LauncherUtils.scrambleValue(weatherPanelRounded.temperature);
                }
                weatherPanelRounded.invalidate();
                return;
            }
            case 16: {
                // Like case 15, but for InfographicWeatherView. centerTemp holds the reading,
                // while minValue and maxValue hold the offset labels.
                InfographicWeatherView infographicWeatherView = (InfographicWeatherView) obj;
                // SRC_ATOP tints only the icon's
                // opaque pixels and keeps its alpha.
                infographicWeatherView.icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                Prefs prefs9 = infographicWeatherView.dataSource;
                infographicWeatherView.weatherUnit = prefs9.getTempUnit();
                infographicWeatherView.centerTemp = prefs9.getTempCurrent();
                if ("C".equalsIgnoreCase(infographicWeatherView.weatherUnit)) {
                    infographicWeatherView.minValue = LauncherUtils.subtractOffset(infographicWeatherView.centerTemp) + "°" + infographicWeatherView.weatherUnit;
                    infographicWeatherView.maxValue = LauncherUtils.addOffsetUp(infographicWeatherView.centerTemp) + "°" + infographicWeatherView.weatherUnit;
                } else {
                    infographicWeatherView.minValue = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(infographicWeatherView.centerTemp)) + "°" + infographicWeatherView.weatherUnit;
                    infographicWeatherView.maxValue = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(infographicWeatherView.centerTemp)) + "°" + infographicWeatherView.weatherUnit;
                    // centerTemp is overwritten last for the same reason as in case 14: the two
                    // labels above must be computed from the unscrambled reading.
                    infographicWeatherView.centerTemp = LauncherUtils.scrambleValue(infographicWeatherView.centerTemp);
                }
                infographicWeatherView.invalidate();
                return;
            }
            // Reads only condition and unit, so no city is copied in this branch. headerText gets
            // the helper output followed by the unit, which is held in prefix.
            case 17: {
                WeatherCloudView2 weatherCloudView2 = (WeatherCloudView2) obj;
                weatherCloudView2.condition = weatherCloudView2.dataSource.getTempCondition();
                Prefs prefs10 = weatherCloudView2.dataSource;
                String tempUnit9 = prefs10.getTempUnit();
                weatherCloudView2.prefix = tempUnit9;
                if ("C".equalsIgnoreCase(tempUnit9)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs10, builder, "°");
                    weatherCloudView2.headerText = builder.append(weatherCloudView2.prefix).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs10, builder, "°");
                    weatherCloudView2.headerText = builder.append(weatherCloudView2.prefix).toString();
                }
                weatherCloudView2.invalidate();
                return;
            }
            // Besides the usual fields, this branch stores three readings and names today and
            // tomorrow. margin, spacing and gap hold the values from getTempCurrent, getTempMin
            // and getTempMax, despite their names.
            case 18: {
                ForecastView forecastView = (ForecastView) obj;
                Prefs prefs11 = forecastView.listener;
                forecastView.city = prefs11.getTempCity();
                forecastView.condition = prefs11.getTempCondition();
                forecastView.unit = prefs11.getTempUnit();
                forecastView.margin = prefs11.getTempCurrent();
                forecastView.spacing = prefs11.getTempMin();
                forecastView.gap = prefs11.getTempMax();
                // Adding 0 days leaves today's date. The pattern "EEEE" gives the full weekday
                // name in the device's default locale, such as "Monday" under an English locale.
                Calendar instance = Calendar.getInstance();
                instance.add(Calendar.DAY_OF_MONTH, 0);
                forecastView.day1 = new SimpleDateFormat("EEEE", Locale.getDefault()).format(instance.getTime());
                // A fresh Calendar plus one day gives tomorrow. At the end of a month or year,
                // Calendar rolls the date over into the next one.
                Calendar instance2 = Calendar.getInstance();
                instance2.add(Calendar.DAY_OF_MONTH, 1);
                forecastView.day2 = new SimpleDateFormat("EEEE", Locale.getDefault()).format(instance2.getTime());
                if ("C".equalsIgnoreCase(forecastView.unit)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs11, builder, "°");
                    forecastView.temperature = builder.append(forecastView.unit).toString();
                    // range1 pairs the reported min and max, so 15 and 25 with unit "C" give
                    // "15-25°C". range2 uses the offsets around the current reading instead.
                    forecastView.range1 = forecastView.spacing + "-" + forecastView.gap + "°" + forecastView.unit;
                    forecastView.range2 = LauncherUtils.subtractOffset(forecastView.margin) + "-" + LauncherUtils.addOffsetUp(forecastView.margin) + "°" + forecastView.unit;
                } else {
                    // Here each end of both ranges goes through scrambleValue. The temperature
                    // text is built after the ranges, which does not affect them because neither
                    // range reads temperature.
                    forecastView.range1 = LauncherUtils.scrambleValue(forecastView.spacing) + "-" + LauncherUtils.scrambleValue(forecastView.gap) + "°" + forecastView.unit;
                    forecastView.range2 = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(forecastView.margin)) + "-" + LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(forecastView.margin)) + "°" + forecastView.unit;
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs11, builder, "°");
                    forecastView.temperature = builder.append(forecastView.unit).toString();
                }
                forecastView.invalidate();
                return;
            }
            case 19: {
                WeatherTileView weatherTileView = (WeatherTileView) obj;
                // degrees is read once before the branch. The C branch reads getTempCurrent again,
                // and any other unit passes this first reading through scrambleValue. The unit
                // string is stored in the field named temperature.
                weatherTileView.degrees = weatherTileView.listener.getTempCurrent();
                Prefs prefs12 = weatherTileView.listener;
                weatherTileView.condition = prefs12.getTempCondition();
                String tempUnit10 = prefs12.getTempUnit();
                weatherTileView.temperature = tempUnit10;
                if ("C".equalsIgnoreCase(tempUnit10)) {
                    weatherTileView.degrees = prefs12.getTempCurrent();
                } else {
                    weatherTileView.degrees = LauncherUtils.scrambleValue(weatherTileView.degrees);
                }
                weatherTileView.invalidate();
                return;
            }
            // Builds one sentence from the view's word labels, the condition, the temperature text
            // and the city, then shortens it to fit the view.
            case 20: {
                WeatherSentenceView weatherSentenceView = (WeatherSentenceView) obj;
                Prefs prefs13 = weatherSentenceView.weatherData;
                weatherSentenceView.cityName = prefs13.getTempCity();
                weatherSentenceView.conditionText = prefs13.getTempCondition();
                String tempUnit11 = prefs13.getTempUnit();
                weatherSentenceView.unitText = tempUnit11;
                if ("C".equalsIgnoreCase(tempUnit11)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs13, builder, "°");
                    weatherSentenceView.temperatureText = builder.append(weatherSentenceView.unitText).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs13, builder, "°");
                    weatherSentenceView.temperatureText = builder.append(weatherSentenceView.unitText).toString();
                }
                // LayoutHelpers.appendTwo receives the builder holding everything up to the word
                // for "in", plus the city and "." to finish the sentence. temperatureText must
                // already be set here, since the builder reads it.
                weatherSentenceView.sentence = LayoutHelpers.appendTwo(new StringBuilder().append(weatherSentenceView.wordWeather).append(" ").append(weatherSentenceView.wordIs).append(" ").append(weatherSentenceView.conditionText).append(" ").append(weatherSentenceView.wordAt).append(" ").append(weatherSentenceView.temperatureText).append(" ").append(weatherSentenceView.wordIn).append(" "), weatherSentenceView.cityName, ".");
                // Trim the sentence to 90% of the view width
                weatherSentenceView.sentence = (String) TextUtils.ellipsize(weatherSentenceView.sentence, weatherSentenceView.textPaint, (weatherSentenceView.width * 90.0f) / 100.0f, TextUtils.TruncateAt.END);
                // The ellipsize limit above is width * 90 / 100, so a width of 400 allows 360
                // pixels of text measured with textPaint. Any longer sentence ends in an ellipsis.
                weatherSentenceView.invalidate();
                return;
            }
            // Same flow as case 0, with the Prefs taken from dataSource and the text stored in
            // temperatureText.
            case 21: {
                CloudTempView cloudTempView = (CloudTempView) obj;
                Prefs prefs14 = cloudTempView.dataSource;
                cloudTempView.cityText = prefs14.getTempCity();
                cloudTempView.conditionText = prefs14.getTempCondition();
                String tempUnit12 = prefs14.getTempUnit();
                cloudTempView.subtitle = tempUnit12;
                if ("C".equalsIgnoreCase(tempUnit12)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs14, builder, "°");
                    cloudTempView.temperatureText = builder.append(cloudTempView.subtitle).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs14, builder, "°");
                    cloudTempView.temperatureText = builder.append(cloudTempView.subtitle).toString();
                }
                cloudTempView.invalidate();
                return;
            }
            // Same flow as case 21, for a CloudForecastView, whose temperatureText ends with the
            // unit kept in subtitle.
            case 22:
                CloudForecastView cloudForecastView = (CloudForecastView) obj;
                Prefs prefs15 = cloudForecastView.dataSource;
                cloudForecastView.cityText = prefs15.getTempCity();
                cloudForecastView.conditionText = prefs15.getTempCondition();
                String tempUnit13 = prefs15.getTempUnit();
                cloudForecastView.subtitle = tempUnit13;
                if ("C".equalsIgnoreCase(tempUnit13)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs15, builder, "°");
                    cloudForecastView.temperatureText = builder.append(cloudForecastView.subtitle).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs15, builder, "°");
                    cloudForecastView.temperatureText = builder.append(cloudForecastView.subtitle).toString();
                }
                cloudForecastView.invalidate();
                return;
            // Same flow as case 0, with the Prefs taken from callback and the unit kept in unit.
            case 23: {
                TemperatureCard temperatureCard = (TemperatureCard) obj;
                Prefs prefs16 = temperatureCard.callback;
                temperatureCard.city = prefs16.getTempCity();
                temperatureCard.condition = prefs16.getTempCondition();
                String tempUnit14 = prefs16.getTempUnit();
                temperatureCard.unit = tempUnit14;
                if ("C".equalsIgnoreCase(tempUnit14)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs16, builder, "°");
                    temperatureCard.temperature = builder.append(temperatureCard.unit).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs16, builder, "°");
                    temperatureCard.temperature = builder.append(temperatureCard.unit).toString();
                }
                temperatureCard.invalidate();
                return;
            }
            // Same flow as case 0. The unit is kept in statusText and appended to form tempText.
            case 24: {
                MiniWeatherCard miniWeatherCard = (MiniWeatherCard) obj;
                Prefs prefs17 = miniWeatherCard.callback;
                miniWeatherCard.cityText = prefs17.getTempCity();
                miniWeatherCard.conditionText = prefs17.getTempCondition();
                String tempUnit15 = prefs17.getTempUnit();
                miniWeatherCard.statusText = tempUnit15;
                if ("C".equalsIgnoreCase(tempUnit15)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(prefs17, builder, "°");
                    miniWeatherCard.tempText = builder.append(miniWeatherCard.statusText).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(prefs17, builder, "°");
                    miniWeatherCard.tempText = builder.append(miniWeatherCard.statusText).toString();
                }
                miniWeatherCard.invalidate();
                return;
            }
            // Animates five equalizer bars with random levels while the view is attached.
            // nextInt(n) returns 0 to n-1, so the levels reach at most 14, 9, 6, 4 and 19.
            case 25:
                EqualizerView equalizerView = (EqualizerView) obj;
                // Once detached is set, the branch neither redraws nor posts again, which ends the
                // repeating loop.
                if (!equalizerView.detached) {
                    equalizerView.levelA = equalizerView.random.nextInt(15);
                    equalizerView.levelB = equalizerView.random.nextInt(10);
                    equalizerView.levelC = equalizerView.random.nextInt(7);
                    equalizerView.levelD = equalizerView.random.nextInt(5);
                    equalizerView.levelE = equalizerView.random.nextInt(20);
                    equalizerView.invalidate();
                    // For an uptime of 1000 ms, 1000 % 300 is 100, so the next run is posted for
                    // 1200. At exactly 1200 the remainder is 0 and the next run is 1500, so a
                    // frame is never posted for the current instant.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Schedule the next frame on the next 300 ms boundary
                    equalizerView.handler.postAtTime(equalizerView.invalidateLoop, uptimeMillis + (300 - uptimeMillis % 300));
                    return;
                }
                return;
            // Advances the driver one step, then posts this same runnable again one second later,
            // so it repeats until it is removed from the handler. step() runs before the post, so
            // an exception thrown by step stops the loop.
            case 26:
                AnimationDriver animationDriver = (AnimationDriver) obj;
                animationDriver.step();
                animationDriver.handler.postDelayed(this, 1000L);
                return;
            case 27:
                // This flips the static pager between its first two pages, with a smooth scroll,
                // each time it runs. Any other current page is left untouched. sPager must
                // already be set when this runs.
                if (AnimationPickerFragment.sPager.getCurrentItem() == 0) {
                    AnimationPickerFragment.sPager.setCurrentItem(1, true);
                    return;
                } else if (AnimationPickerFragment.sPager.getCurrentItem() == 1) {
                    AnimationPickerFragment.sPager.setCurrentItem(0, true);
                    return;
                } else {
                    return;
                }
            // summaryText holds the unit, temp1Offset the current reading, and temp2Offset and
            // temp3Offset the min and max. dayOfWeek receives the condition string. Day names and
            // dates for the next six days come from LauncherUtils.getDayNameOffset and
            // WeatherGraphView.getDateAfterDays.
            case 28: {
                WeatherGraphView weatherGraphView = (WeatherGraphView) obj;
                weatherGraphView.getResources().getString(R.string.weatherforecast);
                Prefs prefs18 = weatherGraphView.dataSource;
                String tempUnit16 = prefs18.getTempUnit();
                weatherGraphView.summaryText = tempUnit16;
                weatherGraphView.temp1Offset = prefs18.getTempCurrent();
                weatherGraphView.locationName = prefs18.getTempCity();
                weatherGraphView.dayOfWeek = prefs18.getTempCondition();
                weatherGraphView.temp2Offset = prefs18.getTempMin();
                weatherGraphView.temp3Offset = prefs18.getTempMax();
                LauncherUtils.getDayNameOffset(0);
                // The six day names and the six date details use offsets 1–6.
                weatherGraphView.dayName1 = LauncherUtils.getDayNameOffset(1);
                weatherGraphView.dayName2 = LauncherUtils.getDayNameOffset(2);
                weatherGraphView.dayName3 = LauncherUtils.getDayNameOffset(3);
                weatherGraphView.dayName4 = LauncherUtils.getDayNameOffset(4);
                weatherGraphView.dayName5 = LauncherUtils.getDayNameOffset(5);
                weatherGraphView.dayName6 = LauncherUtils.getDayNameOffset(6);
                WeatherGraphView.getDateAfterDays(0);
                weatherGraphView.dayDetail1 = WeatherGraphView.getDateAfterDays(1);
                weatherGraphView.dayDetail2 = WeatherGraphView.getDateAfterDays(2);
                weatherGraphView.dayDetail3 = WeatherGraphView.getDateAfterDays(3);
                weatherGraphView.dayDetail4 = WeatherGraphView.getDateAfterDays(4);
                weatherGraphView.dayDetail5 = WeatherGraphView.getDateAfterDays(5);
                weatherGraphView.dayDetail6 = WeatherGraphView.getDateAfterDays(6);
                // Graph points y0 to y6 use addOffsetUp of the current reading, and y7 to y13 use
                // subtractOffset. They are set the same way for every unit.
                weatherGraphView.y0 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                weatherGraphView.y1 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                weatherGraphView.y2 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                weatherGraphView.y3 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                weatherGraphView.y4 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                weatherGraphView.y5 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                weatherGraphView.y6 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                weatherGraphView.y7 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                weatherGraphView.y8 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                weatherGraphView.y9 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                weatherGraphView.y10 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                weatherGraphView.y11 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                weatherGraphView.y12 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                weatherGraphView.y13 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                if ("C".equalsIgnoreCase(tempUnit16)) {
                    // currentTemp is the raw reading with the unit, so 21 with "C" gives "21°C".
                    weatherGraphView.currentTemp = weatherGraphView.temp1Offset + "°" + weatherGraphView.summaryText;
                    LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                    weatherGraphView.temp1 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                    weatherGraphView.temp2 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                    weatherGraphView.temp3 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                    weatherGraphView.temp4 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                    weatherGraphView.temp5 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                    weatherGraphView.temp6 = LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset);
                    LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                    weatherGraphView.temp7 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                    weatherGraphView.temp8 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                    weatherGraphView.temp9 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                    weatherGraphView.temp10 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                    weatherGraphView.temp11 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                    weatherGraphView.temp12 = LauncherUtils.subtractOffset(weatherGraphView.temp1Offset);
                    // Each day label pairs a low from temp7 to temp12 with a high from temp1 to
                    // temp6: dayValue1 joins temp7 and temp1, and dayValue6 joins temp12 and
                    // temp6. With temp7 at 18, temp1 at 24 and unit "C", dayValue1 reads
                    // "18-24°C".
                    weatherGraphView.dayValue1 = weatherGraphView.temp7 + "-" + weatherGraphView.temp1 + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayValue2 = weatherGraphView.temp8 + "-" + weatherGraphView.temp2 + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayValue3 = weatherGraphView.temp9 + "-" + weatherGraphView.temp3 + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayValue4 = weatherGraphView.temp10 + "-" + weatherGraphView.temp4 + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayValue5 = weatherGraphView.temp11 + "-" + weatherGraphView.temp5 + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayValue6 = weatherGraphView.temp12 + "-" + weatherGraphView.temp6 + "°" + weatherGraphView.summaryText;
                    // dayNumber shows the min reading with the unit, so 12 gives "12°C".
                    // monthLabel shows the max reading as a bare number.
                    weatherGraphView.dayNumber = weatherGraphView.temp2Offset + "°" + weatherGraphView.summaryText;
                    weatherGraphView.monthLabel = String.valueOf(weatherGraphView.temp3Offset);
                } else {
                    // Sets the same labels as the C branch, but every number first passes through
                    // scrambleValue, after its offset where there is one. temp1 to temp12 hold
                    // those results, so the dayValue strings carry them unchanged.
                    weatherGraphView.currentTemp = LauncherUtils.scrambleValue(weatherGraphView.temp1Offset) + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayNumber = LauncherUtils.scrambleValue(weatherGraphView.temp2Offset) + "°" + weatherGraphView.summaryText;
                    weatherGraphView.monthLabel = String.valueOf(LauncherUtils.scrambleValue(weatherGraphView.temp3Offset));
                    LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset));
                    weatherGraphView.temp1 = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset));
                    weatherGraphView.temp2 = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset));
                    weatherGraphView.temp3 = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset));
                    weatherGraphView.temp4 = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset));
                    weatherGraphView.temp5 = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset));
                    weatherGraphView.temp6 = LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(weatherGraphView.temp1Offset));
                    LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(weatherGraphView.temp1Offset));
                    weatherGraphView.temp7 = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(weatherGraphView.temp1Offset));
                    weatherGraphView.temp8 = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(weatherGraphView.temp1Offset));
                    weatherGraphView.temp9 = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(weatherGraphView.temp1Offset));
                    weatherGraphView.temp10 = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(weatherGraphView.temp1Offset));
                    weatherGraphView.temp11 = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(weatherGraphView.temp1Offset));
                    weatherGraphView.temp12 = LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(weatherGraphView.temp1Offset));
                    weatherGraphView.dayValue1 = weatherGraphView.temp7 + "-" + weatherGraphView.temp1 + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayValue2 = weatherGraphView.temp8 + "-" + weatherGraphView.temp2 + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayValue3 = weatherGraphView.temp9 + "-" + weatherGraphView.temp3 + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayValue4 = weatherGraphView.temp10 + "-" + weatherGraphView.temp4 + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayValue5 = weatherGraphView.temp11 + "-" + weatherGraphView.temp5 + "°" + weatherGraphView.summaryText;
                    weatherGraphView.dayValue6 = weatherGraphView.temp12 + "-" + weatherGraphView.temp6 + "°" + weatherGraphView.summaryText;
                }
                weatherGraphView.invalidate();
                return;
            }
            // Runs for any type outside 0 to 28. The target must be an IconReloadTask whose owner
            // LauncherLoader supplies the retry list and the folder callback. Icons are restored
            // first and the all-apps sections rebuilt after, and each step is skipped when its
            // field is null.
            default:
                LauncherLoader launcherLoader = ((IconReloadTask) obj).owner;
                ArrayList arrayList = launcherLoader.retryList;
                if (arrayList != null) {
                    // Reload icons for items that are not ready yet
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        AppItemView appItemView = (AppItemView) it.next();
                        // Items that are already ready are skipped, so running this again only
                        // touches items still waiting.
                        if (!appItemView.isReady()) {
                            RelativeLayout relativeLayout = (RelativeLayout) appItemView;
                            // String.valueOf turns a missing tag into "null", which never equals
                            // "FOLDER", so an item without an icon-type tag takes the app-icon
                            // path.
                            if ("FOLDER".equals(String.valueOf(relativeLayout.getTag(R.string.TAG_ICON_TYPE)))) {
                                // A folder item gets its contents back from the TAG_FOLDER_LIST
                                // tag instead of a single icon.
                                appItemView.setFolderItems((List) relativeLayout.getTag(R.string.TAG_FOLDER_LIST));
                            } else {
                                // The lookup key is the activity name, then "##", then the package
                                // name. It must match the format used to fill
                                // LauncherState.appIcons, or the lookup returns nothing.
                                String str2 = relativeLayout.getTag(R.string.TAG_APP_ACTIVITY_NAME) + "##" + relativeLayout.getTag(R.string.TAG_APP_PACKAGE_NAME);
                                // The key is built by string concatenation, so a missing activity
                                // or package tag puts the text "null" into it.
                                appItemView.setIcon((Drawable) LauncherState.appIcons.get(str2));
                            }
                        }
                    }
                }
                // The sections are rebuilt from LauncherState.recentApps before refreshAppList is
                // called, and both calls are skipped when no callback is set.
                AllAppsController allAppsController = launcherLoader.folderCallback;
                if (allAppsController != null) {
                    allAppsController.buildSections(LauncherState.recentApps);
                    allAppsController.refreshAppList();
                    return;
                }
                return;
        }
    }
}
