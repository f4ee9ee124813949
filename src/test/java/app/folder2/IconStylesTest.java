package app.folder2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.badge.BaseIconView;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.item.QuoteRecord;
import app.ui.AppItemView;

/** The home pages' app and folder icons and the drawer's app icons, in each shape the style picks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class IconStylesTest {

    /** The style numbers LauncherUtils.createIconView knows (home icons and folders). */
    private static final int[] HOME_STYLES = {-1, 1, 2, 4, 12, 17, 18, 20, 22, 27, 28, 30, 33, 35, 36, 40, 41, 42,
            43, 44, 45, 101, 106, 124, 125, 126, 127};
    /** The style numbers LauncherUtils.createWidgetByType knows (drawer and folder-panel icons). */
    private static final int[] DRAWER_STYLES = {1, 2, 4, 10, 16, 17, 18, 20, 22, 27, 28, 30, 31, 33, 35, 36, 40, 41,
            42, 43, 44, 45, 106, 124, 125, 127, 128};

    private Context context;
    private Activity activity;
    private Prefs prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = new Prefs((MyApplication) context);
        LauncherState.folderMap = null;
        LauncherState.badgeCounts = null;
    }

    static IconSettings spec(int style) {
        IconSettings s = new IconSettings();
        s.size = 120;
        s.height = 150;
        s.margin = 4;
        s.widthPercent = 90;
        s.heightPercent = 90;
        s.iconPercent = 70;
        s.fontSize = 0;
        s.textColor = "FFFFFF";
        s.typeface = Typeface.DEFAULT;
        s.style = style;
        s.themeColor = "336699";
        s.showLabel = true;
        s.folderIconPercent = 100;
        s.clickable = true;
        return s;
    }

    private static void draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 120, 150);
        view.draw(new Canvas(Bitmap.createBitmap(120, 150, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void everyHomeStyleShowsAnAppAndAFolderWithItsApps() {
        QuoteRecord app = new QuoteRecord(0, "Clock", "com.clock", "com.clock.Main", "ICON", null, null);
        List<QuoteRecord> children = new ArrayList<>(Arrays.asList(
                new QuoteRecord(0, "Maps", "com.maps", "com.maps.Main", "ICON", "F1", null),
                new QuoteRecord(1, "Mail", "com.mail", "com.mail.Inbox", "ICON", "F1", null)));
        QuoteRecord folder = new QuoteRecord(1, "Travel", "", "", "FOLDER", "F1", children);

        for (int style : HOME_STYLES) {
            BadgeBaseView appView = LauncherUtils.createIconView(context, activity, app, spec(style), style, prefs, true);
            assertEquals("style " + style, "com.clock", appView.getTag(R.string.TAG_APP_PACKAGE_NAME));
            assertEquals("style " + style, "com.clock.Main", appView.getTag(R.string.TAG_APP_ACTIVITY_NAME));
            assertTrue("style " + style + " has its icon", appView.isReady());
            draw(appView);

            BadgeBaseView folderView = LauncherUtils.createIconView(context, activity, folder, spec(style), style, prefs, true);
            assertEquals("style " + style, "FOLDER", folderView.getTag(R.string.TAG_ICON_TYPE));
            assertEquals("style " + style, children, folderView.getTag(R.string.TAG_FOLDER_LIST));
            assertTrue("style " + style + " has both app icons", folderView.isReady());
            folderView.setBadgeCount(3);
            assertEquals("style " + style, 3, folderView.getIconBadgeCount());
            draw(folderView);
        }
    }

    @Test
    public void aFolderWhoseAppsAreNotLoadedYetIsRetriedWithItsList() {
        // The loader's retry pass (WidgetUpdater, Launcher.refreshIcons) hands a folder that is not
        // ready its list again; an empty folder stays not ready.
        QuoteRecord folder = new QuoteRecord(1, "Travel", "", "", "FOLDER", "F1", null);
        AppItemView view = LauncherUtils.createIconView(context, activity, folder, spec(40), 40, prefs, true);
        assertFalse(view.isReady());

        view.setFolderItems(new ArrayList<>(Arrays.asList(
                new QuoteRecord(0, "Maps", "com.maps", "com.maps.Main", "ICON", "F1", null))));
        assertTrue(view.isReady());
    }

    @Test
    public void everyDrawerStyleShowsTheAppsIconAndLabel() {
        for (String layout : new String[]{"GRID_TYPE", "LIST_TYPE"}) {
            for (int style : DRAWER_STYLES) {
                BaseIconView icon = LauncherUtils.createWidgetByType(context, spec(style), layout, 600, style);
                assertNotNull(layout + " style " + style, icon);
                icon.setText("Clock");
                icon.setIcon(new ColorDrawable(0xff00ff00));
                icon.setBadgeCount(2);
                draw(icon);
            }
        }
        assertNull(LauncherUtils.createWidgetByType(context, spec(3), "GRID_TYPE", 600, 3));
    }
}
