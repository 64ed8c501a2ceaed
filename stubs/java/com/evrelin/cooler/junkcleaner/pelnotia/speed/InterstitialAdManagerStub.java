// Stand-in for the mobile-ads SDK's Binder stub of IInterstitialAdManager (outside code); only its
// asInterface is used.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a Binder into the IInterstitialAdManager it carries in this process.
 */
final class InterstitialAdManagerStub {
    private InterstitialAdManagerStub() {
    }

    static InterstitialAdManager asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IInterstitialAdManager");
        // Remote binders give null here; a generated AIDL stub returns a proxy instead.
        return local instanceof InterstitialAdManager ? (InterstitialAdManager) local : null;
    }
}
