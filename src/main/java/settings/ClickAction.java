/*
 * Routes clicks from views on the settings screen to one of several actions. The action is picked
 * by an integer code given at construction. Each action works on the owning SettingsFragment's
 * fields and its static overlay.
 */
package settings;

import android.content.Intent;
import android.view.View;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

public final class ClickAction implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 does nothing, 1 opens home settings, 2 shows the second page,
     * and any other value closes the overlay.
     */
    public final int action;
    public final SettingsFragment fragment;

    public ClickAction(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                break;
            case 1:
                // Opens the system home app chooser and closes this screen
                try {
                    Intent intent = new Intent("android.settings.HOME_SETTINGS");
                    intent.setFlags(268435456);
                    // The chooser starts only if some activity resolves the intent, but the dialog
                    // is hidden and the activity finished either way; an exception skips the
                    // remaining steps.
                    if (settingsFragment.context.getPackageManager().resolveActivity(intent, 0) != null) {
                        settingsFragment.context.startActivity(intent);
                    }
                    View view2 = LauncherState.dialogLayout;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    settingsFragment.activity.finish();
                    break;
                } catch (Exception unused) {
                    break;
                }
            case 2:
                LauncherUtils.showSecondPage(settingsFragment.launcher);
                return;
            default:
                // The dark-mode-changed flag reads true when unset and is cleared before showing
                // the first page, so later closes skip that step until it is set again.
                if (settingsFragment.prefs.getBoolean2(R.string.pref_key__is_dark_mode_changed, true)) {
                    settingsFragment.prefs.putBoolean2(R.string.pref_key__is_dark_mode_changed, false);
                    LauncherUtils.showFirstPage(settingsFragment.launcher);
                }
                SettingsFragment.overlay.removeAllViews();
                SettingsFragment.overlay.setVisibility(8);
                return;
        }
    }
}
