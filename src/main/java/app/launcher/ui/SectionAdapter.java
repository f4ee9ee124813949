/*
 * Feeds an outer RecyclerView with one row per section map. Each row is a vertical LinearLayout
 * holding a header TextView and an inner RecyclerView. onCreateViewHolder builds the row in code,
 * sized from width. onBindViewHolder fills the header from SECTION_ALPHABET and gives the inner
 * list a fresh AppListAdapter over SECTION_LIST. All rows share the same context, activity, icon
 * settings, colours and prefs; only typeface can change after construction, and refresh rebinds
 * the rows so they pick it up.
 */
package app.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;

import java.util.List;
import java.util.Map;

import app.gesture.IconSettings;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;

/**
 * The drawer's A-Z list: one row per section built by AllAppsController.buildSections, showing
 * the section's letter and a grid (four columns) or list of its apps. Rows are in section order,
 * so the side index's slot number is the row's position.
 */
public final class SectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Activity activity;
    /** Maps with SECTION_ALPHABET (the letter) and SECTION_LIST (its AppEntry list). */
    public final List sections;
    public final int width;
    public final String themeColor;
    /**
     * Left mutable so a new font can be set and shown by calling refresh.
     */
    public Typeface typeface;
    /** "GRID_TYPE" or "LIST_TYPE". */
    public final String layoutType;
    public final IconSettings spec;
    public final String textColor;
    public final Prefs prefs;

    public SectionAdapter(Context context, Activity activity, List sections, int width, String themeColor, Typeface typeface, String layoutType, IconSettings spec, String textColor, Prefs prefs) {
        this.context = context;
        this.activity = activity;
        this.sections = sections;
        this.width = width;
        this.themeColor = themeColor;
        this.typeface = typeface;
        this.layoutType = layoutType;
        this.spec = spec;
        this.textColor = textColor;
        this.prefs = prefs;
    }

    /** Rebinds every row, e.g. after the typeface changed. */
    public final void refresh() {
        // Rebinds all rows. That restyles every header and gives every section a new inner
        // adapter.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // A null section list shows an empty drawer instead of throwing.
        return sections == null ? 0 : sections.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.VERTICAL);
        // Spacing is tied to the width given at construction. For 1080 px this is 18, so the
        // header padding is 36 left, 18 top and right, and 9 bottom.
        int padding = width / 60;

        TextView titleView = new TextView(context);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setPadding(padding * 2, padding, padding, padding / 2);
        row.addView(titleView);

        RecyclerView appList = new RecyclerView(context);
        appList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only the exact string LIST_TYPE gives one column; any other value, null included, gives
        // a four-column grid.
        appList.setLayoutManager(new WrapContentGridLayoutManager(context, "LIST_TYPE".equals(layoutType) ? 1 : 4));
        // The inner list does not scroll by itself; it grows to its content and the outer list
        // does all the scrolling.
        appList.setNestedScrollingEnabled(false);
        // With no animator, rebinding a section swaps its icons at once instead of animating the
        // change.
        appList.setItemAnimator(null);
        row.addView(appList);
        return new SectionViewHolder(row, titleView, appList);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder section = (SectionViewHolder) holder;
        // Position indexes sections directly, so row order is section order; getItemCount guards
        // only against a null list.
        Map map = (Map) sections.get(position);
        section.titleView.setText(String.valueOf(map.get("SECTION_ALPHABET")));
        // Headers always use the theme colour and bold style. Only the size taken from
        // spec.fontSize and the typeface vary.
        LauncherUtils.styleTextView(section.titleView, 16, spec.fontSize, themeColor, typeface, Typeface.BOLD);
        // A new AppListAdapter is created on every bind, so a recycled row never keeps the
        // previous section's apps.
        section.appList.setAdapter(new AppListAdapter(context, activity, (List) map.get("SECTION_LIST"), width, layoutType, spec, prefs));
    }

    /** One section: its letter and its apps. */
    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final RecyclerView appList;

        public SectionViewHolder(LinearLayout row, TextView titleView, RecyclerView appList) {
            super(row);
            this.titleView = titleView;
            this.appList = appList;
        }
    }
}
