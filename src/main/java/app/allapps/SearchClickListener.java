/*
 * Handles three clicks on the all-apps search bar, chosen by actionid. Id 0 closes search through
 * the fragment, id 1 switches the fragment into search mode, and any other id empties the search
 * field. closeSearch undoes each view change that id 1 makes.
 */
package app.allapps;

import android.view.View;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.launcher.ui.SearchTextWatcher;

public final class SearchClickListener implements View.OnClickListener {
    public final int actionid;
    public final AllAppsFragment fragment;

    public SearchClickListener(AllAppsFragment allAppsFragment, int i) {
        this.actionid = i;
        this.fragment = allAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionid) {
            case 0:
                fragment.closeSearch();
                return;
            // Opening hides the side index and letter label, shows the field, and attaches a new
            // SearchTextWatcher each time; closeSearch removes that watcher.
            case 1:
                fragment.sideIndex.setVisibility(View.GONE);
                fragment.alphabetLabel.setVisibility(View.GONE);
                fragment.searchEditText.setVisibility(View.VISIBLE);
                fragment.searchWatcher = new SearchTextWatcher(this, 1);
                fragment.searchEditText.addTextChangedListener(fragment.searchWatcher);
                fragment.searchTitle.setVisibility(View.GONE);
                // The watcher is already attached, so clearing the text here fires it with empty
                // input.
                fragment.searchEditText.setText("");
                fragment.searchEditText.requestFocus();
                // The back arrow marks search mode; closeSearch puts the search drawable back.
                fragment.searchIcon.setImageResource(R.drawable.arrow_back);

                LauncherState config = LauncherUtils.sharedState;
                fragment.searchMode = true;
                return;

            // Clearing keeps search mode and the watcher, so the list refilters on the empty text.
            default:
                fragment.searchEditText.setText("");
                fragment.searchEditText.requestFocus();
        }
    }
}
