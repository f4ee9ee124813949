/*
 * Handles clicks for a rating dialog and a city search box, with the branch fixed by the
 * actionType given at construction. Action 0 stores a rating state and closes the dialog, action 1
 * opens the store page and closes the dialog, and any other value starts a city lookup from the
 * shared CityDialogViews text field. The dialog and search views are static fields in
 * LauncherState and CityDialogViews, so they must be set up before a click arrives.
 */
package app.launcher.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.launcher.ui.AppLoadTask;
import app.home.CityDialogViews;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionType;
    public final Activity activity;
    public final Context context;
    /**
     * Always uses action type 2, so every click from this listener goes to the city search branch.
     */
    public ClickActionListener(FragmentActivity activity, Context context){
        this.actionType = 2;
        this.activity = activity;
        this.context = context;

    }
    public ClickActionListener(Launcher context, Launcher activity, int actionType) {
        this.actionType = actionType;
        this.context = context;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (actionType){
            case 0:
                // Stores rating state 1 when the dialog is simply closed; action 1 stores 3
                // instead.
                LauncherUtils.updateRatingState(context, 0, 1);
                if (LauncherState.dialogLayout != null)
                    LauncherState.dialogLayout.setVisibility(View.GONE);
                LauncherUtils.setWindowBarColors(activity, "00000000", "02000000");
                break;
            case 1:
                try {
                    Uri uri = Uri.parse("market://details?id=com.example.infographic.launcher");
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(playStoreIntent);
                    // Runs only if startActivity returned, so state 3 is stored only when the
                    // store page opened. Any exception, such as no app for the market link, is
                    // caught and the dialog is still hidden below.
                    LauncherUtils.updateRatingState(context, 0, 3);
                }catch(Exception e) {
                    e.printStackTrace();
                }
                if (LauncherState.dialogLayout != null)
                    LauncherState.dialogLayout.setVisibility(View.GONE);
                LauncherUtils.setWindowBarColors(activity, "00000000", "02000000");
                break;
            default:
                CityDialogViews.cityName = CityDialogViews.searchET.getText().toString();
                // An empty field shows a toast; text made only of spaces is not empty and still
                // starts a lookup.
                if(!CityDialogViews.cityName.equals("")) {
                    LauncherUtils.hideKeyboard(activity);
                    CityDialogViews.searchButton.setVisibility(View.GONE);
                    CityDialogViews.clearButton.setVisibility(View.GONE);
                    new AppLoadTask(context, false, true).execute(CityDialogViews.cityName);
                }
                else
                    Toast.makeText(context, context.getResources().getString(R.string.enterCityName), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
