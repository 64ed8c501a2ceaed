// Stand-in for the mobile-ads SDK's IAdManagerCreator Binder interface (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zztw;

/**
 * Makes a remote ad manager.
 */
public interface AdManagerCreator extends IInterface {
    IBinder createAdManager(ObjectWrapper objectWrapper, zztw zztw, String str, AdRequestInfo adRequestInfo, int i, int i2) throws RemoteException;
}
