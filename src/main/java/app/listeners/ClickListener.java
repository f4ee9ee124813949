/*
 * Handles the click by routing it to the host fragment's activity as a back press, so the screen's
 * own back handling decides what happens. The id given at construction does not change the
 * behaviour.
 */
package app.listeners;

import android.view.View;

import app.home2.BaseScreenFragment;

/**
 * The back arrows of the settings screens: 8 the language screen, 10 the pager animation screen,
 * 11 the theme screen. Each acts as the back key, so the screen's own back handling runs.
 */
public final class ClickListener implements View.OnClickListener {
    public final BaseScreenFragment host;
    public final int id;

    public ClickListener(BaseScreenFragment host, int id) {
        this.host = host;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        host.requireActivity().onBackPressed();
    }
}
