package app.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;

import java.util.List;

import app.badge.BaseIconView;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;

/**
 * The drawer's app tiles: one section's apps inside SectionAdapter, or the filtered apps while
 * searching. Each tile is the theme's icon view, tagged with the app's name, package and activity
 * for AppViewHolder, which launches the app on a tap and opens its action panel on a long press.
 */
public final class AppListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Activity activity;
    public List apps;
    /** The drawer's width; the action panel is sized from it. */
    public final int itemWidth;
    /** "GRID_TYPE" or "LIST_TYPE". */
    public final String layoutType;
    /** The tile spec the drawer builds in refreshAppList. */
    public final IconSettings layoutConfig;
    public final Prefs settings;

    public AppListAdapter(Context context, Activity activity, List apps, int itemWidth, String layoutType, IconSettings layoutConfig, Prefs settings) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.itemWidth = itemWidth;
        this.layoutType = layoutType;
        this.layoutConfig = layoutConfig;
        this.settings = settings;
    }

    /**
     * The theme's icon view for an app tile, of the spec's style. A style no icon view answers to
     * gives the filled circle (type 1).
     */
    public static BaseIconView createTile(Context context, IconSettings spec, String layoutType, int textWidth) {
        BaseIconView tile = LauncherUtils.createWidgetByType(context, spec, layoutType, textWidth, spec.style);
        if (tile == null) {
            tile = LauncherUtils.createWidgetByType(context, spec, layoutType, textWidth, 1);
        }
        tile.setBackgroundColor(Color.TRANSPARENT);
        return tile;
    }

    /** The app's icon: its own, else the one cached under its key, else loaded from the package. */
    public static Drawable iconOf(Context context, AppEntry entry) {
        if (entry.icon != null) {
            return entry.icon;
        }
        if (LauncherState.appIcons != null && LauncherState.appIcons.get(entry.key()) != null) {
            return (Drawable) LauncherState.appIcons.get(entry.key());
        }
        return LauncherUtils.loadAppIcon(context, entry.activityName, entry.packageName, null, null);
    }

    @Override
    public final int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean list = "LIST_TYPE".equals(layoutType);
        BaseIconView tile = createTile(context, layoutConfig, layoutType, itemWidth);
        tile.setLayoutParams(new RecyclerView.LayoutParams(list ? ViewGroup.LayoutParams.MATCH_PARENT : layoutConfig.size, layoutConfig.height));
        return new AppViewHolder(this, tile);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;
        AppEntry entry = (AppEntry) apps.get(position);
        appHolder.tile.setIcon(iconOf(context, entry));
        appHolder.tile.setText(entry.label);
        appHolder.itemView.setTag(R.string.TAG_APP_NAME, entry.label);
        appHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, entry.packageName);
        appHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, entry.activityName);
    }
}
