/*
 * Click handler for two actions on one app, chosen by mode. Mode 0 uninstalls the app through
 * LauncherUtils.uninstallPackage, with extra carrying the Prefs. Any other mode reads extra as the
 * activity name and turns the tile in LauncherState.lastClickedView into a folder holding this
 * app: it rewrites the tile's TAB_APP_INFO row, inserts a TAB_APP_FOLDER row, reloads
 * LauncherState.appList and rebinds the tile. The dialog is then hidden and the window bar colours
 * set.
 */
package app.launcher.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.alvaria.infographic.launcher.R;

import java.util.UUID;

import app.database.LauncherDatabase;
import app.folder2.BadgeBaseView;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.item.QuoteRecord;

public final class FolderCreateListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;
    public final String appName;
    /**
     * Its type depends on mode: Prefs for 0, a String activity name otherwise; a mismatch fails
     * the cast in onClick.
     */
    public final Object extra;
    public final String packageName;

    public FolderCreateListener(Context context, Activity activity, String appName, String packageName, Object extra, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.appName = appName;
        this.packageName = packageName;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String packageName;
        String appName;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                packageName = this.packageName;
                appName = this.appName;
                LauncherUtils.uninstallPackage(activity, appName, packageName, (Prefs) this.extra);
                break;
            default:
                packageName = this.packageName;
                appName = this.appName;
                String activityName = (String) this.extra;
                if (LauncherState.dialogLayout != null) {
                    LauncherState.dialogLayout.setVisibility(View.GONE);
                }
                if (LauncherState.lastClickedView != null) {
                    // The tile must carry TAG_ICON_NUM as an Integer, since a null tag fails on
                    // unboxing. The same number is the row's ICON_NO and later the index into the
                    // reloaded appList, so the two must line up.
                    int position = (Integer) LauncherState.lastClickedView.getTag(R.string.TAG_ICON_NUM);
                    IconSettings settings = (IconSettings) LauncherState.lastClickedView.getTag(R.string.TAG_ICON_SPEC);
                    BadgeBaseView view2 = (BadgeBaseView) LauncherState.lastClickedView;
                    LauncherDatabase db = LauncherDatabase.getInstance();
                    // Turn the tile into a folder and put the app in it as its first entry
                    ContentValues tileValues = new ContentValues();
                    tileValues.put("APP_NAME", "FOLDER");
                    tileValues.put("PACKAGE_NAME", "");
                    tileValues.put("COL_ACTIVITY_NAME", "");
                    tileValues.put("TILE_TYPE", "FOLDER");
                    // A fresh random UUID links the rewritten tile row to its folder rows, so each
                    // conversion starts a new folder.
                    String folderId = UUID.randomUUID().toString();
                    tileValues.put("FOLDER_ID", folderId);
                    String where = "ICON_NO=" + position;
                    SQLiteDatabase database = db.writableDb;
                    // The match is on ICON_NO alone, so every row with that number becomes the
                    // folder.
                    database.update("TAB_APP_INFO", tileValues, where, null);
                    ContentValues folderValues = new ContentValues();
                    folderValues.put("FOLDER_ID", folderId);
                    folderValues.put("SEQ_NO", Long.valueOf(0L));
                    folderValues.put("APP_NAME", appName);
                    folderValues.put("PACKAGE_NAME", packageName);
                    folderValues.put("COL_ACTIVITY_NAME", activityName);
                    database.insert("TAB_APP_FOLDER", null, folderValues);
                    // appList is reloaded from the database so the rebound tile gets the new
                    // FOLDER row instead of its old entry.
                    LauncherState.appList = db.loadAppEntries();
                    view2.bindEntry((QuoteRecord) LauncherState.appList.get(position), settings);
                }
                if (LauncherState.dialogLayout != null) {
                    LauncherState.dialogLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setWindowBarColors(activity, "00000000", "02000000");
        }
    }
}
