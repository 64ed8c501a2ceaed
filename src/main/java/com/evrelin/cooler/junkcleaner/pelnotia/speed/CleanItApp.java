/*
 * Runs the process-wide set-up once per process start, before any activity runs, then registers
 * the package-added receiver and a second receiver at runtime.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Application;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.service.PackageAddedReceiver;
import com.talnero.ads.cpi.CPIReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: makes the set-up calls the app's parts rely on before any screen starts (the
 * application context, the cloud config's context, the junk scanners' registry, the analytics
 * listeners).
 */
public class CleanItApp extends Application {
    /**
     * Read by ReflectClass: true in the process that holds the clean service's preferences. The
     * clean service runs in the app's own process, so this is that process.
     */
    static boolean isServiceProcess;

    @Override
    public void onCreate() {
        super.onCreate();
        // The flag is set unconditionally, so every process of this app reports itself as the
        // service process.
        isServiceProcess = true;
        // AppContext is initialised first because CleanPrefs reads the context from it on every
        // call.
        AppContext.init(this);
        AppCloudConfigs.setContext(this);
        ScannerRegistry.init();
        // The analytics factory ignores its context argument and always yields a list with one
        // EmptyAnalyticsTracker.
        Stats.init(this, context -> {
            List<StatsListener> listeners = new ArrayList<>();
            listeners.add(new EmptyAnalyticsTracker(true, true));
            return listeners;
        });
        AlarmProviderFactory.getProvider().updateAlarm(true);
        PackageAddedReceiver.register(this);
        CPIReceiver.register(this);
    }
}
