// Stand-in for the mobile-ads SDK's Binder stub of INativeAdViewDelegate (outside code); only its
// asInterface is used.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a Binder into the INativeAdViewDelegate it carries in this process.
 */
final class NativeAdViewDelegateStub {
    private NativeAdViewDelegateStub() {
    }

    static NativeAdViewDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.INativeAdViewDelegate");
        // A remote binder gives null here, whereas the SDK's stub wraps it in a proxy.
        return local instanceof NativeAdViewDelegate ? (NativeAdViewDelegate) local : null;
    }
}
