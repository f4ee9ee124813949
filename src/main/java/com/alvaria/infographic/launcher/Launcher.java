package com.alvaria.infographic.launcher;

import adsapi.AdLoadError;
import adsapi.AdRequestData;
import adsapi.BannerAdView;

import adsclient.BackgroundInitTask;
import adsclient.ClientFlags;
import adsclient.ExecutorInitTask;
import adsclient.InitListenerStub;
import adsclient.MobileAdsManager;

import adsinterstitial.InterstitialAdHandle;
import adsinterstitial.InterstitialLoadCallback;

import alarm.AlarmWidget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import applabels.AppLabelView;

import base.BaseActivity;

import callbacks.ResultCallbackAdapter;

import clock.ClockWidget;

import com.google.android.gms.internal.ads.zzbax;
import com.google.android.gms.internal.ads.zzbbf;
import com.google.android.gms.internal.ads.zzbcw;
import com.google.android.gms.internal.ads.zzbnq;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbzo;
import com.alvaria.infographic.launcher.utils.CustomViewPager;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import compat.PermissionCompat;

import contracts.StartForResultContract;

import core.AppState;
import core.DrawerPanel;
import core.LauncherConfig;
import core.LauncherUtils;
import core.LauncherViews;
import core.PreferenceStore;
import core.ResourceHelper;
import core.TextStyle;
import core.ThemeSource;
import core.WidgetHolder;

import data.DatabaseHelper;

import date.DateWidget;

import dialogs.PendingActionDialog;

import drawer.AppDrawer;
import drawer.AppGridAdapter;
import drawer.AppSectionAdapter;
import drawer.DrawerTint;
import drawer.RecentAppsAdapter;

import handlers.ActivityResultHandler;
import handlers.AdsInitListener;
import handlers.BackSettingClickListener;
import handlers.BackgroundSettingClickListener;
import handlers.DialogLayoutClickListener;
import handlers.PageChangeListener;
import handlers.ThemeSettingClickListener;
import handlers.WallpaperSettingClickListener;

import iconpack.IconPackLoader;

import icons.AppIconView;

import infowidgets.InfoWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import lock.LockScreen;

import music.AudioFocusListener;
import music.MusicController;
import music.MusicPlayerView;
import music.MusicVisualizerView;
import music.MusicWidgetView;
import music.NextClickListener;
import music.PlayClickListener;
import music.PreviousClickListener;
import music.RepeatClickListener;
import music.ShuffleClickListener;
import music.SongAdapter;
import music.SongsListClickListener;

import musicheader.SongListHeader;

import notes.AddNoteClickListener;
import notes.CloseNoteDialogListener;
import notes.Note;
import notes.NoteClickListener;
import notes.NoteLongClickListener;
import notes.NotesAdapter;
import notes.NotesController;
import notes.NotesView;
import notes.SaveNoteClickListener;

import pages.BackAwareFragment;
import pages.PageFragment;

import quotes.CopyQuoteClickListener;
import quotes.NextQuoteClickListener;
import quotes.PreviousQuoteClickListener;
import quotes.Quote;
import quotes.QuotesController;
import quotes.QuotesView;
import quotes.ShareQuoteClickListener;

import schedule.ScheduleWidget;

import status.StatusWidget;

import terms.ContinueClickListener;
import terms.PrivacyPolicyClickListener;
import terms.TermsClickListener;

import text.StringBuilders;

import textwidgets.TextWidget;

import themes.ThemeFactory;

import weather.WeatherWidget;

/**
 * Home screen activity. Much of its state is static or lives in AppState, so it outlives one
 * instance; recreate() rebuilds the views while that state stays.
 */
