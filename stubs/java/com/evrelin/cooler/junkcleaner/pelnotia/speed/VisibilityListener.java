// Stand-in for the mobile-ads SDK's visibility listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears a tracked view's visibility change.
 */
public interface VisibilityListener {
    void onVisibilityChanged(VisibilityEvent event);
}
