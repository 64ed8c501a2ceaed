/*
 * Keeps the request component created by the most recent startRequest and starts that component's
 * ad loader, returning the load's pending result.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class RequestComponentHolder<RequestComponentT extends AdRequestComponent<AdT>, AdT> implements RequestComponentSupplier {
    @GuardedBy("this")
    private RequestComponentT requestComponent;


    @Override
    public final PendingResult startRequest(ComponentRequest request, Executor executor) {
        // The field is replaced before loading, so getRequestComponent reflects this request;
        // before the first call it returns null.
        this.requestComponent = (RequestComponentT) request.createComponent();
        return requestComponent.adLoader().load();
    }

    @Override
    public final RequestComponentT getRequestComponent() {
        return this.requestComponent;
    }
}
