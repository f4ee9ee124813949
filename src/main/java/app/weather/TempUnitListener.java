/*
 * Handles a check change on the Celsius button of the unit dialog. When online, it stores the
 * chosen unit in TempUnitState and in preferences, updates the unit label, notifies widget
 * callbacks and rebuilds the weather graph; offline, it shows a toast instead. Either way it hides
 * the shared overlay.
 */
package app.weather;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.dialog.StringResolver;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home.TempUnitState;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

public final class TempUnitListener implements CompoundButton.OnCheckedChangeListener
{
    public final Context context;
    public final AppCompatRadioButton celsiusButton, fahrenheitButton;
    public final StringResolver stringResolver;
    public final Prefs prefs;

    public TempUnitListener(Context context, AppCompatRadioButton celsius,
                            AppCompatRadioButton fahrenheit, StringResolver stringResolver, Prefs prefs)
    {
        this.context = context;
        this.celsiusButton = celsius;
        this.fahrenheitButton = fahrenheit;
        this.stringResolver = stringResolver;
        this.prefs = prefs;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        if (LauncherUtils.isNetworkConnected(context))
        {
            // The unit comes from the Celsius button's own state, not the boolean argument; an
            // unchecked Celsius button yields F.
            if (celsiusButton.isChecked())
            {
                fahrenheitButton.setChecked(false);
                TempUnitState.unit = "C";
            } else
                TempUnitState.unit = "F";

            WeatherFragment.unitText.setText(stringResolver.getString(
                    "C".equals(TempUnitState.unit) ? R.string.celsius : R.string.fahrenheit));
            // The unit is stored before the widget notify and the graph rebuild, so both run after
            // the new unit is saved.
            prefs.putString2(R.string.pref_key__temp_unit, TempUnitState.unit);
            Launcher.widgetHolder.notifyCallbacks();
            WeatherFragment.reloadWeatherView(prefs);
        } else
        {
            Toast.makeText(context, context.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
        }
        // This runs in both branches, so the dialog closes even after the offline toast.
        LauncherState.overlayLayout.setVisibility(View.GONE);
    }
}
