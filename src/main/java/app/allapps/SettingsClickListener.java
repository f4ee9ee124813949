/*
 * Runs one of five settings actions, chosen by the action id given at construction. Ids 0 and
 * default swap in a fragment and hide a shared overlay; ids 1 and 2 open fixed web pages through
 * an ACTION_VIEW intent; id 3 opens the system screen for setting a new device password.
 */
package app.allapps;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import recovery.PasswordSetupFragment;
import app.applock.LockedAppsFragment;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;

    public final Context context;

    public SettingsClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        switch (action) {
            case 0:
                LauncherUtils.replaceFragment(context, new AllAppsFragment());
                // The dialog layout is static and shared, so it may be unset; it is hidden only
                // after the fragment swap.
                if(LauncherState.dialogLayout != null) {
                    LauncherState.dialogLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                // startActivity throws ActivityNotFoundException when nothing can handle the
                // intent; it is only logged, and the click does nothing visible.
                try {
                    Intent eulaIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://apps.example/eula/"));
                    context.startActivity(eulaIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    Intent policyIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://apps.example/privacy-policy/"));
                    context.startActivity(policyIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                // Unlike ids 1 and 2, this launch is not guarded, so an exception from
                // startActivity reaches the caller.
                context.startActivity(new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD));

                break;

            // Covers id 4 and any other value not matched above.
            default:
                LauncherUtils.replaceFragment(context, new PasswordSetupFragment());
                if(LockedAppsFragment.overlay != null) {
                    LockedAppsFragment.overlay.setVisibility(View.GONE);
                }
                break;
        }
    }
}
