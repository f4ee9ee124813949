/*
 * Keeps the launcher's persistent state in one SQLite database: the home grid and its folder
 * contents, hidden and locked apps, notes and themes, plus seeded wallpaper, theme and quote rows.
 * getInstance builds a single helper, opens the writable handle once and caches both, and the
 * row-level load and save methods below all go through that shared writableDb handle. A fresh
 * database gets its tables and seed rows from onCreate. An upgrade copies five app tables aside,
 * drops and recreates everything, then copies those rows back. saveAppLayout replaces the grid and
 * folder tables wholesale, and loadAppEntries rebuilds the same nested structure by matching
 * folder rows on FOLDER_ID.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvaria.infographic.launcher.utils.MyApplication;

import app.gesture.Prefs;
import app.home.AppLayoutUtils;
import app.home.LabelEntry;
import app.item.QuoteRecord;
import app.notes.NoteRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Extends SQLiteOpenHelper so the framework chooses between onCreate and onUpgrade when a handle
 * is first opened. The constructor stays public, but getInstance is the path that also fills
 * writableDb and publishes the shared helper.
 */
public final class LauncherDatabase extends SQLiteOpenHelper {

    /**
     * Shared helper, created lazily by getInstance. While it is non-null, getInstance returns it
     * unchanged and reopens nothing.
     */
    public static LauncherDatabase instance;
    /**
     * Handle used by every load and save method here. None of them checks it before use, so after
     * the database has been closed, open() must run before the next query or update.
     */
    public SQLiteDatabase writableDb;

    /**
     * SQL table names. TBL_WALLAPER, TBL_QUOTES and TBL_WIDGET are declared near the end of the
     * class; as static constants they are still visible to onCreate and onUpgrade here.
     */
    private static final String TBL_APP_INFO = "TAB_APP_INFO";
    private static final String TBL_APP_FOLDER = "TAB_APP_FOLDER";
    private static final String TBL_HIDDEN_APPS = "TAB_HIDDEN_APPS";
    private static final String TBL_LOCKED_APPS = "TAB_LOCKED_APPS";
    private static final String TBL_RECENT_USED = "RECENT_USED";
    private static final String TBL_NOTES = "TAB_NOTES";
    private static final String TBL_THEME = "TAB_THEME";

    /**
     * Columns of TAB_APP_INFO, one row per home-grid tile. ICON_NO holds the tile's list position,
     * and TILE_TYPE decides whether loading treats the row as a folder or an icon.
     */
    private static final String COL_ICON_NO = "ICON_NO";
    private static final String COL_APP_NAME = "APP_NAME";
    private static final String COL_PACKAGE_NAME = "PACKAGE_NAME";
    /**
     * The SQL column is literally named COL_ACTIVITY_NAME. The same name appears in TAB_APP_FOLDER
     * and RECENT_USED, which is why loadAppEntries can query it by that one string in both tables.
     */
    private static final String COL_ACTIVITY_NAME = "COL_ACTIVITY_NAME";
    private static final String COL_TILE_TYPE = "TILE_TYPE";
    private static final String COL_FOLDER_ID = "FOLDER_ID";

    /**
     * TAB_APP_FOLDER columns: SEQ_NO orders the children within one folder. COL_FOLDER_APP_NAME
     * resolves to the same APP_NAME string as COL_APP_NAME.
     */
    private static final String COL_FOLDER_SEQ = "SEQ_NO";
    private static final String COL_FOLDER_APP_NAME = "APP_NAME";

    /**
     * Name column of TAB_HIDDEN_APPS. onCreate also uses it as the name column of TAB_LOCKED_APPS.
     */
    private static final String COL_HIDDEN_APP_NAME = "COL_HIDDEN_APP_NAME";

    /**
     * Package and activity columns of TAB_LOCKED_APPS. Their SQL names are COL_ALL_APPS_PACKG and
     * COL_ALL_APPS_ACTIVITY, and loadLockedApps queries those strings as literals.
     */
    private static final String COL_LOCKED_APPS_PACKG = "COL_ALL_APPS_PACKG";
    private static final String COL_LOCKED_APPS_ACTIVITY = "COL_ALL_APPS_ACTIVITY";

    /**
     * TAB_NOTES columns. NOTES_SEQ is the autoincrement key: saveNote updates by it, and loadNotes
     * hands it out as the note id.
     */
    private static final String COL_NOTES_SEQ = "NOTES_SEQ";
    private static final String COL_NOTES_TITLE = "NOTES_TITLE";
    private static final String COL_NOTES_DATA = "NOTES_DATA";
    /**
     * Text flag. The seed row for theme 1 and addAppliedTheme write YES here; the other seeded
     * themes leave it NULL.
     */
    private static final String COL_THEME_IS_APPLIED = "IS_THEME_APPLIED";

    /**
     * A backup table is named by appending this suffix, so TAB_APP_FOLDER becomes
     * TAB_APP_FOLDER_BACKUPDATA. onUpgrade backs up only these five tables. After an upgrade, the
     * themes, notes, wallpapers, quotes and widgets tables hold only what onCreate seeds.
     */
    private static final String TBL_APP_BACKUP_SUFFIX = "_BACKUPDATA";
    private static final String TBL_APP_FOLDER_BACKUP = TBL_APP_FOLDER + TBL_APP_BACKUP_SUFFIX;
    private static final String TBL_LOCKED_APPS_BACKUP = TBL_LOCKED_APPS + TBL_APP_BACKUP_SUFFIX;
    private static final String TBL_HIDDEN_APPS_BACKUP = TBL_HIDDEN_APPS + TBL_APP_BACKUP_SUFFIX;
    private static final String TBL_APP_INFO_BACKUP = TBL_APP_INFO + TBL_APP_BACKUP_SUFFIX;
    private static final String TBL_RECENT_USED_BACKUP = TBL_RECENT_USED + TBL_APP_BACKUP_SUFFIX;

    /**
     * Only hands the arguments to SQLiteOpenHelper; no file is opened here. onCreate or onUpgrade
     * runs later, inside getWritableDatabase.
     */
    public LauncherDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {

        super(context, name, factory, version);
    }

    /**
     * Builds the helper on the first call with the application context, opens the writable handle
     * and caches the helper. Later calls return the cached helper as is, even if its handle has
     * since been closed; open() covers that case.
     */
    public static LauncherDatabase getInstance() {
        if (instance == null) {
            // SQLiteOpenHelper compares the version number given here with the version stored in
            // the database file. A new file triggers onCreate, and a lower stored version triggers
            // onUpgrade.
            LauncherDatabase database = new LauncherDatabase(MyApplication.appContext,
                    "com_alvaria_infographic_launcher.db",
                    null,
                    160);
            // The database is opened before the instance is published, so creation or upgrade has
            // finished by the time any caller sees the helper. If opening throws, instance stays
            // null and the next call tries again from scratch.
            database.writableDb = database.getWritableDatabase();
            instance = database;
        }
        return instance;
    }

