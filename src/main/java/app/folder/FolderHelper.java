/*
 * Static state and helpers for editing a folder's contents. createAppPicker stores its views in
 * appGrid, progressView and contentView; AppLoadTask then fills folderApps and wires up appGrid,
 * while appList holds the folder's current entries. saveFolderApps, run from the picker's Done
 * button, writes the checked apps to TAB_APP_FOLDER, reloads LauncherState.appList, refreshes the
 * folder icon's items and badge, and reopens the folder edit panel. When nothing is checked, it
 * instead passes the first appList entry to Preconditions.insertFolderApp and closes the dialog.
 */
package app.folder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.allapps.ActionClickListener;
import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.home.Preconditions;
import app.item.QuoteRecord;
import app.util.AndroidUtils;
import app.folder2.BadgeBaseView;

public abstract class FolderHelper {

    public static RecyclerView appGrid;
    public static RelativeLayout progressView;
    public static RelativeLayout contentView;
    /**
     * Filled by AppLoadTask; saveFolderApps keeps only the entries whose selected flag is set.
     */
    public static List<AppInfo> folderApps = new ArrayList<>();
    /**
     * The folder's existing entries: AppLoadTask reads their keys to pre-check apps, and
     * saveFolderApps reads entry 0 when nothing is checked.
     */
    public static List<QuoteRecord> appList;

