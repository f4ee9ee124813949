package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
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
import app.launcher.tasks.PageLoadCallback;
import app.launcher.tasks.PageLoadListener;
import app.launcher.tasks.PageLoadObserver;

import app.math.MathUtils;

import app.memory.widget.InfographicItem;

import app.paint.PaintUtils;

import app.tiles.NetworkStatusCallbacks;

import app.util.AndroidUtils;

import app.wallpaper.ColorUtils;

import app.weather.widget.WeatherWidget;

import app.widget4.WidgetFactory;

import ram.widget.TypefaceListener;

/**
 * Builds one home page layout in one of three styles. Every build method replaces container and
 * overwrites the shared Launcher.widgets slots, so whichever page was built last owns those slots.
 */
public final class HomePage extends ThemeConfig {
    public final int pageIndex;
    public final Activity activity;
    public final Context context;
    public final Prefs listener;
    /**
     * Must be assigned before any build method runs, because each of them reads settings without a
     * null check. Throughout, settings.tabIndex and settings.pageIndex serve as the page width and
     * height in pixels; settings.pageIndex is unrelated to the pageIndex field.
     */
    public PanelState settings;
    public RelativeLayout container;

    /**
     * settings is not set here; the caller supplies it afterwards.
     */
    public HomePage(int i, Activity activity, Context context, Prefs listener) {
        this.pageIndex = i;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Bottom-stacked layout. Four full-width rows, each a tenth of the height, sit under a top row
     * that is split into sevenths. A null layout is simply not added.
     */
    private RelativeLayout buildIconPage(RelativeLayout layout) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.tabIndex, this.settings.pageIndex);
            this.container.setLayoutParams(layoutParams);
            this.container.setBackgroundColor(0);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            // -1 is MATCH_PARENT, so when settings.visible is false only the width is fixed and
            // the height follows the parent.
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
        }
        int i6 = this.settings.tabIndex;
        int i7 = this.settings.pageIndex / 10;
        RelativeLayout colorWidget = WidgetFactory.createColorWidget(18, i6, i7, this.activity, this.context, this.settings.typeface, "bb3539", this.settings.visible);
        MathUtils.applyLayoutParams(i6, i7, colorWidget, 12, 0);
        Launcher.widgets.colorWidget = (TypefaceRefreshable) colorWidget;
        this.container.addView(colorWidget);
        // The rows are lifted from the bottom by one, two, three and four tenths of the height.
        // For a height of 1920 the rows are 192 tall and sit at -192, -384, -576 and -768, so they
        // stack without overlapping.
        colorWidget.setY(((float) (-this.settings.pageIndex)) / 10.0f);
        View statusWidget = WidgetFactory.createStatusWidget(18, i6, i7, this.context, this.settings.typeface, "f1b547", this.settings.visible);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i6, i7);
        statusWidget.setLayoutParams(layoutParams2);
        statusWidget.setBackgroundColor(0);
        // Rule 12 is ALIGN_PARENT_BOTTOM. Adding it after setLayoutParams still takes effect
        // because the view holds this same params object and is attached only afterwards.
        layoutParams2.addRule(12);
        statusWidget.setY(((float) (-this.settings.pageIndex)) / 5.0f);
        Launcher.widgets.statusWidget = (InfographicItem) statusWidget;
        this.container.addView(statusWidget);
        View digitalWidget = WidgetFactory.createDigitalWidget(18, i6, i7, this.context, this.settings.typeface, "eb7f31", this.settings.visible);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i6, i7);
        digitalWidget.setLayoutParams(layoutParams3);
        digitalWidget.setBackgroundColor(0);
        layoutParams3.addRule(12);
        digitalWidget.setY(((float) ((-this.settings.pageIndex) * 3)) / 10.0f);
        Launcher.widgets.digitalWidget = (TypefaceListener) digitalWidget;
        this.container.addView(digitalWidget);
        int i8 = this.settings.tabIndex;
        int i9 = this.settings.pageIndex;
        View createWidget = WidgetFactory.createWidget(18, this.context, this.activity, i8, i7, this.settings.cityName, this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i8, i7);
        createWidget.setLayoutParams(layoutParams4);
        createWidget.setBackgroundColor(0);
        layoutParams4.addRule(12);
        createWidget.setY(((float) ((-i9) * 4)) / 10.0f);
        // The weather slot is registered only when settings.visible is false, while the other
        // slots are always overwritten. The cast throws ClassCastException if the factory returns
        // another type.
        if (!this.settings.visible) {
            Launcher.widgets.setWeatherWidget((WeatherWidget) createWidget);
        }
        this.container.addView(createWidget);
        // The top row splits the width 1:2:4. For a width of 1080 the pieces are 154, 308 and 617,
        // starting at x 0, 154 and 462. Integer division can leave up to a few pixels unused at
        // the right edge.
        int i10 = this.settings.tabIndex / 7;
        int i11 = (this.settings.pageIndex * 3) / 10;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(18, i10, i11, this.activity, this.context, this.settings.typeface, "edc83a", this.settings.visible);
        ColorUtils.applyLayoutParams(i10, i11, clockWidget, 0);
        Launcher.widgets.clockWidget = (Refreshable) clockWidget;
        this.container.addView(clockWidget);
        int i12 = (this.settings.tabIndex * 2) / 7;
        int i13 = (this.settings.pageIndex * 3) / 10;
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(18, i12, i13, this.activity, this.context, this.settings.typeface, "ed7001", this.settings.visible);
        ColorUtils.applyLayoutParams(i12, i13, calendarWidget, 0);
        calendarWidget.setX(((float) this.settings.tabIndex) / 7.0f);
        Launcher.widgets.calendarWidget = (app.widget3.Refreshable) calendarWidget;
        this.container.addView(calendarWidget);
        RelativeLayout connectivityWidget = WidgetFactory.createConnectivityWidget(18, (this.settings.tabIndex * 4) / 7, (this.settings.pageIndex * 3) / 10, this.context, this.settings.typeface, getThemeName(), this.settings.visible);
        ColorUtils.applyLayoutParams((this.settings.tabIndex * 4) / 7, (this.settings.pageIndex * 3) / 10, connectivityWidget, 0);
        connectivityWidget.setX(((float) (this.settings.tabIndex * 3)) / 7.0f);
        Launcher.widgets.connectivityWidget = (NetworkStatusCallbacks) connectivityWidget;
        this.container.addView(connectivityWidget);
        // Use the cached app list, or load it in the background first
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            // The cast on null only chooses which LauncherAsyncTask constructor is used; each page
            // style passes a different callback type. An empty list is treated the same as a
            // missing one.
            new LauncherAsyncTask(this, (PageLoadCallback) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            buildBottomRow(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout layout2 = new RelativeLayout(this.context);
            PaintUtils.applyLayoutParams(-2, -2, layout2);
            this.container.addView(layout2);
            int i14 = this.settings.tabIndex / 5;
            int i15 = this.settings.tabIndex / 8;
            // The button is placed at the right edge (width minus its width of one fifth) and 40%
            // down the page.
            LauncherUtils.showAnimatedSettingsButton(layout2, this.context, i14, i15, this.settings.tabIndex - i14, (this.settings.pageIndex * 40) / 100, "#" + this.settings.cityName, 180);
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
        String str = this.settings.cityName;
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
        MathUtils.applyLayoutParams(i8, i9, clockWidget, 14, 0);
        Launcher.widgets.clockWidget = (Refreshable) clockWidget;
        this.container.addView(clockWidget);
        int i10 = this.settings.tabIndex - (this.settings.itemCount * 20);
        int i11 = (this.settings.pageIndex * 12) / 100;
        View colorWidget = WidgetFactory.createColorWidget(19, i10, i11, this.activity, this.context, this.settings.typeface, strArr[0], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i10, i11);
        colorWidget.setLayoutParams(layoutParams2);
        // settings.cityName is parsed here as six hex colour digits behind a zero alpha byte. The
        // result is fully transparent, but parseColor throws IllegalArgumentException if the value
        // is not valid hex of the right length.
        colorWidget.setBackgroundColor(Color.parseColor("#00" + str));
        layoutParams2.addRule(14);
        // Rows alternate between -width/9 and +width/9 around the horizontal centre (rule 14).
        colorWidget.setX(((float) (-this.settings.tabIndex)) / 9.0f);
        colorWidget.setY(((float) (this.settings.pageIndex * 12)) / 100.0f);
        Launcher.widgets.colorWidget = (TypefaceRefreshable) colorWidget;
        this.container.addView(colorWidget);
        // Vertical distance between the stacked widget rows
        float rowOffset = ((float) (this.settings.pageIndex * 15)) / 100.0f;
        RelativeLayout statusWidget = WidgetFactory.createStatusWidget(19, i10, i11, this.context, this.settings.typeface, strArr[1], this.settings.visible);
        PaintUtils.applyLayoutParamsWithRule(i10, i11, statusWidget, 14);
        // Row k starts at 12% of the height plus k*15%. For a height of 2000 the rows start at
        // 240, 540, 840, 1140 and 1440, each 240 tall, leaving 60 px gaps.
        statusWidget.setY((((float) (this.settings.pageIndex * 12)) / 100.0f) + rowOffset);
        statusWidget.setX(((float) this.settings.tabIndex) / 9.0f);
        statusWidget.setBackgroundColor(Color.parseColor("#00" + str));
        Launcher.widgets.statusWidget = (InfographicItem) statusWidget;
        this.container.addView(statusWidget);
        RelativeLayout connectivityWidget = WidgetFactory.createConnectivityWidget(19, i10, i11, this.context, this.settings.typeface, strArr[2], this.settings.visible);
        MathUtils.applyLayoutParams(i10, i11, connectivityWidget, 14, 0);
        connectivityWidget.setY((2.0f * rowOffset) + (((float) (this.settings.pageIndex * 12)) / 100.0f));
        connectivityWidget.setX(((float) (-this.settings.tabIndex)) / 9.0f);
        Launcher.widgets.connectivityWidget = (NetworkStatusCallbacks) connectivityWidget;
        this.container.addView(connectivityWidget);
        View digitalWidget = WidgetFactory.createDigitalWidget(19, i10, i11, this.context, this.settings.typeface, strArr[3], this.settings.visible);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i10, i11);
        digitalWidget.setLayoutParams(layoutParams3);
        digitalWidget.setBackgroundColor(0);
        layoutParams3.addRule(14);
        digitalWidget.setY((3.0f * rowOffset) + (((float) (this.settings.pageIndex * 12)) / 100.0f));
        digitalWidget.setX(((float) this.settings.tabIndex) / 9.0f);
        Launcher.widgets.digitalWidget = (TypefaceListener) digitalWidget;
        this.container.addView(digitalWidget);
        View createWidget = WidgetFactory.createWidget(19, this.context, this.activity, i10, i11, strArr[4], this.settings.typeface, this.settings.visible, this.listener);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i10, i11);
        createWidget.setLayoutParams(layoutParams4);
        createWidget.setBackgroundColor(0);
        layoutParams4.addRule(14);
        createWidget.setY((rowOffset * 4.0f) + (((float) (this.settings.pageIndex * 12)) / 100.0f));
        createWidget.setX(((float) (-this.settings.tabIndex)) / 9.0f);
        if (!this.settings.visible) {
            Launcher.widgets.setWeatherWidget((WeatherWidget) createWidget);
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
            new LauncherAsyncTask(this, (PageLoadListener) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            buildFourItemRow(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout layout2 = new RelativeLayout(this.context);
            // Rule 11 is ALIGN_PARENT_RIGHT, which pins the holder right, while the button itself
            // is drawn at x 0 and 15% down.
            PaintUtils.applyLayoutParamsWithRule(-2, -2, layout2, 11);
            this.container.addView(layout2);
            int i14 = this.settings.tabIndex / 5;
            int i15 = this.settings.tabIndex / 8;
            LauncherUtils.showAnimatedSettingsButton(layout2, this.context, i14, i15, 0, (this.settings.pageIndex * 15) / 100, "#" + this.settings.cityName, 180);
        }
        return this.container;
    }

    /**
     * Layout with a full-width calendar strip, a clock, and a square weather widget above three
     * widgets that are rotated by 90 degrees. A null layout is simply not added.
     */
    private RelativeLayout buildRotatedPage(RelativeLayout layout) {
        if (this.settings.visible) {
            this.container = AndroidUtils.createTemplateView(this.settings.delay, this.context, this.settings.tabIndex, this.settings.pageIndex, this.settings.cityName, this.activity, this.settings.duration);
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
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(2, i9, i10, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i9, i10);
        layoutParams2.addRule(14);
        calendarWidget.setLayoutParams(layoutParams2);
        calendarWidget.setBackgroundColor(0);
        calendarWidget.setX(0.0f);
        calendarWidget.setY(((float) (this.settings.pageIndex * 2)) / 100.0f);
        Launcher.widgets.calendarWidget = (app.widget3.Refreshable) calendarWidget;
        this.container.addView(calendarWidget);
        // The clock is 60% of the width wide and a quarter of that tall. For a width of 1080 that
        // is 648 by 162.
        int i11 = (this.settings.tabIndex * 60) / 100;
        int i12 = i11 / 4;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(2, i11, i12, this.activity, this.context, this.settings.typeface, getThemeName(), this.settings.visible);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i11, i12);
        clockWidget.setLayoutParams(layoutParams3);
        layoutParams3.addRule(14);
        clockWidget.setBackgroundColor(0);
        clockWidget.setY(((float) (this.settings.pageIndex * 16)) / 100.0f);
        layoutParams3.addRule(14);
        Launcher.widgets.clockWidget = (Refreshable) clockWidget;
        this.container.addView(clockWidget);
        int i13 = (this.settings.pageIndex * 15) / 100;
        // A square with sides of 15% of the height, placed 33% down.
        RelativeLayout createWidget = WidgetFactory.createWidget(2, this.context, this.activity, i13, i13, this.settings.cityName, this.settings.typeface, this.settings.visible, this.listener);
        PaintUtils.applyLayoutParams(i13, i13, createWidget);
        createWidget.setY(((float) (this.settings.pageIndex * 33)) / 100.0f);
        createWidget.setBackgroundColor(0);
        if (!this.settings.visible) {
            Launcher.widgets.setWeatherWidget((WeatherWidget) createWidget);
        }
        this.container.addView(createWidget);
        int i = this.settings.tabIndex / 10;
        int i2 = (this.settings.pageIndex * 28) / 100;
        RelativeLayout statusWidget = WidgetFactory.createStatusWidget(2, i, i2, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        // Rule 15 is CENTER_VERTICAL, so the offsets below are relative to the vertical centre. A
        // 90 degree rotation turns each i-wide view into one that looks i tall.
        PaintUtils.applyLayoutParamsWithRule(i, i2, statusWidget, 15);
        statusWidget.setX(((float) (this.settings.tabIndex * 50)) / 100.0f);
        // The rotated widgets are shifted up to make up for the 90 degree rotation
        float offsetY = ((float) ((-i2) * 36)) / 100.0f;
        // Status and digital sit one rotated height (i) above and below colorWidget. For 1080 by
        // 1920: i = 108, i2 = 537, offsetY = -193.32, giving y = -301.32, -193.32 and -85.32.
        statusWidget.setY(offsetY - ((float) i));
        statusWidget.setRotation(90.0f);
        statusWidget.setBackgroundColor(0);
        Launcher.widgets.statusWidget = (InfographicItem) statusWidget;
        this.container.addView(statusWidget);
        RelativeLayout colorWidget = WidgetFactory.createColorWidget(2, i, i2, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        PaintUtils.applyLayoutParamsWithRule(i, i2, colorWidget, 15);
        colorWidget.setX(((float) (this.settings.tabIndex * 65)) / 100.0f);
        colorWidget.setY(offsetY);
        colorWidget.setRotation(90.0f);
        colorWidget.setBackgroundColor(0);
        Launcher.widgets.colorWidget = (TypefaceRefreshable) colorWidget;
        this.container.addView(colorWidget);
        RelativeLayout digitalWidget = WidgetFactory.createDigitalWidget(2, i, i2, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
        PaintUtils.applyLayoutParamsWithRule(i, i2, digitalWidget, 15);
        digitalWidget.setX(((float) (this.settings.tabIndex * 50)) / 100.0f);
        digitalWidget.setY(offsetY + ((float) i));
        digitalWidget.setRotation(90.0f);
        digitalWidget.setBackgroundColor(0);
        Launcher.widgets.digitalWidget = (TypefaceListener) digitalWidget;
        this.container.addView(digitalWidget);
        // Use the cached app list, or load it in the background first
        if (LauncherState.appList == null || LauncherState.appList.size() == 0) {
            new LauncherAsyncTask(this, (PageLoadObserver) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            buildRingMenu(LauncherState.appList);
        }
        if (!this.settings.visible) {
            RelativeLayout layout2 = new RelativeLayout(this.context);
            PaintUtils.applyLayoutParams(-2, -2, layout2);
            this.container.addView(layout2);
            int i14 = this.settings.tabIndex / 5;
            int i15 = this.settings.tabIndex / 10;
            // The button sits at the right edge (width minus width/5) and halfway down the page,
            // and is one tenth of the width tall.
            LauncherUtils.showAnimatedSettingsButton(layout2, this.context, i14, i15, this.settings.tabIndex - i14, (this.settings.pageIndex * 50) / 100, "#".concat(getThemeName()), 180);
        }
        return this.container;
    }
}
