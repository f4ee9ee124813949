/*
 * Builds the all-apps screen from preferences and wires its search bar, side alphabet index and
 * app list. onCreateView derives every size from the screen width and stores it in fields, some of
 * them static, plus an IconSettings object. It then creates the search field and cancel icon in
 * code and attaches listeners that call back into this fragment, and it starts a LauncherAsyncTask
 * that receives the fragment. Search state lives in searchMode: SearchClickListener turns it on,
 * and closeSearch restores the full list, the views and the keyboard. updateSectionLabel turns a
 * touch height on the index into a list scroll position.
 */
package app.allapps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.appslistview.AllAppsSearchLayout;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;

import app.launcher.ui.ListScrollListener;

import app.gesture.LauncherState;
import app.dialog.StringResolver;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;
import app.launcher.tasks.LauncherAsyncTask;
import app.launcher.ui.EditorActionListener;
import app.launcher.ui.GestureListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

public class AllAppsFragment extends BaseScreenFragment {

    public Context context;
    public Prefs settings;

    /**
     * Static style values are overwritten on every onCreateView, so they hold whatever the most
     * recently created instance computed and can be read without a fragment reference.
     */
    public static String accentColor;
    public Launcher launcher;
    public static Typeface typeface;
    public static String fontName;
    public LinearLayout sideIndex;
    public TextView alphabetLabel;
    public static String fontColor;
    public static int screenWidth;
    public static int gridMargin;
    public View rootView;
    public RelativeLayout slidingLayout;
    public StringResolver stringResolver;

    /**
     * Full app list that closeSearch puts back into the adapter when search ends.
     */
    public ArrayList appList;

    public RecyclerView appRecyclerView;

    /**
     * closeSearch checks this for null, so search can be closed before any adapter is set.
     */
    public AppListAdapter appListAdapter;
    public IconSettings gridConfig;
    public int iconStyle;
    public int iconShapeNumber;
    public int iconWidth;
    public int iconMarginTop;
    public int iconMarginLeft;
    public int iconPadding;
    public ImageView searchIcon;
    public ImageView cancelIcon;
    public EditText searchEditText;
    public TextView searchTitle;
    public TextWatcher searchWatcher;
    public InputMethodManager inputMethodManager;
    /**
     * closeSearch toggles the soft keyboard only while this is true.
     */
    public boolean keyboardShown = false;
    public WrapContentGridLayoutManager layoutManager;
    /**
     * Its size sets how many equal slices the side index is divided into; sectionEntries must hold
     * at least that many entries in the same order.
     */
    public LinkedHashSet sectionAlphabets;
    /**
     * Each entry is a HashMap with an Integer under "ALPHABET_SECTION_INDEX" (list position to
     * scroll to) and a String under "SECTION_ALPHABET" (label text).
     */
    public LinkedList sectionEntries;
    /**
     * Set to true by SearchClickListener action 1 and cleared only by closeSearch; isSwipeEnabled
     * uses it to decide what a swipe does.
     */
    public boolean searchMode = false;
    public GestureDetector gestureDetector;
    /**
     * Written by SideIndexTouchListener just before it calls updateSectionLabel, which reads
     * touchY only.
     */
    public float touchY;
    public float touchX;
    public FragmentActivity activity;
    public final ArrayList filteredApps = new ArrayList<>();

    /**
     * Has side effects despite its name: a swipe leaves search mode if it is active, otherwise it
     * moves to the second page, and it always reports true.
     */
    @Override
    public final boolean isSwipeEnabled() {
        if (searchMode)
            closeSearch();
        else
            LauncherUtils.showSecondPage(launcher);
        return true;
    }


    /**
     * Goes to the second page even while searching, without calling closeSearch, so searchMode and
     * the search views keep their state.
     */
    @Override
    public final boolean isBackEnabled() {
        LauncherUtils.showSecondPage(launcher);
        return true;
    }

    /**
     * Undoes everything SearchClickListener action 1 changed; it can be called when search is not
     * open, and then it only reapplies the same view state.
     */
    public final void closeSearch() {
        if(appListAdapter != null) {
            appListAdapter.apps = appList;
            // Setting the adapter again makes the list rebind from the restored full list instead
            // of the filtered one.
            appRecyclerView.setAdapter(appListAdapter);
        }

        sideIndex.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.GONE);
        searchTitle.setVisibility(View.VISIBLE);
        searchEditText.clearFocus();
        searchIcon.setImageResource(R.drawable.search);
        cancelIcon.setVisibility(View.GONE);
        // Opening search adds a fresh watcher each time, so removing it here keeps watchers from
        // piling up across repeated searches.
        if (searchWatcher != null) {
            searchEditText.removeTextChangedListener(searchWatcher);
        }
        if (keyboardShown && inputMethodManager != null)
            inputMethodManager.toggleSoftInput(1,0);

