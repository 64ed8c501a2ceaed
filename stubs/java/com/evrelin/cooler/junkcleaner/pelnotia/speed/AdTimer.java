// Stand-in for the mobile-ads SDK's ad timer (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Times ad refreshes.
 */
public interface AdTimer {
}
