/*
 * Holds no state, so one shared instance serves every caller. All reads go through one query
 * helper that maps each remnant row to a RemnantRecord, and every removal name ends in the same
 * delete on cache_file.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the folder records of the junk databases: residual and ad folders of database 1, and
 * drops ignored cache folders from database 0.
 */
public class CacheCleaner {
    private static final CacheCleaner INSTANCE = new CacheCleaner();

    public static CacheCleaner getInstance() {
        return INSTANCE;
    }

    /**
     * Folder records of database 1 of every type and status, by path, skipping the first offset of
     * them and giving at most limit (0: all); the caller sorts them by type and status.
     */
    public List<RemnantRecord> query(SQLiteDatabase db, int offset, int limit) {
        // SQLite reads "offset,limit" as skip then take: offset 20 and limit 10 give "20,10",
        // which is rows 21 to 30 in path order. With a limit of 0, the offset is dropped as well.
        return queryRemnants(db, null, null, limit > 0 ? offset + "," + limit : null);
    }

    /**
     * Ad folder records of database 1 (type 1).
     */
    public List<RemnantRecord> queryJunk(SQLiteDatabase db) {
        return queryRemnants(db, "type = ?", new String[]{"1"}, null);
    }

    private List<RemnantRecord> queryRemnants(SQLiteDatabase db, String selection, String[] args, String limit) {
        List<RemnantRecord> records = new ArrayList<>();
        Cursor cursor = db.query("remnant", new String[]{"type", "key", "name", "title", "path", "parent_path",
                "status", "size", "count"}, selection, args, null, null, "path", limit);
        // The cursor is closed in finally, so a failed read of a row still frees it.
        try {
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order above, so the two lists must
                // change together.
                records.add(new RemnantRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6),
                        cursor.getLong(7), cursor.getInt(8)));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /**
     * Removes a cache folder's record from database 0.
     */
    public int removePath(SQLiteDatabase db, String path) {
        // Returns the number of rows removed; path is the primary key, so this is 0 or 1.
        return db.delete("cache_file", "path = ?", new String[]{path});
    }

    public int removeCacheFile(SQLiteDatabase db, String path) {
        return removePath(db, path);
    }

    public int deleteRecord(SQLiteDatabase db, String path) {
        return removePath(db, path);
    }

    public int removeRecord(SQLiteDatabase db, String path) {
        return removePath(db, path);
    }

    public int clean(SQLiteDatabase db, String path) {
        return removePath(db, path);
    }
}
