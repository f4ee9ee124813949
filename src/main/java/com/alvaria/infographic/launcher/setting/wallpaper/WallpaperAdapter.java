/*
 * Grid adapter over a list of wallpaper template ids, three cells across the screen width. The
 * constructor fixes all sizes once from the screen dimensions, and onCreateViewHolder builds each
 * cell in code. onBindViewHolder fills a cell from the Counter bitmap cache, keyed by id and
 * themeColor, or on a miss starts a ViewSnapshotTask that reports back to this adapter. Taps come
 * back to onClick, which reads the template id from the tag onBindViewHolder put on the cell and
 * opens WallpaperPickerFragment with it.
 */
package com.alvaria.infographic.launcher.setting.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;

import app.gesture.LauncherUtils;
import app.gesture.ViewSnapshotTask;
import g2.Counter;
import ui.click.WallpaperPickerFragment;

/**
 * Grid of the built-in wallpaper templates. Each cell shows a thumbnail rendered off the UI thread
 * by ViewSnapshotTask into the preview cache; a tap opens the template's preview, where it is
 * applied.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.CellHolder> implements View.OnClickListener {
    public final Context context;
    public final Activity activity;
    /**
     * Template ids in display order: position p shows ids.get(p) and the label "… p's id".
     */
    public final ArrayList<Integer> ids;
    public final int screenWidth;
    public final int screenHeight;
    /**
     * Part of every cache key and passed to the preview, so thumbnails drawn in different colours
     * never share a cache entry.
     */
    public final String themeColor;
    public final String textColor;
    public final int fontSize;
    public final Typeface typeface;
    public final int padding;
    public final int thumbWidth;
    public final int thumbHeight;

    public WallpaperAdapter(Context context, Activity activity, ArrayList<Integer> ids, int screenWidth, int screenHeight,
                            String themeColor, String textColor, int fontSize, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.ids = ids;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.themeColor = themeColor;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.typeface = typeface;
        // 18 px at 1080. Three cells share the width; thumbnails keep the screen's proportions.
        this.padding = screenWidth / 60;
        // Each cell is screenWidth / 3 wide with padding on both sides, and the thumbnail gets
        // what is left: 360 - 2 * 18 = 324 at 1080.
        this.thumbWidth = screenWidth / 3 - padding * 2;
        // For a 1080x1920 screen, 324 * 1920 / 1080 = 576. Multiplying before dividing loses less
        // to integer division, and the product fits in an int for screen-sized values.
        this.thumbHeight = thumbWidth * screenHeight / screenWidth;
    }

    /**
     * Keeps the cell's thumbnail and label so binding needs no view lookups; the cell itself is
     * itemView.
     */
    public static final class CellHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView label;

        public CellHolder(LinearLayout cell, ImageView thumbnail, TextView label) {
            super(cell);
            this.thumbnail = thumbnail;
            this.label = label;
        }
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        // The screenWidth / 3 width matches the three columns the thumbnail size was computed for;
        // the height wraps the thumbnail and the label.
        cell.setLayoutParams(new RecyclerView.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(padding, padding, padding, padding);
        ImageView thumbnail = new ImageView(context);
        thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbWidth, thumbHeight));
        cell.addView(thumbnail);
        TextView label = new TextView(context);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Half the cell padding separates the label from the thumbnail above it.
        label.setPadding(0, padding / 2, 0, 0);
        label.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(label, 11, fontSize, textColor, typeface, Typeface.NORMAL);
        cell.addView(label);
        // One listener, this adapter, serves every cell; the cell's tag tells onClick which
        // template was tapped.
        cell.setOnClickListener(this);
        return new CellHolder(cell, thumbnail, label);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        int id = ids.get(position);
        // The template id comes first, as ViewSnapshotTask parses it back from the key; the colour
        // the thumbnail was drawn in follows.
        String key = id + "_" + themeColor;
        // The task is given the same Counter instance as its cache, so a thumbnail rendered once
        // is reused by every later bind with the same key.
        Bitmap bitmap = Counter.getInstance().getBitmap(key);
        if (bitmap != null) {
            holder.thumbnail.setImageBitmap(bitmap);
        } else {
            // A placeholder until the thumbnail is rendered; the task then refreshes the grid.
            holder.thumbnail.setImageResource(R.drawable.ic_loading);
            // All fields are set before execute, so they are in place when the task runs; its
            // target size is exactly the cell's thumbnail size.
            ViewSnapshotTask task = new ViewSnapshotTask();
            task.result = null;
            task.cache = Counter.getInstance();
            task.activity = activity;
            task.context = context;
            // The adapter, not the holder, is the callback, since the holder may be recycled to
            // another id before rendering ends.
            task.callback = this;
            task.label = themeColor;
            task.width = thumbWidth;
            task.height = thumbHeight;
            // The task reads its parameters as a String[], so the key goes in one.
            task.execute(new String[] {key});
        }
        // The localized wallpaper word plus the id, so id 7 shows that word followed by " 7".
        holder.label.setText(context.getResources().getString(R.string.wallpaper) + " " + id);
        // The tag is reset on every bind, so a recycled cell always carries the id onClick must
        // open.
        holder.itemView.setTag(id);
    }

    /**
     * The preview is a fragment of the launcher's fragment holder, so it opens only when the grid
     * is hosted by the Launcher.
     */
    @Override
    public void onClick(View view) {
        // The tag is the Integer set in onBindViewHolder, so every bound cell has one.
        int id = (Integer) view.getTag();
        Bundle args = new Bundle();
        args.putString("heading", context.getResources().getString(R.string.wallpaper));
        args.putInt("wallpaperNumber", id);
        // Every template in this grid is passed to the preview as unlocked.
        args.putString("isWallpaperLocked", "NO");
        // The preview gets the same themeColor that keys the thumbnail, so it shows the template
        // in the colour the grid showed.
        args.putString("themeColor", themeColor);
        WallpaperPickerFragment preview = new WallpaperPickerFragment();
        preview.setArguments(args);
        if (activity instanceof Launcher) {
            LauncherUtils.replaceFragment(activity, preview);
        }
    }
}
