/*
 * Holds one shared instance whose query maps the junk_file rows of one type to records, sorted by
 * path.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the file table of junk database 1 by junk type.
 */
public class JunkDbQuery {
    private static final JunkDbQuery INSTANCE = new JunkDbQuery();

    public static JunkDbQuery getInstance() {
        return INSTANCE;
    }

    public List<DbJunkRecord> query(SQLiteDatabase db, int type) {
        List<DbJunkRecord> records = new ArrayList<>();
        // Column order fixes the indexes read below: 0 type, 1 path, 2 size; the type goes in as a
        // bound string argument.
        Cursor cursor = db.query("junk_file", new String[]{"type", "path", "size"}, "type = ?",
                new String[]{String.valueOf(type)}, null, null, "path");
        try {
            while (cursor.moveToNext()) {
                records.add(new DbJunkRecord(cursor.getInt(0), cursor.getString(1), cursor.getLong(2)));
            }
        } finally {
            // The cursor is closed even when reading fails; no match gives an empty list.
            cursor.close();
        }
        return records;
    }
}
