/*
 * Thin subclass of adapter.SettingsAdapter that only adapts the constructor arguments. It copies
 * the item list, narrows the activity to a FragmentActivity and passes Prefs.INSTANCE as the
 * preferences object to the base class, which does all the list and routing work.
 */
package com.alvaria.infographic.launcher.setting.globalsetting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.infographic.launcher.setting.SettingItem;

import java.util.ArrayList;
import java.util.List;

import adapter.SettingsAdapter;
import app.gesture.Prefs;

/**
 * GlobalSettingActivity's list: the settings list and router, given the activity's sizes and
 * colours. Rows are itemHeight-sized icons with their text; the preferences are the launcher's
 * own file, read through Prefs.
 */
public class SettingAdapter extends SettingsAdapter {

    public SettingAdapter(List<SettingItem> items, Context context, Activity activity, int screenWidth, SharedPreferences prefs,
                          Typeface typeface, int fontSize, int spacing, int itemHeight, String themeColor, String textColor,
                          String barColor, String dividerColor, String iconColor) {
        // The ArrayList copy means later changes to the caller's list do not reach the adapter.
        // The cast throws ClassCastException at construction if the activity is not a
        // FragmentActivity.
        super(new ArrayList<>(items), context, (FragmentActivity) activity, screenWidth, typeface, fontSize, itemHeight,
                textColor, barColor, dividerColor, iconColor, Prefs.INSTANCE);
    }
}
