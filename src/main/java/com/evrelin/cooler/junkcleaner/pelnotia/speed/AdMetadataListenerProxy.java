/*
 * Forwards onAdMetadataChanged over Binder as a client-side proxy for IAdMetadataListener: it
 * sends transaction 1 with an empty request and reads no result, matching what
 * AdMetadataListenerStub dispatches.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.RemoteException;

public final class AdMetadataListenerProxy extends ProxyBase implements AdMetadataListener {
    AdMetadataListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void onAdMetadataChanged() throws RemoteException {
        transactVoid(1, obtainData());
    }
}
