// Stand-in for the mobile-ads SDK's ad callback (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears about the ad a module holds.
 */
public interface AdCallback {
}
