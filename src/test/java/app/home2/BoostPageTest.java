/*
 * Drives the boost tab end to end: it opens tab 2 of pager page 0 through HomePagerTest and clicks
 * the one clickable shortcut tile. It then checks that the tile is gone and a PatternView is
 * showing. Finally it waits for a visible whole-number percentage, checks its range and checks
 * that a last boost time was stored.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.gesture.Prefs;
import app.ui.PatternView;
import app.ui.tile.ShortcutTileView;
import testing.Views;

/** The memory boost tab of the launcher's pager page 0: the clean button runs the boost, then the freed share is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BoostPageTest {
    /**
     * Returns the first visible TextView whose whole text is digits followed by %, such as 58%. It
     * returns null while none is shown, which is what the wait in the test polls for.
     */
    private static TextView shownPercent(View page) {
        for (TextView text : Views.find(page, TextView.class)) {
            if (text.getText().toString().matches("\\d+%") && text.isShown()) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void cleanRunsTheBoostAndShowsHowMuchMemoryWasFreed() throws InterruptedException {
        View page = HomePagerTest.openTab(HomePagerTest.start(), 2);
        // The last tile with a click listener becomes clean. If no tile has one, clean stays null
        // and the click below throws.
        ShortcutTileView clean = null;
        for (ShortcutTileView tile : Views.find(page, ShortcutTileView.class)) {
            if (tile.hasOnClickListeners()) {
                clean = tile;
            }
        }
        clean.performClick();
        assertEquals(View.GONE, clean.getVisibility());
        assertTrue(Views.find(page, PatternView.class).get(0).isShown());

        // The boost result arrives later, so the test polls until a percentage is on screen
        // instead of reading it at once.
        Views.waitFor(() -> shownPercent(page) != null);
        // Never boosted before, so the last boost is far back and the share is 55% to 64%.
        String percent = shownPercent(page).getText().toString();
        assertTrue(percent, percent.matches("(5[5-9]|6[0-4])%"));
        assertNotNull(Prefs.INSTANCE.getString2(R.string.pref_key__last_boost_time, null));
    }
}
