package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

/**
 * Calls a method on a listener that may throw a RemoteException.
 *
 * @param <T> listener type
 */
interface RemoteInvoker<T> {
    void invoke(T t) throws RemoteException;
}
