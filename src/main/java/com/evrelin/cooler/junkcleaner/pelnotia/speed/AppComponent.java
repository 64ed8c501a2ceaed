/*
 * Wraps an AppComponentHolder and forwards each getter and lifecycle call to it. Components built
 * on this class reach shared services (metrics, config, scheduler, executors, context, storage,
 * loggers) through this one reference. The class keeps no state beyond that reference. The
 * scheduler start and stop calls fetch the scheduler from the holder again on each call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

public class AppComponent implements AppComponentApi {
    public final AppComponentHolder app;

    /**
     * The holder goes through Preconditions.checkNotNull before it is stored, so the forwarding
     * methods below dereference app without checks of their own.
     */
    AppComponent(AppComponentHolder appComponentHolder) {
        Preconditions.checkNotNull(appComponentHolder);
        this.app = appComponentHolder;
    }

    @Override
    public MetricsSource getMetrics() {
        return this.app.getMetrics();
    }

    public PackageInfoProvider getPackageInfo() {
        return this.app.getPackageInfo();
    }

    public LoggerProvider getLogger() {
        return this.app.getLogger();
    }

    @Override
    public ConfigStore getConfig() {
        return this.app.getConfig();
    }

    @Override
    public MeasurementScheduler getScheduler() {
        return this.app.getScheduler();
    }

    public FeatureFlags getFeatureFlags() {
        return this.app.getFeatureFlags();
    }

    public DebugLogger getDebugLogger() {
        return this.app.getDebugLogger();
    }

    @Override
    public Context getContext() {
        return this.app.getContext();
    }

    @Override
    public ExecutorProvider getExecutors() {
        return this.app.getExecutors();
    }

    public DataStore getDataStore() {
        return this.app.getDataStore();
    }

    /**
     * Stop and start act on whatever scheduler the holder returns at call time, not on a cached
     * instance.
     */
    public void stopScheduler() {
        this.app.getScheduler().stop();
    }

    public void startScheduler() {
        this.app.getScheduler().start();
    }

    public void initializeApp() {
        this.app.initializeApp();
    }

    public void checkInitializedApp() {
        this.app.checkInitializedApp();
    }
}
