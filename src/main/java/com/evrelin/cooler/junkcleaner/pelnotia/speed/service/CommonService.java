/*
 * Control enters through start(), which either starts the service or, when the start is refused,
 * runs handle() directly with the application context. handle() always refreshes the menu
 * notification. For the alarm cookie it reaches the item checks only after a junk result exists,
 * either one already held or the one a fresh scan delivers to a one-shot listener. The checks then
 * run as a callback chain over parallel arrays of items and checks, advancing by index until one
 * answers due.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppCloudConfigs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BatteryHeatNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanGroup;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanState;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CpuHeatNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.GroupHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.HighPowerNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LongTimeNoCleanNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ProgressListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ResultCallback2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.StartType;
import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

/**
 * The app's background service. Each start refreshes the quick-tool menu notification; a start
 * with the "Alarm" cookie (the periodic job or alarm) also scans for junk and then runs the
 * notification checks with the size found: the reminder of NotificationHelper.buildPromptIntent,
 * then the items long-time-no-clean, high power, CPU heat and battery heat in turn, each by its
 * own rule. The first item due is shown and the rest wait for a later run, so one run opens at
 * most one item.
 */
public class CommonService extends Service {

    /**
     * Starts the service; where Android 8 and later refuse a service start from the background
     * (a periodic job runs there), the same work runs in the caller's process instead.
     */
    public static void start(Context context, StartType startType, String cookie) {
        Intent intent = new Intent(context, CommonService.class);
        intent.putExtra("StartType", startType);
        intent.putExtra("HandlerCookie", cookie);
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // The application context is used because the scan listener may keep the context long
            // after the caller is gone.
            handle(context.getApplicationContext(), intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only ever started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handle(getApplicationContext(), intent);
        // The service stops right after handle() returns, even when a scan is still running. The
        // scan and the checks keep only the application context.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private static void handle(Context context, Intent intent) {
        NotificationHelper.showMenuNotification(context);
        // Any other or missing cookie only refreshes the menu notification, and a null intent does
        // the same.
        if (intent != null && "Alarm".equals(intent.getStringExtra("HandlerCookie"))) {
            scanThenCheck(context);
        }
    }

    /**
     * Scans for junk first, so the junk reminders read the size found; a result already held is
     * read as it is, and a running scan is waited for, so the user's ticks stay.
     */
    private static void scanThenCheck(final Context context) {
        final GroupHelper junk = GroupHelper.INSTANCE.get("CommonService.runAlarmChecks");
        // Only a finished scan is reused; any other state registers a listener and starts a scan.
        if (junk.getState() == CleanState.SCANNED) {
            runAlarmChecks(context, junk.getJunkSize());
            return;
        }
        junk.addListener(new ProgressListener() {
            @Override
            public void onScanInfo(ScanInfo info) {
            }

            @Override
            public void onGroupScanned(int type, CleanGroup group) {
            }

            @Override
            public void onScanFinished(List<CleanGroup> groups, List<List<CleanItem>> items) {
                // The listener removes itself first, so it runs the checks once and never again
                // for a later scan.
                junk.removeListener(this);
                runAlarmChecks(context, junk.getJunkSize());
            }
        });
        junk.startScan();
    }

    private static void runAlarmChecks(final Context context, long junkSize) {
        // This notification is shown on every alarm run, before and apart from the item chain.
        NotificationHelper.showIntentNotification(context, NotificationHelper.buildPromptIntent(context));

        // Only the long-time-no-clean item takes the junk size; every item takes its show type
        // from AppCloudConfigs.
        final LongTimeNoCleanNotification longTimeNoClean =
                new LongTimeNoCleanNotification(AppCloudConfigs.getLongTimeNoUseShowType(), junkSize);
        final HighPowerNotification highPower = new HighPowerNotification(AppCloudConfigs.getBatteryUseFastShowType());
        final CpuHeatNotification cpuHeat = new CpuHeatNotification(AppCloudConfigs.getCpuTooHotShowType());
        final BatteryHeatNotification batteryHeat = new BatteryHeatNotification(AppCloudConfigs.getBatteryTooHotShowType());
        // These are parallel arrays: checks[i] asks items[i], and the index order is the priority
        // order.
        NotificationItem[] items = {longTimeNoClean, highPower, cpuHeat, batteryHeat};
        Check[] checks = {
                callback -> longTimeNoClean.show(context, callback),
                callback -> highPower.show(context, callback),
                callback -> cpuHeat.show(context, callback),
                callback -> batteryHeat.show(context, callback)};
        runCheck(context, items, checks, 0);
    }

    /** Runs check i; when it answers, shows its item if due, or else goes on with the next. */
    private static void runCheck(final Context context, final NotificationItem[] items, final Check[] checks,
            final int i) {
        // Reaching past the last check means no item was due, so nothing more is shown.
        if (i >= checks.length) {
            return;
        }
        // If long-time-no-clean answers false and high power answers true, high power is shown and
        // the CPU and battery heat checks never run.
        checks[i].start(due -> {
            if (due) {
                items[i].checkAndShow(context);
            } else {
                runCheck(context, items, checks, i + 1);
            }
        });
    }

    /** Starts one item's show rule, which answers through the callback. */
    private interface Check {
        /**
         * Gives the four different show calls one shape, so runCheck can walk them by index.
         */
        void start(ResultCallback2 callback);
    }
}
