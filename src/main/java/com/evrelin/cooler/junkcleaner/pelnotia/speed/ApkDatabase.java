/*
 * A singleton SQLite helper over one database file. The file holds a plain apk_file path table and
 * three media tables that share one schema keyed by path. Writes go through insertWithOnConflict
 * and reads through queries. Every media-table call passes the table name through checkTable, so
 * only the three known names ever reach SQL. Callers get the single instance from getInstance, and
 * the file opens lazily on the first getWritableDatabase or getReadableDatabase call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The media database of the scanners: the APK paths found (apk_file), the APK files the user
 * chose to keep (clean_media_apk), and the locally known audio files and big files
 * (clean_media_audio, clean_media_bigfile), each row a path with its title, artist and type.
 */
public class ApkDatabase extends SQLiteOpenHelper {
    /**
     * Serves both as the whitelist for checkTable and as the list that onCreate builds. onCreate
     * runs only when the file is first created, so existing databases keep the tables they already
     * had.
     */
    private static final String[] MEDIA_TABLES = {"clean_media_apk", "clean_media_audio", "clean_media_bigfile"};
    private static ApkDatabase instance;

    private ApkDatabase(Context context) {
        super(context, "clean_media.db", null, 1);
    }

    /**
     * Synchronized so two threads cannot create two helpers. It keeps the application context so
     * the long-lived singleton never holds on to an activity.
     */
    public static synchronized ApkDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ApkDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apk_file (path TEXT PRIMARY KEY)");
        for (String table : MEDIA_TABLES) {
            db.execSQL("CREATE TABLE " + table + " (path TEXT PRIMARY KEY, title TEXT, artist TEXT, type TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records a found APK path; returns the row id, or -1 when it failed.
     */
    public long insert(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        // With CONFLICT_IGNORE, a duplicate path leaves the existing row as it is and the call
        // returns -1, not the existing row id.
        return getWritableDatabase().insertWithOnConflict("apk_file", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void clear() {
        getWritableDatabase().delete("apk_file", null, null);
    }

    /**
     * Adds a path to one of the media tables.
     */
    public long saveRecord(String table, String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        // CONFLICT_REPLACE deletes any row with the same path and inserts a new one. Only path is
        // set, so an earlier row's title, artist and type come back as null.
        return getWritableDatabase().insertWithOnConflict(checkTable(table), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public long saveValue(String table, String path) {
        return saveRecord(table, path);
    }

    public long addEntry(String table, String path) {
        return saveRecord(table, path);
    }

    public boolean contains(String table, String path) {
        Cursor cursor = getReadableDatabase().query(checkTable(table), new String[]{"path"}, "path = ?",
                new String[]{path}, null, null, null);
        try {
            // moveToFirst is true only when at least one row matches. The finally block closes the
            // cursor even if moveToFirst throws.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * All rows of a media table (path, title, artist, type); the caller closes the cursor.
     */
    public Cursor query(String table) {
        return getReadableDatabase().query(checkTable(table), new String[]{"path", "title", "artist", "type"},
                null, null, null, null, null);
    }

    public Cursor queryTable(String table) {
        return query(table);
    }

    /**
     * Returns the constant from the array, not the argument, and rejects any other name with
     * IllegalArgumentException. For example, "apk_file" is refused, so the media methods can never
     * touch that table.
     */
    private static String checkTable(String table) {
        for (String known : MEDIA_TABLES) {
            if (known.equals(table)) {
                return known;
            }
        }
        throw new IllegalArgumentException("unknown table " + table);
    }
}
