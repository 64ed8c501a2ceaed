// Stand-in for the mobile-ads SDK's ad fetcher (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Fetches ads for a strategy.
 */
public interface AdFetcher {
}
