/*
 * Forwards onAppEvent over Binder as transaction 1, acting as the client-side proxy for
 * IAppEventListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppEventListenerProxy extends ProxyBase implements AppEventListener {
    AppEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public final void onAppEvent(String name, String payload) throws RemoteException {
        Parcel data = obtainData();
        // The name is written before the payload, and AppEventListenerStub reads them in that
        // order, so swapping these writes would swap them on the receiving side.
        data.writeString(name);
        data.writeString(payload);
        transactVoid(1, data);
    }
}
