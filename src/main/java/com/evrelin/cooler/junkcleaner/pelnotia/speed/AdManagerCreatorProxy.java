/*
 * Forwards ad-manager creation to another process over Binder as a client-side proxy for
 * IAdManagerCreator. createAdManager packs its six arguments into a request Parcel, sends
 * transaction 2 and returns the single binder read from the reply.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zztw;

public final class AdManagerCreatorProxy extends ProxyBase implements AdManagerCreator {
    AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    @Override
    public final IBinder createAdManager(ObjectWrapper objectWrapper, zztw zztw, String str, AdRequestInfo adRequestInfo, int i, int i2) throws RemoteException {
        Parcel data = obtainData();
        // The write order (wrapper, zztw, string, AdRequestInfo, int, int) must match the order
        // the receiving side reads in; swapping the two int writes would silently swap their
        // meaning.
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeParcelable(data, zztw);
        data.writeString(str);
        ParcelHelper.writeStrongInterface(data, adRequestInfo);
        data.writeInt(i);
        data.writeInt(i2);
        Parcel reply = transactForReply(2, data);
        // The raw binder is returned without any interface lookup, so turning it into a typed
        // object is left to the caller.
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
