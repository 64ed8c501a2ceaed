/*
 * Holds one static storage root: commit replaces it and resetStore sets it back to null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Keeps the storage root the user last granted through the document-tree prompt.
 */
public class FileStoreHolder {
    private static StorageFile store;

    public static void commit(StorageFile file) {
        store = file;
    }

    public static void resetStore() {
        store = null;
    }
}
