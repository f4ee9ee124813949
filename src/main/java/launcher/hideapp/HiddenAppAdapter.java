/*
 * Supplies the grid of hidden apps, with one GridTileView per AppEntry in apps. Each tile gets its
 * icon either from the shared LauncherState.appIcons cache or by loading it through LauncherUtils.
 * It also gets its label, and the position and app names are stored as view tags.
 * HiddenAppViewHolder reads those tags on tap and long press, and uses this adapter's colors,
 * sizes and typeface to build the long-press menu.
 */
package launcher.hideapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.launcher.ui.AppEntry;
import app.ui.tile.GridTileView;

import com.alvaria.infographic.launcher.R;


import java.util.ArrayList;
import java.util.List;

public final class HiddenAppAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final List<AppEntry> apps;
    public final int width;
    public final Typeface typeface;
    public final int iconSize;
    public final int fontSize;
    public final String primaryColor;
    public final String accentColor;
    public final Context context;
    public final IconSettings iconSettings;

    public HiddenAppAdapter(Context context, FragmentActivity activity, ArrayList<AppEntry> apps, int width, Typeface typeface, int iconSize, int fontSize, String primaryColor, String accentColor, IconSettings iconSettings) {
        super();
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.width = width;
        this.typeface = typeface;
        this.iconSize = iconSize;
        this.fontSize = fontSize;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.iconSettings = iconSettings;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        HiddenAppViewHolder viewHolder = (HiddenAppViewHolder) baseViewHolder;
        // Entry data is looked up through getAdapterPosition, guarded against a null list and
        // against out-of-range values such as NO_POSITION (-1). The position tag at the end
        // instead stores the bind argument i unconditionally.
        int index = viewHolder.getAdapterPosition();
        GridTileView iconView = viewHolder.iconView;
        View view = viewHolder.itemView;
        List<AppEntry> apps = this.apps;
        if (apps != null && index >= 0 && index < apps.size()) {
            // prefer a cached icon, otherwise load it from the package
            if (LauncherState.appIcons != null && LauncherState.appIcons.get(this.apps.get(index).activityName + "##" + this.apps.get(index).packageName) != null) {
                iconView.icon = (Drawable) LauncherState.appIcons.get(this.apps.get(index).activityName + "##" + this.apps.get(index).packageName);
                iconView.invalidate();
            } else {
                String str = this.apps.get(index).activityName;
                String str2 = this.apps.get(index).packageName;
                Context context = this.context;
                iconView.icon = LauncherUtils.loadAppIcon(context, str, str2, null, null);
                iconView.invalidate();
            }
            iconView.label = apps.get(index).label;
            iconView.invalidate();
            view.setTag(R.string.TAG_APP_NAME, apps.get(index).label);
            view.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(index).packageName);
            view.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(index).activityName);
        }
        // HiddenAppViewHolder uses this tag as the index into apps for both tap and long press.
        view.setTag(R.string.TAG_HIDEAPP_POSITION, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The margin around each tile is 5 percent of width, 54 pixels at width 1080. The tile's
        // own size comes from iconSettings.size and iconSettings.height.
        int padding = this.width * 5 / 100;

        GridTileView appTileView = new GridTileView(context, iconSettings, width);
        appTileView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams appTileParams = new RelativeLayout.LayoutParams(iconSettings.size, iconSettings.height);
        appTileView.setLayoutParams(appTileParams);
        appTileParams.setMargins(padding, padding, padding, padding);

        return new HiddenAppViewHolder(this, appTileView);
    }
}
