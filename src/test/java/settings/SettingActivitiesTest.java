package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.find;
import static testing.Views.waitFor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.setting.globalsetting.GlobalSettingActivity;
import com.alvaria.infographic.launcher.setting.theme.ApplyThemeActivity;
import com.alvaria.infographic.launcher.setting.theme.ThemeActivity;
import com.alvaria.infographic.launcher.setting.wallpaper.WallpaperActivity;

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


import app.gesture.Prefs;
import app.ui.clip.MaskedIconView;
import g2.Counter;
import testing.Device;
import testing.Views;

/** The four settings activities, started as the running launcher starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivitiesTest {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The previews build gauges that divide by the device's memory and storage.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L * 1048576;
        memory.availMem = 1024L * 1048576;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1048576, 262144, 262144);
        // These screens are opened from inside the launcher, whose class then holds the main-thread handler.
        Device.withApps(10);
        Robolectric.buildActivity(Launcher.class).setup();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        Prefs.INSTANCE.prefs.edit().clear().commit();
    }

    private static TextView textView(Activity activity, String text) {
        return Views.textView(activity.getWindow().getDecorView(), text);
    }

    private static RecyclerView grid(Activity activity) throws InterruptedException {
        waitFor(() -> !find(activity.getWindow().getDecorView(), RecyclerView.class).isEmpty());
        Views.layOut(activity.getWindow().getDecorView());
        return find(activity.getWindow().getDecorView(), RecyclerView.class).get(0);
    }

    @Test
    public void theGlobalSettingsListItsRowsAndATapOpensItsScreen() throws Exception {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "DateTimeSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_DATE_SETTINGS), info);
        GlobalSettingActivity screen = Robolectric.buildActivity(GlobalSettingActivity.class).setup().get();
        RecyclerView list = grid(screen);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("TIME_FORMAT", list.getLayoutManager().findViewByPosition(0).getTag());
        assertEquals("LANGUAGE", list.getLayoutManager().findViewByPosition(2).getTag());
        list.getLayoutManager().findViewByPosition(0).performClick();

        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void theThemeListShowsTheThemesAndATapOpensItsApplyScreen() throws Exception {
        ThemeActivity screen = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView list = grid(screen);
        assertTrue(list.getAdapter().getItemCount() > 1);
        View cell = list.getLayoutManager().findViewByPosition(1);

        cell.performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyThemeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals((int) cell.getTag(R.string.TAG_THEME_NUMBER), started.getIntExtra("themeNumber", 0));
        assertEquals(cell.getTag(R.string.TAG_THEME_LOCKED), started.getStringExtra("isThemeLocked"));
    }

    private ApplyThemeActivity applyScreen(int theme) throws InterruptedException {
        Intent intent = new Intent(app, ApplyThemeActivity.class)
                .putExtra("themeCategory", "").putExtra("themeNumber", theme).putExtra("isThemeLocked", "NO");
        ApplyThemeActivity screen = Robolectric.buildActivity(ApplyThemeActivity.class, intent).setup().get();
        waitFor(() -> textView(screen, app.getString(R.string.apply)) != null);
        return screen;
    }

    @Test
    public void theApplyButtonAppliesTheThemeItPreviews() throws Exception {
        ApplyThemeActivity screen = applyScreen(3);
        MaskedIconView preview = find(screen.getWindow().getDecorView(), MaskedIconView.class).get(0);
        assertNotNull(preview.pathOrBitmap);

        ((View) textView(screen, app.getString(R.string.apply)).getParent().getParent()).performClick();
        waitFor(() -> textView(screen, app.getString(R.string.theme_applied)) != null);

        assertEquals(3, Prefs.INSTANCE.getThemeNumber());
        assertNotNull(textView(screen, app.getString(R.string.applied)));
    }

    @Test
    public void offlineTheThemeIsNotApplied() throws Exception {
        ApplyThemeActivity screen = applyScreen(3);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        ((View) textView(screen, app.getString(R.string.apply)).getParent().getParent()).performClick();
        ShadowLooper.idleMainLooper();

        assertNotNull(textView(screen, app.getString(R.string.connectToInternet)));
        assertEquals(39, Prefs.INSTANCE.getThemeNumber());
    }

    @Test
    public void theWallpaperListShowsTheTemplatesWithTheirThumbnails() throws Exception {
        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        RecyclerView list = grid(screen);

        assertEquals(109, list.getAdapter().getItemCount());
        assertEquals(41, list.getLayoutManager().findViewByPosition(0).getTag());
        String color = Prefs.INSTANCE.getString2(R.string.pref_key__theme_color, "000000");
        // Every shown cell's thumbnail, so that no rendering outlives the test.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Counter.getInstance().getBitmap(list.getChildAt(i).getTag() + "_" + color) == null) return false;
            }
            return true;
        });
    }
}
