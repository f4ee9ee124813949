/*
 * Feeds a RecyclerView of theme entries, one item per LabelEntry in the list. onCreateViewHolder
 * builds a vertical layout with the preview image, the caption and the lock icon, in that order,
 * and ThemeViewHolder finds them by child index. onBindViewHolder looks up the preview bitmap in
 * the shared Counter cache. On a miss it shows a loading image and starts a ThemePreviewTask with
 * this adapter as its callback. It then shows or hides the lock icon, writes the caption, and
 * stores the theme number, category and locked flag as view tags that the holder's click handler
 * reads.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;

import g2.Counter;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home.LabelEntry;
import app.widget4.WidgetFactory;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> {
    public final Context context;
    public final Activity activity;
    /**
     * A raw list; each element is cast to LabelEntry when bound, so any other element type fails
     * with a ClassCastException.
     */
    public final ArrayList themes;
    public final int padding;
    public final int previewWidth,previewHeight;
    public final int textSize;
    public final Typeface typeface;
    public final String textColor;
    public final String lockColor;
    public final Prefs settings;

    public final WidgetFactory taskQueue;
    public Counter cache;

    public ThemeAdapter(Context context, FragmentActivity activity, ArrayList labels, int screenWidth, int screenHeight, int textSize, Typeface typeface,
                 String textColor, String lockColor, Prefs settings) {
        this.context = context;
        this.activity = activity;
        themes = labels;
        previewWidth = screenWidth;
        previewHeight = screenHeight;
        // One sixtieth of the screen width, for example 1080 / 60 = 18 px; it sizes the caption
        // padding, the item margins and the lock icon (3 × 18 = 54 px).
        padding = screenWidth / 60;
        // Handed to every preview task as its provider.
        taskQueue = new WidgetFactory(18);
        this.textSize = textSize;
        this.typeface = typeface;
        this.textColor = textColor;
        this.lockColor = lockColor;
        // Public and not final, so onBindViewHolder fetches the singleton again if the field has
        // been set to null.
        cache = Counter.getInstance();
        this.settings = settings;
    }

    @Override
    public int getItemCount() {return themes.size();}

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, final int position) {
        int labelNumber = ((LabelEntry) themes.get(position)).index;
        String themeCategory = null;

        // The category is always null here, so theme 5 gets the key "5_null"; the preview task
        // receives the same key, which ties its result to this cache entry.
        String cacheKey = labelNumber+"_"+themeCategory;
        if(cache==null){
            cache = Counter.getInstance();
        }
        Bitmap bitmap = this.cache.getBitmap(cacheKey);
        if (bitmap != null) {
            holder.iconView.setImageBitmap(bitmap);
        } else {
            // Replaces whatever image a recycled holder still shows until the task delivers the
            // real preview.
            holder.iconView.setImageResource(R.drawable.ic_loading);
            ThemePreviewTask task = new ThemePreviewTask();
            task.bitmap = null;
            task.callback = this;
            // The task takes the singleton directly rather than this adapter's field.
            task.cache = Counter.getInstance();
            task.width = previewWidth;
            task.height = previewHeight;
            task.context = context;
            task.activity = activity;
            task.provider = taskQueue;
            task.prefs = settings;
            task.execute(new String[] {cacheKey});
        }

        // "YES" marks a locked theme
        if("YES".equals(((LabelEntry) themes.get(position)).label)) {
            holder.lockView.setVisibility(View.VISIBLE);
        }
        else{
            // INVISIBLE rather than GONE keeps the lock icon's space, so locked and unlocked items
            // have the same height.
            holder.lockView.setVisibility(View.INVISIBLE);
        }
        StringBuilder text = new StringBuilder();
        // The caption is the "themes" string resource, a space and the entry's index.
        text.append(context.getResources().getString(R.string.themes))
                .append(" ").append(((LabelEntry) themes.get(position)).index);

        holder.labelView.setText(text.toString());

        Integer themeNumber = ((LabelEntry) themes.get(position)).index;
        String themeCat = null;
        String themeLocked = ((LabelEntry) themes.get(position)).label;
        // These three tags are the only data ThemeViewHolder.onClick gets, and the category tag is
        // always null.
        holder.itemView.setTag(R.string.TAG_THEME_NUMBER,themeNumber);
        holder.itemView.setTag(R.string.TAG_THEME_CATEGORY,themeCat);
        holder.itemView.setTag(R.string.TAG_THEME_LOCKED,themeLocked);

    }
    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //      icon view
        ImageView iconView = new ImageView(context);
        // The preview image takes 40% of each screen dimension, for example 432 × 768 px on a 1080
        // × 1920 screen.
        iconView.setLayoutParams(new RelativeLayout.LayoutParams
                (40 * previewWidth / 100, 40 * previewHeight / 100));
        //      label view
        TextView labelView = new TextView(context);
        labelView.setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        labelView.setPadding(padding / 2, padding, padding / 2, 0);
        labelView.setGravity(Gravity.LEFT);
        LauncherUtils.styleTextView(labelView, 12,textSize, textColor,typeface,Typeface.NORMAL);
//      lock icon view
        ImageView lockView = new ImageView(context);
        // The lock icon is a square three padding units wide, tinted with lockColor, which is hex
        // without the leading '#'.
        lockView.setLayoutParams(new RelativeLayout.LayoutParams(padding * 3,padding * 3));
        lockView.setImageResource(R.drawable.ic_lock);
        lockView.setColorFilter(Color.parseColor("#"+lockColor));

//     parent
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams der = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        der.setMargins(0, 0, 0, padding);
        layout.setLayoutParams(der);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, 0, padding, padding);
        layout.setGravity(Gravity.LEFT);
        // The order of these three addView calls fixes the child indices 0, 1 and 2 that
        // ThemeViewHolder's constructor casts.
        layout.addView(iconView);
        layout.addView(labelView);
        layout.addView(lockView);
        return new ThemeViewHolder(this, layout);
    }

}
