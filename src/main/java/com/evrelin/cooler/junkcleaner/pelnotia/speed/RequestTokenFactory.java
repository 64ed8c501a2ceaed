/*
 * Provides the holder's request id, read on each get; a null id makes Checks.checkNotNull fail
 * with its fixed message.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class RequestTokenFactory implements InstanceFactory {

    private final RequestInfoHolder requestInfo;

    public RequestTokenFactory(RequestInfoHolder requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public final Object get() {
        return Checks.checkNotNull(this.requestInfo.getRequestId(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
