// Stand-in for the mobile-ads SDK's rewarded ad info listener, named apart from the Binder
// AdMetadataListener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

/**
 * Hears a reward with the two strings that came with it.
 */
public interface RewardInfoListener {
    void onRewarded(RewardData reward, String primaryArg, String secondaryArg) throws RemoteException;
}
