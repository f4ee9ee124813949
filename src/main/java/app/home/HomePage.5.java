package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.battery.TypefaceRefreshable;
import app.clock.Refreshable;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.iconview.AppIconView;
import app.indicator.DotIndicatorView;
import app.layout.LayoutParamsUtils;
import app.memory.widget.InfographicItem;
import app.tiles.NetworkStatusCallbacks;
import app.ui.ClickListener;
import app.util.AndroidUtils;
import app.wallpaper.ColorUtils;
import app.weather.widget.WeatherWidget;
import app.widget4.WidgetFactory;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.List;

import ram.widget.TypefaceListener;

/**
 * Builds the home page for styles 35, 36 and 37 into covers and publishes the created widgets
 * through the static Launcher.widgetHolder.
 */
public final class HomePage extends ThemeConfig {
    public final Activity activity;
    public final Context context;
    public RelativeLayout covers;
    public final int styleId;
    public final Prefs listener;
    public PanelState settings;

    // Style 35: widgets stacked around a centered battery widget.
    private RelativeLayout buildCenteredLayout(RelativeLayout layout) {
        // With visible set, covers is a template view sized tabIndex by pageIndex that also hosts
        // the passed layout. Otherwise it is a plain container, tabIndex wide and MATCH_PARENT
        // (-1) tall, and the passed layout is ignored. Either way the previous covers is replaced.
        if (this.settings.visible) {
            this.covers = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.covers.setLayoutParams(layoutParams);
            this.covers.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                this.covers.addView(layout);
            }
        } else {
            this.covers = new RelativeLayout(this.context);
            this.covers.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }

