/*
 * Declares a Binder callback interface that receives an app event as two strings, a name and a
 * payload.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AppEventListener extends IInterface {
    void onAppEvent(String name, String payload) throws RemoteException;
}
