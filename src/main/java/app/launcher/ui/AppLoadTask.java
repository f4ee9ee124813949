/*
 * Loads data off the UI thread in one of two modes, picked by the constructor. Mode 0 rebuilds an
 * AllAppsController's list of launchable activities from the package manager, leaving out hidden
 * apps. When asked, or when the saved icon pack is no longer installed, it also repairs the
 * recent-apps preference and the home tiles that point at uninstalled apps. Mode 1 fetches current
 * weather for a city as JSON, then on the UI thread stores parsed values in WeatherFragment
 * preferences and/or fills the city confirmation dialog. onPreExecute shows a progress view,
 * doInBackground delegates to runInBackground, and onPostExecute delegates to handleResult. Much
 * of the state is static and shared: LauncherState lists, WeatherFragment views and prefs, and
 * CityDialogViews.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import androidx.activity.i_2;
import iconpack.IconPackScanner;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.hiddenapps.NameComparator;
import app.home.CityDialogViews;
import app.home.Preconditions;
import app.item.QuoteRecord;
import app.iconpack.AppSettings;
import app.future.LayoutHelpers;
import app.weather.WeatherFragment;

import com.alvaria.infographic.launcher.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String result is null in mode 0. In mode 1 it is the response body or "" when nothing was
 * fetched, so handleResult tests for "" rather than null.
 */
public final class AppLoadTask extends AsyncTask<String, String, String> {

    /**
     * Holds an AllAppsController in mode 0 and a Context in mode 1; every use casts it according
     * to mode.
     */
    public final Object owner;
    /**
     * In mode 0 it starts false and is set by the background pass when tiles were rewritten, which
     * selects the delayed refresh in handleResult. In mode 1 it is the caller's flag for whether
     * results are stored in preferences.
     */
    public boolean showResult;
    /**
     * In mode 0, true forces the tile repair pass even when the icon pack is still present. In
     * mode 1 it makes handleResult update the city dialog.
     */
    public final boolean verify;
    /**
     * 0 for app loading and 1 for weather; each lifecycle method switches on it.
     */
    public final int mode;

    /**
     * The flag passed here becomes verify; showResult always starts false in this mode.
     */
    public AppLoadTask(AllAppsController gesture, boolean x) {
        mode = 0;
        this.owner = gesture;
        this.showResult = false;
        this.verify = x;
    }

    public AppLoadTask(Context context, boolean showToast, boolean isVisible) {
        mode = 1;
        this.owner = context;
        this.showResult = showToast;
        this.verify = isVisible;
    }

