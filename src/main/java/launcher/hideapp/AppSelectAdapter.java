/*
 * Feeds a RecyclerView list for picking apps, with one row per AppEntry showing an icon, a label
 * and a checkbox. onCreateViewHolder builds each row in code, in a fixed child order that
 * AppSelectViewHolder reads by index. onBindViewHolder fills the row and stores the entry's
 * position, names and pinned flag as view tags. Taps are handled by the view holder, which flips
 * pinned on the entry in items. items is therefore the state both classes share, and the checkbox
 * equals pinned after every bind.
 */
package launcher.hideapp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gesture.LauncherUtils;
import app.launcher.ui.AppEntry;
import app.ui.PatternView;

import com.alvaria.infographic.launcher.R;


import java.util.ArrayList;
import java.util.List;

public final class AppSelectAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final int iconWidth;
    public final int iconHeight;
    public final int textSize;
    public final String iconKey;
    public final Typeface typeface;
    public final String textColor;
    public final List<AppEntry> items;
    public final int screenWidth;
    public final int cellWidth;
    public final int cellHeight;
    /**
     * This map is replaced on every bind, so it only ever holds the entry for the row currently
     * being bound. It carries pinned over to the checkbox.
     */
    public SparseArray<Boolean> checkedStates;

    public AppSelectAdapter(Context context, ArrayList<AppEntry> items, int screenWidth, int cellWidth, int cellHeight, String iconKey,
                            int iconWidth, int iconHeight, int textSize, Typeface typeface, String textColor) {
        this.context = context;
        this.items = items;
        this.screenWidth = screenWidth;
        this.checkedStates = new SparseArray<Boolean>();
        this.iconKey = iconKey;
        this.cellHeight = cellHeight;
        this.cellWidth = cellWidth;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.textSize = textSize;
        this.typeface = typeface;
        this.textColor = textColor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        AppSelectViewHolder viewHolder = (AppSelectViewHolder) baseViewHolder;
        checkedStates = new SparseArray<Boolean>();
        viewHolder.icon.setImageDrawable(items.get(i).icon);
        String title = items.get(i).label;
        viewHolder.label.setText(title);
        // These tags carry the row's data to AppSelectViewHolder.onClick, which reads the position
        // and pinned tags back from the tapped view.
        viewHolder.itemView.setTag(R.string.TAG_POSITION, (Integer) i);
        viewHolder.itemView.setTag(R.string.TAG_APP_NAME, items.get(i).label);
        viewHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, items.get(i).packageName);
        viewHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, items.get(i).activityName);
        // Both branches store pinned under TAG_TRUE_FALSE and put the same value into
        // checkedStates. The checkbox below therefore equals pinned; the default false in get is
        // never used, because the key was just put.
        if (items.get(i).pinned == true) {
            checkedStates.put((Integer) i, true);
            viewHolder.itemView.setTag(R.string.TAG_TRUE_FALSE, items.get(i).pinned);
        } else {
            viewHolder.itemView.setTag(R.string.TAG_TRUE_FALSE, items.get(i).pinned);
            checkedStates.put((Integer) i, false);
        }
        Boolean isChecked = checkedStates.get((Integer) i, false);
        viewHolder.checkBox.setChecked(isChecked);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // At width 1080 this padding is 9 pixels. It is used as the row margin and doubled for the
        // left inset.
        int padding = screenWidth / (120);

        LinearLayout linearLayout = new LinearLayout(context);
        // Rows are 10 percent taller than a grid cell, for example 110 pixels for a cellHeight of
        // 100.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cellHeight * 110 / 100));
        ((LinearLayout.LayoutParams) linearLayout.getLayoutParams()).setMargins(padding, padding, padding, padding);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(padding * 2, 0, 0, 0);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);

        // PatternView receives the single iconKey as a one-element array. It is added first
        // because the view holder expects child 0 to be a RelativeLayout whose first child is the
        // icon.
        String[] icons = new String[1];
        icons[0] = this.iconKey;
        PatternView patternView = new PatternView(context, cellWidth, cellHeight, icons, 1);
        RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
        patternParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        patternView.setLayoutParams(patternParams);
        patternView.setBackgroundColor(Color.TRANSPARENT);
        patternView.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(patternView);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageParams);
        patternView.addView(imageView);

        TextView textView = new TextView(context);
        // The label spans 65 percent of the screen width, which is 702 pixels at width 1080.
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(screenWidth * 65 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setPadding(padding * 2, 0, padding, 0);
        textView.setLayoutParams(textParams);
        textView.setGravity(Gravity.START);
        LauncherUtils.styleTextView(textView, 14, textSize, textColor, typeface, Typeface.NORMAL);
        linearLayout.addView(textView);

        CheckBox checkbox = new CheckBox(context);
        checkbox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The checkbox takes no focus and no clicks, so taps go to the row, whose listener toggles
        // both the box and pinned.
        checkbox.setFocusable(false);
        checkbox.setFocusableInTouchMode(false);
        checkbox.setClickable(false);
        checkbox.setGravity(Gravity.RIGHT);
        // textColor must be a hex color without the leading '#', because the '#' is added here.
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColor)));
        linearLayout.addView(checkbox);
        // The addView order (pattern container, then label, then checkbox) is the index order the
        // AppSelectViewHolder constructor reads.
        return new AppSelectViewHolder(this, linearLayout);
    }
}
