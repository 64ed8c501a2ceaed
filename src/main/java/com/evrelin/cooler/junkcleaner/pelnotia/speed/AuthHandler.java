/*
 * Listener type kept by AuthSessionManager; declares nothing beyond FileStore.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface AuthHandler extends FileStore {
}
