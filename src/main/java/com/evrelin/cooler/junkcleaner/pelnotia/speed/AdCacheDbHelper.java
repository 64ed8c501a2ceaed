/*
 * Owns the adcache SQLite database at version 1. Its one table, sharemob_ad_cache, holds one row
 * per unique key with a placement id, body, expiry (default 0) and SDK version, and rows can be
 * deleted by key.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdCacheDbHelper extends SQLiteOpenHelper {
    public AdCacheDbHelper(Context context) {
        super(context, "adcache", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS sharemob_ad_cache (key TEXT NOT NULL UNIQUE,p_id TEXT NOT NULL,body TEXT,expire INTEGER NOT NULL DEFAULT 0,sdk_v TEXT)";
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Re-running CREATE TABLE IF NOT EXISTS leaves an existing table and its rows as they are.
        onCreate(db);
    }

    /**
     * Returns true even when no row had that key; it returns false only when opening the database
     * or deleting throws.
     */
    public boolean deleteByKey(String key) {
        try {
            getWritableDatabase().delete("sharemob_ad_cache", "key=?", new String[]{key});
            return true;
        } catch (Exception e) {
            LogUtil.logError("AdCacheHelper", e);
            return false;
        }
    }
}
