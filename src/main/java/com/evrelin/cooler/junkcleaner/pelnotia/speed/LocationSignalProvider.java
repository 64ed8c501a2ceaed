/*
 * Produces a pending location signal only when automatic location collection is enabled; otherwise
 * fetch returns a failed result at once. When enabled, it asks the location client for a location
 * for the app's ApplicationInfo, bounds the wait with a configured timeout run on the scheduler,
 * and maps the result into a LocationJsonWriter on the default executor.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.pm.ApplicationInfo;
import android.location.Location;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class LocationSignalProvider implements SignalSource<LocationJsonWriter> {
    /**
     * Location Client
     */
    private LocationClient locationClient;

    /**
     * Location Scheduler
     */
    private ScheduledExecutorService scheduler;

    /**
     * Auto Collect Enabled
     */
    private boolean autoCollectEnabled;

    /**
     * Application Info
     */
    private ApplicationInfo applicationInfo;


    public LocationSignalProvider(LocationClient locationClient, ScheduledExecutorService scheduledExecutorService, boolean autoCollectEnabled, ApplicationInfo applicationInfo) {
        this.locationClient = locationClient;
        this.scheduler = scheduledExecutorService;
        this.autoCollectEnabled = autoCollectEnabled;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final PendingResult<LocationJsonWriter> fetch() {
        // The enabled flag is fixed at construction, so changing the setting needs a new provider;
        // the timeout flag, by contrast, is read again on each fetch.
        if (this.autoCollectEnabled) {
            PendingResult locationFuture = this.locationClient.fetchLocation(this.applicationInfo);
            ConfigFlag timeoutFlag = ConfigFlags.LOCATION_TIMEOUT_MS;
            return PendingResults.transform(PendingResults.withTimeout(locationFuture, ((Long) ConfigRegistry.flagValues().getValue(timeoutFlag)).longValue(), TimeUnit.MILLISECONDS, this.scheduler), (Mapper<Location, LocationJsonWriter>) LocationJsonWriter::new, AdExecutors.defaultExecutor);
        }
        return PendingResults.failed(new Exception("Auto Collect Location is false."));
    }
}
