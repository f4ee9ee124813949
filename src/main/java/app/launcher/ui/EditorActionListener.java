/*
 * Resolves the Activity from the owner by mode, hides the soft keyboard for it, then drops focus
 * from the field. It needs no state beyond the owner and mode it was built with.
 */
package app.launcher.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import app.allapps.AllAppsFragment;
import app.gesture.LauncherUtils;

/**
 * Editor action of the app lists' search field: the keyboard's search or done key puts the
 * keyboard away and leaves the filtered list showing. Mode 0 serves an AllAppsController, mode 1
 * an AllAppsFragment.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int mode;

    public EditorActionListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Activity activity;
        // Only mode 0 casts the owner to AllAppsController; every other mode casts it to
        // AllAppsFragment, so a mode that does not match the owner's type throws
        // ClassCastException.
        switch (mode) {
            case 0:
                activity = ((AllAppsController) owner).activity;
                break;
            default:
                activity = ((AllAppsFragment) owner).activity;
                break;
        }
        LauncherUtils.hideKeyboard(activity);
        // Ends editing in the field so the cursor leaves it once the keyboard is gone.
        view.clearFocus();
        // Returns true for every actionId, not only search or done, so the editor's default
        // handling of the action never runs.
        return true;
    }
}
