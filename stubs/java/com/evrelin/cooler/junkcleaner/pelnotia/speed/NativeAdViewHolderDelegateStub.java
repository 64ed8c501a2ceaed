// Stand-in for the mobile-ads SDK's Binder stub of INativeAdViewHolderDelegate (outside code); only
// its asInterface is used.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a Binder into the INativeAdViewHolderDelegate it carries in this process.
 */
final class NativeAdViewHolderDelegateStub {
    private NativeAdViewHolderDelegateStub() {
    }

    static NativeAdViewHolderDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.INativeAdViewHolderDelegate");
        // A remote binder gives null here, whereas the SDK's stub wraps it in a new proxy.
        return local instanceof NativeAdViewHolderDelegate ? (NativeAdViewHolderDelegate) local : null;
    }
}
