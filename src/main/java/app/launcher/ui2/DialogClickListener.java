/*
 * One click listener serves several unrelated dialogs, choosing its behaviour by actionType.
 * Action 0 closes the terms dialog, 1 rebuilds a boost screen, 2 clears the notes inputs, 3 loads
 * an icon pack, 4 searches the Play Store, 5 shows a change-password popup, and any other value
 * applies a theme or reports that it is already applied. The target and data objects are untyped,
 * and each branch casts them to the types it expects, so a listener built with the wrong pair
 * fails with ClassCastException only when clicked. Several branches also write shared static state
 * in LauncherState or LockedAppsFragment.
 */
package app.launcher.ui2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.infographic.launcher.R;

import app.folder.AppLoadTask;
import app.applock.LockedAppsFragment;
import app.theme.ActionClickListener;
import app.theme.ThemeApplyTask;
import app.theme.ThemePreviewFragment;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BoostScreen;
import app.database.LauncherDatabase;
import app.allapps.SettingsClickListener;
import app.notes.NotesDialogState;
import iconpack.IconPackFragment;
import app.future.LayoutHelpers;

public final class DialogClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Read according to actionType: for example a BoostScreen in case 1, a LockedAppsFragment in
     * case 5, or a ThemePreviewFragment in the default branch.
     */
    public final Object target;
    /**
     * Second argument whose type also follows actionType, such as a TextView, String,
     * RelativeLayout or Context.
     */
    public final Object data;
    /**
     * Fixes actionType 0, the terms-dialog branch, so target must be the Activity whose bars are
     * recoloured and data the Prefs to update.
     */
    public DialogClickListener(Activity target, Prefs data) {
        this.actionType = 0;
        this.data = data;
        this.target = target;
    }

    public DialogClickListener(int actionType, Object target, Object data) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
    }
    @Override
    public final void onClick(View view) {
        switch (actionType){
            case 0:
                // Requires LauncherState.dialogLayout to be non-null here.
                LauncherState.dialogLayout.setVisibility(View.GONE);
                ((Prefs) data).putBoolean2(R.string.pref_key__is_term_condition_dialog_open, false);
                LauncherUtils.setWindowBarColors(((Activity) target), "00000000", "02000000");
                break;
            case 1:
                ((TextView) data).setVisibility(View.GONE);
                ((BoostScreen) target).contentLayout.removeAllViews();
                ((BoostScreen) target).contentLayout.addView(((BoostScreen) target).buildCleanButton(), 0);
                // The loading view is inserted at index 1 only when apps is non-null, so the clean
                // button stays at index 0 either way.
                if (((BoostScreen) target).apps != null) {
                    ((BoostScreen) target).contentLayout.addView(((BoostScreen) target).buildLoadingView(), 1);
                }
                ((BoostScreen) target).cleanButton.setVisibility(View.VISIBLE);
                break;
            // Both notes layouts must hold a RelativeLayout as child 0 with an EditText as its
            // child 0, or these casts throw.
            case 2:
                ((EditText)((RelativeLayout)((NotesDialogState)target).fullScreenLayout.getChildAt(0)).getChildAt(0)).setText("");
                ((EditText)((RelativeLayout)((NotesDialogState)target).dialogLayout.getChildAt(0)).getChildAt(0)).setText("");
                // Resets the shared widget flag before showing the layout passed as data.
                LauncherState.isWidgetMode = false;
                ((RelativeLayout)data).setVisibility(View.VISIBLE);
                break;
            case 3:
                new AppLoadTask((IconPackFragment) target,((String)data)).execute();
                break;
            case 4:
                // Only ActivityNotFoundException is caught, which startActivity throws when no app
                // can handle the web search link.
                try {
                    ((Context)data).startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            // The password-changed flag is written as soon as the popup is requested, before the
            // user picks anything in it.
            case 5: {
                ((LockedAppsFragment)target).settings.putBoolean2(R.string.pref_key__is_password_changed, true);
                Context context = (Context) data;
                int screenWidth = ((LockedAppsFragment)target).screenWidth;
                Typeface typeface = ((LockedAppsFragment)target).typeface;
                int textColor = ((LockedAppsFragment)target).textColor;
                LinearLayout innerLayout = new LinearLayout(context);
                innerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                innerLayout.setOrientation(LinearLayout.VERTICAL);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(0F);
                gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
                gradientDrawable.setStroke(4, Color.parseColor("#000000"));
                innerLayout.setBackground(gradientDrawable);
                // Example with screenWidth 1080: unitSize is 21, so the label gets 21 px padding
                // on each side inside a 540 px wide box.
                int unitSize = screenWidth / 50;
                TextView changePasswordTv = new TextView(context);
                changePasswordTv.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                changePasswordTv.setText(context.getResources().getString(R.string.change_password));
                changePasswordTv.setGravity(Gravity.CENTER);
                LauncherUtils.styleTextView(changePasswordTv,16, textColor, "000000", typeface, Typeface.NORMAL);
                changePasswordTv.setPadding(unitSize, unitSize, unitSize, unitSize);
                innerLayout.addView(changePasswordTv);
                // Taps on the label go to SettingsClickListener action 4 with the same Context.
                changePasswordTv.setOnClickListener(new SettingsClickListener((Context)data, 4));
                // Puts the box's left edge at the horizontal centre; for a width of 1080 that is x
                // 540 and y 180.
                innerLayout.setX(((LockedAppsFragment)target).screenWidth / 2f);
                innerLayout.setY(((LockedAppsFragment)target).screenWidth / 6f);
                // overlay is static on LockedAppsFragment, so any earlier popup is removed before
                // this one is added and shown.
                LockedAppsFragment.overlay.removeAllViews();
                LockedAppsFragment.overlay.addView(innerLayout);
                LockedAppsFragment.overlay.setVisibility(View.VISIBLE);
                break;
            }
            // Reloads the applied theme number from settings on every click, so the comparison
            // sees changes made elsewhere.
            default: {
                ((ThemePreviewFragment)target).layoutMode = ((ThemePreviewFragment)target).settings.getThemeNumber();
                if(((ThemePreviewFragment)target).layoutMode == ((ThemePreviewFragment)target).themeNumber){
                    ((ThemePreviewFragment)target).overlayLayout.removeAllViews();
                    ((ThemePreviewFragment)target).overlayLayout.setVisibility(View.VISIBLE);
                    ViewGroup overlay = ((ThemePreviewFragment)target).overlayLayout;
                    LauncherUtils.setWindowBarColors(((ThemePreviewFragment)target).activity, "D9000000", "D9000000");
                    // Example with screenWidth 1080: unitSize 27, width 972, height 486, buttonDim
                    // 121 and buttonWidth 365. The OK button then sits at y 284 and x 304 (486 −
                    // 182), centred horizontally.
                    int unitSize = ((ThemePreviewFragment)target).screenWidth / 40;
                    int width = ((ThemePreviewFragment)target).screenWidth - unitSize * 4;
                    int height = width / 2;
                    int buttonDim = width / 8;
                    int buttonWidth = height - buttonDim;
                    RelativeLayout dialogLayout = new RelativeLayout(((ThemePreviewFragment)target).context);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    dialogLayout.setLayoutParams(layoutParams);
                    dialogLayout.setClickable(true);
                    LayoutHelpers.appendBackgroundColor(new StringBuilder("#"), ((ThemePreviewFragment)target).backgroundColor, dialogLayout);
                    LauncherUtils.setGroupBackground(dialogLayout, ((ThemePreviewFragment)target).backgroundColor, "FFFFFF", unitSize / 5, 0);
                    TextView label = new TextView(((ThemePreviewFragment)target).context);
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelParams.setMargins(unitSize * 2, unitSize * 4, unitSize * 2, unitSize);
                    label.setLayoutParams(labelParams);
                    label.setText(((ThemePreviewFragment)target).context.getResources().getString(R.string.already_applied));
                    label.setGravity(Gravity.CENTER);
                    LauncherUtils.styleTextView(label, 16, ((ThemePreviewFragment)target).baseSize, ((ThemePreviewFragment)target).textColor, ((ThemePreviewFragment)target).typeface, Typeface.BOLD);
                    label.setMaxLines(Integer.MAX_VALUE);
                    dialogLayout.addView(label);
                    TextView ok = new TextView(((ThemePreviewFragment)target).context);
                    ok.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonDim));
                    ok.setText(((ThemePreviewFragment)target).context.getResources().getString(R.string.ok));
                    ok.setGravity(Gravity.CENTER);
                    ok.setBackgroundResource(R.drawable.rounded_corner_green);
                    ok.setY(buttonWidth - unitSize * 3);
                    ok.setX((width / 2) - buttonWidth / 2);
                    LauncherUtils.styleTextView(ok, 15, ((ThemePreviewFragment)target).baseSize, ((ThemePreviewFragment)target).textColor, ((ThemePreviewFragment)target).typeface, Typeface.BOLD);
                    dialogLayout.addView(ok);
                    // The OK button passes control to ActionClickListener action 1 with the same
                    // fragment.
                    ok.setOnClickListener(new ActionClickListener(((ThemePreviewFragment)target), 1));
                    overlay.addView(dialogLayout);
                }else {
                    // Applying a theme needs a network connection; an offline click replaces the
                    // overlay contents with a message dialog.
                    if (LauncherUtils.isNetworkConnected((Context)data)) {
                        if (((ThemePreviewFragment)target).locked){
                            // For a locked theme, the apply task starts before the row is marked
                            // unlocked. The unlocked branch marks the row applied before starting
                            // the task. Both updates match the row by THEME_NO in TAB_THEME.
                            new ThemeApplyTask(((ThemePreviewFragment)target), 0, 0).execute();
                            LauncherDatabase database = LauncherDatabase.getInstance();
                            ContentValues values = new ContentValues();
                            values.put("IS_THEME_LOCKED", "NO");
                            database.writableDb.update("TAB_THEME", values, "THEME_NO=" + ((ThemePreviewFragment)target).themeNumber, null);
                        }else {
                            LauncherDatabase database = LauncherDatabase.getInstance();
                            ContentValues values = new ContentValues();
                            values.put("IS_THEME_APPLIED", "YES");
                            database.writableDb.update("TAB_THEME", values, "THEME_NO=" + ((ThemePreviewFragment)target).themeNumber, null);
                            new ThemeApplyTask(((ThemePreviewFragment)target), 0, 0).execute();
                        }

                    }else{
                        ((ThemePreviewFragment)target).overlayLayout.removeAllViews();
                        ((ThemePreviewFragment)target).overlayLayout.setVisibility(View.VISIBLE);
                        ((ThemePreviewFragment)target).overlayLayout.addView(ThemePreviewFragment.createMessageDialog(((ThemePreviewFragment)target), ((Context) data).getResources().getString(R.string.connectToInternet)));
                    }
                }
                break;
            }
        }
    }

}
