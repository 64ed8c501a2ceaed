/*
 * Produces RequestSignals asynchronously by submitting a new RequestSignalsCallable to its
 * executor on each fetch. The package names and collector are package-visible because the callable
 * reads them from this object when it runs, so any change made before then is seen.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

public final class RequestSignalsProvider implements SignalSource<RequestSignals> {
    /**
     * Package names
     */
    List<String> packageNames;

    /**
     * Signal Source
     */
    PackageSignalCollector signalSource;

    /**
     * Executor
     */
    private TaskExecutor executor;


    public RequestSignalsProvider(PackageSignalCollector packageDescriptor, TaskExecutor executorService, List<String> packageNames) {
        this.signalSource = packageDescriptor;
        this.executor = executorService;
        this.packageNames = packageNames;
    }

    @Override
    public final PendingResult<RequestSignals> fetch() {
        return this.executor.submit(new RequestSignalsCallable(this));
    }
}
