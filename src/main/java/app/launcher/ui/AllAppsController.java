/*
 * Builds and drives the all-apps screen inside a given RelativeLayout. initViews sizes and wires
 * the search bar, view-type icons, side index, recent-apps grid and optional banner ad, then calls
 * refreshAppList. refreshAppList groups LauncherState.recentApps into lettered sections through
 * buildSections, sizes the cells from the list's measured width and installs a SectionAdapter for
 * the list type stored in prefs. scrollToSection maps a height on the side index back to a
 * section, relying on sectionKeys and the equal-weight labels from the same buildSections call.
 */
package app.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.appslistview.AllAppsSearchLayout;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;

import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.home.Preconditions;
import app.future.LayoutHelpers;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class AllAppsController {
    public final RelativeLayout root;
    public final Context context;
    public final Activity activity;
    public final Prefs prefs;
    /**
     * Section adapter of the main list, replaced by each refreshAppList for GRID_TYPE or LIST_TYPE
     * and put back by closeSearch.
     */
    public SectionAdapter appsAdapter;
    public AppGridAdapter appAdapter;
    /**
     * Layout manager of appListView; refreshAppList and closeSearch each install a new one here,
     * and scrollToSection scrolls through whichever is current.
     */
    public WrapContentGridLayoutManager gridLayoutManager;
    public LinearLayout settingBgLayout, searchBackLayout, sideIndexLayout, recentAppsLayout;
    public RelativeLayout loadingLayout;
    public ImageView gridIcon, listIcon, searchIcon;
    public ImageView clearIcon, settingIcon;
    public RecyclerView appListView, recentListView;

    public EditText searchEdit;
    public TextView searchHint, recentAppsTitle;
    public TextWatcher searchWatcher;
    /**
     * Recent apps for recentListView; loadRecentApps always replaces this with a new LinkedList
     * rather than filling it.
     */
    public AbstractList apps = new ArrayList();
    public final ArrayList pendingApps = new ArrayList();
    public IconSettings gridSpec = new IconSettings();
    public final IconSettings recentSpec = new IconSettings();
    public AppListAdapter listener;
    /**
     * Rebuilt by each buildSections: one map per section in first-seen order, with sectionKeys
     * holding the same keys, so both have the same size.
     */
    public LinkedList sections;
    public LinkedHashSet sectionKeys;
    /**
     * Read by scrollToSection as a height on the side index measured from its top, where 0 falls
     * in the first section.
     */
    public float touchY = 0;
    public Typeface typeface;
    public float scrollOffset = 0f;
    public GestureDetector gestureDetector;
    public AdView adView;

    public AllAppsController(RelativeLayout baseLayout, Context context, Activity activity) {
        this.root = baseLayout;
        this.context = context;
        this.activity = activity;
        // LauncherState.layoutConfig must already be set when the controller is created; its
        // typeface is kept for the search field and hint.
        this.typeface = LauncherState.layoutConfig.typeface;

        // The activity must be a Launcher; its preferences supply the list type, ad flags and
        // recent apps.
        prefs = ((Launcher) activity).preferences;
    }

    // Scrolls the app list to the section under the touch point on the side index.
    public static void scrollToSection(AllAppsController controller) {
        // Every label has weight 1, so each section gets an equal share of the height: height 520
        // with 26 keys gives 20 each, and touchY 95 gives (int)(95 / 20) = 4, the fifth section.
        // sectionKeys must already be built.
        double totalHeight = (double) controller.sideIndexLayout.getHeight();
        double heightPercentagePerItem = totalHeight / controller.sectionKeys.size();
        int currentPosition = (int) (controller.touchY / heightPercentagePerItem);

        // Truncation goes toward zero, so touchY between -20 and 0 still gives 0; further above,
        // or at or below the bottom, the index is out of range and ignored. With no keys the index
        // works out to 0, which also fails the check.
        if (currentPosition < 0 || currentPosition >= controller.sectionKeys.size()) return;

        WrapContentGridLayoutManager layoutManager = controller.gridLayoutManager;
        // The section index is used directly as the adapter position, and offset 0 aligns that
        // item's top with the list's top.
        layoutManager.scrollToPositionWithOffset(currentPosition, 0);
    }

    /**
     * Puts the screen back into its non-search state: side index and setting bar shown, recents
     * and the search field hidden, the text emptied and the section adapter reinstalled.
     */
    public final void closeSearch() {
        settingBgLayout.setVisibility(View.VISIBLE);
        sideIndexLayout.setVisibility(View.VISIBLE);
        recentAppsLayout.setVisibility(View.GONE);
        // The watcher is detached before the text is cleared, so the clearing does not reach it as
        // a change; it is not added back here.
        if (this.searchWatcher != null) {
            this.searchEdit.removeTextChangedListener(this.searchWatcher);
        }

        if (this.searchEdit.length() > 0) {
            this.searchEdit.getText().clear();
        }

        if (this.searchEdit.length() > 0) {
            TextKeyListener.clear(this.searchEdit.getText());
        }
        this.searchEdit.clearFocus();
        this.searchEdit.setVisibility(View.GONE);
        this.searchHint.setVisibility(View.VISIBLE);
        this.searchIcon.setImageResource(R.drawable.search);
        this.clearIcon.setVisibility(View.GONE);

        // toggleSoftInput flips the keyboard state, so it is called only while
        // LauncherState.keyboardVisible says the keyboard is up, which makes the flip close it.
        if (LauncherState.keyboardVisible) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }

        // appListView gets a new layout manager, the section adapter and an X of 0 whatever it
        // held before, and gridLayoutManager points at the new manager so scrollToSection uses it.
        gridLayoutManager = new WrapContentGridLayoutManager(1);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        this.appListView.setLayoutManager(gridLayoutManager);
        this.appListView.setAdapter(this.appsAdapter);
        this.appListView.setX(0.0f);
        LauncherState.isFirstRun = false;
    }

    /**
     * Groups entries by the upper-cased first character of their label, a single digit becoming
     * "#" and a null entry or null or empty label becoming "."; each new key opens a map with the
     * key, the flat index of its first entry and its entry list. Entries with the same key must be
     * adjacent: a key seen before is not reopened, and its entry joins whichever group was opened
     * last.
     */
    public final void buildSections(ArrayList appEntries) {
        sectionKeys = new LinkedHashSet();
        sections = new LinkedList();

        List<AppEntry> currentGroup = null;

        Pattern pattern = Pattern.compile("[0-9]");

        int index = 0;

        if (appEntries != null) {
            for (int i = 0; i < appEntries.size(); i++) {
                AppEntry appInfo = (AppEntry) appEntries.get(i);

                // substring(0, 1) takes the first UTF-16 char and toUpperCase uses the default
                // locale, so "apple" and "Avast" share the key "A".
                String label = (appInfo != null && appInfo.label != null && !appInfo.label.isEmpty() ?
                        appInfo.label.substring(0, 1).toUpperCase() : ".");

                // Only a one-character label from '0' to '9' matches, so every digit shares one
                // "#" section.
                label = pattern.matcher(label).matches() ? "#" : label;

                // For labels Apple, avast, Bing, 3D in that order the sections are A (index 0,
                // Apple and avast), B (index 2) and # (index 3); a later Axe would join the #
                // group because A already exists.
                if (sectionKeys.add(label)) {
                    currentGroup = new ArrayList<>();

                    Map<String, Object> section = new HashMap<>();
                    section.put("ALPHABET_SECTION_INDEX", i);
                    section.put("SECTION_ALPHABET", label);
                    section.put("SECTION_LIST", currentGroup);

                    sections.add(index, section);
                    index++;
                }
                if (currentGroup != null) {
                    currentGroup.add(appInfo);
                }
            }
        }

        // Rebuilt on each call, so the old labels are removed first rather than piling up; with no
        // entries the side index ends up empty.
        sideIndexLayout.removeAllViews();

        for (int i = 0; i < sections.size(); i++) {
            TextView sectionLabel = new TextView(context);
            Map<String, Object> section = (Map<String, Object>) sections.get(i);
            sectionLabel.setText(String.valueOf(section.get("SECTION_ALPHABET")));
            sectionLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            PanelState config = LauncherState.layoutConfig;
            LauncherUtils.styleTextView(sectionLabel, 11, config.maxLength, config.fontColor, config.typeface, 0);

            sectionLabel.setClickable(false);

            // Weight 1 on every label splits the side-index height evenly, the equal share
            // scrollToSection divides by.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

            sectionLabel.setLayoutParams(params);

            sideIndexLayout.addView(sectionLabel);
        }

        sideIndexLayout.setOnTouchListener(new DragListener(this, 1));
    }

    /**
     * Must run before the other instance methods: it looks up or creates every view field they
     * use, then calls loadRecentApps and refreshAppList. The loading overlay is added hidden, and
     * searchEdit and clearIcon are built here and appended to searchBackLayout.
     */
    public final void initViews() {
        this.loadingLayout = LauncherUtils.createLoadingOverlay(context, LauncherState.layoutConfig.tabIndex, LauncherState.layoutConfig.itemCount, context.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        this.root.addView(this.loadingLayout);
        this.loadingLayout.setVisibility(View.GONE);
        View searchLayoutView = this.root.findViewById(R.id.allAppsSearchLay);
        // An eighth of tabIndex sets the search row's height; the search and clear icons take 90%
        // of it with 30% of that as padding, so tabIndex 1080 gives 135, icons of 121 and padding
        // 36 in integer math.
        int itemWidth = LauncherState.layoutConfig.tabIndex / 8;
        searchLayoutView.getLayoutParams().height = itemWidth;
        searchBackLayout = this.root.findViewById(R.id.searchViewBack);
        // Evaluated left to right in integers: tabIndex 1080 gives 1080 * 5 / 6 = 900, less four
        // times itemCount.
        searchBackLayout.getLayoutParams().width = LauncherState.layoutConfig.tabIndex * 5 / 6 - LauncherState.layoutConfig.itemCount * 4;
        searchBackLayout.getLayoutParams().height = LauncherState.layoutConfig.tabIndex / 10;
        LauncherUtils.setGroupBackground(this.searchBackLayout, "4D" + LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.itemCount / 5, 50);
        this.searchIcon = this.root.findViewById(R.id.searchIv);
        this.searchIcon.getLayoutParams().width = itemWidth * 90 / 100;
        this.searchIcon.getLayoutParams().height = itemWidth * 90 / 100;
        this.searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        int padding = itemWidth * 90 / 100 * 30 / 100;
        this.searchIcon.setPadding(padding, padding, padding, padding);
        this.searchEdit = new EditText(context);
        this.searchEdit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3.0f));
        this.searchEdit.setVisibility(View.GONE);
        this.searchEdit.setId(View.generateViewId());
        this.searchEdit.setTypeface(this.typeface);
        this.searchEdit.setBackgroundResource(android.R.color.transparent);
        this.searchEdit.setBackgroundColor(Color.TRANSPARENT);
        this.searchEdit.setTextSize(14.0f);
        this.searchEdit.setSingleLine(true);
        this.searchBackLayout.addView(this.searchEdit);
        this.clearIcon = new ImageView(context);
        this.clearIcon.setLayoutParams(new LinearLayout.LayoutParams(itemWidth * 90 / 100, itemWidth * 90 / 100, 0.0f));
        this.clearIcon.setPadding(itemWidth * 90 / 100 * 30 / 100, itemWidth * 90 / 100 * 30 / 100, itemWidth * 90 / 100 * 30 / 100, itemWidth * 90 / 100 * 30 / 100);
        this.clearIcon.setImageResource(R.drawable.cancel);
        this.clearIcon.setVisibility(View.GONE);
        this.clearIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        this.clearIcon.setBackgroundColor(Color.TRANSPARENT);
        this.searchBackLayout.addView(this.clearIcon);
        settingBgLayout = this.root.findViewById(R.id.settingBgLay);
        settingBgLayout.getLayoutParams().width = LauncherState.layoutConfig.tabIndex / 4;
        gridIcon = this.root.findViewById(R.id.grid_icon_iv);
        gridIcon.getLayoutParams().width = LauncherState.layoutConfig.tabIndex / 12;
        listIcon = this.root.findViewById(R.id.list_icon_iv);
        listIcon.getLayoutParams().width = LauncherState.layoutConfig.tabIndex / 12;
        settingIcon = this.root.findViewById(R.id.setting_icon_iv);
        settingIcon.getLayoutParams().width = LauncherState.layoutConfig.tabIndex / 12;
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, settingIcon);
        // Each ColorUtils listener gets this controller and its own mode number, 0 for the setting
        // icon through 5 for the clear icon.
        settingIcon.setOnClickListener(new ColorUtils(this, 0));
        gridIcon.setOnClickListener(new ColorUtils(this, 1));
        listIcon.setOnClickListener(new ColorUtils(this, 2));
        searchHint = this.root.findViewById(R.id.appsearchTV);
        searchHint.setTypeface(typeface);
        searchEdit.setOnEditorActionListener(new EditorActionListener(this, 0));
        AllAppsSearchLayout.setSearchActivity(activity);
        this.searchIcon.setOnClickListener(new ColorUtils(this, 3));
        this.searchBackLayout.setOnClickListener(new ColorUtils(this, 4));
        this.clearIcon.setOnClickListener(new ColorUtils(this, 5));
        this.sideIndexLayout = this.root.findViewById(R.id.sideIndex);
        this.appListView = root.findViewById(R.id.app_list_recycler_view);
        this.appListView.setItemAnimator(null);
        this.recentAppsLayout = root.findViewById(R.id.recentApps);
        this.recentAppsLayout.setY(LauncherState.layoutConfig.itemCount);
        this.recentAppsLayout.setVisibility(View.GONE);

        recentAppsTitle = root.findViewById(R.id.recentAppsTV);
        LayoutHelpers.setTextResource(context, R.string.recent_apps, recentAppsTitle);
        recentAppsTitle.setTypeface(typeface);
        this.recentListView = new RecyclerView(context, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.recentListView.setLayoutParams(layoutParams);

        this.recentListView.setPadding(LauncherState.layoutConfig.itemCount * 2, 0,
                LauncherState.layoutConfig.itemCount * 2, 0);
        this.recentListView.setBackgroundColor(Color.TRANSPARENT);

        this.recentAppsLayout.addView(this.recentListView);
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(4);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        this.recentListView.setLayoutManager(layoutManager);
        // loadRecentApps replaces apps with a new list, so it must run before the adapter below is
        // given apps; in the other order the adapter would get the empty list from the field
        // initialiser.
        loadRecentApps();
        appAdapter = new AppGridAdapter(context, this.activity, apps, LauncherState.layoutConfig.tabIndex, LauncherState.layoutConfig.cellWidth, LauncherState.layoutConfig.maxLength, LauncherState.layoutConfig.fontColor, recentSpec, prefs);
        this.recentListView.setAdapter(appAdapter);
        gestureDetector = new GestureDetector(context, new IconPageList(this, 0));
        this.root.setOnTouchListener(new DragListener(this, 0));
        // The banner is created only when the show-ads preference is true; the test preference
        // then picks the test or the live unit-id string.
        if (prefs.getBoolean2(R.string.pref_key__show_ads_key, false)) {
            LinearLayout linearLayout = root.findViewById(R.id.advLayout);
            adView = new AdView(context);
            if (prefs.getBoolean2(R.string.pref_key__show_test_ads, false)) {
                adView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads_test));
            } else {
                adView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads));
            }
            linearLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Unit id and size are both set before loadAd, as the Mobile Ads SDK requires; the
            // anchored adaptive size is computed for the current orientation from
            // layoutConfig.widthDp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(context, LauncherState.layoutConfig.widthDp);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        }
        appListView.addOnScrollListener(new ListScrollListener(this, 1));
        // The cells are sized from the list's width: the layout that first gives it a width sizes
        // them again, posted so the refresh runs after that layout pass (later width changes, such
        // as search hiding the side index, keep the search's result).
        appListView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (oldRight - oldLeft == 0 && right - left != 0) view.post(this::refreshAppList);
        });
        this.refreshAppList();
    }

    /**
     * Hands the loading to an AppLoadTask built with this controller and showName; execute gets an
     * empty String array, so the task receives no parameters.
     */
    public final void reloadApps(boolean showName) {
        AppLoadTask appLoadTask = new AppLoadTask(this, showName);
        appLoadTask.execute(new String[0]);
    }

    /**
     * Rebuilds sections and the side index, recomputes both icon specs from the list's measured
     * width, and installs a new layout manager and SectionAdapter for the selected type. For a
     * type other than GRID_TYPE or LIST_TYPE the specs change but the adapter stays as it was.
     */
    public final void refreshAppList() {
        // This replaces sections, so it has to come before the SectionAdapter below is built with
        // them.
        buildSections(LauncherState.recentApps);
        // Layout is suppressed while the layout manager and adapter are swapped, and released at
        // the end of the method.
        this.appListView.suppressLayout(true);
        // 6% of the measured width, e.g. 1000 px gives 60; cellHeight is then 160% of cellWidth,
        // so a width of 200 gives 320.
        int paddingHorizontal = this.appListView.getMeasuredWidth() * 6 / 100;
        int[] columns = {12};
        int cellWidth = LayoutHelpers.remainderShare(paddingHorizontal, 5, appListView.getMeasuredWidth(), 4);
        int cellHeight = cellWidth * 160 / 100;
        gridSpec = new IconSettings();
        gridSpec.size = cellWidth;
        gridSpec.height = cellHeight;
        gridSpec.margin = LauncherState.layoutConfig.itemCount;
        gridSpec.widthPercent = 90;
        gridSpec.heightPercent = 90;
        gridSpec.iconPercent = 70;
        gridSpec.fontSize = LauncherState.layoutConfig.maxLength;
        gridSpec.textColor = LauncherState.layoutConfig.fontColor;
        gridSpec.typeface = LauncherState.layoutConfig.typeface;
        gridSpec.style = LauncherState.layoutConfig.textSize;
        gridSpec.themeColor = LauncherState.layoutConfig.iconShapeColor;
        gridSpec.showLabel = true;
        gridSpec.x = 0;
        gridSpec.y = 0;
        gridSpec.folderIconPercent = 0;
        gridSpec.rules = columns;
        gridSpec.clickable = true;
        gridSpec.longClickable = true;

        // recentSpec mirrors gridSpec except that its icons take no long press. It is updated in place,
        // whereas gridSpec is replaced with a new object.
        recentSpec.size = cellWidth;
        recentSpec.margin = gridSpec.margin;
        recentSpec.height = cellHeight;
        recentSpec.widthPercent = 90;
        recentSpec.heightPercent = 90;
        recentSpec.iconPercent = 70;
        recentSpec.fontSize = gridSpec.fontSize;
        recentSpec.textColor = gridSpec.textColor;
        recentSpec.typeface = gridSpec.typeface;
        recentSpec.style = gridSpec.style;
        recentSpec.themeColor = gridSpec.themeColor;
        recentSpec.showLabel = true;
        recentSpec.x = 0;
        recentSpec.y = 0;
        recentSpec.folderIconPercent = 0;
        recentSpec.rules = columns;
        recentSpec.clickable = true;
        recentSpec.longClickable = false;

        if (this.prefs.getSelectedAppListType().equals("GRID_TYPE")) {
            gridLayoutManager = new WrapContentGridLayoutManager(1);
            gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            this.appListView.setLayoutManager(gridLayoutManager);
            this.appsAdapter = new SectionAdapter(context, activity, this.sections, LauncherState.layoutConfig.tabIndex, LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.typeface, "GRID_TYPE", gridSpec, LauncherState.layoutConfig.fontColor, prefs);
            this.appListView.setAdapter(this.appsAdapter);
            // The selected type's icon gets the "#" prefix and the other "#66", and the list
            // branch swaps them, so the pair follows the active type.
            LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), LauncherState.layoutConfig.themeColor, this.gridIcon);
            LayoutHelpers.setBuiltColorFilter(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, this.listIcon);
        } else if (this.prefs.getSelectedAppListType().equals("LIST_TYPE")) {
            gridLayoutManager = new WrapContentGridLayoutManager(1);
            gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            this.appListView.setLayoutManager(gridLayoutManager);
            // listSpec is the same object as gridSpec, so this sets gridSpec.height to cellWidth,
            // e.g. 200 by 200; gridSpec is new on each refresh, so the change does not carry into
            // the next call.
            IconSettings listSpec = gridSpec;
            listSpec.height = cellWidth;
            appsAdapter = new SectionAdapter(context, activity, this.sections, LauncherState.layoutConfig.tabIndex, LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.typeface, "LIST_TYPE", listSpec, LauncherState.layoutConfig.fontColor, prefs);
            this.appListView.setAdapter(this.appsAdapter);
            LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), LauncherState.layoutConfig.themeColor, this.listIcon);
            LayoutHelpers.setBuiltColorFilter(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, this.gridIcon);
        }

        this.appListView.suppressLayout(false);
    }

    // Recent apps are stored as entries separated by "//", each "label##activity##package" with a Base64 label.
    public final void loadRecentApps() {
        String recentApps = prefs.getRecentApps();
        LinkedList recentList = new LinkedList();
        // Null means nothing is stored yet; an empty string still takes this branch and yields no
        // entries, because its single piece has fewer than three fields.
        if (recentApps != null) {

            Log.d("recent apps, get-", recentApps);
            String[] recentAppsArr = recentApps.split("//");
            String[] entries = recentAppsArr;
            int count = recentAppsArr.length;

            for (int index = 0; index < count; ++index) {
                String recentApp = entries[index];
                // split drops trailing empty strings, so "x##y##" gives two fields; a kept entry
                // needs exactly three non-blank fields, and any other is skipped without error.
                String[] recentAppArr = recentApp.split("##");
                if (recentAppArr.length == 3 && recentAppArr[2] != null && !recentAppArr[2].isEmpty() && !recentAppArr[2].trim().equals("")) {
                    String activityPart = recentAppArr[1];
                    if (activityPart != null && !activityPart.isEmpty() && !recentAppArr[1].trim().equals("")) {
                        String labelPart = recentAppArr[0];
                        if (labelPart != null && !labelPart.isEmpty() && !recentAppArr[0].trim().equals("")) {
                            AppEntry appObject = new AppEntry();
                            // The first field is decoded as Base64 with flag 0 (DEFAULT) into a
                            // platform-charset String, the second becomes packageName and the
                            // third activityName; text that is not valid Base64 throws
                            // IllegalArgumentException out of this method.
                            appObject.label = new String(Base64.decode(recentAppArr[0], 0));
                            appObject.packageName = recentAppArr[1];
                            appObject.activityName = recentAppArr[2];
                            // An icon found in appIcons under key() is used first. Only when
                            // there is none is it loaded from the package.
                            appObject.icon = LauncherState.appIcons != null && LauncherState.appIcons.get(appObject.key()) != null ? (Drawable) LauncherState.appIcons.get(appObject.key()) : LauncherUtils.loadAppIcon(this.context, appObject.activityName, appObject.packageName, null, null);
                            recentList.add(appObject);
                        }
                    }
                }
            }
        } else if (LauncherState.appList != null && LauncherState.appList.size() > 0) {
            // With nothing stored but a non-empty appList, initRecentApps is given appList and
            // prefs, the preference is read again and parsed the same way; if it is still null, or
            // appList is null or empty, apps becomes an empty list.
            Preconditions.initRecentApps(LauncherState.appList, prefs);
            recentApps = prefs.getRecentApps();
            recentList = new LinkedList();
            if (recentApps != null) {
                String[] recentAppsArr = recentApps.split("//");
                String[] entries = recentAppsArr;
                int count = recentAppsArr.length;

                for (int index = 0; index < count; ++index) {
                    String recentApp = entries[index];
                    String[] recentAppArr = recentApp.split("##");
                    if (recentAppArr.length == 3 && recentAppArr[2] != null && !recentAppArr[2].isEmpty() && !recentAppArr[2].trim().equals("")) {
                        String activityPart = recentAppArr[1];
                        if (activityPart != null && !activityPart.isEmpty() && !recentAppArr[1].trim().equals("")) {
                            String labelPart = recentAppArr[0];
                            if (labelPart != null && !labelPart.isEmpty() && !recentAppArr[0].trim().equals("")) {
                                AppEntry appObject = new AppEntry();
                                appObject.label = new String(Base64.decode(recentAppArr[0], 0));
                                appObject.packageName = recentAppArr[1];
                                appObject.activityName = recentAppArr[2];
                                appObject.icon = LauncherState.appIcons != null && LauncherState.appIcons.get(appObject.key()) != null ? (Drawable) LauncherState.appIcons.get(appObject.key()) : LauncherUtils.loadAppIcon(context, appObject.activityName, appObject.packageName, null, null);
                                recentList.add(appObject);
                            }
                        }
                    }
                }
            }
        }
        // Only the field is rebound here; no adapter is notified.
        apps = recentList;
    }
}
