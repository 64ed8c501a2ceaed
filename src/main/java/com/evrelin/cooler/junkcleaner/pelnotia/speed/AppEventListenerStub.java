/*
 * Receives IAppEventListener calls over Binder: subclasses implement onAppEvent, and
 * dispatchTransaction unpacks transaction 1 into it. asInterface turns an IBinder into an
 * AppEventListener, preferring the in-process object over a new proxy.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppEventListenerStub extends StubBase implements AppEventListener {
    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    public static AppEventListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // The lookup only succeeds when this process registered an implementation under exactly
        // this descriptor; otherwise the binder is wrapped in an AppEventListenerProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
        if (queryLocalInterface instanceof AppEventListener) {
            return (AppEventListener) queryLocalInterface;
        }
        return new AppEventListenerProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // Java evaluates arguments left to right, so the first readString gives the name and the
        // second the payload, matching the proxy's write order.
        onAppEvent(data.readString(), data.readString());
        reply.writeNoException();
        return true;
    }
}
