/*
 * Delivers a reward to a FullScreenAdListener, copying the reward's type and amount into a new
 * RewardData at call time instead of passing the Reward itself.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

final class ComponentRequestInvoker implements RemoteInvoker {
    private final Reward request;


    @Override
    public final void invoke(Object object) throws RemoteException {
        ((FullScreenAdListener) object).onRewarded(new RewardData(this.request.getType(), this.request.getAmount()));
    }

    ComponentRequestInvoker(Reward reward) {
        this.request = reward;
    }
}
