package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.gesture.LauncherUtils;
import app.hiddenapps.HiddenAppsFragment;
import app.infographic2.AnimationPickerFragment;
import app.theme.ThemeSettingsFragment;
import app.weather.WeatherFragment;
import iconpack.IconPackFragment;
import infographic.language.LanguageFragment;
import launcher.settings.FontSetting;
import launcher.settings.FontSizeFragment;
import testing.Device;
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
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        Device.acceptTerms();
    }

    private Fragment shownScreen() {
        ShadowLooper.idleMainLooper();
        return launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
    }

    private void layOut() {
        View screen = launcher.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /** Opens the settings list and taps the row with the given tag. */
    private Fragment tapRow(String tag) {
        LauncherUtils.showBannerAd(launcher);
        SettingsFragment settings = (SettingsFragment) shownScreen();
        assertNotNull(settings);
        RecyclerView list = settings.recyclerView;
        int position = -1;
        for (int i = 0; i < settings.items.size(); i++) {
            if (tag.equals(((adapter.SettingItem) settings.items.get(i)).tag)) {
                position = i;
            }
        }
        assertTrue(tag, position >= 0);
        layOut();
        list.scrollToPosition(position);
        layOut();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(tag, row);
        assertEquals(tag, row.getTag());
        row.performClick();
        return shownScreen();
    }

    @Test
    public void eachRowOpensTheScreenItNames() {
        Object[][] rows = {
                {"THEME", ThemeSettingsFragment.class},
                {"WALLPAPER", WallpaperSetting.class},
                {"ICONPACK", IconPackFragment.class},
                {"FONT_TYPE", FontSetting.class},
                {"FONT_SIZE", FontSizeFragment.class},
                {"HIDDEN_APPS", HiddenAppsFragment.class},
                // With no PIN set yet, the locked apps row first asks for one.
                {"LOCKED_APPS", PasswordSetupFragment.class},
                {"PAGER_ANIMATION", AnimationPickerFragment.class},
                {"WEATHER", WeatherFragment.class},
                {"LANGUAGE", LanguageFragment.class},
        };
        for (Object[] row : rows) {
            Fragment screen = tapRow((String) row[0]);
            assertNotNull((String) row[0], screen);
            assertEquals((String) row[0], row[1], screen.getClass());
            LauncherUtils.showFirstPage(launcher);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void backFromAScreenReturnsToTheSettingsList() {
        tapRow("FONT_TYPE");
        launcher.onBackPressed();
        assertTrue(shownScreen() instanceof SettingsFragment);
    }

}
