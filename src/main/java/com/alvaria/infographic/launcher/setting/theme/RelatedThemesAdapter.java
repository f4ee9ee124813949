/*
 * Subclass of ThemeAdapter that keeps the base class's cells but replaces each cell's click
 * action. On a tap it reads the theme's category, number and lock flag from the cell's view tags
 * and starts ApplyThemeActivity with them as extras. The tags are read when the tap happens, so
 * they must already be set on itemView by the base class's binding; clickTag is kept so callers
 * can tell the two lists apart.
 */
package com.alvaria.infographic.launcher.setting.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;

import app.gesture.Prefs;
import app.theme.ThemeAdapter;
import app.theme.ThemeViewHolder;

/**
 * The theme grid of the theme activities. It is the launcher's theme grid, except that a tap
 * opens ApplyThemeActivity with the theme's number, category and lock state as extras, where the
 * launcher opens the preview fragment. The preferences are the launcher's own file, read through
 * Prefs.
 */
public class RelatedThemesAdapter extends ThemeAdapter {
    /**
     * Which list the tap came from: "SHOW_ONCE" for the theme list, "USER_MIGHT_LIKE_CLICK" for
     * the related row of ApplyThemeActivity.
     */
    public final String clickTag;

    public RelatedThemesAdapter(Context context, Activity activity, ArrayList themes, int screenWidth, int screenHeight,
                                SharedPreferences prefs, String clickTag, int fontSize, Typeface typeface, String textColor, String iconColor) {
        // Only a FragmentActivity passes this cast; any other activity throws ClassCastException
        // here.
        super(context, (FragmentActivity) activity, themes, screenWidth, screenHeight, fontSize, typeface, textColor, iconColor, Prefs.INSTANCE);
        this.clickTag = clickTag;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThemeViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // This is set after super.onCreateViewHolder, so it replaces any listener the base class
        // put on itemView. It is attached once per holder but reads the tags at tap time, so it
        // always follows whichever theme is bound to the cell when it is tapped.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, ApplyThemeActivity.class);
            intent.putExtra("themeCategory", (String) view.getTag(R.string.TAG_THEME_CATEGORY));
            // The number tag is unboxed to int, so it must be a non-null Integer or the tap
            // throws.
            intent.putExtra("themeNumber", (int) view.getTag(R.string.TAG_THEME_NUMBER));
            intent.putExtra("isThemeLocked", (String) view.getTag(R.string.TAG_THEME_LOCKED));
            // The intent carries no FLAG_ACTIVITY_NEW_TASK, so context is expected to be an
            // Activity.
            context.startActivity(intent);
        });
        return holder;
    }
}
