package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.circle.CircleLayout;

import app.clock.ClockView;

import app.dial.DialView;

import app.future.LayoutHelpers;

import app.gauge.GaugeView;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;

import app.gui.GuiUtils;

import app.indicator.DotIndicatorView;

import app.launcher.tasks.BottomItemsLoader;
import app.launcher.tasks.ColorItemsLoader;
import app.launcher.tasks.LauncherAsyncTask;
import app.launcher.tasks.MiddleItemsLoader;
import app.launcher.tasks.TopItemsLoader;

import app.meter.MeterView;

import app.ring.RingView;

import app.sizing.SizeUtils;

import app.tiles.NetworkStatusCallbacks;

import app.util.AndroidUtils;

import app.weather.widget.WeatherWidget;

import app.widget3.Refreshable;

import app.widget4.WidgetFactory;

import java.util.List;

/**
 * Builds the home page panels for themes 14 to 17. Each build method replaces container and
 * returns it, and stores its widgets in the static Launcher.widgetRegistry. settings must be set
 * before any build runs.
 */
public final class HomePage extends ThemeConfig {
    public PanelState settings;
    public RelativeLayout container;
    public final int pageIndex;
    public final Context context;
    public final Activity activity;
    public final Prefs listener;

    // Layout of theme 14: clock, energy bar and weather stacked above a centred status view
    private RelativeLayout buildTopPanel3(RelativeLayout parent) {
        // With settings.visible, the container is a full tabIndex by pageIndex background and
        // parent becomes its first, bottom-most child. Otherwise the container is a plain layout
        // with width tabIndex and MATCH_PARENT (-1) height, and parent is ignored.
        if (settings.visible) {
            container = AndroidUtils.createBackground(settings.delay, context, settings.tabIndex, settings.pageIndex, settings.cityName, activity, settings.duration);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(settings.tabIndex, settings.pageIndex);
            container.setLayoutParams(lp);
            container.setBackgroundColor(0);
            if (parent != null) {
                container.addView(parent);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(settings.tabIndex, -1));
        }
        // clock widget
        int clockWidth = settings.pageIndex * 22 / 100;
        int clockHeight = clockWidth / 4;
        RelativeLayout clock = WidgetFactory.createClock(14, clockWidth, clockHeight, activity, context, settings.typeface, settings.cityName, settings.visible);
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL. Below, 13 is CENTER_IN_PARENT, 12 is
        // ALIGN_PARENT_BOTTOM and 11 is ALIGN_PARENT_RIGHT.
        GuiUtils.applySizeWithRule(clockWidth, clockHeight, clock, 14);
        clock.setY(settings.pageIndex * 4 / 100.0f);
        // The "#00" prefix is handed to the helper together with settings.cityName for the clock's
        // background.
        LayoutHelpers.applyTransparentBackground(new StringBuilder("#00"), settings.cityName, clock);
        container.addView(clock);
        // Each build overwrites the single shared clockView slot, so the page built last owns it.
        // The cast throws ClassCastException if the factory returns another type for this theme
        // id.
        Launcher.widgetRegistry.clockView = (ClockView) clock;
        int energyWidth = settings.tabIndex * 95 / 100;
        int energyHeight = settings.pageIndex * 12 / 100;
        RelativeLayout view = WidgetFactory.createEnergyView(14, energyWidth, energyHeight, activity, context, settings.typeface, settings.cityName, settings.visible);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(energyWidth, energyHeight);
        view.setLayoutParams(lp2);
        lp2.addRule(14);
        LayoutHelpers.applyTransparentBackground(new StringBuilder("#00"), settings.cityName, view);
        view.setY(settings.pageIndex * 10 / 100.0f);
        container.addView(view);
        Launcher.widgetRegistry.energyView = (Refreshable) view;
        int weatherHeight = settings.pageIndex * 5 / 100;
        View weatherView = WidgetFactory.createWeatherWidget(14, context, activity, energyWidth, weatherHeight, settings.cityName, settings.typeface, settings.visible, listener);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(energyWidth, weatherHeight);
        weatherView.setLayoutParams(lp3);
        weatherView.setBackgroundColor(0);
        lp3.addRule(14);
        weatherView.setY(settings.pageIndex * 20 / 100.0f);
        container.addView(weatherView);
        if (!settings.visible) {
            // Weather and animated views are registered only when settings.visible is false. With
            // visible true they are built but never registered.
            Launcher.widgetRegistry.registerWeather((WeatherWidget) weatherView);
        }
        // With tabIndex 1080 and itemCount 20, the status view is a square of 540 - 120 = 420.
        int statusSize = settings.tabIndex / 2 - settings.itemCount * 6;
        String themeColor = getThemeName();
        RelativeLayout status = WidgetFactory.createStatusView(14, statusSize, statusSize, context, settings.typeface, themeColor, settings.visible);
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(statusSize, statusSize);
        status.setLayoutParams(statusParams);
        statusParams.addRule(13);
        LayoutHelpers.applyTransparentBackground(new StringBuilder("#00"), settings.cityName, status);
        // setY translates the view after the centring rule is applied, so it sits a tenth of the
        // page height above centre.
        status.setY(-settings.pageIndex / 10.0f);
        container.addView(status);
        Launcher.widgetRegistry.statusView = (NetworkStatusCallbacks) status;
        View indicator = new DotIndicatorView(context, settings.tabIndex / 2, settings.itemCount * 2, "FFFFFF");
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.tabIndex / 2, settings.itemCount * 2);
        indicatorParams.addRule(12);
        indicatorParams.addRule(14);
        // The indicator is lifted by a bottom margin of itemCount pixels and then by a further 2%
        // of the page height through translation.
        indicatorParams.setMargins(0, 0, 0, settings.itemCount);
        indicator.setLayoutParams(indicatorParams);
        // Alpha 00 makes the indicator's background fully transparent, matching the
        // setBackgroundColor(0) calls elsewhere.
        indicator.setBackgroundColor(Color.parseColor("#00000000"));
        indicator.setY(-settings.pageIndex * 2 / 100.0f);
        container.addView(indicator);
        // use the cached app list, or load it in the background
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addTopItems(LauncherState.appList);
        } else {
            // The typed null only selects the LauncherAsyncTask constructor overload. Items are
            // added during this build only when the cached list is non-empty; otherwise they come
            // from the task after this method returns. THREAD_POOL_EXECUTOR runs the task in
            // parallel instead of queuing it on the serial default executor.
            new LauncherAsyncTask(this, (TopItemsLoader) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!settings.visible) {
            RelativeLayout layer = new RelativeLayout(context);
            GuiUtils.applySize(-2, -2, layer);
            // Added last, this layer draws above every other child of the container.
            container.addView(layer);
            int width = settings.tabIndex;
            LauncherUtils.addDecoration(layer, context, width / 6, width / 10, 0, settings.pageIndex * 52 / 100, "#" + settings.cityName, 0);
        }
        return container;
    }

    // Layout of theme 15: three round widgets in a row and a rotated clock on top
    private RelativeLayout buildMiddlePanel3(RelativeLayout parent) {
        if (settings.visible) {
            container = AndroidUtils.createBackground(settings.delay, context, settings.tabIndex, settings.pageIndex, settings.cityName, activity, settings.duration);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(settings.tabIndex, settings.pageIndex);
            container.setLayoutParams(lp);
            container.setBackgroundColor(0);
            if (parent != null) {
                container.addView(parent);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(settings.tabIndex, -1));
        }
        // The round widgets are squares of a quarter width plus 3 * itemCount. The meter and dial
        // are then moved a quarter width right and left of the centred gauge.
        int quarter = settings.tabIndex / 4;
        int size = settings.itemCount * 3 + quarter;
        RelativeLayout gauge = WidgetFactory.createGaugeView(15, size, size, activity, context, settings.typeface, settings.cityName, settings.visible);
        GuiUtils.applySizeWithRule(size, size, gauge, 13);
        gauge.setY(-settings.pageIndex / 8.0f);
        gauge.setBackgroundColor(0);
        container.addView(gauge);
        Launcher.widgetRegistry.gaugeView = (GaugeView) gauge;
        String themeColor = getThemeName();
        RelativeLayout meter = WidgetFactory.createMeterView(15, size, size, context, settings.typeface, themeColor, settings.visible);
        RelativeLayout.LayoutParams meterParams = LayoutHelpers.applyLayoutParams(size, size, meter, 0);
        meter.setX(settings.tabIndex / 4.0f);
        meterParams.addRule(13);
        meter.setY(-settings.pageIndex / 8.0f);
        container.addView(meter);
        Launcher.widgetRegistry.meterView = (MeterView) meter;
        RelativeLayout dial = WidgetFactory.createDialView(15, size, size, context, settings.typeface, settings.cityName, settings.visible);
        RelativeLayout.LayoutParams dialParams = LayoutHelpers.applyLayoutParams(size, size, dial, 0);
        dial.setX(-settings.tabIndex / 4.0f);
        dialParams.addRule(13);
        dial.setY(-settings.pageIndex / 8.0f);
        container.addView(dial);
        Launcher.widgetRegistry.dialView = (DialView) dial;
        int height = settings.pageIndex;
        int ringSize = height * 18 / 100;
        // The diamond's top sits 4% of the page height down, and its side is 18% of the height.
        // pageIndex 1920 gives 76 and 345.
        int ringTop = height * 4 / 100;
        // diamond frame: rotated by 45 degrees, the clock inside is turned back
        RelativeLayout diamond = new RelativeLayout(context);
        RelativeLayout.LayoutParams diamondParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        diamond.setLayoutParams(diamondParams);
        diamondParams.addRule(14);
        diamond.setY(ringTop);
        diamond.setBackgroundColor(0);
        // Rotating the frame by 45 degrees turns it into a diamond. The clock below is turned by
        // -45 degrees so that it reads upright.
        diamond.setRotation(45.0f);
        RingView ring = new RingView(ringSize, ringSize, 0, context, settings.cityName);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        ring.setLayoutParams(ringParams);
        ringParams.addRule(14);
        ring.setBackgroundColor(0);
        diamond.addView(ring);
        if (!settings.visible) {
            Launcher.widgetRegistry.registerAnimated(ring);
        }
        // The clock leaves a fifth of the ring on each side. ringSize/5 is truncated before
        // doubling, so ringSize 345 gives 345 - 138 = 207.
        int clockSize = ringSize - ringSize / 5 * 2;
        View clock = WidgetFactory.createClock(15, clockSize, clockSize, activity, context, settings.typeface, settings.cityName, settings.visible);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clock.setLayoutParams(clockParams);
        clock.setBackgroundColor(0);
        clockParams.addRule(13);
        clock.setRotation(-45.0f);
        diamond.addView(clock);
        Launcher.widgetRegistry.clockView = (ClockView) clock;
        container.addView(diamond);
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addMiddleItems(LauncherState.appList);
        } else {
            new LauncherAsyncTask(this, (MiddleItemsLoader) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!settings.visible) {
            RelativeLayout layer = new RelativeLayout(context);
            GuiUtils.applySize(-2, -2, layer);
            container.addView(layer);
            int width = settings.tabIndex;
            LauncherUtils.addDecoration(layer, context, width / 5, width / 8, 0, settings.pageIndex * 50 / 100, "#" + settings.cityName, 0);
        }
        return container;
    }

    // Layout of theme 16: half clock on top and a row of ringed widgets below
    private RelativeLayout buildBottomPanel3(RelativeLayout parent) {
        String color = settings.cityName;
        if (settings.visible) {
            container = AndroidUtils.createBackground(settings.delay, context, settings.tabIndex, settings.pageIndex, color, activity, settings.duration);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(settings.tabIndex, settings.pageIndex);
            container.setLayoutParams(lp);
            container.setBackgroundColor(0);
            if (parent != null) {
                container.addView(parent);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(settings.tabIndex, -1));
        }
        int clockSize = settings.pageIndex * 42 / 100;
        int sideMargin = settings.tabIndex * 13 / 100;
        String clockColor = getThemeName();
        RelativeLayout clock = WidgetFactory.createClock(16, clockSize, clockSize, activity, context, settings.typeface, clockColor, settings.visible);
        // The layout is half as tall as the square the clock is built at, so only the clock's
        // upper half gets room.
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize / 2);
        clockParams.addRule(14);
        clock.setLayoutParams(clockParams);
        LayoutHelpers.applyTransparentBackground(new StringBuilder("#00"), settings.cityName, clock);
        clock.setY(settings.pageIndex * 3 / 100.0f);
        container.addView(clock);
        Launcher.widgetRegistry.clockView = (ClockView) clock;
        int height = settings.pageIndex;
        int rowHeight = height * 20 / 100;
        // The whole ring row sits a thirtieth of the page height above centre; pageIndex 1920
        // gives -64.
        float rowY = -height / 30.0f;
        int widgetWidth = height * 6 / 100;
        int widgetHeight = height * 12 / 100;
        int ringSize = height * 16 / 100;
        RingView leftRing = new RingView(ringSize, ringSize, 1, context, color);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        leftRing.setLayoutParams(ringParams);
        leftRing.setBackgroundColor(0);
        container.addView(leftRing);
        ringParams.addRule(13);
        leftRing.setBackgroundColor(0);
        // Rings sit three widget widths left or right of centre. With pageIndex 1920, widgetWidth
        // is 115, so the left ring moves by -345 and the right one by +345.
        float leftX = -widgetWidth * 3;
        leftRing.setX(leftX);
        leftRing.setY(rowY);
        if (!settings.visible) {
            Launcher.widgetRegistry.registerAnimated(leftRing);
        }
        String gaugeColor = getThemeName();
        View gauge = WidgetFactory.createGaugeView(16, widgetWidth, widgetHeight, activity, context, settings.typeface, gaugeColor, settings.visible);
        RelativeLayout.LayoutParams gaugeParams = new RelativeLayout.LayoutParams(widgetWidth, widgetHeight);
        gaugeParams.addRule(13);
        gauge.setLayoutParams(gaugeParams);
        gauge.setBackgroundColor(0);
        gauge.setX(leftX);
        gauge.setY(rowY);
        container.addView(gauge);
        Launcher.widgetRegistry.gaugeView = (GaugeView) gauge;
        RingView centerRing = new RingView(ringSize, ringSize, 1, context, color);
        // All three rings share ringParams, so each later addRule(13) changes the same object and
        // every ring stays centred. Only setX spreads them apart.
        centerRing.setLayoutParams(ringParams);
        centerRing.setBackgroundColor(0);
        container.addView(centerRing);
        ringParams.addRule(13);
        centerRing.setBackgroundColor(0);
        centerRing.setY(rowY);
        if (!settings.visible) {
            Launcher.widgetRegistry.registerAnimated(centerRing);
        }
        int meterWidth = settings.pageIndex * 6 / 100;
        int meterHeight = settings.pageIndex * 12 / 100;
        String meterColor = getThemeName();
        View meter = WidgetFactory.createMeterView(16, meterWidth, meterHeight, context, settings.typeface, meterColor, settings.visible);
        RelativeLayout.LayoutParams meterParams = new RelativeLayout.LayoutParams(meterWidth, meterHeight);
        meterParams.addRule(13);
        meter.setLayoutParams(meterParams);
        meter.setBackgroundColor(0);
        meter.setY(rowY);
        container.addView(meter);
        Launcher.widgetRegistry.meterView = (MeterView) meter;
        RingView rightRing = new RingView(ringSize, ringSize, 1, context, color);
        rightRing.setLayoutParams(ringParams);
        rightRing.setBackgroundColor(0);
        container.addView(rightRing);
        ringParams.addRule(13);
        rightRing.setBackgroundColor(0);
        rightRing.setY(rowY);
        rightRing.setX(widgetWidth * 3);
        if (!settings.visible) {
            Launcher.widgetRegistry.registerAnimated(rightRing);
        }
        int dialWidth = settings.pageIndex * 6 / 100;
        int dialHeight = settings.pageIndex * 12 / 100;
        View dial = WidgetFactory.createDialView(16, dialWidth, dialHeight, context, settings.typeface, color, settings.visible);
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(dialWidth, dialHeight);
        dialParams.addRule(13);
        dial.setLayoutParams(dialParams);
        dial.setBackgroundColor(0);
        // dialWidth is computed the same way as widgetWidth, so the dial lands in the right ring
        // just as the gauge lands in the left one and the meter in the centre one.
        dial.setX(dialWidth * 3);
        dial.setY(rowY);
        container.addView(dial);
        Launcher.widgetRegistry.dialView = (DialView) dial;
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addBottomItems(LauncherState.appList);
        } else {
            new LauncherAsyncTask(this, (BottomItemsLoader) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!settings.visible) {
            RelativeLayout layer = new RelativeLayout(context);
            GuiUtils.applySize(-2, -2, layer);
            container.addView(layer);
            int width = settings.tabIndex;
            LauncherUtils.addDecoration(layer, context, width / 5, width / 8, 0, settings.pageIndex * 65 / 100, "#" + settings.cityName, 0);
        }
        return container;
    }

    // Layout of theme 17: status, clock and weather on top, three coloured widgets in a circle
    private RelativeLayout buildColorPanel3(RelativeLayout parent) {
        int width = settings.tabIndex;
        String color = settings.cityName;
        if (settings.visible) {
            container = AndroidUtils.createBackground(settings.delay, context, width, settings.pageIndex, color, activity, settings.duration);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(settings.tabIndex, settings.pageIndex);
            container.setLayoutParams(lp);
            container.setBackgroundColor(0);
            if (parent != null) {
                container.addView(parent);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(settings.tabIndex, -1));
        }
        int statusWidth = settings.pageIndex * 11 / 100;
        int statusHeight = statusWidth * 2;
        String themeColor = getThemeName();
        RelativeLayout status = WidgetFactory.createStatusView(17, statusWidth, statusHeight, context, settings.typeface, themeColor, settings.visible);
        SizeUtils.applyLayout(statusWidth, statusHeight, status, 0);
        status.setY(settings.pageIndex * 3 / 100.0f);
        Launcher.widgetRegistry.statusView = (NetworkStatusCallbacks) status;
        container.addView(status);
        int height = settings.pageIndex;
        int clockWidth = height * 18 / 100;
        int clockHeight = height * 25 / 100;
        int clockX = GuiUtils.computeOffset(clockWidth, 3, 4, settings.tabIndex / 2);
        int clockY = height / 60;
        RelativeLayout clock = WidgetFactory.createClock(17, clockWidth, clockHeight, activity, context, settings.typeface, settings.cityName, settings.visible);
        SizeUtils.applyLayout(clockWidth, clockHeight, clock, 0);
        clock.setX(clockX);
        clock.setY(clockY);
        Launcher.widgetRegistry.clockView = (ClockView) clock;
        container.addView(clock);
        int weatherWidth = settings.pageIndex * 15 / 100;
        int weatherHeight = settings.pageIndex * 25 / 100;
        // The weather widget starts half its own width to the right of the page centre.
        int weatherX = weatherWidth / 2 + settings.tabIndex / 2;
        int weatherY = settings.pageIndex / 60;
        RelativeLayout weather = WidgetFactory.createWeatherWidget(17, context, activity, weatherWidth, weatherHeight, settings.cityName, settings.typeface, settings.visible, listener);
        SizeUtils.applyLayout(weatherWidth, weatherHeight, weather, 0);
        weather.setX(weatherX);
        weather.setY(weatherY);
        if (!settings.visible) {
            Launcher.widgetRegistry.registerWeather((WeatherWidget) weather);
        }
        container.addView(weather);
        int circleSize = settings.tabIndex * 2 / 3;
        CircleLayout circle = new CircleLayout(context);
        // With a zero size the circle keeps its default fields. Otherwise the ring is a 21st of
        // the circle's width, for example 720 / 21 = 34 when tabIndex is 1080. Paint flag 1 is
        // ANTI_ALIAS_FLAG.
        if (circleSize != 0) {
            circle.circleWidth = circleSize;
            circle.circleHeight = circleSize;
            circle.ringWidth = circleSize / 21;
            circle.paint = new Paint(1);
        }
        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(circleSize, circleSize);
        circle.setLayoutParams(circleParams);
        circle.setBackgroundColor(0);
        container.addView(circle);
        circleParams.addRule(13);
        if (!settings.visible) {
            Launcher.widgetRegistry.registerAnimated(circle);
        }
        circle.setBackgroundColor(0);
        int widgetWidth = settings.tabIndex / 3;
        int widgetHeight = settings.pageIndex / 10;
        RelativeLayout gauge = WidgetFactory.createGaugeView(17, widgetWidth, widgetHeight, activity, context, settings.typeface, "bb3539", settings.visible);
        SizeUtils.applyLayout(widgetWidth, widgetHeight, gauge, 0);
        Launcher.widgetRegistry.gaugeView = (GaugeView) gauge;
        circle.addView(gauge);
        gauge.setY(0.0f);
        View meter = WidgetFactory.createMeterView(17, widgetWidth, widgetHeight, context, settings.typeface, "f1b547", settings.visible);
        meter.setLayoutParams(new RelativeLayout.LayoutParams(widgetWidth, widgetHeight));
        meter.setBackgroundColor(0);
        // The widgets step down inside the circle: the gauge at 0, the dial at rowSpan/4 and the
        // meter at rowSpan/2. pageIndex 1920 gives 0, 144 and 288.
        float rowSpan = widgetHeight * 3;
        meter.setY(rowSpan / 2.0f);
        Launcher.widgetRegistry.meterView = (MeterView) meter;
        circle.addView(meter);
        View dial = WidgetFactory.createDialView(17, widgetWidth, widgetHeight, context, settings.typeface, "eb7f31", settings.visible);
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(widgetWidth, widgetHeight);
        dial.setLayoutParams(dialParams);
        dial.setBackgroundColor(0);
        // Rule 11 pins the dial to the circle's right edge, while the gauge and meter keep the
        // left edge.
        dialParams.addRule(11);
        dial.setY(rowSpan / 4.0f);
        Launcher.widgetRegistry.dialView = (DialView) dial;
        circle.addView(dial);
        // The indicator is lifted by 90% of three twentieths of the width. tabIndex 1080 gives 216
        // - 54 = 162, so it moves up by 145.8.
        int indicatorOffset = width / 5 - width / 20;
        View indicator = new DotIndicatorView(context, settings.tabIndex / 2, settings.itemCount * 2, "FFFFFF");
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.tabIndex / 2, settings.itemCount * 2);
        indicatorParams.addRule(12);
        indicatorParams.addRule(14);
        indicator.setY(-indicatorOffset * 90 / 100.0f);
        indicator.setLayoutParams(indicatorParams);
        indicator.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(indicator);
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addColorItems(LauncherState.appList);
        } else {
            new LauncherAsyncTask(this, (ColorItemsLoader) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!settings.visible) {
            RelativeLayout layer = new RelativeLayout(context);
            GuiUtils.applySize(-2, -2, layer);
            container.addView(layer);
            int layerWidth = settings.tabIndex;
            int decorationWidth = layerWidth / 5;
            // The x offset is the width minus the decoration width, so the decoration ends at the
            // right edge. The last argument is 180 here, where the other themes pass 0.
            LauncherUtils.addDecoration(layer, context, decorationWidth, layerWidth / 8, layerWidth - decorationWidth, settings.pageIndex * 50 / 100, "#" + settings.cityName, 180);
        }
        return container;
    }

    @Override
    public final void refresh() {}
}
