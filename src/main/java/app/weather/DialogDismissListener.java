/*
 * Click handler for the shared overlay: code 0 resets the overlay's background tint, hides it,
 * removes its dialog views and hides the keyboard for the weather activity. Any other code falls
 * to an empty default and does nothing.
 */
package app.weather;

import android.graphics.Color;
import android.view.View;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

public final class DialogDismissListener implements View.OnClickListener
{
    public final int action;

    public DialogDismissListener(int action)
    {
        this.action = action;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
                LauncherState.overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                LauncherState.overlayLayout.setVisibility(View.GONE);
                LauncherState.overlayLayout.removeAllViews();
                LauncherUtils.hideKeyboard(WeatherFragment.activity);
                break;
            default:
        }
    }
}
