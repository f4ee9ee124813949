/*
 * Builds a launcher home page as a tree of RelativeLayout views, in one of two arrangements chosen
 * by the variant passed to the constructor. bindState must supply the PanelState before decorate
 * runs, because every size, color, typeface and flag is read from it. decorate builds rootLayout,
 * fills it with widgets, and publishes each widget into the shared Launcher.widgetHolder. It then
 * places app icon tiles from LauncherState.appList, or starts a DataLoadTask when that list is
 * null or empty. The remaining overrides return constants or do nothing.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.battery.TypefaceRefreshable;
import app.clock.Refreshable;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.hiddenapps.NameComparator;
import app.iconview.AppIconView;
import app.indicator.DotIndicatorView;
import app.item.QuoteRecord;
import app.pattern.ArcRingView;
import app.pattern.LeafPatternView;
import app.tiles.NetworkStatusCallbacks;
import app.ui.ruler.RulerLabelView;
import app.util.AndroidUtils;
import app.weather.widget.WeatherWidget;
import app.widget4.WidgetFactory;

import app.future.LayoutHelpers;

import java.util.List;

/**
 * Theme implementation whose behavior forks on variant: 0 gives a row of four header widgets plus
 * nine icon tiles, and any other value gives a ring clock, a patterned widget panel and four icon
 * tiles.
 */
public final class InfographicPage2 extends ThemeConfig {

    public final Context context;
    public final Activity activity;
    public final Prefs host;
    /**
     * Assigned only through bindState, and dereferenced throughout decorate and the tile builders,
     * so it must be bound before any of them is called.
     */
    public PanelState settings;
    /**
     * Replaced with a new layout on every decorate call; layoutNineItems and layoutFourItems add
     * into it, so they need decorate to have run first.
     */
    public RelativeLayout rootLayout;
    /**
     * Zero selects the first arrangement; every other value, negative included, falls into the
     * default branches.
     */
    public final int variant;

    public InfographicPage2(int variant, Activity activityIn, Context contextIn, Prefs hostIn) {
        context = contextIn;
        activity = activityIn;
        host = hostIn;
        this.variant = variant;
        // Runs only after all final fields are assigned, so each of them already holds its value
        // when the inherited setup executes.
        readThemeValues();
    }

    @Override
    public final boolean isAnimated() {
        return true;
    }

