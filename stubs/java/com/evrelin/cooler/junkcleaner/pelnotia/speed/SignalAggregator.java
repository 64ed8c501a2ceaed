// Stand-in for the mobile-ads SDK's signal aggregator (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Gathers the signals of its sources on an executor.
 */
public class SignalAggregator<T> {
    final Executor executor;
    final Set<Object> sources;

    public SignalAggregator(Executor executor, Set<Object> sources) {
        this.executor = executor;
        this.sources = sources;
    }
}
