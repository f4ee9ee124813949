package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import app.battery.TypefaceRefreshable;

import app.clock.Refreshable;

import app.clock2.ClockView;
import app.clock2.StatusChartView;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;

import app.icon.ColorIconView;

import app.future.LayoutHelpers;

import app.layout.MathUtils;

import app.listener.ClickListener;

import app.memory.widget.InfographicItem;

import app.paint.PaintUtils;

import app.sizing.SizeHelpers;

import app.tiles.NetworkStatusCallbacks;

import app.util.AndroidUtils;

import app.weather.widget.WeatherWidget;

import app.widget4.WidgetFactory;

import ram.widget.TypefaceListener;

import java.util.List;

/**
 * Builds one of three home page layouts into container. Each builder replaces container and writes
 * the same Launcher.liveWidgets slots, so the widgets of the last page built are the ones those
 * slots hold.
 */
public final class HomePage extends ThemeConfig {
    public RelativeLayout container;
    public final Activity activity;
    public final Context context;
    public final Prefs listener;
    public PanelState settings;
    public final int pageIndex;

    /**
     * When settings.visible is true the page sits on a template view sized tabIndex by pageIndex,
     * with parentView as its first child. Otherwise it is a plain RelativeLayout with height
     * MATCH_PARENT (-1). The rest of the method runs the same way in both cases.
     */
    private RelativeLayout buildFirstPage2(RelativeLayout parentView) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParams);
            this.container.setBackgroundColor(0);
            if (parentView != null) {
                // Added before any widget, so by default it draws beneath everything added after
                // it.
                this.container.addView(parentView);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }

        String[] colors = {"dc4391", "1ab5c3", "f16734", "3bb895", "eccd39", "1772ba", "19b6c2"};
        // The clock row is 8% of pageIndex tall, e.g. 1920 * 8 / 100 = 153 in integer math. The
        // rows below start at the float offset 153.6.
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(38, this.settings.tabIndex, (this.settings.pageIndex * 8) / 100, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        SizeHelpers.applySize(this.settings.tabIndex, (this.settings.pageIndex * 8) / 100, clockWidget, 0);
        // Each cast throws ClassCastException if the factory returns a view of another type, so
        // the factories must keep returning these interfaces.
        Launcher.liveWidgets.refreshable = (Refreshable) clockWidget;
        this.container.addView(clockWidget);

        // The five rows below the clock are each 4/5 of tabIndex wide and 1/7 of pageIndex tall.
        // For 1080 x 1920 that is 864 x 274, so the column ends near 153.6 + 5 * 274 = 1523.6.
        int smallWidgetWidth = (this.settings.tabIndex * 4) / 5;
        int smallWidgetHeight = this.settings.pageIndex / 7;
        RelativeLayout colorWidget = WidgetFactory.createColorWidget(38, smallWidgetWidth, smallWidgetHeight, this.activity, this.context, this.settings.typeface, colors[2], this.settings.visible);
        RelativeLayout.LayoutParams colorWidgetParams = LayoutHelpers.applyLayoutParams(smallWidgetWidth, smallWidgetHeight, colorWidget, 0);
        colorWidget.setY((this.settings.pageIndex * 8) / 100.0f);
        this.container.addView(colorWidget);
        Launcher.liveWidgets.typefaceRefreshable = (TypefaceRefreshable) colorWidget;
        // Only horizontal centring (CENTER_HORIZONTAL) comes from the rule. The vertical place
        // comes from setY, which counts from the top of the container.
        colorWidgetParams.addRule(14);

        View statusWidget = WidgetFactory.createStatusWidget(38, smallWidgetWidth, smallWidgetHeight, this.context, this.settings.typeface, colors[5], this.settings.visible);
        RelativeLayout.LayoutParams statusWidgetParams = new RelativeLayout.LayoutParams(smallWidgetWidth, smallWidgetHeight);
        statusWidget.setLayoutParams(statusWidgetParams);
        statusWidget.setY(((this.settings.pageIndex * 8) / 100.0f) + smallWidgetHeight);
        this.container.addView(statusWidget);
        // The rule goes onto the params object the view already holds, so it applies on the next
        // layout pass.
        statusWidgetParams.addRule(14);
        statusWidget.setBackgroundColor(0);
        Launcher.liveWidgets.infographicItem = (InfographicItem) statusWidget;

        RelativeLayout digitalWidget = WidgetFactory.createDigitalWidget(38, smallWidgetWidth, smallWidgetHeight, this.context, this.settings.typeface, colors[4], this.settings.visible);
        RelativeLayout.LayoutParams digitalWidgetParams = LayoutHelpers.applyLayoutParams(smallWidgetWidth, smallWidgetHeight, digitalWidget, 0);
        this.container.addView(digitalWidget);
        digitalWidgetParams.addRule(14);
        digitalWidget.setY(((this.settings.pageIndex * 8) / 100.0f) + (smallWidgetHeight * 2));
        Launcher.liveWidgets.typefaceListener = (TypefaceListener) digitalWidget;

        RelativeLayout connectivityWidget = WidgetFactory.createConnectivityWidget(38, smallWidgetWidth, smallWidgetHeight, this.context, this.settings.typeface, colors[6], this.settings.visible);
        RelativeLayout.LayoutParams connectivityWidgetParams = LayoutHelpers.applyLayoutParams(smallWidgetWidth, smallWidgetHeight, connectivityWidget, 0);
        connectivityWidget.setY(((this.settings.pageIndex * 8) / 100.0f) + (smallWidgetHeight * 3));
        connectivityWidgetParams.addRule(14);
        connectivityWidget.setBackgroundColor(0);
        Launcher.liveWidgets.networkCallbacks = (NetworkStatusCallbacks) connectivityWidget;
        this.container.addView(connectivityWidget);

        RelativeLayout weatherWidget = WidgetFactory.createWidget(38, this.context, this.activity, smallWidgetWidth, smallWidgetHeight, colors[5], this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams weatherWidgetParams = LayoutHelpers.applyLayoutParams(smallWidgetWidth, smallWidgetHeight, weatherWidget, 0);
        weatherWidget.setY(((this.settings.pageIndex * 8) / 100.0f) + (smallWidgetHeight * 4));
        // The weather widget is registered only when settings.visible is false. The other live
        // widget slots are assigned in both modes.
        if (!this.settings.visible) {
            Launcher.liveWidgets.registerWeatherWidget((WeatherWidget) weatherWidget);
        }
        weatherWidgetParams.addRule(14);
        weatherWidget.setBackgroundColor(0);
        this.container.addView(weatherWidget);

        // When the shared app list is null or empty, the grid is filled later by a loader on
        // AsyncTask's thread pool. In that case it may run alongside other tasks. Otherwise the
        // grid is filled now, on this thread.
        List data = LauncherState.appList;
        if (data == null || data.size() == 0) {
            // the null tag's type picks the loader constructor for this page
            new DataLoadTask(this, (FirstPageTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addAlternateGrid(LauncherState.appList);
        }
        // The corner badge is only added when settings.visible is false. Its two sizes are
        // tabIndex / 5 and tabIndex / 10, e.g. 216 and 108 for a width of 1080. It sits at x 0 and
        // y 9% of pageIndex.
        if (!this.settings.visible) {
            RelativeLayout border = new RelativeLayout(this.context);
            PaintUtils.setLayoutSize(-2, -2, border);
            this.container.addView(border);
            LauncherUtils.addCornerBadge(border, this.context, this.settings.tabIndex / 5, this.settings.tabIndex / 10, 0, (this.settings.pageIndex * 9) / 100, "#".concat(getThemeName()), 0);
        }
        return this.container;
    }

    /**
     * Same container setup as the first page. Here the widgets are children of borderView instead
     * of the container, so they move with its upward shift.
     */
    private RelativeLayout buildSecondPage2(RelativeLayout parentView) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParams);
            this.container.setBackgroundColor(0);
            if (parentView != null) {
                this.container.addView(parentView);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }

        // ColorIconView receives the whole array. The widgets below pick single entries from it,
        // up to index 11.
        String[] colors = {"e3a923", "b77a3d", "fec01f", "e3a923", "a752a5", "1389d3", "ff6e01", "7aae01", "b61b5f", "b61b5f", "383838", "000000"};
        ColorIconView borderView = new ColorIconView(this.context, this.settings.tabIndex, this.settings.pageIndex, colors, 1);
        borderView.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex));
        borderView.setBackgroundColor(0);
        // The border is lifted by a fifth of pageIndex, e.g. -384 for 1920.
        borderView.setY(-this.settings.pageIndex / 5.0f);
        this.container.addView(borderView);
        if (!this.settings.visible) {
            Launcher.liveWidgets.registerView(borderView);
        }

        RelativeLayout clockWidget = WidgetFactory.createClockWidget(39, (this.settings.pageIndex * 6) / 100, (this.settings.pageIndex * 22) / 100, this.activity, this.context, this.settings.typeface, colors[11], this.settings.visible);
        MathUtils.applyParamsWithRule((this.settings.pageIndex * 6) / 100, (this.settings.pageIndex * 22) / 100, clockWidget, 14, 0);
        clockWidget.setY(this.settings.pageIndex / 8.0f);
        this.container.addView(clockWidget);
        Launcher.liveWidgets.refreshable = (Refreshable) clockWidget;

        // The square widgets are 27% of tabIndex, e.g. 291 for 1080.
        int squareSize = (this.settings.tabIndex * 27) / 100;
        RelativeLayout smallColorWidget = WidgetFactory.createColorWidget(39, squareSize, squareSize, this.activity, this.context, this.settings.typeface, colors[8], this.settings.visible);
        RelativeLayout.LayoutParams smallColorWidgetParams = LayoutHelpers.applyLayoutParams(squareSize, squareSize, smallColorWidget, 0);
        // The square is centred (CENTER_IN_PARENT), then moved right by tabIndex / 5 - tabIndex /
        // 70, e.g. 216 - 15.43 = 200.57. The status widget uses the same amount to the left, so
        // the pair is symmetric about the centre.
        smallColorWidget.setX((this.settings.tabIndex / 5.0f) - (this.settings.tabIndex / 70.0f));
        smallColorWidget.setY((this.settings.pageIndex * 28) / 100.0f);
        borderView.addView(smallColorWidget);
        smallColorWidgetParams.addRule(13);
        Launcher.liveWidgets.typefaceRefreshable = (TypefaceRefreshable) smallColorWidget;

        View statusWidget = WidgetFactory.createStatusWidget(39, squareSize, squareSize, this.context, this.settings.typeface, colors[7], this.settings.visible);
        RelativeLayout.LayoutParams statusWidgetParams = new RelativeLayout.LayoutParams(squareSize, squareSize);
        statusWidget.setLayoutParams(statusWidgetParams);
        statusWidget.setY((this.settings.pageIndex * 28) / 100.0f);
        borderView.addView(statusWidget);
        statusWidget.setX((-this.settings.tabIndex / 5.0f) + (this.settings.tabIndex / 70.0f));
        statusWidgetParams.addRule(13);
        statusWidget.setBackgroundColor(0);
        Launcher.liveWidgets.infographicItem = (InfographicItem) statusWidget;

        RelativeLayout smallDigitalWidget = WidgetFactory.createDigitalWidget(39, squareSize, squareSize, this.context, this.settings.typeface, colors[6], this.settings.visible);
        RelativeLayout.LayoutParams smallDigitalWidgetParams = LayoutHelpers.applyLayoutParams(squareSize, squareSize, smallDigitalWidget, 0);
        borderView.addView(smallDigitalWidget);
        smallDigitalWidgetParams.addRule(13);
        // CENTER_IN_PARENT combined with ALIGN_PARENT_BOTTOM keeps it horizontally centred at the
        // bottom edge.
        smallDigitalWidgetParams.addRule(12);
        Launcher.liveWidgets.typefaceListener = (TypefaceListener) smallDigitalWidget;

        View smallConnectivityWidget = WidgetFactory.createConnectivityWidget(39, squareSize, squareSize, this.context, this.settings.typeface, colors[4], this.settings.visible);
        RelativeLayout.LayoutParams smallConnectivityWidgetParams = new RelativeLayout.LayoutParams(squareSize, squareSize);
        smallConnectivityWidget.setLayoutParams(smallConnectivityWidgetParams);
        smallConnectivityWidget.setBackgroundColor(0);
        smallConnectivityWidgetParams.addRule(13);
        smallConnectivityWidget.setBackgroundColor(0);
        // The right and bottom alignment rules put this square in the bottom right corner. The
        // weather square mirrors it on the left.
        smallConnectivityWidgetParams.addRule(11);
        borderView.addView(smallConnectivityWidget);
        smallConnectivityWidgetParams.addRule(12);
        Launcher.liveWidgets.networkCallbacks = (NetworkStatusCallbacks) smallConnectivityWidget;

        RelativeLayout smallWeatherWidget = WidgetFactory.createWidget(39, this.context, this.activity, squareSize, squareSize, colors[5], this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams smallWeatherWidgetParams = LayoutHelpers.applyLayoutParams(squareSize, squareSize, smallWeatherWidget, 0);
        if (!this.settings.visible) {
            Launcher.liveWidgets.registerWeatherWidget((WeatherWidget) smallWeatherWidget);
        }
        smallWeatherWidgetParams.addRule(13);
        smallWeatherWidgetParams.addRule(9);
        smallWeatherWidgetParams.addRule(12);
        smallWeatherWidget.setBackgroundColor(0);
        borderView.addView(smallWeatherWidget);

        List data = LauncherState.appList;
        if (data == null || data.size() == 0) {
            // the null tag's type picks the loader constructor for this page
            new DataLoadTask(this, (SecondPageTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addSecondPageIcons(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout border = new RelativeLayout(this.context);
            PaintUtils.setLayoutSize(-2, -2, border);
            this.container.addView(border);
            // This badge sits at x tabIndex - tabIndex / 5, e.g. 864 for 1080, and at y 25% of
            // pageIndex.
            LauncherUtils.addCornerBadge(border, this.context, this.settings.tabIndex / 5, this.settings.tabIndex / 10, this.settings.tabIndex - (this.settings.tabIndex / 5), (this.settings.pageIndex * 25) / 100, "#".concat(getThemeName()), 180);
        }
        return this.container;
    }

    /**
     * The chart view holds the rotated widgets and the analogue clock. The clock widget, search
     * bar and app row go on the container itself.
     */
    private RelativeLayout buildInfoPage(RelativeLayout parentView) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParams);
            this.container.setBackgroundColor(0);
            if (parentView != null) {
                this.container.addView(parentView);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }

        String[] themeColors = {
                "1389d3",
                "7aae01",
                "ff6e01",
                "b61b5f",
                "a752a5"
        };

        // lookups whose results are not used
        this.context.getResources().getString(R.string.weather);
        this.context.getResources().getString(R.string.memory);
        this.context.getResources().getString(R.string.ram);
        this.context.getResources().getString(R.string.battery);
        this.context.getResources().getString(R.string.network_info).substring(0, this.context.getResources().getString(R.string.network_info).length() - 4);

        int chartWidth = this.settings.tabIndex;
        int chartHeight = this.settings.pageIndex;
        Typeface chartTypeface = this.settings.typeface;
        StatusChartView graphicsView = new StatusChartView(this.context);
        graphicsView.weatherLabel = "";
        graphicsView.ramLabel = "";
        graphicsView.memoryLabel = "";
        graphicsView.networkLabel = "";
        graphicsView.batteryLabel = "";
        graphicsView.viewContext = this.context;
        graphicsView.colors = themeColors;
        graphicsView.typeface = chartTypeface;
        // The labels, paint and path are set only when at least one chart dimension is nonzero.
        // With both zero the five labels stay as the empty strings set above.
        if (chartWidth != 0 || chartHeight != 0) {
            graphicsView.chartWidth = chartWidth;
            graphicsView.chartHeight = chartHeight;
            // The margin is a 21st of the width, and the content width is what remains. For 1080
            // that is 51 and 1029.
            graphicsView.contentWidth = chartWidth - (graphicsView.margin = chartWidth / 21);
            graphicsView.textPaint = new TextPaint(1);
            graphicsView.path = new Path();
            graphicsView.weatherLabel = this.context.getResources().getString(R.string.weather);
            graphicsView.memoryLabel = this.context.getResources().getString(R.string.memory);
            graphicsView.ramLabel = this.context.getResources().getString(R.string.ram);
            graphicsView.batteryLabel = this.context.getResources().getString(R.string.battery);
            // Only the text before the first space is kept for the network label.
            graphicsView.networkLabel = this.context.getResources().getString(R.string.network_info).split(" ")[0];
            // labels are cut to a tenth of the chart width
            float labelWidth = chartWidth * 10 / 100;
            // The tenth is computed in integer math before becoming a float, e.g. 1080 * 10 / 100
            // = 108.0.
            TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
            graphicsView.weatherLabel = (String) TextUtils.ellipsize(graphicsView.weatherLabel, graphicsView.textPaint, labelWidth, truncateAt);
            graphicsView.memoryLabel = (String) TextUtils.ellipsize(graphicsView.memoryLabel, graphicsView.textPaint, labelWidth, truncateAt);
            graphicsView.ramLabel = (String) TextUtils.ellipsize(graphicsView.ramLabel, graphicsView.textPaint, labelWidth, truncateAt);
            graphicsView.batteryLabel = (String) TextUtils.ellipsize(graphicsView.batteryLabel, graphicsView.textPaint, labelWidth, truncateAt);
            graphicsView.networkLabel = (String) TextUtils.ellipsize(graphicsView.networkLabel, graphicsView.textPaint, labelWidth, truncateAt);
        }
        graphicsView.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex));
        graphicsView.setBackgroundColor(0);
        // The chart is lifted by a fifth plus a fifteenth of pageIndex, e.g. -384 - 128 = -512 for
        // 1920.
        graphicsView.setY((-this.settings.pageIndex / 5.0f) - (this.settings.pageIndex / 15.0f));
        this.container.addView(graphicsView);
        if (!this.settings.visible) {
            Launcher.liveWidgets.registerView(graphicsView);
        }

        // These squares are 20% of tabIndex, e.g. 216 for 1080.
        int squareSize = (this.settings.tabIndex * 20) / 100;
        RelativeLayout smallColorWidget = WidgetFactory.createColorWidget(40, squareSize, squareSize, this.activity, this.context, this.settings.typeface, themeColors[3], this.settings.visible);
        RelativeLayout.LayoutParams smallColorWidgetParams = LayoutHelpers.applyLayoutParams(squareSize, squareSize, smallColorWidget, 0);
        smallColorWidget.setX((this.settings.tabIndex / 5.0f) - (this.settings.tabIndex / 70.0f));
        smallColorWidget.setY((this.settings.pageIndex * 28) / 100.0f);
        graphicsView.addView(smallColorWidget);
        smallColorWidgetParams.addRule(13);
        // Rotation uses the view's default pivot, its centre, so the square turns in place around
        // its own middle.
        smallColorWidget.setRotation(45.0f);
        smallColorWidget.setY((-this.settings.pageIndex * 29) / 100.0f);
        // The square is aligned to the chart's bottom and then raised by 29% of pageIndex.
        smallColorWidgetParams.addRule(12);
        Launcher.liveWidgets.typefaceRefreshable = (TypefaceRefreshable) smallColorWidget;

        View statusWidget = WidgetFactory.createStatusWidget(40, squareSize, squareSize, this.context, this.settings.typeface, themeColors[1], this.settings.visible);
        RelativeLayout.LayoutParams statusWidgetParams = new RelativeLayout.LayoutParams(squareSize, squareSize);
        statusWidget.setLayoutParams(statusWidgetParams);
        graphicsView.addView(statusWidget);
        statusWidget.setX((-this.settings.tabIndex / 5.0f) + (this.settings.tabIndex / 70.0f));
        statusWidgetParams.addRule(13);
        statusWidget.setBackgroundColor(0);
        statusWidget.setRotation(45.0f);
        statusWidget.setY((-this.settings.pageIndex * 29) / 100.0f);
        statusWidgetParams.addRule(12);
        Launcher.liveWidgets.infographicItem = (InfographicItem) statusWidget;

        RelativeLayout smallDigitalWidget = WidgetFactory.createDigitalWidget(40, squareSize, squareSize, this.context, this.settings.typeface, themeColors[2], this.settings.visible);
        RelativeLayout.LayoutParams smallDigitalWidgetParams = LayoutHelpers.applyLayoutParams(squareSize, squareSize, smallDigitalWidget, 0);
        graphicsView.addView(smallDigitalWidget);
        smallDigitalWidgetParams.addRule(13);
        smallDigitalWidgetParams.addRule(12);
        smallDigitalWidget.setRotation(45.0f);
        smallDigitalWidget.setY((-this.settings.pageIndex * 20) / 100.0f);
        Launcher.liveWidgets.typefaceListener = (TypefaceListener) smallDigitalWidget;

        View smallConnectivityWidget = WidgetFactory.createConnectivityWidget(40, squareSize, squareSize, this.context, this.settings.typeface, themeColors[4], this.settings.visible);
        RelativeLayout.LayoutParams smallConnectivityWidgetParams = new RelativeLayout.LayoutParams(squareSize, squareSize);
        smallConnectivityWidget.setLayoutParams(smallConnectivityWidgetParams);
        smallConnectivityWidget.setBackgroundColor(0);
        smallConnectivityWidgetParams.addRule(13);
        smallConnectivityWidgetParams.addRule(11);
        graphicsView.addView(smallConnectivityWidget);
        smallConnectivityWidgetParams.addRule(12);
        smallConnectivityWidget.setRotation(45.0f);
        smallConnectivityWidget.setY((-this.settings.pageIndex * 38) / 100.0f);
        smallConnectivityWidgetParams.addRule(12);
        // The two outer squares are shifted by itemCount * 9 / 4 in opposite directions, so they
        // sit symmetrically about the centre.
        smallConnectivityWidget.setX((-this.settings.itemCount * 9) / 4.0f);
        Launcher.liveWidgets.networkCallbacks = (NetworkStatusCallbacks) smallConnectivityWidget;

        RelativeLayout smallWeatherWidget = WidgetFactory.createWidget(40, this.context, this.activity, squareSize, squareSize, themeColors[0], this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams smallWeatherWidgetParams = LayoutHelpers.applyLayoutParams(squareSize, squareSize, smallWeatherWidget, 0);
        if (!this.settings.visible) {
            Launcher.liveWidgets.registerWeatherWidget((WeatherWidget) smallWeatherWidget);
        }
        smallWeatherWidgetParams.addRule(13);
        smallWeatherWidgetParams.addRule(9);
        smallWeatherWidget.setBackgroundColor(0);
        graphicsView.addView(smallWeatherWidget);
        smallWeatherWidget.setRotation(45.0f);
        smallWeatherWidget.setY((-this.settings.pageIndex * 38) / 100.0f);
        smallWeatherWidgetParams.addRule(12);
        smallWeatherWidget.setX((this.settings.itemCount * 9) / 4.0f);

        int clockSize = LayoutHelpers.scaleDivide(this.settings.tabIndex, 24, 100, 100, 100);
        ClockView clockView = new ClockView(this.context, clockSize, clockSize, this.settings.cityName, this.settings.visible);
        RelativeLayout.LayoutParams clockViewParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clockView.setLayoutParams(clockViewParams);
        // The analogue clock is centred in the chart, then moved down by 3% of pageIndex.
        clockView.setY((this.settings.pageIndex * 3) / 100.0f);
        clockView.setBackgroundColor(0);
        clockViewParams.addRule(13);
        if (!this.settings.visible) {
            Launcher.liveWidgets.registerView(clockView);
        }
        graphicsView.addView(clockView);

        // The clock widget is tabIndex less six times itemCount wide and 10% of pageIndex tall.
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(19, this.settings.tabIndex - (this.settings.itemCount * 6), (this.settings.pageIndex * 10) / 100, this.activity, this.context, this.settings.typeface, themeColors[2], this.settings.visible);
        MathUtils.applyParamsWithRule(this.settings.tabIndex - (this.settings.itemCount * 6), (this.settings.pageIndex * 10) / 100, clockWidget, 14, 0);
        this.container.addView(clockWidget);
        Launcher.liveWidgets.refreshable = (Refreshable) clockWidget;

        RelativeLayout searchBar = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams searchBarParams = new RelativeLayout.LayoutParams((this.settings.tabIndex * 90) / 100, (this.settings.pageIndex * 6) / 100);
        searchBar.setLayoutParams(searchBarParams);
        searchBarParams.addRule(12);
        searchBarParams.addRule(14);
        searchBar.setBackgroundColor(0);
        // The bar is aligned to the bottom and lifted by 31% of tabIndex, the width rather than
        // the height, e.g. -334.8 for 1080.
        searchBar.setY((-this.settings.tabIndex * 31) / 100.0f);
        this.container.addView(searchBar);
        LauncherUtils.applyStrokeBackground(searchBar, "66444444", "00000000", 1, 80);

        // Integer math here, e.g. itemCount 10 gives a padding of 15.
        int iconPadding = (this.settings.itemCount * 3) / 2;
        ImageView searchIcon = new ImageView(this.context);
        // Both icons are squares as tall as the bar, 6% of pageIndex, so they fill it vertically.
        // The search icon stays at the left edge, the other at the right (ALIGN_PARENT_RIGHT).
        RelativeLayout.LayoutParams searchIconParams = new RelativeLayout.LayoutParams((this.settings.pageIndex * 6) / 100, (this.settings.pageIndex * 6) / 100);
        searchIcon.setLayoutParams(searchIconParams);
        searchIconParams.addRule(15);
        searchIcon.setBackgroundColor(0);
        searchBar.addView(searchIcon);
        searchIcon.setImageResource(R.drawable.search);
        searchIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        int googleIconPadding = this.settings.itemCount;
        ImageView googleIcon = new ImageView(this.context);
        RelativeLayout.LayoutParams googleIconParams = new RelativeLayout.LayoutParams((this.settings.pageIndex * 6) / 100, (this.settings.pageIndex * 6) / 100);
        googleIcon.setLayoutParams(googleIconParams);
        googleIconParams.addRule(11);
        googleIconParams.addRule(15);
        googleIcon.setBackgroundColor(0);
        searchBar.addView(googleIcon);
        googleIcon.setImageResource(R.drawable.com_google_android_googlequicksearchbox);
        googleIcon.setPadding(googleIconPadding, googleIconPadding, googleIconPadding, googleIconPadding);
        searchBar.setOnClickListener(new ClickListener(this, 24));

        List data = LauncherState.appList;
        if (data == null || data.size() == 0) {
            // the null tag's type picks the loader constructor for this page
            new DataLoadTask(this, (InfoPageTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addBottomRowIcons(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout border = new RelativeLayout(this.context);
            PaintUtils.setLayoutSize(-2, -2, border);
            this.container.addView(border);
            // Placed like the second page's badge, but at y 10% of pageIndex.
            LauncherUtils.addCornerBadge(border, this.context, this.settings.tabIndex / 5, this.settings.tabIndex / 10, this.settings.tabIndex - (this.settings.tabIndex / 5), (this.settings.pageIndex * 10) / 100, "#".concat(getThemeName()), 180);
        }
        return this.container;
    }

}
