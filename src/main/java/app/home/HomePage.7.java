package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.battery.TypefaceRefreshable;

import app.calendar.CalendarDisplay;

import app.clock.Refreshable;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelRegistry;
import app.gesture.PanelSettings;
import app.gesture.ThemeConfig;

import app.iconview.AppIconView;
import app.iconview.AssistantButton;
import app.iconview.InfographicView;

import app.indicator.DotIndicatorView;

import app.input.ClickListener;

import app.launcher.tasks.LauncherAsyncTask;

import app.math.MathUtils;

import app.memory.widget.InfographicItem;

import app.paint.PaintUtils;

import app.support.ViewHelper;

import app.tiles.NetworkStatusCallbacks;

import app.util.AndroidUtils;

import app.wallpaper.ColorUtils;

import app.weather.widget.WeatherWidget;

import app.widget4.WidgetFactory;

import java.util.List;

import ram.widget.TypefaceListener;

/*
 * Builds the home page panels. Each builder lays out its widgets, registers them with the
 * launcher and then shows the app list, loading it in the background when it is not there yet.
 */
public final class HomePage extends ThemeConfig {

    /**
     * Shared layout input for every builder: screen size, padding, typeface, theme color, preview
     * flag and template data.
     */
    public PanelSettings settings;
    /**
     * Replaced by each builder, so after a build it refers to the panel built last, not to any
     * earlier one.
     */
    public RelativeLayout container;
    public final int pageIndex;
    public final Context context;
    public final Activity activity;
    public final PanelRegistry listener;
    private RelativeLayout buildTopPanel2(RelativeLayout layout) {
        // A preview draws the panel inside a template view fixed to the full width and height,
        // with the caller's layout added only when it is non-null. A live panel is a plain
        // full-width container whose height follows its parent.
        if (this.settings.isPreview) {
            this.container = AndroidUtils.createTemplateView(this.settings.templateType, this.context, this.settings.width, this.settings.height, this.settings.themeColor, this.activity, this.settings.templateData);
            RelativeLayout.LayoutParams deviceLayoutParameter = new RelativeLayout.LayoutParams(this.settings.width, this.settings.height);
            this.container.setLayoutParams(deviceLayoutParameter);
            container.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                container.addView(layout);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(settings.width, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        int width = this.settings.width;
        // The multiply comes before the divide so integer math keeps the value: 1920 * 5 / 100 =
        // 96, whereas 5 / 100 would be 0.
        int height = this.settings.height * 5 / 100;
        RelativeLayout colorWidget = WidgetFactory.createColorWidget(1, width, height, activity, context, settings.typeface, settings.themeColor, settings.isPreview);
        RelativeLayout.LayoutParams colorWidgetLayoutParams = new RelativeLayout.LayoutParams(width, height);
        colorWidget.setLayoutParams(colorWidgetLayoutParams);
        colorWidget.setBackgroundColor(Color.TRANSPARENT);
        colorWidgetLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        colorWidget.setX(0);
        // The three strips stack at 45%, 35% and 25% of the screen height, each 5% tall. At a
        // height of 1920 that is Y 864, 672 and 480, 96 px apart, so they never overlap.
        colorWidget.setY(this.settings.height * 45 / 100.0F);
        // The registry keeps one slot per widget kind, and every builder overwrites it, so the
        // panel built last owns the slot. If the factory returns a view of another type, the cast
        // throws ClassCastException.
        Launcher.widgetRegistry.colorWidget = (TypefaceRefreshable) colorWidget;
        container.addView(colorWidget);
        RelativeLayout statusWidget = WidgetFactory.createStatusWidget(1, width, height, context, this.settings.typeface, this.settings.themeColor, this.settings.isPreview);
        RelativeLayout.LayoutParams statusWidgetParameter = new RelativeLayout.LayoutParams(width, height);
        statusWidget.setLayoutParams(statusWidgetParameter);
        statusWidget.setBackgroundColor(Color.TRANSPARENT);
        statusWidgetParameter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        statusWidget.setX(0);
        statusWidget.setY(this.settings.height * 35 / 100.0F);
        Launcher.widgetRegistry.statusWidget = (InfographicItem) statusWidget;
        container.addView(statusWidget);
        View digitalWidget = WidgetFactory.createDigitalWidget(1, width, height, context, this.settings.typeface, this.settings.themeColor, this.settings.isPreview);
        RelativeLayout.LayoutParams digitalWidgetParameter = new RelativeLayout.LayoutParams(width, height);
        digitalWidget.setLayoutParams(digitalWidgetParameter);
        digitalWidget.setBackgroundColor(Color.TRANSPARENT);
        digitalWidgetParameter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        digitalWidget.setX(0);
        digitalWidget.setY(this.settings.height * 25 / 100.0F);
        Launcher.widgetRegistry.digitalWidget = (TypefaceListener) digitalWidget;
        container.addView(digitalWidget);
        // The two variables swap roles here: width holds 22% of the screen height and height holds
        // 70% of the screen width, and both are passed as (height, width). On a 1080x1920 screen
        // the widget is 756 wide and 422 tall.
        width = this.settings.height * 22 / 100;
        height = this.settings.width * 70 / 100;
        View connectivityWidget = WidgetFactory.createConnectivityWidget(1, height, width, context, this.settings.typeface, this.settings.themeColor, this.settings.isPreview);
        RelativeLayout.LayoutParams connectivityWidgetParameter = new RelativeLayout.LayoutParams(height, width);
        connectivityWidget.setLayoutParams(connectivityWidgetParameter);
        connectivityWidgetParameter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        connectivityWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.connectivityWidget = (NetworkStatusCallbacks) connectivityWidget;

        container.addView(connectivityWidget);
        width = this.settings.height / 6;
        height = width;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(1, width, height, activity, context, this.settings.typeface, getThemeName(), this.settings.isPreview);
        ColorUtils.applyLayout(width, height, clockWidget, Color.TRANSPARENT);
        // Centers the square clock horizontally. With a height of 1920 the side is 320, and on a
        // width of 1080 X is 540 - 160 = 380.
        clockWidget.setX(this.settings.width / 2.0F - width / 2.0F);
        clockWidget.setY(this.settings.height / 100.0F);

        Launcher.widgetRegistry.clockWidget = (Refreshable) clockWidget;
        this.container.addView(clockWidget);

        if (!this.settings.isPreview) {
            RelativeLayout buttonLayout = new RelativeLayout(context);
            PaintUtils.setSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, buttonLayout);
            this.container.addView(buttonLayout);

            int button_width = this.settings.width / 5;
            int button_height = this.settings.width / 10;
            // Puts the button flush with the right edge: X is the full width minus one fifth of
            // it.
            int button_x_Position = this.settings.width-button_width;
            int button_y_position = this.settings.height * 55/100;
            int cornarRadiusAngle = 180;
            // The theme name is concatenated after "#" as a color, so it has to be a bare hex
            // color body.
            String color = "#".concat(getThemeName());
            LauncherUtils.showAnimatedSettingsButton(buttonLayout, context, button_width, button_height, button_x_Position, button_y_position, color, cornarRadiusAngle);
        }

        List appList = LauncherState.appList;
        // A null or empty app list is treated as not loaded yet. The dial is built straight away
        // only when apps are already there; otherwise the background task is started.
        if (appList != null && appList.size() != 0) {
            addDialWithSettings(LauncherState.appList);
        } else {
            LauncherAsyncTask loadLauncherIconTask = new LauncherAsyncTask(this);
            // THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            loadLauncherIconTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        return container;
    }

    private RelativeLayout buildMiddlePanel(RelativeLayout layout) {
        if (this.settings.isPreview) {
            this.container = AndroidUtils.createTemplateView(this.settings.templateType, this.context, this.settings.width, this.settings.height, this.settings.themeColor, this.activity, this.settings.templateData);
            RelativeLayout.LayoutParams deviceLayoutParameter = new RelativeLayout.LayoutParams(this.settings.width, this.settings.height);
            this.container.setLayoutParams(deviceLayoutParameter);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.width, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        int screenWidth = this.settings.width;
        int screenHeight = this.settings.height;
        int itemWidth, itemHeight, radius;
        AssistantButton assistantButton;
        InfographicView infographicView;
        AppIconView appIconView;
        RelativeLayout weatherWidget, colorWidget, clockWidget, statusWidget;
        View connectivityWidget;
        View indicatorWidget;
        View calendarWidget;

        itemWidth = screenWidth * 80 / 100;
        itemHeight = screenHeight * 10 / 100;
        radius = screenHeight * 2 / 100;
        assistantButton = new AssistantButton(context, itemWidth, itemHeight, activity, this.settings.typeface, this.settings.isPreview);
        RelativeLayout.LayoutParams assistantButtonParameter = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        assistantButton.setLayoutParams(assistantButtonParameter);
        // Here radius is only a vertical offset of 2% of the screen height. It is redefined
        // further down.
        assistantButton.setY(radius);
        assistantButtonParameter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        assistantButton.setBackgroundColor(Color.TRANSPARENT);
        if (!this.settings.isPreview) {
            // Only live panels register their views. Previews leave the registry to the running
            // launcher, although the typed widget slots below are still written.
            Launcher.widgetRegistry.registerView(assistantButton);
        }
        container.addView(assistantButton);

        itemWidth = screenWidth;
        itemHeight = screenHeight * 80 / 100;
        infographicView = new InfographicView(context, itemWidth, itemHeight);
        RelativeLayout.LayoutParams infographicViewParameter = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        infographicView.setLayoutParams(infographicViewParameter);
        infographicViewParameter.addRule(RelativeLayout.CENTER_IN_PARENT);
        infographicView.setBackgroundColor(Color.TRANSPARENT);
        container.addView(infographicView);
        if (!this.settings.isPreview) {
            Launcher.widgetRegistry.registerView(infographicView);
        }

        // From here radius is one twenty-second of the infographic width, which equals the screen
        // width: 1080 / 22 = 49. Every offset below scales from it.
        radius = itemWidth / 22;
        itemWidth = screenWidth * 70 / 100;
        // The 12% is taken of the infographic height, not the screen height. For 1920 that is 1536
        // * 12 / 100 = 184.
        itemHeight = itemHeight * 12 / 100;

        // Despite the name, bottomMargin holds a Y offset measured from the top of the infographic
        // view.
        int bottomMargin = MathUtils.scaledValue(screenHeight * 80 / 100, 48, 100, radius * 2);
        weatherWidget = WidgetFactory.createWidget(10, context, activity, itemWidth, itemHeight, "ffcc29", this.settings.typeface, this.settings.isPreview, this.listener);
        PaintUtils.setSize(itemWidth, itemHeight, weatherWidget);
        weatherWidget.setX(radius * 2);
        weatherWidget.setY(bottomMargin);
        weatherWidget.setBackgroundColor(Color.TRANSPARENT);
        if (!this.settings.isPreview) {
            Launcher.widgetRegistry.registerWeatherWidget((WeatherWidget) weatherWidget);
        }
        infographicView.addView(weatherWidget);

        bottomMargin = MathUtils.scaledValue(screenHeight * 80 / 100, 28, 100, radius * 2);
        colorWidget = WidgetFactory.createColorWidget(10, itemWidth, itemHeight, activity, context, this.settings.typeface, "ffcc29", this.settings.isPreview);
        PaintUtils.setSizeAndRule(itemWidth, itemHeight, colorWidget, RelativeLayout.ALIGN_PARENT_RIGHT);
        // The widget is aligned to the parent's right edge. Setting X to -2 * radius before layout
        // moves it that far in from the right, mirroring the 2 * radius used on the left side.
        colorWidget.setX(-2 * radius);
        colorWidget.setY(bottomMargin);
        colorWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.colorWidget = ((TypefaceRefreshable) colorWidget);
        infographicView.addView(colorWidget);

        // Y is two radii plus 8% of the infographic height. For 1920 and a radius of 49 that is 98
        // + 122 = 220.
        bottomMargin = radius * 2 + (screenHeight * 80 / 100) * 8 / 100;
        connectivityWidget = WidgetFactory.createConnectivityWidget(10, itemWidth, itemHeight, context, this.settings.typeface, "ffcc29", this.settings.isPreview);

        RelativeLayout.LayoutParams connectivityWidgetParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        connectivityWidget.setLayoutParams(connectivityWidgetParams);
        connectivityWidget.setX(radius * 2);
        connectivityWidget.setY(bottomMargin);
        connectivityWidget.setBackgroundColor(Color.TRANSPARENT);

        Launcher.widgetRegistry.connectivityWidget = (NetworkStatusCallbacks) connectivityWidget;
        infographicView.addView(connectivityWidget);

        // The same rule at 68% of the infographic height puts the status widget near its lower
        // part: 98 + 1044 = 1142.
        bottomMargin = radius * 2 + (screenHeight * 80 / 100) * 68 / 100;
        statusWidget = WidgetFactory.createStatusWidget(10, itemWidth, itemHeight, context, this.settings.typeface, "ffcc29", this.settings.isPreview);
        RelativeLayout.LayoutParams statusWidgetParameter = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        statusWidget.setLayoutParams(statusWidgetParameter);
        statusWidgetParameter.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        statusWidget.setX(-2 * radius);
        statusWidget.setY(bottomMargin);
        statusWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.statusWidget = (InfographicItem) statusWidget;
        infographicView.addView(statusWidget);

        int widthClockWidget  = itemWidth / 2;
        int heightClockWidget = (screenHeight * 80 / 100) * 6 / 100;
        // Offsets of 2.2 and 2.14 radii, computed in integers: with a radius of 49 they are 107
        // and 104.
        int marginLeft = radius * 220 / 100;
        int marginBottom = radius * 214 / 100;
        clockWidget = WidgetFactory.createClockWidget(10, widthClockWidget, heightClockWidget, activity, context, this.settings.typeface, "ffcc29", this.settings.isPreview);
        PaintUtils.setSize(widthClockWidget, heightClockWidget, clockWidget);
        clockWidget.setX(marginLeft);
        clockWidget.setY(marginBottom);
        clockWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.clockWidget = (Refreshable) clockWidget;
        infographicView.addView(clockWidget);

        // Evaluated left to right as (-2 * radius) * 110 / 100. With a radius of 49 that is -10780
        // / 100 = -107. The widget is pinned bottom-right, so negative offsets pull it up and to
        // the left.
        int calendarMarginLeft = -2 * radius * 110 / 100;
        int calendarMarginBottom = -2 * radius * 85 / 100;
        calendarWidget = WidgetFactory.createCalendarWidget(10, widthClockWidget, heightClockWidget, activity, context, this.settings.typeface, "ffcc29", this.settings.isPreview);
        RelativeLayout.LayoutParams Composition = new RelativeLayout.LayoutParams(widthClockWidget, heightClockWidget);
        calendarWidget.setLayoutParams(Composition);
        Composition.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        Composition.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        calendarWidget.setBackgroundColor(Color.TRANSPARENT);
        calendarWidget.setX(calendarMarginLeft);
        calendarWidget.setY(calendarMarginBottom);
        Launcher.widgetRegistry.calendarWidget = (CalendarDisplay) calendarWidget;
        infographicView.addView(calendarWidget);


        int width = screenWidth / 5;
        int height = width / 2;

        appIconView = new AppIconView(context, width, height, this.settings.typeface);

        RelativeLayout.LayoutParams AppIconviewParameter = new RelativeLayout.LayoutParams(width, height);
        appIconView.setLayoutParams(AppIconviewParameter);
        AppIconviewParameter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        AppIconviewParameter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Negative Y lifts the icon 2% of the screen height above the bottom edge it is aligned
        // to.
        appIconView.setY(-screenHeight * 2 / 100.0F);
        appIconView.setBackgroundColor(Color.TRANSPARENT);
        if (!this.settings.isPreview) {
            Launcher.widgetRegistry.registerView(appIconView);
        }
        container.addView(appIconView);
        // Tapping the app icon goes to the shared click handler with code 14.
        appIconView.setOnClickListener(new ClickListener(this, 14));

        int indicatorBarWidth = this.settings.width / 2;
        int indicatorBarHeight = this.settings.padding * 2;
        indicatorWidget = new DotIndicatorView(context, indicatorBarWidth, indicatorBarHeight, "000000");
        RelativeLayout.LayoutParams indicatorWidgetLayout = new RelativeLayout.LayoutParams(this.settings.width / 2, this.settings.padding * 2);
        indicatorWidgetLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorWidgetLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorWidgetLayout.setMargins(0, 0, 0, 0);

        indicatorWidget.setLayoutParams(indicatorWidgetLayout);
        // An alpha of 00 makes this fully transparent.
        indicatorWidget.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(indicatorWidget);

        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            addBarRow(LauncherState.appList);
        } else {
            LauncherAsyncTask loadLauncherIconTask = new LauncherAsyncTask(this, 0);
            loadLauncherIconTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!this.settings.isPreview) {
            RelativeLayout buttonLayout = new RelativeLayout(context);
            PaintUtils.setSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, buttonLayout);
            this.container.addView(buttonLayout);

            int button_width = this.settings.width / 6;
            int button_height = this.settings.width / 8;
            int button_x_Position = 0;
            int button_y_position = this.settings.height * 6/100;
            int cornarRadiusAngle = 0;
            String color = "#387c6d";
            LauncherUtils.showAnimatedSettingsButton(buttonLayout, context, button_width, button_height, button_x_Position, button_y_position, color, cornarRadiusAngle);
        }
        return container;
    }

    private RelativeLayout buildBottomPanel2(RelativeLayout layout) {
        if (this.settings.isPreview) {
            this.container = AndroidUtils.createTemplateView(this.settings.templateType, this.context, this.settings.width, this.settings.height, this.settings.themeColor, this.activity, this.settings.templateData);
            RelativeLayout.LayoutParams deviceLayoutParameter = new RelativeLayout.LayoutParams(this.settings.width, this.settings.height);
            this.container.setLayoutParams(deviceLayoutParameter);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.width, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // Both sizes are fractions of the screen height, not the width.
        int widthTopComs = this.settings.height * 32 / 100;
        int heightTopComs = this.settings.height * 7 / 100;
        // The widget is centered vertically, so this Y is relative to the middle of the screen.
        // The three widgets sit 35%, 25% and 15% of the height above center; at 1920 that is -672,
        // -480 and -288.
        float marginTop = -this.settings.height * 35 / 100.0F;
        RelativeLayout widgetTopCompositions = WidgetFactory.createColorWidget(11, widthTopComs, heightTopComs, activity, context,  this.settings.typeface, this.settings.themeColor, this.settings.isPreview);
        RelativeLayout.LayoutParams statusWidgetParameter = new RelativeLayout.LayoutParams(widthTopComs, heightTopComs);
        statusWidgetParameter.addRule(RelativeLayout.CENTER_VERTICAL);
        widgetTopCompositions.setLayoutParams(statusWidgetParameter);
        // A "#00" prefix gives zero alpha, so the theme color is kept but not drawn. themeColor
        // has to be six hex digits, or parseColor throws IllegalArgumentException.
        widgetTopCompositions.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        widgetTopCompositions.setY(marginTop);
        container.addView(widgetTopCompositions);
        Launcher.widgetRegistry.colorWidget = (TypefaceRefreshable) widgetTopCompositions;

        marginTop = marginTop + this.settings.height / 10.0F;
        RelativeLayout statusWidget = WidgetFactory.createStatusWidget(11, widthTopComs, heightTopComs, context, this.settings.typeface, this.settings.themeColor, this.settings.isPreview);
        RelativeLayout.LayoutParams widgetTopCompositions2 = new RelativeLayout.LayoutParams(widthTopComs, heightTopComs);
        widgetTopCompositions2.addRule(RelativeLayout.CENTER_VERTICAL);
        statusWidget.setLayoutParams(widgetTopCompositions2);
        statusWidget.setBackgroundColor(Color.TRANSPARENT);
        statusWidget.setY(marginTop);
        container.addView(statusWidget);
        Launcher.widgetRegistry.statusWidget = (InfographicItem) statusWidget;

        marginTop = marginTop + this.settings.height / 10.0F;

        View digitalWidget = WidgetFactory.createDigitalWidget(11, widthTopComs, heightTopComs, context, this.settings.typeface, this.settings.themeColor, this.settings.isPreview);
        RelativeLayout.LayoutParams widgetTopCompositions3 = new RelativeLayout.LayoutParams(widthTopComs, heightTopComs);
        widgetTopCompositions3.addRule(RelativeLayout.CENTER_VERTICAL);
        digitalWidget.setLayoutParams(widgetTopCompositions3);
        digitalWidget.setBackgroundColor(Color.TRANSPARENT);
        digitalWidget.setY(marginTop);
        container.addView(digitalWidget);
        Launcher.widgetRegistry.digitalWidget = (TypefaceListener) digitalWidget;

        widthTopComs = this.settings.height * 18 / 100;
        heightTopComs = this.settings.height * 25 / 100;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(11, widthTopComs, heightTopComs, activity, context, this.settings.typeface, this.settings.themeColor, this.settings.isPreview);
        RelativeLayout.LayoutParams rectShape = new RelativeLayout.LayoutParams(widthTopComs, heightTopComs);
        clockWidget.setLayoutParams(rectShape);
        clockWidget.setBackgroundColor(Color.TRANSPARENT);
        // No Y is set, so the clock stays at the top-right corner.
        rectShape.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(clockWidget);
        Launcher.widgetRegistry.clockWidget = (Refreshable) clockWidget;


        int widthCoonetivityWidget = this.settings.width / 3;
        int heightConnectivitywidget = this.settings.width / 4;
        View connectivityWidget = WidgetFactory.createConnectivityWidget(11, widthCoonetivityWidget, heightConnectivitywidget, context, this.settings.typeface,"36B5E4", this.settings.isPreview);
        RelativeLayout.LayoutParams connectivityWidgetParameter = new RelativeLayout.LayoutParams(widthCoonetivityWidget, heightConnectivitywidget);
        connectivityWidget.setLayoutParams(connectivityWidgetParameter);
        // Raised 13% of the screen height above the vertical center, on the right edge.
        connectivityWidget.setY(-this.settings.height * 13 / 100.0F);
        connectivityWidgetParameter.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        connectivityWidgetParameter.addRule(RelativeLayout.CENTER_VERTICAL);
        connectivityWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.connectivityWidget = (NetworkStatusCallbacks) connectivityWidget;
        container.addView(connectivityWidget);

        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            addGaugeRing(LauncherState.appList);
        } else {
            // The null is cast so the call resolves to one constructor overload. Each builder
            // passes a different second argument, so changing or dropping the cast changes which
            // constructor runs.
            LauncherAsyncTask loadLauncherIconTask = new LauncherAsyncTask(this, (Object) null);
            loadLauncherIconTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
         }

        //settings button
        if (!this.settings.isPreview) {
            RelativeLayout buttonLayout = new RelativeLayout(context);
            PaintUtils.setSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, buttonLayout);
            this.container.addView(buttonLayout);

            int button_width = this.settings.width / 5;
            int button_height = this.settings.width / 8;
            int button_x_Position = 0;
            int button_y_position = this.settings.height * 50/100;
            int cornarRadiusAngle = 0;
            // An alpha of 0x99 (153 of 255) draws the theme color at about 60% opacity.
            String color = "#99"+this.settings.themeColor;
            LauncherUtils.showAnimatedSettingsButton(buttonLayout, context, button_width, button_height, button_x_Position, button_y_position, color, cornarRadiusAngle);
        }
        return this.container;
    }

