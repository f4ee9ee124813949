/*
 * Runs one of two background loads of the launcher activities, picked by the constructor that
 * built the task. Mode 0 (Activity and Context) fills FolderHelper.folderApps with every
 * launchable activity, marks those already in FolderHelper.appList as selected, sorts them, and
 * then installs an AppListAdapter on FolderHelper.appGrid. Mode 1 (IconPackFragment and a pack
 * name) records the chosen icon pack, reloads each app icon into LauncherState.appIcons, and
 * rebuilds the fragment's shape picker and pack list. In both modes onPreExecute shows a loading
 * view on the UI thread, loadApps runs off it, and updateUi hides the loading view again.
 */
package app.folder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.hiddenapps.NameComparator;
import app.item.QuoteRecord;
import iconpack.IconPackFragment;
import app.iconpack.AppSettings;

public final class AppLoadTask extends AsyncTask<String, Void, String> {
    /**
     * 0 for the folder app picker and 1 for an icon pack change; each switch below sends any value
     * other than 0 down the mode 1 path.
     */
    public final int mode;

    /**
     * A Context in mode 0 and the icon pack name String in mode 1, cast back to that type at each
     * use.
     */
    public final Object arg;

    /**
     * The Activity in mode 0, or the IconPackFragment in mode 1, whose views the task updates.
     */
    public final Object host;

    public AppLoadTask(final Activity activity, final Context context) {
        mode = 0;
        host = activity;
        arg = context;
    }

    @Override public final void onPreExecute() {
        switch (mode) {
            case 0:
                FolderHelper.contentView.setVisibility(View.GONE);
                FolderHelper.progressView.setVisibility(View.VISIBLE);
                // A fresh list is put here on the UI thread before loadApps fills it, so the
                // adapter built in updateUi and the later saveFolderApps both see this same
                // instance.
                FolderHelper.folderApps = new ArrayList<>();
                LauncherUtils.setWindowBarColors((Activity) host,
                        "80000000", "80000000");
                return;
            default:
                ((IconPackFragment) host).loadingOverlay.setVisibility(View.VISIBLE);
                // The icon pack flag is cleared and the new name is recorded in AppSettings and in
                // the preference before the background reload starts.
                AppSettings.iconPackEnabled = false;
                final String iconPackName = AppSettings.iconPackName = (String) arg;
                ((IconPackFragment) host).settings.putString2(R.string.pref_key__icon_pack_name,
                        iconPackName);
                return;
        }
    }

    /**
     * Both modes do their work in loadApps; the String result is always null and onPostExecute
     * ignores it.
     */
    @Override public final String doInBackground(final String... strings) {
        switch (mode) {
            case 0:
                loadApps();
                return null;
            default:
                loadApps();
                return null;
        }
    }

    /**
     * Runs on the UI thread after doInBackground, which is what lets updateUi touch views.
     */
    @Override public final void onPostExecute(final String result) {
        switch (mode) {
            case 0:
                updateUi();
                return;
            default:
                updateUi();
                return;
        }
    }

    /**
     * Mode 1: host is the fragment to refresh and args is the icon pack name that onPreExecute
     * stores.
     */
    public AppLoadTask(final IconPackFragment host, final String args) {
        mode = 1;
        this.host = host;
        arg = args;
    }

