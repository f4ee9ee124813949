package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.battery.TypefaceRefreshable;
import app.clock.Refreshable;
import app.gesture.HomeParams;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.indicator.DotIndicatorView;
import app.launcher.tasks.DetailLabelView;
import app.launcher.tasks.LauncherAsyncTask;
import app.memory.widget.InfographicItem;
import app.search.SearchBoxView;
import app.tiles.NetworkStatusCallbacks;
import app.util.AndroidUtils;
import app.weather.widget.WeatherWidget;
import app.widget4.WidgetFactory;
import colors.ViewColors;
import helpers.MathUtils;
import paint.PaintUtils;
import ram.widget.TypefaceListener;
import shapes.ShapeView;
import widget.ring.RingIconView;

import java.util.List;

/**
 * Builds one of three home page layouts into container, using tabIndex as the width and pageIndex
 * as the height. Each builder replaces container and points the static widget registry at the
 * widgets it creates.
 */
public final class HomePage extends ThemeConfig {

    public RelativeLayout container;
    public HomeParams settings;

    public final int pageIndex;

    public final Context context;
    public final Activity activity;
    public final Prefs listener;

    // Style 3: side icons, a framed panel with clock, calendar and weather rows, ring icons loaded from the app list.
    private RelativeLayout buildFirstLayout(RelativeLayout previousLayout) {
        // With visible true, the container comes from the template, sized tabIndex by pageIndex,
        // and wraps previousLayout. Otherwise previousLayout is ignored and the height is
        // MATCH_PARENT (-1).
        if (settings.visible) {
            HomeParams p = this.settings;
            this.container = AndroidUtils.createTemplateView(p.delay, this.context, p.tabIndex, p.pageIndex, p.cityName, this.activity, p.duration);
            HomeParams p2 = this.settings;
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(p2.tabIndex, p2.pageIndex));
            this.container.setBackgroundColor(0);
            if (previousLayout != null) {
                this.container.addView(previousLayout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        // This is 25 percent of pageIndex, so 2000 gives 500. The widget is bottom-centred (rules
        // 12, 14), rotated 90 degrees, then moved down by half its size.
        int batteryWidgetSize = (this.settings.pageIndex * 25) / 100;
        Context context2 = this.context;
        String themeName2 = getThemeName();
        HomeParams p3 = this.settings;
        View connectivityLayout = WidgetFactory.createConnectivityWidget(3, batteryWidgetSize, batteryWidgetSize, context2, p3.typeface, themeName2, p3.visible);
        RelativeLayout.LayoutParams rl5 = new RelativeLayout.LayoutParams(batteryWidgetSize, batteryWidgetSize);
        connectivityLayout.setLayoutParams(rl5);
        rl5.addRule(14);
        rl5.addRule(12);
        connectivityLayout.setBackgroundColor(0);
        connectivityLayout.setRotation(90f);
        connectivityLayout.setY(batteryWidgetSize / 2.0f);
        // This cast throws ClassCastException if the factory returns a view without this
        // interface. The static registry field is overwritten by whichever layout is built last,
        // so only the latest widget of each kind is referenced.
        Launcher.widgetRegistry.connectivityWidget = (NetworkStatusCallbacks) connectivityLayout;
        this.container.addView(connectivityLayout);
        int batteryIconSize = (this.settings.pageIndex * 12) / 100;
        Context context3 = this.context;
        Activity activity2 = this.activity;
        String themeName3 = getThemeName();
        HomeParams p4 = this.settings;
        View batteryIcon = WidgetFactory.createColorWidget(3, batteryIconSize, batteryIconSize, activity2, context3, p4.typeface, themeName3, p4.visible);
        RelativeLayout.LayoutParams rl8 = new RelativeLayout.LayoutParams(batteryIconSize, batteryIconSize);
        batteryIcon.setLayoutParams(rl8);
        rl8.addRule(15);
        rl8.addRule(11);
        batteryIcon.setBackgroundColor(0);
        batteryIcon.setX((float) (-(this.settings.itemCount * 4)));
        // The three side icons sit one icon height apart around the vertical centre. With size 240
        // the Y offsets are -108, 132 and 372.
        batteryIcon.setY((((float) (batteryIconSize * 55)) / 100.0f) - 0.0f);
        Launcher.widgetRegistry.batteryWidget = (TypefaceRefreshable) batteryIcon;
        this.container.addView(batteryIcon);
        int iotIcontSize = (this.settings.pageIndex * 12) / 100;
        Context context4 = this.context;
        String themeName4 = getThemeName();
        HomeParams p5 = this.settings;
        View iotIcon = WidgetFactory.createStatusWidget(3, iotIcontSize, iotIcontSize, context4, p5.typeface, themeName4, p5.visible);
        // Sized with batteryIconSize, which equals iotIcontSize because both are 12 percent of
        // pageIndex.
        RelativeLayout.LayoutParams rl9 = new RelativeLayout.LayoutParams(batteryIconSize, batteryIconSize);
        iotIcon.setLayoutParams(rl9);
        rl9.addRule(15);
        rl9.addRule(11);
        iotIcon.setBackgroundColor(0);
        iotIcon.setX((float) (-(this.settings.itemCount * 4)));
        iotIcon.setY((((float) (-(batteryIconSize * 45))) / 100.0f) - 0.0f);
        Launcher.widgetRegistry.statusWidget = (InfographicItem) iotIcon;
        this.container.addView(iotIcon);
        HomeParams p6 = this.settings;
        View laptopIcon = WidgetFactory.createDigitalWidget(3, (p6.pageIndex * 12) / 100, (p6.pageIndex * 12) / 100, this.context, p6.typeface, p6.cityName, p6.visible);
        RelativeLayout.LayoutParams rl10 = new RelativeLayout.LayoutParams(batteryIconSize, batteryIconSize);
        laptopIcon.setLayoutParams(rl10);
        rl10.addRule(15);
        rl10.addRule(11);
        laptopIcon.setBackgroundColor(0);
        laptopIcon.setX((float) (-(this.settings.itemCount * 4)));
        laptopIcon.setY((((float) (batteryIconSize * 155)) / 100.0f) - 0.0f);
        Launcher.widgetRegistry.digitalWidget = (TypefaceListener) laptopIcon;
        this.container.addView(laptopIcon);
        HomeParams p7 = this.settings;
        int gl = (p7.tabIndex * 90) / 100;
        int gl2 = (p7.pageIndex * 50) / 100;
        ShapeView view = new ShapeView(this.context);
        // For a zero-by-zero panel, paint and path are left unset on the ShapeView.
        if (!(gl == 0 && gl2 == 0)) {
            view.width = (float) gl;
            view.height = (float) gl2;
            view.paint = new Paint(1);
            view.paint.setStyle(Paint.Style.STROKE);
            // The stroke is one 180th of the panel width; a tabIndex of 1080 gives a 972 panel and
            // a 5.4 stroke.
            view.paint.setStrokeWidth(((view.width / 30.0f) / 6.0f) - 0.0f);
            view.paint.setColor(Color.parseColor("#4D000000"));
            view.path = new Path();
        }
        view.setLayoutParams(new RelativeLayout.LayoutParams(gl, gl2));
        view.setY(-0.0f - (((float) (this.settings.pageIndex * 5)) / 100.0f));
        view.setBackgroundColor(0);
        this.container.addView(view);
        // Rows are 6/7 of the panel width and one sixth of its height. They are stacked one, two
        // and three sixths down with a left inset of one eighth. A 972 by 1000 panel gives 834 by
        // 166 rows starting at x 121.5.
        int gl3 = gl - (gl / 7);
        int gl4 = gl2 / 6;
        Context context5 = this.context;
        Activity activity3 = this.activity;
        String themeName5 = getThemeName();
        HomeParams p8 = this.settings;
        RelativeLayout clockLayout = WidgetFactory.createClockWidget(3, gl3, gl4, activity3, context5, p8.typeface, themeName5, p8.visible);
        PaintUtils.setLayoutSize(gl3, gl4, clockLayout);
        clockLayout.setX(gl / 8.0f);
        clockLayout.setY(gl2 / 6.0f);
        clockLayout.setBackgroundColor(0);
        Launcher.widgetRegistry.clockWidget = (Refreshable) clockLayout;
        view.addView(clockLayout);
        HomeParams p9 = this.settings;
        // The calendar gets the fixed "000000" in the slot where the clock passes the theme name.
        View calendarLayout = WidgetFactory.createCalendarWidget(3, gl3, gl4, this.activity, this.context, p9.typeface, "000000", p9.visible);
        calendarLayout.setLayoutParams(new RelativeLayout.LayoutParams(gl3, gl4));
        calendarLayout.setX(gl / 8.0f);
        calendarLayout.setY(2.0f * (gl2 / 6.0f));
        calendarLayout.setBackgroundColor(0);
        Launcher.widgetRegistry.calendarWidget = (app.widget3.Refreshable) calendarLayout;
        view.addView(calendarLayout);
        Context context6 = this.context;
        Activity activity4 = this.activity;
        HomeParams p10 = this.settings;
        View clockLayout2 = WidgetFactory.createWidget(3, context6, activity4, gl3, gl4, p10.cityName, p10.typeface, p10.visible, this.listener);
        clockLayout2.setLayoutParams(new RelativeLayout.LayoutParams(gl3, gl4));
        clockLayout2.setX(gl / 8.0f);
        clockLayout2.setY((gl2 / 6.0f) * 3.0f);
        clockLayout2.setBackgroundColor(0);
        // The weather widget is registered only when settings.visible is false; with visible true
        // it is still added to the panel.
        if (!this.settings.visible) {
            Launcher.widgetRegistry.registerWeatherWidget((WeatherWidget) clockLayout2);
        }
        view.addView(clockLayout2);
        if (!this.settings.visible) {
            RelativeLayout relativeLayout = new RelativeLayout(this.context);
            PaintUtils.setLayoutSize(-2, -2, relativeLayout);
            this.container.addView(relativeLayout);
            HomeParams p11 = this.settings;
            int xPad = p11.tabIndex / 5;
            LauncherUtils.showAnimatedSettingsButton(relativeLayout, this.context, xPad, p11.tabIndex / 8, p11.tabIndex - xPad, (p11.pageIndex * 80) / 100, "#f09545", 180);
        }
        // Load the app list in the background when it is not cached yet.
        List list = LauncherState.appList;
        // With no cached app list, the loader runs on the shared thread pool instead of the serial
        // AsyncTask executor. The method then returns before any ring icons are added.
        if (list == null || list.size() == 0) {
            new LauncherAsyncTask(this, (DetailLabelView) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            return this.container;
        }
        addRingIcons(LauncherState.appList);
        return this.container;
    }

    // Style 33: four ring icons around the centre holding calendar, connectivity, weather and clock widgets.
    private RelativeLayout buildSecondLayout(RelativeLayout previousLayout) {
        if (this.settings.visible) {
            HomeParams p12 = this.settings;
            this.container = AndroidUtils.createTemplateView(p12.delay, this.context, p12.tabIndex, p12.pageIndex, p12.cityName, this.activity, p12.duration);
            HomeParams p13 = this.settings;
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(p13.tabIndex, p13.pageIndex));
            this.container.setBackgroundColor(0);
            if (previousLayout != null) {
                this.container.addView(previousLayout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        int ringWidgetSize = (this.settings.pageIndex * 22) / 100;
        String[] colourArray = {"8c8c8c", "1a1919"};
        RingIconView ringIconView = new RingIconView(this.context, (float) ringWidgetSize, (float) ringWidgetSize, colourArray);
        RelativeLayout.LayoutParams adapter = new RelativeLayout.LayoutParams(ringWidgetSize, ringWidgetSize);
        ringIconView.setLayoutParams(adapter);
        adapter.addRule(13);
        // The two large rings are offset diagonally from the centre. This one sits half a ring
        // right and 55 percent of a ring up; the next sits half a ring left and 55 percent down.
        ringIconView.setX(ringWidgetSize / 2.0f);
        ringIconView.setY((((float) ((-ringWidgetSize) * 55)) / 100.0f) - 0.0f);
        // "#00" plus cityName makes a fully transparent ARGB colour, so cityName must be exactly
        // six hex digits here. Any other value makes Color.parseColor throw
        // IllegalArgumentException, and the whole layout fails to build.
        ringIconView.setBackgroundColor(Color.parseColor("#00" + this.settings.cityName));
        if (!this.settings.visible) {
            Launcher.widgetRegistry.registerView(ringIconView);
        }
        this.container.addView(ringIconView);
        // Content inside each large ring is 90 percent of the ring, so a 440 ring holds a 396
        // widget with 22 pixels spare on each side.
        int gl8 = (ringWidgetSize * 90) / 100;
        HomeParams p14 = this.settings;
        RelativeLayout ringIconView2 = WidgetFactory.createCalendarWidget(33, gl8, gl8, this.activity, this.context, p14.typeface, p14.cityName, p14.visible);
        RelativeLayout.LayoutParams adapter2 = new RelativeLayout.LayoutParams(gl8, gl8);
        ringIconView2.setLayoutParams(adapter2);
        adapter2.addRule(13);
        ViewColors.applyBackground(new StringBuilder("#00"), this.settings.cityName, ringIconView2);
        Launcher.widgetRegistry.calendarWidget = (app.widget3.Refreshable) ringIconView2;
        ringIconView.addView(ringIconView2);
        RingIconView ringIconView3 = new RingIconView(this.context, (float) ringWidgetSize, (float) ringWidgetSize, colourArray);
        RelativeLayout.LayoutParams adapter3 = new RelativeLayout.LayoutParams(ringWidgetSize, ringWidgetSize);
        ringIconView3.setLayoutParams(adapter3);
        adapter3.addRule(13);
        ringIconView3.setX((float) (-ringWidgetSize / 2));
        ringIconView3.setY((float) ((ringWidgetSize * 55) / 100));
        ringIconView3.setBackgroundColor(Color.parseColor("#00" + this.settings.cityName));
        if (!this.settings.visible) {
            Launcher.widgetRegistry.registerView(ringIconView3);
        }
        this.container.addView(ringIconView3);
        Context context7 = this.context;
        HomeParams p15 = this.settings;
        RelativeLayout ringIconView4 = WidgetFactory.createConnectivityWidget(33, gl8, gl8, context7, p15.typeface, p15.cityName, p15.visible);
        MathUtils.applyLayoutParams(gl8, gl8, ringIconView4, 13, 0);
        Launcher.widgetRegistry.connectivityWidget = (NetworkStatusCallbacks) ringIconView4;
        ringIconView3.addView(ringIconView4);
        // Small rings are 60 percent of the large ones, and their content is 90 percent of that: a
        // 440 ring gives 264 and 237.
        int smallIconSize3 = (ringWidgetSize * 60) / 100;
        int gl82 = (smallIconSize3 * 90) / 100;
        RingIconView ringIconView5 = new RingIconView(this.context, (float) smallIconSize3, (float) smallIconSize3, colourArray);
        RelativeLayout.LayoutParams adapter4 = new RelativeLayout.LayoutParams(smallIconSize3, smallIconSize3);
        ringIconView5.setLayoutParams(adapter4);
        adapter4.addRule(13);
        // The small rings sit in opposite corners. This one is 57 percent of a large ring to the
        // left and 38 percent of pageIndex down; the other is 67 percent right and 38 percent up.
        ringIconView5.setX(((float) (-ringWidgetSize * 57)) / 100.0f);
        ringIconView5.setY(((float) (this.settings.pageIndex * 38)) / 100.0f);
        ringIconView5.setBackgroundColor(Color.parseColor("#00" + this.settings.cityName));
        if (!this.settings.visible) {
            Launcher.widgetRegistry.registerView(ringIconView5);
        }
        this.container.addView(ringIconView5);
        Context context8 = this.context;
        Activity activity5 = this.activity;
        HomeParams p16 = this.settings;
        RelativeLayout ringIconView6 = WidgetFactory.createWidget(33, context8, activity5, gl82, gl82, p16.cityName, p16.typeface, p16.visible, this.listener);
        RelativeLayout.LayoutParams adapter5 = new RelativeLayout.LayoutParams(gl82, gl82);
        ringIconView6.setLayoutParams(adapter5);
        adapter5.addRule(13);
        ViewColors.applyBackground(new StringBuilder("#00"), this.settings.cityName, ringIconView6);
        if (!this.settings.visible) {
            Launcher.widgetRegistry.registerWeatherWidget((WeatherWidget) ringIconView6);
        }
        ringIconView5.addView(ringIconView6);
        RingIconView ringIconView7 = new RingIconView(this.context, (float) smallIconSize3, (float) smallIconSize3, colourArray);
        RelativeLayout.LayoutParams adapter6 = new RelativeLayout.LayoutParams(smallIconSize3, smallIconSize3);
        ringIconView7.setLayoutParams(adapter6);
        adapter6.addRule(13);
        ringIconView7.setX(((float) (ringWidgetSize * 67)) / 100.0f);
        ringIconView7.setY(((float) (-this.settings.pageIndex * 38)) / 100.0f);
        ringIconView7.setBackgroundColor(Color.parseColor("#00" + this.settings.cityName));
        if (!this.settings.visible) {
            Launcher.widgetRegistry.registerView(ringIconView7);
        }
        this.container.addView(ringIconView7);
        HomeParams p18 = this.settings;
        int padding3 = gl82;
        RelativeLayout ringIconView8 = WidgetFactory.createClockWidget(33, padding3, padding3, this.activity, this.context, p18.typeface, p18.cityName, p18.visible);
        RelativeLayout.LayoutParams adapter8 = new RelativeLayout.LayoutParams(padding3, padding3);
        ringIconView8.setLayoutParams(adapter8);
        adapter8.addRule(13);
        ViewColors.applyBackground(new StringBuilder("#00"), this.settings.cityName, ringIconView8);
        Launcher.widgetRegistry.clockWidget = (Refreshable) ringIconView8;
        ringIconView7.addView(ringIconView8);
        HomeParams p19 = this.settings;
        // The dot strip is half of tabIndex wide and itemCount*2 tall, with a bottom margin of
        // itemCount.
        View ringIconView9 = new DotIndicatorView(this.context, p19.tabIndex / 2, p19.itemCount * 2, "FFFFFF");
        HomeParams p20 = this.settings;
        RelativeLayout.LayoutParams adapter7 = new RelativeLayout.LayoutParams(p20.tabIndex / 2, p20.itemCount * 2);
        adapter7.addRule(12);
        adapter7.addRule(14);
        adapter7.setMargins(0, 0, 0, this.settings.itemCount);
        ringIconView9.setLayoutParams(adapter7);
        ringIconView9.setBackgroundColor(Color.parseColor("#00000000"));
        // Integer division runs before the float cast, so the lift is whole pixels: a pageIndex of
        // 2050 gives 41.
        ringIconView9.setY(-((float) ((this.settings.pageIndex * 2) / 100)));
        this.container.addView(ringIconView9);
        // Unlike style 3, this does not return early, so the settings button below is added
        // whether or not the list is loaded.
        List list2 = LauncherState.appList;
        if (list2 == null || list2.size() == 0) {
            new DataLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addHorizontalRow(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout relativeLayout = new RelativeLayout(this.context);
            PaintUtils.setLayoutSizeWithRule(-2, -2, relativeLayout, 14);
            this.container.addView(relativeLayout);
            HomeParams p21 = this.settings;
            int xPad2 = p21.tabIndex / 6;
            // "#" plus cityName must parse as a colour, which the six hex digits required above
            // satisfy.
            LauncherUtils.showAnimatedSettingsButton(relativeLayout, this.context, xPad2, p21.tabIndex / 10, 0, 0, "#" + this.settings.cityName, 90);
        }
        return this.container;
    }

    // Style 34: search box at the bottom, clock on top, calendar and color widgets on the sides, weather row below.
    private RelativeLayout buildThirdLayout(RelativeLayout previousLayout) {
        if (this.settings.visible) {
            HomeParams p22 = this.settings;
            this.container = AndroidUtils.createTemplateView(p22.delay, this.context, p22.tabIndex, p22.pageIndex, p22.cityName, this.activity, p22.duration);
            HomeParams p23 = this.settings;
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(p23.tabIndex, p23.pageIndex));
            this.container.setBackgroundColor(0);
            if (previousLayout != null) {
                this.container.addView(previousLayout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        HomeParams p24 = this.settings;
        // The search box is 90 percent of tabIndex wide and 5 percent of pageIndex tall. It is
        // bottom-centred (rules 12, 14) and raised by 4 percent of pageIndex; the layout params
        // repeat the same size.
        SearchBoxView searchBoxMetrics = new SearchBoxView(this.context, this.activity, p24.cityName, p24.tabIndex - (p24.tabIndex / 10), p24.pageIndex / 20, p24.typeface, p24.visible);
        RelativeLayout.LayoutParams addonSearchLP = new RelativeLayout.LayoutParams(p24.tabIndex - (p24.tabIndex / 10), p24.pageIndex / 20);
        searchBoxMetrics.setLayoutParams(addonSearchLP);
        addonSearchLP.addRule(12);
        addonSearchLP.addRule(14);
        searchBoxMetrics.setY(((float) (-this.settings.pageIndex * 4)) / 100.0f);
        searchBoxMetrics.setBackgroundColor(0);
        if (!this.settings.visible) {
            Launcher.widgetRegistry.registerView(searchBoxMetrics);
        }
        this.container.addView(searchBoxMetrics);
        // The clock is 30 percent of tabIndex wide and a third of that tall; 1080 gives 324 by
        // 108.
        int clockWidgetSize = (this.settings.tabIndex * 30) / 100;
        Context context9 = this.context;
        Activity activity6 = this.activity;
        HomeParams p25 = this.settings;
        RelativeLayout clockLayout = WidgetFactory.createClockWidget(34, clockWidgetSize, clockWidgetSize / 3, activity6, context9, p25.typeface, p25.cityName, p25.visible);
        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(clockWidgetSize, clockWidgetSize / 3);
        clockLayout.setLayoutParams(clockLp);
        clockLp.addRule(14);
        clockLayout.setY(((float) (this.settings.pageIndex * 3)) / 100.0f);
        ViewColors.applyBackground(new StringBuilder("#00"), this.settings.cityName, clockLayout);
        Launcher.widgetRegistry.clockWidget = (Refreshable) clockLayout;
        this.container.addView(clockLayout);
        HomeParams p26 = this.settings;
        // The calendar and colour widgets are squares of 15 percent of pageIndex. Both sit 10
        // percent of pageIndex down and 8 percent of tabIndex in from the left and right (rule 11)
        // edges.
        int pluginIconSize = (p26.pageIndex * 15) / 100;
        RelativeLayout pluginIcon = WidgetFactory.createCalendarWidget(34, pluginIconSize, pluginIconSize, this.activity, this.context, p26.typeface, p26.cityName, p26.visible);
        PaintUtils.setLayoutSize(pluginIconSize, pluginIconSize, pluginIcon);
        pluginIcon.setX(((float) (this.settings.tabIndex * 8)) / 100.0f);
        pluginIcon.setY(((float) (this.settings.pageIndex * 10)) / 100.0f);
        ViewColors.applyBackground(new StringBuilder("#00"), this.settings.cityName, pluginIcon);
        this.container.addView(pluginIcon);
        Launcher.widgetRegistry.calendarWidget = (app.widget3.Refreshable) pluginIcon;
        // Both gradient ends share cityName's digits and differ only in the alpha prefix, so the
        // colour is the same and only the transparency changes.
        LauncherUtils.applyGradientBackground(pluginIcon, "4D" + this.settings.cityName, "00" + this.settings.cityName, 0, this.settings.itemCount * 3);
        HomeParams p27 = this.settings;
        RelativeLayout batteryColor = WidgetFactory.createColorWidget(34, pluginIconSize, pluginIconSize, this.activity, this.context, p27.typeface, p27.cityName, p27.visible);
        RelativeLayout.LayoutParams pluginic = new RelativeLayout.LayoutParams(pluginIconSize, pluginIconSize);
        batteryColor.setLayoutParams(pluginic);
        pluginic.addRule(11);
        ViewColors.applyBackground(new StringBuilder("#00"), this.settings.cityName, batteryColor);
        batteryColor.setY(((float) (this.settings.pageIndex * 10)) / 100.0f);
        batteryColor.setX(-(((float) (this.settings.tabIndex * 8)) / 100.0f));
        this.container.addView(batteryColor);
        Launcher.widgetRegistry.batteryWidget = (TypefaceRefreshable) batteryColor;
        LauncherUtils.applyGradientBackground(batteryColor, "4D" + this.settings.cityName, "00" + this.settings.cityName, 0, this.settings.itemCount * 3);
        HomeParams p28 = this.settings;
        // The weather row spans 95 percent of tabIndex, is 5 percent of pageIndex tall and sits 30
        // percent of pageIndex down, centred horizontally.
        RelativeLayout weatherLayout = WidgetFactory.createWidget(34, this.context, this.activity, (p28.tabIndex * 95) / 100, (p28.pageIndex * 5) / 100, p28.cityName, p28.typeface, p28.visible, this.listener);
        RelativeLayout.LayoutParams wetherLP = new RelativeLayout.LayoutParams((this.settings.tabIndex * 95) / 100, (this.settings.pageIndex * 5) / 100);
        weatherLayout.setLayoutParams(wetherLP);
        weatherLayout.setBackgroundColor(0);
        wetherLP.addRule(14);
        weatherLayout.setY(((float) (this.settings.pageIndex * 30)) / 100.0f);
        if (!this.settings.visible) {
            Launcher.widgetRegistry.registerWeatherWidget((WeatherWidget) weatherLayout);
        }
        this.container.addView(weatherLayout);
        HomeParams p29 = this.settings;
        View dotIndicatorView = new DotIndicatorView(this.context, p29.tabIndex / 2, p29.itemCount * 2, "FFFFFF");
        HomeParams p30 = this.settings;
        RelativeLayout.LayoutParams dotIndicatorViewLP = new RelativeLayout.LayoutParams(p30.tabIndex / 2, p30.itemCount * 2);
        dotIndicatorViewLP.addRule(12);
        dotIndicatorViewLP.addRule(14);
        dotIndicatorViewLP.setMargins(0, 0, 0, this.settings.itemCount);
        dotIndicatorView.setLayoutParams(dotIndicatorViewLP);
        dotIndicatorView.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(dotIndicatorView);
        List list3 = LauncherState.appList;
        if (list3 == null || list3.size() == 0) {
            new DataLoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addGridItems(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout relativeLayout = new RelativeLayout(this.context);
            PaintUtils.setLayoutSize(-2, -2, relativeLayout);
            this.container.addView(relativeLayout);
            HomeParams p31 = this.settings;
            int xPad3 = p31.tabIndex / 6;
            // Scaled by 55 here and divided by 100 at the call, so a pageIndex of 2000 gives a Y
            // of 1100.
            int yPad = p31.pageIndex * 55;
            LauncherUtils.showAnimatedSettingsButton(relativeLayout, this.context, xPad3, p31.tabIndex / 10, 0, yPad / 100, "#" + this.settings.cityName, 0);
        }
        return this.container;
    }
}
