/*
 * Each database has its own SQLiteOpenHelper and its own open count. open raises the count and
 * hands out the writable database; close lowers it and closes the helper only when it reaches
 * zero, so every open needs exactly one matching close of the same number. The other open and
 * close names all lead to these two methods, which are synchronized on the single instance so that
 * counts and helper closes do not interleave.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The junk-scan databases, by number: 0 holds the SD-card cache folders of installed apps
 * (cache_file), 1 the junk the storage walk found (junk_file: big files, empty folders, logs,
 * thumbnails; remnant: residual and ad folders). JunkIndexer fills both before each scan. Opens
 * are counted per database; the last close closes it.
 */
public class CacheDbManager {
    private static CacheDbManager instance;
    /**
     * Indexed by database number, so only 0 and 1 are valid; any other number throws
     * ArrayIndexOutOfBoundsException.
     */
    private final SQLiteOpenHelper[] helpers = new SQLiteOpenHelper[2];
    private final int[] openCounts = new int[2];

    private CacheDbManager(Context context) {
        helpers[0] = new SQLiteOpenHelper(context, "clean_cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE cache_file (path TEXT PRIMARY KEY, package TEXT, name TEXT, size INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helpers[1] = new SQLiteOpenHelper(context, "clean_junk.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE junk_file (path TEXT PRIMARY KEY, type INTEGER, size INTEGER)");
                db.execSQL("CREATE TABLE remnant (path TEXT PRIMARY KEY, type INTEGER, key TEXT, name TEXT,"
                        + " title TEXT, parent_path TEXT, status INTEGER, size INTEGER, count INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized CacheDbManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the lifelong instance never holds on to an
            // activity.
            instance = new CacheDbManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized SQLiteDatabase open(int which) {
        openCounts[which]++;
        return helpers[which].getWritableDatabase();
    }

    public SQLiteDatabase openDatabase(int which) {
        return open(which);
    }

    public SQLiteDatabase getDatabase(int which) {
        return open(which);
    }

    public synchronized void close(int which) {
        // Two opens leave a count of 2: the first close drops it to 1 and keeps the database open,
        // and the second closes it. A close with the count already at 0 does nothing.
        if (openCounts[which] > 0 && --openCounts[which] == 0) {
            helpers[which].close();
        }
    }

    public void closeDatabase(int which) {
        close(which);
    }

    public void releaseDatabase(int which) {
        close(which);
    }

    public void release(int which) {
        close(which);
    }
}
