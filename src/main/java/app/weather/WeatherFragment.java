/*
 * Builds the weather screen in code. onCreateView puts a screen-sized WeatherGraphView at child 0
 * of the background layout. Over it, at the bottom, it adds a column of three tappable rows for
 * refresh, city and temperature unit, separated by one-pixel dividers and sized from a third of
 * the screen height. Row taps go to WeatherRowClickListener or ClickAction, which read the statics
 * set here. reloadWeatherView swaps the graph at child 0 for a new one after a setting changes,
 * while swipe and back move between launcher pages.
 */
package app.weather;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import app.dialog.StringResolver;
import app.gesture.ClickAction;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;
import app.ui.tile.WeatherGraphView;

import app.future.LayoutHelpers;

/**
 * Weather screen. Its views and settings live in static fields so the listeners in this package
 * can reach them without a fragment reference. Each call to onCreateView overwrites them.
 */
public class WeatherFragment extends BaseScreenFragment
{
    /**
     * The inflated activity_weather root returned by onCreateView; it is the only view field held
     * per instance.
     */
    public RelativeLayout rootView;
    public static RelativeLayout backgroundLayout;
    /**
     * cityName is loaded from prefs in onCreateView and shown by cityText. colorHex must lack a
     * leading '#', because the unit dialog prepends one before parsing it.
     */
    public static String colorHex, cityName = "", subtitle = "";
    public static Typeface typeface;
    /**
     * themeColor is filled from prefs.getFontSize() and handed to styleTextView. screenHeight
     * excludes the status bar, sectionHeight is a third of it, and sidePadding is a fortieth of
     * screenWidth.
     */
    public static int themeColor, screenWidth, screenHeight, sectionHeight, sidePadding;
    public static Prefs prefs;
    public static Context context;
    public static Launcher launcher;
    public static LinearLayout cityLayout, unitRow, refreshRow, cityRow, sectionsLayout;
    public static RelativeLayout progressLayout;
    public static FragmentActivity activity;
    /**
     * Holds the current graph; createWeatherView replaces this reference each time it builds one.
     */
    public static WeatherGraphView weatherView;
    public static TextView cityText, unitText, lastRefreshText, lastRefreshLabel;
    public static StringResolver stringResolver;

    public WeatherFragment()
    {

    }

    /**
     * Dismisses the topmost visible layer, checking the progress layout first and then the shared
     * overlay. Only when neither is shown does it recolour the bars and move to the second page.
     * It returns true in every branch.
     */
    @Override
    public final boolean isSwipeEnabled()
    {
        if(progressLayout!=null && progressLayout.getVisibility()==View.VISIBLE)
        {
            progressLayout.setVisibility(View.GONE);
            return true;
        }else if(LauncherState.overlayLayout!=null && LauncherState.overlayLayout.getVisibility()==View.VISIBLE)
        {
            LauncherState.overlayLayout.setVisibility(View.GONE);
            return true;
        }else
        {
            LauncherUtils.setWindowBarColors(activity, "00051324", "00051324");
            LauncherUtils.showSecondPage(launcher);
        }
        return true;
    }

