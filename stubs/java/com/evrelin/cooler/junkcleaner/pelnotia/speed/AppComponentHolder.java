// Stand-in for the measurement SDK's app-wide component holder (zzgf) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Holds the measurement parts of the app and counts the components that have initialised.
 */
public class AppComponentHolder {
    private final Context context;
    private final MeasurementScheduler scheduler = new MeasurementScheduler();
    private final ConfigStore config = new ConfigStore();
    private int initializedComponents;
    private boolean initialized;

    public AppComponentHolder(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    MetricsSource getMetrics() {
        return null;
    }

    PackageInfoProvider getPackageInfo() {
        return null;
    }

    LoggerProvider getLogger() {
        return null;
    }

    ConfigStore getConfig() {
        return config;
    }

    MeasurementScheduler getScheduler() {
        return scheduler;
    }

    FeatureFlags getFeatureFlags() {
        return null;
    }

    DebugLogger getDebugLogger() {
        return null;
    }

    ExecutorProvider getExecutors() {
        return null;
    }

    DataStore getDataStore() {
        return null;
    }

    void registerBase(InitializableBase component) {
    }

    void registerComponent(InitializableComponent component) {
    }

    void onComponentInitialized() {
        initializedComponents++;
    }

    void initializeApp() {
        initialized = true;
    }

    void checkInitializedApp() {
        if (!initialized) {
            throw new IllegalStateException("AppComponentHolder not initialized");
        }
    }
}
