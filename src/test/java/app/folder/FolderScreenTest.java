package app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.LauncherDatabase;
import app.folder2.BadgeBaseView;
import app.gesture.IconClickListener;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.item.QuoteRecord;
import app.launcher.ui.FolderCreateListener;
import app.util.AndroidUtils;

/**
 * Folders on the home page: made from a tile, opened, renamed, filled from the editor's app list,
 * emptied again, and their apps launched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FolderScreenTest {

    private Activity host;
    private Launcher launcher;
    private Prefs prefs;
    private LauncherDatabase db;
    private IconSettings spec;

    @Before
    public void setUp() {
        LauncherDatabase.instance = null;
        db = LauncherDatabase.getInstance();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = new Prefs((MyApplication) host.getApplication());
        launcher = Robolectric.buildActivity(Launcher.class).get();
        launcher.preferences = prefs;

        FrameLayout root = new FrameLayout(host);
        LauncherState.dialogLayout = new RelativeLayout(host);
        root.addView(LauncherState.dialogLayout, new FrameLayout.LayoutParams(-1, -1));
        host.setContentView(root);

        PanelState config = new PanelState();
        config.tabIndex = 1080;
        config.defaultText = "FFFFFF";
        config.typeface = Typeface.DEFAULT;
        LauncherState.layoutConfig = config;
        spec = new IconSettings();
        spec.size = 120;
        spec.height = 150;
        spec.widthPercent = 90;
        spec.heightPercent = 90;
        spec.iconPercent = 70;
        spec.folderIconPercent = 100;
        spec.themeColor = "336699";
        spec.textColor = "FFFFFF";
        spec.style = 40;
        spec.clickable = true;
        LauncherState.iconTheme = spec;
        LauncherState.folderMap = null;
        LauncherState.badgeCounts = null;
        LauncherState.selectedPackages = null;
        LauncherState.clickLocked = false;
        Launcher.widgetHolder = null;

        // Home page: Clock at tile 0, folder "Travel" (Maps, Mail) at tile 1.
        List<QuoteRecord> children = new ArrayList<>(Arrays.asList(
                new QuoteRecord(0, "Maps", "com.maps", "com.maps.Main", "ICON", "F1", null),
                new QuoteRecord(1, "Mail", "com.mail", "com.mail.Inbox", "ICON", "F1", null)));
        db.saveAppLayout(new ArrayList<>(Arrays.asList(
                new QuoteRecord(0, "Clock", "com.clock", "com.clock.Main", "ICON", null, null),
                new QuoteRecord(1, "Travel", "", "", "FOLDER", "F1", children))), null);
        LauncherState.appList = db.loadAppEntries();
    }

    @After
    public void tearDown() {
        db.close();
        LauncherDatabase.instance = null;
        LauncherState.lastClickedView = null;
        FolderHelper.folderApps = new ArrayList<>();
        FolderHelper.appList = null;
    }

    private BadgeBaseView homeTile(int iconNo) {
        return LauncherUtils.createIconView(host, launcher, (QuoteRecord) LauncherState.appList.get(iconNo), spec,
                spec.style, prefs, true);
    }

    private List<QuoteRecord> storedFolder() {
        return ((QuoteRecord) db.loadAppEntries().get(1)).tags;
    }

    /** Taps the home folder tile and lays out the folder panel it opens. */
    private RecyclerView openFolder(BadgeBaseView folderTile) {
        new IconClickListener(host, launcher, prefs).onClick(folderTile);
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) LauncherState.mainContainer.getChildAt(1);
    }

    private static ResolveInfo launcherActivity(String label, String pkg, String activity) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = activity;
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        return info;
    }

    @Test
    public void aTileBecomesAFolderHoldingTheChosenApp() {
        BadgeBaseView clock = homeTile(0);
        LauncherState.lastClickedView = clock;

        new FolderCreateListener(host, launcher, "Maps", "com.maps", "com.maps.Main", 1).onClick(null);

        QuoteRecord tile = (QuoteRecord) db.loadAppEntries().get(0);
        assertEquals("FOLDER", tile.category);
        assertEquals(1, tile.tags.size());
        assertEquals("com.maps", ((QuoteRecord) tile.tags.get(0)).source);
        assertEquals("FOLDER", clock.getTag(R.string.TAG_ICON_TYPE));
        assertEquals(tile.language, clock.getTag(R.string.TAG_FOLDER_ID));
        assertTrue(clock.isReady());
    }

    @Test
    public void aFolderOpensWithItsAppsAndIsRenamed() {
        BadgeBaseView travel = homeTile(1);
        RecyclerView apps = openFolder(travel);

        assertEquals(View.VISIBLE, LauncherState.dialogLayout.getVisibility());
        assertEquals("Travel", AndroidUtils.titleEditText.getText().toString());
        // Maps, Mail and the ADD tile.
        assertEquals(3, apps.getAdapter().getItemCount());

        AndroidUtils.titleEditText.setText("Trips");
        new NameEditorActionListener(host, (List<QuoteRecord>) travel.getTag(R.string.TAG_FOLDER_LIST))
                .onEditorAction(AndroidUtils.titleEditText, EditorInfo.IME_ACTION_DONE, null);

        assertEquals("Trips", travel.getTag(R.string.TAG_APP_NAME));
        assertEquals("Trips", ((QuoteRecord) db.loadAppEntries().get(1)).text);
    }

    @Test
    public void anAppInAnOpenFolderLaunches() {
        RecyclerView apps = openFolder(homeTile(1));

        apps.getChildAt(0).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.maps", "com.maps.Main"), started.getComponent());
        assertFalse(LauncherState.dialogLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void appsAreAddedToAFolderFromTheEditorsList() {
        Intent main = new Intent(Intent.ACTION_MAIN, null);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(main, Arrays.asList(
                launcherActivity("Maps", "com.maps", "com.maps.Main"),
                launcherActivity("Mail", "com.mail", "com.mail.Inbox"),
                launcherActivity("Notes", "com.notes", "com.notes.Main")));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            RecyclerView folderApps = openFolder(homeTile(1));
            // The ADD tile, last in the folder's grid.
            ((RelativeLayout) folderApps.getChildAt(2)).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(View.GONE, FolderHelper.progressView.getVisibility());
            assertEquals(View.VISIBLE, FolderHelper.contentView.getVisibility());
            assertEquals(FolderHelper.folderApps.size(), FolderHelper.appGrid.getAdapter().getItemCount());
            AppInfo notes = null;
            for (AppInfo app : FolderHelper.folderApps) {
                // The folder's own apps come checked; the others do not.
                assertEquals(app.label, Arrays.asList("com.maps", "com.mail").contains(app.packageName), app.selected);
                if (app.packageName.equals("com.notes")) notes = app;
            }
            notes.selected = true;
            // Done, at the bottom of the list.
            FolderHelper.contentView.getChildAt(0).performClick();
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
        }

        List<QuoteRecord> stored = storedFolder();
        assertEquals(3, stored.size());
        List<String> packages = new ArrayList<>();
        for (QuoteRecord app : stored) packages.add(app.source);
        assertTrue(packages.containsAll(Arrays.asList("com.maps", "com.mail", "com.notes")));
        assertEquals(View.VISIBLE, LauncherState.dialogLayout.getVisibility());
    }

    @Test
    public void savingTheEditorWithNothingCheckedTurnsTheFolderIntoItsFirstApp() {
        BadgeBaseView travel = homeTile(1);
        openFolder(travel);
        FolderHelper.appList = new ArrayList<>(storedFolder());
        FolderHelper.folderApps = new ArrayList<>();

        FolderHelper.saveFolderApps(host, launcher, prefs);

        QuoteRecord tile = (QuoteRecord) db.loadAppEntries().get(1);
        assertEquals("ICON", tile.category);
        assertEquals("com.maps", tile.source);
        assertEquals("ICON", travel.getTag(R.string.TAG_ICON_TYPE));
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
    }

    @Test
    public void removingAnAppTakesItOutOfTheFolder() {
        BadgeBaseView travel = homeTile(1);
        openFolder(travel);
        List<QuoteRecord> shown = new ArrayList<>(storedFolder());

        new ShortcutClickListener(2, host, launcher, shown.get(0), shown, 0, "Travel", "336699", prefs).onClick(null);

        List<QuoteRecord> stored = storedFolder();
        assertEquals(1, stored.size());
        assertEquals("com.mail", stored.get(0).source);
        // The panel is rebuilt from the shortened list.
        assertEquals("com.mail", shown.get(0).source);
        assertEquals(View.VISIBLE, LauncherState.dialogLayout.getVisibility());
    }

    @Test
    public void removingFromAFolderWithOneAppTurnsItBackIntoThatApp() {
        BadgeBaseView travel = homeTile(1);
        openFolder(travel);
        List<QuoteRecord> shown = new ArrayList<>(storedFolder());

        new ShortcutClickListener(1, host, launcher, shown.get(1), shown, 1, "Travel", "336699", prefs).onClick(null);

        QuoteRecord tile = (QuoteRecord) db.loadAppEntries().get(1);
        assertEquals("ICON", tile.category);
        assertEquals("Mail", tile.text);
        assertEquals("com.mail.Inbox", travel.getTag(R.string.TAG_APP_ACTIVITY_NAME));
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
    }
}
