/*
 * Click handler for a folder entry that first hides the shared dialog container, then branches on
 * mode. For mode 1 it hands the record's text, source, author and language to
 * Preconditions.insertFolderApp. Otherwise, when a tile was last clicked, it deletes the entry's
 * TAB_APP_FOLDER row, reloads LauncherState.appList, and pushes the new folder items and badge
 * count to that tile. It then drops the entry from items and rebuilds the folder edit panel in the
 * container from LauncherState.layoutConfig.
 */
package app.folder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.database.LauncherDatabase;
import app.folder2.BadgeBaseView;
import app.gesture.LauncherState;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.home.Preconditions;
import app.item.QuoteRecord;
import app.util.AndroidUtils;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;
import java.util.List;

/**
 * Mode 1 (the folder's last app) turns the folder tile back into that app. Any other mode deletes the record from its folder and rebuilds
 * the folder panel.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Context context;
    public final String folderId;
    public final Prefs adapter;
    public final int index;
    public final QuoteRecord info;
    public final List items;
    public final int mode;

    public ShortcutClickListener(int mode, Context context, Activity activity, QuoteRecord quoteRecord, List list, int index, String folderId, String title, Prefs folderPanelAdapter) {
        this.mode = mode;
        this.context = context;
        this.activity = activity;
        this.info = quoteRecord;
        this.items = list;
        this.index = index;
        this.folderId = folderId;
        this.adapter = folderPanelAdapter;
    }

    @Override
    public final void onClick(View view) {
        View container = LauncherState.dialogLayout;
        if (container != null) {
            // This hides the overlay before either action.
            container.setVisibility(View.GONE);
        }
        QuoteRecord quoteRecord = this.info;
        int mode = this.mode;
        if (mode != 1) {
            // Remove the entry from the folder, then refresh the icon badge and rebuild the panel
            String str = quoteRecord.language;
            int seqNo = quoteRecord.id;
            View clickedView = LauncherState.lastClickedView;
            if (clickedView != null) {
                // The tile's TAG_ICON_NUM indexes the reloaded appList; a missing or non-Integer
                // tag throws here.
                int intValue = ((Integer) clickedView.getTag(R.string.TAG_ICON_NUM)).intValue();
                String valueOf = String.valueOf(LauncherState.lastClickedView.getTag(R.string.TAG_APP_PACKAGE_NAME));
                LauncherDatabase database = LauncherDatabase.getInstance();
                database.getClass();
                // Values are passed as bind arguments rather than joined into the SQL text.
                database.writableDb.execSQL("delete from TAB_APP_FOLDER where SEQ_NO  = ? AND FOLDER_ID = ?  ", new Object[]{seqNo, str});
                // Reloaded before the lookup below so the tile receives the folder's items after
                // the deletion.
                LauncherState.appList = database.loadAppEntries();
                ((BadgeBaseView) LauncherState.lastClickedView).setFolderItems(((QuoteRecord) LauncherState.appList.get(intValue)).tags);
                HashMap hashMap = LauncherState.badgeCounts;
                // A null map or missing key counts as 0.
                int badgeCount = (hashMap == null || hashMap.get(valueOf) == null) ? 0 : ((Integer) LauncherState.badgeCounts.get(valueOf)).intValue();
                // A zero count is only written when the tile shows a positive badge, e.g. 3 drops
                // to 0 while an unbadged tile is left alone.
                if (badgeCount == 0) {
                    if (((BadgeBaseView) LauncherState.lastClickedView).getIconBadgeCount() > 0) {
                        ((BadgeBaseView) LauncherState.lastClickedView).setBadgeCount(badgeCount);
                    }
                } else {
                    ((BadgeBaseView) LauncherState.lastClickedView).setBadgeCount(badgeCount);
                }
            }
            if (this.items.size() > 0) {
                // index is an int, so List.remove(int) removes by position; the size check avoids
                // calling it on an empty list.
                this.items.remove(this.index);
            }
            LauncherState.dialogLayout.removeAllViews();
            ViewGroup viewGroup = LauncherState.dialogLayout;
            Context context = this.context;
            Activity activity = this.activity;
            Prefs folderPanelAdapter = this.adapter;
            PanelState folderWidgetContainer = LauncherState.layoutConfig;
            // The panel is rebuilt from the shortened items list using the stored layout config,
            // then shown again.
            viewGroup.addView(AndroidUtils.createFolderEditPanel(context, activity, folderWidgetContainer.tabIndex, this.items, this.folderId, folderWidgetContainer.typeface, folderWidgetContainer.maxLength, folderWidgetContainer.fontColor, folderPanelAdapter));
            LauncherState.dialogLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Mode 1 writes nothing to TAB_APP_FOLDER here and leaves the container hidden.
        Preconditions.insertFolderApp(quoteRecord.text, quoteRecord.source, quoteRecord.author, quoteRecord.language);
    }
}
