/*
 * Tests and shared helpers for reaching settings screens; openSettings and tapRow are also used by
 * the other settings and icon pack tests. tapRow opens the list with SettingsJobsTest.tapBar and
 * finds the row whose SettingItem tag matches. It scrolls that row into view, clicks it and
 * returns the fragment then in the launcher's fragmentHolder. The tests open every row in turn and
 * check that back returns to the list.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.hiddenapps.HiddenAppsFragment;
import app.infographic2.AnimationPickerFragment;
import app.theme.ThemeSettingsFragment;
import app.weather.WeatherFragment;
import iconpack.IconPackFragment;
import infographic.language.LanguageFragment;
import launcher.settings.FontSetting;
import launcher.settings.FontSizeFragment;

import testing.Device;
import testing.Views;
import recovery.PasswordSetupFragment;
import ui.click.WallpaperSetting;

/** The settings screen of a started launcher: a tap on a row opens the screen the row names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreensTest {

    private Launcher launcher;

    @Before
    public void setUp() {
        Device.withApps(40);
        launcher = Device.launch().get();
    }

    private Fragment shownScreen() {
        return shownScreen(launcher);
    }

    /**
     * Idles first so posted fragment transactions have run; null when no screen is in the holder.
     */
    private static Fragment shownScreen(Launcher launcher) {
        ShadowLooper.idleMainLooper();
        return launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
    }

    /** Long-presses the home page, then taps Settings on the bar that the press shows. */
    public static SettingsFragment openSettings(Launcher launcher) {
        return (SettingsFragment) SettingsJobsTest.tapBar(launcher, R.id.backSetting);
    }

    /** Opens the settings list from the home page and taps the row with the given tag. */
    public static Fragment tapRow(Launcher launcher, String tag) {
        SettingsFragment settings = openSettings(launcher);
        assertNotNull(settings);
        RecyclerView list = settings.recyclerView;
        // -1 marks "not found"; the loop keeps the last match, so with duplicate tags the later
        // row wins.
        int position = -1;
        for (int i = 0; i < settings.items.size(); i++) {
            if (tag.equals(((adapter.SettingItem) settings.items.get(i)).tag)) {
                position = i;
            }
        }
        // The tag is the failure message, naming the missing row.
        assertTrue(tag, position >= 0);
        // Layout before scrolling gives the RecyclerView a size; the layout after it binds the
        // scrolled-to row, without which findViewByPosition returns null.
        Views.layOut(launcher.getWindow().getDecorView());
        list.scrollToPosition(position);
        Views.layOut(launcher.getWindow().getDecorView());
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(tag, row);
        // The bound view's own tag must match, proving the clicked view is the intended item.
        assertEquals(tag, row.getTag());
        row.performClick();
        return shownScreen(launcher);
    }

    @Test
    public void eachRowOpensTheScreenItNames() {
        // Pairs of row tag and the fragment class that tapping it must show.
        Object[][] rows = {
                {"THEME", ThemeSettingsFragment.class},
                {"WALLPAPER", WallpaperSetting.class},
                {"ICONPACK", IconPackFragment.class},
                {"FONT_TYPE", FontSetting.class},
                {"FONT_SIZE", FontSizeFragment.class},
                {"HIDDEN_APPS", HiddenAppsFragment.class},
                {"PAGER_ANIMATION", AnimationPickerFragment.class},
                {"WEATHER", WeatherFragment.class},
                {"LANGUAGE", LanguageFragment.class},
                // With no PIN set yet, the locked apps row first asks for one.
                {"LOCKED_APPS", PasswordSetupFragment.class},
        };
        for (Object[] row : rows) {
            Fragment screen = tapRow(launcher, (String) row[0]);
            assertNotNull((String) row[0], screen);
            assertEquals((String) row[0], row[1], screen.getClass());
            // Back to the settings list, then to the home page.
            for (int i = 0; i < 3 && shownScreen() != null; i++) {
                launcher.onBackPressed();
            }
        }
    }

    @Test
    public void backFromAScreenReturnsToTheSettingsList() {
        tapRow(launcher, "FONT_TYPE");
        launcher.onBackPressed();
        // One back from a screen lands on the settings list, not on the home page.
        assertTrue(shownScreen() instanceof SettingsFragment);
    }

}
