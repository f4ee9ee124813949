package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.battery.TypefaceRefreshable;

import app.calendar.CalendarWidgetView;

import app.click.ClickListener;

import app.clock.Refreshable;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;

import app.indicator.DotIndicatorView;

import app.launcher.tasks.LauncherAsyncTask;
import app.launcher.tasks.PageLoadHandler;
import app.launcher.tasks.PageLoadHandlerB;
import app.launcher.tasks.PageLoadHandlerC;

import app.math.MathUtils;

import app.memory.widget.InfographicItem;

import app.paint.PaintUtils;

import app.tiles.NetworkStatusCallbacks;

import app.ui.ViewColors;

import app.util.AndroidUtils;

import app.wallpaper.ColorUtils;

import app.weather.widget.WeatherWidget;

import app.widget4.WidgetFactory;

import ram.widget.TypefaceListener;

/**
 * Builds the three home page layouts. Each builder replaces container with a new root, so
 * container always holds the page built last.
 */
public final class HomePage extends ThemeConfig {
    public RelativeLayout container;
    public final int pageIndex;
    public final Context context;
    public final Activity activity;
    public PanelState settings;
    public final Prefs listener;

    /** Builds the first page: a stacked widget column with a clock above it and the page dots below. */
    private RelativeLayout buildFirstPage(RelativeLayout content) {
        // These locals are reused for unrelated sizes further down. h1 starts as the column
        // height, then holds the clock height, then the indicator width.
        int h1, r, wh, w1, w2;

        // settings.tabIndex serves as the page width and settings.pageIndex as its height. With
        // visible set, the template root gets exactly that size; otherwise it fills the parent's
        // height.
        if (settings.visible) {
            container = AndroidUtils.createTemplateView(
                    settings.delay, context, settings.tabIndex,
                    settings.pageIndex, settings.cityName,
                    activity, settings.duration);

            container.setLayoutParams(new RelativeLayout.LayoutParams(
                    settings.tabIndex, settings.pageIndex));
            container.setBackgroundColor(0);

            if (content != null) {
                container.addView(content);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(
                    settings.tabIndex, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        int v = settings.pageIndex;
        // Integer math truncates. For a 1080 by 1920 page: h1 = 672, r = 864, wh = 192, so the
        // column is 864 by 672 and starts 192 down.
        h1 = v * 35 / 100;
        r = settings.tabIndex * 80 / 100;
        wh = v * 10 / 100;

        RelativeLayout colors = new RelativeLayout(context);
        RelativeLayout.LayoutParams colorsParams = new RelativeLayout.LayoutParams(r, h1);
        colorsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        colors.setLayoutParams(colorsParams);
        // A "#00" prefix gives a fully transparent alpha, so settings.cityName must be a six-digit
        // hex RGB string.
        ViewColors.setBackground(new StringBuilder("#00"), settings.cityName, colors);
        colors.setY(wh);
        container.addView(colors);

        int widthHalf = r / 2;
        // The four widgets form rows of h1 / 4 each (168 in the example), placed at y 0, 1, 2 and
        // 3 quarters. Calendar and color sit on the left, status and digital on the right.
        // Truncation can leave up to 3 px unused at the bottom.
        int heightQuarter = h1 / 4;

        RelativeLayout navigationView = WidgetFactory.createCalendarWidget(
                20,
                widthHalf,
                heightQuarter,
                activity,
                context,
                settings.typeface,
                "d3545a", settings.visible);

        RelativeLayout.LayoutParams navParams = new RelativeLayout.LayoutParams(widthHalf, heightQuarter);
        navigationView.setLayoutParams(navParams);
        ViewColors.setBackground(new StringBuilder("#00"), settings.cityName, navigationView);
        // Launcher.widgets keeps one view per slot, so building another page overwrites this
        // reference. The cast throws if the factory returns some other type for this id.
        Launcher.widgets.calendar = (CalendarWidgetView) navigationView;
        colors.addView(navigationView);

        w1 = r / 2;
        RelativeLayout layout = WidgetFactory.createStatusWidget(20, w1, h1 / 4, context, settings.typeface, "83d7ac", settings.visible);
        PaintUtils.setSizeWithRule(w1, h1 / 4, layout, RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.setY(h1 / 4);
        ViewColors.setBackground(new StringBuilder("#00"), settings.cityName, layout);
        Launcher.widgets.memory = (InfographicItem) layout;
        colors.addView(layout);

        int height = h1 / 4;

        RelativeLayout r2 = WidgetFactory.createColorWidget(20, w1, height, activity, context, settings.typeface, "f09545", settings.visible);
        RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(w1, height);
        r2.setLayoutParams(colorParams);
        r2.setY((height * 2f));
        ViewColors.setBackground(new StringBuilder("#00"), settings.cityName, r2);
        Launcher.widgets.battery = (TypefaceRefreshable) r2;
        colors.addView(r2);

        RelativeLayout r4 = WidgetFactory.createDigitalWidget(20, w1, height, context, settings.typeface, settings.cityName, settings.visible);
        RelativeLayout.LayoutParams r5Params = new RelativeLayout.LayoutParams(w1, height);
        r4.setLayoutParams(r5Params);
        r4.setY((height * 3f));
        // The rule is added after setLayoutParams. It still applies because the view shares this
        // params object and is laid out only after addView.
        r5Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ViewColors.setBackground(new StringBuilder("#00"), settings.cityName, r4);
        Launcher.widgets.ram = (TypefaceListener) r4;
        colors.addView(r4);

        w2 = settings.tabIndex * 3 / 100;
        int topHeight = MathUtils.scaledSize(h1, 6, 100, h1);
        RelativeLayout top = new RelativeLayout(context);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(w2, topHeight);
        topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        top.setLayoutParams(topParams);
        // This sits at 94 percent of wh (192 becomes 180.48), so the bar starts just above the
        // widget column.
        top.setY(wh - wh * 6 / 100f);
        top.setBackgroundColor(Color.BLACK);
        container.addView(top);
        LauncherUtils.applyGradient(top, "80203f", "80203f", 0, 15);

        w2 = settings.tabIndex / 4;
        // The clock is a quarter of the width with a 4:3 aspect: 1080 gives 270 by 202.
        h1 = w2 * 3 / 4;
        View clock = WidgetFactory.createClockWidget(20, w2, h1, activity, context, settings.typeface, settings.cityName, settings.visible);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(w2, h1);
        clock.setLayoutParams(clockParams);
        clock.setBackgroundColor(0);
        clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Launcher.widgets.clock = (Refreshable) clock;
        container.addView(clock);

        h1 = settings.tabIndex / 2;
        r = settings.itemCount * 2;
        DotIndicatorView dotIndicator = new DotIndicatorView(context, h1, r, "FFFFFF");
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
                settings.tabIndex / 2,
                settings.itemCount * 2
        );
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorParams.setMargins(0, 0, 0, settings.itemCount);
        dotIndicator.setLayoutParams(indicatorParams);
        dotIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        // The multiply is done in int before the float divide: 1920 gives a 38.4 px lift above the
        // bottom margin.
        dotIndicator.setY(-settings.pageIndex * 2 / 100f);
        container.addView(dotIndicator);
        // Load the app list in the background when it isn't cached yet
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            // The typed null selects which LauncherAsyncTask constructor is used. Changing the
            // cast changes the overload.
            LauncherAsyncTask executor = new LauncherAsyncTask(this, (PageLoadHandler) null);
            // THREAD_POOL_EXECUTOR lets this run alongside other tasks instead of queueing behind
            // them on the serial default.
            executor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            addSegmentedRing(LauncherState.appList);
        }

        // Only the non-template page gets the arrow. It is placed in a wrap_content holder at x 0
        // and 52 percent of the height, unrotated.
        if (!settings.visible) {
            RelativeLayout loading = new RelativeLayout(context);
            PaintUtils.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, loading);
            container.addView(loading);

            w2 = settings.tabIndex / 6;
            wh = settings.tabIndex / 10;
            r = settings.pageIndex * 52 / 100;
            // Plain "#" plus settings.cityName is parsed as an opaque color, which again requires
            // a hex RGB value.
            LauncherUtils.addArrowIndicator(loading, context, w2, wh, 0, r, "#" + settings.cityName, 0);
        }
        return container;
    }

    /** Builds the second page: a large clock, a wide calendar strip and a rotated side widget. */
    private RelativeLayout buildSecondPage(RelativeLayout content) {
        int w, h, r;

        if (settings.visible) {
            container = AndroidUtils.createTemplateView(
                    settings.delay, context, settings.tabIndex,
                    settings.pageIndex, settings.cityName,
                    activity, settings.duration);

            container.setLayoutParams(new RelativeLayout.LayoutParams(
                    settings.tabIndex, settings.pageIndex));
            container.setBackgroundColor(0);

            if (content != null) {
                container.addView(content);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(
                    settings.tabIndex, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The clock is square, 30 percent of the height (576 for 1920). It is centered and then
        // pulled left by 15 percent of the width.
        w = settings.pageIndex * 30 / 100;
        h = w;
        View r0 = WidgetFactory.createClockWidget(21, w, h, activity, context, settings.typeface, getThemeName(), settings.visible);
        RelativeLayout.LayoutParams r1Params = new RelativeLayout.LayoutParams(w, h);
        r1Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        r0.setLayoutParams(r1Params);
        r0.setX(-(settings.tabIndex * 15 / 100f));
        r0.setY(settings.pageIndex * 3 / 100f);
        r0.setBackgroundColor(0);
        Launcher.widgets.clock = (Refreshable) r0;
        container.addView(r0);
        w = settings.tabIndex * 80 / 100;
        h = settings.pageIndex / 5;
        View r1 = WidgetFactory.createCalendarWidget(
                21, w, h, activity, context, settings.typeface, settings.cityName, settings.visible);
        RelativeLayout.LayoutParams r2Params = new RelativeLayout.LayoutParams(w, h);
        r1.setLayoutParams(r2Params);
        r1.setX((settings.tabIndex * 5 / 100f));
        r1.setY(-(settings.pageIndex * 3 / 100f));
        // The calendar strip is 80 percent wide and one fifth high, vertically centered. It is
        // nudged right and up by small percentages.
        r2Params.addRule(RelativeLayout.CENTER_VERTICAL);
        r1.setBackgroundColor(0);
        Launcher.widgets.calendar = (CalendarWidgetView) r1;
        container.addView(r1);

        float factor = settings.pageIndex * 15 / 100f;
        w = settings.tabIndex * 95 / 100;
        RelativeLayout r2 = WidgetFactory.createWidget(
                21, context, activity, w, (int) factor,
                settings.cityName, settings.typeface, settings.visible, listener);

        ColorUtils.setSize(w, (int) factor, r2, 0);
        r2.setY(settings.pageIndex * 60 / 100f);
        // The weather slot is registered, and the cast made, only for the non-template page.
        if (!settings.visible)
            Launcher.widgets.registerWeatherWidget((WeatherWidget) r2);
        container.addView(r2);
        ViewGroup r3 = container;

        w = settings.tabIndex / 8;
        h = settings.pageIndex * 36 / 100;
        RelativeLayout r4 = WidgetFactory.createConnectivityWidget(
                21, w, h, context, settings.typeface, settings.cityName, settings.visible);
        PaintUtils.setSizeWithRule(w, h, r4, RelativeLayout.ALIGN_PARENT_RIGHT);
        r4.setX(-(settings.tabIndex * 10 / 100f));
        r4.setBackgroundColor(0);
        Launcher.widgets.network = (NetworkStatusCallbacks) r4;
        r3.addView(r4);
        w = settings.pageIndex;
        r = w * 28 / 100;
        h = w * 7 / 100;
        RelativeLayout r5 = WidgetFactory.createColorWidget(
                21, r, h, activity, context, settings.typeface, getThemeName(), settings.visible);

        RelativeLayout.LayoutParams r5Params = new RelativeLayout.LayoutParams(r, h);
        r5Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        r5Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        r5.setLayoutParams(r5Params);
        // The leading 00 alpha makes this background invisible despite its color digits.
        r5.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.widgets.battery = (TypefaceRefreshable) r5;
        container.addView(r5);

        r5.setX((settings.tabIndex * 15 / 100f));
        r5.setY(-(settings.pageIndex * 10 / 100f));
        // Rotation affects only drawing. Layout still reserves an unrotated r by h box at the
        // bottom right, and the X and Y offsets shift the rotated drawing relative to that box.
        r5.setRotation(90f);

        w = settings.tabIndex;
        r = w / 9;
        h = settings.tabIndex * 15 / 100;
        RelativeLayout r6 = new RelativeLayout(context);
        // Width comes first here: h (15 percent of the width) is the width and r (one ninth) the
        // height. This transparent view serves only as a tap area above the bottom edge.
        RelativeLayout.LayoutParams r6Params = new RelativeLayout.LayoutParams(h, r);
        r6.setLayoutParams(r6Params);
        r6Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        r6Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        r6.setY(-settings.itemCount);
        r6.setBackgroundColor(0);
        container.addView(r6);

        r6.setOnClickListener(new ClickListener(this, 18));
        if (!settings.visible) {
            RelativeLayout r7 = new RelativeLayout(context);
            PaintUtils.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, r7);
            container.addView(r7);

            w = settings.tabIndex;
            int dp200 = w / 5;
            int dp200Two = w / 8;
            int dp50 = settings.pageIndex * 50 / 100;
            // On this page the arrow sits at the right edge (x = width minus a fifth, 864 for
            // 1080), mid-height, rotated 180 degrees.
            LauncherUtils.addArrowIndicator(r7, context, dp200, dp200Two, w - dp200, dp50, "#" + settings.cityName, 180);
        }
        // Load the app list in the background when it isn't cached yet
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            LauncherAsyncTask executor = new LauncherAsyncTask(this, (PageLoadHandlerB) null);
            executor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            populateSecondPage(LauncherState.appList);
        }
        return container;
    }

    /** Builds the third page: a top widget band and slightly tilted widget rows below it. */
    private RelativeLayout buildThirdPage(RelativeLayout layout) {
        int w, h, h1;

        if (settings.visible) {
            container = AndroidUtils.createTemplateView(
                    settings.delay, context, settings.tabIndex,
                    settings.pageIndex, settings.cityName,
                    activity, settings.duration);

            container.setLayoutParams(new RelativeLayout.LayoutParams(
                    settings.tabIndex, settings.pageIndex));
            container.setBackgroundColor(0);

            if (layout != null) {
                container.addView(layout);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(
                    settings.tabIndex, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        RelativeLayout r1;
        w = settings.tabIndex;
        // The top band is the full width and a quarter of the height, offset 5 percent down and 15
        // px right.
        h1 = (int) (settings.pageIndex * 25 / 100f);
        h = h1;
        r1 = WidgetFactory.createWidget(22, context, activity, w, h, settings.cityName, settings.typeface, settings.visible, listener);
        ColorUtils.setSize(w, h, r1, 0);
        r1.setY(settings.pageIndex * 5 / 100f);
        r1.setX((float) (15.0));

        if (!settings.visible)
            Launcher.widgets.registerWeatherWidget((WeatherWidget) r1);
        container.addView(r1);
        RelativeLayout r3;
        w = settings.tabIndex * 60 / 100;
        h1 = settings.pageIndex * 15 / 100;
        h = h1;
        r3 = WidgetFactory.createClockWidget(22, w, h1, activity, context, settings.typeface, settings.cityName, settings.visible);
        PaintUtils.setSize(w, h1, r3);
        r3.setY((settings.itemCount * 2f));
        r3.setX((settings.itemCount * 2f));
        r3.setRotationY(15f);
        r3.setBackgroundColor(0);
        Launcher.widgets.clock = (Refreshable) r3;
        // This clock is a child of r1, not container, so its offsets of itemCount * 2 are relative
        // to the top band.
        r1.addView(r3);

        RelativeLayout r4;

        w = settings.tabIndex * 80 / 100;
        h1 = settings.pageIndex * 7 / 100;
        h = h1;
        r4 = WidgetFactory.createCalendarWidget(22, w, h1, activity, context, settings.typeface, getThemeName(), settings.visible);
        RelativeLayout.LayoutParams r5Params = new RelativeLayout.LayoutParams(w, h);
        r4.setLayoutParams(r5Params);
        r5Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        r4.setY(2);
        // Each row is tilted 15 degrees about its vertical axis, for a perspective look.
        r4.setRotationY(15f);
        r4.setBackgroundColor(Color.parseColor("#00aa00ff"));
        Launcher.widgets.calendar = (CalendarWidgetView) r4;
        container.addView(r4);

        w = settings.tabIndex * 60 / 100;
        h1 = settings.pageIndex * 10 / 100;
        h = h1;
        RelativeLayout r6 = WidgetFactory.createConnectivityWidget(22, w, h1, context, settings.typeface, settings.cityName, settings.visible);
        // Both rows are centered in the page. This one moves up 1 percent of the height and r7
        // moves up 12 percent, so r7 ends up above it.
        MathUtils.setSizeWithRule(w, h1, r6, RelativeLayout.CENTER_IN_PARENT, 0);
        r6.setY(-settings.pageIndex / 100f);
        r6.setX((settings.itemCount * 3f));
        r6.setRotationY(15f);
        Launcher.widgets.network = (NetworkStatusCallbacks) r6;
        container.addView(r6);

        w = settings.tabIndex * 60 / 100;
        h1 = settings.pageIndex * 10 / 100;
        h = h1;
        RelativeLayout r7 = WidgetFactory.createColorWidget(22, w, h1, activity, context, settings.typeface, settings.cityName, settings.visible);
        RelativeLayout.LayoutParams r8Params = new RelativeLayout.LayoutParams(w, h);
        r7.setLayoutParams(r8Params);
        // Color.parseColor throws IllegalArgumentException unless "#00" plus settings.cityName
        // forms a valid eight-digit color.
        r7.setBackgroundColor(Color.parseColor("#00" + settings.cityName));
        r8Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        r7.setY(-(settings.pageIndex * 12 / 100f));
        r7.setX((settings.itemCount * 3f));
        r7.setRotationY(15f);
        Launcher.widgets.battery = (TypefaceRefreshable) r7;
        container.addView(r7);

        h1 = settings.tabIndex;
        h = h1 / 9;
        w = settings.tabIndex * 15 / 100;
        RelativeLayout r9 = new RelativeLayout(context);
        // This is the same bottom tap area as on the second page, with its own click id.
        RelativeLayout.LayoutParams r10Params = new RelativeLayout.LayoutParams(w, h);
        r9.setLayoutParams(r10Params);
        r10Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        r10Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        r9.setY(-settings.itemCount);
        r9.setBackgroundColor(0);
        container.addView(r9);
        r9.setOnClickListener(new ClickListener(this, 19));
        if (!settings.visible) {
            RelativeLayout r11 = new RelativeLayout(context);
            PaintUtils.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, r11);
            container.addView(r11);

            w = settings.tabIndex;
            int dp200 = w / 5;
            int dp200Two = w / 8;
            int dp50 = settings.pageIndex * 50 / 100;
            LauncherUtils.addArrowIndicator(r11, context, dp200, dp200Two, w - dp200, dp50, "#" + settings.cityName, 180);
        }
        // Load the app list in the background when it isn't cached yet
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            LauncherAsyncTask executor = new LauncherAsyncTask(this, (PageLoadHandlerC) null);
            executor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            populateThirdPage(LauncherState.appList);
        }

        return container;
    }

}
