package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.battery.TypefaceRefreshable;

import app.calendar.CalendarView;

import app.chart2.ChartView;

import app.clock.Refreshable;

import app.frame.FrameWidget;

import app.gesture.LauncherState;

import app.gesture.LauncherUtils;

import app.gesture.PanelState;

import app.gesture.Prefs;

import app.gesture.ThemeConfig;

import app.future.LayoutHelpers;

import app.iconview.AppIconView;

import app.indicator.DotIndicatorView;

import app.launcher.tasks.LauncherAsyncTask;

import app.launcher.tasks.TaskCallback;

import app.math.MathUtils;

import app.listener.ClickListener;

import app.memory.widget.InfographicItem;

import app.paint.PaintUtils;

import app.util.AndroidUtils;

import app.tiles.NetworkStatusCallbacks;

import app.wallpaper.ColorUtils;

import app.weather.widget.WeatherWidget;

import app.widget4.WidgetFactory;

import ram.widget.TypefaceListener;

/**
 * Builds one home layout per theme index. Throughout, settings.tabIndex is passed as the page
 * width and settings.pageIndex as its height. Most sizes and offsets are integer percentages of
 * these, so they truncate. Widgets are also stored in the static Launcher.widgetHolder, so
 * building another page replaces the references an earlier build left there.
 */
public final class HomePage extends ThemeConfig {
    public RelativeLayout container;
    public PanelState settings;
    public final Context context;
    public final Prefs listener;
    public final int pageIndex;
    public final Activity activity;

