/*
 * Starts ad overlays and opens click targets, builds an optional stroke paint, positions a tab
 * indicator and wraps binders in proxy interfaces. launchAdOverlay either starts the ad activity
 * with the parcel in a Bundle or, for the open-data case, hands off to handleOpenGmsg, which
 * builds or takes a VIEW intent and passes it to openIntent to open as a custom tab or an
 * activity. getTabBounds feeds setInterpolatedBounds, which needs both tabs laid out so their
 * edges are real. fromBinder is the only member that reads the instance field type, which must be
 * set before it is called.
 */
package app.widget4;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import com.alvaria.infographic.launcher.R;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.battery.BatteryArcView;
import app.battery.BatteryBarView;
import app.battery.BatteryBarView2;
import app.battery.BatteryBarView3;
import app.battery.BatteryBarView4;
import app.battery.BatteryBoltView;
import app.battery.BatteryCircleView;
import app.battery.BatteryDetailView;
import app.battery.BatteryDialView;
import app.battery.BatteryGaugeView;
import app.battery.BatteryGaugeView2;
import app.battery.BatteryGradientView;
import app.battery.BatteryIconView2;
import app.battery.BatteryIconView3;
import app.battery.BatteryIconView4;
import app.battery.BatteryIconView5;
import app.battery.BatteryInfoView;
import app.battery.BatteryInfoView2;
import app.battery.BatteryLevelView;
import app.battery.BatteryIconView;
import app.battery.BatteryPercentView;
import app.battery.BatteryRingView;
import app.battery.BatteryStatusView;
import app.battery.BatteryStatusView2;
import app.battery.BatteryStatusView3;
import app.battery.BatteryStatusView4;
import app.battery.BatteryUpdateTask;
import app.battery.ChargeRingView;
import app.battery.ChargeStatusView;
import app.battery.ChargingGaugeView;
import app.battery.AppEntry;
import app.battery.DashedBatteryView;
import app.battery.GestureRegionListener;
import app.battery.GradientBatteryView;
import app.battery.RoundedBatteryView;
import app.battery.TouchHandler;
import app.clock.AnalogClockView;
import app.clock.AnalogClockView2;
import app.clock.AnalogClockView3;
import app.clock.AnalogClockView4;
import app.clock.AnalogClockView5;
import app.clock.AnalogRefreshTask;
import app.clock.ArcLabelView;
import app.clock.BarTimeView;
import app.clock.CardPreviewView;
import app.clock.RibbonTextView;
import app.clock.ClockFaceView;
import app.clock.ClockTimeView;
import app.clock.ClockView;
import app.clock.ClockWidget;
import app.clock.CurvedTextView;
import app.clock.DateBannerView;
import app.clock.DateInfoView;
import app.clock.StyledMonthWidget;
import app.clock.MonthWidget;
import app.clock.StyledCalendarView;
import app.clock.DateWidget;
import app.clock.DayDateClockView;
import app.clock.ClockUpdateTask2;
import app.clock.DigitalClockView;
import app.clock.DigitalClockView2;
import app.clock.DigitalTimeView;
import app.clock.DotClockView;
import app.clock.FlipClockView;
import app.clock.GreetingClockView;
import app.clock.PathTimeView;
import app.clock.PlainCalendarView;
import app.clock.BoxWidget;
import app.clock.SecondaryBarSlot;
import app.clock.SecondsClockView;
import app.clock.StyledClockView;
import app.clock.TilePanel;
import app.clock.TouchActionListener;
import app.clock.CardTouchListener;
import app.widget3.DateYearBannerView;
import app.widget3.WelcomeCardView;
import app.widget3.WeekdayStripWidget;
import app.widget3.SummaryCardView;
import app.widget3.CalendarWidget2;
import app.widget3.DateLabelView;
import app.widget3.CalendarIconView;
import app.widget3.WeekdayFrameView;
import app.widget3.DialogPanel;
import app.widget3.CalendarWidget;
import app.widget3.TodayDateView;
import app.widget3.GreetingWidget;
import app.widget3.DateTextWidget;
import app.widget3.TodayWidget;
import app.widget3.DateTextView;
import app.widget3.InfoTextView;
import app.widget3.PathTextView;
import app.widget3.DayNumberView;
import app.widget3.GreetingView;
import app.widget3.ViewUpdater;
import app.memory.widget.MemoryWidget;
import app.memory.widget.MemoryBadgeView;
import app.memory.widget.MemoryBarView;
import app.memory.widget.BatteryWidget;
import app.memory.widget.GaugeView;
import app.memory.widget.MemoryDialView;
import app.memory.widget.MemoryGaugeView;
import app.memory.widget.MemoryIconView;
import app.memory.widget.MemoryInfoView;
import app.memory.widget.BadgeView;
import app.memory.widget.FreeMemoryWaveView;
import app.memory.widget.MemoryRingView;
import app.memory.widget.StatusIconUpdater;
import app.memory.widget.StorageInfographicView;
import app.memory.widget.StorageView2;
import ram.widget.StorageInfoView;
import app.memory.widget.StorageLegendView;
import app.memory.widget.RamInfographicView;
import app.memory.widget.ArcGaugeView;
import ram.widget.StorageGaugeView;
import ram.widget.ArcMeterView;
import ram.widget.DialGaugeView;
import ram.widget.RingGaugeView;
import ram.widget.RamGaugeView;
import ram.widget.RamGauge;
import ram.widget.RamBadge;
import ram.widget.RamGaugeView2;
import ram.widget.RamBarView;
import ram.widget.RamFreeView;
import ram.widget.RamCirclesView;
import ram.widget.RamBarView2;
import ram.widget.RamTextWidget;
import ram.widget.RamGaugeWidget;
import ram.widget.RamCircleWidget;
import ram.widget.RamSquareWidget;
import app.memory.widget.StorageSummaryView;
import app.memory.widget.StorageView;
import app.memory.widget.StorageWidget;
import app.tiles.BlurredNetworkWidget;
import app.tiles.ButtonTouchListener;
import app.tiles.CompactConnectivityTile;
import app.tiles.ColorBadgeView;
import app.tiles.ConnectivityTile;
import app.tiles.FlightModeView;
import app.tiles.IconStatusView;
import app.tiles.LabeledTileView;
import app.tiles.NetworkArcView;
import app.tiles.NetworkInfoPanel;
import app.tiles.NetworkInfoTile;
import app.tiles.NetworkInfoView;
import app.tiles.NetworkInfoView2;
import app.tiles.NetworkStatusView;
import app.tiles.NetworkStatusView2;
import app.tiles.NetworkStatusView3;
import app.tiles.NetworkTileView;
import app.tiles.NetworkWidget;
import app.tiles.QuadIconView;
import app.tiles.RadialStatusView;
import app.tiles.SelectableIconView;
import app.tiles.StatusIconGrid;
import app.tiles.StatusIconView;
import app.tiles.StatusIconsView;
import app.tiles.StatusRowView;
import app.tiles.ToggleRingView;
import app.tiles.ToggleStatusView;
import app.tiles.ToggleStatusView2;
import app.weather.widget.CloudWeatherView;
import app.weather.widget.CurrentWeatherView;
import app.weather.widget.ForecastTextView;
import app.weather.widget.ForecastView;
import app.weather.widget.MiniWeatherCard;
import app.weather.widget.SkyWeatherView;
import app.weather.widget.SunArcView;
import app.weather.widget.TemperatureCard;
import app.weather.widget.ThermometerView;
import app.weather.widget.TodayWeatherView;
import app.weather.widget.WeatherCardView;
import app.weather.widget.WeatherCloudView;
import app.weather.widget.WeatherPanelRounded;
import app.weather.widget.WeatherPanelSlanted;
import app.weather.widget.WeatherPathTextView;
import app.weather.widget.WeatherSentenceView;
import app.weather.widget.WeatherSummaryView;
import app.weather.widget.WeatherTileView;
import app.weather.widget.WeekdayCircleView;
import app.weather.widget.CloudForecastView;
import app.weather.widget.CloudTempView;
import app.weather.widget.ConditionTextView;
import app.weather.widget.CurrentConditionView;
import app.weather.widget.ForecastCardView;
import app.weather.widget.ForecastDetailView;
import app.weather.widget.ForecastView2;
import app.weather.widget.InfographicWeatherView;
import app.weather.widget.MinMaxWeatherView;
import app.weather.widget.PathTextCardView;
import app.weather.widget.TemperatureRangeView;
import app.weather.widget.TemperatureWidgetView;
import app.weather.widget.WeatherCloudView2;
import kotlin.jvm.internal.Intrinsics;
import app.gesture.ThemeConfig;
import app.home.HomePage;
import app.home.InfographicPage;
import app.home.InfographicPage2;
import app.gesture.Prefs;
import app.shapes.AdListener;
import androidx.core.graphics.drawable.DrawableCompat;
import helpers.ModuleSelector;
import app.future.LayoutHelpers;
import support.ModuleVersions;
import support.SelectionResult;
import support.VersionSource;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.viewpager.widget.ViewPager.PageTransformer;
import com.google.android.gms.ads.rewarded.RewardItem;
import java.util.Calendar;
import java.util.HashMap;
import com.canhub.cropper.CropOverlayView;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.zzbad;
import com.google.android.gms.internal.ads.zzbeg;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbib;
import com.google.android.gms.internal.ads.zzbmt;
import com.google.android.gms.internal.ads.zzbvb;
import com.google.android.gms.internal.ads.zzbvi;
import com.google.android.gms.internal.ads.zzcbi;
import com.google.android.gms.internal.ads.zzdhi;
import com.google.android.material.tabs.TabLayout;
import anim.Interpolation;
import tabs.TabItemView;
import support.UiUnits;
import ads.AdsRuntime;
import adsclient.AdClickListener;
import adsclient.AdLoaderBuilderCreatorProxy;
import adsclient.AdManagerCreatorProxy;
import adsclient.ClientSettings;
import adsclient.MobileAdsSettingManagerCreatorProxy;
import adsclient.OutOfContextTesterCreatorProxy;
import adsinternal.IntentUtils;
import adsinternal.InternalLog;
import adsutil.BinderWrapperFactory;
import adsutil.ClientLog;
import overlay.LaunchListener;
import overlay.LaunchResultListener;

