/*
 * Builds a new LocationSignalProvider on each get from four providers, so the client, scheduler,
 * auto-collect setting and ApplicationInfo are read afresh for every provider created.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.pm.ApplicationInfo;

import java.util.concurrent.ScheduledExecutorService;

public final class LocationSignalProviderFactory implements InstanceFactory {
    private final InstanceProvider<LocationClient> locationClientProvider;
    private final InstanceProvider<ScheduledExecutorService> schedulerProvider;
    private final InstanceProvider<Boolean> autoCollectProvider;
    private final InstanceProvider<ApplicationInfo> applicationInfoProvider;

    public LocationSignalProviderFactory(InstanceProvider<LocationClient> locationClientProvider, InstanceProvider<ScheduledExecutorService> schedulerProvider, InstanceProvider<Boolean> autoCollectProvider, InstanceProvider<ApplicationInfo> applicationInfoProvider) {
        this.locationClientProvider = locationClientProvider;
        this.schedulerProvider = schedulerProvider;
        this.autoCollectProvider = autoCollectProvider;
        this.applicationInfoProvider = applicationInfoProvider;
    }

    @Override
    public final Object get() {
        // The values captured here, including the auto-collect boolean, stay fixed for the
        // returned provider's whole lifetime.
        return new LocationSignalProvider(
                this.locationClientProvider.get(),
                this.schedulerProvider.get(),
                this.autoCollectProvider.get().booleanValue(),
                this.applicationInfoProvider.get()
        );
    }
}
