/*
 * Backs a RecyclerView in one of three modes fixed at construction: song rows, note cards, or an
 * app icon grid that ends in an ADD button. Each mode stores different types in the shared Object
 * fields data, payload, typeface and items, so every read casts by the current mode, and a
 * mismatched pairing fails with ClassCastException. onCreateViewHolder builds each row's views in
 * code, and the holders find those views by child index, so the addView order must not change.
 * onBindViewHolder then fills the rows from items or data; the grid also reads icon and badge maps
 * from LauncherState.
 */
package app.grid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;

import app.notes.NoteRecord;
import app.notes.NoteViewHolder;

import app.item.QuoteRecord;

import f.ClickListener;
import ui.FontHolder;

import app.folder.FolderAppHolder;
import app.folder.IconHolder;

import state.Counter;

import java.util.ArrayList;
import java.util.List;

import app.badge.BaseIconView;

import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;

public final class LauncherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int viewType; // 0=Music, 1=Notes, 2=App grid
    
    // Shared data references
    public final Object data;      // String (colorHex) or List<QuoteRecord>
    public final Object payload;   // String or IconSettings
    public Object typeface;      // Typeface or Prefs
    
    /** Song rows: their click target, set by SongLoadTask. */
    public static FontHolder sharedCache;
    /** Note rows: the click target, holding the NotesDialogState. */
    public static Counter sharedCounter;
    /** Note rows: the long-click target, holding the NotesDialogState. */
    public static FontHolder sharedTypefaces;
    /**
     * Sets every size derived in onCreateViewHolder; with a width of 1080, music padding is
     * (1080/20)/3 = 18 px and the art square is 1080/8 = 135 px.
     */
    public final int screenWidth;
    /**
     * Passed to styleTextView for every text row, and used as the left margin of each grid cell.
     */
    public final int spacing;
    public final Object items;     // ArrayList<MediaItem>, ArrayList<NoteRecord> or Activity


    /**
     * Constructor for Music (viewType=0) and Notes (viewType=1)
     */
    public LauncherAdapter(Context context, ArrayList<?> activity, int screenWidth,
    		String colorHex, String itemClick, int spacing, Typeface itemViewLongClick, int viewType) {
        // Parameters are stored by position, not by name: activity becomes items, colorHex becomes
        // data, itemClick becomes payload and itemViewLongClick becomes typeface. The grid
        // branches cast data to a List, so this constructor fits viewType 0 or 1 only.
        this.viewType = viewType;
        this.context = context;
        this.items = activity;
        this.screenWidth = screenWidth;
        this.spacing = spacing;
        this.data = colorHex;
        this.typeface = itemViewLongClick;
        this.payload = itemClick;
    }

    /**
     * Constructor for the app icon grid (viewType=2)
     */
    public LauncherAdapter(Context context, Activity activity, List<QuoteRecord> dock, int screenWidth,
            IconSettings config, int spacing, Prefs prefs) {
        this.viewType = 2;
        this.context = context;
        this.items = activity;
        this.data = dock;
        this.payload = config;
        this.screenWidth = screenWidth;
        this.spacing = spacing;
        this.typeface = prefs;

        // Auto-append "ADD" item if not present
        if (dock.size() > 0 && !"ADD".equals(dock.get(dock.size() - 1).category)) {
            QuoteRecord addItem = new QuoteRecord(0, null, null, null, "ADD", null, null);
            ((List<QuoteRecord>) this.data).add(addItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only grid mode has two holder kinds: 1 for the ADD entry and 0 for apps; all music and
        // note rows share type 0.
        if (viewType == 2) {
            QuoteRecord item = ((List<QuoteRecord>) data).get(position);
            return "ADD".equals(item.category) ? 1 : 0;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        if (viewType == 0) return ((ArrayList<?>) items).size();
        if (viewType == 1) return ((ArrayList<?>) items).size();
        // Grid mode counts data, which includes the appended ADD entry, so a dock of three apps
        // reports four items.
        return ((List<?>) data).size();
    }
    
    /**
     * The field this.viewType picks the mode, while the parameter viewType is the per-item type
     * from getItemViewType(); only the grid branch reads the parameter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.viewType == 0) {
            // --- MUSIC ---
            int padding = (screenWidth / 20) / 3;
            
            LinearLayout layout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(30, 15, 30, 15);
            layout.setLayoutParams(params);
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.HORIZONTAL);
    
            // Left Image
            int imgWidth = screenWidth / 8;
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
            ImageView img = new ImageView(context);
            imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            img.setLayoutParams(imgParams);
            // data must be six or eight hex digits, because Color.parseColor throws
            // IllegalArgumentException for any other form after the leading #.
            img.setBackgroundColor(Color.parseColor("#" + (String)data));
            img.setPadding(padding, padding, padding, padding);
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.music_node));
            layout.addView(img);
    
            // Mid Layout
            LinearLayout llMid = new LinearLayout(context);
            // A zero width with weight 1 lets the text column take all the width left between the
            // art square and the time text.
            LinearLayout.LayoutParams llMidParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            llMid.setLayoutParams(llMidParams);
            // Margins set after setLayoutParams still apply, because the view keeps this same
            // params object.
            llMidParams.setMargins(30, 0, 30, 0);
            llMid.setGravity(Gravity.CENTER);
            llMid.setOrientation(LinearLayout.VERTICAL);
            layout.addView(llMid);
            {
                // Title
                TextView tv = new TextView(context);
                tv.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // The title and artist rows differ only in the second argument, 8 versus 4; their
                // font and colour string come from the same fields.
                LauncherUtils.styleTextView(tv, 8, spacing, (String) payload, (Typeface) typeface, Typeface.NORMAL);
                llMid.addView(tv);
                // Author/Artist
                tv = new TextView(context);
                tv.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                llMid.addView(tv);
                LauncherUtils.styleTextView(tv, 4, spacing, (String) payload, (Typeface) typeface, Typeface.NORMAL);
            }
    
            // Time Text
            TextView tv = new TextView(context);
            tv.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            layout.addView(tv);
            tv.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(tv, 6, spacing, (String) payload, (Typeface) typeface, Typeface.NORMAL);
    
            // ViewHolder Construction
            AppViewHolder vh = new AppViewHolder(layout);
            // These indices follow the addView order above: the art at 0, the text column at 1
            // (title 0, artist 1) and the time at 2. Reordering the adds breaks these casts.
            vh.icon = (ImageView) ((ViewGroup) layout).getChildAt(0);
            LinearLayout llAppName = (LinearLayout) ((ViewGroup) layout).getChildAt(1);
            vh.titleText = (TextView) llAppName.getChildAt(0);
            vh.artistText = (TextView) llAppName.getChildAt(1);
            vh.durationText = (TextView) ((ViewGroup) layout).getChildAt(2);
            
            // The holder handles row clicks itself.
            layout.setOnClickListener(vh);
            return vh;
            
        } else if (this.viewType == 1) {
            // --- NOTES ---
            int padding = (screenWidth * 4) / 100;
            int qPadding = (screenWidth / 20) / 3;
            
            LinearLayout layout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(padding, padding / 2, padding, padding / 2);
            layout.setLayoutParams(params);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(qPadding, qPadding, qPadding, qPadding);
            // The prefix 26 becomes the alpha byte, so themeColor must be six hex digits for
            // parseColor to accept the result.
            layout.setBackgroundColor(Color.parseColor("#26" + LauncherState.layoutConfig.themeColor));
            layout.setOrientation(LinearLayout.VERTICAL);
    
            // Title
            TextView tv = new TextView(context);
            tv.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LauncherUtils.styleTextView(tv, 18, spacing, (String) payload, (Typeface) typeface, Typeface.BOLD);
            layout.addView(tv);
    
            // Description
            tv = new TextView(context);
            tv.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layout.addView(tv);
            LauncherUtils.styleTextView(tv, 16, spacing, (String) payload, (Typeface) typeface, Typeface.NORMAL);
    
            NoteViewHolder vh = new NoteViewHolder(layout);
            // The title is child 0 and the description child 1, matching the add order above.
            vh.titleText = (TextView) ((ViewGroup) layout).getChildAt(0);
            vh.descriptionText = (TextView) ((ViewGroup) layout).getChildAt(1);
            
            layout.setOnClickListener(vh);
            // The same holder handles both the click and the long click.
            layout.setOnLongClickListener(vh);
            return vh;
            
        } else {
            // --- APP GRID ---
            RecyclerView.ViewHolder vh;
            
            // This is the item type from getItemViewType(): 0 builds an app icon and anything else
            // builds the ADD button.
            if (viewType == 0) { // Standard Icon
                IconSettings cfg = (IconSettings) payload;
                // The widget from createWidgetByType is cast to BaseIconView, and FolderAppHolder
                // takes it as its item view.
                BaseIconView icon = (BaseIconView) LauncherUtils.createWidgetByType(context, cfg, "GRID_TYPE", cfg.size, cfg.style);
                icon.setBackgroundColor(0);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cfg.size, cfg.height);
                icon.setLayoutParams(params);
                params.setMargins(spacing, 0, 0, 0);
                vh = new FolderAppHolder(this, icon);
                
            } else { // "ADD" Icon
                RelativeLayout layout = new RelativeLayout(context);
                IconSettings cfg = (IconSettings) payload;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cfg.size, cfg.height);
                params.setMargins(spacing, 0, 0, 0);
                layout.setLayoutParams(params);
                
                ImageView icon = new ImageView(context);
                RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(cfg.size, cfg.size);
                icon.setLayoutParams(imgParams);
                icon.setPadding(cfg.margin*2, cfg.margin*2, cfg.margin*2, cfg.margin*2);
                // The button starts hidden; onBindViewHolder shows it once it is bound to the ADD
                // entry.
                icon.setVisibility(View.GONE);
                icon.setImageResource(R.drawable.add);
                icon.setOnClickListener(new ClickListener(this, 3));
                
                layout.addView(icon);
                
                IconHolder innerVh = new IconHolder(layout);
                // Child 0 is the only child, the image added just above.
                innerVh.icon = (ImageView) ((ViewGroup) layout).getChildAt(0);
                vh = innerVh;
            }
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (this.viewType == 0) {
            // --- MUSIC ---
            AppViewHolder vh = (AppViewHolder) holder;
            // Reads the holder's current adapter position instead of the position argument. If
            // that is RecyclerView.NO_POSITION (-1) or an index past the end of the list, the bind
            // returns without touching the views.
            int p = vh.getAdapterPosition();
            
            if (items == null || p < 0 || p >= ((ArrayList<?>) items).size()) return;
    
            vh.titleText.setText(((ArrayList<MediaItem>) items).get(p).title);
            vh.titleText.setTypeface((Typeface) typeface);

            vh.artistText.setText(((ArrayList<MediaItem>) items).get(p).artist);
            vh.artistText.setTypeface((Typeface) typeface);
            
            int trackNo;
            try {
                trackNo = ((ArrayList<MediaItem>) items).get(p).duration;
            } catch (NumberFormatException e) {
                trackNo = 3;
            }
            // The song's length fills the right-hand time column.
            String no = LauncherUtils.formatDuration(trackNo);
            
            vh.durationText.setText(no);
            vh.durationText.setTypeface((Typeface) typeface);
            
            String color = "#" + (String) data;
            vh.icon.setBackgroundColor(Color.parseColor(color));
            
        } else if (this.viewType == 1) {
            // --- NOTES ---
            NoteViewHolder vh = (NoteViewHolder) holder;
            int p = vh.getAdapterPosition();

            if (items == null || p < 0 || p >= ((ArrayList<?>) items).size()) return;

            vh.titleText.setText(((ArrayList<NoteRecord>) items).get(p).title);
            vh.titleText.setTypeface((Typeface) typeface);

            vh.descriptionText.setText(((ArrayList<NoteRecord>) items).get(p).description);
            vh.descriptionText.setTypeface((Typeface) typeface);

            // Runs on every bind, so a change to LauncherState.layoutConfig.themeColor appears on
            // note cards once they are rebound, for example through refresh().
            LauncherUtils.setGroupBackground((ViewGroup) vh.itemView, "40" + LauncherState.layoutConfig.themeColor, "00000000", 0, 20);
            
        } else {
            // --- APP GRID ---
            int p = holder.getAdapterPosition();
            
            // Guards against the same out-of-range position as the other two modes before data is
            // indexed.
            if (data == null || p < 0 || p >= ((List<QuoteRecord>) data).size()) return;
            
            // This decision uses category, like getItemViewType, so the ADD entry reaches the
            // IconHolder built for type 1 and app entries reach FolderAppHolder.
            if ("ADD".equals(((List<QuoteRecord>) data).get(p).category)) { 
                // "Add App" Button
                ((IconHolder) holder).icon.setVisibility(View.VISIBLE);
            } else { 
                // App Icon
                FolderAppHolder fvh = (FolderAppHolder) holder;
                BaseIconView customGView = fvh.itemView;
                
                // --- Load Icon ---
                if (LauncherState.appIcons != null && LauncherState.appIcons
                        .get(((List<QuoteRecord>) data).get(p).author + "##" 
                                + ((List<QuoteRecord>) data).get(p).source) != null) {
                    // An icon cached in LauncherState.appIcons under author + "##" + source is
                    // used first. Otherwise loadAppIcon is called with the same two values; this
                    // method stores nothing back into the cache.
                    customGView.setIcon((Drawable) LauncherState.appIcons.get(((List<QuoteRecord>) data).get(p).author + "##" 
                            + ((List<QuoteRecord>) data).get(p).source));
                } else {
                    customGView.setIcon(
                            LauncherUtils.loadAppIcon(context, ((List<QuoteRecord>) data).get(p).author, 
                                    ((List<QuoteRecord>) data).get(p).source, null, null));
                }
                
                // --- Load Label & Badges ---
                customGView.setText(((List<QuoteRecord>) data).get(p).text);
                
                // The badge count is looked up in LauncherState.badgeCounts by source alone, and
                // stays 0 when the map or the entry is missing.
                int badges = 0;
                if (LauncherState.badgeCounts != null && LauncherState.badgeCounts.get(((List<QuoteRecord>) data).get(p).source) != null) {
                    badges = (Integer) LauncherState.badgeCounts.get(((List<QuoteRecord>) data).get(p).source);
                }
                
                // A nonzero count is always set. A zero is set only when the view currently shows
                // a positive count, which clears a badge left over from a recycled view or from a
                // count that dropped to zero.
                if (badges != 0)
                    customGView.setBadgeCount(badges);
                else if(customGView.getIconBadgeCount() > 0)
                    customGView.setBadgeCount(badges);
                
                String packageName = ((List<QuoteRecord>) data).get(p).text;
                // The row's text, source, author and position are stored on the view as tags, so
                // code that holds only the view can find the entry it shows.
                holder.itemView.setTag(R.string.TAG_APP_NAME, packageName);
                holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((List<QuoteRecord>) data).get(p).source);
                holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((List<QuoteRecord>) data).get(p).author);
                holder.itemView.setTag(R.string.TAG_POSITION, p);
   
            }
        }
    }

    /**
     * Redraws every row from the current items, after the list was changed in place or the
     * typeface was replaced.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

}
