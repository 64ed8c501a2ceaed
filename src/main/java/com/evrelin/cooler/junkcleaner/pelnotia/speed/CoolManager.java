/*
 * A singleton that serves four entry points through read: each one reads the CPU or the battery
 * away from the caller, adds the value to that source's history of at most five readings, and
 * answers with the reading and the history's median. The two histories are shared by all callers
 * and guarded by the instance lock, so stop and record never interleave.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the device's temperatures for the cooler, its cards and its notifications. The battery
 * temperature comes from the sticky ACTION_BATTERY_CHANGED intent (tenths of a degree); the CPU
 * temperature is the hottest CPU thermal zone under /sys/class/thermal (millidegrees or degrees),
 * and where no such zone can be read, the battery's. Each read runs on a worker thread and is
 * answered on the main thread with the reading and the median of the readings taken since the last
 * stop.
 */
public class CoolManager {
    private static final CoolManager INSTANCE = new CoolManager();
    /**
     * The median is taken over at most this many recent readings per source.
     */
    private static final int HISTORY_SIZE = 5;

    /** The folder of the thermal zones; tests point it elsewhere. */
    public static File thermalDir = new File("/sys/class/thermal");

    /**
     * Separate windows, so CPU and battery readings never mix in one median.
     */
    private final List<Integer> cpuHistory = new ArrayList<>();
    private final List<Integer> batteryHistory = new ArrayList<>();

    public static CoolManager getInstance() {
        return INSTANCE;
    }

    public void requestCpuTemperature(Context context, final TemperatureCallback callback) {
        // The TemperatureCallback and CoolListener variants differ only in the interface they
        // answer through.
        read(context, true, pair -> callback.onTemperature(pair));
    }

    public void requestBatteryTemperature(Context context, final TemperatureCallback callback) {
        read(context, false, pair -> callback.onTemperature(pair));
    }

    public void checkCpuTemperature(Context context, final CoolListener listener) {
        read(context, true, pair -> listener.onResult(pair));
    }

    public void checkBatteryTemperature(Context context, final CoolListener listener) {
        read(context, false, pair -> listener.onResult(pair));
    }

    /**
     * Forgets the readings kept so far, so the next median starts afresh.
     */
    public synchronized void stop() {
        // Both windows are cleared, whichever source the caller used.
        cpuHistory.clear();
        batteryHistory.clear();
    }

    /**
     * release and stopScan do the same as stop.
     */
    public void release() {
        stop();
    }

    public void stopScan() {
        stop();
    }

    private interface Answer {
        void deliver(Pair<Integer, Integer> pair);
    }

    private void read(final Context context, final boolean cpu, final Answer answer) {
        // The application context is kept instead of the caller's, so the pending task does not
        // hold on to a screen.
        final Context appContext = context.getApplicationContext();
        TaskScheduler.execute(new BackgroundTask() {
            Pair<Integer, Integer> pair;

            @Override
            public void execute() {
                int temperature = cpu ? readCpuTemperature(appContext) : readBatteryTemperature(appContext);
                // The history is chosen by the same flag as the reader, so a CPU value never
                // enters the battery window.
                pair = new Pair<>(temperature, record(cpu ? cpuHistory : batteryHistory, temperature));
            }

            @Override
            public void callback(Exception error) {
                // pair is the field set in execute, so the answer gets exactly the values computed
                // there.
                answer.deliver(pair);
            }
        });
    }

    private synchronized int record(List<Integer> history, int temperature) {
        history.add(temperature);
        // Keeps a sliding window: the sixth reading pushes out the oldest.
        if (history.size() > HISTORY_SIZE) {
            history.remove(0);
        }
        List<Integer> sorted = new ArrayList<>(history);
        Collections.sort(sorted);
        // Takes index size/2 of a sorted copy; for example, readings 40, 44, 41, 42 sort to 40,
        // 41, 42, 44, and index 2 gives 42, the upper of the two middle values when the count is
        // even.
        return sorted.get(sorted.size() / 2);
    }

    /**
     * The battery temperature in whole °C, 0 when the device has not reported one.
     */
    public static int readBatteryTemperature(Context context) {
        // With a null receiver, registerReceiver returns the current sticky battery intent without
        // registering anything.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        // Tenths are truncated by integer division; for example, 318 gives 31.
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
    }

    /**
     * The hottest thermal zone whose type names a CPU, in whole °C; the battery temperature where
     * none can be read.
     */
    public static int readCpuTemperature(Context context) {
        int hottest = Integer.MIN_VALUE;
        // listFiles gives null when the folder is missing or unreadable, and then the battery
        // value is used.
        File[] zones = thermalDir.listFiles();
        if (zones != null) {
            for (File zone : zones) {
                String type = readLine(new File(zone, "type"));
                String value = readLine(new File(zone, "temp"));
                // The type match ignores case and looks for a substring; zones missing either file
                // are skipped.
                if (type == null || value == null || !type.toLowerCase().contains("cpu")) {
                    continue;
                }
                try {
                    long raw = Long.parseLong(value.trim());
                    // Values of 1000 or more count as millidegrees: 45000 gives 45, while 45 stays
                    // 45.
                    int degrees = (int) (raw >= 1000 ? raw / 1000 : raw);
                    hottest = Math.max(hottest, degrees);
                } catch (NumberFormatException e) {
                    // a zone with an unreadable value is skipped
                }
            }
        }
        // If hottest is still MIN_VALUE, no CPU zone could be read.
        return hottest == Integer.MIN_VALUE ? readBatteryTemperature(context) : hottest;
    }

    private static String readLine(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            return reader.readLine();
        } catch (Exception e) {
            return null;
        }
    }
}
