/*
 * Reports each deleted item's size, and the end of a cache clean.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface CleanCallback2 {

    void onCleanFinished();

    void onSizeCleaned(long size);

}
