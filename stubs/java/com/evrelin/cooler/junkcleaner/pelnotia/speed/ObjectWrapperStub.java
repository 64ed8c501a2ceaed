// Stand-in for the Play services IObjectWrapper.Stub (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The in-process ObjectWrapper that holds its object.
 */
final class ObjectWrapperStub extends Binder implements ObjectWrapper {
    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    final Object value;

    ObjectWrapperStub(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    static ObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A remote binder gives null here, whereas Play services' IObjectWrapper.Stub returns a
        // proxy.
        return local instanceof ObjectWrapper ? (ObjectWrapper) local : null;
    }
}
