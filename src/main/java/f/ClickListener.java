/*
 * Dispatches a click on the case number given at construction and casts the stored host to the
 * type that case needs, so a host of another type fails with a ClassCastException on click; any
 * case other than 3 does nothing. The adapter's items and typeface fields are cast to Activity and
 * Prefs for the picker and the load task.
 */
package f;

import android.app.Activity;
import android.view.View;

import java.util.List;

import app.folder.AppLoadTask;
import app.folder.FolderHelper;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.grid.LauncherAdapter;

/**
 * Click handler whose case id, fixed by its creator, picks what a click does. Case 3 is the ADD
 * tile of an open folder (host: the folder grid's LauncherAdapter): the folder's entries become
 * the editor's selection and the folder editor's app list is shown and loaded (AppLoadTask mode 0).
 */
public final class ClickListener implements View.OnClickListener {
    public final Object host;
    public final int caseId;

    public ClickListener(Object host, int caseId) {
        this.host = host;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 3: {
                LauncherAdapter adapter = (LauncherAdapter) host;
                // Assigns the adapter's own list object, not a copy, so later changes made through
                // either reference are seen by both.
                FolderHelper.appList = (List) adapter.data;
                // The editor's list goes over the folder panel first: AppLoadTask fills the views
                // it sets in FolderHelper.
                LauncherState.dialogLayout.addView(FolderHelper.createAppPicker(adapter.context, (Activity) adapter.items, (Prefs) adapter.typeface));
                new AppLoadTask((Activity) adapter.items, adapter.context).execute();
                break;
            }
            default:
                break;
        }
    }
}
