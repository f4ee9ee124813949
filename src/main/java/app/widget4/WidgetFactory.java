/*
 * Builds home-screen widgets and supplies several small platform callbacks from one class. The
 * static factories each map an integer type to a weather, clock, calendar, memory, battery,
 * connectivity or RAM view, or to a page config. They share the same inputs: lastId, which the
 * inline-built views store as their width, height, a typeface, a hex color string s without its
 * leading '#', and isPreview. isPreview swaps live update tasks and touch listeners for fixed
 * sample text. The instance side stores one int, type, which is set once by a constructor. It is
 * read as a log-level threshold by the four log methods, as an animation choice by transformPage,
 * and as a version-selection policy by checkInstalledVersion. getInstance lazily creates one
 * shared instance with type 3.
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

/**
 * One object can serve as a profile-installer callback, an SQLite open-helper factory, a module
 * selector, a ViewPager page transformer, a version source and a reward item. Of the interface
 * methods here, only transformPage reads type; checkInstalledVersion, which also reads it,
 * receives its VersionSource as a parameter rather than using this.
 */
public class WidgetFactory implements DiagnosticsCallback, SupportSQLiteOpenHelper.Factory, ModuleSelector,
      PageTransformer, VersionSource, RewardItem {
   /**
    * Shared instance created on the first getInstance call. It is public and static, so it reads
    * null until that call runs.
    */
   public static WidgetFactory instance;
   /**
    * Mode number whose meaning depends on the caller. The log methods compare it with Android's
    * Log priority values (DEBUG 3, INFO 4, WARN 5, ERROR 6). transformPage treats 19 to 24
    * specially and uses a zoom effect otherwise. checkInstalledVersion has policies 3 to 8 and a
    * default.
    */
   public int type;

   /**
    * synchronized, so threads racing on the first call still create only one instance. With type
    * 3, every log method emits, because debug is the strictest threshold at 3, and
    * checkInstalledVersion uses the remote-first policy.
    */
   public static synchronized WidgetFactory getInstance() {
      if (instance == null) {
         instance = new WidgetFactory(3);
      }
      return instance;
   }

   /**
    * Stores the value unchecked, so any int is accepted. Unlisted values get the default branch in
    * transformPage and checkInstalledVersion.
    */
   public WidgetFactory(int type) {
      this.type = type;
   }

   /**
    * The int argument is never read; it only selects this overload. Traced: new WidgetFactory(7,
    * 0) stores 2 and new WidgetFactory(12, 0) stores 12. A stored 2 is at or below every log
    * threshold, so all four log methods emit.
    */
   public WidgetFactory(int type, int unused) {
      // Types other than 3, 4 and 9..14 fall back to type 2.
      this(type == 3 || type == 4 || (type >= 9 && type <= 14) ? type : 2, null);
   }

   /**
    * The Object argument is never read. This overload exists as the target of the int-int
    * constructor, which passes null.
    */
   public WidgetFactory(int type, Object unused) {
      this.type = type;
   }

   /**
    * Returns a new Path holding one straight segment, which the caller owns and may extend.
    * createLinePath(0, 0, 10, 0) gives a 10-pixel horizontal line from the origin.
    */
   public static Path createLinePath(float startX, float startY, float endX, float endY) {
      Path path = new Path();
      path.moveTo(startX, startY);
      path.lineTo(endX, endY);
      return path;
   }

   /**
    * Emits only while type is at most 5, the value of Log.WARN, so types 6 and above silence
    * warnings. Only the first throwable is passed on and any further ones are dropped. An empty
    * varargs array selects the two-argument Log.w overload.
    */
   public void logWarning(String tag, String message, Throwable... throwables) {
      if (this.type <= 5) {
         if (throwables.length >= 1) {
            Log.w(tag, message, throwables[0]);
         } else {
            Log.w(tag, message);
         }
      }
   }

   /**
    * ViewPager calls this for every attached page on each scroll step. position is 0 for the
    * centered page, -1 one page to the left and +1 one page to the right. Types 19 to 24 each get
    * their own branch below and every other type gets a zoom-out effect. Several branches cancel
    * the pager's slide with setTranslationX(-position * width), so the pages stay stacked in place
    * and only rotate, scale or fade.
    */
   @Override
   public void transformPage(View view, float position) {
      if (type != 19) {
         if (type != 20) {
            if (type != 21) {
               if (type != 22) {
                  if (type != 23) {
                     if (type != 24) {
                        // Default zoom-out. Pages more than one page away are hidden. Closer pages
                        // shrink linearly with distance but never below 0.65 scale, and fade but
                        // never below 0.3 alpha. Traced: position 0.2 gives scale 0.8 and alpha
                        // 0.8. Position 0.5 gives scale 0.65, the floor, and alpha 0.5.
                        if (position < -1.0F) {
                           view.setAlpha(0.0F);
                        } else if (position <= 1.0F) {
                           view.setScaleX(Math.max(0.65F, 1.0F - Math.abs(position)));
                           view.setScaleY(Math.max(0.65F, 1.0F - Math.abs(position)));
                           view.setAlpha(Math.max(0.3F, 1.0F - Math.abs(position)));
                        } else {
                           view.setAlpha(0.0F);
                        }
                     } else {
                        // Type 24 pins the page in place and flips it about its horizontal axis.
                        // Only the page within half a page of center is visible, so only one page
                        // shows at a time. The large camera distance keeps the perspective of the
                        // rotation shallow.
                        view.setTranslationX(-position * (float) view.getWidth());
                        view.setCameraDistance(20000.0F);
                        if ((double) position < 0.5D && (double) position > -0.5D) {
                           view.setVisibility(View.VISIBLE);
                        } else {
                           view.setVisibility(View.INVISIBLE);
                        }

                        if (position < -1.0F) {
                           view.setAlpha(0.0F);
                        } else if (position <= 0.0F) {
                           view.setAlpha(1.0F);
                           // Traced: position -0.25 gives (1 - 0.25 + 1) * 180 = 315 degrees.
                           // Position 0 gives 360, which looks the same as 0. At -0.5 the value is
                           // 270, exactly where the visibility check above hides the page.
                           view.setRotationX((1.0F - Math.abs(position) + 1.0F) * 180.0F);
                        } else if (position <= 1.0F) {
                           view.setAlpha(1.0F);
                           // The mirror of the branch above for pages on the right. Position 0.25
                           // gives -315 degrees, so the two sides approach the same resting angle
                           // from opposite directions.
                           view.setRotationX((1.0F - Math.abs(position) + 1.0F) * -180.0F);
                        } else {
                           view.setAlpha(0.0F);
                        }
                     }
                  } else {
                     // Type 23 keeps pages stacked and shrinks the one moving away. Position 0.3
                     // gives scale 0.7. When |position| is exactly 0.5, neither branch runs, so
                     // the page keeps whatever visibility and scale it had from the previous call.
                     view.setTranslationX(-position * (float) view.getWidth());
                     if ((double) Math.abs(position) < 0.5D) {
                        view.setVisibility(View.VISIBLE);
                        view.setScaleX(1.0F - Math.abs(position));
                        view.setScaleY(1.0F - Math.abs(position));
                     } else if ((double) Math.abs(position) > 0.5D) {
                        view.setVisibility(View.GONE);
                     }
                  }
               } else {
                  // Type 22 follows the same steps as type 24 but rotates about the vertical axis.
                  // It uses a camera distance of 12000 instead of 20000.
                  view.setTranslationX(-position * (float) view.getWidth());
                  view.setCameraDistance(12000.0F);
                  if ((double) position < 0.5D && (double) position > -0.5D) {
                     view.setVisibility(View.VISIBLE);
                  } else {
                     view.setVisibility(View.INVISIBLE);
                  }

                  if (position < -1.0F) {
                     view.setAlpha(0.0F);
                  } else if (position <= 0.0F) {
                     view.setAlpha(1.0F);
                     view.setRotationY((1.0F - Math.abs(position) + 1.0F) * 180.0F);
                  } else if (position <= 1.0F) {
                     view.setAlpha(1.0F);
                     view.setRotationY((1.0F - Math.abs(position) + 1.0F) * -180.0F);
                  } else {
                     view.setAlpha(0.0F);
                  }
               }
            } else {
               // Type 21 leaves the left or current page untouched. It resets translation and
               // scale explicitly, because the same view may have been transformed on the right
               // earlier. The page on the right is held in place while it fades and shrinks:
               // position 0.4 gives alpha 0.6, scale 0.6 and translation -0.4 times the width.
               if (position < -1.0F) {
                  view.setAlpha(0.0F);
               } else if (position <= 0.0F) {
                  view.setAlpha(1.0F);
                  view.setTranslationX(0.0F);
                  view.setScaleX(1.0F);
                  view.setScaleY(1.0F);
               } else if (position <= 1.0F) {
                  view.setTranslationX(-position * (float) view.getWidth());
                  view.setAlpha(1.0F - Math.abs(position));
                  view.setScaleX(1.0F - Math.abs(position));
                  view.setScaleY(1.0F - Math.abs(position));
               } else {
                  view.setAlpha(0.0F);
               }
            }
         } else {
            // Type 20 turns pages about their shared edge. A left-side page pivots on its right
            // edge and a right-side page on its left edge, reaching 90 degrees at a full page
            // away. Traced: position -0.5 gives rotationY 45 about the right edge.
            view.setCameraDistance(20000.0F);
            if (position < -1.0F) {
               view.setAlpha(0.0F);
            } else if (position <= 0.0F) {
               view.setAlpha(1.0F);
               view.setPivotX((float) view.getWidth());
               view.setRotationY(90.0F * Math.abs(position));
            } else if (position <= 1.0F) {
               view.setAlpha(1.0F);
               view.setPivotX(0.0F);
               view.setRotationY(-90.0F * Math.abs(position));
            } else {
               view.setAlpha(0.0F);
            }
         }
      } else {
         // Type 19 keeps pages stacked, shrinks them and spins them a full turn over one page of
         // travel. Position -0.25 gives scale 0.75 and rotation 90. Unlike type 23, a page at
         // exactly |position| 0.5 still counts as visible here, because this test uses <=.
         view.setTranslationX(-position * (float) view.getWidth());
         if ((double) Math.abs(position) <= 0.5D) {
            view.setVisibility(View.VISIBLE);
            view.setScaleX(1.0F - Math.abs(position));
            view.setScaleY(1.0F - Math.abs(position));
         } else if ((double) Math.abs(position) > 0.5D) {
            view.setVisibility(View.GONE);
         }

         if (position < -1.0F) {
            view.setAlpha(0.0F);
         } else if (position <= 0.0F) {
            view.setAlpha(1.0F);
            view.setRotation(360.0F * Math.abs(position));
         } else if (position <= 1.0F) {
            view.setAlpha(1.0F);
            view.setRotation(-360.0F * Math.abs(position));
         } else {
            view.setAlpha(0.0F);
         }
      }
   }

   /**
    * Passes straight through to ModuleVersions. checkInstalledVersion does not call this itself;
    * it uses whichever VersionSource it is given, which may be this object.
    */
   @Override
   public int getLocalVersion(Context context, String moduleId) {
      return ModuleVersions.getLocalVersion(context, moduleId);
   }

   @Override
   public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
      return ModuleVersions.getRemoteVersion(context, moduleId, forceStaging);
   }

   /**
    * Logs the same fixed tag and message for every code. Neither code nor data is read.
    */
   @Override
   public void onDiagnosticReceived(int code, Object data) {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * The framework's own open helper for the configuration's context, name and callback.
    */
   @Override
   public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
      // A new framework factory is built on every call, and no state is kept between calls.
      return new FrameworkSQLiteOpenHelperFactory().create(config);
   }

   /**
    * Returns the constant 1 whatever the type.
    */
   @Override
   public int getAmount() {
      return 1;
   }

   /**
    * Returns a constant empty string whatever the type.
    */
   @Override
   public String getType() {
      return "";
   }

   /**
    * Maps a profile-installer result code to its constant name for logging. Codes 0, 9 and
    * anything above 11 match no case and leave result as the empty string, which is then logged at
    * debug level.
    */
   @Override
   public void onResultReceived(int code, Object data) {
      String result = "";
      switch (code) {
         case 10:
            result = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 8:
            result = "RESULT_PARSE_EXCEPTION";
            break;
         case 7:
            result = "RESULT_IO_EXCEPTION";
            break;
         case 6:
            result = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 5:
            result = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 4:
            result = "RESULT_NOT_WRITABLE";
            break;
         case 3:
            result = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 2:
            result = "RESULT_ALREADY_INSTALLED";
            break;
         case 1:
            result = "RESULT_INSTALL_SUCCESS";
            break;
         case 11:
            result = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
         default:
            break;
      }

      // Codes 6, 7 and 8 are logged at error level with data cast to Throwable. For these codes
      // data must be a Throwable or null, or the cast throws ClassCastException. Every other code
      // is logged at debug level and data is ignored.
      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", result);
      } else {
         Log.e("ProfileInstaller", result, (Throwable) data);
      }
   }

   /**
    * Emits only while type is at most 3, the value of Log.DEBUG, so debug output is the first
    * level to be silenced. The varargs handling matches logWarning.
    */
   public void logDebug(String tag, String message, Throwable... throwables) {
      if (this.type <= 3) {
         if (throwables.length >= 1) {
            Log.d(tag, message, throwables[0]);
         } else {
            Log.d(tag, message);
         }
      }
   }

   /**
    * Emits only while type is at most 6, the value of Log.ERROR, so errors are the last level to
    * be silenced. Traced: type 4 emits info, warning and error messages and suppresses debug.
    */
   public void logError(String tag, String message, Throwable... throwables) {
      if (type <= 6) {
         if (throwables.length >= 1) {
            Log.e(tag, message, throwables[0]);
         } else {
            Log.e(tag, message);
         }
      }
   }

   /**
    * Emits only while type is at most 4, the value of Log.INFO. Type 5 therefore keeps warnings
    * and errors but drops info and debug.
    */
   public void logInfo(String tag, String message, Throwable... throwables) {
      if (type <= 4) {
         if (throwables.length >= 1) {
            Log.i(tag, message, throwables[0]);
         } else {
            Log.i(tag, message);
         }
      }
   }

   /**
    * Chooses between a local and a remote version of a module, using this.type as the policy. In
    * the result, selection 1 goes with the remote version, -1 with the local version, and 0 means
    * neither was chosen. A version of 0 is treated as absent throughout. Only the passed-in
    * versions object is queried, not this. Some policies skip a lookup, so the matching result
    * field is only assigned when that lookup actually runs.
    */
   public SelectionResult checkInstalledVersion(Context context, String moduleId, VersionSource versions) {
      int policy = this.type;
      int selection = 0;
      switch (policy) {
         // Policy 3 asks for the remote version with forceStaging true and takes it if non-zero.
         // Only when the remote version is 0 does it query, store and possibly select the local
         // version.
         case 3: {
            SelectionResult result = new SelectionResult();
            if ((result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
               result.selection = 1;
            } else if ((result.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
               result.selection = -1;
            }
            return result;
         }
         // Policy 4 is the reverse of policy 3: the local version wins when present, and the
         // remote version, with forceStaging true, is queried only as a fallback.
         case 4: {
            SelectionResult result = new SelectionResult();
            if ((result.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
               result.selection = -1;
            } else if ((result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
               result.selection = 1;
            }
            return result;
         }
         // Policy 5 looks only at the remote version, with forceStaging false, and never queries
         // the local version. selection is still 0 at this point, so a missing remote version
         // yields 0.
         case 5: {
            SelectionResult result = new SelectionResult();
            result.selection = (result.remoteVersion = versions.getRemoteVersion(context, moduleId, false)) != 0 ? 1 : selection;
            return result;
         }
         // Policy 6 queries both versions, with forceStaging true for the remote one, and prefers
         // the higher. Ties go to local. Traced: local 5 and remote 5 gives -1. Local 0 and remote
         // 3 compares 0 >= 3, which fails, and gives 1. Local 4 and remote 0 gives -1. Both 0
         // returns early with selection 0.
         case 6: {
            SelectionResult result = new SelectionResult();
            result.localVersion = versions.getLocalVersion(context, moduleId);
            int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
            result.remoteVersion = remoteVersion;
            int localVersion = result.localVersion;
            if (localVersion == 0) {
               if (remoteVersion == 0) {
                  result.selection = selection;
                  return result;
               }
            } else {
               selection = localVersion;
            }
            if (selection >= remoteVersion) {
               selection = -1;
            } else {
               selection = 1;
            }
            result.selection = selection;
            return result;
         }
         // Policy 7 asks for the remote version with forceStaging true only when no local version
         // exists, and false otherwise. It then compares the two like policy 6, with ties going to
         // local: local 2 and remote 2 gives -1.
         case 7: {
            SelectionResult result = new SelectionResult();
            int remoteVersion;
            if ((result.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
               remoteVersion = versions.getRemoteVersion(context, moduleId, false);
               result.remoteVersion = remoteVersion;
            } else {
               remoteVersion = versions.getRemoteVersion(context, moduleId, true);
               result.remoteVersion = remoteVersion;
            }
            int localVersion = result.localVersion;
            if (localVersion == 0) {
               if (remoteVersion == 0) {
                  result.selection = selection;
                  return result;
               }
            } else {
               selection = localVersion;
            }
            if (selection >= remoteVersion) {
               selection = -1;
            } else {
               selection = 1;
            }
            result.selection = selection;
            return result;
         }
         // Policy 8 queries both versions like policy 6 but gives ties to remote. Traced: local 5
         // and remote 5 gives 1. Local 6 and remote 5 gives -1. Local 0 and remote 3 gives 1.
         case 8: {
            SelectionResult result = new SelectionResult();
            result.localVersion = versions.getLocalVersion(context, moduleId);
            int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
            result.remoteVersion = remoteVersion;
            int localVersion = result.localVersion;
            if (localVersion == 0) {
               if (remoteVersion == 0) {
                  result.selection = selection;
                  return result;
               }
            } else {
               selection = localVersion;
            }
            if (remoteVersion >= selection) {
               selection = 1;
            } else {
               selection = -1;
            }
            result.selection = selection;
            return result;
         }
         // Every other type, including the 2 picked by the int-int constructor and the 9 to 14 it
         // keeps, ends up here. This policy chooses forceStaging like policy 7 and breaks ties
         // toward remote like policy 8. Traced: local 3 and remote 3 gives 1. Local 0 and remote 0
         // gives 0.
         default: {
            SelectionResult result = new SelectionResult();
            int remoteVersion;
            if ((result.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
               remoteVersion = versions.getRemoteVersion(context, moduleId, false);
               result.remoteVersion = remoteVersion;
            } else {
               remoteVersion = versions.getRemoteVersion(context, moduleId, true);
               result.remoteVersion = remoteVersion;
            }
            int localVersion = result.localVersion;
            if (localVersion == 0) {
               if (remoteVersion == 0) {
                  result.selection = selection;
                  return result;
               }
            } else {
               selection = localVersion;
            }
            if (remoteVersion >= selection) {
               selection = 1;
            } else {
               selection = -1;
            }
            result.selection = selection;
            return result;
         }
      }
   }

   /**
    * Returns null for types 1, 11, 12, 15, 16 and 20, for anything below 2, and for anything above
    * 40 other than 300, so callers must check for null. The constructors take their arguments in
    * different orders, and only some take s or srcActivity, so a new case must follow its class's
    * own signature.
    */
   public static RelativeLayout createWidget(int type, Context context, Activity srcActivity, int lastId, int height, String s,
         Typeface typeface, boolean isPreview, Prefs homeScreenPrefs) {
      switch (type) {
         case 2:
            return new WeatherSummaryView(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         case 3:
            return new PathTextCardView(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         case 4:
            return new WeatherCloudView(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         case 5:
            return new CurrentConditionView(context, typeface, lastId, height, isPreview, homeScreenPrefs);
         case 6:
            return new CloudTempView(context, srcActivity, lastId, height, s, isPreview, homeScreenPrefs);
         case 7:
            return new CloudForecastView(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         case 8:
            return new ThermometerView(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 9:
            return new MiniWeatherCard(lastId, height, context, typeface, homeScreenPrefs, isPreview);
         case 10:
            return new CloudWeatherView(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         case 13:
            // Types 13 and 27 both build a WeatherCardView, through constructors with different argument
            // orders.
            return new WeatherCardView(lastId, height, context, typeface, homeScreenPrefs, isPreview);
         case 14:
            return new WeatherPathTextView(context, typeface, lastId, height, isPreview, homeScreenPrefs);
         case 17:
            return new ForecastView2(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         case 18:
            return new ForecastDetailView(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 19:
            return new ForecastCardView(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 21:
            return new TemperatureWidgetView(context, typeface, lastId, height, isPreview, homeScreenPrefs);
         case 22:
            return new WeatherSentenceView(context, typeface, lastId, height, isPreview, homeScreenPrefs);
         case 23:
            return new ConditionTextView(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 24:
            return new TemperatureCard(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 25:
            return new ForecastTextView(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         case 26:
            return new MinMaxWeatherView(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 27:
            return new WeatherCardView(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         case 28:
            return new CurrentWeatherView(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 29:
            return new SunArcView(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         case 30:
            // Types 30 and 33 both build a SkyWeatherView. Only 30 passes the extra 0.
            return new SkyWeatherView(context, lastId, height, typeface, isPreview, homeScreenPrefs, 0);
         case 31: {
            // Types 31 and 32 each build the same fixed five-color palette, as a new array per
            // call. s is not passed to these two views.
            String[] colors = {"#21537e", "#d3545a", "#80203f", "#83d7ac", "#5ab1df"};
            return new WeekdayCircleView(context, lastId, height, colors, typeface, isPreview);
         }
         case 32: {
            String[] colors = {"#21537e", "#d3545a", "#80203f", "#83d7ac", "#5ab1df"};
            return new TemperatureRangeView(context, lastId, height, colors, typeface, isPreview, homeScreenPrefs);
         }
         case 33:
            return new SkyWeatherView(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         case 34:
            return new WeatherPathTextView(lastId, height, context, typeface, homeScreenPrefs, s, isPreview);
         case 35:
            return new TodayWeatherView(lastId, height, context, typeface, homeScreenPrefs, s, isPreview);
         case 36:
            return new WeatherPanelRounded(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 37:
            return new WeatherPanelSlanted(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 38:
            return new InfographicWeatherView(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 39:
            return new WeatherCloudView2(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 40:
            return new WeatherTileView(context, lastId, height, s, typeface, isPreview, homeScreenPrefs);
         case 300:
            return new ForecastView(context, lastId, height, typeface, isPreview, homeScreenPrefs);
         default:
            return null;
      }
   }

   /**
    * Returns null for types 9, 24, 30 and 35 and for anything outside 1 to 39. Some types call a
    * full constructor. The others are built inline on a context-only constructor. That inline
    * sequence is: set the text fields to empty, derive sizes from lastId and height, create paints
    * and paths, then either fill fixed preview text or schedule live updates. Live views also get
    * a touch listener.
    */
   public static RelativeLayout createClockWidget(int type, int lastId, int height, Activity srcActivity, Context context, Typeface typeface, String s, boolean isPreview) {
      switch (type) {
         case 1: {
            // Type 1 is a square face sized only from lastId; height is never read. Traced for
            // lastId 600: smallUnit 15, strokeUnit 20, center 300, radius 300 - 10 = 290 and
            // labelRadius 290 - 40 - 6 = 244. markUnit is set equal to strokeUnit.
            AnalogClockView3 analogClockView3 = new AnalogClockView3(context);
            analogClockView3.dayLabel = "";
            analogClockView3.dateLabel = "";
            analogClockView3.detached = false;
            analogClockView3.hourNumbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
            Rect textBounds = new Rect();
            analogClockView3.textBounds = textBounds;
            // When lastId is 0, this whole block is skipped: no paints, paths or radii are created
            // and no refresh tasks are posted. Only the labels, hour numbers and text bounds set
            // above exist, plus the touch listener for a live view.
            if (lastId != 0 || lastId != 0) {
               analogClockView3.smallUnit = lastId / 40;
               analogClockView3.viewWidth = lastId;
               analogClockView3.viewHeight = lastId;
               int strokeUnit = lastId / 30;
               analogClockView3.strokeUnit = strokeUnit;
               int markSpacing = lastId / 50;
               analogClockView3.markUnit = strokeUnit;
               analogClockView3.radius = 0;
               int center = lastId / 2;
               int radius = center - strokeUnit / 2;
               analogClockView3.radius = radius;
               analogClockView3.centerX = center;
               analogClockView3.centerY = center;
               analogClockView3.innerRadius = LayoutHelpers.scaleAndSubtract(radius, 3, 4, strokeUnit);
               analogClockView3.labelRadius = radius - strokeUnit * 2 - strokeUnit / 3;
               analogClockView3.outerRadius = LayoutHelpers.subtractScaled(strokeUnit, 5, 2, radius);
               // The flag value 1 is Paint.ANTI_ALIAS_FLAG. The ring's stroke is smallUnit / 2 +
               // smallUnit * 2 in integer math, so 7 + 30 = 37 for lastId 600.
               analogClockView3.ringPaint = new Paint(1);
               analogClockView3.ringPaint.setStrokeWidth(analogClockView3.smallUnit / 2 + analogClockView3.smallUnit * 2);
               analogClockView3.ringPaint.setColor(Color.parseColor("#20B2AA"));
               analogClockView3.hourHandPaint = LayoutHelpers.styleAndNewPaint(analogClockView3.ringPaint, Paint.Style.FILL, 1);
               analogClockView3.hourHandPaint.setStrokeWidth(analogClockView3.strokeUnit * 4 / 3);
               analogClockView3.hourHandPaint.setColor(Color.parseColor("#000000"));
               analogClockView3.hourHandPaint.setStyle(Paint.Style.FILL);
               analogClockView3.hourHandPaint.setStrokeCap(Paint.Cap.ROUND);
               analogClockView3.minuteHandPaint = new Paint(1);
               analogClockView3.minuteHandPaint.setStrokeWidth((float) analogClockView3.strokeUnit);
               analogClockView3.minuteHandPaint.setColor(Color.parseColor("#20B2AA"));
               analogClockView3.minuteHandPaint.setStyle(Paint.Style.FILL);
               analogClockView3.minuteHandPaint.setStrokeCap(Paint.Cap.ROUND);
               analogClockView3.secondHandPaint = new Paint(1);
               analogClockView3.secondHandPaint.setStrokeWidth(5.0f);
               analogClockView3.secondHandPaint.setColor(Color.parseColor("#FF0000"));
               analogClockView3.dotPaint = LayoutHelpers.styleAndNewPaint(analogClockView3.secondHandPaint, Paint.Style.FILL, 1);
               analogClockView3.dotPaint.setColor(Color.parseColor("#FFFFFF"));
               analogClockView3.shadowPaint = LayoutHelpers.styleAndNewPaint(analogClockView3.dotPaint, Paint.Style.FILL, 1);
               analogClockView3.shadowPaint.setColor(Color.parseColor("#80000000"));
               analogClockView3.shadowPaint.setStyle(Paint.Style.STROKE);
               analogClockView3.outlinePaint = LayoutHelpers.strokeAndNewPaint(analogClockView3.shadowPaint, analogClockView3.smallUnit * 2, 1);
               analogClockView3.outlinePaint.setColor(Color.parseColor("#000000"));
               analogClockView3.outlinePaint.setStyle(Paint.Style.STROKE);
               analogClockView3.shadowOutlinePaint = LayoutHelpers.strokeAndNewPaint(analogClockView3.outlinePaint, analogClockView3.smallUnit * 2, 1);
               analogClockView3.shadowOutlinePaint.setColor(Color.parseColor("#80000000"));
               analogClockView3.numberPaint = LayoutHelpers.styleAndNewPaint(analogClockView3.shadowOutlinePaint, Paint.Style.FILL, 1);
               analogClockView3.numberPaint.setColor(Color.parseColor("#FFFFFF"));
               analogClockView3.numberPaint.setStyle(Paint.Style.FILL);
               analogClockView3.numberPaint.setTextSize((float) (analogClockView3.smallUnit * 2));
               analogClockView3.numberPaint.setTypeface(typeface);
               analogClockView3.numberPaint.setTextAlign(Paint.Align.CENTER);
               analogClockView3.accentTextPaint = new Paint(1);
               analogClockView3.accentTextPaint.setColor(Color.parseColor("#FF0000"));
               analogClockView3.accentTextPaint.setStyle(Paint.Style.FILL);
               analogClockView3.accentTextPaint.setTextSize((float) (analogClockView3.smallUnit * 2));
               analogClockView3.accentTextPaint.setTextAlign(Paint.Align.CENTER);
               analogClockView3.darkDigitPaint = new Paint(1);
               analogClockView3.darkDigitPaint.setTextSize((float) (analogClockView3.strokeUnit * 2));
               analogClockView3.darkDigitPaint.setStyle(Paint.Style.FILL);
               analogClockView3.darkDigitPaint.setColor(Color.parseColor("#000000"));
               // Both digit paints measure the same static sampleDigit into the one shared
               // textBounds rect. The second measurement overwrites the first, and because both
               // paints have the same size and typeface, the result is the same.
               String tempNumerals = String.valueOf(AnalogClockView3.sampleDigit);
               analogClockView3.darkDigitPaint.setTypeface(typeface);
               analogClockView3.darkDigitPaint.getTextBounds(tempNumerals, 0, tempNumerals.length(), textBounds);
               analogClockView3.lightDigitPaint = new Paint(1);
               analogClockView3.lightDigitPaint.setTextSize((float) (analogClockView3.strokeUnit * 2));
               analogClockView3.lightDigitPaint.setStyle(Paint.Style.FILL);
               analogClockView3.lightDigitPaint.setColor(Color.parseColor("#FFFFFF"));
               String numeral = String.valueOf(AnalogClockView3.sampleDigit);
               analogClockView3.lightDigitPaint.setTypeface(typeface);
               analogClockView3.lightDigitPaint.getTextBounds(numeral, 0, numeral.length(), textBounds);
               analogClockView3.borderPaint = new Paint(1);
               analogClockView3.borderPaint.setColor(Color.parseColor("#80000000"));
               analogClockView3.borderPaint.setStyle(Paint.Style.STROKE);
               analogClockView3.borderPaint.setStrokeWidth((float) analogClockView3.smallUnit);
               analogClockView3.datePath = new Path();
               analogClockView3.dayPath = new Path();
               analogClockView3.dayLinePath = new Path();
               analogClockView3.dateBoxPath = new Path();
               analogClockView3.outerRect = new RectF();
               analogClockView3.innerRect = new RectF();
               // The date box is drawn to the right of center. Its x runs from centerX + 2 *
               // strokeUnit to centerX * 1.5 in integer math, so 340 to 450 for lastId 600. Its
               // top and bottom come from LayoutHelpers offsets of centerY that scale with
               // strokeUnit.
               analogClockView3.datePath.moveTo((float) (analogClockView3.centerX + analogClockView3.strokeUnit * 2), (float) LayoutHelpers.subtractScaled(analogClockView3.strokeUnit, 3, 2, analogClockView3.centerY));
               analogClockView3.datePath.lineTo((float) (analogClockView3.centerX + analogClockView3.strokeUnit * 2), (float) LayoutHelpers.scaleAndOffsetInt(analogClockView3.strokeUnit, 3, 2, analogClockView3.centerY));
               analogClockView3.datePath.lineTo((float) (analogClockView3.centerX + analogClockView3.centerX / 2), (float) LayoutHelpers.scaleAndOffsetInt(analogClockView3.strokeUnit, 3, 2, analogClockView3.centerY));
               analogClockView3.datePath.lineTo((float) (analogClockView3.centerX + analogClockView3.centerX / 2), (float) LayoutHelpers.subtractScaled(analogClockView3.strokeUnit, 3, 2, analogClockView3.centerY));
               analogClockView3.datePath.lineTo((float) analogClockView3.centerX, (float) LayoutHelpers.subtractScaled(analogClockView3.strokeUnit, 3, 2, analogClockView3.centerY));
               // The day line runs at centerY + strokeUnit / 2, which is 310 for lastId 600. It
               // goes from x 340 to centerX + centerX / 4 + 2 * strokeUnit = 415. dayPath then
               // continues the same line from 415 to 450.
               analogClockView3.dayLinePath.moveTo((float) (analogClockView3.centerX + analogClockView3.strokeUnit * 2), (float) (analogClockView3.centerY + analogClockView3.strokeUnit / 2));
               analogClockView3.dayLinePath.lineTo((float) (analogClockView3.centerX + analogClockView3.centerX / 4 + analogClockView3.strokeUnit * 2), (float) (analogClockView3.centerY + analogClockView3.strokeUnit / 2));
               analogClockView3.dateBoxPath.moveTo((float) (analogClockView3.centerX + analogClockView3.strokeUnit * 2), (float) LayoutHelpers.subtractScaled(analogClockView3.strokeUnit, 3, 2, analogClockView3.centerY));
               analogClockView3.dateBoxPath.lineTo((float) (analogClockView3.centerX + analogClockView3.centerX / 4 + analogClockView3.strokeUnit * 2), (float) LayoutHelpers.subtractScaled(analogClockView3.strokeUnit, 3, 2, analogClockView3.centerY));
               analogClockView3.dateBoxPath.lineTo((float) (analogClockView3.centerX + analogClockView3.centerX / 4 + analogClockView3.strokeUnit * 2), (float) LayoutHelpers.scaleAndOffsetInt(analogClockView3.strokeUnit, 3, 2, analogClockView3.centerY));
               analogClockView3.dateBoxPath.lineTo((float) (analogClockView3.centerX + analogClockView3.strokeUnit * 2), (float) LayoutHelpers.scaleAndOffsetInt(analogClockView3.strokeUnit, 3, 2, analogClockView3.centerY));
               analogClockView3.dateBoxPath.moveTo((float) (analogClockView3.centerX + analogClockView3.strokeUnit * 2), (float) LayoutHelpers.subtractScaled(analogClockView3.strokeUnit, 3, 2, analogClockView3.centerY));
               analogClockView3.dayPath.moveTo((float) (analogClockView3.centerX + analogClockView3.centerX / 4 + analogClockView3.strokeUnit * 2), (float) (analogClockView3.centerY + analogClockView3.strokeUnit / 2));
               analogClockView3.dayPath.lineTo((float) (analogClockView3.centerX + analogClockView3.centerX / 2), (float) (analogClockView3.centerY + analogClockView3.strokeUnit / 2));
               // handAngles is static, so these preview angles apply to every AnalogClockView3
               // that reads that array, not just this one. The date and day labels, by contrast,
               // are per-instance fields.
               if (isPreview) {
                  float[] handAngles = AnalogClockView3.handAngles;
                  handAngles[0] = 120.0F;
                  handAngles[1] = 60.0F;
                  handAngles[2] = 305.0F;
                  analogClockView3.dateLabel = "27";
                  analogClockView3.dayLabel = "Sun";
               } else {
                  // Two refresh tasks, with selectors 0 and 1, are posted 500 ms out. new
                  // Handler() binds to the calling thread's Looper, so this factory must run on a
                  // thread that has one, normally the UI thread.
                  new Handler().postDelayed(new AnalogRefreshTask(analogClockView3, 0), 500L);
                  new Handler().postDelayed(new AnalogRefreshTask(analogClockView3, 1), 500L);
               }
            }
            if (!isPreview) {
               // lastId is passed as both the width and the height, matching the square layout
               // above.
               analogClockView3.setOnTouchListener(new GestureRegionListener(analogClockView3, context, lastId, lastId, context, 21));
            }
            return analogClockView3;
         }
         case 2:
            return new FlipClockView(context, lastId, height, s, typeface, isPreview);
         case 3:
            return new DigitalClockView(context, lastId, height, typeface, isPreview);
         case 4:
            return new AnalogClockView4(context, lastId, lastId, typeface, isPreview);
         case 5:
            return new ArcLabelView(lastId, height, 1, srcActivity, context, typeface, isPreview);
         case 6:
            return new AnalogClockView5(context, lastId, lastId, typeface, isPreview);
         case 7:
            return new DigitalClockView2(context, lastId, height, s, typeface, isPreview);
         case 8:
            return new GreetingClockView(context, lastId, height, s, typeface, isPreview);
         case 10:
            return new SecondaryBarSlot(context, lastId, height, s, typeface, isPreview);
         case 11: {
            // Type 11 reads its digit font from srcActivity's assets, so srcActivity must be
            // non-null whenever the size is non-zero. Typeface.createFromAsset throws if the font
            // file is missing from the assets. margin is width / 30 * 2, which is 40 for width
            // 600.
            DayDateClockView dayDateClockView = new DayDateClockView(context);
            dayDateClockView.hourText = "";
            dayDateClockView.minuteText = "";
            dayDateClockView.dayText = "";
            dayDateClockView.dateText = "";
            dayDateClockView.context = context;
            if (!(lastId == 0 && height == 0)) {
               float widthF = dayDateClockView.pathLength = lastId;
               dayDateClockView.size = height;
               dayDateClockView.labelTypeface = typeface;
               dayDateClockView.margin = widthF / 30.0F * 2.0F;
               AssetManager assetManager = srcActivity.getAssets();
               dayDateClockView.digitTypeface = Typeface.createFromAsset(assetManager, "fonts/Yellowtail-Regular.ttf");
               dayDateClockView.paint = new Paint(1);
               dayDateClockView.paint.setDither(true);
               dayDateClockView.path = new Path();
               if (isPreview) {
                  dayDateClockView.hourText = "09";
                  dayDateClockView.minuteText = "26";
                  dayDateClockView.dateText = "22.11.2018";
                  dayDateClockView.dayText = "Monday";
               } else {
                  Handler handler = new Handler();
                  // The update task is posted 350 ms out rather than run at once. The HashMap
                  // local read from LauncherState is not used afterwards.
                  BatteryUpdateTask updateTask = new BatteryUpdateTask(dayDateClockView, 26);
                  HashMap cache = LauncherState.stateMap;
                  handler.postDelayed(updateTask, 350L);
               }
            }
            // This sits outside the size guard, so a live view still gets its listener even at
            // size 0. TouchActionListener is the only listener in this method that also receives
            // srcActivity.
            if (!isPreview) {
               dayDateClockView.setOnTouchListener(new TouchActionListener(dayDateClockView, context, lastId, height, context, srcActivity, 0));
            }
            return dayDateClockView;
         }
         case 12:
            return new AnalogClockView(context, lastId, height, typeface, isPreview);
         case 13:
            return new DigitalTimeView(context, lastId, height, typeface, isPreview);
         case 14: {
            // Type 14 has no zero-size guard, so its paint and path always exist. offset is lastId
            // / 30 as a float, which is 20 for lastId 600. postTick starts the live refresh.
            SecondsClockView secondsClockView = new SecondsClockView(context);
            secondsClockView.timeText = "";
            secondsClockView.detached = false;
            secondsClockView.context = context;
            secondsClockView.width = (float) lastId;
            secondsClockView.size = (float) height;
            secondsClockView.label = "FFFFFF";
            secondsClockView.typeface = typeface;
            secondsClockView.offset = (float) lastId / 30.0F;
            secondsClockView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            secondsClockView.paint.setDither(true);
            secondsClockView.paint.setStrokeWidth(4.0F);
            secondsClockView.paint.setTextAlign(Paint.Align.CENTER);
            secondsClockView.path = new Path();
            if (isPreview) {
               secondsClockView.timeText = "12:00:25";
            } else {
               secondsClockView.postTick();
            }
            if (!isPreview) {
               secondsClockView.setOnTouchListener(new GestureRegionListener(secondsClockView, context, lastId, height, context, 25));
            }
            return secondsClockView;
         }
         case 15:
            return new AnalogClockView2(context, lastId, height, isPreview);
         case 16:
            return new ClockFaceView(context, lastId, lastId, typeface, srcActivity, isPreview);
         case 17: {
            // Type 17 computes margin the same way as type 11, width / 30 * 2. Its zero-size guard
            // skips both the paint and the scheduling.
            DateWidget dateWidget = new DateWidget(context);
            dateWidget.topText = "";
            dateWidget.middleText = "";
            dateWidget.bottomText = "";
            dateWidget.footerText = "";
            dateWidget.context = context;
            dateWidget.activity = srcActivity;
            dateWidget.typeface = typeface;
            if (!(lastId == 0 && height == 0)) {
               dateWidget.pathWidth = lastId;
               dateWidget.baseSize = height;
               dateWidget.typeface = typeface;
               dateWidget.margin = (((float) lastId / 30F) * 2F);
               dateWidget.textPaint = new Paint(1);
               dateWidget.textPath = new Path();
               if (isPreview) {
                  dateWidget.topText = "09";
                  dateWidget.middleText = "26";
                  dateWidget.footerText = "22.11.2018";
                  dateWidget.bottomText = "Monday";
               } else {
                  dateWidget.scheduleRedraw();
               }
            }
            if (!isPreview) {
               // This clock uses AppEntry rather than the gesture or action listeners
               // used by its neighbors.
               dateWidget.setOnTouchListener(new AppEntry(dateWidget, context, lastId, height, 6));
            }
            return dateWidget;
         }
         case 18: {
            // Only the preview loads the clock icon here; the live branch leaves icon unset in
            // this method. fontSize is lastId / 30, which is 20 for lastId 600.
            ClockWidget clockWidget = new ClockWidget(context);
            clockWidget.timeText = "";
            clockWidget.amPmText = "";
            clockWidget.detached = false;
            clockWidget.context = context;
            clockWidget.typeface = typeface;
            clockWidget.width = (float) lastId;
            clockWidget.height = (float) height;
            clockWidget.label = s;
            clockWidget.fontSize = (float) lastId / 30.0F;
            clockWidget.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clockWidget.paint.setDither(true);
            clockWidget.paint.setStrokeWidth(4.0F);
            clockWidget.paint.setTextAlign(Paint.Align.CENTER);
            clockWidget.path = new Path();
            if (isPreview) {
               clockWidget.timeText = "12:00";
               clockWidget.amPmText = "PM";
               clockWidget.icon = context.getResources()
                     .getDrawable(R.drawable.clock_black);
            } else {
               clockWidget.scheduleRedraw();
            }
            if (!isPreview) {
               clockWidget.setOnTouchListener(new GestureRegionListener(clockWidget, context, lastId, height, context, 26));
            }
            return clockWidget;
         }
         case 19: {
            // This is a PlainCalendarView despite the variable name. Its stroke width is lastId /
            // 150, so 4 for lastId 600, and its corners are rounded with radius lastId / 30, so
            // 20.
            PlainCalendarView curvedTextView = new PlainCalendarView(context);
            curvedTextView.bigText = "";
            curvedTextView.dayNumber = "";
            curvedTextView.weekday = "";
            curvedTextView.month = "";
            curvedTextView.year = "";
            curvedTextView.detached = false;
            curvedTextView.context = context;
            curvedTextView.width = (float) lastId;
            curvedTextView.height = (float) height;
            curvedTextView.outlineText = s;
            curvedTextView.typeface = typeface;
            curvedTextView.padding = (float) lastId / 30.0F;
            curvedTextView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            curvedTextView.paint.setStyle(Paint.Style.STROKE);
            curvedTextView.paint.setStrokeWidth((float) lastId / 30.0F / 5.0F);
            // Color.parseColor throws IllegalArgumentException unless "#" + s forms a valid color.
            // s must therefore be six or eight hex digits with no leading '#'. The same rule
            // applies wherever s is parsed this way below.
            curvedTextView.paint.setColor(Color.parseColor("#" + s));
            curvedTextView.path = new Path();
            curvedTextView.cornerEffect = new CornerPathEffect((float) lastId / 30.0F);
            curvedTextView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            curvedTextView.textPaint.setStyle(Paint.Style.FILL);
            // -1 is the int value of opaque white (0xFFFFFFFF), which every inline view in this
            // file uses for its fill text.
            curvedTextView.textPaint.setColor(-1);
            curvedTextView.textPaint.setTextAlign(Paint.Align.CENTER);
            curvedTextView.path = new Path();
            if (isPreview) {
               curvedTextView.bigText = "12:00";
               curvedTextView.dayNumber = "19";
               curvedTextView.weekday = "Wed";
               curvedTextView.month = "March";
               curvedTextView.year = "2021";
            } else {
               curvedTextView.scheduleUpdate();
            }
            if (!isPreview) {
               curvedTextView.setOnTouchListener(new TouchActionListener(curvedTextView, context, lastId, height, context, srcActivity, 1));
            }
            return curvedTextView;
         }
         case 20:
            return new ClockView(context, lastId, height, typeface, isPreview);
         case 21:
            return new StyledClockView(context, lastId, lastId, typeface, isPreview);
         case 22:
            return new ArcLabelView(lastId, height, 0, srcActivity, context, typeface, isPreview);
         case 23: {
            // Type 23 sizes its text at lastId / 30 * 4, so 80 for lastId 600, and rounds its
            // corners at lastId / 7, about 85.7. calendar holds the time at construction; later
            // changes are up to the view's own update task.
            DateBannerView dateBannerView = new DateBannerView(context);
            dateBannerView.topText = "";
            dateBannerView.amPmText = "";
            dateBannerView.context = context;
            dateBannerView.width = (float) lastId;
            dateBannerView.height = height;
            dateBannerView.typeface = typeface;
            dateBannerView.calendar = Calendar.getInstance();
            dateBannerView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dateBannerView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            dateBannerView.textPaint.setStyle(Paint.Style.FILL);
            dateBannerView.textPaint.setColor(-1);
            dateBannerView.textPaint.setStrokeWidth(4.0F);
            dateBannerView.textPaint.setTextAlign(Paint.Align.CENTER);
            dateBannerView.textPaint.setTextSize(((float) lastId / 30.0F) * 4.0F);
            dateBannerView.cornerEffect = new CornerPathEffect((float) lastId / 7.0F);
            dateBannerView.timePattern = "";
            dateBannerView.path = new Path();
            if (isPreview) {
               dateBannerView.topText = "10:21 am";
            } else {
               dateBannerView.postUpdate();
            }
            if (!isPreview) {
               dateBannerView.setOnTouchListener(new CardTouchListener(dateBannerView, context, lastId, height, context, 0));
            }
            return dateBannerView;
         }
         case 25:
            return new TilePanel(context, lastId, lastId, typeface, isPreview);
         case 26:
            return new ClockTimeView(context, lastId, height, typeface, isPreview);
         case 27:
            return new DateInfoView(context, lastId, height, srcActivity, typeface, isPreview);
         case 28:
            return new CardPreviewView(context, lastId, height, typeface, isPreview);
         case 29: {
            // In type 29, strokeWidth is lastId / 30 in integer math and only then divided as a
            // float. For lastId 600 that gives 20 / 5 = 4, and for lastId 100 it gives 3 / 5 =
            // 0.6. centerX stays fractional, for example 50.5 for lastId 101.
            DotClockView dotClockView = new DotClockView(context);
            dotClockView.timeText = "";
            dotClockView.amPmText = "";
            dotClockView.detached = false;
            dotClockView.context = context;
            dotClockView.width = (float) lastId;
            dotClockView.height = height;
            dotClockView.typeface = typeface;
            dotClockView.unit = (float) lastId / 30.0F;
            int strokeWidth = lastId / 30;
            dotClockView.centerX = (float) lastId / 2.0F;
            dotClockView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dotClockView.paint.setStyle(Paint.Style.STROKE);
            dotClockView.paint.setStrokeWidth((float) strokeWidth / 5.0F);
            dotClockView.paint.setColor(Color.parseColor("#" + s));
            dotClockView.path = new Path();
            dotClockView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            dotClockView.textPaint.setStyle(Paint.Style.FILL);
            dotClockView.textPaint.setColor(-1);
            dotClockView.textPaint.setTypeface(typeface);
            dotClockView.textPaint.setTextAlign(Paint.Align.CENTER);
            dotClockView.path = new Path();
            dotClockView.icon = context.getResources().getDrawable(R.drawable.clock);
            // Tinting with -1 in SRC_ATOP mode paints the icon's opaque pixels white and keeps its
            // transparency.
            dotClockView.icon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            // toUpperCase() with no argument uses the device's default locale, so the label's case
            // mapping follows the user's language settings.
            dotClockView.clockLabel = context.getResources().getString(R.string.clock).toUpperCase();
            if (isPreview) {
               dotClockView.timeText = "12:00";
               dotClockView.amPmText = "PM";
            } else {
               // Here the live touch listener is attached inside the else branch rather than in a
               // separate !isPreview block. The effect is the same: only live views respond to
               // touch.
               dotClockView.postRedraw();
               dotClockView.setOnTouchListener(new CardTouchListener(dotClockView, context, lastId, height, context, 2));
            }
            return dotClockView;
         }
         case 31:
            return new PathTimeView(context, lastId, height, typeface, isPreview);
         case 32:
            return new BarTimeView(context, lastId, height, s, typeface, isPreview);
         case 33: {
            // Type 33 sets its baseline at half the height and its offset at width / 30. For 600
            // by 200 that is baseline 100 and offset 20.
            CurvedTextView centeredView = new CurvedTextView(context);
            centeredView.curvedText = "";
            centeredView.isRunning = false;
            centeredView.context = context;
            centeredView.typeface = typeface;
            float widthF = centeredView.pathLength = lastId;
            float heightF = centeredView.textScale = height;
            centeredView.text = "FFFFFF";
            centeredView.baseline = heightF / 2.0F;
            centeredView.offset = widthF / 30.0F;
            Paint paint = new Paint(1);
            centeredView.paint = paint;
            paint.setDither(true);
            paint.setStrokeWidth(4.0F);
            paint.setTextAlign(Paint.Align.CENTER);
            centeredView.textPath = new Path();
            if (isPreview) {
               centeredView.curvedText = "12:00:25";
            } else {
               centeredView.scheduleUpdate();
            }
            if (!isPreview) {
               centeredView.setOnTouchListener(new CardTouchListener(centeredView, context, lastId, height, context, 6));
            }
            return centeredView;
         }
         case 34: {
            RibbonTextView roundedView = new RibbonTextView(context);
            roundedView.text = "";
            roundedView.isRunning = false;
            roundedView.context = context;
            roundedView.typeface = typeface;
            float widthF = roundedView.pathLength = lastId;
            roundedView.baseline = (roundedView.textScale = height) / 2.0F;
            roundedView.offset = widthF / 30.0F;
            Paint paint = new Paint(1);
            roundedView.paint = paint;
            paint.setDither(true);
            paint.setStrokeWidth(4.0F);
            paint.setTextAlign(Paint.Align.CENTER);
            // lastId / 8 is integer division before the corner radius is widened to float. Traced:
            // 600 gives 75, and 100 gives 12 rather than 12.5.
            roundedView.pathEffect = new CornerPathEffect(lastId / 8);
            roundedView.ribbonPath = new Path();
            if (isPreview) {
               roundedView.text = "12:00:25";
            } else {
               roundedView.scheduleUpdate();
            }
            if (!isPreview) {
               roundedView.setOnTouchListener(new CardTouchListener(roundedView, context, lastId, height, context, 7));
            }
            return roundedView;
         }
         case 36: {
            // Type 36 uses unit width / 30 and stroke unit / 5, so 20 and 4 for width 600. Its
            // preview fills time, weekday, month and year but leaves dayNumber empty.
            MonthWidget cardView = new MonthWidget(context);
            cardView.timeText = "";
            cardView.dayNumber = "";
            cardView.weekday = "";
            cardView.monthName = "";
            cardView.year = "";
            cardView.context = context;
            float widthF = cardView.width = lastId;
            cardView.height = height;
            cardView.label = s;
            cardView.typeface = typeface;
            float unit = cardView.unit = widthF / 30.0F;
            Paint paint = new Paint(1);
            cardView.strokePaint = paint;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 5.0F);
            paint.setColor(Color.parseColor("#" + s));
            cardView.path = new Path();
            Paint textPaint = new Paint(1);
            cardView.fillPaint = textPaint;
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(-1);
            textPaint.setTextAlign(Paint.Align.CENTER);
            cardView.path = new Path();
            if (isPreview) {
               cardView.timeText = "12:00";
               cardView.weekday = "Wed";
               cardView.monthName = "March";
               cardView.year = "2021";
            } else {
               cardView.scheduleRedraw();
            }
            if (!isPreview) {
               cardView.setOnTouchListener(new TouchActionListener(cardView, context, lastId, height, context, srcActivity, 4));
            }
            return cardView;
         }
         case 37: {
            // Type 37 rounds its corners at unit * 5, which is width / 6: a radius of 100 for
            // width 600.
            BoxWidget roundedTimeView = new BoxWidget(context);
            roundedTimeView.timeText = "";
            roundedTimeView.amPmText = "";
            roundedTimeView.context = context;
            float widthF = roundedTimeView.width = lastId;
            roundedTimeView.height = height;
            roundedTimeView.label = s;
            roundedTimeView.typeface = typeface;
            float unit = widthF / 30.0F;
            roundedTimeView.padding = unit;
            Paint paint = new Paint(1);
            roundedTimeView.fillPaint = paint;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 5.0F);
            paint.setColor(Color.parseColor("#" + s));
            roundedTimeView.path = new Path();
            Paint textPaint = new Paint(1);
            roundedTimeView.textPaint = textPaint;
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(-1);
            textPaint.setTextAlign(Paint.Align.CENTER);
            roundedTimeView.path = new Path();
            roundedTimeView.cornerEffect = new CornerPathEffect(unit * 5.0F);
            if (isPreview) {
               roundedTimeView.timeText = "12:00";
               roundedTimeView.amPmText = "PM";
            } else {
               roundedTimeView.scheduleRedraw();
            }
            if (!isPreview) {
               roundedTimeView.setOnTouchListener(new CardTouchListener(roundedTimeView, context, lastId, height, context, 8));
            }
            return roundedTimeView;
         }
         case 38: {
            // Type 38 places its text offsetX = 2 units in from the edge, which is 40 for width
            // 600. Its corner radius is one unit.
            StyledMonthWidget bannerView = new StyledMonthWidget(context);
            bannerView.timeText = "";
            bannerView.dayNumber = "";
            bannerView.weekday = "";
            bannerView.month = "";
            bannerView.year = "";
            bannerView.context = context;
            float widthF = bannerView.width = lastId;
            bannerView.height = height;
            bannerView.label = s;
            bannerView.typeface = typeface;
            float unit = widthF / 30.0F;
            bannerView.offsetX = unit * 2.0F;
            bannerView.unit = unit;
            Paint paint = new Paint(1);
            bannerView.strokePaint = paint;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 5.0F);
            paint.setColor(Color.parseColor("#" + s));
            bannerView.path = new Path();
            Paint textPaint = new Paint(1);
            bannerView.fillPaint = textPaint;
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(-1);
            textPaint.setTextAlign(Paint.Align.CENTER);
            bannerView.cornerEffect = new CornerPathEffect(unit);
            bannerView.path = new Path();
            if (isPreview) {
               bannerView.timeText = "12:00";
               bannerView.weekday = "Wed";
               bannerView.month = "March";
               bannerView.year = "2021";
            } else {
               bannerView.scheduleRedraw();
            }
            if (!isPreview) {
               bannerView.setOnTouchListener(new TouchActionListener(bannerView, context, lastId, height, context, srcActivity, 5));
            }
            return bannerView;
         }
         case 39: {
            // Type 39 follows the same recipe as type 38, with padding of one unit in place of an
            // offset and a live refresh through scheduleUpdate.
            StyledCalendarView panelView = new StyledCalendarView(context);
            panelView.bigText = "";
            panelView.dayText = "";
            panelView.weekday = "";
            panelView.month = "";
            panelView.year = "";
            panelView.detached = false;
            panelView.context = context;
            float widthF = panelView.width = lastId;
            panelView.height = height;
            panelView.outlineText = s;
            panelView.typeface = typeface;
            float unit = widthF / 30.0F;
            panelView.padding = unit;
            Paint paint = new Paint(1);
            panelView.paint = paint;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 5.0F);
            paint.setColor(Color.parseColor("#" + s));
            panelView.path = new Path();
            Paint textPaint = new Paint(1);
            panelView.textPaint = textPaint;
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(-1);
            textPaint.setTextAlign(Paint.Align.CENTER);
            panelView.cornerEffect = new CornerPathEffect(unit);
            panelView.path = new Path();
            if (isPreview) {
               panelView.bigText = "12:00";
               panelView.weekday = "Wed";
               panelView.month = "March";
               panelView.year = "2021";
            } else {
               panelView.scheduleUpdate();
            }
            if (!isPreview) {
               panelView.setOnTouchListener(new TouchActionListener(panelView, context, lastId, height, context, srcActivity, 6));
            }
            return panelView;
         }
         default:
            return null;
      }
   }

   /**
    * Returns null for types 4, 11, 12, 13, 15, 16, 17, 25, 27, 31 and 36 and for anything outside
    * 1 to 37. ClockFaceView, MonthWidget and DateBannerView also exist in app.clock under the same
    * simple names, so the fully qualified names below pick the app.widget3 classes. DialogPanel
    * variants 0 to 3 are reached by types 10, 28, 3 and 7 in that order.
    */
   public static RelativeLayout createCalendarWidget(int type, int lastId, int height, Activity srcActivity, Context context, Typeface typeface, String s, boolean isPreview) {
      switch (type) {
         case 1: {
            // Only textSize, lastId / 30, is kept on the view, so 20 for lastId 600. The other
            // sizes computed here are locals. The later CENTER alignment replaces the LEFT set
            // just before it.
            WeekdayStripWidget dayNumberView = new WeekdayStripWidget(context);
            dayNumberView.dayName = "";
            dayNumberView.title = "";
            if (lastId != 0 || height != 0) {
               dayNumberView.width = lastId;
               dayNumberView.height = height;
               int labelOffset = (dayNumberView.textSize = lastId / 30) * 7 / 2;
               int halfWidth = lastId / 2;
               int quarterWidth = lastId / 4;
               int threeQuarterWidth = lastId * 3 / 4;
               int quarterHeight = height / 4;
               int sixthHeight = height / 6;
               int eighteenthHeight = height / 18;
               int threeQuarterHeight = height * 3 / 4;
               new Paint(1);
               new Path();
               dayNumberView.paint = new Paint(1);
               dayNumberView.paint.setStyle(Paint.Style.FILL);
               dayNumberView.paint.setTextAlign(Paint.Align.LEFT);
               dayNumberView.paint.setTextSize(dayNumberView.textSize);
               dayNumberView.paint.setColor(-1);
               dayNumberView.paint.setTypeface(typeface);
               dayNumberView.paint.setTextAlign(Paint.Align.CENTER);
               if (isPreview) {
                  dayNumberView.dayName = "Thursday";
                  dayNumberView.title = "27";
               } else {
                  Handler handler = new Handler();
                  ClockUpdateTask2 updateTask = new ClockUpdateTask2(dayNumberView, 15);
                  HashMap cache = LauncherState.stateMap;
                  handler.postDelayed(updateTask, 350L);
               }
            }
            if (!isPreview) {
               dayNumberView.setOnTouchListener(new TouchActionListener(dayNumberView, context, lastId, height, context, srcActivity, 8));
            }
            return dayNumberView;
         }
         case 2: {
            // Type 2 uses a finer unit of width / 60, which is 10 for width 600, for both stroke
            // widths. The shape's corner effect has a fixed radius of 15 pixels that does not
            // scale with the view. Its two label words come from string resources.
            TodayDateView sentenceView = new TodayDateView(context);
            sentenceView.dayNumber = "";
            sentenceView.monthName = "";
            sentenceView.yearText = "";
            sentenceView.dayName = "";
            sentenceView.dateLine = "";
            sentenceView.context = context;
            sentenceView.typeface = typeface;
            float widthF = sentenceView.width = lastId;
            sentenceView.height = height;
            sentenceView.colorHex = s;
            float unit = widthF / 60.0F;
            sentenceView.unit = unit;
            Paint paint = new Paint(1);
            sentenceView.shapePaint = paint;
            paint.setTypeface(typeface);
            paint.setColor(Color.parseColor("#" + s));
            paint.setStrokeWidth(unit);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setPathEffect(new CornerPathEffect(15.0F));
            Paint textPaint = new Paint(1);
            sentenceView.textPaint = textPaint;
            textPaint.setTypeface(typeface);
            textPaint.setStrokeWidth(unit);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setStyle(Paint.Style.FILL);
            sentenceView.todaysLabel = context.getResources().getString(R.string.todays);
            sentenceView.ofLabel = context.getResources().getString(R.string.of);
            sentenceView.path = new Path();
            if (isPreview) {
               sentenceView.monthName = "March";
               sentenceView.dayName = "THURSDAY";
               sentenceView.dayNumber = "27";
               sentenceView.yearText = "2020";
               // The preview sentence is built by appending "TH" directly to dayNumber and
               // upper-casing the month name, giving a single fixed English sample line.
               sentenceView.dateLine = "TODAY'S " + sentenceView.dayNumber + "TH OF " + sentenceView.monthName.toUpperCase() + ", " + sentenceView.yearText;
            } else {
               Handler handler = new Handler();
               ClockUpdateTask2 updateTask = new ClockUpdateTask2(sentenceView, 19);
               HashMap cache = LauncherState.stateMap;
               handler.postDelayed(updateTask, 350L);
            }
            if (!isPreview) {
               sentenceView.setOnTouchListener(new TouchActionListener(sentenceView, context, lastId, height, context, srcActivity, 11));
            }
            return sentenceView;
         }
         case 3:
            // DialogPanel takes its variant number as the third argument; here it is 2.
            return new DialogPanel(lastId, height, 2, srcActivity, context, typeface, s, isPreview);
         case 5:
            return new GreetingView(context, lastId, height, s, srcActivity, typeface, isPreview);
         case 6:
            return new app.widget3.ClockFaceView(context, lastId, height, s, srcActivity, isPreview);
         case 7:
            return new DialogPanel(lastId, height, 3, srcActivity, context, typeface, s, isPreview);
         case 8:
            return new CalendarWidget2(context, lastId, height, s, srcActivity, typeface, isPreview);
         case 9:
            return new DateTextWidget(context, lastId, height, s, srcActivity, typeface, isPreview);
         case 10:
            return new DialogPanel(lastId, height, 0, srcActivity, context, typeface, s, isPreview);
         case 14:
            return new DayNumberView(context, lastId, height, s, srcActivity, typeface, isPreview);
         case 18:
            return new CalendarWidget(context, lastId, height, s, srcActivity, typeface, isPreview);
         case 19:
         case 20:
            return new GreetingWidget(context, lastId, height, s, srcActivity, typeface, isPreview);
         case 21: {
            // Type 21 uses gap = lastId / 35 in integer math, so 17 for lastId 600, and sets its
            // stroke to half of that. The text size is lastId / 12, which is 50. The preview
            // strings are pre-spaced letter by letter.
            app.widget3.MonthWidget spacedDateView = new app.widget3.MonthWidget(context);
            spacedDateView.dayText = "";
            spacedDateView.secondLine = "";
            spacedDateView.label = "";
            spacedDateView.weekday = "";
            spacedDateView.topLine = "";
            if (lastId != 0 || height != 0) {
               spacedDateView.width = lastId;
               spacedDateView.height = height;
               spacedDateView.typeface = typeface;
               spacedDateView.gap = lastId / 35;
               spacedDateView.paint = new Paint(1);
               spacedDateView.paint.setStrokeWidth(spacedDateView.gap / 2.0F);
               Paint paint = spacedDateView.paint;
               Paint.Style style = Paint.Style.FILL;
               paint.setStyle(style);
               spacedDateView.paint.setColor(Color.parseColor("#000000"));
               spacedDateView.textPaint = new TextPaint(1);
               spacedDateView.textPaint.setStyle(style);
               Paint textPaint = spacedDateView.textPaint;
               Paint.Align align = Paint.Align.LEFT;
               textPaint.setTextAlign(align);
               spacedDateView.textPaint.setTextSize(lastId / 12.0F);
               // -16777216 is the int value of opaque black (0xFF000000), the same color as the
               // "#000000" parsed for the shape paint above.
               spacedDateView.textPaint.setColor(-16777216);
               spacedDateView.textPaint.setTextAlign(align);
               spacedDateView.path = new Path();
               if (isPreview) {
                  spacedDateView.topLine = "J  u  n  e";
                  spacedDateView.weekday = "T  h  u  r  s  d  a  y";
                  spacedDateView.secondLine = "27";
               } else {
                  spacedDateView.postUpdate();
               }
            }
            if (!isPreview) {
               spacedDateView.setOnTouchListener(new TouchActionListener(spacedDateView, context, lastId, height, context, srcActivity, 13));
            }
            return spacedDateView;
         }
         case 22:
            return new TodayWidget(lastId, height, srcActivity, context, typeface, isPreview);
         case 23:
            return new WelcomeCardView(context, lastId, height, s, srcActivity, typeface, isPreview);
         case 24:
            return new DateLabelView(context, lastId, height, srcActivity, typeface, isPreview);
         case 26: {
            // Type 26 sizes its text at 15 percent of the width: 600 * 15 / 100 = 90.
            InfoTextView dayDateView = new InfoTextView(context);
            dayDateView.weekday = "";
            dayDateView.dayNumber = "";
            dayDateView.monthNumber = "";
            if (lastId != 0 || height != 0) {
               dayDateView.width = lastId;
               dayDateView.height = height;
               dayDateView.typeface = typeface;
               dayDateView.paint = new Paint(1);
               dayDateView.paint.setStyle(Paint.Style.FILL);
               dayDateView.paint.setTextSize(lastId * 15 / 100.0F);
               dayDateView.paint.setColor(-1);
               dayDateView.paint.setTextAlign(Paint.Align.CENTER);
               if (isPreview) {
                  dayDateView.monthNumber = "03";
                  dayDateView.weekday = "Thursday";
                  dayDateView.dayNumber = "27";
               } else {
                  dayDateView.scheduleUpdate();
               }
            }
            if (!isPreview) {
               dayDateView.setOnTouchListener(new TouchActionListener(dayDateView, context, lastId, height, context, srcActivity, 16));
            }
            return dayDateView;
         }
         case 28:
            return new DialogPanel(lastId, height, 1, srcActivity, context, typeface, s, isPreview);
         case 29: {
            // Type 29 has no zero-size guard. Its number paint is sized from height, height / 4,
            // rather than from width, so 50 for height 200. The calendar icon is tinted white like
            // the clock icon in clock type 29.
            CalendarIconView calendarIconView = new CalendarIconView(context);
            calendarIconView.dayName = "";
            calendarIconView.dayNumber = "";
            calendarIconView.monthYear = "";
            calendarIconView.context = context;
            float widthF = lastId;
            calendarIconView.width = widthF;
            float heightF = calendarIconView.height = height;
            calendarIconView.unit = widthF / 30.0F;
            calendarIconView.centerX = widthF / 2.0F;
            calendarIconView.typeface = typeface;
            Paint paint = new Paint(1);
            calendarIconView.paint = paint;
            paint.setColor(-16777216);
            Paint.Style style = Paint.Style.FILL;
            paint.setStyle(style);
            paint.setStrokeWidth(4.0F);
            paint.setTextSize(heightF / 4.0F);
            paint.setTypeface(typeface);
            TextPaint textPaint = new TextPaint(1);
            calendarIconView.textPaint = textPaint;
            textPaint.setStyle(style);
            textPaint.setColor(Color.parseColor("#" + s));
            textPaint.setStrokeWidth(4.0F);
            textPaint.setTypeface(typeface);
            textPaint.setTextAlign(Paint.Align.CENTER);
            calendarIconView.path = new Path();
            calendarIconView.icon = context.getResources().getDrawable(R.drawable.ic_calendar);
            calendarIconView.icon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            calendarIconView.labelText = context.getResources().getString(R.string.calender).toUpperCase();
            if (isPreview) {
               calendarIconView.dayName = "Mon";
               calendarIconView.dayNumber = "19";
               calendarIconView.monthYear = "jan 2021";
            } else {
               Handler handler = new Handler();
               ClockUpdateTask2 updateTask = new ClockUpdateTask2(calendarIconView, 27);
               HashMap cache = LauncherState.stateMap;
               handler.postDelayed(updateTask, 350L);
            }
            if (!isPreview) {
               calendarIconView.setOnTouchListener(new TouchActionListener(calendarIconView, context, lastId, height, context, srcActivity, 17));
            }
            return calendarIconView;
         }
         case 30:
            return new SummaryCardView(context, lastId, height, s, srcActivity, typeface, isPreview);
         case 32: {
            // Type 32 sizes its text at width / 30 * 5, which is width / 6: 100 for width 600.
            // height is stored as textSize but not applied to the paint here.
            PathTextView numericDateView = new PathTextView(context);
            numericDateView.text = "";
            numericDateView.typeface = typeface;
            float widthF = numericDateView.pathWidth = lastId;
            numericDateView.textSize = height;
            Paint paint = new Paint(1);
            numericDateView.paint = paint;
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1.0F);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setTextSize(widthF / 30.0F * 5.0F);
            numericDateView.path = new Path();
            if (isPreview) {
               numericDateView.text = "27.03.2020";
            } else {
               numericDateView.postDateUpdate();
            }
            if (!isPreview) {
               numericDateView.setOnTouchListener(new TouchActionListener(numericDateView, context, lastId, height, context, srcActivity, 20));
            }
            return numericDateView;
         }
         case 33:
            return new app.widget3.DateBannerView(lastId, height, srcActivity, context, typeface, isPreview);
         case 34:
            return new DateYearBannerView(lastId, height, srcActivity, context, typeface, isPreview);
         case 35: {
            // Type 35 stores width / 30 as textUnit but sets no text size on its paint here,
            // leaving sizing to the view.
            DateTextView dateLineView = new DateTextView(context);
            dateLineView.dateText = "";
            dateLineView.weekdayText = "";
            float widthF = dateLineView.width = lastId;
            dateLineView.height = height;
            dateLineView.textUnit = widthF / 30.0F;
            dateLineView.typeface = typeface;
            Paint paint = new Paint(1);
            dateLineView.paint = paint;
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1.0F);
            paint.setTextAlign(Paint.Align.CENTER);
            dateLineView.path = new Path();
            if (isPreview) {
               dateLineView.dateText = "27.03.2020";
               dateLineView.weekdayText = "Monday";
            } else {
               dateLineView.scheduleRefresh();
            }
            if (!isPreview) {
               dateLineView.setOnTouchListener(new TouchActionListener(dateLineView, context, lastId, height, context, srcActivity, 21));
            }
            return dateLineView;
         }
         case 37:
            return new WeekdayFrameView(context, lastId, height, s, srcActivity, typeface, isPreview);
         default:
            return null;
      }
   }

   /**
    * Returns null for types 5 to 9, 13, 14, 21, 23, 26 to 28, 30, 31 and 33 to 35, and for
    * anything outside 1 to 40. StorageWidget variants 0 and 1 come from types 10 and 25, and
    * MemoryWidget variants 0 and 1 from types 12 and 32.
    */
   public static RelativeLayout createStatusWidget(int type, int lastId, int height, Context context, Typeface typeface, String s,
                                                   boolean isPreview) {
      // This two-color pair is shared by types 3 and 16 and is built on every call, even for types
      // that ignore it.
      String[] colors = {"#f1b547", "#906c2a"};
      switch (type) {
         case 1:
            return new MemoryBarView(context, lastId, height, typeface, isPreview);
         case 2:
            return new RamInfographicView(context, lastId, height, s, typeface, isPreview);
         case 3:
            return new ArcGaugeView(context, lastId, height, colors, typeface, isPreview);
         case 4: {
            String[] palette = {"FFFFFF", "9db818", "def571", "f7432f", "57f035", "f5f520", "2df7ea", "afcc0c",
                  "c224f2"};
            return new MemoryGaugeView(context, lastId, height, palette, typeface, isPreview);
         }
         case 10:
            return new StorageWidget(context, lastId, height, typeface, isPreview, 0);
         case 11: {
            String[] palette = {"#5ab1df", "#21537e", "#FFFFFF"};
            float widthF = lastId;
            float heightF = height;
            // This is a BatteryWidget even though the variable is named memoryView. Its unit is
            // width / 40, so 15 for width 600. It has no zero-size guard.
            BatteryWidget memoryView = new BatteryWidget(context);
            memoryView.label = "";
            memoryView.context = context;
            memoryView.viewWidth = widthF;
            memoryView.viewHeight = heightF;
            memoryView.colors = palette;
            memoryView.typeface = typeface;
            memoryView.unit = widthF / 40.0F;
            memoryView.paint = new Paint(1);
            memoryView.path = new Path();
            if (isPreview) {
               // The preview needs a "MEMORY" entry in LauncherState.labelCache, or building it throws
               // a NullPointerException. The label reads "<label> : 45%", matching percent 45.
               memoryView.label = LayoutHelpers.appendTwo(new StringBuilder(),
                     ((IconLabel) LauncherState.labelCache.get("MEMORY")).label, " : 45%");
               memoryView.percent = 45;
            } else {
               // The live label comes from string resources rather than the label cache. The
               // refresh task is posted 350 ms out, like the other inline views.
               memoryView.label = context.getResources().getString(R.string.memory);
               Handler handler = new Handler();
               ViewUpdater refreshTask = new ViewUpdater(memoryView, 12);
               HashMap cache = LauncherState.stateMap;
               handler.postDelayed(refreshTask, 350L);
            }
            if (!isPreview) {
               // TouchHandler receives the float sizes, unlike the int sizes passed to most other
               // listeners in this file.
               memoryView.setOnTouchListener(new TouchHandler(memoryView, context, widthF, heightF, context, 11));
            }
            return memoryView;
         }
         case 12:
            return new MemoryWidget(context, lastId, height, s, typeface, isPreview, 0);
         case 15:
            return new GaugeView(context, lastId, height, s, typeface, isPreview);
         case 16:
            return new MemoryIconView(context, lastId, height, colors, typeface, isPreview);
         case 17:
            return new BadgeView(context, lastId, height, s, typeface, isPreview);
         case 18:
            return new StorageView(context, lastId, height, s, typeface, isPreview);
         case 19:
            return new StorageSummaryView(context, lastId, height, s, typeface, isPreview);
         case 20:
            return new FreeMemoryWaveView(context, lastId, height, s, typeface, isPreview);
         case 22:
         case 24:
            return new StorageLegendView(context, lastId, height, s, typeface, isPreview);
         case 25:
            return new StorageWidget(context, lastId, height, typeface, isPreview, 1);
         case 29:
            return new StorageInfographicView(context, lastId, height, typeface, isPreview);
         case 32:
            return new MemoryWidget(context, lastId, height, s, typeface, isPreview, 1);
         case 36:
            return new MemoryDialView(context, lastId, height, s, typeface, isPreview);
         case 37:
            return new MemoryInfoView(context, lastId, height, s, typeface, isPreview);
         case 38:
            return new StorageView2(context, lastId, height, s, typeface, isPreview);
         case 39:
            return new MemoryRingView(context, lastId, height, s, typeface, isPreview);
         case 40:
            return new MemoryBadgeView(context, lastId, height, s, typeface, isPreview);
         default:
            return null;
      }
   }

   /**
    * Returns null for types 13, 14, 28, 32 and 33 and for anything outside 1 to 40. Types 1 and 5
    * both build BatteryBarView2, each with its own fixed color and variant 0 or 1, and ignore s.
    * Types 25 and 31 are BatteryStatusView3 variants 0 and 1. Type 34 uses the BatteryStatusView
    * constructor that also takes srcActivity.
    */
   public static RelativeLayout createColorWidget(int type, int lastId, int height, Activity srcActivity, Context context, Typeface typeface, String s,
                                                  boolean isPreview) {
      switch (type) {
         case 1:
            return new BatteryBarView2(context, lastId, height, "d3545a", typeface, isPreview, 0);
         case 2:
            return new BatteryPercentView(context, lastId, height, s, typeface, isPreview);
         case 3: {
            String[] colors = {"#d3545a", "#7e3236"};
            return new BatteryArcView(context, lastId, height, colors, typeface, isPreview);
         }
         case 4: {
            String[] palette = {"FFFFFF", "3d9ce0", "89bce0", "f7432f", "57f035", "f5f520", "2df7ea", "afcc0c",
                  "c224f2"};
            return new BatteryDialView(context, lastId, height, palette, typeface, isPreview);
         }
         case 5:
            return new BatteryBarView2(context, lastId, height, "000000", typeface, isPreview, 1);
         case 6:
            return new BatteryGaugeView2(context, lastId, height, s, typeface, isPreview);
         case 7:
            return new ChargeStatusView(context, lastId, height, s, typeface, isPreview);
         case 8:
            return new BatteryGradientView(context, lastId, height, s, typeface, isPreview);
         case 9:
            return new ChargeRingView(context, lastId, height, s, typeface, isPreview);
         case 10:
            return new BatteryStatusView(context, lastId, height, typeface, isPreview);
         case 11: {
            String[] colors = {"#f1b547", "#906c2a", "#FFFFCC"};
            return new BatteryBarView(context, lastId, height, colors, typeface, isPreview);
         }
         case 12:
            return new BatteryInfoView(context, lastId, height, s, typeface, isPreview);
         case 15: {
            // Type 15's geometry is all derived from lastId and height. Traced for 600 by 500:
            // strokeUnit 20, center (300, 200), radius 200 and text size 30. The fill paint's
            // stroke width reuses the text size.
            BatteryGaugeView batteryGaugeView = new BatteryGaugeView(context);
            batteryGaugeView.chargingLabel = "";
            batteryGaugeView.dischargingLabel = "";
            batteryGaugeView.context = context;
            batteryGaugeView.typeface = typeface;
            if (lastId != 0 || height != 0) {
               batteryGaugeView.viewWidth = lastId;
               batteryGaugeView.viewHeight = height;
               batteryGaugeView.strokeUnit = lastId / 30;
               batteryGaugeView.outerArcRect = new RectF();
               new RectF();
               new RectF();
               batteryGaugeView.strokePaint = new Paint(1);
               batteryGaugeView.textPaint = new Paint(1);
               batteryGaugeView.textPath = new Path();
               batteryGaugeView.batteryPath = new Path();
               batteryGaugeView.centerX = lastId / 2;
               batteryGaugeView.centerY = height * 2 / 5;
               batteryGaugeView.radius = lastId / 3;
               batteryGaugeView.textPaint = new Paint(1);
               batteryGaugeView.textPaint.setStyle(Paint.Style.FILL);
               batteryGaugeView.textPaint.setTextAlign(Paint.Align.CENTER);
               float textSize = lastId / 20.0F;
               batteryGaugeView.textPaint.setTextSize(textSize);
               batteryGaugeView.textPaint.setColor(Color.WHITE);
               batteryGaugeView.fillPaint = new Paint(1);
               batteryGaugeView.fillPaint.setStyle(Paint.Style.STROKE);
               batteryGaugeView.fillPaint.setTextAlign(Paint.Align.CENTER);
               batteryGaugeView.fillPaint.setColor(Color.WHITE);
               LayoutHelpers.setPrefixedColor("#80", s, batteryGaugeView.fillPaint);
               batteryGaugeView.fillPaint.setStrokeWidth(textSize);
               int radius2 = (batteryGaugeView.radius * 3) / 5;
               batteryGaugeView.outerArcRect = new RectF();
               // The outer arc rect has radius radius * 3 / 5, so 120. The inner arc rect adds
               // radius / 6 for 153. The local rect adds radius / 9 for 142 and only feeds radius1
               // below.
               batteryGaugeView.outerArcRect.set((float) (batteryGaugeView.centerX - radius2), (float) (batteryGaugeView.centerY - radius2), (float) (batteryGaugeView.centerX + radius2), (float) (batteryGaugeView.centerY + radius2));
               radius2 = (batteryGaugeView.radius * 3) / 5 + batteryGaugeView.radius / 6;
               batteryGaugeView.innerArcRect = new RectF();
               batteryGaugeView.innerArcRect.set((float) (batteryGaugeView.centerX - radius2), (float) (batteryGaugeView.centerY - radius2), (float) (batteryGaugeView.centerX + radius2), (float) (batteryGaugeView.centerY + radius2));
               radius2 = (batteryGaugeView.radius * 3) / 5 + batteryGaugeView.radius / 9;
               RectF rectF = new RectF();
               rectF.set((float) (batteryGaugeView.centerX - radius2), (float) (batteryGaugeView.centerY - radius2), (float) (batteryGaugeView.centerX + radius2), (float) (batteryGaugeView.centerY + radius2));
               int radius1 = radius2 + batteryGaugeView.strokeUnit;
               batteryGaugeView.sweepRect = new RectF();
               // sweepRect has radius 142 + strokeUnit = 162 and is centered 3 * strokeUnit, or
               // 60, above the gauge center. The text arc starts at 140 degrees and sweeps -100,
               // counterclockwise in Android's clockwise angle convention, to 40 degrees. The text
               // therefore runs left to right along the lower edge of that circle.
               batteryGaugeView.sweepRect.set((float) (batteryGaugeView.centerX - radius1), (float) (batteryGaugeView.centerY - (batteryGaugeView.strokeUnit * 3) - radius1), (float) (batteryGaugeView.centerX + radius1), (float) (batteryGaugeView.centerY - (batteryGaugeView.strokeUnit * 3) + radius1));
               batteryGaugeView.textPath.reset();
               batteryGaugeView.textPath.addArc(batteryGaugeView.sweepRect, 140.0F, -100.0F);
               // radius2 is 100 + 100 + 9 = 209. radius1 is (33 + 209) / 2 + 20 = 141, which is
               // the gauge arc's radius.
               radius2 = (batteryGaugeView.radius / 2 + batteryGaugeView.radius / 2) + batteryGaugeView.radius / 22;
               radius1 = (batteryGaugeView.radius / 6 + radius2) / 2 + batteryGaugeView.strokeUnit;
               batteryGaugeView.gaugeArcRect = new RectF();
               batteryGaugeView.gaugeArcRect.set((float) (batteryGaugeView.centerX - radius1), (float) (batteryGaugeView.centerY - radius1), (float) (batteryGaugeView.centerX + radius1), (float) (batteryGaugeView.centerY + radius1));
               // The needle endpoints come from LayoutHelpers at two fixed angles. The left pair
               // uses length radius / 20 + radius / 2 = 110 and the right pair radius / 4 + radius
               // / 2 = 150, with the same example sizes.
               batteryGaugeView.leftNeedleStartX = (float) LayoutHelpers.cosPoint(2.792526803190927D, (batteryGaugeView.radius / 20 + batteryGaugeView.radius / 2), (double) batteryGaugeView.centerX);
               batteryGaugeView.leftNeedleStartY = (float) LayoutHelpers.sinPoint(2.792526803190927D, (batteryGaugeView.radius / 20 + batteryGaugeView.radius / 2), (double) batteryGaugeView.centerY);
               batteryGaugeView.rightNeedleStartX = (float) LayoutHelpers.cosPoint(2.792526803190927D, (batteryGaugeView.radius / 4 + batteryGaugeView.radius / 2), (double) batteryGaugeView.centerX);
               batteryGaugeView.rightNeedleStartY = (float) LayoutHelpers.sinPoint(2.792526803190927D, (batteryGaugeView.radius / 4 + batteryGaugeView.radius / 2), (double) batteryGaugeView.centerY);
               batteryGaugeView.leftNeedleEndX = (float) LayoutHelpers.cosPoint(6.632251157578453D, (batteryGaugeView.radius / 20 + batteryGaugeView.radius / 2), (double) batteryGaugeView.centerX);
               batteryGaugeView.leftNeedleEndY = (float) LayoutHelpers.sinPoint(6.632251157578453D, (batteryGaugeView.radius / 20 + batteryGaugeView.radius / 2), (double) batteryGaugeView.centerY);
               batteryGaugeView.rightNeedleEndX = (float) LayoutHelpers.cosPoint(6.632251157578453D, (batteryGaugeView.radius / 4 + batteryGaugeView.radius / 2), (double) batteryGaugeView.centerX);
               batteryGaugeView.rightNeedleEndY = (float) LayoutHelpers.sinPoint(6.632251157578453D, (batteryGaugeView.radius / 4 + batteryGaugeView.radius / 2), (double) batteryGaugeView.centerY);
               radius2 = batteryGaugeView.radius * 92 / 100;
               RectF batteryRect = new RectF();
               batteryRect.set((float) (batteryGaugeView.centerX - radius2), (float) (batteryGaugeView.centerY - radius2), (float) (batteryGaugeView.centerX + radius2), (float) (batteryGaugeView.centerY + radius2));
               batteryGaugeView.arcPaths = new AdListener(16);
               if (isPreview) {
                  batteryGaugeView.percentValue = 70;
                  batteryGaugeView.angle = 252.0D;
                  batteryGaugeView.currentLabel = context.getResources().getString(R.string.charging);
                  // The preview sweep is angle * 0.61, so 252 * 0.61, about 153.7 degrees.
                  batteryGaugeView.gaugeSweep = (float) (batteryGaugeView.angle * 0.6100000143051147D);
               } else {
                  Handler handler = new Handler();
                  androidx.activity.i_2 updateTask = new androidx.activity.i_2(batteryGaugeView, 25);
                  HashMap cache = LauncherState.stateMap;
                  handler.postDelayed(updateTask, 350L);
               }
            }
            // These labels are set outside the size guard, so even a zero-size view has them. Only
            // the preview also sets currentLabel here.
            batteryGaugeView.chargingLabel = context.getResources().getString(R.string.charging);
            batteryGaugeView.dischargingLabel = context.getResources().getString(R.string.disCharging);
            batteryGaugeView.batteryLabel = context.getResources().getString(R.string.battery);
            if (!isPreview) {
               batteryGaugeView.setOnTouchListener(new GestureRegionListener(batteryGaugeView, context, lastId, height, context, 2));
            }
            return batteryGaugeView;
         }
         case 16: {
            String[] colors = {"#FF0000", "#7e3236"};
            return new BatteryIconView3(context, lastId, height, colors, typeface, isPreview);
         }
         case 17:
            return new BatteryLevelView(context, lastId, height, s, typeface, isPreview);
         case 18:
            return new BatteryDetailView(context, lastId, height, s, typeface, isPreview);
         case 19:
            return new BatteryInfoView2(context, lastId, height, s, typeface, isPreview);
         case 20:
            return new BatteryCircleView(context, lastId, height, s, typeface, isPreview);
         case 21: {
            // The first color is built from s with a '#' in front, so this bar follows the user's
            // color. The other two colors are fixed.
            String[] colors = {LayoutHelpers.concat("#", s), "#906c2a", "#FFFFCC"};
            return new BatteryBarView3(context, lastId, height, colors, typeface, isPreview);
         }
         case 22:
            return new GradientBatteryView(context, lastId, height, s, typeface, isPreview);
         case 23:
            return new BatteryIconView4(context, lastId, height, typeface, isPreview);
         case 24:
            return new DashedBatteryView(context, lastId, height, s, typeface, isPreview);
         case 25:
            return new BatteryStatusView3(context, lastId, height, s, typeface, isPreview, 0);
         case 26:
            return new BatteryBarView4(context, lastId, height, typeface, isPreview);
         case 27:
            return new BatteryRingView(context, lastId, height, typeface, isPreview);
         case 29:
            return new BatteryBoltView(context, lastId, height, typeface, isPreview);
         case 30:
            return new BatteryStatusView4(context, lastId, height, typeface, isPreview);
         case 31:
            return new BatteryStatusView3(context, lastId, height, s, typeface, isPreview, 1);
         case 34:
            return new BatteryStatusView(context, lastId, height, typeface, srcActivity, isPreview);
         case 35:
            return new BatteryIconView5(context, lastId, height, s, typeface, isPreview);
         case 36:
            return new BatteryIconView(context, lastId, height, s, typeface, isPreview);
         case 37:
            return new RoundedBatteryView(context, lastId, height, s, typeface, isPreview);
         case 38:
            return new BatteryIconView2(context, lastId, height, s, typeface, isPreview);
         case 39:
            return new ChargingGaugeView(context, lastId, height, s, typeface, isPreview);
         case 40:
            return new BatteryStatusView2(context, lastId, height, s, typeface, isPreview);
         default:
            return null;
      }
   }

   /**
    * Builds the connectivity view for a type, and returns null for unknown types. Types 2 and 3
    * share StatusIconGrid. Types 9 and 10 both build ConnectivityTile, with float and int sizes.
    */
   public static RelativeLayout createConnectivityWidget(int type, int lastId, int height, Context context, Typeface typeface, String s,
                                                         boolean isPreview) {
      // This ten-color palette is shared by types 2 and 3, 14, 17 and 31. Types returning null are
      // 4, 12, 15, 16, 20, 26, 28, 32, 34 and 35. Types 5 and 13 build the same ColorBadgeView, 21
      // and 40 the same NetworkInfoView2, and 14 and 33 use two different NetworkStatusView2
      // constructors.
      String[] colors = {"#f8cb6d", "#f09545", "#d3545a", "#80203f", "#83d7ac", "#7fced8", "#5ab1df", "#21537e",
            "#348017", "#621780"};
      switch (type) {
         case 1:
            return new NetworkWidget(context, lastId, height, s, typeface, isPreview);
         case 2:
         case 3:
            return new StatusIconGrid(context, lastId, height, colors, isPreview);
         case 5:
            return new ColorBadgeView(context, lastId, height, isPreview);
         case 6:
            return new RadialStatusView(context, lastId, height, s, isPreview);
         case 7:
            return new NetworkTileView(context, lastId, height, typeface, isPreview);
         case 8:
            return new NetworkInfoView(context, lastId, height, s, typeface, isPreview);
         case 9:
            return new ConnectivityTile(context, (float) lastId, (float) height, typeface, isPreview);
         case 10:
            return new ConnectivityTile(context, lastId, height, typeface, isPreview);
         case 11: {
            // The sizes derive from strokeWidth = lastId / 60. Traced for lastId 600: strokeWidth
            // 10, iconPadding 5, text size 25, iconRadius 70, left column x 7 + 150 = 157 and
            // right column x 35 + 300 = 335. The rows sit at a quarter and three quarters of the
            // height.
            SelectableIconView quadIconView = new SelectableIconView(context);
            quadIconView.context = context;
            if (lastId != 0 || height != 0) {
               int unit = quadIconView.strokeWidth = lastId / 60;
               quadIconView.colorHex = s;
               quadIconView.typeface = typeface;
               quadIconView.iconPadding = unit / 2;
               quadIconView.path = new Path();
               quadIconView.paint = new Paint(1);
               quadIconView.textPaint = new TextPaint(1);
               quadIconView.textPaint.setTextAlign(Paint.Align.CENTER);
               quadIconView.textPaint.setColor(-1);
               quadIconView.textPaint.setTextSize(quadIconView.strokeWidth * 5 / 2);
               quadIconView.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
               int iconSize = quadIconView.strokeWidth * 7;
               quadIconView.iconRadius = iconSize;
               int quarterWidth = lastId / 4;
               quadIconView.leftColumnX = iconSize / 10 + quarterWidth;
               int halfWidth = lastId / 2;
               quadIconView.rightColumnX = iconSize / 2 + halfWidth;
               quadIconView.topRowY = height / 4;
               quadIconView.bottomRowY = height * 3 / 4;
               if (isPreview) {
                  // The preview needs the WIFI, AIRPLANE, BLUETOOTH and MOBILE_DATA entries in
                  // LauncherState.labelCache, or it throws a NullPointerException.
                  DrawableCompat.setTint(quadIconView.topIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon, -1);
                  DrawableCompat.setTint(quadIconView.bottomIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon, -1);
                  DrawableCompat.setTint(quadIconView.rightIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon, -1);
                  DrawableCompat.setTint(quadIconView.bottomRightIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon, -1);
               } else {
                  // The live view loads its own resource drawables and tints nothing here.
                  // StatusIconUpdater is posted 350 ms out to keep the view current.
                  quadIconView.topIcon = quadIconView.getResources().getDrawable(R.drawable.wifi);
                  quadIconView.rightIcon = quadIconView.getResources().getDrawable(R.drawable.bluetooth);
                  quadIconView.bottomIcon = quadIconView.getResources().getDrawable(R.drawable.airplane);
                  quadIconView.bottomRightIcon = quadIconView.getResources().getDrawable(R.drawable.data);
                  Handler handler = new Handler();
                  StatusIconUpdater updater = new StatusIconUpdater(quadIconView, 4);
                  HashMap cache = LauncherState.stateMap;
                  handler.postDelayed(updater, 350L);
               }
               // The outline runs from the left edge at half height to a notch at 75 percent of
               // the width, then out to both right corners and back. Traced for 600 by 300:
               // (0,150) to (450,150) to (600,300) to (600,0) to (450,150), then closed. Both
               // midpoints are integer math, so odd sizes round down.
               quadIconView.path.reset();
               Path path = quadIconView.path;
               float middleY = height / 2;
               path.moveTo(0.0F, middleY);
               float notchX = lastId * 75 / 100;
               quadIconView.path.lineTo(notchX, middleY);
               float widthF = lastId;
               quadIconView.path.lineTo(widthF, height);
               quadIconView.path.lineTo(widthF, 0.0F);
               quadIconView.path.lineTo(notchX, middleY);
               quadIconView.path.close();
            }
            if (!isPreview) {
               // ButtonTouchListener receives no sizes, unlike the listeners in the other
               // factories.
               quadIconView.setOnTouchListener(new ButtonTouchListener(quadIconView, context, context, 0));
            }
            return quadIconView;
         }
         case 13:
            return new ColorBadgeView(context, lastId, height, isPreview);
         case 14:
            return new NetworkStatusView2(context, lastId, height, colors, isPreview);
         case 17:
            return new NetworkArcView(context, lastId, height, colors, typeface, isPreview);
         case 18:
            return new IconStatusView(context, lastId, height, typeface, isPreview);
         case 19:
            return new FlightModeView(context, lastId, height, s, typeface, isPreview);
         case 21:
            return new NetworkInfoView2(context, lastId, height, s, typeface, isPreview);
         case 22:
            return new NetworkInfoTile(context, lastId, height, s, typeface, isPreview);
         case 23:
            return new NetworkInfoPanel(context, lastId, height, s, typeface, isPreview);
         case 24:
            return new NetworkStatusView(context, lastId, height, typeface, isPreview);
         case 25:
            return new CompactConnectivityTile(context, lastId, height, typeface, isPreview);
         case 27:
            return new StatusIconView(context, lastId, height, s, isPreview);
         case 29:
            return new NetworkStatusView3(context, lastId, height, s, typeface, isPreview);
         case 30:
            return new LabeledTileView(context, lastId, height, s, typeface, isPreview);
         case 31:
            return new ToggleRingView(context, lastId, height, colors, isPreview);
         case 33:
            return new NetworkStatusView2(context, lastId, height, typeface, isPreview);
         case 36:
            return new StatusRowView(context, lastId, height, s, typeface, isPreview);
         case 37:
            return new ToggleStatusView2(context, lastId, height, s, typeface, isPreview);
         case 38:
            return new ToggleStatusView(context, lastId, height, s, typeface, isPreview);
         case 39:
            return new BlurredNetworkWidget(context, lastId, height, s, typeface, isPreview);
         case 40:
            return new NetworkInfoView2(context, lastId, height, s, typeface, isPreview);
         default:
            return null;
      }
   }

   /**
    * Returns null for types 5, 6, 10, 13, 14, 21 to 28 and 30 to 35, and for anything outside 1 to
    * 40. Types 7, 8 and 9 all build the same RingGaugeView. ram.widget.BatteryGaugeView and
    * ram.widget.MemoryGaugeView are fully qualified because classes with the same simple names are
    * imported from app.battery and app.memory.widget.
    */
   public static RelativeLayout createDigitalWidget(int type, int lastId, int height, Context context, Typeface typeface, String s, boolean isPreview) {
      switch (type) {
         case 1:
            return new StorageGaugeView(context, lastId, height, typeface, isPreview);
         case 2:
            return new ram.widget.BatteryGaugeView(context, lastId, height, s, typeface, isPreview);
         case 3: {
            String[] colors = {"#83d7ac", "#416b56"};
            return new ArcMeterView(context, lastId, height, colors, typeface, isPreview);
         }
         case 4: {
            String[] palette = {"FFFFFF", "5d9c16", "b9ed7e", "f7432f", "57f035", "f5f520", "2df7ea", "afcc0c",
                  "c224f2"};
            return new DialGaugeView(context, lastId, height, palette, typeface, isPreview);
         }
         case 7:
         case 8:
         case 9:
            return new RingGaugeView(context, lastId, height, s, typeface, isPreview);
         case 11: {
            String[] colors = {"#83d7ac", "#416b56", "#FFFFFF"};
            return new RamGaugeView(context, lastId, height, colors, typeface, isPreview);
         }
         case 12:
            return new StorageInfoView(context, lastId, height, typeface, isPreview);
         case 15:
            return new RamGauge(context, lastId, height, s, typeface, isPreview);
         case 16: {
            String[] colors = {"#83d7ac", "#416b56"};
            return new ram.widget.MemoryGaugeView(context, lastId, height, colors, typeface, isPreview);
         }
         case 17:
            return new RamBadge(context, lastId, height, s, typeface, isPreview);
         case 18:
            return new RamGaugeView2(context, lastId, height, s, typeface, isPreview);
         case 19:
            return new RamBarView(context, lastId, height, s, typeface, isPreview);
         case 20:
            return new RamFreeView(context, lastId, height, typeface, isPreview);
         case 29:
            return new RamCirclesView(context, lastId, height, typeface, isPreview);
         case 36:
            return new RamBarView2(context, lastId, height, s, typeface, isPreview);
         case 37:
            return new RamTextWidget(context, lastId, height, s, typeface, isPreview);
         case 38:
            return new RamGaugeWidget(context, lastId, height, s, typeface, isPreview);
         case 39:
            return new RamCircleWidget(context, lastId, height, s, typeface, isPreview);
         case 40:
            return new RamSquareWidget(context, lastId, height, s, typeface, isPreview);
         default:
            return null;
      }
   }

   /**
    * Unlike the other factories, this never returns null: unknown types fall back to HomePage
    * 10, the same as type 1. Type numbers do not follow item order. Types 10 to 19 map to items 0
    * to 9, and types 20 to 24 map to items 11 to 15.
    */
   public static ThemeConfig createActionItem(int type, Activity srcActivity, Context context, Prefs homeScreenPrefs) {
      // Every HomePage item from 0 to 29 is reachable. Types 2 to 7 give items 16, 24 and 26 to
      // 29. Types 33 to 39 give items 17 to 23, and type 40 gives item 25. InfographicPage2 takes
      // items 0 and 1 from types 8 and 9, and InfographicPage takes items 0 to 7 from types 25 to
      // 32.
      switch (type) {
         case 1:
            return new HomePage(10, srcActivity, context, homeScreenPrefs);
         case 2:
            return new HomePage(16, srcActivity, context, homeScreenPrefs);
         case 3:
            return new HomePage(24, srcActivity, context, homeScreenPrefs);
         case 4:
            return new HomePage(26, srcActivity, context, homeScreenPrefs);
         case 5:
            return new HomePage(27, srcActivity, context, homeScreenPrefs);
         case 6:
            return new HomePage(28, srcActivity, context, homeScreenPrefs);
         case 7:
            return new HomePage(29, srcActivity, context, homeScreenPrefs);
         case 8:
            return new InfographicPage2(0, srcActivity, context, homeScreenPrefs);
         case 9:
            return new InfographicPage2(1, srcActivity, context, homeScreenPrefs);
         case 10:
            return new HomePage(0, srcActivity, context, homeScreenPrefs);
         case 11:
            return new HomePage(1, srcActivity, context, homeScreenPrefs);
         case 12:
            return new HomePage(2, srcActivity, context, homeScreenPrefs);
         case 13:
            return new HomePage(3, srcActivity, context, homeScreenPrefs);
         case 14:
            return new HomePage(4, srcActivity, context, homeScreenPrefs);
         case 15:
            return new HomePage(5, srcActivity, context, homeScreenPrefs);
         case 16:
            return new HomePage(6, srcActivity, context, homeScreenPrefs);
         case 17:
            return new HomePage(7, srcActivity, context, homeScreenPrefs);
         case 18:
            return new HomePage(8, srcActivity, context, homeScreenPrefs);
         case 19:
            return new HomePage(9, srcActivity, context, homeScreenPrefs);
         case 20:
            return new HomePage(11, srcActivity, context, homeScreenPrefs);
         case 21:
            return new HomePage(12, srcActivity, context, homeScreenPrefs);
         case 22:
            return new HomePage(13, srcActivity, context, homeScreenPrefs);
         case 23:
            return new HomePage(14, srcActivity, context, homeScreenPrefs);
         case 24:
            return new HomePage(15, srcActivity, context, homeScreenPrefs);
         case 25:
            return new InfographicPage(0, srcActivity, context, homeScreenPrefs);
         case 26:
            return new InfographicPage(1, srcActivity, context, homeScreenPrefs);
         case 27:
            return new InfographicPage(2, srcActivity, context, homeScreenPrefs);
         case 28:
            return new InfographicPage(3, srcActivity, context, homeScreenPrefs);
         case 29:
            return new InfographicPage(4, srcActivity, context, homeScreenPrefs);
         case 30:
            return new InfographicPage(5, srcActivity, context, homeScreenPrefs);
         case 31:
            return new InfographicPage(6, srcActivity, context, homeScreenPrefs);
         case 32:
            return new InfographicPage(7, srcActivity, context, homeScreenPrefs);
         case 33:
            return new HomePage(17, srcActivity, context, homeScreenPrefs);
         case 34:
            return new HomePage(18, srcActivity, context, homeScreenPrefs);
         case 35:
            return new HomePage(19, srcActivity, context, homeScreenPrefs);
         case 36:
            return new HomePage(20, srcActivity, context, homeScreenPrefs);
         case 37:
            return new HomePage(21, srcActivity, context, homeScreenPrefs);
         case 38:
            return new HomePage(22, srcActivity, context, homeScreenPrefs);
         case 39:
            return new HomePage(23, srcActivity, context, homeScreenPrefs);
         case 40:
            return new HomePage(25, srcActivity, context, homeScreenPrefs);
         default:
            return new HomePage(10, srcActivity, context, homeScreenPrefs);
      }
   }

   /**
    * Valid element indices are 0 to size - 1. With size 3, index 2 passes and index 3 throws, and
    * any negative index or size 0 always throws.
    */
   public static void checkElementIndex(int index, int size) {
      if (index < 0 || index >= size) {
         throw new IndexOutOfBoundsException(LayoutHelpers.concat("index: ", index, ", size: ", size));
      }
   }

   /**
    * Unlike checkElementIndex, this accepts index == size, the position just past the last
    * element. With size 3, index 3 passes and 4 throws. With size 0, only index 0 passes.
    */
   public static void checkPositionIndex(int index, int size) {
      if (index < 0 || index > size) {
         throw new IndexOutOfBoundsException(LayoutHelpers.concat("index: ", index, ", size: ", size));
      }
   }

   /**
    * The result is "WM-" followed by at most the first 20 characters of name. The builder's
    * capacity of 23 is 3 + 20, so it never has to grow. Traced: a 26-letter alphabet yields "WM-"
    * plus its first 20 letters. A null name throws NullPointerException at length().
    */
   public static String createWorkTag(String name) {
      int length = name.length();
      StringBuilder builder = new StringBuilder(23);
      builder.append("WM-");
      if (length >= 20) {
         name = name.substring(0, 20);
      }

      builder.append(name);
      return builder.toString();
   }

   public static ViewModelProvider createViewModelProvider(ViewModelStoreOwner owner) {
      // Fails immediately, with an exception naming the owner parameter, if owner is null, before
      // any ViewModelProvider is built.
      Intrinsics.checkNotNullParameter(owner, "owner");
      return new ViewModelProvider(owner);
   }
}
