package app.launcher.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.OrientationHelper;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

/**
 * Clicks in the drawer's header. 0, the settings icon, opens the settings screen; 1 and 2, the
 * grid and list icons, store that layout type and rebuild the list; 3, the search icon, closes
 * the search; 4, the search bar, opens it; 5, the clear icon, empties the search text.
 */
public final class ColorUtils implements View.OnClickListener {
    public final AllAppsController controller;
    public final int action;

    public ColorUtils(AllAppsController controller, int action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        AllAppsController controller = this.controller;
        switch (action) {
            case 0:
                LauncherUtils.showBannerAd(controller.context);
                break;
            case 1:
                controller.prefs.putString2(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
                controller.refreshAppList();
                break;
            case 2:
                controller.prefs.putString2(R.string.pref_key__selected_app_list_type, "LIST_TYPE");
                controller.refreshAppList();
                break;
            case 3:
                controller.closeSearch();
                break;
            case 4:
                openSearch(controller);
                break;
            default:
                controller.searchEdit.setText("");
                controller.searchEdit.requestFocus();
                break;
        }
    }

    /**
     * The reverse of closeSearch: the header shows the text field, the clear icon and a back
     * arrow, the recent apps show above the list, and the list becomes a flat list of the apps
     * matching the text, which SearchTextWatcher keeps up to date.
     */
    public static void openSearch(AllAppsController controller) {
        controller.settingBgLayout.setVisibility(View.GONE);
        controller.sideIndexLayout.setVisibility(View.GONE);
        controller.recentAppsLayout.setVisibility(View.VISIBLE);
        controller.searchHint.setVisibility(View.GONE);
        controller.searchEdit.setVisibility(View.VISIBLE);
        controller.searchIcon.setImageResource(R.drawable.arrow_back);
        controller.clearIcon.setVisibility(View.VISIBLE);

        String layoutType = controller.prefs.getSelectedAppListType();
        SearchTextWatcher.filter(LauncherState.recentApps, "", controller.pendingApps);
        controller.listener = new AppListAdapter(controller.context, controller.activity, controller.pendingApps, LauncherState.layoutConfig.tabIndex, layoutType, controller.gridSpec, controller.prefs);
        controller.gridLayoutManager = new WrapContentGridLayoutManager("LIST_TYPE".equals(layoutType) ? 1 : 4);
        controller.gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        controller.appListView.setLayoutManager(controller.gridLayoutManager);
        controller.appListView.setAdapter(controller.listener);

        controller.searchWatcher = new SearchTextWatcher(controller, 0);
        controller.searchEdit.setText("");
        controller.searchEdit.addTextChangedListener(controller.searchWatcher);
        controller.searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) controller.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(controller.searchEdit, InputMethodManager.SHOW_IMPLICIT);
        }
        // closeSearch clears this; the pager's back handling closes the search while it is set.
        LauncherState.isFirstRun = true;
    }
}
