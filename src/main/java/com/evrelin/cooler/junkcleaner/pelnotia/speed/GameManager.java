/*
 * There is one GameManager per process, and every method is synchronized on it, so reads and
 * writes of the games table never interleave. Each call opens its own GameDatabase helper and
 * closes it when done, so no connection is held between calls. Because the package name is the
 * primary key and inserts ignore conflicts, a game is stored at most once. That also lets
 * initGameList run again without duplicating rows.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The game boost's list of games, kept in the SQLite database "game_boost.db" so it survives a
 * restart. The first use fills it with the installed apps the platform marks as games.
 */
public class GameManager {
    /**
     * The field is created with the class, so it is never null.
     */
    public static final Companion Companion = new Companion();
    private static final String TABLE = "games";
    private static GameManager instance;

    /**
     * Hands out the one GameManager; the tag names the caller.
     */
    public static class Companion {
        /**
         * The tag is not used, and both forms return the same instance.
         */
        public GameManager getInstance(String tag) {
            return getInstance();
        }

        /**
         * Synchronized on the Companion so two threads that both find instance null do not build
         * two managers.
         */
        public synchronized GameManager getInstance() {
            if (instance == null) {
                instance = new GameManager();
            }
            return instance;
        }
    }

    /** The games table of the application's database. */
    private static class GameDatabase extends SQLiteOpenHelper {
        GameDatabase(Context context) {
            super(context, "game_boost.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The PRIMARY KEY on package_name rejects a second row for the same package, and the
            // implicit rowid gives getGames its insertion order.
            db.execSQL("CREATE TABLE " + TABLE + " (package_name TEXT PRIMARY KEY, title TEXT, status INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static SQLiteOpenHelper database() {
        // A new helper is made on every call, and each caller closes it through
        // try-with-resources.
        return new GameDatabase(AppContext.get());
    }

    /**
     * Stores every installed app the platform marks as a game, then records that the list was
     * built.
     */
    public synchronized void initGameList() {
        Context context = AppContext.get();
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Either the category or the FLAG_IS_GAME bit marks a game, and system apps are
            // skipped below even when marked.
            boolean game = info.category == ApplicationInfo.CATEGORY_GAME || (info.flags & ApplicationInfo.FLAG_IS_GAME) != 0;
            if (game && (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                AppItem item = new AppItem();
                item.setPackageName(info.packageName);
                item.setTitle(info.loadLabel(pm).toString());
                // Since addGame ignores conflicts, games already stored keep their title and
                // status, and a second run only adds new ones.
                addGame(item);
            }
        }
        // The flag is written only after the loop ends, so an exception while listing leaves it
        // unset.
        CleanPrefs2.putBoolean(context, "is_game_list_init", true);
    }

    /**
     * The stored games in the order they joined.
     */
    public synchronized List<AppItem> getGames() {
        ArrayList<AppItem> games = new ArrayList<>();
        try (SQLiteOpenHelper database = database(); Cursor cursor = database.getReadableDatabase().query(TABLE,
                new String[]{"package_name", "title", "status"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                AppItem item = new AppItem();
                item.setPackageName(cursor.getString(0));
                item.setTitle(cursor.getString(1));
                // Columns are read by index, so their order must match the projection above.
                item.setStatus(cursor.getInt(2));
                games.add(item);
            }
        }
        return games;
    }

    /**
     * Adds the game; a game already listed stays as it is. Returns the new row's id, -1 when it was
     * listed.
     */
    public synchronized long addGame(AppItem item) {
        ContentValues values = new ContentValues();
        values.put("package_name", item.getPackageName());
        values.put("title", item.getName());
        values.put("status", item.getStatus());
        try (SQLiteOpenHelper database = database()) {
            // With CONFLICT_IGNORE, an existing package_name leaves the row untouched and makes
            // the insert return -1. For example, adding the same package twice returns its rowid
            // the first time and -1 the second.
            return database.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /**
     * Takes the game off the list; returns the number of rows removed.
     */
    public synchronized int removeGame(AppItem item) {
        try (SQLiteOpenHelper database = database()) {
            // Rows are matched by package name alone, whatever the item's title or status, and the
            // result is 0 when the game was not listed.
            return database.getWritableDatabase().delete(TABLE, "package_name = ?", new String[]{item.getPackageName()});
        }
    }

    /**
     * Whether the listed game's package is gone from the device.
     */
    public synchronized boolean onGameUninstalled(AppItem item) {
        try {
            // If the lookup succeeds the package is installed, so the answer is false without
            // touching the table.
            AppContext.get().getPackageManager().getApplicationInfo(item.getPackageName(), 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            // Whether the item counts as listed depends on AppItem's equals against the freshly
            // read rows.
            return getGames().contains(item);
        }
    }
}
