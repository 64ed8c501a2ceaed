/*
 * Receives IAdMetadataListener calls over Binder: subclasses implement onAdMetadataChanged, and
 * dispatchTransaction runs it for incoming transaction 1. asInterface turns an IBinder into an
 * AdMetadataListener, preferring the in-process object over a new proxy.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdMetadataListenerStub extends StubBase implements AdMetadataListener {
    public AdMetadataListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    public static AdMetadataListener asInterface(IBinder iBinder) {
        // Example: a null binder gives null, a same-process stub is returned as itself, and any
        // other binder becomes an AdMetadataListenerProxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        if (queryLocalInterface instanceof AdMetadataListener) {
            return (AdMetadataListener) queryLocalInterface;
        }
        return new AdMetadataListenerProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false so it is reported as not handled; code 1 runs the callback,
        // then writes a no-exception header into the reply.
        if (code != 1) {
            return false;
        }
        onAdMetadataChanged();
        reply.writeNoException();
        return true;
    }
}