    /**
     * Makes sure the writable database is open, reopening it if it was closed since getInstance.
     */
    public final void open() {
        // Reopens only when the handle was never set or has been closed. An open handle is kept,
        // so repeated calls cost only the check.
        if (writableDb == null || !writableDb.isOpen()) {
            writableDb = getWritableDatabase();
        }
    }

    /**
     * Ignores oldVersion and newVersion: every upgrade, whatever the step, runs the same sequence
     * of backup, drop, recreate and restore.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Backups left from an earlier upgrade are dropped first, because the CREATE TABLE ... AS
        // SELECT statements below fail if their target table already exists.
        db.execSQL("DROP TABLE IF EXISTS " + TBL_APP_INFO_BACKUP);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_APP_FOLDER_BACKUP);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_LOCKED_APPS_BACKUP);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_HIDDEN_APPS_BACKUP);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_RECENT_USED_BACKUP);
        // Each copy is guarded by tableExists, because selecting from a missing table would throw.
        // A table the old database never had simply gets no backup and nothing is restored for it.
        // CREATE TABLE AS copies column names and rows, but not keys such as AUTOINCREMENT.
        if (tableExists(db, TBL_APP_INFO)) {
            db.execSQL("CREATE TABLE " + TBL_APP_INFO_BACKUP + " AS SELECT * FROM " + TBL_APP_INFO);
        }
        if (tableExists(db, TBL_APP_FOLDER)) {
            db.execSQL("CREATE TABLE " + TBL_APP_FOLDER_BACKUP + " AS SELECT * FROM " + TBL_APP_FOLDER);
        }
        if (tableExists(db, TBL_LOCKED_APPS)) {
            db.execSQL("CREATE TABLE " + TBL_LOCKED_APPS_BACKUP + " AS SELECT * FROM " + TBL_LOCKED_APPS);
        }
        if (tableExists(db, TBL_HIDDEN_APPS)) {
            db.execSQL("CREATE TABLE " + TBL_HIDDEN_APPS_BACKUP + " AS SELECT * FROM " + TBL_HIDDEN_APPS);
        }
        if (tableExists(db, TBL_RECENT_USED)) {
            db.execSQL("CREATE TABLE " + TBL_RECENT_USED_BACKUP + " AS SELECT * FROM " + TBL_RECENT_USED);
        }
        // All ten tables are dropped, including the five without backups, so that the plain CREATE
        // TABLE statements in onCreate do not hit tables that already exist.
        db.execSQL("DROP TABLE IF EXISTS " + TBL_APP_INFO);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_APP_FOLDER);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_THEME);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_LOCKED_APPS);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_HIDDEN_APPS);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_RECENT_USED);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_WALLAPER);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_NOTES);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_QUOTES);
        db.execSQL("DROP TABLE IF EXISTS " + TBL_WIDGET);
        // onCreate rebuilds the tables and reseeds wallpapers, themes, notes and quotes. The five
        // backed-up tables are empty at this point, so the restores below only refill them.
        onCreate(db);
        // INSERT ... SELECT * matches columns by position, not by name. Each backup must therefore
        // have the same number of columns, in the same order, as the table onCreate just made; a
        // column added to or removed from one of these tables makes its insert throw, which aborts
        // the upgrade. The backup tables are left in place afterwards until the next upgrade drops
        // them.
        if (tableExists(db, TBL_APP_INFO_BACKUP)) {
            db.execSQL("INSERT INTO " + TBL_APP_INFO + " SELECT * FROM " + TBL_APP_INFO_BACKUP);
        }
        if (tableExists(db, TBL_HIDDEN_APPS_BACKUP)) {
            db.execSQL("INSERT INTO " + TBL_HIDDEN_APPS + " SELECT * FROM " + TBL_HIDDEN_APPS_BACKUP);
        }
        if (tableExists(db, TBL_APP_FOLDER_BACKUP)) {
            db.execSQL("INSERT INTO " + TBL_APP_FOLDER + " SELECT * FROM " + TBL_APP_FOLDER_BACKUP);
        }
        if (tableExists(db, TBL_RECENT_USED_BACKUP)) {
            db.execSQL("INSERT INTO " + TBL_RECENT_USED + " SELECT * FROM " + TBL_RECENT_USED_BACKUP);
        }
        if (tableExists(db, TBL_LOCKED_APPS_BACKUP)) {
            db.execSQL("INSERT INTO " + TBL_LOCKED_APPS + " SELECT * FROM " + TBL_LOCKED_APPS_BACKUP);
        }
    }

    // Looks the table up in sqlite_master.
    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        // Counts sqlite_master rows whose tbl_name equals the given name, binding the name as a
        // parameter for an exact text match. Index and trigger rows carry their table's name in
        // tbl_name too, which is why DISTINCT is applied. Only whether the count is above zero
        // matters.
        String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
        Cursor cursor = db.rawQuery(query, new String[] { tableName });
        if (cursor != null) {
            // The finally block closes the cursor on both the early true return and the
            // fall-through to false.
            try {
                if (cursor.getCount() > 0) {
                    return true;
                }
            }
            finally {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Runs inside the transaction SQLiteOpenHelper opens for creation, and again from onUpgrade
     * after the drops. The statements run in the listed order, and insertDefaultData comes last
     * because it writes into the wallpaper, theme, notes and quotes tables created above.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // An exception stops the remaining statements and is only printed, not rethrown, so
        // SQLiteOpenHelper still treats creation as finished. A table that failed to be created
        // stays missing until the next onUpgrade drops and recreates everything.
        try {
            Log.i("create sql tables: ","create");
            // Names are wrapped in square brackets, which SQLite accepts as identifier quoting.
            // TAB_APP_INFO has no primary key; ICON_NO is just the grid position that
            // saveAppLayout writes.
            db.execSQL("CREATE TABLE [" + TBL_APP_INFO + "] ([" + COL_ICON_NO + "] Integer,[" + COL_APP_NAME + "] VARCHAR2(200), [" + COL_PACKAGE_NAME + "] VARCHAR2(200), [" + COL_ACTIVITY_NAME + "] VARCHAR2(400),[" + COL_TILE_TYPE + "] VARCHAR2(200),[" + COL_FOLDER_ID + "] VARCHAR2(200));");
            // Hidden apps have an autoincrement sequence column plus name, package and activity.
            // The package and activity column names are literals that loadHiddenApps queries by
            // the same strings.
            db.execSQL("CREATE TABLE [" + TBL_HIDDEN_APPS + "] ([" + "COL_HIDDEN_APPS_SEQ" + "] INTEGER PRIMARY KEY AUTOINCREMENT, [" + COL_HIDDEN_APP_NAME + "] VARCHAR2(200),[" + "COL_HIDDEN_APPS_PACKG" + "] VARCHAR2(200),[" + "COL_HIDDEN_APPS_ACTIVITY" + "] VARCHAR2(200));");
            // The RECENT_USED column names are literals that match the APP_NAME, PACKAGE_NAME and
            // COL_ACTIVITY_NAME strings used in the other app tables.
            db.execSQL("CREATE TABLE [" + TBL_RECENT_USED + "] ([" + "SEQ_NO" + "] INTEGER, [" + "APP_NAME" + "] VARCHAR2(200), [" + "PACKAGE_NAME" + "] VARCHAR2(200), [" + "COL_ACTIVITY_NAME" + "] VARCHAR2(200) );");
            // Folder children carry the FOLDER_ID of their folder tile, plus SEQ_NO for their
            // order inside it. All children of one folder share that id.
            db.execSQL("CREATE TABLE [" + TBL_APP_FOLDER + "](" + "[" + COL_FOLDER_ID + "] VARCHAR2(200),[" + COL_FOLDER_SEQ + "] INTEGER, [" + COL_FOLDER_APP_NAME + "] VARCHAR2(200), [" + COL_PACKAGE_NAME + "] VARCHAR2(200), [" + COL_ACTIVITY_NAME + "] VARCHAR2(400));");
            // Locked apps reuse COL_HIDDEN_APP_NAME for their name column, next to the
            // COL_ALL_APPS_* package and activity columns.
            db.execSQL("CREATE TABLE [" + TBL_LOCKED_APPS + "] ([" + "COL_LOCKED_APPS_SEQ" + "] INTEGER PRIMARY KEY AUTOINCREMENT, [" + COL_HIDDEN_APP_NAME + "] VARCHAR2(200),[" + COL_LOCKED_APPS_PACKG + "] VARCHAR2(200),[" + COL_LOCKED_APPS_ACTIVITY + "] VARCHAR2(200));");
            // Wallpaper rows are keyed by an autoincrement SEQ_NO. insertDefaultData fills
            // WALLPAPER_NO and the IS_WALLPAPER_LOCKED text flag.
            db.execSQL("CREATE TABLE [" + TBL_WALLAPER + "](" + "[" + "SEQ_NO" + "]" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "[" + COL_WALLAPER_NO + "] INTEGER," + "[" + COL_IS_WALLPAPER_LOCKED + "] VARCHAR2(200) );");
            // NOTES_SEQ is AUTOINCREMENT, so a saveNote insert without an id gets the next number
            // above the largest id ever used. That numbering starts after the seeded ids 1 and 2.
            db.execSQL("CREATE TABLE [" + TBL_NOTES + "] ([" + COL_NOTES_SEQ + "] INTEGER PRIMARY KEY AUTOINCREMENT, [" + COL_NOTES_TITLE + "] VARCHAR2(200), [" + COL_NOTES_DATA + "] VARCHAR2(400) );");
            // QUOTES_SEQ is a plain integer with no key; the seed inserts fill it explicitly.
            db.execSQL("CREATE TABLE [" + TBL_QUOTES + "] ([" + COL_QUOTES_SEQ + "] Integer,[" + COL_QUOTES_AUTHOR + "] VARCHAR2(200), [" + COL_QUOTES_DATA + "] VARCHAR2(400));");
            db.execSQL("CREATE TABLE [" + TBL_WIDGET + "] ([" + "SEQ_NO" + "] Integer,[" + "COL_WIDGET_ID" + "] VARCHAR2(400),[" + "COL_WIDGET_CLASS" + "] VARCHAR2(400),[" + "COL_WIDGET_PACKAGE" + "] VARCHAR2(400));");
            // Theme rows: the autoincrement SEQ_NO sets the load order, THEME_NO is what
            // unlockTheme and addAppliedTheme match on, and the lock and applied flags are stored
            // as the text YES or NO.
            db.execSQL("CREATE TABLE [" + TBL_THEME + "](" + "[" + "SEQ_NO" + "]" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "[" + "THEME_NO" + "] INTEGER, [" + COL_THEME_IS_LOCKED + "] VARCHAR2(200), [" + COL_THEME_IS_APPLIED + "] VARCHAR2(200), [" + COL_DOWNLOADS_NO + "] INTEGER );");
            // Seeding sits inside the same try, so a failure partway through keeps the seed rows
            // already written and skips the rest.
            insertDefaultData(db);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    // Seeds wallpapers, themes, sample notes and quotes.
    public static void insertDefaultData(SQLiteDatabase db) {
        // Uses literal table and column names rather than the constants, so these statements must
        // be kept in step with any renamed constant by hand. This first batch writes forty
        // wallpaper rows, WALLPAPER_NO 1 to 40, all flagged NO. SEQ_NO is left to autoincrement
        // and also runs 1 to 40 in the same order.
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');");
        // Theme 1 is the only seed row marked applied and the only one with a nonzero
        // DOWNLOADS_NO. The other 39 rows omit IS_THEME_APPLIED, which leaves it NULL.
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, IS_THEME_APPLIED, DOWNLOADS_NO) values(1,'NO','YES', 1000);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(2,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(3,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(4,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(5,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(6,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(7,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(8,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(9,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(10,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(11,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(12,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(13,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(14,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(15,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(16,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(17,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(18,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(19,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(20,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(21,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(22,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(23,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(24,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(25,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(26,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(27,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(28,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(29,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(30,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(31,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(32,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(33,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(34,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(35,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(36,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(37,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(38,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(39,'NO',  0);");
        db.execSQL("insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(40,'NO',  0);");
        // Two sample notes with explicit ids 1 and 2. Because NOTES_SEQ is AUTOINCREMENT, the
        // first note the user saves gets id 3.
        db.execSQL("insert into TAB_NOTES(NOTES_SEQ,NOTES_TITLE,NOTES_DATA) values(1,'Test','Test Note 1');");
        db.execSQL("insert into TAB_NOTES(NOTES_SEQ,NOTES_TITLE,NOTES_DATA) values(2,'Test','Test Note 2');");
        // Two hundred quote rows with QUOTES_SEQ 1 to 200. Apostrophes in the text are written as
        // a typographic quote or a backtick, because a plain single quote would end the SQL string
        // literal in these unparameterized statements.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(1,'Albert Einstein','I am thankful to all who said no to me. It is because of them that I\u2019m doing it myself.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(2,'A. P. J. Abdul Kalam','We should not give up and we should not allow the problem to defeat us.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(3,'William Shakespeare','Love all, trust a few, do wrong to none.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(4,'Swami Vivekananda','You cannot believe in God until you believe in yourself.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(5,'Oscar Wilde','Anyone who lives within their means suffers from a lack of imagination.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(6,'Aristotle','It is during our darkest moments that we must focus to see the light.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(7,'Napoleon Hill','Our only limitations are those we set up in our own minds.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(8,'Abraham Lincoln','All that I am, or hope to be, I owe to my angel mother.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(9,'Plato','Human behavior flows from three main sources: desire, emotion, and knowledge.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(10,'Buddha','Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(11,'Thomas Edison','Your worth consists in what you are and not in what you have.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(12,'Nelson Mandela','Education is the most powerful weapon which you can use to change the world.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(13,'Albert Einstein','Look deep into nature, and then you will understand everything better.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(14,'Henry Ford','Failure is simply the opportunity to begin again, this time more intelligently.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(15,'Martin Luther King Jr','Forgiveness is not an occasional act; it is a constant attitude.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(16,'A. P. J. Abdul Kalam','Let us sacrifice our today so that our children can have a better tomorrow.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(17,'William Shakespeare','A fool thinks himself to be wise, but a wise man knows himself to be a fool.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(18,'Napoleon Hill','Effort only fully releases its reward after a person refuses to quit.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(19,'Swami Vivekananda','Arise! Awake! and stop not until the goal is reached.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(20,'Abraham Lincoln','Most folks are as happy as they make up their minds to be.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(21,'Buddha','Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(22,'Nelson Mandela','After climbing a great hill, one only finds that there are many more hills to climb.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(23,'Albert Einstein','Life is like riding a bicycle. To keep your balance, you must keep moving.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(24,'Aristotle','It is the mark of an educated mind to be able to entertain a thought without accepting it.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(25,'Mother Teresa','God doesn\u2019t require us to succeed, he only requires that you try.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(26,'Henry Ford','Thinking is the hardest work there is, which is probably the reason why so few engage in it.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(27,'Plato','Opinion is the medium between knowledge and ignorance.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(28,'Oscar Wilde','Always forgive your enemies; nothing annoys them so much.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(29,'Napoleon Hill','The starting point of all achievement is desire');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(30,'Abraham Lincoln','I am a slow walker, but I never walk back.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(31,'Thomas Edison','Just because something does not do what you planned it to do does not mean it is useless');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(32,'Nelson Mandela','As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(33,'William Shakespeare','God has given you one face, and you make yourself another.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(34,'Albert Einstein','Try not to become a man of success, but rather try to become a man of value.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(35,'Henry Ford','Obstacles are those frightful things you see when you take your eyes off your goal.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(36,'Martin Luther King Jr','We must accept finite disappointment but never lose infinite hope.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(37,'A. P. J. Abdul Kalam','You have to dream before your dreams can come true.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(38,'Swami Vivekananda','In one word, this ideal is that you are divine.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(39,'Napoleon Hill','If you can`t do great things, do small things in a great way.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(40,'Abraham Lincoln','Be sure you put your feet in the right place, then stand firm.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(41,'Buddha','You will not be punished for your anger, you will be punished by your anger.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(42,'Nelson Mandela','There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(43,'Albert Einstein','Pure mathematics is, in its way, the poetry of logical ideas.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(44,'Aristotle','Education is an ornament in prosperity and a refuge in adversity.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(45,'Thomas Edison','Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(46,'Henry Ford','Most people spend more time and energy going around problems than in trying to solve them.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(47,'Oscar Wilde','You can never be overdressed or overeducated.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(48,'Plato','Love is a serious mental disease.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(49,'Mother Teresa','Do not wait for leaders; do it alone, person to person.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(50,'A. P. J. Abdul Kalam','To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(51,'William Shakespeare','Suspicion always haunts the guilty mind.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(52,'Napoleon Hill','The man who does more than he is paid for will soon be paid for more than he does.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(53,'Swami Vivekananda','Where can we go to find God if we cannot see Him in our own hearts and in every living being.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(54,'Abraham Lincoln','Give me six hours to chop down a tree and I will spend the first four sharpening the axe.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(55,'Buddha','Those who are free of resentful thoughts surely find peace.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(56,'Thomas Edison','If we did all the things we are capable of, we would literally astound ourselves.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(57,'Nelson Mandela','There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(58,'Albert Einstein','Anyone who has never made a mistake has never tried anything new.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(59,'Aristotle','Wishing to be friends is quick work, but friendship is a slow ripening fruit.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(60,'Oscar Wilde','Every saint has a past, and every sinner has a future.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(61,'Henry Ford','There is no man living that can not do more than he thinks he can.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(62,'Plato','No evil can happen to a good man, either in life or after death.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(63,'Martin Luther King Jr','You don\u2019t need to see the whole staircase, just take the first step.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(64,'William Shakespeare','We know what we are, but know not what we may be.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(65,'Mahatma Gandhi','You must be the change you wish to see in the world.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(66,'Albert Einstein','If you want to live a happy life, tie it to a goal, not to people or things.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(67,'Mother Teresa','I alone cannot change the world, but I can cast a stone across the water to create many ripples.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(68,'Walt Whitman','Keep your face always toward the sunshine and shadows will fall behind you.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(69,'Thomas Edison','Many of life`s failures are people who did not realize how close they were to success when they gave up.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(70,'A. P. J. Abdul Kalam','If you want to shine like a sun, first burn like a sun.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(71,'Mahatma Gandhi','In a gentle way, you can shake the world.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(72,'Stephen King','The scariest moment is always just before you start.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(73,'Oscar Wilde','Experience is simply the name we give our mistakes.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(74,'Napoleon Hill','If you do not conquer self, you will be conquered by self.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(75,'Jim Rohn','You cannot change your destination overnight, but you can change your direction overnight.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(76,'Aristotle','The worst form of inequality is to try to make unequal things equal.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(77,'Napoleon Hill','Don`t wait. The time will never be just right.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(78,'William Shakespeare','There is nothing either good or bad but thinking makes it so.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(79,'Robert Frost','Education is the ability to listen to almost anything without losing your temper or your self-confidence.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(80,'Nelson Mandela','Live life as though nobody is watching, and express yourself as though everyone is listening.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(81,'Buddha','Just as a candle cannot burn without fire, men cannot live without a spiritual life.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(82,'Bruce Lee','The most dangerous person is the one who listens, thinks and observes.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(83,'Steve Jobs','The only way to do great work is to love what you do. If you have not found it yet, keep looking.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(84,'Elon Musk','When something is important enough, you do it even if the odds are not in your favor.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(85,'Albert Einstein','The measure of intelligence is the ability to change.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(86,'Plato','Honesty is for the most part less profitable than dishonesty.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(87,'Napoleon Hill','It is literally true that you can succeed best and quickest by helping others to succeed.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(88,'Martin Luther King Jr','Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(89,'Benjamin Franklin','By failing to prepare, you are preparing to fail.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(90,'Steve Jobs','If you really look closely, most overnight successes took a long time.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(91,'Napoleon Hill','Whatever the mind of man can conceive and believe, it can achieve.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(92,'Oscar Wilde','The only thing to do with good advice is to pass it on. It is never of any use to oneself.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(93,'Mother Teresa','If you judge people, you have no time to love them.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(94,'Thomas Edison','Opportunity is missed by most people because it is dressed in overalls and looks like work.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(95,'Albert Einstein','A ship is always safe at shore but that is not what it\u2019s built for.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(96,'Martin Luther King Jr','Intelligence plus character, that is the goal of true education.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(97,'Robert Frost','Don`t ever take a fence down until you know why it was put up.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(98,'Elon Musk','It\u2019s OK to have your eggs in one basket as long as you control what happens to that basket.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(99,'Walt Whitman','Re-examine all that you have been told, dismiss that which insults your soul.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(100,'Benjamin Franklin','Either write something worth reading or do something worth writing.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(101,'A. P. J. Abdul Kalam','One best book is equal to a hundred good friends, but one good friend is equal to a library.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(102,'William Shakespeare','Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(103,'Swami Vivekananda','Truth can be stated in a thousand different ways, yet each one can be true.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(104,'Abraham Lincoln','Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(105,'Buddha','If you light a lamp for somebody, it will also brighten your path.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(106,'Nelson Mandela','One of the most difficult things is not to change society but to change yourself.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(107,'Aristotle','The energy of the mind is the essence of life.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(108,'Henry Ford','Whether you think you can, or you think you can not you are right.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(109,'Plato','Wise men speak because they have something to say; Fools because they have to say something.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(110,'Thomas Edison','Just because something doesn\u2019t do what you planned it to do doesn\u2019t mean it\u2019s useless.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(111,'Oscar Wilde','To live is the rarest thing in the world. Most people exist, that is all.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(112,'Martin Luther King Jr','He who is devoid of the power to forgive is devoid of the power to love.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(113,'Mahatma Gandhi','A man is but a product of his thoughts. What he thinks he becomes.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(114,'Mother Teresa','Be faithful in small things because it is in them that your strength lies.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(115,'Walt Whitman','If you want me again look for me under your boot-soles.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(116,'Stephen King','Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(117,'Jim Rohn','The more you care, the stronger you can be.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(118,'Robert Frost','Never be bullied into silence. Never allow yourself to be made a victim. Accept no one\u2019s definition of your life; define yourself.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(119,'Benjamin Franklin','Tell me and I forget, teach me and I may remember, involve me and I learn.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(120,'Elon Musk','The first step is to establish that something is possible; then probability will occur.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(121,'A. P. J. Abdul Kalam','Life is a difficult game. You can win it only by retaining your birthright to be a person.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(122,'William Shakespeare','Some are born great, some achieve greatness, and some have greatness thrust upon them.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(123,'Swami Vivekananda','The more we come out and do good to others, the more our hearts will be purified, and God will be in them.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(124,'Abraham Lincoln','If there is anything that a man can do well, I say let him do it. Give him a chance.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(125,'Buddha','To be angry is to let others\u2019 mistakes punish yourself.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(126,'Nelson Mandela','As we are liberated from our own fear, our presence automatically liberates others.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(127,'Aristotle','Pleasure in the job puts perfection in the work.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(128,'Henry Ford','Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(129,'Plato','He who is not a good servant will not be a good master.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(130,'Thomas Edison','When you have exhausted all possibilities, remember this: you have not.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(131,'Oscar Wilde','I am so clever that sometimes I do not understand a single word of what I am saying.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(132,'Martin Luther King Jr','Love is the only force capable of transforming an enemy into friend.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(133,'Mahatma Gandhi','I will not let anyone walk through my mind with their dirty feet.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(134,'Mother Teresa','Spread love everywhere you go. Let no one ever come to you without leaving happier.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(135,'Walt Whitman','Battles are lost in the same spirit in which they are won.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(136,'Stephen King','Good books do not give up all their secrets at once.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(137,'Jim Rohn','If you don\u2019t like how things are, change it! You\u2019re not a tree.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(138,'Robert Frost','If we could not laugh we would all go insane.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(139,'Benjamin Franklin','In wine there is wisdom, in beer there is Freedom, in water there is bacteria.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(140,'Albert Einstein','All religions, arts and sciences are branches of the same tree.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(141,'A. P. J. Abdul Kalam','We have no ability to be equal to all have opportunities equal to their ability lane.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(142,'William Shakespeare','Things done well and with a care, exempt themselves from fear.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(143,'Swami Vivekananda','All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(144,'Abraham Lincoln','Books serve to show a man that those original thoughts of his are not very new at all.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(145,'Buddha','One moment can change a day, one day can change a life and one life can change the world.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(146,'Nelson Mandela','Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(147,'Aristotle','Men create gods after their own image, not only with regard to their form but with regard to their mode of life.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(148,'Henry Ford','The only real mistake is the one from which we learn nothing.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(149,'Plato','There are two things a person should never be angry at, what they can help, and what they cannot.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(150,'Thomas Edison','Genius is one percent inspiration and ninety-nine percent perspiration.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(151,'Oscar Wilde','Never love anyone who treats you like you are ordinary.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(152,'Martin Luther King Jr','It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(153,'Mahatma Gandhi','Happiness is when what you think, what you say, and what you do are in harmony.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(154,'Mother Teresa','Not all of us can do great things. But we can do small things with great love.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(155,'Walt Whitman','The real war will never get in the books.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(156,'Stephen King','We lie best when we lie to ourselves.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(157,'Jim Rohn','Discipline has within it the potential for creating future miracles.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(158,'Robert Frost','Home is the place where, when you have to go there, they have to take you in.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(159,'Benjamin Franklin','Never ruin an apology with an excuse.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(160,'Albert Einstein','he important thing is to not stop questioning. Curiosity has its own reason for existing.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(161,'A. P. J. Abdul Kalam','Man needs difficulties because to enjoy the success that they need to.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(162,'William Shakespeare','The empty vessel makes the loudest sound.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(163,'Swami Vivekananda','External nature is only internal nature writ large.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(164,'Abraham Lincoln','The leading rule for the lawyer, as for the man of every calling, is diligence.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(165,'Buddha','To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(166,'Nelson Mandela','To be free is not merely to cast off one\u2019s chains, but to live in a way that respects and enhances the freedom of others.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(167,'Aristotle','There was never a genius without a tincture of madness.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(168,'Henry Ford','You can\u2019t build a reputation on what you are going to do.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(169,'Plato','Knowledge without justice ought to be called cunning rather than wisdom.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(170,'Thomas Edison','I have not failed. I\u2019ve just found 10,000 ways that won\u2019t work.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(171,'Oscar Wilde','The books that the world calls immoral are books that show the world its own shame.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(172,'Martin Luther King Jr','A man who won\u2019t die for something is not fit to live.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(173,'Mahatma Gandhi','The weak can never forgive. Forgiveness is an attribute of the strong.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(174,'Mother Teresa','The hunger for love is much more difficult to remove than the hunger for bread.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(175,'Walt Whitman','I swear to you, there are divine things more beautiful than words can tell.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(176,'Stephen King','When all else fails, give up and go to the library.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(177,'Jim Rohn','Life is not just the passing of time. Life is the collection of experiences and their intensity.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(178,'Robert Frost','Do not ever take a fence down until you know why it was put up.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(179,'Benjamin Franklin','Well done is better than well said.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(180,'Albert Einstein','Life is like riding a bicycle. To keep your balance you must keep moving.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(181,'A. P. J. Abdul Kalam','Excellence is a continuous process and not an accident.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(182,'Swami Vivekananda','When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(183,'Abraham Lincoln','You have to do your own growing no matter how tall your grandfather was.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(184,'Buddha','Your purpose in life is to find your purpose and give your whole heart and soul to it.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(185,'Albert Einstein','Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(186,'Aristotle','The greatest virtues are those which are most useful to other persons.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(187,'Henry Ford','Don\u2019t find fault, find a remedy; anybody can complain.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(188,'Plato','Poetry is nearer to vital truth than history.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(189,'Martin Luther King Jr','We must accept finite disappointment, but never lose infinite hope.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(190,'Mahatma Gandhi','Live as if you were to die tomorrow. Learn as if you were to live forever.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(191,'Mother Teresa','The most terrible poverty is loneliness, and the feeling of being unloved.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(192,'Walt Whitman','My words itch at your ears till you understand them.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(193,'Stephen King','Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(194,'Napoleon Hill','If you can not do great things, do small things in a great way.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(195,'Jim Rohn','Happiness is not something you postpone for the future; it is something you design for the present.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(196,'Robert Frost','I am not confused. I am just well mixed.');");

        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(197,'Benjamin Franklin','Instead of cursing the darkness, light a candle.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(198,'Elon Musk','I think it is possible for ordinary people to choose to be extraordinary.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(199,'Nelson Mandela','May your choices reflect your hopes, not your fears.');");
        // Last seed row, ending the sequence at 200. QUOTES_SEQ has no key, so nothing in the
        // schema stops a later insert from reusing one of these numbers.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(200,'William Shakespeare','My words fly up, my thoughts remain below; Words without thoughts never to heaven go.');");
    }

    /**
     * Replaces the stored home grid with the given list. Each element is read as a QuoteRecord:
     * text, source, author and category become APP_NAME, PACKAGE_NAME, COL_ACTIVITY_NAME and
     * TILE_TYPE, and language becomes FOLDER_ID. For FOLDER tiles, tags holds the children that go
     * to TAB_APP_FOLDER. prefs is only passed on to AppLayoutUtils.onAppLayoutSaved at the end.
     */
    public final void saveAppLayout(List list, Prefs prefs) {
        SQLiteDatabase db = writableDb;
        // Both tables are emptied first, so the save fully replaces the stored grid instead of
        // merging into it. These statements run with no enclosing transaction, so if a later
        // statement throws, the tables keep only what was written before it.
        db.execSQL("delete from " + TBL_APP_INFO);
        db.execSQL("delete from " + TBL_APP_FOLDER);
        // All tiles go into one multi-row INSERT, built as text and run once after the loop. Its
        // column list must stay in the same order as the row tuples appended below.
        StringBuilder insertBuilder = new StringBuilder("INSERT INTO " + TBL_APP_INFO + "(" + COL_ICON_NO + "," + COL_APP_NAME + "," + COL_PACKAGE_NAME + ", " + COL_ACTIVITY_NAME + ", " + COL_TILE_TYPE + "," + COL_FOLDER_ID + ") VALUES ");
        int i = 0;
        while (i < list.size()) {
            // sqlEscapeString wraps each value in single quotes and doubles any quote inside it.
            // For example, Today's List becomes 'Today''s List', so the text cannot end the
            // literal early.
            String appName = DatabaseUtils.sqlEscapeString(((QuoteRecord) list.get(i)).text);
            String packageName = DatabaseUtils.sqlEscapeString(((QuoteRecord) list.get(i)).source);
            String activityName = DatabaseUtils.sqlEscapeString(((QuoteRecord) list.get(i)).author);
            String tileType = DatabaseUtils.sqlEscapeString(((QuoteRecord) list.get(i)).category);
            // A null language is replaced by an empty string before escaping, so the tile is
            // stored with an empty quoted FOLDER_ID rather than a missing value.
            String folderId = (((QuoteRecord) list.get(i)).language != null) ? ((QuoteRecord) list.get(i)).language : "";

            folderId = DatabaseUtils.sqlEscapeString(folderId);
            StringBuilder rowBuilder = new StringBuilder("(");
            // ICON_NO is the list index, not a stored id, so sorting by ICON_NO ASC in
            // loadAppEntries gives back the list order. For example, the third tile is written
            // with ICON_NO 2.
            rowBuilder.append(i);
            rowBuilder.append(" , ");
            rowBuilder.append(appName);
            rowBuilder.append(" , ");
            rowBuilder.append(packageName);
            rowBuilder.append(", ");
            rowBuilder.append(activityName);
            rowBuilder.append(" , ");
            rowBuilder.append(tileType);
            rowBuilder.append(" , ");
            rowBuilder.append(folderId);
            rowBuilder.append(")");

            insertBuilder.append(rowBuilder.toString());
            // Rows are joined with a comma and newline, and the last row ends with a semicolon.
            // With three tiles, rows 0 and 1 get the separator and row 2 the terminator. An empty
            // list leaves the statement ending at VALUES with no row, and execSQL throws after
            // both tables have been cleared.
            if (i == list.size() - 1) {
                insertBuilder.append(";");
            } else {
                insertBuilder.append(",\n");
            }

            // Only tiles whose category is exactly FOLDER write child rows. Each such folder gets
            // its own INSERT, run right away, so folder rows reach the database before the tile
            // rows do.
            String type = ((QuoteRecord) list.get(i)).category;
            if (type.equals("FOLDER"))
            {
                List folderItems = ((QuoteRecord) list.get(i)).tags;
                StringBuilder folderInsert = new StringBuilder();
                StringBuilder folderRows = new StringBuilder();
                // j becomes SEQ_NO, so loading brings the children back in list order within their
                // folder.
                for (int j = 0; j < folderItems.size(); j++)
                {
                    // Each child stores its own language value as FOLDER_ID, not the parent's.
                    // loadAppEntries looks children up by the parent tile's FOLDER_ID, so a child
                    // whose language differs from its folder's is not found on load.
                    String childFolderId = DatabaseUtils.sqlEscapeString(((QuoteRecord) folderItems.get(j)).language);
                    String childName = DatabaseUtils.sqlEscapeString(((QuoteRecord) folderItems.get(j)).text);
                    String childPackage = DatabaseUtils.sqlEscapeString(((QuoteRecord) folderItems.get(j)).source);
                    String childActivity = DatabaseUtils.sqlEscapeString(((QuoteRecord) folderItems.get(j)).author);
                    StringBuilder childRow = new StringBuilder("(");
                    childRow.append(childFolderId);
                    childRow.append(",");
                    childRow.append(j);
                    childRow.append(",");
                    childRow.append(childName);
                    childRow.append(",");
                    childRow.append(childPackage);
                    childRow.append(",");
                    childRow.append(childActivity);
                    childRow.append(")");
                    folderRows.append(childRow.toString());
                    // Uses the same separator rule as the tile rows. The tags list must not be
                    // empty: with no children, the folder statement ends at VALUES and execSQL
                    // throws.
                    if (j == folderItems.size() - 1)
                    {
                        folderRows.append(";");
                    } else
                    {
                        folderRows.append(",\n");
                    }
                }

                folderInsert.append("INSERT INTO " + TBL_APP_FOLDER + "(" + "FOLDER_ID" + "," + COL_FOLDER_SEQ + "," + COL_FOLDER_APP_NAME + "," + COL_PACKAGE_NAME + "," + COL_ACTIVITY_NAME + ") VALUES ");
                folderInsert.append(folderRows);
                db.execSQL(folderInsert.toString());
            }
            i++;
        }

        // The tile INSERT runs only at the end of the loop, after every folder INSERT.
        db.execSQL(insertBuilder.toString());
        // Runs only after both tables have been written, and receives the same list and prefs that
        // were saved.
        AppLayoutUtils.onAppLayoutSaved(list, prefs);
    }