    public static void saveFolderApps(final Context context, final Activity activity, Prefs prefs){
        // Both tags are read from LauncherState.lastClickedView, the folder icon being edited,
        // which must be set when this runs.
        final String folderId = (String) LauncherState.lastClickedView.getTag(R.string.TAG_FOLDER_ID);
        final String oldName = (String) LauncherState.lastClickedView.getTag(R.string.TAG_APP_NAME);

        LauncherState.isDragging = false;
        final ArrayList<AppInfo> apps = new ArrayList<>();
        // Copies only the checked apps, tagging each with the folder id so the insert below files
        // it under that folder.
        for (int i = 0; i < folderApps.size(); i++) {
            if (folderApps.get(i).selected) {
                final AppInfo appEntry = new AppInfo();
                appEntry.tag = folderId;
                appEntry.label = folderApps.get(i).label;
                appEntry.packageName = folderApps.get(i).packageName;
                appEntry.activityName = folderApps.get(i).activityName;
                apps.add(appEntry);
            }
        }
        if (apps.size() > 0) {

            if (LauncherState.lastClickedView != null) {

                final int appListPosition =
                        (int) LauncherState.lastClickedView.getTag(R.string.TAG_ICON_NUM);

                final LauncherDatabase baseClass = LauncherDatabase.getInstance();
                
                // The folder's rows are deleted and rewritten in a single insert, so the order in
                // folderApps becomes SEQ_NO 0, 1, 2 and so on, and unchecked apps drop out.
                baseClass.writableDb.execSQL(
                        "delete from TAB_APP_FOLDER where FOLDER_ID  =?", new Object[]{folderId});

                final StringBuilder sq = new StringBuilder();
                final StringBuilder sqlInfo = new StringBuilder();

                for (int i = 0; i < apps.size(); i++) {
                    // Each string value is quoted, with its single quotes doubled, by
                    // sqlEscapeString before it goes into the SQL text.
                    final String COL_INDEX = 
                            android.database.DatabaseUtils.sqlEscapeString(apps.get(i).tag);
                    final String COL_ICON_NAME = android.database.DatabaseUtils
                            .sqlEscapeString(apps.get(i).label);
                    final String COL_ICON_URI = android.database.DatabaseUtils
                            .sqlEscapeString(apps.get(i).packageName);
                    final String COL_ACTIVITYNAME = android.database.DatabaseUtils
                            .sqlEscapeString(apps.get(i).activityName);

                    // For two apps this yields ('f1',0,'Mail','p.mail','p.mail.Main'),\n and then
                    // ('f1',1,...); so each app is one VALUES tuple, and the last one ends with a
                    // semicolon.
                    sqlInfo.append("(").append(COL_INDEX)
                            .append(",").append(i)
                            .append(",").append(COL_ICON_NAME)
                            .append(",").append(COL_ICON_URI)
                            .append(",").append(COL_ACTIVITYNAME)
                            .append(")");

                    if (i == (apps.size() - 1))
                        sqlInfo.append(";");
                    else
                        sqlInfo.append(",\n");
                }

                sq.append("INSERT INTO TAB_APP_FOLDER(FOLDER_ID,SEQ_NO,APP_NAME,PACKAGE_NAME,")
                        .append("COL_ACTIVITY_NAME").append(") VALUES ")
                        .append(sqlInfo);

                baseClass.writableDb.execSQL(sq.toString());

                
                // Reloaded from the database so the folder at index TAG_ICON_NUM carries the rows
                // just written.
                LauncherState.appList = baseClass.loadAppEntries();
                final List<QuoteRecord> entries = LauncherState.appList.get(appListPosition).tags;

                ((BadgeBaseView) LauncherState.lastClickedView).setFolderItems(entries);

                LauncherState.lastClickedView.setTag(R.string.TAG_FOLDER_LIST, entries);

                // Sum the badge counts of all apps in the folder
                int grandCountAsInt = 0;
                // Counts are looked up by each entry's source, and entries without a count add
                // nothing; for example, counts of 3 and 2 give a badge of 5.
                for (int index = 0; index < entries.size(); index++) {
                    final HashMap badgeCounts = LauncherState.badgeCounts;
                    if (badgeCounts != null && badgeCounts.get(entries.get(index).source) != null) {
                        grandCountAsInt += (Integer) LauncherState.badgeCounts.get(entries.get(index).source);
                    }
                }

                // A zero total clears the badge only when the icon currently shows a count.
                if (grandCountAsInt == 0) {
                    if (((BadgeBaseView) LauncherState.lastClickedView).getIconBadgeCount() > 0) {
                        ((BadgeBaseView) LauncherState.lastClickedView)
                                .setBadgeCount(grandCountAsInt);
                    }
                } else {
                    ((BadgeBaseView) LauncherState.lastClickedView).setBadgeCount(grandCountAsInt);
                }

                LauncherState.dialogLayout.removeAllViews();
                LauncherState.dialogLayout
                        .setBackgroundColor(Color.parseColor("#33000000"));


                // The edit panel is rebuilt from the reloaded entries and the folder name read
                // before the edit.
                final View view = AndroidUtils.createFolderEditPanel(context, activity,
                        LauncherState.layoutConfig.tabIndex, LauncherState.appList.get(appListPosition).tags,
                        oldName, LauncherState.layoutConfig.typeface, LauncherState.layoutConfig.maxLength,
                        LauncherState.layoutConfig.fontColor, prefs);

                LauncherState.dialogLayout.addView(view);

                LauncherState.dialogLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With nothing checked, the first existing entry's text, source and author go to
            // Preconditions.insertFolderApp along with the folder id.
            Preconditions.insertFolderApp(
                    appList.get(0).text,
                    appList.get(0).source,
                    appList.get(0).author, folderId);
            appList.clear();
            LauncherState.mainContainer.setVisibility(View.GONE);
            if (LauncherState.dialogLayout != null) {
                LauncherState.dialogLayout.removeAllViews();
                LauncherState.dialogLayout.setVisibility(View.GONE);
                LauncherState.dialogLayout
                        .setBackgroundColor(Color.parseColor("#D9000000"));
            }
        }
    }

    /**
     * Builds the folder editor's app list, shown over the open folder when its ADD tile is tapped:
     * a loading overlay (progressView) while AppLoadTask reads the apps, then the checkable list
     * (appGrid) in contentView with a Done button that saves the checked apps into the folder
     * (ActionClickListener action 2, saveFolderApps). AppLoadTask mode 0 works through these
     * three fields, so this runs before it.
     */
    public static RelativeLayout createAppPicker(Context context, Activity activity, Prefs prefs) {
        // config.tabIndex serves as the screen width here: at 1080 it gives a 27 px margin and a
        // Done bar 154 px high.
        PanelState config = LauncherState.layoutConfig;
        int screenWidth = config.tabIndex;
        int margin = screenWidth / 40;

        RelativeLayout picker = new RelativeLayout(context);
        picker.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        picker.setBackgroundColor(Color.parseColor("#E6000000"));
        // Touches stop here rather than reaching the folder panel beneath.
        picker.setClickable(true);

        // Stored statically so that AppLoadTask can switch it against progressView.
        contentView = new RelativeLayout(context);
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        picker.addView(contentView);

        TextView doneButton = new TextView(context);
        RelativeLayout.LayoutParams doneParams = new RelativeLayout.LayoutParams(-1, screenWidth / 7);
        doneParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        doneButton.setLayoutParams(doneParams);
        doneButton.setId(View.generateViewId());
        doneButton.setGravity(Gravity.CENTER);
        doneButton.setText(context.getResources().getString(R.string.done));
        LauncherUtils.styleTextView(doneButton, 16, config.maxLength, config.fontColor, config.typeface, Typeface.BOLD);
        doneButton.setOnClickListener(new ActionClickListener(context, activity, prefs, 2));
        contentView.addView(doneButton);

        appGrid = new RecyclerView(context);
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(-1, -1);
        // The grid fills the space above the Done bar and starts four margins below the top.
        gridParams.addRule(RelativeLayout.ABOVE, doneButton.getId());
        gridParams.setMargins(margin, margin * 4, margin, 0);
        appGrid.setLayoutParams(gridParams);
        contentView.addView(appGrid);

        progressView = LauncherUtils.createLoadingOverlay(context, screenWidth, 0,
                context.getResources().getString(R.string.please_wait), "#00000000", "#FFFFFF");
        // Added last, so the overlay draws over contentView while the apps load.
        picker.addView(progressView);
        return picker;
    }
}
