package actionmode;

import android.view.MenuItem;

import androidx.appcompat.view.menu.p_2;

/**
 * Action mode related callback methods.
 */
public interface ActionModeCallback {

    /**
     * Called when the action mode is created.
     *
     * @param actionMode {@link ActionModeBase} being created
     * @param menu       Menu of the action mode
     * @return true if the action mode should be created
     */
    boolean onCreateActionMode(ActionModeBase actionMode, p_2 menu);

    /**
     * Called when the action mode is invalidated or its menu mode changes.
     *
     * @param actionMode {@link ActionModeBase} being prepared
     * @param menu       Menu of the action mode
     * @return true if the menu or action mode was updated, false otherwise.
     */
    boolean onPrepareActionMode(ActionModeBase actionMode, p_2 menu);

    /**
     * Called when a menu item of the action mode is selected.
     *
     * @param mode The current action mode
     * @param item The item that was selected
     * @return true if this callback handled the event
     */
    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    /**
     * Called when the action mode is finished.
     *
     * @param mode The action mode being finished
     */
    void onDestroyActionMode(ActionModeBase mode);
}
