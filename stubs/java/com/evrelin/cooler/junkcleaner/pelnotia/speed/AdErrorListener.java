// Stand-in for the mobile-ads SDK's rewarded ad listener with reward data (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

/**
 * Hears a reward with the two strings that came with it.
 */
public interface AdErrorListener {
    void onRewarded(Reward reward, String primaryArg, String secondaryArg) throws RemoteException;
}
