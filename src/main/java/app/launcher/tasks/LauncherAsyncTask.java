/*
 * Runs launcher work off the main thread and then updates views. The integer taskId decides, in
 * every AsyncTask callback, what type payload holds and what is done with it. Id 0 builds a query
 * URL for a badge view and loads it into its WebView, ids 1 to 3 scan launchable activities for
 * the all-apps, hidden-apps and locked-apps screens, and ids 4 and 5 prepare the theme list or
 * apply a wallpaper. Ids 6 to 29 load the app list into the shared static LauncherState.appList
 * and hand it to one HomePage or InfographicPage builder. Each task runs onPreExecute on the main
 * thread, doInBackground on a worker, then onPostExecute on the main thread, which reads what the
 * background step left in payload's fields or in LauncherState.
 */
package app.launcher.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzaxd;
import com.google.android.gms.internal.ads.zzaxe;
import com.google.android.gms.internal.ads.zzbfx;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;

import app.allapps.AllAppsFragment;
import app.allapps.AppListAdapter;
import app.allapps.SideIndexTouchListener;
import app.applock.LockedAppsFragment;
import androidx.core.content.ContextCompat;
import g2.Counter;
import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.hiddenapps.HiddenAppsFragment;
import app.hiddenapps.NameComparator;
import launcher.hideapp.HiddenAppAdapter;
import app.home.HomePage;
import app.home.InfographicPage;
import app.item.ListLoader;
import logging.Logger;
import app.launcher.ui.AppEntry;
import app.future.LayoutHelpers;
import app.theme.ThemeAdapter;
import app.theme.ThemeSettingsFragment;
import ui.click.WallpaperPickerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

/**
 * Background task shared by several launcher screens; taskId selects the work done in each step.
 */
public final class LauncherAsyncTask extends AsyncTask{
    /**
     * Selects the branch taken in every callback, so it must agree with the runtime type of
     * payload: each branch casts payload, and a mismatch throws ClassCastException. Ids 6–22 and
     * 27 expect a HomePage, while 23–26, 28 and 29 expect an InfographicPage. The field is public
     * and not final, so changing it after execute would send later callbacks down a different
     * branch.
     */
    public int taskId;
    /**
     * The screen object the task reads and writes; background steps fill its fields (appList,
     * appItems, items, adData) and onPostExecute reads them back on the main thread.
     */
    public final Object payload;

    /**
     * Key under which each section map in sectionEntries stores its letter, "#" for a leading
     * digit, or ".".
     */
    private static final String ALPHABET_SECTION = "SECTION_ALPHABET";
    /**
     * Key under which each section map stores the position in appList of the first app belonging
     * to that section.
     */
    private static final String ALPHABET_SECTION_INDEX = "ALPHABET_SECTION_INDEX";

    /**
     * Base constructor that the screen and page constructors delegate to; taskId and payload are
     * set here and nothing in this class reassigns payload later.
     */
    public LauncherAsyncTask(Object obj, int i) {
        taskId = i;
        payload = obj;
    }

    /**
     * Background dispatcher reached from doInBackground's default branch. Ids 1–3 rescan installed
     * apps for their fragment, the listed HomePage ids fill LauncherState.appList, and any other
     * id is handled as an InfographicPage task.
     */
    public final void loadApps() {
        switch (this.taskId) {
            case 1:
                loadApps((AllAppsFragment) this.payload);
                return;
            case 2:
                loadApps((HiddenAppsFragment) this.payload);
                return;
            case 3:
                loadApps((LockedAppsFragment) this.payload);
                return;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 27:
                loadApps((HomePage) this.payload);
                return;
            default:
                loadApps((InfographicPage) this.payload);
                return;
        }
    }

    /**
     * Fills the shared LauncherState.appList for HomePage layouts. Entries stored in
     * LauncherDatabase are used when present, and only a null or empty result triggers a rebuild
     * through ListLoader with the page's context and listener. Because appList is static,
     * whichever page task finishes this step last decides the list that later updateViews calls
     * read.
     */
    private void loadApps(HomePage homePage) {
        LauncherDatabase db=LauncherDatabase.getInstance();
        Context context = ((HomePage) this.payload).context;
        ArrayList stored = db.loadAppEntries();

        // A null result from the database is treated the same as an empty one.
        if(stored==null || stored.size()<=0) {
            LauncherState.appList = new ListLoader().loadApps(((HomePage) this.payload).context, ((HomePage) this.payload).listener);
        } else {
            LauncherState.appList = stored;
        }
    }

    /**
     * Same flow as the HomePage loader, but ListLoader gets InfographicPage's callback field; both
     * loaders write the same static LauncherState.appList.
     */
    private void loadApps(InfographicPage infographicPage) {
        LauncherDatabase db=LauncherDatabase.getInstance();
        Context context = ((InfographicPage) this.payload).context;
        ArrayList stored = db.loadAppEntries();

        if(stored==null || stored.size()<=0) {
            LauncherState.appList = new ListLoader().loadApps(((InfographicPage) this.payload).context, ((InfographicPage) this.payload).callback);
        } else {
            LauncherState.appList = stored;
        }
    }

