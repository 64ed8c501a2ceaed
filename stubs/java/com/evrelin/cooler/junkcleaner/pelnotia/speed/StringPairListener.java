// Stand-in for the mobile-ads SDK's app event listener (name and data) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an app event given as two strings.
 */
public interface StringPairListener {
    void onStringPair(String first, String second);
}
