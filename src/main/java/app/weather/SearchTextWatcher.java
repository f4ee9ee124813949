/*
 * Puts the city search dialog back into its search state once the query text changes. It hides the
 * confirm bar and clear button, shows the search button and empties the shown city name and
 * summary.
 */
package app.weather;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.home.CityDialogViews;

public final class SearchTextWatcher implements TextWatcher
{
    @Override
    public final void afterTextChanged(Editable editable)
    {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
        // The reset runs only while the button container is hidden, so keystrokes after the first
        // reset change nothing.
        if(CityDialogViews.buttonContainer.getVisibility()!=View.VISIBLE)
        {
            CityDialogViews.clearButton.setVisibility(View.GONE);
            CityDialogViews.buttonContainer.setVisibility(View.VISIBLE);
            CityDialogViews.searchButton.setVisibility(View.VISIBLE);
            CityDialogViews.confirmBar.setVisibility(View.GONE);
            CityDialogViews.cityNameView.setText("");
            CityDialogViews.summaryText.setText("");
        }
    }
}
