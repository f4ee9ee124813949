/*
 * Acts only while LauncherUtils reports a network connection. Then it sets the shared
 * TempUnitState.unit from the checked state and updates the unit label. After that it saves the
 * unit to prefs, notifies the widget host and reloads the weather view, in that order. Without a
 * network it shows a toast and changes nothing. Either way it hides LauncherState.overlayLayout.
 */
package app.units;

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
import app.weather.WeatherFragment;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

/**
 * Listener on the Fahrenheit button of the unit dialog, the counterpart of
 * app.weather.TempUnitListener on the Celsius button. A unit is saved and the weather reloaded
 * only while a network connection exists; the dialog closes in both cases.
 */
public final class FahrenheitCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final AppCompatRadioButton celsiusButton;
    public final StringResolver stringResolver;
    public final Prefs prefs;

    public FahrenheitCheckListener(Context context, AppCompatRadioButton celsius, StringResolver stringResolver, Prefs prefs) {
        this.context = context;
        this.celsiusButton = celsius;
        this.stringResolver = stringResolver;
        this.prefs = prefs;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (LauncherUtils.isNetworkConnected(context)) {
            // Checking Fahrenheit clears the Celsius button by hand; unchecking this button means
            // Celsius, so both states set a unit.
            if (checked) {
                celsiusButton.setChecked(false);
                TempUnitState.unit = "F";
            } else
                TempUnitState.unit = "C";

            // The label is chosen from the unit just set, so it always matches what is saved next.
            WeatherFragment.unitText.setText(stringResolver.getString("F".equals(TempUnitState.unit) ? R.string.fahrenheit : R.string.celsius));
            // Saved before the widgets are notified and the weather reloaded, so both read the new
            // unit.
            prefs.putString2(R.string.pref_key__temp_unit, TempUnitState.unit);
            Launcher.widgetHolder.notifyCallbacks();
            WeatherFragment.reloadWeatherView(prefs);
        } else {
            // Without a network the unit stays as it was, even though the button's checked state
            // has already changed.
            Toast.makeText(context, context.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches, so the dialog closes whether or not the unit changed.
        LauncherState.overlayLayout.setVisibility(View.GONE);
    }
}
