// Stand-in for the mobile-ads SDK's ad scheduler (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Schedules the loads of a strategy.
 */
public interface AdScheduler {
}
