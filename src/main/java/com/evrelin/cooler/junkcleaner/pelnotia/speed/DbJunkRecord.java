/*
 * Immutable value for one junk database row; its fields are set once in the constructor and only
 * read afterwards.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A row of the junk database's file table: a path with its junk type (7 big file, 10 empty
 * folder, 11 log file, 13 thumbnail) and size.
 */
public class DbJunkRecord {
    private final int type;
    private final String path;
    private final long size;

    /**
     * No checks are made: a null path or a negative size is kept as given.
     */
    public DbJunkRecord(int type, String path, long size) {
        this.type = type;
        this.path = path;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
