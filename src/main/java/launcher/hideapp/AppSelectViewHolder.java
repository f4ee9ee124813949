/*
 * Holds one row of AppSelectAdapter and toggles it on tap. It flips the checkbox and the matching
 * AppEntry's pinned flag, then rewrites the row's pinned tag so the next tap reads the new value.
 * Long presses are consumed without any action.
 */
package launcher.hideapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.infographic.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

public final class AppSelectViewHolder extends RecyclerView.ViewHolder
  implements View.OnClickListener, View.OnLongClickListener {
    public final ImageView icon;
    public final TextView label;
    public final CheckBox checkBox;
    public final AppSelectAdapter adapter;

    public AppSelectViewHolder(AppSelectAdapter adapter, LinearLayout linearLayout) {
        super(linearLayout);
        this.adapter = adapter;
        // the icon sits inside the pattern container added first by the adapter
        icon = (ImageView) ((RelativeLayout) linearLayout.getChildAt(0)).getChildAt(0);
        label = (TextView) linearLayout.getChildAt(1);
        checkBox = (CheckBox) linearLayout.getChildAt(2);
        linearLayout.setOnClickListener(this);
        linearLayout.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(final View v) {
        return true;
    }

    @Override
    public void onClick(final View view) {
        AppSelectAdapter adapter = this.adapter;
        CheckBox checkBox = this.checkBox;

        try {
            // Position and pinned come from tags set in onBindViewHolder. A missing tag makes the
            // cast or the unboxing throw, and the catch below swallows that.
            final int index = (int) view.getTag(R.string.TAG_POSITION);
            checkBox.setTag((Integer) index);

            checkBox.setChecked(!checkBox.isChecked());

            Boolean isPinned = (Boolean) view.getTag(R.string.TAG_TRUE_FALSE);
            adapter.items.get(index).pinned = !isPinned;

            // The tag is rewritten from the new pinned value so that repeated taps keep
            // alternating.
            itemView.setTag(R.string.TAG_TRUE_FALSE, adapter.items.get(index).pinned);
        } catch (Exception e) {
            // missing or malformed tags are ignored
        }
    }

}