    public final void loadApps() {
        switch (mode) {
            case 0:
                final Context context = (Context) arg;

                List<AppInfo> cachedApps = FolderHelper.folderApps;

                final List<QuoteRecord> selectedAppsEntry = FolderHelper.appList;

                final NameComparator primaryOrder = LauncherUtils.PRIMARY_ORDER;

                final long t = System.currentTimeMillis();
                // onPreExecute has already stored a new list in FolderHelper.folderApps, so
                // normally the clear branch runs and the shared list is filled in place.
                if (cachedApps == null) {
                    cachedApps = new ArrayList<>();
                } else {
                    cachedApps.clear();
                }

                // Keys of the apps already in the folder, kept in a set for constant-time lookup
                // while entries are marked below; with no folder entries, no app starts selected.
                final HashSet<String> alreadySelectedKeys = new HashSet<>();

                for (int i = 0; i < selectedAppsEntry.size(); i++){
                    alreadySelectedKeys.add(selectedAppsEntry.get(i).getKey());
                }

                final PackageManager pm = context.getPackageManager();
                final Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Every activity that would appear in a launcher's app drawer; flags of 0 add no
                // extra filtering.
                final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);

                for (final ResolveInfo ri : apps) {

                    // An exception for one activity drops only that app, and the loop goes on.
                    try {
                        final String packageName = ri.activityInfo.packageName;

                        final String activityName = ri.activityInfo.name;

                        // Key format is activity name, "##", package name. It must match
                        // QuoteRecord keys and the appIcons keys in mode 1.
                        final String componentName = activityName + "##" + packageName;

                        String label = ri.activityInfo.loadLabel(pm).toString();
                        // Apps without a label are sorted to the end of the list
                        if (label.isEmpty())
                            label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";

                        final AppInfo homeApp =
                                new AppInfo();
                        homeApp.label = label;
                        homeApp.packageName = packageName;
                        homeApp.activityName = activityName;
                        // Every app takes the first folder entry's language as its tag, so appList
                        // must hold at least one entry; if it is empty, get(0) throws inside the
                        // try and every app is dropped.
                        homeApp.tag = selectedAppsEntry.get(0).language;
                        homeApp.icon = LauncherUtils
                                .loadAppIcon(context, activityName, packageName, pm, ri);

                        // An app is pre-checked only when its activity##package key is already in
                        // the folder.
                        if (alreadySelectedKeys.contains(componentName))
                            homeApp.selected = true;
                        else
                            homeApp.selected = false;
                        cachedApps.add(homeApp);
                    } catch (final Exception ignored) {
                    }
                }

                // Sorted with LauncherUtils.SECONDARY_ORDER before updateUi builds the adapter
                // from this list.
                Collections.sort(cachedApps, LauncherUtils.SECONDARY_ORDER);

                alreadySelectedKeys.clear();
                return;
            default:
                final NameComparator order = LauncherUtils.PRIMARY_ORDER;
                // Entries are added or replaced by key, so icons for apps that are no longer
                // installed stay in the map.
                if (LauncherState.appIcons == null)
                    LauncherState.appIcons = new HashMap<>();

                // Uses the application instance because the task holds no Context in mode 1.
                final PackageManager p = MyApplication.instance.getPackageManager();

                final Intent i = new Intent(Intent.ACTION_MAIN, null);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                final List<ResolveInfo> launcherApps = p.queryIntentActivities(i, 0);

                for (final ResolveInfo r : launcherApps) {

                    try {
                        final String pkn = r.activityInfo.packageName;

                        final String acn = r.activityInfo.name;

                        // Same activity##package key format as the mode 0 component names.
                        LauncherState.appIcons.put(acn + "##" + pkn,
                                LauncherUtils.loadAppIcon(MyApplication.instance, acn, pkn, p, r));
                    } catch (final Exception ignored) {
                    }
                }
        }
    }

    public final void updateUi() {
        switch (mode) {
            case 0:
                FolderHelper.progressView.setVisibility(View.GONE);
                FolderHelper.contentView.setVisibility(View.VISIBLE);
                LauncherUtils.setWindowBarColors((Activity) host,
                        "00000000", "02000000");
                final LinearLayoutManager layoutManager =
                        new WrapContentGridLayoutManager(1);
                // 1 is LinearLayoutManager.VERTICAL, so the list scrolls vertically.
                layoutManager.setOrientation(1);
                FolderHelper.appGrid.setLayoutManager(layoutManager);
                // The adapter is built over FolderHelper.folderApps, the list that loadApps just
                // filled.
                FolderHelper.appGrid.setAdapter(new AppListAdapter(LauncherState.layoutConfig.tabIndex,
                        LauncherState.layoutConfig.cellWidth, LauncherState.layoutConfig.cellHeight,
                        LauncherState.layoutConfig.textSize, LauncherState.layoutConfig.iconImageWidth,
                        LauncherState.layoutConfig.iconImageHeight, LauncherState.layoutConfig.maxLength, (Activity) host,
                        (Context) arg, LauncherState.layoutConfig.typeface, LauncherState.layoutConfig.iconShapeColor,
                        LauncherState.layoutConfig.fontColor, FolderHelper.folderApps));
                return;
            default:
                // The shape picker is rebuilt only when the container exists and already shows a
                // child; the new picker goes back in at index 0.
                if (((IconPackFragment) host).shapeContainer != null &&
                        ((IconPackFragment) host).shapeContainer.getChildAt(0) != null) {
                    ((IconPackFragment) host).shapeContainer.removeViewAt(0);
                    ((IconPackFragment) host).shapeContainer
                            .addView(((IconPackFragment) host).buildShapePicker(
                                    ((IconPackFragment) host).context), 0);
                }

                // The rebuilt pack list is appended rather than inserted at index 0, so it ends up
                // at index 0 only when the removed view was the container's only child.
                if (((IconPackFragment) host).iconPackListContainer.getChildAt(0) != null) {
                    ((IconPackFragment) host).iconPackListContainer.removeViewAt(0);
                    ((IconPackFragment) host).iconPackListContainer
                            .addView(((IconPackFragment) host).buildIconPackList(((IconPackFragment) host).context));
                }

                ((IconPackFragment) host).loadingOverlay.setVisibility(View.GONE);
        }
    }
}
