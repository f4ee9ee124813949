/*
 * Row holder that locates the icon, label and checkbox by child index and toggles the row's app
 * selection on tap, consuming long presses without action.
 */
package app.folder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.infographic.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final AppListAdapter adapter;
    public final CheckBox checkBox;
    public final ImageView iconView;
    public final TextView labelView;

    public AppViewHolder(AppListAdapter appListAdapter, LinearLayout linearLayout) {
        super(linearLayout);
        this.adapter = appListAdapter;
        // Depends on the child order AppListAdapter.onCreateViewHolder builds; a different order
        // throws ClassCastException here.
        this.iconView = (ImageView) ((RelativeLayout) linearLayout.getChildAt(0)).getChildAt(0);
        this.labelView = (TextView) linearLayout.getChildAt(1);
        this.checkBox = (CheckBox) linearLayout.getChildAt(2);
        linearLayout.setOnClickListener(this);
        linearLayout.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        CheckBox box = this.checkBox;
        AppListAdapter appListAdapter = this.adapter;
        try {
            int intValue = ((Integer) view.getTag(R.string.TAG_POSITION)).intValue();
            boolean booleanValue = ((Boolean) view.getTag(R.string.TAG_TRUE_FALSE)).booleanValue();
            box.setTag(Integer.valueOf(intValue));
            box.setChecked(!box.isChecked());
            // The new flag is the negation of the stored tag; the checkbox is flipped separately
            // from its own state.
            if (booleanValue) {
                ((AppInfo) appListAdapter.items.get(intValue)).selected = false;
            } else {
                ((AppInfo) appListAdapter.items.get(intValue)).selected = true;
            }
            // Re-tagging keeps the next tap toggling from the updated value.
            this.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(((AppInfo) appListAdapter.items.get(intValue)).selected));
        } catch (Exception e) {
            // A missing tag (null unboxing), a wrong tag type or an out-of-range position all end
            // here and finish the activity.
            appListAdapter.activity.finish();
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
