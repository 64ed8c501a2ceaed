// Stand-in for the mobile-ads SDK's failure listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an ad fail.
 */
public interface AdFailedListener {
}
