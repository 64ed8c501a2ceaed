/*
 * Holds a static AuthHandler; clearListener resets the shared FileStoreHolder store and drops it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AuthSessionManager extends FileStoreHolder {
    private static AuthHandler listener;

    public static void clearListener() {
        FileStoreHolder.resetStore();
        listener = null;
    }
}
