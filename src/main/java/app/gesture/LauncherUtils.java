package app.gesture;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.CustomViewPager;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import app.badge.ArcBadge;
import app.badge.BaseIconView;
import app.badge.CircleBadgeIconView;
import app.badge.ClockIcon;
import app.badge.ColorCirclesIconView;
import app.badge.ColorWheelIconView;
import app.badge.DashedCircleItemView;
import app.badge.DashedRingBadge;
import app.badge.DecagonIcon;
import app.badge.DottedCircleItemView;
import app.badge.FilledCircleBadge;
import app.badge.GradientBorderItemView;
import app.badge.GradientOctagonIconView;
import app.badge.HexagonIcon;
import app.badge.OctagonIconView;
import app.badge.RingIconView;
import app.badge.RingsIcon;
import app.badge.RoundedSquareIconView;
import app.badge.RoundedSquareIconView2;
import app.badge.SolidCornerItemView;
import app.badge.ThemeArcBadgeView;
import app.badge.ThemeDashedBadgeView;
import app.badge.ThemeGradientBadgeView;
import app.badge.ThemeIconView;
import app.badge.ThemeShadowBadgeView;
import app.badge.ThemedIconView;
import app.badge.WaveBadge;
import app.badge.ArcRingIconView;

import app.folder2.BadgeBaseView;
import app.folder2.BadgeIconView;
import app.folder2.BlurFolderIconView;
import app.folder2.CircleFolderIcon;
import app.folder2.ColorDotIconView;
import app.folder2.DashedFolderIcon;
import app.folder2.DecagonFolderIcon;
import app.folder2.FolderBadgeView;
import app.folder2.FolderIconView;
import app.folder2.FolderIconView2;
import app.folder2.FolderIconView3;
import app.folder2.FolderIconView4;
import app.folder2.FolderIconView5;
import app.folder2.FolderIconView6;
import app.folder2.FolderPreviewIcon;
import app.folder2.FolderPreviewIconView;
import app.folder2.FolderRingIconView;
import app.folder2.GradientFolderIcon;
import app.folder2.HexagonFolderIcon;
import app.folder2.OctagonFolderIconView;
import app.folder2.RingLabelIconView;
import app.folder2.RoundFolderView;
import app.folder2.ShadowFolderIcon;
import app.folder2.SquareFolderIconView;
import app.folder2.SquareFolderView;
import app.folder2.SquircleFolderIcon;
import app.folder2.CircleFolderIcon2;

import app.launcher.ui.AppEntry;
import app.item.QuoteRecord;
import app.wallpaper.BaseView;
import app.future.LayoutHelpers;
import app.util.AndroidUtils;
import app.theme.IconLabel;
import app.hiddenapps.NameComparator;
import app.database.LauncherDatabase;
import app.home2.ActionClickListener;
import app.home2.BaseScreenFragment;
import app.weather.WeatherFragment;
import app.applock.LockFragment;
import app.launcher.ui2.ClickActionListener;
import app.widget4.WidgetFactory;
import settings.SettingsFragment;

import app.ui.command.CommandItemView;
import app.controls.SettingsButtonView;
import app.iconpack.AppSettings;
import app.launch.LaunchRequest;
import app.pager.PageVariant;
import rating.RatingView;

/**
 * Abstract only so it cannot be instantiated; every member is static and is called on the class
 * itself.
 */
public abstract class LauncherUtils {

    /**
     * Returns 1 to 7 inclusive: nextInt(7) yields 0..6 and the +1 shifts it. A new Random is made
     * on each call.
     */
    public static int rollDie() {
        Random rand = new Random();
        return rand.nextInt(7) + 1;
    }

