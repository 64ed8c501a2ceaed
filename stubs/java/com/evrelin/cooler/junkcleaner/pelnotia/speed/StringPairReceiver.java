// Stand-in for the mobile-ads SDK's app event receiver (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Takes an app event given as two strings.
 */
public interface StringPairReceiver {
    void onStringPair(String first, String second);
}
