// Stand-in for the mobile-ads SDK's presenter cache (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Keeps presenters.
 */
public interface PresenterCache<T> {
}
