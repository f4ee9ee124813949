/*
 * Collects a theme's layout and styling values, mixing fixed defaults with values returned by
 * abstract hooks that each subclass implements. The constructor interleaves those hooks with field
 * assignments, so each setup hook runs before the fields assigned after it and sees them at their
 * defaults (null, 0 or false). Hooks called from the constructor also run before the subclass's
 * own fields are initialised. readThemeValues reads again the six non-final fields that come from
 * hooks. Several abstract methods, such as decorate, bindState, applyTheme and refreshViews, are
 * never called here.
 */
package app.gesture;

import android.widget.RelativeLayout;

/**
 * Base theme configuration: fixed defaults plus values supplied by subclasses.
 *
 * <p>The constructor calls the abstract hooks in a fixed order while the
 * fields are being initialised.
 */
public abstract class ThemeConfig {

    public final String placeholder;
    public final String listType;
    public final int columnCount;
    public final int rowCount;
    public final int maxItems;
    public String themeColor;
    public final String fontPath;
    public final boolean showSearch;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean animated;
    public final boolean landscape;
    public final boolean compact;
    public final int sortMode;
    public String title;
    public int headerHeight;
    public int textSize;
    public final int cornerRadius;
    public final int outerMargin;
    public final String imageUrl;
    public final int itemWidth;
    public final int itemHeight;
    public final int iconDimensions;
    public final int cardHeight;
    public final int footerHeight;
    public int iconPadding;
    public final String subtitle;
    public String footerText;

    /**
     * The result of getColumnSpan is discarded, so this call matters only for its side effects;
     * columnCount is always 3.
     */
    public ThemeConfig() {
        getColumnSpan();
        initViews();
        this.placeholder = "";
        setupDrawer();
        this.listType = "THEME_APP_LIST_TYPE_SIDE";
        setupPager();
        this.columnCount = 3;
        loadData();
        this.rowCount = 1;
        setupIcons();
        this.maxItems = 2;
        this.themeColor = getThemeColor();
        setupListeners();
        this.fontPath = "fonts/Alata-Regular.ttf";
        // showSearch takes the value of isFullscreen. headerHeight, textSize and iconPadding take
        // getCardWidth, getIconSize and getTextSize, so a subclass sets these fields through hooks
        // whose names differ from the fields.
        this.showSearch = isFullscreen();
        setupTabs();
        this.showHeader = true;
        setupBottomBar();
        this.showFooter = true;
        this.animated = isAnimated();
        this.landscape = isLandscape();
        this.compact = getCompactMode();
        setupFab();
        this.sortMode = 0;
        this.title = getTitle();
        this.headerHeight = getCardWidth();
        this.textSize = getIconSize();
        setupCards();
        setupGrid();
        this.cornerRadius = 15;
        setupList();
        this.outerMargin = 20;
        setupLayout();
        this.imageUrl = null;
        setupSearch();
        this.itemWidth = 100;
        setupMenu();
        this.itemHeight = 100;
        setupToolbar();
        this.iconDimensions = 55;
        setupHeader();
        this.cardHeight = 55;
        setupBackground();
        this.footerHeight = 100;
        this.iconPadding = getTextSize();
        this.subtitle = getSubtitle();
        this.footerText = getFooterText();
        // finishSetup runs after every final field has been assigned, so it is the one hook that
        // can read all of them.
        finishSetup();
    }

    /**
     * Reads again the values whose hooks depend on the theme's own page number: the constructor
     * runs before a subclass has stored it, so there they give every theme the first page's values.
     * Each theme's constructor calls this last.
     */
    public final void readThemeValues() {
        // Final fields such as showSearch, animated, landscape and compact cannot be reassigned,
        // so they keep the values their hooks returned during the constructor.
        this.themeColor = getThemeColor();
        this.title = getTitle();
        this.headerHeight = getCardWidth();
        this.textSize = getIconSize();
        this.iconPadding = getTextSize();
        this.footerText = getFooterText();
    }

    public abstract void finishSetup();
    public abstract RelativeLayout decorate(RelativeLayout container);
    public abstract void resetState();
    public abstract void onResume();
    public abstract void initViews();
    public abstract boolean isFullscreen();
    public abstract boolean getCompactMode();
    public abstract String getFooterText();
    public abstract void setupGrid();
    public abstract void setupIcons();
    public abstract void setupLayout();
    public abstract void setupSearch();
    public abstract void setupTabs();
    public abstract void setupMenu();
    public abstract void setupHeader();
    public abstract String getTitle();
    public abstract boolean isLandscape();
    public abstract void setupCards();
    public abstract void setupList();
    public abstract void setupFooter();
    public abstract boolean isAnimated();
    public abstract void bindState(PanelState state);
    public abstract int getIconSize();
    public abstract int getTextSize();
    public abstract void clearCache();
    public abstract void setupToolbar();
    public abstract void setupPager();
    public abstract void setupBottomBar();
    public abstract void setupDrawer();
    public abstract void loadData();
    public abstract String getSubtitle();
    public abstract void setupFab();
    public abstract void setupListeners();
    public abstract int getCardWidth();
    public abstract int getColumnSpan();
    public abstract void applyTheme();
    public abstract String getThemeColor();
    public abstract void setupBackground();
    public abstract void refreshViews();
}
