/*
 * Drives the quotes tab of a freshly started launcher through the next, previous, copy and share
 * buttons of the renderer held in LauncherState.layoutConfig. The arrows store the current index
 * in the quotes_seq_no preference. assertShown checks both the visible quote with its author and
 * that stored index. The wrap-around is shown by stepping back from 0 to 199 and forward from 199
 * to 0.
 */
package app.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.home2.HomePagerTest;
import testing.Views;

/**
 * The quotes tab of the launcher's pager page 0, over the 200 stored quotes: the arrows step
 * through them and wrap round, and copy and share take the shown one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class QuotesPageTest {
    /**
     * The quotes at positions 0, 1 and 199 of the 200 stored.
     */
    private static final String FIRST = "I am thankful to all who said no to me. It is because of them that I\u2019m doing it myself.";
    private static final String SECOND = "We should not give up and we should not allow the problem to defeat us.";
    private static final String LAST = "My words fly up, my thoughts remain below; Words without thoughts never to heaven go.";

    private static void assertShown(View page, String text, String author, int position) {
        assertTrue(text, Views.textView(page, text).isShown());
        assertTrue(author, Views.textView(page, author).isShown());
        // The default of -1 makes a missing preference fail the check rather than pass as position
        // 0.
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
        // Previous from position 0 wraps to the last quote, 199.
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
        quotes.getNextButtonBV().performClick();
        // Copy runs after one step forward, so it must take the second quote, not the first one
        // shown at start.
        quotes.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SECOND, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        quotes.getShareButtonBV().performClick();
        // Share starts a chooser that wraps an ACTION_SEND whose text is the quote, " - " and the
        // author.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(SECOND + " - A. P. J. Abdul Kalam", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
