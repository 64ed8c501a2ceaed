// Stand-in for dagger.Lazy as bundled with the mobile-ads SDK (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A value made on first get() and kept.
 */
public interface Lazy<T> extends Provider<T> {
}