    private RelativeLayout buildSidePanel(RelativeLayout layout) {
        if (this.settings.isPreview) {
            this.container = AndroidUtils.createTemplateView(this.settings.templateType, this.context, this.settings.width, this.settings.height, this.settings.themeColor, this.activity, this.settings.templateData);
            RelativeLayout.LayoutParams layoutParameter = new RelativeLayout.LayoutParams(this.settings.width, this.settings.height);
            this.container.setLayoutParams(layoutParameter);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.width, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // Despite its name, this view is the clock, kept square at 22% of the screen height.
        int colorWidgetWidth = this.settings.height * 22 / 100;
        RelativeLayout colorWidget = WidgetFactory.createClockWidget(12, colorWidgetWidth, colorWidgetWidth, activity, context, this.settings.typeface, getThemeName(), this.settings.isPreview);
        RelativeLayout.LayoutParams widgetInCoordinatorLayout = new RelativeLayout.LayoutParams(colorWidgetWidth, colorWidgetWidth);
        widgetInCoordinatorLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        colorWidget.setLayoutParams(widgetInCoordinatorLayout);
        colorWidget.setBackgroundColor(Color.TRANSPARENT);
        container.addView(colorWidget);
        Launcher.widgetRegistry.clockWidget = (Refreshable) colorWidget;

        // Three widgets share one full-width bar, each a third of the width minus two paddings.
        // With a width of 1080 and padding 20 each is 320 wide.
        int indicatorBarWidth = this.settings.width / 3 - 2 * this.settings.padding;
        int indicatorBarHeight = this.settings.height * 22 / 100;
        RelativeLayout indicatorBar = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams indicatorBarLayout = new RelativeLayout.LayoutParams(this.settings.width, indicatorBarHeight);
        indicatorBar.setLayoutParams(indicatorBarLayout);
        indicatorBarLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ViewHelper.applyBackgroundColor(new StringBuilder("#00"), this.settings.themeColor, indicatorBar);
        // The bar starts at 26% of the height, just below the clock, which ends at 22%.
        indicatorBar.setY(this.settings.height * 26 / 100.0F);
        container.addView(indicatorBar);

        RelativeLayout digitalWidget = WidgetFactory.createColorWidget(12, indicatorBarWidth, indicatorBarHeight, activity, context, this.settings.typeface, "f09545", this.settings.isPreview);
        RelativeLayout.LayoutParams digitalLayoutParams = new RelativeLayout.LayoutParams(indicatorBarWidth, indicatorBarHeight);
        digitalWidget.setLayoutParams(digitalLayoutParams);
        digitalLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        digitalWidget.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        indicatorBar.addView(digitalWidget);
        Launcher.widgetRegistry.colorWidget = (TypefaceRefreshable) digitalWidget;

        RelativeLayout statusWidget = WidgetFactory.createStatusWidget(12, indicatorBarWidth, indicatorBarHeight, context, this.settings.typeface, "83d7ac", this.settings.isPreview);
        PaintUtils.setSize(indicatorBarWidth, indicatorBarHeight, statusWidget);
        // Of the three, the first is centered, this one moves one padding in from the left edge
        // and the next one padding in from the right.
        statusWidget.setX(this.settings.padding);
        statusWidget.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        indicatorBar.addView(statusWidget);
        Launcher.widgetRegistry.statusWidget = (InfographicItem) statusWidget;

        View dateWidget = WidgetFactory.createDigitalWidget(12, indicatorBarWidth, indicatorBarHeight, context, this.settings.typeface, this.settings.themeColor, this.settings.isPreview);
        RelativeLayout.LayoutParams statusWidgetParams = new RelativeLayout.LayoutParams(indicatorBarWidth, indicatorBarHeight);
        dateWidget.setLayoutParams(statusWidgetParams);
        dateWidget.setX(-this.settings.padding);
        statusWidgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dateWidget.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        indicatorBar.addView(dateWidget);
        Launcher.widgetRegistry.digitalWidget = (TypefaceListener) dateWidget;

        indicatorBarWidth = this.settings.width / 2;
        indicatorBarHeight = this.settings.padding * 2;
        View indicatorWidget = new DotIndicatorView(context, indicatorBarWidth, indicatorBarHeight, "FFFFFF");
        RelativeLayout.LayoutParams indicatorWidgetLayout = new RelativeLayout.LayoutParams(this.settings.width / 2, this.settings.padding * 2);
        indicatorWidgetLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorWidgetLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Unlike the middle panel, this indicator keeps one padding clear of the bottom edge.
        indicatorWidgetLayout.setMargins(0, 0, 0, this.settings.padding);
        indicatorWidget.setLayoutParams(indicatorWidgetLayout);
        indicatorWidget.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(indicatorWidget);

        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            addWidgetTiles(LauncherState.appList);
        } else {
            LauncherAsyncTask loadLauncherIconTask = new LauncherAsyncTask(this, (ViewHelper) null);
            loadLauncherIconTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!this.settings.isPreview) {
            RelativeLayout buttonLayout = new RelativeLayout(context);
            PaintUtils.setSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, buttonLayout);
            this.container.addView(buttonLayout);

            int button_width = this.settings.width / 6;
            int button_height = this.settings.width / 10;
            int button_x_Position = 0;
            int button_y_position = this.settings.height * 50/100;
            int cornarRadiusAngle = 0;
            String color = "#"+this.settings.themeColor;
            LauncherUtils.showAnimatedSettingsButton(buttonLayout, context, button_width, button_height, button_x_Position, button_y_position, color, cornarRadiusAngle);
        }
        return container;
    }

}
