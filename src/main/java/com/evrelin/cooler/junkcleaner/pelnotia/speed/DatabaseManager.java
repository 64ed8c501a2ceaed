/*
 * One SQLite helper per process, built on the application context. Each open() should be paired
 * with a close(); a counter shares one connection among users and closes it only when the last one
 * lets go.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's main database: the ignore list of junk entries (clean_record) and the memory
 * whitelist (white_list). Opens are counted; the last close closes the database.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static DatabaseManager instance;
    private int openCount;
    private SQLiteDatabase database;

    private DatabaseManager(Context context) {
        super(context, "clean_main.db", null, 1);
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table is keyed on its first column, so a path or a package appears at most once.
        db.execSQL("CREATE TABLE clean_record (path TEXT PRIMARY KEY, package TEXT, name TEXT, type TEXT)");
        db.execSQL("CREATE TABLE white_list (package TEXT PRIMARY KEY, name TEXT, flag INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized SQLiteDatabase open() {
        // The first open, or any open after the connection was closed, fetches a writable
        // database; later opens reuse it.
        if (openCount++ == 0 || database == null || !database.isOpen()) {
            database = getWritableDatabase();
        }
        return database;
    }

    public SQLiteDatabase openDatabase() {
        return open();
    }

    public synchronized void close() {
        // A close without a matching open is ignored, so the count never goes below zero.
        if (openCount > 0 && --openCount == 0) {
            super.close();
            database = null;
        }
    }

    public void closeDatabase() {
        close();
    }
}
