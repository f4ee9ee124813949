/*
 * Robolectric tests of the quotes tab: each starts the launcher through HomePagerTest, opens pager
 * tab 1 and drives the quote renderer held in LauncherState.layoutConfig. The shown quote's index
 * is stored in the quotes_seq_no preference and runs from 0 to 199, wrapping at both ends. Copy
 * and share are checked against the clipboard and the started chooser intent. The last test
 * renders the whole window into a bitmap under native graphics and looks for chevron pixels around
 * each arrow.
 */
package app.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.home2.HomePagerTest;
import testing.Views;

/**
 * The quotes tab of the launcher's pager page 0, over the 200 stored quotes: the arrows step
 * through them and wrap round, and copy and share take the shown one; the arrows draw their chevrons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class QuotesPageTest {
    /**
     * The quotes at index 0, 1 and 199, by which the tests tell where the arrows have landed.
     */
    private static final String FIRST = "I am thankful to all who said no to me. It is because of them that I\u2019m doing it myself.";
    private static final String SECOND = "We should not give up and we should not allow the problem to defeat us.";
    private static final String LAST = "My words fly up, my thoughts remain below; Words without thoughts never to heaven go.";

    /**
     * A missing index preference reads as -1, which matches no position, so the assertion also
     * fails when nothing was stored.
     */
    private static void assertShown(View page, String text, String author, int position) {
        assertTrue(text, Views.textView(page, text).isShown());
        assertTrue(author, Views.textView(page, author).isShown());
        assertEquals(position, Prefs.INSTANCE.getInt2(R.string.pref_key__quotes_seq_no, -1));
    }

    @Test
    public void theArrowsStepThroughTheQuotesAndWrapRound() {
        View page = HomePagerTest.openTab(HomePagerTest.start(), 1);
        QuoteViewBase quotes = LauncherState.layoutConfig.renderer;
        assertTrue(Views.textView(page, FIRST).isShown());
        quotes.getNextButtonBV().performClick();
        assertShown(page, SECOND, "A. P. J. Abdul Kalam", 1);
        quotes.getPreviousButtonBV().performClick();
        assertShown(page, FIRST, "Albert Einstein", 0);
        // Previous from index 0 wraps round to the last quote, 199.
        quotes.getPreviousButtonBV().performClick();
        assertShown(page, LAST, "William Shakespeare", 199);
        // Next from 199 wraps back to 0.
        quotes.getNextButtonBV().performClick();
        assertShown(page, FIRST, "Albert Einstein", 0);
    }

    @Test
    public void copyAndShareTakeTheShownQuote() {
        Launcher launcher = HomePagerTest.start();
        HomePagerTest.openTab(launcher, 1);
        QuoteViewBase quotes = LauncherState.layoutConfig.renderer;
        // One step forward, so copy and share must take quote 1, not the first quote shown.
        quotes.getNextButtonBV().performClick();
        quotes.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SECOND, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        quotes.getShareButtonBV().performClick();
        // Share starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the quote, " - " and the author.
        assertEquals(SECOND + " - A. P. J. Abdul Kalam", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachArrowDrawsItsChevronFromTheButtonsCorner() {
        Launcher launcher = HomePagerTest.start();
        HomePagerTest.openTab(launcher, 1);
        Views.settle(launcher);
        View screen = launcher.getWindow().getDecorView();
        // The bitmap matches the window's size, so window coordinates from getLocationInWindow
        // index it directly.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The chevron fills the top left quarter of the round button; outside the round, the
        // page is transparent (the wallpaper shows) where the chevron does not draw.
        QuoteViewBase quotes = LauncherState.layoutConfig.renderer;
        for (View arrow : new View[] {quotes.getPreviousButtonBV(), quotes.getNextButtonBV()}) {
            int[] at = new int[2];
            arrow.getLocationInWindow(at);
            // Only the top-left r by r square of each arrow is scanned, where r is half the
            // button's width.
            int r = arrow.getWidth() / 2;
            int drawn = 0;
            for (int x = 0; x < r; x++) {
                for (int y = 0; y < r; y++) {
                    // A pixel lies outside the round when its squared distance from the centre (r,
                    // r) exceeds (r + 1) squared. With r = 40, the corner (0, 0) gives 3200 > 1681
                    // and lies outside, while (20, 20) gives 800 and lies inside.
                    boolean outside = (r - x) * (r - x) + (r - y) * (r - y) > (r + 1) * (r + 1);
                    // Only pixels outside the round with nonzero alpha count, since there the page
                    // is otherwise transparent.
                    drawn += outside && Color.alpha(bitmap.getPixel(at[0] + x, at[1] + y)) != 0 ? 1 : 0;
                }
            }
            assertTrue("arrow at " + at[0] + "," + at[1], drawn > 0);
        }
    }
}
