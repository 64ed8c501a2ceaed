// Stand-in for the mobile-ads SDK's ad loading strategy (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A way of loading ads.
 */
public interface AdStrategy {
}
