// Stand-in for the mobile-ads SDK's AdListener base class (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

/**
 * Hears ad clicks.
 */
public abstract class BaseAdListener {
    public abstract void onAdClicked() throws RemoteException;
}
