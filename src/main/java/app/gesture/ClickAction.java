/*
 * Runs one of four click actions, fixed by the type given at construction, and casts the stored
 * parent object to whatever that branch needs. Type 1 parses the JSON weather result held in
 * WeatherFragment.subtitle, writes city, condition and temperatures to preferences, notifies
 * widget callbacks and rebuilds two weather views. Type 2 builds a change-city dialog inside
 * LauncherState.overlayLayout and wires its buttons; its yes button is a new type-1 ClickAction
 * built around WeatherFragment.prefs. Type 0 dispatches an action, and any other type opens or
 * collapses a sliding panel. The branches share static state in WeatherFragment, CityDialogViews
 * and LauncherState, so that state must be filled in before a click arrives.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.actions.ActionDispatcher;
import app.home.CityDialogViews;
import app.home2.ActionClickListener;
import app.launcher.ui2.ClickActionListener;
import app.future.LayoutHelpers;
import app.weather.SearchTextWatcher;
import app.weather.WeatherFragment;

/**
 * Click listener whose action is chosen by an integer {@code type}:
 * <ul>
 *   <li><b>0:</b> dispatches action 3 to an {@link ActionDispatcher}.</li>
 *   <li><b>1:</b> stores the searched city's weather in the preferences and
 *       refreshes the weather views.</li>
 *   <li><b>2:</b> shows the change-city dialog, or a message when there is
 *       no internet connection.</li>
 *   <li><b>other:</b> toggles a {@link SlidingUpPanelLayout}.</li>
 * </ul>
 */
public final class ClickAction implements View.OnClickListener {

    /** Controls which action branch executes on click. */
    public final int type;

    /** Object the selected action works on. */
    public final Object launcherRef;

    /**
     * @param parent the object the action works on
     * @param type   the action type that determines which behaviour runs
     */
    public ClickAction(Object parent, int type) {
        // The type is read only in onClick, so each instance runs one fixed branch for its whole
        // life. The parent must be of the class that branch casts to, or the click throws
        // ClassCastException.
        this.type = type;
        this.launcherRef = parent;
    }