        int mWidth = this.settings.tabIndex;
        int mHeight = this.settings.pageIndex;
        // Multiplying before dividing truncates only once: tabIndex 1080 gives 19440/100 = 194, a
        // square battery widget.
        int iconSize = mWidth*18/100;
        RelativeLayout layout1 = WidgetFactory.createBatteryWidget(35, iconSize, iconSize, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(iconSize, iconSize);
        layout1.setLayoutParams(layoutParams1);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        LayoutHelpers.applyBackgroundColor(new StringBuilder("#00"), this.settings.cityName, layout1);
        // The view is not attached yet, so its top is still 0 and setY only stores a translation.
        // It therefore ends up 25% of pageIndex below the centered spot, not at an absolute 25%:
        // on 1920 that is 480 below center.
        layout1.setY(this.settings.pageIndex*25/100f);
        // Static holder: each build overwrites the previous reference, so only the most recently
        // built page's battery widget is reachable through it.
        Launcher.widgetHolder.batteryWidget = (TypefaceRefreshable) layout1;
        this.covers.addView(layout1);

        // The status widget is three sevenths of the width by 8% of pageIndex. For example, 1080
        // by 1920 gives 462 by 153.
        int mWidth1 = this.settings.tabIndex*3/7;
        int mHeight1 = this.settings.pageIndex*8/100;
        RelativeLayout layout2 = WidgetFactory.createStatusWidget(35, mWidth1, mHeight1, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        LayoutParamsUtils.applySizeWithRule(mWidth1, mHeight1, layout2, RelativeLayout.CENTER_HORIZONTAL);
        layout2.setY(this.settings.pageIndex*2/100f);
        LayoutHelpers.applyBackgroundColor(new StringBuilder("#4D"), this.settings.cityName, layout2);
        this.covers.addView(layout2);
        // This is fully qualified because the imported Refreshable is app.clock.Refreshable, which
        // the clock widget uses. A factory returning another type for this style fails with
        // ClassCastException.
        Launcher.widgetHolder.statusWidget = (app.widget3.Refreshable) layout2;
        String bgColor = "00" + this.settings.cityName;
        // With itemCount 10 this passes 2 and 30 after integer division.
        LauncherUtils.applyBorderedBackground(layout2, bgColor, this.settings.cityName, this.settings.itemCount/4, this.settings.itemCount*3);

        int mWidth2 = this.settings.tabIndex*60/100;
        int mHeight2 = this.settings.pageIndex*15/100;
        View view = WidgetFactory.createWeatherWidget(35, this.context, this.activity, mWidth2, mHeight2, this.settings.cityName, this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(mWidth2, mHeight2);
        view.setLayoutParams(layoutParams2);
        // Color.parseColor accepts only #RRGGBB or #AARRGGBB, so cityName must be exactly six hex
        // digits here or this throws IllegalArgumentException. The 00 alpha makes the color fully
        // transparent.
        view.setBackgroundColor(Color.parseColor("#00" + this.settings.cityName));
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setY(this.settings.pageIndex*15/100f);
        // Only the non-visible build registers the weather widget. The other widgets are put in
        // the holder in both branches.
        if (!this.settings.visible) {
            Launcher.widgetHolder.registerWeatherWidget((WeatherWidget) view);
        }
        this.covers.addView(view);

        View homeDotsIndicator = new DotIndicatorView(this.context, this.settings.tabIndex/2, this.settings.itemCount*2, "FFFFFF");
        RelativeLayout.LayoutParams homeDotsParams = new RelativeLayout.LayoutParams(this.settings.tabIndex/2, this.settings.itemCount*2);
        homeDotsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        homeDotsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        homeDotsParams.setMargins(0, 0, 0, this.settings.itemCount);
        homeDotsIndicator.setLayoutParams(homeDotsParams);
        homeDotsIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        // Negative Y lifts the dots 2% of pageIndex on top of the bottom margin of itemCount,
        // which is 38.4 on a 1920 page.
        homeDotsIndicator.setY(-this.settings.pageIndex*2/100f);
        this.covers.addView(homeDotsIndicator);

        // Use the cached app list, or load it in the background.
        List list = LauncherState.appList;
        // Items are added synchronously only when the shared list already has entries. Otherwise a
        // new DataLoadTask runs on THREAD_POOL_EXECUTOR, in parallel with other AsyncTasks rather
        // than on the serial default executor. Every call with an empty list starts another task.
        if (list == null || list.size() == 0) {
            new DataLoadTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addPairedItems(LauncherState.appList);
        }

        if (!this.settings.visible) {
            RelativeLayout layout3 = new RelativeLayout(this.context);
            LayoutParamsUtils.applySize(-2, -2, layout3);
            this.covers.addView(layout3);
            int txtParentPadding = this.settings.tabIndex/6;
            int txtSize = this.settings.tabIndex/10;
            // This is 25% of mHeight, which is pageIndex, so 1920 gives 480. Padding and text size
            // follow tabIndex: 1080 gives 180 and 108.
            int txtParentMargin = mHeight*25/100;
            LauncherUtils.addNavigationArrow(layout3, this.context, txtParentPadding, txtSize, 0, txtParentMargin, "#" + this.settings.cityName, 0);
        }
        return this.covers;
    }

    // Style 36: widgets in a column, alternating between left and indented rows.
    private RelativeLayout buildStaggeredLayout(RelativeLayout buttonLayout) {
        if (this.settings.visible) {
            this.covers = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.covers.setLayoutParams(layoutParams);
            this.covers.setBackgroundColor(0);
            if (buttonLayout != null) {
                this.covers.addView(buttonLayout);
            }
        } else {
            this.covers = new RelativeLayout(this.context);
            this.covers.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }

        // These are seven hex colors without a leading '#'. Widgets pick them by index 0 to 6, so
        // a higher index throws ArrayIndexOutOfBoundsException.
        String[] str = {"dc4391","1ab5c3","f16734","3bb895","eccd39","1772ba","19b6c2"};

        int mWidth = this.settings.tabIndex;
        int mHeight3 = this.settings.pageIndex*8/100;
        RelativeLayout layout = WidgetFactory.createClockWidget(36,mWidth, mHeight3,this.activity,this.context, this.settings.typeface,getThemeName(),this.settings.visible);
        LayoutParamsUtils.applySize(mWidth, mHeight3, layout);
        layout.setY((this.settings.pageIndex*3f/100f));
        layout.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.clockWidget = (Refreshable) layout;
        this.covers.addView(layout);

        int mHeight = this.settings.pageIndex * 12/ 100;
        // Rows are tabIndex minus itemCount*10 wide. Indented rows are shifted right by exactly
        // that amount so they end at the right edge, while the others start at 0. With 1080 and 10
        // a row is 980 wide and indented 100.
        int mWidth1 = this.settings.tabIndex - (this.settings.itemCount*10);
        RelativeLayout layout4 = WidgetFactory.createBatteryWidget(36, mWidth1, mHeight, this.activity, this.context, this.settings.typeface, str[0], this.settings.visible);
        ColorUtils.applySize(mWidth1, mHeight, layout4, 0);
        layout4.setX(this.settings.itemCount*10);
        // Rows start at 12% of pageIndex and step by 15%, leaving a 3% gap under each 12% tall
        // row. On 1920 the tops are 230.4, 518.4, 806.4, 1094.4 and 1382.4. Heights use integer
        // division, offsets use float division.
        layout4.setY((this.settings.pageIndex*12/100f));
        Launcher.widgetHolder.batteryWidget = (TypefaceRefreshable) layout4;
        this.covers.addView(layout4);

        RelativeLayout layout1 = WidgetFactory.createMemoryWidget(36, mWidth1, mHeight, this.context, this.settings.typeface, str[1], this.settings.visible);
        LayoutParamsUtils.applySize(mWidth1, mHeight, layout1);
        layout1.setY(this.settings.pageIndex*12/100f + (this.settings.pageIndex*15/100f));
        layout1.setX(0);
        layout1.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.memoryWidget = (InfographicItem) layout1;
        this.covers.addView(layout1);

        RelativeLayout layout2 = WidgetFactory.createNetworkWidget(36, mWidth1, mHeight, this.context, this.settings.typeface, str[2], this.settings.visible);
        ColorUtils.applySize(mWidth1, mHeight, layout2, 0);
        layout2.setY(this.settings.pageIndex*12/100f + (this.settings.pageIndex*15/100f)*2f);
        layout2.setX(this.settings.itemCount*10);
        Launcher.widgetHolder.networkWidget = (NetworkStatusCallbacks) layout2;
        this.covers.addView(layout2);

        RelativeLayout layout3 = WidgetFactory.createRamWidget(36, mWidth1, mHeight, this.context, this.settings.typeface, str[3], this.settings.visible);
        ColorUtils.applySize(mWidth1, mHeight, layout3, 0);
        layout3.setY(this.settings.pageIndex*12/100f + (this.settings.pageIndex*15/100f)*3f);
        layout3.setX(0);
        Launcher.widgetHolder.ramWidget = (TypefaceListener) layout3;
        this.covers.addView(layout3);

        RelativeLayout layout5 = WidgetFactory.createWeatherWidget(36, this.context, this.activity, mWidth1, mHeight, str[4], this.settings.typeface, this.settings.visible, this.listener);
        ColorUtils.applySize(mWidth1, mHeight, layout5, 0);
        layout5.setY(this.settings.pageIndex*12/100f + (this.settings.pageIndex*15/100f)*4f);
        layout5.setX(this.settings.itemCount*10);
        if (!this.settings.visible) {
            Launcher.widgetHolder.registerWeatherWidget((WeatherWidget) layout5);
        }
        this.covers.addView(layout5);

        // This pads all sides of the apps icon: itemCount 10 gives 15, and itemCount 7 gives 10
        // after truncation. With tabIndex 1080 the image is 135 square, leaving 105 for the
        // drawable.
        int mMargin = (this.settings.itemCount * 3) / 2;

        RelativeLayout headerLayout = new RelativeLayout(this.context);
        int headerW = (this.settings.tabIndex / 8);
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(headerW, headerW);
        headerLayout.setLayoutParams(headerParams);
        headerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        headerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // This lifts the bottom-centered icon by 2% of pageIndex. The dot indicator added next
        // stays at the very bottom with no margin or offset.
        headerLayout.setY(-this.settings.pageIndex/50f);
        headerLayout.setBackgroundColor(Color.TRANSPARENT);
        this.covers.addView(headerLayout);

        ImageView resetImageView = new ImageView(this.context);
        int resetW = (this.settings.tabIndex / 8);
        RelativeLayout.LayoutParams resetParams1 = new RelativeLayout.LayoutParams(resetW, resetW);
        resetParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        resetImageView.setLayoutParams(resetParams1);
        resetImageView.setImageResource(R.drawable.apps);
        resetImageView.setPadding(mMargin, mMargin, mMargin, mMargin);
        headerLayout.addView(resetImageView);


        View homeDotsIndicator = new DotIndicatorView(this.context, this.settings.tabIndex/2, this.settings.itemCount*2, "FFFFFF");
        RelativeLayout.LayoutParams homeDotsParams = new RelativeLayout.LayoutParams(this.settings.tabIndex/2, this.settings.itemCount*2);
        homeDotsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        homeDotsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        homeDotsParams.setMargins(0, 0, 0, 0);
        homeDotsIndicator.setY(0);
        homeDotsIndicator.setLayoutParams(homeDotsParams);
        homeDotsIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        this.covers.addView(homeDotsIndicator);


        List list = LauncherState.appList;
        if (list == null || list.size() == 0) {
            new DataLoadTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addRotatedRow(LauncherState.appList);
        }

        if (!this.settings.visible) {
            RelativeLayout layout6 = new RelativeLayout(this.context);
            LayoutParamsUtils.applySize(-2, -2, layout6);
            this.covers.addView(layout6);
            int txtParentPadding = this.settings.tabIndex/5;
            int txtSize = this.settings.tabIndex/10;
            int txtParentMargin = this.settings.pageIndex*32/100;
            RelativeLayout txtParent = layout6;
            LauncherUtils.addNavigationArrow(txtParent, this.context, txtParentPadding, txtSize, this.settings.tabIndex-txtParentPadding, txtParentMargin, "#".concat(getThemeName()), 180);
            // The icon gets a click handler only in the non-visible build.
            resetImageView.setOnClickListener(new ClickListener(this, 22));
        }
        return this.covers;
    }

    // Style 37: widgets arranged as a grid inside the app icon view.
    private RelativeLayout buildGridLayout(RelativeLayout layout) {

        if (this.settings.visible) {
            this.covers = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.covers.setLayoutParams(layoutParams);
            this.covers.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                this.covers.addView(layout);
            }
        } else {
            this.covers = new RelativeLayout(this.context);
            this.covers.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }

        String[] str = {"dc4391","1ab5c3","f16734","3bb895","eccd39","1772ba","19b6c2"};

        AppIconView listView = new AppIconView(this.context, this.settings.tabIndex, this.settings.pageIndex, str);
        listView.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex));
        listView.setBackgroundColor(Color.TRANSPARENT);
        // The style 37 container is moved up by pageIndex/9 + pageIndex/12, that is 7/36 of
        // pageIndex. On 1920 that is 213.3 + 160 = 373.3.
        listView.setY(-(this.settings.pageIndex / 9f) - (this.settings.pageIndex / 12f));
        this.covers.addView(listView);

