// Stand-in for the mobile-ads SDK's Binder stub of INativeAdLoader (outside code); only its
// asInterface is used.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a Binder into the INativeAdLoader it carries in this process.
 */
final class NativeAdLoaderStub {
    private NativeAdLoaderStub() {
    }

    static NativeAdLoader asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.INativeAdLoader");
        // A remote binder gives null here, whereas the SDK's stub returns a proxy for it.
        return local instanceof NativeAdLoader ? (NativeAdLoader) local : null;
    }
}