public class Launcher extends BaseActivity {
    /**
     * These start at 0 and are static, so they survive recreation. A first tick in minute 0
     * reports no minute change, and onStart refreshes the time widgets directly.
     */
    public static int lastMinute;
    public static int lastHour;
    public static int lastDay;
    public static SlidingUpPanelLayout slidingPanel;
    public static LauncherConfig launcherConfig;
    public static float panelSlideOffset;
    public static WidgetHolder widgetHolder;
    /**
     * new Handler() takes the looper of the thread that first loads this class.
     */
    public static final Handler uiHandler = new Handler();
    public static IntentFilter timeChangeFilter;
    public static IntentFilter powerFilter;
    public static IntentFilter bluetoothFilter;
    public static IntentFilter wifiFilter;
    public static IntentFilter airplaneFilter;
    public static IntentFilter connectivityFilter;
    public static boolean resultPending;
    public PreferenceStore preferences;
    public Launcher launcherActivity;
    public RelativeLayout loadingLayout;
    public RelativeLayout mainBackground;
    public InterstitialAdHandle interstitialAd;
    public MusicController musicController;
    public BannerAdView bannerAdView;
    public RelativeLayout adLayout;
    public TextView themeSettingText;
    public TextView wallpaperSettingText;
    public TextView settingsText;
    public NotesController notesController;
    public ResourceHelper resourceHelper;
    public FrameLayout fragmentHolder;
    public DatabaseHelper database;
    public ActivityResultRegistry.a activityLauncher;
    public Launcher launcherContext;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public final TimeChangeReceiver timeChangeReceiver = new TimeChangeReceiver();
    public final PowerReceiver powerReceiver = new PowerReceiver();
    public final WifiReceiver wifiReceiver = new WifiReceiver();
    public final BluetoothReceiver bluetoothReceiver = new BluetoothReceiver();
    public final AirplaneModeReceiver airplaneReceiver = new AirplaneModeReceiver();
    public Runnable clockTicker = new Runnable() {
        public boolean minuteChanged;
        public boolean hourChanged;
        public boolean dayChanged;

        @Override
        public final void run() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar field 12 is MINUTE, 11 is HOUR_OF_DAY and 5 is DAY_OF_MONTH.
            int minute = calendar.get(12);
            int day = 0;
            minuteChanged = false;
            dayChanged = false;
            hourChanged = false;
            // Hour and day are read only after the minute has changed, so widgets are touched at
            // most once a minute even though the ticker runs every second.
            if (minute != Launcher.lastMinute) {
                Launcher.lastMinute = minute;
                minuteChanged = true;
                int hour = calendar.get(11);
                if (Launcher.lastHour != hour) {
                    Launcher.lastHour = hour;
                    hourChanged = true;
                    day = calendar.get(5);
                }
                if (Launcher.lastDay != day) {
                    Launcher.lastDay = day;
                    dayChanged = true;
                }
            }
            if (minuteChanged || hourChanged || dayChanged) {
                // Widget updates are moved to the UI thread. The flags they read are fields of the
                // ticker and are overwritten on its next run.
                Launcher.this.launcherActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (minuteChanged) {
                            Launcher.widgetHolder.updateClock();
                            Launcher.widgetHolder.updateTimeWidgets();
                        }
                        if (hourChanged) {
                            ScheduleWidget scheduleWidget = Launcher.widgetHolder.scheduleWidget;
                            if (scheduleWidget != null) {
                                scheduleWidget.refresh();
                            }
                            AlarmWidget alarmWidget = Launcher.widgetHolder.alarmWidget;
                            if (alarmWidget != null) {
                                alarmWidget.refresh();
                            }
                        }
                        if (dayChanged) {
                            Launcher.widgetHolder.updateDate();
                            Launcher.widgetHolder.updateCalendar();
                        }
                    }
                });
            }
            // schedule the next check at the start of the next full second
            long uptimeMillis = SystemClock.uptimeMillis();
            // Rounds up to the next multiple of 1000 ms of uptime. For example, uptime 12345 gives
            // 1000 - 345 + 12345 = 13000. At an exact boundary such as 13000 the result is 14000,
            // so the ticker never reposts for the same instant.
            long nextSecond = 1000L - uptimeMillis % 1000L + uptimeMillis;
            // The ticker keeps itself going by reposting on every run. onPause removes the pending
            // post, and onResume calls run() directly to start the chain again.
            Launcher.uiHandler.postAtTime(Launcher.this.clockTicker, nextSecond);
        }
    };

    static {
        (timeChangeFilter = new IntentFilter()).addAction("android.intent.action.TIMEZONE_CHANGED");
        timeChangeFilter.addAction("android.intent.action.TIME_SET");
        timeChangeFilter.addAction("android.intent.action.DATE_CHANGED");
        (powerFilter = new IntentFilter()).addAction("android.intent.action.ACTION_POWER_CONNECTED");
        powerFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        bluetoothFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        wifiFilter = new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED");
        airplaneFilter = new IntentFilter("android.intent.action.AIRPLANE_MODE");
        connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        resultPending = false;
        new Handler();
    }

    public static void scalePagerDown() {
        if (!AppState.pagerScaled) {
            // 0.8 shrinks the pager to 80%. The flag is set at once, so a second call before the
            // animation starts does nothing.
            scaleView(AppState.views.pager, 1.0F, 0.8F, true);
            AppState.pagerScaled = true;
        }
    }

    public static void scaleView(View view, float from, float to, boolean shrinking) {
        // Type 1 is RELATIVE_TO_SELF, so the pivot is the horizontal centre (0.5) and top edge
        // (0.0) of the view.
        Animation animation = new ScaleAnimation(from, to, from, to, 1, 0.5F, 1, 0.0F);
        // fillAfter keeps the scaled size after the 300 ms run. clearAnimation in the end handler
        // returns the view to full size.
        animation.setFillAfter(true);
        animation.setDuration(300L);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation endedAnimation) {
                if (shrinking) {
                    // 0 is VISIBLE and 8 is GONE.
                    AppState.views.backgroundSetting.setVisibility(0);
                }
                if (!shrinking) {
                    AppState.views.pager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    AppState.pagerScaled = false;
                }
                // This reads the shared flag, so a shrink whose flag was cleared by a later reset
                // ends with the settings hidden and the animation cleared.
                if (!AppState.pagerScaled) {
                    AppState.views.pager.clearAnimation();
                    AppState.views.backgroundSetting.setVisibility(8);
                }
            }

            @Override
            public final void onAnimationStart(Animation startedAnimation) {
                if (shrinking) {
                    AppState.views.pager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    AppState.pagerScaled = true;
                }
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {}
        });
    }

    public final void applyStatusBarTheme() {
        int sdkInt = Build.VERSION.SDK_INT;
        String barColor = "000000";
        if (sdkInt >= 23) {
            int systemUiVisibility = launcherActivity.getWindow().getDecorView().getSystemUiVisibility();
            if (!preferences.isDarkMode()) {
                // light status bar, and light navigation bar from API 26
                systemUiVisibility |= 0x2000;
                if (sdkInt >= 26) {
                    systemUiVisibility |= 0x10;
                }
                barColor = "FFFFFF";
            }
            launcherActivity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            launcherActivity.getWindow().setStatusBarColor(Color.parseColor("#" + barColor));
            launcherActivity.getWindow().setNavigationBarColor(Color.parseColor("#" + barColor));
        } else if (sdkInt >= 21) {
            Window window = launcherActivity.getWindow();
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the bar colours need
            // in order to apply. On API 21 and 22 the bars stay black whatever the mode.
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(Color.parseColor("#000000"));
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        LauncherUtils.setSystemBarColors(launcherActivity, barColor, barColor);
    }

    public final void resetPagerScale() {
        if (AppState.pagerScaled) {
            scaleView(AppState.views.pager, 0.8F, 1.0F, false);
            AppState.pagerScaled = false;
        }
    }

    public final void loadInterstitialAd() {
        // Only one ad is held at a time, and a call while one is loaded does nothing. A failed
        // load leaves the field null, so the next call requests again.
        if (interstitialAd == null) {
            String adUnitId = preferences.isTestAdsEnabled()
                    ? launcherActivity.getResources().getString(R.string.ads_interstitial_id_test)
                    : launcherActivity.getResources().getString(R.string.ads_interstitial_id);
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            AdRequestData.Builder builder = new AdRequestData.Builder();
            AdRequestData request = new AdRequestData(builder);
            InterstitialAdHandle.load(launcherActivity, adUnitId, request, new InterstitialLoadCallback() {
                @Override
                public final void onAdFailedToLoad(AdLoadError error) {
                    Launcher.this.interstitialAd = null;
                }

                @Override
                public final void onAdLoaded(Object ad) {
                    InterstitialAdHandle loadedAd = (InterstitialAdHandle) ad;
                    Launcher.this.interstitialAd = loadedAd;
                    loadedAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                }
            });
        }
    }

    public final void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        InterstitialAdHandle ad = interstitialAd;
        if (ad != null) {
            ad.show(launcherActivity);
            // A shown ad restarts the counter at 1 rather than -10, so later ads come 13
            // increments apart.
            preferences.setAdsCount(1);
            preferences.setCanShowAds(false);
        } else {
            // canShowAds is cleared on both paths, so a failed attempt waits for the next
            // applyTypeface before another show is tried.
            preferences.setCanShowAds(false);
            Log.d("Checkads", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }

    public final void showTermsDialog() {
        // Does nothing until dialogLayout exists, or once the terms no longer need showing. Old
        // content is removed first, so a second call replaces the dialog.
        if (AppState.dialogLayout != null && preferences.shouldShowTerms()) {
            AppState.dialogLayout.removeAllViews();
            ViewGroup dialogLayout = AppState.dialogLayout;
            BaseActivity context = launcherContext;
            Launcher activity = launcherActivity;
            LauncherViews views = AppState.views;
            int screenWidth = views.screenWidth;
            Typeface typeface = views.typeface;
            String fontColor = views.fontColor;
            int textSizeLevel = views.textSizeLevel;
            PreferenceStore prefs = preferences;
            LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
            // This is the dialog layout unit. For example, 1080 / 40 = 27 gives 54 px padding, an
            // 81 px top margin and a 1080 - 108 = 972 px button row.
            int unit = screenWidth / 40;
            RelativeLayout root = new RelativeLayout(context);
            root.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, -1));
            root.setGravity(80);
            // A clickable root consumes taps, so they do not reach the click listener on
            // dialogLayout behind it.
            root.setClickable(true);
            root.setBackgroundColor(Color.parseColor("#00000000"));
            LinearLayout content = new LinearLayout(context);
            content.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -2));
            content.setOrientation(1);
            content.setGravity(16);
            content.setBackgroundColor(Color.parseColor("#FFFFFF"));
            root.addView(content);
            TextView titleView = new TextView(context);
            ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth, -2);
            titleView.setLayoutParams(titleParams);
            int largeMargin = unit * 3;
            titleParams.setMargins(0, largeMargin, 0, 0);
            titleView.setText(context.getResources().getString(R.string.alvaria));
            LauncherUtils.styleText(titleView, 18, textSizeLevel, "000000", typeface, 1);
            int padding = unit * 2;
            titleView.setPadding(padding, 0, padding, 0);
            ViewGroup contentGroup = content;
            contentGroup.addView(titleView);
            TextView headingView = new TextView(context);
            ViewGroup.MarginLayoutParams headingParams = new LinearLayout.LayoutParams(screenWidth, -2);
            headingView.setLayoutParams(headingParams);
            headingParams.setMargins(0, unit / 2, 0, padding);
            headingView.setText(context.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleText(headingView, 15, textSizeLevel, "000000", typeface, 0);
            headingView.setPadding(padding, 0, padding, 0);
            contentGroup.addView(headingView);
            TextView messageView = new TextView(context);
            ViewGroup.MarginLayoutParams messageParams = new LinearLayout.LayoutParams(screenWidth, -2);
            messageView.setLayoutParams(messageParams);
            messageParams.setMargins(0, padding, 0, 0);
            messageView.setText(context.getResources().getString(R.string.app_name) + " "
                    + context.getResources().getString(R.string.do_not_fetch_any_contacts));
            messageView.setLineSpacing(TypedValue.applyDimension(1, 10.0F, context.getResources().getDisplayMetrics()), 0.8F);
            LauncherUtils.styleText(messageView, 14, textSizeLevel, "000000", typeface, 0);
            messageView.setPadding(padding, 0, padding, 0);
            messageView.setMaxLines(Integer.MAX_VALUE);
            contentGroup.addView(messageView);
            LinearLayout termsRow = new LinearLayout(context);
            ViewGroup.MarginLayoutParams termsRowParams = new LinearLayout.LayoutParams(screenWidth, -2);
            termsRow.setLayoutParams(termsRowParams);
            termsRowParams.setMargins(0, padding, 0, 0);
            termsRow.setOrientation(0);
            contentGroup.addView(termsRow);
            TextView agreeView = new TextView(context);
            agreeView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            agreeView.setPadding(padding, 0, 0, 0);
            LauncherUtils.styleText(agreeView, 14, textSizeLevel, "000000", typeface, 0);
            agreeView.setText(context.getResources().getString(R.string.by_continuing_you_agree));
            ViewGroup termsGroup = termsRow;
            termsGroup.addView(agreeView);
            TextView termsLink = new TextView(context);
            termsLink.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            termsLink.setText(" " + context.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleText(termsLink, 14, textSizeLevel, "000000", typeface, 0);
            termsLink.setPadding(0, 0, padding, 0);
            termsLink.setTextColor(Color.parseColor("#FE4D00"));
            termsGroup.addView(termsLink);
            termsLink.setOnClickListener(new TermsClickListener(context));
            LinearLayout privacyRow = new LinearLayout(context);
            privacyRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -2));
            privacyRow.setOrientation(0);
            contentGroup.addView(privacyRow);
            TextView andView = new TextView(context);
            andView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            andView.setPadding(padding, 0, 0, 0);
            andView.setText(context.getResources().getString(R.string.and) + " ");
            LauncherUtils.styleText(andView, 14, textSizeLevel, "000000", typeface, 0);
            privacyRow.addView(andView);
            TextView privacyLink = new TextView(context);
            privacyLink.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            privacyLink.setText(context.getResources().getString(R.string.privacy_policy));
            LauncherUtils.styleText(privacyLink, 14, textSizeLevel, "000000", typeface, 0);
            privacyLink.setPadding(0, 0, padding, 0);
            privacyLink.setTextColor(Color.parseColor("#FE4D00"));
            privacyRow.addView(privacyLink);
            privacyLink.setOnClickListener(new PrivacyPolicyClickListener(context));
            LinearLayout buttonRow = new LinearLayout(context);
            int bottomMargin;
            ViewGroup.MarginLayoutParams buttonRowParams = new LinearLayout.LayoutParams(screenWidth - (bottomMargin = unit * 4), -2);
            buttonRow.setLayoutParams(buttonRowParams);
            buttonRowParams.setMargins(0, padding, padding, bottomMargin);
            buttonRow.setGravity(8388613);
            buttonRow.setBackgroundColor(0);
            contentGroup.addView(buttonRow);
            TextView continueButton = new TextView(context);
            continueButton.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            continueButton.setText(context.getResources().getString(R.string.continu));
            continueButton.setPadding(largeMargin, 0, largeMargin, 0);
            LauncherUtils.styleText(continueButton, 14, textSizeLevel, fontColor, typeface, 0);
            continueButton.setBackgroundColor(Color.parseColor("#FE4D00"));
            continueButton.setTextColor(-1);
            // This second call replaces the padding set above, leaving unit on every side.
            continueButton.setPadding(unit, unit, unit, unit);
            continueButton.setGravity(17);
            buttonRow.addView(continueButton);
            continueButton.setOnClickListener(new ContinueClickListener(prefs, activity));
            dialogLayout.addView(root);
            AppState.dialogLayout.setVisibility(0);
            // The open state is saved to preferences as well as shown.
            preferences.putBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
        }
    }

    public final void restartLauncher() {
        // The 5 ms delay lets the current call chain finish before recreate. Music that is playing
        // is paused first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Launcher.launcherConfig.prepareMusic();
                MusicController controller = Launcher.this.musicController;
                if (controller != null) {
                    MediaPlayer player = controller.mediaPlayer;
                    if (player != null && player.isPlaying()) {
                        Launcher.this.musicController.pause();
                    }
                }
                Launcher.this.recreate();
            }
        }, 5L);
    }

    /**
     * Resets theme, appearance and lock settings, deletes all locked apps and notes, reloads icons
     * and recreates the activity.
     */
    public final void resetToDefaultTheme() {
        ThemeSource.Current.isExternalTheme = false;
        ThemeSource.Current.themePackage = "com.alvaria.infographic.launcher";
        preferences.setThemePackage("com.alvaria.infographic.launcher");
        preferences.putInt(R.string.pref_key__theme_number, 38);
        // launcherConfig is replaced before initializeDefaults, which receives the new config.
        LauncherConfig config = launcherConfig = new ThemeFactory().create(preferences.getThemeNumber(), launcherContext, launcherActivity, preferences);
        LauncherUtils.initializeDefaults(launcherContext, launcherActivity, config, preferences);
        preferences.setCustomThemeEnabled(false);
        preferences.putBoolean(R.string.pref_key__animation_status, true);
        preferences.putInt(R.string.pref_key__pager_animation_number, 9);
        preferences.resetFontSettings();
        preferences.resetIconSettings();
        preferences.resetColorSettings();
        preferences.resetWallpaperSettings();
        preferences.resetDockSettings();
        preferences.resetGestureSettings();
        preferences.resetFolderSettings();
        preferences.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        preferences.putString(R.string.pref_key__saved_security_answer, null);
        preferences.setSecurityHint("aaaaa");
        preferences.putBoolean(R.string.pref_key__is_app_lock_done, false);
        preferences.setPasswordEnabled(false);
        PreferenceStore prefs = preferences;
        Boolean disabled = Boolean.FALSE;
        prefs.setFingerprintEnabled(disabled);
        preferences.setPatternEnabled(disabled);
        preferences.setLockType(0);
        // The database is opened before the two table deletes below.
        database.open();
        database.db.execSQL("delete from TAB_LOCKED_APPS");
        database.db.execSQL("delete from TAB_NOTES");
        AppState.iconCache = new IconPackLoader().loadIcons(launcherContext, preferences);
        // restartLauncher only posts the recreate, so applyTransparentBars still runs on this
        // instance first.
        restartLauncher();
        applyTransparentBars();
    }

    public final void checkAndShowAds() {
        if (preferences.isAdsEnabled()) {
            // An unset counter reads as -12. First start and every app update store -10, so at one
            // increment per pass the counter needs 24 passes to reach 14. After each shown ad
            // resets it to 1, it needs 13 more.
            int adsCount = preferences.getInt(R.string.pref_key__ads_count_value_key, -12);
            boolean canShowAds = preferences.getBoolean(R.string.pref_key__can_show_ads, false);
            Log.d("Checkads", "Ads, CountVal=" + adsCount + ", canShowAds=" + canShowAds);
            // Both conditions are needed. In this class canShowAds is set true only by
            // applyTypeface, and it is cleared on the below-threshold path and on every show
            // attempt.
            if (adsCount >= 14 && canShowAds) {
                // resultPending is set by every onActivityResult. The first eligible pass after a
                // result shows the promo dialog instead of the interstitial and clears the flag,
                // while canShowAds stays set, so the next eligible pass can show the ad.
                if (!resultPending) {
                    if (interstitialAd == null) {
                        Log.d("Checkads", "Ads object become null");
                        loadInterstitialAd();
                    }
                    // If interstitialAd is still null at this point, showInterstitialAd takes its
                    // not-ready path.
                    showInterstitialAd();
                } else {
                    adsCount++;
                    preferences.setAdsCount(adsCount);
                    Launcher context = launcherContext;
                    Launcher activity = launcherActivity;
                    LauncherViews views = AppState.views;
                    LauncherUtils.showPromoDialog(context, activity, views.screenWidth, views.themeColor, views.typeface, views.textSizeLevel, preferences);
                    resultPending = false;
                }
            } else {
                adsCount++;
                preferences.setAdsCount(adsCount);
                preferences.setCanShowAds(false);
                Launcher context = launcherContext;
                Launcher activity = launcherActivity;
                LauncherViews views = AppState.views;
                LauncherUtils.showPromoDialog(context, activity, views.screenWidth, views.themeColor, views.typeface, views.textSizeLevel, preferences);
                resultPending = false;
            }
        }
    }

    public final void applyTransparentBars() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            // setSystemUiVisibility replaces every flag, so light-bar flags set by
            // applyStatusBarTheme are cleared here.
            launcherActivity.getWindow().getDecorView().setSystemUiVisibility(Integer.MIN_VALUE);
            launcherActivity.getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            launcherActivity.getWindow().setNavigationBarColor(Color.parseColor("#00000000"));
        } else if (sdkInt >= 21) {
            Window window = launcherActivity.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(Color.parseColor("#00000000"));
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        LauncherUtils.setSystemBarColors(launcherActivity, "00000000", "02000000");
        adLayout.removeAllViews();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Set for every result, including cancelled ones. checkAndShowAds reads it and clears it.
        resultPending = true;
        // Request 1003 with result 1001 names the app to open in the pkgName and activityName
        // extras. appLaunchPending is already true when launchApp runs.
        if (requestCode == 1003 && resultCode == 1001) {
            if (intent != null) {
                LauncherViews views = AppState.views;
                if (views != null) {
                    View pager = views.pager;
                    if (pager != null) {
                        pager.setVisibility(0);
                    }
                }
                String packageName = intent.getStringExtra("pkgName");
                String activityName = intent.getStringExtra("activityName");
                AppState.appLaunchPending = Boolean.TRUE;
                LauncherUtils.launchApp(launcherActivity, packageName, activityName, preferences);
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (intent != null) {
                LauncherViews views = AppState.views;
                if (views != null) {
                    View pager = views.pager;
                    if (pager != null) {
                        pager.setVisibility(0);
                    }
                }
                intent.getStringExtra("pkgName");
                intent.getStringExtra("activityName");
            }
        } else if (requestCode == 1004 && resultCode == -1 && intent != null) {
            String packageName = intent.getStringExtra("pkgName");
            String activityName = intent.getStringExtra("activityName");
            HashSet lockedApps = AppState.lockedApps;
            // Locked apps are keyed as "activity##package", the same format refreshIcons uses for
            // the icon map. The empty-set check skips the database query when nothing is locked.
            if (lockedApps != null && lockedApps.size() > 0 && AppState.lockedApps.contains(activityName + "##" + packageName)) {
                DatabaseHelper helper = database;
                String[] columns = {"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};
                String[] selectionArgs = {String.valueOf(packageName)};
                // This is a distinct query filtered only by package. The loop keeps the last row's
                // package, which serves only as a found or not-found check.
                Cursor cursor = helper.db.query(true, "TAB_LOCKED_APPS", columns,
                        "COL_ALL_APPS_PACKG=?", selectionArgs, null, null, null, null);
                cursor.moveToFirst();
                String foundPackage = null;
                while (!cursor.isAfterLast()) {
                    foundPackage = cursor.getString(0);
                    cursor.moveToNext();
                }
                if (foundPackage != null) {
                    // The delete is by package, so every locked activity of that package is
                    // removed, not only the one returned.
                    helper.db.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?", new Object[]{String.valueOf(packageName)});
                    Log.e("value deleted", "deleted");
                }
                cursor.close();
                // The in-memory set is reloaded from the table after each match, so it agrees with
                // the rows just deleted.
                AppState.lockedApps = database.getLockedApps();
            }
        }
        if (resultCode == -1) {
            RelativeLayout lockRoot = LockScreen.rootLayout;
            // Request 241 with RESULT_OK enables the password once and shows a toast. If the
            // password is already enabled, there is no toast and no write. Every other result,
            // including 241 when cancelled, restores immersive mode instead.
            if (requestCode == 241) {
                if (!preferences.isPasswordEnabled()) {
                    Toast.makeText(launcherContext, resourceHelper.getString(R.string.password_enabled), 0).show();
                    preferences.setPasswordEnabled(true);
                }
            } else {
                LauncherUtils.restoreImmersive(this);
            }
        } else {
            LauncherUtils.restoreImmersive(this);
        }
        // Request 1005 with RESULT_OK clears caches before the full reset in resetToDefaultTheme,
        // which also recreates the activity.
        if (requestCode == 1005 && resultCode == -1) {
            LauncherUtils.clearCaches(launcherContext);
            resetToDefaultTheme();
        }
    }

    @Override
    public final void onBackPressed() {
        SlidingUpPanelLayout.PanelState collapsed = SlidingUpPanelLayout.PanelState.COLLAPSED;
        SlidingUpPanelLayout.PanelState expanded = SlidingUpPanelLayout.PanelState.EXPANDED;
        // While the terms still need acceptance, back is ignored, so the terms dialog cannot be
        // dismissed this way.
        if (!preferences.shouldShowTerms()) {
            // A pending back action consumes this press: the flag is cleared and its dialog is
            // shown instead of the normal handling.
            if (!AppState.pendingBackAction) {
                // The theme config sees every back press first. Its result is not checked, so the
                // fragments are asked as well.
                launcherConfig.handleBack();
                boolean handled = false;
                // Only BackAwareFragment instances are asked, in the order returned, and the first
                // one that returns true ends the search. If any fragment handles the press, none
                // of the steps below run.
                for (Object fragment : fragmentManager().L()) {
                    if (!(fragment instanceof BackAwareFragment)) {
                        continue;
                    }
                    handled = ((BackAwareFragment) fragment).handleBackPressed();
                    if (handled) {
                        break;
                    }
                }
                // Each step below undoes one layer and returns, so repeated presses close the song
                // list, then the dialog, then the panel, and then go to the home page. On the home
                // page with nothing open, back does nothing.
                if (!handled) {
                    resetPagerScale();
                    LauncherUtils.setSystemBarColors(launcherActivity, "00000000", "02000000");
                    LauncherViews views = AppState.views;
                    if (views != null) {
                        View pager = views.pager;
                        if (pager != null) {
                            pager.setVisibility(0);
                        }
                    }
                    // prepareMusic is called before the music view is read, as everywhere else in
                    // this class.
                    launcherConfig.prepareMusic();
                    if (AppState.views.musicView.getMusicSongListBackView() != null
                            && AppState.views.musicView.getMusicSongListBackView().getVisibility() == 0) {
                        AppState.views.musicView.getMusicSongListBackView().setVisibility(8);
                        applyTransparentBars();
                        return;
                    }
                    // An expanded panel is collapsed here even when the same press then closes the
                    // dialog.
                    SlidingUpPanelLayout panel = slidingPanel;
                    if (panel != null && panel.getPanelState() == expanded) {
                        slidingPanel.setPanelState(collapsed);
                    }
                    View dialog = AppState.dialogLayout;
                    if (dialog != null && dialog.getVisibility() == 0) {
                        // Back removes the dialog's views as well as hiding it, while onNewIntent
                        // only hides it.
                        AppState.dialogLayout.removeAllViews();
                        AppState.dialogLayout.setVisibility(8);
                        return;
                    }
                    SlidingUpPanelLayout panelAgain = slidingPanel;
                    if (panelAgain != null && panelAgain.getPanelState() == expanded) {
                        slidingPanel.setPanelState(collapsed);
                        return;
                    }
                    ViewPager pager = AppState.views.pager;
                    if (pager != null && pager.getCurrentItem() != launcherConfig.homePage) {
                        AppState.views.pager.setCurrentItem(launcherConfig.homePage);
                        return;
                    }
                }
                return;
            }
            AppState.pendingBackAction = false;
            PendingActionDialog.show(launcherContext, launcherActivity, preferences);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        long startTime = System.currentTimeMillis();
        // Feature 1 is FEATURE_NO_TITLE. Window features must be requested before setContentView,
        // or the framework throws.
        requestWindowFeature(1);
        setContentView(R.layout.activity_launcher);
        preferences = PreferenceStore.instance;
        resourceHelper = new ResourceHelper(this);
        database = DatabaseHelper.getInstance();
        launcherContext = this;
        launcherActivity = this;
        fragmentHolder = (FrameLayout) findViewById(R.id.fragment_holder);
        adLayout = (RelativeLayout) findViewById(R.id.advLayout);
        // widgetHolder is static and replaced on every creation, so widgets registered by an
        // earlier instance are no longer reachable through it.
        Launcher.widgetHolder = new WidgetHolder();
        mainBackground = (RelativeLayout) findViewById(R.id.mainBackLauncher);
        BaseActivity context = launcherContext;
        LauncherUtils.SharedState sharedState = LauncherUtils.sharedState;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = LauncherUtils.getScreenHeight(launcherContext);
        // This is the base layout unit. For example, a 1080 px screen gives 1080 / 60 = 18.
        int unit = widthPixels / 60;
        Display defaultDisplay = launcherActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // Width in dp. For example, 1080 px at density 3.0 gives 360.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        BaseActivity loadingContext = launcherContext;
        RelativeLayout layout = loadingLayout = LauncherUtils.createLoadingLayout(loadingContext, widthPixels, unit,
                loadingContext.getResources().getString(R.string.please_wait), "#80000000",
                "#FFFFFF");
        mainBackground.addView(layout);
        // The loading overlay is attached now but stays hidden until something shows it.
        loadingLayout.setVisibility(8);
        AppState.editMode = false;
        AppState.appsLoaded = false;
        HashMap<String, String> colorMap = AppState.colorMap;
        AppState.pagerScaled = false;
        LauncherUtils.setSystemBarColors(launcherActivity, "00000000", "02000000");
        LauncherUtils.applyLanguage(launcherActivity, preferences);
        int themeNumber = preferences.getThemeNumber();
        // The theme config must exist before the first-run block, which passes it to
        // initializeDefaults.
        launcherConfig = new ThemeFactory().create(themeNumber, launcherContext, launcherActivity, preferences);
        // defaults are written on first start and after an app update
        firstRun: {
            // The first-time flag defaults to true, so a missing preference counts as a first
            // start.
            if (!preferences.getBoolean(R.string.pref_key__is_first_time_initialization, true)) {
                Context versionContext = launcherContext;
                int installedVersion = 0;
                try {
                    installedVersion = versionContext.getPackageManager().getPackageInfo("com.alvaria.infographic.launcher", 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {}
                // If the package lookup fails, the installed version stays 0, which never exceeds
                // the stored default of 1, and defaults are not rewritten. Installing a higher
                // versionCode reruns the block.
                if (installedVersion <= preferences.getInt(R.string.pref_key__app_store_version_code, 1)) {
                    break firstRun;
                }
            }
            LauncherUtils.initializeDefaults(launcherContext, launcherActivity, launcherConfig, preferences);
            preferences.putBoolean(R.string.pref_key__is_first_time_initialization, false);
            // The ad counter restarts at -10 on first start and after every update, which delays
            // the next ad by 24 passes.
            preferences.setAdsCount(-10);
            preferences.putBoolean(R.string.pref_key__is_rating_done, false);
            preferences.setLaunchCount(1);
            preferences.setRatingInterval(8);
            PreferenceStore versionPrefs = preferences;
            int versionCode = 0;
            try {
                versionCode = getPackageManager().getPackageInfo("com.alvaria.infographic.launcher", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {}
            // Storing the current versionCode means the block runs again only after the next
            // update.
            versionPrefs.putInt(R.string.pref_key__app_store_version_code, versionCode);
            preferences.putBoolean(R.string.pref_key__is_language_changed, false);
            preferences.putString(R.string.pref_key__background, "defaultWall");
            // Each widget type gets seven random colours and styles. An update rerolls them as
            // well, replacing the earlier ones.
            preferences.setClockColors(LauncherUtils.randomColors(7));
            preferences.setDateColors(LauncherUtils.randomColors(7));
            preferences.setWeatherColors(LauncherUtils.randomColors(7));
            preferences.setBatteryColors(LauncherUtils.randomColors(7));
            preferences.setMusicColors(LauncherUtils.randomColors(7));
            preferences.setNotesColors(LauncherUtils.randomColors(7));
            preferences.setClockStyles(LauncherUtils.randomStyles(7));
            preferences.setDateStyles(LauncherUtils.randomStyles(7));
            preferences.setWeatherStyles(LauncherUtils.randomStyles(7));
            preferences.setBatteryStyles(LauncherUtils.randomStyles(7));
            preferences.setMusicStyles(LauncherUtils.randomStyles(7));
            preferences.setNotesStyles(LauncherUtils.randomStyles(7));
        }
        ThemeSource.Current.init(launcherContext);
        String themeColor = preferences.getThemeColor();
        String fontPath = preferences.getFontPath();
        Typeface typeface;
        // A missing or unreadable font asset makes createFromAsset throw, and the default
        // sans-serif in normal style (0) is used instead.
        try {
            typeface = Typeface.createFromAsset(launcherActivity.getAssets(), fontPath);
        } catch (Exception e) {
            typeface = Typeface.create("sans-serif", 0);
        }
        String iconShape = preferences.getIconShape();
        String fontColor = preferences.getString(R.string.pref_key__font_color, "ffffff");
        int textSizeLevel = preferences.getTextSizeLevel();
        // Each size multiplies before dividing to keep integer precision. For example, 20% of 1080
        // gives 216, and a 60% icon of that gives 12960 / 100 = 129.
        int gridCellSize = preferences.getGridCellPercent() * widthPixels / 100;
        int gridRowSize = preferences.getGridRowPercent() * widthPixels / 100;
        preferences.getString(R.string.pref_key__icon_shape_color, "ICON_DESIGN_NORMAL_STYLE");
        int iconSize = preferences.getIconSizePercent() * gridCellSize / 100;
        int iconHeight = preferences.getIconHeightPercent() * gridCellSize / 100;
        int labelSize = preferences.getLabelSizePercent() * iconSize / 100;
        int iconPadding = preferences.getIconPaddingPercent() * iconSize / 100;
        // The folder size is a percentage of the icon size. The default of 100 makes folders
        // exactly iconSize.
        int folderIconSize = preferences.getInt(R.string.pref_key__icon_folder_size_per, 100) * iconSize / 100;
        int labelLines = preferences.getLabelLines();
        int wallpaperNumber = preferences.getInt(R.string.pref_key__wallpaper_number, 4);
        int wallpaperColorIndex = preferences.getInt(R.string.pref_key__wallpaper_color_index, 0);
        preferences.getThemeColor();
        // The dock takes 18% of the screen height, for example 2340 * 18 / 100 = 421.
        int dockHeight = screenHeight * 18 / 100;
        int columnWidth = widthPixels / 7;
        RelativeLayout backgroundSetting = (RelativeLayout) findViewById(R.id.backgroundSetting);
        backgroundSetting.setVisibility(8);
        backgroundSetting.setOnClickListener(new BackgroundSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.themeSetting))
                .setOnClickListener(new ThemeSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.wallpaperSetting))
                .setOnClickListener(new WallpaperSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.backSetting))
                .setOnClickListener(new BackSettingClickListener(this));
        (themeSettingText = (TextView) findViewById(R.id.themeColorSettingTV))
                .setText(launcherContext.getResources().getString(R.string.theme));
        LauncherUtils.styleText(themeSettingText, 12, textSizeLevel, "FFFFFF", typeface, 0);
        (wallpaperSettingText = (TextView) findViewById(R.id.wallpaperSettingTV))
                .setText(launcherContext.getResources().getString(R.string.wallpaper));
        LauncherUtils.styleText(wallpaperSettingText, 12, textSizeLevel, "FFFFFF", typeface, 0);
        (settingsText = (TextView) findViewById(R.id.enableEditModeSettingTV))
                .setText(launcherContext.getResources().getString(R.string.settings));
        LauncherUtils.styleText(settingsText, 12, textSizeLevel, "FFFFFF", typeface, 0);
        CustomViewPager pager = (CustomViewPager) findViewById(R.id.pager);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(widthPixels, -1);
        // Rule 14 is CENTER_HORIZONTAL, and the pager is fixed to the full screen width.
        pagerParams.addRule(14);
        pager.setLayoutParams(pagerParams);
        LauncherViews newViews = new LauncherViews();
        // AppState.views must be filled before the music, notes and quotes setup below, which read
        // theme colour, typeface and text size from it.
        AppState.views = newViews;
        newViews.screenWidth = widthPixels;
        newViews.screenHeight = screenHeight;
        newViews.unit = unit;
        LauncherViews views = AppState.views;
        views.iconSize = iconSize;
        views.iconHeight = iconHeight;
        views.labelSize = labelSize;
        views.iconPadding = iconPadding;
        views.labelLines = labelLines;
        views.iconShape = iconShape;
        String savedFontColor = views.fontColor = fontColor;
        views.textSizeLevel = textSizeLevel;
        views.themeColor = themeColor;
        views.wallpaperNumber = wallpaperNumber;
        views.typeface = typeface;
        views.isEditing = false;
        views.dockHeight = dockHeight;
        views.wallpaperColorIndex = wallpaperColorIndex;
        views.pager = pager;
        views.backgroundSetting = backgroundSetting;
        views.screenWidthDp = widthDp;
        launcherConfig.prepareMusic();
        Launcher musicContext = launcherContext;
        Launcher musicActivity = launcherActivity;
        launcherConfig.prepareWidgets();
        PreferenceStore musicPrefs = preferences;
        musicController = new MusicController(musicContext, musicActivity, themeColor, widthPixels, screenHeight, true, typeface, savedFontColor, musicPrefs);
        MusicPlayerView playerView = new MusicPlayerView(launcherContext);
        MusicController controller = musicController;
        // The focus listener must be attached before the focus request below uses it.
        controller.focusListener = new AudioFocusListener(controller);
        AudioManager audioManager = (AudioManager) controller.context.getSystemService("audio");
        controller.audioManager = audioManager;
        if (audioManager != null) {
            // Stream 3 is STREAM_MUSIC and focus type 1 is AUDIOFOCUS_GAIN. Focus is requested at
            // creation, not when playback starts, and the request is skipped if the audio service
            // is unavailable.
            audioManager.requestAudioFocus(controller.focusListener, 3, 1);
        }
        AppState.songs = new ArrayList<>();
        // The saved song index and seek position default to 0 when nothing was stored.
        controller.songIndex = controller.preferences.getInt(R.string.pref_key__song_index, 0);
        controller.seekPosition = controller.preferences.getInt(R.string.pref_key__seek_timer, 0);
        // An existing player is reused. Only a newly created one gets the controller as its
        // completion listener.
        if (controller.mediaPlayer == null) {
            (controller.mediaPlayer = new MediaPlayer()).setOnCompletionListener(controller);
        }
        // The seek bar is inflated without a parent, so its layout params are replaced just below.
        SeekBar progressBar = (SeekBar) ((LayoutInflater) controller.context.getApplicationContext().getSystemService("layout_inflater"))
                .inflate(R.layout.seekbar_layout, null)
                .findViewById(R.id.songProgressBar);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0F));
        progressBar.setOnSeekBarChangeListener(controller);
        progressBar.setProgress(0);
        // With a maximum of 100, the progress value is a percentage of the song.
        progressBar.setMax(100);
        playerView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // -12303292 is Color.DKGRAY, 0xFF444444.
        playerView.setBackgroundColor(-12303292);
        RelativeLayout mainLayout = new RelativeLayout(controller.context);
        RelativeLayout songListBackLayout = new RelativeLayout(controller.context);
        RelativeLayout playLayout = new RelativeLayout(controller.context);
        RelativeLayout previousLayout = new RelativeLayout(controller.context);
        RelativeLayout nextLayout = new RelativeLayout(controller.context);
        RelativeLayout songsListLayout = new RelativeLayout(controller.context);
        RelativeLayout shuffleLayout = new RelativeLayout(controller.context);
        RelativeLayout repeatLayout = new RelativeLayout(controller.context);
        RelativeLayout artLayout = new RelativeLayout(controller.context);
        TextView songNameText = new TextView(controller.context);
        songNameText.setText(controller.context.getResources().getString(R.string.Unknown));
        songNameText.setMaxLines(1);
        songNameText.setMarqueeRepeatLimit(5000);
        // A marquee only scrolls while its view is selected, so setSelected(true) is required.
        songNameText.setSelected(true);
        songNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songNameText.setSingleLine(true);
        songNameText.setGravity(16);
        TextView singerNameText = new TextView(controller.context);
        singerNameText.setText(controller.context.getResources().getString(R.string.Unknown));
        singerNameText.setMaxLines(1);
        singerNameText.setMarqueeRepeatLimit(5000);
        singerNameText.setSelected(true);
        singerNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        singerNameText.setSingleLine(true);
        singerNameText.setGravity(16);
        TextView startTimeText = new TextView(controller.context);
        TextView endTimeText = new TextView(controller.context);
        // Children are drawn in the order they are added, so the song texts, times and progress
        // bar are drawn above the visualizer.
        playerView.addView(mainLayout);
        playerView.addView(songListBackLayout);
        mainLayout.addView(playLayout);
        mainLayout.addView(previousLayout);
        mainLayout.addView(nextLayout);
        mainLayout.addView(songsListLayout);
        mainLayout.addView(shuffleLayout);
        mainLayout.addView(repeatLayout);
        mainLayout.addView(artLayout);
        MusicVisualizerView visualizer;
        // When the visualizer is disabled, playerView.visualizerView stays null.
        if (controller.showVisualizer) {
            visualizer = new MusicVisualizerView(controller.context, controller.themeColor);
            mainLayout.addView(visualizer);
        } else {
            visualizer = null;
        }
        mainLayout.addView(songNameText);
        mainLayout.addView(singerNameText);
        mainLayout.addView(startTimeText);
        mainLayout.addView(endTimeText);
        mainLayout.addView(progressBar);
        playerView.mainLayout = mainLayout;
        playerView.playLayout = playLayout;
        playerView.previousLayout = previousLayout;
        playerView.nextLayout = nextLayout;
        playerView.songsListLayout = songsListLayout;
        playerView.songNameView = songNameText;
        playerView.singerNameView = singerNameText;
        playerView.startTimeView = startTimeText;
        playerView.endTimeView = endTimeText;
        playerView.progressBar = progressBar;
        playerView.shuffleLayout = shuffleLayout;
        playerView.repeatLayout = repeatLayout;
        playerView.artLayout = artLayout;
        playerView.songListBackLayout = songListBackLayout;
        playerView.visualizerView = visualizer;
        playerView.getPlayButtonView().setOnClickListener(new PlayClickListener(controller));
        playerView.getPreviousButtonView().setOnClickListener(new PreviousClickListener(controller));
        playerView.getNextButtonView().setOnClickListener(new NextClickListener(controller));
        playerView.getSongsListButtonView().setOnClickListener(new SongsListClickListener(controller, playerView));
        playerView.getShuffleButtonView().setOnClickListener(new ShuffleClickListener(controller, playerView));
        playerView.getRepeatButtonView().setOnClickListener(new RepeatClickListener(controller, playerView));
        // songs are only loaded when the audio read permission is granted
        int sdkInt = Build.VERSION.SDK_INT;
        // API 33 and up need READ_MEDIA_AUDIO, and 23 to 32 need READ_EXTERNAL_STORAGE at run
        // time. API 22 and below grant it at install, so loading starts there without a check. 0
        // is PERMISSION_GRANTED. Without the grant, loading waits for onRequestPermissionsResult.
        if (sdkInt >= 33) {
            if (PermissionCompat.check(controller.context, "android.permission.READ_MEDIA_AUDIO") == 0) {
                controller.new SongLoader(controller.context, AppState.views.themeColor).execute(new Void[0]);
            }
        } else if (sdkInt > 22) {
            if (PermissionCompat.check(controller.context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                controller.new SongLoader(controller.context, AppState.views.themeColor).execute(new Void[0]);
            }
        } else {
            controller.new SongLoader(controller.context, AppState.views.themeColor).execute(new Void[0]);
        }
        String listColor = controller.themeColor;
        int viewWidth = controller.viewWidth;
        int listHeight = controller.listHeight;
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(-1, -1);
        playerView.getMusicSongListBackView().setLayoutParams(backParams);
        playerView.getMusicSongListBackView().setVisibility(8);
        playerView.getMusicSongListBackView().setBackgroundColor(-1);
        LauncherUtils.setSystemBarColors(controller.activity, "00000000", "00000000");
        // For example, a view width of 1080 gives a 135 px header and a 1080 / 6 = 180 px letter
        // bubble.
        int headerHeight = viewWidth / 8;
        SongListHeader header = new SongListHeader(controller.context, viewWidth, headerHeight, listColor, controller.typeface);
        header.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, headerHeight));
        header.setId(R.id.all_song_tv_id);
        playerView.getMusicSongListBackView().addView(header, 0);
        header.setBackgroundColor(0);
        WidgetHolder holder = Launcher.widgetHolder;
        if (holder != null) {
            holder.registerHeader(header);
        }
        controller.allSongsTitle = new TextView(controller.context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, headerHeight);
        titleParams.addRule(10);
        controller.allSongsTitle.setLayoutParams(titleParams);
        // The title and the header share this id. Only the header is added to the list container
        // here, so the song list placed below that id sits under the header.
        controller.allSongsTitle.setId(R.id.all_song_tv_id);
        controller.allSongsTitle.setGravity(16);
        controller.allSongsTitle.setBackgroundColor(Color.parseColor("#" + listColor));
        androidx.recyclerview.widget.b_2.g(controller.context, R.string.allsongs, controller.allSongsTitle);
        controller.allSongsTitle.setTypeface(controller.typeface);
        controller.allSongsTitle.setPadding(20, 0, headerHeight, 0);
        controller.allSongsTitle.setTextColor(-1);
        controller.songList = new RecyclerView(controller.context, null);
        RelativeLayout.LayoutParams songListParams = new RelativeLayout.LayoutParams(-1, listHeight);
        // Rule 9 is ALIGN_PARENT_LEFT and rule 3 is BELOW.
        songListParams.addRule(9);
        songListParams.addRule(3, R.id.all_song_tv_id);
        controller.songList.setLayoutParams(songListParams);
        controller.songList.setVerticalScrollBarEnabled(false);
        playerView.getMusicSongListBackView().addView(controller.songList);
        (controller.layoutManager = new WrapContentGridLayoutManager(controller.context, 1)).l1(1);
        controller.songList.setLayoutManager(controller.layoutManager);
        controller.emptyView = new TextView(controller.context);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 13 is CENTER_IN_PARENT. The empty message starts hidden, and -16777216 is
        // Color.BLACK.
        emptyParams.addRule(13);
        controller.emptyView.setLayoutParams(emptyParams);
        controller.emptyView.setVisibility(8);
        androidx.recyclerview.widget.b_2.g(controller.context, R.string.no_song_in_the_list, controller.emptyView);
        controller.emptyView.setTextColor(-16777216);
        playerView.getMusicSongListBackView().addView(controller.emptyView);
        TextView letterView = new TextView(controller.context);
        int letterSize = viewWidth / 6;
        RelativeLayout.LayoutParams letterParams = new RelativeLayout.LayoutParams(letterSize, letterSize);
        letterParams.addRule(13);
        letterView.setLayoutParams(letterParams);
        letterView.setVisibility(8);
        letterView.setText("A");
        letterView.setGravity(17);
        letterView.setTextColor(Color.parseColor("#" + controller.textColor));
        playerView.getMusicSongListBackView().addView(letterView);
        GradientDrawable drawable = new GradientDrawable();
        // Shape 1 is OVAL, giving a round letter bubble in the list colour.
        drawable.setShape(1);
        drawable.setColor(Color.parseColor("#" + listColor));
        letterView.setBackground(drawable);
        AppState.views.musicView = playerView;
        launcherConfig.prepareNotes();
        Launcher notesContext = launcherContext;
        Launcher notesActivity = launcherActivity;
        notesController = new NotesController(notesContext, notesActivity, themeColor, widthPixels, screenHeight, unit, typeface);
        NotesView notesView = new NotesView(launcherContext);
        NotesController notes = notesController;
        AppState.notes = new ArrayList<>();
        // Notes are loaded into the shared list before the adapter is built, and the adapter is
        // given that same list.
        DatabaseHelper.getInstance().loadNotes(AppState.notes);
        notesView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        notesView.setBackgroundColor(-12303292);
        RelativeLayout notesRoot = new RelativeLayout(notes.context);
        RelativeLayout addButtonLayout = new RelativeLayout(notes.context);
        addButtonLayout.setVisibility(8);
        notesRoot.addView(addButtonLayout);
        RelativeLayout noteDialogLayout = new RelativeLayout(notes.context);
        noteDialogLayout.setVisibility(8);
        notesRoot.addView(noteDialogLayout);
        notes.titleInputLayout = new RelativeLayout(notes.context);
        notes.descriptionInputLayout = new RelativeLayout(notes.context);
        RelativeLayout saveLayout = new RelativeLayout(notes.context);
        noteDialogLayout.addView(notes.titleInputLayout);
        noteDialogLayout.addView(notes.descriptionInputLayout);
        noteDialogLayout.addView(saveLayout);
        RelativeLayout listLayout = new RelativeLayout(notes.context);
        listLayout.setVisibility(8);
        notesRoot.addView(listLayout);
        notes.titleView = new TextView(notes.context);
        int notesWidth = notes.width;
        // For example, a notes height of 2000 gives a 200 px title and a 2000 - 333 = 1667 px
        // list. The list starts at y = 200, just under the title.
        int notesTitleHeight = notes.height / 10;
        RelativeLayout.LayoutParams notesTitleParams = new RelativeLayout.LayoutParams(notesWidth, notesTitleHeight);
        notes.titleView.setLayoutParams(notesTitleParams);
        androidx.recyclerview.widget.b_2.g(notes.context, R.string.notes, notes.titleView);
        notes.titleView.setGravity(1);
        notes.titleView.setBackgroundColor(0);
        int titlePadding = notes.unit * 2;
        notes.titleView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
        LauncherUtils.styleText(notes.titleView, 24, AppState.views.textSizeLevel, "ffffff", notes.typeface, 1);
        listLayout.addView(notes.titleView);
        RelativeLayout closeLayout = new RelativeLayout(notes.context);
        notes.notesList = new RecyclerView(notes.context, null);
        int notesHeight = notes.height;
        int notesListHeight = notesHeight - notesHeight / 6;
        AbsListView.LayoutParams notesListParams = new AbsListView.LayoutParams(-1, notesListHeight);
        notes.notesList.setLayoutParams(notesListParams);
        notes.titleView.setLayoutParams(notesTitleParams);
        notes.notesList.setY(notes.height / 10.0F);
        ArrayList<Note> noteList = AppState.notes;
        LauncherViews noteViews = AppState.views;
        NotesAdapter notesAdapter = notes.adapter = new NotesAdapter(notes.context, noteList, notes.width, noteViews.fontColor, noteViews.textSizeLevel, noteViews.typeface);
        notes.notesList.setAdapter(notesAdapter);
        (notes.layoutManager = new WrapContentGridLayoutManager(notes.context, 1)).l1(1);
        notes.notesList.setLayoutManager(notes.layoutManager);
        // These listeners are static on NotesAdapter, so each new controller replaces those of the
        // previous instance.
        NotesAdapter.clickListener = new NoteClickListener(notes);
        NotesAdapter.longClickListener = new NoteLongClickListener(notes);
        listLayout.addView(closeLayout);
        listLayout.addView(notes.notesList);
        RelativeLayout titleInputLayout = notes.titleInputLayout;
        RelativeLayout descriptionInputLayout = notes.descriptionInputLayout;
        notesView.rootLayout = notesRoot;
        notesView.addButtonLayout = addButtonLayout;
        notesView.dialogLayout = noteDialogLayout;
        notesView.titleLayout = titleInputLayout;
        notesView.descriptionLayout = descriptionInputLayout;
        notesView.saveLayout = saveLayout;
        notesView.listLayout = listLayout;
        notesView.closeLayout = closeLayout;
        addButtonLayout.setOnClickListener(new AddNoteClickListener(notes, noteDialogLayout));
        closeLayout.setOnClickListener(new CloseNoteDialogListener(notes, listLayout, noteDialogLayout));
        saveLayout.setOnClickListener(new SaveNoteClickListener(notes, addButtonLayout, noteDialogLayout, listLayout));
        AppState.views.notesView = notesView;
        launcherConfig.prepareQuotes();
        Launcher quotesContext = launcherContext;
        PreferenceStore quotesPrefs = preferences;
        QuotesController quotes = new QuotesController(quotesContext, quotesPrefs);
        QuotesView quotesView = new QuotesView(launcherContext);
        AppState.quotes = new ArrayList<>();
        DatabaseHelper quotesDatabase = DatabaseHelper.getInstance();
        ArrayList<Quote> quoteList = AppState.quotes;
        String[] quoteColumns = {"QUOTES_SEQ", "QUOTES_AUTHOR", "QUOTES_DATA"};
        // Quotes are read in QUOTES_SEQ order with a distinct query. An empty table leaves the
        // list empty.
        Cursor cursor = quotesDatabase.db.query(true, "TAB_QUOTES", quoteColumns, null, null, null, null, "QUOTES_SEQ ASC", null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Quote quote = new Quote();
                cursor.getInt(0);
                quote.author = cursor.getString(1);
                quote.text = cursor.getString(2);
                quoteList.add(quote);
                cursor.moveToNext();
            }
        }
        cursor.close();
        quotesView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        quotesView.setBackgroundColor(-12303292);
        RelativeLayout quotesRoot = new RelativeLayout(quotes.context);
        RelativeLayout quoteBackgroundLayout = new RelativeLayout(quotes.context);
        RelativeLayout authorLayout = new RelativeLayout(quotes.context);
        RelativeLayout quoteLayout = new RelativeLayout(quotes.context);
        RelativeLayout counterLayout = new RelativeLayout(quotes.context);
        RelativeLayout previousQuoteLayout = new RelativeLayout(quotes.context);
        RelativeLayout nextQuoteLayout = new RelativeLayout(quotes.context);
        RelativeLayout copyLayout = new RelativeLayout(quotes.context);
        RelativeLayout shareLayout = new RelativeLayout(quotes.context);
        quotesRoot.addView(quoteBackgroundLayout);
        quotesRoot.addView(authorLayout);
        quotesRoot.addView(quoteLayout);
        quotesRoot.addView(counterLayout);
        quotesRoot.addView(previousQuoteLayout);
        quotesRoot.addView(nextQuoteLayout);
        quotesRoot.addView(copyLayout);
        quotesRoot.addView(shareLayout);
        quotesView.rootLayout = quotesRoot;
        quotesView.backgroundLayout = quoteBackgroundLayout;
        quotesView.authorLayout = authorLayout;
        quotesView.quoteLayout = quoteLayout;
        quotesView.counterLayout = counterLayout;
        quotesView.previousLayout = previousQuoteLayout;
        quotesView.nextLayout = nextQuoteLayout;
        quotesView.copyLayout = copyLayout;
        quotesView.shareLayout = shareLayout;
        previousQuoteLayout.setOnClickListener(new PreviousQuoteClickListener(quotes, authorLayout, quoteLayout, counterLayout));
        nextQuoteLayout.setOnClickListener(new NextQuoteClickListener(quotes, authorLayout, quoteLayout, counterLayout));
        shareLayout.setOnClickListener(new ShareQuoteClickListener(quotes));
        copyLayout.setOnClickListener(new CopyQuoteClickListener(quotes));
        LauncherViews quoteViews = AppState.views;
        quoteViews.quotesView = quotesView;
        launcherConfig.attachViews(quoteViews);
        AppState.lockedApps = database.getLockedApps();
        // Both ad preferences are rewritten on every creation, so values written elsewhere do not
        // survive a restart.
        preferences.putBoolean(R.string.pref_key__show_ads_key, true);
        preferences.putBoolean(R.string.pref_key__show_test_ads, false);
        if (preferences.isAdsEnabled()) {
            AdsInitListener initListener = new AdsInitListener();
            MobileAdsManager adsManager = MobileAdsManager.getInstance();
            Object lock;
            lock = adsManager.lock;
            // Only the first caller starts initialization. A caller that finds it in progress just
            // queues its listener, and one that finds it done queues nothing. The flag is set
            // under the lock so concurrent callers see it.
            initBlock: {
                synchronized (lock) {
                    if (adsManager.isInitializing) {
                        adsManager.pendingListeners.add(initListener);
                        break initBlock;
                    }
                    if (adsManager.isInitialized) {
                        adsManager.getStatus();
                        break initBlock;
                    }
                    adsManager.isInitializing = true;
                    adsManager.pendingListeners.add(initListener);
                }
                // Client setup runs under a second lock after the first is released, so callers
                // that only queue a listener are not held up by it.
                synchronized (adsManager.settingLock) {
                    try {
                        adsManager.ensureClient(this);
                        adsManager.client.zzs(new InitListenerStub(adsManager));
                        adsManager.client.zzo(new zzbnq());
                    } catch (RemoteException e) {
                        zzbzo.zzk("MobileAdsSettingManager initialization failed", e);
                    }
                    zzbbf.zza(this);
                    // The first matching branch wins: a BackgroundInitTask, an ExecutorInitTask,
                    // or initialization on the calling thread, which inside onCreate is the main
                    // thread.
                    threadChoice: {
                        if ((Boolean) zzbcw.zza.zze()) {
                            zzbax flag = zzbbf.zzjz;
                            if ((Boolean) ClientFlags.current.reader.zzb(flag)) {
                                zzbzo.zze("Initializing on bg thread");
                                zzbzd.zza.execute(new BackgroundInitTask(adsManager, this));
                                break threadChoice;
                            }
                        }
                        if ((Boolean) zzbcw.zzb.zze()) {
                            zzbax flag = zzbbf.zzjz;
                            if ((Boolean) ClientFlags.current.reader.zzb(flag)) {
                                zzbzd.zzb.execute(new ExecutorInitTask(adsManager, this));
                            } else {
                                zzbzo.zze("Initializing on calling thread");
                                adsManager.initializeOnCurrentThread(this);
                            }
                        } else {
                            zzbzo.zze("Initializing on calling thread");
                            adsManager.initializeOnCurrentThread(this);
                        }
                    }
                }
            }
            // The first interstitial is requested at start-up. canShowAds is cleared, so the ad
            // check on the first onResume cannot show it.
            loadInterstitialAd();
            preferences.setCanShowAds(false);
        }
        Launcher resultActivity = launcherActivity;
        PreferenceStore resultPrefs = preferences;
        ActivityResultHandler resultHandler = new ActivityResultHandler(resultActivity, resultPrefs);
        activityLauncher = (ActivityResultRegistry.a) registerForResult(new StartForResultContract(), new ResultCallbackAdapter(resultHandler));
        mainBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // the keyboard counts as visible when it hides more than 15% of the root view
                Rect rect = new Rect();
                Launcher.this.mainBackground.getWindowVisibleDisplayFrame(rect);
                int height = Launcher.this.mainBackground.getRootView().getHeight();
                double hiddenHeight = height - rect.bottom;
                double rootHeight = height;
                // For example, a root height of 2000 and a visible bottom of 1650 hide 350 px.
                // That is above 2000 * 0.15 = 300, so the keyboard counts as visible. The flag is
                // written only on a transition.
                if (hiddenHeight > rootHeight * 0.15) {
                    if (!AppState.keyboardVisible) {
                        AppState.keyboardVisible = true;
                    }
                } else if (AppState.keyboardVisible) {
                    AppState.keyboardVisible = false;
                }
            }
        });
        (AppState.dialogLayout = (RelativeLayout) findViewById(R.id.launcherActivityDialogLayout))
                .setOnClickListener(new DialogLayoutClickListener(this));
        // dialogLayout must be assigned before showTermsDialog, which returns at once while it is
        // null.
        AppState.dialogLayout.setVisibility(8);
        showTermsDialog();
        FragmentManager manager = fragmentManager();
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(manager);
        AppState.views.pager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page's fragment stays alive instead
        // of being rebuilt on swipe.
        AppState.views.pager.setOffscreenPageLimit(launcherConfig.pageCount);
        AppState.views.pager.setCurrentItem(launcherConfig.homePage);
        AppState.views.pager.A(LauncherUtils.getPageTransformer(preferences.getPagerAnimation()));
        AppState.views.pager.b(new PageChangeListener(this));
        Log.d("OnCreateLauncher", "" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 0x400000: the activity was only brought to the front
        if ("android.intent.action.MAIN".equals(intent.getAction())
                && (intent.getFlags() & 0x400000) != 0x400000) {
            AppState.pendingBackAction = false;
            launcherConfig.handleHome();
            // Unlike back, the home reset below still runs after a fragment has handled the press.
            for (Object fragment : fragmentManager().L()) {
                if (fragment instanceof BackAwareFragment && ((BackAwareFragment) fragment).handleHomePressed()) {
                    break;
                }
            }
            ViewGroup overlay = AppState.overlayLayout;
            if (overlay != null) {
                overlay.removeAllViews();
                AppState.overlayLayout.setVisibility(8);
            }
            LauncherUtils.refreshWindowState(launcherActivity);
            View pagerView = AppState.views.pager;
            if (pagerView != null && pagerView.getVisibility() != 0) {
                AppState.views.pager.setVisibility(0);
            }
            launcherConfig.prepareMusic();
            if (AppState.views.musicView.getMusicSongListBackView() != null
                    && AppState.views.musicView.getMusicSongListBackView().getVisibility() == 0) {
                AppState.views.musicView.getMusicSongListBackView().setVisibility(8);
            }
            View dialog = AppState.dialogLayout;
            if (dialog != null && dialog.getVisibility() == 0) {
                // Home only hides the dialog and leaves its views in place.
                AppState.dialogLayout.setVisibility(8);
            }
            ViewPager pager = AppState.views.pager;
            if (pager != null && pager.getCurrentItem() != launcherConfig.homePage) {
                AppState.views.pager.setCurrentItem(launcherConfig.homePage);
            }
            SlidingUpPanelLayout panel = slidingPanel;
            if (panel != null && panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    @Override
    public final void onPause() {
        uiHandler.removeCallbacks(clockTicker);
        // Transition values 0 and 0 turn off the exit animation.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        ViewPager pager = AppState.views.pager;
        if (pager != null) {
            // onPostCreate runs after saved view state is restored, so this puts the pager back on
            // the home page even when the restored state held another page.
            pager.setCurrentItem(launcherConfig.homePage);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            // grantResults can be shorter than permissions when a request is interrupted, so the
            // index is checked. If both permissions are granted in one result, one SongLoader
            // starts per granted entry.
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                if ((permission.equals("android.permission.READ_EXTERNAL_STORAGE")
                        || permission.equals("android.permission.READ_MEDIA_AUDIO")) && grantResults.length > index && grantResults[index] == 0) {
                    launcherConfig.prepareMusic();
                    musicController.new SongLoader(getApplicationContext(), launcherConfig.getThemeColor()).execute(new Void[0]);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // While the terms are pending, only the terms dialog is rebuilt. showTermsDialog clears
        // its old content first, so repeated resumes do not stack copies.
        if (!preferences.shouldShowTerms()) {
            resetPagerScale();
            LauncherUtils.refreshWindowState(launcherActivity);
            View pager = AppState.views.pager;
            // The pager is restored only when no dialog is showing, so an open dialog keeps it
            // hidden.
            if (pager != null && pager.getVisibility() != 0 && AppState.dialogLayout.getVisibility() != 0) {
                AppState.views.pager.setVisibility(0);
            }
            if (AppState.dialogLayout.getVisibility() == 0) {
                // An open dialog gets bars with alpha 0x33. Otherwise the status bar is fully
                // transparent and the navigation bar has alpha 0x02.
                LauncherUtils.setSystemBarColors(launcherActivity, "33000000", "33000000");
            } else {
                LauncherUtils.setSystemBarColors(launcherActivity, "00000000", "02000000");
            }
            View dialog = AppState.dialogLayout;
            if (dialog != null && dialog.getVisibility() != 0) {
                // Ads are checked only when no dialog is showing, and every check moves the
                // counter.
                checkAndShowAds();
            }
        } else {
            showTermsDialog();
        }
        // Runs the ticker at once so widgets are current on resume; it then schedules itself.
        clockTicker.run();
    }

    @Override
    public final void onStart() {
        long startTime = System.currentTimeMillis();
        overridePendingTransition(0, 0);
        if (launcherConfig.usesTimeReceiver) {
            // Each receiver has its own flag and try, so one failure does not skip the rest.
            // onStop unregisters under the same flags, and a flag that changes in between ends in
            // a caught exception.
            try {
                registerReceiver(timeChangeReceiver, timeChangeFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.usesPowerReceiver) {
            try {
                registerReceiver(powerReceiver, powerFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.usesBluetoothReceiver) {
            try {
                registerReceiver(bluetoothReceiver, bluetoothFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.usesWifiReceiver) {
            try {
                registerReceiver(wifiReceiver, wifiFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.usesAirplaneReceiver) {
            try {
                registerReceiver(airplaneReceiver, airplaneFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.usesConnectivityReceiver) {
            try {
                registerReceiver(connectivityReceiver, connectivityFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Broadcasts are not received while stopped, so every widget is refreshed directly here.
        Launcher.widgetHolder.updateClock();
        Launcher.widgetHolder.updateDate();
        Launcher.widgetHolder.updateTimeWidgets();
        Launcher.widgetHolder.updateCalendar();
        ScheduleWidget scheduleWidget = Launcher.widgetHolder.scheduleWidget;
        if (scheduleWidget != null) {
            scheduleWidget.refresh();
        }
        AlarmWidget alarmWidget = Launcher.widgetHolder.alarmWidget;
        if (alarmWidget != null) {
            alarmWidget.refresh();
        }
        WidgetHolder wifiHolder = Launcher.widgetHolder;
        boolean wifiOn = LauncherUtils.isWifiOn(launcherContext);
        StatusWidget wifiWidget = wifiHolder.statusWidget;
        if (wifiWidget != null) {
            wifiWidget.setWifiState(wifiOn);
        }
        WidgetHolder bluetoothHolder = Launcher.widgetHolder;
        boolean bluetoothOn = LauncherUtils.isBluetoothOn(launcherContext);
        StatusWidget bluetoothWidget = bluetoothHolder.statusWidget;
        if (bluetoothWidget != null) {
            bluetoothWidget.setBluetoothState(bluetoothOn);
        }
        Launcher.widgetHolder.updateStatus(LauncherUtils.getNetworkType());
        WidgetHolder airplaneHolder = Launcher.widgetHolder;
        boolean airplaneOn = LauncherUtils.isAirplaneModeOn(launcherContext);
        StatusWidget airplaneWidget = airplaneHolder.statusWidget;
        if (airplaneWidget != null) {
            airplaneWidget.setAirplaneState(airplaneOn);
        }
        Log.d("OnStartLauncher", StringBuilders.of("").append(System.currentTimeMillis() - startTime).toString());
        super.onStart();
    }

    @Override
    public final void onStop() {
        if (launcherConfig.usesTimeReceiver) {
            try {
                unregisterReceiver(timeChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.usesPowerReceiver) {
            try {
                unregisterReceiver(powerReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.usesBluetoothReceiver) {
            try {
                unregisterReceiver(bluetoothReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.usesWifiReceiver) {
            try {
                unregisterReceiver(wifiReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.usesAirplaneReceiver) {
            try {
                unregisterReceiver(airplaneReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.usesConnectivityReceiver) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStop();
    }

    public final void applyTypeface() {
        // The new typeface and size go into AppState.views first, because the drawer, notes and
        // song code below read them from there.
        Typeface typeface = preferences.getTypeface();
        AppState.views.typeface = typeface;
        int textSizeLevel = preferences.getTextSizeLevel();
        AppState.views.textSizeLevel = textSizeLevel;
        WidgetHolder holder = Launcher.widgetHolder;
        ClockWidget clockWidget = holder.clockWidget;
        if (clockWidget != null) {
            clockWidget.applyTypeface(typeface);
        }
        DateWidget dateWidget = holder.dateWidget;
        if (dateWidget != null) {
            dateWidget.applyTypeface(typeface);
        }
        WeatherWidget weatherWidget = holder.weatherWidget;
        if (weatherWidget != null) {
            weatherWidget.applyTypeface(typeface);
        }
        ArrayList textWidgets = holder.textWidgets;
        if (textWidgets != null) {
            for (TextWidget widget : (ArrayList<TextWidget>) textWidgets) {
                widget.applyTypeface(typeface);
            }
        }
        ScheduleWidget scheduleWidget = holder.scheduleWidget;
        if (scheduleWidget != null) {
            scheduleWidget.applyTypeface(typeface);
        }
        AlarmWidget alarmWidget = holder.alarmWidget;
        if (alarmWidget != null) {
            alarmWidget.applyTypeface(typeface);
        }
        StatusWidget statusWidget = holder.statusWidget;
        if (statusWidget != null) {
            statusWidget.applyTypeface(typeface);
        }
        ArrayList infoWidgets = holder.infoWidgets;
        if (infoWidgets != null) {
            for (InfoWidget widget : (ArrayList<InfoWidget>) infoWidgets) {
                widget.applyTypeface(typeface);
            }
        }
        ArrayList appIcons = holder.appIcons;
        if (appIcons != null) {
            for (AppIconView icon : (ArrayList<AppIconView>) appIcons) {
                icon.refreshLabel();
            }
        }
        DrawerPanel drawerPanel = holder.drawerPanel;
        if (drawerPanel != null) {
            AppDrawer drawer = (AppDrawer) drawerPanel;
            LauncherViews views = AppState.views;
            Typeface drawerTypeface = views.typeface;
            drawer.typeface = drawerTypeface;
            TextStyle labelStyle = drawer.labelStyle;
            labelStyle.typeface = drawerTypeface;
            int sizeLevel = labelStyle.textSizeLevel = views.textSizeLevel;
            TextStyle headerStyle = drawer.headerStyle;
            headerStyle.typeface = drawerTypeface;
            headerStyle.textSizeLevel = sizeLevel;
            drawer.applyState(AppState.drawerState);
            drawer.searchView.setTypeface(AppState.views.typeface);
            drawer.searchView.invalidate();
            drawer.titleView.setTypeface(AppState.views.typeface);
            drawer.titleView.invalidate();
            drawer.countView.setTypeface(AppState.views.typeface);
            drawer.countView.invalidate();
            TextView countView = drawer.countView;
            if (countView != null) {
                countView.setTypeface(AppState.views.typeface);
                drawer.countView.invalidate();
            }
            int firstSection = drawer.layoutManager.V0();
            int lastSection = drawer.layoutManager.W0();
            // Only holders from V0 to W0 are restyled in place. The adapter is also handed the new
            // typeface below.
            for (; firstSection <= lastSection; firstSection++) {
                if (drawer.sectionList.F(firstSection) instanceof AppSectionAdapter.SectionViewHolder) {
                    AppSectionAdapter.SectionViewHolder section = (AppSectionAdapter.SectionViewHolder) drawer.sectionList.F(firstSection);
                    if (section != null) {
                        section.titleView.setTypeface(AppState.views.typeface);
                        section.titleView.invalidate();
                        int childCount = section.appList.getChildCount();
                        for (int child = 0; child < childCount; child++) {
                            if (section.appList.F(child) instanceof AppGridAdapter.AppViewHolder) {
                                AppGridAdapter.AppViewHolder app = (AppGridAdapter.AppViewHolder) section.appList.F(child);
                                // Only app items, marked by a package-name tag, are restyled.
                                if (app != null
                                        && app.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME)
                                        != null) {
                                    AppLabelView label = app.labelView;
                                    LauncherViews labelViews = AppState.views;
                                    String labelColor = labelViews.fontColor;
                                    label.applyStyle(labelViews.textSizeLevel, labelViews.typeface);
                                }
                            }
                        }
                    }
                }
            }
            AppSectionAdapter sectionAdapter = drawer.sectionAdapter;
            if (sectionAdapter != null) {
                sectionAdapter.typeface = AppState.views.typeface;
                sectionAdapter.refresh();
            }
            LinearLayout searchBar = drawer.searchBar;
            // Alpha 0x4D is prefixed to the theme colour, for example "FF5500" becomes "4DFF5500".
            String gradientStart = StringBuilders.of("4D").append(AppState.views.themeColor).toString();
            LauncherViews barViews = AppState.views;
            LauncherUtils.setRoundedGradient(searchBar, gradientStart, barViews.themeColor, barViews.unit / 5, 50);
            ImageView searchIcon = drawer.searchIcon;
            // The "#66" prefix gives the inactive icon alpha 0x66. The icon of the active layout
            // type gets "#" with no alpha prefix.
            DrawerTint.apply(StringBuilders.of("#66"), AppState.views.themeColor, searchIcon);
            if (drawer.settings.getLayoutType().equals("GRID_TYPE")) {
                ImageView gridIcon = drawer.gridIcon;
                DrawerTint.apply(StringBuilders.of("#"), AppState.views.themeColor, gridIcon);
                ImageView listIcon = drawer.listIcon;
                DrawerTint.apply(StringBuilders.of("#66"), AppState.views.themeColor, listIcon);
            } else if (drawer.settings.getLayoutType().equals("LIST_TYPE")) {
                ImageView listIcon = drawer.listIcon;
                DrawerTint.apply(StringBuilders.of("#"), AppState.views.themeColor, listIcon);
                ImageView gridIcon = drawer.gridIcon;
                DrawerTint.apply(StringBuilders.of("#66"), AppState.views.themeColor, gridIcon);
            }
            // Recent positions 0 to 8, nine in all, are checked. Any that fail the type or tag
            // checks are skipped.
            for (int position = 0; position <= 8; position++) {
                if (drawer.recentList.F(position) instanceof RecentAppsAdapter.RecentAppViewHolder) {
                    RecentAppsAdapter.RecentAppViewHolder recent = (RecentAppsAdapter.RecentAppViewHolder) drawer.recentList.F(position);
                    if (recent != null && recent.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {
                        recent.iconView.applyThemeColor(AppState.views.themeColor);
                    }
                }
            }
        }
        TextView themeText = themeSettingText;
        if (themeText != null) {
            themeText.setTypeface(typeface);
            themeSettingText.invalidate();
        }
        TextView wallpaperText = wallpaperSettingText;
        if (wallpaperText != null) {
            wallpaperText.setTypeface(typeface);
            wallpaperSettingText.invalidate();
        }
        TextView settingsView = settingsText;
        if (settingsView != null) {
            settingsView.setTypeface(typeface);
            settingsText.invalidate();
        }
        launcherConfig.prepareMusic();
        MusicController controller = musicController;
        if (controller != null) {
            String fontColor = AppState.views.fontColor;
            controller.typeface = typeface;
            int firstSong = controller.layoutManager.V0();
            int lastSong = controller.layoutManager.W0();
            for (; firstSong <= lastSong; firstSong++) {
                if (controller.songList.F(firstSong) instanceof SongAdapter.SongViewHolder) {
                    SongAdapter.SongViewHolder song = (SongAdapter.SongViewHolder) controller.songList.F(firstSong);
                    if (song != null) {
                        song.songNameView.setTypeface(typeface);
                        song.artistView.setTypeface(typeface);
                        song.durationView.setTypeface(typeface);
                    }
                }
            }
            SongAdapter songAdapter = controller.songAdapter;
            if (songAdapter != null) {
                songAdapter.typeface = typeface;
                songAdapter.refresh();
            }
            TextView emptyView = controller.emptyView;
            if (emptyView != null) {
                emptyView.setTypeface(typeface);
                controller.emptyView.invalidate();
            }
        }
        MusicWidgetView musicView = AppState.views.musicView;
        if (musicView != null) {
            musicView.getSingerNameView().setTypeface(typeface);
            musicView.getSongNameView().setTypeface(typeface);
            musicView.getSongEndTimeView().setTypeface(typeface);
            musicView.getSongStartTimeView().setTypeface(typeface);
        }
        launcherConfig.prepareQuotes();
        // The casts below assume a fixed view tree: the first child of the first child must be a
        // TextView, or an EditText for the note fields. Changing those layouts breaks them with a
        // ClassCastException.
        if (AppState.views.quotesView.getAuthorNameBV() != null) {
            ((TextView) ((RelativeLayout) AppState.views.quotesView.getAuthorNameBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        if (AppState.views.quotesView.getQuoteDataBV() != null) {
            ((TextView) ((RelativeLayout) AppState.views.quotesView.getQuoteDataBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        launcherConfig.prepareNotes();
        if (AppState.views.notesView.getAddNoteStartButtonBV() != null) {
            ((TextView) ((LinearLayout) AppState.views.notesView.getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        if (AppState.views.notesView.getAddNotesDialogBV() != null) {
            ((TextView) AppState.views.notesView.getAddNotesDialogBV().getChildAt(0)).setTypeface(typeface);
        }
        if (AppState.views.notesView.getTitleEditTextBV() != null) {
            ((EditText) ((RelativeLayout) AppState.views.notesView.getTitleEditTextBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        if (AppState.views.notesView.getDescriptionEditTextBV() != null) {
            ((EditText) ((RelativeLayout) AppState.views.notesView.getDescriptionEditTextBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        NotesController notes = notesController;
        if (notes != null) {
            LauncherViews views = AppState.views;
            Typeface notesTypeface = views.typeface;
            notes.typeface = notesTypeface;
            TextView titleView = notes.titleView;
            if (titleView != null) {
                LauncherUtils.styleText(titleView, 24, views.textSizeLevel, notes.textColor, notesTypeface, 1);
                notes.titleView.invalidate();
            }
            int firstNote = notes.layoutManager.V0();
            int lastNote = notes.layoutManager.W0();
            for (; firstNote <= lastNote; firstNote++) {
                if (notes.notesList.F(firstNote) instanceof NotesAdapter.NoteViewHolder) {
                    NotesAdapter.NoteViewHolder note = (NotesAdapter.NoteViewHolder) notes.notesList.F(firstNote);
                    if (note != null) {
                        // Visible note rows get white text at sizes 18 and 16.
                        LauncherUtils.styleText(note.titleView, 18, textSizeLevel, "ffffff", notesTypeface, 1);
                        LauncherUtils.styleText(note.descriptionView, 16, textSizeLevel, "ffffff", notesTypeface, 1);
                    }
                }
            }
            NotesAdapter adapter = notes.adapter;
            if (adapter != null) {
                adapter.typeface = notesTypeface;
            }
        }
        // This is the only place in this class that enables ads, so the check right after can show
        // one once the counter has reached 14.
        preferences.setCanShowAds(true);
        checkAndShowAds();
    }

    public final void refreshIcons() {
        WidgetHolder holder = Launcher.widgetHolder;
        ArrayList appIcons = holder.appIcons;
        if (appIcons != null) {
            for (AppIconView icon : (ArrayList<AppIconView>) appIcons) {
                HashMap<String, String> colorMap = AppState.colorMap;
                View view = (RelativeLayout) icon;
                // Folders are refreshed from the app list in their tag. Every other icon is looked
                // up by "activity##package", and a key missing from the map passes null to
                // setIcon.
                if ("FOLDER".equals(String.valueOf(view.getTag(R.string.TAG_ICON_TYPE)))) {
                    icon.setFolderApps((List) view.getTag(R.string.TAG_FOLDER_LIST));
                    continue;
                }
                String iconKey = view.getTag(R.string.TAG_APP_ACTIVITY_NAME) + "##"
                        + view.getTag(R.string.TAG_APP_PACKAGE_NAME);
                icon.setIcon(AppState.iconMap.get(iconKey));
            }
        }
        DrawerPanel drawerPanel = holder.drawerPanel;
        if (drawerPanel != null) {
            ((AppDrawer) drawerPanel).reloadIcons();
        }
    }

    public final void refreshWidgets() {
        widgetHolder.updateCalendar();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a new PageFragment for each position, passing the position as "val". The page count
     * comes from launcherConfig.pageCount.
     */
    public final class HomePagerAdapter extends androidx.fragment.app.b0_2 {
        @Override
        public final Fragment k(int position) {
            Fragment fragment = new PageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("val", position);
            fragment.i0(bundle);
            return fragment;
        }

        public HomePagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public final int c() {
            return Launcher.launcherConfig.pageCount;
        }

        @Override
        public final void d() {}
    }
}
