/*
 * Serves the ad-folder database through content-provider calls. Every query, insert, update and
 * delete uses one shared SQLiteDatabase, opened on first use, and takes the Uri's last path
 * segment as the table name. On create, it records the current database version in the int
 * preferences.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The ad-folder rule database (raw/clean_blacklist.db, table ad_folder: a folder path relative
 * to a storage root and its title), copied out of the resources on create and again when the raw
 * "url" file gives a newer dbversion. A Uri's last segment names the table.
 */
public class CleanBlacklistProvider extends DatabaseProvider {
    public static final Uri AD_FOLDER_URI = Uri.withAppendedPath(contentUri, "ad_folder");

    private SQLiteDatabase database;

    public CleanBlacklistProvider(Context context) {
        super(context);
    }

    @Override
    public boolean onCreate() {
        initDatabase();
        // Stores the dbversion that DbVersionReader reports under clean_blacklist_db_version. The
        // provider's create result is whatever putInt returns.
        return IntPrefs.getInstance(context).putInt("clean_blacklist_db_version", DbVersionReader.getDbVersion(context));
    }

    /**
     * This is synchronized so that concurrent first calls open only one handle. The handle then
     * stays open and every later call reuses it.
     */
    private synchronized SQLiteDatabase open() {
        if (database == null) {
            database = SQLiteDatabase.openDatabase(getDatabasePath(), null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    @Override
    public Cursor query(Uri uri, String[] selectColumns, String selection, String[] selectionArgs, String orderBy) {
        // groupBy and having are always null, so callers can filter and sort but not group.
        return open().query(getType(uri), selectColumns, selection, selectionArgs, null, null, orderBy);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The row id from SQLiteDatabase.insert is appended to the caller's Uri. That id is -1
        // when the insert fails.
        return Uri.withAppendedPath(uri, String.valueOf(open().insert(getType(uri), null, values)));
    }

    @Override
    public int update(Uri uri, ContentValues values, String whereString, String[] bindArgs) {
        return open().update(getType(uri), values, whereString, bindArgs);
    }

    @Override
    public int delete(Uri uri, String whereString, String[] bindArgs) {
        return open().delete(getType(uri), whereString, bindArgs);
    }

    @Override
    public boolean canHandle(Uri uri) {
        return authority.equals(uri.getAuthority());
    }

    @Override
    public String getType(Uri uri) {
        return uri.getLastPathSegment();
    }

    @Override
    public String getDatabasePath() {
        return context.getDatabasePath("clean_blacklist.db").getPath();
    }

    @Override
    public int getRawResourceId() {
        return R.raw.clean_blacklist;
    }
}
