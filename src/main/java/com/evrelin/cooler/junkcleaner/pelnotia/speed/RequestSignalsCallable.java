/*
 * When run, collects signals for the provider's package list and wraps them in RequestSignals,
 * reading both provider fields at call time rather than at construction.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.Callable;

final class RequestSignalsCallable implements Callable {
    private final RequestSignalsProvider request;


    RequestSignalsCallable(RequestSignalsProvider requestSignalsProvider) {
        this.request = requestSignalsProvider;
    }

    @Override
    public final Object call() {
        return new RequestSignals(this.request.signalSource.collect(this.request.packageNames));
    }
}