    /**
     * Moves the launcher to its first page at once, without first closing an open overlay as
     * isSwipeEnabled does, and always returns true.
     */
    @Override
    public final boolean isBackEnabled()
    {
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The statics are assigned before any view is built, because createWeatherView and
        // createCityLayout read context, prefs, sizes, typeface and themeColor from them.
        context = requireContext();
        activity = requireActivity();
        // The cast requires the host activity to be a Launcher; any other host throws
        // ClassCastException here.
        launcher = (Launcher) requireActivity();
        prefs = launcher.preferences;
        stringResolver = launcher.resourceHelper;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: a 2000 px tall display with an 80 px status bar gives screenHeight 1920 and
        // later sectionHeight 640.
        screenHeight = getResources().getDisplayMetrics().heightPixels - LauncherUtils.getStatusBarHeight(context);
        // Example: a 1080 px wide screen gives sidePadding 27, making each row 1080 - 4 * 27 = 972
        // px wide.
        sidePadding = (screenWidth / 40);
        colorHex = prefs.getThemeColor();
        typeface = prefs.getTypeface();
        themeColor = prefs.getFontSize();
        LauncherUtils.applyLanguage(activity, prefs);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        activity.getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        cityName = prefs.getTempCity();
        prefs.getTempCondition();
        prefs.getTempUnit();
        prefs.getTempCurrent();
        rootView = (RelativeLayout) inflater.inflate(R.layout.activity_weather, container, false);
        backgroundLayout = rootView.findViewById(R.id.weatherBackground);
        backgroundLayout.setBackgroundColor(Color.parseColor("#051324"));
        LauncherUtils.setWindowBarColors(activity, "051324", "051324");
        LauncherUtils.setDummyClickListener(rootView);
        // The dialog layout is shared through LauncherState.overlayLayout so the row listeners and
        // DialogDismissListener can fill and close it.
        LauncherState.overlayLayout = rootView.findViewById(R.id.weatherActivityDialogLayout);
        // Tapping the dimmed area closes the dialog through code 0; the dialog box itself is
        // clickable, so taps inside it stop there.
        LauncherState.overlayLayout.setOnClickListener(new DialogDismissListener(0));
        LauncherState.overlayLayout.setVisibility(View.GONE);
        progressLayout = rootView.findViewById(R.id.weatherProgBarLay);
        // Code 1 hits the empty default of DialogDismissListener, so taps here are only absorbed;
        // isSwipeEnabled is what hides this layout.
        progressLayout.setOnClickListener(new DialogDismissListener(1));
        // The graph has to be child 0, because reloadWeatherView and the refresh row replace
        // whatever sits at that index.
        backgroundLayout.addView(createWeatherView(), 0);
        ViewGroup llMain = backgroundLayout;
        RelativeLayout layoutBottomLCD = new RelativeLayout(context);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutBottomLCD.setLayoutParams(params4);
        // Adding the rule after setLayoutParams still takes effect, since the view holds this same
        // params object.
        params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutBottomLCD.setGravity(Gravity.CENTER);
        layoutBottomLCD.setBackgroundColor(Color.TRANSPARENT);

        sectionsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sectionsLayout.setLayoutParams(llParams);
        sectionsLayout.setOrientation(LinearLayout.VERTICAL);
        sectionsLayout.setGravity(Gravity.CENTER);
        layoutBottomLCD.addView(sectionsLayout);
        sectionHeight = screenHeight / 3;

        // Refresh section
        ViewGroup iconLayout = sectionsLayout;
        RelativeLayout llm = backgroundLayout;
        int height = sectionHeight;
        LinearLayout appIacon = new LinearLayout(context);
        // Row height is a third of sectionHeight less screenWidth/200; with 640 and 1080 that
        // gives 213 - 5 = 208 px.
        LinearLayout.LayoutParams appParams = new LinearLayout.LayoutParams(screenWidth - 4 * sidePadding, height / 3 - screenWidth / 200);
        appIacon.setLayoutParams(appParams);
        appIacon.setGravity(Gravity.CENTER);
        appIacon.setOrientation(LinearLayout.VERTICAL);
        // Inserted at index 0 while the section list is still empty; the later inserts at fixed
        // indexes depend on this order.
        iconLayout.addView(appIacon, 0);
        View viewRed = new RelativeLayout(context);
        RelativeLayout.LayoutParams paramsRed = new RelativeLayout.LayoutParams(screenWidth - 4 * sidePadding, 1);
        viewRed.setLayoutParams(paramsRed);
        viewRed.setBackgroundColor(Color.parseColor("#E8E8E8"));
        iconLayout.addView(viewRed);
        // Code 0 makes the whole row a refresh button.
        appIacon.setOnClickListener(new WeatherRowClickListener(llm, 0));
        TextView appText = new TextView(context);
        // The title and the value line each get half of the row height less 3 px, integer-divided:
        // (213 - 3) / 2 = 105 px for a 640 px section.
        LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (height / 3 - 3) / 2);
        appText.setLayoutParams(paramsTitle);
        LayoutHelpers.setTextResource(context, R.string.refresh, appText);
        appText.setPadding(20, 0, 0, 0);
        appText.setGravity(Gravity.BOTTOM);
        appText.setEllipsize(TextUtils.TruncateAt.END);
        appText.setMaxLines(1);
        LauncherUtils.styleTextView(appText, 20, themeColor, "FFFFFF", typeface, Typeface.NORMAL);
        appIacon.addView(appText);

