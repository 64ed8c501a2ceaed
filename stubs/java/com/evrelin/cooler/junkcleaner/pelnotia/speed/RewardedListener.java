// Stand-in for the mobile-ads SDK's rewarded video ad listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

/**
 * Hears the events of a rewarded video ad.
 */
public interface RewardedListener {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onVideoStarted() throws RemoteException;

    void onVideoCompleted() throws RemoteException;

    void onRewarded(Reward reward) throws RemoteException;
}
