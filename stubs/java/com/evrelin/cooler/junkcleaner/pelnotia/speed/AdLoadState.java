// Stand-in for the mobile-ads SDK's loaded-state check (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Tells whether an ad has loaded.
 */
public interface AdLoadState {
    boolean isLoaded();
}