    /**
     * Rebuilds the all-apps list in place. onPreExecute has already given the fragment a new empty
     * appList, so here that object is cleared and filled on the worker thread, and updateViews
     * later reads the same object. Each launchable activity becomes an AppEntry, its icon goes
     * into LauncherState.appIcons, entries in the hidden set are dropped, and the result is sorted
     * with LauncherUtils.PRIMARY_ORDER.
     */
    private void loadApps(AllAppsFragment allAppsFragment) {
        Context context=allAppsFragment.context;
        ArrayList arrayList = allAppsFragment.appList;
        NameComparator nameComparator = LauncherUtils.PRIMARY_ORDER;
        long currentTimeMillis = System.currentTimeMillis();
        if (arrayList == null) {
            arrayList = new ArrayList();
        } else {
            arrayList.clear();
        }
        PackageManager packageManager = context.getPackageManager();
        // Asks for activities that answer ACTION_MAIN with CATEGORY_LAUNCHER; flags 0 adds no
        // extra matching options.
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        String activityName;
        String labelString;
        // Entries are matched as activityName + "##" + packageName, where activityName holds
        // activityInfo.name and packageName holds activityInfo.packageName. Stored keys
        // must use that same order.
        HashSet<String> tempAppEntries= LauncherDatabase.getInstance().loadHiddenApps();
        for (ResolveInfo info : queryIntentActivities) {
            // The per-app try means one app whose label or icon fails to load is skipped and the
            // scan goes on; the exception is dropped without logging.
            try {
                String packageName = info.activityInfo.packageName;
                activityName = info.activityInfo.name;
                labelString = info.activityInfo.loadLabel(packageManager).toString();
                // A blank label is replaced with a fixed non-empty string, so the section builder
                // in updateViews always has a first character to read.
                if (labelString.isEmpty()) {
                    labelString = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }
                AppEntry appEntry = new AppEntry();
                appEntry.label = labelString;
                appEntry.packageName = packageName;
                appEntry.activityName = activityName;
                // The icon is cached under appEntry.key() before the hidden check, so hidden apps
                // still get an entry in LauncherState.appIcons.
                LauncherState.appIcons.put(appEntry.key(),LauncherUtils.loadAppIcon(MyApplication.appContext,activityName, packageName,packageManager,info));
                // Hidden apps are left out of the list.
                if (tempAppEntries!= null)
                    if(tempAppEntries.contains(activityName+"##"+packageName)){
                        continue;
                    }
                // Reached only after the hidden check. With 30 launchable activities, 2 of them in
                // the hidden set and none failing, the list ends with 28 entries.
                arrayList.add(appEntry);
            } catch (Exception unused) {
            }
        }
        // Sorting must finish here, before updateViews, because the section index records list
        // positions in this order.
        Collections.sort(arrayList, LauncherUtils.PRIMARY_ORDER);
        // Logs the milliseconds elapsed since the scan began under the tag AllAppsLoadingTime.
        Log.d("AllAppsLoadingTime", "" + (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Builds the list for the hidden-apps screen. Unlike the all-apps loader it keeps every
     * launchable app, marking membership in the hidden set through the pinned flag, which
     * updateViews case 2 then filters on. Icons are stored on each AppEntry rather than in
     * LauncherState.appIcons.
     */
    private void loadApps(HiddenAppsFragment hiddenAppsFragment) {
        Context context=hiddenAppsFragment.context;
        ArrayList arrayList = hiddenAppsFragment.appItems;
        NameComparator nameComparator = LauncherUtils.PRIMARY_ORDER;
        long currentTimeMillis = System.currentTimeMillis();
        if (arrayList == null) {
            arrayList = new ArrayList();
        } else {
            arrayList.clear();
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        String activityName;
        HashSet<String> tempAppEntries= LauncherDatabase.getInstance().loadHiddenApps();
        for (ResolveInfo info : queryIntentActivities) {
            try {
                String packageName = info.activityInfo.packageName;
                activityName = info.activityInfo.name;
                String labelString = info.activityInfo.loadLabel(packageManager).toString();
                if (labelString.isEmpty()) {
                    labelString = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }
                AppEntry appEntry = new AppEntry();
                appEntry.label = labelString;
                appEntry.packageName = packageName;
                appEntry.activityName = activityName;
                appEntry.icon=LauncherUtils.loadAppIcon(context, activityName, packageName,packageManager,info);
                // The key must match the format loadHiddenApps returns: activity name, then "##",
                // then package name. A null set or a key in another order leaves every entry
                // unpinned.
                if (tempAppEntries!= null && tempAppEntries.contains(activityName+"##"+packageName)){
                    appEntry.pinned=true;
                }
                else {
                    appEntry.pinned=false;
                }
                arrayList.add(appEntry);
            } catch (Exception unused) {
            }
        }
        // The log tag is shared with the all-apps loader, so both timings appear under one name.
        Collections.sort(arrayList, LauncherUtils.PRIMARY_ORDER);
        Log.d("AllAppsLoadingTime", "" + (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Same scan for the locked-apps screen, using loadLockedApps. Membership in the locked set is
     * recorded in the hidden flag, and every app is kept and passed whole to the adapter in
     * updateViews case 3. Unlike the other two loaders, no timing is logged.
     */
    private void loadApps(LockedAppsFragment lockedAppsFragment) {
        Context context=lockedAppsFragment.context;
        ArrayList arrayList = lockedAppsFragment.appItems;
        NameComparator nameComparator = LauncherUtils.PRIMARY_ORDER;
        long currentTimeMillis = System.currentTimeMillis();
        if (arrayList == null) {
            arrayList = new ArrayList();
        } else {
            arrayList.clear();
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        String activityName;
        HashSet<String> tempAppEntries= LauncherDatabase.getInstance().loadLockedApps();
        for (ResolveInfo info : queryIntentActivities) {
            try {
                String packageName = info.activityInfo.packageName;
                activityName = info.activityInfo.name;
                String labelString = info.activityInfo.loadLabel(packageManager).toString();
                if (labelString.isEmpty()) {
                    labelString = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }
                AppEntry appEntry = new AppEntry();
                appEntry.label = labelString;
                appEntry.packageName = packageName;
                appEntry.activityName = activityName;
                appEntry.icon=LauncherUtils.loadAppIcon(context, activityName, packageName,packageManager,info);
                // Uses the same "activity##package" key layout as the other loaders; a null locked
                // set leaves every flag false.
                if (tempAppEntries!= null && tempAppEntries.contains(activityName+"##"+packageName)){
                    appEntry.hidden=true;
                }
                else {
                    appEntry.hidden=false;
                }
                arrayList.add(appEntry);
            } catch (Exception unused) {
            }
        }
        Collections.sort(arrayList, LauncherUtils.PRIMARY_ORDER);
    }

    /**
     * Background work for ids 4 and 5; any id other than 4 lands in the wallpaper branch. Id 4
     * reads theme settings into the fragment, loads themes from the database into a new items
     * list, and refreshes status items, language and the Counter. Id 5 applies the chosen
     * wallpaper.
     */
    public final void prepareAndApply() {
        switch (this.taskId) {
            case 4:
                try {
                    ThemeSettingsFragment themeSettingsFragment = (ThemeSettingsFragment) this.payload;
                    themeSettingsFragment.settings.getIconShapeColor();
                    themeSettingsFragment.typeface = themeSettingsFragment.settings.getTypeface();
                    themeSettingsFragment.baseSize = themeSettingsFragment.settings.getFontSize();
                    // Writes false to the theme-unlocked preference every time this branch runs.
                    themeSettingsFragment.settings.putBoolean2(R.string.pref_key__is_theme_unlocked, false);
                    // A fresh list is created before loading, so showResult's ThemeAdapter
                    // receives only the themes loaded in this run.
                    themeSettingsFragment.items = new ArrayList<>();
                    LauncherDatabase db = LauncherDatabase.getInstance();
                    ArrayList items = themeSettingsFragment.items;
                    if (items != null) {
                        db.loadThemes(items);
                    }
                    LauncherUtils.initStatusItems(themeSettingsFragment.context);
                    LauncherUtils.applyLanguage(themeSettingsFragment.activity, themeSettingsFragment.settings);
                    Counter.getInstance().update();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    WallpaperPickerFragment wallpaperPickerFragment = (WallpaperPickerFragment) this.payload;
                    WallpaperPickerFragment.applyWallpaper(wallpaperPickerFragment, wallpaperPickerFragment.context);
                    // Blocks the worker for 3000 ms after the wallpaper is applied. The progress
                    // panel built in onPreExecute therefore stays up for at least three seconds
                    // before showResult replaces it.
                    Thread.sleep(3000L);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }

    /**
     * Main-thread step for every id except 0, 4 and 5. Ids 1–3 attach adapters to the lists filled
     * in the background, and ids 6–29 pass the shared LauncherState.appList to one builder method
     * on HomePage or InfographicPage.
     */
    public final void updateViews() {
        switch (this.taskId){
            case 1: {
                AllAppsFragment allAppsFragment=(AllAppsFragment)this.payload;
                // Sets both window bar colors to black, the same values onPreExecute used.
                LauncherUtils.setWindowBarColors(allAppsFragment.activity, "000000", "000000");
                // The saved list type picks the layout: "GRID_TYPE" builds the manager with 4 and
                // "LIST_TYPE" with 1. Any other value leaves the RecyclerView without a new
                // manager or adapter, though the side index below is still rebuilt.
                if (allAppsFragment.settings.getSelectedAppListType().equals("GRID_TYPE")) {
                    allAppsFragment.layoutManager=new WrapContentGridLayoutManager(4);
                    // Orientation 1 is RecyclerView.VERTICAL, so the list scrolls up and down.
                    allAppsFragment.layoutManager.setOrientation(1);
                    allAppsFragment.appRecyclerView.setLayoutManager(allAppsFragment.layoutManager);

                    // The adapter receives the same appList object the background scan filled,
                    // along with the fragment's icon, font and color settings.
                    allAppsFragment.appListAdapter = new AppListAdapter(allAppsFragment.context,
                            allAppsFragment.activity,
                            allAppsFragment.appList,
                            allAppsFragment.screenWidth,
                            "GRID_TYPE",
                            allAppsFragment.iconWidth,
                            allAppsFragment.iconMarginTop,
                            allAppsFragment.iconShapeNumber,
                            allAppsFragment.fontName,
                            allAppsFragment.iconMarginLeft,
                            allAppsFragment.iconPadding, allAppsFragment.iconStyle, allAppsFragment.fontColor, allAppsFragment.typeface);
                    allAppsFragment.appRecyclerView.setAdapter(allAppsFragment.appListAdapter);
                }
                else if (allAppsFragment.settings.getSelectedAppListType().equals("LIST_TYPE")) {
                    allAppsFragment.layoutManager=new WrapContentGridLayoutManager(1);
                    allAppsFragment.layoutManager.setOrientation(1);
                    allAppsFragment.appRecyclerView.setLayoutManager(allAppsFragment.layoutManager);

                    allAppsFragment.appListAdapter = new AppListAdapter(allAppsFragment.context,
                            allAppsFragment.activity,
                            allAppsFragment.appList,
                            allAppsFragment.screenWidth,
                            "LIST_TYPE",
                            allAppsFragment.iconWidth,
                            allAppsFragment.iconMarginTop,
                            allAppsFragment.iconShapeNumber,
                            allAppsFragment.fontName,
                            allAppsFragment.iconMarginLeft,
                            allAppsFragment.iconPadding, allAppsFragment.iconStyle, allAppsFragment.fontColor, allAppsFragment.typeface);

                    allAppsFragment.appRecyclerView.setAdapter(allAppsFragment.appListAdapter);
                }

                // The floating letter label is hidden at the start; this is skipped when the
                // fragment has no such view.
                if (allAppsFragment.alphabetLabel != null) {
                    allAppsFragment.alphabetLabel.setVisibility(View.INVISIBLE );
                }

                // One section per first letter; labels starting with a digit share "#".
                List listOfItems = allAppsFragment.appList;
                // New collections on every run keep sections from an earlier load from mixing in.
                // LinkedHashSet keeps letters in first-seen order, which follows the sorted list.
                allAppsFragment.sectionAlphabets = new LinkedHashSet<>();
                allAppsFragment.sectionEntries = new LinkedList<>();
                Pattern numberPattern = Pattern.compile("[0-9]");
                if (listOfItems != null) {
                    // index counts the sections found so far and always equals
                    // sectionEntries.size(), so add(index, map) appends. For example, labels
                    // Alarm, Browser, Calc, Clock, 7Zip in that order give A at 0, B at 1, C at 2
                    // and # at 4; Clock adds nothing because C is already in the set.
                    for (int i = 0, size = listOfItems.size(), index = 0; i < size; i++) {
                        AppEntry listOfItem = (AppEntry) listOfItems.get(i);
                        String firstAlphabet;
                        if (!listOfItem.label.isEmpty()) {
                            firstAlphabet = listOfItem.label.substring(0, 1).toUpperCase();
                        }
                        else {
                            // An empty label would make substring(0, 1) throw, so it gets "."
                            // instead; the loaders already replace blank labels before this point.
                            firstAlphabet=".";
                        }
                        // firstAlphabet is one character, so this tests for a single digit, and
                        // any of 0–9 maps to "#".
                        if (numberPattern.matcher(firstAlphabet).matches()) {
                            firstAlphabet="#";
                        }
                        // add returns true only the first time a letter appears, so each section
                        // map records the index of the first app with that letter.
                        if (allAppsFragment.sectionAlphabets.add(firstAlphabet)) {
                            final HashMap<String, Object> ALPHABET_SECTION_MAP = new HashMap<String, Object>();
                            ALPHABET_SECTION_MAP.put(ALPHABET_SECTION_INDEX, i);
                            ALPHABET_SECTION_MAP.put(ALPHABET_SECTION, firstAlphabet);
                            allAppsFragment.sectionEntries.add(index, ALPHABET_SECTION_MAP);
                            index++;
                        }
                    }
                }
                // Old letters are removed first so that repeated runs do not stack duplicate
                // letters in the index.
                allAppsFragment.sideIndex.removeAllViews();
                for (int i2 = 0; i2 < allAppsFragment.sectionEntries.size(); i2++) {
                    TextView tv = new TextView(allAppsFragment.context);
                    // Reads back the letter stored under ALPHABET_SECTION in each section map.
                    tv.setText(String.valueOf(((HashMap) allAppsFragment.sectionEntries.get(i2)).get(ALPHABET_SECTION)));
                    tv.setGravity(Gravity.CENTER);
                    // The white color set on the next line comes after styling, so it replaces any
                    // text color styleTextView applied.
                    LauncherUtils.styleTextView(tv, 11, allAppsFragment.iconStyle, allAppsFragment.fontColor, allAppsFragment.typeface, 0);
                    tv.setTextColor(Color.parseColor("#" + "FFFFFF"));
                    tv.setClickable(false);
                    // Wrap-content size with weight 1 gives every letter an equal share of the
                    // side index's free space along its orientation.
                    LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    tv.setLayoutParams(lLayoutParams);
                    allAppsFragment.sideIndex.addView(tv);
                }

                // setOnTouchListener replaces any listener from an earlier run, so only one stays
                // attached.
                allAppsFragment.sideIndex.setOnTouchListener(new SideIndexTouchListener(allAppsFragment, 1));
                break;
            }
            case 2: {
                HiddenAppsFragment hiddenAppsFragment=(HiddenAppsFragment)this.payload;
                // The background scan has finished by this point, so the loading view is removed.
                hiddenAppsFragment.loadingView.setVisibility(View.GONE);
                // Only entries flagged pinned, meaning found in the hidden set, are shown; for
                // example, 40 scanned apps with 3 pinned give a three-item list.
                ArrayList<AppEntry> data=new ArrayList<>();
                for (int i = 0; i < hiddenAppsFragment.appItems.size(); i++) {
                    if(((AppEntry) hiddenAppsFragment.appItems.get(i)).pinned) {
                        data.add((AppEntry) hiddenAppsFragment.appItems.get(i));
                    }
                }
                // With no hidden apps the list is hidden and the empty message shown, but the
                // adapter is still created and attached below.
                if (data.size()==0) {
                    hiddenAppsFragment.hiddenAppsList.setVisibility(View.GONE);
                    hiddenAppsFragment.emptyText.setVisibility(View.VISIBLE);
                }
                else {
                    hiddenAppsFragment.hiddenAppsList.setVisibility(View.VISIBLE);
                }
                hiddenAppsFragment.adapter=new HiddenAppAdapter(hiddenAppsFragment.context,
                        hiddenAppsFragment.activity,
                        data,
                        hiddenAppsFragment.screenWidth,
                        hiddenAppsFragment.typeface,
                        hiddenAppsFragment.cardSpacing,
                        hiddenAppsFragment.textColor,
                        hiddenAppsFragment.textColorHex,
                        hiddenAppsFragment.backgroundColorHex,
                        hiddenAppsFragment.listConfig);
                // Assigning it to a LinearLayoutManager variable means
                // WrapContentGridLayoutManager extends that class; it is built with 4 and set to
                // vertical.
                LinearLayoutManager layoutManager=new WrapContentGridLayoutManager(4);
                layoutManager.setOrientation(1);

                hiddenAppsFragment.hiddenAppsList.setLayoutManager(layoutManager);
                hiddenAppsFragment.hiddenAppsList.setAdapter(hiddenAppsFragment.adapter);
                break;
            }
            case 3: {
                LockedAppsFragment lockedAppsFragment=(LockedAppsFragment) this.payload;
                // The fully qualified app.apps.AppListAdapter is a different class from the
                // imported app.allapps.AppListAdapter; it gets every scanned app, locked or not.
                app.apps.AppListAdapter appListAdapter=new app.apps.AppListAdapter(lockedAppsFragment.screenWidth,
                        lockedAppsFragment.horizontalMargin,
                        lockedAppsFragment.verticalMargin,
                        lockedAppsFragment.iconShapeNumber,
                        lockedAppsFragment.itemSpacing,
                        lockedAppsFragment.itemSize,
                        lockedAppsFragment.textColor,
                        lockedAppsFragment.activity,
                        lockedAppsFragment.context,
                        lockedAppsFragment.typeface,
                        lockedAppsFragment.fontName,
                        lockedAppsFragment.primaryColorHex,
                        lockedAppsFragment.appItems);
                lockedAppsFragment.lockedAppsList.setAdapter(appListAdapter);

                // Checks the theme's list divider and that the custom divider drawable exists.
                Context context = lockedAppsFragment.context;
                new Rect();
                // Reads the theme's listDivider attribute; the TypedArray is recycled right after
                // the check, as Android requires.
                TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                if (attributes.getDrawable(0) == null) {
                    Log.w("DividerItem",
                            "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
                }
                attributes.recycle();
                // Throws IllegalArgumentException on the main thread if the custom_divider
                // drawable resolves to null; by then the adapter has already been set.
                if (ContextCompat.getDrawable(lockedAppsFragment.context, R.drawable.custom_divider) == null) {
                    throw new IllegalArgumentException("Drawable cannot be null.");
                }
                break;
            }
            // Ids 6 to 29 each call one builder with the shared LauncherState.appList filled in
            // the background. Id 27 is the only HomePage id outside 6–22, and any id not listed,
            // such as 29, falls to addWheelIcons.
            case 6:
                ((HomePage) this.payload).addDialWithSettings(LauncherState.appList);
                break;
            case 7:
                ((HomePage) this.payload).addBarRow(LauncherState.appList);
                break;
            case 8:
                ((HomePage) this.payload).addGaugeRing(LauncherState.appList);
                break;
            case 9:
                ((HomePage) this.payload).addWidgetTiles(LauncherState.appList);
                break;
            case 10:
                ((HomePage) this.payload).addCircularChart(LauncherState.appList);
                break;
            case 11:
                ((HomePage) this.payload).addTopItems(LauncherState.appList);
                break;
            case 12:
                ((HomePage) this.payload).addMiddleItems(LauncherState.appList);
                break;
            case 13:
                ((HomePage) this.payload).addBottomItems(LauncherState.appList);
                break;
            case 14:
                ((HomePage) this.payload).addColorItems(LauncherState.appList);
                break;
            case 15:
                ((HomePage) this.payload).addSegmentBarItems(LauncherState.appList);
                break;
            case 16:
                ((HomePage) this.payload).buildFourItemRow(LauncherState.appList);
                break;
            case 17:
                ((HomePage) this.payload).buildRingMenu(LauncherState.appList);
                break;
            case 18:
                ((HomePage) this.payload).addSegmentedRing(LauncherState.appList);
                break;
            case 19:
                ((HomePage) this.payload).addTileGrid(LauncherState.appList);
                break;
            case 20:
                ((HomePage) this.payload).addAppTiles(LauncherState.appList);
                break;
            case 21:
                ((HomePage) this.payload).addGridTiles(LauncherState.appList);
                break;
            case 22:
                ((HomePage) this.payload).addColorTiles(LauncherState.appList);
                break;
            // Ids 23 to 26 and 28 cast payload to InfographicPage; id 23 uses InfographicPage's
            // addRingIcons, while id 27 uses HomePage's.
            case 23:
                ((InfographicPage) this.payload).addRingIcons(LauncherState.appList);
                break;
            case 24:
                ((InfographicPage) this.payload).addGridIcons(LauncherState.appList);
                break;
            case 25:
                ((InfographicPage) this.payload).addStripIcons(LauncherState.appList);
                break;
            case 26:
                ((InfographicPage) this.payload).addCircleIcons(LauncherState.appList);
                break;
            // Id 27 casts to HomePage even though it sits among the InfographicPage ids, which
            // matches loadApps listing 27 with the HomePage group.
            case 27:
                ((HomePage) this.payload).addRingIcons(LauncherState.appList);
                break;
            case 28:
                ((InfographicPage) this.payload).addCompactIcons(LauncherState.appList);
                break;
            default:
                ((InfographicPage) this.payload).addWheelIcons(LauncherState.appList);
                break;
        }
    }

    /**
     * Main-thread finish for ids 4 and 5, called from onPostExecute with the null result of
     * prepareAndApply; any id other than 4 takes the wallpaper branch.
     */
    public final void showResult(Void result) {
        switch (this.taskId) {
            case 4: {
                super.onPostExecute(result);
                ThemeSettingsFragment themeSettingsFragment = (ThemeSettingsFragment) this.payload;
                RecyclerView recyclerView = new RecyclerView(themeSettingsFragment.context, null);
                // -1 is MATCH_PARENT for width and height, with weight 1.
                LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(-1, -1, 1.0f);
                linearLayout.gravity=Gravity.CENTER_HORIZONTAL;
                int unitSize = themeSettingsFragment.unitSize;
                // Margins are left, top, right and bottom in multiples of unitSize. For unitSize
                // 20 that is 50, 20, 30, 0; integer division truncates, so 15 gives 37, 15, 22, 0.
                linearLayout.setMargins(unitSize * 5 / 2, unitSize, unitSize * 3 / 2, 0);
                recyclerView.setLayoutParams(linearLayout);
                // Color 0 is fully transparent, letting the root layout's background show through.
                recyclerView.setBackgroundColor(0);
                themeSettingsFragment.rootLayout.addView(recyclerView);
                // A two-column grid of the themes that prepareAndApply loaded into items.
                recyclerView.setLayoutManager(new WrapContentGridLayoutManager(2));
                recyclerView.setAdapter(new ThemeAdapter(themeSettingsFragment.context, themeSettingsFragment.activity, themeSettingsFragment.items, themeSettingsFragment.screenWidth, themeSettingsFragment.screenHeight, themeSettingsFragment.baseSize, themeSettingsFragment.typeface, themeSettingsFragment.textColor, themeSettingsFragment.iconColor, themeSettingsFragment.settings));
                return;
            }
            default: {
                super.onPostExecute(result);
                WallpaperPickerFragment wallpaperPickerFragment=(WallpaperPickerFragment)this.payload;
                // Clears the progress panel built in onPreExecute; the overlay stays visible so it
                // can hold the confirmation dialog added below.
                wallpaperPickerFragment.overlay.removeAllViews();
                wallpaperPickerFragment.overlay.setVisibility(View.VISIBLE);

                wallpaperPickerFragment.applyButton.removeAllViews();
                // The apply button's old children are removed first, so only the option with the
                // applied text remains there.
                wallpaperPickerFragment.addOption(wallpaperPickerFragment.spacing, wallpaperPickerFragment.context, wallpaperPickerFragment.typeface, wallpaperPickerFragment.resources.getString(R.string.applied));
                wallpaperPickerFragment.overlay.addView(WallpaperPickerFragment.createMessageDialog(wallpaperPickerFragment, wallpaperPickerFragment.resources.getString(R.string.wallpaper_applied)));
                return;
            }
        }
    }

    /**
     * Worker-thread step. Id 0 returns the URL string for the badge WebView. Ids 4 and 5 run
     * prepareAndApply and every other id runs loadApps; both return null, because their results go
     * into payload or LauncherState.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.taskId) {
            case 0: {
                BadgeViewBase badgeViewBase = (BadgeViewBase) this.payload;
                // Waits at most 1000 ms for adFuture. On timeout, interruption or failure the
                // error is logged, adData keeps its previous value, and the URL is still built.
                try{
                    badgeViewBase.adData = (zzaxd) badgeViewBase.adFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException|ExecutionException exception){
                    Logger.error("",exception);
                } catch (TimeoutException exception){
                    Logger.error("", exception);
                }

                //Appending the query parameters.
                Uri.Builder builder=new Uri.Builder();
                // The path from zzbfx.zzd.zze() is appended as already encoded, so Uri.Builder
                // does not escape it again.
                builder.scheme("https://").appendEncodedPath((String) zzbfx.zzd.zze());
                // appendQueryParameter encodes each name and value, so query, pubId and mappver
                // may contain spaces or symbols.
                builder.appendQueryParameter("query",badgeViewBase.viewInfo.query);
                builder.appendQueryParameter("pubId",badgeViewBase.viewInfo.pubId);
                builder.appendQueryParameter("mappver", badgeViewBase.viewInfo.version);

                // TreeMap iterates its keys in ascending order, so extra parameters follow the
                // three fixed ones sorted by key; for example, keys b and a are added as a first,
                // then b.
                TreeMap<String,String> treeMap=badgeViewBase.viewInfo.extraParams;
                for (String str:treeMap.keySet()){
                    builder.appendQueryParameter(str, treeMap.get(str));
                }

                Uri url=builder.build();

                // Without adData the URL is used as built. Otherwise zzb may return a changed Uri,
                // and if it throws zzaxe the unchanged URL is kept.
                zzaxd localZzaxd=badgeViewBase.adData;
                if(localZzaxd!=null) {
                    try {
                        url=localZzaxd.zzb(url,badgeViewBase.context);
                    } catch (zzaxe zzaxe){
                        Logger.error("Unable to process ad data",zzaxe);
                    }
                }

                // Returns the result of LayoutHelpers.appendTwo on badgeViewBase.zzq(), "#" and
                // the encoded query string; onPostExecute then loads that string.
                return LayoutHelpers.appendTwo(badgeViewBase.zzq(),"#",url.getEncodedQuery());
            }
            case 4:
            case 5:
                prepareAndApply();
                return null;
            default:
                loadApps();
                return null;
        }
    }

    /**
     * Main-thread step after doInBackground. Id 0 loads the returned string into the badge WebView
     * only when both are non-null, ids 4 and 5 go to showResult, and all others go to updateViews.
     */
    @Override
    public final void onPostExecute(Object o) {
        switch (this.taskId){
            case 0: {
                String url = (String) o;
                BadgeViewBase badgeViewBase = (BadgeViewBase)payload;
                WebView webView = badgeViewBase.webView;
                if (webView != null)
                    if (url != null) {
                        webView.loadUrl(url);
                    }
                return;
            }
            case 4:
            case 5:
                // The cast to Void holds because prepareAndApply's branch returns null.
                showResult((Void) o);
                return;
            default:
                updateViews();
                return;
        }
    }

    /**
     * Main-thread setup before doInBackground. Ids 1–3 give their fragment a new empty list, so
     * the background loader always finds a non-null list to clear and fill. Id 5 shows a progress
     * panel and sets locked, ids 6–29 do nothing, and any other id, 0 included, only calls the
     * superclass.
     */
    @Override
    public final void onPreExecute() {
        switch (this.taskId) {
            case 1: {
                AllAppsFragment allAppsFragment=(AllAppsFragment)this.payload;
                allAppsFragment.appList=new ArrayList<>();
                LauncherUtils.setWindowBarColors(allAppsFragment.activity, "000000", "000000");
                return;
            }
            case 2: {
                HiddenAppsFragment hiddenAppsFragment=(HiddenAppsFragment)this.payload;
                hiddenAppsFragment.appItems=new ArrayList<>();
                return;
            }
            case 3: {
                LockedAppsFragment lockedAppsFragment=(LockedAppsFragment) this.payload;
                lockedAppsFragment.appItems=new ArrayList<>();
                return;
            }
            case 4:
                super.onPreExecute();
                return;
            case 5: {
                super.onPreExecute();
                WallpaperPickerFragment wallpaperPickerFragment=(WallpaperPickerFragment) this.payload;
                wallpaperPickerFragment.overlay.removeAllViews();
                wallpaperPickerFragment.overlay.setVisibility(View.VISIBLE);
                LauncherUtils.setWindowBarColors(wallpaperPickerFragment.activity, "D9000000", "D9000000");
                // Example with screenWidth 1080: width is 27 * 4 = 108, width1 is 972, height is
                // 486, and height1 is 194 + 486 = 680, giving a 972 by 680 panel centered at the
                // bottom. screenWidth / 40 is truncated before the multiply.
                int width = (wallpaperPickerFragment.screenWidth / 40) * 4;
                int width1 = wallpaperPickerFragment.screenWidth - width;
                int height = width1 / 2;
                int height1 = width1 / 5 + height;
                RelativeLayout relativeLayout = new RelativeLayout(wallpaperPickerFragment.context);

                RelativeLayout.LayoutParams relativeLayout3 = new RelativeLayout.LayoutParams(width1, height1);
                relativeLayout3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relativeLayout3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                relativeLayout.setLayoutParams(relativeLayout3);
                relativeLayout.setClickable(true);
                LayoutHelpers.appendBackgroundColor(new StringBuilder("#"), wallpaperPickerFragment.backgroundColor, relativeLayout);
                LauncherUtils.setGroupBackground(relativeLayout, wallpaperPickerFragment.backgroundColor, "ffffff", wallpaperPickerFragment.spacing / 5, 0);
                ProgressBar progressBar = new ProgressBar(wallpaperPickerFragment.context);
                // The spinner is a square one sixth of the screen width, 180 for a width of 1080.
                int barSize = wallpaperPickerFragment.screenWidth / 6;
                RelativeLayout.LayoutParams relativeLayout2 = new RelativeLayout.LayoutParams(barSize, barSize);
                relativeLayout2.addRule(RelativeLayout.CENTER_IN_PARENT);
                // MULTIPLY tints the spinner drawable with textColor, which is parsed after a "#"
                // prefix is added.
                progressBar.getIndeterminateDrawable().setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), wallpaperPickerFragment.textColor), PorterDuff.Mode.MULTIPLY);
                progressBar.setLayoutParams(relativeLayout2);
                // The spinner is lifted by screenWidth / 12 (90 for 1080) and the text pushed down
                // by the same amount plus spacing, so both stay centered but sit apart.
                progressBar.setY(-wallpaperPickerFragment.screenWidth / 12.0F);
                relativeLayout.addView(progressBar);
                TextView textView = new TextView(wallpaperPickerFragment.context);
                RelativeLayout.LayoutParams relativeLayout4 = new RelativeLayout.LayoutParams(-1, -2);
                relativeLayout4.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(relativeLayout4);
                textView.setText(wallpaperPickerFragment.resources.getString(R.string.applying_wallpaper));
                LauncherUtils.styleTextView(textView, 16, wallpaperPickerFragment.themeId, wallpaperPickerFragment.textColor, wallpaperPickerFragment.typeface, 1);
                textView.setGravity(Gravity.CENTER);
                textView.setY(wallpaperPickerFragment.screenWidth / 12.0F + wallpaperPickerFragment.spacing);
                relativeLayout.addView(textView);
                wallpaperPickerFragment.overlay.addView(relativeLayout);
                wallpaperPickerFragment.locked = true;
                return;
            }
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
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
            case 27:
            case 28:
            case 29:
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    /**
     * Progress values reach the superclass only for ids outside 6–29; those ids return without
     * doing anything.
     */
    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (this.taskId) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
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
            case 27:
            case 28:
            case 29:
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }

    /**
     * Badge task with id 0; it sets the fields directly instead of delegating, with the same
     * effect as the base constructor.
     */
    public LauncherAsyncTask(BadgeViewBase badgeViewBase) {
        taskId = 0;
        payload = badgeViewBase;
    }

    /**
     * Screen constructors map 1 to all apps, 3 to locked apps, 4 to theme settings and 5 to
     * wallpaper. None creates id 2, so a hidden-apps task needs the (Object, int) form.
     */
    public LauncherAsyncTask(AllAppsFragment allAppsFragment) {
        this(allAppsFragment, 1);
    }

    public LauncherAsyncTask(ThemeSettingsFragment themeSettingsFragment) {
        this(themeSettingsFragment, 4);
    }

    public LauncherAsyncTask(LockedAppsFragment lockedAppsFragment) {
        this(lockedAppsFragment, 3);
    }

    /**
     * Page constructors with a marker argument are chosen at compile time by the tag's static
     * type, and the tag value is ignored; this one gives id 17, buildRingMenu.
     */
    public LauncherAsyncTask(HomePage homePage, RingMenuTag tag) {
        this((Object) homePage, 17);
    }

    /**
     * Any Object tag with an InfographicPage gives id 25, addStripIcons; a more specific marker
     * type such as TextIconsTag picks its own overload instead.
     */
    public LauncherAsyncTask(InfographicPage infographicPage, Object tag) {
        this((Object) infographicPage, 25);
    }

    /**
     * The int is ignored; this overload always gives id 24, addGridIcons.
     */
    public LauncherAsyncTask(InfographicPage infographicPage, int i) {
        this((Object) infographicPage, 24);
    }

    /**
     * Id 29 reaches addWheelIcons through the default branches of loadApps and updateViews.
     */
    public LauncherAsyncTask(InfographicPage infographicPage, WheelIconsTag tag) {
        this((Object) infographicPage, 29);
    }

    /**
     * Id 15, addSegmentBarItems on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, BottomRowTag tag) {
        this((Object) homePage, 15);
    }

    /**
     * Id 19, addTileGrid on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, SideRowTag tag) {
        this((Object) homePage, 19);
    }

    /**
     * Id 16, buildFourItemRow on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, FourItemRowTag tag) {
        this((Object) homePage, 16);
    }

    /**
     * Id 20, addAppTiles on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, AppTilesTag tag) {
        this((Object) homePage, 20);
    }

    /**
     * Id 10, addCircularChart on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, CircularChartTag tag) {
        this((Object) homePage, 10);
    }

    /**
     * Id 18, addSegmentedRing on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, SegmentedRingTag tag) {
        this((Object) homePage, 18);
    }

    /**
     * Id 11, addTopItems on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, TopItemsTag tag) {
        this((Object) homePage, 11);
    }

    /**
     * Id 27, HomePage's addRingIcons, which is listed among the HomePage ids in loadApps.
     */
    public LauncherAsyncTask(HomePage homePage, RingIconsTag tag) {
        this((Object) homePage, 27);
    }

    /**
     * Id 21, addGridTiles on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, GridTilesTag tag) {
        this((Object) homePage, 21);
    }

    /**
     * Id 12, addMiddleItems on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, MiddleItemsTag tag) {
        this((Object) homePage, 12);
    }

    /**
     * Id 28, addCompactIcons on InfographicPage.
     */
    public LauncherAsyncTask(InfographicPage infographicPage, TextIconsTag tag) {
        this((Object) infographicPage, 28);
    }

    /**
     * Id 13, addBottomItems on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, BottomItemsTag tag) {
        this((Object) homePage, 13);
    }

    public LauncherAsyncTask(WallpaperPickerFragment wallpaperPickerFragment) {
        this(wallpaperPickerFragment, 5);
    }

    /**
     * Id 14, addColorItems on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, ColorItemsTag tag) {
        this((Object) homePage, 14);
    }

    /**
     * Id 26, addCircleIcons on InfographicPage.
     */
    public LauncherAsyncTask(InfographicPage infographicPage, CircleIconsTag tag) {
        this((Object) infographicPage, 26);
    }

    /**
     * Any Object tag with a HomePage gives id 8, addGaugeRing; the marker overloads are more
     * specific and win when their type is used.
     */
    public LauncherAsyncTask(HomePage homePage, Object tag) {
        this((Object) homePage, 8);
    }

    /**
     * Id 6, addDialWithSettings on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage) {
        this((Object) homePage, 6);
    }

    /**
     * Id 23, InfographicPage's addRingIcons.
     */
    public LauncherAsyncTask(InfographicPage infographicPage) {
        this((Object) infographicPage, 23);
    }

    /**
     * The int is ignored; this overload always gives id 7, addBarRow.
     */
    public LauncherAsyncTask(HomePage homePage, int i) {
        this((Object) homePage, 7);
    }

    /**
     * Id 22, addColorTiles on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, ColorTilesTag tag) {
        this((Object) homePage, 22);
    }

    /**
     * Id 9, addWidgetTiles on HomePage.
     */
    public LauncherAsyncTask(HomePage homePage, WidgetTilesTag tag) {
        this((Object) homePage, 9);
    }

    /**
     * Overload markers: a page passes a null of one of these types to pick the constructor, and so
     * the task id, that fills its layout. They are never instantiated.
     */
    public static final class RingMenuTag {
        /**
         * Marker for id 17 on a HomePage; the private constructor leaves null as the only value
         * code outside this class can pass.
         */
        private RingMenuTag() {
        }
    }

    public static final class WheelIconsTag {
        /**
         * Marker for id 29 on an InfographicPage.
         */
        private WheelIconsTag() {
        }
    }

    public static final class BottomRowTag {
        /**
         * Marker for id 15 on a HomePage.
         */
        private BottomRowTag() {
        }
    }

    public static final class SideRowTag {
        /**
         * Marker for id 19 on a HomePage.
         */
        private SideRowTag() {
        }
    }

    public static final class FourItemRowTag {
        /**
         * Marker for id 16 on a HomePage.
         */
        private FourItemRowTag() {
        }
    }

    public static final class AppTilesTag {
        /**
         * Marker for id 20 on a HomePage.
         */
        private AppTilesTag() {
        }
    }

    public static final class CircularChartTag {
        /**
         * Marker for id 10 on a HomePage.
         */
        private CircularChartTag() {
        }
    }

    public static final class SegmentedRingTag {
        /**
         * Marker for id 18 on a HomePage.
         */
        private SegmentedRingTag() {
        }
    }

    public static final class TopItemsTag {
        /**
         * Marker for id 11 on a HomePage.
         */
        private TopItemsTag() {
        }
    }

    public static final class RingIconsTag {
        /**
         * Marker for id 27 on a HomePage.
         */
        private RingIconsTag() {
        }
    }

    public static final class GridTilesTag {
        /**
         * Marker for id 21 on a HomePage.
         */
        private GridTilesTag() {
        }
    }

    public static final class MiddleItemsTag {
        /**
         * Marker for id 12 on a HomePage.
         */
        private MiddleItemsTag() {
        }
    }

    public static final class TextIconsTag {
        /**
         * Marker for id 28 on an InfographicPage.
         */
        private TextIconsTag() {
        }
    }

    public static final class BottomItemsTag {
        /**
         * Marker for id 13 on a HomePage.
         */
        private BottomItemsTag() {
        }
    }

    public static final class ColorItemsTag {
        /**
         * Marker for id 14 on a HomePage.
         */
        private ColorItemsTag() {
        }
    }

    public static final class ColorTilesTag {
        /**
         * Marker for id 22 on a HomePage.
         */
        private ColorTilesTag() {
        }
    }

    public static final class WidgetTilesTag {
        /**
         * Marker for id 9 on a HomePage.
         */
        private WidgetTilesTag() {
        }
    }

    public static final class CircleIconsTag {
        /**
         * Marker for id 26 on an InfographicPage.
         */
        private CircleIconsTag() {
        }
    }
}
