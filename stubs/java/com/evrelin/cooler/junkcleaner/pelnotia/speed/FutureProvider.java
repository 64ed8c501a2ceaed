// Stand-in for the speed SDK's future provider (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Provides a value that is made later.
 */
public interface FutureProvider<T> {
    PendingResult<T> get();
}
