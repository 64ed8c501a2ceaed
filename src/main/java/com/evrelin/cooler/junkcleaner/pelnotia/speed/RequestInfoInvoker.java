/*
 * Delivers a reward and its two string arguments to a RewardInfoListener, building a new
 * RewardData from the reward's type and amount at call time. Both strings are passed through
 * unchanged, including null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

final class RequestInfoInvoker implements RemoteInvoker {
    private final Reward request;

    private final String primaryArg;

    private final String secondaryArg;


    @Override
    public final void invoke(Object listener) throws RemoteException {
        ((RewardInfoListener) listener).onRewarded(new RewardData(this.request.getType(), this.request.getAmount()), this.primaryArg, this.secondaryArg);
    }

    RequestInfoInvoker(Reward reward, String primaryArg, String secondaryArg) {
        this.request = reward;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }
}
