/*
 * An immutable value holder: every field is set once in the constructor and read through getters,
 * with no checks on the values.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A row of the junk database's folder table: a residual folder of an uninstalled app (type 0) or
 * an ad folder (type 1, key "ffffffff"), with its parent folder, status (0 = live), size and file
 * count.
 */
public class RemnantRecord {
    private final int type;
    private final String key;
    private final String name;
    private final String title;
    private final String path;
    private final String parentPath;
    private final int status;
    /**
     * A long, so values above Integer.MAX_VALUE fit.
     */
    private final long size;
    private final int count;

    /**
     * The arguments follow the field order. path and parentPath are adjacent strings, so swapping
     * them still compiles.
     */
    public RemnantRecord(int type, String key, String name, String title, String path, String parentPath,
                         int status, long size, int count) {
        this.type = type;
        this.key = key;
        this.name = name;
        this.title = title;
        this.path = path;
        this.parentPath = parentPath;
        this.status = status;
        this.size = size;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getParentPath() {
        return parentPath;
    }

    public int getStatus() {
        return status;
    }

    public long getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }
}
