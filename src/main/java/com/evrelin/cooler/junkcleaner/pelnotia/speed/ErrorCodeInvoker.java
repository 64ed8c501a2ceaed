/*
 * Carries a load failure code to an AdLoadedListener; the code is captured at construction, so
 * each invoker matches the single event that created it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

final class ErrorCodeInvoker implements RemoteInvoker {
    /**
     * Error Code
     */
    private final int code;

    ErrorCodeInvoker(int errorCode) {
        this.code = errorCode;
    }


    @Override
    public final void invoke(Object object) throws RemoteException {
        ((AdLoadedListener) object).onAdFailedToLoad(this.code);
    }
}
