/*
 * Runs the home screen and holds the shared objects the rest of the launcher reads. onCreate fills
 * LauncherState.layoutConfig with screen metrics, theme values and views, builds the music player,
 * notes and quotes panels, sets up ads and the home ViewPager, and later methods read those
 * objects back. A ticker posted on the static uiHandler from onResume until onPause pushes minute,
 * hour and day changes to the widgets in the static widgetHolder. onStart registers broadcast
 * receivers and onStop unregisters them under the same launcherConfig flags. Back and Home
 * (onNewIntent) close open panels and dialogs and return the pager to launcherConfig.rowCount,
 * while theme resets and typeface changes rewrite preferences, refresh or recreate the views, and
 * may end in checkAndShowAds.
 */
package com.alvaria.infographic.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.future.LayoutHelpers;

import app.allapps.SettingsClickListener;
import app.applock.LockedAppsFragment;
import app.iconpack.AppSettings;
import app.launch.LaunchRequest;
import app.badge.BaseIconView;
import app.clock.Refreshable;
import app.controller.QuoteController;
import app.database.LauncherDatabase;
import app.dialog.StringResolver;
import app.folder.LauncherActionListener;
import app.font.FontLoadListener;
import app.gesture.IconReloadTask;
import app.gesture.IconSettings;
import app.gesture.LauncherLoader;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.ListenerAdapter;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.grid.AudioFocusListener;
import app.grid.EqualizerView;
import app.grid.LauncherAdapter;
import app.grid.MusicPlayer;
import app.grid.PlayClickListener;
import app.grid.PlayerLayout;
import app.grid.PlayerLayoutBase;
import app.grid.ShuffleRepeatClickListener;
import app.grid.SongLoadTask;
import app.home2.AppListFragment;
import app.home2.BaseScreenFragment;
import app.launcher.ui.AllAppsController;
import app.launcher.ui.AppGridAdapter;
import app.launcher.ui.AppViewHolder;
import app.launcher.ui.SectionAdapter;
import app.launcher.ui2.DialogClickListener;
import app.allapps.ActionClickListener;
import app.memory.widget.InfographicItem;
import app.notes.NoteRecord;
import app.notes.NoteViewHolder;
import app.notes.NotesDialogState;
import app.notes.NotesScreenImpl;
import app.quotes.CopyShareListener;
import app.quotes.PrevNextListener;
import app.quotes.Quote;
import app.quotes.QuoteLayout;
import app.tiles.NetworkStatusCallbacks;
import app.battery.TypefaceRefreshable;
import app.ui.AppItemView;
import app.ui.tile.ShortcutTileView;
import app.weather.widget.WeatherWidget;
import app.widget4.WidgetFactory;

import com.alvaria.infographic.launcher.utils.CustomViewPager;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import ram.widget.TypefaceListener;

/**
 * Home screen activity. Much of its state is static or lives in LauncherState, so it outlives one
 * instance; recreate() rebuilds the views while that state stays.
 */
