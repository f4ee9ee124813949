package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.battery.TypefaceRefreshable;
import app.clock.ClockWidget;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.iconview.AssistantButton;
import app.indicator.DotIndicatorView;
import app.infographic.AppsLabelView;
import app.infographic.InfographicView;
import app.launcher.tasks.LauncherAsyncTask;
import app.launcher.tasks.LoadAppsCallback;
import app.launcher.tasks.LoadAppsListener;
import app.layout.LayoutParamsHelper;
import app.memory.widget.InfographicItem;
import app.paint.PaintUtils;
import app.tiles.NetworkStatusCallbacks;
import app.util.AndroidUtils;
import app.weather.widget.WeatherWidget;
import app.widget3.Refreshable;
import app.widget4.WidgetFactory;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

/**
 * Builds the two home panels. Each builder replaces this.container and returns it, so the result
 * must be kept before the other builder runs. Both also write the same Launcher.widgets fields, so
 * the panel built last owns those references.
 */
public final class HomePage extends ThemeConfig {
   public final Context context;
   public final Activity activity;
   public PanelState settings;
   public final Prefs listener;
   public RelativeLayout container;

   /**
    * Builds the top panel. When settings.visible is true, the container comes from the template
    * view sized tabIndex by pageIndex and wraps content. Otherwise it is a plain full-height
    * container and content is ignored.
    */
   private RelativeLayout buildTopPanel(RelativeLayout content) {
      if (this.settings.visible) {
         this.container = AndroidUtils.createTemplateView(
               this.settings.delay,
               this.context,
               this.settings.tabIndex,
               this.settings.pageIndex,
               this.settings.cityName,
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
         // -1 is MATCH_PARENT, so the height follows the parent.
         this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.settings.tabIndex, -1));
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
            this.settings.cityName,
            this.settings.typeface,
            this.settings.visible,
            this.listener
      );
      RelativeLayout.LayoutParams wlp = new RelativeLayout.LayoutParams(weatherWidth, weatherHeight);
      weatherWidget.setLayoutParams(wlp);
      // The rule is added to the params object after it was set on the view. It takes effect
      // because the view holds that same object at the next layout. 14 is CENTER_HORIZONTAL.
      wlp.addRule(14);
      weatherWidget.setX(0.0F);
      weatherWidget.setY(this.settings.pageIndex * 2 / 100.0F);
      weatherWidget.setBackgroundColor(Color.TRANSPARENT);
      // The widget is registered only when settings.visible is false.
      if (!this.settings.visible) {
         // The cast throws ClassCastException if the factory returns another view type. The same
         // applies to the casts below.
         Launcher.widgets.addWeatherWidget((WeatherWidget)weatherWidget);
      }

