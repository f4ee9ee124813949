package app.applock;

import android.view.View;

/**
 * Clicks on the locked-apps screen. Mode 0 is the header's back icon and acts like the back key
 * (LockedAppsFragment.isSwipeEnabled: closes the popup, or saves the selection and leaves); any
 * other mode is a tap on the dimmed overlay, which hides it.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final LockedAppsFragment fragment;
    public final int mode;

    public FragmentClickListener(LockedAppsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.isSwipeEnabled();
                break;
            default:
                LockedAppsFragment.overlay.setVisibility(View.GONE);
                break;
        }
    }
}
