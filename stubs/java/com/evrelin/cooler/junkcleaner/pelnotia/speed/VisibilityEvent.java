// Stand-in for the mobile-ads SDK's visibility event (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A change in a tracked view's visibility.
 */
public interface VisibilityEvent {
}