    @Override
    public final void onPreExecute() {
        // Mode 0 hides the list behind the loading view and suppresses layout while entries are
        // rebuilt; handleResult lifts the suppression on both of its mode 0 paths.
        switch (mode) {
            case 0: {
                ((AllAppsController) this.owner).loadingLayout.setVisibility(View.VISIBLE);
                ((AllAppsController) this.owner).appListView.suppressLayout(true);
                break;
            }
            default: {
                // progressLayout is static and may be null when no weather screen exists, so it is
                // only shown if present.
                if (WeatherFragment.progressLayout != null) {
                    WeatherFragment.progressLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public final void onPostExecute(String string) {
        switch (mode) {
            case 0:
                handleResult(string);
                return;
            default:
                handleResult(string);
                return;
        }
    }

    /**
     * Runs on the UI thread after the background work, so all view changes for both modes happen
     * here.
     */
    public final void handleResult(String string) {
        switch (mode) {
            case 0: {
                // True only when runInBackground replaced tiles and saved the layout. The flag is
                // reset so that a later run of the same task object starts clean.
                if (showResult) {
                    showResult = false;
                    ((AllAppsController) this.owner).loadingLayout.setVisibility(View.GONE);
                    // Posts the controller-specific runnable 5 ms later instead of calling
                    // refreshAppList directly.
                    new Handler().postDelayed(new i_2((AllAppsController) this.owner, 20), 5L);
                } else {
                    ((AllAppsController) this.owner).refreshAppList();
                    ((AllAppsController) this.owner).loadingLayout.setVisibility(View.GONE);
                }
                ((AllAppsController) this.owner).appListView.suppressLayout(false);
                break;
            }
            default: {
                View progressLayout = WeatherFragment.progressLayout;
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.GONE);
                }
                // Storing is skipped for an empty result, which is what the background step
                // returns without a network or on any failed request.
                if (showResult) {
                    if (!string.equals("")) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);

                            // A response missing "name", "weather" or "main" throws JSONException,
                            // and none of the keys below are written.
                            String cityName = jsonObject.get("name").toString();
                            // Only the first element of the "weather" array supplies the condition
                            // text.
                            JSONObject jsonObject2 = (JSONObject) jsonObject.getJSONArray("weather").get(0);
                            String condition = jsonObject2.get("main").toString();
                            // getInt truncates a fractional reading, so a temp of 21.7 is stored
                            // as 21.
                            int TempCurrent = ((JSONObject) jsonObject.get("main")).getInt("temp");
                            // The minimum and maximum are both derived from the current
                            // temperature by LauncherUtils, not read from the response.
                            int TempMin = LauncherUtils.subtractOffset(TempCurrent);
                            int TempMax = LauncherUtils.addOffsetUp(TempCurrent);
                            Date date=Calendar.getInstance().getTime();
                            // The pattern uses a 12-hour clock with an AM/PM marker, and the
                            // English locale keeps that marker in English whatever the device
                            // language.
                            SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                            String lastNewCallTime = sdf.format(date.getTime());

                            WeatherFragment.prefs.putString2(R.string.pref_key__temp_city, cityName);
                            WeatherFragment.prefs.putString2(R.string.pref_key__temp_condition, condition);
                            WeatherFragment.prefs.putInt2(R.string.pref_key__temp_current, TempCurrent);
                            WeatherFragment.prefs.putInt2(R.string.pref_key__temp_min, TempMin);
                            WeatherFragment.prefs.putInt2(R.string.pref_key__temp_max, TempMax);
                            WeatherFragment.prefs.putString2(R.string.pref_key__temp_last_new_call_time, lastNewCallTime);
                            WeatherFragment.prefs.putString2(R.string.pref_key__last_refresh_time, lastNewCallTime);
                            // Set last, after every value is written, so a reader that sees the
                            // flag also finds the new values.
                            WeatherFragment.prefs.putBoolean2(R.string.pref_key__is_weather_changed, true);

                            // All six day slots get the same min and max as today, because they
                            // are derived from the single current reading.
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day1_min, LauncherUtils.subtractOffset(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day2_min, LauncherUtils.subtractOffset(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day3_min, LauncherUtils.subtractOffset(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day4_min, LauncherUtils.subtractOffset(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day5_min, LauncherUtils.subtractOffset(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day6_min, LauncherUtils.subtractOffset(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day1_max, LauncherUtils.addOffsetUp(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day2_max, LauncherUtils.addOffsetUp(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day3_max, LauncherUtils.addOffsetUp(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day4_max, LauncherUtils.addOffsetUp(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day5_max, LauncherUtils.addOffsetUp(TempCurrent));
                            WeatherFragment.prefs.putInt2(R.string.pref_key__day6_max, LauncherUtils.addOffsetUp(TempCurrent));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // On success the dialog shows the name and a confirm prompt, and the raw JSON is
                // kept in WeatherFragment.subtitle. If the response has no "name", the exception
                // leaves the dialog views as they were.
                if (verify) {
                    // Mode 1 owner is a Context; it is used here only to resolve string resources.
                    Context context = (Context) this.owner;
                    if (!string.equals("")) {
                        try {
                            String cityName = new JSONObject(string).get("name").toString();
                            CityDialogViews.cityNameView.setText(cityName);
                            CityDialogViews.summaryText.setText(context.getResources().getString(R.string.is_this_correct));
                            CityDialogViews.confirmBar.setVisibility(View.VISIBLE);
                            CityDialogViews.buttonContainer.setVisibility(View.GONE);
                            CityDialogViews.clearButton.setVisibility(View.GONE);
                            WeatherFragment.subtitle = string;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An empty result means no city could be fetched, so the dialog shows a
                        // not-found message and offers the clear action instead of the confirm
                        // bar.
                        LayoutHelpers.setTextResource(context, R.string.unableToFindCity, CityDialogViews.cityNameView);
                        CityDialogViews.summaryText.setText("");
                        CityDialogViews.buttonContainer.setVisibility(View.GONE);
                        CityDialogViews.clearButton.setVisibility(View.VISIBLE);
                        CityDialogViews.buttonContainer.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs on a worker thread; it only delegates, so no views may be touched inside
     * runInBackground.
     */
    @Override
    public final String doInBackground(String... strings) {
        switch (mode) {
            case 0:
                return runInBackground(strings);
            default:
                return runInBackground(strings);
        }
    }

    public final String runInBackground(String... strings) {
        switch (mode) {
            case 0: {
                // The launcher's own package name is the default value, meaning no external icon
                // pack is set.
                String iconPackName = ((AllAppsController) this.owner).prefs.getString2(R.string.pref_key__icon_pack_name, "com.alvaria.infographic.launcher");
                HashMap iconPackMap = IconPackScanner.findIconPacks(((AllAppsController) this.owner).context);
                Iterator iterator = iconPackMap.entrySet().iterator();
                // True when the selected icon pack is no longer among the installed ones
                boolean isMapEmpty;
                // The default and "SYSTEM" need no installed pack, so only other names are checked
                // against the scanned packs.
                if (!iconPackName.equals("com.alvaria.infographic.launcher") && !"SYSTEM".equals(iconPackName)) {
                    isMapEmpty = true;
                    if (iconPackMap.size() != 0) {
                        while (iterator.hasNext()) {
                            // Scanner keys hold the pack id before the first "##". For example,
                            // "com.example.pack##X" yields "com.example.pack", and matching
                            // ignores case.
                            String key = ((String) ((Map.Entry) iterator.next()).getKey()).split("##", 2)[0];
                            if (key.toLowerCase().equals(iconPackName.toLowerCase())) {
                                isMapEmpty = false;
                                break;
                            }
                        }
                    }
                } else {
                    isMapEmpty = false;
                }
                // A vanished pack disables icon packs and resets the preference to the default
                // name; it also forces the repair pass below.
                if (isMapEmpty) {
                    AppSettings.iconPackEnabled = false;
                    ((AllAppsController) this.owner).prefs.putString2(R.string.pref_key__icon_pack_name, "com.alvaria.infographic.launcher");
                }
                // Collects every launchable activity as "activity##package", hidden ones included,
                // so tiles for hidden but installed apps are not treated as missing.
                Set<String> appList = new HashSet();

                Context context = ((AllAppsController) this.owner).context;
                // The shared list is cleared and refilled in place, so other holders of
                // LauncherState.recentApps see the new contents.
                ArrayList recentApps = LauncherState.recentApps;
                NameComparator comparator = LauncherUtils.PRIMARY_ORDER;
                System.currentTimeMillis();

                if (recentApps == null) {
                    recentApps = new ArrayList();
                } else {
                    recentApps.clear();
                }
                appList.clear();

                PackageManager packageManager = context.getPackageManager();
                Intent intentMain = new Intent("android.intent.action.MAIN", null);
                intentMain.addCategory("android.intent.category.LAUNCHER");
                List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(intentMain, 0);

                // Hidden entries use the same "activity##package" key as the installed set.
                Set<String> hiddenApps = LauncherDatabase.getInstance().loadHiddenApps();

                for (ResolveInfo ri : availableActivities) {
                    try {
                        String packageName = ri.activityInfo.packageName;
                        String activityName = ri.activityInfo.name;
                        String allAppKey = activityName+ "##" + packageName;
                        appList.add(allAppKey);

                        // Hidden apps are added to the installed set above but skipped here, so
                        // they never get an AppEntry.
                        if (hiddenApps != null && hiddenApps.contains(activityName+ "##" + packageName)) {
                            continue;
                        }

                        // loadLabel may return an empty label; it is replaced by a fixed string
                        // before sorting.
                        String label = ri.activityInfo.loadLabel(packageManager).toString();

                        if (label.isEmpty()) {
                            label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                        }
                        AppEntry application = new AppEntry();
                        application.label = label;
                        application.packageName = packageName;
                        application.activityName = activityName;
                        // Exceptions from loading a label or icon drop only that activity; the
                        // loop goes on with the rest.
                        application.icon = LauncherUtils.loadAppIcon(context, activityName, packageName, packageManager, ri);
                        recentApps.add(application);
                    } catch (Exception e) {
                    }
                }
                // Sorting happens in place on the shared list; a comparator failure leaves it in
                // load order.
                try {
                    Collections.sort(recentApps, LauncherUtils.PRIMARY_ORDER);
                } catch (Exception e) {
                }

                LauncherDatabase dbHelper = LauncherDatabase.getInstance();
                // The repair runs only when at least one app was loaded, because replacement tiles
                // copy the first sorted entry.
                if (LauncherState.recentApps != null && LauncherState.recentApps.size() > 0 && (verify || isMapEmpty)) {
                    List<HashMap<String, String>> missingTiles = new ArrayList();

                    Context conContext;
                    Set<String> hiddenAppsDisk = dbHelper.loadHiddenApps();

                    // Walks the controller's previous app list looking for an entry no longer
                    // installed. The loop ends at the first such entry, so one removed app is
                    // handled per run.
                    for (int i = 0; i < ((AllAppsController) this.owner).apps.size(); i++) {
                        if (appList.contains(((AppEntry) ((AllAppsController) this.owner).apps.get(i)).key())) {
                            continue;
                        } else {

                            String recentAppKey = ((AppEntry) ((AllAppsController) this.owner).apps.get(i)).key();
                            conContext = ((AllAppsController) this.owner).context;
                            // The stored recent list is "//"-separated records of three
                            // "##"-separated fields, with fields 2 and 1 forming the
                            // "activity##package" key.
                            String strRecentDisk = ((AllAppsController) this.owner).prefs.getRecentApps();
                            Set<String> recentDiskLines = new HashSet();
                            // Counts kept records from 1, so at most seven survive the rewrite.
                            int j = 1;
                            if (strRecentDisk != null) {
                                String[] linesRecentDisk = strRecentDisk.split("//");
                                StringBuilder stringBuilderRecentDisk = new StringBuilder();

                                for (int k = 0; k < linesRecentDisk.length; k++) {
                                    String[] dataRecentDisk = linesRecentDisk[k].split("##");
                                    // Records without exactly three fields, or with any blank
                                    // field, are dropped from the rewritten string.
                                    if (dataRecentDisk.length != 3) {
                                        continue;
                                    } else {
                                        if (dataRecentDisk[2] == null || dataRecentDisk[2].isEmpty() || dataRecentDisk[2].trim().equals("")) {
                                            continue;
                                        }
                                        if (dataRecentDisk[1] == null || dataRecentDisk[1].isEmpty() || dataRecentDisk[1].trim().equals("")) {
                                            continue;
                                        }
                                        if (dataRecentDisk[0] == null || dataRecentDisk[0].isEmpty() || dataRecentDisk[0].trim().equals("")) {
                                            continue;
                                        }

                                        // Example: record "A##pkg##act" gives key "act##pkg". If
                                        // that equals the removed app's key, the record is left
                                        // out; otherwise it is written back unchanged with a
                                        // trailing "//".
                                        if (!recentAppKey.equals(dataRecentDisk[2]+"##"+dataRecentDisk[1])) {
                                            if (j <= 7) {
                                                LayoutHelpers.appendFour(stringBuilderRecentDisk, dataRecentDisk[0], "##", dataRecentDisk[1], "##");
                                                stringBuilderRecentDisk.append(dataRecentDisk[2]);
                                                stringBuilderRecentDisk.append("//");
                                                recentDiskLines.add(dataRecentDisk[2]+"##"+dataRecentDisk[1]);
                                                j++;
                                            }
                                        }
                                    }
                                }

                                // The kept keys and the hidden set are passed on so further apps
                                // can be appended to the builder before it is saved.
                                Preconditions.appendRemainingApps(recentDiskLines, stringBuilderRecentDisk, hiddenAppsDisk);
                                ((AllAppsController) this.owner).prefs.putString2(R.string.pref_key__recent_apps, stringBuilderRecentDisk.toString());
                            }
                            // Leaves the scan after the first removed app, whether or not a recent
                            // list was stored.
                            break;
                        }
                    }

                    // Home tiles are scanned for keys missing from the installed set. Each hit is
                    // recorded as a map of type, position in its container, and tile number.
                    if (LauncherState.appList != null) {
                        for (int i = 0; i < LauncherState.appList.size(); i++) {
                            // A top-level icon tile uses its own position for both INDEX and
                            // TILE_NO.
                            if (((QuoteRecord) LauncherState.appList.get(i)).category.equals("ICON")) {
                                if (!appList.contains(((QuoteRecord) LauncherState.appList.get(i)).getKey())) {
                                    HashMap<String, String> hashMap = new HashMap();
                                    hashMap.put("ICON_TYPE", "ICON");
                                    hashMap.put("INDEX", String.valueOf(i));
                                    hashMap.put("TILE_NO", String.valueOf(i));
                                    missingTiles.add(hashMap);
                                }
                            } else if (((QuoteRecord) LauncherState.appList.get(i)).category.equals("FOLDER")) {
                                // Folder children are scanned in place; "ADD" placeholder children
                                // are removed, and the index is stepped back so the next child is
                                // not skipped.
                                List<QuoteRecord> appList2 = ((QuoteRecord) LauncherState.appList.get(i)).tags;
                                for (int j = 0; j < appList2.size(); j++) {
                                    if ("ADD".equals(appList2.get(j).category)) {
                                        appList2.remove(j);
                                        j--;
                                        continue;
                                    } else if (!appList.contains(appList2.get(j).getKey())) {
                                        HashMap<String, String> hashMap2 = new HashMap();
                                        hashMap2.put("ICON_TYPE", "FOLDER");
                                        hashMap2.put("INDEX", String.valueOf(j));
                                        hashMap2.put("TILE_NO", String.valueOf(i));
                                        missingTiles.add(hashMap2);
                                    }
                                }
                            }
                        }
                    }
                    // The installed set is no longer needed once missing tiles are known.
                    appList.clear();
                    if (LauncherState.appList != null) {
                        // A vanished icon pack also saves the layout, even when no tile is
                        // missing.
                        if (missingTiles.size() > 0 || isMapEmpty) {
                            // Replace tiles of removed apps with the first app of the list
                            String label = ((AppEntry) LauncherState.recentApps.get(0)).label;
                            String packageName = ((AppEntry) LauncherState.recentApps.get(0)).packageName;
                            String activityName = ((AppEntry) LauncherState.recentApps.get(0)).activityName;

                            // Each recorded tile gets a fresh record for the first sorted app,
                            // keeping its slot. Folder children keep the folder's language, while
                            // top-level icons get an empty one.
                            for (int i = 0; i < missingTiles.size(); i++) {
                                HashMap<String, String> tile = missingTiles.get(i);
                                int indexInt = Integer.parseInt(tile.get("TILE_NO"));
                                if ("ICON".equals(tile.get("ICON_TYPE"))) {
                                    QuoteRecord quoteRecord = new QuoteRecord(indexInt, label, packageName, activityName, "ICON", "", null);
                                    LauncherState.appList.set(indexInt, quoteRecord);
                                } else if ("FOLDER".equals(tile.get("ICON_TYPE"))) {
                                    // INDEX is the child's position within the folder at TILE_NO,
                                    // counted after "ADD" children were removed.
                                    int indexText = Integer.parseInt(tile.get("INDEX"));
                                    QuoteRecord quoteRecord2 = new QuoteRecord(indexText, label, packageName, activityName, "ICON", ((QuoteRecord) LauncherState.appList.get(indexInt)).language, null);

                                    ((QuoteRecord) LauncherState.appList.get(indexInt)).tags.set(Integer.parseInt(tile.get("INDEX")), quoteRecord2);

                                }
                            }
                            // Persists the rewritten layout, then sets showResult so handleResult
                            // takes the delayed refresh path.
                            dbHelper.saveAppLayout(LauncherState.appList, ((AllAppsController) this.owner).prefs);
                            showResult = true;

                        }
                        // Mode 0 produces no result value; handleResult reads only the controller
                        // and showResult.
                        return null;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            default: {
                // Without a network no request is made, and "" is returned so handleResult shows
                // the not-found state.
                if (LauncherUtils.isNetworkConnected((Context)this.owner)) {
                    // The first execute argument is the city, appended to the query as given.
                    String city = strings[0];

                    // units=metric makes the temperatures stored later Celsius values.
                    // The service's base address is the weather.service.url setting (a system
                    // property), so a local stand-in (stubs/weather) can answer instead.
                    String finalUrl = System.getProperty("weather.service.url", "http://api.openweathermap.org") + "/data/2.5/weather?q=" + city + "&units=metric&APPID=YOUR_OPENWEATHERMAP_APP_ID";

                    String finalJson = "";
                    try {
                        URL url = new URL(finalUrl);
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.connect();

                        // HttpURLConnection throws here for HTTP error responses, which ends up in
                        // the catch and yields "".
                        InputStream inputStream = urlConnection.getInputStream();

                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                        StringBuffer buffer = new StringBuffer();
                        String temp = "";
                        // Each line is re-joined with a newline, so the body keeps its line
                        // structure for JSONObject to parse.
                        while ((temp = reader.readLine()) != null) {
                            buffer.append(temp).append("\n");
                        }
                        return (String) buffer.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached only after an exception, returning the empty string.
                    return finalJson;
                }

                return "";
            }
        }
    }

}
