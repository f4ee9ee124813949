/*
 * RecyclerView adapter that lists AppInfo entries as rows of icon, label and checkbox, with the
 * checkbox mirroring each entry's selected flag. onCreateViewHolder builds every row in code and
 * hands it to AppViewHolder, which finds its child views by index. onBindViewHolder fills a row
 * and starts a LoaderTask thread when the icon is null. It also stores position, names and the
 * selected flag as view tags that AppViewHolder.onClick reads and toggles. Constructing the
 * adapter also sets the shared LauncherState.isDragging flag to true.
 */
package app.folder;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.tasks.LoaderTask;
import app.ui.PatternView;

import com.alvaria.infographic.launcher.R;

import android.view.ViewGroup;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final Context context;
    /**
     * Recreated on every bind, so it holds only the entry for the last bound position.
     */
    public SparseArray checkedStates;
    public final int iconColor;
    public final int itemWidth;
    public final List items;
    public final String labelText;
    public final int overlayHeight;
    public final int overlayWidth;
    public final String packageName;
    public final PackageManager packageManager;
    public final int boxWidth;
    public final int itemHeight;
    public final int labelSize;
    public final Typeface typeface;

    public AppListAdapter(int itemWidth, int boxWidth, int itemHeight, int iconColor, int overlayWidth, int overlayHeight, int labelSize, Activity activity, Context context, Typeface typeface, String packageName, String labelText, List list) {
        this.context = context;
        this.activity = activity;
        this.items = list;
        this.itemWidth = itemWidth;
        this.labelText = labelText;
        this.checkedStates = new SparseArray();
        this.boxWidth = boxWidth;
        this.itemHeight = itemHeight;
        this.iconColor = iconColor;
        this.overlayWidth = overlayWidth;
        this.overlayHeight = overlayHeight;
        this.labelSize = labelSize;
        this.packageName = packageName;
        this.typeface = typeface;
        this.packageManager = context.getPackageManager();
        // Side effect on shared static state that happens once per adapter instance.
        LauncherState.isDragging = true;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        // getAdapterPosition returns -1 (NO_POSITION) when the holder's position is unknown, and
        // the guard then skips the whole bind.
        int position = appViewHolder.getAdapterPosition();
        List list = this.items;
        if (list != null && position >= 0 && position < list.size()) {
            // The icon is read with the index argument, while the other fields use the adapter
            // position.
            Drawable drawable = ((AppInfo) this.items.get(index)).icon;
            if (drawable != null) {
                appViewHolder.iconView.setImageDrawable(drawable);
            } else {
                // Load the missing icon off the UI thread
                new Thread(new LoaderTask(this, index, appViewHolder, 11)).start();
            }
            this.checkedStates = new SparseArray();
            String str = ((AppInfo) this.items.get(position)).label;
            appViewHolder.labelView.setText(str);
            View view = appViewHolder.itemView;
            // AppViewHolder.onClick reads TAG_POSITION and TAG_TRUE_FALSE from this view, so both
            // must be set on every bind.
            view.setTag(R.string.TAG_POSITION, Integer.valueOf(position));
            view.setTag(R.string.TAG_APP_NAME, ((AppInfo) this.items.get(position)).label);
            view.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) this.items.get(position)).packageName);
            view.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) this.items.get(position)).activityName);
            // Both branches store the same selected value as the tag; only the checkedStates entry
            // differs, and the checkbox below reads it back.
            if (((AppInfo) this.items.get(position)).selected) {
                this.checkedStates.put(position, Boolean.TRUE);
                view.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(((AppInfo) this.items.get(position)).selected));
            } else {
                view.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(((AppInfo) this.items.get(position)).selected));
                this.checkedStates.put(position, Boolean.FALSE);
            }
            appViewHolder.checkBox.setChecked(((Boolean) this.checkedStates.get(position, Boolean.FALSE)).booleanValue());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Integer division: itemWidth 720 gives margin 6, left row padding 12 and label padding
        // 18; widths under 120 give 0.
        int margin = this.itemWidth / 120;
        Context context = this.context;
        LinearLayout linearLayout = new LinearLayout(context);
        int rowHeight = this.itemHeight;
        // The height is 110% of itemHeight, so 100 becomes 110.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (rowHeight * 110) / 100);
        layoutParams.setMargins(margin, margin, margin, margin);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(margin * 2, 0, 0, 0);
        linearLayout.setBackgroundColor(0);
        // AppViewHolder takes child 0's first child as the icon, child 1 as the label and child 2
        // as the checkbox, so these addView calls must keep this order.
        PatternView patternView = new PatternView(this.context, this.boxWidth, rowHeight, new String[]{this.packageName}, this.iconColor);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(this.boxWidth, this.itemHeight);
        // 14 is RelativeLayout.CENTER_HORIZONTAL; the 13 below is CENTER_IN_PARENT.
        layoutParams2.addRule(14);
        patternView.setLayoutParams(layoutParams2);
        patternView.setBackgroundColor(0);
        patternView.setGravity(1);
        linearLayout.addView(patternView);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(this.overlayWidth, this.overlayHeight);
        layoutParams3.addRule(13);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(layoutParams3);
        patternView.addView(imageView);
        TextView textView = new TextView(context);
        // The label is 65% of itemWidth, so 720 gives 468px.
        textView.setLayoutParams(new RelativeLayout.LayoutParams((this.itemWidth * 65) / 100, -2));
        textView.setGravity(Gravity.START);
        textView.setPadding(margin * 3, 0, 0, 0);
        LauncherUtils.styleTextView(textView, 14, this.labelSize, this.labelText, this.typeface, 0);
        linearLayout.addView(textView);
        CheckBox checkBox = new CheckBox(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
        checkBox.setLayoutParams(layoutParams4);
        // With focus and clicks disabled, taps fall through to the row, whose listener toggles the
        // box in code.
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        checkBox.setClickable(false);
        // 5 is Gravity.RIGHT and -1 is opaque white for the box tint.
        checkBox.setGravity(5);
        checkBox.setButtonTintList(ColorStateList.valueOf(-1));
        linearLayout.addView(checkBox);
        // The holder registers itself as the row's click and long-click listener.
        return new AppViewHolder(this, linearLayout);
    }
}
