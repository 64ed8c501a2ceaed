// Stand-in for the mobile-ads SDK's app event listener adapter (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hands app events to a public callback.
 */
public class StringPairListenerAdapter implements StringPairListener {
    private StringPairCallback callback;

    public void setCallback(StringPairCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStringPair(String first, String second) {
        if (callback != null) {
            callback.onAppEvent(first, second);
        }
    }
}
