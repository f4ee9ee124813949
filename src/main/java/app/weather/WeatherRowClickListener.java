/*
 * Handles taps on the weather screen's rows through the static fields of WeatherFragment. Mode 0
 * refreshes when online: it either starts an AppLoadTask for the stored city and rebuilds the
 * graph, or, when the last call is under two hours old, only records the current time as the last
 * refresh. Any other mode clears the shared overlay, fills it with a Celsius/Fahrenheit radio
 * dialog wired to TempUnitListener and FahrenheitCheckListener, and shows it. Offline, both modes
 * show a snackbar in the container instead.
 */
package app.weather;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.dialog.StringResolver;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;

import app.launcher.ui.AppLoadTask;

import com.alvaria.infographic.launcher.R;

import app.units.FahrenheitCheckListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class WeatherRowClickListener implements View.OnClickListener
{
    /**
     * A mode of 0 selects the refresh action; any other value opens the unit dialog.
     */
    public final int mode;
    /**
     * Used only as the parent for the offline snackbar.
     */
    public final RelativeLayout container;

    public WeatherRowClickListener(RelativeLayout container, int mode)
    {
        this.mode = mode;
        this.container = container;
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode)
        {
            case 0:
                if (LauncherUtils.isNetworkConnected(WeatherFragment.context))
                {
                    // Falls back to a fixed timestamp in the same pattern when no call has been
                    // stored.
                    String valid = WeatherFragment.prefs.getString2(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
                    // New data is requested when the last call is more than two hours old or its time can't be read
                    boolean callDue = true;
                    try
                    {
                        // The cutoff is now minus two hours, formatted and parsed back with this
                        // same pattern, so both sides are cut to whole seconds and read the same
                        // way.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.HOUR, -2);
                        Date currentTime = sdf.parse(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(calendar.getTime()));
                        Date lastCallTime = sdf.parse(valid);

                        // A last call at or after the cutoff counts as recent. For example, a
                        // cutoff of 10:00:00 AM and a last call at 10:30:00 AM give a negative
                        // compareTo, so no new call is made.
                        if (currentTime == null || currentTime.compareTo(lastCallTime) <= 0)
                        {
                            callDue = false;
                        }
                    } catch (ParseException e)
                    {
                        e.printStackTrace();
                    }

                    if (callDue)
                    {
                        // Starts loading for the stored city, then rebuilds the graph right away,
                        // the same way WeatherFragment.reloadWeatherView does.
                        new AppLoadTask(WeatherFragment.context, true, false).execute(WeatherFragment.prefs.getTempCity());

                        RelativeLayout backgroundLayout = WeatherFragment.backgroundLayout;
                        if (backgroundLayout != null)
                        {
                            if (backgroundLayout.getChildAt(0) != null)
                            {
                                WeatherFragment.backgroundLayout.removeViewAt(0);
                                WeatherFragment.backgroundLayout.addView(WeatherFragment.createWeatherView(), 0);
                            }
                        }
                    } else
                    {
                        // With recent data, only the stored and shown last-refresh time move to
                        // now, written in the pattern the two-hour check parses.
                        Calendar c = Calendar.getInstance();
                        Date date = c.getTime();
                        String last = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(date);
                        WeatherFragment.prefs.putString2(R.string.pref_key__last_refresh_time, last);
                        WeatherFragment.lastRefreshText.setText(last);
                    }
                } else
                {
                    String temp = WeatherFragment.context.getResources().getString(R.string.connectToInternet);
                    LauncherUtils.showSnackbar(WeatherFragment.context, container, temp, WeatherFragment.colorHex);
                }
                break;
            default:
                if (LauncherUtils.isNetworkConnected(WeatherFragment.context))
                {
                    // Old dialog views are removed first, so repeated taps don't stack dialogs in
                    // the overlay.
                    LauncherState.overlayLayout.removeAllViews();
                    ViewGroup topBar = LauncherState.overlayLayout;
                    Context context = WeatherFragment.context;
                    int screenWidth = WeatherFragment.screenWidth;
                    String colorHex = WeatherFragment.colorHex;
                    Typeface typeface = WeatherFragment.typeface;
                    int themeColor = WeatherFragment.themeColor;
                    Prefs prefs = WeatherFragment.prefs;
                    StringResolver stringResolver = WeatherFragment.stringResolver;
                    RelativeLayout relativeLayout = new RelativeLayout(context);
                    // The dialog is screenWidth less six margins wide and four fifths as tall; a
                    // 1080 px screen gives a margin of 27, width 918 and height 734.
                    int margin = screenWidth / 40;
                    int width = (screenWidth - 6 * margin);
                    int height = width * 4 / 5;
                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width, height);
                    relativeLayout.setLayoutParams(relativeParams);
                    relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // Clickable, so taps inside the dialog are consumed here and don't reach the
                    // overlay's DialogDismissListener, which would close it.
                    relativeLayout.setClickable(true);
                    relativeLayout.setBackgroundColor(Color.WHITE);

                    TextView tv = new TextView(context);
                    RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 6);
                    tv.setLayoutParams(tvParams);
                    tv.setText(context.getResources().getString(R.string.changeUnit));
                    tv.setY(screenWidth / 40f);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(margin * 2, 0, margin * 2, 0);

                    LauncherUtils.styleTextView(tv, 24, themeColor, "000000", typeface, Typeface.NORMAL);
                    relativeLayout.addView(tv);

                    RadioGroup rg = new RadioGroup(context);
                    RadioGroup.LayoutParams rgp = new RadioGroup.LayoutParams(width - 6 * margin, RadioGroup.LayoutParams.WRAP_CONTENT);

                    rg.setLayoutParams(rgp);
                    // Absolute offsets put the group 4.5 margins from the left, with its top two
                    // margins above the dialog's vertical centre: 121.5 and 367 - 54 = 313 px for
                    // the example above.
                    rg.setX(9 * margin / 2f);
                    rg.setY(height / 2f - 2 * margin);
                    relativeLayout.addView(rg);

                    AppCompatRadioButton celsiusButton = new AppCompatRadioButton(context);
                    celsiusButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    celsiusButton.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    celsiusButton.setText(stringResolver.getString(R.string.celsius));
                    celsiusButton.setPadding(0, 0, 40, 0);

                    LauncherUtils.styleTextView(celsiusButton, 16, themeColor, "000000", typeface, Typeface.NORMAL);
                    rg.addView(celsiusButton);

                    AppCompatRadioButton fahrenheitButton = new AppCompatRadioButton(context);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 50, 0, 0);
                    fahrenheitButton.setLayoutParams(params);
                    fahrenheitButton.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
                    fahrenheitButton.setText(stringResolver.getString(R.string.fahrenheit));
                    fahrenheitButton.setPadding(0, 0, 40, 0);

                    LauncherUtils.styleTextView(fahrenheitButton, 16, themeColor, "000000", typeface, Typeface.NORMAL);
                    rg.addView(fahrenheitButton);

                    // The unit comparison here ignores case. The initial check state is set before
                    // the listeners below are attached, so seeding it fires neither listener and
                    // changes no setting.
                    if("C".equalsIgnoreCase(prefs.getTempUnit()))
                    {
                        celsiusButton.setChecked(true);
                        fahrenheitButton.setChecked(false);
                    }else
                    {
                        celsiusButton.setChecked(false);
                        fahrenheitButton.setChecked(true);
                    }

                    // Each button has its own listener: Celsius changes go to TempUnitListener,
                    // Fahrenheit changes to FahrenheitCheckListener.
                    celsiusButton.setOnCheckedChangeListener(new TempUnitListener(context, celsiusButton, fahrenheitButton, stringResolver, prefs));
                    fahrenheitButton.setOnCheckedChangeListener(new FahrenheitCheckListener(context, celsiusButton, stringResolver, prefs));

                    // Disabled buttons take the theme colour and enabled ones black; '#' is
                    // prepended because colorHex is stored without it.
                    ColorStateList csl = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, // Disabled
                            new int[]{android.R.attr.state_enabled} // Enabled
                    }, new int[]{Color.parseColor("#" + colorHex), Color.BLACK});

                    fahrenheitButton.setSupportButtonTintList(csl);
                    celsiusButton.setSupportButtonTintList(csl);
                    // The overlay is made visible only after the dialog is attached; tapping
                    // outside the dialog or changing the Celsius button hides it again.
                    topBar.addView(relativeLayout);
                    LauncherState.overlayLayout.setVisibility(View.VISIBLE);
                } else
                {
                    String temp = WeatherFragment.context.getResources().getString(R.string.connectToInternet);
                    LauncherUtils.showSnackbar(WeatherFragment.context, container, temp, WeatherFragment.colorHex);
                }
        }
    }
}
