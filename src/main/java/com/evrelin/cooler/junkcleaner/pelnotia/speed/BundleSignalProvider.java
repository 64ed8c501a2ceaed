/*
 * Produces a pending parental-controls signal: fetch asks the bundle client for a Bundle for the
 * stored context, bounds the wait with a timeout read from configuration, and maps the Bundle into
 * a ParentalControlsJsonWriter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class BundleSignalProvider implements SignalSource<ParentalControlsJsonWriter> {
    /**
     * Bundle Client
     */
    private BundleClient bundleClient;

    /**
     * Executor Service
     */
    private ScheduledExecutorService scheduler;

    /**
     * Context
     */
    private Context context;


    public BundleSignalProvider(BundleClient bundleClient, ScheduledExecutorService scheduledExecutorService, Context context) {
        this.bundleClient = bundleClient;
        this.scheduler = scheduledExecutorService;
        this.context = context;
    }

    @Override
    public final PendingResult<ParentalControlsJsonWriter> fetch() {
        PendingResult bundleFuture = this.bundleClient.fetchBundle(this.context);
        // The timeout flag is read on every fetch, so a changed configured value applies to the
        // next call; the scheduler runs the timeout, while the mapping runs on
        // AdExecutors.defaultExecutor.
        ConfigFlag timeoutFlag = ConfigFlags.PARENTAL_CONTROLS_TIMEOUT_MS;
        return PendingResults.transform(PendingResults.withTimeout(bundleFuture, ((Long) ConfigRegistry.flagValues().getValue(timeoutFlag)).longValue(), TimeUnit.MILLISECONDS, this.scheduler), (Mapper<Bundle, ParentalControlsJsonWriter>) ParentalControlsJsonWriter::new, AdExecutors.defaultExecutor);
    }
}
