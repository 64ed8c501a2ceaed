/*
 * Callback with no arguments, called once some work has finished.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface DoneCallback {
    void onDone();
}
