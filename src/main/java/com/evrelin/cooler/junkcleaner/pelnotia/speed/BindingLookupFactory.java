/*
 * Creates a new BindingLookup on every get call. The three provider maps and the config are read
 * from their sources at that moment and stay fixed for that lookup.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Map;

public final class BindingLookupFactory implements ProvisionFactory {

    private final Source<Map<String, ValueProvider<BindingEntry>>> mapProvider;
    private final Source<Map<String, ValueProvider<SessionEntry>>> subMapProvider;
    private final Source<Map<String, FutureProvider<SessionEntry>>> futureMapProvider;
    /**
     * Passed on unresolved, so the lookup itself fetches the parent at each kind 1 miss.
     */
    private final Source<BindingSource<AppEntry>> parentProvider;
    private final Source<SpeedConfig> configProvider;

    public BindingLookupFactory(
            Source<Map<String, ValueProvider<BindingEntry>>> mapProvider,
            Source<Map<String, ValueProvider<SessionEntry>>> subMapProvider,
            Source<Map<String, FutureProvider<SessionEntry>>> futureMapProvider,
            Source<BindingSource<AppEntry>> parentProvider,
            Source<SpeedConfig> configProvider) {

        this.mapProvider = mapProvider;
        this.subMapProvider = subMapProvider;
        this.futureMapProvider = futureMapProvider;
        this.parentProvider = parentProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {

        // Each call builds a separate lookup, and later parent queries call parentProvider.get()
        // again rather than reusing a value read here.
        return new BindingLookup(this.mapProvider.get(),
                this.subMapProvider.get(),
                this.futureMapProvider.get(),
                this.parentProvider,
                this.configProvider.get());
    }
}
