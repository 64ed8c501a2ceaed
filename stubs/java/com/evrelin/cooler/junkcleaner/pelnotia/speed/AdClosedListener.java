// Stand-in for the mobile-ads SDK's close listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an ad close.
 */
public interface AdClosedListener {
}