      this.container.addView(weatherWidget);
      int calW = this.settings.tabIndex * 80 / 100;
      int calH = this.settings.pageIndex * 18 / 100;
      RelativeLayout calWidget = WidgetFactory.createCalendarWidget(
            23, calW, calH, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible
      );
      LayoutParamsHelper.setSizeAndRule(calW, calH, calWidget, 14, 0);
      calWidget.setX(0.0F);
      // Places the calendar just under the weather widget. With pageIndex 1920, weather starts at
      // 38.4 and ends at 422.4, and the calendar starts at 460.8.
      calWidget.setY(weatherHeight * 120 / 100.0F);
      Launcher.widgets.refreshable = (Refreshable)calWidget;
      this.container.addView(calWidget);
      int connW = this.settings.tabIndex * 80 / 100;
      int connH = this.settings.pageIndex * 15 / 100;
      View connWidget = WidgetFactory.createConnectivityWidget(23, connW, connH, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible);
      RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(connW, connH);
      connWidget.setLayoutParams(clp);
      clp.addRule(14);
      connWidget.setX(0.0F);
      // With the same numbers, 384 * 1.3 + 345 = 844.2. That is about 38 px below the calendar's
      // bottom edge at 805.8.
      connWidget.setY(weatherHeight * 130 / 100.0F + calH);
      connWidget.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgets.networkCallbacks = (NetworkStatusCallbacks)connWidget;
      this.container.addView(connWidget);
      int clockW = this.settings.tabIndex / 4;
      int clockH = this.settings.pageIndex / 25;
      RelativeLayout clockWidget = WidgetFactory.createClockWidget(
            23, clockW, clockH, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible
      );
      PaintUtils.setLayoutSize(clockW, clockH, clockWidget);
      // The clock ends at tabIndex/2 - itemCount and the colour widget starts at tabIndex/2 +
      // itemCount, leaving a 2 * itemCount gap around the centre. With 1080 and 20, they span
      // 250..520 and 560..830.
      clockWidget.setX(this.settings.tabIndex / 4.0F - this.settings.itemCount);
      clockWidget.setY(this.settings.pageIndex * 60 / 100.0F);
      clockWidget.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgets.clockView = (ClockWidget)clockWidget;
      this.container.addView(clockWidget);
      RelativeLayout colorWidget = WidgetFactory.createColorWidget(
            23, clockW, clockH, this.activity, this.context, this.settings.typeface, this.settings.cityName, this.settings.visible
      );
      PaintUtils.setLayoutSize(clockW, clockH, colorWidget);
      colorWidget.setX(this.settings.tabIndex / 2.0F + this.settings.itemCount);
      colorWidget.setY(this.settings.pageIndex * 60 / 100.0F);
      colorWidget.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgets.typefaceRefreshable = (TypefaceRefreshable)colorWidget;
      this.container.addView(colorWidget);
      int toggleH = this.settings.tabIndex / 9;
      int toggleW = this.settings.tabIndex * 15 / 100;
      RelativeLayout toggle = new RelativeLayout(this.context);
      RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(toggleW, toggleH);
      toggle.setLayoutParams(tlp);
      // 12 is ALIGN_PARENT_BOTTOM. The negative Y lifts the toggle itemCount pixels off the bottom
      // edge.
      tlp.addRule(14);
      tlp.addRule(12);
      toggle.setY(-this.settings.itemCount);
      toggle.setBackgroundColor(Color.TRANSPARENT);
      this.container.addView(toggle);
      toggle.setOnClickListener(new PanelClickListener(this, 0));
      if (!this.settings.visible) {
         RelativeLayout settingsOverlay = new RelativeLayout(this.context);
         // -2 is WRAP_CONTENT.
         PaintUtils.setLayoutSize(-2, -2, settingsOverlay);
         this.container.addView(settingsOverlay);
         int btnLeft = this.settings.tabIndex / 5;
         int btnTop = this.settings.tabIndex / 8;
         int btnWidth = this.settings.tabIndex - btnLeft;
         int btnHeight = this.settings.pageIndex * 32 / 100;
         // cityName is treated as hex colour digits without '#'. The bottom panel passes literals
         // such as "000000" in the same argument slot.
         String color = "#" + this.settings.cityName;
         LauncherUtils.showAnimatedSettingsButton(settingsOverlay, this.context, btnLeft, btnTop, btnWidth, btnHeight, color, 180);
      }

