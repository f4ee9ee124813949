package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.gesture.LauncherLoader;
import app.gesture.LauncherState;
import app.gesture.PanelState;
import app.gesture.Prefs;

/** The memory boost page: the clean button runs the boost, then the freed share is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BoostPageTest {
    private BoostScreen screen;
    private Prefs prefs;

    @Before
    public void setUp() {
        Application context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PanelState config = new PanelState();
        config.tabIndex = 1080;
        config.pageIndex = 2000;
        config.itemCount = 20;
        config.cityName = "00FF00";
        config.hintText = "ffffff";
        config.typeface = Typeface.DEFAULT;
        LauncherState.layoutConfig = config;
        // Never boosted: no stored last-boost time. The clean button's own BoostTask runs inline
        // (its 3.5 s minimum included), so no background run races the test for that time.
        prefs = new Prefs(MyApplication.instance);
        prefs.prefs.edit().clear().commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new LauncherUi(new RelativeLayout(context), context, activity, prefs);
        Launcher.widgetHolder = new LauncherLoader();
        screen = new BoostScreen();
        screen.apps = new ArrayList<>();
        screen.fontStyle = 10;
        screen.contentLayout = new RelativeLayout(context);
        screen.contentLayout.addView(screen.buildCleanButton(), 0);
        screen.contentLayout.addView(screen.buildLoadingView(), 1);
    }

    @Test
    public void cleanRunsTheBoostAndShowsHowMuchMemoryWasFreed() {
        screen.cleanButton.performClick();
        assertEquals(View.GONE, screen.cleanButton.getVisibility());
        assertEquals(View.VISIBLE, screen.appIcon1.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        // Never boosted before, so the last boost is far back and the share is 55% to 64%.
        String percent = screen.percentText.getText().toString();
        assertTrue(percent, percent.matches("(5[5-9]|6[0-4])%"));
        assertNotNull(prefs.getString2(R.string.pref_key__last_boost_time, null));
    }
}
