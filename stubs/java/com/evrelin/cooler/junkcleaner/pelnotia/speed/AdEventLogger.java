// Stand-in for the mobile-ads SDK's ad event logger (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import ads.logging.FailureReason;

/**
 * Logs why an ad could not be shown.
 */
public interface AdEventLogger {
    void log(FailureReason reason);
}
