/*
 * Hands the original Reward object, rather than a RewardData built from it, to a
 * RewardedListener's onRewarded.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

final class RequestInvoker implements RemoteInvoker {
    private final Reward request;


    @Override
    public final void invoke(Object object) throws RemoteException {
        ((RewardedListener) object).onRewarded(this.request);
    }

    RequestInvoker(Reward reward) {
        this.request = reward;
    }
}
