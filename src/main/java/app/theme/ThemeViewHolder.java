/*
 * Binds one theme list item. It holds the three child views that ThemeAdapter built, and on a tap
 * it opens a ThemePreviewFragment whose arguments are the theme number, category and locked flag
 * read back from the item's view tags. The bundle keys match those that
 * ThemePreviewFragment.onCreateView reads.
 */
package app.theme;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherUtils;

public final class ThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView iconView;
    public final TextView labelView;
    public final ImageView lockView;
    public final ThemeAdapter adapter;

    public ThemeViewHolder(ThemeAdapter adapter, LinearLayout parent) {
        super(parent);
        this.adapter = adapter;

        // These indices depend on the order of the addView calls in
        // ThemeAdapter.onCreateViewHolder; changing that order breaks these casts.
        iconView = (ImageView) parent.getChildAt(0);
        labelView = (TextView) parent.getChildAt(1);
        lockView = (ImageView) parent.getChildAt(2);

        parent.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View view) {
        // The int cast unboxes the Integer tag, so onBindViewHolder must have set it; a missing
        // tag throws a NullPointerException.
        int themeNumber = (int) view.getTag(R.string.TAG_THEME_NUMBER);
        String themeCategory = (String) view.getTag(R.string.TAG_THEME_CATEGORY);
        String themeLocked = (String) view.getTag(R.string.TAG_THEME_LOCKED);
        Bundle bundle = new Bundle();
        bundle.putString("themeCategory",themeCategory);
        bundle.putInt("themeNumber",themeNumber);
        bundle.putString("isThemeLocked",themeLocked);
        ThemePreviewFragment fragment = new ThemePreviewFragment();
        fragment.setArguments(bundle);
        // The adapter's context is used to swap in the preview fragment.
        LauncherUtils.replaceFragment(adapter.context,fragment);
    }
}
