/*
 * Gives CleanProgressCallback a local binder object: the constructor registers the instance under
 * the descriptor, and asInterface turns a binder back into the callback only when it was created
 * in this process, so no transaction code or proxy is involved.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local side of CleanProgressCallback, attached under its descriptor like CleanResultCallbackStub.
 */
public abstract class CleanProgressCallbackStub extends Binder implements CleanProgressCallback {
    private static final String DESCRIPTOR = "com.talnero.cleansdk.service.callback.CleanProgressCallback";

    public CleanProgressCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns the local callback behind the binder, or null when there is none in this process.
     */
    public static CleanProgressCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A binder from another process, or one registered under a different descriptor, yields
        // null rather than a proxy.
        return local instanceof CleanProgressCallback ? (CleanProgressCallback) local : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
