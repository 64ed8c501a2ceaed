// Stand-in for the mobile-ads SDK's ad event dispatcher (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Receives the ad events of a binding.
 */
public interface AdDispatcher {
}
