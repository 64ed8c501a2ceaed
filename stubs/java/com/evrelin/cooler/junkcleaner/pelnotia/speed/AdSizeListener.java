// Stand-in for the mobile-ads SDK's banner size listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears when a banner takes a new size.
 */
public interface AdSizeListener {
    void onSizeChanged(AdSize size);
}
