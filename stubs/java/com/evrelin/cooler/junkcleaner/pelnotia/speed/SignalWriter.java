// Stand-in for the mobile-ads SDK's signal writer (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Writes a signal into a request.
 */
public interface SignalWriter<T> {
    void writeTo(T target);
}
