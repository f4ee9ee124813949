/*
 * Supplies app rows to a RecyclerView whose views are built entirely in code: a vertical grid cell
 * when layoutType is "GRID_TYPE", otherwise a horizontal list row. AppViewHolder finds the icon
 * and label by child index, so both layouts keep the same child order. Binding shows the entry's
 * cached icon or starts an ImageLoader thread, sets the label, and stores the app name, package
 * and activity as view tags, which the holder's click handler reads back. apps is public and
 * mutable so the fragment can swap between the full and filtered lists.
 */
package app.allapps;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.AppEntry;
import app.loader.ImageLoader;
import app.ui.PatternView;
import app.gesture.LauncherUtils;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;


import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Activity activity;
    /**
     * Elements must be AppEntry; the field is reassigned from outside when search starts or ends.
     */
    public List apps;
    public final int itemWidth;
    public final int itemHeight;
    public final String layoutType;
    public final int spacing;
    public final int iconShape;
    public final int iconWidth;
    public final int iconHeight;
    public final int labelSize;
    public final String fontName;
    public final Typeface typeface;
    /**
     * Passed to every PatternView as a one-element array.
     */
    public final String title;
    public final PackageManager packageManager;
    public final Launcher launcher;

    public AppListAdapter(Context context, FragmentActivity activity, ArrayList list, int spacing, String layoutType, int itemWidth, int itemHeight, int iconShape, String title, int iconWidth, int iconHeight, int labelSize, String fontName, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.apps = list;
        this.spacing = spacing;
        this.layoutType = layoutType;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.iconShape = iconShape;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.labelSize = labelSize;
        this.title = title;
        this.fontName = fontName;
        this.typeface = typeface;
        // Taken from the context once here; the cast on the next line requires activity to be a
        // Launcher.
        this.packageManager = context.getPackageManager();
        this.launcher = (Launcher)activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int i) {
        LinearLayout itemLayout = null;
        if(layoutType.equals("GRID_TYPE")) {
            // Example: spacing 1080 gives a 10 px margin here, or 9 px in the list branch, which
            // divides by 120.
            int viewMargin = spacing / 100;

            itemLayout = new LinearLayout(context);
            // Grid cells are 160 percent of the icon height to fit the label below; with
            // itemHeight 200 that is 320 px, against 220 px for list rows.
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * 160/100);
            itemLayoutParams.setMargins(viewMargin, viewMargin, viewMargin, viewMargin);
            itemLayout.setLayoutParams(itemLayoutParams);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            itemLayout.setGravity(Gravity.CENTER);

            // PatternView must be a RelativeLayout subclass, since AppViewHolder casts child 0 to
            // RelativeLayout and the icon uses RelativeLayout rules.
            PatternView iconCard = new PatternView(context, itemWidth, itemHeight, new String[]{title}, iconShape);
            RelativeLayout.LayoutParams iconCardParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            iconCardParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconCard.setLayoutParams(iconCardParams);
            iconCard.setBackgroundColor(0);
            iconCard.setGravity(Gravity.CENTER_HORIZONTAL);
            itemLayout.addView(iconCard);

            ImageView iconImageView = new ImageView(context);
            RelativeLayout.LayoutParams iconImageViewParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            iconImageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            iconImageView.setLayoutParams(iconImageViewParams);
            iconCard.addView(iconImageView);

            TextView labelView = new TextView(context);
            ViewGroup.MarginLayoutParams labelViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelViewParams.setMargins(0, viewMargin, 0, 0);
            labelView.setLayoutParams(labelViewParams);
            labelView.setGravity(Gravity.CENTER);
            // Grid labels pass 12 here where list labels pass 14; the other style arguments are
            // the same.
            LauncherUtils.styleTextView(labelView, 12, labelSize, fontName, typeface, 0);
            itemLayout.addView(labelView);
        } else {
            int viewMargin = spacing / 120;

            itemLayout = new LinearLayout(context);
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * 110/100);
            itemLayoutParams.setMargins(viewMargin, viewMargin, viewMargin, viewMargin);
            itemLayout.setLayoutParams(itemLayoutParams);
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            itemLayout.setGravity(Gravity.CENTER);
            // List rows are indented by five margins, and the label adds three more after the
            // icon.
            itemLayout.setPadding(viewMargin * 5, 0, 0, 0);

            PatternView iconCard = new PatternView(context, itemWidth, itemHeight, new String[]{title}, iconShape);
            RelativeLayout.LayoutParams iconCardParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            iconCardParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconCard.setLayoutParams(iconCardParams);
            iconCard.setBackgroundColor(0);
            iconCard.setGravity(Gravity.CENTER_HORIZONTAL);
            itemLayout.addView(iconCard);

            ImageView iconImageView = new ImageView(context);
            RelativeLayout.LayoutParams iconImageViewParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            iconImageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            iconImageView.setLayoutParams(iconImageViewParams);
            iconCard.addView(iconImageView);

            TextView labelView = new TextView(context);
            labelView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            labelView.setGravity(Gravity.START);
            labelView.setPadding(viewMargin * 3, 0, 0, 0);
            LauncherUtils.styleTextView(labelView, 14, labelSize, fontName, typeface, 0);
            itemLayout.addView(labelView);
        }

        return new AppViewHolder(this, itemLayout);
    }

    @Override
    public final int getItemCount() {
        // The count follows whatever list apps currently points to, so reassigning it needs a
        // rebind, which closeSearch does by setting the adapter again.
        return apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        AppViewHolder holder = (AppViewHolder)viewHolder;
        // getAdapterPosition returns -1 when the holder is not tied to a position, and the check
        // then skips binding.
        int adapterPos = holder.getAdapterPosition();
        if(apps != null && adapterPos >= 0 && adapterPos < apps.size()) {
            Drawable cacheicon = ((AppEntry)apps.get(pos)).icon;
            // The image view is not cleared when no icon is cached, so a reused row keeps its
            // previous drawable while the loader thread runs.
            if (cacheicon != null) {
                holder.iconView.setImageDrawable(cacheicon);
            } else {
                new Thread(new ImageLoader(this, pos, holder, 10)).start();
            }
            String name = ((AppEntry)apps.get(adapterPos)).label;
            String label = name;
            holder.labelView.setText(label);
            String appName = ((AppEntry)apps.get(adapterPos)).label;
            // String resource ids serve as tag keys; AppViewHolder.onClick reads these three tags
            // from the clicked row.
            holder.itemView.setTag(R.string.TAG_APP_NAME, appName);
            String packageTag = ((AppEntry)apps.get(adapterPos)).packageName;
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, packageTag);
            String activityTag = ((AppEntry)apps.get(adapterPos)).activityName;
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityTag);
        }
    }

}
