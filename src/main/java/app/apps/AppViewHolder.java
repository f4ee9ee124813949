/*
 * Holds one app row's views and toggles that app's hidden flag on click. The constructor finds the
 * icon, label and lock views by child index in the layout AppListAdapter builds, and registers
 * itself for clicks and long clicks on the row. A click reads the position and flag from the row's
 * tags, writes the flipped flag into the shared AppEntry and back into the tag, and swaps the lock
 * image.
 */
package app.apps;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.launcher.ui.AppEntry;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;

public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ImageView iconView;
    public final TextView labelView;
    public final AppListAdapter adapter;

    public final ImageView lockView;

    public AppViewHolder(AppListAdapter adapter, LinearLayout itemLayout) {
        super(itemLayout);
        this.adapter = adapter;
        iconView = (ImageView)((RelativeLayout)itemLayout.getChildAt(0)).getChildAt(0);

        labelView = (TextView)itemLayout.getChildAt(1);
        lockView =(ImageView)itemLayout.getChildAt(2);
        itemLayout.setOnClickListener(this);
        itemLayout.setOnLongClickListener(this);
    }

    // Toggles the hidden state of the clicked app and updates its lock icon.
    @Override
    public final void onClick(View v) {
        try {
            AppListAdapter adapter = this.adapter;
            // A missing tag makes the unboxing throw, and so does a position out of range; any
            // exception is caught below and finishes the activity.
            int position = (Integer)v.getTag(R.string.TAG_POSITION);
            boolean isLocked = (Boolean)v.getTag(R.string.TAG_TRUE_FALSE);

            if(isLocked){
                lockView.setImageResource(R.drawable.ic_unlock);
                lockView.setColorFilter(Color.parseColor("#"+adapter.colorHex));


                ((AppEntry)adapter.items.get(position)).hidden = false;
            }
            else{
                lockView.setImageResource(R.drawable.ic_lock);
                lockView.setColorFilter(Color.parseColor("#"+adapter.colorHex));

                ((AppEntry)adapter.items.get(position)).hidden = true;
            }
            // Writing the tag back keeps it in step with the entry, so the next click toggles the
            // other way without a rebind.
            itemView.setTag(R.string.TAG_TRUE_FALSE, (((AppEntry)adapter.items.get(position)).hidden));
        }
        catch (Exception e) {
            adapter.activity.finish();
        }

    }

    @Override
    public final boolean onLongClick(View v) {
        // Returning true consumes the long press, so it does nothing and no click follows it.
        return true;
    }
}