    /**
     * Every builder starts the same way. With settings.visible, the container comes from
     * createTemplateView at exactly width × height, and a non-null overlay goes on top. Otherwise
     * a plain container is width × MATCH_PARENT (-1) and the overlay is ignored. Background 0 is
     * fully transparent.
     */
    private RelativeLayout buildFirstPage(RelativeLayout overlay) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex));
            this.container.setBackgroundColor(0);
            if (overlay != null) {
                this.container.addView(overlay);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        // Half of 45% of the height, truncated: a height of 2000 gives 450. Both sides use it, so
        // the ring stays square.
        int iconSize = (this.settings.pageIndex * 45) / 100 / 2;
        RelativeLayout ring = WidgetFactory.createConnectivityWidget(13, iconSize, iconSize, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        ring.setLayoutParams(ringParams);
        // Adding the rule after setLayoutParams still takes effect, because the view holds this
        // same params object and nothing has been laid out yet. 13 is
        // RelativeLayout.CENTER_IN_PARENT.
        ringParams.addRule(13);

        // The builder starts as "#00". With a six-digit color appended, this gives an ARGB string
        // whose alpha is zero.
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.settings.cityName, ring);
        // setY runs before the first layout, while the view's top is still 0, so it works as an
        // offset from where the layout rules place the ring, not as an absolute position. Every
        // setX and setY below relies on the same timing. For example, a height of 2000 moves the
        // ring 100 px down.
        ring.setY(this.settings.pageIndex * 5 / 100.0f);
        this.container.addView(ring);
        // Assigned whatever settings.visible is, unlike the weather registration below.
        Launcher.widgetHolder.connectivityWidget = (NetworkStatusCallbacks) ring;
        RelativeLayout weatherWidget = WidgetFactory.createWidget(13, this.context, this.activity, this.settings.tabIndex, (this.settings.pageIndex * 10) / 100, this.settings.cityName, this.settings.typeface, this.settings.visible, this.listener);
        MathUtils.layoutWithRule(this.settings.tabIndex, (this.settings.pageIndex * 10) / 100, weatherWidget, 14, 0);
        weatherWidget.setY(this.settings.pageIndex * 32 / 100.0f);
        this.container.addView(weatherWidget);
        if (!this.settings.visible) {
            // The cast runs only when settings.visible is false. On that path createWidget must
            // return a WeatherWidget, or this throws ClassCastException.
            Launcher.widgetHolder.addWeatherWidget((WeatherWidget) weatherWidget);
        }
        DotIndicatorView BIView = new DotIndicatorView(this.context, this.settings.tabIndex / 2, this.settings.itemCount * 2, "FFFFFF");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.settings.tabIndex / 2, this.settings.itemCount * 2);
        params.addRule(13);
        params.setMargins(0, 0, 0, this.settings.itemCount);
        BIView.setLayoutParams(params);
        BIView.setBackgroundColor(Color.parseColor("#00000000"));
        // The integer division happens before the cast, so this truncates to whole pixels, unlike
        // the 100.0f offsets elsewhere.
        BIView.setY((float) ((this.settings.pageIndex * 20) / 100));
        this.container.addView(BIView);
        // The null check must come first; the || short-circuits before size() is called. With no
        // cached list, the page is returned without addCircularChart and a task is started on the
        // shared AsyncTask thread pool, so it runs alongside other tasks there.
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            new LauncherAsyncTask(this, (TaskCallback) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addCircularChart(LauncherState.appList);
        }
        // The settings button is added only when settings.visible is false. Its holder wraps
        // content (-2) and is attached before the button is shown into it.
        if (!this.settings.visible) {
            RelativeLayout settingsContainer = new RelativeLayout(this.context);
            PaintUtils.setLayoutSize(-2, -2, settingsContainer);
            this.container.addView(settingsContainer);
            // Width 1080 and height 2000 give a 180 px button, 108 px padding and a top margin of
            // 1040.
            int settingsSize = this.settings.tabIndex / 6;
            int paddingSize = this.settings.tabIndex / 10;
            int topMargin = (this.settings.pageIndex * 52) / 100;
            // cityName is used as a color without '#', so the prefix is added here. The literal
            // colors in other builders carry their own.
            LauncherUtils.showAnimatedSettingsButton(settingsContainer, this.context, settingsSize, paddingSize, 0, topMargin, "#" + this.settings.cityName, 0);
        }
        return this.container;
    }

    private RelativeLayout buildSecondPage(RelativeLayout overlay) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex));
            this.container.setBackgroundColor(0);
            if (overlay != null) {
                this.container.addView(overlay);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        // tabIndex * 100 / 100 is the full width; the height is 15%.
        RelativeLayout weatherWd = WidgetFactory.createWidget(4, this.context, this.activity, (this.settings.tabIndex * 100) / 100, (this.settings.pageIndex * 15) / 100, this.settings.cityName, this.settings.typeface, this.settings.visible, this.listener);
        PaintUtils.centerLayout((this.settings.tabIndex * 100) / 100, (this.settings.pageIndex * 15) / 100, weatherWd, 14);
        weatherWd.setY(this.settings.pageIndex / 100.0f);
        weatherWd.setBackgroundColor(0);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addWeatherWidget((WeatherWidget) weatherWd);
        }
        this.container.addView(weatherWd);
        int clockSize = (this.settings.pageIndex * 13) / 100;
        RelativeLayout mainClock = WidgetFactory.createClockWidget(4, clockSize, clockSize, this.activity, this.context, this.settings.typeface, getThemeName(), this.settings.visible);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clockParams.addRule(13);
        mainClock.setLayoutParams(clockParams);
        mainClock.setBackgroundColor(0);
        Launcher.widgetHolder.clockWidget = (Refreshable) mainClock;
        // The clock goes inside the weather widget, centered in it, not into the container.
        weatherWd.addView(mainClock);
        // 16% of the height, shared by the three square tiles below: height 2000 gives 320.
        int colorSize = (this.settings.pageIndex * 16) / 100;
        RelativeLayout appTile = WidgetFactory.createColorWidget(4, colorSize, colorSize, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        MathUtils.layoutWithRule(colorSize, colorSize, appTile, 14, 0);
        appTile.setY(this.settings.pageIndex * 20 / 100.0f);
        Launcher.widgetHolder.colorWidget = (TypefaceRefreshable) appTile;
        this.container.addView(appTile);
        RelativeLayout batteryWd = WidgetFactory.createStatusWidget(4, colorSize, colorSize, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        ColorUtils.applyLayoutSize(colorSize, colorSize, batteryWd, 0);
        // Inset from the left by itemCount * 2. The calendar tile below mirrors this from the
        // right edge with rule 11 (ALIGN_PARENT_RIGHT) and a negative x.
        batteryWd.setX((float) (this.settings.itemCount * 2));
        batteryWd.setY(this.settings.pageIndex * 30 / 100.0f);
        Launcher.widgetHolder.statusWidget = (InfographicItem) batteryWd;
        this.container.addView(batteryWd);
        RelativeLayout calendarWd = WidgetFactory.createDigitalWidget(4, colorSize, colorSize, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        RelativeLayout.LayoutParams calendarParams = new RelativeLayout.LayoutParams(colorSize, colorSize);
        calendarParams.addRule(11);
        calendarWd.setLayoutParams(calendarParams);
        calendarWd.setBackgroundColor(0);
        calendarWd.setX((float) ((-this.settings.itemCount) * 2));
        calendarWd.setY(this.settings.pageIndex * 30 / 100.0f);
        Launcher.widgetHolder.digitalWidget = (TypefaceListener) calendarWd;
        this.container.addView(calendarWd);
        if (!this.settings.visible) {
            RelativeLayout settingsContainer = new RelativeLayout(this.context);
            PaintUtils.setLayoutSize(-2, -2, settingsContainer);
            this.container.addView(settingsContainer);
            int settingsSize = this.settings.tabIndex / 5;
            int paddingSize = this.settings.tabIndex / 8;
            int topMargin = (this.settings.pageIndex * 57) / 100;
            // Right-edge placement, with x = width − settingsSize. The right-edge buttons pass
            // 180; those at x = 0 pass 0.
            LauncherUtils.showAnimatedSettingsButton(settingsContainer, this.context, settingsSize, paddingSize, this.settings.tabIndex - settingsSize, topMargin, "#f09545", 180);
        }
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            // Casting null to SecondPageKey selects which DataLoadTask constructor is called. Each
            // builder passes its own key type.
            new DataLoadTask(this, (SecondPageKey) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            layoutOuterRing(LauncherState.appList);
        }
        return this.container;
    }

    private RelativeLayout buildThirdPage(RelativeLayout overlay) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex));
            this.container.setBackgroundColor(0);
            if (overlay != null) {
                this.container.addView(overlay);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        // Height 2000 gives a 240 × 400 clock.
        int clockWidth = (this.settings.pageIndex * 12) / 100;
        int clockHeight = (this.settings.pageIndex * 20) / 100;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(5, clockWidth, clockHeight, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        PaintUtils.setLayoutSize(clockWidth, clockHeight, clockWidget);
        clockWidget.setX((float) (this.settings.itemCount * 2));
        clockWidget.setBackgroundColor(0);
        Launcher.widgetHolder.clockWidget = (Refreshable) clockWidget;
        this.container.addView(clockWidget);
        // 60% of the width by 5% of the height, centered with rule 14 (CENTER_HORIZONTAL), then
        // moved right by itemCount * 5.
        int batteryWidth = (this.settings.tabIndex * 60) / 100;
        int batteryHeight = (this.settings.pageIndex * 5) / 100;
        RelativeLayout batteryWidget = WidgetFactory.createColorWidget(5, batteryWidth, batteryHeight, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        RelativeLayout.LayoutParams batteryParams = new RelativeLayout.LayoutParams(batteryWidth, batteryHeight);
        batteryWidget.setLayoutParams(batteryParams);
        batteryWidget.setBackgroundColor(0);
        batteryParams.addRule(14);
        batteryWidget.setX((float) (this.settings.itemCount * 5));
        batteryWidget.setY(this.settings.pageIndex / 100.0f);
        Launcher.widgetHolder.colorWidget = (TypefaceRefreshable) batteryWidget;
        this.container.addView(batteryWidget);
        int calendarWidth = (this.settings.tabIndex * 70) / 100;
        int calendarHeight = (this.settings.pageIndex * 40) / 100;
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(5, calendarWidth, calendarHeight, this.activity, this.context, this.settings.typeface, getThemeName(), this.settings.visible);
        MathUtils.layoutWithRule(calendarWidth, calendarHeight, calendarWidget, 11, 0);
        calendarWidget.setY(this.settings.pageIndex * 4 / 100.0f);
        Launcher.widgetHolder.calendarWidget = (CalendarView) calendarWidget;
        this.container.addView(calendarWidget);
        int storageHeight = (this.settings.pageIndex * 5) / 100;
        // Shares calendarWidth and rule 11 with the calendar above, so both right edges line up.
        RelativeLayout storageWidget = WidgetFactory.createWidget(5, this.context, this.activity, calendarWidth, storageHeight, this.settings.cityName, this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams storageParams = new RelativeLayout.LayoutParams(calendarWidth, storageHeight);
        storageWidget.setLayoutParams(storageParams);
        storageWidget.setBackgroundColor(0);
        storageParams.addRule(11);
        storageWidget.setY(this.settings.pageIndex * 12 / 100.0f);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addWeatherWidget((WeatherWidget) storageWidget);
        }
        this.container.addView(storageWidget);
        int networkHeight = (this.settings.pageIndex * 10) / 100;
        // Equals width − 7 × itemCount. Width 1080 and itemCount 20 give 940.
        int networkWidth = (this.settings.tabIndex - (this.settings.itemCount * 8)) + this.settings.itemCount;
        RelativeLayout networkWidget = WidgetFactory.createConnectivityWidget(5, networkWidth, networkHeight, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        RelativeLayout.LayoutParams networkParams = new RelativeLayout.LayoutParams(networkWidth, networkHeight);
        networkWidget.setLayoutParams(networkParams);
        networkParams.addRule(14);
        networkParams.addRule(12);
        networkWidget.setBackgroundColor(0);
        networkWidget.setX((float) (-this.settings.itemCount));
        // With rule 12 (ALIGN_PARENT_BOTTOM), this lifts the widget by two fifths of the width
        // plus 2% of the height. Width 1080 and height 2000 give −432 − 40 = −472.
        networkWidget.setY((-(((float) this.settings.tabIndex) / 5.0f) * 2.0f) - (this.settings.pageIndex * 2 / 100.0f));
        Launcher.widgetHolder.connectivityWidget = (NetworkStatusCallbacks) networkWidget;
        this.container.addView(networkWidget);
        // A transparent bottom-center view that only catches taps. Width 1080 makes it 162 × 120.
        RelativeLayout tapZone = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams tapZoneParams = new RelativeLayout.LayoutParams((this.settings.tabIndex * 15) / 100, this.settings.tabIndex / 9);
        tapZone.setLayoutParams(tapZoneParams);
        tapZoneParams.addRule(14);
        tapZoneParams.addRule(12);
        tapZone.setY((float) (-this.settings.itemCount));
        tapZone.setBackgroundColor(0);
        this.container.addView(tapZone);
        tapZone.setOnClickListener(new ClickListener(this, 25));
        if (!this.settings.visible) {
            RelativeLayout settingsContainer = new RelativeLayout(this.context);
            PaintUtils.setLayoutSize(-2, -2, settingsContainer);
            this.container.addView(settingsContainer);
            int settingsSize = this.settings.tabIndex / 5;
            int paddingSize = this.settings.tabIndex / 8;
            int topMargin = (this.settings.pageIndex * 40) / 100;
            LauncherUtils.showAnimatedSettingsButton(settingsContainer, this.context, settingsSize, paddingSize, this.settings.tabIndex - settingsSize, topMargin, "#" + this.settings.cityName, 180);
        }
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            new DataLoadTask(this, (ThirdPageKey) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addTopRowIcons(LauncherState.appList);
        }
        return this.container;
    }

    private RelativeLayout buildFourthPage(RelativeLayout overlay) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex));
            this.container.setBackgroundColor(0);
            if (overlay != null) {
                this.container.addView(overlay);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        int width = this.settings.tabIndex;
        int height = this.settings.pageIndex;
        String color = this.settings.cityName;
        this.container.setBackgroundColor(0);
        // 28% of the height, square: height 2000 gives 560.
        int frameSize = height * 28 / 100;
        FrameWidget frame = new FrameWidget(this.context, frameSize, frameSize, color, this.settings.typeface, this.settings.visible);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(frameSize, frameSize);
        frame.setLayoutParams(frameParams);
        frame.setY(this.settings.pageIndex * 2 / 100.0f);
        frameParams.addRule(14);
        frame.setBackgroundColor(0);
        if (!this.settings.visible) {
            // Registered only when settings.visible is false.
            Launcher.widgetHolder.registerView(frame);
        }
        // Two thirds of the frame, centered inside it: a 560 frame gives a 373 clock.
        int clockSize = frameSize * 2 / 3;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(6, clockSize, clockSize, this.activity, this.context, this.settings.typeface, color, this.settings.visible);
        MathUtils.layoutWithRule(clockSize, clockSize, clockWidget, 13, 0);
        Launcher.widgetHolder.clockWidget = (Refreshable) clockWidget;
        frame.addView(clockWidget);
        this.container.addView(frame);
        int tileSize = this.settings.pageIndex * 24 / 100;
        RelativeLayout tileGrid = new RelativeLayout(this.context);
        // The grid is 7/4 of a tile. The tiles are centered and moved by ±tileSize/3, so together
        // they span 5/3 of a tile and fit inside the grid. With tileSize 480, the grid is 840, the
        // offsets are 160 and the span is 800. Neighbouring tiles overlap by a third of a tile.
        int gridSize = tileSize * 7 / 4;
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(gridSize, gridSize);
        tileGrid.setLayoutParams(gridParams);
        gridParams.addRule(13);
        tileGrid.setY(this.settings.pageIndex * 6 / 100.0f);
        tileGrid.setBackgroundColor(0);
        // The four tiles sit in the quadrants around the grid's center.
        RelativeLayout colorWidget = WidgetFactory.createColorWidget(6, tileSize, tileSize, this.activity, this.context, this.settings.typeface, "f1e189", this.settings.visible);
        RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(tileSize, tileSize);
        colorWidget.setLayoutParams(colorParams);
        float offset = tileSize / 3.0f;
        colorWidget.setX(offset);
        // The unary minus applies to tileSize before the float division, giving exactly −offset.
        float negativeOffset = -tileSize / 3.0f;
        colorWidget.setY(negativeOffset);
        colorParams.addRule(13);
        colorWidget.setBackgroundColor(0);
        Launcher.widgetHolder.colorWidget = (TypefaceRefreshable) colorWidget;
        tileGrid.addView(colorWidget);
        RelativeLayout connectivityWidget = WidgetFactory.createConnectivityWidget(6, tileSize, tileSize, this.context, this.settings.typeface, "b8de6f", this.settings.visible);
        MathUtils.layoutWithRule(tileSize, tileSize, connectivityWidget, 13, 0);
        connectivityWidget.setX(negativeOffset);
        connectivityWidget.setY(offset);
        Launcher.widgetHolder.connectivityWidget = (NetworkStatusCallbacks) connectivityWidget;
        tileGrid.addView(connectivityWidget);
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(6, tileSize, tileSize, this.activity, this.context, this.settings.typeface, "01c5c4", this.settings.visible);
        RelativeLayout.LayoutParams calendarParams = new RelativeLayout.LayoutParams(tileSize, tileSize);
        calendarWidget.setLayoutParams(calendarParams);
        calendarWidget.setX(negativeOffset);
        calendarWidget.setY(negativeOffset);
        calendarParams.addRule(13);
        calendarWidget.setBackgroundColor(0);
        Launcher.widgetHolder.calendarWidget = (CalendarView) calendarWidget;
        tileGrid.addView(calendarWidget);
        RelativeLayout weatherWidget = WidgetFactory.createWidget(6, this.context, this.activity, tileSize, tileSize, "f39233", this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(tileSize, tileSize);
        weatherParams.addRule(13);
        weatherWidget.setLayoutParams(weatherParams);
        weatherWidget.setBackgroundColor(0);
        weatherWidget.setX(offset);
        weatherWidget.setY(offset);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addWeatherWidget((WeatherWidget) weatherWidget);
        }
        tileGrid.addView(weatherWidget);
        this.container.addView(tileGrid);
        // One fifth of the width wide and half that tall: width 1080 gives 216 × 108.
        int appIconViewWidth = width / 5;
        int appIconViewHeight = appIconViewWidth / 2;
        AppIconView appIconView = new AppIconView(appIconViewWidth, appIconViewHeight, this.context, this.settings.typeface, "FFFFFF");
        RelativeLayout.LayoutParams appIconViewParams = new RelativeLayout.LayoutParams(appIconViewWidth, appIconViewHeight);
        appIconViewParams.addRule(12);
        appIconViewParams.addRule(14);
        appIconView.setBackgroundColor(0);
        appIconView.setLayoutParams(appIconViewParams);
        // Bottom-aligned (12) and horizontally centered (14); the negative y lifts it 2% of the
        // height off the bottom edge.
        appIconView.setY(-height * 2 / 100.0f);
        if (!this.settings.visible) {
            Launcher.widgetHolder.registerView(appIconView);
        }
        this.container.addView(appIconView);
        appIconView.setOnClickListener(new ClickListener(this, 26));
        DotIndicatorView BIView = new DotIndicatorView(this.context, this.settings.tabIndex / 2, this.settings.itemCount * 2, "FFFFFF");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.settings.tabIndex / 2, this.settings.itemCount * 2);
        params.addRule(12);
        params.addRule(14);
        params.setMargins(0, 0, 0, 0);
        // Lifts the dots by itemCount above the bottom edge, since the margins are all zero.
        BIView.setY((float) (-this.settings.itemCount));
        BIView.setLayoutParams(params);
        BIView.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(BIView);
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            new DataLoadTask(this, (FourthPageKey) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addAppShortcuts(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout settingsContainer = new RelativeLayout(this.context);
            PaintUtils.setLayoutSize(-2, -2, settingsContainer);
            this.container.addView(settingsContainer);
            int settingsSize = this.settings.tabIndex / 8;
            int paddingSize = this.settings.tabIndex / 10;
            int topMargin = (this.settings.pageIndex * 10) / 100;
            LauncherUtils.showAnimatedSettingsButton(settingsContainer, this.context, settingsSize, paddingSize, 0, topMargin, "#435560", 0);
        }
        return this.container;
    }

    private RelativeLayout buildTopPanel(RelativeLayout overlay) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex));
            this.container.setBackgroundColor(0);
            if (overlay != null) {
                this.container.addView(overlay);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        int width = this.settings.tabIndex * 1;
        // The chart is full width and two thirds of the height, and its four child widgets are
        // sized from statusWidth and statusHeight. Width 1080 and height 2000 give a 1080 × 1333
        // chart, a 540 × 222 status widget, 405 × 199 tasks, 405 × 204 tabs and 351 × 177
        // contacts.
        int chartHeight = (this.settings.pageIndex * 2) / 3;
        RelativeLayout chartWidget = new ChartView(width, chartHeight, this.context, this.settings.cityName);
        RelativeLayout.LayoutParams chartParams = new RelativeLayout.LayoutParams(width, chartHeight);
        chartWidget.setLayoutParams(chartParams);
        chartParams.addRule(13);
        chartWidget.setY(-this.settings.pageIndex * 8 / 100.0f);
        chartWidget.setBackgroundColor(0);
        int statusWidth = width / 2;
        int statusHeight = chartHeight / 6;
        RelativeLayout statusWidget = WidgetFactory.createConnectivityWidget(7, statusWidth, statusHeight, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        statusWidget.setLayoutParams(new RelativeLayout.LayoutParams(statusWidth, statusHeight));
        statusWidget.setX(width * 12 / 100.0f);
        statusWidget.setY(chartHeight * 16 / 100.0f);
        statusWidget.setBackgroundColor(0);
        Launcher.widgetHolder.connectivityWidget = (NetworkStatusCallbacks) statusWidget;
        chartWidget.addView(statusWidget);
        RelativeLayout tasksWidget = WidgetFactory.createColorWidget(7, (statusWidth * 75) / 100, (statusHeight * 90) / 100, this.activity, this.context, this.settings.typeface, "7b6079", this.settings.visible);
        RelativeLayout.LayoutParams tasksParams = new RelativeLayout.LayoutParams((statusWidth * 75) / 100, (statusHeight * 90) / 100);
        tasksWidget.setLayoutParams(tasksParams);
        tasksWidget.setX(width * 35 / 100.0f);
        tasksWidget.setY(-chartHeight * 9 / 100.0f);
        // The rule is added after setLayoutParams on the same object. The negative y then lifts
        // the widget 9% of the chart height above the chart's bottom edge.
        tasksParams.addRule(12);
        tasksWidget.setBackgroundColor(0);
        Launcher.widgetHolder.colorWidget = (TypefaceRefreshable) tasksWidget;
        chartWidget.addView(tasksWidget);
        RelativeLayout tabsWidget = WidgetFactory.createWidget(7, this.context, this.activity, (statusWidth * 75) / 100, (statusHeight * 92) / 100, getThemeName(), this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams tabsParams = new RelativeLayout.LayoutParams((statusWidth * 75) / 100, (statusHeight * 92) / 100);
        tabsWidget.setLayoutParams(tabsParams);
        tabsWidget.setBackgroundColor(0);
        tabsWidget.setY(chartHeight * 52 / 100.0f);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addWeatherWidget((WeatherWidget) tabsWidget);
        }
        chartWidget.addView(tabsWidget);
        RelativeLayout contactsWidget = WidgetFactory.createCalendarWidget(7, (statusWidth * 65) / 100, (statusHeight * 80) / 100, this.activity, this.context, this.settings.typeface, "2978b5", this.settings.visible);
        RelativeLayout.LayoutParams contactsParams = new RelativeLayout.LayoutParams((statusWidth * 65) / 100, (statusHeight * 80) / 100);
        contactsWidget.setLayoutParams(contactsParams);
        contactsWidget.setY(chartHeight * 43 / 100.0f);
        contactsParams.addRule(11);
        contactsWidget.setBackgroundColor(0);
        Launcher.widgetHolder.calendarWidget = (CalendarView) contactsWidget;
        chartWidget.addView(contactsWidget);
        // Added only after its four children and before the clock and icon view. Later children
        // draw on top, so the chart stays behind them.
        this.container.addView(chartWidget);
        int clockWidth = (this.settings.tabIndex * 30) / 100;
        int clockHeight = (this.settings.pageIndex * 15) / 100;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(7, clockWidth, clockHeight, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        MathUtils.layoutWithRule(clockWidth, clockHeight, clockWidget, 14, 0);
        Launcher.widgetHolder.clockWidget = (Refreshable) clockWidget;
        this.container.addView(clockWidget);
        int appIconViewWidth = width / 5;
        AppIconView appIconS1View = new AppIconView(appIconViewWidth, appIconViewWidth / 2, this.context, this.settings.typeface, "000000");
        RelativeLayout.LayoutParams appIconS1ViewParams = new RelativeLayout.LayoutParams(appIconViewWidth, appIconViewWidth / 2);
        appIconS1ViewParams.addRule(12);
        appIconS1ViewParams.addRule(14);
        appIconS1View.setBackgroundColor(0);
        appIconS1View.setLayoutParams(appIconS1ViewParams);
        appIconS1View.setY(-this.settings.pageIndex * 2 / 100.0f);
        if (!this.settings.visible) {
            Launcher.widgetHolder.registerView(appIconS1View);
        }
        this.container.addView(appIconS1View);
        appIconS1View.setOnClickListener(new ClickListener(this, 27));
        DotIndicatorView BIView = new DotIndicatorView(this.context, this.settings.tabIndex / 2, this.settings.itemCount * 2, "000000");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.settings.tabIndex / 2, this.settings.itemCount * 2);
        params.addRule(12);
        params.addRule(14);
        params.setMargins(0, 0, 0, 0);
        BIView.setLayoutParams(params);
        BIView.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(BIView);
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            new DataLoadTask(this, (TopPanelKey) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addSettingsRing(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout settingsContainer = new RelativeLayout(this.context);
            PaintUtils.setLayoutSize(-2, -2, settingsContainer);
            this.container.addView(settingsContainer);
            int settingsSize = this.settings.tabIndex / 5;
            int paddingSize = this.settings.tabIndex / 8;
            int topMargin = (this.settings.pageIndex * 8) / 100;
            LauncherUtils.showAnimatedSettingsButton(settingsContainer, this.context, settingsSize, paddingSize, 0, topMargin, "#654062", 0);
        }
        return this.container;
    }

    /**
     * Switches on this.pageIndex, not settings.pageIndex, which the builders treat as a height.
     * Any value above 28 or below 0 falls to buildTopPanel, so every index still yields a layout.
     */
    @Override
    public final RelativeLayout decorate(RelativeLayout overlay) {
        // Each theme index builds its own home layout.
        switch (this.pageIndex) {
            case 0:
                return buildThemeZero(overlay);
            case 1:
                return buildThemeOne(overlay);
            case 2:
                return buildThemeTwo(overlay);
            case 3:
                return buildFirstPage(overlay);
            case 4:
                return buildThemeFour(overlay);
            case 5:
                return buildThemeFive(overlay);
            case 6:
                return buildThemeSix(overlay);
            case 7:
                return buildThemeSeven(overlay);
            case 8:
                return buildThemeEight(overlay);
            case 9:
                return buildThemeNine(overlay);
            case 10:
                return buildThemeTen(overlay);
            case 11:
                return buildThemeEleven(overlay);
            case 12:
                return buildThemeTwelve(overlay);
            case 13:
                return buildThemeThirteen(overlay);
            case 14:
                return buildThemeFourteen(overlay);
            case 15:
                return buildThemeFifteen(overlay);
            case 16:
                return buildThemeSixteen(overlay);
            case 17:
                return buildThemeSeventeen(overlay);
            case 18:
                return buildThemeEighteen(overlay);
            case 19:
                return buildThemeNineteen(overlay);
            case 20:
                return buildThemeTwenty(overlay);
            case 21:
                return buildThemeTwentyOne(overlay);
            case 22:
                return buildThemeTwentyTwo(overlay);
            case 23:
                return buildThemeTwentyThree(overlay);
            case 24:
                return buildThemeTwentyFour(overlay);
            case 25:
                return buildThemeTwentyFive(overlay);
            case 26:
                return buildSecondPage(overlay);
            case 27:
                return buildThirdPage(overlay);
            case 28:
                return buildFourthPage(overlay);
            default:
                return buildTopPanel(overlay);
        }
    }
}
