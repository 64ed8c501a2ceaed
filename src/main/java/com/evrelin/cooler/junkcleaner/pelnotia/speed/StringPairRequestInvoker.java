/*
 * Passes the original Reward and both string arguments unchanged to an AdErrorListener's
 * onRewarded; AdListenerAdapter uses it for its error-listener slot when a reward arrives.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

final class StringPairRequestInvoker implements RemoteInvoker {
    private final Reward request;

    private final String primaryArg;

    private final String secondaryArg;


    @Override
    public final void invoke(Object object) throws RemoteException {
        ((AdErrorListener) object).onRewarded(this.request, this.primaryArg, this.secondaryArg);
    }

    StringPairRequestInvoker(Reward reward, String primaryArg, String secondaryArg) {
        this.request = reward;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }
}
