package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.find;
import static testing.Views.textView;
import static testing.Views.waitFor;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.home2.BaseScreenFragment;
import app.iconpack.AppSettings;
import app.infographic2.AnimationPickerFragment;
import app.theme.ThemePreviewFragment;
import app.theme.ThemeSettingsFragment;
import app.widget4.WidgetFactory;
import iconpack.IconPackFragment;
import infographic.language.LanguageFragment;
import launcher.settings.FontSetting;
import launcher.settings.FontSizeFragment;
import testing.Device;
import testing.Views;
import testing.WallpaperShadow;
import ui.click.WallpaperPickerFragment;
import ui.click.WallpaperSetting;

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
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L * 1048576;
        memory.availMem = 1024L * 1048576;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1048576, 262144, 262144);
        Device.withApps(40);
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        Device.acceptTerms();
        prefs = launcher.preferences;
    }

    /**
     * Prefs.INSTANCE and the icon pack in use are static and outlive this test's application: a
     * theme, icon pack or language chosen here would carry over to the next test's launcher.
     */
    @After
    public void tearDown() {
        Prefs.INSTANCE.prefs.edit().clear().commit();
        AppSettings.iconPackName = "com.alvaria.infographic.launcher";
        Locale.setDefault(Locale.US);
    }

    private Fragment open(BaseScreenFragment screen) {
        LauncherUtils.replaceFragment(launcher, screen);
        ShadowLooper.idleMainLooper();
        layOut();
        return launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
    }

    private Fragment shown() {
        ShadowLooper.idleMainLooper();
        return launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
    }

    private void layOut() {
        Views.layOut(launcher.getWindow().getDecorView());
    }

    @Test
    public void theChosenFontSizeIsStoredAndShownInThePreview() {
        FontSizeFragment screen = (FontSizeFragment) open(new FontSizeFragment());
        ArrayList<AppCompatRadioButton> sizes = find(screen.getView(), AppCompatRadioButton.class);
        assertEquals(3, sizes.size());

        sizes.get(2).performClick();

        assertEquals(4, prefs.getFontSize());
        assertEquals(4, screen.fontSizeSetting);
        assertEquals(4, LauncherState.layoutConfig.maxLength);
        assertTrue(sizes.get(2).isChecked());
        assertTrue(!sizes.get(0).isChecked() && !sizes.get(1).isChecked());
    }

    @Test
    public void theChosenFontIsStoredUsedByTheLauncherAndTheListRebuilt() {
        FontSetting screen = (FontSetting) open(new FontSetting());
        View oldList = screen.container.getChildAt(1);

        ((View) textView(oldList, "Alata-Regular").getParent()).performClick();

        assertEquals("fonts/Alata-Regular.ttf", prefs.getString2(R.string.pref_key__font_name, ""));
        assertSame(Typeface.createFromAsset(launcher.getAssets(), "fonts/Alata-Regular.ttf"), LauncherState.layoutConfig.typeface);
        assertEquals(2, screen.container.getChildCount());
        assertTrue(screen.container.getChildAt(1) != oldList);
    }

    @Test
    public void theChosenLanguageIsStoredAndApplied() {
        LanguageFragment screen = (LanguageFragment) open(new LanguageFragment());
        ListView list = find(screen.getView(), ListView.class).get(0);
        int german = -1;
        for (int i = 0; i < screen.languages.size(); i++) {
            if ("de".equals(screen.languages.get(i).code)) {
                german = i;
            }
        }

        list.performItemClick(null, german, german);

        assertEquals("de", prefs.getString2(R.string.pref_key__language_code, ""));
        assertEquals("de", Locale.getDefault().getLanguage());
    }

    @Test
    public void theChosenIconPackIsStoredAndInUse() {
        IconPackFragment screen = (IconPackFragment) open(new IconPackFragment());
        TextView system = textView(screen.getView(), launcher.getString(R.string.system_icon));
        assertNotNull(system);

        ((View) system.getParent()).performClick();

        assertEquals("SYSTEM", prefs.getString2(R.string.pref_key__icon_pack_name, ""));
        assertEquals("SYSTEM", AppSettings.iconPackName);
    }

    @Test
    public void theChosenPagerAnimationIsStoredAndGivenToTheHomePager() throws Exception {
        AnimationPickerFragment screen = (AnimationPickerFragment) open(new AnimationPickerFragment());

        ((View) screen.depthLabel.getParent()).performClick();

        assertEquals(3, prefs.getInt2(R.string.pref_key__pager_animation_number, 9));
        assertNotNull(transformerOf(AnimationPickerFragment.sPager));
        launcher.onBackPressed();
        assertEquals(21, ((WidgetFactory) transformerOf(LauncherState.layoutConfig.pager)).type);
    }

    private static Object transformerOf(ViewPager pager) throws Exception {
        Field field = ViewPager.class.getDeclaredField("mPageTransformer");
        field.setAccessible(true);
        return field.get(pager);
    }

    @Test
    public void aThemeIsPreviewedAndApplied() throws Exception {
        ThemeSettingsFragment list = (ThemeSettingsFragment) open(new ThemeSettingsFragment());
        waitFor(() -> !find(list.rootLayout, RecyclerView.class).isEmpty());
        RecyclerView grid = find(list.rootLayout, RecyclerView.class).get(0);
        layOut();
        View cell = grid.getLayoutManager().findViewByPosition(1);
        int theme = (int) cell.getTag(R.string.TAG_THEME_NUMBER);

        cell.performClick();
        assertTrue(shown() instanceof ThemePreviewFragment);
        ThemePreviewFragment preview = (ThemePreviewFragment) shown();
        assertEquals(theme, preview.themeNumber);
        waitFor(() -> preview.contentLayout != null);
        preview.contentLayout.performClick();
        waitFor(() -> !preview.suppressBack && preview.overlayLayout.getChildCount() > 0);

        assertEquals(theme, prefs.getThemeNumber());
    }

    @Test
    public void anAppliedThemesOwnColoursAndWallpaperReachTheRestartedLauncher() {
        // As ApplyThemeActivity applies theme 1; the launcher restarts and reads what was stored.
        LauncherUtils.applyTheme(launcher, launcher, 1, prefs);
        launcher.restartLauncher();
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);

        ThemeConfig theme = Launcher.launcherConfig;
        PanelState views = LauncherState.layoutConfig;
        assertEquals(theme.getThemeName(), views.cityName);
        assertEquals(theme.getTitle(), views.defaultText);
        assertEquals(theme.getIconSize(), views.delay);
        assertEquals(theme.getCardWidth(), views.textSize);
    }

    @Test
    public void darkModeSwitchedOnShowsOnceTheSettingsReopen() {
        SettingsScreensTest.tapRow(launcher, "DARK_MODE");
        assertTrue(!((SettingsFragment) shown()).isDarkTheme);
        find(SettingsFragment.overlay, SwitchCompat.class).get(0).setChecked(true);
        SettingsFragment.overlay.performClick();
        assertTrue(shown() == null);

        assertTrue(SettingsScreensTest.openSettings(launcher).isDarkTheme);
    }

    @Test
    public void theResetRowsYesPutsBackTheDefaultThemeAndClearsTheChoices() {
        prefs.putInt2(R.string.pref_key__theme_number, 1);
        prefs.putInt2(R.string.pref_key__pager_animation_number, 3);
        prefs.putString2(R.string.pref_key__typeface, "fonts/Allura-Regular.ttf");
        prefs.setPasswordEnabled(true);
        SettingsScreensTest.tapRow(launcher, "RESET");
        ((View) textView(SettingsFragment.overlay, launcher.getString(R.string.yes))).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);

        assertEquals(38, prefs.getThemeNumber());
        assertEquals(9, prefs.getPagerAnimation());
        assertTrue(!prefs.prefs.contains(launcher.getString(R.string.pref_key__typeface)));
        assertTrue(!prefs.isPasswordEnabled());
        assertNotSame(launcher, LauncherState.layoutConfig.pager.getContext());
    }

    @Test
    public void aWallpaperFromTheListIsPreviewedAndSet() {
        WallpaperSetting list = (WallpaperSetting) open(new WallpaperSetting());
        RecyclerView grid = find(list.getView(), RecyclerView.class).get(0);
        layOut();
        View cell = grid.getLayoutManager().findViewByPosition(0);
        int wallpaper = (int) cell.getTag();

        cell.performClick();
        WallpaperPickerFragment preview = (WallpaperPickerFragment) shown();
        assertEquals(wallpaper, preview.wallpaperNumber);
        preview.applyButton.performClick();

        assertEquals(wallpaper, prefs.getInt2(R.string.pref_key__wallpaper_number, 0));
        assertNotNull(WallpaperShadow.wallpaper);
    }
}