        searchMode = false;
    }

    // Maps the touch position on the side index to a section and scrolls the list to it.
    public static void updateSectionLabel(AllAppsFragment allAppsFragment) {
        int height = allAppsFragment.sideIndex.getHeight();
        Set set = allAppsFragment.sectionAlphabets;
        if (set != null) {
            // Example: a 520 px index with 26 sections gives 20 px slices, and touchY 105 gives i
            // = 5, the sixth entry. With an empty set the division yields Infinity or NaN, i
            // becomes 0, and the range check skips the update.
            double sectionHeight = (double) height / set.size();
            int i = (int) (allAppsFragment.touchY / sectionHeight);
            // A touch slightly above the top truncates toward zero and still maps to slice 0;
            // anything at or past the bottom fails the check.
            if (i >= 0 && i < set.size()) {
                HashMap hashMap = (HashMap) allAppsFragment.sectionEntries.get(i);
                int intValue = (Integer) hashMap.get("ALPHABET_SECTION_INDEX");
                String str = (String) hashMap.get("SECTION_ALPHABET");
                allAppsFragment.alphabetLabel.setText(str);
                WrapContentGridLayoutManager layoutManager = allAppsFragment.layoutManager;
                // Scrolls so that the section's first item sits 8 px below the list top.
                layoutManager.scrollToPositionWithOffset(intValue, 8);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        LauncherState config = LauncherUtils.sharedState;
        rootView = inflater.inflate(R.layout.activity_bindapp, container, false);
        slidingLayout = (RelativeLayout) rootView.findViewById(R.id.slidingLayoutAllApps);
        rootView.setBackgroundColor(Color.BLACK);
        context = requireContext();
        activity = requireActivity();

        launcher = (Launcher) activity;
        settings = launcher.preferences;
        stringResolver = launcher.resourceHelper;
        // Screen width is the base for nearly every size below, heights included, so the layout
        // scales with width alone.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Example: 1080 px width gives an 18 px grid margin.
        gridMargin = screenWidth / 60;
        accentColor = settings.getThemeColor();
        typeface = settings.getTypeface();
        fontColor = settings.getString2(R.string.pref_key__font_color, "ffffff");
        // The font size setting lands in iconStyle, which later becomes gridConfig.fontSize;
        // fontName receives the icon shape color value.
        iconStyle = settings.getFontSize();
        fontName = settings.getIconShapeColor();
        // Both base sizes are percentages of screen width; for example, 20 percent of 1080 px is
        // 216 px.
        int baseWidth = settings.getIconBaseWidthPer() * screenWidth / 100;
        int baseHeight = settings.getIconBaseHeightPer() * screenWidth / 100;
        // Percentages are chained: 80 percent of a 216 px base gives iconWidth 172, then 60
        // percent of 172 gives iconMarginLeft 103, with integer division truncating each step.
        iconWidth = settings.getIconShapeWidthPer() * baseWidth / 100;
        iconMarginTop = settings.getIconShapeHeightPer() * baseWidth / 100;
        iconMarginLeft = settings.getIconImageWidthPer() * iconWidth / 100;
        iconPadding = settings.getIconImageHeightPer() * iconWidth / 100;
        iconShapeNumber = settings.getInt2(R.string.pref_key__icon_shape_number, 0);

        // Grid layout values handed on to whatever reads this fragment's gridConfig; the 90/90/70
        // percentages are fixed and do not come from preferences.
        gridConfig = new IconSettings();
        gridConfig.size = baseWidth;
        gridConfig.height = baseHeight;
        gridConfig.margin = gridMargin;
        gridConfig.widthPercent = 90;
        gridConfig.heightPercent = 90;
        gridConfig.iconPercent = 70;
        gridConfig.fontSize = iconStyle;
        gridConfig.textColor = fontColor;
        gridConfig.typeface = typeface;
        gridConfig.style = settings.getInt2(R.string.pref_key__icon_shape_number, 0);
        gridConfig.themeColor = settings.getIconShapeColor();
        gridConfig.showLabel = true;
        gridConfig.x = 0;
        gridConfig.y = 0;
        gridConfig.folderIconPercent = 0;
        gridConfig.rules = (new int[]{12});
        gridConfig.clickable = true;
        gridConfig.longClickable = false;
        inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Colors are passed as hex strings without a leading '#'.
        LauncherUtils.setWindowBarColors(activity, "000000", "000000");

        ViewTreeObserver vto = slidingLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new SearchLayoutListener(this, 3));

        sideIndex = rootView.findViewById(R.id.sideIndex);

        alphabetLabel = rootView.findViewById(R.id.alphabet_search);
        // The accent preference is stored without '#', so it is prefixed here; Color.parseColor
        // throws IllegalArgumentException if the stored value is not valid hex.
        alphabetLabel.setBackgroundColor(Color.parseColor("#" + accentColor));

        appRecyclerView = (RecyclerView) rootView.findViewById(R.id.app_list_recycler_view);
        appRecyclerView.setItemAnimator(null);

        LinearLayout allAppSearchLayout = (LinearLayout) rootView.findViewById(R.id.allAppsSearchLay);
        // Example at 1080 px: bar height 135, search box width 900 - 72 = 828, box height 108.
        allAppSearchLayout.getLayoutParams().height = screenWidth / 8;
        allAppSearchLayout.setBackgroundColor(0);

        LinearLayout searchViewBack = (LinearLayout) rootView.findViewById(R.id.searchViewBack);
        searchViewBack.getLayoutParams().width = screenWidth * 5 / 6 - (gridMargin * 4);
        searchViewBack.getLayoutParams().height = screenWidth / 10;
        // Prefixing "4D" sets the alpha byte to 0x4D (77 of 255, about 30 percent), so the box
        // fill is a translucent accent color.
        LauncherUtils.setGroupBackground(searchViewBack, "4D" + accentColor, accentColor, gridMargin / 5, 50);

        searchIcon = (ImageView) rootView.findViewById(R.id.searchIv);
        // The icon is 90 percent of the bar height with 30 percent padding on each side; at a 135
        // px bar that is 121 px with 36 px padding.
        searchIcon.getLayoutParams().width = (allAppSearchLayout.getLayoutParams().height * 90) / 100;
        searchIcon.getLayoutParams().height = (allAppSearchLayout.getLayoutParams().height * 90) / 100;
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        searchIcon.setPadding(searchIcon.getLayoutParams().height * 30 / 100, searchIcon.getLayoutParams().height * 30 / 100, searchIcon.getLayoutParams().height * 30 / 100, searchIcon.getLayoutParams().height * 30 / 100);

        searchEditText = new EditText(context);
        // MATCH_PARENT width with weight 3 next to the weight-0 cancel icon lets the field fill
        // the space the icon leaves.
        LinearLayout.LayoutParams searchEditTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 3);
        searchEditText.setLayoutParams(searchEditTextParams);
        // Hidden until search opens, while the static searchTitle is shown in its place.
        searchEditText.setVisibility(View.GONE);
        searchEditText.setId(View.generateViewId());
        searchEditText.setTypeface(typeface);
        searchEditText.setBackgroundResource(android.R.color.transparent);
        searchEditText.setBackgroundColor(0);
        searchEditText.setTextSize(14);
        searchEditText.setHint(stringResolver.getString(R.string.searchappbyname));

        searchViewBack.addView(searchEditText);

        cancelIcon = new ImageView(context);
        // Matches the search icon's size and padding so both ends of the box line up.
        LinearLayout.LayoutParams cancelIconParams = new LinearLayout.LayoutParams(searchIcon.getLayoutParams().width, searchIcon.getLayoutParams().height, 0);
        cancelIcon.setLayoutParams(cancelIconParams);
        cancelIcon.setPadding(searchIcon.getLayoutParams().height * 30 / 100, searchIcon.getLayoutParams().height * 30 / 100, searchIcon.getLayoutParams().height * 30 / 100, searchIcon.getLayoutParams().height * 30 / 100);
        cancelIcon.setImageResource(R.drawable.cancel);
        cancelIcon.setVisibility(View.GONE);
        cancelIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        cancelIcon.setBackgroundColor(0);
        searchViewBack.addView(cancelIcon);

        searchTitle = (TextView) rootView.findViewById(R.id.appsearchTV);
        searchTitle.setTypeface(typeface);

        searchEditText.setOnEditorActionListener(new EditorActionListener(this, 1));
        AllAppsSearchLayout.setSearchActivity(activity);

        // Id 0 on the icon closes search, id 1 on the box opens it, id 2 on the cancel icon clears
        // the typed text.
        searchIcon.setOnClickListener(new SearchClickListener(this, 0));
        searchViewBack.setOnClickListener(new SearchClickListener(this, 1));
        cancelIcon.setOnClickListener(new SearchClickListener(this, 2));

        // The letter label stays hidden until a touch-down on the sliding layout shows it.
        if (alphabetLabel != null) {
            alphabetLabel.setVisibility(View.INVISIBLE);
        }


        gestureDetector = new GestureDetector(activity, new GestureListener(this, 1));
        // Touches on the whole sliding layout go to SideIndexTouchListener id 0, which toggles the
        // letter label and feeds gestureDetector.
        this.slidingLayout.setOnTouchListener(new SideIndexTouchListener(this, 0));

        LauncherUtils.applyLanguage(activity, settings);
        appRecyclerView.addOnScrollListener(new ListScrollListener(this, 2));

        LauncherAsyncTask loadAppTask = new LauncherAsyncTask(this);
        // Loading runs as an async task that receives this fragment, so onCreateView returns
        // before the list has data.
        loadAppTask.execute(new String[0]);

        return rootView;
    }

}
