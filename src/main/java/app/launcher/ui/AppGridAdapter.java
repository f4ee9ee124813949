package app.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;

import java.util.List;

import app.badge.BaseIconView;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.launch.LaunchRequest;

/**
 * The drawer's recent-apps strip, shown while searching: the apps AllAppsController.loadRecentApps
 * read from the recent-apps preference, as icon tiles without labels. A tap launches the app.
 */
public final class AppGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Activity activity;
    public final List apps;
    public final int width;
    public final int cellWidth;
    public final int textSize;
    public final String textColor;
    public final IconSettings spec;
    public final Prefs prefs;

    public AppGridAdapter(Context context, Activity activity, List apps, int width, int cellWidth, int textSize, String textColor, IconSettings spec, Prefs prefs) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.width = width;
        this.cellWidth = cellWidth;
        this.textSize = textSize;
        this.textColor = textColor;
        this.spec = spec;
        this.prefs = prefs;
    }

    @Override
    public final int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        BaseIconView tile = AppListAdapter.createTile(context, spec, "GRID_TYPE", width);
        tile.setLayoutParams(new RecyclerView.LayoutParams(spec.size, spec.height));
        return new RecentAppViewHolder(this, tile);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentAppViewHolder recent = (RecentAppViewHolder) holder;
        AppEntry entry = (AppEntry) apps.get(position);
        recent.iconView.setIcon(AppListAdapter.iconOf(context, entry));
        recent.iconView.setText(entry.label);
        recent.itemView.setTag(R.string.TAG_APP_NAME, entry.label);
        recent.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, entry.packageName);
        recent.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, entry.activityName);
    }

    /** One recent app; a tap launches it (through the app lock when the app is locked). */
    public static final class RecentAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AppGridAdapter adapter;
        public final BaseIconView iconView;

        public RecentAppViewHolder(AppGridAdapter adapter, BaseIconView iconView) {
            super(iconView);
            this.adapter = adapter;
            this.iconView = iconView;
            iconView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            LauncherUtils.hideKeyboard(adapter.activity);
            LaunchRequest request = new LaunchRequest();
            request.appName = (String) view.getTag(R.string.TAG_APP_NAME);
            request.packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            request.activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            request.skipRecents = false;
            LauncherUtils.launchApp(adapter.context, adapter.activity, request, null);
        }
    }
}
