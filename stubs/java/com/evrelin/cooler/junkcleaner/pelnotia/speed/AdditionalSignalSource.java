// Stand-in for the mobile-ads SDK's AdditionalSignalSource (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A source of ad request signals.
 */
public interface AdditionalSignalSource {
}
