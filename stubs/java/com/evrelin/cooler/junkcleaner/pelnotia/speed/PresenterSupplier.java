// Stand-in for the mobile-ads SDK's presenter supplier (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Gives presenters.
 */
public interface PresenterSupplier<T> {
}
