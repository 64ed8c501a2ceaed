// Stand-in for the mobile-ads SDK's holder of the remote ad listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

/**
 * Holds the listener that is told when an ad has loaded.
 */
public class AdListenerHolder {
    private Listener listener;

    public Listener getListener() {
        return listener;
    }

    /** Told of a loaded ad. */
    public interface Listener {
        void notifyAdLoad(AdResponse response, ObjectWrapper context) throws RemoteException;
    }
}
