/*
 * Builds and fills the rows of a RecyclerView list of apps. Each row is a horizontal layout with
 * an icon area, a label and a lock image. onCreateViewHolder builds these views in code from sizes
 * fixed at construction, and AppViewHolder finds them by child index. onBindViewHolder copies an
 * AppEntry's icon and label into the row. It also stores the entry's position, name, package,
 * activity name and hidden flag as view tags, which the holder's click handler reads back and
 * updates.
 */
package app.apps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.gesture.LauncherUtils;
import app.launcher.ui.AppEntry;
import app.ui.PatternView;

import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final Context context;
    public final int textSize;

    public final int iconSize;
    public final int totalWidth;
    public final int iconWidth;
    public final int itemHeight;
    /**
     * Hex color digits without the leading '#', which is prepended before Color.parseColor; an
     * unparseable value makes parseColor throw IllegalArgumentException while binding.
     */
    public final String colorHex;
    public final String packageName;
    public final int imageWidth;
    public final int imageHeight;
    public final Typeface typeface;

    /**
     * Raw list of AppEntry objects, shared with AppViewHolder, which flips their hidden flags in
     * place; every read casts to AppEntry.
     */
    public final List items;

    /**
     * sidePadding is stored as iconWidth, the width of each row's icon area; the list is kept by
     * reference, not copied.
     */
    public AppListAdapter(int contentWidth, int sidePadding, int itemHeight, int iconSize, int imageWidth, int imageHeight, int textSize, FragmentActivity activity, Context context, Typeface typeface, String packageName, String colorHex, ArrayList items){
        this.context = context;
        this.activity = activity;
        this.items = items;

        this.totalWidth = contentWidth;
        this.iconWidth = sidePadding;
        this.itemHeight = itemHeight;

        this.iconSize= iconSize;

        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.textSize= textSize;

        this.packageName = packageName;
        this.typeface = typeface;
        this.colorHex = colorHex;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((AppViewHolder)holder).iconView.setImageDrawable(((AppEntry)this.items.get(position)).icon);
        ((AppViewHolder)holder).labelView.setText(((AppEntry)this.items.get(position)).label);
        // AppViewHolder.onClick finds the entry through this position tag, so it is rewritten on
        // every bind as rows are recycled.
        holder.itemView.setTag(R.string.TAG_POSITION, position);
        holder.itemView.setTag(R.string.TAG_APP_NAME, ((AppEntry)this.items.get(position)).label);
        holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppEntry)this.items.get(position)).packageName);
        holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppEntry)this.items.get(position)).activityName);

        // Hidden entries get the lock image and visible ones the unlock image, both tinted with
        // colorHex. Either way the flag is stored as the TAG_TRUE_FALSE tag that the click handler
        // reads to decide which way to toggle.
        if(((AppEntry)this.items.get(position)).hidden == true){

            holder.itemView.setTag(R.string.TAG_TRUE_FALSE, ((AppEntry)items.get(position)).hidden);
            ((AppViewHolder)holder).lockView.setImageResource(R.drawable.ic_lock);
            ((AppViewHolder)holder).lockView.setColorFilter(Color.parseColor("#"+colorHex));
        }
        if(((AppEntry)this.items.get(position)).hidden == false){

            holder.itemView.setTag(R.string.TAG_TRUE_FALSE, ((AppEntry)items.get(position)).hidden);
            ((AppViewHolder)holder).lockView.setImageResource(R.drawable.ic_unlock);
            ((AppViewHolder)holder).lockView.setColorFilter(Color.parseColor("#"+colorHex));

        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context;

        context = this.context;
        // Spacing unit from the content width: 1080 gives 9, used as the row margin on all sides
        // and doubled for the row's left padding.
        int space = this.totalWidth/120;
        LinearLayout itemView = new LinearLayout(context);
        // The row is 110% of itemHeight, so 100 gives 110.
        ViewGroup.MarginLayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight *110/100);
        itemParams.setMargins(space, space, space, space);
        itemView.setLayoutParams(itemParams);
        itemView.setOrientation(LinearLayout.HORIZONTAL);
        itemView.setGravity(Gravity.CENTER);
        itemView.setPadding(2*space, 0, 0, 0);
        itemView.setBackgroundColor(Color.TRANSPARENT);

        String[] icons = {this.packageName};

        // Child 0 of the row; the holder casts it to RelativeLayout and uses its first child as
        // the icon view.
        PatternView relativeLayout = new PatternView(this.context, this.iconWidth, this.itemHeight,icons, this.iconSize);
        RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(this.iconWidth, this.itemHeight);
        patternParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(patternParams);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT  );
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        itemView.addView(relativeLayout);

        View imageView = (new ImageView(context));
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(this.imageWidth, this.imageHeight);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageParams);
        relativeLayout.addView(imageView);

        TextView textView = new TextView(context);
        // The label is 65% of the content width (702 for 1080) and sits at row index 1, where the
        // holder looks for it.
        textView.setLayoutParams((new RelativeLayout.LayoutParams(this.totalWidth *65/100, RelativeLayout.LayoutParams.WRAP_CONTENT)));
        textView.setPadding(2*space, 0, space, 0);
        textView.setGravity(Gravity.START);
        LauncherUtils.styleTextView(textView, 14, this.textSize, this.colorHex, this.typeface, 0);

        itemView.addView(textView);
        int l;
        // The lock image gets one fortieth of the width as padding on every side (27 for 1080); -2
        // below is WRAP_CONTENT.
        l = totalWidth/40;

        View view = new ImageView(this.context);
        view.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        view.setPadding(l, l, l, l);
        // Added last, so it is child 2, the index the holder reads as the lock view.
        itemView.addView(view);

        return new AppViewHolder(this, itemView);
    }
}