      // Use the cached app list, or load it in the background first
      if (LauncherState.appList != null && LauncherState.appList.size() != 0) {
         // this.container must already be assigned here, because the tiles are added to it.
         this.addGridTiles(LauncherState.appList);
      } else {
         // Casting null picks the LoadAppsCallback constructor overload; the bottom panel uses the
         // LoadAppsListener one. THREAD_POOL_EXECUTOR lets the load run in parallel rather than on
         // the serial executor.
         new LauncherAsyncTask(this, (LoadAppsCallback) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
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
               this.settings.cityName,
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
         Launcher.widgets.addWidget(assistantButton);
      }

      this.container.addView(assistantButton);
      // The width is 70% of the height, not of the screen. With pageIndex 1920, H = 1113 and W =
      // 779.
      int infographicH = this.settings.pageIndex * 58 / 100;
      int infographicW = infographicH * 70 / 100;
      InfographicView infographicView = new InfographicView(this.context, infographicW, infographicH);
      RelativeLayout.LayoutParams infographicLp = new RelativeLayout.LayoutParams(infographicW, infographicH);
      infographicView.setLayoutParams(infographicLp);
      // 13 is CENTER_IN_PARENT, so the X and Y offsets below shift the view from the centre.
      infographicLp.addRule(13);
      infographicView.setY(-this.settings.pageIndex * 3 / 100.0F);
      infographicView.setBackgroundColor(Color.TRANSPARENT);
      if (!this.settings.visible) {
         Launcher.widgets.addWidget(infographicView);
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
      Launcher.widgets.typefaceRefreshable = (TypefaceRefreshable)colorView;
      infographicView.addView(colorView);
      int statusW = infographicW * 35 / 100;
      int statusH = colorTextH * 120 / 100;
      // The float product is truncated toward zero. For width 779, -11.685 becomes -11.
      int statusX = (int)(1.5F * (float)(-infographicW) / 100.0F);
      int statusY = colorTextY;
      View statusView = WidgetFactory.createStatusWidget(24, statusW, statusH, this.context, this.settings.typeface, "ffffff", this.settings.visible);
      RelativeLayout.LayoutParams statusLp = new RelativeLayout.LayoutParams(statusW, statusH);
      statusView.setLayoutParams(statusLp);
      // 15 is CENTER_VERTICAL and 11 is ALIGN_PARENT_RIGHT.
      statusLp.addRule(15);
      statusLp.addRule(11);
      statusView.setX((float)statusX);
      statusView.setY((float)statusY);
      statusView.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgets.infographicItem = (InfographicItem)statusView;
      infographicView.addView(statusView);
      int networkW = infographicW * 35 / 100;
      int networkH = colorTextH * 124 / 100;
      int networkX = infographicW * 10 / 100;
      int networkY = -infographicH * 37 / 100;
      RelativeLayout networkView = WidgetFactory.createConnectivityWidget(24, networkW, networkH, this.context, this.settings.typeface, "000000", this.settings.visible);
      PaintUtils.setLayoutSizeWithRule(networkW, networkH, networkView, 13);
      networkView.setX((float)networkX);
      networkView.setY((float)networkY);
      networkView.setBackgroundColor(Color.TRANSPARENT);
      Launcher.widgets.networkCallbacks = (NetworkStatusCallbacks)networkView;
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
      Launcher.widgets.clockView = (ClockWidget)clockView;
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
      Launcher.widgets.refreshable = (Refreshable)calView;
      infographicView.addView(calView);
      int weatherW = infographicW * 35 / 100;
      int weatherH = colorTextH;
      int weatherX = infographicW / 100;
      int weatherY = -infographicH * 22 / 100;
      RelativeLayout weatherView = WidgetFactory.createWidget(
            24, this.context, this.activity, weatherW, weatherH, "000000", this.settings.typeface, this.settings.visible, this.listener
      );
      PaintUtils.setLayoutSizeWithRule(weatherW, weatherH, weatherView, 15);
      weatherView.setX((float)weatherX);
      weatherView.setY((float)weatherY);
      weatherView.setBackgroundColor(Color.TRANSPARENT);
      if (!this.settings.visible) {
         Launcher.widgets.addWeatherWidget((WeatherWidget)weatherView);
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
      // -16777216 is 0xFF000000, opaque black.
      iconImage.setColorFilter(-16777216);
      iconImage.setPadding(circleY, circleY, circleY, circleY);
      settingsCircle.addView(iconImage);
      iconImage.setOnClickListener(new ScheduleView(this, 1));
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
      // 17 is Gravity.CENTER.
      gmailText.setGravity(17);
      int gmailTextSize = circleW / 4;
      LauncherUtils.styleTextView(gmailText, gmailTextSize, this.settings.textSize, "000000", this.settings.typeface, 0);
      gmailCircle.addView(gmailText);
      gmailText.setOnClickListener(new ScheduleView(this, 2));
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
         // Flag 1 is Paint.ANTI_ALIAS_FLAG.
         appsLabel.paint = new Paint(1);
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
         Launcher.widgets.addWidget(appsLabel);
      }

      this.container.addView(appsLabel);
      appsLabel.setOnClickListener(new ScheduleView(this, 0));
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
         new LauncherAsyncTask(this, (LoadAppsListener) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
      }

      if (!this.settings.visible) {
         RelativeLayout settingsOverlay = new RelativeLayout(this.context);
         PaintUtils.setLayoutSize(-2, -2, settingsOverlay);
         this.container.addView(settingsOverlay);
         int btnLeft = this.settings.tabIndex / 6;
         int btnTop = this.settings.tabIndex / 8;
         int btnHeight = this.settings.pageIndex * 12 / 100;
         LauncherUtils.showAnimatedSettingsButton(settingsOverlay, this.context, btnLeft, btnTop, 0, btnHeight, "#f21170", 0);
      }

      return this.container;
   }
}
