// Stand-in for the mobile-ads SDK's ad event monitor (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Told of each ad event.
 */
public interface AdEventMonitor {
    void onEvent();
}