    /**
     * Rebuilds the home grid from TAB_APP_INFO in ICON_NO order, running a second query per FOLDER
     * tile to load its children from TAB_APP_FOLDER. Returns null rather than an empty list when
     * no tiles are stored. The distinct flag collapses tile rows that are identical in all six
     * columns.
     */
    public final ArrayList loadAppEntries()
    {
        Cursor cursor = writableDb.query(true, "TAB_APP_INFO", new String[] {
            "ICON_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME", "TILE_TYPE", "FOLDER_ID"
        }, null, null, null, null, "ICON_NO ASC", null);
        // The empty case closes the cursor before returning null, so the early exit does not leave
        // it open.
        if (cursor.getCount() == 0)
        {
            cursor.close();
            return null;
        }
        ArrayList entries = new ArrayList();
        // The do-while checks isAfterLast at the top of each pass, so it behaves like a plain
        // while loop over every row.
        cursor.moveToFirst();
        do
        {
            if (cursor.isAfterLast())
            {
                break;
            }
            // entry stays null for any TILE_TYPE other than FOLDER or ICON, and that null is still
            // added, so callers can get null elements in the result.
            Object entry = null;
            int iconNo = cursor.getInt(0);
            String appName = cursor.getString(1);
            String packageName = cursor.getString(2);
            String activityName = cursor.getString(3);
            String tileType = cursor.getString(4);
            String folderId = cursor.getString(5);
            // The comparison is exact and case-sensitive, so only the strings FOLDER and ICON
            // choose a branch.
            if (tileType.equals("FOLDER"))
            {
                // Children are matched on the folder tile's FOLDER_ID and sorted by SEQ_NO, which
                // restores the order saveAppLayout wrote them in.
                Cursor folderCursor = writableDb.query(true, "TAB_APP_FOLDER", new String[] {
                    "SEQ_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME"
                }, "FOLDER_ID= ?", new String[] { String.valueOf(folderId) }, null, null, "SEQ_NO ASC", null);
                List folderItems;
                // A folder with no child rows gets a null child list rather than an empty one.
                if (folderCursor.getCount() == 0)
                {
                    folderItems = null;
                    folderCursor.close();
                } else
                {
                    folderItems = new ArrayList();
                    folderCursor.moveToFirst();
                    while (!folderCursor.isAfterLast())
                    {
                        int seqNo = folderCursor.getInt(0);
                        String childName = folderCursor.getString(1);
                        String childPackage = folderCursor.getString(2);
                        String childActivity = folderCursor.getString(3);
                        // Each child is rebuilt with tile type ICON, the folder's id and no
                        // children of its own, whatever type it had when saved.
                        folderItems.add(new QuoteRecord(seqNo, childName, childPackage, childActivity, "ICON", folderId, null));
                        folderCursor.moveToNext();
                    }
                    folderCursor.close();
                }
                // Folder tiles are rebuilt with empty package and activity strings and carry their
                // loaded children.
                entry = new QuoteRecord(iconNo, appName, "", "", tileType, folderId, folderItems);
            } else
            if (tileType.equals("ICON"))
            {
                // Icon tiles keep their package and activity but get no folder id and no child
                // list.
                entry = new QuoteRecord(iconNo, appName, packageName, activityName, tileType, null, null);
            }
            entries.add(entry);
            cursor.moveToNext();
        } while (true);
        // The outer cursor is closed once the loop has broken out after the last row.
        cursor.close();
        return entries;
    }

