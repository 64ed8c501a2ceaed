/*
 * Declares the service accessors that AppComponent overrides: executors, context, scheduler,
 * config and metrics.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

interface AppComponentApi {
    ExecutorProvider getExecutors();

    Context getContext();

    MeasurementScheduler getScheduler();

    ConfigStore getConfig();

    MetricsSource getMetrics();
}
