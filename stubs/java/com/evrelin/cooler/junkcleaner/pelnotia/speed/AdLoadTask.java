// Stand-in for the ShareMob ad SDK's running load (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A load in progress that can be cancelled.
 */
public interface AdLoadTask {
    void cancel();
}
