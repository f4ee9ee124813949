/*
 * Runs one of several fixed UI actions on click, chosen by the integer code given at construction:
 * moving the launcher pager, emptying and hiding the settings overlay, or resetting the city
 * search dialog. Every target is a static view owned by another class, so it must exist before a
 * click arrives; of these targets, only the overlay is null-checked.
 */
package app.home2;

import android.view.View;
import android.view.ViewGroup;

import app.gesture.LauncherState;
import app.home.CityDialogViews;
import settings.SettingsFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Codes 1 and 2 do the same thing, and code 3 does nothing. Code 4 resets the search row
        // and also blanks the city name and summary, while any other code resets only the search
        // row.
        switch (action) {
            case 0:
                // Code 0 turns the launcher pager to the page at index 1.
                LauncherState.layoutConfig.pager.setCurrentItem(1);
                break;
            case 1:
                // The static overlay may not exist yet, so it is checked for null before being
                // cleared and hidden.
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();
                    SettingsFragment.overlay.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();
                    // 8 is the value of View.GONE, so this branch matches code 1 exactly.
                    SettingsFragment.overlay.setVisibility(8);
                }
                break;
            case 3:
                break;
            case 4:
                CityDialogViews.searchET.setText("");
                CityDialogViews.clearButton.setVisibility(View.GONE);
                CityDialogViews.searchButton.setVisibility(View.VISIBLE);
                CityDialogViews.buttonContainer.setVisibility(View.VISIBLE);
                CityDialogViews.cityNameView.setText("");
                CityDialogViews.summaryText.setText("");
                break;
            default:
                CityDialogViews.searchET.setText("");
                CityDialogViews.clearButton.setVisibility(View.GONE);
                CityDialogViews.searchButton.setVisibility(View.VISIBLE);
                CityDialogViews.buttonContainer.setVisibility(View.VISIBLE);
                break;
        }
    }
}
