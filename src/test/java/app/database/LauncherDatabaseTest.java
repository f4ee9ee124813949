package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.robolectric.RuntimeEnvironment;

import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.home.LabelEntry;
import app.item.QuoteRecord;
import app.notes.NoteRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's SQLite store: home layout, hidden and locked apps, notes, themes and quotes. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDatabaseTest {

    private LauncherDatabase db;

    @Before
    public void openFreshDatabase() {
        if (MyApplication.appContext == null) {
            MyApplication.appContext = RuntimeEnvironment.getApplication();
        }
        LauncherDatabase.instance = null;
        db = LauncherDatabase.getInstance();
    }

    @After
    public void close() {
        db.close();
        LauncherDatabase.instance = null;
    }

    private static QuoteRecord icon(int no, String name, String pkg, String activity) {
        return new QuoteRecord(no, name, pkg, activity, "ICON", null, null);
    }

    @Test
    public void savedHomeLayoutReloadsInOrderWithFolderChildren() {
        List<QuoteRecord> children = new ArrayList<>(Arrays.asList(
                new QuoteRecord(0, "Maps", "com.maps", "com.maps.Main", "ICON", "F1", null),
                new QuoteRecord(1, "Mail", "com.mail", "com.mail.Inbox", "ICON", "F1", null)));
        List<QuoteRecord> layout = new ArrayList<>(Arrays.asList(
                icon(0, "O'Clock", "com.clock", "com.clock.Main"),
                new QuoteRecord(1, "Travel", "", "", "FOLDER", "F1", children)));

        db.saveAppLayout(layout, null);
        ArrayList entries = db.loadAppEntries();

        assertEquals(2, entries.size());
        QuoteRecord first = (QuoteRecord) entries.get(0);
        assertEquals("O'Clock", first.text);
        assertEquals("com.clock", first.source);
        assertEquals("com.clock.Main", first.author);
        assertEquals("ICON", first.category);
        QuoteRecord folder = (QuoteRecord) entries.get(1);
        assertEquals("FOLDER", folder.category);
        assertEquals("Travel", folder.text);
        assertEquals("F1", folder.language);
        assertEquals(2, folder.tags.size());
        QuoteRecord second = (QuoteRecord) folder.tags.get(1);
        assertEquals("Mail", second.text);
        assertEquals("com.mail.Inbox", second.author);
        assertEquals(1, second.id);
    }

    @Test
    public void savingReplacesTheWholePreviousLayout() {
        db.saveAppLayout(new ArrayList<>(Arrays.asList(icon(0, "A", "a", "a.A"), icon(1, "B", "b", "b.B"))), null);
        db.saveAppLayout(new ArrayList<>(Arrays.asList(icon(0, "C", "c", "c.C"))), null);

        ArrayList entries = db.loadAppEntries();
        assertEquals(1, entries.size());
        assertEquals("C", ((QuoteRecord) entries.get(0)).text);
    }

    @Test
    public void noStoredTilesLoadAsNull() {
        assertNull(db.loadAppEntries());
    }

    @Test
    public void savingAnEmptyLayoutFailsAfterClearingTheStoredOne() {
        db.saveAppLayout(new ArrayList<>(Arrays.asList(icon(0, "A", "a", "a.A"))), null);
        try {
            db.saveAppLayout(new ArrayList<>(), null);
            fail("an INSERT without rows is not valid SQL");
        } catch (SQLiteException expected) {
            // The tables were already cleared when the statement failed.
        }
        assertNull(db.loadAppEntries());
    }

    @Test
    public void hiddenAppsAreKeyedActivityThenPackage() {
        assertNull(db.loadHiddenApps());
        ContentValues row = new ContentValues();
        row.put("COL_HIDDEN_APP_NAME", "Camera");
        row.put("COL_HIDDEN_APPS_PACKG", "com.cam");
        row.put("COL_HIDDEN_APPS_ACTIVITY", "com.cam.Shoot");
        db.writableDb.insert("TAB_HIDDEN_APPS", null, row);

        assertEquals(new HashSet<>(Arrays.asList("com.cam.Shoot##com.cam")), db.loadHiddenApps());
    }

    @Test
    public void lockedAppsAreKeyedActivityThenPackage() {
        assertNull(db.loadLockedApps());
        ContentValues row = new ContentValues();
        row.put("COL_HIDDEN_APP_NAME", "Bank");
        row.put("COL_ALL_APPS_PACKG", "com.bank");
        row.put("COL_ALL_APPS_ACTIVITY", "com.bank.Login");
        db.writableDb.insert("TAB_LOCKED_APPS", null, row);

        assertEquals(new HashSet<>(Arrays.asList("com.bank.Login##com.bank")), db.loadLockedApps());
    }

    @Test
    public void notesAreAddedUpdatedAndLoadedInOrder() {
        db.saveNote(-1, "Shopping", "milk");
        db.saveNote(1, "Renamed", "first note changed");
        db.saveNote(99, "Nowhere", "no such note");

        ArrayList notes = new ArrayList();
        notes.add("left over");
        db.loadNotes(notes);

        assertEquals(3, notes.size());
        NoteRecord first = (NoteRecord) notes.get(0);
        assertEquals(1, first.noteId);
        assertEquals("Renamed", first.title);
        assertEquals("first note changed", first.description);
        NoteRecord added = (NoteRecord) notes.get(2);
        assertEquals(3, added.noteId);
        assertEquals("Shopping", added.title);
        assertEquals("milk", added.description);
    }

    @Test
    public void themesAreSeededUnlockedInOrder() {
        ArrayList themes = new ArrayList();
        db.loadThemes(themes);

        assertEquals(40, themes.size());
        assertEquals(1, ((LabelEntry) themes.get(0)).index);
        assertEquals(40, ((LabelEntry) themes.get(39)).index);
        assertEquals("NO", ((LabelEntry) themes.get(39)).label);
    }

    @Test
    public void upgradeKeepsLayoutHiddenAndLockedAppsAndReseedsNotesAndQuotes() {
        db.saveAppLayout(new ArrayList<>(Arrays.asList(icon(0, "A", "a", "a.A"))), null);
        ContentValues hidden = new ContentValues();
        hidden.put("COL_HIDDEN_APPS_PACKG", "com.cam");
        hidden.put("COL_HIDDEN_APPS_ACTIVITY", "com.cam.Shoot");
        db.writableDb.insert("TAB_HIDDEN_APPS", null, hidden);
        ContentValues locked = new ContentValues();
        locked.put("COL_ALL_APPS_PACKG", "com.bank");
        locked.put("COL_ALL_APPS_ACTIVITY", "com.bank.Login");
        db.writableDb.insert("TAB_LOCKED_APPS", null, locked);
        db.saveNote(-1, "Mine", "gone after the upgrade");

        SQLiteDatabase raw = db.writableDb;
        db.onUpgrade(raw, 159, 160);

        assertEquals("A", ((QuoteRecord) db.loadAppEntries().get(0)).text);
        assertTrue(db.loadHiddenApps().contains("com.cam.Shoot##com.cam"));
        assertTrue(db.loadLockedApps().contains("com.bank.Login##com.bank"));
        ArrayList notes = new ArrayList();
        db.loadNotes(notes);
        assertEquals(2, notes.size());
        try (Cursor quotes = raw.rawQuery("select QUOTES_SEQ from TAB_QUOTES order by QUOTES_SEQ", null)) {
            assertEquals(200, quotes.getCount());
        }
    }
}
