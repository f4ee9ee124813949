package app.allapps;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Global-layout listener on the all-apps screen (mode 3): after each layout it records in
 * keyboardShown whether the soft keyboard is up, so that closeSearch toggles the keyboard only
 * when it is showing. The keyboard counts as up when it covers more than 15 percent of the
 * screen height.
 */
public final class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AllAppsFragment fragment;
    public final int mode;

    public SearchLayoutListener(AllAppsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onGlobalLayout() {
        Rect visible = new Rect();
        fragment.slidingLayout.getWindowVisibleDisplayFrame(visible);
        int screenHeight = fragment.slidingLayout.getRootView().getHeight();
        int covered = screenHeight - visible.bottom;
        fragment.keyboardShown = covered > screenHeight * 15 / 100;
    }
}