        refreshRow = new LinearLayout(context);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((height / 3) - 3) / 2);
        refreshRow.setLayoutParams(params7);
        refreshRow.setOrientation(LinearLayout.HORIZONTAL);
        appIacon.addView(refreshRow);

        lastRefreshLabel = new TextView(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params5.setMargins(25,0,0,0);
        lastRefreshLabel.setLayoutParams(params5);
        LayoutHelpers.setTextResource(context, R.string.lastRefresh, lastRefreshLabel);
        lastRefreshLabel.setGravity(Gravity.CENTER_VERTICAL);

        LauncherUtils.styleTextView(lastRefreshLabel, 12, themeColor, "80FFFFFF", typeface, Typeface.NORMAL);
        refreshRow.addView(lastRefreshLabel);
        // Falls back to a fixed timestamp when nothing is stored yet, written in the dd-MM-yyyy
        // hh:mm:ss aa form that the refresh row writes.
        String lastRefreshTime = prefs.getString2(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM");
        lastRefreshText = new TextView(context);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params6.setMargins(10,0,0,0);
        lastRefreshText.setLayoutParams(params6);
        lastRefreshText.setText(lastRefreshTime);
        lastRefreshText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(lastRefreshText, 12, themeColor, "80FFFFFF", typeface, Typeface.NORMAL);
        refreshRow.addView(lastRefreshText);

        // Temperature unit section
        ViewGroup layoutLinear = sectionsLayout;
        RelativeLayout layoutBackground = backgroundLayout;
        int holderHeight = sectionHeight;
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(screenWidth - 4 * sidePadding, (holderHeight / 3) - screenWidth / 200);
        layout.setLayoutParams(params3);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        layoutLinear.addView(layout);
        // Code 1 reaches the default branch of WeatherRowClickListener, which opens the
        // Celsius/Fahrenheit dialog in the overlay.
        layout.setOnClickListener(new WeatherRowClickListener(layoutBackground, 1));

        TextView text = new TextView(context);
        LinearLayout.LayoutParams paramsUnitTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (holderHeight / 3 - 3) / 2);
        text.setLayoutParams(paramsUnitTitle);
        text.setText(context.getResources().getString(R.string.tempUnit));
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setMaxLines(1);
        text.setPadding(20, 0, 0, 0);
        text.setGravity(Gravity.BOTTOM);
        LauncherUtils.styleTextView(text, 20, themeColor, "FFFFFF", typeface, Typeface.NORMAL);
        layout.addView(text);

        unitRow = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((holderHeight / 3) - 3) / 2);
        unitRow.setLayoutParams(params);
        unitRow.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(unitRow);

        unitText = new TextView(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.setMargins(25,0,0,0);
        unitText.setLayoutParams(params2);
        // Only an exact "C" shows Celsius; any other stored value, null included, shows
        // Fahrenheit.
        if("C".equals(prefs.getTempUnit())){
            LayoutHelpers.setTextResource(context, R.string.celsius, unitText);
        }else {
            LayoutHelpers.setTextResource(context, R.string.fahrenheit, unitText);
        }
        unitText.setGravity(Gravity.CENTER_VERTICAL);

        LauncherUtils.styleTextView(unitText, 12, themeColor, "80FFFFFF", typeface, Typeface.NORMAL);
        unitRow.addView(unitText);

        View view = new RelativeLayout(context);
        RelativeLayout.LayoutParams paramsDivider = new RelativeLayout.LayoutParams(screenWidth - 4 * sidePadding, 1);
        view.setLayoutParams(paramsDivider);
        view.setBackgroundColor(Color.parseColor("#E8E8E8"));
        // Before this insert the child order is refresh, divider, unit row; inserting at 1 gives
        // refresh, divider, divider, unit row.
        sectionsLayout.addView(view, 1);
        // createCityLayout appends a third divider at the end of sectionsLayout before returning
        // the city row.
        layout = createCityLayout(backgroundLayout, sectionHeight);
        // Index 2 places the city row between the first two dividers, so the final order reads
        // refresh, divider, city, divider, unit, divider.
        sectionsLayout.addView(layout,2);
        // Added after the graph, so the bottom-aligned rows are drawn on top of it.
        llMain.addView(layoutBottomLCD,1);
        return rootView;
    }

    /**
     * Appends a divider to sectionsLayout and builds the city row, but leaves adding the row to
     * the caller, which picks its position. It needs the statics from onCreateView and reassigns
     * cityLayout, cityRow and cityText on each call.
     */
    public static LinearLayout createCityLayout(RelativeLayout layoutBackground, int holderHeight)
    {
        ViewGroup layoutLinear = sectionsLayout;
        View view = new RelativeLayout(context);
        RelativeLayout.LayoutParams paramsDivider = new RelativeLayout.LayoutParams(screenWidth - 4 * sidePadding, 1);
        view.setLayoutParams(paramsDivider);
        view.setBackgroundColor(Color.parseColor("#E8E8E8"));
        layoutLinear.addView(view);
        cityLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth - 4 * sidePadding, (holderHeight / 3) - screenWidth / 200);
        cityLayout.setLayoutParams(params);
        cityLayout.setGravity(Gravity.CENTER);
        cityLayout.setOrientation(LinearLayout.VERTICAL);
        // Clicks go to ClickAction with code 2 and the background layout passed in.
        cityLayout.setOnClickListener(new ClickAction(layoutBackground,2));

        TextView text = new TextView(context);
        LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (holderHeight / 3 - 3) / 2);
        text.setLayoutParams(paramsTitle);
        LayoutHelpers.setTextResource(context, R.string.changeCity, text);
        text.setPadding(20, 0, 0, 0);
        text.setGravity(Gravity.BOTTOM);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setMaxLines(1);
        LauncherUtils.styleTextView(text, 20, themeColor, "FFFFFF", typeface, Typeface.NORMAL);
        cityLayout.addView(text);

        cityRow = new LinearLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((holderHeight / 3) - 3) / 2);
        cityRow.setLayoutParams(params1);
        cityRow.setOrientation(LinearLayout.HORIZONTAL);
        cityLayout.addView(cityRow);

        cityText = new TextView(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.setMargins(25,0,0,0);
        cityText.setLayoutParams(params2);
        // Shows the city loaded from prefs in onCreateView; an empty name leaves the value line
        // blank.
        cityText.setText(cityName);
        cityText.setGravity(Gravity.CENTER_VERTICAL);

        LauncherUtils.styleTextView(cityText, 12, themeColor, "80FFFFFF", typeface, Typeface.NORMAL);
        cityRow.addView(cityText);

        return cityLayout;
    }

    /**
     * Builds a fresh graph sized to screenWidth × screenHeight from the current statics and stores
     * it in weatherView. The caller must attach it, as onCreateView and both reload paths do at
     * index 0.
     */
    public static WeatherGraphView createWeatherView()
    {
        weatherView = new WeatherGraphView(context,screenWidth,screenHeight, typeface, prefs);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        weatherView.setLayoutParams(params2);
        weatherView.setBackgroundColor(Color.TRANSPARENT);
        return weatherView;
    }

    /**
     * Replaces child 0 of backgroundLayout with a fresh graph. It does nothing before onCreateView
     * has set the layout, or when the layout has no children. The new graph is built from the
     * static prefs; the argument is read only for the logged unit.
     */
    public static void reloadWeatherView(Prefs prefs){
        String unit = prefs.getTempUnit();
        prefs.getTempCurrent();
        prefs.getTempMin();
        prefs.getTempMax();
        Log.d("hii6666", unit);
        if (backgroundLayout != null)
        {
            if (backgroundLayout.getChildAt(0) != null)
            {
                backgroundLayout.removeViewAt(0);
                backgroundLayout.addView(createWeatherView(), 0);
            }
        }
    }
}
