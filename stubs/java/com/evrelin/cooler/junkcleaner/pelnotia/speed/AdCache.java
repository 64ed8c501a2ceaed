// Stand-in for the mobile-ads SDK's ad cache (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Keeps loaded ads for a strategy.
 */
public interface AdCache {
}
