// Stand-in for the mobile-ads SDK's signal source (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Fetches one part of an ad request's signals.
 */
public interface SignalSource<T> {
    PendingResult<T> fetch();
}
