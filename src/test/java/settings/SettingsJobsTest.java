/*
 * Robolectric tests under native graphics that start a launcher with stubbed memory and 40 apps,
 * open a settings screen, make one choice and check both the stored preference and the launcher
 * state it changes. Screens are reached through SettingsScreensTest.tapRow, or through tapBar,
 * which long-presses the home page and taps a button of the bar that appears. tapBar is static and
 * public, so other test classes reach the theme list with it too. shown() idles the main looper
 * before it reads the fragment in the launcher's fragment holder, so pending transactions have
 * landed first.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.find;
import static testing.Views.textView;
import static testing.Views.waitFor;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.gesture.LauncherState;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.infographic2.AnimationPickerFragment;
import app.theme.ThemePreviewFragment;
import app.theme.ThemeSettingsFragment;
import app.widget4.WidgetFactory;
import infographic.language.LanguageFragment;
import launcher.settings.FontSetting;
import launcher.settings.FontSizeFragment;
import testing.Device;
import testing.Views;

/** The settings screens of a started launcher: each choice is stored and takes effect. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    private Launcher launcher;
    private Prefs prefs;

    @Before
    public void setUp() {
        // Themes applied here build memory and storage gauges, which divide by the device's; their
        // updaters outlive the test.
        Device.withMemory();
        Device.withApps(40);
        launcher = Device.launch().get();
        // Stored choices are read back through the launcher's own preferences object.
        prefs = launcher.preferences;
    }

    /**
     * Prefs.INSTANCE, LauncherState and the locale are static and outlive this test's application: a
     * theme or language chosen here would carry over to the next test's launcher.
     */
    @After
    public void tearDown() {
        Prefs.INSTANCE.prefs.edit().clear().commit();
        LauncherState.isLocked = false;
        Locale.setDefault(Locale.US);
    }

    private Fragment shown() {
        // Idling first lets pending fragment transactions commit; the result is null when the
        // holder shows nothing.
        ShadowLooper.idleMainLooper();
        return launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
    }

    private void layOut() {
        Views.layOut(launcher.getWindow().getDecorView());
    }

    /** Long-presses the home page, then taps the button (Theme, Wallpaper) of the bar that the press shows. */
    public static Fragment tapBar(Launcher launcher, int button) {
        ShadowLooper.idleMainLooper();
        View screen = launcher.getWindow().getDecorView();
        Views.layOut(screen);
        long down = SystemClock.uptimeMillis();
        // The press at (540, 1000) goes to the whole window, as a finger on the home page would.
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 540, 1000, 0));
        // The clock is advanced past the long-press timeout, with 400 ms to spare, so the long
        // press fires before the release.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 400, TimeUnit.MILLISECONDS);
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 540, 1000, 0));
        // The bar must be visible here, or the button click below would act on a hidden view.
        assertEquals(View.VISIBLE, LauncherState.layoutConfig.container.getVisibility());
        launcher.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        Views.layOut(screen);
        // The fragment that the button opened, or null if none was shown.
        return launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
    }

    @Test
    public void theChosenFontSizeIsStoredAndShownInThePreview() {
        FontSizeFragment screen = (FontSizeFragment) SettingsScreensTest.tapRow(launcher, "FONT_SIZE");
        ArrayList<AppCompatRadioButton> sizes = find(screen.getView(), AppCompatRadioButton.class);
        assertEquals(3, sizes.size());

        // The third of the three sizes.
        sizes.get(2).performClick();

        // The third choice stores 4, and the same value reaches the fragment and
        // layoutConfig.maxLength.
        assertEquals(4, prefs.getFontSize());
        assertEquals(4, screen.fontSizeSetting);
        assertEquals(4, LauncherState.layoutConfig.maxLength);
        assertTrue(sizes.get(2).isChecked());
        assertTrue(!sizes.get(0).isChecked() && !sizes.get(1).isChecked());
    }

    @Test
    public void theThemeScreensTitleTakesTheChosenFontSizeLikeTheOtherScreens() {
        FontSizeFragment sizes = (FontSizeFragment) SettingsScreensTest.tapRow(launcher, "FONT_SIZE");
        find(sizes.getView(), AppCompatRadioButton.class).get(2).performClick();
        // Two back presses return to the home page, so tapBar's long press lands on it.
        launcher.onBackPressed();
        launcher.onBackPressed();

        ThemeSettingsFragment theme = (ThemeSettingsFragment) tapBar(launcher, R.id.themeSetting);
        Views.settle(launcher);

        // 18 sp plus the chosen 4, as the titles of the font type and wallpaper screens.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, launcher.getResources().getDisplayMetrics()),
                theme.titleView.getTextSize(), 0.01f);
    }

    @Test
    public void theChosenFontIsStoredUsedByTheLauncherAndTheListRebuilt() {
        FontSetting screen = (FontSetting) SettingsScreensTest.tapRow(launcher, "FONT_TYPE");
        // The font list is child 1 of the screen's container; it is kept to show later that it was
        // replaced.
        View oldList = screen.container.getChildAt(1);

        ((View) textView(oldList, "Alata-Regular").getParent()).performClick();

        assertEquals("fonts/Alata-Regular.ttf", prefs.getString2(R.string.pref_key__font_name, ""));
        assertSame(Typeface.createFromAsset(launcher.getAssets(), "fonts/Alata-Regular.ttf"), LauncherState.layoutConfig.typeface);
        // The container still has two children, but a new list sits at index 1.
        assertEquals(2, screen.container.getChildCount());
        assertTrue(screen.container.getChildAt(1) != oldList);
    }

    @Test
    public void theChosenLanguageIsStoredAndApplied() {
        LanguageFragment screen = (LanguageFragment) SettingsScreensTest.tapRow(launcher, "LANGUAGE");
        // The list is laid out first so that its rows exist to be clicked.
        layOut();

        shadowOf(find(screen.getView(), ListView.class).get(0)).clickFirstItemContainingText("(German)");

        assertEquals("de", prefs.getString2(R.string.pref_key__language_code, ""));
        // The default locale changes too, which tearDown resets to US.
        assertEquals("de", Locale.getDefault().getLanguage());
    }

    @Test
    public void theChosenPagerAnimationIsStoredAndGivenToTheHomePager() throws Exception {
        AnimationPickerFragment screen = (AnimationPickerFragment) SettingsScreensTest.tapRow(launcher, "PAGER_ANIMATION");

        ((View) screen.depthLabel.getParent()).performClick();

        // The getter's default of 9 differs from 3, so the assertion only passes when 3 was
        // stored.
        assertEquals(3, prefs.getInt2(R.string.pref_key__pager_animation_number, 9));
        // The chosen tile stands out from the others in the light theme too.
        assertNotEquals(screen.zoomLabel.getCurrentTextColor(), screen.depthLabel.getCurrentTextColor());
        // The picker's own preview pager has a transformer set as soon as the tile is chosen.
        assertNotNull(transformerOf(AnimationPickerFragment.sPager));
        launcher.onBackPressed();
        // After back, the home pager holds a WidgetFactory transformer of type 21 for the stored
        // animation 3.
        assertEquals(21, ((WidgetFactory) transformerOf(LauncherState.layoutConfig.pager)).type);
    }

    private static Object transformerOf(ViewPager pager) throws Exception {
        // ViewPager offers no getter for its transformer, so the private field is read by
        // reflection.
        Field field = ViewPager.class.getDeclaredField("mPageTransformer");
        field.setAccessible(true);
        return field.get(pager);
    }

    @Test
    public void aThemeIsPreviewedAppliedOnlineAndTheRestartedLauncherShowsIt() throws Exception {
        ThemeSettingsFragment list = (ThemeSettingsFragment) tapBar(launcher, R.id.themeSetting);
        waitFor(() -> !find(list.rootLayout, RecyclerView.class).isEmpty());
        RecyclerView grid = find(list.rootLayout, RecyclerView.class).get(0);
        layOut();
        View cell = grid.getLayoutManager().findViewByPosition(1);
        // The theme number comes from the tag of the second cell, so the test does not rely on the
        // list's order.
        int theme = (int) cell.getTag(R.string.TAG_THEME_NUMBER);

        cell.performClick();
        ThemePreviewFragment preview = (ThemePreviewFragment) shown();
        assertEquals(theme, preview.themeNumber);
        waitFor(() -> preview.contentLayout != null);
        // Offline, Apply only asks for a connection.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The current network info is kept so it can be restored after the offline step.
        NetworkInfo online = launcher.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        preview.contentLayout.performClick();
        assertNotNull(textView(preview.overlayLayout, launcher.getString(R.string.connectToInternet)));
        // Offline, Apply stores nothing, so the theme is still unchanged.
        assertNotEquals(theme, prefs.getThemeNumber());
        textView(preview.overlayLayout, launcher.getString(R.string.ok)).performClick();

        network.setActiveNetworkInfo(online);
        preview.contentLayout.performClick();
        // The wait ends when the preview no longer blocks back and its overlay holds the applied
        // dialog.
        waitFor(() -> !preview.suppressBack && preview.overlayLayout.getChildCount() > 0);
        assertEquals(theme, prefs.getThemeNumber());
        // OK on "theme applied" restarts the launcher, which reads the theme's stored colours.
        textView(preview.overlayLayout, launcher.getString(R.string.ok)).performClick();
        // Advancing 10 ms lets the restart run.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);

        // The pager now belongs to another context, which shows that a new launcher was started.
        assertNotSame(launcher, LauncherState.layoutConfig.pager.getContext());
        ThemeConfig config = Launcher.launcherConfig;
        PanelState views = LauncherState.layoutConfig;
        // Each PanelState field is checked against its ThemeConfig getter after the restart.
        assertEquals(config.getThemeColor(), views.themeColor);
        assertEquals(config.getTitle(), views.fontColor);
        assertEquals(config.getIconSize(), views.delay);
        assertEquals(config.getCardWidth(), views.textSize);
    }

    @Test
    public void darkModeSwitchedOnShowsOnceTheSettingsReopen() {
        SettingsScreensTest.tapRow(launcher, "DARK_MODE");
        // Before the switch is flipped, the settings screen is not dark.
        assertTrue(!((SettingsFragment) shown()).isDarkTheme);
        find(SettingsFragment.overlay, SwitchCompat.class).get(0).performClick();
        SettingsFragment.overlay.performClick();
        // Clicking the overlay closes the settings, so no fragment is shown.
        assertTrue(shown() == null);

        // Reopening the settings reads the stored choice and shows them dark.
        assertTrue(SettingsScreensTest.openSettings(launcher).isDarkTheme);
    }

    @Test
    public void theResetRowsYesPutsBackTheDefaultThemeAndClearsTheChoices() {
        // Non-default choices are stored first, so that the reset has something to undo.
        prefs.putInt2(R.string.pref_key__theme_number, 1);
        prefs.putInt2(R.string.pref_key__pager_animation_number, 3);
        prefs.putString2(R.string.pref_key__typeface, "fonts/Allura-Regular.ttf");
        prefs.setPasswordEnabled(true);
        SettingsScreensTest.tapRow(launcher, "RESET");
        ((View) textView(SettingsFragment.overlay, launcher.getString(R.string.yes))).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);

        // Yes restores theme 38 and pager animation 9, removes the typeface key, turns off the
        // password and restarts the launcher.
        assertEquals(38, prefs.getThemeNumber());
        assertEquals(9, prefs.getPagerAnimation());
        assertTrue(!prefs.prefs.contains(launcher.getString(R.string.pref_key__typeface)));
        assertTrue(!prefs.isPasswordEnabled());
        assertNotSame(launcher, LauncherState.layoutConfig.pager.getContext());
    }
}
