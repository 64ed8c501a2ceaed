/*
 * Service-side Binder base for ICleanService. A subclass implements the ten methods. onTransact
 * decodes each incoming transaction code, reads the arguments in the order CleanServiceProxy2
 * writes them, calls the matching method, and writes the result. asInterface is the entry point
 * for clients: it returns the local object when caller and service share a process and a
 * CleanServiceProxy2 otherwise, so callers use one ICleanService type either way.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talnero.cleansdk.service.callback.DeleteItem;

public abstract class  CleanServiceStub extends Binder implements ICleanService {

    /**
     * Must equal the token written by CleanServiceProxy2; enforceInterface throws for a
     * transaction that carries any other token.
     */
    private static final String DESCRIPTOR="com.talnero.cleansdk.service.ICleanService";
    public CleanServiceStub() {

        // Registering the descriptor lets queryLocalInterface on this binder return this object,
        // which asInterface uses to skip the proxy within the same process.
        this.attachInterface(this, DESCRIPTOR);
    }

    public static ICleanService asInterface(IBinder obj) {
        // A null binder maps to a null service rather than to a proxy.
        if ((obj==null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin!=null)&&(iin instanceof ICleanService))) {
            return ((ICleanService)iin);
        }
        // Any other binder is wrapped in a proxy that turns each call into a transaction.
        return new CleanServiceProxy2(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
            // Answers the framework's descriptor query with the interface name.
            case INTERFACE_TRANSACTION:
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case 1:
            {
                // Throws when the caller's token differs from DESCRIPTOR, before any argument is
                // read.
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                // Any nonzero int counts as true.
                _arg0 = (0!=data.readInt());
                setTestMode(_arg0);
                // The no-exception status is written before any result, because the proxy calls
                // readException before reading a value.
                reply.writeNoException();
                return true;
            }
            case 2:
            {
                data.enforceInterface(DESCRIPTOR);
                startClean();
                reply.writeNoException();
                return true;
            }
            case 3:
            {
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                _arg0 = (0!=data.readInt());
                boolean _arg1;
                _arg1 = (0!=data.readInt());
                java.util.List<DeleteItem> _arg2;
                // Rebuilds the DeleteItem list from the length-prefixed typed list written by
                // writeTypedList.
                _arg2 = data.createTypedArrayList(DeleteItem.CREATOR);
                CleanResultCallback _arg3;
                // The client's callback binder is wrapped so that the implementation can call back
                // into the client.
                _arg3 = CleanResultCallbackStub.asInterface(data.readStrongBinder());
                deleteItems(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                return true;
            }
            case 4:
            {
                data.enforceInterface(DESCRIPTOR);
                cancel();
                reply.writeNoException();
                return true;
            }
            case 5:
            {
                data.enforceInterface(DESCRIPTOR);
                CleanProgressCallback _arg0;
                _arg0 = CleanProgressCallbackStub.asInterface(data.readStrongBinder());
                setProgressCallback(_arg0);
                reply.writeNoException();
                return true;
            }
            case 6:
            {
                data.enforceInterface(DESCRIPTOR);
                CleanProgressCallback _result = getProgressCallback();
                reply.writeNoException();
                // A null callback is sent back as a null binder.
                reply.writeStrongBinder((((_result!=null))?(_result.asBinder()):(null)));
                return true;
            }
            case 7:
            {
                data.enforceInterface(DESCRIPTOR);
                CleanResultCallback _arg0;
                _arg0 = CleanResultCallbackStub.asInterface(data.readStrongBinder());
                setResultCallback(_arg0);
                reply.writeNoException();
                return true;
            }
            case 8:
            {
                data.enforceInterface(DESCRIPTOR);
                CleanResultCallback _result = getResultCallback();
                reply.writeNoException();
                reply.writeStrongBinder((((_result!=null))?(_result.asBinder()):(null)));
                return true;
            }
            case 9:
            {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                String _arg1;
                _arg1 = data.readString();
                boolean _result = this.checkPermission(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(((_result)?(1):(0)));
                return true;
            }
            case 10:
            {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                String _arg1;
                _arg1 = data.readString();
                String _result = this.queryConfig(_arg0, _arg1);
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
        }
        // Codes outside 1 to 10 and the interface query go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