    @Override
    public final RelativeLayout decorate(RelativeLayout infographicLayout) {
        // Both branches share the same opening and closing steps: the root choice, launcher
        // button, page indicator, tile loading and settings overlay. They differ in the widgets
        // placed between them.
        switch (variant) {
            case 0: {
                // With visible set, the root comes from the template helper at the full tabIndex
                // by pageIndex size, and the caller's layout is nested inside it. Otherwise a
                // plain layout of tabIndex width and full parent height is used instead.
                if (settings.visible) {
                    rootLayout = AndroidUtils.createTemplateView(settings.delay, context, settings.tabIndex, settings.pageIndex, settings.themeColor, activity, settings.duration);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.tabIndex, settings.pageIndex));
                    rootLayout.setBackgroundColor(Color.TRANSPARENT);
                    if (infographicLayout != null) {
                        rootLayout.addView(infographicLayout);
                    }
                } else {
                    rootLayout = new RelativeLayout(context);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.tabIndex, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // The header band is 48% of the page height; for example pageIndex 2000 gives 2000
                // * 48 / 100 = 960 pixels.
                final int tabIndex = settings.tabIndex, pageIndex = settings.pageIndex * 48 / 100;
                final RelativeLayout headerPanel = new RelativeLayout(context);

                LayoutHelpers.setLayoutSizeRuleAndBackground(tabIndex, pageIndex, headerPanel, RelativeLayout.CENTER_IN_PARENT, 0);

                rootLayout.addView(headerPanel);
                final String[] hexColors = {"206a5d", "81b214", "ffcc29", "f58634"};

                // Four widgets share the header width equally and sit side by side at x = 0,
                // iconSize, 2 * iconSize and 3 * iconSize. With tabIndex 1080 that is 270 pixels
                // each, at x 0, 270, 540 and 810.
                int iconSize = settings.tabIndex / 4;
                RelativeLayout colorWidget = WidgetFactory.createColorWidget(8, iconSize, pageIndex, activity, context, settings.typeface, hexColors[0], settings.visible);
                LayoutHelpers.setLayoutSize(iconSize, pageIndex, colorWidget);
                colorWidget.setX(0);
                colorWidget.setBackgroundColor(Color.TRANSPARENT);
                // Each widget is cast to the interface its holder slot expects, which throws
                // ClassCastException if the factory returns a view without it. Each decorate call
                // also overwrites the previous page's entry in the holder.
                Launcher.widgetHolder.listener = (TypefaceRefreshable) colorWidget;
                headerPanel.addView(colorWidget);

                RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(8, iconSize, pageIndex, activity, context, settings.typeface, hexColors[1], settings.visible);
                LayoutHelpers.setLayoutSize(iconSize, pageIndex, calendarWidget);
                calendarWidget.setX(iconSize);
                calendarWidget.setBackgroundColor(Color.TRANSPARENT);
                Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarWidget;
                headerPanel.addView(calendarWidget);

                RelativeLayout clockWidget = WidgetFactory.createClockWidget(8, iconSize, pageIndex, activity, context, settings.typeface, hexColors[2], settings.visible);
                LayoutHelpers.setLayoutSize(iconSize, pageIndex, clockWidget);
                clockWidget.setX(iconSize * 2);
                clockWidget.setBackgroundColor(Color.TRANSPARENT);
                Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
                headerPanel.addView(clockWidget);

                RelativeLayout weatherWidget = WidgetFactory.createWidget(8, context, activity, iconSize, pageIndex, hexColors[3], settings.typeface, settings.visible, host);
                LayoutHelpers.setLayoutSize(iconSize, pageIndex, weatherWidget);
                weatherWidget.setX(iconSize * 3);
                weatherWidget.setBackgroundColor(Color.TRANSPARENT);
                // The weather widget is registered for callbacks only when visible is false,
                // whereas the other three widgets are stored in the holder in both modes.
                if (!settings.visible) {
                    Launcher.widgetHolder.addCallback((WeatherWidget) weatherWidget);
                }
                headerPanel.addView(weatherWidget);

                // The ruler takes a quarter of the header height, sits on the header's bottom edge
                // and is lifted by 2% of it. With a 960 pixel header that is 240 pixels tall,
                // moved up 19.2 pixels.
                int rulerHeight = pageIndex / 4;
                final RulerLabelView rulerView = new RulerLabelView(context, tabIndex, rulerHeight);
                final RelativeLayout.LayoutParams rulerParams = new RelativeLayout.LayoutParams(tabIndex, rulerHeight);
                rulerView.setLayoutParams(rulerParams);
                rulerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rulerView.setY(-(pageIndex) * 2 / 100.0F);
                rulerView.setBackgroundColor(Color.TRANSPARENT);
                headerPanel.addView(rulerView);

                // The connectivity strip spans the full width and one eighth of the page height,
                // e.g. 2000 / 8 = 250. It is added to the root rather than the header band.
                int pageIndex2 = (settings.pageIndex / 8);
                final View networkView = WidgetFactory.createConnectivityWidget(8, tabIndex, pageIndex2, context, settings.typeface, "1aa6b7", settings.visible);
                networkView.setLayoutParams(new RelativeLayout.LayoutParams(tabIndex, pageIndex2));
                // parseColor reads this as #AARRGGBB, and the 00 alpha makes the background fully
                // transparent.
                networkView.setBackgroundColor(Color.parseColor("#0000ff00"));
                Launcher.widgetHolder.theme = (NetworkStatusCallbacks) networkView;
                rootLayout.addView(networkView);

                // The button is a fifth of the width and half as tall as it is wide; 1080 gives
                // 216 by 108. It is bottom-centered and raised by 2% of the page height.
                final int appIconWidth = settings.tabIndex / 5, appIconHeight = appIconWidth / 2;
                final AppIconView launcherButton = new AppIconView(appIconWidth, appIconHeight, context, settings.typeface, "FFFFFF");
                final RelativeLayout.LayoutParams launcherParams = new RelativeLayout.LayoutParams(appIconWidth, appIconHeight);
                launcherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                launcherParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                launcherButton.setBackgroundColor(Color.TRANSPARENT);
                launcherButton.setLayoutParams(launcherParams);
                launcherButton.setY(-settings.pageIndex * 2 / 100.0F);
                if (!settings.visible) {
                    Launcher.widgetHolder.addLoadListener(launcherButton);
                }
                rootLayout.addView(launcherButton);
                // Variant 0 passes 28 to the listener and the default branch passes 29, so the
                // shared ClickListener can tell which page was tapped.
                launcherButton.setOnClickListener(new ClickListener(InfographicPage2.this, 28));

                // The dot indicator is half the page width and twice itemCount tall, anchored
                // bottom-center with zero margins.
                final int paginationWidth = settings.tabIndex / 2, paginationHeight = settings.itemCount * 2;
                final DotIndicatorView pageIndicator = new DotIndicatorView(context, paginationWidth, paginationHeight, "FFFFFF");
                final RelativeLayout.LayoutParams pageIndicatorParams = new RelativeLayout.LayoutParams(settings.tabIndex / 2, settings.itemCount * 2);
                pageIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                pageIndicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                pageIndicatorParams.setMargins(0, 0, 0, 0);
                pageIndicator.setLayoutParams(pageIndicatorParams);
                pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
                rootLayout.addView(pageIndicator);

                // A null or empty app list defers tile placement to a background task on the
                // thread-pool executor. Any other list is laid out at once and must hold at least
                // nine entries, since layoutNineItems reads indices 0 to 8.
                final List<QuoteRecord> items = (LauncherState.appList != null && LauncherState.appList.size() != 0) ? LauncherState.appList : null;
                if (items == null) {
                    new DataLoadTask(InfographicPage2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    layoutNineItems(LauncherState.appList);
                }
                // The settings overlay is added after every other child, so RelativeLayout draws
                // it above them.
                if (!settings.visible) {
                    final RelativeLayout overlayLayout = new RelativeLayout(context);
                    LayoutHelpers.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, overlayLayout);
                    rootLayout.addView(overlayLayout);
                    LauncherUtils.showAnimatedSettingsButton(overlayLayout, context, settings.tabIndex / 5, settings.tabIndex / 8, 0, settings.pageIndex * 15 / 100, "#654062", Color.TRANSPARENT);
                }
                break;
            }
            default: {
                if (settings.visible) {
                    rootLayout = AndroidUtils.createTemplateView(settings.delay, context, settings.tabIndex, settings.pageIndex, settings.themeColor, activity, settings.duration);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.tabIndex, settings.pageIndex));
                    rootLayout.setBackgroundColor(Color.TRANSPARENT);
                    if (infographicLayout != null) {
                        rootLayout.addView(infographicLayout);
                    }
                } else {
                    rootLayout = new RelativeLayout(context);
                    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.tabIndex, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                final int tabIndex = settings.tabIndex;
                final int pageIndex = settings.pageIndex;
                String themeColor = settings.themeColor;
                // The ring is a square of 22% of the page height. pageIndex 2000 gives dim 440, a
                // ring unit of 11, center and radius 220, a fill stroke of 22 and a center stroke
                // of about 3.67.
                int dim = (pageIndex * 22 / 100);
                final ArcRingView appPanelLayout = new ArcRingView(context);
                // size-dependent drawing setup of the ring
                if (dim != 0) {
                    appPanelLayout.size = dim / 40;
                    int half = dim / 2;
                    appPanelLayout.centerX = half;
                    appPanelLayout.centerY = half;
                    appPanelLayout.radius = half;
                    appPanelLayout.arcBounds = new RectF();
                    (appPanelLayout.paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.FILL);
                    appPanelLayout.paint.setStrokeWidth(appPanelLayout.size * 2);
                    (appPanelLayout.centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.parseColor("#FFFFFF"));
                    appPanelLayout.centerPaint.setStyle(Paint.Style.STROKE);
                    appPanelLayout.centerPaint.setStrokeCap(Paint.Cap.ROUND);
                    appPanelLayout.centerPaint.setStrokeWidth(appPanelLayout.size / 3.0F);
                }
                final RelativeLayout.LayoutParams appPanelParams = new RelativeLayout.LayoutParams(dim, dim);
                appPanelLayout.setLayoutParams(appPanelParams);
                appPanelLayout.setY(settings.pageIndex * 4 / 100.0F);
                appPanelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                appPanelLayout.setBackgroundColor(Color.TRANSPARENT);
                if (!settings.visible) {
                    Launcher.widgetHolder.addLoadListener(appPanelLayout);
                }
                // The clock occupies 85% of the ring square, centered in it; a 440 ring gives a
                // 374 pixel clock.
                int childDim = (dim * 85 / 100);
                RelativeLayout clockWidget = WidgetFactory.createClockWidget(6, childDim, childDim, activity, context, settings.typeface, themeColor, settings.visible);
                LayoutHelpers.setLayoutSizeRuleAndBackground(childDim, childDim, clockWidget, RelativeLayout.CENTER_IN_PARENT, 0);
                appPanelLayout.addView(clockWidget);
                Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
                rootLayout.addView(appPanelLayout);
                // The pattern panel is 90% of the width and 18% of the height: 1080 by 2000 gives
                // 972 by 360, a unit of 24, rightX 486, and leftX and bottomY both 180.
                int width = (tabIndex * 90 / 100);
                int height = (pageIndex * 18 / 100);
                final LeafPatternView internalLayout = new LeafPatternView(context);
                // size-dependent drawing setup of the pattern
                if (width != 0 || height != 0) {
                    internalLayout.width = width;
                    internalLayout.height = height;
                    internalLayout.unit = width / 40;
                    internalLayout.rightX = width / 2;
                    internalLayout.leftX = internalLayout.bottomY = height / 2;
                    internalLayout.path = new Path();
                    Paint fillPaint = internalLayout.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    fillPaint.setStyle(Paint.Style.FILL);
                    internalLayout.paint.setStrokeWidth(internalLayout.unit / 3.0F);
                    (internalLayout.circlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.parseColor("#FFFFFF"));
                    internalLayout.circlePaint.setStyle(Paint.Style.STROKE);
                    internalLayout.circlePaint.setStrokeCap(Paint.Cap.ROUND);
                    internalLayout.circlePaint.setStrokeWidth(internalLayout.unit / 3.0F);
                    (internalLayout.fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                    internalLayout.fillPaint.setStyle(Paint.Style.FILL);
                }
                final RelativeLayout.LayoutParams outerLayout = new RelativeLayout.LayoutParams(width, height);
                internalLayout.setLayoutParams(outerLayout);
                // The panel is centered in the root and then shifted down by 27% of the page
                // height, 540 pixels at pageIndex 2000.
                internalLayout.setY(settings.pageIndex * 27 / 100.0F);
                outerLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
                internalLayout.setBackgroundColor(Color.TRANSPARENT);
                rootLayout.addView(internalLayout);
                if (!settings.visible) {
                    Launcher.widgetHolder.addLoadListener(internalLayout);
                }
                // Each side widget gets half the panel width minus a quarter of its height,
                // leaving a centered gap of height / 2. With 972 by 360, each side widget is 396
                // by 180, and 972 - 2 * 396 = 180.
                int calendarWidth = width / 2 - height / 4;
                int h = (height / 2);
                RelativeLayout weatherWidget = WidgetFactory.createWidget(9, context, activity, calendarWidth, h, "ffcc29", settings.typeface, settings.visible, host);
                LayoutHelpers.setLayoutSize(calendarWidth, h, weatherWidget);
                weatherWidget.setX(0);
                weatherWidget.setBackgroundColor(Color.TRANSPARENT);
                if (!settings.visible) {
                    Launcher.widgetHolder.addCallback((WeatherWidget) weatherWidget);
                }
                internalLayout.addView(weatherWidget);
                RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(9, calendarWidth, h, activity, context, settings.typeface, "f5b461", settings.visible);
                RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(calendarWidth, h);
                calendarWidget.setLayoutParams(colorParams);
                // This widget has the same size as the weather widget on the left, but is pinned
                // to the panel's right edge; setX(0) leaves that rule's position unchanged.
                colorParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                calendarWidget.setX(0);
                calendarWidget.setBackgroundColor(Color.TRANSPARENT);
                Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarWidget;
                internalLayout.addView(calendarWidget);
                View connectivityWidget = WidgetFactory.createConnectivityWidget(9, width, h, context, settings.typeface, "81b214", settings.visible);
                RelativeLayout.LayoutParams calendarParams = new RelativeLayout.LayoutParams(width, h);
                connectivityWidget.setLayoutParams(calendarParams);
                // 12 is the value of RelativeLayout.ALIGN_PARENT_BOTTOM, so this full-width,
                // half-height strip fills the lower half of the panel.
                calendarParams.addRule(12);
                connectivityWidget.setX(0);
                connectivityWidget.setBackgroundColor(Color.TRANSPARENT);
                Launcher.widgetHolder.theme = (NetworkStatusCallbacks) connectivityWidget;
                internalLayout.addView(connectivityWidget);
                // A square as wide as the panel is tall, centered horizontally; 360 by 360 in the
                // 972 by 360 example.
                RelativeLayout colorWidget = WidgetFactory.createColorWidget(9, height, height, activity, context, settings.typeface, "f7a440", settings.visible);
                RelativeLayout.LayoutParams connectivityParams = new RelativeLayout.LayoutParams(height, height);
                colorWidget.setLayoutParams(connectivityParams);
                connectivityParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                colorWidget.setX(0);
                colorWidget.setBackgroundColor(Color.TRANSPARENT);
                Launcher.widgetHolder.listener = (TypefaceRefreshable) colorWidget;
                internalLayout.addView(colorWidget);

                final int appIconWidth = settings.tabIndex / 5, appIconHeight = appIconWidth / 2;
                // This branch uses the AppIconView constructor without a color argument, unlike
                // variant 0, but keeps the same size and bottom placement.
                final AppIconView launcherButton = new AppIconView(context, appIconWidth, appIconHeight, settings.typeface);
                final RelativeLayout.LayoutParams launcherParams = new RelativeLayout.LayoutParams(appIconWidth, appIconHeight);
                launcherButton.setLayoutParams(launcherParams);
                launcherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                launcherParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                launcherButton.setY(-pageIndex * 2 / 100.0F);
                launcherButton.setBackgroundColor(Color.TRANSPARENT);
                if (!settings.visible) {
                    Launcher.widgetHolder.addLoadListener(launcherButton);
                }
                rootLayout.addView(launcherButton);
                launcherButton.setOnClickListener(new ClickListener(InfographicPage2.this, 29));

                final int paginationWidth = settings.tabIndex / 2, paginationHeight = settings.itemCount * 2;
                final DotIndicatorView pageIndicator = new DotIndicatorView(context, paginationWidth, paginationHeight, "FFFFFF");
                final RelativeLayout.LayoutParams pageIndicatorParams = new RelativeLayout.LayoutParams(settings.tabIndex / 2, settings.itemCount * 2);
                pageIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                pageIndicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                pageIndicatorParams.setMargins(0, 0, 0, 0);
                pageIndicator.setLayoutParams(pageIndicatorParams);
                pageIndicator.setBackgroundColor(Color.parseColor("#00000000"));
                rootLayout.addView(pageIndicator);

                // Same deferral as variant 0, using the two-argument task constructor. A non-empty
                // list goes to layoutFourItems, which reads indices 0 to 3.
                final List<QuoteRecord> items = (LauncherState.appList != null && LauncherState.appList.size() != 0) ? LauncherState.appList : null;
                if (items == null) {
                    new DataLoadTask(InfographicPage2.this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    layoutFourItems(LauncherState.appList);
                }
                if (!settings.visible) {
                    final RelativeLayout overlayLayout = new RelativeLayout(context);
                    LayoutHelpers.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, overlayLayout);
                    rootLayout.addView(overlayLayout);
                    LauncherUtils.showAnimatedSettingsButton(overlayLayout, context, settings.tabIndex / 5, settings.tabIndex / 8, 0, settings.pageIndex * 15 / 100, "#654062", Color.TRANSPARENT);
                }
                break;
            }
        }
        return rootLayout;
    }

    /**
     * Places nine tiles directly in rootLayout, in two rows of five equal columns. Column k starts
     * at k * shapeWidth + (k - 1) * iconSize; the first row skips column 3, so it holds four tiles
     * and the second row five. With shapeWidth 40 and iconSize 160 the columns start at 40, 240,
     * 440, 640 and 840.
     */
    public final void layoutNineItems(List<QuoteRecord> items) {
        // The gap between tiles is 2% of the page height, e.g. 40 pixels at pageIndex 2000.
        int shapeWidth = (settings.pageIndex * 2) / 100;
        int iconSize = LayoutHelpers.remainderShare(shapeWidth, 6, settings.tabIndex, 5);
        // The first row sits at minus a quarter of itemCount. The second row is a further iconSize
        // plus itemCount lower; with itemCount 40 and iconSize 160 the rows are at -10 and -210.
        int itemId = -settings.itemCount / 4;
        // One array instance is passed to all nine tiles as their rules, so a change to it reaches
        // every tile.
        int[] cornerRadii = {12};
        IconSettings iconSettings = buildSmallTile(iconSize, iconSize, shapeWidth, itemId, cornerRadii, "fdca40");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(0), iconSettings, settings.textSize, host, settings.visible));
        iconSettings = buildSmallTile(iconSize, iconSize, iconSize + shapeWidth * 2, itemId, cornerRadii, "542e71");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(1), iconSettings, settings.textSize, host, settings.visible));
        iconSettings = buildSmallTile(iconSize, iconSize, shapeWidth * 4 + iconSize * 3, itemId, cornerRadii, "fb3640");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(2), iconSettings, settings.textSize, host, settings.visible));
        iconSettings = buildSmallTile(iconSize, iconSize, shapeWidth * 5 + iconSize * 4, itemId, cornerRadii, "3a6351");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(3), iconSettings, settings.textSize, host, settings.visible));
        iconSettings = buildSmallTile(iconSize, iconSize, shapeWidth, (itemId - iconSize) - settings.itemCount, cornerRadii, "a799b7");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(4), iconSettings, settings.textSize, host, settings.visible));
        iconSettings = buildSmallTile(iconSize, iconSize, iconSize + shapeWidth * 2, (itemId - iconSize) - settings.itemCount, cornerRadii, "8f384d");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(5), iconSettings, settings.textSize, host, settings.visible));
        iconSettings = buildSmallTile(iconSize, iconSize, shapeWidth * 3 + iconSize * 2, (itemId - iconSize) - settings.itemCount, cornerRadii, "9ad3bc");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(6), iconSettings, settings.textSize, host, settings.visible));
        iconSettings = buildSmallTile(iconSize, iconSize, shapeWidth * 4 + iconSize * 3, (itemId - iconSize) - settings.itemCount, cornerRadii, "d08752");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(7), iconSettings, settings.textSize, host, settings.visible));
        iconSettings = buildSmallTile(iconSize, iconSize, shapeWidth * 5 + iconSize * 4, (itemId - iconSize) - settings.itemCount, cornerRadii, "96bb7c");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(8), iconSettings, settings.textSize, host, settings.visible));
    }

    /**
     * Fills an IconSettings for one tile at 90% of its box, with the label hidden and both click
     * kinds enabled. itemId becomes the y coordinate, and settings supplies the margin, font size,
     * typeface and style.
     */
    public final IconSettings buildSmallTile(int w, int h, int posX, int itemId, int[] cornerRadii, String colorHex) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = w;
        iconSettings.height = h;
        // Called only for its NullPointerException side effect, so a null host fails here before
        // any field is read.
        host.getClass();
        iconSettings.margin = settings.itemCount;
        iconSettings.widthPercent = 90;
        iconSettings.heightPercent = 90;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = settings.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = settings.typeface;
        iconSettings.style = settings.textSize;
        iconSettings.themeColor = colorHex;
        iconSettings.showLabel = false;
        iconSettings.x = posX;
        iconSettings.y = itemId;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = cornerRadii;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    /**
     * Places one row of four tiles at columns 1, 2, 4 and 5, using the same column formula as
     * layoutNineItems, with y at minus itemCount.
     */
    public final void layoutFourItems(List<QuoteRecord> items) {
        int shapeWidth = (settings.pageIndex * 2) / 100;
        int iconSize = LayoutHelpers.remainderShare(shapeWidth, 6, settings.tabIndex, 5);
        int itemId = -settings.itemCount;
        int[] cornerRadii = {12};
        IconSettings iconSettings = buildLargeTile(iconSize, iconSize, shapeWidth, itemId, cornerRadii, "fdca40");
        // The style passed here is settings.textSize copied into the tile, so it matches the value
        // layoutNineItems passes directly.
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(0), iconSettings, iconSettings.style, host, settings.visible));
        iconSettings = buildLargeTile(iconSize, iconSize, iconSize + shapeWidth * 2, itemId, cornerRadii, "542e71");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(1), iconSettings, iconSettings.style, host, settings.visible));
        iconSettings = buildLargeTile(iconSize, iconSize, shapeWidth * 4 + iconSize * 3, itemId, cornerRadii, "fb3640");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(2), iconSettings, iconSettings.style, host, settings.visible));
        iconSettings = buildLargeTile(iconSize, iconSize, shapeWidth * 5 + iconSize * 4, itemId, cornerRadii, "3a6351");
        rootLayout.addView(LauncherUtils.createIconView(context, activity, items.get(3), iconSettings, iconSettings.style, host, settings.visible));
    }

    /**
     * Identical to buildSmallTile except that the tile fills 100% of its box instead of 90%.
     */
    public final IconSettings buildLargeTile(int w, int h, int posX, int itemId, int[] cornerRadii, String colorHex) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = w;
        iconSettings.height = h;
        host.getClass();
        iconSettings.margin = settings.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = settings.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = settings.typeface;
        iconSettings.style = settings.textSize;
        iconSettings.themeColor = colorHex;
        iconSettings.showLabel = false;
        iconSettings.x = posX;
        iconSettings.y = itemId;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = cornerRadii;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final boolean isLandscape() {
        return true;
    }

    @Override
    public final boolean getCompactMode() {
        return true;
    }

    @Override
    public final String getTitle() {
        return "FFFFFF";
    }

    @Override
    public final String getSubtitle() {
        // Returns a fixed package-name string, whatever the variant.
        return "com.alvaria.infographic.launcher";
    }

    @Override
    public final String getFooterText() {
        return "83a95c";
    }

    @Override
    public final String getThemeColor() {
        return "83a95c";
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void resetState() {
        // Both branches assign the same comparator to a local variable that is not read afterward,
        // so the call has no visible effect.
        switch (variant) {
            case 0:
                NameComparator nameComparator = LauncherUtils.PRIMARY_ORDER;
                break;
            default:
                nameComparator = LauncherUtils.PRIMARY_ORDER;
                break;
        }
    }

    @Override
    public final void setupBackground() {
    }

    @Override
    public final void initViews() {
    }

    /**
     * Variant 0 reports 20 and all others 40; getColumnSpan and getIconSize split the same way.
     */
    @Override
    public final int getCardWidth() {
        switch (variant) {
            case 0:
                return 20;
            default:
                return 40;
        }
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    public final void setupLayout() {
    }

    @Override
    public final void setupSearch() {
    }

    @Override
    public final void setupTabs() {
    }

    @Override
    public final void setupToolbar() {
    }

    @Override
    public final void setupHeader() {
    }

    @Override
    public final void setupMenu() {
    }

    @Override
    public final void setupDrawer() {
    }

    @Override
    public final void setupPager() {
    }

    @Override
    public final void setupCards() {
    }

    @Override
    public final void setupList() {
    }

    @Override
    public final void setupGrid() {
    }

    @Override
    public final void setupIcons() {
    }

    @Override
    public final int getColumnSpan() {
        switch (variant) {
            case 0:
                return 8;
            default:
                return 9;
        }
    }

    @Override
    public final int getIconSize() {
        switch (variant) {
            case 0:
                return 82;
            default:
                return 145;
        }
    }

    @Override
    public final int getTextSize() {
        return -1;
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupFooter() {
    }

    @Override
    public final boolean isFullscreen() {
        return true;
    }

    @Override
    public final void setupBottomBar() {
    }

    @Override
    public final void setupFab() {
    }

    @Override
    public final void finishSetup() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void refreshViews() {
    }

    /**
     * Both branches store s, so every variant binds the state the same way; this must happen
     * before decorate.
     */
    @Override
    public final void bindState(PanelState s) {
        switch (variant) {
            case 0:
                settings = s;
                break;
            default:
                settings = s;
                break;
        }
    }
}
