// Stand-in for the mobile-ads SDK's load result (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * What an ad load gives.
 */
public interface AdLoadResult {
}
