package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.battery.TypefaceRefreshable;

import app.clock.Refreshable;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;

import app.icon.ColorIconView;

import app.indicator.DotIndicatorView;

import app.launcher.tasks.LauncherAsyncTask;
import app.launcher.tasks.LauncherAsyncTask.BottomRowTag;
import app.launcher.tasks.LauncherAsyncTask.FourItemRowTag;
import app.launcher.tasks.LauncherAsyncTask.RingMenuTag;


import app.memory.widget.InfographicItem;


import app.tiles.NetworkStatusCallbacks;

import app.util.AndroidUtils;


import app.weather.widget.WeatherWidget;

import app.widget4.WidgetFactory;

import ram.widget.TypefaceListener;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import app.chart.LeafView;
import app.chart.LoaderView;
import app.chart.PatternView;
import app.chart.RadialView;
import app.chart.SegmentRingView;
import app.chart.WaveView;
import app.chart2.ChartView;
import app.circle.CircleLayout;
import app.clock.ClockWidget;
import app.clock2.ClockView;
import app.clock2.StatusChartView;
import app.font.FontLoadListener;
import app.frame.FrameWidget;
import app.future.LayoutHelpers;
import app.gauge.GaugeView;
import app.gesture.IconSettings;
import app.iconview.AppIconView;
import app.iconview.AssistantButton;
import app.infographic.AppsLabelView;
import app.infographic.InfographicView;
import app.item.QuoteRecord;
import app.launcher.tasks.LauncherAsyncTask.BottomItemsTag;
import app.launcher.tasks.LauncherAsyncTask.ColorItemsTag;
import app.launcher.tasks.LauncherAsyncTask.RingIconsTag;
import app.launcher.tasks.LauncherAsyncTask.GridTilesTag;
import app.launcher.tasks.LauncherAsyncTask.ColorTilesTag;
import app.launcher.tasks.LauncherAsyncTask.MiddleItemsTag;
import app.launcher.tasks.LauncherAsyncTask.SegmentedRingTag;
import app.launcher.tasks.LauncherAsyncTask.SideRowTag;
import app.launcher.tasks.LauncherAsyncTask.AppTilesTag;
import app.launcher.tasks.LauncherAsyncTask.CircularChartTag;
import app.launcher.tasks.LauncherAsyncTask.TopItemsTag;
import app.launcher.tasks.LauncherAsyncTask.WidgetTilesTag;
import app.home.DataLoadTask.BottomGridTag;
import app.home.DataLoadTask.FirstPageTag;
import app.home.DataLoadTask.FourthPageKey;
import app.home.DataLoadTask.InfoPageTag;
import app.home.DataLoadTask.RotatedRowTag;
import app.home.DataLoadTask.SecondPageKey;
import app.home.DataLoadTask.SecondPageTag;
import app.home.DataLoadTask.ThirdPageKey;
import app.home.DataLoadTask.TopPanelKey;
import app.graphics.IconView;
import app.search.SearchBoxView;
import app.ui.dial.DialView;
import app.ui.icon.ArcPathIcon;
import app.ui.icon.ArcRingPathIcon;
import app.ui.icon.DualArcPathIcon;
import app.ui.icon.RingIcon;
import app.view.TextCircleView;
import app.widget.QuadColorFrameView;
import com.alvaria.infographic.launcher.R;
import java.util.List;
import ring.CircleMenuView;
import ring.ProgressRing;
import shapes.ShapeView;
import ui.segment.SegmentBarView;
import widget.ring.RingIconView;

/**
 * Builds one home page layout in one of three styles. Every build method replaces container and
 * overwrites the shared Launcher.widgetHolder slots, so whichever page was built last owns those slots.
 */
public final class HomePage extends ThemeConfig {
    /**
     * Selects the footer text and the isLandscape result.
     */
    public final int pageIndex;
    public final Activity activity;
    public final Context context;
    /**
     * Passed to every icon view created here.
     */
    public final Prefs listener;
    /**
     * Shared layout input for every builder: screen size, padding, typeface, theme color, preview
     * flag and template data.
     *
     * Read on every call, so a replaced PanelState applies to the next build.
     *
     * Must be assigned before any build method runs, because each of them reads settings without a
     * null check. Throughout, settings.tabIndex and settings.pageIndex serve as the page width and
     * height in pixels; settings.pageIndex is unrelated to the pageIndex field.
     */
    public PanelState settings;
    /**
     * Not final, yet every helper and add method dereferences these. Both must be set before any
     * of them runs, or a NullPointerException follows.
     *
     * Every add and build method adds views to this layout, so it must be set before they run; a
     * null container throws.
     *
     * Replaced by each builder, so after a build it refers to the panel built last, not to any
     * earlier one.
     */
    public RelativeLayout container;

    /**
     * settings is not set here; the caller supplies it afterwards.
     */
    public HomePage(int i, Activity activity, Context context, Prefs listener) {
        this.pageIndex = i;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        readThemeValues();
    }

