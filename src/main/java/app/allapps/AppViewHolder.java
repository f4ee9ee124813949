/*
 * Holds the icon and label of one row built by AppListAdapter and makes the whole row clickable. A
 * click hands the row's stored package, name and activity tags to LauncherUtils.updateAppShortcut,
 * hides the keyboard, returns the launcher to its first page and shows a toast. If any of those
 * steps throws, the hosting activity is finished.
 */
package app.allapps;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.infographic.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

import app.gesture.LauncherUtils;

public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView iconView;
    public final TextView labelView;

    public final AppListAdapter adapter;

    public AppViewHolder(AppListAdapter _adapter, LinearLayout linearLayout) {
        super(linearLayout);
        this.adapter = _adapter;

        // Child indexes mirror the layout built in AppListAdapter.onCreateViewHolder; changing one
        // means changing the other.
        RelativeLayout relativeLayout = (RelativeLayout)linearLayout.getChildAt(0);
        iconView = (ImageView)relativeLayout.getChildAt(0);
        labelView = (TextView)linearLayout.getChildAt(1);
        linearLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        AppListAdapter listAdapter;
        Context shortcutContext;
        listAdapter = this.adapter;

        try {
            shortcutContext = listAdapter.context;
        } catch (Exception e) {
            listAdapter.activity.finish();
            return;
        }

        Context toastContext = listAdapter.context;

        try {
            // String.valueOf turns a missing tag into the text "null" rather than failing.
            LauncherUtils.updateAppShortcut(shortcutContext, String.valueOf(view.getTag(R.string.TAG_APP_PACKAGE_NAME)), String.valueOf(view.getTag(R.string.TAG_APP_NAME)), String.valueOf(view.getTag(R.string.TAG_APP_ACTIVITY_NAME)));

            LauncherUtils.hideKeyboard(this.adapter.activity);
            LauncherUtils.showFirstPage(this.adapter.launcher);
            Toast.makeText(toastContext, "" + view.getTag(R.string.TAG_APP_NAME) + " " + toastContext.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            this.adapter.activity.finish();
        }

    }
}
