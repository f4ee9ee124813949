/*
 * Builds, entirely in code, a launcher screen of hidden apps: a header with back, title, add and
 * menu buttons, an empty-state message, two RecyclerViews, a loading overlay and a dimming
 * overlay, all sized from the screen width and percentage prefs. List loading is handed to
 * LauncherAsyncTask(this, 2), which runs once when the view is built and again after each save.
 * saveHiddenApps turns the pinned entries of appItems into the full contents of TAB_HIDDEN_APPS
 * and strips newly hidden apps from the stored recent apps string. isSwipeEnabled peels back one
 * layer per call, saving when the picker closes. When the lock pref is set, onCreateView asks for
 * device credentials with request code 241, which onActivityResult then handles.
 */
package app.hiddenapps;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.StringResolver;
import app.gesture.IconReloadTask;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.database.LauncherDatabase;
import app.home2.BaseScreenFragment;
import app.launcher.tasks.LauncherAsyncTask;
import app.launcher.ui.AppEntry;
import settings.SettingsFragment;
import app.future.LayoutHelpers;
import app.home.Preconditions;
import launcher.hideapp.HiddenAppAdapter;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class HiddenAppsFragment extends BaseScreenFragment {
    /**
     * One static comparator shared by every instance; saveHiddenApps uses it to sort the saved
     * list by name.
     */
    public static final NameComparator sortComparator = new NameComparator(0);
    public FragmentActivity activity;
    public TextView emptyText;
    public RecyclerView hiddenAppsList;
    public ImageView addButton;
    public RecyclerView pickerAppsList;
    public IconSettings listConfig;
    /**
     * Static, so it always refers to the overlay of the most recently built view; each
     * onCreateView replaces it, and isSwipeEnabled checks it first.
     */
    public static RelativeLayout overlayView;
    public Launcher launcher;
    public Context context;
    public int screenWidth;
    /**
     * One sixtieth of the screen width, e.g. 1080 px gives 18; used as the listConfig margin and
     * for the loading overlay.
     */
    public int gridUnit;
    public HiddenAppAdapter adapter;
    public RelativeLayout loadingView;


    public Prefs preferences;
    public StringResolver resourceHelper;
    /**
     * Despite the name, this holds the value of getFontSize() and is passed as the text size to
     * styleTextView and listConfig.fontSize.
     */
    public int textColor;
    /**
     * These colour strings are stored without '#'; every use adds the prefix (or "#80") before
     * Color.parseColor.
     */
    public String textColorHex;
    public String iconColorHex;
    public String dividerColorHex;
    public String backgroundColorHex;

    public Typeface typeface;
    /**
     * Holds getIconShapeColor() and is passed on as listConfig.themeColor.
     */
    public String fontName;

    /**
     * Raw list read as AppEntry items; saveHiddenApps keeps only those whose pinned flag is set.
     */
    public ArrayList appItems;
    public int rowWidth, rowHeight, cardSpacing, rowMargin;

    @Override
    public final boolean isSwipeEnabled() {
        // Only one layer is handled per call. A visible overlay is just hidden. Otherwise, an open
        // picker is saved and closed, and the add button comes back. With neither open, icons are
        // reloaded and the launcher shows its second page. Every branch returns true.
        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
        } else if (pickerAppsList.getVisibility() == View.VISIBLE) {
            saveHiddenApps();
            pickerAppsList.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            return true;
        }
        else{
            // The icon reload runs on a plain new thread so the UI thread can switch pages at
            // once.
            IconReloadTask task = new IconReloadTask(Launcher.widgetHolder, 1);
            new Thread(task).start();
            LauncherUtils.showSecondPage(launcher);
        }
        return true;
    }

    public final void saveHiddenApps() {
        // Recent apps are stored as "//"-separated entries of three "##" fields. Only entries with
        // exactly three fields count, and each is keyed as third##second. For example,
        // "x##com.a##com.a.Main" yields the key "com.a.Main##com.a".
        String str = preferences.getRecentApps();
        HashSet hashSet = new HashSet();
        if (str != null) {
            String[] strArr = str.split("//");
            for (String str2 : strArr) {
                String[] strArr2 = str2.split("##");
                if (3 == strArr2.length) {
                    String pkcName = strArr2[1];
                    String activity = strArr2[2];
                    if (activity != null && pkcName != null) {
                        hashSet.add(activity + "##" + pkcName);
                    }
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        HashSet hashSet2 = new HashSet();
        HashSet allApps = new HashSet();
        // Each pinned entry is copied (label, activity and package only) into arrayList. Its key()
        // goes into allApps, and also into hashSet2 when it matches a recent-app key; hashSet2
        // holds the apps to remove from recents.
        for (int i = 0; i < appItems.size(); i++) {
            if (((AppEntry) appItems.get(i)).pinned) {
                AppEntry appInfo = new AppEntry();
                appInfo.label = ((AppEntry) appItems.get(i)).label;
                appInfo.activityName = ((AppEntry) appItems.get(i)).activityName;
                appInfo.packageName = ((AppEntry) appItems.get(i)).packageName;
                if (hashSet.contains(((AppEntry) appItems.get(i)).key())) {
                    hashSet2.add(((AppEntry) appItems.get(i)).key());
                }
                arrayList.add(appInfo);
                allApps.add(((AppEntry) appItems.get(i)).key());
            }
        }

        // Drop newly hidden apps from the stored recent apps list
        if (hashSet2.size() > 0) {
            // The string is re-read and rebuilt here only when at least one pinned app appears in
            // recents; otherwise the stored recents string is left untouched.
            String str3 = preferences.getRecentApps();
            HashSet hashSet3 = new HashSet();
            if (str3 != null) {
                String[] strArr3 = str3.split("//");
                StringBuilder stringBuilder = new StringBuilder();
                for (String str4 : strArr3) {
                    String[] strArr4 = str4.split("##");
                    // An entry survives only if all three fields are non-blank and its
                    // third##second key is not being hidden. Malformed or blank entries are
                    // dropped from the rewritten string. Each kept entry is re-emitted in its
                    // original order with a trailing "//", and its key is recorded in hashSet3.
                    if (strArr4.length == 3 && strArr4[2] != null && !strArr4[2].isEmpty() && !strArr4[2].trim().equals("") && strArr4[1] != null && !strArr4[1].isEmpty() && !strArr4[1].trim().equals("") && strArr4[0] != null && !strArr4[0].isEmpty() && !strArr4[0].trim().equals("")) {
                        String str8 = strArr4[0];
                        String str5 = strArr4[1];
                        String mobile = strArr4[2];
                        if (!hashSet2.contains(mobile + "##" + str5)) {
                            stringBuilder.append(str8).append("##").append(str5).append("##");
                            stringBuilder.append(mobile);
                            stringBuilder.append("//");
                            hashSet3.add(mobile + "##" + str5);
                        }
                    }
                }
                // Receives the kept keys, the builder and every pinned key before saving; whatever
                // the builder holds afterwards is what gets stored.
                Preconditions.appendRemainingApps(hashSet3, stringBuilder, allApps);
                preferences.putString2(R.string.pref_key__recent_apps, stringBuilder.toString());
                Log.d("recent apps, get-", stringBuilder.toString());
            }
        }

        if (arrayList.size() > 0) {
            LauncherDatabase launcherDatabase = LauncherDatabase.getInstance();
            // All rows are deleted before inserting, so the table always mirrors exactly the
            // current pinned set rather than accumulating.
            launcherDatabase.writableDb.execSQL("delete from TAB_HIDDEN_APPS");
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder2 = new StringBuilder();
            for (int i = 0; i < arrayList.size(); i++) {
                // sqlEscapeString wraps each value in single quotes and doubles any embedded
                // quote, which is needed because the values are spliced straight into the SQL
                // text.
                String appNameSafe = DatabaseUtils.sqlEscapeString(((AppEntry) arrayList.get(i)).label);
                String activityNameSafe = DatabaseUtils.sqlEscapeString(((AppEntry) arrayList.get(i)).activityName);
                String packageNameSafe = DatabaseUtils.sqlEscapeString(((AppEntry) arrayList.get(i)).packageName);
                stringBuilder2.append("(");
                stringBuilder2.append(appNameSafe);
                stringBuilder2.append(",");
                stringBuilder2.append(packageNameSafe);
                stringBuilder2.append(",");
                stringBuilder2.append(activityNameSafe);
                stringBuilder2.append(")");

                // Rows are joined with ",\n" and the last one ends with ";", so two apps give
                // "('A','p1','a1'),\n('B','p2','a2');". The whole set goes in as one INSERT, in
                // the column order name, package, activity.
                if (i == arrayList.size() - 1) {
                    stringBuilder2.append(";");
                } else {
                    stringBuilder2.append(",\n");
                }
            }
            stringBuilder.append("INSERT INTO TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,COL_HIDDEN_APPS_ACTIVITY").append(")");
            stringBuilder.append(" VALUES ");
            stringBuilder.append(stringBuilder2);
            launcherDatabase.writableDb.execSQL(stringBuilder.toString());
            Collections.sort(arrayList, sortComparator);
            adapter.notifyDataSetChanged();
            // Re-runs the same load task, with the same code 2 used when the view is built, so the
            // lists reflect the new table.
            new LauncherAsyncTask(this, 2).execute(new String[0]);
        } else {
            // With nothing pinned, the table is left empty and the empty-state message is shown.
            LauncherDatabase launcherDatabase2 = LauncherDatabase.getInstance();
            launcherDatabase2.writableDb.execSQL("delete from TAB_HIDDEN_APPS");
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // 241: device credential confirmation
        if (i2 == -1 && i == 241) {
            // Only the first successful confirmation, while the lock-done flag is still false,
            // shows the toast and sets the flag; later successes return silently.
            if (!preferences.getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false)) {
                Toast.makeText(context, resourceHelper.getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
                preferences.putBoolean2(R.string.pref_key__is_hidden_app_lock_done, true);
                return;
            }
            return;
        }
        // Any other answer leaves for the Settings screen that opened this one.
        LauncherUtils.showSecondPage(launcher);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        context = requireContext();
        activity = requireActivity();
        // The host activity must be a Launcher, or this cast throws ClassCastException; its
        // preferences and resourceHelper are read below.
        launcher = (Launcher) activity;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        gridUnit = screenWidth / 60;
        preferences = ((Launcher) activity).preferences;
        resourceHelper = ((Launcher) activity).resourceHelper;

        typeface = ((Launcher) activity).preferences.getTypeface();
        this.textColor = this.preferences.getFontSize();

        fontName = this.preferences.getIconShapeColor();

        int iconWidthPer = this.preferences.getIconBaseWidthPer();
        int iconHeightPer = this.preferences.getIconBaseHeightPer();
        int rowWidthPer = this.preferences.getIconShapeWidthPer();
        int rowHeightPer = this.preferences.getIconShapeHeightPer();
        int spacingPer = this.preferences.getIconImageWidthPer();
        int marginPer = this.preferences.getIconImageHeightPer();

        // Every size is a percentage of the previous one, truncated by integer division. For
        // example, with a 1080 px width, iconWidthPer 20 gives baseWidth 216, rowWidthPer 50 gives
        // rowWidth 108, and spacingPer 10 gives cardSpacing 10. baseHeight and rowHeight are both
        // scaled from widths, not from the screen height.
        int baseWidth = screenWidth * iconWidthPer / 100;
        int baseHeight = screenWidth * iconHeightPer / 100;
        rowWidth = baseWidth * rowWidthPer / 100;
        rowHeight = baseWidth * rowHeightPer / 100;
        cardSpacing = rowWidth * spacingPer / 100;
        rowMargin = rowWidth * marginPer / 100;


        // listConfig gathers the rendering settings computed above, such as sizes, percentages,
        // font, colours and click behaviour, in one object.
        this.listConfig = new IconSettings();
        this.listConfig.size = baseWidth;
        this.listConfig.height = baseHeight;
        this.listConfig.margin = this.gridUnit;
        this.listConfig.widthPercent = 90;
        this.listConfig.heightPercent = 90;
        this.listConfig.iconPercent = 70;
        this.listConfig.fontSize = this.textColor;

        this.listConfig.typeface = this.typeface;
        this.listConfig.themeColor = this.fontName;


        this.listConfig.showLabel = true;
        this.listConfig.x = 0;
        this.listConfig.y = 0; // No background
        this.listConfig.folderIconPercent = 0;
        int[] targets = {15};
        this.listConfig.rules = targets;
        this.listConfig.clickable = true;
        this.listConfig.longClickable = false;

        this.preferences = ((Launcher) this.activity).preferences;
        // Dark mode swaps to a black background with light text and icons; light mode uses the
        // reverse, each with its own divider shade.
        if (this.preferences.isDarkMode()) {
            this.backgroundColorHex = "000000";
            this.textColorHex = "FFFFFF";
            this.iconColorHex = "D3D3D3";
            this.dividerColorHex = "282828";
        } else {
            this.backgroundColorHex = "FFFFFF";
            this.textColorHex = "000000";
            this.iconColorHex = "000000";
            this.dividerColorHex = "E8E8E8";
        }

        this.listConfig.textColor = this.textColorHex;
        RelativeLayout mainLayout = new RelativeLayout(this.context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // mainLayout is the root returned by this method; the content column, the loading view and
        // the dimming overlay are stacked inside it in that order.
        mainLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundColorHex));
        LauncherUtils.setDummyClickListener(mainLayout);


        LinearLayout contentLayout = new LinearLayout(this.context);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        contentLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundColorHex));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(contentLayout);


        // With a 1080 px width, the header is 135 px high, each square button is 135 px, and the
        // padding is 33 px on every side.
        int headerHeight = this.screenWidth / 8;
        LinearLayout headerLayout = new LinearLayout(this.context);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, headerHeight));
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setBackgroundColor(0);
        contentLayout.addView(headerLayout);

        int headerItemSize = headerHeight;
        int headerPadding = headerItemSize / 4;

        ImageView backButton = new ImageView(this.context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerItemSize, headerItemSize));
        backButton.setPadding(headerPadding, headerPadding, headerPadding, headerPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + this.iconColorHex));
        headerLayout.addView(backButton);
        backButton.setOnClickListener(new LauncherClickListener(this, 0));

        TextView titleText = new TextView(this.context);
        // The title takes the leftover width by weight 1 and keeps a right margin of one button
        // width.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(this.screenWidth - this.screenWidth / 12, headerHeight, 1.0f);
        titleParams.setMargins(0, 0, headerItemSize, 0);
        titleText.setLayoutParams(titleParams);
        LayoutHelpers.setTextResource(this.context, R.string.hiddenApps, titleText);
        LauncherUtils.styleTextView(titleText, 18, this.textColor, this.textColorHex, this.typeface, 1);
        // 8388627 equals Gravity.START | Gravity.CENTER_VERTICAL, so the title sits left and
        // vertically centred.
        titleText.setGravity(8388627);
        headerLayout.addView(titleText);

        addButton = new ImageView(this.context);
        LinearLayout.LayoutParams addButtonParams = new LinearLayout.LayoutParams(headerItemSize, headerItemSize);
        addButton.setLayoutParams(addButtonParams);
        addButton.setPadding(headerPadding, headerPadding, headerPadding, headerPadding);
        addButton.setImageDrawable(resourceHelper.getDrawable(R.drawable.add));
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), this.iconColorHex, addButton);
        headerLayout.addView(addButton);
        // The add and menu buttons share MenuClickListener, and the int picks the action: 0 for
        // add, 1 for menu.
        addButton.setOnClickListener(new MenuClickListener(this, this.context, 0));

        ImageView menuButton = new ImageView(this.context);
        menuButton.setLayoutParams(new LinearLayout.LayoutParams(headerItemSize, headerItemSize));
        menuButton.setPadding(headerPadding, headerPadding, headerPadding, headerPadding);
        menuButton.setImageDrawable(resourceHelper.getDrawable(R.drawable.dots_vertical));
        menuButton.setColorFilter(Color.parseColor("#" + this.iconColorHex));
        headerLayout.addView(menuButton);
        menuButton.setOnClickListener(new MenuClickListener(this, this.context, 1));


        // A full-width, 1 px divider in the theme's divider colour separates the header from the
        // lists.
        RelativeLayout seperator = new RelativeLayout(context);
        RelativeLayout.LayoutParams seperatorLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        seperator.setLayoutParams(seperatorLayoutParams);
        seperator.setBackgroundColor(Color.parseColor("#" + dividerColorHex));
        contentLayout.addView(seperator);
        emptyText = new TextView(this.context);
        // emptyText and hiddenAppsList both use height 0 with weight 1, so each fills the space
        // below the header; both start GONE.
        LinearLayout.LayoutParams emptyTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
        emptyText.setLayoutParams(emptyTextParams);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setVisibility(View.GONE);
        LayoutHelpers.setTextResource(this.context, R.string.noHiddenApp, emptyText);
        LauncherUtils.styleTextView(emptyText, 16, this.textColor, this.textColorHex, this.typeface, 0);
        contentLayout.addView(emptyText);

        hiddenAppsList = new RecyclerView(this.context,null);
        LinearLayout.LayoutParams hiddenAppsListParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
        hiddenAppsList.setLayoutParams(hiddenAppsListParams);
        hiddenAppsList.setVisibility(View.GONE);
        hiddenAppsList.setBackgroundColor(0);
        contentLayout.addView(hiddenAppsList);


        // The "#80" prefix gives the theme background 50% alpha. The loading view is added after
        // contentLayout, so it covers the content and starts visible.
        this.loadingView = LauncherUtils.createLoadingOverlay(this.context, this.screenWidth, this.gridUnit,
                this.context.getResources().getString(R.string.please_wait),
                "#80" + this.backgroundColorHex, "#" + this.textColorHex);
        this.loadingView.setVisibility(View.VISIBLE);
        mainLayout.addView(this.loadingView);
        new LauncherAsyncTask(this, 2).execute(new String[0]);

        // Ask for device credentials when the hidden apps lock is enabled
        if (!LauncherState.isRefreshing) {
            // The credential prompt is skipped while LauncherState.isRefreshing is set, and the
            // flag is cleared right after, so the skip applies to one build only. Without a secure
            // keyguard, only a toast appears.
            if (preferences.getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false)) {
                KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
                if (keyguardManager !=null) {
                    if (keyguardManager.isKeyguardSecure()) {
                        Intent secureIntent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                        activity.startActivityForResult(secureIntent, 241);
                    }else {
                        Toast.makeText(activity, "No any security setup done by user(pattern or password or pin or fingerprint", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        // This reset happens whether or not the prompt ran, so the next build asks again.
        LauncherState.isRefreshing = false;


        pickerAppsList = new RecyclerView(this.context,null);
        // pickerAppsList reuses the same LayoutParams object as hiddenAppsList, so any change to
        // one affects the other.
        pickerAppsList.setLayoutParams(hiddenAppsListParams);
        pickerAppsList.setVisibility(View.GONE);
        contentLayout.addView(pickerAppsList);
        // A span count of 1 with orientation 1 (RecyclerView.VERTICAL) gives a single vertical
        // column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        gridLayoutManager.setOrientation(1);
        pickerAppsList.setLayoutManager(gridLayoutManager);

        // The overlay is added last, so it sits above the loading view when shown. Its colour,
        // #BF000000, is about 75% black. A tap goes to LauncherClickListener with action 1; it
        // starts GONE.
        overlayView = new RelativeLayout(context);
        overlayView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.addView(overlayView);
        overlayView.setVisibility(View.GONE);
        overlayView.setBackgroundColor(Color.parseColor("#BF000000"));
        overlayView.setOnClickListener(new LauncherClickListener(this, 1));
        overlayView.setVisibility(View.GONE);
        return mainLayout;
    }

}
