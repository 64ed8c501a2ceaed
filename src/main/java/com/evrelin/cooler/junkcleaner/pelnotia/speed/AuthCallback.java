/*
 * Reports the storage-access outcome: true when granted, false when the prompt is cancelled.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface AuthCallback {
    void onAuthResult(boolean authorized);
}