        if (!this.settings.visible) {
            Launcher.widgetHolder.registerAppIconView(listView);
        }

        int mWidth = this.settings.tabIndex;
        // Grid cells are 30% of tabIndex wide and a quarter of tabIndex tall, so both come from
        // the width: 1080 gives 324 by 270.
        int mWidth1 = mWidth*3/10;
        int mHeight = mWidth/4;
        RelativeLayout layout2 = WidgetFactory.createClockWidget(37, mWidth1, mHeight, this.activity, this.context, this.settings.typeface, str[3], this.settings.visible);
        // The rules below mutate the params object the view already holds. No new layout is
        // requested, so this relies on the tree not having been laid out yet.
        RelativeLayout.LayoutParams layoutParams2 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout2, 0);
        listView.addView(layout2);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        // ALIGN_PARENT_LEFT overrides the horizontal half of CENTER_IN_PARENT, so this widget sits
        // at the left edge and stays vertically centered. ALIGN_PARENT_RIGHT works the same way
        // for the right column.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The left column is inset by tabIndex/15 (72 on 1080), and the right column uses the
        // negative value. The top row sits pageIndex/5 above center.
        layout2.setX(this.settings.tabIndex/15f);
        layout2.setY(-this.settings.pageIndex/5f);
        Launcher.widgetHolder.clockWidget = (Refreshable) layout2;

        RelativeLayout layout3 = WidgetFactory.createStatusWidget(37, mWidth1, mHeight, this.activity, this.context, this.settings.typeface, str[1], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams3 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout3, 0);
        listView.addView(layout3);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout3.setX(-this.settings.tabIndex/15f);
        layout3.setY(-this.settings.pageIndex/5f);
        Launcher.widgetHolder.statusWidget = (app.widget3.Refreshable) layout3;

        RelativeLayout layout4 = WidgetFactory.createBatteryWidget(37, mWidth1, mHeight, this.activity, this.context, this.settings.typeface, str[2], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams4 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout4, 0);
        // In the middle row, battery is centered and 3% of pageIndex above center, while memory
        // and RAM sit 3% below center at the sides. The bottom row is 25% below center.
        layout4.setY(-(this.settings.pageIndex*3f/100f));
        listView.addView(layout4);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.widgetHolder.batteryWidget = (TypefaceRefreshable) layout4;

        View layout5 = WidgetFactory.createMemoryWidget(37, mWidth1, mHeight, this.context, this.settings.typeface, str[5], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(mWidth1, mHeight);
        layout5.setLayoutParams(layoutParams5);
        layout5.setY((this.settings.pageIndex*3f/100f));
        listView.addView(layout5);
        layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layout5.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.memoryWidget = (InfographicItem) layout5;

        RelativeLayout layout6 = WidgetFactory.createRamWidget(37, mWidth1, mHeight, this.context, this.settings.typeface, str[4], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams6 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout6, 0);
        listView.addView(layout6);
        layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout6.setY(this.settings.pageIndex*3f/100f);
        Launcher.widgetHolder.ramWidget = (TypefaceListener) layout6;

        RelativeLayout layout7 = WidgetFactory.createNetworkWidget(37, mWidth1, mHeight, this.context, this.settings.typeface, str[6], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams7 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout7, 0);
        layout7.setY(this.settings.pageIndex*25f/100f);
        layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layout7.setBackgroundColor(Color.TRANSPARENT);
        listView.addView(layout7);
        Launcher.widgetHolder.networkWidget = (NetworkStatusCallbacks) layout7;

        RelativeLayout layout8 = WidgetFactory.createWeatherWidget(37, this.context, this.activity, mWidth1, mHeight, str[5], this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams layoutParams8 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout8, 0);
        layout8.setY(this.settings.pageIndex*25f/100f);
        if (!this.settings.visible) {
            Launcher.widgetHolder.registerWeatherWidget((WeatherWidget) layout8);
        }
        layoutParams8.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout8.setBackgroundColor(Color.TRANSPARENT);
        listView.addView(layout8);

        List list = LauncherState.appList;
        if (list == null || list.size() == 0) {
            new DataLoadTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addBottomGrid(LauncherState.appList);
        }

        if (!this.settings.visible) {
            RelativeLayout layout9 = new RelativeLayout(this.context);
            LayoutParamsUtils.applySize(-2, -2, layout9);
            this.covers.addView(layout9);
            int txtParentPadding = this.settings.tabIndex/5;
            int txtSize = this.settings.tabIndex/10;
            // This is 69% of pageIndex, for example 1324 on 1920. Style 36 uses 32%, which is 614.
            int txtParentMargin = this.settings.pageIndex*69/100;
            RelativeLayout txtParent = layout9;
            LauncherUtils.addNavigationArrow(txtParent, this.context, txtParentPadding, txtSize, this.settings.tabIndex-txtParentPadding, txtParentMargin, "#".concat(getThemeName()), 180);

        }
        return this.covers;
    }
}
