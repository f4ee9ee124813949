/*
 * Checks LauncherDatabase against Robolectric's SQLite. Each test clears the static instance, so
 * getInstance builds a new store. One test checks that saveAppLayout and loadAppEntries round-trip
 * a home layout with a folder's children, and that saving an empty layout throws after the tables
 * were already cleared. The other checks that onUpgrade keeps the layout, hidden apps and locked
 * apps, and replaces the notes and quotes. QuoteRecord carries app entries: text is the label,
 * author the activity, tags a folder's children.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.item.QuoteRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's SQLite store: the home layout it saves and reloads, and what an upgrade keeps. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDatabaseTest {

    /**
     * Opened fresh before each test and closed after it.
     */
    private LauncherDatabase db;

    @Before
    public void openFreshDatabase() {
        // Without clearing the singleton, getInstance would hand back the instance an earlier test
        // already closed.
        LauncherDatabase.instance = null;
        db = LauncherDatabase.getInstance();
    }

    @After
    public void close() {
        db.close();
        // Cleared again so the next getInstance does not reuse this closed instance.
        LauncherDatabase.instance = null;
    }

    private static QuoteRecord icon(int no, String name, String pkg, String activity) {
        // Icons pass null for the last two arguments; folder children pass the folder's "F1" as
        // the sixth, and only a folder passes a child list as the seventh.
        return new QuoteRecord(no, name, pkg, activity, "ICON", null, null);
    }

    @Test
    public void savedHomeLayoutReloadsInOrderWithFolderChildrenAndAnEmptyOneFailsAfterClearing() {
        // An empty store loads as null, not as an empty list; the last assertion of this test
        // relies on the same.
        assertNull(db.loadAppEntries());
        // Both children carry "F1", the same value the folder record below carries, and their
        // numbers give their order inside it.
        List<QuoteRecord> children = new ArrayList<>(Arrays.asList(
                new QuoteRecord(0, "Maps", "com.maps", "com.maps.Main", "ICON", "F1", null),
                new QuoteRecord(1, "Mail", "com.mail", "com.mail.Inbox", "ICON", "F1", null)));
        List<QuoteRecord> layout = new ArrayList<>(Arrays.asList(
                icon(0, "O'Clock", "com.clock", "com.clock.Main"),
                new QuoteRecord(1, "Travel", "", "", "FOLDER", "F1", children)));

        db.saveAppLayout(layout, null);
        // Raw list, so each entry is cast back to QuoteRecord below.
        ArrayList entries = db.loadAppEntries();

        // A quote in a name is kept; a folder's children come back under it, in order.
        assertEquals(2, entries.size());
        QuoteRecord first = (QuoteRecord) entries.get(0);
        assertEquals("O'Clock", first.text);
        assertEquals("com.clock.Main", first.author);
        QuoteRecord folder = (QuoteRecord) entries.get(1);
        assertEquals("Travel", folder.text);
        // Child 1 being Mail shows the children keep the order they were saved in.
        assertEquals("Mail", ((QuoteRecord) folder.tags.get(1)).text);

        try {
            db.saveAppLayout(new ArrayList<>(), null);
            fail("an INSERT without rows is not valid SQL");
        } catch (SQLiteException expected) {
            // The tables were already cleared when the statement failed.
        }
        // Null here shows the earlier layout was deleted even though the save threw.
        assertNull(db.loadAppEntries());
    }

    @Test
    public void upgradeKeepsLayoutHiddenAndLockedAppsAndReseedsNotesAndQuotes() {
        // One icon is saved first, so the layout's survival can be checked after the upgrade.
        db.saveAppLayout(new ArrayList<>(Arrays.asList(icon(0, "A", "a", "a.A"))), null);
        ContentValues hidden = new ContentValues();
        hidden.put("COL_HIDDEN_APPS_PACKG", "com.cam");
        hidden.put("COL_HIDDEN_APPS_ACTIVITY", "com.cam.Shoot");
        // Hidden and locked apps are inserted straight through writableDb, by table and column
        // name.
        db.writableDb.insert("TAB_HIDDEN_APPS", null, hidden);
        ContentValues locked = new ContentValues();
        locked.put("COL_ALL_APPS_PACKG", "com.bank");
        locked.put("COL_ALL_APPS_ACTIVITY", "com.bank.Login");
        db.writableDb.insert("TAB_LOCKED_APPS", null, locked);
        // A note of the user's that the upgrade must not keep; afterwards only the two reseeded
        // notes are found.
        db.saveNote(-1, "Mine", "gone after the upgrade");

        SQLiteDatabase raw = db.writableDb;
        // Called on the already open connection, so the upgrade runs from 159 to 160 without
        // reopening the file.
        db.onUpgrade(raw, 159, 160);

        assertEquals("A", ((QuoteRecord) db.loadAppEntries().get(0)).text);
        // Hidden and locked apps read back as "activity##package" strings, activity first.
        assertTrue(db.loadHiddenApps().contains("com.cam.Shoot##com.cam"));
        assertTrue(db.loadLockedApps().contains("com.bank.Login##com.bank"));
        ArrayList notes = new ArrayList();
        db.loadNotes(notes);
        assertEquals(2, notes.size());
        try (Cursor quotes = raw.rawQuery("select QUOTES_SEQ from TAB_QUOTES order by QUOTES_SEQ", null)) {
            // 200 quote rows show the quotes table was filled again by the upgrade.
            assertEquals(200, quotes.getCount());
        }
    }
}