    /** count random colours, "RRGGBB" each, comma-separated. */
    public static String randomColors(int count) {
        Random rand = new Random();
        StringBuilder colors = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // nextInt(0x1000000) yields 0..0xFFFFFF, and %06X pads to six upper-case hex digits,
            // so 255 becomes "0000FF". The first entry gets no leading comma; a count of 0 or less
            // returns "".
            colors.append(i == 0 ? "" : ",").append(String.format("%06X", rand.nextInt(0x1000000)));
        }
        return colors.toString();
    }

    /** count random style numbers from rollDie (1 to 7), comma-separated. */
    public static String randomStyles(int count) {
        StringBuilder styles = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each entry is a separate rollDie call, so values repeat freely; count 3 could give
            // "4,4,1".
            styles.append(i == 0 ? "" : ",").append(rollDie());
        }
        return styles.toString();
    }

    /**
     * Starts from the app-visible display height and subtracts the status bar only when that
     * height plus the navigation bar equals the full physical height. Example: real 2400, visible
     * 2274, nav bar 126 gives 2274 + 126 = 2400, so the result is 2274 - 63 = 2211 with a 63 px
     * status bar; otherwise the visible height is returned as is.
     */
    public static int getNavBarAdjustedHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;

        int height = context.getResources().getDisplayMetrics().heightPixels;

        int displayHeight = context.getResources().getDisplayMetrics().heightPixels;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing system dimension gives an id of 0, and the nav bar then counts as 0 px.
        int navBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;

        // Equality holds only when the nav bar alone accounts for the gap between real and visible
        // height.
        if (navBarHeight+displayHeight == realHeight) {
            height = context.getResources().getDisplayMetrics().heightPixels - getStatusBarHeight(context);
        }

        return height;
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels; 0 when the resource is not
     * found.
     */
    public static int getStatusBarHeight(Context mContext) {
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)  result = mContext.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Fills LauncherState.labelCache once, on the first call; later calls see a non-null map and
     * change nothing, so the labels here are only starting values that other code updates.
     */
    public static void initStatusItems(Context context) {

        if (LauncherState.labelCache == null) {
            LauncherState.labelCache = new HashMap();

            // Drawables are looked up by name in this app's own package; a name with no resource
            // gives id 0 and getDrawable then throws, aborting the fill with the map already
            // assigned and partly filled.
            Drawable drawable = context.getResources().getDrawable(context.getResources().getIdentifier("wifi", "drawable", context.getPackageName()));
            LauncherState.labelCache.put("WIFI", new IconLabel("Disabled", drawable));

            drawable = context.getResources().getDrawable(context.getResources().getIdentifier("bluetooth", "drawable", context.getPackageName()));
            LauncherState.labelCache.put("BLUETOOTH", new IconLabel("Enabled", drawable));

            drawable = context.getResources().getDrawable(context.getResources().getIdentifier("airplane", "drawable", context.getPackageName()));
            LauncherState.labelCache.put("AIRPLANE", new IconLabel("Disabled", drawable));

            drawable = context.getResources().getDrawable(context.getResources().getIdentifier("data", "drawable", context.getPackageName()));
            LauncherState.labelCache.put("MOBILE_DATA", new IconLabel("Enabled", drawable));

            drawable = context.getResources().getDrawable(context.getResources().getIdentifier("network", "drawable", context.getPackageName()));
            LauncherState.labelCache.put("CARRIER", new IconLabel("Unknown", drawable));

            drawable = context.getResources().getDrawable(context.getResources().getIdentifier("battery_discharge_90degree_rotated", "drawable", context.getPackageName()));
            // Only the battery drawable is tinted white before caching.
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor("#FFFFFF"));
            LauncherState.labelCache.put("BATTERY", new IconLabel("Battery", drawable));
            // MEMORY and RAM get no drawable; their IconLabel holds null, so readers must allow
            // for a missing icon.
            LauncherState.labelCache.put("MEMORY", new IconLabel("Memory", null));
            LauncherState.labelCache.put("RAM", new IconLabel("Ram", null));

            drawable = context.getResources().getDrawable(context.getResources().getIdentifier("cloud_white", "drawable", context.getPackageName()));
            LauncherState.labelCache.put("CLOUD", new IconLabel("Cloud", drawable));

            drawable = context.getResources().getDrawable(context.getResources().getIdentifier("location", "drawable", context.getPackageName()));
            LauncherState.labelCache.put("LOCATION", new IconLabel("Location", drawable));

        }
    }

    /**
     * Short weekday name in the device locale, e.g. "Mon" in English.
     */
    public static String getDayOfWeekName() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        return format.format(date.getTime());
    }

    /**
     * Total size of the data partition. Block size and count are widened to long before the
     * multiply, so sizes past 2 GB do not overflow.
     */
    public static long getTotalStorageBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        return blockSize * totalBlocks;
    }

    /**
     * True only in the ENABLED state; ENABLING, DISABLING, UNKNOWN or a failure getting the
     * service all give false.
     */
    public static boolean isWifiEnabled(Context context) {

        try {
            WifiManager wifi = (WifiManager)
                    context.getSystemService(Context.WIFI_SERVICE);
            if (wifi.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                return true;
            }
        }catch (Exception e)
        {

        }
        return false;
    }

    /**
     * Four-digit year in the device locale, e.g. "2024" style output.
     */
    public static String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
        return format.format(date.getTime());
    }

    /**
     * Two-digit day of the month, zero-padded, e.g. "07".
     */
    public static String getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("dd", Locale.getDefault());
        return format.format(date.getTime());
    }

    /**
     * With no focused view a throwaway View is used; it is not attached, so its window token is
     * null and the hide call then has no window to act on.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Hides the soft keyboard of the view's window; a view not yet attached has no window, and
     * then nothing changes.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Applies theme themeNumber as the theme preview's apply does: stores its number, then builds
     * it and saves its settings and wallpaper.
     */
    public static void applyTheme(Context context, Activity activity, int themeNumber, Prefs prefs) {
        // The theme number is stored before the theme is built, so anything reading the preference
        // during createActionItem already sees the new number.
        prefs.putInt2(R.string.pref_key__theme_number, themeNumber);
        ThemeConfig config = WidgetFactory.createActionItem(themeNumber, activity, context, prefs);
        saveIconSettings(context, activity, config, prefs);
    }

    /**
     * Copies each field of the built ThemeConfig into its preference key, then renders a template
     * view at screen size and sets it as the wallpaper. If rendering throws, the same steps run
     * again with icon size 1 and padding 0 and the theme colour kept; an exception in that second
     * attempt is not caught.
     */
    public static void saveIconSettings(Context context,Activity currentActivity,ThemeConfig iconSettings,Prefs mPrefs)
    {
        mPrefs.putInt2(R.string.pref_key__icon_base_width_per,iconSettings.cornerRadius);
        mPrefs.putInt2(R.string.pref_key__icon_base_height_per, iconSettings.outerMargin,new SharedPreferences[0]);
        mPrefs.putString2(R.string.pref_key__icon_shape_color,iconSettings.imageUrl,new SharedPreferences[0]);
        mPrefs.putInt2(R.string.pref_key__icon_shape_width_per, iconSettings.itemWidth,new SharedPreferences[0]);
        mPrefs.putInt2(R.string.pref_key__icon_shape_height_per, iconSettings.itemHeight,new SharedPreferences[0]);
        mPrefs.putInt2(R.string.pref_key__icon_image_width_per, iconSettings.iconDimensions,new SharedPreferences[0]);
        mPrefs.putInt2(R.string.pref_key__icon_image_height_per, iconSettings.cardHeight,new SharedPreferences[0]);
        mPrefs.putInt2(R.string.pref_key__icon_folder_size_per, iconSettings.footerHeight,new SharedPreferences[0]);
        mPrefs.putInt2(R.string.pref_key__icon_shape_number,iconSettings.headerHeight,new SharedPreferences[0]);
        mPrefs.putString2(R.string.pref_key__icon_shape_color,iconSettings.footerText,new SharedPreferences[0]);
        mPrefs.putString2(R.string.pref_key__icon_pack_name, iconSettings.subtitle);
        mPrefs.putString2(R.string.pref_key__font_color, iconSettings.title, new SharedPreferences[0]);
        mPrefs.putInt2(R.string.pref_key__font_size, iconSettings.sortMode);
        mPrefs.putString2(R.string.pref_key__font_name, iconSettings.fontPath);
        mPrefs.putString2(R.string.pref_key__theme_color, iconSettings.themeColor,new SharedPreferences[0]);

        // The wallpaper number and colour index come from the config's textSize and iconPadding
        // fields; iconPadding is also what createTemplateView receives below.
        mPrefs.putInt2(R.string.pref_key__wallpaper_number,iconSettings.textSize);
        mPrefs.putInt2(R.string.pref_key__wallpaper_color_index,iconSettings.iconPadding);
        mPrefs.putString2(R.string.pref_key__theme_name,iconSettings.placeholder,new SharedPreferences[0]);
        BaseView baseView = null;

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            currentActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            int mCurrentWidth = metrics.widthPixels;   // width of your phone.
            int mCurrentHeight = metrics.heightPixels;  // height of your phone

            // Integer division: on a portrait screen width is smaller than height, so this is 0,
            // e.g. 1080 / 2340 = 0; it is 1 or more only when width is at least height.
            int mMultiplierWidth = mCurrentWidth/mCurrentHeight;

            // wallpaper height including the status bar
            int mNewWidth = mCurrentHeight+LauncherUtils.getStatusBarHeight(context);
            // With a 1080x2340 portrait screen and a 63 px status bar, mNewWidth is 2340 + 63 =
            // 2403 and mNewHeight is 1080 + 0 * 63 = 1080. setWallpaperFromView takes mNewHeight
            // as its width and mNewWidth as its height, so the bitmap is 1080 wide and 2403 tall.
            int mNewHeight = mCurrentWidth + (mMultiplierWidth*LauncherUtils.getStatusBarHeight(context));

            baseView = AndroidUtils.createTemplateView(iconSettings.getIconSize(), context, mNewHeight, mNewWidth, iconSettings.themeColor, currentActivity, iconSettings.iconPadding);

            baseView.setLayoutParams(new RelativeLayout.LayoutParams(mNewHeight, mNewWidth));
            // A transparent background lets the black fill from setWallpaperFromView show through
            // wherever the view draws nothing.
            baseView.setBackgroundColor(0);

            setWallpaperFromView(baseView,context,mNewHeight,mNewWidth);
        }catch (Exception e)
        {
            DisplayMetrics metrics = new DisplayMetrics();
            currentActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            int mCurrentWidth = metrics.widthPixels;   // width of your phone.
            int mCurrentHeight = metrics.heightPixels;  // height of your phone

            int mMultiplierWidth = mCurrentWidth/mCurrentHeight;

            // wallpaper height including the status bar
            int mNewWidth = mCurrentHeight+LauncherUtils.getStatusBarHeight(context);
            int mNewHeight = mCurrentWidth + (mMultiplierWidth*LauncherUtils.getStatusBarHeight(context));

            // The fallback passes fixed values 1 and 0 in place of the config's icon size and
            // padding.
            baseView = AndroidUtils.createTemplateView(1, context, mNewHeight, mNewWidth, iconSettings.themeColor, currentActivity, 0);
            baseView.setLayoutParams(new RelativeLayout.LayoutParams(mNewHeight, mNewWidth));
            baseView.setBackgroundColor(0);

            setWallpaperFromView(baseView,context, mNewHeight,mNewWidth );

        }
    }

    /**
     * A touch counts as a tap only when it was neither a long press nor a fling and the finger
     * moved at most 80 px on each axis. Example: from (100,100) to (170,150) moves 70 and 50, so
     * it is a tap; to (190,100) moves 90 on x, so it is not.
     */
    public static boolean isTapGesture(float x1, float x2, float y1, float y2, boolean longPressed, boolean flinged) {
        boolean isTap = false;
        if(!longPressed && !flinged) {
            float difX = Math.abs(x1 - x2);
            float difY = Math.abs(y1 - y2);
            if (!(difX > 80 ||  difY > 80))
            {
                isTap = true;
            }
        }
        return isTap;
    }

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED intent; registering a null receiver only returns the
     * last broadcast and leaves nothing registered.
     */
    public static boolean isCharging(Context context)
    {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int status = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

        // A missing battery intent gives 0, which matches neither AC nor USB below.
        int chargePlug = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : 0;
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

        // True when the status is CHARGING or the plug is AC or USB; a full battery still plugged
        // into AC or USB therefore counts as charging, while other plug types count only through
        // the CHARGING status.
        if(acCharge || usbCharge){
            isCharging = true;
        }
        return isCharging;
    }

    /**
     * Calls ConnectivityManager's hidden getMobileDataEnabled by reflection; any failure (method
     * missing, access refused, null result) leaves the result false.
     */
    public static boolean isMobileDataEnabled(Context context){
        boolean mobileDataEnabled = false; // Assume disabled
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean)method.invoke(cm);
        } catch (Exception e) {
            // private API not accessible
        }
        return mobileDataEnabled;
    }

    /**
     * True whenever some active network exists; it does not check that the network has internet
     * access. Any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connected = connectivityManager.getActiveNetworkInfo() != null;
        }catch (Exception e)
        {
            connected = false;
        }

        return connected;
    }

    /**
     * An app listed in LauncherState.selectedPackages under the key "activity##package" opens
     * LockFragment with the app's details and action "launch" instead of starting; otherwise the
     * pager, when given, is made visible and the app starts at once. The Activity must be the
     * Launcher, since its preferences are read through a cast.
     */
    public static void launchApp(Context context,Activity activity, LaunchRequest record, CustomViewPager mViewPager) {
        Prefs mPrefs = ((Launcher) activity).preferences;

        boolean isLockEnabled = false;
        // A null or empty locked set skips the lookup, so every app launches directly.
        if (LauncherState.selectedPackages != null && LauncherState.selectedPackages.size() > 0) {

            // The key puts the activity name first, then the package, the same order used for
            // hidden apps in loadInstalledApps.
            String appKey = (String) record.activityName+"##"+(String) record.packageName;

            if (LauncherState.selectedPackages.contains(appKey)) {
                isLockEnabled = true;
            }
        }

        if (isLockEnabled) {
            LockFragment frag = new LockFragment();
            Bundle bundle = new Bundle();
            bundle.putString("appName", record.appName);
            bundle.putString("pkgName", (String) record.packageName);
            bundle.putString("activityName", (String) record.activityName);
            bundle.putString("action", "launch");
            frag.setArguments(bundle);
            // replaceFragment commits only when the fragment manager state is not saved; otherwise
            // the lock screen is not shown and the app does not start.
            replaceFragment(context, frag);
        } else {
            if(mViewPager!=null)
            {
                mViewPager.setVisibility(View.VISIBLE);
            }
            startAppActivity(context, record,mPrefs);
        }
    }

    /**
     * Starts the app, then moves it to the front of the recent-apps preference and sets the
     * can-show-ads flag. When both start attempts throw, the method returns early, so neither the
     * recents list nor the ads flag changes.
     */
    public static void startAppActivity(Context context, LaunchRequest item,Prefs mPrefs) {
        try {
            // First try: an explicit launcher intent for the exact package and activity, in a new
            // task since the context need not be an activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName((String) item.packageName,(String) item.activityName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                // Fallback: the package's default launch intent. A package with none gives null,
                // and setFlags then throws into the catch, ending the method.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage((String) item.packageName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ex) {
                return;
            }
        }
        String itemActivity = (String) item.activityName;
        // The recents list is written only when activity, package and app name are all non-blank
        // and skipRecents is false.
        if (itemActivity != null && !itemActivity.isEmpty() && !((String) item.activityName).trim().equals("")) {
            String itemPackage = (String) item.packageName;
            if (itemPackage != null && !itemPackage.isEmpty() && !((String) item.packageName).trim().equals("")) {
                if (item.appName != null && !item.appName.isEmpty() && !item.appName.trim().equals("")) {
                    if (!item.skipRecents) {
                        String appName = item.appName;
                        String packageName = (String) item.packageName;
                        String activityName = (String) item.activityName;

                        // recent apps are stored as "base64(name)##package##activity//..."
                        String recentApp = mPrefs.getRecentApps();
                        StringBuilder recentBuilder = new StringBuilder();
                        // The new entry always goes first. Base64 flag 0 is Base64.DEFAULT, so the
                        // name is encoded the way older entries in the list were stored and is
                        // copied back unchanged.
                        recentBuilder.append(new String(Base64.encode(appName.getBytes(),0))).append("##").append(packageName).append("##").append(activityName).append("//");
                        int count;
                        if (recentApp != null) {
                            // count starts at 1 for the new entry and older entries are added
                            // while count is 7 or less, so at most 7 old entries are kept and the
                            // list holds at most 8.
                            count = 1;
                            String[] entries = recentApp.split("//");

                            for (String entry : entries) {
                                // Entries that do not split into exactly three non-blank parts are
                                // dropped; String.split also discards the empty piece after the
                                // final "//".
                                String[] parts = entry.split("##");
                                if (parts.length == 3) {
                                    if (parts[2] != null && !parts[2].isEmpty()) {
                                        if (!parts[2].trim().equals("")) {
                                            if (parts[1] != null && !parts[1].isEmpty() && !parts[1].trim().equals("")) {
                                                if (parts[0] != null && !parts[0].isEmpty() && !parts[0].trim().equals("")) {
                                                    String encodedName = parts[0];
                                                    String entryPackage = parts[1];
                                                    String entryActivity = parts[2];
                                                    // An old entry is kept only when both its package
                                                    // and its activity differ from the launched app.
                                                    // Example: launching com.a/.Main drops an older
                                                    // com.a/.Settings entry too, since the package
                                                    // matches.
                                                    if (!packageName.equals(entryPackage) && !entryActivity.equals(activityName) && count <= 7) {
                                                        recentBuilder.append(encodedName).append("##").append(entryPackage).append("##").append(entryActivity).append("//");
                                                        ++count;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Log.d("recent apps, update", recentBuilder.toString());
                        mPrefs.putString2(R.string.pref_key__recent_apps, recentBuilder.toString());
                    }
                }
            }
        }
        // Runs after every successful start, whether or not recents were updated.
        mPrefs.setCanShowAds(true);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; only seconds are zero-padded and hours
     * appear only when non-zero. Example: 3725000 ms gives 1 h, 2 min, 5 s, so "1:2:05"; 65000 ms
     * gives "1:05".
     */
    public static String formatDuration(long duration) {
        long hours = duration / (60 * 60 * 1000);
        long minutes = (duration % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (duration % (60 * 1000)) / 1000;
        return (hours > 0 ? hours+":" : "") +  minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    /**
     * resolveActivity is checked first so that a device with no screen for the action does nothing
     * instead of throwing; any other exception is swallowed too.
     */
    public static void openAirplaneSettings(Context context)
    {
        try {
            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * Opens the app's details page in system settings; when no activity handles it, the general
     * application list opens instead.
     */
    public static void openAppDetails(Context context,String packageName) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }

    /**
     * Unlike the Wi-Fi and Bluetooth helpers this has no try/catch; it relies only on the
     * resolveActivity check.
     */
    public static void openPowerUsage(Context context)
    {

        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Any non-zero stored value counts as on; a missing setting reads as 0, which is off.
     */
    public static boolean isAirplaneModeOn(Context context) {

        return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

    }

    /**
     * NEW_TASK is set because the context may be a non-activity context.
     */
    public static void openBluetoothSettings(final Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * Tries the calendar packages in insertion order (LinkedHashMap keeps it) and launches the
     * first one installed; packages that are not found are skipped, and when none is installed
     * nothing happens.
     */
    public static void launchCalendarApp(Activity activity, Context context) {
        Map<String, String> calendarApps = new LinkedHashMap<>();
        calendarApps.put("com.google.android.calendar", "Calendar");
        calendarApps.put("com.android.calendar", "Calendar");
        calendarApps.put("com.samsung.android.calendar", "Calendar");
        calendarApps.put("com.bbk.calendar", "Calendar");

        try{
            PackageManager pm = context.getPackageManager();
            for (Map.Entry<String, String> entry : calendarApps.entrySet()) {
                String packageName = entry.getKey();
                try {
                    pm.getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException ex) {
                    continue;
                }

                // Only the package is set, so activityName stays null; startAppActivity can then
                // fall back to the package's launch intent, and its non-blank check skips the
                // recents update for this record.
                LaunchRequest record = new LaunchRequest();
                record.packageName = packageName;
                record.skipRecents = false;
                launchApp(context,activity, record,null);
                return;
            }
        }catch (Exception e)
        {
        }
    }

    /**
     * Shows the clock app's alarm list, if any app handles ACTION_SHOW_ALARMS.
     */
    public static void openAlarms(Context context)
    {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens internal storage settings when some activity resolves the action; otherwise does
     * nothing.
     */
    public static void openStorageSettings(Context context)
    {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Same action and flags as openMobileNetworkSettings below.
     */
    public static void openNetworkOperatorSettings(Context context) {

        try {
            Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * "NOT_FOUND" as the default tells a stored language code apart from no stored code; only a
     * stored code changes the locale.
     */
    public static void applyLanguage(Activity activity, Prefs mPrefs) {

        if(!("NOT_FOUND".equals(mPrefs.getString2(R.string.pref_key__language_code,"NOT_FOUND")))) {
            String languageCode = mPrefs.getString2(R.string.pref_key__language_code,"");
            // A plain code such as "fr" becomes new Locale("fr"); the two codes below are remapped
            // because they carry a region suffix that new Locale would not treat as a region.
            Locale myLocale = new Locale(languageCode);

            if (languageCode != null) {

                if (languageCode.equals("zh-rTW")) {
                    myLocale = Locale.TRADITIONAL_CHINESE;
                } else if (languageCode.equals("zh-rCN")) {
                    myLocale = Locale.SIMPLIFIED_CHINESE;
                }
            }

            // Sets both the JVM default locale and the activity's resource configuration, so
            // strings loaded afterwards use the chosen language; views already inflated keep their
            // text.
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;

            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        }
    }

    public static void openMobileNetworkSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * Draws the view into a w x h bitmap over a black fill and sets it as the system wallpaper.
     * ARGB_4444 uses 2 bytes per pixel, so a 1080x2403 bitmap takes about 5 MB. The bitmap is
     * recycled only after setBitmap succeeds; on failure the stack trace is printed and the bitmap
     * is left for garbage collection.
     */
    public static void setWallpaperFromView(BaseView view,Context context,int w,int h)
    {
        Bitmap returnedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.BLACK);

        // The view is drawn as it is, without a measure or layout pass here, so its own drawing
        // must not depend on a prior layout.
        view.draw(canvas);

        WallpaperManager manager = WallpaperManager.getInstance(context);

        try {
            manager.setBitmap(returnedBitmap);
            returnedBitmap.recycle();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Integer form of the Celsius-to-Fahrenheit formula: 25 gives 25 * 9 / 5 + 32 = 77; the
     * division truncates, so 1 gives 9 / 5 + 32 = 33.
     */
    public static int scrambleValue(int b)
    {
        return b * 9 / 5 + 32;
    }

    /**
     * Opens SettingsFragment and reapplies the status bar theme, then, only when the show-ads
     * preference is set, adds a new banner AdView to the launcher's ad layout and loads an
     * anchored adaptive banner. The test-ads preference switches to the test ad unit id.
     */
    public static void showBannerAd(Context context) {
        BaseScreenFragment frag = new SettingsFragment();
        replaceFragment(context,frag);

        Launcher home = (Launcher)context;
        home.applyStatusBarTheme();
        if(home.preferences.getBoolean2(R.string.pref_key__show_ads_key, false)) {
            home.bannerAdView = new AdView(home.launcherContext);
            if(home.preferences.getBoolean2(R.string.pref_key__show_test_ads, false)) {
                home.bannerAdView.setAdUnitId(home.launcherContext.getResources().getString(R.string.all_apps_banner_ads_test));
            }else {
                home.bannerAdView.setAdUnitId(home.launcherContext.getResources().getString(R.string.all_apps_banner_ads));
            }
            // The view is added before its size is set and the ad is loaded; each call adds
            // another AdView to adLayout.
            home.adLayout.addView(home.bannerAdView);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = requestBuilder.build();

            int adWidth;
            {
                Display display = home.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                int widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Converts the screen width to density-independent pixels for the adaptive size:
                // 1080 px at density 2.625 gives 411.
                adWidth = (int) (widthPixels / density);
            }

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(home.launcherContext,adWidth);
            home.bannerAdView.setAdSize(adSize);
            home.bannerAdView.loadAd(request);
        }
    }

    /**
     * Despite the name, it opens WeatherFragment through replaceFragment.
     */
    public static void showSearchFragment(final Context context) {
        BaseScreenFragment frag = new WeatherFragment();
        replaceFragment(context,frag);
    }

    /**
     * Multiplies the sum of both arguments by densityDpi / 160. Example: at 480 dpi, 10 and 2 give
     * 3.0 * 12 = 36.
     */
    public static float scaleToDensity(Context context, float densityDpiVal, float defaultDensityVal) {
        return context.getResources().getDisplayMetrics().densityDpi / 160.0f * (densityDpiVal + defaultDensityVal);
    }
    public static void openWifiSettings(Context context)
    {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        }catch (Exception e)
        {

        }
    }

    public static void setDummyClickListener(View mView)
    {
        // Every call installs a new ActionClickListener with code 3.
        mView.setOnClickListener(new ActionClickListener(3));
    }

    /**
     * Pops every back stack entry (null name with INCLUSIVE), then restores the transparent bars.
     * When state is already saved the pop is skipped, but the bars are still applied.
     */
    public static void showFirstPage(Launcher mContext)
    {
        FragmentManager fm = mContext.getSupportFragmentManager();
        if (fm != null && !fm.isStateSaved()) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        mContext.applyTransparentBars();
    }

    public static boolean isExternalStorageMounted() {

        // Only MEDIA_MOUNTED counts; read-only media (MEDIA_MOUNTED_READ_ONLY) returns false.
        String ex_storage_state = Environment.getExternalStorageState();
        if (ex_storage_state.equals(Environment.MEDIA_MOUNTED)) {
            // ex is available for write/read
            return true;
        }

        return false;
    }

    /**
     * Pops only the top back stack entry. popBackStack only queues the pop, so the count read next
     * is still the count before it runs, and a count of 1 means the stack held one entry when the
     * pop was requested.
     */
    public static void showSecondPage(Launcher mContext)
    {
        FragmentManager fm = mContext.getSupportFragmentManager();
        if (fm != null && !fm.isStateSaved()) {
            fm.popBackStack(null, 0);
        }

        int backStack = fm.getBackStackEntryCount();
        if (backStack == 1)
            mContext.applyTransparentBars();
    }

    /**
     * Bytes divided by 1048576 (1024 * 1024) truncates to whole megabytes.
     */
    public static long getAvailableMemoryMb(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return  memoryInfo.availMem / 1048576;
    }

    /**
     * Replaces the fragment in the Launcher's fragmentHolder, adds the transaction to the back
     * stack and shows the holder. When the manager's state is saved nothing is committed and the
     * holder keeps its visibility. A holder with no id throws IllegalArgumentException.
     */
    public static void replaceFragment(final Context context, final BaseScreenFragment fragment) {
        final Launcher home = (Launcher)context;
        final View container = home.fragmentHolder;
        FragmentActivity fragments = home;
        final FragmentManager oldManager = fragments.getSupportFragmentManager();
        // Both names refer to the same activity's support FragmentManager.
        final FragmentManager tx = fragments.getSupportFragmentManager();
        FragmentTransaction transaction = tx.beginTransaction();
        if (oldManager != null && !oldManager.isStateSaved()) {
            int containerViewId = container.getId();
            if (containerViewId != 0) {
                transaction.replace(containerViewId, fragment, null);
                // A fragment not yet added has no tag, so the back stack entry is unnamed and pops
                // by name cannot target it.
                String BACK_STACK_PRIMARY = fragment.getTag();
                if (transaction.isAddToBackStackAllowed()) {
                    transaction.addToBackStack(BACK_STACK_PRIMARY);
                    transaction.commit();
                    container.setVisibility(View.VISIBLE);
                    return;
                }
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }

    }

    /**
     * Looks for the icon in the current icon pack first; without one, it resolves the component
     * through PackageManager (using the given manager and ResolveInfo when supplied, else fetching
     * them) and loads its icon. Any exception, including a component that does not resolve, gives
     * the system default app icon.
     */
    public static Drawable loadAppIcon(Context context,String activityName,String packageName,PackageManager pm, ResolveInfo resolveInfo)
    {

        Drawable icon = null;
        try {
            icon = AppSettings.loadIconPackDrawable(context, packageName,activityName);
            if (icon == null) {
                if (pm == null) {
                    pm = context.getPackageManager();
                }
                if (resolveInfo == null) {
                    final Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, activityName));
                    resolveInfo = pm.resolveActivity(intent, 0);
                    icon = resolveInfo.activityInfo.loadIcon(pm);
                } else {
                    icon = resolveInfo.activityInfo.loadIcon(pm);
                }
            } else {
                "com.alvaria.infographic.launcher".equals(AppSettings.iconPackName);
            }
        }catch (Exception e)
        {
            icon = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return icon;
    }

    /**
     * Points the last long-pressed home icon at another app: new icon, badge count, view tags, the
     * TAB_APP_INFO row for its icon number and the in-memory LauncherState.appList entry.
     * lastClickedView is cleared at the end whether or not a view was set, so each selection is
     * used once.
     */
    public static void updateAppShortcut(Context context,String packageName,String appName,String activityName)
    {
        int iconNumber;
        if(LauncherState.lastClickedView!=null)
        {
            int badgeCount = 0;
            // The view must carry an Integer TAG_ICON_NUM, as setViewTags sets it; that number is
            // both the database ICON_NO and the index into appList.
            iconNumber = (Integer) LauncherState.lastClickedView.getTag(R.string.TAG_ICON_NUM);

            ((BadgeBaseView) LauncherState.lastClickedView).setIcon(loadAppIcon(context,activityName,packageName,null,null));
            if(LauncherState.badgeCounts!=null && LauncherState.badgeCounts.get(packageName)!=null) {
                badgeCount = (Integer) LauncherState.badgeCounts.get(packageName);
            }
            // A count of 0 only clears a badge already shown; a non-zero count is always set.
            // Example: previous badge 3, no entry for the new package, so the badge is reset to 0.
            if (badgeCount == 0) {
                if (((BadgeBaseView) LauncherState.lastClickedView).getIconBadgeCount() > 0) {
                    ((BadgeBaseView) LauncherState.lastClickedView).setBadgeCount(badgeCount);
                }
            } else {
                ((BadgeBaseView) LauncherState.lastClickedView).setBadgeCount(badgeCount);
            }

            LauncherState.lastClickedView.setTag(R.string.TAG_APP_NAME,appName);
            LauncherState.lastClickedView.setTag(R.string.TAG_APP_PACKAGE_NAME,packageName);
            LauncherState.lastClickedView.setTag(R.string.TAG_APP_ACTIVITY_NAME,activityName);

            LauncherDatabase launcherDb = LauncherDatabase.getInstance();
            ContentValues values = new ContentValues();
            values.put("APP_NAME", appName);
            values.put("PACKAGE_NAME", packageName);
            values.put("COL_ACTIVITY_NAME", activityName);
            // The icon number is an int, so it is placed straight into the where clause.
            String whereClause = "ICON_NO=" + iconNumber;
            launcherDb.writableDb.update("TAB_APP_INFO", values, whereClause, null);
            ((QuoteRecord) LauncherState.appList.get(iconNumber)).text = appName;
            ((QuoteRecord) LauncherState.appList.get(iconNumber)).source = packageName;
            ((QuoteRecord) LauncherState.appList.get(iconNumber)).author = activityName;

        }
        LauncherState.lastClickedView = null;
    }

    /**
     * Adds a settings button to tagView, rotates and positions tagView, and starts an endless
     * bounce on the button's horizontal offset. The button's colorCode field is fixed to white
     * while its paint uses the colorCode argument, drawing a 5 px anti-aliased stroke. Padding is
     * a fourteenth of the height: 140 px gives 10.
     */
    public static void showAnimatedSettingsButton(RelativeLayout tagView, Context context, int w, int h, int x, int y, String colorCode, int orientation)
    {

        SettingsButtonView settingsButtonView = new SettingsButtonView(context);
        settingsButtonView.context = context;
        settingsButtonView.colorCode = "#FFFFFF";
        settingsButtonView.viewWidth = w;
        settingsButtonView.viewHeight = h;
        settingsButtonView.padding = h/14;

        new RectF();
        Paint globalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        settingsButtonView.paint = globalPaint;
        globalPaint.setStyle(Paint.Style.STROKE);
        globalPaint.setStrokeWidth(5);
        globalPaint.setColor(Color.parseColor(colorCode));
        new Path();
        settingsButtonView.icon = settingsButtonView.getResources().getDrawable(R.drawable.settings);

        // The view handles its own touches as its own OnTouchListener.
        settingsButtonView.setOnTouchListener(settingsButtonView);

        settingsButtonView.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
        settingsButtonView.setBackgroundColor(0);

        tagView.setRotation(orientation);
        tagView.addView(settingsButtonView);
        tagView.setX(x);
        tagView.setY(y);

        // The offset goes from -20 px to 0 over 1000 ms with a bounce; REVERSE with repeat count
        // -1 (INFINITE) plays it back and forth until the view is gone.
        ObjectAnimator animation = ObjectAnimator.ofFloat(settingsButtonView,  "translationX", new float[]{-20, 0});
        animation.setDuration(1000);
        animation.setInterpolator(new BounceInterpolator());
        animation.setRepeatMode(ValueAnimator.REVERSE);
        animation.setRepeatCount(-1);
        animation.start();

    }

    /**
     * NameComparator with argument 1; loadInstalledApps sorts its list with it.
     */
    public static final NameComparator PRIMARY_ORDER =new NameComparator(1);
    public static final NameComparator SECONDARY_ORDER = new NameComparator(2);

    /**
     * Rebuilds LauncherState.appIcons and appLabels from scratch and returns the visible launcher
     * apps as AppEntry items sorted by PRIMARY_ORDER. Hidden apps still get an icon and a label in
     * the maps, so other screens can draw them, but are left out of the list. An app that throws
     * while loading is skipped.
     */
    public static ArrayList loadInstalledApps() {
        ArrayList appList = new ArrayList();

        // The maps are cleared instead of replaced, so anyone holding a reference to them sees the
        // new contents.
        if(LauncherState.appIcons == null)
        {
            LauncherState.appIcons = new HashMap<>();
        }else{
            LauncherState.appIcons.clear();
        }

        if(LauncherState.appLabels == null)
        {
            LauncherState.appLabels = new HashMap<>();
        }else{
            LauncherState.appLabels.clear();
        }

        // Uses the application context, so this can run without an activity.
        final PackageManager manager = MyApplication.appContext.getPackageManager();

        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        final List<ResolveInfo> info = manager.queryIntentActivities(intent, 0);
        LauncherDatabase db = LauncherDatabase.getInstance();
        HashSet<String> mHiddenAppsList = db.loadHiddenApps();

        for (ResolveInfo resolveInfo : info) {
            try {
                final String packageName = resolveInfo.activityInfo.packageName;
                final  String intentName = resolveInfo.activityInfo.name;
                String label = resolveInfo.activityInfo.loadLabel(manager).toString();
                // An empty label is replaced by a fixed placeholder string; that string is both
                // cached and sorted.
                if(label.isEmpty()) label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                AppEntry appEntry = new AppEntry();
                appEntry.label = label;
                appEntry.activityName = intentName;
                appEntry.packageName = packageName;

                Drawable iconDrawable = loadAppIcon(MyApplication.appContext,intentName,packageName,manager,resolveInfo);

                // Both maps use appEntry.key() as key.
                LauncherState.appIcons.put(appEntry.key(),iconDrawable);
                LauncherState.appLabels.put(appEntry.key(),label);

                // Hidden apps are stored as "activity##package", the same key form launchApp uses
                // for locked apps.
                if(mHiddenAppsList!=null && mHiddenAppsList.contains(intentName+"##"+packageName))
                {
                    continue;
                }

                appList.add(appEntry);
            }catch (Exception e)
            {
            }

        }

        Collections.sort(appList, PRIMARY_ORDER);
        return appList;

    }

    /**
     * Size unit 2 is TypedValue.COMPLEX_UNIT_SP, so 18 and an adjustment of 2 give 20 sp.
     * fontColor is hex without "#", e.g. "FFFFFF". Text is always cut to one line with an end
     * ellipsis; a null font falls back to Typeface.DEFAULT and ignores fontStyle. A null view is
     * ignored.
     */
    static public void styleTextView(TextView textView, int fontSize, int fontAdjustment, String fontColor, Typeface fontFamily, int fontStyle) {
        if (textView != null) {
            textView.setTextSize(2, (float)(fontSize + fontAdjustment));
            textView.setTextColor(Color.parseColor("#" + fontColor));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            if (fontFamily != null) {
                textView.setTypeface(fontFamily, fontStyle);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }

    }

    /**
     * Maps a numeric style type to one badge view class, all built with the same four arguments. A
     * type not in the switch, such as 3, returns null, so callers must check.
     */
    public static BaseIconView createWidgetByType(Context context, IconSettings settings, String id, int angle, int type) {
        BaseIconView widgetView = null;
        switch (type) {
            case 1:
                widgetView = new FilledCircleBadge(context,settings,id,angle);
                break;
            case 2:
                widgetView = new RoundedSquareIconView(context,settings,id,angle);
                break;
            case 4:
                widgetView = new ThemedIconView(context,settings,id,angle);
                break;
            case 10:
                widgetView = new ThemeDashedBadgeView(context,settings,id,angle);
                break;
            case 16:
                widgetView = new DashedCircleItemView(context,settings,id,angle);
                break;
            case 17:
                widgetView = new GradientBorderItemView(context,settings,id,angle);
                break;
            case 18:
                widgetView = new DottedCircleItemView(context,settings,id,angle);
                break;
            case 20:
                widgetView = new DashedRingBadge(context,settings,id,angle);
                break;
            case 22:
                widgetView = new WaveBadge(context,settings,id,angle);
                break;
            case 27:
                widgetView = new ArcBadge(context,settings,id,angle);
                break;
            case 28:
                widgetView = new ArcRingIconView(context,settings,id,angle);
                break;
            case 30:
                widgetView = new OctagonIconView(context,settings,id,angle);
                break;
            case 31:
                widgetView = new GradientOctagonIconView(context,settings,id,angle);
                break;
            case 33:
                widgetView = new HexagonIcon(context,settings,id,angle);
                break;
            case 35:
                widgetView = new DecagonIcon(context,settings,id,angle);
                break;
            case 36:
                widgetView = new ClockIcon(context,settings,id,angle);
                break;
            case 40:
                widgetView = new RingsIcon(context,settings,id,angle);
                break;
            case 41:
                widgetView = new CircleBadgeIconView(context,settings,id,angle);
                break;
            case 42:
                widgetView = new ColorCirclesIconView(context,settings,id,angle);
                break;
            case 43:
                widgetView = new RingIconView(context,settings,id,angle);
                break;
            case 44:
                widgetView = new RoundedSquareIconView2(context,settings,id,angle);
                break;
            case 45:
                widgetView = new ThemeIconView(context,settings,id,angle);
                break;
            case 106:
                widgetView = new ColorWheelIconView(context,settings,id,angle);
                break;
            case 124:
                widgetView = new ThemeShadowBadgeView(context,settings,id,angle);
                break;
            case 125:
                widgetView = new ThemeArcBadgeView(context,settings,id,angle);
                break;
            case 127:
                widgetView = new ThemeGradientBadgeView(context,settings,id,angle);
                break;
            case 128:
                widgetView = new SolidCornerItemView(context,settings,id,angle);
                break;
        }

        return widgetView;
    }

    /**
     * Colours are hex without "#", e.g. "FF0000"; the view gets an oval fill with a border of
     * border_width px.
     */
    public static void setRoundedBackground(RelativeLayout mOtpView, String bg_color, String border_color, int border_width) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#" + bg_color));
        shape.setStroke(border_width, Color.parseColor("#" + border_color));

        mOtpView.setBackground(shape);
    }

    /**
     * Same as getTotalStorageBytes but counts only the blocks free to apps.
     */
    public static long getAvailableStorageBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * "#00888888" has alpha 00, so the oval is transparent and only the border shows.
     */
    public static void setCircleBorder(TextView textView,String border_color,int border_width)
    {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#00888888"));
        shape.setStroke(border_width, Color.parseColor("#" + border_color));

        textView.setBackground(shape);
    }

    /**
     * Reads battery.capacity from the hidden PowerProfile class by reflection. Example: 4000.0
     * gives "4000 mah"; any reflection failure prints the trace and gives "".
     */
    public static String getBatteryCapacityText(Context context)
    {
        Object powerProfile = null;
        try {
            powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        double batteryCapacity = 0;
        try {
            // The invoke result is unboxed to double; a non-Double result throws into the catch
            // and gives "".
            batteryCapacity = (double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String.class)
                    .invoke(powerProfile, "battery.capacity");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return (int)batteryCapacity + " mah";
    }

    /**
     * Rounded rectangle: hex colours without "#", border in px and corner radius in px.
     */
    public static void setCornerBackground(View layout, String bgColor, String borderColor, int borderWidth, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor("#" + bgColor));

        shape.setStroke(borderWidth, Color.parseColor("#" + borderColor));
        shape.setCornerRadius(radius);
        layout.setBackground(shape);
    }

    /**
     * Returns 50 for a null context, a missing battery intent, a missing level or scale, or any
     * exception; otherwise level / scale * 100. Example: level 45 with scale 100 gives 45.0; level
     * 3 with scale 4 gives 75.0.
     */
    public static float getBatteryPercent(Context context) {
        float charge = 50;
        if(context==null) return 50;
        try {
            IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = context.registerReceiver(null, iFilter);

            int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
            if(level != -1 && scale!=-1) {
                charge = level / (float) scale * 100;
            }

        }catch (Exception e)
        {

        }
        return charge;
    }

    /**
     * Same drawable as setCornerBackground, limited to ViewGroup targets.
     */
    public static void setGroupBackground(ViewGroup layout, String bgColor, String borderColor, int borderWidth, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor("#" + bgColor));

        shape.setStroke(borderWidth, Color.parseColor("#" + borderColor));
        shape.setCornerRadius(radius);
        layout.setBackground(shape);
    }

    /**
     * False on devices with no Bluetooth adapter and when the adapter is off.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            // Device does not support Bluetooth
            return false;
        } else {
            if (mBluetoothAdapter.isEnabled()) {
                // Bluetooth is enabled
                return true;
            }
        }
        return false;
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the bar colours to take effect. Colours are
     * hex without "#" and may include alpha, e.g. "D9000000" for a mostly opaque black.
     */
    public static void setWindowBarColors(Activity mActivity,String statusBarColor,String navBarColor) {
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#"+statusBarColor));
        window.setNavigationBarColor(Color.parseColor("#"+navBarColor));
    }

    /**
     * Full-screen clickable overlay that swallows touches, with a spinner and a text, both
     * centred. Here bgColor and fontColor must include "#", unlike the other helpers. Example for
     * w = 1080: the spinner is 180 px square moved up 90 px, and the text is moved down 90 px plus
     * scrollOffset.
     */
    public static RelativeLayout createLoadingOverlay(Context context,int w,int scrollOffset,String loadingText,String bgColor,String fontColor)
    {

        RelativeLayout overlayView = new RelativeLayout(context);
        overlayView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        overlayView.setBackgroundColor(Color.parseColor(bgColor));
        overlayView.setClickable(true);

        ProgressBar pB = new ProgressBar(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(w/6, w/6);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        // MULTIPLY tints the spinner's drawable with fontColor.
        pB.getIndeterminateDrawable().setColorFilter(Color.parseColor(fontColor), PorterDuff.Mode.MULTIPLY);
        pB.setLayoutParams(layoutParams2);
        pB.setY(-w/12);
        overlayView.addView(pB);

        TextView mLoginText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLoginText.setLayoutParams(layoutParams3);
        mLoginText.setText(loadingText);
        mLoginText.setTextColor(Color.parseColor(fontColor));
        mLoginText.setGravity(Gravity.CENTER);
        mLoginText.setTextSize(16);
        mLoginText.setY(w/12+scrollOffset);
        overlayView.addView(mLoginText);

        return overlayView;
    }

    /**
     * Stores each non-null argument under its tag key; null values and an appNum of -1 leave that
     * tag as it was, so earlier tags survive partial updates.
     */
    public static void setViewTags(RelativeLayout view, String appName, String packageName, String actionName, int appNum, String iconType, String folderId, List folderList, IconSettings spec)
    {
        if (appName != null) view.setTag(R.string.TAG_APP_NAME,appName);
        if(packageName!=null) view.setTag(R.string.TAG_APP_PACKAGE_NAME,packageName);
        if(actionName!=null) view.setTag(R.string.TAG_APP_ACTIVITY_NAME,actionName);
        if(-1!=appNum) view.setTag(R.string.TAG_ICON_NUM,appNum);
        if(iconType!=null)view.setTag(R.string.TAG_ICON_TYPE,iconType);
        if(folderId!=null)view.setTag(R.string.TAG_FOLDER_ID,folderId);
        if(folderList!=null) view.setTag(R.string.TAG_FOLDER_LIST,folderList);
        if(spec!=null) view.setTag(R.string.TAG_ICON_SPEC,spec);
    }

    /**
     * Same output as getCurrentDay: the two-digit day of the month.
     */
    public static String getCurrentDayNumber() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("dd", Locale.getDefault());
        return format.format(date.getTime());
    }

    /**
     * Each call while the rating is not done counts one visit in the keyboard_number preference.
     * When the count reaches the target (15 unless stored), the counter resets and the target
     * becomes 20 through updateRatingState code 4, and a rating popup is shown; otherwise the
     * counter is increased by one. Nothing happens once is_rating_done is true.
     */
    public static void showRatingPrompt(int currentWidth, int iconFontSize,Launcher mLauncher, Launcher context, Typeface  iconFontFamily,Prefs mPrefs, String defaultFontFamily)
    {
        boolean isEnabled = !mPrefs.getBoolean2(R.string.pref_key__is_rating_done,false);
        if(isEnabled){
            int homeScreenNumber = mPrefs.getInt2(R.string.pref_key__keyboard_number,1);
            int rateNumber = mPrefs.getInt2(R.string.pref_key__app_rater_target_index,15);
            if(homeScreenNumber>=rateNumber) {
                updateRatingState(context,0,4);
                LauncherState.dialogLayout.removeAllViews();
                ViewGroup mGroup = LauncherState.dialogLayout;

                // Display rating popup;
                int paddingLeftRight = currentWidth/40;

                int paddingTopDown = currentWidth*80/100;

                // Dims both system bars behind the popup; D9 is the alpha.
                LauncherUtils.setWindowBarColors(mLauncher,"D9000000","D9000000");

                RatingView popView = new RatingView(currentWidth,paddingTopDown,context,defaultFontFamily);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(currentWidth,paddingTopDown);
                popView.setLayoutParams(params3);
                // The rule is added after the params are set on the view; it still applies because
                // the view holds the same params object and has not yet been laid out.
                params3.addRule(RelativeLayout.CENTER_IN_PARENT);
                popView.setBackgroundColor(Color.BLACK);
                popView.setClickable(true);

                TextView titleText = new TextView(context);
                titleText.setLayoutParams(new RelativeLayout.LayoutParams(currentWidth-(paddingLeftRight*8), paddingTopDown/7));
                titleText.setText(context.getResources().getString(R.string.rateUs));
                titleText.setX(paddingLeftRight*4);
                titleText.setY(paddingTopDown/11);
                titleText.setGravity(Gravity.CENTER);
                titleText.setMaxLines(1);
                titleText.setPadding(10,0,10,0);
                styleTextView(titleText,18,iconFontSize,"FFFFFF",iconFontFamily,Typeface.NORMAL);
                popView.addView(titleText);

                TextView contentText = new TextView(context);
                contentText.setLayoutParams(new LinearLayout.LayoutParams
                        (currentWidth-(paddingLeftRight*10), ViewGroup.LayoutParams.WRAP_CONTENT));

                contentText.setText(context.getResources().getString(R.string.rateOurApp));
                contentText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
                contentText.setX(paddingLeftRight*5);
                // Operator precedence makes this paddingTopDown / 2 minus (paddingLeftRight * 2) /
                // 11; for width 1080 that is 432 - 54 / 11 = 432 - 4 = 428.
                contentText.setY(paddingTopDown/2-(paddingLeftRight*2)/11);
                contentText.setTextColor(Color.WHITE);
                contentText.setEllipsize(TextUtils.TruncateAt.END);
                contentText.setGravity(Gravity.START);
                contentText.setPadding(20,15,15,15);
                styleTextView(contentText,14,iconFontSize,"FFFFFF",iconFontFamily,Typeface.NORMAL);
                contentText.setMaxLines(5);
                popView.addView(contentText);

                // For width 1080: w = 540 and h = 135, so each button is 405 x 135.
                int w = currentWidth/2;
                int h = currentWidth/8;
                int horPadding = h;
                CommandItemView mLaterBtn = new CommandItemView(context,defaultFontFamily);
                mLaterBtn.setLayoutParams(
                        new LinearLayout.LayoutParams(w-horPadding, h));
                mLaterBtn.setOrientation(LinearLayout.HORIZONTAL);
                // Both buttons share y = 864 - 202.5 - 54 = 607.5 for width 1080.
                mLaterBtn.setY(paddingTopDown-h*1.5f-(paddingLeftRight*2));
                // The later button ends paddingLeftRight left of centre: x = 540 - 405 - 27 = 108
                // for width 1080, and the rate button starts at 540 + 27 = 567.
                mLaterBtn.setX(w-(w-horPadding)-paddingLeftRight);
                mLaterBtn.setGravity(Gravity.CENTER_VERTICAL);
                mLaterBtn.setBackgroundColor(0);
                popView.addView(mLaterBtn);

                TextView mLaterBtnTitle= new TextView(context);
                mLaterBtnTitle.setLayoutParams(new RelativeLayout.LayoutParams((w-horPadding), h));
                mLaterBtnTitle.setText(context.getResources().getString(R.string.remindLater));
                mLaterBtnTitle.setGravity(Gravity.CENTER);
                styleTextView(mLaterBtnTitle,14,iconFontSize,"FFFFFF",iconFontFamily,Typeface.NORMAL);
                mLaterBtn.addView(mLaterBtnTitle);
                // The listener is on the title text, not the button container, so only taps on the
                // text react; code 0 here, 1 on the rate button.
                mLaterBtnTitle.setOnClickListener(new ClickActionListener(context, mLauncher, 0));

                CommandItemView mRateNowBtn = new CommandItemView(context,defaultFontFamily);

                mRateNowBtn.setLayoutParams(
                        new LinearLayout.LayoutParams(w-horPadding, h));
                mRateNowBtn.setOrientation(LinearLayout.HORIZONTAL);
                mRateNowBtn.setY(paddingTopDown-h*1.5f-(paddingLeftRight*2));
                mRateNowBtn.setX(w+paddingLeftRight);
                mRateNowBtn.setGravity(Gravity.CENTER_VERTICAL);
                mRateNowBtn.setBackgroundColor(0);
                popView.addView(mRateNowBtn);

                TextView mRateNowBtnTitle= new TextView(context);
                mRateNowBtnTitle.setLayoutParams(new RelativeLayout.LayoutParams
                        ((w-horPadding), h));
                mRateNowBtnTitle.setText(context.getResources().getString(R.string.rateUs));
                mRateNowBtnTitle.setGravity(Gravity.CENTER);
                styleTextView(mRateNowBtnTitle,14,iconFontSize,"FFFFFF",iconFontFamily,Typeface.BOLD);
                mRateNowBtn.addView(mRateNowBtnTitle);
                mRateNowBtnTitle.setOnClickListener(new ClickActionListener(context, mLauncher, 1));

                // dialogLayout was emptied above, so only this popup is shown in it.
                mGroup.addView(popView);
                LauncherState.dialogLayout.setVisibility(View.VISIBLE);

            }else {
                updateRatingState(context,homeScreenNumber+1,0);
            }
        }
    }

    /**
     * Pattern letters follow SimpleDateFormat in the device locale, e.g. "MMM d" gives a short
     * month and day.
     */
    public static String formatCurrentDate(String format) {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat formatDate = new SimpleDateFormat(format, Locale.getDefault());
        return formatDate.format(date.getTime());
    }

    /**
     * Walks up from rootView: a CoordinatorLayout, or the FrameLayout with id
     * android.R.id.content, is taken at once; otherwise the outermost other FrameLayout passed on
     * the way is kept. Throws IllegalArgumentException when none is found, before any snackbar is
     * made.
     */
    public static void showSnackbar(Context context, RelativeLayout rootView, String errorMessage,String bgColor)
    {
        // find the parent the snackbar attaches to
        View view = rootView;
        ViewGroup parentView = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parentView = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentView = (ViewGroup) view;
                    break;
                }
                parentView = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        if (parentView == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar snackbar = Snackbar.make(parentView, errorMessage, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        // "BF" is the alpha byte, so bgColor must be six hex digits without "#", e.g. "FF0000"
        // gives "#BFFF0000".
        snackbar.getView().setBackgroundColor(Color.parseColor("#BF"+bgColor));
        String actionText = context.getResources().getString(R.string.dismiss);
        DismissAction dismissAction = new DismissAction(snackbar, 0);
        // An empty dismiss string hides the action button.
        snackbar.setAction(actionText, dismissAction);
        snackbar.show();
    }

    /**
     * Weekday abbreviation offset days from today; 1 gives tomorrow's, -1 yesterday's, and the
     * calendar rolls over month ends.
     */
    public static String getDayNameOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        return format.format(date.getTime());
    }

    /**
     * Total device RAM in whole megabytes, truncated.
     */
    public static long getTotalMemoryMb(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return  memoryInfo.totalMem / 1048576;
    }

    /**
     * digitGroups is the number of whole 1024 steps. Example: 1536 gives log1024(1536) of about
     * 1.06, so 1 and "1.5 KB"; 500 gives "500 B"; 0 or negative gives "0" with no unit.
     */
    public static String formatFileSize(long bytes) {
        long size = bytes;
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // "###0.#" keeps at most one decimal and drops a trailing ".0": 2048 bytes gives "2 KB".
        return new DecimalFormat("###0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * A size in megabytes, as getAvailableMemoryMb and getTotalMemoryMb give it, formatted as
     * formatFileSize formats bytes: 1536 gives "1.5 GB".
     */
    public static String formatMemory(long megabytes) {
        return formatFileSize(megabytes * 1048576);
    }

    /**
     * Starts the system uninstall dialog with request code 1004 and asks for a result. The removal
     * preference is set at once, before the user confirms, and the shared dialog layout is hidden
     * when present.
     */
    public static void uninstallPackage(Activity activity,String packageName,String activityName,Prefs mPrefs)
    {
        Uri pkgUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent =
                new Intent(Intent.ACTION_UNINSTALL_PACKAGE, pkgUri);
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        uninstallIntent.putExtra("pkgName", packageName);
        uninstallIntent.putExtra("activityName", activityName);
        activity.startActivityForResult(uninstallIntent, 1004);

        mPrefs.putBoolean2(R.string.pref_key__is_package_removed,true);
        if(LauncherState.dialogLayout!=null) LauncherState.dialogLayout.setVisibility(View.GONE);
    }

    /**
     * Returns only the number that formatFileSize would show, without the unit: 1536 gives 1.5 and
     * 5 MiB gives 5.0. Zero or negative gives 0; a parse failure gives 50.
     */
    public static float parseFileSizeFloat(long bytes)
    {
        long size = bytes;
        if (size <= 0) return 0;
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        String formatted = new DecimalFormat("##0.#").format(size / Math.pow(1024, digitGroups));
        // NumberFormat.getInstance and DecimalFormat both use the default locale, so a comma
        // decimal separator written here is parsed back correctly.
        NumberFormat format = NumberFormat.getInstance();
        float charge = 50;
        try {
            Number number = format.parse(formatted);
            charge = number.floatValue();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return (charge);

    }

    /**
     * Same steps as uninstallPackage, started from a FragmentActivity.
     */
    public static void uninstallPackageFromFragment(FragmentActivity mActivity,String packageName,String activityName,Prefs mPrefs)
    {
        Uri pkgUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent =
                new Intent(Intent.ACTION_UNINSTALL_PACKAGE, pkgUri);
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        uninstallIntent.putExtra("pkgName", packageName);
        uninstallIntent.putExtra("activityName", activityName);
        mActivity.startActivityForResult(uninstallIntent, 1004);

        mPrefs.putBoolean2(R.string.pref_key__is_package_removed,true);
        if(LauncherState.dialogLayout!=null) LauncherState.dialogLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the home icon view for iconType (-1 gives FolderIconView, listed numbers give one
     * class each), sizes and places it from spec, copies the record into the view tags and
     * attaches click listeners as spec allows. The view is also queued in
     * Launcher.widgetHolder.retryList unless stopLoaderListEntry is set.
     */
    public static BadgeBaseView createIconView(Context context, Activity activity, QuoteRecord record, IconSettings spec, int iconType,Prefs mPrefs,boolean stopLoaderListEntry)
    {
        BadgeBaseView view = null;
        if(iconType==-1) {
            view = new FolderIconView(context,record,spec);
        }else {
            switch (iconType) {

                case 1:
                    view = new FolderIconView2(context,record,spec);
                    break;
                case 2:
                    view = new SquareFolderIconView(context,record,spec);
                    break;
                case 4:
                    view = new FolderIconView6(context,record,spec);
                    break;
                case 12:
                    view = new FolderPreviewIconView(context,record,spec);
                    break;
                case 17:
                    view = new FolderPreviewIcon(context,record,spec);
                    break;
                case 18:
                    view = new CircleFolderIcon(context,record,spec);
                    break;
                case 20:
                    view = new DashedFolderIcon(context,record,spec);
                    break;
                case 22:
                    view = new SquircleFolderIcon(context,record,spec);
                    break;
                case 27:
                    view = new FolderIconView3(context,record,spec);
                    break;
                case 28:
                    view = new FolderRingIconView(context,record,spec);
                    break;
                case 30:
                    view = new OctagonFolderIconView(context,record,spec);
                    break;
                case 33:
                    view = new DecagonFolderIcon(context,record,spec);
                    break;
                case 35:
                    view = new HexagonFolderIcon(context,record,spec);
                    break;
                case 36:
                    view = new FolderIconView4(context,record,spec);
                    break;
                case 40:
                    view = new app.folder2.RingIconView(context,record,spec);
                    break;
                case 41:
                    view = new FolderIconView5(context,record,spec);
                    break;
                case 42:
                    view = new ColorDotIconView(context,record,spec);
                    break;
                case 43:
                    view = new RingLabelIconView(context,record,spec);
                    break;
                case 44:
                    view = new SquareFolderView(context,record,spec);
                    break;
                case 45:
                    view = new RoundFolderView(context,record,spec);
                    break;
                case 101:
                    view = new FolderBadgeView(context,record,spec);
                    break;
                case 106:
                    view = new BadgeIconView(context,record,spec);
                    break;
                case 124:
                    view = new BlurFolderIconView(context,record,spec);
                    break;
                case 125:
                    view = new ShadowFolderIcon(context,record,spec);
                    break;
                case 126:
                    view = new GradientFolderIcon(context,record,spec);
                    break;
                case 127:
                    view = new CircleFolderIcon2(context,record,spec);
                    break;
            }
        }

        view.setBackgroundColor(0);
        // Size comes from spec.size and spec.height, position from spec.x and spec.y; the rules
        // below go into these same params.
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(spec.size, spec.height);
        view.setLayoutParams(p2);

        view.setX(spec.x);
        view.setY(spec.y);

        if (spec.rules != null) {
            for (int i = 0; i < spec.rules.length; i++) {
                p2.addRule(spec.rules[i]);
            }
        }

        // Record fields map to tags as text = app name, source = package, author = activity, id =
        // icon number, category = icon type, language = folder id, tags = folder list;
        // updateAppShortcut later reads and rewrites the same tags.
        if(record!=null) setViewTags(view,record.text, record.source,record.author,record.id,record.category,record.language,record.tags,spec);
        if(spec.clickable)
            view.setOnClickListener(new IconClickListener(context,activity,mPrefs));
        if(spec.longClickable)
            view.setOnLongClickListener(new IconClickListener(context,activity,mPrefs));

        // The retry list is created on first use.
        if(Launcher.widgetHolder!=null && !stopLoaderListEntry)
        {
            if(Launcher.widgetHolder.retryList==null)
            {
                Launcher.widgetHolder.retryList = new ArrayList<>();
            }
            Launcher.widgetHolder.retryList.add(view);
        }
        return view;
    }

    /**
     * Indexes 1 to 8 give a page transformer: index 2 gives PageVariant and the rest a
     * WidgetFactory with a fixed code. Any other index returns null, which callers can pass to
     * ViewPager for no transform.
     */
    public static ViewPager.PageTransformer createPageForIndex(int i) {
        if (i == 1) {
            return new WidgetFactory(25);
        } else if (i == 2) {
            return new PageVariant();
        } else if (i == 3) {
            return new WidgetFactory(21);

        }else if (i == 4) {
            return new WidgetFactory(23);
        }else if (i == 5) {
            return new WidgetFactory(24);
        }else if (i == 6) {
            return new WidgetFactory(22);
        }else if (i == 7) {
            return new WidgetFactory(19);
        }else if (i == 8) {
            return new WidgetFactory(20);
        }

        return null;
    }

    /**
     * Applies one rating-state change. Code 0 stores keyboardNumber as the visit counter; 1 and 4
     * set the target to 20 and reset the counter; 2 sets the target to 40 and resets it; 3 marks
     * the rating done, which stops showRatingPrompt. Other codes change nothing, and
     * keyboardNumber is used only by code 0. Example: after "later", code 1 means the popup
     * returns after 20 more visits.
     */
    public static void updateRatingState(Context context,int keyboardNumber, int visibilityCode)
    {
        Launcher mWriteLauncher = ((Launcher)context);
        PrefsBase mWritePrefs = mWriteLauncher.preferences;

        if(visibilityCode==0)
        {
            mWritePrefs.putInt2(R.string.pref_key__keyboard_number, keyboardNumber);

        }else if(visibilityCode==1)
        {
            mWritePrefs.putInt2(R.string.pref_key__app_rater_target_index,20);
            mWritePrefs.putInt2(R.string.pref_key__keyboard_number, 0);

        }else if(visibilityCode == 2)
        {
            mWritePrefs.putInt2(R.string.pref_key__app_rater_target_index, 40);
            mWritePrefs.putInt2(R.string.pref_key__keyboard_number, 0);

        }else if(visibilityCode == 3)
        {
            mWritePrefs.putBoolean2(R.string.pref_key__is_rating_done,true);

        }else if(visibilityCode==4)
        {
            mWritePrefs.putInt2(R.string.pref_key__app_rater_target_index, 20);
            mWritePrefs.putInt2(R.string.pref_key__keyboard_number, 0);
        }
    }

    public static int addOffsetUp(int mIndex)
    {
        return mIndex+3+LayoutHelpers.randomInt(6);
    }

    public static int subtractOffset(int mIndex)
    {
        return mIndex-2-LayoutHelpers.randomInt(6);
    }

    public static String getCurrentMonthAbbrev() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("MMM", Locale.getDefault());
        return format.format(date.getTime());
    }

    /**
     * Read by callers only to have this class initialised; nothing assigns it.
     */
    public static LauncherState sharedState;

    /**
     * The battery level as a whole percentage, e.g. 45.
     */
    public static int getBatteryPercentage(Context context) {
        // The cast truncates: 45.9 gives 45, and the 50 fallback of getBatteryPercent comes
        // through as 50.
        return (int) getBatteryPercent(context);
    }

    /**
     * The type of the active network (ConnectivityManager.TYPE_MOBILE is 0, TYPE_WIFI 1), or -1
     * when there is none.
     */
    public static int getNetworkType() {
        // Uses the application context, so no caller context is needed; a null manager also gives
        // -1.
        ConnectivityManager manager = (ConnectivityManager) MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null ? info.getType() : -1;
    }

    /**
     * Puts the launcher's transparent system bars back, as after returning from another
     * activity or screen.
     */
    public static void restoreImmersive(Launcher launcher) {
        // Same call that showFirstPage makes after popping the stack.
        launcher.applyTransparentBars();
    }

    /**
     * Deletes the files in the app's cache directory, before the launcher is reset to its
     * default theme.
     */
    public static void clearCaches(Context context) {
        // Only the cache directory's direct entries are deleted; a subdirectory that still holds
        // files stays, because File.delete removes only files and empty directories. A null
        // listing, when the directory cannot be read, skips the loop.
        java.io.File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (java.io.File file : files) {
                file.delete();
            }
        }
    }
}