    /**
     * Bottom-stacked layout. Four full-width rows, each a tenth of the height, sit under a top row
     * that is split into sevenths. A null layout is simply not added.
     */
    private RelativeLayout buildIconPage(RelativeLayout layout) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParams);
            this.container.setBackgroundColor(0);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            // When settings.visible is false only the width is fixed and
            // the height follows the parent.
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int i6 = this.settings.tabIndex;
        int i7 = this.settings.pageIndex / 10;
        RelativeLayout colorWidget = WidgetFactory.createColorWidget(18, i6, i7, this.activity, this.context, this.settings.typeface, "bb3539", this.settings.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground(i6, i7, colorWidget, 12, 0);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) colorWidget;
        this.container.addView(colorWidget);
        // The rows are lifted from the bottom by one, two, three and four tenths of the height.
        // For a height of 1920 the rows are 192 tall and sit at -192, -384, -576 and -768, so they
        // stack without overlapping.
        colorWidget.setY(((float) (-this.settings.pageIndex)) / 10.0f);
        View statusWidget = WidgetFactory.createStatusWidget(18, i6, i7, this.context, this.settings.typeface, "f1b547", this.settings.visible);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i6, i7);
        statusWidget.setLayoutParams(layoutParams2);
        statusWidget.setBackgroundColor(0);
        // Adding it after setLayoutParams still takes effect
        // because the view holds this same params object and is attached only afterwards.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        statusWidget.setY(((float) (-this.settings.pageIndex)) / 5.0f);
        Launcher.widgetHolder.renderer = (InfographicItem) statusWidget;
        this.container.addView(statusWidget);
        View digitalWidget = WidgetFactory.createDigitalWidget(18, i6, i7, this.context, this.settings.typeface, "eb7f31", this.settings.visible);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i6, i7);
        digitalWidget.setLayoutParams(layoutParams3);
        digitalWidget.setBackgroundColor(0);
        layoutParams3.addRule(12);
        digitalWidget.setY(((float) ((-this.settings.pageIndex) * 3)) / 10.0f);
        Launcher.widgetHolder.config = (TypefaceListener) digitalWidget;
        this.container.addView(digitalWidget);
        int i8 = this.settings.tabIndex;
        int i9 = this.settings.pageIndex;
        View createWidget = WidgetFactory.createWidget(18, this.context, this.activity, i8, i7, this.settings.themeColor, this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i8, i7);
        createWidget.setLayoutParams(layoutParams4);
        createWidget.setBackgroundColor(0);
        layoutParams4.addRule(12);
        createWidget.setY(((float) ((-i9) * 4)) / 10.0f);
        // The weather slot is registered only when settings.visible is false, while the other
        // slots are always overwritten. The cast throws ClassCastException if the factory returns
        // another type.
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) createWidget);
        }
        this.container.addView(createWidget);
        // The top row splits the width 1:2:4. For a width of 1080 the pieces are 154, 308 and 617,
        // starting at x 0, 154 and 462. Integer division can leave up to a few pixels unused at
        // the right edge.
        int i10 = this.settings.tabIndex / 7;
        int i11 = (this.settings.pageIndex * 3) / 10;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(18, i10, i11, this.activity, this.context, this.settings.typeface, "edc83a", this.settings.visible);
        LayoutHelpers.applyLayoutParams(i10, i11, clockWidget, 0);
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
        this.container.addView(clockWidget);
        int i12 = (this.settings.tabIndex * 2) / 7;
        int i13 = (this.settings.pageIndex * 3) / 10;
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(18, i12, i13, this.activity, this.context, this.settings.typeface, "ed7001", this.settings.visible);
        LayoutHelpers.applyLayoutParams(i12, i13, calendarWidget, 0);
        calendarWidget.setX(((float) this.settings.tabIndex) / 7.0f);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarWidget;
        this.container.addView(calendarWidget);
        RelativeLayout connectivityWidget = WidgetFactory.createConnectivityWidget(18, (this.settings.tabIndex * 4) / 7, (this.settings.pageIndex * 3) / 10, this.context, this.settings.typeface, getThemeColor(), this.settings.visible);
        LayoutHelpers.applyLayoutParams((this.settings.tabIndex * 4) / 7, (this.settings.pageIndex * 3) / 10, connectivityWidget, 0);
        connectivityWidget.setX(((float) (this.settings.tabIndex * 3)) / 7.0f);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) connectivityWidget;
        this.container.addView(connectivityWidget);
        // Use the cached app list, or load it in the background first
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            // The cast on null only chooses which LauncherAsyncTask constructor is used; each page
            // style passes a different callback type. An empty list is treated the same as a
            // missing one.
            new LauncherAsyncTask(this, (BottomRowTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addSegmentBarItems(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout layout2 = new RelativeLayout(this.context);
            LayoutHelpers.setLayoutSize(-2, -2, layout2);
            this.container.addView(layout2);
            int i14 = this.settings.tabIndex / 5;
            int i15 = this.settings.tabIndex / 8;
            // The button is placed at the right edge (width minus its width of one fifth) and 40%
            // down the page.
            LauncherUtils.showAnimatedSettingsButton(layout2, this.context, i14, i15, this.settings.tabIndex - i14, (this.settings.pageIndex * 40) / 100, "#" + this.settings.themeColor, 180);
        }
        return this.container;
    }

    /**
     * Zig-zag layout. Five rows alternate left and right of centre under a clock, with a dot
     * indicator at the bottom.
     */
    private RelativeLayout buildColorBarPage(RelativeLayout layout) {
        int i6 = this.settings.tabIndex;
        int i7 = this.settings.pageIndex;
        String str = this.settings.themeColor;
        // Seven hex colours without '#'. Entries 0 to 5 tint individual widgets; the whole array
        // goes to ColorIconView.
        String[] strArr = {"dc4391", "1ab5c3", "f16734", "3bb895", "eccd39", "1772ba", "19b6c2"};
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, i6, i7, str, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParams);
            this.container.setBackgroundColor(0);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        View colorIconView = new ColorIconView(this.context, i6, i7, strArr, 0);
        colorIconView.setLayoutParams(new RelativeLayout.LayoutParams(i6, i7));
        colorIconView.setBackgroundColor(0);
        this.container.addView(colorIconView);
        // The width shrinks by itemCount*6, and the rows below shrink by itemCount*20. itemCount
        // must stay small enough for these widths to remain positive.
        int i8 = i6 - (this.settings.itemCount * 6);
        int i9 = (i7 * 10) / 100;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(19, i8, i9, this.activity, this.context, this.settings.typeface, strArr[5], this.settings.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground(i8, i9, clockWidget, 14, 0);
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
        this.container.addView(clockWidget);
        int i10 = this.settings.tabIndex - (this.settings.itemCount * 20);
        int i11 = (this.settings.pageIndex * 12) / 100;
        View colorWidget = WidgetFactory.createColorWidget(19, i10, i11, this.activity, this.context, this.settings.typeface, strArr[0], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i10, i11);
        colorWidget.setLayoutParams(layoutParams2);
        // settings.themeColor is parsed here as six hex colour digits behind a zero alpha byte. The
        // result is fully transparent, but parseColor throws IllegalArgumentException if the value
        // is not valid hex of the right length.
        colorWidget.setBackgroundColor(Color.parseColor("#00" + str));
        layoutParams2.addRule(14);
        // Rows alternate between -width/9 and +width/9 around the horizontal centre (rule 14).
        colorWidget.setX(((float) (-this.settings.tabIndex)) / 9.0f);
        colorWidget.setY(((float) (this.settings.pageIndex * 12)) / 100.0f);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) colorWidget;
        this.container.addView(colorWidget);
        // Vertical distance between the stacked widget rows
        float rowOffset = ((float) (this.settings.pageIndex * 15)) / 100.0f;
        RelativeLayout statusWidget = WidgetFactory.createStatusWidget(19, i10, i11, this.context, this.settings.typeface, strArr[1], this.settings.visible);
        LayoutHelpers.setLayoutSizeWithRule(i10, i11, statusWidget, 14);
        // Row k starts at 12% of the height plus k*15%. For a height of 2000 the rows start at
        // 240, 540, 840, 1140 and 1440, each 240 tall, leaving 60 px gaps.
        statusWidget.setY((((float) (this.settings.pageIndex * 12)) / 100.0f) + rowOffset);
        statusWidget.setX(((float) this.settings.tabIndex) / 9.0f);
        statusWidget.setBackgroundColor(Color.parseColor("#00" + str));
        Launcher.widgetHolder.renderer = (InfographicItem) statusWidget;
        this.container.addView(statusWidget);
        RelativeLayout connectivityWidget = WidgetFactory.createConnectivityWidget(19, i10, i11, this.context, this.settings.typeface, strArr[2], this.settings.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground(i10, i11, connectivityWidget, 14, 0);
        connectivityWidget.setY((2.0f * rowOffset) + (((float) (this.settings.pageIndex * 12)) / 100.0f));
        connectivityWidget.setX(((float) (-this.settings.tabIndex)) / 9.0f);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) connectivityWidget;
        this.container.addView(connectivityWidget);
        View digitalWidget = WidgetFactory.createDigitalWidget(19, i10, i11, this.context, this.settings.typeface, strArr[3], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i10, i11);
        digitalWidget.setLayoutParams(layoutParams3);
        digitalWidget.setBackgroundColor(0);
        layoutParams3.addRule(14);
        digitalWidget.setY((3.0f * rowOffset) + (((float) (this.settings.pageIndex * 12)) / 100.0f));
        digitalWidget.setX(((float) this.settings.tabIndex) / 9.0f);
        Launcher.widgetHolder.config = (TypefaceListener) digitalWidget;
        this.container.addView(digitalWidget);
        View createWidget = WidgetFactory.createWidget(19, this.context, this.activity, i10, i11, strArr[4], this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i10, i11);
        createWidget.setLayoutParams(layoutParams4);
        createWidget.setBackgroundColor(0);
        layoutParams4.addRule(14);
        createWidget.setY((rowOffset * 4.0f) + (((float) (this.settings.pageIndex * 12)) / 100.0f));
        createWidget.setX(((float) (-this.settings.tabIndex)) / 9.0f);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) createWidget);
        }
        this.container.addView(createWidget);
        // Half the width wide and itemCount*2 tall. It is centred at the bottom (rules 12 and 14)
        // and lifted by a tenth of the height.
        View dotIndicatorView = new DotIndicatorView(this.context, this.settings.tabIndex / 2, this.settings.itemCount * 2, "FFFFFF");
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(this.settings.tabIndex / 2, this.settings.itemCount * 2);
        layoutParams5.addRule(12);
        layoutParams5.addRule(14);
        dotIndicatorView.setY(((float) ((-i7) * 10)) / 100.0f);
        dotIndicatorView.setLayoutParams(layoutParams5);
        dotIndicatorView.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(dotIndicatorView);
        // Use the cached app list, or load it in the background first
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            new LauncherAsyncTask(this, (FourItemRowTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            buildFourItemRow(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout layout2 = new RelativeLayout(this.context);
            // This pins the holder right, while the button itself
            // is drawn at x 0 and 15% down.
            LayoutHelpers.setLayoutSizeWithRule(-2, -2, layout2, RelativeLayout.ALIGN_PARENT_RIGHT);
            this.container.addView(layout2);
            int i14 = this.settings.tabIndex / 5;
            int i15 = this.settings.tabIndex / 8;
            LauncherUtils.showAnimatedSettingsButton(layout2, this.context, i14, i15, 0, (this.settings.pageIndex * 15) / 100, "#" + this.settings.themeColor, 180);
        }
        return this.container;
    }

    /**
     * Layout with a full-width calendar strip, a clock, and a square weather widget above three
     * widgets that are rotated by 90 degrees. A null layout is simply not added.
     */
    private RelativeLayout buildRotatedPage(RelativeLayout layout) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParams);
            this.container.setBackgroundColor(0);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        int i9 = this.settings.tabIndex;
        int i10 = (this.settings.pageIndex * 15) / 100;
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(2, i9, i10, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i9, i10);
        layoutParams2.addRule(14);
        calendarWidget.setLayoutParams(layoutParams2);
        calendarWidget.setBackgroundColor(0);
        calendarWidget.setX(0.0f);
        calendarWidget.setY(((float) (this.settings.pageIndex * 2)) / 100.0f);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarWidget;
        this.container.addView(calendarWidget);
        // The clock is 60% of the width wide and a quarter of that tall. For a width of 1080 that
        // is 648 by 162.
        int i11 = (this.settings.tabIndex * 60) / 100;
        int i12 = i11 / 4;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(2, i11, i12, this.activity, this.context, this.settings.typeface, getThemeColor(), this.settings.visible);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i11, i12);
        clockWidget.setLayoutParams(layoutParams3);
        layoutParams3.addRule(14);
        clockWidget.setBackgroundColor(0);
        clockWidget.setY(((float) (this.settings.pageIndex * 16)) / 100.0f);
        layoutParams3.addRule(14);
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
        this.container.addView(clockWidget);
        int i13 = (this.settings.pageIndex * 15) / 100;
        // A square with sides of 15% of the height, placed 33% down.
        RelativeLayout createWidget = WidgetFactory.createWidget(2, this.context, this.activity, i13, i13, this.settings.themeColor, this.settings.typeface, this.settings.visible, this.listener);
        LayoutHelpers.setLayoutSize(i13, i13, createWidget);
        createWidget.setY(((float) (this.settings.pageIndex * 33)) / 100.0f);
        createWidget.setBackgroundColor(0);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) createWidget);
        }
        this.container.addView(createWidget);
        int i = this.settings.tabIndex / 10;
        int i2 = (this.settings.pageIndex * 28) / 100;
        RelativeLayout statusWidget = WidgetFactory.createStatusWidget(2, i, i2, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        // The offsets below are relative to the vertical centre. A
        // 90 degree rotation turns each i-wide view into one that looks i tall.
        LayoutHelpers.setLayoutSizeWithRule(i, i2, statusWidget, RelativeLayout.CENTER_VERTICAL);
        statusWidget.setX(((float) (this.settings.tabIndex * 50)) / 100.0f);
        // The rotated widgets are shifted up to make up for the 90 degree rotation
        float offsetY = ((float) ((-i2) * 36)) / 100.0f;
        // Status and digital sit one rotated height (i) above and below colorWidget. For 1080 by
        // 1920: i = 108, i2 = 537, offsetY = -193.32, giving y = -301.32, -193.32 and -85.32.
        statusWidget.setY(offsetY - ((float) i));
        statusWidget.setRotation(90.0f);
        statusWidget.setBackgroundColor(0);
        Launcher.widgetHolder.renderer = (InfographicItem) statusWidget;
        this.container.addView(statusWidget);
        RelativeLayout colorWidget = WidgetFactory.createColorWidget(2, i, i2, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        LayoutHelpers.setLayoutSizeWithRule(i, i2, colorWidget, 15);
        colorWidget.setX(((float) (this.settings.tabIndex * 65)) / 100.0f);
        colorWidget.setY(offsetY);
        colorWidget.setRotation(90.0f);
        colorWidget.setBackgroundColor(0);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) colorWidget;
        this.container.addView(colorWidget);
        RelativeLayout digitalWidget = WidgetFactory.createDigitalWidget(2, i, i2, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        LayoutHelpers.setLayoutSizeWithRule(i, i2, digitalWidget, 15);
        digitalWidget.setX(((float) (this.settings.tabIndex * 50)) / 100.0f);
        digitalWidget.setY(offsetY + ((float) i));
        digitalWidget.setRotation(90.0f);
        digitalWidget.setBackgroundColor(0);
        Launcher.widgetHolder.config = (TypefaceListener) digitalWidget;
        this.container.addView(digitalWidget);
        // Use the cached app list, or load it in the background first
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            new LauncherAsyncTask(this, (RingMenuTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            buildRingMenu(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout layout2 = new RelativeLayout(this.context);
            LayoutHelpers.setLayoutSize(-2, -2, layout2);
            this.container.addView(layout2);
            int i14 = this.settings.tabIndex / 5;
            int i15 = this.settings.tabIndex / 10;
            // The button sits at the right edge (width minus width/5) and halfway down the page,
            // and is one tenth of the width tall.
            LauncherUtils.showAnimatedSettingsButton(layout2, this.context, i14, i15, this.settings.tabIndex - i14, (this.settings.pageIndex * 50) / 100, "#".concat(getThemeColor()), 180);
        }
        return this.container;
    }

    // ---- moved from HomePage.2.java ----
    /**
     * Builds the three home page layouts. Each builder replaces container with a new root, so
     * container always holds the page built last.
     */
    /** Builds the first page: a stacked widget column with a clock above it and the page dots below. */
    private RelativeLayout buildFirstPage3(RelativeLayout content) {
        // These locals are reused for unrelated sizes further down. h1 starts as the column
        // height, then holds the clock height, then the indicator width.
        int h1, r, wh, w1, w2;

        // settings.tabIndex serves as the page width and settings.pageIndex as its height. With
        // visible set, the template root gets exactly that size; otherwise it fills the parent's
        // height.
        if (settings.visible) {
            container = AndroidUtils.createTemplateView(
                    settings.delay, context, settings.tabIndex,
                    settings.pageIndex, settings.themeColor,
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
        // A "#00" prefix gives a fully transparent alpha, so settings.themeColor must be a six-digit
        // hex RGB string.
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), settings.themeColor, colors);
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
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), settings.themeColor, navigationView);
        // Launcher.widgetHolder keeps one view per slot, so building another page overwrites this
        // reference. The cast throws if the factory returns some other type for this id.
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) navigationView;
        colors.addView(navigationView);

        w1 = r / 2;
        RelativeLayout layout = WidgetFactory.createStatusWidget(20, w1, h1 / 4, context, settings.typeface, "83d7ac", settings.visible);
        LayoutHelpers.setLayoutSizeWithRule(w1, h1 / 4, layout, RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.setY(h1 / 4);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), settings.themeColor, layout);
        Launcher.widgetHolder.renderer = (InfographicItem) layout;
        colors.addView(layout);

        int height = h1 / 4;

        RelativeLayout r2 = WidgetFactory.createColorWidget(20, w1, height, activity, context, settings.typeface, "f09545", settings.visible);
        RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(w1, height);
        r2.setLayoutParams(colorParams);
        r2.setY((height * 2f));
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), settings.themeColor, r2);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) r2;
        colors.addView(r2);

        RelativeLayout r4 = WidgetFactory.createDigitalWidget(20, w1, height, context, settings.typeface, settings.themeColor, settings.visible);
        RelativeLayout.LayoutParams r5Params = new RelativeLayout.LayoutParams(w1, height);
        r4.setLayoutParams(r5Params);
        r4.setY((height * 3f));
        // The rule is added after setLayoutParams. It still applies because the view shares this
        // params object and is laid out only after addView.
        r5Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), settings.themeColor, r4);
        Launcher.widgetHolder.config = (TypefaceListener) r4;
        colors.addView(r4);

        w2 = settings.tabIndex * 3 / 100;
        int topHeight = LayoutHelpers.scaleAndOffsetInt(h1, 6, 100, h1);
        RelativeLayout top = new RelativeLayout(context);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(w2, topHeight);
        topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        top.setLayoutParams(topParams);
        // This sits at 94 percent of wh (192 becomes 180.48), so the bar starts just above the
        // widget column.
        top.setY(wh - wh * 6 / 100f);
        top.setBackgroundColor(Color.BLACK);
        container.addView(top);
        LauncherUtils.setGroupBackground(top, "80203f", "80203f", 0, 15);

        w2 = settings.tabIndex / 4;
        // The clock is a quarter of the width with a 4:3 aspect: 1080 gives 270 by 202.
        h1 = w2 * 3 / 4;
        View clock = WidgetFactory.createClockWidget(20, w2, h1, activity, context, settings.typeface, settings.themeColor, settings.visible);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(w2, h1);
        clock.setLayoutParams(clockParams);
        clock.setBackgroundColor(0);
        clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Launcher.widgetHolder.adapter = (Refreshable) clock;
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
            LauncherAsyncTask executor = new LauncherAsyncTask(this, (SegmentedRingTag) null);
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
            LayoutHelpers.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, loading);
            container.addView(loading);

            w2 = settings.tabIndex / 6;
            wh = settings.tabIndex / 10;
            r = settings.pageIndex * 52 / 100;
            // Plain "#" plus settings.themeColor is parsed as an opaque color, which again requires
            // a hex RGB value.
            LauncherUtils.showAnimatedSettingsButton(loading, context, w2, wh, 0, r, "#" + settings.themeColor, 0);
        }
        return container;
    }

    /** Builds the second page: a large clock, a wide calendar strip and a rotated side widget. */
    private RelativeLayout buildSecondPage3(RelativeLayout content) {
        int w, h, r;

        if (settings.visible) {
            container = AndroidUtils.createTemplateView(
                    settings.delay, context, settings.tabIndex,
                    settings.pageIndex, settings.themeColor,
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
        View r0 = WidgetFactory.createClockWidget(21, w, h, activity, context, settings.typeface, getThemeColor(), settings.visible);
        RelativeLayout.LayoutParams r1Params = new RelativeLayout.LayoutParams(w, h);
        r1Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        r0.setLayoutParams(r1Params);
        r0.setX(-(settings.tabIndex * 15 / 100f));
        r0.setY(settings.pageIndex * 3 / 100f);
        r0.setBackgroundColor(0);
        Launcher.widgetHolder.adapter = (Refreshable) r0;
        container.addView(r0);
        w = settings.tabIndex * 80 / 100;
        h = settings.pageIndex / 5;
        View r1 = WidgetFactory.createCalendarWidget(
                21, w, h, activity, context, settings.typeface, settings.themeColor, settings.visible);
        RelativeLayout.LayoutParams r2Params = new RelativeLayout.LayoutParams(w, h);
        r1.setLayoutParams(r2Params);
        r1.setX((settings.tabIndex * 5 / 100f));
        r1.setY(-(settings.pageIndex * 3 / 100f));
        // The calendar strip is 80 percent wide and one fifth high, vertically centered. It is
        // nudged right and up by small percentages.
        r2Params.addRule(RelativeLayout.CENTER_VERTICAL);
        r1.setBackgroundColor(0);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) r1;
        container.addView(r1);

        float factor = settings.pageIndex * 15 / 100f;
        w = settings.tabIndex * 95 / 100;
        RelativeLayout r2 = WidgetFactory.createWidget(
                21, context, activity, w, (int) factor,
                settings.themeColor, settings.typeface, settings.visible, listener);

        LayoutHelpers.applyLayoutParams(w, (int) factor, r2, 0);
        r2.setY(settings.pageIndex * 60 / 100f);
        // The weather slot is registered, and the cast made, only for the non-template page.
        if (!settings.visible)
            Launcher.widgetHolder.addCallback((WeatherWidget) r2);
        container.addView(r2);
        ViewGroup r3 = container;

        w = settings.tabIndex / 8;
        h = settings.pageIndex * 36 / 100;
        RelativeLayout r4 = WidgetFactory.createConnectivityWidget(
                21, w, h, context, settings.typeface, settings.themeColor, settings.visible);
        LayoutHelpers.setLayoutSizeWithRule(w, h, r4, RelativeLayout.ALIGN_PARENT_RIGHT);
        r4.setX(-(settings.tabIndex * 10 / 100f));
        r4.setBackgroundColor(0);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) r4;
        r3.addView(r4);
        w = settings.pageIndex;
        r = w * 28 / 100;
        h = w * 7 / 100;
        RelativeLayout r5 = WidgetFactory.createColorWidget(
                21, r, h, activity, context, settings.typeface, getThemeColor(), settings.visible);

        RelativeLayout.LayoutParams r5Params = new RelativeLayout.LayoutParams(r, h);
        r5Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        r5Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        r5.setLayoutParams(r5Params);
        // The leading 00 alpha makes this background invisible despite its color digits.
        r5.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.widgetHolder.listener = (TypefaceRefreshable) r5;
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
            LayoutHelpers.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, r7);
            container.addView(r7);

            w = settings.tabIndex;
            int dp200 = w / 5;
            int dp200Two = w / 8;
            int dp50 = settings.pageIndex * 50 / 100;
            // On this page the arrow sits at the right edge (x = width minus a fifth, 864 for
            // 1080), mid-height, rotated 180 degrees.
            LauncherUtils.showAnimatedSettingsButton(r7, context, dp200, dp200Two, w - dp200, dp50, "#" + settings.themeColor, 180);
        }
        // Load the app list in the background when it isn't cached yet
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            LauncherAsyncTask executor = new LauncherAsyncTask(this, (SideRowTag) null);
            executor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            addTileGrid(LauncherState.appList);
        }
        return container;
    }

    /** Builds the third page: a top widget band and slightly tilted widget rows below it. */
    private RelativeLayout buildThirdPage3(RelativeLayout layout) {
        int w, h, h1;

        if (settings.visible) {
            container = AndroidUtils.createTemplateView(
                    settings.delay, context, settings.tabIndex,
                    settings.pageIndex, settings.themeColor,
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
        r1 = WidgetFactory.createWidget(22, context, activity, w, h, settings.themeColor, settings.typeface, settings.visible, listener);
        LayoutHelpers.applyLayoutParams(w, h, r1, 0);
        r1.setY(settings.pageIndex * 5 / 100f);
        r1.setX((float) (15.0));

        if (!settings.visible)
            Launcher.widgetHolder.addCallback((WeatherWidget) r1);
        container.addView(r1);
        RelativeLayout r3;
        w = settings.tabIndex * 60 / 100;
        h1 = settings.pageIndex * 15 / 100;
        h = h1;
        r3 = WidgetFactory.createClockWidget(22, w, h1, activity, context, settings.typeface, settings.themeColor, settings.visible);
        LayoutHelpers.setLayoutSize(w, h1, r3);
        r3.setY((settings.itemCount * 2f));
        r3.setX((settings.itemCount * 2f));
        r3.setRotationY(15f);
        r3.setBackgroundColor(0);
        Launcher.widgetHolder.adapter = (Refreshable) r3;
        // This clock is a child of r1, not container, so its offsets of itemCount * 2 are relative
        // to the top band.
        r1.addView(r3);

        RelativeLayout r4;

        w = settings.tabIndex * 80 / 100;
        h1 = settings.pageIndex * 7 / 100;
        h = h1;
        r4 = WidgetFactory.createCalendarWidget(22, w, h1, activity, context, settings.typeface, getThemeColor(), settings.visible);
        RelativeLayout.LayoutParams r5Params = new RelativeLayout.LayoutParams(w, h);
        r4.setLayoutParams(r5Params);
        r5Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        r4.setY(2);
        // Each row is tilted 15 degrees about its vertical axis, for a perspective look.
        r4.setRotationY(15f);
        r4.setBackgroundColor(Color.parseColor("#00aa00ff"));
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) r4;
        container.addView(r4);

        w = settings.tabIndex * 60 / 100;
        h1 = settings.pageIndex * 10 / 100;
        h = h1;
        RelativeLayout r6 = WidgetFactory.createConnectivityWidget(22, w, h1, context, settings.typeface, settings.themeColor, settings.visible);
        // Both rows are centered in the page. This one moves up 1 percent of the height and r7
        // moves up 12 percent, so r7 ends up above it.
        LayoutHelpers.setLayoutSizeRuleAndBackground(w, h1, r6, RelativeLayout.CENTER_IN_PARENT, 0);
        r6.setY(-settings.pageIndex / 100f);
        r6.setX((settings.itemCount * 3f));
        r6.setRotationY(15f);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) r6;
        container.addView(r6);

        w = settings.tabIndex * 60 / 100;
        h1 = settings.pageIndex * 10 / 100;
        h = h1;
        RelativeLayout r7 = WidgetFactory.createColorWidget(22, w, h1, activity, context, settings.typeface, settings.themeColor, settings.visible);
        RelativeLayout.LayoutParams r8Params = new RelativeLayout.LayoutParams(w, h);
        r7.setLayoutParams(r8Params);
        // Color.parseColor throws IllegalArgumentException unless "#00" plus settings.themeColor
        // forms a valid eight-digit color.
        r7.setBackgroundColor(Color.parseColor("#00" + settings.themeColor));
        r8Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        r7.setY(-(settings.pageIndex * 12 / 100f));
        r7.setX((settings.itemCount * 3f));
        r7.setRotationY(15f);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) r7;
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
            LayoutHelpers.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, r11);
            container.addView(r11);

            w = settings.tabIndex;
            int dp200 = w / 5;
            int dp200Two = w / 8;
            int dp50 = settings.pageIndex * 50 / 100;
            LauncherUtils.showAnimatedSettingsButton(r11, context, dp200, dp200Two, w - dp200, dp50, "#" + settings.themeColor, 180);
        }
        // Load the app list in the background when it isn't cached yet
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            LauncherAsyncTask executor = new LauncherAsyncTask(this, (AppTilesTag) null);
            executor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            addAppTiles(LauncherState.appList);
        }

        return container;
    }

    // ---- moved from HomePage.3.java ----
    /**
     * Builds the two home panels. Each builder replaces this.container and returns it, so the result
     * must be kept before the other builder runs. Both also write the same Launcher.widgetHolder fields, so
     * the panel built last owns those references.
     */
   /**
    * Builds the top panel. When settings.visible is true, the container comes from the template
    * view sized tabIndex by pageIndex and wraps content. Otherwise it is a plain full-height
    * container and content is ignored.
    */
   private RelativeLayout buildTopPanel4(RelativeLayout content) {
      if (this.settings.visible) {
         this.container = AndroidUtils.createTemplateView(
               this.settings.delay,
               this.context,
               this.settings.tabIndex,
               this.settings.pageIndex,
               this.settings.themeColor,
               this.activity,
               this.settings.duration
         );
         // tabIndex is used as the width and pageIndex as the height throughout.
         RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
         this.container.setLayoutParams(lp);
         this.container.setBackgroundColor(Color.TRANSPARENT);
         if (content != null) {
            this.container.addView(content);
         }
      } else {
         this.container = new RelativeLayout(this.context);
         this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, ViewGroup.LayoutParams.MATCH_PARENT));
      }

      // Multiplying before dividing keeps integer precision. For example, pageIndex 1920 gives 384
      // and tabIndex 1080 at 90% gives 972.
      int weatherHeight = this.settings.pageIndex * 20 / 100;
      int weatherWidth = this.settings.tabIndex * 90 / 100;
      View weatherWidget = WidgetFactory.createWidget(
            23,
            this.context,
            this.activity,
            weatherWidth,
            weatherHeight,
            this.settings.themeColor,
            this.settings.typeface,
            this.settings.visible,
            this.listener
      );
      RelativeLayout.LayoutParams wlp = new RelativeLayout.LayoutParams(weatherWidth, weatherHeight);
      weatherWidget.setLayoutParams(wlp);
      // The rule is added to the params object after it was set on the view. It takes effect
      // because the view holds that same object at the next layout.
      wlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
      weatherWidget.setX(0.0F);
      weatherWidget.setY(this.settings.pageIndex * 2 / 100.0F);
      weatherWidget.setBackgroundColor(Color.TRANSPARENT);
      // The widget is registered only when settings.visible is false.
      if (!this.settings.visible) {
         // The cast throws ClassCastException if the factory returns another view type. The same
         // applies to the casts below.
         Launcher.widgetHolder.addCallback((WeatherWidget)weatherWidget);
      }

      this.container.addView(weatherWidget);
      int calW = this.settings.tabIndex * 80 / 100;
      int calH = this.settings.pageIndex * 18 / 100;
      RelativeLayout calWidget = WidgetFactory.createCalendarWidget(
            23, calW, calH, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible
      );
      LayoutHelpers.setLayoutSizeRuleAndBackground(calW, calH, calWidget, 14, 0);
      calWidget.setX(0.0F);
      // Places the calendar just under the weather widget. With pageIndex 1920, weather starts at
      // 38.4 and ends at 422.4, and the calendar starts at 460.8.
      calWidget.setY(weatherHeight * 120 / 100.0F);
      Launcher.widgetHolder.dataSource = (app.widget3.Refreshable)calWidget;
      this.container.addView(calWidget);
      int connW = this.settings.tabIndex * 80 / 100;
      int connH = this.settings.pageIndex * 15 / 100;
      View connWidget = WidgetFactory.createConnectivityWidget(23, connW, connH, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
      RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(connW, connH);
      connWidget.setLayoutParams(clp);
      clp.addRule(14);
      connWidget.setX(0.0F);
      // With the same numbers, 384 * 1.3 + 345 = 844.2. That is about 38 px below the calendar's
      // bottom edge at 805.8.
      connWidget.setY(weatherHeight * 130 / 100.0F + calH);
      connWidget.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgetHolder.theme = (NetworkStatusCallbacks)connWidget;
      this.container.addView(connWidget);
      int clockW = this.settings.tabIndex / 4;
      int clockH = this.settings.pageIndex / 25;
      RelativeLayout clockWidget = WidgetFactory.createClockWidget(
            23, clockW, clockH, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible
      );
      LayoutHelpers.setLayoutSize(clockW, clockH, clockWidget);
      // The clock ends at tabIndex/2 - itemCount and the colour widget starts at tabIndex/2 +
      // itemCount, leaving a 2 * itemCount gap around the centre. With 1080 and 20, they span
      // 250..520 and 560..830.
      clockWidget.setX(this.settings.tabIndex / 4.0F - this.settings.itemCount);
      clockWidget.setY(this.settings.pageIndex * 60 / 100.0F);
      clockWidget.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgetHolder.adapter = (Refreshable)clockWidget;
      this.container.addView(clockWidget);
      RelativeLayout colorWidget = WidgetFactory.createColorWidget(
            23, clockW, clockH, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible
      );
      LayoutHelpers.setLayoutSize(clockW, clockH, colorWidget);
      colorWidget.setX(this.settings.tabIndex / 2.0F + this.settings.itemCount);
      colorWidget.setY(this.settings.pageIndex * 60 / 100.0F);
      colorWidget.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgetHolder.listener = (TypefaceRefreshable)colorWidget;
      this.container.addView(colorWidget);
      int toggleH = this.settings.tabIndex / 9;
      int toggleW = this.settings.tabIndex * 15 / 100;
      RelativeLayout toggle = new RelativeLayout(this.context);
      RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(toggleW, toggleH);
      toggle.setLayoutParams(tlp);
      // The negative Y lifts the toggle itemCount pixels off the bottom
      // edge.
      tlp.addRule(14);
      tlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      toggle.setY(-this.settings.itemCount);
      toggle.setBackgroundColor(Color.TRANSPARENT);
      this.container.addView(toggle);
      toggle.setOnClickListener(new PagerTabListener(this, 0));
      if (!this.settings.visible) {
         RelativeLayout settingsOverlay = new RelativeLayout(this.context);
         LayoutHelpers.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, settingsOverlay);
         this.container.addView(settingsOverlay);
         int btnLeft = this.settings.tabIndex / 5;
         int btnTop = this.settings.tabIndex / 8;
         int btnWidth = this.settings.tabIndex - btnLeft;
         int btnHeight = this.settings.pageIndex * 32 / 100;
         // themeColor is treated as hex colour digits without '#'. The bottom panel passes literals
         // such as "000000" in the same argument slot.
         String color = "#" + this.settings.themeColor;
         LauncherUtils.showAnimatedSettingsButton(settingsOverlay, this.context, btnLeft, btnTop, btnWidth, btnHeight, color, 180);
      }

      // Use the cached app list, or load it in the background first
      if (LauncherState.appList != null && LauncherState.appList.size() != 0) {
         // this.container must already be assigned here, because the tiles are added to it.
         this.addGridTiles(LauncherState.appList);
      } else {
         // Casting null picks the GridTilesTag constructor overload; the bottom panel uses the
         // ColorTilesTag one. THREAD_POOL_EXECUTOR lets the load run in parallel rather than on
         // the serial executor.
         new LauncherAsyncTask(this, (GridTilesTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
      }

      return this.container;
   }

   /**
    * Builds the bottom panel with the same container rules as buildTopPanel. Most widgets are
    * nested inside the infographic view, so their offsets are relative to it.
    */
   private RelativeLayout buildBottomPanel(RelativeLayout content) {
      if (this.settings.visible) {
         this.container = AndroidUtils.createTemplateView(
               this.settings.delay,
               this.context,
               this.settings.tabIndex,
               this.settings.pageIndex,
               this.settings.themeColor,
               this.activity,
               this.settings.duration
         );
         RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
         this.container.setLayoutParams(lp);
         this.container.setBackgroundColor(Color.TRANSPARENT);
         if (content != null) {
            this.container.addView(content);
         }
      } else {
         this.container = new RelativeLayout(this.context);
         this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
      }

      int infoW = this.settings.tabIndex * 80 / 100;
      int infoH = this.settings.pageIndex * 10 / 100;
      int infoY = this.settings.pageIndex * 3 / 100;
      AssistantButton assistantButton = new AssistantButton(
            this.context, infoW, infoH, this.activity, this.settings.typeface, this.settings.visible
      );
      RelativeLayout.LayoutParams assist = new RelativeLayout.LayoutParams(infoW, infoH);
      assistantButton.setLayoutParams(assist);
      assistantButton.setY((float)infoY);
      assist.addRule(14);
      assistantButton.setBackgroundColor(Color.TRANSPARENT);
      if (!this.settings.visible) {
         Launcher.widgetHolder.addLoadListener(assistantButton);
      }

      this.container.addView(assistantButton);
      // The width is 70% of the height, not of the screen. With pageIndex 1920, H = 1113 and W =
      // 779.
      int infographicH = this.settings.pageIndex * 58 / 100;
      int infographicW = infographicH * 70 / 100;
      InfographicView infographicView = new InfographicView(this.context, infographicW, infographicH);
      RelativeLayout.LayoutParams infographicLp = new RelativeLayout.LayoutParams(infographicW, infographicH);
      infographicView.setLayoutParams(infographicLp);
      // The X and Y offsets below shift the view from the centre.
      infographicLp.addRule(RelativeLayout.CENTER_IN_PARENT);
      infographicView.setY(-this.settings.pageIndex * 3 / 100.0F);
      infographicView.setBackgroundColor(Color.TRANSPARENT);
      if (!this.settings.visible) {
         Launcher.widgetHolder.addLoadListener(infographicView);
      }

      this.container.addView(infographicView);
      // With W 779 and H 1113, this gives 178 high, 350 wide, and Y -189.
      int colorTextH = infographicH * 16 / 100;
      int colorTextW = infographicW * 45 / 100;
      int colorTextY = -infographicH * 17 / 100;
      View colorView = WidgetFactory.createColorWidget(
            24, colorTextW, colorTextH, this.activity, this.context, this.settings.typeface, "000000", this.settings.visible
      );
      RelativeLayout.LayoutParams colorLp = new RelativeLayout.LayoutParams(colorTextW, colorTextH);
      colorView.setLayoutParams(colorLp);
      colorLp.addRule(14);
      colorLp.addRule(12);
      colorView.setX(0.0F);
      colorView.setY((float)colorTextY);
      colorView.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgetHolder.listener = (TypefaceRefreshable)colorView;
      infographicView.addView(colorView);
      int statusW = infographicW * 35 / 100;
      int statusH = colorTextH * 120 / 100;
      // The float product is truncated toward zero. For width 779, -11.685 becomes -11.
      int statusX = (int)(1.5F * (float)(-infographicW) / 100.0F);
      int statusY = colorTextY;
      View statusView = WidgetFactory.createStatusWidget(24, statusW, statusH, this.context, this.settings.typeface, "ffffff", this.settings.visible);
      RelativeLayout.LayoutParams statusLp = new RelativeLayout.LayoutParams(statusW, statusH);
      statusView.setLayoutParams(statusLp);
      statusLp.addRule(RelativeLayout.CENTER_VERTICAL);
      statusLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      statusView.setX((float)statusX);
      statusView.setY((float)statusY);
      statusView.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgetHolder.renderer = (InfographicItem)statusView;
      infographicView.addView(statusView);
      int networkW = infographicW * 35 / 100;
      int networkH = colorTextH * 124 / 100;
      int networkX = infographicW * 10 / 100;
      int networkY = -infographicH * 37 / 100;
      RelativeLayout networkView = WidgetFactory.createConnectivityWidget(24, networkW, networkH, this.context, this.settings.typeface, "000000", this.settings.visible);
      LayoutHelpers.setLayoutSizeWithRule(networkW, networkH, networkView, 13);
      networkView.setX((float)networkX);
      networkView.setY((float)networkY);
      networkView.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgetHolder.theme = (NetworkStatusCallbacks)networkView;
      infographicView.addView(networkView);
      int clockW = infographicW * 50 / 100;
      int clockH = colorTextH;
      int clockX = 0;
      int clockY = -infographicH * 5 / 100;
      View clockView = WidgetFactory.createClockWidget(
            10, clockW, clockH, this.activity, this.context, this.settings.typeface, "000000", this.settings.visible
      );
      RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(clockW, clockH);
      clockView.setLayoutParams(clockLp);
      clockView.setX((float)clockX);
      clockView.setY((float)clockY);
      clockLp.addRule(13);
      clockView.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgetHolder.adapter = (Refreshable)clockView;
      // The clock is added to this.container, not infographicView, so its centring and Y offset
      // are relative to the whole panel.
      this.container.addView(clockView);
      int calW = infographicW * 35 / 100;
      int calH = colorTextH * 140 / 100;
      int calX = -infographicW * 15 / 100;
      int calY = -infographicH * 28 / 100;
      RelativeLayout calView = WidgetFactory.createCalendarWidget(
            24, calW, calH, this.activity, this.context, this.settings.typeface, "000000", this.settings.visible
      );
      RelativeLayout.LayoutParams calLp = new RelativeLayout.LayoutParams(calW, calH);
      calView.setLayoutParams(calLp);
      calView.setBackgroundColor(Color.TRANSPARENT);
      calLp.addRule(13);
      calView.setX((float)calX);
      calView.setY((float)calY);
      Launcher.widgetHolder.dataSource = (app.widget3.Refreshable)calView;
      infographicView.addView(calView);
      int weatherW = infographicW * 35 / 100;
      int weatherH = colorTextH;
      int weatherX = infographicW / 100;
      int weatherY = -infographicH * 22 / 100;
      RelativeLayout weatherView = WidgetFactory.createWidget(
            24, this.context, this.activity, weatherW, weatherH, "000000", this.settings.typeface, this.settings.visible, this.listener
      );
      LayoutHelpers.setLayoutSizeWithRule(weatherW, weatherH, weatherView, 15);
      weatherView.setX((float)weatherX);
      weatherView.setY((float)weatherY);
      weatherView.setBackgroundColor(Color.TRANSPARENT);
      if (!this.settings.visible) {
         Launcher.widgetHolder.addCallback((WeatherWidget)weatherView);
      }

      infographicView.addView(weatherView);
      int circleW = infographicW * 15 / 100;
      // circleX is passed to setY for both circles, and circleY is used as the icon padding.
      float circleX = infographicH * 20 / 100.0F;
      int circleY = circleW / 8;
      RelativeLayout settingsCircle = new RelativeLayout(this.context);
      RelativeLayout.LayoutParams settingsLp = new RelativeLayout.LayoutParams(circleW, circleW);
      settingsCircle.setLayoutParams(settingsLp);
      settingsLp.addRule(13);
      // The two circles sit at ±36.4% of the infographic width, mirrored about its centre.
      settingsCircle.setX((float)(-infographicW) * 36.4F / 100.0F);
      settingsCircle.setY(circleX);
      settingsCircle.setBackgroundColor(Color.TRANSPARENT);
      // For example, circleW 116 gives a stroke of 2 px. Below 40 px the stroke is 0.
      int strokeW = circleW / 40;
      LauncherUtils.setRoundedBackground(settingsCircle, "d1d9d9", "000000", strokeW);
      int iconSize = this.settings.tabIndex / 8;
      ImageView iconImage = new ImageView(this.context);
      RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(iconSize, iconSize);
      imageLp.addRule(13);
      iconImage.setLayoutParams(imageLp);
      iconImage.setImageResource(R.drawable.settings);
      iconImage.setColorFilter(Color.BLACK);
      iconImage.setPadding(circleY, circleY, circleY, circleY);
      settingsCircle.addView(iconImage);
      iconImage.setOnClickListener(new ToolbarActionListener(this, 1));
      infographicView.addView(settingsCircle);
      RelativeLayout gmailCircle = new RelativeLayout(this.context);
      RelativeLayout.LayoutParams gmailLp = new RelativeLayout.LayoutParams(circleW, circleW);
      gmailCircle.setLayoutParams(gmailLp);
      gmailLp.addRule(13);
      gmailCircle.setX((float)infographicW * 36.4F / 100.0F);
      gmailCircle.setY(circleX);
      gmailCircle.setBackgroundColor(Color.TRANSPARENT);
      LauncherUtils.setRoundedBackground(gmailCircle, "d1d9d9", "000000", strokeW);
      TextView gmailText = new TextView(this.context);
      RelativeLayout.LayoutParams gmailTextLp = new RelativeLayout.LayoutParams(circleW, circleW);
      gmailTextLp.addRule(13);
      gmailText.setLayoutParams(gmailTextLp);
      gmailText.setText("G");
      gmailText.setTypeface(this.settings.typeface);
      gmailText.setTextColor(-16777216);
      gmailText.setGravity(Gravity.CENTER);
      int gmailTextSize = circleW / 4;
      LauncherUtils.styleTextView(gmailText, gmailTextSize, this.settings.textSize, "000000", this.settings.typeface, 0);
      gmailCircle.addView(gmailText);
      gmailText.setOnClickListener(new ToolbarActionListener(this, 2));
      infographicView.addView(gmailCircle);
      int appsLabelW = this.settings.tabIndex / 5;
      int appsLabelH = appsLabelW / 2;
      Typeface appsLabelTypeface = this.settings.typeface;
      AppsLabelView appsLabel = new AppsLabelView(this.context);
      // When tabIndex is below 5, both sizes are 0. In that case these fields keep whatever the
      // AppsLabelView constructor set.
      if (appsLabelW != 0 || appsLabelH != 0) {
         appsLabel.width = appsLabelW;
         appsLabel.height = appsLabelH;
         appsLabel.typeface = appsLabelTypeface;
         appsLabel.context = this.context;
         appsLabel.label = this.context.getResources().getString(R.string.apps);
         appsLabel.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         appsLabel.path = new Path();
      }

      RelativeLayout.LayoutParams appsLabelLp = new RelativeLayout.LayoutParams(appsLabelW, appsLabelH);
      appsLabelLp.addRule(12);
      appsLabelLp.addRule(14);
      appsLabel.setLayoutParams(appsLabelLp);
      appsLabel.setY(-this.settings.pageIndex * 2 / 100.0F);
      appsLabel.setGravity(17);
      appsLabel.setBackgroundColor(Color.TRANSPARENT);
      if (!this.settings.visible) {
         Launcher.widgetHolder.addLoadListener(appsLabel);
      }

      this.container.addView(appsLabel);
      appsLabel.setOnClickListener(new ToolbarActionListener(this, 0));
      int dotW = this.settings.tabIndex / 2;
      int dotH = this.settings.itemCount * 2;
      View dotView = new DotIndicatorView(this.context, dotW, dotH, "ffffff");
      // Repeats dotW and dotH, so the two must be changed together.
      RelativeLayout.LayoutParams dotLp = new RelativeLayout.LayoutParams(this.settings.tabIndex / 2, this.settings.itemCount * 2);
      dotLp.addRule(12);
      dotLp.addRule(14);
      dotLp.setMargins(0, 0, 0, 0);
      dotView.setLayoutParams(dotLp);
      // The alpha byte is 00, so the background is fully transparent.
      dotView.setBackgroundColor(Color.parseColor("#00000000"));
      this.container.addView(dotView);
      // Use the cached app list, or load it in the background first
      if (LauncherState.appList != null && LauncherState.appList.size() != 0) {
         // As in the top panel, the cached list is reused only when it is non-empty; otherwise the
         // background load runs.
         this.addColorTiles(LauncherState.appList);
      } else {
         new LauncherAsyncTask(this, (ColorTilesTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
      }

      if (!this.settings.visible) {
         RelativeLayout settingsOverlay = new RelativeLayout(this.context);
         LayoutHelpers.setLayoutSize(-2, -2, settingsOverlay);
         this.container.addView(settingsOverlay);
         int btnLeft = this.settings.tabIndex / 6;
         int btnTop = this.settings.tabIndex / 8;
         int btnHeight = this.settings.pageIndex * 12 / 100;
         LauncherUtils.showAnimatedSettingsButton(settingsOverlay, this.context, btnLeft, btnTop, 0, btnHeight, "#f21170", 0);
      }

      return this.container;
   }

    // ---- moved from HomePage.4.java ----
    /**
     * Builds one of three home page layouts into container, using tabIndex as the width and pageIndex
     * as the height. Each builder replaces container and points the static widget registry at the
     * widgets it creates.
     */
    // Style 3: side icons, a framed panel with clock, calendar and weather rows, ring icons loaded from the app list.
    private RelativeLayout buildFirstLayout(RelativeLayout previousLayout) {
        // With visible true, the container comes from the template, sized tabIndex by pageIndex,
        // and wraps previousLayout. Otherwise previousLayout is ignored and the height is
        // MATCH_PARENT (-1).
        if (settings.visible) {
            PanelState p = this.settings;
            this.container = AndroidUtils.createTemplateView(p.delay, this.context, p.tabIndex, p.pageIndex, p.themeColor, this.activity, p.duration);
            PanelState p2 = this.settings;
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
        String themeColor2 = getThemeColor();
        PanelState p3 = this.settings;
        View connectivityLayout = WidgetFactory.createConnectivityWidget(3, batteryWidgetSize, batteryWidgetSize, context2, p3.typeface, themeColor2, p3.visible);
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
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) connectivityLayout;
        this.container.addView(connectivityLayout);
        int batteryIconSize = (this.settings.pageIndex * 12) / 100;
        Context context3 = this.context;
        Activity activity2 = this.activity;
        String themeColor3 = getThemeColor();
        PanelState p4 = this.settings;
        View batteryIcon = WidgetFactory.createColorWidget(3, batteryIconSize, batteryIconSize, activity2, context3, p4.typeface, themeColor3, p4.visible);
        RelativeLayout.LayoutParams rl8 = new RelativeLayout.LayoutParams(batteryIconSize, batteryIconSize);
        batteryIcon.setLayoutParams(rl8);
        rl8.addRule(15);
        rl8.addRule(11);
        batteryIcon.setBackgroundColor(0);
        batteryIcon.setX((float) (-(this.settings.itemCount * 4)));
        // The three side icons sit one icon height apart around the vertical centre. With size 240
        // the Y offsets are -108, 132 and 372.
        batteryIcon.setY((((float) (batteryIconSize * 55)) / 100.0f) - 0.0f);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) batteryIcon;
        this.container.addView(batteryIcon);
        int iotIcontSize = (this.settings.pageIndex * 12) / 100;
        Context context4 = this.context;
        String themeColor4 = getThemeColor();
        PanelState p5 = this.settings;
        View iotIcon = WidgetFactory.createStatusWidget(3, iotIcontSize, iotIcontSize, context4, p5.typeface, themeColor4, p5.visible);
        // Sized with batteryIconSize, which equals iotIcontSize because both are 12 percent of
        // pageIndex.
        RelativeLayout.LayoutParams rl9 = new RelativeLayout.LayoutParams(batteryIconSize, batteryIconSize);
        iotIcon.setLayoutParams(rl9);
        rl9.addRule(15);
        rl9.addRule(11);
        iotIcon.setBackgroundColor(0);
        iotIcon.setX((float) (-(this.settings.itemCount * 4)));
        iotIcon.setY((((float) (-(batteryIconSize * 45))) / 100.0f) - 0.0f);
        Launcher.widgetHolder.renderer = (InfographicItem) iotIcon;
        this.container.addView(iotIcon);
        PanelState p6 = this.settings;
        View laptopIcon = WidgetFactory.createDigitalWidget(3, (p6.pageIndex * 12) / 100, (p6.pageIndex * 12) / 100, this.context, p6.typeface, p6.themeColor, p6.visible);
        RelativeLayout.LayoutParams rl10 = new RelativeLayout.LayoutParams(batteryIconSize, batteryIconSize);
        laptopIcon.setLayoutParams(rl10);
        rl10.addRule(15);
        rl10.addRule(11);
        laptopIcon.setBackgroundColor(0);
        laptopIcon.setX((float) (-(this.settings.itemCount * 4)));
        laptopIcon.setY((((float) (batteryIconSize * 155)) / 100.0f) - 0.0f);
        Launcher.widgetHolder.config = (TypefaceListener) laptopIcon;
        this.container.addView(laptopIcon);
        PanelState p7 = this.settings;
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
        String themeColor5 = getThemeColor();
        PanelState p8 = this.settings;
        RelativeLayout clockLayout = WidgetFactory.createClockWidget(3, gl3, gl4, activity3, context5, p8.typeface, themeColor5, p8.visible);
        LayoutHelpers.setLayoutSize(gl3, gl4, clockLayout);
        clockLayout.setX(gl / 8.0f);
        clockLayout.setY(gl2 / 6.0f);
        clockLayout.setBackgroundColor(0);
        Launcher.widgetHolder.adapter = (Refreshable) clockLayout;
        view.addView(clockLayout);
        PanelState p9 = this.settings;
        // The calendar gets the fixed "000000" in the slot where the clock passes the theme colour.
        View calendarLayout = WidgetFactory.createCalendarWidget(3, gl3, gl4, this.activity, this.context, p9.typeface, "000000", p9.visible);
        calendarLayout.setLayoutParams(new RelativeLayout.LayoutParams(gl3, gl4));
        calendarLayout.setX(gl / 8.0f);
        calendarLayout.setY(2.0f * (gl2 / 6.0f));
        calendarLayout.setBackgroundColor(0);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarLayout;
        view.addView(calendarLayout);
        Context context6 = this.context;
        Activity activity4 = this.activity;
        PanelState p10 = this.settings;
        View clockLayout2 = WidgetFactory.createWidget(3, context6, activity4, gl3, gl4, p10.themeColor, p10.typeface, p10.visible, this.listener);
        clockLayout2.setLayoutParams(new RelativeLayout.LayoutParams(gl3, gl4));
        clockLayout2.setX(gl / 8.0f);
        clockLayout2.setY((gl2 / 6.0f) * 3.0f);
        clockLayout2.setBackgroundColor(0);
        // The weather widget is registered only when settings.visible is false; with visible true
        // it is still added to the panel.
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) clockLayout2);
        }
        view.addView(clockLayout2);
        if (!this.settings.visible) {
            RelativeLayout relativeLayout = new RelativeLayout(this.context);
            LayoutHelpers.setLayoutSize(-2, -2, relativeLayout);
            this.container.addView(relativeLayout);
            PanelState p11 = this.settings;
            int xPad = p11.tabIndex / 5;
            LauncherUtils.showAnimatedSettingsButton(relativeLayout, this.context, xPad, p11.tabIndex / 8, p11.tabIndex - xPad, (p11.pageIndex * 80) / 100, "#f09545", 180);
        }
        // Load the app list in the background when it is not cached yet.
        List list = LauncherState.appList;
        // With no cached app list, the loader runs on the shared thread pool instead of the serial
        // AsyncTask executor. The method then returns before any ring icons are added.
        if (list == null || list.size() == 0) {
            new LauncherAsyncTask(this, (RingIconsTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            return this.container;
        }
        addRingIcons(LauncherState.appList);
        return this.container;
    }

    // Style 33: four ring icons around the centre holding calendar, connectivity, weather and clock widgets.
    private RelativeLayout buildSecondLayout(RelativeLayout previousLayout) {
        if (this.settings.visible) {
            PanelState p12 = this.settings;
            this.container = AndroidUtils.createTemplateView(p12.delay, this.context, p12.tabIndex, p12.pageIndex, p12.themeColor, this.activity, p12.duration);
            PanelState p13 = this.settings;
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
        // "#00" plus themeColor makes a fully transparent ARGB colour, so themeColor must be exactly
        // six hex digits here. Any other value makes Color.parseColor throw
        // IllegalArgumentException, and the whole layout fails to build.
        ringIconView.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(ringIconView);
        }
        this.container.addView(ringIconView);
        // Content inside each large ring is 90 percent of the ring, so a 440 ring holds a 396
        // widget with 22 pixels spare on each side.
        int gl8 = (ringWidgetSize * 90) / 100;
        PanelState p14 = this.settings;
        RelativeLayout ringIconView2 = WidgetFactory.createCalendarWidget(33, gl8, gl8, this.activity, this.context, p14.typeface, p14.themeColor, p14.visible);
        RelativeLayout.LayoutParams adapter2 = new RelativeLayout.LayoutParams(gl8, gl8);
        ringIconView2.setLayoutParams(adapter2);
        adapter2.addRule(13);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.settings.themeColor, ringIconView2);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) ringIconView2;
        ringIconView.addView(ringIconView2);
        RingIconView ringIconView3 = new RingIconView(this.context, (float) ringWidgetSize, (float) ringWidgetSize, colourArray);
        RelativeLayout.LayoutParams adapter3 = new RelativeLayout.LayoutParams(ringWidgetSize, ringWidgetSize);
        ringIconView3.setLayoutParams(adapter3);
        adapter3.addRule(13);
        ringIconView3.setX((float) (-ringWidgetSize / 2));
        ringIconView3.setY((float) ((ringWidgetSize * 55) / 100));
        ringIconView3.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(ringIconView3);
        }
        this.container.addView(ringIconView3);
        Context context7 = this.context;
        PanelState p15 = this.settings;
        RelativeLayout ringIconView4 = WidgetFactory.createConnectivityWidget(33, gl8, gl8, context7, p15.typeface, p15.themeColor, p15.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground(gl8, gl8, ringIconView4, 13, 0);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) ringIconView4;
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
        ringIconView5.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(ringIconView5);
        }
        this.container.addView(ringIconView5);
        Context context8 = this.context;
        Activity activity5 = this.activity;
        PanelState p16 = this.settings;
        RelativeLayout ringIconView6 = WidgetFactory.createWidget(33, context8, activity5, gl82, gl82, p16.themeColor, p16.typeface, p16.visible, this.listener);
        RelativeLayout.LayoutParams adapter5 = new RelativeLayout.LayoutParams(gl82, gl82);
        ringIconView6.setLayoutParams(adapter5);
        adapter5.addRule(13);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.settings.themeColor, ringIconView6);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) ringIconView6);
        }
        ringIconView5.addView(ringIconView6);
        RingIconView ringIconView7 = new RingIconView(this.context, (float) smallIconSize3, (float) smallIconSize3, colourArray);
        RelativeLayout.LayoutParams adapter6 = new RelativeLayout.LayoutParams(smallIconSize3, smallIconSize3);
        ringIconView7.setLayoutParams(adapter6);
        adapter6.addRule(13);
        ringIconView7.setX(((float) (ringWidgetSize * 67)) / 100.0f);
        ringIconView7.setY(((float) (-this.settings.pageIndex * 38)) / 100.0f);
        ringIconView7.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(ringIconView7);
        }
        this.container.addView(ringIconView7);
        PanelState p18 = this.settings;
        int padding3 = gl82;
        RelativeLayout ringIconView8 = WidgetFactory.createClockWidget(33, padding3, padding3, this.activity, this.context, p18.typeface, p18.themeColor, p18.visible);
        RelativeLayout.LayoutParams adapter8 = new RelativeLayout.LayoutParams(padding3, padding3);
        ringIconView8.setLayoutParams(adapter8);
        adapter8.addRule(13);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.settings.themeColor, ringIconView8);
        Launcher.widgetHolder.adapter = (Refreshable) ringIconView8;
        ringIconView7.addView(ringIconView8);
        PanelState p19 = this.settings;
        // The dot strip is half of tabIndex wide and itemCount*2 tall, with a bottom margin of
        // itemCount.
        View ringIconView9 = new DotIndicatorView(this.context, p19.tabIndex / 2, p19.itemCount * 2, "FFFFFF");
        PanelState p20 = this.settings;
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
            LayoutHelpers.setLayoutSizeWithRule(-2, -2, relativeLayout, 14);
            this.container.addView(relativeLayout);
            PanelState p21 = this.settings;
            int xPad2 = p21.tabIndex / 6;
            // "#" plus themeColor must parse as a colour, which the six hex digits required above
            // satisfy.
            LauncherUtils.showAnimatedSettingsButton(relativeLayout, this.context, xPad2, p21.tabIndex / 10, 0, 0, "#" + this.settings.themeColor, 90);
        }
        return this.container;
    }

    // Style 34: search box at the bottom, clock on top, calendar and color widgets on the sides, weather row below.
    private RelativeLayout buildThirdLayout(RelativeLayout previousLayout) {
        if (this.settings.visible) {
            PanelState p22 = this.settings;
            this.container = AndroidUtils.createTemplateView(p22.delay, this.context, p22.tabIndex, p22.pageIndex, p22.themeColor, this.activity, p22.duration);
            PanelState p23 = this.settings;
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(p23.tabIndex, p23.pageIndex));
            this.container.setBackgroundColor(0);
            if (previousLayout != null) {
                this.container.addView(previousLayout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        PanelState p24 = this.settings;
        // The search box is 90 percent of tabIndex wide and 5 percent of pageIndex tall. It is
        // bottom-centred (rules 12, 14) and raised by 4 percent of pageIndex; the layout params
        // repeat the same size.
        SearchBoxView searchBoxMetrics = new SearchBoxView(this.context, this.activity, p24.themeColor, p24.tabIndex - (p24.tabIndex / 10), p24.pageIndex / 20, p24.typeface, p24.visible);
        RelativeLayout.LayoutParams addonSearchLP = new RelativeLayout.LayoutParams(p24.tabIndex - (p24.tabIndex / 10), p24.pageIndex / 20);
        searchBoxMetrics.setLayoutParams(addonSearchLP);
        addonSearchLP.addRule(12);
        addonSearchLP.addRule(14);
        searchBoxMetrics.setY(((float) (-this.settings.pageIndex * 4)) / 100.0f);
        searchBoxMetrics.setBackgroundColor(0);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(searchBoxMetrics);
        }
        this.container.addView(searchBoxMetrics);
        // The clock is 30 percent of tabIndex wide and a third of that tall; 1080 gives 324 by
        // 108.
        int clockWidgetSize = (this.settings.tabIndex * 30) / 100;
        Context context9 = this.context;
        Activity activity6 = this.activity;
        PanelState p25 = this.settings;
        RelativeLayout clockLayout = WidgetFactory.createClockWidget(34, clockWidgetSize, clockWidgetSize / 3, activity6, context9, p25.typeface, p25.themeColor, p25.visible);
        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(clockWidgetSize, clockWidgetSize / 3);
        clockLayout.setLayoutParams(clockLp);
        clockLp.addRule(14);
        clockLayout.setY(((float) (this.settings.pageIndex * 3)) / 100.0f);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.settings.themeColor, clockLayout);
        Launcher.widgetHolder.adapter = (Refreshable) clockLayout;
        this.container.addView(clockLayout);
        PanelState p26 = this.settings;
        // The calendar and colour widgets are squares of 15 percent of pageIndex. Both sit 10
        // percent of pageIndex down and 8 percent of tabIndex in from the left and right (rule 11)
        // edges.
        int pluginIconSize = (p26.pageIndex * 15) / 100;
        RelativeLayout pluginIcon = WidgetFactory.createCalendarWidget(34, pluginIconSize, pluginIconSize, this.activity, this.context, p26.typeface, p26.themeColor, p26.visible);
        LayoutHelpers.setLayoutSize(pluginIconSize, pluginIconSize, pluginIcon);
        pluginIcon.setX(((float) (this.settings.tabIndex * 8)) / 100.0f);
        pluginIcon.setY(((float) (this.settings.pageIndex * 10)) / 100.0f);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.settings.themeColor, pluginIcon);
        this.container.addView(pluginIcon);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) pluginIcon;
        // Both gradient ends share themeColor's digits and differ only in the alpha prefix, so the
        // colour is the same and only the transparency changes.
        LauncherUtils.setGroupBackground(pluginIcon, "4D" + this.settings.themeColor, "00" + this.settings.themeColor, 0, this.settings.itemCount * 3);
        PanelState p27 = this.settings;
        RelativeLayout batteryColor = WidgetFactory.createColorWidget(34, pluginIconSize, pluginIconSize, this.activity, this.context, p27.typeface, p27.themeColor, p27.visible);
        RelativeLayout.LayoutParams pluginic = new RelativeLayout.LayoutParams(pluginIconSize, pluginIconSize);
        batteryColor.setLayoutParams(pluginic);
        pluginic.addRule(11);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.settings.themeColor, batteryColor);
        batteryColor.setY(((float) (this.settings.pageIndex * 10)) / 100.0f);
        batteryColor.setX(-(((float) (this.settings.tabIndex * 8)) / 100.0f));
        this.container.addView(batteryColor);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) batteryColor;
        LauncherUtils.setGroupBackground(batteryColor, "4D" + this.settings.themeColor, "00" + this.settings.themeColor, 0, this.settings.itemCount * 3);
        PanelState p28 = this.settings;
        // The weather row spans 95 percent of tabIndex, is 5 percent of pageIndex tall and sits 30
        // percent of pageIndex down, centred horizontally.
        RelativeLayout weatherLayout = WidgetFactory.createWidget(34, this.context, this.activity, (p28.tabIndex * 95) / 100, (p28.pageIndex * 5) / 100, p28.themeColor, p28.typeface, p28.visible, this.listener);
        RelativeLayout.LayoutParams wetherLP = new RelativeLayout.LayoutParams((this.settings.tabIndex * 95) / 100, (this.settings.pageIndex * 5) / 100);
        weatherLayout.setLayoutParams(wetherLP);
        weatherLayout.setBackgroundColor(0);
        wetherLP.addRule(14);
        weatherLayout.setY(((float) (this.settings.pageIndex * 30)) / 100.0f);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) weatherLayout);
        }
        this.container.addView(weatherLayout);
        PanelState p29 = this.settings;
        View dotIndicatorView = new DotIndicatorView(this.context, p29.tabIndex / 2, p29.itemCount * 2, "FFFFFF");
        PanelState p30 = this.settings;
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
            LayoutHelpers.setLayoutSize(-2, -2, relativeLayout);
            this.container.addView(relativeLayout);
            PanelState p31 = this.settings;
            int xPad3 = p31.tabIndex / 6;
            // Scaled by 55 here and divided by 100 at the call, so a pageIndex of 2000 gives a Y
            // of 1100.
            int yPad = p31.pageIndex * 55;
            LauncherUtils.showAnimatedSettingsButton(relativeLayout, this.context, xPad3, p31.tabIndex / 10, 0, yPad / 100, "#" + this.settings.themeColor, 0);
        }
        return this.container;
    }

    // ---- moved from HomePage.5.java ----
    /**
     * Builds the home page for styles 35, 36 and 37 into container and publishes the created widgets
     * through the static Launcher.widgetHolder.
     */
    // Style 35: widgets stacked around a centered battery widget.
    private RelativeLayout buildCenteredLayout(RelativeLayout layout) {
        // With visible set, container is a template view sized tabIndex by pageIndex that also hosts
        // the passed layout. Otherwise it is a plain container, tabIndex wide and MATCH_PARENT
        // (-1) tall, and the passed layout is ignored. Either way the previous container is replaced.
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParams);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }

        int mWidth = this.settings.tabIndex;
        int mHeight = this.settings.pageIndex;
        // Multiplying before dividing truncates only once: tabIndex 1080 gives 19440/100 = 194, a
        // square battery widget.
        int iconSize = mWidth*18/100;
        RelativeLayout layout1 = WidgetFactory.createColorWidget(35, iconSize, iconSize, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(iconSize, iconSize);
        layout1.setLayoutParams(layoutParams1);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.settings.themeColor, layout1);
        // The view is not attached yet, so its top is still 0 and setY only stores a translation.
        // It therefore ends up 25% of pageIndex below the centered spot, not at an absolute 25%:
        // on 1920 that is 480 below center.
        layout1.setY(this.settings.pageIndex*25/100f);
        // Static holder: each build overwrites the previous reference, so only the most recently
        // built page's battery widget is reachable through it.
        Launcher.widgetHolder.listener = (TypefaceRefreshable) layout1;
        this.container.addView(layout1);

        // The status widget is three sevenths of the width by 8% of pageIndex. For example, 1080
        // by 1920 gives 462 by 153.
        int mWidth1 = this.settings.tabIndex*3/7;
        int mHeight1 = this.settings.pageIndex*8/100;
        RelativeLayout layout2 = WidgetFactory.createCalendarWidget(35, mWidth1, mHeight1, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        LayoutHelpers.setLayoutSizeWithRule(mWidth1, mHeight1, layout2, RelativeLayout.CENTER_HORIZONTAL);
        layout2.setY(this.settings.pageIndex*2/100f);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#4D"), this.settings.themeColor, layout2);
        this.container.addView(layout2);
        // This is fully qualified because the imported Refreshable is app.clock.Refreshable, which
        // the clock widget uses. A factory returning another type for this style fails with
        // ClassCastException.
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) layout2;
        String bgColor = "00" + this.settings.themeColor;
        // With itemCount 10 this passes 2 and 30 after integer division.
        LauncherUtils.setGroupBackground(layout2, bgColor, this.settings.themeColor, this.settings.itemCount/4, this.settings.itemCount*3);

        int mWidth2 = this.settings.tabIndex*60/100;
        int mHeight2 = this.settings.pageIndex*15/100;
        View view = WidgetFactory.createWidget(35, this.context, this.activity, mWidth2, mHeight2, this.settings.themeColor, this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(mWidth2, mHeight2);
        view.setLayoutParams(layoutParams2);
        // Color.parseColor accepts only #RRGGBB or #AARRGGBB, so themeColor must be exactly six hex
        // digits here or this throws IllegalArgumentException. The 00 alpha makes the color fully
        // transparent.
        view.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setY(this.settings.pageIndex*15/100f);
        // Only the non-visible build registers the weather widget. The other widgets are put in
        // the holder in both branches.
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) view);
        }
        this.container.addView(view);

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
        this.container.addView(homeDotsIndicator);

        // Use the cached app list, or load it in the background.
        List list = LauncherState.appList;
        // Items are added synchronously only when the shared list already has entries. Otherwise a
        // new DataLoadTask runs on THREAD_POOL_EXECUTOR, in parallel with other AsyncTasks rather
        // than on the serial default executor. Every call with an empty list starts another task.
        if (list == null || list.size() == 0) {
            new DataLoadTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addPairedItems(LauncherState.appList);
        }

        if (!this.settings.visible) {
            RelativeLayout layout3 = new RelativeLayout(this.context);
            LayoutHelpers.setLayoutSize(-2, -2, layout3);
            this.container.addView(layout3);
            int txtParentPadding = this.settings.tabIndex/6;
            int txtSize = this.settings.tabIndex/10;
            // This is 25% of mHeight, which is pageIndex, so 1920 gives 480. Padding and text size
            // follow tabIndex: 1080 gives 180 and 108.
            int txtParentMargin = mHeight*25/100;
            LauncherUtils.showAnimatedSettingsButton(layout3, this.context, txtParentPadding, txtSize, 0, txtParentMargin, "#" + this.settings.themeColor, 0);
        }
        return this.container;
    }

    // Style 36: widgets in a column, alternating between left and indented rows.
    private RelativeLayout buildStaggeredLayout(RelativeLayout buttonLayout) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParams);
            this.container.setBackgroundColor(0);
            if (buttonLayout != null) {
                this.container.addView(buttonLayout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }

        // These are seven hex colors without a leading '#'. Widgets pick them by index 0 to 6, so
        // a higher index throws ArrayIndexOutOfBoundsException.
        String[] str = {"dc4391","1ab5c3","f16734","3bb895","eccd39","1772ba","19b6c2"};

        int mWidth = this.settings.tabIndex;
        int mHeight3 = this.settings.pageIndex*8/100;
        RelativeLayout layout = WidgetFactory.createClockWidget(36,mWidth, mHeight3,this.activity,this.context, this.settings.typeface,getThemeColor(),this.settings.visible);
        LayoutHelpers.setLayoutSize(mWidth, mHeight3, layout);
        layout.setY((this.settings.pageIndex*3f/100f));
        layout.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.adapter = (Refreshable) layout;
        this.container.addView(layout);

        int mHeight = this.settings.pageIndex * 12/ 100;
        // Rows are tabIndex minus itemCount*10 wide. Indented rows are shifted right by exactly
        // that amount so they end at the right edge, while the others start at 0. With 1080 and 10
        // a row is 980 wide and indented 100.
        int mWidth1 = this.settings.tabIndex - (this.settings.itemCount*10);
        RelativeLayout layout4 = WidgetFactory.createColorWidget(36, mWidth1, mHeight, this.activity, this.context, this.settings.typeface, str[0], this.settings.visible);
        LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout4, 0);
        layout4.setX(this.settings.itemCount*10);
        // Rows start at 12% of pageIndex and step by 15%, leaving a 3% gap under each 12% tall
        // row. On 1920 the tops are 230.4, 518.4, 806.4, 1094.4 and 1382.4. Heights use integer
        // division, offsets use float division.
        layout4.setY((this.settings.pageIndex*12/100f));
        Launcher.widgetHolder.listener = (TypefaceRefreshable) layout4;
        this.container.addView(layout4);

        RelativeLayout layout1 = WidgetFactory.createStatusWidget(36, mWidth1, mHeight, this.context, this.settings.typeface, str[1], this.settings.visible);
        LayoutHelpers.setLayoutSize(mWidth1, mHeight, layout1);
        layout1.setY(this.settings.pageIndex*12/100f + (this.settings.pageIndex*15/100f));
        layout1.setX(0);
        layout1.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.renderer = (InfographicItem) layout1;
        this.container.addView(layout1);

        RelativeLayout layout2 = WidgetFactory.createConnectivityWidget(36, mWidth1, mHeight, this.context, this.settings.typeface, str[2], this.settings.visible);
        LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout2, 0);
        layout2.setY(this.settings.pageIndex*12/100f + (this.settings.pageIndex*15/100f)*2f);
        layout2.setX(this.settings.itemCount*10);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) layout2;
        this.container.addView(layout2);

        RelativeLayout layout3 = WidgetFactory.createDigitalWidget(36, mWidth1, mHeight, this.context, this.settings.typeface, str[3], this.settings.visible);
        LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout3, 0);
        layout3.setY(this.settings.pageIndex*12/100f + (this.settings.pageIndex*15/100f)*3f);
        layout3.setX(0);
        Launcher.widgetHolder.config = (TypefaceListener) layout3;
        this.container.addView(layout3);

        RelativeLayout layout5 = WidgetFactory.createWidget(36, this.context, this.activity, mWidth1, mHeight, str[4], this.settings.typeface, this.settings.visible, this.listener);
        LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout5, 0);
        layout5.setY(this.settings.pageIndex*12/100f + (this.settings.pageIndex*15/100f)*4f);
        layout5.setX(this.settings.itemCount*10);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) layout5);
        }
        this.container.addView(layout5);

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
        this.container.addView(headerLayout);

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
        this.container.addView(homeDotsIndicator);


        List list = LauncherState.appList;
        if (list == null || list.size() == 0) {
            new DataLoadTask(this, (RotatedRowTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addRotatedRow(LauncherState.appList);
        }

        if (!this.settings.visible) {
            RelativeLayout layout6 = new RelativeLayout(this.context);
            LayoutHelpers.setLayoutSize(-2, -2, layout6);
            this.container.addView(layout6);
            int txtParentPadding = this.settings.tabIndex/5;
            int txtSize = this.settings.tabIndex/10;
            int txtParentMargin = this.settings.pageIndex*32/100;
            RelativeLayout txtParent = layout6;
            LauncherUtils.showAnimatedSettingsButton(txtParent, this.context, txtParentPadding, txtSize, this.settings.tabIndex-txtParentPadding, txtParentMargin, "#".concat(getThemeColor()), 180);
            // The icon gets a click handler only in the non-visible build.
            resetImageView.setOnClickListener(new ClickListener(this, 22));
        }
        return this.container;
    }

    // Style 37: widgets arranged as a grid inside the app icon view.
    private RelativeLayout buildGridLayout(RelativeLayout layout) {

        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParams);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }

        String[] str = {"dc4391","1ab5c3","f16734","3bb895","eccd39","1772ba","19b6c2"};

        AppIconView listView = new AppIconView(this.context, this.settings.tabIndex, this.settings.pageIndex, str);
        listView.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex));
        listView.setBackgroundColor(Color.TRANSPARENT);
        // The style 37 container is moved up by pageIndex/9 + pageIndex/12, that is 7/36 of
        // pageIndex. On 1920 that is 213.3 + 160 = 373.3.
        listView.setY(-(this.settings.pageIndex / 9f) - (this.settings.pageIndex / 12f));
        this.container.addView(listView);

        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(listView);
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
        Launcher.widgetHolder.adapter = (Refreshable) layout2;

        RelativeLayout layout3 = WidgetFactory.createCalendarWidget(37, mWidth1, mHeight, this.activity, this.context, this.settings.typeface, str[1], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams3 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout3, 0);
        listView.addView(layout3);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout3.setX(-this.settings.tabIndex/15f);
        layout3.setY(-this.settings.pageIndex/5f);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) layout3;

        RelativeLayout layout4 = WidgetFactory.createColorWidget(37, mWidth1, mHeight, this.activity, this.context, this.settings.typeface, str[2], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams4 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout4, 0);
        // In the middle row, battery is centered and 3% of pageIndex above center, while memory
        // and RAM sit 3% below center at the sides. The bottom row is 25% below center.
        layout4.setY(-(this.settings.pageIndex*3f/100f));
        listView.addView(layout4);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) layout4;

        View layout5 = WidgetFactory.createStatusWidget(37, mWidth1, mHeight, this.context, this.settings.typeface, str[5], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(mWidth1, mHeight);
        layout5.setLayoutParams(layoutParams5);
        layout5.setY((this.settings.pageIndex*3f/100f));
        listView.addView(layout5);
        layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layout5.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.renderer = (InfographicItem) layout5;

        RelativeLayout layout6 = WidgetFactory.createDigitalWidget(37, mWidth1, mHeight, this.context, this.settings.typeface, str[4], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams6 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout6, 0);
        listView.addView(layout6);
        layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout6.setY(this.settings.pageIndex*3f/100f);
        Launcher.widgetHolder.config = (TypefaceListener) layout6;

        RelativeLayout layout7 = WidgetFactory.createConnectivityWidget(37, mWidth1, mHeight, this.context, this.settings.typeface, str[6], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams7 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout7, 0);
        layout7.setY(this.settings.pageIndex*25f/100f);
        layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layout7.setBackgroundColor(Color.TRANSPARENT);
        listView.addView(layout7);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) layout7;

        RelativeLayout layout8 = WidgetFactory.createWidget(37, this.context, this.activity, mWidth1, mHeight, str[5], this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams layoutParams8 = LayoutHelpers.applyLayoutParams(mWidth1, mHeight, layout8, 0);
        layout8.setY(this.settings.pageIndex*25f/100f);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) layout8);
        }
        layoutParams8.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout8.setBackgroundColor(Color.TRANSPARENT);
        listView.addView(layout8);

        List list = LauncherState.appList;
        if (list == null || list.size() == 0) {
            new DataLoadTask(this, (BottomGridTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addBottomGrid(LauncherState.appList);
        }

        if (!this.settings.visible) {
            RelativeLayout layout9 = new RelativeLayout(this.context);
            LayoutHelpers.setLayoutSize(-2, -2, layout9);
            this.container.addView(layout9);
            int txtParentPadding = this.settings.tabIndex/5;
            int txtSize = this.settings.tabIndex/10;
            // This is 69% of pageIndex, for example 1324 on 1920. Style 36 uses 32%, which is 614.
            int txtParentMargin = this.settings.pageIndex*69/100;
            RelativeLayout txtParent = layout9;
            LauncherUtils.showAnimatedSettingsButton(txtParent, this.context, txtParentPadding, txtSize, this.settings.tabIndex-txtParentPadding, txtParentMargin, "#".concat(getThemeColor()), 180);

        }
        return this.container;
    }

    // ---- moved from HomePage.6.java ----
    /**
     * Builds one of three home page layouts into container. Each builder replaces container and writes
     * the same Launcher.widgetHolder slots, so the widgets of the last page built are the ones those
     * slots hold.
     */
    /**
     * When settings.visible is true the page sits on a template view sized tabIndex by pageIndex,
     * with parentView as its first child. Otherwise it is a plain RelativeLayout with height
     * MATCH_PARENT (-1). The rest of the method runs the same way in both cases.
     */
    private RelativeLayout buildFirstPage2(RelativeLayout parentView) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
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
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(38, this.settings.tabIndex, (this.settings.pageIndex * 8) / 100, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        LayoutHelpers.applyLayoutParams(this.settings.tabIndex, (this.settings.pageIndex * 8) / 100, clockWidget, 0);
        // Each cast throws ClassCastException if the factory returns a view of another type, so
        // the factories must keep returning these interfaces.
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
        this.container.addView(clockWidget);

        // The five rows below the clock are each 4/5 of tabIndex wide and 1/7 of pageIndex tall.
        // For 1080 x 1920 that is 864 x 274, so the column ends near 153.6 + 5 * 274 = 1523.6.
        int smallWidgetWidth = (this.settings.tabIndex * 4) / 5;
        int smallWidgetHeight = this.settings.pageIndex / 7;
        RelativeLayout colorWidget = WidgetFactory.createColorWidget(38, smallWidgetWidth, smallWidgetHeight, this.activity, this.context, this.settings.typeface, colors[2], this.settings.visible);
        RelativeLayout.LayoutParams colorWidgetParams = LayoutHelpers.applyLayoutParams(smallWidgetWidth, smallWidgetHeight, colorWidget, 0);
        colorWidget.setY((this.settings.pageIndex * 8) / 100.0f);
        this.container.addView(colorWidget);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) colorWidget;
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
        Launcher.widgetHolder.renderer = (InfographicItem) statusWidget;

        RelativeLayout digitalWidget = WidgetFactory.createDigitalWidget(38, smallWidgetWidth, smallWidgetHeight, this.context, this.settings.typeface, colors[4], this.settings.visible);
        RelativeLayout.LayoutParams digitalWidgetParams = LayoutHelpers.applyLayoutParams(smallWidgetWidth, smallWidgetHeight, digitalWidget, 0);
        this.container.addView(digitalWidget);
        digitalWidgetParams.addRule(14);
        digitalWidget.setY(((this.settings.pageIndex * 8) / 100.0f) + (smallWidgetHeight * 2));
        Launcher.widgetHolder.config = (TypefaceListener) digitalWidget;

        RelativeLayout connectivityWidget = WidgetFactory.createConnectivityWidget(38, smallWidgetWidth, smallWidgetHeight, this.context, this.settings.typeface, colors[6], this.settings.visible);
        RelativeLayout.LayoutParams connectivityWidgetParams = LayoutHelpers.applyLayoutParams(smallWidgetWidth, smallWidgetHeight, connectivityWidget, 0);
        connectivityWidget.setY(((this.settings.pageIndex * 8) / 100.0f) + (smallWidgetHeight * 3));
        connectivityWidgetParams.addRule(14);
        connectivityWidget.setBackgroundColor(0);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) connectivityWidget;
        this.container.addView(connectivityWidget);

        RelativeLayout weatherWidget = WidgetFactory.createWidget(38, this.context, this.activity, smallWidgetWidth, smallWidgetHeight, colors[5], this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams weatherWidgetParams = LayoutHelpers.applyLayoutParams(smallWidgetWidth, smallWidgetHeight, weatherWidget, 0);
        weatherWidget.setY(((this.settings.pageIndex * 8) / 100.0f) + (smallWidgetHeight * 4));
        // The weather widget is registered only when settings.visible is false. The other live
        // widget slots are assigned in both modes.
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) weatherWidget);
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
            LayoutHelpers.setLayoutSize(-2, -2, border);
            this.container.addView(border);
            LauncherUtils.showAnimatedSettingsButton(border, this.context, this.settings.tabIndex / 5, this.settings.tabIndex / 10, 0, (this.settings.pageIndex * 9) / 100, "#".concat(getThemeColor()), 0);
        }
        return this.container;
    }

    /**
     * Same container setup as the first page. Here the widgets are children of borderView instead
     * of the container, so they move with its upward shift.
     */
    private RelativeLayout buildSecondPage2(RelativeLayout parentView) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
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
            Launcher.widgetHolder.addLoadListener(borderView);
        }

        RelativeLayout clockWidget = WidgetFactory.createClockWidget(39, (this.settings.pageIndex * 6) / 100, (this.settings.pageIndex * 22) / 100, this.activity, this.context, this.settings.typeface, colors[11], this.settings.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground((this.settings.pageIndex * 6) / 100, (this.settings.pageIndex * 22) / 100, clockWidget, 14, 0);
        clockWidget.setY(this.settings.pageIndex / 8.0f);
        this.container.addView(clockWidget);
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;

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
        Launcher.widgetHolder.listener = (TypefaceRefreshable) smallColorWidget;

        View statusWidget = WidgetFactory.createStatusWidget(39, squareSize, squareSize, this.context, this.settings.typeface, colors[7], this.settings.visible);
        RelativeLayout.LayoutParams statusWidgetParams = new RelativeLayout.LayoutParams(squareSize, squareSize);
        statusWidget.setLayoutParams(statusWidgetParams);
        statusWidget.setY((this.settings.pageIndex * 28) / 100.0f);
        borderView.addView(statusWidget);
        statusWidget.setX((-this.settings.tabIndex / 5.0f) + (this.settings.tabIndex / 70.0f));
        statusWidgetParams.addRule(13);
        statusWidget.setBackgroundColor(0);
        Launcher.widgetHolder.renderer = (InfographicItem) statusWidget;

        RelativeLayout smallDigitalWidget = WidgetFactory.createDigitalWidget(39, squareSize, squareSize, this.context, this.settings.typeface, colors[6], this.settings.visible);
        RelativeLayout.LayoutParams smallDigitalWidgetParams = LayoutHelpers.applyLayoutParams(squareSize, squareSize, smallDigitalWidget, 0);
        borderView.addView(smallDigitalWidget);
        smallDigitalWidgetParams.addRule(13);
        // CENTER_IN_PARENT combined with ALIGN_PARENT_BOTTOM keeps it horizontally centred at the
        // bottom edge.
        smallDigitalWidgetParams.addRule(12);
        Launcher.widgetHolder.config = (TypefaceListener) smallDigitalWidget;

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
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) smallConnectivityWidget;

        RelativeLayout smallWeatherWidget = WidgetFactory.createWidget(39, this.context, this.activity, squareSize, squareSize, colors[5], this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams smallWeatherWidgetParams = LayoutHelpers.applyLayoutParams(squareSize, squareSize, smallWeatherWidget, 0);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) smallWeatherWidget);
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
            addCompactGrid(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout border = new RelativeLayout(this.context);
            LayoutHelpers.setLayoutSize(-2, -2, border);
            this.container.addView(border);
            // This badge sits at x tabIndex - tabIndex / 5, e.g. 864 for 1080, and at y 25% of
            // pageIndex.
            LauncherUtils.showAnimatedSettingsButton(border, this.context, this.settings.tabIndex / 5, this.settings.tabIndex / 10, this.settings.tabIndex - (this.settings.tabIndex / 5), (this.settings.pageIndex * 25) / 100, "#".concat(getThemeColor()), 180);
        }
        return this.container;
    }

    /**
     * The chart view holds the rotated widgets and the analogue clock. The clock widget, search
     * bar and app row go on the container itself.
     */
    private RelativeLayout buildInfoPage(RelativeLayout parentView) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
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
        graphicsView.context = this.context;
        graphicsView.colors = themeColors;
        graphicsView.typeface = chartTypeface;
        // The labels, paint and path are set only when at least one chart dimension is nonzero.
        // With both zero the five labels stay as the empty strings set above.
        if (chartWidth != 0 || chartHeight != 0) {
            graphicsView.width = chartWidth;
            graphicsView.height = chartHeight;
            // The margin is a 21st of the width, and the content width is what remains. For 1080
            // that is 51 and 1029.
            graphicsView.step = chartWidth - (graphicsView.unit = chartWidth / 21);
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
            Launcher.widgetHolder.addLoadListener(graphicsView);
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
        Launcher.widgetHolder.listener = (TypefaceRefreshable) smallColorWidget;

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
        Launcher.widgetHolder.renderer = (InfographicItem) statusWidget;

        RelativeLayout smallDigitalWidget = WidgetFactory.createDigitalWidget(40, squareSize, squareSize, this.context, this.settings.typeface, themeColors[2], this.settings.visible);
        RelativeLayout.LayoutParams smallDigitalWidgetParams = LayoutHelpers.applyLayoutParams(squareSize, squareSize, smallDigitalWidget, 0);
        graphicsView.addView(smallDigitalWidget);
        smallDigitalWidgetParams.addRule(13);
        smallDigitalWidgetParams.addRule(12);
        smallDigitalWidget.setRotation(45.0f);
        smallDigitalWidget.setY((-this.settings.pageIndex * 20) / 100.0f);
        Launcher.widgetHolder.config = (TypefaceListener) smallDigitalWidget;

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
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) smallConnectivityWidget;

        RelativeLayout smallWeatherWidget = WidgetFactory.createWidget(40, this.context, this.activity, squareSize, squareSize, themeColors[0], this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams smallWeatherWidgetParams = LayoutHelpers.applyLayoutParams(squareSize, squareSize, smallWeatherWidget, 0);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) smallWeatherWidget);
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
        ClockView clockView = new ClockView(this.context, clockSize, clockSize, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams clockViewParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clockView.setLayoutParams(clockViewParams);
        // The analogue clock is centred in the chart, then moved down by 3% of pageIndex.
        clockView.setY((this.settings.pageIndex * 3) / 100.0f);
        clockView.setBackgroundColor(0);
        clockViewParams.addRule(13);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(clockView);
        }
        graphicsView.addView(clockView);

        // The clock widget is tabIndex less six times itemCount wide and 10% of pageIndex tall.
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(19, this.settings.tabIndex - (this.settings.itemCount * 6), (this.settings.pageIndex * 10) / 100, this.activity, this.context, this.settings.typeface, themeColors[2], this.settings.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground(this.settings.tabIndex - (this.settings.itemCount * 6), (this.settings.pageIndex * 10) / 100, clockWidget, 14, 0);
        this.container.addView(clockWidget);
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;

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
        LauncherUtils.setGroupBackground(searchBar, "66444444", "00000000", 1, 80);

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
            LayoutHelpers.setLayoutSize(-2, -2, border);
            this.container.addView(border);
            // Placed like the second page's badge, but at y 10% of pageIndex.
            LauncherUtils.showAnimatedSettingsButton(border, this.context, this.settings.tabIndex / 5, this.settings.tabIndex / 10, this.settings.tabIndex - (this.settings.tabIndex / 5), (this.settings.pageIndex * 10) / 100, "#".concat(getThemeColor()), 180);
        }
        return this.container;
    }

    // ---- moved from HomePage.7.java ----
    /*
     * Builds the home page panels. Each builder lays out its widgets, registers them with the
     * launcher and then shows the app list, loading it in the background when it is not there yet.
     */
    private RelativeLayout buildTopPanel2(RelativeLayout layout) {
        // A preview draws the panel inside a template view fixed to the full width and height,
        // with the caller's layout added only when it is non-null. A live panel is a plain
        // full-width container whose height follows its parent.
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams deviceLayoutParameter = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(deviceLayoutParameter);
            container.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                container.addView(layout);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(settings.tabIndex, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        int width = this.settings.tabIndex;
        // The multiply comes before the divide so integer math keeps the value: 1920 * 5 / 100 =
        // 96, whereas 5 / 100 would be 0.
        int height = this.settings.pageIndex * 5 / 100;
        RelativeLayout colorWidget = WidgetFactory.createColorWidget(1, width, height, activity, context, settings.typeface, settings.themeColor, settings.visible);
        RelativeLayout.LayoutParams colorWidgetLayoutParams = new RelativeLayout.LayoutParams(width, height);
        colorWidget.setLayoutParams(colorWidgetLayoutParams);
        colorWidget.setBackgroundColor(Color.TRANSPARENT);
        colorWidgetLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        colorWidget.setX(0);
        // The three strips stack at 45%, 35% and 25% of the screen height, each 5% tall. At a
        // height of 1920 that is Y 864, 672 and 480, 96 px apart, so they never overlap.
        colorWidget.setY(this.settings.pageIndex * 45 / 100.0F);
        // The registry keeps one slot per widget kind, and every builder overwrites it, so the
        // panel built last owns the slot. If the factory returns a view of another type, the cast
        // throws ClassCastException.
        Launcher.widgetHolder.listener = (TypefaceRefreshable) colorWidget;
        container.addView(colorWidget);
        RelativeLayout statusWidget = WidgetFactory.createStatusWidget(1, width, height, context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams statusWidgetParameter = new RelativeLayout.LayoutParams(width, height);
        statusWidget.setLayoutParams(statusWidgetParameter);
        statusWidget.setBackgroundColor(Color.TRANSPARENT);
        statusWidgetParameter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        statusWidget.setX(0);
        statusWidget.setY(this.settings.pageIndex * 35 / 100.0F);
        Launcher.widgetHolder.renderer = (InfographicItem) statusWidget;
        container.addView(statusWidget);
        View digitalWidget = WidgetFactory.createDigitalWidget(1, width, height, context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams digitalWidgetParameter = new RelativeLayout.LayoutParams(width, height);
        digitalWidget.setLayoutParams(digitalWidgetParameter);
        digitalWidget.setBackgroundColor(Color.TRANSPARENT);
        digitalWidgetParameter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        digitalWidget.setX(0);
        digitalWidget.setY(this.settings.pageIndex * 25 / 100.0F);
        Launcher.widgetHolder.config = (TypefaceListener) digitalWidget;
        container.addView(digitalWidget);
        // The two variables swap roles here: width holds 22% of the screen height and height holds
        // 70% of the screen width, and both are passed as (height, width). On a 1080x1920 screen
        // the widget is 756 wide and 422 tall.
        width = this.settings.pageIndex * 22 / 100;
        height = this.settings.tabIndex * 70 / 100;
        View connectivityWidget = WidgetFactory.createConnectivityWidget(1, height, width, context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams connectivityWidgetParameter = new RelativeLayout.LayoutParams(height, width);
        connectivityWidget.setLayoutParams(connectivityWidgetParameter);
        connectivityWidgetParameter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        connectivityWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) connectivityWidget;

        container.addView(connectivityWidget);
        width = this.settings.pageIndex / 6;
        height = width;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(1, width, height, activity, context, this.settings.typeface, getThemeColor(), this.settings.visible);
        LayoutHelpers.applyLayoutParams(width, height, clockWidget, Color.TRANSPARENT);
        // Centers the square clock horizontally. With a height of 1920 the side is 320, and on a
        // width of 1080 X is 540 - 160 = 380.
        clockWidget.setX(this.settings.tabIndex / 2.0F - width / 2.0F);
        clockWidget.setY(this.settings.pageIndex / 100.0F);

        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
        this.container.addView(clockWidget);

        if (!this.settings.visible) {
            RelativeLayout buttonLayout = new RelativeLayout(context);
            LayoutHelpers.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, buttonLayout);
            this.container.addView(buttonLayout);

            int button_width = this.settings.tabIndex / 5;
            int button_height = this.settings.tabIndex / 10;
            // Puts the button flush with the right edge: X is the full width minus one fifth of
            // it.
            int button_x_Position = this.settings.tabIndex-button_width;
            int button_y_position = this.settings.pageIndex * 55/100;
            int cornarRadiusAngle = 180;
            // The theme colour is concatenated after "#" as a color, so it has to be a bare hex
            // color body.
            String color = "#".concat(getThemeColor());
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
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams deviceLayoutParameter = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(deviceLayoutParameter);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        int screenWidth = this.settings.tabIndex;
        int screenHeight = this.settings.pageIndex;
        int itemWidth, itemHeight, radius;
        AssistantButton assistantButton;
        app.iconview.InfographicView infographicView;
        AppIconView appIconView;
        RelativeLayout weatherWidget, colorWidget, clockWidget, statusWidget;
        View connectivityWidget;
        View indicatorWidget;
        View calendarWidget;

        itemWidth = screenWidth * 80 / 100;
        itemHeight = screenHeight * 10 / 100;
        radius = screenHeight * 2 / 100;
        assistantButton = new AssistantButton(context, itemWidth, itemHeight, activity, this.settings.typeface, this.settings.visible);
        RelativeLayout.LayoutParams assistantButtonParameter = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        assistantButton.setLayoutParams(assistantButtonParameter);
        // Here radius is only a vertical offset of 2% of the screen height. It is redefined
        // further down.
        assistantButton.setY(radius);
        assistantButtonParameter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        assistantButton.setBackgroundColor(Color.TRANSPARENT);
        if (!this.settings.visible) {
            // Only live panels register their views. Previews leave the registry to the running
            // launcher, although the typed widget slots below are still written.
            Launcher.widgetHolder.addLoadListener(assistantButton);
        }
        container.addView(assistantButton);

        itemWidth = screenWidth;
        itemHeight = screenHeight * 80 / 100;
        infographicView = new app.iconview.InfographicView(context, itemWidth, itemHeight);
        RelativeLayout.LayoutParams infographicViewParameter = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        infographicView.setLayoutParams(infographicViewParameter);
        infographicViewParameter.addRule(RelativeLayout.CENTER_IN_PARENT);
        infographicView.setBackgroundColor(Color.TRANSPARENT);
        container.addView(infographicView);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(infographicView);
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
        int bottomMargin = LayoutHelpers.scaleAndOffsetInt(screenHeight * 80 / 100, 48, 100, radius * 2);
        weatherWidget = WidgetFactory.createWidget(10, context, activity, itemWidth, itemHeight, "ffcc29", this.settings.typeface, this.settings.visible, this.listener);
        LayoutHelpers.setLayoutSize(itemWidth, itemHeight, weatherWidget);
        weatherWidget.setX(radius * 2);
        weatherWidget.setY(bottomMargin);
        weatherWidget.setBackgroundColor(Color.TRANSPARENT);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) weatherWidget);
        }
        infographicView.addView(weatherWidget);

        bottomMargin = LayoutHelpers.scaleAndOffsetInt(screenHeight * 80 / 100, 28, 100, radius * 2);
        colorWidget = WidgetFactory.createColorWidget(10, itemWidth, itemHeight, activity, context, this.settings.typeface, "ffcc29", this.settings.visible);
        LayoutHelpers.setLayoutSizeWithRule(itemWidth, itemHeight, colorWidget, RelativeLayout.ALIGN_PARENT_RIGHT);
        // The widget is aligned to the parent's right edge. Setting X to -2 * radius before layout
        // moves it that far in from the right, mirroring the 2 * radius used on the left side.
        colorWidget.setX(-2 * radius);
        colorWidget.setY(bottomMargin);
        colorWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.listener = ((TypefaceRefreshable) colorWidget);
        infographicView.addView(colorWidget);

        // Y is two radii plus 8% of the infographic height. For 1920 and a radius of 49 that is 98
        // + 122 = 220.
        bottomMargin = radius * 2 + (screenHeight * 80 / 100) * 8 / 100;
        connectivityWidget = WidgetFactory.createConnectivityWidget(10, itemWidth, itemHeight, context, this.settings.typeface, "ffcc29", this.settings.visible);

        RelativeLayout.LayoutParams connectivityWidgetParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        connectivityWidget.setLayoutParams(connectivityWidgetParams);
        connectivityWidget.setX(radius * 2);
        connectivityWidget.setY(bottomMargin);
        connectivityWidget.setBackgroundColor(Color.TRANSPARENT);

        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) connectivityWidget;
        infographicView.addView(connectivityWidget);

        // The same rule at 68% of the infographic height puts the status widget near its lower
        // part: 98 + 1044 = 1142.
        bottomMargin = radius * 2 + (screenHeight * 80 / 100) * 68 / 100;
        statusWidget = WidgetFactory.createStatusWidget(10, itemWidth, itemHeight, context, this.settings.typeface, "ffcc29", this.settings.visible);
        RelativeLayout.LayoutParams statusWidgetParameter = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        statusWidget.setLayoutParams(statusWidgetParameter);
        statusWidgetParameter.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        statusWidget.setX(-2 * radius);
        statusWidget.setY(bottomMargin);
        statusWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.renderer = (InfographicItem) statusWidget;
        infographicView.addView(statusWidget);

        int widthClockWidget  = itemWidth / 2;
        int heightClockWidget = (screenHeight * 80 / 100) * 6 / 100;
        // Offsets of 2.2 and 2.14 radii, computed in integers: with a radius of 49 they are 107
        // and 104.
        int marginLeft = radius * 220 / 100;
        int marginBottom = radius * 214 / 100;
        clockWidget = WidgetFactory.createClockWidget(10, widthClockWidget, heightClockWidget, activity, context, this.settings.typeface, "ffcc29", this.settings.visible);
        LayoutHelpers.setLayoutSize(widthClockWidget, heightClockWidget, clockWidget);
        clockWidget.setX(marginLeft);
        clockWidget.setY(marginBottom);
        clockWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
        infographicView.addView(clockWidget);

        // Evaluated left to right as (-2 * radius) * 110 / 100. With a radius of 49 that is -10780
        // / 100 = -107. The widget is pinned bottom-right, so negative offsets pull it up and to
        // the left.
        int calendarMarginLeft = -2 * radius * 110 / 100;
        int calendarMarginBottom = -2 * radius * 85 / 100;
        calendarWidget = WidgetFactory.createCalendarWidget(10, widthClockWidget, heightClockWidget, activity, context, this.settings.typeface, "ffcc29", this.settings.visible);
        RelativeLayout.LayoutParams Composition = new RelativeLayout.LayoutParams(widthClockWidget, heightClockWidget);
        calendarWidget.setLayoutParams(Composition);
        Composition.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        Composition.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        calendarWidget.setBackgroundColor(Color.TRANSPARENT);
        calendarWidget.setX(calendarMarginLeft);
        calendarWidget.setY(calendarMarginBottom);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarWidget;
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
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(appIconView);
        }
        container.addView(appIconView);
        // Tapping the app icon goes to the shared click handler with code 14.
        appIconView.setOnClickListener(new ClickListener(this, 14));

        int indicatorBarWidth = this.settings.tabIndex / 2;
        int indicatorBarHeight = this.settings.itemCount * 2;
        indicatorWidget = new DotIndicatorView(context, indicatorBarWidth, indicatorBarHeight, "000000");
        RelativeLayout.LayoutParams indicatorWidgetLayout = new RelativeLayout.LayoutParams(this.settings.tabIndex / 2, this.settings.itemCount * 2);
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

        if (!this.settings.visible) {
            RelativeLayout buttonLayout = new RelativeLayout(context);
            LayoutHelpers.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, buttonLayout);
            this.container.addView(buttonLayout);

            int button_width = this.settings.tabIndex / 6;
            int button_height = this.settings.tabIndex / 8;
            int button_x_Position = 0;
            int button_y_position = this.settings.pageIndex * 6/100;
            int cornarRadiusAngle = 0;
            String color = "#387c6d";
            LauncherUtils.showAnimatedSettingsButton(buttonLayout, context, button_width, button_height, button_x_Position, button_y_position, color, cornarRadiusAngle);
        }
        return container;
    }

    private RelativeLayout buildBottomPanel2(RelativeLayout layout) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams deviceLayoutParameter = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(deviceLayoutParameter);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // Both sizes are fractions of the screen height, not the width.
        int widthTopComs = this.settings.pageIndex * 32 / 100;
        int heightTopComs = this.settings.pageIndex * 7 / 100;
        // The widget is centered vertically, so this Y is relative to the middle of the screen.
        // The three widgets sit 35%, 25% and 15% of the height above center; at 1920 that is -672,
        // -480 and -288.
        float marginTop = -this.settings.pageIndex * 35 / 100.0F;
        RelativeLayout widgetTopCompositions = WidgetFactory.createColorWidget(11, widthTopComs, heightTopComs, activity, context,  this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams statusWidgetParameter = new RelativeLayout.LayoutParams(widthTopComs, heightTopComs);
        statusWidgetParameter.addRule(RelativeLayout.CENTER_VERTICAL);
        widgetTopCompositions.setLayoutParams(statusWidgetParameter);
        // A "#00" prefix gives zero alpha, so the theme color is kept but not drawn. themeColor
        // has to be six hex digits, or parseColor throws IllegalArgumentException.
        widgetTopCompositions.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        widgetTopCompositions.setY(marginTop);
        container.addView(widgetTopCompositions);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) widgetTopCompositions;

        marginTop = marginTop + this.settings.pageIndex / 10.0F;
        RelativeLayout statusWidget = WidgetFactory.createStatusWidget(11, widthTopComs, heightTopComs, context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams widgetTopCompositions2 = new RelativeLayout.LayoutParams(widthTopComs, heightTopComs);
        widgetTopCompositions2.addRule(RelativeLayout.CENTER_VERTICAL);
        statusWidget.setLayoutParams(widgetTopCompositions2);
        statusWidget.setBackgroundColor(Color.TRANSPARENT);
        statusWidget.setY(marginTop);
        container.addView(statusWidget);
        Launcher.widgetHolder.renderer = (InfographicItem) statusWidget;

        marginTop = marginTop + this.settings.pageIndex / 10.0F;

        View digitalWidget = WidgetFactory.createDigitalWidget(11, widthTopComs, heightTopComs, context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams widgetTopCompositions3 = new RelativeLayout.LayoutParams(widthTopComs, heightTopComs);
        widgetTopCompositions3.addRule(RelativeLayout.CENTER_VERTICAL);
        digitalWidget.setLayoutParams(widgetTopCompositions3);
        digitalWidget.setBackgroundColor(Color.TRANSPARENT);
        digitalWidget.setY(marginTop);
        container.addView(digitalWidget);
        Launcher.widgetHolder.config = (TypefaceListener) digitalWidget;

        widthTopComs = this.settings.pageIndex * 18 / 100;
        heightTopComs = this.settings.pageIndex * 25 / 100;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(11, widthTopComs, heightTopComs, activity, context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams rectShape = new RelativeLayout.LayoutParams(widthTopComs, heightTopComs);
        clockWidget.setLayoutParams(rectShape);
        clockWidget.setBackgroundColor(Color.TRANSPARENT);
        // No Y is set, so the clock stays at the top-right corner.
        rectShape.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(clockWidget);
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;


        int widthCoonetivityWidget = this.settings.tabIndex / 3;
        int heightConnectivitywidget = this.settings.tabIndex / 4;
        View connectivityWidget = WidgetFactory.createConnectivityWidget(11, widthCoonetivityWidget, heightConnectivitywidget, context, this.settings.typeface,"36B5E4", this.settings.visible);
        RelativeLayout.LayoutParams connectivityWidgetParameter = new RelativeLayout.LayoutParams(widthCoonetivityWidget, heightConnectivitywidget);
        connectivityWidget.setLayoutParams(connectivityWidgetParameter);
        // Raised 13% of the screen height above the vertical center, on the right edge.
        connectivityWidget.setY(-this.settings.pageIndex * 13 / 100.0F);
        connectivityWidgetParameter.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        connectivityWidgetParameter.addRule(RelativeLayout.CENTER_VERTICAL);
        connectivityWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) connectivityWidget;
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
        if (!this.settings.visible) {
            RelativeLayout buttonLayout = new RelativeLayout(context);
            LayoutHelpers.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, buttonLayout);
            this.container.addView(buttonLayout);

            int button_width = this.settings.tabIndex / 5;
            int button_height = this.settings.tabIndex / 8;
            int button_x_Position = 0;
            int button_y_position = this.settings.pageIndex * 50/100;
            int cornarRadiusAngle = 0;
            // An alpha of 0x99 (153 of 255) draws the theme color at about 60% opacity.
            String color = "#99"+this.settings.themeColor;
            LauncherUtils.showAnimatedSettingsButton(buttonLayout, context, button_width, button_height, button_x_Position, button_y_position, color, cornarRadiusAngle);
        }
        return this.container;
    }

    private RelativeLayout buildSidePanel(RelativeLayout layout) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParameter = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParameter);
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // Despite its name, this view is the clock, kept square at 22% of the screen height.
        int colorWidgetWidth = this.settings.pageIndex * 22 / 100;
        RelativeLayout colorWidget = WidgetFactory.createClockWidget(12, colorWidgetWidth, colorWidgetWidth, activity, context, this.settings.typeface, getThemeColor(), this.settings.visible);
        RelativeLayout.LayoutParams widgetInCoordinatorLayout = new RelativeLayout.LayoutParams(colorWidgetWidth, colorWidgetWidth);
        widgetInCoordinatorLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        colorWidget.setLayoutParams(widgetInCoordinatorLayout);
        colorWidget.setBackgroundColor(Color.TRANSPARENT);
        container.addView(colorWidget);
        Launcher.widgetHolder.adapter = (Refreshable) colorWidget;

        // Three widgets share one full-width bar, each a third of the width minus two paddings.
        // With a width of 1080 and padding 20 each is 320 wide.
        int indicatorBarWidth = this.settings.tabIndex / 3 - 2 * this.settings.itemCount;
        int indicatorBarHeight = this.settings.pageIndex * 22 / 100;
        RelativeLayout indicatorBar = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams indicatorBarLayout = new RelativeLayout.LayoutParams(this.settings.tabIndex, indicatorBarHeight);
        indicatorBar.setLayoutParams(indicatorBarLayout);
        indicatorBarLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.settings.themeColor, indicatorBar);
        // The bar starts at 26% of the height, just below the clock, which ends at 22%.
        indicatorBar.setY(this.settings.pageIndex * 26 / 100.0F);
        container.addView(indicatorBar);

        RelativeLayout digitalWidget = WidgetFactory.createColorWidget(12, indicatorBarWidth, indicatorBarHeight, activity, context, this.settings.typeface, "f09545", this.settings.visible);
        RelativeLayout.LayoutParams digitalLayoutParams = new RelativeLayout.LayoutParams(indicatorBarWidth, indicatorBarHeight);
        digitalWidget.setLayoutParams(digitalLayoutParams);
        digitalLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        digitalWidget.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        indicatorBar.addView(digitalWidget);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) digitalWidget;

        RelativeLayout statusWidget = WidgetFactory.createStatusWidget(12, indicatorBarWidth, indicatorBarHeight, context, this.settings.typeface, "83d7ac", this.settings.visible);
        LayoutHelpers.setLayoutSize(indicatorBarWidth, indicatorBarHeight, statusWidget);
        // Of the three, the first is centered, this one moves one padding in from the left edge
        // and the next one padding in from the right.
        statusWidget.setX(this.settings.itemCount);
        statusWidget.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        indicatorBar.addView(statusWidget);
        Launcher.widgetHolder.renderer = (InfographicItem) statusWidget;

        View dateWidget = WidgetFactory.createDigitalWidget(12, indicatorBarWidth, indicatorBarHeight, context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams statusWidgetParams = new RelativeLayout.LayoutParams(indicatorBarWidth, indicatorBarHeight);
        dateWidget.setLayoutParams(statusWidgetParams);
        dateWidget.setX(-this.settings.itemCount);
        statusWidgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dateWidget.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        indicatorBar.addView(dateWidget);
        Launcher.widgetHolder.config = (TypefaceListener) dateWidget;

        indicatorBarWidth = this.settings.tabIndex / 2;
        indicatorBarHeight = this.settings.itemCount * 2;
        View indicatorWidget = new DotIndicatorView(context, indicatorBarWidth, indicatorBarHeight, "FFFFFF");
        RelativeLayout.LayoutParams indicatorWidgetLayout = new RelativeLayout.LayoutParams(this.settings.tabIndex / 2, this.settings.itemCount * 2);
        indicatorWidgetLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorWidgetLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Unlike the middle panel, this indicator keeps one padding clear of the bottom edge.
        indicatorWidgetLayout.setMargins(0, 0, 0, this.settings.itemCount);
        indicatorWidget.setLayoutParams(indicatorWidgetLayout);
        indicatorWidget.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(indicatorWidget);

        List appList = LauncherState.appList;
        if (appList != null && appList.size() != 0) {
            addWidgetTiles(LauncherState.appList);
        } else {
            LauncherAsyncTask loadLauncherIconTask = new LauncherAsyncTask(this, (WidgetTilesTag) null);
            loadLauncherIconTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!this.settings.visible) {
            RelativeLayout buttonLayout = new RelativeLayout(context);
            LayoutHelpers.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, buttonLayout);
            this.container.addView(buttonLayout);

            int button_width = this.settings.tabIndex / 6;
            int button_height = this.settings.tabIndex / 10;
            int button_x_Position = 0;
            int button_y_position = this.settings.pageIndex * 50/100;
            int cornarRadiusAngle = 0;
            String color = "#"+this.settings.themeColor;
            LauncherUtils.showAnimatedSettingsButton(buttonLayout, context, button_width, button_height, button_x_Position, button_y_position, color, cornarRadiusAngle);
        }
        return container;
    }

    // ---- moved from HomePage.8.java ----
    /**
     * Builds the home page panels for themes 14 to 17. Each build method replaces container and
     * returns it, and stores its widgets in the static Launcher.widgetHolder. settings must be set
     * before any build runs.
     */
    // Layout of theme 14: clock, energy bar and weather stacked above a centred status view
    private RelativeLayout buildTopPanel3(RelativeLayout parent) {
        // With settings.visible, the container is a full tabIndex by pageIndex background and
        // parent becomes its first, bottom-most child. Otherwise the container is a plain layout
        // with width tabIndex and MATCH_PARENT (-1) height, and parent is ignored.
        if (settings.visible) {
            container = AndroidUtils.createTemplateView(settings.delay, context, settings.tabIndex, settings.pageIndex, settings.themeColor, activity, settings.duration);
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
        RelativeLayout clock = WidgetFactory.createClockWidget(14, clockWidth, clockHeight, activity, context, settings.typeface, settings.themeColor, settings.visible);
        LayoutHelpers.setLayoutSizeWithRule(clockWidth, clockHeight, clock, RelativeLayout.CENTER_HORIZONTAL);
        clock.setY(settings.pageIndex * 4 / 100.0f);
        // The "#00" prefix is handed to the helper together with settings.themeColor for the clock's
        // background.
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), settings.themeColor, clock);
        container.addView(clock);
        // Each build overwrites the single shared clockView slot, so the page built last owns it.
        // The cast throws ClassCastException if the factory returns another type for this theme
        // id.
        Launcher.widgetHolder.adapter = (Refreshable) clock;
        int energyWidth = settings.tabIndex * 95 / 100;
        int energyHeight = settings.pageIndex * 12 / 100;
        RelativeLayout view = WidgetFactory.createCalendarWidget(14, energyWidth, energyHeight, activity, context, settings.typeface, settings.themeColor, settings.visible);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(energyWidth, energyHeight);
        view.setLayoutParams(lp2);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), settings.themeColor, view);
        view.setY(settings.pageIndex * 10 / 100.0f);
        container.addView(view);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) view;
        int weatherHeight = settings.pageIndex * 5 / 100;
        View weatherView = WidgetFactory.createWidget(14, context, activity, energyWidth, weatherHeight, settings.themeColor, settings.typeface, settings.visible, listener);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(energyWidth, weatherHeight);
        weatherView.setLayoutParams(lp3);
        weatherView.setBackgroundColor(0);
        lp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        weatherView.setY(settings.pageIndex * 20 / 100.0f);
        container.addView(weatherView);
        if (!settings.visible) {
            // Weather and animated views are registered only when settings.visible is false. With
            // visible true they are built but never registered.
            Launcher.widgetHolder.addCallback((WeatherWidget) weatherView);
        }
        // With tabIndex 1080 and itemCount 20, the status view is a square of 540 - 120 = 420.
        int statusSize = settings.tabIndex / 2 - settings.itemCount * 6;
        String themeColor = getThemeColor();
        RelativeLayout status = WidgetFactory.createConnectivityWidget(14, statusSize, statusSize, context, settings.typeface, themeColor, settings.visible);
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(statusSize, statusSize);
        status.setLayoutParams(statusParams);
        statusParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), settings.themeColor, status);
        // setY translates the view after the centring rule is applied, so it sits a tenth of the
        // page height above centre.
        status.setY(-settings.pageIndex / 10.0f);
        container.addView(status);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) status;
        View indicator = new DotIndicatorView(context, settings.tabIndex / 2, settings.itemCount * 2, "FFFFFF");
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(settings.tabIndex / 2, settings.itemCount * 2);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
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
            new LauncherAsyncTask(this, (TopItemsTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!settings.visible) {
            RelativeLayout layer = new RelativeLayout(context);
            LayoutHelpers.setLayoutSize(-2, -2, layer);
            // Added last, this layer draws above every other child of the container.
            container.addView(layer);
            int width = settings.tabIndex;
            LauncherUtils.showAnimatedSettingsButton(layer, context, width / 6, width / 10, 0, settings.pageIndex * 52 / 100, "#" + settings.themeColor, 0);
        }
        return container;
    }

    // Layout of theme 15: three round widgets in a row and a rotated clock on top
    private RelativeLayout buildMiddlePanel3(RelativeLayout parent) {
        if (settings.visible) {
            container = AndroidUtils.createTemplateView(settings.delay, context, settings.tabIndex, settings.pageIndex, settings.themeColor, activity, settings.duration);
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
        RelativeLayout gauge = WidgetFactory.createColorWidget(15, size, size, activity, context, settings.typeface, settings.themeColor, settings.visible);
        LayoutHelpers.setLayoutSizeWithRule(size, size, gauge, 13);
        gauge.setY(-settings.pageIndex / 8.0f);
        gauge.setBackgroundColor(0);
        container.addView(gauge);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) gauge;
        String themeColor = getThemeColor();
        RelativeLayout meter = WidgetFactory.createStatusWidget(15, size, size, context, settings.typeface, themeColor, settings.visible);
        RelativeLayout.LayoutParams meterParams = LayoutHelpers.applyLayoutParams(size, size, meter, 0);
        meter.setX(settings.tabIndex / 4.0f);
        meterParams.addRule(13);
        meter.setY(-settings.pageIndex / 8.0f);
        container.addView(meter);
        Launcher.widgetHolder.renderer = (InfographicItem) meter;
        RelativeLayout dial = WidgetFactory.createDigitalWidget(15, size, size, context, settings.typeface, settings.themeColor, settings.visible);
        RelativeLayout.LayoutParams dialParams = LayoutHelpers.applyLayoutParams(size, size, dial, 0);
        dial.setX(-settings.tabIndex / 4.0f);
        dialParams.addRule(13);
        dial.setY(-settings.pageIndex / 8.0f);
        container.addView(dial);
        Launcher.widgetHolder.config = (TypefaceListener) dial;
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
        IconView ring = new IconView(ringSize, ringSize, 0, context, settings.themeColor);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        ring.setLayoutParams(ringParams);
        ringParams.addRule(14);
        ring.setBackgroundColor(0);
        diamond.addView(ring);
        if (!settings.visible) {
            Launcher.widgetHolder.addLoadListener(ring);
        }
        // The clock leaves a fifth of the ring on each side. ringSize/5 is truncated before
        // doubling, so ringSize 345 gives 345 - 138 = 207.
        int clockSize = ringSize - ringSize / 5 * 2;
        View clock = WidgetFactory.createClockWidget(15, clockSize, clockSize, activity, context, settings.typeface, settings.themeColor, settings.visible);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clock.setLayoutParams(clockParams);
        clock.setBackgroundColor(0);
        clockParams.addRule(13);
        clock.setRotation(-45.0f);
        diamond.addView(clock);
        Launcher.widgetHolder.adapter = (Refreshable) clock;
        container.addView(diamond);
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addMiddleItems(LauncherState.appList);
        } else {
            new LauncherAsyncTask(this, (MiddleItemsTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!settings.visible) {
            RelativeLayout layer = new RelativeLayout(context);
            LayoutHelpers.setLayoutSize(-2, -2, layer);
            container.addView(layer);
            int width = settings.tabIndex;
            LauncherUtils.showAnimatedSettingsButton(layer, context, width / 5, width / 8, 0, settings.pageIndex * 50 / 100, "#" + settings.themeColor, 0);
        }
        return container;
    }

    // Layout of theme 16: half clock on top and a row of ringed widgets below
    private RelativeLayout buildBottomPanel3(RelativeLayout parent) {
        String color = settings.themeColor;
        if (settings.visible) {
            container = AndroidUtils.createTemplateView(settings.delay, context, settings.tabIndex, settings.pageIndex, color, activity, settings.duration);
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
        String clockColor = getThemeColor();
        RelativeLayout clock = WidgetFactory.createClockWidget(16, clockSize, clockSize, activity, context, settings.typeface, clockColor, settings.visible);
        // The layout is half as tall as the square the clock is built at, so only the clock's
        // upper half gets room.
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize / 2);
        clockParams.addRule(14);
        clock.setLayoutParams(clockParams);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), settings.themeColor, clock);
        clock.setY(settings.pageIndex * 3 / 100.0f);
        container.addView(clock);
        Launcher.widgetHolder.adapter = (Refreshable) clock;
        int height = settings.pageIndex;
        int rowHeight = height * 20 / 100;
        // The whole ring row sits a thirtieth of the page height above centre; pageIndex 1920
        // gives -64.
        float rowY = -height / 30.0f;
        int widgetWidth = height * 6 / 100;
        int widgetHeight = height * 12 / 100;
        int ringSize = height * 16 / 100;
        IconView leftRing = new IconView(ringSize, ringSize, 1, context, color);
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
            Launcher.widgetHolder.addLoadListener(leftRing);
        }
        String gaugeColor = getThemeColor();
        View gauge = WidgetFactory.createColorWidget(16, widgetWidth, widgetHeight, activity, context, settings.typeface, gaugeColor, settings.visible);
        RelativeLayout.LayoutParams gaugeParams = new RelativeLayout.LayoutParams(widgetWidth, widgetHeight);
        gaugeParams.addRule(13);
        gauge.setLayoutParams(gaugeParams);
        gauge.setBackgroundColor(0);
        gauge.setX(leftX);
        gauge.setY(rowY);
        container.addView(gauge);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) gauge;
        IconView centerRing = new IconView(ringSize, ringSize, 1, context, color);
        // All three rings share ringParams, so each later addRule(13) changes the same object and
        // every ring stays centred. Only setX spreads them apart.
        centerRing.setLayoutParams(ringParams);
        centerRing.setBackgroundColor(0);
        container.addView(centerRing);
        ringParams.addRule(13);
        centerRing.setBackgroundColor(0);
        centerRing.setY(rowY);
        if (!settings.visible) {
            Launcher.widgetHolder.addLoadListener(centerRing);
        }
        int meterWidth = settings.pageIndex * 6 / 100;
        int meterHeight = settings.pageIndex * 12 / 100;
        String meterColor = getThemeColor();
        View meter = WidgetFactory.createStatusWidget(16, meterWidth, meterHeight, context, settings.typeface, meterColor, settings.visible);
        RelativeLayout.LayoutParams meterParams = new RelativeLayout.LayoutParams(meterWidth, meterHeight);
        meterParams.addRule(13);
        meter.setLayoutParams(meterParams);
        meter.setBackgroundColor(0);
        meter.setY(rowY);
        container.addView(meter);
        Launcher.widgetHolder.renderer = (InfographicItem) meter;
        IconView rightRing = new IconView(ringSize, ringSize, 1, context, color);
        rightRing.setLayoutParams(ringParams);
        rightRing.setBackgroundColor(0);
        container.addView(rightRing);
        ringParams.addRule(13);
        rightRing.setBackgroundColor(0);
        rightRing.setY(rowY);
        rightRing.setX(widgetWidth * 3);
        if (!settings.visible) {
            Launcher.widgetHolder.addLoadListener(rightRing);
        }
        int dialWidth = settings.pageIndex * 6 / 100;
        int dialHeight = settings.pageIndex * 12 / 100;
        View dial = WidgetFactory.createDigitalWidget(16, dialWidth, dialHeight, context, settings.typeface, color, settings.visible);
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(dialWidth, dialHeight);
        dialParams.addRule(13);
        dial.setLayoutParams(dialParams);
        dial.setBackgroundColor(0);
        // dialWidth is computed the same way as widgetWidth, so the dial lands in the right ring
        // just as the gauge lands in the left one and the meter in the centre one.
        dial.setX(dialWidth * 3);
        dial.setY(rowY);
        container.addView(dial);
        Launcher.widgetHolder.config = (TypefaceListener) dial;
        List apps = LauncherState.appList;
        if (apps != null && apps.size() != 0) {
            addBottomItems(LauncherState.appList);
        } else {
            new LauncherAsyncTask(this, (BottomItemsTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!settings.visible) {
            RelativeLayout layer = new RelativeLayout(context);
            LayoutHelpers.setLayoutSize(-2, -2, layer);
            container.addView(layer);
            int width = settings.tabIndex;
            LauncherUtils.showAnimatedSettingsButton(layer, context, width / 5, width / 8, 0, settings.pageIndex * 65 / 100, "#" + settings.themeColor, 0);
        }
        return container;
    }

    // Layout of theme 17: status, clock and weather on top, three coloured widgets in a circle
    private RelativeLayout buildColorPanel3(RelativeLayout parent) {
        int width = settings.tabIndex;
        String color = settings.themeColor;
        if (settings.visible) {
            container = AndroidUtils.createTemplateView(settings.delay, context, width, settings.pageIndex, color, activity, settings.duration);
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
        String themeColor = getThemeColor();
        RelativeLayout status = WidgetFactory.createConnectivityWidget(17, statusWidth, statusHeight, context, settings.typeface, themeColor, settings.visible);
        LayoutHelpers.applyLayoutParams(statusWidth, statusHeight, status, 0);
        status.setY(settings.pageIndex * 3 / 100.0f);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) status;
        container.addView(status);
        int height = settings.pageIndex;
        int clockWidth = height * 18 / 100;
        int clockHeight = height * 25 / 100;
        int clockX = LayoutHelpers.subtractScaled(clockWidth, 3, 4, settings.tabIndex / 2);
        int clockY = height / 60;
        RelativeLayout clock = WidgetFactory.createClockWidget(17, clockWidth, clockHeight, activity, context, settings.typeface, settings.themeColor, settings.visible);
        LayoutHelpers.applyLayoutParams(clockWidth, clockHeight, clock, 0);
        clock.setX(clockX);
        clock.setY(clockY);
        Launcher.widgetHolder.adapter = (Refreshable) clock;
        container.addView(clock);
        int weatherWidth = settings.pageIndex * 15 / 100;
        int weatherHeight = settings.pageIndex * 25 / 100;
        // The weather widget starts half its own width to the right of the page centre.
        int weatherX = weatherWidth / 2 + settings.tabIndex / 2;
        int weatherY = settings.pageIndex / 60;
        RelativeLayout weather = WidgetFactory.createWidget(17, context, activity, weatherWidth, weatherHeight, settings.themeColor, settings.typeface, settings.visible, listener);
        LayoutHelpers.applyLayoutParams(weatherWidth, weatherHeight, weather, 0);
        weather.setX(weatherX);
        weather.setY(weatherY);
        if (!settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) weather);
        }
        container.addView(weather);
        int circleSize = settings.tabIndex * 2 / 3;
        CircleLayout circle = new CircleLayout(context);
        // With a zero size the circle keeps its default fields. Otherwise the ring is a 21st of
        // the circle's width, for example 720 / 21 = 34 when tabIndex is 1080.
        if (circleSize != 0) {
            circle.circleWidth = circleSize;
            circle.circleHeight = circleSize;
            circle.ringWidth = circleSize / 21;
            circle.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(circleSize, circleSize);
        circle.setLayoutParams(circleParams);
        circle.setBackgroundColor(0);
        container.addView(circle);
        circleParams.addRule(13);
        if (!settings.visible) {
            Launcher.widgetHolder.addLoadListener(circle);
        }
        circle.setBackgroundColor(0);
        int widgetWidth = settings.tabIndex / 3;
        int widgetHeight = settings.pageIndex / 10;
        RelativeLayout gauge = WidgetFactory.createColorWidget(17, widgetWidth, widgetHeight, activity, context, settings.typeface, "bb3539", settings.visible);
        LayoutHelpers.applyLayoutParams(widgetWidth, widgetHeight, gauge, 0);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) gauge;
        circle.addView(gauge);
        gauge.setY(0.0f);
        View meter = WidgetFactory.createStatusWidget(17, widgetWidth, widgetHeight, context, settings.typeface, "f1b547", settings.visible);
        meter.setLayoutParams(new RelativeLayout.LayoutParams(widgetWidth, widgetHeight));
        meter.setBackgroundColor(0);
        // The widgets step down inside the circle: the gauge at 0, the dial at rowSpan/4 and the
        // meter at rowSpan/2. pageIndex 1920 gives 0, 144 and 288.
        float rowSpan = widgetHeight * 3;
        meter.setY(rowSpan / 2.0f);
        Launcher.widgetHolder.renderer = (InfographicItem) meter;
        circle.addView(meter);
        View dial = WidgetFactory.createDigitalWidget(17, widgetWidth, widgetHeight, context, settings.typeface, "eb7f31", settings.visible);
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(widgetWidth, widgetHeight);
        dial.setLayoutParams(dialParams);
        dial.setBackgroundColor(0);
        // This pins the dial to the circle's right edge, while the gauge and meter keep the
        // left edge.
        dialParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dial.setY(rowSpan / 4.0f);
        Launcher.widgetHolder.config = (TypefaceListener) dial;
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
            new LauncherAsyncTask(this, (ColorItemsTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!settings.visible) {
            RelativeLayout layer = new RelativeLayout(context);
            LayoutHelpers.setLayoutSize(-2, -2, layer);
            container.addView(layer);
            int layerWidth = settings.tabIndex;
            int decorationWidth = layerWidth / 5;
            // The x offset is the width minus the decoration width, so the decoration ends at the
            // right edge. The last argument is 180 here, where the other themes pass 0.
            LauncherUtils.showAnimatedSettingsButton(layer, context, decorationWidth, layerWidth / 8, layerWidth - decorationWidth, settings.pageIndex * 50 / 100, "#" + settings.themeColor, 180);
        }
        return container;
    }

    @Override
    public final void refreshViews() {}

    // ---- moved from HomePage.9.java ----
    /**
     * One home page whose look is chosen by pageIndex. The getters return per-page values, and the
     * add* methods build layouts into container using settings.
     */
    @Override
    public final int getCardWidth() {
        // Width per page index. Indexes 20 and 23 have no case and fall to the default of 22.
        switch (this.pageIndex) {
            case 0:
                return 41;
            case 1:
                return 27;
            case 2:
                return 30;
            case 3:
                return 16;
            case 4:
                return 20;
            case 5:
                return 33;
            case 6:
                return 28;
            case 7:
                return 10;
            case 8:
                return 1;
            case 9:
                return 2;
            case 10:
                return 35;
            case 11:
                return 30;
            case 12:
                return 17;
            case 13:
                return 2;
            case 14:
                return 44;
            case 15:
                return 124;
            case 16:
                return 35;
            case 17:
                return 43;
            case 18:
                return 1;
            case 19:
                return 18;
            case 21:
                return 31;
            case 22:
                return 2;
            case 24:
                return 36;
            case 25:
                return 2;
            case 26:
                return 4;
            case 27:
                return 17;
            case 28:
                return 106;
            default:
                return 22;
        }
    }

    @Override
    public final String getThemeColor() {
        // Colours are six hex digits with no '#'. Indexes 0, 15 and any index above 28 take the
        // default.
        switch (this.pageIndex) {
            case 1:
                return "83d7ac";
            case 2:
            case 3:
            case 4:
            case 7:
            case 11:
                return "d3545a";
            case 5:
                return "FF0000";
            case 6:
                return "f09545";
            case 8:
            case 9:
                return "01FDD7";
            case 10:
                return "bd6f0f";
            case 12:
                return "bdb408";
            case 13:
                return "325288";
            case 14:
                return "fc7a08";
            case 16:
                return "7fced8";
            case 17:
                return "8c8c8c";
            case 18:
                return "121a3b";
            case 19:
                return "b33030";
            case 20:
                return "372A46";
            case 21:
                return "16f2e4";
            case 22:
                return "e64c1e";
            case 23:
                return "f52249";
            case 24:
                return "7fced8";
            case 25:
                return "32a862";
            case 26:
                return "02475e";
            case 27:
            case 28:
                return "000000";
            default:
                return "83a95c";
        }
    }

    @Override
    public final int getColumnSpan() {
        // Indexes 10, 16, 24, 26, 27 and 28 map to 1 to 6, and any index without a case maps to 7.
        // The others run from 10 upward.
        switch (this.pageIndex) {
            case 0:
                return 10;
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 14;
            case 5:
            case 6:
                return 15;
            case 7:
                return 17;
            case 8:
                return 18;
            case 9:
                return 19;
            case 10:
                return 1;
            case 11:
                return 20;
            case 12:
                return 21;
            case 13:
                return 22;
            case 14:
                return 23;
            case 15:
                return 25;
            case 16:
                return 2;
            case 17:
                return 33;
            case 18:
                return 34;
            case 19:
                return 35;
            case 20:
                return 36;
            case 21:
                return 37;
            case 22:
                return 38;
            case 23:
                return 39;
            case 24:
                return 3;
            case 25:
                return 40;
            case 26:
                return 4;
            case 27:
                return 5;
            case 28:
                return 6;
            default:
                return 7;
        }
    }

    @Override
    public final int getTextSize() {
        // Every page returns -1.
        return -1;
    }

    @Override
    public final int getIconSize() {
        switch (this.pageIndex) {
            case 0:
                return 107;
            case 1:
                return 78;
            case 2:
                return 44;
            case 3:
                return 73;
            case 4:
                return 47;
            case 5:
                return 44;
            case 6:
                return 43;
            case 7:
                return 100;
            case 8:
                return 80;
            case 9:
                return 41;
            case 10:
                return 66;
            case 11:
                return 53;
            case 12:
                return 147;
            case 13:
                return 151;
            case 14:
                return 118;
            case 15:
                return 97;
            case 16:
                return 142;
            case 17:
                return 149;
            case 18:
                return 152;
            case 19:
                return 153;
            case 20:
                return 62;
            case 21:
                return 150;
            case 22:
                return 66;
            case 23:
            case 24:
                return 114;
            case 25:
                return 150;
            case 26:
                return 94;
            case 27:
                return 146;
            case 28:
                return 144;
            default:
                return 134;
        }
    }

    @Override
    public final boolean getCompactMode() {
        // The listed pages return false; every other index, including negative ones and those
        // above 28, returns true.
        switch (this.pageIndex) {
            case 2:
            case 5:
            case 6:
            case 11:
            case 16:
            case 18:
            case 19:
            case 26:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void setupBackground() {
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void bindState(PanelState state) {
        // Every branch stores the same state, so the result does not depend on pageIndex. The add*
        // methods read settings and throw NullPointerException if called before this.
        switch (this.pageIndex) {
            case 0:
                this.settings = state;
                return;
            case 1:
                this.settings = state;
                return;
            case 2:
                this.settings = state;
                return;
            case 3:
                this.settings = state;
                return;
            case 4:
                this.settings = state;
                return;
            case 5:
                this.settings = state;
                return;
            case 6:
                this.settings = state;
                return;
            case 7:
                this.settings = state;
                return;
            case 8:
                this.settings = state;
                return;
            case 9:
                this.settings = state;
                return;
            case 10:
                this.settings = state;
                return;
            case 11:
                this.settings = state;
                return;
            case 12:
                this.settings = state;
                return;
            case 13:
                this.settings = state;
                return;
            case 14:
                this.settings = state;
                return;
            case 15:
                this.settings = state;
                return;
            case 16:
                this.settings = state;
                return;
            case 17:
                this.settings = state;
                return;
            case 18:
                this.settings = state;
                return;
            case 19:
                this.settings = state;
                return;
            case 20:
                this.settings = state;
                return;
            case 21:
                this.settings = state;
                return;
            case 22:
                this.settings = state;
                return;
            case 23:
                this.settings = state;
                return;
            case 24:
                this.settings = state;
                return;
            case 25:
                this.settings = state;
                return;
            case 26:
                this.settings = state;
                return;
            case 27:
                this.settings = state;
                return;
            case 28:
                this.settings = state;
                return;
            default:
                this.settings = state;
                return;
        }
    }

    /**
     * Two rows of three square tiles, aligned to the bottom of the container.
     */
    public final void addTileGrid(List<QuoteRecord> symbols) {
        PanelState state = this.settings;
        int width = state.tabIndex;
        // The horizontal gap is 4% of width; for example, width 1080 gives 43.
        int gap = width * 4 / 100;
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int tileWidth = LayoutHelpers.remainderShare(gap, 5, width, 5);
        // Multiplying by 100/100 keeps height equal to width, so the tiles are square. The same
        // pattern recurs below.
        int tileHeight = tileWidth * 100 / 100;
        int margin = state.itemCount;
        // The first row's y is -2% of height; the second row's y is derived from it below.
        int mainHeight = -state.pageIndex * 2 / 100;
        int firstX = gap + margin;
        IconSettings params = createLargeTileParams(tileWidth, tileHeight, firstX, mainHeight, state.textSize, rules);
        // Symbols 0 to 2 fill the first row and 3 to 5 the second, so the list needs at least six
        // entries.
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(0), params, params.style, this.listener, this.settings.visible));
        int secondX = LayoutHelpers.scaleAndOffsetInt(margin, 3, 2, gap * 2 + tileWidth);
        IconSettings params2 = createLargeTileParams(tileWidth, tileHeight, secondX, mainHeight, this.settings.textSize, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(1), params2, params2.style, this.listener, this.settings.visible));
        // Third column: 2*margin + 2*tileWidth + 3*gap. Both rows reuse firstX, secondX and
        // thirdX, so the columns line up.
        int thirdX = margin * 2 + (tileWidth * 2 + gap * 3);
        IconSettings params3 = createLargeTileParams(tileWidth, tileHeight, thirdX, mainHeight, this.settings.textSize, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(2), params3, params3.style, this.listener, this.settings.visible));
        PanelState rowState = this.settings;
        int su = (int) LayoutHelpers.scaleAndOffset(rowState.pageIndex, 0.5F, 100.0F, mainHeight - tileHeight);
        IconSettings params4 = createLargeTileParams(tileWidth, tileHeight, firstX, su, rowState.textSize, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(3), params4, params4.style, this.listener, this.settings.visible));
        IconSettings params5 = createLargeTileParams(tileWidth, tileHeight, secondX, su, this.settings.textSize, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(4), params5, params5.style, this.listener, this.settings.visible));
        IconSettings params6 = createLargeTileParams(tileWidth, tileHeight, thirdX, su, this.settings.textSize, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(5), params6, params6.style, this.listener, this.settings.visible));
    }

    /**
     * A row of five tiles, plus an eight-segment gauge with one icon per segment.
     */
    public final void addGaugeRing(List<QuoteRecord> symbols) {
        int width = this.settings.tabIndex;
        int gap = width * 5 / 100;
        int symIdx = 5;
        int tileWidth = LayoutHelpers.remainderShare(gap, 6, width, 5);
        int tileHeight = tileWidth * 100 / 100;
        int[] rules = {12};
        IconSettings params = makeParams(tileWidth, tileHeight, gap, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(0), params, params.style, this.listener, this.settings.visible));
        IconSettings params2 = makeParams(tileWidth, tileHeight, gap * 2 + tileWidth, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(1), params2, params2.style, this.listener, this.settings.visible));
        IconSettings params3 = makeParams(tileWidth, tileHeight, tileWidth * 2 + gap * 3, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(2), params3, params3.style, this.listener, this.settings.visible));
        IconSettings params4 = makeParams(tileWidth, tileHeight, tileWidth * 3 + gap * 4, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(3), params4, params4.style, this.listener, this.settings.visible));
        IconSettings params5 = makeParams(tileWidth, tileHeight, tileWidth * 4 + gap * 5, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(4), params5, params5.style, this.listener, this.settings.visible));
        PanelState state = this.settings;
        // Read as #AARRGGBB, the last four entries have alpha 00 and so are fully transparent. The
        // first four are six-digit and opaque.
        String[] colors = new String[]{"#f8cb6d", "#f09545", "#d3545a", "#80203f", "#0083d7ac", "#007fced8", "#005ab1df", "#0021537e"};
        int centerSize = state.pageIndex * 38 / 100;

        GaugeView gauge = new GaugeView(this.context);
        gauge.segmentCount = 8;
        gauge.showLabels = false;
        gauge.gapAngle = 2.5F;
        gauge.sweepAngle = 87.5F;
        gauge.startAngle = 0.0F;
        gauge.colors = colors;
        gauge.showSegments = true;
        // The geometry unit is 1/60 of the gauge size, truncated. For example, height 2000 gives
        // centerSize 760, unit 12, half 380, outer radius 368 and inner radius 368 - 192 = 176.
        int unit = centerSize / 60;
        gauge.unit = unit;
        int half = centerSize / 2;
        gauge.centerX = half;
        gauge.centerY = half;
        int padding = half - unit;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gauge.paint = paint;
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(20.0F));
        Paint textPainnt = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPainnt.setStyle(Paint.Style.FILL);
        textPainnt.setColor(Color.parseColor("#000000"));
        TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        gauge.textPaint = labelPaint;
        labelPaint.setTextSize(unit * 3.0F / 2.0F);
        // Label text size is 1.5 units.
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        gauge.path = new Path();
        RectF oval = new RectF();
        RectF arcoval = new RectF();
        float outer = padding;
        gauge.outerRadius = outer;
        float inner = outer - unit * 16;
        gauge.innerRadius = inner;
        float center = half;
        float ovalStart = center - outer;
        float ovalEnd = outer + center;
        oval.set(ovalStart, ovalStart, ovalEnd, ovalEnd);
        float arcStart = center - inner;
        float arcEnd = center + inner;
        arcoval.set(arcStart, arcStart, arcEnd, arcEnd);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(centerSize, centerSize);
        layoutParams.addRule(12);
        layoutParams.addRule(14);
        gauge.setLayoutParams(layoutParams);
        gauge.setBackgroundColor(0);
        // A negative Y raises the gauge above the bottom edge by 13% of height.
        gauge.setY(-this.settings.pageIndex * 13 / 100.0F);
        this.container.addView(gauge);

        // Preview pages never register; only live pages add the gauge to Launcher.widgetHolder.
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(gauge);
        }
        // These radii repeat the gauge geometry in float. They can differ slightly from
        // gauge.outerRadius and innerRadius, which use the truncated int unit (centerSize 760
        // gives 12.67 here against 12).
        float sizeF = centerSize;
        float centerX = sizeF / 2.0F;
        float ringWidth = sizeF / 60.0F;
        float outerR = centerX - ringWidth;
        float innerR = outerR - ringWidth * 16.0F;
        float iconR = LayoutHelpers.divideDifference(outerR, innerR, 2.0F, innerR);
        float slice = 45;
        int iconSize = unit * 12;
        int[] emptyRules = new int[0];
        // Icons are placed on the middle of the ring, one per segment
        for (int si = 0; si < 8; si++) {
            // Angle in degrees, then converted to radians: 90 - 45*si - 22.5, plus a 1.125° nudge
            // (slice / 40). For si = 0 that is 68.625°, and each next segment steps 45° further
            // round.
            double rad = (slice / 40.0F + (90.0F - si * slice - slice / 2.0F)) * 3.141592653589793 / 180.0;
            double radius = iconR;
            double origin = centerX;
            int px = (int) LayoutHelpers.sinPoint(rad, radius, origin);
            int py = (int) LayoutHelpers.cosPoint(rad, radius, origin);
            // Shifting by half of iconSize centres a tile of that size on the computed ring point.
            int halfIcon = iconSize / 2;
            int ix = px - halfIcon;
            int iy = py - halfIcon;
            IconSettings tileCfg = new IconSettings();
            tileCfg.size = iconSize;
            tileCfg.height = iconSize;
            PanelState tileCfgA = this.settings;
            tileCfg.margin = tileCfgA.itemCount;
            tileCfg.widthPercent = 95;
            tileCfg.heightPercent = 95;
            tileCfg.iconPercent = 70;
            tileCfg.fontSize = tileCfgA.maxLength;
            tileCfg.textColor = "FFFFFF";
            tileCfg.typeface = tileCfgA.typeface;
            tileCfg.style = 1;
            tileCfg.themeColor = "647687";
            tileCfg.showLabel = false;
            tileCfg.x = ix;
            tileCfg.y = iy;
            tileCfg.folderIconPercent = 80;
            tileCfg.rules = emptyRules;
            tileCfg.clickable = true;
            tileCfg.longClickable = true;
            // symIdx starts at 5, so the ring uses symbols 5 to 12. With the row of five above,
            // the list must hold at least 13 entries, or get() throws IndexOutOfBoundsException.
            gauge.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(symIdx), tileCfg, tileCfg.style, this.listener, this.settings.visible));
            symIdx++;
        }
    }

    /**
     * A four-colour frame holding four tiles, plus two bottom corner tiles.
     */
    public final void addSegmentedRing(List<QuoteRecord> symbols) {
        int size = (this.settings.pageIndex * 25) / 100;
        String[] colors = new String[]{"#f8cb6d", "#f09545", "#d3545a", "#80203f"};
        float sizeF = size;
        QuadColorFrameView cqcfView = new QuadColorFrameView(this.context, sizeF, sizeF, colors);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(12);
        params.addRule(14);
        cqcfView.setLayoutParams(params);
        // The "#00" prefix keeps the theme hue but makes the background fully transparent. This
        // needs backgroundColor to be exactly six hex digits; any other length gives a string
        // Color.parseColor rejects with IllegalArgumentException.
        cqcfView.setBackgroundColor(Color.parseColor("#00" + this.settings.themeColor));
        cqcfView.setY(-this.settings.pageIndex * 10 / 100.0F);
        // The same preview rule applies here. This frame is registered before it is added to the
        // container.
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(cqcfView);
        }
        this.container.addView(cqcfView);
        int unit = size / 60;
        int size2 = unit * 20;
        int[] centerRules = {RelativeLayout.CENTER_IN_PARENT};
        // offset is unit * 14.4, truncated. For example, height 2000 gives size 500, unit 8, tile
        // size 160 and offset 115.
        int offset = unit * 1440 / 100;
        int negOffset = -offset;
        // Each tile is centred in the frame (centerRules) and then shifted by one of
        // the four sign combinations of offset, giving one tile per quadrant. Symbols 2 to 5 go
        // here and 0 and 1 to the corners, so six entries are required.
        IconSettings params2 = createTileParams(size2, size2, 95, negOffset, negOffset, 12, "000000", centerRules);
        cqcfView.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(2), params2, params2.style, this.listener, this.settings.visible));
        IconSettings params3 = createTileParams(size2, size2, 95, negOffset, offset, 12, "000000", centerRules);
        cqcfView.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(3), params3, params3.style, this.listener, this.settings.visible));
        IconSettings params4 = createTileParams(size2, size2, 95, offset, offset, 12, "000000", centerRules);
        cqcfView.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(4), params4, params4.style, this.listener, this.settings.visible));
        IconSettings params5 = createTileParams(size2, size2, 95, offset, negOffset, 12, "000000", centerRules);
        cqcfView.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(5), params5, params5.style, this.listener, this.settings.visible));
        PanelState state = this.settings;
        int cornerSize = state.tabIndex / 7;
        int cornerHeight = cornerSize * 100 / 100;
        int[] bottomRules = {12};
        int margin = state.itemCount;
        // Corner tiles are width/7 and square. This one sits bottom-left, inset by 2*margin.
        IconSettings params6 = createTileParams(cornerSize, cornerHeight, 100, margin * 2, -margin * 2, state.textSize, "d3545a", bottomRules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(0), params6, params6.style, this.listener, this.settings.visible));
        int[] bottomRightRules = {12, 11};
        PanelState cornerState = this.settings;
        int cornerOffset = -cornerState.itemCount * 2;
        // ALIGN_PARENT_RIGHT with two negative offsets insets this tile from the right and bottom
        // edges by the same 2*margin.
        IconSettings params7 = createTileParams(cornerSize, cornerHeight, 100, cornerOffset, cornerOffset, cornerState.textSize, "d3545a", bottomRightRules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(1), params7, params7.style, this.listener, this.settings.visible));
    }

    /**
     * One bottom row of four coloured boxes, each placed at y = -margin.
     */
    public final void addBarRow(List<QuoteRecord> symbols) {
        PanelState state = this.settings;
        // Here the gap is 2% of height; the other layouts take it from width.
        int gap = (state.pageIndex * 2) / 100;
        int boxSize = LayoutHelpers.remainderShare(gap, 6, state.tabIndex, 5);
        int[] rules = {12};
        int top = -state.itemCount;
        IconSettings params = makeSizedParams(boxSize, boxSize, gap, top, rules, "fdca40");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(0), params, params.style, this.listener, this.settings.visible));
        IconSettings params2 = makeSizedParams(boxSize, boxSize, gap * 2 + boxSize, top, rules, "542e71");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(1), params2, params2.style, this.listener, this.settings.visible));
        // x follows gap*(i+1) + boxSize*i for i = 0, 1, 3 and 4. Slot 2 (boxSize*2 + gap*3) gets
        // no tile, which leaves a space between the second and third boxes.
        IconSettings params3 = makeSizedParams(boxSize, boxSize, boxSize * 3 + gap * 4, top, rules, "fb3640");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(2), params3, params3.style, this.listener, this.settings.visible));
        IconSettings params4 = makeSizedParams(boxSize, boxSize, boxSize * 4 + gap * 5, top, rules, "3a6351");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(3), params4, params4.style, this.listener, this.settings.visible));
    }

    /**
     * A dial with a settings icon at its centre, eight icons around its ring and two bottom corner
     * tiles.
     */
    public final void addDialWithSettings(List<QuoteRecord> symbols) {
        float segments = 8;
        PanelState state = this.settings;
        // Unlike the gauge colours, these have no '#' prefix and no alpha byte.
        String[] colors = new String[]{"f8cb6d", "f09545", "d3545a", "80203f", "83d7ac", "7fced8", "5ab1df", "21537e"};
        int centerSize = (state.pageIndex * 38) / 100;

        LeafView dial = new LeafView(this.context);
        dial.count = 8;
        dial.spacing = 2.5F;
        // 8 segments with a 2.5° gap each give a sweep of (360 - 20) / 8 = 42.5°. Sweep plus gap
        // is 45°, so the segments cover exactly 360°.
        dial.slope = (360.0F - segments * 2.5F) / segments;
        dial.offset = 0.0F;
        dial.colors = colors;
        dial.filled = true;
        int unit = centerSize / 60;
        dial.size = unit;
        int half = centerSize / 2;
        dial.centerX = half;
        dial.centerY = half;
        int ringR = half - unit;
        Paint paint = new Paint(1);
        dial.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        float unitF = unit;
        paint.setStrokeWidth(unitF / 4.0F);
        paint.setPathEffect(new CornerPathEffect(50.0F));
        dial.path = new Path();
        // For height 2000: centerSize 760, unit 12, ringR 368, minR 200, outerLength 156,
        // innerLength 96, outerWidth 66, innerWidth 30, stroke width 3.
        float minR = ringR - unit * 14;
        dial.radius = LayoutHelpers.divideDifference(ringR, minR, 2.0F, minR);
        dial.outerRadius = unit * 13;
        dial.innerRadius = unit * 8;
        float halfUnit = unitF / 2.0F;
        dial.secondRadius = unit * 5 + halfUnit;
        dial.baseRadius = unit * 3 - halfUnit;
        dial.baseAngle = 28.0F;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(centerSize, centerSize);
        params.addRule(12);
        params.addRule(14);
        dial.setLayoutParams(params);
        dial.setBackgroundColor(0);
        dial.setY(-this.settings.pageIndex * 7 / 100.0F);
        this.container.addView(dial);

        PanelState centerState = this.settings;
        int boxSize = centerState.tabIndex / 5;
        int margin = centerState.itemCount;
        // The centre box is width/5 plus margin. The settings icon inside it is width/6 with
        // 1.5*margin padding.
        int centerViewSize = boxSize + margin;
        int centerIconPadding = margin * 3 / 2;
        RelativeLayout centerView = new RelativeLayout(this.context);
        LayoutHelpers.setLayoutSizeRuleAndBackground(centerViewSize, centerViewSize, centerView, 13, 0);
        dial.addView(centerView);
        int centerIconSize = this.settings.tabIndex / 6;
        ImageView centerImageView = new ImageView(this.context);
        RelativeLayout.LayoutParams centerIconParams = new RelativeLayout.LayoutParams(centerIconSize, centerIconSize);
        centerIconParams.addRule(13);
        centerImageView.setLayoutParams(centerIconParams);
        centerImageView.setImageResource(R.drawable.settings);
        centerImageView.setPadding(centerIconPadding, centerIconPadding, centerIconPadding, centerIconPadding);
        centerView.addView(centerImageView);
        centerImageView.setOnClickListener(new ClickListener(this, 13));
        float sizeF = centerSize;
        float centerX = sizeF / 2.0F;
        float ringWidth = sizeF / 60.0F;
        float outerR = centerX - ringWidth;
        // The inner radius here is 18 ring widths in, not the 14 units used for dial.radius
        // above, so the icons are placed on a different circle from that radius.
        float innerR = outerR - (18.0F * ringWidth);
        float iconR = LayoutHelpers.divideDifference(outerR, innerR, 2.0F, innerR);
        float slice = 360.0F / segments;
        int iconSize = unit * 12;
        int[] emptyRules = new int[0];
        int ringColorIdx = 0;
        for (int si = 0; si < 8; si++) {
            // Angle in degrees, then converted to radians: 96 - 45*si - 45 - 5.625. Segment 0
            // therefore sits at 45.375°, and each next one steps 45° further round.
            double rad = (96.0F - si * slice - slice - slice / 8.0F) * 3.141592653589793 / 180.0;
            double radius = iconR;
            double origin = centerX;
            int px = (int) LayoutHelpers.sinPoint(rad, radius, origin);
            int py = (int) LayoutHelpers.cosPoint(rad, radius, origin);
            // 11.4 units, truncated; unit 12 gives 136.
            int iconDiameter = unit * 1140 / 100;
            int halfIcon = iconSize / 2;
            int ix = px - halfIcon;
            int iy = py - halfIcon;
            IconSettings tileCfg = new IconSettings();
            tileCfg.size = iconDiameter;
            tileCfg.height = iconDiameter;
            PanelState tileState = this.settings;
            tileCfg.margin = tileState.itemCount;
            tileCfg.widthPercent = 100;
            tileCfg.heightPercent = 100;
            tileCfg.iconPercent = 60;
            tileCfg.fontSize = tileState.maxLength;
            tileCfg.textColor = "FFFFFF";
            tileCfg.typeface = tileState.typeface;
            tileCfg.style = 101;
            tileCfg.themeColor = tileState.iconShapeColor;
            tileCfg.showLabel = false;
            tileCfg.x = ix;
            tileCfg.y = iy;
            tileCfg.folderIconPercent = 80;
            tileCfg.rules = emptyRules;
            tileCfg.clickable = true;
            tileCfg.longClickable = true;
            // ringColorIdx indexes symbols, so the ring uses symbols 0 to 7 and the list needs at
            // least eight entries. The two corner tiles below use symbols 0 and 1 again.
            dial.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(ringColorIdx), tileCfg, 101, this.listener, this.settings.visible));
            ringColorIdx++;
        }
        // Casts bind before the arithmetic: ringWidth is truncated and then doubled, and iconR is
        // truncated and then halved with integer division.
        int cornerSize = (int) ringWidth * 2 + (int) iconR / 2;
        int cornerHeight = cornerSize * 100 / 100;
        int[] bottomRules = {12};
        int cornerMargin = this.settings.itemCount;
        IconSettings tileCfg2 = createIconParams(cornerSize, cornerHeight, cornerMargin * 2, -cornerMargin * 2, bottomRules);
        PanelState leftState = this.settings;
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(0), tileCfg2, leftState.textSize, this.listener, leftState.visible));
        int[] bottomRightRules = {12, 11};
        int cornerOffset = -this.settings.itemCount * 2;
        IconSettings tileCfg3 = createIconParams(cornerSize, cornerHeight, cornerOffset, cornerOffset, bottomRightRules);
        PanelState rightState = this.settings;
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, symbols.get(1), tileCfg3, rightState.textSize, this.listener, rightState.visible));
    }

    // ---- moved from HomePage.10.java ----
    // Lays out the home screen: builds tile parameters and adds the app, grid, colour and widget
    // tiles to the container.
    // ── Helpers ───────────────────────────────────────────────────────────────

    public final IconSettings createSmallTileParams(int width, int height, int x, int y) {
        // RelativeLayout.ALIGN_PARENT_BOTTOM
        int alignBottomRule = 12;
        IconSettings cfg = new IconSettings();
        cfg.size = width;
        cfg.height = height;
        // getClass() here only dereferences listener, so a null listener throws
        // NullPointerException before any field is copied. Each tile-params helper opens with the
        // same check.
        listener.getClass();
        cfg.margin = settings.itemCount;
        cfg.widthPercent = 97;
        cfg.heightPercent = 97;
        cfg.iconPercent = 70;
        cfg.fontSize = settings.maxLength;
        cfg.textColor = "FFFFFF";
        cfg.typeface = settings.typeface;
        cfg.style = 12;
        cfg.themeColor = settings.iconShapeColor;
        boolean isEdit = settings.visible;
        cfg.showLabel = false;
        cfg.x = x;
        cfg.y = y;
        cfg.folderIconPercent = 80;
        int[] layoutRules = new int[1];
        layoutRules[0] = alignBottomRule;
        cfg.rules = layoutRules;
        cfg.clickable = true;
        cfg.longClickable = true;
        return cfg;
    }

    /**
     * Like the small tile, but icon percent, text size, colour and rules come from the caller.
     * iconSize sets both the width and height percent.
     */
    public final IconSettings createTileParams(int width, int height, int iconSize, int x, int y,
                                               int fontSize, String color, int[] layoutRules) {
        IconSettings cfg = new IconSettings();
        cfg.size = width;
        cfg.height = height;
        listener.getClass();
        cfg.margin = settings.itemCount;
        cfg.widthPercent = iconSize;
        cfg.heightPercent = iconSize;
        cfg.iconPercent = 70;
        cfg.fontSize = settings.maxLength;
        cfg.textColor = "FFFFFF";
        cfg.typeface = settings.typeface;
        cfg.style = fontSize;
        cfg.themeColor = color;
        cfg.showLabel = false;
        cfg.x = x;
        cfg.y = y;
        cfg.folderIconPercent = 80;
        cfg.rules = layoutRules;
        cfg.clickable = true;
        cfg.longClickable = true;
        return cfg;
    }

    /**
     * Large tile with an 85% icon, inner 60 and the secondary colour.
     */
    public final IconSettings createLargeTileParams(int width, int height, int x, int y,
                                                    int fontSize, int[] layoutRules) {
        IconSettings cfg = new IconSettings();
        cfg.size = width;
        cfg.height = height;
        listener.getClass();
        cfg.margin = settings.itemCount;
        cfg.widthPercent = 85;
        cfg.heightPercent = 85;
        cfg.iconPercent = 60;
        cfg.fontSize = settings.maxLength;
        cfg.textColor = "FFFFFF";
        cfg.typeface = settings.typeface;
        cfg.style = fontSize;
        cfg.themeColor = settings.fontColor;
        cfg.showLabel = false;
        cfg.x = x;
        cfg.y = y;
        cfg.folderIconPercent = 80;
        cfg.rules = layoutRules;
        cfg.clickable = true;
        cfg.longClickable = true;
        return cfg;
    }

    /**
     * Used for the tiles placed inside arc views: full-size icon, outer 70, and no layout rules,
     * unlike the other helpers.
     */
    public final IconSettings createLabelTileParams(int width, int height, int x, int y, String labelColor) {
        IconSettings cfg = new IconSettings();
        cfg.size = width;
        cfg.height = height;
        listener.getClass();
        cfg.margin = settings.itemCount;
        cfg.widthPercent = 100;
        cfg.heightPercent = 100;
        cfg.iconPercent = 70;
        cfg.fontSize = settings.maxLength;
        cfg.textColor = "FFFFFF";
        cfg.typeface = settings.typeface;
        cfg.style = 12;
        cfg.themeColor = labelColor;
        cfg.showLabel = false;
        cfg.x = x;
        cfg.y = y;
        cfg.folderIconPercent = 70;
        cfg.rules = null;
        cfg.clickable = true;
        cfg.longClickable = true;
        return cfg;
    }

    // ── App Tiles page ────────────────────────────────────────────────────────

    public final void addAppTiles(List<QuoteRecord> apps) {
        // Indices 0 to 9 are read unconditionally, so apps needs at least 10 items. For width
        // 1080, margin is 86 (86.4 truncated). With tileSize 200, tileHeight is 240 and the
        // columns are at 86, 372, 658 and 944.
        int margin = settings.tabIndex * 8 / 100;
        int count = 5;
        int tileSize = LayoutHelpers.remainderShare(margin, count, settings.tabIndex, 4);
        int tileHeight = tileSize * 120 / 100;
        int yTop = -settings.itemCount;
        int x1 = margin;
        int x2 = margin * 2 + tileSize;
        int x3 = margin * 3 + tileSize * 2;
        int x4 = margin * 4 + tileSize * 3;
        // Rows step by one tile height with no gap: y, y − 240, y − 480 for tileHeight 240.
        int yRow2 = yTop - tileHeight;
        int yRow3 = yTop - tileHeight * 2;

        // Row 1
        for (int i = 0; i < 4; i++) {
            int x = i == 0 ? x1 : i == 1 ? x2 : i == 2 ? x3 : x4;
            IconSettings cfg = createSmallTileParams(tileSize, tileHeight, x, yTop);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.style, listener, settings.visible);
            container.addView(tile);
        }
        // Row 2
        for (int i = 4; i < 8; i++) {
            int x = i == 4 ? x1 : i == 5 ? x2 : i == 6 ? x3 : x4;
            IconSettings cfg = createSmallTileParams(tileSize, tileHeight, x, yRow2);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.style, listener, settings.visible);
            container.addView(tile);
        }
        // Row 3
        for (int i = 8; i < 10; i++) {
            // Row 3 fills only the outer columns, leaving the middle two empty.
            int x = i == 8 ? x1 : x4;
            IconSettings cfg = createSmallTileParams(tileSize, tileHeight, x, yRow3);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.style, listener, settings.visible);
            container.addView(tile);
        }
    }

    // ── Grid Tiles page ───────────────────────────────────────────────────────

    public final void addGridTiles(List<QuoteRecord> apps) {
        // Indices 0 to 10 are read unconditionally, so apps needs at least 11 items. The value
        // from getThemeColor is used as a tile colour.
        String themeColor = getThemeColor();
        int background = settings.tabIndex * 10 / 100;
        int label = LayoutHelpers.remainderShare(background, 5, settings.tabIndex, 4);
        int height = label * 120 / 100;
        int yStart = -settings.pageIndex / 100;
        int x1 = background;
        int x2 = background * 2 + label;
        int x3 = label * 2 + background * 3;
        int x4 = label * 3 + background * 4;
        // RelativeLayout.ALIGN_PARENT_BOTTOM
        int alignBottomRule = 12;
        int[] layoutRules = {alignBottomRule};

        // Row 1
        for (int i = 0; i < 3; i++) {
            int x = i == 0 ? x1 : i == 1 ? x2 : x3;
            // Colours form a checkerboard across rows. The parity test flips between rows because
            // each row's first index changes parity (0, 3, 7). Row 1 runs grey, theme, grey; row 2
            // starts with theme; row 3 with grey.
            String color = i % 2 == 0 ? "444444" : themeColor;
            IconSettings cfg = makeColoredItemSpec(label, height, x, yStart, layoutRules, color);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.style, listener, settings.visible);
            container.addView(tile);
        }

        // "Apps" label tile in the last slot of row 1
        int labelX = x4 - height / 8;
        // The label is nudged left by height/8 and down by height/6 from the fourth column, which
        // is 30 and 40 for height 240.
        int labelY = yStart + height / 6;
        String labelTextColor = getThemeColor();
        int labelWidth = height * 125 / 100;
        Context labelCtx = context;
        TextCircleView textCircleView = new TextCircleView(labelCtx);
        textCircleView.context = labelCtx;
        textCircleView.typeface = settings.typeface;
        // labelWidth is height·1.25, so both are zero only when height is zero, and then the
        // drawing fields stay unset. For height 240: labelWidth 300, stroke 6, radius 120 − 18 =
        // 102, centre (120, 125), text size 60.
        if (height != 0 || labelWidth != 0) {
            // The view is height wide and labelWidth tall, matching the layout params below.
            textCircleView.textOffset = height;
            textCircleView.arcRadius = labelWidth;
            textCircleView.strokeWidth = height / 35;
            textCircleView.colorHex = labelTextColor;
            textCircleView.fillPaint = new Paint(1);
            textCircleView.textPaint = new Paint(1);
            textCircleView.circlePath = new Path();
            textCircleView.centerX = height / 2;
            textCircleView.centerY = labelWidth / 3 + labelWidth / 12;
            textCircleView.radius = height / 2 - textCircleView.strokeWidth * 3;
            textCircleView.fillPaint = new Paint(1);
            textCircleView.label = context.getResources().getString(R.string.apps);
            textCircleView.textPaint = new Paint(1);
            textCircleView.textPaint.setTextAlign(Paint.Align.CENTER);
            textCircleView.textPaint.setTextSize(labelWidth / 5.0f);
            textCircleView.textPaint.setColor(Color.WHITE);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(height, labelWidth);
        textCircleView.setLayoutParams(lp);
        textCircleView.setX((float) labelX);
        textCircleView.setY((float) labelY);
        // The rule is added to the params object the view already holds, so it still applies when
        // the view is laid out after addView.
        lp.addRule(12);
        textCircleView.setBackgroundColor(0);
        // In edit mode the label is neither registered nor given a click listener.
        if (!settings.visible) Launcher.widgetHolder.addLoadListener(textCircleView);
        container.addView(textCircleView);
        if (!settings.visible) {
            textCircleView.setOnClickListener(new PagerTabListener(this, 1));
        }

        // Row 2
        int yRow2 = yStart - height - settings.pageIndex / 100;
        for (int i = 3; i < 7; i++) {
            int x = i == 3 ? x1 : i == 4 ? x2 : i == 5 ? x3 : x4;
            String color = i % 2 != 0 ? themeColor : "444444";
            IconSettings cfg = makeColoredItemSpec(label, height, x, yRow2, layoutRules, color);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.style, listener, settings.visible);
            container.addView(tile);
        }

        // Row 3
        int yRow3 = yRow2 - height - settings.pageIndex / 100;
        for (int i = 7; i < 11; i++) {
            int x = i == 7 ? x1 : i == 8 ? x2 : i == 9 ? x3 : x4;
            String color = i % 2 == 0 ? themeColor : "444444";
            IconSettings cfg = makeColoredItemSpec(label, height, x, yRow3, layoutRules, color);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.style, listener, settings.visible);
            container.addView(tile);
        }
    }

    // ── Color Tiles page ──────────────────────────────────────────────────────

    public final void addColorTiles(List<QuoteRecord> apps) {
        // Indices 0 to 8 are read, so apps needs at least 9 items. The margin comes from height
        // while cells are sized against width, and tiles are square (label by label).
        int background = settings.pageIndex * 2 / 100;
        int label = LayoutHelpers.remainderShare(background, 6, settings.tabIndex, 5);
        // RelativeLayout.ALIGN_PARENT_BOTTOM
        int alignBottomRule = 12;
        int[] layoutRules = {alignBottomRule};
        int yRow1 = -settings.itemCount / 2;
        int yRow2 = yRow1 - label - settings.itemCount;
        int x1 = background;
        int x2 = background * 2 + label;
        int x3 = background * 3 + label * 2;
        int x4 = background * 4 + label * 3;
        int x6 = background * 5 + label * 4;

        // Row 1
        for (int i = 0; i < 4; i++) {
            // Row 1 skips the third column (x3), while row 2 fills all five.
            int x = i == 0 ? x1 : i == 1 ? x2 : i == 2 ? x4 : x6;
            String color = i == 0 ? "fdca40" : i == 1 ? "542e71" : i == 2 ? "fb3640" : "3a6351";
            IconSettings cfg = createNamedIconParams(label, label, x, yRow1, layoutRules, color);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.style, listener, settings.visible);
            container.addView(tile);
        }

        // Row 2
        for (int i = 4; i < 9; i++) {
            int x = i == 4 ? x1 : i == 5 ? x2 : i == 6 ? x3 : i == 7 ? x4 : x6;
            String color = i == 4 ? "a799b7" : i == 5 ? "8f384d" : i == 6 ? "9ad3bc" : i == 7 ? "d08752" : "96bb7c";
            IconSettings cfg = createNamedIconParams(label, label, x, yRow2, layoutRules, color);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.style, listener, settings.visible);
            container.addView(tile);
        }
    }

    // ── Widget Tiles page ─────────────────────────────────────────────────────

    public final void addWidgetTiles(List<QuoteRecord> apps) {
        // ── Ring icon ──────────────────────────────────────────────────────
        int ringW = settings.tabIndex / 4;
        // ringH equals the middle arc row's Y (3/4·height − width/8), for example 1305 on
        // 1080×1920.
        int ringH = settings.pageIndex * 3 / 4 - settings.tabIndex / 8;
        int ringSize = settings.tabIndex * 4 / 15;
        Context ctx = context;
        RingIcon ringIcon = new RingIcon(ctx);
        // Sizes and paint are set only when ringSize or ringW is non-zero. For w = 1080: ringW
        // 270, ringSize 288, baseSize 864, stroke 17, arc width 144, spacing 61, halfHeight 135.
        if (ringSize != 0 || ringW != 0) {
            ringIcon.colorHex = "d3545a";
            ringIcon.size = ringSize * 3;
            ringIcon.strokeBase = ringIcon.size / 50;
            ringIcon.centerX = ringIcon.size / 6;
            ringIcon.centerY = ringW * 2 / 4;
            ringIcon.ringGap = ringIcon.size / 14;
            ringIcon.paint = new Paint(1);
            ringIcon.bounds = new RectF();
        }
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(settings.tabIndex * 4 / 15, ringW);
        ringIcon.setLayoutParams(lp1);
        // The left edge 4/15·w + w/10 plus half the 4/15·w width puts the ring's centre at w/2.
        // For w = 1080 it spans 396 to 684.
        ringIcon.setX(settings.tabIndex * 4 / 15.0f + settings.tabIndex / 10.0f);
        ringIcon.setY((float) ringH);
        ringIcon.setBackgroundColor(0);
        container.addView(ringIcon);
        if (!settings.visible) Launcher.widgetHolder.addLoadListener(ringIcon);

        // ── Left arc (top row) with icon ───────────────────────────────────
        int leftArcY = settings.pageIndex * 3 / 4 - settings.tabIndex / 4;
        Context leftArcCtx = context;
        int leftArcW = settings.tabIndex * 4 / 10;
        int leftArcH = settings.tabIndex / 4;
        ArcPathIcon leftArc = new ArcPathIcon(leftArcW, leftArcH, leftArcCtx, settings.typeface, "f8cb6d");
        RelativeLayout.LayoutParams lpLeftArc = new RelativeLayout.LayoutParams(settings.tabIndex * 4 / 10, settings.tabIndex / 4);
        leftArc.setLayoutParams(lpLeftArc);
        leftArc.setX(settings.tabIndex / 10.0f);
        leftArc.setY((float) leftArcY);
        leftArc.setBackgroundColor(0);
        if (!settings.visible) Launcher.widgetHolder.addLoadListener(leftArc);
        // The tile is half the arc height, placed at (H/3, H/13) inside the arc. For H = 270 that
        // is a 135 square at (90, 20).
        IconSettings leftTileCfg = createLabelTileParams(leftArcH / 2, leftArcH / 2, leftArcH / 3, leftArcH / 13, "f8cb6d");
        View leftTile = LauncherUtils.createIconView(context, activity, apps.get(2), leftTileCfg, leftTileCfg.style, listener, settings.visible);
        leftArc.addView(leftTile);
        container.addView(leftArc);

        // ── Right arc (top row, mirrored) ──────────────────────────────────
        int mirrorArcY = settings.pageIndex * 3 / 4 - settings.tabIndex / 4;
        Context mirrorCtx = context;
        int mirrorW = settings.tabIndex * 4 / 10;
        int mirrorH = settings.tabIndex / 4;
        ArcRingPathIcon mirrorArc = new ArcRingPathIcon(mirrorW, mirrorH, mirrorCtx, settings.typeface, "9046b3");
        RelativeLayout.LayoutParams lpMirror = new RelativeLayout.LayoutParams(settings.tabIndex * 4 / 10, settings.tabIndex / 4);
        mirrorArc.setLayoutParams(lpMirror);
        // Right arcs start at 0.4w + 0.1w = w/2, where the left arcs (x = w/10, width 0.4w) end,
        // so each row's pair meets at the screen centre.
        mirrorArc.setX(settings.tabIndex * 4 / 10.0f + settings.tabIndex / 10.0f);
        mirrorArc.setY((float) mirrorArcY);
        mirrorArc.setBackgroundColor(0);
        mirrorArc.setRotation(180.0f);
        if (!settings.visible) Launcher.widgetHolder.addLoadListener(mirrorArc);
        // Counter-rotated holder keeps the tile upright inside the rotated arc
        RelativeLayout mirrorContent = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpMirrorContent = new RelativeLayout.LayoutParams(settings.tabIndex * 4 / 10, settings.tabIndex / 4);
        mirrorContent.setLayoutParams(lpMirrorContent);
        mirrorContent.setBackgroundColor(0);
        // The holder has the arc's exact size, so both rotate about the same centre and the net
        // rotation is zero. The tile keeps the unrotated frame of the arc's bounds, and only the
        // arc drawing is flipped. Changing either size would shift the tile.
        mirrorContent.setRotation(-180.0f);
        mirrorArc.addView(mirrorContent);
        View mirrorTile = LauncherUtils.createIconView(
                context, activity, apps.get(5),
                createLabelTileParams(mirrorH / 2, mirrorH / 2, mirrorH * 75 / 100, mirrorH * 8 / 100, "9046b3"),
                12, listener, settings.visible);
        mirrorContent.addView(mirrorTile);
        container.addView(mirrorArc);

        // ── Left arc (middle row) ──────────────────────────────────────────
        int midLeftY = settings.pageIndex * 3 / 4 - settings.tabIndex / 4 + settings.tabIndex / 8;
        Context midLeftCtx = context;
        int midLeftW = settings.tabIndex * 4 / 10;
        int midLeftH = settings.tabIndex / 4;
        DualArcPathIcon midLeftArc = new DualArcPathIcon(midLeftW, midLeftH, midLeftCtx, settings.typeface, "f09545");
        RelativeLayout.LayoutParams lpMidLeft = new RelativeLayout.LayoutParams(settings.tabIndex * 4 / 10, settings.tabIndex / 4);
        midLeftArc.setLayoutParams(lpMidLeft);
        midLeftArc.setX(settings.tabIndex / 10.0f);
        midLeftArc.setY((float) midLeftY);
        midLeftArc.setBackgroundColor(0);
        if (!settings.visible) Launcher.widgetHolder.addLoadListener(midLeftArc);
        IconSettings midLeftTileCfg = createLabelTileParams(midLeftH / 2, midLeftH / 2, midLeftH / 3, midLeftH / 4, "f09545");
        View midLeftTile = LauncherUtils.createIconView(context, activity, apps.get(3), midLeftTileCfg, midLeftTileCfg.style, listener, settings.visible);
        midLeftArc.addView(midLeftTile);
        container.addView(midLeftArc);

        // ── Right arc (middle row, mirrored) ───────────────────────────────
        int midRightY = settings.pageIndex * 3 / 4 - settings.tabIndex / 4 + settings.tabIndex / 8;
        Context midRightCtx = context;
        int midRightW = settings.tabIndex * 4 / 10;
        int midRightH = settings.tabIndex / 4;
        DualArcPathIcon midRightArc = new DualArcPathIcon(midRightW, midRightH, midRightCtx, settings.typeface, "83d7ac");
        RelativeLayout.LayoutParams lpMidRight = new RelativeLayout.LayoutParams(settings.tabIndex * 4 / 10, settings.tabIndex / 4);
        midRightArc.setLayoutParams(lpMidRight);
        midRightArc.setX(settings.tabIndex * 4 / 10.0f + settings.tabIndex / 10.0f);
        midRightArc.setY((float) midRightY);
        midRightArc.setBackgroundColor(0);
        midRightArc.setRotation(180.0f);
        if (!settings.visible) Launcher.widgetHolder.addLoadListener(midRightArc);
        RelativeLayout midRightContent = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpMidRightContent = new RelativeLayout.LayoutParams(settings.tabIndex * 4 / 10, settings.tabIndex / 4);
        midRightContent.setLayoutParams(lpMidRightContent);
        midRightContent.setBackgroundColor(0);
        // Same counter-rotation as the top-right holder, and its size must match the arc's.
        midRightContent.setRotation(-180.0f);
        midRightArc.addView(midRightContent);
        View midRightTile = LauncherUtils.createIconView(context, activity, apps.get(6),
                createLabelTileParams(midRightH / 2, midRightH / 2, midRightH * 75 / 100, midRightH / 4, "83d7ac"),
                12, listener, settings.visible);
        midRightContent.addView(midRightTile);
        container.addView(midRightArc);

        // ── Left arc (bottom row) ──────────────────────────────────────────
        int botLeftY = settings.pageIndex * 3 / 4;
        Context botLeftCtx = context;
        int botLeftW = settings.tabIndex * 4 / 10;
        int botLeftH = settings.tabIndex / 4;
        ArcRingPathIcon botLeftArc = new ArcRingPathIcon(botLeftW, botLeftH, botLeftCtx, settings.typeface, "21537e");
        RelativeLayout.LayoutParams lpBotLeft = new RelativeLayout.LayoutParams(settings.tabIndex * 4 / 10, settings.tabIndex / 4);
        botLeftArc.setLayoutParams(lpBotLeft);
        botLeftArc.setX(settings.tabIndex / 10.0f);
        botLeftArc.setY((float) botLeftY);
        botLeftArc.setBackgroundColor(0);
        if (!settings.visible) Launcher.widgetHolder.addLoadListener(botLeftArc);
        IconSettings botLeftTileCfg = createLabelTileParams(botLeftH / 2, botLeftH / 2, botLeftH / 3, botLeftH * 42 / 100, "21537e");
        View botLeftTile = LauncherUtils.createIconView(context, activity, apps.get(4), botLeftTileCfg, botLeftTileCfg.style, listener, settings.visible);
        botLeftArc.addView(botLeftTile);
        container.addView(botLeftArc);

        // ── Right arc (bottom row, mirrored) ───────────────────────────────
        int botRightY = settings.pageIndex * 3 / 4;
        Context botRightCtx = context;
        int botRightW = settings.tabIndex * 4 / 10;
        int botRightH = settings.tabIndex / 4;
        ArcPathIcon botRightArc = new ArcPathIcon(botRightW, botRightH, botRightCtx, settings.typeface, "7fced8");
        RelativeLayout.LayoutParams lpBotRight = new RelativeLayout.LayoutParams(settings.tabIndex * 4 / 10, settings.tabIndex / 4);
        botRightArc.setLayoutParams(lpBotRight);
        botRightArc.setX(settings.tabIndex * 4 / 10.0f + settings.tabIndex / 10.0f);
        botRightArc.setY((float) botRightY);
        botRightArc.setBackgroundColor(0);
        botRightArc.setRotation(180.0f);
        if (!settings.visible) Launcher.widgetHolder.addLoadListener(botRightArc);
        RelativeLayout botRightContent = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpBotRightContent = new RelativeLayout.LayoutParams(settings.tabIndex * 4 / 10, settings.tabIndex / 4);
        botRightContent.setLayoutParams(lpBotRightContent);
        botRightContent.setBackgroundColor(0);
        // Same counter-rotation as the top-right holder, and its size must match the arc's.
        botRightContent.setRotation(-180.0f);
        botRightArc.addView(botRightContent);
        View botRightTile = LauncherUtils.createIconView(context, activity, apps.get(7),
                createLabelTileParams(botRightH / 2, botRightH / 2, botRightH * 75 / 100, botRightH * 42 / 100, "7fced8"),
                12, listener, settings.visible);
        botRightContent.addView(botRightTile);
        container.addView(botRightArc);

        // ── Alert tiles ────────────────────────────────────────────────────
        int alertTileSize = settings.tabIndex * 5 / 100;
        int alertTileW = LayoutHelpers.remainderShare(alertTileSize, 6, settings.tabIndex, 5);
        int alertTileH = alertTileW * 100 / 100;
        // RelativeLayout.ALIGN_PARENT_BOTTOM
        int alertRule = 12;
        int[] alertRules = {alertRule};

        IconSettings alertCfg1 = makeAccentItemSpec(alertTileW, alertTileH, alertTileSize / 4, alertRules);
        View alertTile1 = LauncherUtils.createIconView(context, activity, apps.get(0), alertCfg1, alertCfg1.style, listener, settings.visible);
        container.addView(alertTile1);

        IconSettings alertCfg2 = makeAccentItemSpec(alertTileW, alertTileH, alertTileSize / 2 + (alertTileW * 4 + alertTileSize * 5), alertRules);
        View alertTile2 = LauncherUtils.createIconView(context, activity, apps.get(1), alertCfg2, alertCfg2.style, listener, settings.visible);
        container.addView(alertTile2);
    }

    // ---- moved from HomePage.11.java ----
    /**
     * Every build method dereferences settings and container. Both must be assigned before any of them
     * is called, or it throws NullPointerException.
     */
    @Override
    public final boolean isFullscreen()
    {
        // These layout indices are not supported
        return switch (pageIndex)
        {
            // Any other index, including negative ones or ones above 26, counts as supported.
            case 2, 5, 6, 11, 16, 18, 19, 26 -> false;
            default -> true;
        };
    }

    public final void buildRingMenu(List<QuoteRecord> quotes) {
        int parentWidth = this.settings.tabIndex;
        int parentHeight = this.settings.pageIndex;
        // The ring is a square whose side is 35% of the container height, independent of width. A
        // 2000 px tall container gives 700.
        int parentDimensions = (parentHeight * 35) / 100;

        // Define colors directly in Java
        String[] colors = {
                "f8cb6d", "f09545", "d3545a", "80203f",
                "83d7ac", "7fced8", "5ab1df", "21537e"
        };

        Typeface font = this.settings.typeface;

        /*Add Circular Layout*/
        CircleMenuView menu = new CircleMenuView(context);

        // Set properties
        menu.viewWidth = parentDimensions;
        menu.viewHeight = parentDimensions;
        menu.colors = colors;
        menu.typeface = font;

        // UNIT is parentDimensions / 60 in integer math, so a 700 px ring gives 11. Below 60 px it
        // becomes 0. That zeroes the text size, the label gap and every UNIT-based nudge of the
        // ring items.
        int UNIT = parentDimensions / 60;

        menu.unit = UNIT;

        // Paint for ring background
        menu.basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        menu.ringPaint = LayoutHelpers.styleAndNewPaint(menu.basePaint, Paint.Style.FILL, 1);
        // This replaces whatever style was passed to styled, so the ring is always drawn with
        // FILL_AND_STROKE.
        menu.ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Text Paint for ring text
        menu.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        menu.textPaint.setTextSize(UNIT * 6);
        menu.textPaint.setColor(Color.WHITE);
        menu.textPaint.setTypeface(font);
        menu.textPaint.setTextAlign(Paint.Align.CENTER);

        // Path for text rendering
        menu.textPath = new Path();

        // With a 700 px side these give itemSize 140, radii 233 and 116, thickness 100, centre
        // 350, textOffset 99 and strokeWidth 14. Each value is truncated by integer division.
        menu.itemSize = parentDimensions / 5;
        menu.outerRadiusX = parentDimensions / 3;
        menu.innerRadiusX = parentDimensions / 6;
        menu.ringThickness = parentDimensions / 7;
        menu.centerX = parentDimensions / 2;
        menu.innerRadiusY = parentDimensions / 6;
        menu.centerY = parentDimensions / 2;
        menu.outerRadiusY = parentDimensions / 3;
        menu.textOffset = UNIT * 9;
        menu.strokeWidth = parentDimensions/50;
        menu.labelGap = UNIT;
        // The 5f divisor makes this float math: with a 700 px side and ringThickness 100 it is
        // 420.0 - 100 = 320.0.
        menu.textRadius = (parentDimensions * 3 / 5f) - menu.ringThickness;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(parentDimensions, parentDimensions);
        menu.setLayoutParams(lp);
        // The rule is added after setLayoutParams and still applies, because the view holds this
        // same params object.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        menu.setBackgroundColor(Color.TRANSPARENT);
        // This puts the ring's bottom edge settings.width / 7 above the container bottom, the same
        // size as UNIT_SIZE used for the two corner items. For a 1000 x 2000 container the top
        // lands at 2000 - 700 - 142.86 = 1157.14.
        menu.setY(parentHeight - parentDimensions - (parentWidth) / 7.0f);

        // Preview builds are never registered with Launcher.widgetHolder.
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(menu);
        }

        this.container.addView(menu);

        // All ring items share this empty rules array, so they are placed only by the offsets
        // passed below.
        final int[]    noRules = {};

        // Items placed around the ring
        final IconSettings  iconItem0 = makeItemSpecIndexed((parentDimensions / 5), (parentDimensions / 5), (parentDimensions / 5) - (UNIT * 4) - UNIT / 5, 0, -1, noRules);
        // The ring takes quotes 2 to 9 and the corner items take quotes 0 and 1. The list
        // therefore needs at least 10 entries, or get throws IndexOutOfBoundsException. Variable
        // suffixes do not follow quote order; the index in each get call decides which app goes
        // where.
        menu.addView(LauncherUtils.createIconView(context, activity, quotes.get(2), iconItem0, -1, listener, settings.visible));

        final IconSettings  iconItem1 = makeItemSpecIndexed((parentDimensions / 5), (parentDimensions / 5), (parentDimensions / 5) * 3 + (UNIT * 3), 0, -1, noRules);
        menu.addView(LauncherUtils.createIconView(context, activity, quotes.get(3), iconItem1, -1, listener, settings.visible));

        final IconSettings  iconItem2 = makeItemSpecIndexed((parentDimensions / 5), (parentDimensions / 5), parentDimensions - (parentDimensions / 5) + (UNIT * 3) / 2, (parentDimensions / 5) - (UNIT * 4), -1, noRules);
        menu.addView(LauncherUtils.createIconView(context, activity, quotes.get(4), iconItem2, -1, listener, settings.visible));

        final IconSettings  iconItem3 = makeItemSpecIndexed((parentDimensions / 5), (parentDimensions / 5), parentDimensions - (parentDimensions / 5), (parentDimensions / 5) * 3 + (UNIT * 2), -1, noRules);
        menu.addView(LauncherUtils.createIconView(context, activity, quotes.get(5), iconItem3, -1, listener, settings.visible));

        final IconSettings  iconItem8 = makeItemSpecIndexed((parentDimensions / 5), (parentDimensions / 5), parentDimensions - (parentDimensions / 5) * 2 + (UNIT * 4), parentDimensions - (parentDimensions / 5) + (UNIT/2), -1, noRules);
        menu.addView(LauncherUtils.createIconView(context, activity, quotes.get(6), iconItem8, -1, listener, settings.visible));

        final IconSettings  iconItem4 = makeItemSpecIndexed((parentDimensions / 5), (parentDimensions / 5), (parentDimensions / 5) - ((UNIT * 5)/2), parentDimensions - parentDimensions / 5 , -1, noRules);
        menu.addView(LauncherUtils.createIconView(context, activity, quotes.get(7), iconItem4, -1, listener, settings.visible));

        // Java division truncates toward zero, so with UNIT 11 this gives -33 / 2 = -16, not -17.
        // The UNIT / 2, UNIT / 3 and UNIT / 5 nudges truncate the same way and vanish when UNIT is
        // small.
        final IconSettings  iconItem5 = makeItemSpecIndexed((parentDimensions / 5), (parentDimensions / 5), (-(UNIT * 3) / 2), parentDimensions - (parentDimensions / 5)*2+(UNIT * 5) - (UNIT/3), -1, noRules);
        menu.addView(LauncherUtils.createIconView(context, activity, quotes.get(8), iconItem5, -1, listener, settings.visible));

        final IconSettings  iconItem9 = makeItemSpecIndexed((parentDimensions / 5), (parentDimensions / 5), 0, (parentDimensions / 5) - ((UNIT * 3) / 2), -1, noRules);
        menu.addView(LauncherUtils.createIconView(context, activity, quotes.get(9), iconItem9, -1, listener, settings.visible));

        // The * 100 / 100 cancels, so UNIT_SIZE is settings.width / 7; a width of 1000 gives 142.
        final int UNIT_SIZE = settings.tabIndex / 7 * 100 / 100;

        //Left
        final int[] LEFT = { RelativeLayout.ALIGN_PARENT_BOTTOM };

        final IconSettings   ringApp1Params = makeItemSpecIndexed(
                UNIT_SIZE,
                UNIT_SIZE,
                settings.itemCount * 2,
                -settings.itemCount * 2,
                settings.textSize,
                LEFT
        );

        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(0), ringApp1Params, settings.textSize, listener, settings.visible));


        // ring App 2
        final int[] RIGHT = { RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT };

        final IconSettings   ringApp2Params = makeItemSpecIndexed(
                UNIT_SIZE,
                UNIT_SIZE,
                -settings.itemCount * 2,
                -settings.itemCount * 2,
                settings.textSize,
                RIGHT
        );

        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(1), ringApp2Params, settings.textSize, listener, settings.visible));
    }

    public final void addHorizontalRow(List<QuoteRecord> quotes) {
        int parentWidth = this.settings.tabIndex;
        int parentHeight = this.settings.pageIndex;

        final int UNIT_WIDTH  = parentWidth / 7;
        // The scaling cancels, so UNIT_HEIGHT equals UNIT_WIDTH and items are square.
        final int UNIT_HEIGHT = (UNIT_WIDTH * 100) / 100;

        final int[] CENTER = { RelativeLayout.CENTER_IN_PARENT };

        // Offsets are signed percentages of the container, so the layout scales with screen size.
        // For 1000 x 2000, item 0 gets 180 and 160. This row uses quotes 0 to 7, so at least 8
        // entries are needed.
        IconSettings iconItem0 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 18 / 100), CENTER, (parentHeight * 8 / 100));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(0), iconItem0, settings.textSize, listener, settings.visible));

        IconSettings iconItem1 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 20 / 100), CENTER, (parentHeight * 20 / 100));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(1), iconItem1, settings.textSize, listener, settings.visible));

        IconSettings iconItem2 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 24 / 100), CENTER, (parentHeight * 32 / 100));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(2), iconItem2, settings.textSize, listener, settings.visible));

        IconSettings iconItem3 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 30 / 100), CENTER, (parentHeight * 43 / 100));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(3), iconItem3, settings.textSize, listener, settings.visible));

        // The last four take negated offsets. Their horizontal percents (18, 22, 26, 34) differ
        // from the first four (18, 20, 24, 30), while the vertical ones match.
        IconSettings iconItem4 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 18 / 100), CENTER, -(parentHeight * 8 / 100));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(4), iconItem4, settings.textSize, listener, settings.visible));

        IconSettings iconItem5 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 22 / 100), CENTER, -(parentHeight * 20 / 100));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(5), iconItem5, settings.textSize, listener, settings.visible));

        IconSettings iconItem6 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 26 / 100), CENTER, -(parentHeight * 32 / 100));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(6), iconItem6, settings.textSize, listener, settings.visible));

        IconSettings iconItem7 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 34 / 100), CENTER, -(parentHeight * 43 / 100));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(7), iconItem7, settings.textSize, listener, settings.visible));
    }

    public final void addGridItems(List<QuoteRecord> quotes) {
        int parentWidth = this.settings.tabIndex;
        int parentHeight = this.settings.pageIndex;

        // Column k (0 to 4) starts at SPACING * (k + 1) + TILE_WIDTH * k. SPACING is 5% of the
        // width, 50 px at 1000. Two rows of five use quotes 0 to 9, so the list needs at least 10
        // entries.
        final int SPACING     = (parentWidth * 5) / 100;
        final int TILE_WIDTH  = LayoutHelpers.remainderShare(SPACING, 6,parentWidth, 5);
        // The scaling cancels, so tiles are square.
        final int TILE_HEIGHT = (TILE_WIDTH * 100) / 100;

        final int[] ALIGN_BOTTOM = { RelativeLayout.ALIGN_PARENT_BOTTOM };
        // Bottom margins are negative percentages of the height: -220 for row 1 and -420 for row 2
        // in a 2000 px container. The rows therefore sit 10% of the height apart.
        int MARGIN_BOTTOM = -(parentHeight * 11) / 100;

        // Row 1
        container.addView(LauncherUtils.createIconView(
                context, activity, quotes.get(0),
                makeItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.visible)
        );

        container.addView(LauncherUtils.createIconView(
                context, activity, quotes.get(1),
                makeItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING+TILE_WIDTH+SPACING, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.visible)
        );

        container.addView(LauncherUtils.createIconView(
                context, activity, quotes.get(2),
                makeItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*3+TILE_WIDTH*2, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.visible)
        );

        container.addView(LauncherUtils.createIconView(
                context, activity, quotes.get(3),
                makeItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*4+TILE_WIDTH*3, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.visible)
        );

        container.addView(LauncherUtils.createIconView(
                context, activity, quotes.get(4),
                makeItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*5+TILE_WIDTH*4, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.visible)
        );

        // Row 2
        MARGIN_BOTTOM = -((parentHeight * 21) / 100);

        // The int margin is passed by value, so reassigning MARGIN_BOTTOM above leaves row 1 at
        // -11%. Only row 2 gets -21%.
        container.addView(LauncherUtils.createIconView(
                context, activity, quotes.get(5),
                makeItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.visible)
        );

        container.addView(LauncherUtils.createIconView(
                context, activity, quotes.get(6),
                makeItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING+TILE_WIDTH+SPACING, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.visible)
        );

        container.addView(LauncherUtils.createIconView(
                context, activity, quotes.get(7),
                makeItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*3+TILE_WIDTH*2, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.visible)
        );

        container.addView(LauncherUtils.createIconView(
                context, activity, quotes.get(8),
                makeItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*4+TILE_WIDTH*3, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.visible)
        );

        container.addView(LauncherUtils.createIconView(
                context, activity, quotes.get(9),
                makeItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*5+TILE_WIDTH*4, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.visible)
        );
    }

    public final void addPairedItems(List<QuoteRecord> quotes) {
        int parentWidth = this.settings.tabIndex;
        int parentHeight = this.settings.pageIndex;

        final int UNIT_WIDTH  = parentWidth / 7;
        final int UNIT_HEIGHT = (UNIT_WIDTH * 100) / 100;

        final int[] LEFT = { RelativeLayout.CENTER_VERTICAL };
        final int[] RIGHT = { RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT };

        // Each row adds UNIT_HEIGHT plus 2% of the height. For 1000 x 2000 the offsets are 200,
        // 382, 564 and 746. Quotes 0 to 3 fill the left column and 4 to 7 the right one, so at
        // least 8 entries are needed.
        final IconSettings iconItem0 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 18 / 100), LEFT, (parentHeight * 10 / 100));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(0), iconItem0, settings.textSize, listener, settings.visible));

        final IconSettings iconItem1 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 18 / 100), LEFT, (parentHeight * 12 / 100) + UNIT_HEIGHT);
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(1), iconItem1, settings.textSize, listener, settings.visible));

        final IconSettings iconItem2 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 18 / 100), LEFT, (parentHeight * 14 / 100) + (2 * UNIT_HEIGHT));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(2), iconItem2, settings.textSize, listener, settings.visible));

        final IconSettings iconItem3 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 18 / 100), LEFT, (parentHeight * 16 / 100) + (3 * UNIT_HEIGHT));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(3), iconItem3, settings.textSize, listener, settings.visible));

        // The right column uses the left column's vertical offsets with the horizontal offset
        // negated.
        final IconSettings iconItem4 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 18 / 100), RIGHT, (parentHeight * 10 / 100));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(4), iconItem4, settings.textSize, listener, settings.visible));

        final IconSettings iconItem5 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 18 / 100), RIGHT, (parentHeight * 12 / 100) + UNIT_HEIGHT);
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(5), iconItem5, settings.textSize, listener, settings.visible));

        final IconSettings iconItem6 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 18 / 100), RIGHT, (parentHeight * 14 / 100) + (2 * UNIT_HEIGHT));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(6), iconItem6, settings.textSize, listener, settings.visible));

        final IconSettings iconItem7 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 18 / 100), RIGHT, (parentHeight * 16 / 100) + (3 * UNIT_HEIGHT));
        container.addView(LauncherUtils.createIconView(context, activity, quotes.get(7), iconItem7, settings.textSize, listener, settings.visible));
    }

    /**
     * Items are sized at 90% with a fixed text size of 2, ignoring settings.textSize. marginEnd
     * goes to marginX and marginBottom to marginY.
     */
    public final IconSettings makeTile(

        final int        width,
        final int        height,
        final int        marginEnd,
        final int        marginBottom,
        final int []     rules

    )
    {
        IconSettings  params = new IconSettings();

        params.size                   =width;
        params.height                  =height;

        //      general

        params.margin                 =settings.itemCount;
        params.widthPercent            =90;
        params.heightPercent           =90;
        params.iconPercent             =65;
        params.fontSize               =settings.maxLength;

        params.textColor               ="FFFFFF";

        params.typeface                =settings.typeface;
        params.style                =2;
        params.themeColor              =settings.iconShapeColor;

        //      margins

        params.showLabel          =false;

            params.x             =marginEnd;
        params.y             =marginBottom;

        //      adhoc

        params.folderIconPercent            =65;

        //      positioning params

        params.rules                   =rules       ;
        params.clickable               =true         ;
        params.longClickable             =true         ;

        return  params;
    }

    /**
     * Items are sized at 75% with a fixed text size of 2. origin sets only marginX; marginY is
     * always 0.
     */
    public final IconSettings makeSmallParams(

        final int []     rules,
        final int        width,
        final int        height,
        final int        origin

    )
    {
        IconSettings  params = new IconSettings();

        params.size                   =width;
        params.height                  =height;

        //
        //  general

        params.margin                 =settings.itemCount;
        params.widthPercent            =75;
        params.heightPercent           =75;
        params.iconPercent             =65;
        params.fontSize               =settings.maxLength;

        params.textColor               ="FFFFFF";

        params.typeface                =settings.typeface;
        params.style                =2;
        params.themeColor              =settings.iconShapeColor;

        //  margins

        params.showLabel          =false;

        params.x             =origin;
        params.y             =0;

        //  adhoc

        params.folderIconPercent            =65;

        //  positioning params

        params.rules                   =rules;
        params.clickable                    =true;
        params.longClickable                 =true;

        return  params;
    }

    /**
     * marginTop is stored in marginX and marginStart in marginY. fontSize is used as given, not
     * taken from settings.
     */
    public final IconSettings makeMenuParams(

        final int        width,
        final int        height,
        final int        marginTop,
        final int        marginStart,
        final int []     rules,
        final int        fontSize

    )
    {
        IconSettings  params = new IconSettings();

        params.size                   =width;
        params.height                  =height;

        //  general

        params.margin                 =settings.itemCount;
        params.widthPercent            =100;
        params.heightPercent           =100;
        params.iconPercent             =60;
        params.fontSize               =settings.maxLength;

        params.textColor               ="FFFFFF";

        params.typeface                =settings.typeface;
        params.style                =fontSize;
        params.themeColor              =settings.iconShapeColor;

        //  margins

        params.showLabel          =false;

        params.x             =marginTop;
        params.y            =marginStart;

        //  adhoc

        params.folderIconPercent            =80;

        //  positioning params

        params.rules                   =rules;
        params.clickable              =true ;
        params.longClickable              =true ;

        return  params;
    }

    /**
     * marginY is always 0, and the text size comes from settings.
     */
    public final IconSettings makeParams(

        final int        width,
        final int        height,
        final int        marginStart,
        final int []     rules

    )
    {
        IconSettings  params = new IconSettings();

        params.size                   =width;
        params.height                  =height;

        //      general

        params.margin                 =settings.itemCount;
        params.widthPercent            =100;
        params.heightPercent           =100;
        params.iconPercent             =60;
        params.fontSize               =settings.maxLength;

        params.textColor               ="FFFFFF";

        params.typeface                =settings.typeface;
        params.style                =settings.textSize;
        params.themeColor              =settings.iconShapeColor;

        //      margins

        params.showLabel          =false;

        params.x             =marginStart;
        params.y            =0;

        //      adhoc

        params.folderIconPercent            =80;

        //      positioning params

        params.rules                   =rules     ;
        params.clickable              =true       ;
        params.longClickable              =true       ;

        return  params;
    }

    /**
     * Same shape as makeMenuParams, but with settings.textSize and the caller's iconConfig instead
     * of settings.iconConfig. marginTop goes to marginX and marginStart to marginY.
     */
    public final IconSettings makeSizedParams(

        final int        width,
        final int        height,
        final int        marginTop,
        final int        marginStart,
        final int []     rules,
        final String     iconConfig

    )
    {
        IconSettings  params = new IconSettings();

        params.size                   =width;
        params.height                  =height;

        //      general

        params.margin                 =settings.itemCount;
        params.widthPercent            =100;
        params.heightPercent           =100;
        params.iconPercent             =60;
        params.fontSize               =settings.maxLength;

        params.textColor               ="FFFFFF";

        params.typeface                =settings.typeface;
        params.style                =settings.textSize;
        params.themeColor              =iconConfig;

        //      margins

        params.showLabel          =false;

        params.x             =marginTop;
        params.y            =marginStart;

        //      adhoc

        params.folderIconPercent            =80;

        //      positioning params

        params.rules                   =rules     ;
        params.clickable              =true       ;
        params.longClickable              =true       ;

        return  params;
    }

    // ---- moved from HomePage.12.java ----
    /**
     * Builds the home page's icon layouts into container from a list of QuoteRecord entries. Each add
     * method reads fixed indexes from the list and adds new views on every call, so calling one twice
     * adds the views twice.
     */
    public final void addRotatedRow(List list) {
        PanelState state = settings;
        // The row spans the full width and 12% of the height, e.g. 1080 by 240 on a 1080x2000
        // screen.
        int rowWidth = state.tabIndex * 100 / 100;
        int rowHeight = state.pageIndex * 12 / 100;
        RelativeLayout layout = new RelativeLayout(context);
        LayoutHelpers.setLayoutSizeRuleAndBackground(rowWidth, rowHeight, layout, 12, 0);
        // The 180-degree rotation applies to this row layout only. The icons below are added to
        // container.
        layout.setRotation(180.0F);
        container.addView(layout);
        PanelState state1 = settings;
        int width = state1.tabIndex;
        int gap = width * 4 / 100;
        int[] rules = {12};
        int spacing = (width - gap * 6) / 5;
        int iconSize = state1.pageIndex * 8 / 100;
        int iconHeight = iconSize * 100 / 100;
        // The same negative vertical offset, half of itemCount, is used for all four icons in the
        // row.
        int offsetY = -state1.itemCount / 2;
        IconSettings spec = makeItemSpecFixed(iconSize, iconHeight, gap, rules, offsetY);
        ViewGroup group = container;
        Context context0 = context;
        Activity activity0 = activity;
        // The list must hold at least four records, or get throws IndexOutOfBoundsException.
        QuoteRecord record = (QuoteRecord) list.get(0);
        PanelState state3 = settings;
        group.addView(LauncherUtils.createIconView(context0, activity0, record, spec, state3.textSize, listener, state3.visible));
        int doubleGap = gap * 2;
        IconSettings spec1 = makeItemSpecFixed(iconSize, iconHeight, doubleGap + iconSize, rules, offsetY);
        ViewGroup group1 = container;
        Context context1 = context;
        Activity activity1 = activity;
        QuoteRecord record1 = (QuoteRecord) list.get(1);
        PanelState state4 = settings;
        group1.addView(LauncherUtils.createIconView(context1, activity1, record1, spec1, state4.textSize, listener, state4.visible));
        // The third and fourth icons mirror the second and first about the row's centre. For width
        // 1080 and height 2000: gap 43, icon 160, x offsets 43, 246, 674, 877. Each pair sums with
        // one icon width to 1080.
        IconSettings spec3 = makeItemSpecFixed(iconSize, iconHeight, settings.tabIndex - (iconSize * 2 + doubleGap), rules, offsetY);
        ViewGroup group2 = container;
        Context context2 = context;
        Activity activity2 = activity;
        QuoteRecord record3 = (QuoteRecord) list.get(2);
        PanelState state5 = settings;
        group2.addView(LauncherUtils.createIconView(context2, activity2, record3, spec3, state5.textSize, listener, state5.visible));
        IconSettings spec4 = makeItemSpecFixed(iconSize, iconHeight, settings.tabIndex - (gap + iconSize), rules, offsetY);
        ViewGroup group3 = container;
        Context context3 = context;
        Activity activity3 = activity;
        QuoteRecord record4 = (QuoteRecord) list.get(3);
        PanelState state6 = settings;
        group3.addView(LauncherUtils.createIconView(context3, activity3, record4, spec4, state6.textSize, listener, state6.visible));
    }

    /**
     * Icon spec on the accent color with a caller-chosen text size. The label is hidden, and the
     * spec is animated and clickable.
     */
    public final IconSettings makeItemSpec(int width, int height, int offsetX, int offsetY, int textSize, int[] rules) {
        IconSettings spec = new IconSettings();
        spec.size = width;
        spec.height = height;
        PanelState state = settings;
        spec.margin = state.itemCount;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.iconPercent = 60;
        spec.fontSize = state.maxLength;
        spec.textColor = "FFFFFF";
        spec.typeface = state.typeface;
        spec.style = textSize;
        spec.themeColor = state.iconShapeColor;
        spec.showLabel = false;
        spec.x = offsetX;
        spec.y = offsetY;
        spec.folderIconPercent = 80;
        spec.rules = rules;
        spec.clickable = true;
        spec.longClickable = true;
        return spec;
    }

    /**
     * Empty override: this page adds nothing at this hook.
     */
    @Override
    public final void setupHeader() {}

    public final void addBottomGrid(List list) {
        View backdrop = new RelativeLayout(context);
        int width;
        // The bottom-aligned backdrop is full width and a fifth of the width high. Its color 0 is
        // fully transparent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width = settings.tabIndex, width / 5);
        params.addRule(12);
        backdrop.setLayoutParams(params);
        backdrop.setBackgroundColor(0);
        container.addView(backdrop);
        int[] rules = {12};
        PanelState state = settings;
        int screenWidth = state.tabIndex;
        // Grid sizes for width 1080: iconSize 154, blockWidth 360, sideMargin 60.
        int iconSize = screenWidth / 7;
        int halfPadding = state.itemCount / 2;
        int blockWidth = screenWidth * 2 / 6;
        int[] centerRules = {12, 14};
        int[] rightRules = {12, 11};
        int sideMargin = blockWidth / 6;
        IconSettings spec = newSmallSpec(iconSize, iconSize, sideMargin, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(0), spec, 2, listener, settings.visible));
        PanelState state1 = settings;
        // The second column sits at a quarter of the width minus half of itemCount, 270 -
        // itemCount/2 for width 1080.
        IconSettings spec1 = newSmallSpec(iconSize, iconSize, state1.tabIndex / 4 - state1.itemCount / 2, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(1), spec1, 2, listener, settings.visible));
        int textSize = settings.textSize;
        IconSettings spec3 = newSmallSpec(iconSize, iconSize, 0, 0, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(2), spec3, 2, listener, settings.visible));
        PanelState state3 = settings;
        int quarterOffset = -state3.tabIndex / 4;
        // The fourth column pairs the right-alignment rule with a negative quarter-width offset,
        // the counterpart of the second column.
        IconSettings spec4 = newSmallSpec(iconSize, iconSize, state3.itemCount / 2 + quarterOffset, 0, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(3), spec4, 2, listener, settings.visible));
        PanelState state4 = settings;
        // The fifth column starts sideMargin plus one icon in from the right edge, mirroring the
        // first column. For width 1080 this is 866, plus itemCount/2.
        int rightOffset = state4.tabIndex - sideMargin - iconSize;
        IconSettings spec5 = newSmallSpec(iconSize, iconSize, state4.itemCount / 2 + rightOffset, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(4), spec5, 2, listener, settings.visible));
        PanelState state5 = settings;
        // The second row is shifted up by a sixth of the width, less itemCount, e.g. -180 +
        // itemCount for width 1080. In Java, (-w)/6 equals -(w/6) because int division truncates
        // toward zero.
        int rowOffset = -state5.tabIndex / 6 + state5.itemCount;
        // Items 5 to 9 repeat the first row's five column positions at rowOffset. The list needs
        // at least ten records.
        IconSettings spec6 = newSmallSpec(iconSize, iconSize, sideMargin, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(5), spec6, 2, listener, settings.visible));
        PanelState state6 = settings;
        IconSettings spec7 = newSmallSpec(iconSize, iconSize, state6.tabIndex / 4 - state6.itemCount / 2, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(6), spec7, 2, listener, settings.visible));
        int textSize1 = settings.textSize;
        IconSettings spec8 = newSmallSpec(iconSize, iconSize, 0, rowOffset, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(7), spec8, 2, listener, settings.visible));
        PanelState state7 = settings;
        int quarterOffset1 = -state7.tabIndex / 4;
        IconSettings spec9 = newSmallSpec(iconSize, iconSize, state7.itemCount / 2 + quarterOffset1, rowOffset, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(8), spec9, 2, listener, settings.visible));
        PanelState state8 = settings;
        int rightOffset1 = state8.tabIndex - sideMargin - iconSize;
        IconSettings spec10 = newSmallSpec(iconSize, iconSize, state8.itemCount / 2 + rightOffset1, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(9), spec10, 2, listener, settings.visible));
    }

    /**
     * Dial icons use a fixed text size of 12, a 000000 background and a 70% icon share. Callers
     * cannot change these.
     */
    public final IconSettings makeDialItemSpec(int width, int height, int offsetX, int offsetY, int[] rules) {
        IconSettings spec = new IconSettings();
        spec.size = width;
        spec.height = height;
        PanelState state = settings;
        spec.margin = state.itemCount;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.iconPercent = 70;
        spec.fontSize = state.maxLength;
        spec.textColor = "FFFFFF";
        spec.typeface = state.typeface;
        spec.style = 12;
        spec.themeColor = "000000";
        spec.showLabel = false;
        spec.x = offsetX;
        spec.y = offsetY;
        spec.folderIconPercent = 80;
        spec.rules = rules;
        spec.clickable = true;
        spec.longClickable = true;
        return spec;
    }

    @Override
    public final void setupFooter() {}

    /**
     * Same two-row, ten-icon geometry as addBottomGrid. Only the spec builder differs.
     */
    public final void addAlternateGrid(List list) {
        View backdrop = new RelativeLayout(context);
        int width;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width = settings.tabIndex, width / 5);
        params.addRule(12);
        backdrop.setLayoutParams(params);
        backdrop.setBackgroundColor(0);
        container.addView(backdrop);
        int[] rules = {12};
        PanelState state = settings;
        int screenWidth = state.tabIndex;
        int iconSize = screenWidth / 7;
        int halfPadding = state.itemCount / 2;
        int blockWidth = screenWidth * 2 / 6;
        int[] centerRules = {12, 14};
        int[] rightRules = {12, 11};
        int sideMargin = blockWidth / 6;
        IconSettings spec = newSmallSpecCopy(iconSize, iconSize, sideMargin, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(0), spec, 2, listener, settings.visible));
        PanelState state1 = settings;
        IconSettings spec1 = newSmallSpecCopy(iconSize, iconSize, state1.tabIndex / 4 - state1.itemCount / 2, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(1), spec1, 2, listener, settings.visible));
        int textSize = settings.textSize;
        IconSettings spec3 = newSmallSpecCopy(iconSize, iconSize, 0, 0, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(2), spec3, 2, listener, settings.visible));
        PanelState state3 = settings;
        int quarterOffset = -state3.tabIndex / 4;
        IconSettings spec4 = newSmallSpecCopy(iconSize, iconSize, state3.itemCount / 2 + quarterOffset, 0, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(3), spec4, 2, listener, settings.visible));
        PanelState state4 = settings;
        int rightOffset = state4.tabIndex - sideMargin - iconSize;
        IconSettings spec5 = newSmallSpecCopy(iconSize, iconSize, state4.itemCount / 2 + rightOffset, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(4), spec5, 2, listener, settings.visible));
        PanelState state5 = settings;
        int rowOffset = -state5.tabIndex / 6 + state5.itemCount;
        IconSettings spec6 = newSmallSpecCopy(iconSize, iconSize, sideMargin, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(5), spec6, 2, listener, settings.visible));
        PanelState state6 = settings;
        IconSettings spec7 = newSmallSpecCopy(iconSize, iconSize, state6.tabIndex / 4 - state6.itemCount / 2, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(6), spec7, 2, listener, settings.visible));
        int textSize1 = settings.textSize;
        IconSettings spec8 = newSmallSpecCopy(iconSize, iconSize, 0, rowOffset, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(7), spec8, 2, listener, settings.visible));
        PanelState state7 = settings;
        int quarterOffset1 = -state7.tabIndex / 4;
        IconSettings spec9 = newSmallSpecCopy(iconSize, iconSize, state7.itemCount / 2 + quarterOffset1, rowOffset, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(8), spec9, 2, listener, settings.visible));
        PanelState state8 = settings;
        int rightOffset1 = state8.tabIndex - sideMargin - iconSize;
        IconSettings spec10 = newSmallSpecCopy(iconSize, iconSize, state8.itemCount / 2 + rightOffset1, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(9), spec10, 2, listener, settings.visible));
    }

    /**
     * Unlike the other builders, the foreground is settings.primaryColor and the background is
     * supplied by the caller.
     */
    public final IconSettings makeColoredItemSpec(int width, int height, int offsetX, int offsetY, int[] rules, String backgroundColor) {
        IconSettings spec = new IconSettings();
        spec.size = width;
        spec.height = height;
        PanelState state = settings;
        spec.margin = state.itemCount;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.iconPercent = 70;
        spec.fontSize = state.maxLength;
        spec.textColor = state.fontColor;
        spec.typeface = state.typeface;
        spec.style = state.textSize;
        spec.themeColor = backgroundColor;
        spec.showLabel = false;
        spec.x = offsetX;
        spec.y = offsetY;
        spec.folderIconPercent = 80;
        spec.rules = rules;
        spec.clickable = true;
        spec.longClickable = true;
        return spec;
    }

    @Override
    public final boolean isAnimated() {
        // Only the listed page indexes report false. Any other index, including ones added later,
        // is animated.
        switch (pageIndex) {
            case 2:
            case 5:
            case 6:
            case 11:
            case 16:
            case 18:
            case 19:
            case 23:
            case 25:
            case 26:
                return false;
            default:
                return true;
        }
    }

    public final void addCircularChart(List list) {
        float segments = 8;
        // Eight segments share the circle with a 2.5-degree gap after each: (360 - 20) / 8 = 42.5
        // degrees per segment. Segment plus gap is 45 degrees, which matches step below. The
        // colors array must keep one entry per segment.
        float sweep = (360.0F - 2.5F * segments) / segments;
        PanelState state = settings;
        boolean visible = state.visible;
        int dialSize = state.pageIndex * 38 / 100;
        String[] colors = {"f8cb6d", "f09545", "d3545a", "80203f", "83d7ac", "7fced8", "5ab1df", "21537e"};
        DialView lowerDial = new DialView(context, dialSize, dialSize, sweep, colors, 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dialSize, dialSize);
        params.addRule(12);
        params.addRule(14);
        lowerDial.setLayoutParams(params);
        // The alpha byte is forced to 00, so the dial's background is fully transparent whatever
        // the RGB. settings.backgroundColor must be exactly six hex digits, or Color.parseColor
        // throws IllegalArgumentException.
        lowerDial.setBackgroundColor(Color.parseColor("#00" + settings.themeColor));
        // The clock is a third of the dial wide and half that high, e.g. 253 by 126 for dialSize
        // 760.
        int clockWidth = dialSize / 3;
        // Positions the lower dial with setY while it is still not laid out. With dialSize 760 the
        // value is 253 - 16 = 237. dialSize / 45 is integer division, so it truncates 16.9 to 16.
        lowerDial.setY(clockWidth - dialSize / 45);
        container.addView(lowerDial);
        if (!settings.visible) {
            // Dials are registered with Launcher.widgetHolder only when settings.visible is false.
            Launcher.widgetHolder.addLoadListener(lowerDial);
        }
        float size = dialSize;
        float center = size / 2.0F;
        float unit = size / 60.0F;
        // With size 760: center 380, unit about 12.67, outerRadius about 367.33, innerRadius about
        // 164.67. The ring is 16 units thick.
        float outerRadius = center - unit;
        float innerRadius = outerRadius - unit * 16.0F;
        float iconRadius = LayoutHelpers.divideDifference(outerRadius, innerRadius, 2.0F, innerRadius);
        float step = 45;
        // The division runs before the multiplication, so the result is truncated. For dialSize
        // 760 this gives 760 / 60 = 12, times 12 = 144, not 152.
        int iconSize = dialSize / 60 * 12;
        int[] noRules = new int[0];
        int index = 0;
        // four icons spread over the lower half-circle
        for (int slot = 0; slot < 4; slot++) {
            // The angle starts at the centre of each 45-degree wedge and adds step/40 = 1.125
            // degrees. Slots 0 to 3 give 248.625, 203.625, 158.625 and 113.625 degrees, converted
            // to radians.
            double angle = (step / 40.0F + (270.0F - slot * step - step / 2.0F)) * 3.141592653589793 / 180.0;
            double radius = iconRadius;
            double origin = center;
            int x = (int) LayoutHelpers.sinPoint(angle, radius, origin);
            int y = (int) LayoutHelpers.cosPoint(angle, radius, origin);
            // Subtracting half the icon size centres each icon on its computed point, not its
            // top-left corner.
            int half = iconSize / 2;
            IconSettings spec = makeDialItemSpec(iconSize, iconSize, x - half, y - half, noRules);
            // The lower dial consumes list items 0 to 3, so the list needs at least eight entries
            // overall.
            lowerDial.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(index), spec, spec.style, listener, settings.visible));
            index++;
        }
        DialView upperDial = new DialView(context, dialSize, dialSize, sweep, colors, 1);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(dialSize, dialSize);
        params1.addRule(14);
        upperDial.setLayoutParams(params1);
        upperDial.setBackgroundColor(Color.parseColor("#00" + settings.themeColor));
        // Float counterpart of the lower dial's shift, in the opposite direction. For size 760 it
        // is -(253.33 - 16.89) = -236.44.
        upperDial.setY(-(size / 3.0F - size / 45.0F));
        container.addView(upperDial);
        if (!settings.visible) {
            Launcher.widgetHolder.addLoadListener(upperDial);
        }
        // The upper dial continues from item 4, so the two dials never show the same record.
        int upperIndex = 4;
        // four icons spread over the upper half-circle
        for (int slot = 0; slot < 4; slot++) {
            // Same spacing as the lower loop, starting from 90 degrees: 68.625, 23.625, -21.375
            // and -66.375 degrees.
            double angle = (step / 40.0F + (90.0F - slot * step - step / 2.0F)) * 3.141592653589793 / 180.0;
            double radius = iconRadius;
            double origin = center;
            int x = (int) LayoutHelpers.sinPoint(angle, radius, origin);
            int y = (int) LayoutHelpers.cosPoint(angle, radius, origin);
            int half = iconSize / 2;
            IconSettings spec = makeDialItemSpec(iconSize, iconSize, x - half, y - half, noRules);
            upperDial.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(upperIndex), spec, spec.style, listener, settings.visible));
            upperIndex++;
        }
        Context widgetContext = context;
        Activity widgetActivity = activity;
        int clockHeight = clockWidth / 2;
        String style = getThemeColor();
        PanelState state1 = settings;
        View clock = WidgetFactory.createClockWidget(13, clockWidth, clockHeight, widgetActivity, widgetContext, state1.typeface, style, state1.visible);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
        // The clock is centred inside the upper dial, so it moves with that dial's offset.
        params2.addRule(13);
        clock.setLayoutParams(params2);
        clock.setBackgroundColor(Color.parseColor("#00" + settings.themeColor));
        upperDial.addView(clock);
        if (!settings.visible) {
            // The clock view is cast to Refreshable. This throws ClassCastException if
            // createClockView returns a view that does not implement it.
            Launcher.widgetHolder.adapter = (Refreshable) clock;
        }
    }

    /**
     * The vertical offset is always 0, and the text size and background color are fixed.
     */
    public final IconSettings makeAccentItemSpec(int width, int height, int offsetX, int[] rules) {
        IconSettings spec = new IconSettings();
        spec.size = width;
        spec.height = height;
        PanelState state = settings;
        spec.margin = state.itemCount;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.iconPercent = 60;
        spec.fontSize = state.maxLength;
        spec.textColor = "FFFFFF";
        spec.typeface = state.typeface;
        spec.style = 30;
        spec.themeColor = "d3545a";
        spec.showLabel = false;
        spec.x = offsetX;
        spec.y = 0;
        spec.folderIconPercent = 80;
        spec.rules = rules;
        spec.clickable = true;
        spec.longClickable = true;
        return spec;
    }

    @Override
    public final void setupLayout() {}

    /**
     * Same geometry as addBottomGrid, but without the transparent backdrop.
     */
    public final void addCompactGrid(List list) {
        int[] rules = {12};
        PanelState state = settings;
        int screenWidth = state.tabIndex;
        int iconSize = screenWidth / 7;
        int halfPadding = state.itemCount / 2;
        int blockWidth = screenWidth * 2 / 6;
        int[] centerRules = {12, 14};
        int[] rightRules = {12, 11};
        int sideMargin = blockWidth / 6;
        IconSettings spec = makeTile(iconSize, iconSize, sideMargin, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(0), spec, 2, listener, settings.visible));
        PanelState state1 = settings;
        IconSettings spec1 = makeTile(iconSize, iconSize, state1.tabIndex / 4 - state1.itemCount / 2, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(1), spec1, 2, listener, settings.visible));
        int textSize = settings.textSize;
        IconSettings spec3 = makeTile(iconSize, iconSize, 0, 0, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(2), spec3, 2, listener, settings.visible));
        PanelState state3 = settings;
        int quarterOffset = -state3.tabIndex / 4;
        IconSettings spec4 = makeTile(iconSize, iconSize, state3.itemCount / 2 + quarterOffset, 0, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(3), spec4, 2, listener, settings.visible));
        PanelState state4 = settings;
        int rightOffset = state4.tabIndex - sideMargin - iconSize;
        IconSettings spec5 = makeTile(iconSize, iconSize, state4.itemCount / 2 + rightOffset, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(4), spec5, 2, listener, settings.visible));
        PanelState state5 = settings;
        int rowOffset = -state5.tabIndex / 6 + state5.itemCount;
        IconSettings spec6 = makeTile(iconSize, iconSize, sideMargin, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(5), spec6, 2, listener, settings.visible));
        PanelState state6 = settings;
        IconSettings spec7 = makeTile(iconSize, iconSize, state6.tabIndex / 4 - state6.itemCount / 2, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(6), spec7, 2, listener, settings.visible));
        int textSize1 = settings.textSize;
        IconSettings spec8 = makeTile(iconSize, iconSize, 0, rowOffset, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(7), spec8, 2, listener, settings.visible));
        PanelState state7 = settings;
        int quarterOffset1 = -state7.tabIndex / 4;
        IconSettings spec9 = makeTile(iconSize, iconSize, state7.itemCount / 2 + quarterOffset1, rowOffset, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(8), spec9, 2, listener, settings.visible));
        PanelState state8 = settings;
        int rightOffset1 = state8.tabIndex - sideMargin - iconSize;
        IconSettings spec10 = makeTile(iconSize, iconSize, state8.itemCount / 2 + rightOffset1, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(9), spec10, 2, listener, settings.visible));
    }

    /**
     * The only builder that sizes the item at 80% of width and height instead of 100%.
     */
    public final IconSettings makeSmallItemSpec(int width, int height, int offsetX, int offsetY, int textSize, int[] rules) {
        IconSettings spec = new IconSettings();
        spec.size = width;
        spec.height = height;
        PanelState state = settings;
        spec.margin = state.itemCount;
        spec.widthPercent = 80;
        spec.heightPercent = 80;
        spec.iconPercent = 60;
        spec.fontSize = state.maxLength;
        spec.textColor = "FFFFFF";
        spec.typeface = state.typeface;
        spec.style = textSize;
        spec.themeColor = state.iconShapeColor;
        spec.showLabel = false;
        spec.x = offsetX;
        spec.y = offsetY;
        spec.folderIconPercent = 80;
        spec.rules = rules;
        spec.clickable = true;
        spec.longClickable = true;
        return spec;
    }

    // ---- moved from HomePage.13.java ----
    /**
     * Builds one home layout per theme index. Throughout, settings.tabIndex is passed as the page
     * width and settings.pageIndex as its height. Most sizes and offsets are integer percentages of
     * these, so they truncate. Widgets are also stored in the static Launcher.widgetHolder, so
     * building another page replaces the references an earlier build left there.
     */
    /**
     * Every builder starts the same way. With settings.visible, the container comes from
     * createTemplateView at exactly width × height, and a non-null overlay goes on top. Otherwise
     * a plain container is width × MATCH_PARENT (-1) and the overlay is ignored. Background 0 is
     * fully transparent.
     */
    private RelativeLayout buildFirstPage(RelativeLayout overlay) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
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
        RelativeLayout ring = WidgetFactory.createConnectivityWidget(13, iconSize, iconSize, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        ring.setLayoutParams(ringParams);
        // Adding the rule after setLayoutParams still takes effect, because the view holds this
        // same params object and nothing has been laid out yet. 13 is
        // RelativeLayout.CENTER_IN_PARENT.
        ringParams.addRule(13);

        // The builder starts as "#00". With a six-digit color appended, this gives an ARGB string
        // whose alpha is zero.
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.settings.themeColor, ring);
        // setY runs before the first layout, while the view's top is still 0, so it works as an
        // offset from where the layout rules place the ring, not as an absolute position. Every
        // setX and setY below relies on the same timing. For example, a height of 2000 moves the
        // ring 100 px down.
        ring.setY(this.settings.pageIndex * 5 / 100.0f);
        this.container.addView(ring);
        // Assigned whatever settings.visible is, unlike the weather registration below.
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) ring;
        RelativeLayout weatherWidget = WidgetFactory.createWidget(13, this.context, this.activity, this.settings.tabIndex, (this.settings.pageIndex * 10) / 100, this.settings.themeColor, this.settings.typeface, this.settings.visible, this.listener);
        LayoutHelpers.setLayoutSizeRuleAndBackground(this.settings.tabIndex, (this.settings.pageIndex * 10) / 100, weatherWidget, 14, 0);
        weatherWidget.setY(this.settings.pageIndex * 32 / 100.0f);
        this.container.addView(weatherWidget);
        if (!this.settings.visible) {
            // The cast runs only when settings.visible is false. On that path createWidget must
            // return a WeatherWidget, or this throws ClassCastException.
            Launcher.widgetHolder.addCallback((WeatherWidget) weatherWidget);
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
            new LauncherAsyncTask(this, (CircularChartTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addCircularChart(LauncherState.appList);
        }
        // The settings button is added only when settings.visible is false. Its holder wraps
        // content (-2) and is attached before the button is shown into it.
        if (!this.settings.visible) {
            RelativeLayout settingsContainer = new RelativeLayout(this.context);
            LayoutHelpers.setLayoutSize(-2, -2, settingsContainer);
            this.container.addView(settingsContainer);
            // Width 1080 and height 2000 give a 180 px button, 108 px padding and a top margin of
            // 1040.
            int settingsSize = this.settings.tabIndex / 6;
            int paddingSize = this.settings.tabIndex / 10;
            int topMargin = (this.settings.pageIndex * 52) / 100;
            // themeColor is used as a color without '#', so the prefix is added here. The literal
            // colors in other builders carry their own.
            LauncherUtils.showAnimatedSettingsButton(settingsContainer, this.context, settingsSize, paddingSize, 0, topMargin, "#" + this.settings.themeColor, 0);
        }
        return this.container;
    }

    private RelativeLayout buildSecondPage(RelativeLayout overlay) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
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
        RelativeLayout weatherWd = WidgetFactory.createWidget(4, this.context, this.activity, (this.settings.tabIndex * 100) / 100, (this.settings.pageIndex * 15) / 100, this.settings.themeColor, this.settings.typeface, this.settings.visible, this.listener);
        LayoutHelpers.setLayoutSizeWithRule((this.settings.tabIndex * 100) / 100, (this.settings.pageIndex * 15) / 100, weatherWd, 14);
        weatherWd.setY(this.settings.pageIndex / 100.0f);
        weatherWd.setBackgroundColor(0);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) weatherWd);
        }
        this.container.addView(weatherWd);
        int clockSize = (this.settings.pageIndex * 13) / 100;
        RelativeLayout mainClock = WidgetFactory.createClockWidget(4, clockSize, clockSize, this.activity, this.context, this.settings.typeface, getThemeColor(), this.settings.visible);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clockParams.addRule(13);
        mainClock.setLayoutParams(clockParams);
        mainClock.setBackgroundColor(0);
        Launcher.widgetHolder.adapter = (Refreshable) mainClock;
        // The clock goes inside the weather widget, centered in it, not into the container.
        weatherWd.addView(mainClock);
        // 16% of the height, shared by the three square tiles below: height 2000 gives 320.
        int colorSize = (this.settings.pageIndex * 16) / 100;
        RelativeLayout appTile = WidgetFactory.createColorWidget(4, colorSize, colorSize, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground(colorSize, colorSize, appTile, 14, 0);
        appTile.setY(this.settings.pageIndex * 20 / 100.0f);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) appTile;
        this.container.addView(appTile);
        RelativeLayout batteryWd = WidgetFactory.createStatusWidget(4, colorSize, colorSize, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        LayoutHelpers.applyLayoutParams(colorSize, colorSize, batteryWd, 0);
        // Inset from the left by itemCount * 2. The calendar tile below mirrors this from the
        // right edge with ALIGN_PARENT_RIGHT and a negative x.
        batteryWd.setX((float) (this.settings.itemCount * 2));
        batteryWd.setY(this.settings.pageIndex * 30 / 100.0f);
        Launcher.widgetHolder.renderer = (InfographicItem) batteryWd;
        this.container.addView(batteryWd);
        RelativeLayout calendarWd = WidgetFactory.createDigitalWidget(4, colorSize, colorSize, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams calendarParams = new RelativeLayout.LayoutParams(colorSize, colorSize);
        calendarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        calendarWd.setLayoutParams(calendarParams);
        calendarWd.setBackgroundColor(0);
        calendarWd.setX((float) ((-this.settings.itemCount) * 2));
        calendarWd.setY(this.settings.pageIndex * 30 / 100.0f);
        Launcher.widgetHolder.config = (TypefaceListener) calendarWd;
        this.container.addView(calendarWd);
        if (!this.settings.visible) {
            RelativeLayout settingsContainer = new RelativeLayout(this.context);
            LayoutHelpers.setLayoutSize(-2, -2, settingsContainer);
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
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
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
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(5, clockWidth, clockHeight, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        LayoutHelpers.setLayoutSize(clockWidth, clockHeight, clockWidget);
        clockWidget.setX((float) (this.settings.itemCount * 2));
        clockWidget.setBackgroundColor(0);
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
        this.container.addView(clockWidget);
        // 60% of the width by 5% of the height, centered horizontally, then
        // moved right by itemCount * 5.
        int batteryWidth = (this.settings.tabIndex * 60) / 100;
        int batteryHeight = (this.settings.pageIndex * 5) / 100;
        RelativeLayout batteryWidget = WidgetFactory.createColorWidget(5, batteryWidth, batteryHeight, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams batteryParams = new RelativeLayout.LayoutParams(batteryWidth, batteryHeight);
        batteryWidget.setLayoutParams(batteryParams);
        batteryWidget.setBackgroundColor(0);
        batteryParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        batteryWidget.setX((float) (this.settings.itemCount * 5));
        batteryWidget.setY(this.settings.pageIndex / 100.0f);
        Launcher.widgetHolder.listener = (TypefaceRefreshable) batteryWidget;
        this.container.addView(batteryWidget);
        int calendarWidth = (this.settings.tabIndex * 70) / 100;
        int calendarHeight = (this.settings.pageIndex * 40) / 100;
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(5, calendarWidth, calendarHeight, this.activity, this.context, this.settings.typeface, getThemeColor(), this.settings.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground(calendarWidth, calendarHeight, calendarWidget, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        calendarWidget.setY(this.settings.pageIndex * 4 / 100.0f);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarWidget;
        this.container.addView(calendarWidget);
        int storageHeight = (this.settings.pageIndex * 5) / 100;
        // Shares calendarWidth and ALIGN_PARENT_RIGHT with the calendar above, so both right edges line up.
        RelativeLayout storageWidget = WidgetFactory.createWidget(5, this.context, this.activity, calendarWidth, storageHeight, this.settings.themeColor, this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams storageParams = new RelativeLayout.LayoutParams(calendarWidth, storageHeight);
        storageWidget.setLayoutParams(storageParams);
        storageWidget.setBackgroundColor(0);
        storageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        storageWidget.setY(this.settings.pageIndex * 12 / 100.0f);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) storageWidget);
        }
        this.container.addView(storageWidget);
        int networkHeight = (this.settings.pageIndex * 10) / 100;
        // Equals width − 7 × itemCount. Width 1080 and itemCount 20 give 940.
        int networkWidth = (this.settings.tabIndex - (this.settings.itemCount * 8)) + this.settings.itemCount;
        RelativeLayout networkWidget = WidgetFactory.createConnectivityWidget(5, networkWidth, networkHeight, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        RelativeLayout.LayoutParams networkParams = new RelativeLayout.LayoutParams(networkWidth, networkHeight);
        networkWidget.setLayoutParams(networkParams);
        networkParams.addRule(14);
        networkParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        networkWidget.setBackgroundColor(0);
        networkWidget.setX((float) (-this.settings.itemCount));
        // With ALIGN_PARENT_BOTTOM, this lifts the widget by two fifths of the width
        // plus 2% of the height. Width 1080 and height 2000 give −432 − 40 = −472.
        networkWidget.setY((-(((float) this.settings.tabIndex) / 5.0f) * 2.0f) - (this.settings.pageIndex * 2 / 100.0f));
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) networkWidget;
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
            LayoutHelpers.setLayoutSize(-2, -2, settingsContainer);
            this.container.addView(settingsContainer);
            int settingsSize = this.settings.tabIndex / 5;
            int paddingSize = this.settings.tabIndex / 8;
            int topMargin = (this.settings.pageIndex * 40) / 100;
            LauncherUtils.showAnimatedSettingsButton(settingsContainer, this.context, settingsSize, paddingSize, this.settings.tabIndex - settingsSize, topMargin, "#" + this.settings.themeColor, 180);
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
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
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
        String color = this.settings.themeColor;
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
            Launcher.widgetHolder.addLoadListener(frame);
        }
        // Two thirds of the frame, centered inside it: a 560 frame gives a 373 clock.
        int clockSize = frameSize * 2 / 3;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(6, clockSize, clockSize, this.activity, this.context, this.settings.typeface, color, this.settings.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground(clockSize, clockSize, clockWidget, 13, 0);
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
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
        Launcher.widgetHolder.listener = (TypefaceRefreshable) colorWidget;
        tileGrid.addView(colorWidget);
        RelativeLayout connectivityWidget = WidgetFactory.createConnectivityWidget(6, tileSize, tileSize, this.context, this.settings.typeface, "b8de6f", this.settings.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground(tileSize, tileSize, connectivityWidget, 13, 0);
        connectivityWidget.setX(negativeOffset);
        connectivityWidget.setY(offset);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) connectivityWidget;
        tileGrid.addView(connectivityWidget);
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(6, tileSize, tileSize, this.activity, this.context, this.settings.typeface, "01c5c4", this.settings.visible);
        RelativeLayout.LayoutParams calendarParams = new RelativeLayout.LayoutParams(tileSize, tileSize);
        calendarWidget.setLayoutParams(calendarParams);
        calendarWidget.setX(negativeOffset);
        calendarWidget.setY(negativeOffset);
        calendarParams.addRule(13);
        calendarWidget.setBackgroundColor(0);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarWidget;
        tileGrid.addView(calendarWidget);
        RelativeLayout weatherWidget = WidgetFactory.createWidget(6, this.context, this.activity, tileSize, tileSize, "f39233", this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(tileSize, tileSize);
        weatherParams.addRule(13);
        weatherWidget.setLayoutParams(weatherParams);
        weatherWidget.setBackgroundColor(0);
        weatherWidget.setX(offset);
        weatherWidget.setY(offset);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) weatherWidget);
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
            Launcher.widgetHolder.addLoadListener(appIconView);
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
            layoutNineRing(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout settingsContainer = new RelativeLayout(this.context);
            LayoutHelpers.setLayoutSize(-2, -2, settingsContainer);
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
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.themeColor, this.activity, this.settings.duration);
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
        RelativeLayout chartWidget = new ChartView(width, chartHeight, this.context, this.settings.themeColor);
        RelativeLayout.LayoutParams chartParams = new RelativeLayout.LayoutParams(width, chartHeight);
        chartWidget.setLayoutParams(chartParams);
        chartParams.addRule(13);
        chartWidget.setY(-this.settings.pageIndex * 8 / 100.0f);
        chartWidget.setBackgroundColor(0);
        int statusWidth = width / 2;
        int statusHeight = chartHeight / 6;
        RelativeLayout statusWidget = WidgetFactory.createConnectivityWidget(7, statusWidth, statusHeight, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        statusWidget.setLayoutParams(new RelativeLayout.LayoutParams(statusWidth, statusHeight));
        statusWidget.setX(width * 12 / 100.0f);
        statusWidget.setY(chartHeight * 16 / 100.0f);
        statusWidget.setBackgroundColor(0);
        Launcher.widgetHolder.theme = (NetworkStatusCallbacks) statusWidget;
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
        Launcher.widgetHolder.listener = (TypefaceRefreshable) tasksWidget;
        chartWidget.addView(tasksWidget);
        RelativeLayout tabsWidget = WidgetFactory.createWidget(7, this.context, this.activity, (statusWidth * 75) / 100, (statusHeight * 92) / 100, getThemeColor(), this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams tabsParams = new RelativeLayout.LayoutParams((statusWidth * 75) / 100, (statusHeight * 92) / 100);
        tabsWidget.setLayoutParams(tabsParams);
        tabsWidget.setBackgroundColor(0);
        tabsWidget.setY(chartHeight * 52 / 100.0f);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addCallback((WeatherWidget) tabsWidget);
        }
        chartWidget.addView(tabsWidget);
        RelativeLayout contactsWidget = WidgetFactory.createCalendarWidget(7, (statusWidth * 65) / 100, (statusHeight * 80) / 100, this.activity, this.context, this.settings.typeface, "2978b5", this.settings.visible);
        RelativeLayout.LayoutParams contactsParams = new RelativeLayout.LayoutParams((statusWidth * 65) / 100, (statusHeight * 80) / 100);
        contactsWidget.setLayoutParams(contactsParams);
        contactsWidget.setY(chartHeight * 43 / 100.0f);
        contactsParams.addRule(11);
        contactsWidget.setBackgroundColor(0);
        Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) contactsWidget;
        chartWidget.addView(contactsWidget);
        // Added only after its four children and before the clock and icon view. Later children
        // draw on top, so the chart stays behind them.
        this.container.addView(chartWidget);
        int clockWidth = (this.settings.tabIndex * 30) / 100;
        int clockHeight = (this.settings.pageIndex * 15) / 100;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(7, clockWidth, clockHeight, this.activity, this.context, this.settings.typeface, this.settings.themeColor, this.settings.visible);
        LayoutHelpers.setLayoutSizeRuleAndBackground(clockWidth, clockHeight, clockWidget, 14, 0);
        Launcher.widgetHolder.adapter = (Refreshable) clockWidget;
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
            Launcher.widgetHolder.addLoadListener(appIconS1View);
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
            LayoutHelpers.setLayoutSize(-2, -2, settingsContainer);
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
                return buildMiddlePanel(overlay);
            case 1:
                return buildBottomPanel2(overlay);
            case 2:
                return buildSidePanel(overlay);
            case 3:
                return buildFirstPage(overlay);
            case 4:
                return buildTopPanel3(overlay);
            case 5:
                return buildMiddlePanel3(overlay);
            case 6:
                return buildBottomPanel3(overlay);
            case 7:
                return buildColorPanel3(overlay);
            case 8:
                return buildIconPage(overlay);
            case 9:
                return buildColorBarPage(overlay);
            case 10:
                return buildTopPanel2(overlay);
            case 11:
                return buildFirstPage3(overlay);
            case 12:
                return buildSecondPage3(overlay);
            case 13:
                return buildThirdPage3(overlay);
            case 14:
                return buildTopPanel4(overlay);
            case 15:
                return buildBottomPanel(overlay);
            case 16:
                return buildRotatedPage(overlay);
            case 17:
                return buildSecondLayout(overlay);
            case 18:
                return buildThirdLayout(overlay);
            case 19:
                return buildCenteredLayout(overlay);
            case 20:
                return buildStaggeredLayout(overlay);
            case 21:
                return buildGridLayout(overlay);
            case 22:
                return buildFirstPage2(overlay);
            case 23:
                return buildSecondPage2(overlay);
            case 24:
                return buildFirstLayout(overlay);
            case 25:
                return buildInfoPage(overlay);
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

    // ---- moved from HomePage.14.java ----
    /**
     * Page layouts built from lists of QuoteRecord. Every add method reads settings and adds to
     * container. Both are public and non-final, so they must be assigned before any call, or a
     * NullPointerException follows. The methods only add children, so calling one twice adds a second
     * set of views.
     */
    public final void addRingIcons(List items) {
        PanelState state = settings;
        int width = state.tabIndex;
        // The ring is 65% of tabIndex: 1080 gives 702, with strokeWidth 11. Items 0 to 4 are read,
        // so the list needs five entries. Each must be a QuoteRecord, or the cast throws
        // ClassCastException.
        int ringSize = width * 65 / 100;
        int height = state.pageIndex;
        String[] colors = {"f8cb6d", "f09545", "d3545a", "80203f", "83d7ac", "7fced8", "5ab1df", "21537e", "f09545"};

        PatternView pattern = new PatternView(context);
        pattern.width = ringSize;
        pattern.height = ringSize;
        pattern.labels = colors;
        pattern.padding = ringSize / 60;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pattern.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(20.0f));
        pattern.path = new Path();
        pattern.setLayoutParams(new RelativeLayout.LayoutParams(ringSize, ringSize));
        pattern.setBackgroundColor(Color.TRANSPARENT);
        // Shifted left by itemCount pixels, so the left edge of the pattern sits past the
        // container's left edge.
        pattern.setX(-settings.itemCount);
        // With pageIndex 1920 and ring 702, the top lands at 960 - 234 = 726, placing the ring
        // slightly above centre.
        pattern.setY(height / 2.0f - ringSize / 3.0f);
        container.addView(pattern);

        // Three icons stacked inside the pattern
        int innerSize = width / 8;
        int[] noRules = new int[0];
        int innerLeft = innerSize / 2;
        // These offsets are relative to the pattern. With ring 702 and innerSize 135: top 54,
        // middle 351 - 67 = 284, bottom 702 - 189 = 513.
        IconSettings topParams = makeSmallItemSpec(innerSize, innerSize, innerLeft, innerSize * 40 / 100, -1, noRules);
        pattern.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(2), topParams, -1, listener, settings.visible));
        IconSettings middleParams = makeSmallItemSpec(innerSize, innerSize, innerLeft, ringSize / 2 - innerLeft, -1, noRules);
        pattern.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(3), middleParams, -1, listener, settings.visible));
        IconSettings bottomParams = makeSmallItemSpec(innerSize, innerSize, innerLeft, ringSize - innerSize * 140 / 100, -1, noRules);
        pattern.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(4), bottomParams, -1, listener, settings.visible));

        // Corner icons at the bottom left and bottom right
        PanelState cornerState = settings;
        // Integer division truncates first, so tabIndex 1080 gives 1080 / 7 = 154, and the * 100 /
        // 100 keeps that value.
        int cornerSize = cornerState.tabIndex / 7 * 100 / 100;
        int[] bottomLeft = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int margin = cornerState.itemCount;
        // The left corner icon is offset +2·itemCount across and -2·itemCount vertically. The
        // right one below uses -2·itemCount for both, mirroring it against ALIGN_PARENT_RIGHT.
        IconSettings leftParams = makeSmallItemSpec(cornerSize, cornerSize, margin * 2, -margin * 2, cornerState.textSize, bottomLeft);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(0), leftParams, settings.textSize, listener, settings.visible));
        int[] bottomRight = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT};
        int cornerOffset = -settings.itemCount * 2;
        IconSettings rightParams = makeSmallItemSpec(cornerSize, cornerSize, cornerOffset, cornerOffset, settings.textSize, bottomRight);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(1), rightParams, settings.textSize, listener, settings.visible));
    }

    /**
     * Builds icon settings at full width and height with a 60% icon and a white label. Hint text
     * comes from settings; offsets and rules come from the caller.
     */
    public final IconSettings createIconParams(int width, int height, int offsetX, int offsetY, int[] rules) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = width;
        iconSettings.height = height;
        PanelState state = settings;
        iconSettings.margin = state.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = state.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = state.typeface;
        iconSettings.style = state.textSize;
        iconSettings.themeColor = state.iconShapeColor;
        iconSettings.showLabel = false;
        iconSettings.x = offsetX;
        iconSettings.y = offsetY;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = rules;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final String getTitle() {
        // Returns a six-digit hex colour with no leading '#'. Only 12 gives 282c2e; 0, 15, 27 and
        // any index outside 1 to 28 fall to "000000".
        switch (pageIndex) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return "FFFFFF";
            case 12:
                return "282c2e";
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 28:
                return "FFFFFF";
            default:
                return "000000";
        }
    }

    public final void addBottomRowIcons(List items) {
        View background = new RelativeLayout(context);
        int rowWidth = settings.tabIndex;
        // Transparent strip one fifth of tabIndex tall, pinned to the bottom. It is added before
        // the icons, so it is drawn beneath them.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rowWidth, rowWidth / 5);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        background.setLayoutParams(params);
        background.setBackgroundColor(Color.TRANSPARENT);
        container.addView(background);

        int[] bottomRule = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        PanelState state = settings;
        int width = state.tabIndex;
        int xStep = width / 7;
        int expandOffset = width * 2 / 6;
        int[] bottomCenter = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL};
        int[] bottomRight = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT};
        // With tabIndex 1080: xStep 154, expandOffset 360, heightStep 60. Items 0 to 9 are read,
        // so the list needs ten entries.
        int heightStep = expandOffset / 6;

        // Row 1: bottom icons
        IconSettings params0 = createSmallIconParams(xStep, xStep, heightStep, 0, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(0), params0, 2, listener, settings.visible));
        // The second column sits at tabIndex/4 - itemCount/2, which is 270 - itemCount/2 for 1080.
        // The fourth column mirrors it from the right edge with itemCount/2 - 270.
        IconSettings params1 = createSmallIconParams(xStep, xStep, settings.tabIndex / 4 - settings.itemCount / 2, 0, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(1), params1, 2, listener, settings.visible));
        IconSettings params2 = createSmallIconParams(xStep, xStep, 0, 0, bottomCenter);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(2), params2, 2, listener, settings.visible));
        int leftQuarter = -settings.tabIndex / 4;
        IconSettings params3 = createSmallIconParams(xStep, xStep, settings.itemCount / 2 + leftQuarter, 0, bottomRight);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(3), params3, 2, listener, settings.visible));
        // The fifth column ends heightStep before the right edge: 1080 - 60 - 154 = 866, plus
        // itemCount/2.
        int rightOffset = settings.tabIndex - heightStep - xStep;
        IconSettings params4 = createSmallIconParams(xStep, xStep, settings.itemCount / 2 + rightOffset, 0, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(4), params4, 2, listener, settings.visible));

        // Row 2: icons further up
        int middleYOff = -settings.tabIndex / 6 + settings.itemCount;
        IconSettings params5 = createSmallIconParams(xStep, xStep, heightStep, middleYOff, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(5), params5, 2, listener, settings.visible));
        IconSettings params6 = createSmallIconParams(xStep, xStep, settings.tabIndex / 4 - settings.itemCount / 2, middleYOff, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(6), params6, 2, listener, settings.visible));
        IconSettings params7 = createSmallIconParams(xStep, xStep, 0, middleYOff, bottomCenter);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(7), params7, 2, listener, settings.visible));
        int middleLeftQuarter = -settings.tabIndex / 4;
        IconSettings params8 = createSmallIconParams(xStep, xStep, settings.itemCount / 2 + middleLeftQuarter, middleYOff, bottomRight);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(8), params8, 2, listener, settings.visible));
        int middleRightOffset = settings.tabIndex - heightStep - xStep;
        IconSettings params9 = createSmallIconParams(xStep, xStep, settings.itemCount / 2 + middleRightOffset, middleYOff, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(9), params9, 2, listener, settings.visible));
    }

    /**
     * Same as createIconParams, except width and height are 90% and hintText comes from the
     * caller.
     */
    public final IconSettings createNamedIconParams(int width, int height, int offsetX, int offsetY, int[] rules, String hintText) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = width;
        iconSettings.height = height;
        PanelState state = settings;
        iconSettings.margin = state.itemCount;
        iconSettings.widthPercent = 90;
        iconSettings.heightPercent = 90;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = state.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = state.typeface;
        iconSettings.style = state.textSize;
        iconSettings.themeColor = hintText;
        iconSettings.showLabel = false;
        iconSettings.x = offsetX;
        iconSettings.y = offsetY;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = rules;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final void resetState() {
        // Every theme only reads the shared launcher state here
        switch (pageIndex) {
            // Beyond initialising LauncherUtils on its first access, the reads have no effect. The
            // local is dropped, and every case, default included, behaves the same.
            case 0:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 1:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 2:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 3:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 4:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 5:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 6:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 7:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 8:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 9:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 10:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 11:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 12:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 13:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 14:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 15:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 16:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 17:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 18:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 19:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 20:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 21:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 22:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 23:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 24:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 25:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 26:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 27:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 28:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            default:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
        }
    }

    public final void addSettingsRing(List items) {
        // Sized from pageIndex, while the other sizes here come from tabIndex. For example,
        // pageIndex 1920 gives 672, strokeWidth 11 and radius 336 - 11 = 325.
        int ringSize = settings.pageIndex * 35 / 100;
        String[] colors = {"FFFFFF", "f7432f", "57f035", "f5f520", "2df7ea", "afcc0c", "c224f2"};
        RadialView ring = new RadialView(context);
        ring.labels = colors;
        int strokeWidth = ringSize / 60;
        ring.strokeWidth = strokeWidth;
        int halfSize = ringSize / 2;
        ring.centerX = halfSize;
        ring.centerY = halfSize;
        ring.radius = halfSize - strokeWidth;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(20.0f));
        ring.path = new Path();
        ring.bounds = new RectF();
        ring.setLayoutParams(new RelativeLayout.LayoutParams(ringSize, ringSize));
        ring.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        ringParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ringParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ring.setLayoutParams(ringParams);
        ring.setBackgroundColor(Color.TRANSPARENT);
        // Raises the ring by 7% of pageIndex. The product is an int before the float division, so
        // 1920 gives -134.4.
        ring.setY(-settings.pageIndex * 7 / 100.0f);
        container.addView(ring);

        // Place six icons on a circle inside the ring
        float size = ringSize;
        float baseRadius = size / 2.0f;
        float stroke = size / 60.0f;
        float outerBound = baseRadius - stroke;
        float innerBound = outerBound - 18.0f * stroke;
        // The icon circle lies one third of the way from innerBound to outerBound, plus one
        // stroke. With ringSize 672: stroke 11.2, outerBound 324.8, innerBound 123.2, ringRadius
        // 67.2 + 123.2 + 11.2 = 201.6.
        float ringRadius = (outerBound - innerBound) / 3.0f + innerBound + stroke;
        float sweep = 360.0f / 6;
        // Uses the integer strokeWidth, not the float stroke above. ringSize 672 gives 11 · 12 =
        // 132.
        int itemSize = strokeWidth * 12;
        int[] noRules = new int[0];
        // Items 2 to 7 go around the ring and items 0 and 1 to the corners. The list needs at
        // least eight entries, or get throws IndexOutOfBoundsException.
        int itemIndex = 2;
        for (int slot = 0; slot < 6; slot++) {
            // Angle in radians is 57.5 - 60·slot degrees (125 - 60 - 7.5 for slot 0). The six
            // icons therefore sit 60 degrees apart, from 57.5 down to -242.5, and close the full
            // circle.
            double rad = (125.0f - slot * sweep - sweep - sweep / 8.0f) * 3.141592653589793 / 180.0;
            double radius = ringRadius;
            double center = baseRadius;
            int targetX = (int) LayoutHelpers.sinPoint(rad, radius, center);
            int targetY = (int) LayoutHelpers.cosPoint(rad, radius, center);
            int halfItem = itemSize / 2;
            // Half the item size is subtracted from both coordinates so the computed point falls
            // at the icon's centre.
            IconSettings itemParams = newLargeSpec(itemSize, itemSize, targetX - halfItem, targetY - halfItem, -1, noRules);
            ring.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(itemIndex), itemParams, -1, listener, settings.visible));
            itemIndex++;
        }

        PanelState state = settings;
        int cornerSize = state.tabIndex / 7 * 100 / 100;
        int[] bottomLeft = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int margin = state.itemCount;
        IconSettings leftParams = newLargeSpec(cornerSize, cornerSize, margin * 2, -margin * 2, state.textSize, bottomLeft);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(0), leftParams, 4, listener, settings.visible));
        int[] bottomRight = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT};
        int cornerOffset = -settings.itemCount * 2;
        IconSettings rightParams = newLargeSpec(cornerSize, cornerSize, cornerOffset, cornerOffset, settings.textSize, bottomRight);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(1), rightParams, 4, listener, settings.visible));

        PanelState layoutState = settings;
        // With tabIndex 1080, the button box is 216 + itemCount and the icon inside is 180, padded
        // by 1.5·itemCount on each side.
        int buttonSize = layoutState.tabIndex / 5 + layoutState.itemCount;
        int padding = layoutState.itemCount * 3 / 2;
        RelativeLayout settingsLayout = new RelativeLayout(context);
        LayoutHelpers.setLayoutSizeRuleAndBackground(buttonSize, buttonSize, settingsLayout, RelativeLayout.CENTER_IN_PARENT, 0);
        // Added to the ring rather than to container, so the settings button moves with the ring's
        // vertical offset.
        ring.addView(settingsLayout);
        int iconSize = settings.tabIndex / 6;
        ImageView settingsIcon = new ImageView(context);
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        settingsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        settingsIcon.setLayoutParams(settingsParams);
        settingsIcon.setImageResource(R.drawable.settings);
        settingsIcon.setPadding(padding, padding, padding, padding);
        settingsLayout.addView(settingsIcon);
        settingsIcon.setOnClickListener(new ClickListener(this, 23));
    }

    /**
     * Text size is fixed at 2 whatever settings.textSize holds. Icon and label both take 65%.
     */
    public final IconSettings createSmallIconParams(int width, int height, int offsetX, int offsetY, int[] rules) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = width;
        iconSettings.height = height;
        PanelState state = settings;
        iconSettings.margin = state.itemCount;
        iconSettings.widthPercent = 90;
        iconSettings.heightPercent = 90;
        iconSettings.iconPercent = 65;
        iconSettings.fontSize = state.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = state.typeface;
        iconSettings.style = 2;
        iconSettings.themeColor = state.iconShapeColor;
        iconSettings.showLabel = false;
        iconSettings.x = offsetX;
        iconSettings.y = offsetY;
        iconSettings.folderIconPercent = 65;
        iconSettings.rules = rules;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final void setupTabs() {
    }

    public final void addTopRowIcons(List items) {
        int[] bottomRule = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        PanelState state = settings;
        int width = state.tabIndex;
        int bottomSize = width / 5;
        // tabIndex 1080 gives bottomSize 216 and xOff 360 / 6 = 60. Both rows use
        // ALIGN_PARENT_BOTTOM. Items 0 to 7 are read, so eight entries are needed.
        int xOff = width * 2 / 6 / 6;

        IconSettings params0 = newLargeSpec(bottomSize, bottomSize, xOff, 0, state.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(0), params0, settings.textSize, listener, settings.visible));
        int quarter = settings.tabIndex / 4;
        // Columns sit at xOff, 2·itemCount + tabIndex/4, tabIndex/2 + itemCount and tabIndex -
        // xOff - bottomSize + itemCount/2. For 1080, the last is 804 + itemCount/2.
        IconSettings params1 = newLargeSpec(bottomSize, bottomSize, settings.itemCount * 2 + quarter, 0, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(1), params1, settings.textSize, listener, settings.visible));
        IconSettings params2 = newLargeSpec(bottomSize, bottomSize, settings.tabIndex / 2 + settings.itemCount, 0, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(2), params2, settings.textSize, listener, settings.visible));
        int rightOffset = settings.tabIndex - xOff - bottomSize;
        IconSettings params3 = newLargeSpec(bottomSize, bottomSize, settings.itemCount / 2 + rightOffset, 0, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(3), params3, settings.textSize, listener, settings.visible));

        // Second row, one icon height further up
        int yOff = -settings.itemCount / 4 - bottomSize;
        // yOff is -itemCount/4 - bottomSize, with integer division on the first term. Row 2
        // therefore sits one icon height plus a quarter of itemCount above row 1.
        IconSettings params4 = newLargeSpec(bottomSize, bottomSize, xOff, yOff, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(4), params4, settings.textSize, listener, settings.visible));
        int upperQuarter = settings.tabIndex / 4;
        IconSettings params5 = newLargeSpec(bottomSize, bottomSize, settings.itemCount * 2 + upperQuarter, yOff, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(5), params5, settings.textSize, listener, settings.visible));
        IconSettings params6 = newLargeSpec(bottomSize, bottomSize, settings.tabIndex / 2 + settings.itemCount, yOff, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(6), params6, settings.textSize, listener, settings.visible));
        int upperRightOffset = settings.tabIndex - xOff - bottomSize;
        IconSettings params7 = newLargeSpec(bottomSize, bottomSize, settings.itemCount / 2 + upperRightOffset, yOff, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(7), params7, settings.textSize, listener, settings.visible));
    }

    /**
     * The iconPercent argument sets widthPercent and heightPercent. The iconPercent field itself
     * is always 70.
     */
    public final IconSettings createTypedIconParams(int width, int height, int iconPercent, int offsetX, int offsetY, int textSize, String hintText, int[] rules) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = width;
        iconSettings.height = height;
        PanelState state = settings;
        iconSettings.margin = state.itemCount;
        iconSettings.widthPercent = iconPercent;
        iconSettings.heightPercent = iconPercent;
        iconSettings.iconPercent = 70;
        iconSettings.fontSize = state.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = state.typeface;
        iconSettings.style = textSize;
        iconSettings.themeColor = hintText;
        iconSettings.showLabel = false;
        iconSettings.x = offsetX;
        iconSettings.y = offsetY;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = rules;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final void setupSearch() {
    }

    // ---- moved from HomePage.15.java ----
    /**
     * Builds the home page views into container. Positions and sizes derive from settings.pageIndex,
     * tabIndex and itemCount, read each time a method runs, so settings and container must be set
     * before any layout method is called.
     */
    /**
     * Left empty, so calling it has no effect on this page.
     */
    @Override
    public final void setupToolbar() {
    }

    @Override
    public final void setupDrawer() {
    }

    @Override
    public final void setupPager() {
    }

    @Override
    public final void setupMenu() {
    }

    /**
     * Places ten icons in two rows aligned to the parent bottom. Reads entries 0 to 9, so the
     * list needs at least ten
     * items, each a QuoteRecord, or the cast throws.
     */
    public final void layoutOuterRing(List list) {
        // Integer division: pageIndex 1000 gives gap 30, and any pageIndex below 34 gives gap 0.
        int gap = this.settings.pageIndex * 3 / 100;
        int cell = LayoutHelpers.remainderShare(gap, 6, this.settings.tabIndex, 5);

        int[] rules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int i = -this.settings.itemCount;
        // Column k is placed at k * cell + (k + 1) * gap. For example, with gap 30 and cell 100,
        // column 3 is at 420.
        IconSettings iconSettingsA0 = makeItemSpecAt(cell, cell, gap, i, rules);

        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), iconSettingsA0, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA1 = makeItemSpecAt(cell, cell, (gap * 2) + cell, i, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), iconSettingsA1, this.settings.textSize, this.listener, this.settings.visible));

        IconSettings iconSettingsA2 = makeItemSpecAt(cell, cell, (cell * 4) + (gap * 5), i, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(2), iconSettingsA2, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA3 = makeItemSpecAt(cell, cell, (cell * 3) + (gap * 4), i, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(3), iconSettingsA3, this.settings.textSize, this.listener, this.settings.visible));
        // The second row's y offset is one cell plus three itemCount further than the first.
        // itemCount 10 and cell 100 give i = -10 and i2 = -140.
        int i2 = (i - cell) - (this.settings.itemCount * 3);

        IconSettings iconSettingsA4 = makeItemSpecAt(cell, cell, gap, i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(4), iconSettingsA4, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA5 = makeItemSpecAt(cell, cell, (gap * 2) + cell, i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(5), iconSettingsA5, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA6 = makeItemSpecAt(cell, cell, (cell * 2) + (gap * 3), i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(6), iconSettingsA6, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA7 = makeItemSpecAt(cell, cell, (cell * 3) + (gap * 4), i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(7), iconSettingsA7, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA8 = makeItemSpecAt(cell, cell, (cell * 4) + (gap * 5), i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(8), iconSettingsA8, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA9 = makeItemSpecAt(cell, cell, (cell * 3) + (gap * 4), i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(9), iconSettingsA9, this.settings.textSize, this.listener, this.settings.visible));
    }

    /**
     * Places nine icons in two rows aligned to the parent bottom: four in the first row with
     * column 2 left empty, five in the second. Needs at least nine QuoteRecord entries.
     */
    public final void layoutNineRing(List list) {
        int gap = this.settings.pageIndex * 2 / 100;
        int cell = LayoutHelpers.remainderShare(gap, 6, this.settings.tabIndex, 5);

        int[] rules = new int[]{12};
        // Division truncates toward zero, so itemCount 7 gives -3.
        int i = (-this.settings.itemCount) / 2;

        // Each icon gets its own accent colour, written as six hex digits without '#'.
        IconSettings params = newColoredSpec(cell, cell, gap, i, rules, "fdca40");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), params, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params0 = newColoredSpec(cell, cell, (gap * 2) + cell, i, rules, "542e71");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), params0, this.settings.textSize, this.listener, this.settings.visible));

        IconSettings params1 = newColoredSpec(cell, cell, (cell * 3) + (gap * 4), i, rules, "fb3640");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(2), params1, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params2 = newColoredSpec(cell, cell, (cell * 4) + (gap * 5), i, rules, "a799b7");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(3), params2, this.settings.textSize, this.listener, this.settings.visible));
        // Here the row step uses 2 × itemCount, not 3 as in layoutOuterRing.
        int i2 = (i - cell) - (this.settings.itemCount * 2);

        IconSettings params3 = newColoredSpec(cell, cell, gap, i2, rules, "3a6351");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(4), params3, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params4 = newColoredSpec(cell, cell, (gap * 2) + cell, i2, rules, "8f384d");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(5), params4, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params5 = newColoredSpec(cell, cell, (cell * 2) + (gap * 3), i2, rules, "9ad3bc");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(6), params5, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params6 = newColoredSpec(cell, cell, (cell * 3) + (gap * 4), i2, rules, "d08752");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(7), params6, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params7 = newColoredSpec(cell, cell, (cell * 4) + (gap * 5), i2, rules, "96bb7c");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(8), params7, this.settings.textSize, this.listener, this.settings.visible));
    }

    /**
     * Sets exactly the same fields and values as newSmallSpec.
     */
    public final IconSettings newSmallSpecCopy(int w, int h, int x, int y, int[] rules) {
        IconSettings s = new IconSettings();
        s.size = w;
        s.height = h;
        s.margin = this.settings.itemCount;
        s.widthPercent = 90;
        s.heightPercent = 90;
        s.iconPercent = 65;
        s.fontSize = this.settings.maxLength;
        s.textColor = "FFFFFF";
        s.typeface = this.settings.typeface;
        s.style = 2;
        s.themeColor = this.settings.iconShapeColor;
        s.showLabel = false;
        s.x = x;
        s.y = y;
        s.folderIconPercent = 65;
        s.rules = rules;
        s.clickable = true;
        s.longClickable = true;
        return s;
    }

    /**
     * Small spec: 90 % box, 65 % icon and label, fixed text size 2, accent taken from
     * settings.iconShapeColor.
     */
    public final IconSettings newSmallSpec(int w, int h, int x, int y, int[] rules) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = w;
        iconSettings.height = h;
        iconSettings.margin = this.settings.itemCount;
        iconSettings.widthPercent = 90;
        iconSettings.heightPercent = 90;
        iconSettings.iconPercent = 65;
        iconSettings.fontSize = this.settings.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = this.settings.typeface;
        iconSettings.style = 2;
        iconSettings.themeColor = this.settings.iconShapeColor;
        iconSettings.showLabel = false;
        iconSettings.x = x;
        iconSettings.y = y;
        iconSettings.folderIconPercent = 65;
        iconSettings.rules = rules;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    /**
     * Full-size box with a 60 % icon and an 80 % label. The text size comes from the caller.
     */
    public final IconSettings newLargeSpec(int w, int h, int x, int y, int textSize, int[] rules) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = w;
        iconSettings.height = h;
        iconSettings.margin = this.settings.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = this.settings.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = this.settings.typeface;
        iconSettings.style = textSize;
        iconSettings.themeColor = this.settings.iconShapeColor;
        iconSettings.showLabel = false;
        iconSettings.x = x;
        iconSettings.y = y;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = rules;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    /**
     * Like newLargeSpec, but the text size comes from settings and the accent from recColor
     * instead of iconShapeColor.
     */
    public final IconSettings newColoredSpec(int w, int h, int x, int y, int[] rules, String recColor) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = w;
        iconSettings.height = h;
        iconSettings.margin = this.settings.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = this.settings.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = this.settings.typeface;
        iconSettings.style = this.settings.textSize;
        iconSettings.themeColor = recColor;
        iconSettings.showLabel = false;
        iconSettings.x = x;
        iconSettings.y = y;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = rules;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    public final void addTopItems(List list) {
        float count = 8;
        String[] colors = new String[]{"f8cb6d", "f09545", "d3545a", "80203f", "83d7ac", "7fced8", "5ab1df", "21537e"};
        int size = this.settings.pageIndex * 38 / 100;
        boolean visible = this.settings.visible;

        ProgressRing progressRing = new ProgressRing(this.context);
        progressRing.segmentCount = 8;
        progressRing.showBorder = false;
        progressRing.gapAngle = 2.5f;
        // Eight segments plus eight 2.5-degree gaps fill the circle: (360 - 20) / 8 = 42.5 degrees
        // per segment.
        progressRing.segmentAngle = (360.0f - count * 2.5f) / count;
        progressRing.startAngle = 0.0f;
        progressRing.colors = colors;
        progressRing.enabled = true;
        // Every ring dimension derives from size / 60 with integer division. With pageIndex 1000:
        // size 380, stroke 6, half 190, outer radius 184, inner radius 100, band width 42. Below
        // size 60 the stroke is 0, so the outer and inner radius coincide and the icons get size
        // 0.
        int stroke = size / 60;
        progressRing.strokeSize = stroke;
        int half = size / 2;
        progressRing.centerX = half;
        progressRing.centerY = half;
        int radius = half - stroke;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressRing.strokePaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        float strokeWidth = stroke;
        // The outline is drawn at half the stroke size.
        paint.setStrokeWidth(strokeWidth / 2.0f);
        TextPaint fillPaint = new TextPaint(1);
        progressRing.fillPaint = fillPaint;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setPathEffect(new CornerPathEffect(50.0f));
        TextPaint textPaint = new TextPaint(1);
        progressRing.textPaint = textPaint;
        // Label text is 1.5 × stroke, for example 9 pixels for stroke 6.
        textPaint.setTextSize(strokeWidth * 3.0f / 2.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        progressRing.path = new Path();
        float outerRadius = radius;
        progressRing.outerRadius = outerRadius;
        float innerRadius = outerRadius - stroke * 14;
        progressRing.middleRadius = LayoutHelpers.divideDifference(outerRadius, innerRadius, 2.0f, innerRadius);
        progressRing.bandWidth = stroke * 7;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        progressRing.setLayoutParams(layoutParams);
        progressRing.setBackgroundColor(0);
        // setY runs before the ring is laid out, while its top is still 0, so the value becomes a
        // translation of the bottom-aligned position. With pageIndex 1000 the ring is shifted by
        // -70 pixels.
        progressRing.setY(-this.settings.pageIndex * 7 / 100.0f);
        this.container.addView(progressRing);
        // The ring is tracked only when settings.visible is false; the middle ring is never
        // tracked.
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(progressRing);
        }
        // Recomputed in float from size. strokeStep is not truncated like stroke, so iconRadius
        // can differ slightly from middleRadius: with size 380, stroke is 6 but strokeStep is
        // about 6.33.
        float sizeF = size;
        float center = sizeF / 2.0f;
        float strokeStep = sizeF / 60.0f;
        float ringRadius = center - strokeStep;
        float ringInner = ringRadius - strokeStep * 14.0f;
        float iconRadius = LayoutHelpers.divideDifference(ringRadius, ringInner, 2.0f, ringInner);
        float step = 45;
        int iconSize = stroke * 12;
        int[] noRules = new int[0];
        // Ring icons take list entries 2 to 9 and the corner tiles take 0 and 1. The list needs at
        // least ten entries, or get throws IndexOutOfBoundsException.
        int index = 2;
        // one icon per ring segment, placed on the middle of the band
        for (int n = 0; n < 8; n++) {
            // The first icon sits at 108 - 22.5 - 5.625 = 79.875 degrees, and each next one is 45
            // degrees lower, so the eight icons cover the full circle. The value is converted to
            // radians here.
            double angle = (108.0f - n * step - step / 2.0f - step / 8.0f) * Math.PI / 180.0;
            double orbit = iconRadius;
            double centerD = center;
            int x = (int) LayoutHelpers.sinPoint(angle, orbit, centerD);
            int y = (int) LayoutHelpers.cosPoint(angle, orbit, centerD);
            int halfIcon = iconSize / 2;
            // Half the icon size is subtracted so the icon's centre, not its corner, lands on the
            // computed point.
            IconSettings spec = createTypedIconParams(iconSize, iconSize, 95, x - halfIcon, y - halfIcon, 12, "000000", noRules);
            progressRing.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(index), spec, spec.style, this.listener, this.settings.visible));
            index++;
        }
        int tileWidth = this.settings.tabIndex / 7;
        // Multiplying by 100 / 100 leaves the height equal to the width, so the tiles are square.
        int tileHeight = tileWidth * 100 / 100;
        int[] bottomRules = new int[]{12};
        int margin = this.settings.itemCount;
        IconSettings leftSpec = createTypedIconParams(tileWidth, tileHeight, 100, margin * 2, -margin * 2, this.settings.textSize, this.settings.iconShapeColor, bottomRules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), leftSpec, leftSpec.style, this.listener, this.settings.visible));
        // This tile sits in the bottom-right corner. Its x offset is the left
        // tile's negated, and its y offset is the same.
        int[] rightRules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT};
        int offset = -this.settings.itemCount * 2;
        IconSettings rightSpec = createTypedIconParams(tileWidth, tileHeight, 100, offset, offset, this.settings.textSize, this.settings.iconShapeColor, rightRules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), rightSpec, rightSpec.style, this.listener, this.settings.visible));
    }

    public final void addMiddleItems(List list) {
        float count = 6;
        int size = this.settings.pageIndex * 42 / 100;
        boolean visible = this.settings.visible;

        SegmentRingView segmentRingView = new SegmentRingView(this.context);
        segmentRingView.segmentCount = 6;
        segmentRingView.spacing = 2.5f;
        // Six segments plus six 2.5-degree gaps fill the circle: (360 - 15) / 6 = 57.5 degrees
        // each.
        segmentRingView.sweepStep = (360.0f - count * 2.5f) / count;
        segmentRingView.offset = 0.0f;
        segmentRingView.filled = true;
        // Same scaling as the top ring. With pageIndex 1000: size 420, stroke 7, radius 203, band
        // width 63, icon size 84.
        int stroke = size / 60;
        segmentRingView.strokeWidth = stroke;
        int half = size / 2;
        segmentRingView.centerX = half;
        segmentRingView.centerY = half;
        segmentRingView.size = half - stroke;
        segmentRingView.shape = new app.shapes.AdListener(16);
        Paint paint = new Paint(1);
        segmentRingView.fillPaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        float strokeWidth = stroke;
        paint.setStrokeWidth(strokeWidth / 2.0f);
        TextPaint textPaint = new TextPaint(1);
        segmentRingView.strokePaint = textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setPathEffect(new CornerPathEffect(50.0f));
        Paint labelPaint = new TextPaint(1);
        labelPaint.setTextSize(strokeWidth * 3.0f / 2.0f);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        segmentRingView.radius = stroke * 9;
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(size, size);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        segmentRingView.setLayoutParams(layoutParams2);
        // This is set before addView, while the view's top is still 0, so pageIndex / 5 acts as a
        // translation from the centred position. For pageIndex 1000 that is 200 pixels.
        segmentRingView.setY(this.settings.pageIndex / 5.0f);
        segmentRingView.setBackgroundColor(0);
        this.container.addView(segmentRingView);
        float center = size / 2.0f;
        float step = 360.0f / count;
        int iconSize = stroke * 12;
        int[] noRules = new int[0];
        // Ring icons take entries 2 to 7 and the tiles take 0 and 1, so at least eight entries are
        // required.
        int index = 2;
        // one icon per ring segment
        for (int n = 0; n < 6; n++) {
            // The result does not depend on n, so all six icons share one orbit radius.
            int orbitRadius = LayoutHelpers.scaleAndOffsetInt(stroke, 45, 2, stroke);
            // For n = 0 this gives 118 - 30 - 7.5 + 40 = 120.5 degrees, then 60 degrees less for
            // each next icon, so six icons cover the full circle.
            double angle = (118.0f - n * step - step / 2.0f - step / 8.0f + 40.0f) * Math.PI / 180.0;
            double orbit = orbitRadius;
            double centerD = center;
            int x = (int) LayoutHelpers.sinPoint(angle, orbit, centerD);
            int y = (int) LayoutHelpers.cosPoint(angle, orbit, centerD);
            int halfIcon = iconSize / 2;
            IconSettings spec = makeMenuParams(iconSize, iconSize, x - halfIcon, y - halfIcon, noRules, 1);
            segmentRingView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(index), spec, spec.style, this.listener, this.settings.visible));
            index++;
        }
        int tileWidth = this.settings.tabIndex / 7;
        int tileHeight = tileWidth * 100 / 100;
        int[] iArr = new int[]{12};
        int margin = this.settings.itemCount;
        IconSettings iconSettingsNewSmallSpec = makeMenuParams(tileWidth, tileHeight, margin * 2, -margin * 3, iArr, 33);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), iconSettingsNewSmallSpec, iconSettingsNewSmallSpec.style, this.listener, this.settings.visible));
        int i8 = -this.settings.itemCount;
        // Mirrors the left tile: rules 12 and 11 pin it to the bottom right, the x offset is
        // negated, and the y offset stays -3 × itemCount.
        IconSettings iconSettingsNewSmallSpec2 = makeMenuParams(tileWidth, tileHeight, i8 * 2, i8 * 3, new int[]{12, 11}, 33);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), iconSettingsNewSmallSpec2, iconSettingsNewSmallSpec2.style, this.listener, this.settings.visible));
        ImageView imageView = new ImageView(this.context);
        // The centre image is a quarter of the ring's size, for example 105 pixels for size 420.
        int iconSide = size / 4;
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(iconSide, iconSide);
        layoutParams3.addRule(13);
        imageView.setLayoutParams(layoutParams3);
        imageView.setBackgroundColor(0);
        segmentRingView.addView(imageView);
        imageView.setImageResource(R.drawable.iosbliacksetting);
        imageView.setOnClickListener(new ClickListener(this, 15));
    }

    // ---- moved from HomePage.16.java ----
    /**
     * Builds icon layouts for one home page into container, sizing everything from the screen
     * dimensions in settings. The overrides with empty bodies do nothing for this page.
     */
    public final void addBottomItems(List list) {
        Context context = this.context;
        // The ring view is a square whose side is 42% of screen height. For a height of 2000: i2 =
        // 840, i3 = 14, i4 = 420, and the radius i5 = 406.
        int i2 = (this.settings.pageIndex * 42) / 100;
        boolean z = this.settings.visible;
        LoaderView loaderView = new LoaderView(context);
        loaderView.baseY = i2;
        loaderView.startAngle = 0.0f;
        int i3 = i2 / 60;
        loaderView.strokeWidth = i3;
        int i4 = i2 / 2;
        loaderView.baseX = i4;
        // Pulling the radius in by one stroke unit keeps the half-unit stroke inside the view's
        // bounds.
        int i5 = i4 - i3;
        loaderView.size = i5;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        loaderView.strokePaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        float f1 = i3;
        float f2 = f1 / 2.0f;
        paint.setStrokeWidth(f2);
        loaderView.pathEffect = new CornerPathEffect(f1);
        TextPaint textPaint = new TextPaint(1);
        loaderView.circlePaint = textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(f2);
        textPaint.setColor(Color.WHITE);
        Paint paint2 = new Paint(1);
        loaderView.arcPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        // This corner radius is a fixed 50 px and does not scale with the view.
        paint2.setPathEffect(new CornerPathEffect(50.0f));
        Paint paint3 = new TextPaint(1);
        paint3.setTextSize(f1 * 3.0f / 2.0f);
        paint3.setColor(-1);
        paint3.setTextAlign(Paint.Align.CENTER);
        loaderView.arcRadius = i3 * 9;
        loaderView.shape = new app.shapes.AdListener(16);
        RectF rectF = loaderView.arcBounds = new RectF();
        // centerY sits a third of the radius above the bottom: 840 - 406 / 3 = 705, using integer
        // division.
        int i6 = i2 - (i5 / 3);
        loaderView.angleBase = i6;
        float f4 = (i5 / 3.0f) + f1;
        loaderView.arcRadius = f4;
        float f5 = i4;
        // This is a square of side 2 * f4 around (centerX, centerY); for i2 = 840, f4 = 406 / 3 +
        // 14, about 149.3.
        rectF.set(f5 - f4, i6 - f4, f5 + f4, i6 + f4);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i2, i2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loaderView.setLayoutParams(layoutParams);
        // Colour 0 is fully transparent.
        loaderView.setBackgroundColor(0);
        this.container.addView(loaderView);
        // Only views built while settings.visible is false are registered with the tracker.
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(loaderView);
        }
        // These floats repeat the integer geometry above without truncation. f10 matches centerY
        // and f11 matches innerRadius, so the icons share the arc's centre. For i2 = 840, f10 is
        // about 704.7 against centerY 705.
        float f6 = i2;
        float f7 = f6 / 2.0f;
        float f8 = f6 / 60.0f;
        float f9 = (f7 - f8) / 3.0f;
        float f10 = f6 - f9;
        float f11 = f9 + f8;
        int i7 = i3 * 12;
        int[] emptyRules = new int[0];
        int i8 = 0;
        // Six icons placed on an arc around the lower centre of the ring
        while (i8 < 6) {
            // Angles run 4°, -43°, -90°, -137°, -184° and -231°, 47° apart. Screen y grows
            // downward, so negative angles rise: the sequence starts just below the right of the
            // arc centre, climbs over the top at -90° and comes down the left side.
            double d2 = 4.0f - (i8 * 47);
            double cos = Math.cos(Math.toRadians(d2));
            double d3 = 2.0f * f11;
            // The radius is 2 * f11 around (f7, f10). For i2 = 840 that is about 298.7 px around
            // (420, 704.7). Subtracting i7 / 2 turns the point into the icon's top-left corner, so
            // the icon is centred on it.
            int sin = (int) (((Math.sin(Math.toRadians(d2)) * d3) + f10) - (i7 / 2));
            int i9 = (int) (((cos * d3) + f7) - (i7 / 2));
            IconSettings iconSettings = new IconSettings();
            iconSettings.size = i7;
            iconSettings.height = i7;
            PanelState panelState = this.settings;
            iconSettings.margin = panelState.itemCount;
            iconSettings.widthPercent = 100;
            iconSettings.heightPercent = 100;
            iconSettings.iconPercent = 60;
            iconSettings.fontSize = panelState.maxLength;
            iconSettings.textColor = "FFFFFF";
            iconSettings.typeface = panelState.typeface;
            iconSettings.style = -1;
            iconSettings.themeColor = panelState.iconShapeColor;
            iconSettings.showLabel = false;
            iconSettings.x = i9;
            iconSettings.y = sin;
            iconSettings.folderIconPercent = 80;
            iconSettings.rules = emptyRules;
            iconSettings.clickable = true;
            iconSettings.longClickable = true;
            // list must hold at least six entries, each a QuoteRecord; otherwise get or the cast
            // throws.
            loaderView.addView(LauncherUtils.createIconView(context, this.activity, (QuoteRecord) list.get(i8), iconSettings, iconSettings.style, this.listener, this.settings.visible));
            i8++;
        }
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i2 / 4, i2 / 4);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(layoutParams2);
        imageView.setBackgroundColor(0);
        loaderView.addView(imageView);
        // The image is f6 / 4 tall, so putting its top at f10 - f6 / 8 centres it on the arc
        // centre. For i2 = 840 the top is at about 599.7 and the centre at 704.7.
        imageView.setY(f10 - (f6 / 8.0f));
        imageView.setImageResource(R.drawable.iosbliacksetting);
        imageView.setOnClickListener(new ClickListener(this, 16));
    }

    /**
     * Builds an icon spec with the common defaults: alpha 100, label size 60%, icon size 80%, text
     * colour "FFFFFF", no label, clickable and long-clickable. Arguments are width, height, x,
     * rules, y, and tint and font come from settings. The rules array is stored as given, not
     * copied.
     */
    public final IconSettings makeItemSpec(int i2, int i3, int i4, int[] iArr, int i5) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.margin = panelState.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = panelState.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = panelState.typeface;
        iconSettings.style = panelState.textSize;
        iconSettings.themeColor = panelState.iconShapeColor;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = iArr;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final void setupFab() {
    }

    public final void addColorItems(List list) {
        float f1 = 6;
        int i2 = (this.settings.pageIndex * 42) / 100;
        Context context = this.context;
        WaveView waveView = new WaveView(context);
        waveView.count = 6;
        waveView.spacing = 2.5f;
        // Six segments and six 2.5° gaps fill the circle: (360 - 15) / 6 = 57.5° per segment.
        waveView.sweepStep = (360.0f - f1 * 2.5f) / f1;
        waveView.offset = 0.0f;
        int i3 = i2 / 60;
        waveView.strokeWidth = i3;
        int i4 = i2 / 2;
        waveView.baseX = i4;
        int i5 = i4 - i3;
        waveView.size = i5;
        waveView.angleCache1 = 0.0d;
        waveView.angleCache0 = 0.0d;
        waveView.lastX = 0.0d;
        Paint paint = new Paint(1);
        waveView.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        float f2 = i3;
        paint.setStrokeWidth(f2 / 2.0f);
        waveView.path = new Path();
        waveView.radius = i3 * 9;
        waveView.shape = new app.shapes.AdListener(16);
        RectF rectF = new RectF();
        // The geometry is the same as in addBottomItems, except the ring is centred vertically
        // too: centerY equals centerX, at i2 / 2.
        waveView.baseY = i4;
        float f3 = (i5 / 3.0f) + f2;
        waveView.radius = f3;
        float f4 = i4;
        rectF.set(f4 - f3, f4 - f3, f4 + f3, f4 + f3);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i2, i2);
        layoutParams.addRule(12);
        layoutParams.addRule(14);
        waveView.setLayoutParams(layoutParams);
        waveView.setBackgroundColor(0);
        // The same rule applies here, but registration happens before addView.
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(waveView);
        }
        this.container.addView(waveView);
        float f5 = i2;
        float f6 = f5 / 2.0f;
        float f7 = f5 / 60.0f;
        float f8 = f6 - f7;
        // f9 lies 14 units inside f8; for i2 = 840, f8 = 406 and f9 = 210.
        float f9 = f8 - (14.0f * f7);
        float f10 = LayoutHelpers.divideDifference(f8, f9, 2.0f, f9);
        float step = 360.0f / f1;
        int i7 = i3 * 12;
        int[] emptyRules = new int[0];
        int i9 = 0;
        // Six icons placed around the ring, one per segment
        while (i9 < 6) {
            float iconRadius = LayoutHelpers.scaleAndOffset(f7, 5.0f, 2.0f, f10);
            // This reduces to 150.5° - i9 * 60°, giving 150.5°, 90.5°, 30.5°, -29.5°, -89.5° and
            // -149.5° before conversion to radians. The 60° step is 360 / 6.
            double d2 = (118.0f - i9 * step - step / 2.0f - step / 8.0f + 40.0f + 30.0f) * 3.141592653589793d / 180.0d;
            int px = (int) LayoutHelpers.sinPoint(d2, iconRadius, f6);
            int py = (int) LayoutHelpers.cosPoint(d2, iconRadius, f6);
            int half = i7 / 2;
            IconSettings iconSettings = new IconSettings();
            iconSettings.size = i7;
            iconSettings.height = i7;
            PanelState panelState = this.settings;
            iconSettings.margin = panelState.itemCount;
            iconSettings.widthPercent = 100;
            iconSettings.heightPercent = 100;
            iconSettings.iconPercent = 60;
            iconSettings.fontSize = panelState.maxLength;
            iconSettings.textColor = "FFFFFF";
            iconSettings.typeface = panelState.typeface;
            iconSettings.style = 1;
            iconSettings.themeColor = panelState.iconShapeColor;
            iconSettings.showLabel = false;
            // Shifting by half the icon size makes (px, py) the icon's centre rather than its
            // corner.
            iconSettings.x = px - half;
            iconSettings.y = py - half;
            iconSettings.folderIconPercent = 80;
            iconSettings.rules = emptyRules;
            iconSettings.clickable = true;
            iconSettings.longClickable = true;
            // list must hold at least six QuoteRecord entries.
            waveView.addView(LauncherUtils.createIconView(context, this.activity, (QuoteRecord) list.get(i9), iconSettings, iconSettings.style, this.listener, this.settings.visible));
            i9++;
        }
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i2 / 4, i2 / 4);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams2);
        imageView.setBackgroundColor(0);
        imageView.setImageResource(R.drawable.iosbliacksetting);
        imageView.setOnClickListener(new ClickListener(this, 17));
    }

    /**
     * Same defaults as makeItemSpec, but the argument order is width, height, x, y, rules.
     */
    public final IconSettings makeItemSpecAt(int i2, int i3, int i4, int i5, int[] iArr) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.margin = panelState.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = panelState.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = panelState.typeface;
        iconSettings.style = panelState.textSize;
        iconSettings.themeColor = panelState.iconShapeColor;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = iArr;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final String getSubtitle() {
        // This equals the package of the imported Launcher and R classes.
        return "com.alvaria.infographic.launcher";
    }

    public final void addSegmentBarItems(List list) {
        PanelState panelState = this.settings;
        int i2 = panelState.tabIndex;
        int i3 = panelState.pageIndex / 10;
        Context context = this.context;
        SegmentBarView segmentBarView = new SegmentBarView(context);
        // The bar's fields are set only when a dimension is non-zero. If both are zero, paint and
        // path stay unassigned.
        if (i2 != 0 || i3 != 0) {
            segmentBarView.width = i2;
            segmentBarView.height = i3;
            // The bar is split into 21 units of width; for w = 1080 each is 51 px.
            segmentBarView.segmentWidth = i2 / 21;
            segmentBarView.bottom = 0;
            segmentBarView.paint = new Paint(1);
            segmentBarView.path = new Path();
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex / 10);
        segmentBarView.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        segmentBarView.setBackgroundColor(0);
        if (!this.settings.visible) {
            Launcher.widgetHolder.addLoadListener(segmentBarView);
        }
        this.container.addView(segmentBarView);
        // Seven icons spread evenly along the bar, one per seventh of its width
        int[] iArr = {15};
        int i4 = this.settings.tabIndex;
        int i5 = i4 / 8;
        int i6 = i4 / 14;
        int halfItem = i5 / 2;
        IconSettings linearSpec = createLinearItemSpec(iArr, i5, i5, i6 - halfItem);
        // list must hold at least seven QuoteRecord entries.
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), linearSpec, linearSpec.style, this.listener, this.settings.visible));
        int i7 = this.settings.tabIndex;
        // Icon k starts at k * w / 7 + w / 14 - halfItem, which is the middle of the k-th seventh
        // minus half an icon. For w = 1080, icons are 135 wide and halfItem is 67, so the first
        // icon is at 10 and the second at 164. Each term is truncated separately by integer
        // division.
        IconSettings linearSpec2 = createLinearItemSpec(iArr, i5, i5, (i7 / 7) + (i7 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), linearSpec2, linearSpec2.style, this.listener, this.settings.visible));
        int i8 = this.settings.tabIndex;
        // The remaining five positions pass numerators 2 to 6 over 7 to LayoutHelpers.scaleAndOffsetInt,
        // with the same base offset.
        IconSettings linearSpec3 = createLinearItemSpec(iArr, i5, i5, LayoutHelpers.scaleAndOffsetInt(i8, 2, 7, i8 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(2), linearSpec3, linearSpec3.style, this.listener, this.settings.visible));
        int i9 = this.settings.tabIndex;
        IconSettings linearSpec4 = createLinearItemSpec(iArr, i5, i5, LayoutHelpers.scaleAndOffsetInt(i9, 3, 7, i9 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(3), linearSpec4, linearSpec4.style, this.listener, this.settings.visible));
        int i10 = this.settings.tabIndex;
        IconSettings linearSpec5 = createLinearItemSpec(iArr, i5, i5, LayoutHelpers.scaleAndOffsetInt(i10, 4, 7, i10 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(4), linearSpec5, linearSpec5.style, this.listener, this.settings.visible));
        int i11 = this.settings.tabIndex;
        IconSettings linearSpec6 = createLinearItemSpec(iArr, i5, i5, LayoutHelpers.scaleAndOffsetInt(i11, 5, 7, i11 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(5), linearSpec6, linearSpec6.style, this.listener, this.settings.visible));
        int i12 = this.settings.tabIndex;
        IconSettings linearSpec7 = createLinearItemSpec(iArr, i5, i5, LayoutHelpers.scaleAndOffsetInt(i12, 6, 7, i12 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(6), linearSpec7, linearSpec7.style, this.listener, this.settings.visible));
    }

    /**
     * Like makeItemSpecAt, but the tint is the fifth argument instead of coming from settings, and
     * rules come last.
     */
    public final IconSettings makeItemSpecIndexed(int i2, int i3, int i4, int i5, int i6, int[] iArr) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.margin = panelState.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = panelState.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = panelState.typeface;
        iconSettings.style = i6;
        iconSettings.themeColor = panelState.iconShapeColor;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = iArr;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final String getFooterText() {
        // Only index 11 returns a fixed string. Every other value, including any outside 0 to 28,
        // returns getThemeColor().
        switch (this.pageIndex) {
            case 0:
                return getThemeColor();
            case 1:
                return getThemeColor();
            case 2:
                return getThemeColor();
            case 3:
                return getThemeColor();
            case 4:
                return getThemeColor();
            case 5:
                return getThemeColor();
            case 6:
                return getThemeColor();
            case 7:
                return getThemeColor();
            case 8:
                return getThemeColor();
            case 9:
                return getThemeColor();
            case 10:
                return getThemeColor();
            case 11:
                return "d3545a";
            case 12:
                return getThemeColor();
            case 13:
                return getThemeColor();
            case 14:
                return getThemeColor();
            case 15:
                return getThemeColor();
            case 16:
                return getThemeColor();
            case 17:
                return getThemeColor();
            case 18:
                return getThemeColor();
            case 19:
                return getThemeColor();
            case 20:
                return getThemeColor();
            case 21:
                return getThemeColor();
            case 22:
                return getThemeColor();
            case 23:
                return getThemeColor();
            case 24:
                return getThemeColor();
            case 25:
                return getThemeColor();
            case 26:
                return getThemeColor();
            case 27:
                return getThemeColor();
            case 28:
                return getThemeColor();
            default:
                return getThemeColor();
        }
    }

    public final void buildFourItemRow(List list) {
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        int rowWidth = this.settings.tabIndex;
        // The row spans the screen width and is a fifth of it in height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rowWidth, rowWidth / 5);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(0);
        this.container.addView(relativeLayout);
        int[] iArr = {15};
        int i2 = this.settings.tabIndex;
        int i3 = i2 / 5;
        // For w = 1080 this margin is 360 / 6 = 60 and icons are w / 5 = 216 square. The four x
        // positions become 60, 270 + 2 * spacing, 540 + spacing and 804 + spacing / 2.
        int i5 = ((i2 * 2) / 6) / 6;
        IconSettings makeSmallParams = makeSmallParams(iArr, i3, i3, i5);
        // list must hold at least four QuoteRecord entries.
        relativeLayout.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), makeSmallParams, makeSmallParams.style, this.listener, this.settings.visible));
        PanelState panelState2 = this.settings;
        int quarter = panelState2.tabIndex / 4;
        IconSettings makeSmallParams2 = makeSmallParams(iArr, i3, i3, (panelState2.itemCount * 2) + quarter);
        relativeLayout.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), makeSmallParams2, makeSmallParams2.style, this.listener, this.settings.visible));
        PanelState panelState3 = this.settings;
        IconSettings makeSmallParams3 = makeSmallParams(iArr, i3, i3, (panelState3.tabIndex / 2) + panelState3.itemCount);
        relativeLayout.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(2), makeSmallParams3, makeSmallParams3.style, this.listener, this.settings.visible));
        PanelState panelState4 = this.settings;
        // This mirrors the first icon: before the spacing / 2 shift, its right edge ends i5 from
        // the row's right edge.
        int rightEdge = panelState4.tabIndex - i5 - i3;
        IconSettings makeSmallParams4 = makeSmallParams(iArr, i3, i3, (panelState4.itemCount / 2) + rightEdge);
        relativeLayout.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(3), makeSmallParams4, makeSmallParams4.style, this.listener, this.settings.visible));
    }

    /**
     * Identical to makeItemSpec, including the argument order.
     */
    public final IconSettings makeItemSpecForRing(int i2, int i3, int i4, int[] iArr, int i5) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.margin = panelState.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = panelState.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = panelState.typeface;
        iconSettings.style = panelState.textSize;
        iconSettings.themeColor = panelState.iconShapeColor;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = iArr;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final void setupCards() {
    }

    /**
     * Arguments are rules, width, height, x. y is always 0, tint is always 1, and the font is
     * settings.secondaryFont instead of settings.font.
     */
    public final IconSettings createLinearItemSpec(int[] iArr, int i2, int i3, int i4) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.margin = panelState.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = panelState.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = panelState.typeface;
        iconSettings.style = 1;
        iconSettings.themeColor = panelState.fontColor;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = 0;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = iArr;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    /**
     * Identical to makeItemSpec, including the argument order.
     */
    public final IconSettings makeItemSpecOffset(int i2, int i3, int i4, int[] iArr, int i5) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.margin = panelState.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = panelState.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = panelState.typeface;
        iconSettings.style = panelState.textSize;
        iconSettings.themeColor = panelState.iconShapeColor;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = iArr;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final void setupList() {
    }

    /**
     * Identical to makeItemSpec; only the order of the two click flags differs.
     */
    public final IconSettings makeItemSpecFixed(int i2, int i3, int i4, int[] iArr, int i5) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.size = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.margin = panelState.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.fontSize = panelState.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = panelState.typeface;
        iconSettings.style = panelState.textSize;
        iconSettings.themeColor = panelState.iconShapeColor;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.folderIconPercent = 80;
        iconSettings.rules = iArr;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final void setupGrid() {
    }

    @Override
    public final void setupIcons() {
    }

    @Override
    public final boolean isLandscape() {
        // The listed indices return false. Any other value returns true, including negative values
        // and values above 28.
        switch (this.pageIndex) {
            case 2:
            case 5:
            case 6:
            case 9:
            case 11:
            case 13:
            case 16:
            case 18:
            case 19:
            case 20:
            case 22:
            case 23:
            case 25:
            case 26:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void finishSetup() {
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void setupBottomBar() {
    }
}
