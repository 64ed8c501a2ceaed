/*
 * Provides the holder's request flag boxed as a Boolean, read when get is called rather than at
 * construction.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class RequestFlagFactory implements InstanceFactory {
    /**
     * Request Info Holder
     */
    private final RequestInfoHolder requestInfo;

    public RequestFlagFactory(RequestInfoHolder requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(this.requestInfo.isRequestFlagged());
    }
}
