/*
 * Static helpers over the clean_record table, each taking an open database from the caller, who
 * keeps ownership of it; rows are matched on path, and every cursor is closed in a finally block
 * even when reading fails.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the ignore list (table clean_record of DatabaseManager).
 */
public class CleanRecordDao {

    public static boolean exists(SQLiteDatabase db, String path) {
        Cursor cursor = db.query("clean_record", new String[]{"path"}, "path = ?", new String[]{path}, null, null, null);
        try {
            // True when at least one row has this path.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public static long insert(SQLiteDatabase db, CleanRecord record) {
        ContentValues values = new ContentValues();
        values.put("path", record.getPath());
        values.put("package", record.getPackageName());
        values.put("name", record.getAppName());
        values.put("type", record.getType());
        // With CONFLICT_REPLACE, a row that clashes with an existing one under the table's
        // constraints replaces it instead of failing; the result is the new row id, or -1 on
        // error.
        return db.insertWithOnConflict("clean_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static List<CleanRecord> queryRecords(SQLiteDatabase db) {
        List<CleanRecord> records = new ArrayList<>();
        Cursor cursor = db.query("clean_record", new String[]{"package", "name", "path", "type"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection above (package, name, path, type), which
                // matches the constructor's argument order; an empty table gives an empty list.
                records.add(new CleanRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public static List<String> queryPaths(SQLiteDatabase db) {
        List<String> paths = new ArrayList<>();
        for (CleanRecord record : queryRecords(db)) {
            paths.add(record.getPath());
        }
        return paths;
    }

    public static int delete(SQLiteDatabase db, String path) {
        // Returns the number of rows removed, 0 when the path was not in the list.
        return db.delete("clean_record", "path = ?", new String[]{path});
    }
}
