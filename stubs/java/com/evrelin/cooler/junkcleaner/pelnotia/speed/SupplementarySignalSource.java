// Stand-in for the mobile-ads SDK's SupplementarySignalSource (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A source of ad request signals.
 */
public interface SupplementarySignalSource {
}
