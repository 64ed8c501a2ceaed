/*
 * Builds a fresh BundleSignalProvider on each get, pulling the bundle client, scheduler and
 * context from their providers at that moment rather than when the factory is constructed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class BundleSignalProviderFactory implements InstanceFactory {
    /**
     * Bundle Client
     */
    private final InstanceProvider<BundleClient> bundleClientProvider;

    /**
     * Scheduled Service Executor
     */
    private final InstanceProvider<ScheduledExecutorService> schedulerProvider;

    /**
     * Context
     */
    private final InstanceProvider<Context> contextProvider;

    public BundleSignalProviderFactory(InstanceProvider<BundleClient> bundleClientProvider, InstanceProvider<ScheduledExecutorService> scheduledExecutorServiceProvider, InstanceProvider<Context> contextProvider) {
        this.bundleClientProvider = bundleClientProvider;
        this.schedulerProvider = scheduledExecutorServiceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The three providers are queried in argument order on every call; whether they hand back
        // shared or new instances is up to those providers, not this factory.
        return new BundleSignalProvider(this.bundleClientProvider.get(), this.schedulerProvider.get(), this.contextProvider.get());
    }
}
