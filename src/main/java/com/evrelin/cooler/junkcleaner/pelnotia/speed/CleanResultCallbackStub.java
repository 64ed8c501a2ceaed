/*
 * Lets a CleanResultCallback travel as an IBinder: the constructor registers the instance under
 * the descriptor, and asInterface recovers it only within the same process.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local side of CleanResultCallback: attaches itself under its descriptor so the in-process clean
 * service gets the object itself back from the binder.
 */
public abstract class CleanResultCallbackStub extends Binder implements CleanResultCallback {
    private static final String DESCRIPTOR = "com.talnero.cleansdk.service.callback.CleanResultCallback";

    public CleanResultCallbackStub() {
        // Without this registration, queryLocalInterface would find nothing and asInterface would
        // return null even in-process.
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns the local callback behind the binder, or null when there is none in this process.
     */
    public static CleanResultCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A remote binder, or one under another descriptor, gives null; no proxy is built.
        return local instanceof CleanResultCallback ? (CleanResultCallback) local : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
