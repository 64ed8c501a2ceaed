// Stand-in for the mobile-ads SDK's remote renderer (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

/**
 * Renders an ad in another process; false means it did not.
 */
public interface AdRenderer {
    boolean render(ObjectWrapper callback) throws RemoteException;
}
