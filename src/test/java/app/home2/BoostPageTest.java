package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.gesture.LauncherLoader;
import app.gesture.LauncherState;
import app.gesture.PanelState;
import app.gesture.Prefs;

/** The memory boost page: the clean button runs the boost, then the freed share is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BoostPageTest {
    private BoostScreen screen;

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
        new LauncherUi(new RelativeLayout(context), context, activity, new Prefs(MyApplication.instance));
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

        BoostTask task = new BoostTask(screen);
        task.doInBackground(new Object[0]);
        task.onPostExecute(null);
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        // Never boosted before, so the last boost is far back and the share is 55% to 64%.
        String percent = screen.percentText.getText().toString();
        assertTrue(percent, percent.matches("(5[5-9]|6[0-4])%"));
    }
}
