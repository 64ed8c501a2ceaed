// Stand-in for the mobile-ads SDK's public app event listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an app event by name and data.
 */
public interface StringPairCallback {
    void onAppEvent(String name, String data);
}
