/*
 * Click handler for the hidden-apps fragment that reads and changes the owner's views and
 * settings. Mode 0 swaps the hidden list for a picker list backed by a fresh AppSelectAdapter with
 * one themed divider, and hides the empty text and add button. Any other mode fills the shared
 * static overlayView with a single-item popup whose text offers to set or remove an app lock, then
 * shows it.
 */
package app.hiddenapps;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.gesture.LauncherUtils;

import launcher.hideapp.AppLockClickListener;
import launcher.hideapp.AppSelectAdapter;

public final class MenuClickListener implements View.OnClickListener {
  public final Context context;
  public final int mode;
  public final HiddenAppsFragment owner;

  public MenuClickListener(HiddenAppsFragment hiddenAppsFragment, Context context, int mode) {
    this.mode = mode;
    this.owner = hiddenAppsFragment;
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        owner.hiddenAppsList.setVisibility(View.GONE);
        // A new adapter is built on every click from the owner's current app items and layout
        // values.
        AppSelectAdapter appSelectAdapter = new AppSelectAdapter(context, owner.appItems, owner.screenWidth, owner.rowWidth, owner.rowHeight, owner.fontName, owner.cardSpacing, owner.rowMargin, owner.textColor, owner.typeface, owner.textColorHex);
        owner.pickerAppsList.setAdapter(appSelectAdapter);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        if (owner.preferences.isDarkMode()) {
          Drawable drawable = owner.resourceHelper.getDrawable(R.drawable.custom_divider_dark);
          // A missing divider drawable stops the click with IllegalArgumentException before the
          // picker is shown.
          if (drawable == null) throw new IllegalArgumentException("Drawable cannot be null.");
          dividerDecoration.setDrawable(drawable);
        } else {
          Drawable drawable = owner.resourceHelper.getDrawable(R.drawable.custom_divider);
          if (drawable == null) throw new IllegalArgumentException("Drawable cannot be null.");
          dividerDecoration.setDrawable(drawable);
        }
        // Removes earlier dividers back to front so removals do not shift indices still to be
        // visited; without this, each click would stack another divider.
        for (int i = owner.pickerAppsList.getItemDecorationCount() - 1; i >= 0; i--) {
          if (owner.pickerAppsList.getItemDecorationAt(i) instanceof DividerItemDecoration) owner.pickerAppsList.removeItemDecorationAt(i);
        }
        owner.pickerAppsList.addItemDecoration(dividerDecoration);
        owner.pickerAppsList.setVisibility(View.VISIBLE);
        owner.emptyText.setVisibility(View.GONE);
        owner.addButton.setVisibility(View.GONE);
        break;
      default:
        FragmentActivity activity = owner.activity;
        LinearLayout linearLayout = new LinearLayout(context);
        // The popup is half the screen wide, with a white fill, square corners and a 4 px black
        // border.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(owner.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(0.0f);
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        gradientDrawable.setStroke(4, Color.parseColor("#000000"));
        linearLayout.setBackground(gradientDrawable);
        // Padding of screenWidth/50 on every side, e.g. 20 px on a 1000 px wide screen.
        int margin = owner.screenWidth / 50;
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(owner.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The label follows the saved lock flag: remove when a lock is recorded, set otherwise.
        if (owner.preferences.getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false)) {
          LayoutHelpers.setTextResource(context, R.string.removePass, textView);
        } else {
          LayoutHelpers.setTextResource(context, R.string.setPass, textView);
        }
        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // With no secure lock screen on the device, the saved flag is cleared and the set label is
        // used whatever the preference held.
        if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
          owner.preferences.putBoolean2(R.string.pref_key__is_hidden_app_lock_done, false);
          LayoutHelpers.setTextResource(context, R.string.setPass, textView);
        }
        textView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(textView, 16, owner.textColor, "000000", owner.typeface, 0);
        textView.setPadding(margin, margin, margin, margin);
        linearLayout.addView(textView);
        textView.setOnClickListener(new AppLockClickListener(owner.screenWidth, activity, context, owner.typeface, owner.preferences));
        // Places the popup's top-left corner half the screen width across and a sixth of the width
        // down, e.g. (540, 180) on a 1080 px wide screen.
        linearLayout.setX(owner.screenWidth / 2f);
        linearLayout.setY(owner.screenWidth / 6f);
        // Clearing first keeps a single popup in the overlay when the menu is opened repeatedly.
        HiddenAppsFragment.overlayView.removeAllViews();
        HiddenAppsFragment.overlayView.addView(linearLayout);
        HiddenAppsFragment.overlayView.setVisibility(View.VISIBLE);
        break;
    }
  }
}