/**
 * Library code (the ad SDK's overlay launcher and binder wrapper, the cropper's stroke paint, material's
 * tab indicator bounds) that had been merged into WidgetFactory. Nothing in the program calls it, and it needs
 * the SDKs' internal classes, so it stays out of the build (README.md).
 */
public class WidgetFactoryLibrary {
   /**
    * Chooses the wrapper in fromBinder; the default 0 matches none of 15 to 22, so an unset type
    * wraps through zzbvi.zzb.
    */
   public int type;

   /**
    * Shows an ad overlay or opens the open-data target directly, depending on the parcel. The
    * parcel is used in both paths and must not be null.
    */
   public static final void launchAdOverlay(Context context, AdOverlayInfoParcel parcel, boolean notifyOverlayOpened) {
      // When parcel.p is 4 and parcel.h is null, no overlay activity is started. The click
      // listeners are told first, then the open data goes to handleOpenGmsg, and the method
      // returns before the activity launch below.
      if (parcel.p == 4 && parcel.h == null) {
         // The two click callbacks are each optional and run only when present, in this order,
         // before any open is attempted.
         AdClickListener clickListener = parcel.g;
         if (clickListener != null) {
            clickListener.onAdClicked();
         }
         zzdhi clickHandler = parcel.z;
         if (clickHandler != null) {
            clickHandler.zzdG();
         }
         // parcel.i is dereferenced without a check, so it must be set whenever this branch runs.
         Activity activity = parcel.i.zzi();
         // openData may be null; the next lines check it before reading its fields, and a null
         // still reaches handleOpenGmsg, which rejects it.
         zzc openData = parcel.f;
         // An Activity context is used only when openData.o is set and an Activity is available.
         // openData.o is also the value handleOpenGmsg reads as its custom tabs switch. In every
         // other case the caller's context is used.
         Context launchContext = openData != null && openData.o && activity != null ? activity : context;
         WidgetFactory overlayLauncher = AdsRuntime.instance.overlayLauncher;
         // With no open data there is also no result listener. handleOpenGmsg then logs and
         // returns false without calling any listener.
         LaunchResultListener resultListener = openData != null ? openData.n : null;
         // parcel.n is passed as the launch listener. This method returns void and does not use
         // the boolean from handleOpenGmsg, so the outcome of the open reaches others only through
         // the two listeners.
         handleOpenGmsg(launchContext, openData, parcel.n, resultListener);
         return;
      }
      // Overlay route: everything the ad activity needs travels in this intent, the parcel inside
      // a Bundle and two extras beside it.
      Intent intent = new Intent();
      // setClassName with a Context takes the package from that context, so the ad activity is
      // resolved inside the calling app.
      intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
      // parcel.r is read without a check, so it must be non-null whenever the overlay route runs;
      // its field i becomes the useClientJar extra.
      intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.r.i);
      // notifyOverlayOpened is only forwarded, as a boolean extra; the open-data route above never
      // uses it.
      intent.putExtra("shouldCallOnOverlayOpened", notifyOverlayOpened);
      // The parcel travels inside a one-entry Bundle. The same key names both the parcel inside
      // the Bundle and the extra that holds the Bundle.
      Bundle bundle = new Bundle(1);
      bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
      intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
      // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK
      // (268435456). An Activity context keeps the new screen in its own task.
      if (!(context instanceof Activity)) {
         intent.addFlags(268435456);
      }
      IntentUtils intentUtils = AdsRuntime.instance.intents;
      IntentUtils.startActivity(context, intent);
   }

   /**
    * Opens the intent as a custom tab or as a regular activity. It returns true only when that
    * open succeeds. Both listeners may be null.
    */
   public static final boolean openIntent(Context context, Intent intent, LaunchListener launchListener,
         LaunchResultListener resultListener, boolean useCustomTabs) {
      // opened starts true and only the custom tab route can set it false; the activity route
      // returns its own value directly.
      boolean opened = true;
      if (useCustomTabs) {
         // getData returns null when the intent has no URI, and that null is passed on to
         // openInCustomTab as is.
         Uri data = intent.getData();
         int result;
         try {
            // This line throws NullPointerException if AdsRuntime.instance or its intents field is
            // null; only ActivityNotFoundException is caught below, so that exception reaches the
            // caller before any tab opens.
            AdsRuntime.instance.intents.getClass();
            // Only the intent's data URI reaches openInCustomTab. Its extras, flags, package and
            // component are not used on this path.
            result = IntentUtils.openInCustomTab(data, context);
            // launchListener fires whenever openInCustomTab returns without throwing, whatever
            // result code it returns.
            if (launchListener != null) {
               launchListener.onLaunched();
            }
         } catch (ActivityNotFoundException e) {
            // Only the message is logged, as a warning; the exception is not rethrown, and
            // launchListener is skipped because the throw came before it.
            ClientLog.warn(e.getMessage());
            // A missing handler activity becomes result 6, so the result listener always receives
            // a code on this path.
            result = 6;
         }
         // The tab route reports an int code through onTabResult, while the activity route below
         // reports a boolean through onLaunchResult.
         if (resultListener != null) {
            resultListener.onTabResult(result);
         }
         // Only result 5 counts as opened. Every other code, including 6, makes this return false.
         if (result != 5) {
            opened = false;
         }
         return opened;
      } else {
         // Only ActivityNotFoundException is caught here; any other exception from startActivity
         // reaches the caller with no listener called.
         try {
            // The full intent URI is logged at verbose level before the launch, so extras and
            // flags show up in the log.
            StringBuilder message = new StringBuilder("Launching an intent: ");
            // The message is built before InternalLog.verbose is called, so toURI runs on every
            // launch whatever the log level.
            message.append(intent.toURI());
            InternalLog.verbose(message.toString());
            IntentUtils intentUtils = AdsRuntime.instance.intents;
            IntentUtils.startActivity(context, intent);
            // On success launchListener runs before the result listener gets true; on failure only
            // the result listener runs, with false.
            if (launchListener != null) {
               launchListener.onLaunched();
            }
            if (resultListener != null) {
               resultListener.onLaunchResult(true);
            }
            return true;
         } catch (ActivityNotFoundException e) {
            ClientLog.warn(e.getMessage());
            if (resultListener != null) {
               resultListener.onLaunchResult(false);
            }
            return false;
         }
      }
   }

   /**
    * Builds a VIEW intent from the open data and opens it. It returns false without calling any
    * listener when the data is null, the URL is empty, or the component cannot be split.
    */
   public static final boolean handleOpenGmsg(Context context, zzc openData, LaunchListener launchListener,
         LaunchResultListener resultListener) {
      // flags stays 0 unless the flags text parses, and it is added only when that text is
      // non-empty.
      int flags = 0;
      if (openData == null) {
         ClientLog.warn("No intent data for launcher overlay.");
         // A null openData returns here, before zzbep.zza runs, and no listener is told.
         return false;
      } else {
         // zzbep.zza(context) runs for every non-null openData, before either intent route is
         // taken.
         zzbep.zza(context);
         boolean useCustomTabs = openData.o;
         Intent providedIntent = openData.m;
         // A ready-made intent in openData.m takes precedence. None of the URL, MIME type,
         // package, component or flag fields below are applied to it, and neither are the opt-out
         // and custom tabs additions.
         if (providedIntent != null) {
            // openIntent gets the same listeners and the same custom tabs choice, so a provided
            // intent takes the same routes as a built one.
            return openIntent(context, providedIntent, launchListener, resultListener, useCustomTabs);
         } else {
            Intent intent = new Intent();
            String url = openData.g;
            // TextUtils.isEmpty is true for both null and zero-length text, so either kind of
            // missing URL stops the open with only a warning.
            if (TextUtils.isEmpty(url)) {
               ClientLog.warn("Open GMSG did not contain a URL.");
               return false;
            } else {
               String mimeType = openData.h;
               // On Intent, setData and setType each clear the other, so a present MIME type has
               // to go through setDataAndType to keep both.
               if (!TextUtils.isEmpty(mimeType)) {
                  // Example: a MIME type of image/png keeps both the parsed URI and the type,
                  // while an empty type sets only the URI.
                  intent.setDataAndType(Uri.parse(url), mimeType);
               } else {
                  intent.setData(Uri.parse(url));
               }
               intent.setAction("android.intent.action.VIEW");
               // A non-empty package restricts which apps can resolve the intent to that package.
               String packageName = openData.i;
               if (!TextUtils.isEmpty(packageName)) {
                  intent.setPackage(packageName);
               }
               String component = openData.j;
               if (!TextUtils.isEmpty(component)) {
                  // The component is "package/class". The split limit of 2 keeps any later slash
                  // inside the class part. Example: "com.example.app/com.example.app.Main" gives
                  // package com.example.app and class com.example.app.Main.
                  String[] parts = component.split("/", 2);
                  // A component with no slash rejects the whole open, not just the component.
                  if (parts.length < 2) {
                     // The warning includes the rejected component text.
                     StringBuilder message = new StringBuilder("Could not parse component name from open GMSG: ");
                     message.append(component);
                     ClientLog.warn(message.toString());
                     return false;
                  }
                  // setClassName with two strings makes the intent explicit, so on the activity
                  // route only that activity can receive it.
                  intent.setClassName(parts[0], parts[1]);
               }
               // Flags are parsed as decimal text. "268435456" works, but "0x10000000" fails to
               // parse.
               String flagsText = openData.k;
               if (!TextUtils.isEmpty(flagsText)) {
                  try {
                     flags = Integer.parseInt(flagsText);
                  } catch (NumberFormatException e) {
                     // An unparsable flags string leaves flags at 0. addFlags then adds nothing
                     // and the open still goes ahead.
                     ClientLog.warn("Could not parse intent flags.");
                  }
                  // Example: flags text 268435456 adds that bit here, and the opt-out setting
                  // below may add the same bit again with no change, since addFlags ORs bits in.
                  intent.addFlags(flags);
               }
               // These additions come after the caller's flags and only add to them. With the
               // opt-out setting on, the intent gets a new task and the opt-out extra, and custom
               // tab options are not added. The two settings are checked as alternatives, never
               // both.
               zzbeg userOptOutFlag = zzbep.zzeA;
               ClientSettings settings = ClientSettings.instance;
               if ((Boolean) settings.flags.zza(userOptOutFlag)) {
                  intent.addFlags(268435456);
                  intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
               } else {
                  zzbeg customTabsFlag = zzbep.zzez;
                  if ((Boolean) settings.flags.zza(customTabsFlag)) {
                     IntentUtils intentUtils = AdsRuntime.instance.intents;
                     IntentUtils.addCustomTabsOptions(context, intent);
                  }
               }
               // useCustomTabs still chooses the route. When it is set, only the URL reaches the
               // tab, so the package, component and flags set above have no effect.
               return openIntent(context, intent, launchListener, resultListener, useCustomTabs);
            }
         }
      }
   }

   /**
    * Returns null when strokeWidth is zero, negative or NaN, since NaN > 0 is false. Callers must
    * handle null. Any positive width gives an antialiased stroke paint in the given color.
    */
   public static final Paint createStrokePaint(float strokeWidth, int color) {
      // Example: strokeWidth 2.5 with an opaque red color gives a new antialiased stroke paint 2.5
      // px wide, while strokeWidth 0 or -1 gives null. A new Paint is made on every call, so
      // changing one does not affect another.
      Paint paint = null;
      int cornerOffset = CropOverlayView.I;
      if (strokeWidth > 0.0F) {
         paint = new Paint();
         paint.setColor(color);
         paint.setStrokeWidth(strokeWidth);
         paint.setStyle(Paint.Style.STROKE);
         paint.setAntiAlias(true);
         return paint;
      } else {
         return paint;
      }
   }

   /**
    * A null tab gives an empty rect at the origin, so an indicator animating from no tab starts at
    * x 0. Full tab bounds are used when tabLayout.J is set or the view is not a TabItemView.
    * Otherwise the rect is centered on the tab and sized to its content.
    */
   public static RectF getTabBounds(TabLayout tabLayout, View tab) {
      if (tab == null) {
         return new RectF();
      } else if (tabLayout.J || !(tab instanceof TabItemView)) {
         // These edges come from getLeft, getTop, getRight and getBottom, which are in the
         // parent's coordinates and are all 0 until the tab has been laid out.
         return new RectF((float) tab.getLeft(), (float) tab.getTop(), (float) tab.getRight(), (float) tab.getBottom());
      } else {
         TabItemView tabView = (TabItemView) tab;
         // Only the content width gets a minimum; the content height is used as measured.
         int contentWidth = tabView.getContentWidth();
         int contentHeight = tabView.getContentHeight();
         // The content width is never less than 24dp. Example: at density 2 that is 48 px, so a
         // tab spanning x 100 to 300 with 30 px of content gives a rect from 176 to 224.
         int minWidth = (int) UiUnits.dpToPx(tabView.getContext(), 24);
         if (contentWidth < minWidth) {
            contentWidth = minWidth;
         }

         int left = tabView.getLeft();
         int right = tabView.getRight();
         int top = tabView.getTop();
         int bottom = tabView.getBottom();
         // Integer averaging: a tab from x 101 to 300 gives centerX 200, and the rect is centered
         // on that.
         int centerX = (left + right) / 2;
         int centerY = (top + bottom) / 2;
         // Integer halving drops odd pixels. A content width of 49 becomes a 48 px wide rect.
         int halfWidth = contentWidth / 2;
         // Example: a tab from y 0 to 100 with 40 px of content height has centerY 50 and rectTop
         // 30.
         int rectTop = centerY - contentHeight / 2;
         int bottomOffset = centerX / 2;
         return new RectF((float) (centerX - halfWidth), (float) rectTop, (float) (centerX + halfWidth), (float) (bottomOffset + centerY));
      }
   }

   /**
    * Only the left and right edges move. Top and bottom are read back from the indicator's current
    * bounds, so its height never changes. The float edges are cast to int before blending, and
    * fraction moves them from the start tab's edges toward the end tab's.
    */
   public void setInterpolatedBounds(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator) {
      // Both tabs' bounds are computed again on every call, so each frame follows where the tabs
      // are now.
      RectF startBounds = getTabBounds(tabLayout, startTab);
      RectF endBounds = getTabBounds(tabLayout, endTab);
      // getTabBounds builds every rect from int values, so the (int) casts lose nothing. Example:
      // a rect from 176 to 224 stays 176 to 224.
      indicator.setBounds(Interpolation.lerp(fraction, (int) startBounds.left, (int) endBounds.left), indicator.getBounds().top,
            Interpolation.lerp(fraction, (int) startBounds.right, (int) endBounds.right), indicator.getBounds().bottom);
   }

   /**
    * type picks the interface the binder is wrapped as. Kinds 15, 19, 20 and 22 check the binder
    * themselves: a null binder gives null, a local object of the matching proxy class is returned
    * as is, and any other binder gets a new proxy. Kinds 16, 17, 18 and 21 pass the binder to the
    * matching zzb method, and every other kind goes to zzbvi.zzb.
    */
   public Object fromBinder(Object binder) {
      // The nested inequality checks work as a switch on kind. Example: kind 18 fails the 15, 16
      // and 17 checks and calls zzbmt.zzb, while kind 23 fails all eight checks and calls
      // zzbvi.zzb.
      int kind = this.type;
      // none is simply null typed as zzbad; it stays the result when one of the four checked kinds
      // gets a null binder.
      zzbad none = null;
      Object result = none;
      if (kind != 15) {
         if (kind != 16) {
            if (kind != 17) {
               if (kind != 18) {
                  if (kind != 19) {
                     if (kind != 20) {
                        if (kind == 21) {
                           // The zzb branches cast without a null check: a null binder passes the
                           // cast and is handed on as null, while an object that is not an IBinder
                           // throws ClassCastException.
                           result = zzbib.zzb((IBinder) binder);
                        } else if (kind != 22) {
                           result = zzbvi.zzb((IBinder) binder);
                        } else {
                           result = none;
                           if (binder != null) {
                              // queryLocalInterface returns an object only when the binder lives
                              // in this process and was attached under exactly this descriptor.
                              // Otherwise calls go through the new proxy.
                              IInterface local = ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                              // A null from queryLocalInterface fails instanceof just like an
                              // object of another class, so both lead to a new proxy.
                              if (local instanceof AdManagerCreatorProxy) {
                                 result = (AdManagerCreatorProxy) local;
                              } else {
                                 // A new proxy is created on every call that has no matching local
                                 // object, so two calls with the same binder give two different
                                 // proxies.
                                 result = new AdManagerCreatorProxy((IBinder) binder);
                              }
                           }
                        }
                     } else {
                        result = none;
                        if (binder != null) {
                           IInterface local = ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                           if (local instanceof MobileAdsSettingManagerCreatorProxy) {
                              result = (MobileAdsSettingManagerCreatorProxy) local;
                           } else {
                              result = new MobileAdsSettingManagerCreatorProxy((IBinder) binder);
                           }
                        }
                     }
                  } else {
                     result = none;
                     if (binder != null) {
                        IInterface local = ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                        if (local instanceof AdLoaderBuilderCreatorProxy) {
                           result = (AdLoaderBuilderCreatorProxy) local;
                        } else {
                           result = new AdLoaderBuilderCreatorProxy((IBinder) binder);
                        }
                     }
                  }
               } else {
                  result = zzbmt.zzb((IBinder) binder);
               }
            } else {
               result = zzbvb.zzb((IBinder) binder);
            }
         } else {
            result = zzcbi.zzb((IBinder) binder);
         }
      } else {
         result = none;
         if (binder != null) {
            IInterface local = ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
            if (local instanceof OutOfContextTesterCreatorProxy) {
               // A matching local object is returned as is, so in-process callers keep using that
               // same object.
               result = (OutOfContextTesterCreatorProxy) local;
            } else {
               // This proxy also takes the descriptor string as a constructor argument, unlike the
               // other three proxies.
               result = new OutOfContextTesterCreatorProxy((IBinder) binder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
            }
         }
      }

      // Callers receive a plain Object and have to cast it to the interface that matches the type
      // they set.
      return result;
   }

}
