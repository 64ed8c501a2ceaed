/*
 * Carries a show failure code to a FullScreenAdListener's onAdFailedToShow; one invoker is built
 * per event and holds no other state.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.RemoteException;

final class EventCodeInvoker implements RemoteInvoker {
    /**
     * Event Code
     */
    private final int code;


    @Override
    public final void invoke(Object object) throws RemoteException {
        ((FullScreenAdListener) object).onAdFailedToShow(this.code);
    }

    EventCodeInvoker(int errorCode) {
        this.code = errorCode;
    }
}
