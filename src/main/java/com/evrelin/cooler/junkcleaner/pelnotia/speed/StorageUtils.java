package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The free space of a storage volume, in bytes.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * Passes the path straight to FileUtils2.getAvailableBytes and returns its result.
     */
    public static long getAvailableSpace(String path) {
        return FileUtils2.getAvailableBytes(path);
    }
}
