/*
 * Stores string settings as rows of a SQLite table named config, with key and value columns, and
 * reads them back. saveConfig writes a row by key, while getConfig and getConfigVersion look one
 * up. Both lookups return an empty string when no row matches or the read throws an Exception, so
 * callers cannot tell a missing key from a failed read. Every method requires a non-null database
 * from the caller.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ConfigStore {
    /**
     * Shared selection clause for lookups by key; the key itself is bound as a query argument
     * rather than placed in the SQL text.
     */
    private static final String keyClause = Strings.format("%s = ?", new Object[]{"key"});

    public boolean saveConfig(SQLiteDatabase db, String key, String config) {
        Assertions.checkNotNull(db);
        try {
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", config);
            // replace returns the new row id, or -1 on failure, so only a positive id counts as
            // success; if the table has a unique key, an existing row with the same key is
            // replaced.
            if (db.replace("config", null, values) > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Logger.error("ShareIt.Config", "insert ad config error : " + e.getMessage());
            return false;
        }
    }

    public String getConfig(SQLiteDatabase db, String key) {
        Assertions.checkNotNull(db);
        Cursor cursor = null;
        try {
            Cursor queryCursor = db.query("config", null, keyClause, new String[]{key}, null, null, null);
            try {
                // Only the first matching row is read; any further rows with the same key are
                // ignored.
                if (queryCursor.moveToFirst()) {
                    String value = queryCursor.getString(queryCursor.getColumnIndex("value"));
                    DensityUtils.closeQuietly(queryCursor);
                    return value;
                }
                DensityUtils.closeQuietly(queryCursor);
                return "";
            } catch (Exception e) {
                cursor = queryCursor;
                DensityUtils.closeQuietly(cursor);
                return "";
            } catch (Throwable t) {
                cursor = queryCursor;
                DensityUtils.closeQuietly(cursor);
                throw t;
            }
        } catch (Exception e) {
            DensityUtils.closeQuietly(cursor);
            return "";
        }
    }

    public String getConfigVersion(SQLiteDatabase db) {
        Assertions.checkNotNull(db);
        Cursor cursor = null;
        try {
            // Same lookup as getConfig, but with the fixed key config_version.
            Cursor queryCursor = db.query("config", null, keyClause, new String[]{"config_version"}, null, null, null);
            try {
                if (queryCursor.moveToFirst()) {
                    String value = queryCursor.getString(queryCursor.getColumnIndex("value"));
                    DensityUtils.closeQuietly(queryCursor);
                    return value;
                }
                DensityUtils.closeQuietly(queryCursor);
                return "";
            } catch (Exception e) {
                cursor = queryCursor;
                DensityUtils.closeQuietly(cursor);
                return "";
            } catch (Throwable t) {
                cursor = queryCursor;
                DensityUtils.closeQuietly(cursor);
                throw t;
            }
        } catch (Exception e) {
            DensityUtils.closeQuietly(cursor);
            return "";
        }
    }
}
