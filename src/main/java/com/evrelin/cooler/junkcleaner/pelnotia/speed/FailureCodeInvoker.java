/*
 * Built per event by AdListenerAdapter.onAdFailedToLoad, it sends the same code that the
 * loaded-listener slot receives through ErrorCodeInvoker.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

/**
 * Passes a failure code to a rewarded listener.
 */
final class FailureCodeInvoker implements RemoteInvoker {
    private final int code;


    FailureCodeInvoker(int errorCode) {
        this.code = errorCode;
    }

    @Override
    public final void invoke(Object listener) throws RemoteException {
        ((RewardedListener) listener).onAdFailedToLoad(this.code);
    }
}
