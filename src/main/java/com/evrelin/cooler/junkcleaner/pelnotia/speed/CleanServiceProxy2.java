/*
 * Client-side Binder proxy for ICleanService. Each method packs its arguments into a pooled
 * Parcel, calls transact on the remote binder with a fixed code, and reads the reply. The codes 1
 * to 10, the interface token and the order in which each argument is written must match what
 * CleanServiceStub.onTransact reads, or the stub rejects or misreads the call. Callbacks cross as
 * binders and come back wrapped by their own stubs' asInterface. Flags are 0, so every call waits
 * for the remote side to reply.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.RemoteException;

import com.talnero.cleansdk.service.callback.DeleteItem;

import java.util.List;

class CleanServiceProxy2 implements ICleanService {

    /**
     * The service's binder, given by CleanServiceStub.asInterface when no local ICleanService
     * object is found for it.
     */
    private IBinder remote;

    CleanServiceProxy2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void setTestMode(boolean testMode) throws RemoteException {
        // Both Parcels come from the system pool and go back in the finally block, even when
        // transact or readException throws.
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            // This token lets the stub's enforceInterface confirm that the caller uses the same
            // interface.
            data.writeInterfaceToken("com.talnero.cleansdk.service.ICleanService");
            // Booleans travel as ints, 1 for true and 0 for false; the stub reads any nonzero
            // value as true.
            data.writeInt(((testMode)?(1):(0)));
            this.remote.transact(1, data, reply, 0);
            // Rethrows an exception that the service reported through the reply, instead of
            // returning normally.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void startClean() throws RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken("com.talnero.cleansdk.service.ICleanService");
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void deleteItems(boolean selectChildOnly, boolean appendRubbish, List<DeleteItem> selectedItems, CleanResultCallback resultCallback) throws RemoteException
    {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken("com.talnero.cleansdk.service.ICleanService");
            // The write order is selectChildOnly, appendRubbish, the list, then the callback; case
            // 3 in the stub reads them in this same order.
            data.writeInt(((selectChildOnly)?(1):(0)));
            data.writeInt(((appendRubbish)?(1):(0)));
            // writeTypedList writes the list length first, or -1 for a null list, and then each
            // DeleteItem; the stub rebuilds the list with createTypedArrayList and
            // DeleteItem.CREATOR.
            data.writeTypedList(selectedItems);
            // A null callback is sent as a null binder, and the stub's asInterface turns it back
            // into null.
            data.writeStrongBinder((((resultCallback!=null))?(resultCallback.asBinder()):(null)));
            this.remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void cancel() throws RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken("com.talnero.cleansdk.service.ICleanService");
            this.remote.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setProgressCallback(CleanProgressCallback progressCallback) throws RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken("com.talnero.cleansdk.service.ICleanService");
            // Only the callback's binder crosses the process boundary; the service calls back
            // through it.
            data.writeStrongBinder((((progressCallback!=null))?(progressCallback.asBinder()):(null)));
            this.remote.transact(5, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public CleanProgressCallback getProgressCallback() throws RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        CleanProgressCallback _result;
        try {
            data.writeInterfaceToken("com.talnero.cleansdk.service.ICleanService");
            this.remote.transact(6, data, reply, 0);
            reply.readException();
            // The returned binder is wrapped by CleanProgressCallbackStub.asInterface before it is
            // handed to the caller.
            _result = CleanProgressCallbackStub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return _result;
    }

    @Override
    public void setResultCallback(CleanResultCallback resultCallback) throws RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken("com.talnero.cleansdk.service.ICleanService");
            data.writeStrongBinder((((resultCallback!=null))?(resultCallback.asBinder()):(null)));
            this.remote.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public CleanResultCallback getResultCallback() throws RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        CleanResultCallback _result;
        try {
            data.writeInterfaceToken("com.talnero.cleansdk.service.ICleanService");
            this.remote.transact(8, data, reply, 0);
            reply.readException();
            // Wrapped the same way through CleanResultCallbackStub.asInterface.
            _result = CleanResultCallbackStub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return _result;
    }

    @Override
    public boolean checkPermission(String clientPackage, String permission) throws RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        boolean _result;
        try {
            data.writeInterfaceToken("com.talnero.cleansdk.service.ICleanService");
            data.writeString(clientPackage);
            data.writeString(permission);
            this.remote.transact(9, data, reply, 0);
            reply.readException();
            // Any nonzero int reads as true, which matches the 1 or 0 written by case 9 in the
            // stub.
            _result = (0!=reply.readInt());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return _result;
    }

    @Override
    public String queryConfig(String oldVersion, String newVersion) throws RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        String _result;
        try {
            data.writeInterfaceToken("com.talnero.cleansdk.service.ICleanService");
            data.writeString(oldVersion);
            data.writeString(newVersion);
            this.remote.transact(10, data, reply, 0);
            reply.readException();
            // The string comes back exactly as the service wrote it with writeString.
            _result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return _result;
    }


}
