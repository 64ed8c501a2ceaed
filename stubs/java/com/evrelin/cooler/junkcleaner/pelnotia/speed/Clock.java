// Stand-in for the mobile-ads SDK's clock (Clock / DefaultClock) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Tells the time in milliseconds.
 */
public interface Clock {
    long now();
}
