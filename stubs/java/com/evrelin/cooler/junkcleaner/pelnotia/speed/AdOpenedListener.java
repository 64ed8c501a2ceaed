// Stand-in for the mobile-ads SDK's open listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an ad open.
 */
public interface AdOpenedListener {
}
