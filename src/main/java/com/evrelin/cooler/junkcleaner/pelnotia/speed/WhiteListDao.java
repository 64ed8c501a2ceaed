/*
 * Static helpers that each take an open SQLiteDatabase and work on the white_list table. Rows
 * carry flag, package and name, and every lookup and delete matches on the package column. Callers
 * own the database; these methods only close the cursors they open.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the memory whitelist (table white_list of DatabaseManager), keyed by package.
 */
public class WhiteListDao {

    public static boolean exists(SQLiteDatabase db, String packageName) {
        // Only the package column is fetched, since all that matters is whether a matching row
        // exists.
        Cursor cursor = db.query("white_list", new String[]{"package"}, "package = ?", new String[]{packageName}, null, null, null);
        try {
            // moveToFirst is true only when the query returned at least one row.
            return cursor.moveToFirst();
        } finally {
            // The finally block closes the cursor even when the query result throws while being
            // read.
            cursor.close();
        }
    }

    /**
     * Gives the same answer as exists.
     */
    public static boolean contains(SQLiteDatabase db, String packageName) {
        return exists(db, packageName);
    }

    public static long insert(SQLiteDatabase db, MemoryRecord record) {
        ContentValues values = new ContentValues();
        values.put("package", record.getPackageName());
        values.put("name", record.getName());
        values.put("flag", record.getFlag());
        // CONFLICT_REPLACE makes an insert that breaks a uniqueness constraint replace the old row
        // instead of failing. The result is the new row id, or -1 on error.
        return db.insertWithOnConflict("white_list", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static List<MemoryRecord> queryAll(SQLiteDatabase db) {
        List<MemoryRecord> records = new ArrayList<>();
        // The column order flag, package, name fixes the indexes 0, 1 and 2 read below.
        Cursor cursor = db.query("white_list", new String[]{"flag", "package", "name"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // MemoryRecord's constructor takes flag, package and name in that order, matching
                // the projection.
                records.add(new MemoryRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public static List<String> queryPaths(SQLiteDatabase db) {
        List<String> packages = new ArrayList<>();
        // Returns the package names of every row in query order. It builds the full records first
        // and keeps only the package.
        for (MemoryRecord record : queryAll(db)) {
            packages.add(record.getPackageName());
        }
        return packages;
    }

    public static int delete(SQLiteDatabase db, String packageName) {
        // Returns how many rows were removed; 0 when the package was not listed.
        return db.delete("white_list", "package = ?", new String[]{packageName});
    }
}
