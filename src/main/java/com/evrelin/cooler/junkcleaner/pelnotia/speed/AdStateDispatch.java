/*
 * Holds one AdState and delivers it to each listener through onAdStateChanged when
 * EventEmitter.dispatch runs it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class AdStateDispatch implements ListenerCall<AdListener> {
    private final AdState adState;

    @Override
    public final void invoke(AdListener adListener) {
        adListener.onAdStateChanged(adState);
    }

    AdStateDispatch(AdState adState) {
        this.adState = adState;
    }
}
