// Stand-in for the mobile-ads SDK's impression listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an ad impression.
 */
public interface AdImpressionListener {
}
