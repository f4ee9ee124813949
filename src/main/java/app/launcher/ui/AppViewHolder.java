/*
 * Handles taps and long presses on one app tile in a RecyclerView list owned by an AppListAdapter.
 * Both handlers read the app's name, package and activity from tags on the touched view and close
 * the soft keyboard first. A tap dismisses any open dialog and launches the app through a
 * LaunchRequest, while a long press fills the shared LauncherState.dialogLayout with an action
 * panel for that app.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

import app.badge.BaseIconView;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.util.AndroidUtils;
import app.launch.LaunchRequest;

public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final AppListAdapter owner;
    public final BaseIconView tile;

    public AppViewHolder(AppListAdapter owner, BaseIconView tile) {
        super(tile);
        this.owner = owner;
        this.tile = tile;
        tile.setOnLongClickListener(this);
        tile.setOnClickListener(this);
    }

    public boolean onLongClick(View view) {
        // These tags must be set on the tile when it is bound; a missing tag is read as null.
        String appName = (String) view.getTag(R.string.TAG_APP_NAME);
        String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
        LauncherUtils.hideKeyboard(owner.activity);
        LauncherState.dialogLayout.removeAllViews();
        // The touched view is passed on as a RelativeLayout, so the tile must be one; sizes, theme
        // and text style come from the owner's layoutConfig and settings.
        LauncherState.dialogLayout.addView(AndroidUtils.createAppActionPanel(this.owner.context, this.owner.activity, this.owner.itemWidth, appName, packageName, activityName, this.owner.layoutConfig.themeColor, this.owner.layoutConfig.typeface, (RelativeLayout) view, this.owner.layoutConfig.size, this.owner.layoutConfig.fontSize, this.owner.layoutConfig.textColor, this.owner.settings));
        LauncherState.dialogLayout.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so the tap handler does not also run for the
        // same touch.
        return true;
    }

    @Override
    public void onClick(View view) {
        String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
        String appName = (String) view.getTag(R.string.TAG_APP_NAME);
        LauncherUtils.hideKeyboard(owner.activity);
        // Any open dialog is emptied and hidden before launching, so it is not left over the
        // screen.
        if (LauncherState.dialogLayout != null) {
            LauncherState.dialogLayout.removeAllViews();
            LauncherState.dialogLayout.setVisibility(View.GONE);
        }

        LaunchRequest launchRequest = new LaunchRequest();
        launchRequest.appName = appName;
        launchRequest.packageName = packageName;
        launchRequest.activityName = activityName;
        launchRequest.skipRecents = false;

        LauncherUtils.launchApp(owner.context, owner.activity, launchRequest, null);
    }
}