    @Override
    public final void onClick(View v) {

        // Each branch casts launcherRef differently: case 0 needs an ActionDispatcher, case 1 a
        // Prefs, case 2 a RelativeLayout (only when offline, for the snackbar), and the default
        // branch a SlidingUpPanelLayout.
        switch (type) {
            case 0: {
                ((ActionDispatcher) launcherRef).dispatchAction(3);
                break;
            }
            case 1: {
                // Case 1 is the handler for the yes button built in case 2 below, which passes
                // WeatherFragment.prefs as the parent.
                final PrefsBase prefs2 = (Prefs) launcherRef;
                String wStr = WeatherFragment.subtitle;
                // An empty subtitle skips all parsing and writes, but the overlay is still hidden
                // after this block.
                if (!wStr.equals("")) {
                    try {
                        // The JSON must carry a name, a weather array whose first element has a
                        // main field, and a main object with a numeric temp. Every read happens
                        // before the first preference write, so a missing key throws JSONException
                        // and nothing is stored.
                        JSONObject wObj = new JSONObject(wStr);
                        String cityName = wObj.get("name").toString();
                        JSONObject weatherInfo = (JSONObject) wObj.getJSONArray("weather").get(0);
                        String cityCondition = weatherInfo.get("main").toString();
                        JSONObject wParodTemp  = (JSONObject) wObj.get("main");
                        // getInt truncates a fractional temperature, so 21.7 is stored as 21.
                        int parodTemp = wParodTemp.getInt("temp");
                        // Min and max come from LauncherUtils offsets applied to the single
                        // current temperature; the response's own min and max fields are never
                        // read.
                        int parodTempMin =LauncherUtils.subtractOffset(parodTemp);
                        int parodTempMax=LauncherUtils.addOffsetUp(parodTemp);
                        Date currentDate = Calendar.getInstance().getTime();
                        // The format uses a 12-hour clock with an AM/PM marker. The English locale
                        // keeps the marker text independent of the device language.
                        String lastRefreshTimeString = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(currentDate.getTime());
                        // Each putString2 or putInt2 call opens its own editor and calls apply, so
                        // every key is a separate asynchronous commit.
                        prefs2.putString2(R.string.pref_key__temp_city, cityName);
                        prefs2.putString2(R.string.pref_key__temp_condition, cityCondition);
                        prefs2.putInt2(R.string.pref_key__temp_current, parodTemp);
                        prefs2.putInt2(R.string.pref_key__temp_min, parodTempMin);
                        prefs2.putInt2(R.string.pref_key__temp_max, parodTempMax);
                        prefs2.putString2(R.string.pref_key__temp_last_new_call_time, lastRefreshTimeString);
                        prefs2.putString2(R.string.pref_key__last_refresh_time, lastRefreshTimeString);
                        // All six day slots get the same offset values as today's min and max,
                        // because only the current temperature is parsed.
                        prefs2.putInt2(R.string.pref_key__day1_min, LauncherUtils.subtractOffset(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day2_min, LauncherUtils.subtractOffset(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day3_min, LauncherUtils.subtractOffset(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day4_min, LauncherUtils.subtractOffset(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day5_min,  LauncherUtils.subtractOffset(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day6_min, LauncherUtils.subtractOffset(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day1_max, LauncherUtils.addOffsetUp(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day2_max, LauncherUtils.addOffsetUp(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day3_max, LauncherUtils.addOffsetUp(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day4_max,  LauncherUtils.addOffsetUp(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day5_max,  LauncherUtils.addOffsetUp(parodTemp));
                        prefs2.putInt2(R.string.pref_key__day6_max,LauncherUtils.addOffsetUp(parodTemp));
                        // Callbacks fire after every write has been queued. apply updates the
                        // in-memory preferences before returning, so readers in this process
                        // already see the new values.
                        Launcher.widgetHolder.notifyCallbacks();
                        // The background view at index 0 is replaced only when the layout exists
                        // and already has a first child. Re-inserting at index 0 keeps the order
                        // of its siblings.
                        if(WeatherFragment.backgroundLayout!=null&&WeatherFragment.backgroundLayout.getChildAt(0)!=null)
                        {
                            WeatherFragment.backgroundLayout.removeViewAt(0);
                            WeatherFragment.backgroundLayout.addView(WeatherFragment.createWeatherView(),0);

                        }
                        // cityText and sectionsLayout are used without null checks, so the weather
                        // fragment's views must already be built when yes is clicked.
                        WeatherFragment.cityText.setText(cityName);
                        WeatherFragment.cityName = cityName;
                        // The child at index 2 is swapped for a fresh createCityLayout result at
                        // the same index, built with the current background layout and section
                        // height.
                        if(WeatherFragment.sectionsLayout.getChildAt(2)!=null)
                        {
                            WeatherFragment.sectionsLayout.removeViewAt(2);
                            WeatherFragment.sectionsLayout.addView(WeatherFragment.createCityLayout(WeatherFragment.backgroundLayout,WeatherFragment.sectionHeight),2);
                        }
                    } catch (JSONException e) {
                        // Parse failures are only logged, and the overlay is still hidden below,
                        // so the dialog closes even though nothing was saved.
                        e.printStackTrace();
                    }
                } LauncherState.overlayLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                if (LauncherUtils.isNetworkConnected(WeatherFragment.context)) {
                    // Clearing the overlay first keeps repeated clicks from stacking several
                    // dialogs inside it.
                    LauncherState.overlayLayout.removeAllViews();
                    ViewGroup rlCities = LauncherState.overlayLayout;
                    Context actContext = WeatherFragment.context;
                    int wid = WeatherFragment.screenWidth;
                    Typeface typefaceIcon = WeatherFragment.typeface;
                    FragmentActivity act = WeatherFragment.activity;
                    int color = WeatherFragment.themeColor;
                    Prefs prefs = WeatherFragment.prefs;
                    // All sizes derive from the screen width by integer division. For a width of
                    // 1080: rlWid = 27, finalWid = 1080 - 216 = 864, dialogHeight = 432 + 108 =
                    // 540, searchRlHeight = 540/7 = 77 and pad = 13.
                    int rlWid = wid/40;
                    int finalWid =wid-wid/5;
                    int dialogHeight = finalWid/2 + finalWid/8;
                    final int searchRlHeight = dialogHeight/7;
                    int pad = rlWid/2;
                    final RelativeLayout relativeLayout = new RelativeLayout(actContext);
                    // The dialog is square, finalWid on each side, and centred in the overlay.
                    LayoutHelpers.setLayoutSizeWithRule(finalWid, finalWid, relativeLayout, RelativeLayout.CENTER_IN_PARENT);
                    // This runs before layout, while the view's top is still 0, so setY works as a
                    // translation: the centred dialog ends up 2*rlWid higher, 54 px in the
                    // example. The later setX and setY calls on unlaid views behave the same way.
                    relativeLayout.setY(-rlWid*2);
                    // A clickable dialog consumes taps on its blank areas, so they are not passed
                    // on to the overlay behind it.
                    relativeLayout.setClickable(true);
                    relativeLayout.setBackgroundColor(Color.WHITE);
                    final RelativeLayout rlTitle = new RelativeLayout(actContext);
                    // The title strip is as wide as the dialog and one sixth as tall, 144 px in
                    // the example.
                    RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(finalWid, finalWid/6);
                    rlTitle.setLayoutParams(rl2);
                    rl2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    float y = wid/40.0f;
                    rlTitle.setY(y);
                    rlTitle.setGravity(Gravity.CENTER);
                    rlTitle.setPadding(rlWid*2, 0, rlWid*2, 0);
                    rlTitle.setBackgroundColor(Color.TRANSPARENT);
                    relativeLayout.addView(rlTitle);
                    final TextView header = new TextView(actContext);
                    LayoutHelpers.setTextResource(actContext, R.string.changeCity, header);
                    header.setPadding(pad, pad, pad, pad);
                    header.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    header.setTextColor(Color.WHITE);
                    TextUtils.TruncateAt ending = TextUtils.TruncateAt.END;
                    header.setEllipsize(ending);
                    header.setMaxLines(1);
                    LauncherUtils.styleTextView(header, 24, color, "000000", typefaceIcon, 0);
                    rlTitle.addView(header);
                    final RelativeLayout relativeLayout1 = new RelativeLayout(actContext);
                    // The search box is eight rlWid narrower than the dialog and half of three
                    // rows tall: 864 - 216 = 648 wide and 231/2 = 115 high in the example.
                    int searchWidth = finalWid-(rlWid*8);
                    int tripleRowHeight = searchRlHeight*3;
                    relativeLayout1.setLayoutParams(new RelativeLayout.LayoutParams(searchWidth, tripleRowHeight/2));
                    float dialogSize = finalWid;
                    float center = dialogSize/2.0f;
                    // Centres the box horizontally, 432 - 324 = 108, and places its top a quarter
                    // of the way down, at 216.
                    relativeLayout1.setX(center - searchWidth/2.0f);
                    float f1 =  dialogSize/4.0f;
                    relativeLayout1.setY(f1);
                    relativeLayout.addView(relativeLayout1);

                    relativeLayout1.setBackgroundColor(Color.YELLOW);
                    LauncherUtils.setGroupBackground(relativeLayout1, "00000000", "000000", rlWid/6, 100);
                    // The dialog's interactive views go into static CityDialogViews fields so the
                    // listeners attached below can reach them. Each click replaces the previous
                    // references.
                    CityDialogViews.searchET = new EditText(actContext);
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    CityDialogViews.searchET.setLayoutParams(params1);
                    CityDialogViews.searchET.setBackgroundColor(0x00000000);
                    CityDialogViews.searchET.setHint(actContext.getResources().getString(R.string.search_city));
                    CityDialogViews.searchET.setHintTextColor(Color.parseColor("#40" + "000000"));
                    CityDialogViews.searchET.setInputType(InputType.TYPE_CLASS_TEXT);
                    CityDialogViews.searchET.setEllipsize(ending);
                    // Input is capped at 50 characters.
                    CityDialogViews.searchET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    CityDialogViews.searchET.setMaxLines(1);
                    CityDialogViews.searchET.setGravity(Gravity.CENTER_VERTICAL);
                    relativeLayout1.addView(CityDialogViews.searchET);
                    CityDialogViews.searchET.setPadding(rlWid, 0, rlWid, 0);
                    LauncherUtils.styleTextView(CityDialogViews.searchET,14, color, "000000", typefaceIcon, 0);
                    CityDialogViews.searchET.requestFocus();
                    CityDialogViews.searchET.setInputType(InputType.TYPE_CLASS_TEXT);
                    RelativeLayout rlCityName = new RelativeLayout(actContext);
                    rlCityName.setLayoutParams(new RelativeLayout.LayoutParams(finalWid,searchRlHeight));
                    rlCityName.setGravity(Gravity.CENTER);
                    // The city label row sits just above the vertical centre: 432 - 864/14 ≈ 370.3
                    // px in the example.
                    rlCityName.setY(center - dialogSize/14.0f);

                    relativeLayout.addView(rlCityName);
                    CityDialogViews.cityNameView = new TextView(actContext);
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                    CityDialogViews.cityNameView.setLayoutParams(params2);
                    CityDialogViews.cityNameView.setText("");

                    CityDialogViews.cityNameView.setGravity(Gravity.CENTER);
                    rlCityName.addView(CityDialogViews.cityNameView);
                    LauncherUtils.styleTextView(CityDialogViews.cityNameView,18, color, "000000", typefaceIcon, 0);
                    final RelativeLayout relativeLayout5 = new RelativeLayout(actContext);

                    relativeLayout5.setLayoutParams(new RelativeLayout.LayoutParams(finalWid,searchRlHeight));
                    relativeLayout5.setGravity(Gravity.CENTER);
                    // The summary row sits two rows below the centre, less two rlWid: 432 - 54 +
                    // 154 = 532 in the example.
                    relativeLayout5.setY(center - rlWid*2 + searchRlHeight*2);
                    relativeLayout.addView(relativeLayout5);
                    CityDialogViews.summaryText = new TextView(actContext);
                    RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params5.addRule(RelativeLayout.CENTER_IN_PARENT);
                    CityDialogViews.summaryText.setLayoutParams(params5);
                    CityDialogViews.summaryText.setGravity(Gravity.CENTER);
                    relativeLayout5.addView(CityDialogViews.summaryText);
                    LauncherUtils.styleTextView(CityDialogViews.summaryText,14, color, "000000", typefaceIcon, 0);
                    CityDialogViews.buttonContainer = new RelativeLayout(actContext);
                    // The button container is three quarters of dialogHeight wide, 540 - 135 = 405
                    // in the example.
                    RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(dialogHeight-dialogHeight/4,searchRlHeight);
                    CityDialogViews.buttonContainer.setLayoutParams(params6);
                    CityDialogViews.buttonContainer.setGravity(Gravity.CENTER);
                    float dialogHeightF = dialogHeight;
                    // Centres the container using float arithmetic, which keeps the half pixel:
                    // 432 - 405/2 = 229.5.
                    CityDialogViews.buttonContainer.setX(center - (dialogHeightF-dialogHeightF/4.0f)/2.0f);
                    // The search/clear container and the yes/no bar share this y, the centre plus
                    // three rows (432 + 231 = 663). They occupy the same spot, and their
                    // visibility decides which one shows.
                    float y3 = center + tripleRowHeight;
                    CityDialogViews.buttonContainer.setY(y3);
                    relativeLayout.addView(CityDialogViews.buttonContainer);

                    final RelativeLayout relativeLayout68 = new RelativeLayout(actContext);

                    // The inner button frame is two thirds of dialogHeight, 540 - 180 = 360, and
                    // is centred in its 405-wide container by the container's gravity.
                    relativeLayout68.setLayoutParams(new RelativeLayout.LayoutParams(dialogHeight-dialogHeight/3,searchRlHeight));
                    relativeLayout68.setBackgroundColor(Color.TRANSPARENT);
                    CityDialogViews.buttonContainer.addView(relativeLayout68);
                    relativeLayout68.setBackgroundResource(R.drawable.rounded_corner);
                    CityDialogViews.clearButton = new TextView(actContext);
                    RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    CityDialogViews.clearButton.setLayoutParams(params7);
                    LayoutHelpers.setTextResource(actContext, R.string.clear, CityDialogViews.clearButton);
                    CityDialogViews.clearButton.setTextColor(Color.WHITE);
                    CityDialogViews.clearButton.setGravity(Gravity.CENTER);
                    CityDialogViews.clearButton.setEllipsize(ending);
                    CityDialogViews.clearButton.setMaxLines(1);
                    // The second setPadding call replaces this one, so the effective padding is
                    // rlWid horizontally and 1 vertically. The search button below works the same
                    // way.
                    CityDialogViews.clearButton.setPadding(pad, 0, pad, 0);
                    CityDialogViews.clearButton.setPadding(rlWid,1, rlWid, 1);
                    relativeLayout68.addView(CityDialogViews.clearButton);
                    // Clear and search fill the same frame. Clear starts hidden, which leaves the
                    // search button, added later and drawn on top, as the one shown.
                    CityDialogViews.clearButton.setVisibility(View.GONE);
                    LauncherUtils.styleTextView(CityDialogViews.clearButton,12, color, "000000", typefaceIcon, 0);
                    CityDialogViews.searchButton = new TextView(actContext);
                    RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    CityDialogViews.searchButton.setLayoutParams(params8);
                    LayoutHelpers.setTextResource(actContext, R.string.search_city, CityDialogViews.searchButton);
                    CityDialogViews.searchButton.setTextColor(Color.WHITE);
                    CityDialogViews.searchButton.setPadding(pad, 0, pad, 0);
                    CityDialogViews.searchButton.setGravity(Gravity.CENTER);
                    CityDialogViews.searchButton.setEllipsize(ending);
                    CityDialogViews.searchButton.setMaxLines(1);
                    CityDialogViews.searchButton.setPadding(rlWid, 1, rlWid, 1);
                    relativeLayout68.addView(CityDialogViews.searchButton);
                    LauncherUtils.styleTextView(CityDialogViews.searchButton,12, color, "000000", typefaceIcon, 0);
                    CityDialogViews.confirmBar = new LinearLayout(actContext);
                    // The yes/no bar spans the dialog's width and one row's height. It starts
                    // GONE, so it takes no space until it is made visible.
                    LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(finalWid, searchRlHeight);
                    CityDialogViews.confirmBar.setLayoutParams(params9);
                    CityDialogViews.confirmBar.setOrientation(LinearLayout.HORIZONTAL);
                    CityDialogViews.confirmBar.setGravity(Gravity.CENTER);
                    CityDialogViews.confirmBar.setY(y3);
                    CityDialogViews.confirmBar.setVisibility(View.GONE);
                    relativeLayout.addView(CityDialogViews.confirmBar);
                    final RelativeLayout yesLayout = new RelativeLayout(actContext);
                    // Each answer button is a third of the dialog, 288 px in the example. Yes is
                    // shifted left and no right by rlWid, which opens a gap between them.
                    int buttonWidth = finalWid/3;
                    yesLayout.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth,ViewGroup.LayoutParams.MATCH_PARENT));
                    yesLayout.setX(-rlWid);
                    CityDialogViews.confirmBar.addView(yesLayout);
                    yesLayout.setBackgroundResource(R.drawable.rounded_corner);
                    TextView yesButton = new TextView(actContext);
                    // Both answer buttons share these layout params
                    ViewGroup.MarginLayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    buttonParams.setMargins(0, 0, 0, 0);
                    yesButton.setLayoutParams(buttonParams);
                    yesButton.setText(actContext.getResources().getString(R.string.yes));
                    yesButton.setEllipsize(ending);
                    yesButton.setMaxLines(1);
                    int buttonPad = pad/3;
                    yesButton.setPadding(buttonPad, 0, buttonPad, 0);
                    yesButton.setTextColor(Color.WHITE);

                    yesButton.setGravity(Gravity.CENTER);
                    LauncherUtils.styleTextView(yesButton,12, color, "000000", typefaceIcon, 0);
                    yesLayout.addView(yesButton);
                    // Yes builds a type-1 ClickAction around WeatherFragment.prefs, which is why
                    // case 1 casts launcherRef to Prefs.
                    yesButton.setOnClickListener(new ClickAction(prefs,1));
                    final RelativeLayout noLayout = new RelativeLayout(actContext);
                    LayoutHelpers.setLayoutSize(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT, noLayout);
                    noLayout.setX(rlWid);
                    CityDialogViews.confirmBar.addView(noLayout);
                    noLayout.setBackgroundResource(R.drawable.rounded_corner);
                    final TextView noButton = new TextView(actContext);
                    // buttonParams is shared, so this call sets margins on the same object the yes
                    // button already uses; both stay zero.
                    buttonParams.setMargins(0, 0, 0, 0);
                    noButton.setLayoutParams(buttonParams);
                    noButton.setText(actContext.getResources().getString(R.string.no));
                    noButton.setEllipsize(ending);
                    noButton.setMaxLines(1);
                    noButton.setPadding(buttonPad, 0, buttonPad, 0);
                    noButton.setTextColor(Color.WHITE);
                    noButton.setGravity(Gravity.CENTER);
                    LauncherUtils.styleTextView(noButton,12, color, "000000", typefaceIcon, 0);
                    noLayout.addView(noButton);
                    noButton.setOnClickListener(new ActionClickListener(4));
                    CityDialogViews.searchButton.setOnClickListener(new ClickActionListener(act,actContext));
                    CityDialogViews.clearButton.setOnClickListener(new ActionClickListener(5));


                    // The watcher is attached last, so every CityDialogViews field is already
                    // assigned when it first fires.
                    CityDialogViews.searchET.addTextChangedListener(new SearchTextWatcher());

                    // Only now is the finished dialog attached and the overlay shown. Case 1 hides
                    // the same overlay again.
                    rlCities.addView(relativeLayout);
                    LauncherState.overlayLayout.setVisibility(View.VISIBLE);
                }
                else{
                    String msg = WeatherFragment.context.getResources().getString(R.string.connectToInternet);

                    // Offline clicks build nothing and need launcherRef to be a RelativeLayout,
                    // which serves as the snackbar's parent view.
                    LauncherUtils.showSnackbar(WeatherFragment.context, (RelativeLayout) launcherRef, msg,WeatherFragment.colorHex);
                }
                break;
            }
            default: {
                // Collapses an open panel, otherwise opens it to the anchor or fully
                final SlidingUpPanelLayout panel = (SlidingUpPanelLayout) launcherRef;
                // When the panel is disabled or touch is disabled, the click does nothing.
                if (panel.isEnabled() && panel.isTouchEnabled()) {
                    SlidingUpPanelLayout.PanelState state = panel.getPanelState();
                    // Any state other than EXPANDED or ANCHORED opens the panel. An anchor below 1.0 picks
                    // ANCHORED, otherwise EXPANDED.
                    if (state != SlidingUpPanelLayout.PanelState.EXPANDED && state != SlidingUpPanelLayout.PanelState.ANCHORED) {
                        // For example, an anchor point of 0.7 opens the panel to ANCHORED, and 1.0
                        // opens it to EXPANDED.
                        if (panel.getAnchorPoint() < 1.0f) {
                            panel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                        } else {
                           panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        }
                    } else {
                        // EXPANDED and ANCHORED both collapse, so a second click undoes the first.
                        panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }
                break;
            }
        }
    }
}