    /**
     * Returns each hidden app as an activity##package string. For example, activity
     * com.example.MainActivity in package com.example gives com.example.MainActivity##com.example.
     * Returns null rather than an empty set when the table is empty. Duplicates collapse twice,
     * once in the distinct query and again in the set.
     */
    public final HashSet loadHiddenApps()
    {
        Cursor cursor = writableDb.query(true, "TAB_HIDDEN_APPS", new String[] {
            "COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"
        }, null, null, null, null, null, null);
        if (cursor.getCount() == 0)
        {
            cursor.close();
            return null;
        }
        HashSet hiddenApps = new HashSet();
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            String packageName = cursor.getString(0);
            // The key puts the activity first and the package second, so any lookup into this set
            // has to build its key in the same order.
            hiddenApps.add((new StringBuilder()).append(cursor.getString(1)).append("##").append(packageName).toString());
            cursor.moveToNext();
        }
        cursor.close();
        return hiddenApps;
    }

    /**
     * Same shape and key format as loadHiddenApps, read from the COL_ALL_APPS_* columns of
     * TAB_LOCKED_APPS. Returns null when nothing is locked.
     */
    public final HashSet loadLockedApps()
    {
        Cursor cursor = writableDb.query(true, "TAB_LOCKED_APPS", new String[] {
            "COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"
        }, null, null, null, null, null, null);
        if (cursor.getCount() == 0)
        {
            cursor.close();
            return null;
        }
        HashSet lockedApps = new HashSet();
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            String packageName = cursor.getString(0);
            lockedApps.add((new StringBuilder()).append(cursor.getString(1)).append("##").append(packageName).toString());
            cursor.moveToNext();
        }
        cursor.close();
        return lockedApps;
    }

    /**
     * Inserts a new note when noteId is -1 and lets AUTOINCREMENT assign NOTES_SEQ. Any other
     * value updates the row with that NOTES_SEQ. An id with no matching row updates nothing, and
     * no note is created in that case.
     */
    public final void saveNote(int noteId, String title, String data)
    {
        ContentValues values = new ContentValues();
        SQLiteDatabase db = writableDb;
        // Stored NOTES_SEQ values start at 1, so -1 can never match a saved note.
        if (noteId == -1)
        {
            values.put("NOTES_TITLE", title);
            values.put("NOTES_DATA", data);
            db.insert("TAB_NOTES", null, values);
            Log.e("value", "insert");
            return;
        } else
        {
            values.put("NOTES_TITLE", title);
            values.put("NOTES_DATA", data);
            // noteId is an int, so concatenating it into the where clause yields plain text such
            // as NOTES_SEQ=5.
            db.update("TAB_NOTES", values, "NOTES_SEQ=" + noteId, null);
            Log.e("value", "Updated");
            return;
        }
    }

    /**
     * Fills the caller's list in place after clearing it, so an empty table leaves an empty list
     * rather than returning null as the app loaders do. Rows come back in NOTES_SEQ order, which
     * for autoincrement ids is creation order.
     */
    public final void loadNotes(ArrayList notes)
    {
        Cursor cursor = writableDb.query(true, "TAB_NOTES", new String[] {
            "NOTES_SEQ", "NOTES_TITLE", "NOTES_DATA"
        }, null, null, null, null, "NOTES_SEQ ASC", null);
        notes.clear();
        if (cursor.getCount() != 0)
        {
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                NoteRecord note = new NoteRecord();
                int noteId = cursor.getInt(0);
                String title = cursor.getString(1);
                String data = cursor.getString(2);
                note.noteId = noteId;
                note.title = title;
                // The NOTES_DATA text becomes the note's description field.
                note.description = data;
                notes.add(note);
                cursor.moveToNext();
            }
        }
        cursor.close();
    }

    /**
     * Clears the caller's list and refills it with one LabelEntry per theme row, in SEQ_NO order;
     * for the seed rows this matches THEME_NO 1 to 40. index gets THEME_NO and label gets the
     * IS_THEME_LOCKED text. The applied flag is not read here.
     */
    public final void loadThemes(ArrayList themes)
    {
        themes.clear();
        Cursor cursor = writableDb.query(false, "TAB_THEME", new String[] {
            "THEME_NO", "IS_THEME_LOCKED", "DOWNLOADS_NO"
        }, null, null, null, null, "SEQ_NO ASC", null);
        if (cursor.getCount() > 0)
        {
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                LabelEntry theme = new LabelEntry();
                theme.index = cursor.getInt(0);
                theme.label = cursor.getString(1);
                cursor.getInt(2);
                themes.add(theme);
                cursor.moveToNext();
            }
        }
        // The cursor is closed whether or not any rows came back.
        cursor.close();
    }

    /**
     * Marks the theme unlocked, as the theme preview's apply button does for a locked theme.
     */
    public final void unlockTheme(int themeNumber) {
        // Writes NO to every row with that THEME_NO. The seed has one row per number from 1 to 40,
        // so a number outside that range changes nothing.
        ContentValues values = new ContentValues();
        values.put("IS_THEME_LOCKED", "NO");
        writableDb.update("TAB_THEME", values, "THEME_NO=?", new String[] {String.valueOf(themeNumber)});
    }

    /**
     * Records the theme as applied, as the theme preview's apply button does for an unlocked
     * theme.
     */
    public final void addAppliedTheme(int themeNumber) {
        // Sets YES only on the given theme and leaves IS_THEME_APPLIED on other rows untouched.
        // For example, after theme 3 is applied, both the seeded theme 1 and theme 3 read YES.
        ContentValues values = new ContentValues();
        values.put("IS_THEME_APPLIED", "YES");
        writableDb.update("TAB_THEME", values, "THEME_NO=?", new String[] {String.valueOf(themeNumber)});
    }

    /**
     * Wallpaper table and column names, used by onCreate and onUpgrade. The seed inserts spell the
     * same names as literals.
     */
    private static final String TBL_WALLAPER = "TAB_WALLPAPER";
    private static final String COL_WALLAPER_NO = "WALLPAPER_NO";
    private static final String COL_IS_WALLPAPER_LOCKED = "IS_WALLPAPER_LOCKED";

    /**
     * Lock flag column of TAB_THEME. loadThemes and unlockTheme use the same name as a literal.
     */
    private static final String COL_THEME_IS_LOCKED = "IS_THEME_LOCKED";

    /**
     * Quote and widget table names. onCreate creates these tables and onUpgrade drops them without
     * taking a backup.
     */
    private static final String TBL_QUOTES = "TAB_QUOTES";
    private static final String TBL_WIDGET = "TAB_WIDGET";

    /**
     * TAB_QUOTES columns. The seed inserts repeat these names as literals.
     */
    private static final String COL_QUOTES_SEQ = "QUOTES_SEQ";
    private static final String COL_QUOTES_AUTHOR = "QUOTES_AUTHOR";
    private static final String COL_QUOTES_DATA = "QUOTES_DATA";

    /**
     * Download count column of TAB_THEME, seeded with 1000 for theme 1 and 0 for the rest.
     */
    private static final String COL_DOWNLOADS_NO = "DOWNLOADS_NO";
}
