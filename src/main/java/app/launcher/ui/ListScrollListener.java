/*
 * Reacts to RecyclerView scroll-state changes. When a drag starts, it resolves the owning Activity
 * by mode and hides the keyboard through LauncherUtils. The listener holds no state of its own
 * beyond the owner and mode.
 */
package app.launcher.ui;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.allapps.AllAppsFragment;
import app.gesture.LauncherUtils;

/**
 * Scroll listener of the app lists: when the user starts dragging the list, the soft keyboard of
 * the search field is put away so it does not cover the apps. Mode 1 serves an AllAppsController,
 * mode 2 an AllAppsFragment.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int mode;

    public ListScrollListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a finger drag counts. Settling after a fling and going idle leave the
        // keyboard as it is.
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        Activity activity;
        // Mode 1 casts the owner to AllAppsController; every other mode, including 0, casts it to
        // AllAppsFragment.
        switch (mode) {
            case 1:
                activity = ((AllAppsController) owner).activity;
                break;
            default:
                activity = ((AllAppsFragment) owner).activity;
                break;
        }
        // The owner's activity field can be null, for example before it is attached; then nothing
        // is hidden.
        if (activity != null) {
            LauncherUtils.hideKeyboard(activity);
        }
    }
}
