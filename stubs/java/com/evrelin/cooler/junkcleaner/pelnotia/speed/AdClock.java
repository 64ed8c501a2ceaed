// Stand-in for the mobile-ads SDK's clock (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Tells the time for ad timers.
 */
public interface AdClock {
    long now();
}
