package app.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.controller.QuoteController;
import app.gesture.LauncherState;
import app.gesture.Prefs;

/** The quotes page: paging through the quotes, copying and sharing the shown one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class QuotesPageTest {
    private Activity context;
    private Prefs prefs;
    private QuoteController controller;
    private RelativeLayout imageLayout, textLayout, nameLayout;

    private static Quote quote(String author, String text) {
        Quote quote = new Quote();
        quote.author = author;
        quote.text = text;
        return quote;
    }

    /** The page's layout: each section holds a RelativeLayout holding the shown view. */
    private RelativeLayout section(android.view.View view) {
        RelativeLayout outer = new RelativeLayout(context);
        RelativeLayout inner = new RelativeLayout(context);
        inner.addView(view);
        outer.addView(inner);
        return outer;
    }

    private String shownText() {
        return ((TextView) ((RelativeLayout) textLayout.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private String shownAuthor() {
        return ((TextView) ((RelativeLayout) nameLayout.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Before
    public void setUp() {
        // As in the launcher, the controller's context is the activity.
        context = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = new Prefs(MyApplication.instance);
        controller = new QuoteController(context, prefs);
        LauncherState.pendingIcons = new ArrayList<>();
        LauncherState.pendingIcons.add(quote("Plato", "First quote"));
        LauncherState.pendingIcons.add(quote("Buddha", "Second quote"));
        LauncherState.pendingIcons.add(quote("Aristotle", "Third quote"));
        imageLayout = section(new ImageView(context));
        textLayout = section(new TextView(context));
        nameLayout = section(new TextView(context));
    }

    @Test
    public void nextShowsTheFollowingQuoteAndStoresItsPosition() {
        prefs.putInt2(R.string.pref_key__quotes_seq_no, 0);
        new PrevNextListener(controller, imageLayout, textLayout, nameLayout, 1).onClick(null);
        assertEquals("Second quote", shownText());
        assertEquals("Buddha", shownAuthor());
        assertEquals(1, prefs.getInt2(R.string.pref_key__quotes_seq_no, -1));
    }

    @Test
    public void nextFromTheLastQuoteWrapsToTheFirst() {
        prefs.putInt2(R.string.pref_key__quotes_seq_no, 2);
        new PrevNextListener(controller, imageLayout, textLayout, nameLayout, 1).onClick(null);
        assertEquals("First quote", shownText());
        assertEquals(0, prefs.getInt2(R.string.pref_key__quotes_seq_no, -1));
    }

    @Test
    public void previousFromTheFirstQuoteWrapsToTheLast() {
        prefs.putInt2(R.string.pref_key__quotes_seq_no, 0);
        new PrevNextListener(controller, imageLayout, textLayout, nameLayout, 0).onClick(null);
        assertEquals("Third quote", shownText());
        assertEquals("Aristotle", shownAuthor());
        assertEquals(2, prefs.getInt2(R.string.pref_key__quotes_seq_no, -1));
    }

    @Test
    public void copyPutsTheShownQuoteOnTheClipboard() {
        prefs.putInt2(R.string.pref_key__quotes_seq_no, 1);
        new CopyShareListener(controller, 0).onClick(null);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Second quote", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareOffersTheShownQuoteWithItsAuthor() {
        prefs.putInt2(R.string.pref_key__quotes_seq_no, 2);
        new CopyShareListener(controller, 1).onClick(null);
        Intent chooser = shadowOf(context).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Third quote - Aristotle", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