public class Launcher extends FragmentActivity {
    /**
     * Minute, hour and day last seen by clockTicker. They are static, so a recreated activity
     * compares against the values from the instance before it; all three start at 0.
     */
    public static int lastMinute;
    public static int lastHour;
    public static int lastDay;
    /**
     * Static panel reference that onBackPressed and onNewIntent collapse when it is EXPANDED; both
     * null-check it before every use.
     */
    public static SlidingUpPanelLayout slidingPanel;
    /**
     * Theme object built by WidgetFactory.createActionItem from the stored theme number. Its
     * rowCount is the pager index treated as the home page, its columnCount is the page count and
     * offscreen limit, and its boolean flags decide which receivers onStart and onStop handle.
     */
    public static ThemeConfig launcherConfig;
    public static float panelSlideOffset;
    /**
     * Replaced with a new LauncherLoader in every onCreate. clockTicker, onStart, applyTypeface,
     * refreshIcons and refreshWidgets push updates through the widget references it holds, and
     * each of those references is null-checked before use.
     */
    public static LauncherLoader widgetHolder;
    /**
     * Static Handler created when the class is initialised, bound to that thread's Looper.
     * clockTicker reposts itself here, and onPause removes it from here.
     */
    public static final Handler uiHandler = new Handler();
    /**
     * Built once in the static initializer and shared by every instance. onStart pairs each filter
     * with the receiver field of the same kind.
     */
    public static IntentFilter timeChangeFilter;
    public static IntentFilter powerFilter;
    public static IntentFilter bluetoothFilter;
    public static IntentFilter wifiFilter;
    public static IntentFilter airplaneFilter;
    public static IntentFilter connectivityFilter;
    /**
     * Set to true on every onActivityResult. checkAndShowAds reads it at the threshold: instead of
     * showing an interstitial it counts up, shows the rating prompt and clears it.
     */
    public static boolean resultPending;
    public Prefs preferences;
    /**
     * Both launcherActivity and launcherContext are assigned this in onCreate and stay null before
     * it. clockTicker, the ad methods and the dialogs go through them rather than through this.
     */
    public Launcher launcherActivity;
    public RelativeLayout loadingLayout;
    public RelativeLayout mainBackground;
    /**
     * Holds the loaded interstitial. It stays null until a load succeeds and is set back to null
     * by onAdFailedToLoad, so the next loadInterstitialAd call requests again.
     */
    public InterstitialAd interstitialAd;
    public MusicPlayer musicController;
    public AdView bannerAdView;
    public RelativeLayout adLayout;
    public TextView themeSettingText;
    public TextView wallpaperSettingText;
    public TextView settingsText;
    public NotesDialogState notesController;
    public StringResolver resourceHelper;
    public FrameLayout fragmentHolder;
    public LauncherDatabase database;
    /**
     * Registered during onCreate, as AndroidX requires registerForActivityResult to run before the
     * activity is started.
     */
    public ActivityResultLauncher<Intent> activityLauncher;
    public Launcher launcherContext;
    /**
     * Per-instance receivers. onStop unregisters the same objects that onStart registered, so they
     * must not be replaced in between.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public final TimeChangeReceiver timeChangeReceiver = new TimeChangeReceiver();
    public final PowerReceiver powerReceiver = new PowerReceiver();
    public final WifiReceiver wifiReceiver = new WifiReceiver();
    public final BluetoothReceiver bluetoothReceiver = new BluetoothReceiver();
    public final AirplaneModeReceiver airplaneReceiver = new AirplaneModeReceiver();
    /**
     * Checks the clock once per whole second of uptime but does work only when the minute has
     * changed. The three flags are fields, not locals, so the inner UI runnable can read what this
     * tick decided.
     */
    public Runnable clockTicker = new Runnable() {
        public boolean minuteChanged;
        public boolean hourChanged;
        public boolean dayChanged;

        @Override
        public final void run() {
            // The wall clock is read on each tick. Only the scheduling below uses uptime.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int minute = calendar.get(Calendar.MINUTE);
            int day = 0;
            minuteChanged = false;
            dayChanged = false;
            hourChanged = false;
            // The hour is read only after the minute has changed, and the day only inside the hour
            // check, so a tick within the same minute reads nothing more.
            if (minute != Launcher.lastMinute) {
                Launcher.lastMinute = minute;
                minuteChanged = true;
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (Launcher.lastHour != hour) {
                    Launcher.lastHour = hour;
                    hourChanged = true;
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }
                if (Launcher.lastDay != day) {
                    Launcher.lastDay = day;
                    dayChanged = true;
                }
            }
            // Widget updates run through runOnUiThread. When the tick already runs on the UI
            // thread, as it does from onResume, runOnUiThread runs the block at once instead of
            // queueing it.
            if (minuteChanged || hourChanged || dayChanged) {
                Launcher.this.launcherActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // A minute change refreshes the clock and the time widgets. An hour change
                        // redraws widgetHolder.renderer and refreshes widgetHolder.config when
                        // they exist. A day change updates the date and notifies the callbacks.
                        if (minuteChanged) {
                            Launcher.widgetHolder.updateClock();
                            Launcher.widgetHolder.updateTimeWidgets();
                        }
                        if (hourChanged) {
                            InfographicItem scheduleWidget = Launcher.widgetHolder.renderer;
                            if (scheduleWidget != null) {
                                scheduleWidget.scheduleRedraw();
                            }
                            TypefaceListener alarmWidget = Launcher.widgetHolder.config;
                            if (alarmWidget != null) {
                                alarmWidget.postRefresh();
                            }
                        }
                        if (dayChanged) {
                            Launcher.widgetHolder.updateDate();
                            Launcher.widgetHolder.notifyCallbacks();
                        }
                    }
                });
            }
            // schedule the next check at the start of the next full second
            long uptimeMillis = SystemClock.uptimeMillis();
            // For example, uptime 12345 gives 1000 - 345 + 12345 = 13000. At exactly 13000 the
            // result is 14000, so the next run is always strictly later and lands on a whole
            // second.
            long nextSecond = 1000L - uptimeMillis % 1000L + uptimeMillis;
            // Posting the clockTicker field itself, not a new runnable, is what lets onPause's
            // removeCallbacks(clockTicker) stop the chain. Without that, ticks would keep running
            // after pause.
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

    /**
     * Shrinks the home pager from 1.0 to 0.8. The flag is set at once, before the animation
     * starts, so a second call during the animation does not start it again.
     */
    public static void scalePagerDown() {
        if (!LauncherState.pagerScaled) {
            scaleView(LauncherState.layoutConfig.pager, 1.0F, 0.8F, true);
            LauncherState.pagerScaled = true;
        }
    }

    /**
     * Scales both axes from 'from' to 'to'. 'shrinking' picks the end handling: reveal the
     * settings container after a shrink, or restore the pager and hide the container after a grow.
     */
    public static void scaleView(View view, float from, float to, boolean shrinking) {
        // The pivot is the horizontal centre (0.5) and top edge
        // (0.0) of the view.
        Animation animation = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.0F);
        // fillAfter keeps the final scale applied once the 300 ms animation ends. Without it the
        // pager would snap back to full size while LauncherState.pagerScaled still says it is
        // scaled.
        animation.setFillAfter(true);
        animation.setDuration(300L);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation endedAnimation) {
                if (shrinking) {
                    LauncherState.layoutConfig.container.setVisibility(View.VISIBLE);
                }
                if (!shrinking) {
                    LauncherState.layoutConfig.pager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    LauncherState.pagerScaled = false;
                }
                if (!LauncherState.pagerScaled) {
                    LauncherState.layoutConfig.pager.clearAnimation();
                    LauncherState.layoutConfig.container.setVisibility(8);
                }
            }

            @Override
            public final void onAnimationStart(Animation startedAnimation) {
                if (shrinking) {
                    LauncherState.layoutConfig.pager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    LauncherState.pagerScaled = true;
                }
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Starts from the decor view's current flags so that only the two light-bar bits change. On
     * API 23+ light mode sets the light status bar bit, adds the light navigation bar bit from API
     * 26 and uses white bars, while dark mode clears both bits and keeps black. On API 21–22 the
     * bars are forced black, and the flag added is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, without
     * which the bar colours are not drawn.
     */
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
            } else {
                // dark mode clears both light bar flags again
                systemUiVisibility &= ~(0x2000 | 0x10);
            }
            launcherActivity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            launcherActivity.getWindow().setStatusBarColor(Color.parseColor("#" + barColor));
            launcherActivity.getWindow().setNavigationBarColor(Color.parseColor("#" + barColor));
        } else if (sdkInt >= 21) {
            Window window = launcherActivity.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(Color.parseColor("#000000"));
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        // Runs on every API level with the chosen colour, which stays "000000" below API 23.
        LauncherUtils.setWindowBarColors(launcherActivity, barColor, barColor);
    }

    /**
     * The reverse of scalePagerDown: grows the pager from 0.8 back to 1.0, and does nothing when
     * the pager is not scaled.
     */
    public final void resetPagerScale() {
        if (LauncherState.pagerScaled) {
            scaleView(LauncherState.layoutConfig.pager, 0.8F, 1.0F, false);
            LauncherState.pagerScaled = false;
        }
    }

    /**
     * Requests an interstitial only when none is held. The ad unit id comes from the test or live
     * string resource depending on preferences.isTestAdsEnabled(). The load is asynchronous, so
     * interstitialAd is still null when this method returns.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {
            String adUnitId = preferences.isTestAdsEnabled()
                    ? launcherActivity.getResources().getString(R.string.ads_interstitial_id_test)
                    : launcherActivity.getResources().getString(R.string.ads_interstitial_id);
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            // On success the ad is stored and given an InterstitialContentCallback bound to this
            // activity. On failure the field is reset so a later call can retry.
            InterstitialAd.load(launcherActivity, adUnitId, request, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError error) {
                    Launcher.this.interstitialAd = null;
                }

                @Override
                public final void onAdLoaded(InterstitialAd ad) {
                    InterstitialAd loadedAd = ad;
                    Launcher.this.interstitialAd = loadedAd;
                    loadedAd.setFullScreenContentCallback(new InterstitialContentCallback(Launcher.this));
                }
            });
        }
    }

    /**
     * Shows the held ad if there is one; otherwise it only requests a new ad. canShowAds is
     * cleared in both branches, so another ad needs it set true again, which applyTypeface does.
     */
    public final void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            ad.show(launcherActivity);
            // Setting the count to 1 restarts the gap. checkAndShowAds needs the count at 14 or
            // more, so 13 more counted calls must pass before the next ad can show.
            preferences.setAdsCount(1);
            preferences.setCanShowAds(false);
        } else {
            preferences.setCanShowAds(false);
            Log.d("Checkads", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }

    /**
     * Builds the terms and privacy sheet inside LauncherState.dialogLayout when that layout exists
     * and the preferences say terms are still pending. The layout is emptied first, so repeated
     * calls from onCreate and onResume replace the sheet instead of stacking copies.
     */
    public final void showTermsDialog() {
        if (LauncherState.dialogLayout != null && preferences.shouldShowTerms()) {
            LauncherState.dialogLayout.removeAllViews();
            ViewGroup dialogLayout = LauncherState.dialogLayout;
            FragmentActivity context = launcherContext;
            Launcher activity = launcherActivity;
            PanelState views = LauncherState.layoutConfig;
            // layoutConfig.tabIndex holds the screen width in pixels and maxLength holds the text
            // size level, both set in onCreate.
            int screenWidth = views.tabIndex;
            Typeface typeface = views.typeface;
            String fontColor = views.fontColor;
            int textSizeLevel = views.maxLength;
            Prefs prefs = preferences;
            LauncherUtils.setWindowBarColors(activity, "D9000000", "D9000000");
            // All spacing derives from a fortieth of the width. At 1080 px, unit is 27, padding
            // 54, the large margin 81 and the bottom margin 108.
            int unit = screenWidth / 40;
            RelativeLayout root = new RelativeLayout(context);
            root.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, -1));
            // Gravity 80 is BOTTOM, so the white content block sits at the bottom of a
            // transparent, clickable full-height root that takes touches meant for the screen
            // behind it.
            root.setGravity(80);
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
            LauncherUtils.styleTextView(titleView, 18, textSizeLevel, "000000", typeface, 1);
            int padding = unit * 2;
            titleView.setPadding(padding, 0, padding, 0);
            ViewGroup contentGroup = content;
            contentGroup.addView(titleView);
            TextView headingView = new TextView(context);
            ViewGroup.MarginLayoutParams headingParams = new LinearLayout.LayoutParams(screenWidth, -2);
            headingView.setLayoutParams(headingParams);
            headingParams.setMargins(0, unit / 2, 0, padding);
            headingView.setText(context.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleTextView(headingView, 15, textSizeLevel, "000000", typeface, 0);
            headingView.setPadding(padding, 0, padding, 0);
            contentGroup.addView(headingView);
            TextView messageView = new TextView(context);
            ViewGroup.MarginLayoutParams messageParams = new LinearLayout.LayoutParams(screenWidth, -2);
            messageView.setLayoutParams(messageParams);
            messageParams.setMargins(0, padding, 0, 0);
            messageView.setText(context.getResources().getString(R.string.app_name) + " "
                    + context.getResources().getString(R.string.do_not_fetch_any_contacts));
            // Adds 10 dp of extra line spacing, converted to pixels with the display metrics, with
            // a 0.8 spacing multiplier.
            messageView.setLineSpacing(TypedValue.applyDimension(1, 10.0F, context.getResources().getDisplayMetrics()), 0.8F);
            LauncherUtils.styleTextView(messageView, 14, textSizeLevel, "000000", typeface, 0);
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
            LauncherUtils.styleTextView(agreeView, 14, textSizeLevel, "000000", typeface, 0);
            agreeView.setText(context.getResources().getString(R.string.by_continuing_you_agree));
            ViewGroup termsGroup = termsRow;
            termsGroup.addView(agreeView);
            TextView termsLink = new TextView(context);
            termsLink.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            termsLink.setText(" " + context.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleTextView(termsLink, 14, textSizeLevel, "000000", typeface, 0);
            termsLink.setPadding(0, 0, padding, 0);
            termsLink.setTextColor(Color.parseColor("#FE4D00"));
            termsGroup.addView(termsLink);
            // The terms link and the privacy link use the same listener class, with code 1 for the
            // terms link and code 2 for the privacy link.
            termsLink.setOnClickListener(new SettingsClickListener(context, 1));
            LinearLayout privacyRow = new LinearLayout(context);
            privacyRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -2));
            privacyRow.setOrientation(0);
            contentGroup.addView(privacyRow);
            TextView andView = new TextView(context);
            andView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            andView.setPadding(padding, 0, 0, 0);
            andView.setText(context.getResources().getString(R.string.and) + " ");
            LauncherUtils.styleTextView(andView, 14, textSizeLevel, "000000", typeface, 0);
            privacyRow.addView(andView);
            TextView privacyLink = new TextView(context);
            privacyLink.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            privacyLink.setText(context.getResources().getString(R.string.privacy_policy));
            LauncherUtils.styleTextView(privacyLink, 14, textSizeLevel, "000000", typeface, 0);
            privacyLink.setPadding(0, 0, padding, 0);
            privacyLink.setTextColor(Color.parseColor("#FE4D00"));
            privacyRow.addView(privacyLink);
            privacyLink.setOnClickListener(new SettingsClickListener(context, 2));
            LinearLayout buttonRow = new LinearLayout(context);
            int bottomMargin;
            // The button row is width minus four units wide, with the bottom margin taken from the
            // same value. At 1080 px that is 972 px wide with a 108 px bottom margin, and gravity
            // END puts the button on the right.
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
            LauncherUtils.styleTextView(continueButton, 14, textSizeLevel, fontColor, typeface, 0);
            continueButton.setBackgroundColor(Color.parseColor("#FE4D00"));
            continueButton.setTextColor(-1);
            continueButton.setPadding(unit, unit, unit, unit);
            continueButton.setGravity(17);
            buttonRow.addView(continueButton);
            // The Continue button gets a DialogClickListener built from the activity and
            // preferences.
            continueButton.setOnClickListener(new DialogClickListener(activity, prefs));
            dialogLayout.addView(root);
            LauncherState.dialogLayout.setVisibility(0);
            // Records in preferences that the terms dialog is open.
            preferences.putBoolean2(R.string.pref_key__is_term_condition_dialog_open, true);
        }
    }

    /**
     * Defers the rebuild by 5 ms on a new Handler. The runnable resets the theme state, pauses any
     * playing song and then calls recreate, so statics and LauncherState keep their values while
     * the views are rebuilt.
     */
    public final void restartLauncher() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Launcher.launcherConfig.resetState();
                MusicPlayer controller = Launcher.this.musicController;
                if (controller != null) {
                    MediaPlayer player = controller.mediaPlayer;
                    if (player != null && player.isPlaying()) {
                        Launcher.this.musicController.pauseSong();
                    }
                }
                Launcher.this.recreate();
            }
        }, 5L);
    }

    /**
     * Restores the default theme. It resets the icon pack to the app's own package and the theme
     * number to 38, rebuilds launcherConfig from that number and saves icon settings, clears the
     * appearance, lock and security preferences, and empties the locked-apps and notes tables
     * before restarting.
     */
    public final void resetToDefaultTheme() {
        AppSettings.iconPackEnabled = false;
        AppSettings.iconPackName = "com.alvaria.infographic.launcher";
        preferences.putString2(R.string.pref_key__icon_pack_name, "com.alvaria.infographic.launcher");
        preferences.putInt2(R.string.pref_key__theme_number, 38);
        // launcherConfig is rebuilt first because saveIconSettings is passed the new object.
        ThemeConfig config = launcherConfig = WidgetFactory.createActionItem(preferences.getThemeNumber(), launcherActivity, launcherContext, preferences);
        LauncherUtils.saveIconSettings(launcherContext, launcherActivity, config, preferences);
        preferences.setCustomThemeEnabled(false);
        preferences.putBoolean2(R.string.pref_key__animation_status, true);
        preferences.putInt2(R.string.pref_key__pager_animation_number, 9);
        preferences.resetFontSettings();
        preferences.resetIconSettings();
        preferences.resetColorSettings();
        preferences.resetWallpaperSettings();
        preferences.resetDockSettings();
        preferences.resetGestureSettings();
        preferences.resetFolderSettings();
        preferences.getString2(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        preferences.putString2(R.string.pref_key__saved_security_answer, null);
        preferences.setSecurityHint("aaaaa");
        preferences.putBoolean2(R.string.pref_key__is_app_lock_done, false);
        // Password, fingerprint and pattern locks are all turned off and the lock type is set to
        // 0, alongside the earlier reset of the app-lock-done flag and the saved security answer.
        preferences.setPasswordEnabled(false);
        Prefs prefs = preferences;
        Boolean disabled = Boolean.FALSE;
        prefs.setFingerprintEnabled(disabled);
        preferences.setPatternEnabled(disabled);
        preferences.setLockType(0);
        // open() is called before writableDb is used for the two deletes.
        database.open();
        database.writableDb.execSQL("delete from TAB_LOCKED_APPS");
        database.writableDb.execSQL("delete from TAB_NOTES");
        // The recent-apps list is reloaded from the installed apps before the restart, so the
        // rebuilt drawer reads a fresh list.
        LauncherState.recentApps = LauncherUtils.loadInstalledApps();
        restartLauncher();
        // The bars are made transparent after restartLauncher is called, but the recreate itself
        // runs 5 ms later on its own handler.
        applyTransparentBars();
    }

    /**
     * Does nothing unless ads are enabled. Below a count of 14, or when canShowAds is false, it
     * counts up, clears canShowAds and calls the rating prompt. At 14 or more with canShowAds set,
     * it shows an ad, unless an activity result is pending, in which case it counts and calls the
     * rating prompt instead.
     */
    public final void checkAndShowAds() {
        if (preferences.isAdsEnabled()) {
            // An unset count reads as -12. First start stores -10, which takes 24 counted calls to
            // reach 14.
            int adsCount = preferences.getInt2(R.string.pref_key__ads_count_value_key, -12);
            boolean canShowAds = preferences.getBoolean2(R.string.pref_key__can_show_ads, false);
            Log.d("Checkads", "Ads, CountVal=" + adsCount + ", canShowAds=" + canShowAds);
            if (adsCount >= 14 && canShowAds) {
                if (!resultPending) {
                    if (interstitialAd == null) {
                        Log.d("Checkads", "Ads object become null");
                        loadInterstitialAd();
                    }
                    showInterstitialAd();
                } else {
                    // A pending activity result postpones the ad. The count still grows, and
                    // resultPending is cleared so the next eligible call can show the ad.
                    adsCount++;
                    preferences.setAdsCount(adsCount);
                    Launcher context = launcherContext;
                    Launcher activity = launcherActivity;
                    PanelState views = LauncherState.layoutConfig;
                    LauncherUtils.showRatingPrompt(views.tabIndex, views.maxLength, context, activity, views.typeface, preferences, views.themeColor);
                    resultPending = false;
                }
            } else {
                // Below the threshold or without permission to show, each call adds one. For
                // example, a count of 13 becomes 14 here, and the next call shows an ad if
                // canShowAds has been set true in the meantime.
                adsCount++;
                preferences.setAdsCount(adsCount);
                preferences.setCanShowAds(false);
                Launcher context = launcherContext;
                Launcher activity = launcherActivity;
                PanelState views = LauncherState.layoutConfig;
                LauncherUtils.showRatingPrompt(views.tabIndex, views.maxLength, context, activity, views.typeface, preferences, views.themeColor);
                resultPending = false;
            }
        }
    }

    /**
     * Makes both system bars fully transparent. On API 23+ it writes the decor view's visibility
     * flags directly; on API 21–22 it adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS first. The last step
     * empties adLayout.
     */
    public final void applyTransparentBars() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            launcherActivity.getWindow().getDecorView().setSystemUiVisibility(Integer.MIN_VALUE);
            launcherActivity.getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            launcherActivity.getWindow().setNavigationBarColor(Color.parseColor("#00000000"));
        } else if (sdkInt >= 21) {
            Window window = launcherActivity.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(Color.parseColor("#00000000"));
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        LauncherUtils.setWindowBarColors(launcherActivity, "00000000", "02000000");
        adLayout.removeAllViews();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        resultPending = true;
        if (requestCode == 1003 && resultCode == 1001) {
            if (intent != null) {
                PanelState views = LauncherState.layoutConfig;
                if (views != null) {
                    View pager = views.pager;
                    if (pager != null) {
                        pager.setVisibility(0);
                    }
                }
                String packageName = intent.getStringExtra("pkgName");
                String activityName = intent.getStringExtra("activityName");
                // initialized is set before the launch so that LauncherUtils.startAppActivity sees
                // it.
                LauncherState.initialized = Boolean.TRUE;
                LaunchRequest request = new LaunchRequest();
                request.packageName = packageName;
                request.activityName = activityName;
                LauncherUtils.startAppActivity(launcherActivity, request, preferences);
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (intent != null) {
                PanelState views = LauncherState.layoutConfig;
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
            HashSet lockedApps = LauncherState.selectedPackages;
            // Locked entries are keyed as activity + "##" + package. The database is touched only
            // when that exact key is in the cached set.
            if (lockedApps != null && lockedApps.size() > 0 && LauncherState.selectedPackages.contains(activityName + "##" + packageName)) {
                LauncherDatabase helper = database;
                String[] columns = {"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};
                String[] selectionArgs = {String.valueOf(packageName)};
                // The cursor loop leaves foundPackage at the last matching row, or null when there
                // is none, and only a non-null value leads to the delete.
                Cursor cursor = helper.writableDb.query(true, "TAB_LOCKED_APPS", columns,
                        "COL_ALL_APPS_PACKG=?", selectionArgs, null, null, null, null);
                cursor.moveToFirst();
                String foundPackage = null;
                while (!cursor.isAfterLast()) {
                    foundPackage = cursor.getString(0);
                    cursor.moveToNext();
                }
                if (foundPackage != null) {
                    helper.writableDb.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?", new Object[]{String.valueOf(packageName)});
                    Log.e("value deleted", "deleted");
                }
                cursor.close();
                // The cached set is reloaded from the table after the delete, so later lookups see
                // the change.
                LauncherState.selectedPackages = database.loadLockedApps();
            }
        }
        // 241 is asked by the hidden-apps screen; the fragment shown there acts on its answer too.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        if (requestCode == 241 && shown != null) {
            shown.onActivityResult(requestCode, resultCode, intent);
        }
        // A RESULT_OK for request 241 turns the password lock on with a toast if it was off. Any
        // other OK result, and every non-OK result, restores immersive mode.
        if (resultCode == -1) {
            RelativeLayout lockRoot = LockedAppsFragment.overlay;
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
        // Request 1005 with RESULT_OK clears caches and then runs the full default-theme reset,
        // which ends in a recreate.
        if (requestCode == 1005 && resultCode == -1) {
            LauncherUtils.clearCaches(launcherContext);
            resetToDefaultTheme();
        }
    }

    @Override
    public final void onBackPressed() {
        SlidingUpPanelLayout.PanelState collapsed = SlidingUpPanelLayout.PanelState.COLLAPSED;
        SlidingUpPanelLayout.PanelState expanded = SlidingUpPanelLayout.PanelState.EXPANDED;
        if (!preferences.shouldShowTerms()) {
            if (!LauncherState.pendingBackAction) {
                launcherConfig.clearCache();
                boolean handled = false;
                // Stops at the first BaseScreenFragment whose isSwipeEnabled() is true. When one
                // does, Back does nothing more here.
                for (Object fragment : getSupportFragmentManager().getFragments()) {
                    if (!(fragment instanceof BaseScreenFragment)) {
                        continue;
                    }
                    handled = ((BaseScreenFragment) fragment).isSwipeEnabled();
                    if (handled) {
                        break;
                    }
                }
                if (!handled) {
                    resetPagerScale();
                    LauncherUtils.setWindowBarColors(launcherActivity, "00000000", "02000000");
                    PanelState views = LauncherState.layoutConfig;
                    if (views != null) {
                        View pager = views.pager;
                        if (pager != null) {
                            pager.setVisibility(0);
                        }
                    }
                    launcherConfig.resetState();
                    // The song list closes first and returns, which leaves the panel, dialog and
                    // page untouched for later presses.
                    if (LauncherState.layoutConfig.listener.getMusicSongListBackView() != null
                            && LauncherState.layoutConfig.listener.getMusicSongListBackView().getVisibility() == 0) {
                        LauncherState.layoutConfig.listener.getMusicSongListBackView().setVisibility(8);
                        applyTransparentBars();
                        return;
                    }
                    // The first collapse does not return, so an open dialog can still close on the
                    // same press.
                    SlidingUpPanelLayout panel = slidingPanel;
                    if (panel != null && panel.getPanelState() == expanded) {
                        slidingPanel.setPanelState(collapsed);
                    }
                    View dialog = LauncherState.dialogLayout;
                    if (dialog != null && dialog.getVisibility() == 0) {
                        LauncherState.dialogLayout.removeAllViews();
                        LauncherState.dialogLayout.setVisibility(8);
                        return;
                    }
                    SlidingUpPanelLayout panelAgain = slidingPanel;
                    if (panelAgain != null && panelAgain.getPanelState() == expanded) {
                        slidingPanel.setPanelState(collapsed);
                        return;
                    }
                    ViewPager pager = LauncherState.layoutConfig.pager;
                    // Only when nothing else was open does Back move the pager to
                    // launcherConfig.rowCount, the page that onCreate, onPostCreate and
                    // onNewIntent also use as home.
                    if (pager != null && pager.getCurrentItem() != launcherConfig.rowCount) {
                        LauncherState.layoutConfig.pager.setCurrentItem(launcherConfig.rowCount);
                        return;
                    }
                }
                return;
            }
            LauncherState.pendingBackAction = false;
            PendingActionDialog.show(launcherContext, launcherActivity, preferences);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        long startTime = System.currentTimeMillis();
        // Window features must be requested before setContentView,
        // or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_launcher);
        // Preferences come from the Prefs.INSTANCE singleton, and the database from
        // LauncherDatabase.getInstance(), not from new objects.
        preferences = Prefs.INSTANCE;
        resourceHelper = new StringResolver(this);
        database = LauncherDatabase.getInstance();
        launcherContext = this;
        launcherActivity = this;
        fragmentHolder = (FrameLayout) findViewById(R.id.fragment_holder);
        adLayout = (RelativeLayout) findViewById(R.id.advLayout);
        // A fresh holder is created before the icon thread below receives it, and before the
        // header view registers with it as a load listener.
        Launcher.widgetHolder = new LauncherLoader();
        mainBackground = (RelativeLayout) findViewById(R.id.mainBackLauncher);
        FragmentActivity context = launcherContext;
        LauncherState sharedState = LauncherUtils.sharedState;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = LauncherUtils.getNavBarAdjustedHeight(launcherContext);
        // At 1080 px wide, unit is 18. It is stored in layoutConfig.itemCount and used again in
        // applyTypeface.
        int unit = widthPixels / 60;
        Display defaultDisplay = launcherActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // Width in dp is pixels divided by density. For example, 1080 / 2.75 gives 392.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        FragmentActivity loadingContext = launcherContext;
        // A "please wait" overlay is added on top of the main background and hidden at once. It
        // stays in the tree for later use.
        RelativeLayout layout = loadingLayout = LauncherUtils.createLoadingOverlay(loadingContext, widthPixels, unit,
                loadingContext.getResources().getString(R.string.please_wait), "#80000000",
                "#FFFFFF");
        mainBackground.addView(layout);
        loadingLayout.setVisibility(8);
        // editing and appsLoaded are reset before the loader thread starts, so the thread begins
        // from a not-loaded state.
        LauncherState.editing = false;
        LauncherState.appsLoaded = false;
        // The drawer's apps load off the UI thread; once the home icons are queued, they and the drawer get them.
        new Thread(new IconReloadTask(Launcher.widgetHolder, 0)).start();
        LauncherState.pagerScaled = false;
        LauncherUtils.setWindowBarColors(launcherActivity, "00000000", "02000000");
        LauncherUtils.applyLanguage(launcherActivity, preferences);
        int themeNumber = preferences.getThemeNumber();
        launcherConfig = WidgetFactory.createActionItem(themeNumber, launcherActivity, launcherContext, preferences);
        // defaults are written on first start and after an app update
        firstRun: {
            // The defaults block runs on first start, or when the installed versionCode is higher
            // than the stored one. For example, a stored 5 with 6 installed rewrites the defaults,
            // while equal codes skip to the labelled break.
            if (!preferences.getBoolean2(R.string.pref_key__is_first_time_initialization, true)) {
                Context versionContext = launcherContext;
                int installedVersion = 0;
                try {
                    // A failed package lookup leaves 0, which is not above any stored code of 0 or
                    // more, so the defaults are skipped.
                    installedVersion = versionContext.getPackageManager().getPackageInfo("com.alvaria.infographic.launcher", 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {}
                if (installedVersion <= preferences.getInt2(R.string.pref_key__app_store_version_code, 1)) {
                    break firstRun;
                }
            }
            LauncherUtils.saveIconSettings(launcherContext, launcherActivity, launcherConfig, preferences);
            preferences.putBoolean2(R.string.pref_key__is_first_time_initialization, false);
            // The ad count starts at -10, so first-time users pass 24 counted checks before an ad
            // can show.
            preferences.setAdsCount(-10);
            preferences.putBoolean2(R.string.pref_key__is_rating_done, false);
            preferences.setLaunchCount(1);
            preferences.setRatingInterval(8);
            Prefs versionPrefs = preferences;
            int versionCode = 0;
            try {
                versionCode = getPackageManager().getPackageInfo("com.alvaria.infographic.launcher", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {}
            // The current versionCode is stored so the next start with the same build skips this
            // block.
            versionPrefs.putInt2(R.string.pref_key__app_store_version_code, versionCode);
            preferences.putBoolean2(R.string.pref_key__is_language_changed, false);
            preferences.putString2(R.string.pref_key__background, "defaultWall");
            // Each widget kind gets 7 random colours and 7 random styles.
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
        LauncherUtils.initStatusItems(launcherContext);
        String themeColor = preferences.getThemeColor();
        String fontPath = preferences.getFontPath();
        Typeface typeface;
        try {
            // A missing or unreadable font asset falls back to the normal sans-serif typeface, so
            // layout never runs without a typeface.
            typeface = Typeface.createFromAsset(launcherActivity.getAssets(), fontPath);
        } catch (Exception e) {
            typeface = Typeface.create("sans-serif", 0);
        }
        String iconShape = preferences.getIconShapeColor();
        String fontColor = preferences.getString2(R.string.pref_key__font_color, "ffffff");
        int textSizeLevel = preferences.getFontSize();
        // Sizes chain as percentages of the one before. For example, at 1080 px with a base of 20
        // %, the cell is 216. A shape of 80 % gives an icon of 172, and an image of 60 % of that
        // gives 103.
        int gridCellSize = preferences.getIconBaseWidthPer() * widthPixels / 100;
        int gridRowSize = preferences.getIconBaseHeightPer() * widthPixels / 100;
        preferences.getString2(R.string.pref_key__icon_shape_color, "ICON_DESIGN_NORMAL_STYLE");
        int iconSize = preferences.getIconShapeWidthPer() * gridCellSize / 100;
        int iconHeight = preferences.getIconShapeHeightPer() * gridCellSize / 100;
        int labelSize = preferences.getIconImageWidthPer() * iconSize / 100;
        int iconPadding = preferences.getIconImageHeightPer() * iconSize / 100;
        // The folder icon size defaults to 100 %, which makes it equal to iconSize.
        int folderIconSize = preferences.getInt2(R.string.pref_key__icon_folder_size_per, 100) * iconSize / 100;
        int labelLines = preferences.getInt2(R.string.pref_key__icon_shape_number, 0);
        int wallpaperNumber = preferences.getInt2(R.string.pref_key__wallpaper_number, 4);
        int wallpaperColorIndex = preferences.getInt2(R.string.pref_key__wallpaper_color_index, 0);
        preferences.getThemeColor();
        // The dock takes 18 % of the height adjusted for the navigation bar. For example, 2200
        // gives 396.
        int dockHeight = screenHeight * 18 / 100;
        int columnWidth = widthPixels / 7;
        RelativeLayout backgroundSetting = (RelativeLayout) findViewById(R.id.backgroundSetting);
        backgroundSetting.setVisibility(8);
        // The settings container starts hidden. scaleView shows it after the pager shrinks and
        // hides it again after the pager grows.
        backgroundSetting.setOnClickListener(new BackgroundSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.themeSetting))
                .setOnClickListener(new ThemeSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.wallpaperSetting))
                .setOnClickListener(new WallpaperSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.backSetting))
                .setOnClickListener(new BackSettingClickListener(this));
        (themeSettingText = (TextView) findViewById(R.id.themeColorSettingTV))
                .setText(launcherContext.getResources().getString(R.string.theme));
        LauncherUtils.styleTextView(themeSettingText, 12, textSizeLevel, "FFFFFF", typeface, 0);
        (wallpaperSettingText = (TextView) findViewById(R.id.wallpaperSettingTV))
                .setText(launcherContext.getResources().getString(R.string.wallpaper));
        LauncherUtils.styleTextView(wallpaperSettingText, 12, textSizeLevel, "FFFFFF", typeface, 0);
        (settingsText = (TextView) findViewById(R.id.enableEditModeSettingTV))
                .setText(launcherContext.getResources().getString(R.string.settings));
        LauncherUtils.styleTextView(settingsText, 12, textSizeLevel, "FFFFFF", typeface, 0);
        CustomViewPager pager = (CustomViewPager) findViewById(R.id.pager);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(widthPixels, -1);
        // The pager is fixed to the full screen width.
        pagerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pager.setLayoutParams(pagerParams);
        PanelState newViews = new PanelState();
        // LauncherState.layoutConfig must be filled before the music, notes and quotes setup below, which read
        // theme colour, typeface and text size from it.
        LauncherState.layoutConfig = newViews;
        // Several fields are reused for other values, and readers depend on that: tabIndex is the
        // screen width, pageIndex the height, itemCount the unit, and maxLength the text size
        // level. showTermsDialog, checkAndShowAds and applyTypeface read them under these names.
        newViews.tabIndex = widthPixels;
        newViews.pageIndex = screenHeight;
        newViews.itemCount = unit;
        PanelState views = LauncherState.layoutConfig;
        views.cellWidth = iconSize;
        views.cellHeight = iconHeight;
        views.textSize = labelLines;
        views.iconImageWidth = labelSize;
        views.iconImageHeight = iconPadding;
        views.iconShapeColor = iconShape;
        String savedFontColor = views.fontColor = fontColor;
        views.maxLength = textSizeLevel;
        views.themeColor = themeColor;
        views.delay = wallpaperNumber;
        views.typeface = typeface;
        views.visible = false;
        views.dockHeight = dockHeight;
        views.duration = wallpaperColorIndex;
        // pager and container are stored here because the static scaleView and the back and resume
        // handlers reach them only through layoutConfig.
        views.pager = pager;
        views.container = backgroundSetting;
        views.widthDp = widthDp;
        // resetState is called before applyTheme, and both run before the music, notes and quotes
        // panels are built.
        launcherConfig.resetState();
        Launcher musicContext = launcherContext;
        Launcher musicActivity = launcherActivity;
        launcherConfig.applyTheme();
        Prefs musicPrefs = preferences;
        // The music player is created with the theme colour, the screen size, the typeface and the
        // font colour saved above.
        musicController = new MusicPlayer(musicContext, musicActivity, themeColor, widthPixels, screenHeight, true, typeface, savedFontColor, musicPrefs);
        PlayerLayout playerView = new PlayerLayout(launcherContext);
        MusicPlayer controller = musicController;
        // The focus listener is created before the focus request below, since that request is
        // passed controller.focusListener.
        controller.focusListener = new AudioFocusListener(controller);
        AudioManager audioManager = (AudioManager) controller.context.getSystemService("audio");
        controller.audioManager = audioManager;
        if (audioManager != null) {
            // Focus is requested at
            // creation, not when playback starts, and the request is skipped if the audio service
            // is unavailable.
            audioManager.requestAudioFocus(controller.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        LauncherState.installedApps = new ArrayList<>();
        // The song index and the seek position are restored from preferences, defaulting to 0.
        controller.songIndex = controller.prefs.getInt2(R.string.pref_key__song_index, 0);
        controller.currentPosition = controller.prefs.getInt2(R.string.pref_key__seek_timer, 0);
        // A MediaPlayer is created only when the controller has none, with the controller as its
        // completion listener.
        if (controller.mediaPlayer == null) {
            (controller.mediaPlayer = new MediaPlayer()).setOnCompletionListener(controller);
        }
        SeekBar progressBar = (SeekBar) ((LayoutInflater) controller.context.getApplicationContext().getSystemService("layout_inflater"))
                .inflate(R.layout.seekbar_layout, null)
                .findViewById(R.id.songProgressBar);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0F));
        progressBar.setOnSeekBarChangeListener(controller);
        progressBar.setProgress(0);
        // With a maximum of 100, progress on this bar works as a percentage.
        progressBar.setMax(100);
        playerView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        playerView.setBackgroundColor(Color.DKGRAY);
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
        playerView.addView(mainLayout);
        playerView.addView(songListBackLayout);
        mainLayout.addView(playLayout);
        mainLayout.addView(previousLayout);
        mainLayout.addView(nextLayout);
        mainLayout.addView(songsListLayout);
        mainLayout.addView(shuffleLayout);
        mainLayout.addView(repeatLayout);
        mainLayout.addView(artLayout);
        EqualizerView visualizer;
        // The visualizer exists only when showVisualizer is set, so playerView.equalizerView may
        // be null.
        if (controller.showVisualizer) {
            visualizer = new EqualizerView(controller.context, controller.barColor);
            mainLayout.addView(visualizer);
        } else {
            visualizer = null;
        }
        mainLayout.addView(songNameText);
        mainLayout.addView(singerNameText);
        mainLayout.addView(startTimeText);
        mainLayout.addView(endTimeText);
        mainLayout.addView(progressBar);
        playerView.musicBaseView = mainLayout;
        playerView.playButtonView = playLayout;
        playerView.previousButtonView = previousLayout;
        playerView.nextButtonView = nextLayout;
        playerView.songsListButtonView = songsListLayout;
        playerView.songNameView = songNameText;
        playerView.singerNameView = singerNameText;
        playerView.songStartTimeView = startTimeText;
        playerView.songEndTimeView = endTimeText;
        playerView.seekBarView = progressBar;
        playerView.shuffleButtonView = shuffleLayout;
        playerView.repeatButtonView = repeatLayout;
        playerView.albumButtonView = artLayout;
        playerView.musicSongListBackView = songListBackLayout;
        playerView.equalizerView = visualizer;
        // Play, next and previous share one listener class, wired with code 0 on play, 1 on next
        // and 2 on previous. The songs-list, shuffle and repeat buttons likewise use codes 0, 1
        // and 2 on ShuffleRepeatClickListener.
        playerView.getPlayButtonView().setOnClickListener(new PlayClickListener(controller, 0));
        playerView.getPreviousButtonView().setOnClickListener(new PlayClickListener(controller, 2));
        playerView.getNextButtonView().setOnClickListener(new PlayClickListener(controller, 1));
        playerView.getSongsListButtonView().setOnClickListener(new ShuffleRepeatClickListener(controller, playerView, 0));
        playerView.getShuffleButtonView().setOnClickListener(new ShuffleRepeatClickListener(controller, playerView, 1));
        playerView.getRepeatButtonView().setOnClickListener(new ShuffleRepeatClickListener(controller, playerView, 2));
        // songs are only loaded when the audio read permission is granted
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 33+ songs load only if READ_MEDIA_AUDIO is granted, and on 23–32 only if
        // READ_EXTERNAL_STORAGE is. Below 23, permissions are granted at install, so songs always
        // load. If access is granted later, onRequestPermissionsResult starts the load.
        if (sdkInt >= 33) {
            if (ContextCompat.checkSelfPermission(controller.context, "android.permission.READ_MEDIA_AUDIO") == 0) {
                new SongLoadTask(controller, controller.context, LauncherState.layoutConfig.themeColor).execute(new Void[0]);
            }
        } else if (sdkInt > 22) {
            if (ContextCompat.checkSelfPermission(controller.context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                new SongLoadTask(controller, controller.context, LauncherState.layoutConfig.themeColor).execute(new Void[0]);
            }
        } else {
            new SongLoadTask(controller, controller.context, LauncherState.layoutConfig.themeColor).execute(new Void[0]);
        }
        String listColor = controller.barColor;
        int viewWidth = controller.listStyle;
        int listHeight = controller.listHeight;
        // The song list is a full-screen white layer that starts hidden. onBackPressed and
        // onNewIntent hide it again, finding it through layoutConfig.listener.
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(-1, -1);
        playerView.getMusicSongListBackView().setLayoutParams(backParams);
        playerView.getMusicSongListBackView().setVisibility(8);
        playerView.getMusicSongListBackView().setBackgroundColor(-1);
        LauncherUtils.setWindowBarColors(controller.activity, "00000000", "00000000");
        // The header height is an eighth of controller.listStyle, which is used as the list width.
        int headerHeight = viewWidth / 8;
        ShortcutTileView header = new ShortcutTileView(controller.context, viewWidth, headerHeight, listColor, controller.listOption, 0);
        header.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, headerHeight));
        header.setId(R.id.all_song_tv_id);
        playerView.getMusicSongListBackView().addView(header, 0);
        header.setBackgroundColor(0);
        // Registering the header as a load listener puts it in widgetHolder.loadListeners, which
        // is how applyTypeface later hands it the new font.
        LauncherLoader holder = Launcher.widgetHolder;
        if (holder != null) {
            holder.addLoadListener(header);
        }
        controller.allSongsTitle = new TextView(controller.context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, headerHeight);
        titleParams.addRule(10);
        controller.allSongsTitle.setLayoutParams(titleParams);
        controller.allSongsTitle.setId(R.id.all_song_tv_id);
        controller.allSongsTitle.setGravity(16);
        controller.allSongsTitle.setBackgroundColor(Color.parseColor("#" + listColor));
        controller.allSongsTitle.setText(controller.context.getString(R.string.allsongs));
        controller.allSongsTitle.setTypeface(controller.listOption);
        controller.allSongsTitle.setPadding(20, 0, headerHeight, 0);
        controller.allSongsTitle.setTextColor(-1);
        // The RecyclerView is placed below the view with id all_song_tv_id, at height listHeight,
        // and uses a one-column vertical WrapContentGridLayoutManager.
        controller.songListView = new RecyclerView(controller.context, null);
        RelativeLayout.LayoutParams songListParams = new RelativeLayout.LayoutParams(-1, listHeight);
        songListParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        songListParams.addRule(RelativeLayout.BELOW, R.id.all_song_tv_id);
        controller.songListView.setLayoutParams(songListParams);
        controller.songListView.setVerticalScrollBarEnabled(false);
        playerView.getMusicSongListBackView().addView(controller.songListView);
        (controller.layoutManager = new WrapContentGridLayoutManager(controller.context, 1)).setOrientation(RecyclerView.VERTICAL);
        controller.songListView.setLayoutManager(controller.layoutManager);
        controller.emptyListView = new TextView(controller.context);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(-2, -2);
        // The empty message starts hidden.
        emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        controller.emptyListView.setLayoutParams(emptyParams);
        controller.emptyListView.setVisibility(8);
        controller.emptyListView.setText(controller.context.getString(R.string.no_song_in_the_list));
        controller.emptyListView.setTextColor(Color.BLACK);
        playerView.getMusicSongListBackView().addView(controller.emptyListView);
        // The letter bubble is a sixth of the list width on each side, centred, and hidden at the
        // start with "A" as its initial text.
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
        // A round letter bubble in the list colour.
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#" + listColor));
        letterView.setBackground(drawable);
        // The player layout is stored as layoutConfig.listener, the reference the back handler,
        // onNewIntent and applyTypeface use to reach the song views.
        LauncherState.layoutConfig.listener = playerView;
        launcherConfig.setupFooter();
        Launcher notesContext = launcherContext;
        Launcher notesActivity = launcherActivity;
        // The notes dialog state is built from the theme colour, the screen size, the unit and the
        // typeface.
        notesController = new NotesDialogState(notesContext, notesActivity, themeColor, widthPixels, screenHeight, unit, typeface);
        NotesScreenImpl notesView = new NotesScreenImpl(launcherContext);
        NotesDialogState notes = notesController;
        // LauncherState.hiddenApps is the list the notes are loaded into, and it is the same list
        // the notes adapter below displays.
        LauncherState.hiddenApps = new ArrayList<>();
        LauncherDatabase.getInstance().loadNotes(LauncherState.hiddenApps);
        notesView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        notesView.setBackgroundColor(-12303292);
        RelativeLayout notesRoot = new RelativeLayout(notes.context);
        RelativeLayout addButtonLayout = new RelativeLayout(notes.context);
        addButtonLayout.setVisibility(8);
        notesRoot.addView(addButtonLayout);
        RelativeLayout noteDialogLayout = new RelativeLayout(notes.context);
        noteDialogLayout.setVisibility(8);
        notesRoot.addView(noteDialogLayout);
        notes.fullScreenLayout = new RelativeLayout(notes.context);
        notes.dialogLayout = new RelativeLayout(notes.context);
        RelativeLayout saveLayout = new RelativeLayout(notes.context);
        noteDialogLayout.addView(notes.fullScreenLayout);
        noteDialogLayout.addView(notes.dialogLayout);
        noteDialogLayout.addView(saveLayout);
        RelativeLayout listLayout = new RelativeLayout(notes.context);
        listLayout.setVisibility(8);
        notesRoot.addView(listLayout);
        notes.notesTextView = new TextView(notes.context);
        int notesWidth = notes.dialogHeight;
        // The notes title is a tenth of targetHeight tall. The list below it is targetHeight minus
        // a sixth and is offset down by that tenth. For example, with 1800 the title is 180 tall
        // and the list is 1500.
        int notesTitleHeight = notes.targetHeight / 10;
        RelativeLayout.LayoutParams notesTitleParams = new RelativeLayout.LayoutParams(notesWidth, notesTitleHeight);
        notes.notesTextView.setLayoutParams(notesTitleParams);
        notes.notesTextView.setText(notes.context.getString(R.string.notes));
        notes.notesTextView.setGravity(1);
        notes.notesTextView.setBackgroundColor(0);
        int titlePadding = notes.metrics * 2;
        notes.notesTextView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
        LauncherUtils.styleTextView(notes.notesTextView, 24, LauncherState.layoutConfig.maxLength, "ffffff", notes.fontType, 1);
        listLayout.addView(notes.notesTextView);
        RelativeLayout closeLayout = new RelativeLayout(notes.context);
        notes.notesContextMenuView = new RecyclerView(notes.context, null);
        int notesHeight = notes.targetHeight;
        int notesListHeight = notesHeight - notesHeight / 6;
        AbsListView.LayoutParams notesListParams = new AbsListView.LayoutParams(-1, notesListHeight);
        notes.notesContextMenuView.setLayoutParams(notesListParams);
        notes.notesTextView.setLayoutParams(notesTitleParams);
        notes.notesContextMenuView.setY(notes.targetHeight / 10.0F);
        ArrayList<NoteRecord> noteList = LauncherState.hiddenApps;
        PanelState noteViews = LauncherState.layoutConfig;
        // The notes adapter takes the theme colour, font colour, text size and typeface from
        // layoutConfig, which is why that object must be filled before this point.
        LauncherAdapter notesAdapter = notes.adapter = new LauncherAdapter(notes.context, noteList, notes.dialogHeight, noteViews.themeColor, noteViews.fontColor, noteViews.maxLength, noteViews.typeface, 1);
        notes.notesContextMenuView.setAdapter(notesAdapter);
        (notes.layoutManager = new WrapContentGridLayoutManager(notes.context, 1)).setOrientation(RecyclerView.VERTICAL);
        notes.notesContextMenuView.setLayoutManager(notes.layoutManager);
        // These statics on LauncherAdapter are replaced with objects bound to this notes
        // controller, so each onCreate rebinds them.
        LauncherAdapter.sharedCounter = new state.Counter(notes);
        LauncherAdapter.sharedTypefaces = new ui.FontHolder(notes, 1);
        listLayout.addView(closeLayout);
        listLayout.addView(notes.notesContextMenuView);
        RelativeLayout titleInputLayout = notes.fullScreenLayout;
        RelativeLayout descriptionInputLayout = notes.dialogLayout;
        notesView.notesFullScreenView = notesRoot;
        notesView.addNoteStartButtonView = addButtonLayout;
        notesView.addNotesDialogView = noteDialogLayout;
        notesView.titleEditTextView = titleInputLayout;
        notesView.descriptionEditTextView = descriptionInputLayout;
        notesView.saveNoteButtonView = saveLayout;
        notesView.showNotesView = listLayout;
        notesView.addNoteHeadingButtonView = closeLayout;
        // The add button opens the note dialog, the heading button closes the list, and save
        // receives all three layouts it switches between.
        addButtonLayout.setOnClickListener(new DialogClickListener(2, notes, noteDialogLayout));
        closeLayout.setOnClickListener(new ActionClickListener(notes, listLayout, noteDialogLayout));
        saveLayout.setOnClickListener(new SaveNoteClickListener(notes, addButtonLayout, noteDialogLayout, listLayout));
        // The notes view is stored as layoutConfig.adapter, which applyTypeface reads for the note
        // input fields.
        LauncherState.layoutConfig.adapter = notesView;
        launcherConfig.refreshViews();
        Launcher quotesContext = launcherContext;
        Prefs quotesPrefs = preferences;
        QuoteController quotes = new QuoteController(quotesContext, quotesPrefs);
        QuoteLayout quotesView = new QuoteLayout(launcherContext);
        LauncherState.pendingIcons = new ArrayList<>();
        LauncherDatabase quotesDatabase = LauncherDatabase.getInstance();
        ArrayList<Quote> quoteList = LauncherState.pendingIcons;
        String[] quoteColumns = {"QUOTES_SEQ", "QUOTES_AUTHOR", "QUOTES_DATA"};
        // Quotes are read in QUOTES_SEQ order into LauncherState.pendingIcons. An empty table
        // leaves the list empty, and the cursor is closed either way.
        Cursor cursor = quotesDatabase.writableDb.query(true, "TAB_QUOTES", quoteColumns, null, null, null, null, "QUOTES_SEQ ASC", null);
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
        quotesView.quotesFullScreenBV = quotesRoot;
        quotesView.quoteHeadingBV = quoteBackgroundLayout;
        quotesView.authorImageBV = authorLayout;
        quotesView.quoteDataBV = quoteLayout;
        quotesView.authorNameBV = counterLayout;
        quotesView.previousButtonBV = previousQuoteLayout;
        quotesView.nextButtonBV = nextQuoteLayout;
        quotesView.copyButtonBV = copyLayout;
        quotesView.shareButtonBV = shareLayout;
        // Previous and next share PrevNextListener with codes 0 and 1, and copy and share share
        // CopyShareListener with codes 0 and 1.
        previousQuoteLayout.setOnClickListener(new PrevNextListener(quotes, authorLayout, quoteLayout, counterLayout, 0));
        nextQuoteLayout.setOnClickListener(new PrevNextListener(quotes, authorLayout, quoteLayout, counterLayout, 1));
        shareLayout.setOnClickListener(new CopyShareListener(quotes, 1));
        copyLayout.setOnClickListener(new CopyShareListener(quotes, 0));
        PanelState quoteViews = LauncherState.layoutConfig;
        // The quotes view becomes layoutConfig.renderer, whose author and quote views
        // applyTypeface updates.
        quoteViews.renderer = quotesView;
        launcherConfig.bindState(quoteViews);
        // The locked-apps set is loaded from the database, and onActivityResult reloads it after a
        // removal.
        LauncherState.selectedPackages = database.loadLockedApps();
        // Both ad preference flags are written on every create, before isAdsEnabled is checked.
        preferences.putBoolean2(R.string.pref_key__show_ads_key, true);
        preferences.putBoolean2(R.string.pref_key__show_test_ads, false);
        if (preferences.isAdsEnabled()) {
            AdsInitListener initListener = new AdsInitListener();
            // Only the first call starts the SDK's initialization; later calls queue or skip the
            // listener.
            MobileAds.initialize(this, initListener);
            // An interstitial is requested early so one may be ready by the time checkAndShowAds
            // runs. canShowAds starts false, so no ad shows until something sets it true again.
            loadInterstitialAd();
            preferences.setCanShowAds(false);
        }
        Launcher resultActivity = launcherActivity;
        Prefs resultPrefs = preferences;
        ActivityResultHandler resultHandler = new ActivityResultHandler(resultActivity, resultPrefs);
        // Results from activityLauncher are passed to an ActivityResultHandler, wrapped in a
        // ListenerAdapter.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerAdapter(resultHandler));
        mainBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // the keyboard counts as visible when it hides more than 15% of the root view
                Rect rect = new Rect();
                // For example, with a root of 2200 and a visible bottom of 1400, 800 is hidden,
                // which is more than 330, so the keyboard is marked visible. The flag is written
                // only when it changes.
                Launcher.this.mainBackground.getWindowVisibleDisplayFrame(rect);
                int height = Launcher.this.mainBackground.getRootView().getHeight();
                double hiddenHeight = height - rect.bottom;
                double rootHeight = height;
                if (hiddenHeight > rootHeight * 0.15) {
                    if (!LauncherState.keyboardVisible) {
                        LauncherState.keyboardVisible = true;
                    }
                } else if (LauncherState.keyboardVisible) {
                    LauncherState.keyboardVisible = false;
                }
            }
        });
        (LauncherState.dialogLayout = (RelativeLayout) findViewById(R.id.launcherActivityDialogLayout))
                .setOnClickListener(new LauncherActionListener(this, 0));
        // The dialog layout starts hidden; showTermsDialog shows it again when the terms are still
        // pending.
        LauncherState.dialogLayout.setVisibility(8);
        showTermsDialog();
        FragmentManager manager = getSupportFragmentManager();
        // The pager is set up last, after the terms dialog, so its fragments are built against
        // fully filled shared state.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(manager);
        LauncherState.layoutConfig.pager.setAdapter(pagerAdapter);
        // The offscreen limit equals the adapter's page count, so every page stays built once
        // created and swiping never recreates a page.
        LauncherState.layoutConfig.pager.setOffscreenPageLimit(launcherConfig.columnCount);
        LauncherState.layoutConfig.pager.setCurrentItem(launcherConfig.rowCount);
        // The page animation is chosen from the stored index, as refreshHome does again after that
        // setting changes.
        LauncherState.layoutConfig.pager.setPageTransformer(false, LauncherUtils.createPageForIndex(preferences.getPagerAnimation()));
        LauncherState.layoutConfig.pager.addOnPageChangeListener(new PageChangeListener(this));
        Log.d("OnCreateLauncher", "" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 0x400000: the activity was only brought to the front
        if ("android.intent.action.MAIN".equals(intent.getAction())
                && (intent.getFlags() & 0x400000) != 0x400000) {
            LauncherState.pendingBackAction = false;
            // A pending back action is cancelled before the theme's onResume runs.
            launcherConfig.onResume();
            for (Object fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseScreenFragment && ((BaseScreenFragment) fragment).isBackEnabled()) {
                    break;
                }
            }
            // The overlay is emptied as well as hidden, so the next screen starts blank.
            ViewGroup overlay = LauncherState.overlayLayout;
            if (overlay != null) {
                overlay.removeAllViews();
                LauncherState.overlayLayout.setVisibility(8);
            }
            LauncherUtils.restoreImmersive(launcherActivity);
            View pagerView = LauncherState.layoutConfig.pager;
            if (pagerView != null && pagerView.getVisibility() != 0) {
                LauncherState.layoutConfig.pager.setVisibility(0);
            }
            launcherConfig.resetState();
            if (LauncherState.layoutConfig.listener.getMusicSongListBackView() != null
                    && LauncherState.layoutConfig.listener.getMusicSongListBackView().getVisibility() == 0) {
                LauncherState.layoutConfig.listener.getMusicSongListBackView().setVisibility(8);
            }
            View dialog = LauncherState.dialogLayout;
            if (dialog != null && dialog.getVisibility() == 0) {
                LauncherState.dialogLayout.setVisibility(8);
            }
            ViewPager pager = LauncherState.layoutConfig.pager;
            if (pager != null && pager.getCurrentItem() != launcherConfig.rowCount) {
                LauncherState.layoutConfig.pager.setCurrentItem(launcherConfig.rowCount);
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
        // overridePendingTransition(0, 0) removes the transition animation when leaving.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        ViewPager pager = LauncherState.layoutConfig.pager;
        if (pager != null) {
            pager.setCurrentItem(launcherConfig.rowCount);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                if ((permission.equals("android.permission.READ_EXTERNAL_STORAGE")
                        || permission.equals("android.permission.READ_MEDIA_AUDIO")) && grantResults.length > index && grantResults[index] == 0) {
                    launcherConfig.resetState();
                    new SongLoadTask(musicController, getApplicationContext(), launcherConfig.getThemeColor()).execute(new Void[0]);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!preferences.shouldShowTerms()) {
            resetPagerScale();
            LauncherUtils.restoreImmersive(launcherActivity);
            View pager = LauncherState.layoutConfig.pager;
            if (pager != null && pager.getVisibility() != 0 && LauncherState.dialogLayout.getVisibility() != 0) {
                LauncherState.layoutConfig.pager.setVisibility(0);
            }
            if (LauncherState.dialogLayout.getVisibility() == 0) {
                LauncherUtils.setWindowBarColors(launcherActivity, "33000000", "33000000");
            } else {
                LauncherUtils.setWindowBarColors(launcherActivity, "00000000", "02000000");
            }
            View dialog = LauncherState.dialogLayout;
            if (dialog != null && dialog.getVisibility() != 0) {
                checkAndShowAds();
            }
        } else {
            showTermsDialog();
        }
        // Running the ticker directly updates the widgets at once and starts its once-per-second
        // chain of reposts.
        clockTicker.run();
    }

    @Override
    public final void onStart() {
        long startTime = System.currentTimeMillis();
        overridePendingTransition(0, 0);
        if (launcherConfig.showSearch) {
            try {
                registerReceiver(timeChangeReceiver, timeChangeFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.showHeader) {
            try {
                registerReceiver(powerReceiver, powerFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.showFooter) {
            try {
                registerReceiver(bluetoothReceiver, bluetoothFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.animated) {
            try {
                registerReceiver(wifiReceiver, wifiFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.landscape) {
            try {
                registerReceiver(airplaneReceiver, airplaneFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.compact) {
            try {
                registerReceiver(connectivityReceiver, connectivityFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Broadcasts only report changes, so the current clock, date, Wi-Fi, Bluetooth, network
        // and airplane states are pushed to the widgets here, each only when its widget exists.
        Launcher.widgetHolder.updateClock();
        Launcher.widgetHolder.updateDate();
        Launcher.widgetHolder.updateTimeWidgets();
        Launcher.widgetHolder.notifyCallbacks();
        InfographicItem scheduleWidget = Launcher.widgetHolder.renderer;
        if (scheduleWidget != null) {
            scheduleWidget.scheduleRedraw();
        }
        TypefaceListener alarmWidget = Launcher.widgetHolder.config;
        if (alarmWidget != null) {
            alarmWidget.postRefresh();
        }
        LauncherLoader wifiHolder = Launcher.widgetHolder;
        boolean wifiOn = LauncherUtils.isWifiEnabled(launcherContext);
        NetworkStatusCallbacks wifiWidget = wifiHolder.theme;
        if (wifiWidget != null) {
            wifiWidget.setWifiEnabled(wifiOn);
        }
        LauncherLoader bluetoothHolder = Launcher.widgetHolder;
        boolean bluetoothOn = LauncherUtils.isBluetoothEnabled();
        NetworkStatusCallbacks bluetoothWidget = bluetoothHolder.theme;
        if (bluetoothWidget != null) {
            bluetoothWidget.setBluetoothEnabled(bluetoothOn);
        }
        Launcher.widgetHolder.updateStatus(LauncherUtils.getNetworkType());
        LauncherLoader airplaneHolder = Launcher.widgetHolder;
        boolean airplaneOn = LauncherUtils.isAirplaneModeOn(launcherContext);
        NetworkStatusCallbacks airplaneWidget = airplaneHolder.theme;
        if (airplaneWidget != null) {
            airplaneWidget.setAirplaneEnabled(airplaneOn);
        }
        Log.d("OnStartLauncher", new StringBuilder("").append(System.currentTimeMillis() - startTime).toString());
        super.onStart();
    }

    @Override
    public final void onStop() {
        if (launcherConfig.showSearch) {
            try {
                unregisterReceiver(timeChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.showHeader) {
            try {
                unregisterReceiver(powerReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.showFooter) {
            try {
                unregisterReceiver(bluetoothReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.animated) {
            try {
                unregisterReceiver(wifiReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.landscape) {
            try {
                unregisterReceiver(airplaneReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherConfig.compact) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStop();
    }

    public final void applyTypeface() {
        // The new typeface and size go into LauncherState.layoutConfig first, because the drawer, notes and
        // song code below read them from there.
        Typeface typeface = preferences.getTypeface();
        // The typeface and text size level are written to layoutConfig before the widgets, the
        // drawer, the music panel and the notes are updated, since those parts read them from
        // there.
        LauncherState.layoutConfig.typeface = typeface;
        int textSizeLevel = preferences.getFontSize();
        LauncherState.layoutConfig.maxLength = textSizeLevel;
        LauncherLoader holder = Launcher.widgetHolder;
        Refreshable clockWidget = holder.adapter;
        if (clockWidget != null) {
            clockWidget.setTypeface(typeface);
        }
        app.widget3.Refreshable dateWidget = holder.dataSource;
        if (dateWidget != null) {
            dateWidget.setTypeface(typeface);
        }
        TypefaceRefreshable weatherWidget = holder.listener;
        if (weatherWidget != null) {
            weatherWidget.setTypeface2(typeface);
        }
        // Every registered font listener gets the new typeface, including the song-list header
        // added in onCreate.
        ArrayList textWidgets = holder.loadListeners;
        if (textWidgets != null) {
            for (FontLoadListener widget : (ArrayList<FontLoadListener>) textWidgets) {
                widget.onFontLoaded(typeface);
            }
        }
        InfographicItem scheduleWidget = holder.renderer;
        if (scheduleWidget != null) {
            scheduleWidget.setTypeface(typeface);
        }
        TypefaceListener alarmWidget = holder.config;
        if (alarmWidget != null) {
            alarmWidget.setTypeface(typeface);
        }
        NetworkStatusCallbacks statusWidget = holder.theme;
        if (statusWidget != null) {
            statusWidget.setTypeface(typeface);
        }
        ArrayList infoWidgets = holder.callbacks;
        if (infoWidgets != null) {
            for (WeatherWidget widget : (ArrayList<WeatherWidget>) infoWidgets) {
                widget.setTypeface(typeface);
            }
        }
        // Icons in retryList only refresh their labels; refreshIcons, not this method, swaps their
        // images.
        ArrayList appIcons = holder.retryList;
        if (appIcons != null) {
            for (AppItemView icon : (ArrayList<AppItemView>) appIcons) {
                icon.refreshLabel();
            }
        }
        // The drawer's stored typeface and its two label specs are updated before buildSections
        // rebuilds the sections from the recent-apps list.
        AllAppsController drawerPanel = holder.folderCallback;
        if (drawerPanel != null) {
            AllAppsController drawer = (AllAppsController) drawerPanel;
            PanelState views = LauncherState.layoutConfig;
            Typeface drawerTypeface = views.typeface;
            drawer.typeface = drawerTypeface;
            IconSettings labelStyle = drawer.gridSpec;
            labelStyle.typeface = drawerTypeface;
            int sizeLevel = labelStyle.fontSize = views.maxLength;
            IconSettings headerStyle = drawer.recentSpec;
            headerStyle.typeface = drawerTypeface;
            headerStyle.fontSize = sizeLevel;
            drawer.buildSections(LauncherState.recentApps);
            drawer.searchEdit.setTypeface(LauncherState.layoutConfig.typeface);
            drawer.searchEdit.invalidate();
            drawer.searchHint.setTypeface(LauncherState.layoutConfig.typeface);
            drawer.searchHint.invalidate();
            drawer.recentAppsTitle.setTypeface(LauncherState.layoutConfig.typeface);
            drawer.recentAppsTitle.invalidate();
            TextView countView = drawer.recentAppsTitle;
            if (countView != null) {
                countView.setTypeface(LauncherState.layoutConfig.typeface);
                drawer.recentAppsTitle.invalidate();
            }
            // Only rows on screen are restyled directly, and rows off screen get the font through
            // the adapter refresh below. With an empty list both positions are -1, and the single
            // lookup for -1 returns null, which fails the instanceof test.
            int firstSection = drawer.gridLayoutManager.findFirstVisibleItemPosition();
            int lastSection = drawer.gridLayoutManager.findLastVisibleItemPosition();
            for (; firstSection <= lastSection; firstSection++) {
                if (drawer.appListView.findViewHolderForAdapterPosition(firstSection) instanceof SectionAdapter.SectionViewHolder) {
                    SectionAdapter.SectionViewHolder section = (SectionAdapter.SectionViewHolder) drawer.appListView.findViewHolderForAdapterPosition(firstSection);
                    if (section != null) {
                        section.titleView.setTypeface(LauncherState.layoutConfig.typeface);
                        section.titleView.invalidate();
                        int childCount = section.appList.getChildCount();
                        for (int child = 0; child < childCount; child++) {
                            if (section.appList.findViewHolderForAdapterPosition(child) instanceof AppViewHolder) {
                                AppViewHolder app = (AppViewHolder) section.appList.findViewHolderForAdapterPosition(child);
                                if (app != null
                                        && app.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME)
                                        != null) {
                                    BaseIconView label = app.tile;
                                    PanelState labelViews = LauncherState.layoutConfig;
                                    String labelColor = labelViews.fontColor;
                                    label.setFontConfig(labelViews.maxLength, labelViews.typeface);
                                }
                            }
                        }
                    }
                }
            }
            // Refreshing the section adapter rebinds rows with the new typeface, covering rows not
            // on screen above.
            SectionAdapter sectionAdapter = drawer.appsAdapter;
            if (sectionAdapter != null) {
                sectionAdapter.typeface = LauncherState.layoutConfig.typeface;
                sectionAdapter.refresh();
            }
            LinearLayout searchBar = drawer.searchBackLayout;
            // The search bar gradient starts at the theme colour with a 4D alpha prefix, so
            // "FF0000" becomes "4DFF0000". Its corner value is a fifth of the unit kept in
            // itemCount.
            String gradientStart = new StringBuilder("4D").append(LauncherState.layoutConfig.themeColor).toString();
            PanelState barViews = LauncherState.layoutConfig;
            LauncherUtils.setGroupBackground(searchBar, gradientStart, barViews.themeColor, barViews.itemCount / 5, 50);
            ImageView searchIcon = drawer.settingIcon;
            LayoutHelpers.setBuiltColorFilter(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, searchIcon);
            // The active layout icon is drawn in the full theme colour and the other in the
            // 66-alpha version. When the stored type is neither GRID_TYPE nor LIST_TYPE, both keep
            // their old tint.
            if (drawer.prefs.getSelectedAppListType().equals("GRID_TYPE")) {
                ImageView gridIcon = drawer.gridIcon;
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), LauncherState.layoutConfig.themeColor, gridIcon);
                ImageView listIcon = drawer.listIcon;
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, listIcon);
            } else if (drawer.prefs.getSelectedAppListType().equals("LIST_TYPE")) {
                ImageView listIcon = drawer.listIcon;
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), LauncherState.layoutConfig.themeColor, listIcon);
                ImageView gridIcon = drawer.gridIcon;
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, gridIcon);
            }
            // Only the first nine recent-app positions, 0 to 8, are checked, and only holders
            // tagged with a package name are recoloured.
            for (int position = 0; position <= 8; position++) {
                if (drawer.recentListView.findViewHolderForAdapterPosition(position) instanceof AppGridAdapter.RecentAppViewHolder) {
                    AppGridAdapter.RecentAppViewHolder recent = (AppGridAdapter.RecentAppViewHolder) drawer.recentListView.findViewHolderForAdapterPosition(position);
                    if (recent != null && recent.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {
                        recent.iconView.setThemeColor(LauncherState.layoutConfig.themeColor);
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
        // resetState runs before the music panel is restyled, and refreshViews and setupFooter
        // follow, mirroring the order used in onCreate.
        launcherConfig.resetState();
        MusicPlayer controller = musicController;
        if (controller != null) {
            controller.listOption = typeface;
            // As in the drawer, only visible song rows are restyled directly, and the adapter
            // refresh covers the rest.
            int firstSong = controller.layoutManager.findFirstVisibleItemPosition();
            int lastSong = controller.layoutManager.findLastVisibleItemPosition();
            for (; firstSong <= lastSong; firstSong++) {
                if (controller.songListView.findViewHolderForAdapterPosition(firstSong) instanceof app.grid.AppViewHolder) {
                    app.grid.AppViewHolder song = (app.grid.AppViewHolder) controller.songListView.findViewHolderForAdapterPosition(firstSong);
                    if (song != null) {
                        song.titleText.setTypeface(typeface);
                        song.artistText.setTypeface(typeface);
                        song.durationText.setTypeface(typeface);
                    }
                }
            }
            LauncherAdapter songAdapter = controller.songListAdapter;
            if (songAdapter != null) {
                songAdapter.typeface = typeface;
                songAdapter.refresh();
            }
            TextView emptyView = controller.emptyListView;
            if (emptyView != null) {
                emptyView.setTypeface(typeface);
                controller.emptyListView.invalidate();
            }
        }
        PlayerLayoutBase musicView = LauncherState.layoutConfig.listener;
        if (musicView != null) {
            musicView.getSingerNameView().setTypeface(typeface);
            musicView.getSongNameView().setTypeface(typeface);
            musicView.getSongEndTimeView().setTypeface(typeface);
            musicView.getSongStartTimeView().setTypeface(typeface);
        }
        launcherConfig.refreshViews();
        // The quote text lies two levels down, the first child of the first child; the author and
        // quote views are only touched when they are non-null.
        if (LauncherState.layoutConfig.renderer.getAuthorNameBV() != null) {
            ((TextView) ((RelativeLayout) LauncherState.layoutConfig.renderer.getAuthorNameBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        if (LauncherState.layoutConfig.renderer.getQuoteDataBV() != null) {
            ((TextView) ((RelativeLayout) LauncherState.layoutConfig.renderer.getQuoteDataBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        launcherConfig.setupFooter();
        // The note views are nested: the add button's text is inside a LinearLayout, the dialog's
        // text is its first child, and each edit field is the first child of a RelativeLayout. The
        // casts depend on that structure.
        if (LauncherState.layoutConfig.adapter.getAddNoteStartButtonBV() != null) {
            ((TextView) ((LinearLayout) LauncherState.layoutConfig.adapter.getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        if (LauncherState.layoutConfig.adapter.getAddNotesDialogBV() != null) {
            ((TextView) LauncherState.layoutConfig.adapter.getAddNotesDialogBV().getChildAt(0)).setTypeface(typeface);
        }
        if (LauncherState.layoutConfig.adapter.getTitleEditTextBV() != null) {
            ((EditText) ((RelativeLayout) LauncherState.layoutConfig.adapter.getTitleEditTextBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        if (LauncherState.layoutConfig.adapter.getDescriptionEditTextBV() != null) {
            ((EditText) ((RelativeLayout) LauncherState.layoutConfig.adapter.getDescriptionEditTextBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        NotesDialogState notes = notesController;
        if (notes != null) {
            PanelState views = LauncherState.layoutConfig;
            Typeface notesTypeface = views.typeface;
            notes.fontType = notesTypeface;
            TextView titleView = notes.notesTextView;
            if (titleView != null) {
                LauncherUtils.styleTextView(titleView, 24, views.maxLength, notes.textColor, notesTypeface, 1);
                notes.notesTextView.invalidate();
            }
            // Visible note rows are restyled with fixed sizes of 18 for the title and 16 for the
            // description, in white. The adapter stores the typeface for rows bound later.
            int firstNote = notes.layoutManager.findFirstVisibleItemPosition();
            int lastNote = notes.layoutManager.findLastVisibleItemPosition();
            for (; firstNote <= lastNote; firstNote++) {
                if (notes.notesContextMenuView.findViewHolderForAdapterPosition(firstNote) instanceof NoteViewHolder) {
                    NoteViewHolder note = (NoteViewHolder) notes.notesContextMenuView.findViewHolderForAdapterPosition(firstNote);
                    if (note != null) {
                        LauncherUtils.styleTextView(note.titleText, 18, textSizeLevel, "ffffff", notesTypeface, 1);
                        LauncherUtils.styleTextView(note.descriptionText, 16, textSizeLevel, "ffffff", notesTypeface, 1);
                    }
                }
            }
            LauncherAdapter adapter = notes.adapter;
            if (adapter != null) {
                adapter.typeface = notesTypeface;
            }
        }
        // canShowAds is set true before the ad check, so a font change can trigger an interstitial
        // once the count has reached 14.
        preferences.setCanShowAds(true);
        checkAndShowAds();
    }

    /**
     * Folder icons are rebuilt from the item list stored in their TAG_FOLDER_LIST tag. Every other
     * icon looks up its drawable in LauncherState.appIcons under activity + "##" + package, and a
     * missing key passes null to setIcon. The drawer is then rebuilt from the recent-apps list.
     */
    public final void refreshIcons() {
        LauncherLoader holder = Launcher.widgetHolder;
        ArrayList appIcons = holder.retryList;
        if (appIcons != null) {
            for (AppItemView icon : (ArrayList<AppItemView>) appIcons) {
                View view = (RelativeLayout) icon;
                if ("FOLDER".equals(String.valueOf(view.getTag(R.string.TAG_ICON_TYPE)))) {
                    icon.setFolderItems((List) view.getTag(R.string.TAG_FOLDER_LIST));
                    continue;
                }
                String iconKey = view.getTag(R.string.TAG_APP_ACTIVITY_NAME) + "##"
                        + view.getTag(R.string.TAG_APP_PACKAGE_NAME);
                icon.setIcon((Drawable) LauncherState.appIcons.get(iconKey));
            }
        }
        AllAppsController drawerPanel = holder.folderCallback;
        if (drawerPanel != null) {
            drawerPanel.buildSections(LauncherState.recentApps);
            drawerPanel.refreshAppList();
        }
    }

    /**
     * Only notifies the widget callbacks; clock, date and status widgets are not touched here.
     */
    public final void refreshWidgets() {
        widgetHolder.notifyCallbacks();
    }

    /**
     * Leaving a settings screen: any overlay it left open over the home screen is emptied and
     * hidden.
     */
    public static void clearScreenState() {
        ViewGroup overlay = LauncherState.overlayLayout;
        if (overlay != null) {
            overlay.removeAllViews();
            overlay.setVisibility(8);
        }
    }

    /**
     * After the page animation was changed: the home pager takes the stored animation, as in
     * onCreate.
     */
    public final void refreshHome() {
        ViewPager pager = LauncherState.layoutConfig.pager;
        if (pager != null) {
            pager.setPageTransformer(false, LauncherUtils.createPageForIndex(preferences.getPagerAnimation()));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a new PageFragment for each position, passing the position as "val". The page count
     * comes from launcherConfig.columnCount.
     */
    public final class HomePagerAdapter extends FragmentPagerAdapter {
        @Override
        public final Fragment getItem(int position) {
            Fragment fragment = new AppListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("val", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        public HomePagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public final int getCount() {
            return Launcher.launcherConfig.columnCount;
        }

        @Override
        public final void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }
    }
}
