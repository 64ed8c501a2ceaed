// Stand-in for the mobile-ads SDK's full-screen ad listener (zzasp), named apart from the app's
// VideoListener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

/**
 * Hears a full-screen ad open, close, fail to show and reward.
 */
public interface FullScreenAdListener {
    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdFailedToShow(int errorCode) throws RemoteException;

    void onRewarded(RewardData reward) throws RemoteException;
}
