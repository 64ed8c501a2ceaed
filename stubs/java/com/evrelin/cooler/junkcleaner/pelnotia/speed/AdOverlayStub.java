// Stand-in for the mobile-ads SDK's Binder stub of IAdOverlay (outside code); only its asInterface
// is used.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a Binder into the IAdOverlay it carries in this process.
 */
final class AdOverlayStub {
    private AdOverlayStub() {
    }

    static AdOverlay asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdOverlay");
        // A remote Binder yields null here; a generated AIDL stub wraps it in a proxy.
        return local instanceof AdOverlay ? (AdOverlay) local : null;
    }
}
