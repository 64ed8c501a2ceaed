/*
 * Declares a Binder callback interface with a single argument-free call, onAdMetadataChanged.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdMetadataListener extends IInterface {
    void onAdMetadataChanged() throws RemoteException;
}
