/*
 * requestCpuUsage reads /proc/stat twice through readCpuTimes, with a sleep between the reads, on
 * a TaskScheduler worker. It turns the difference between the two readings into a percentage,
 * which its callback delivers on the main looper. getInfo and getAppLabel are separate lookups
 * through the camera and package services, and each returns a fallback string instead of throwing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;

/**
 * Facts about the device read from the platform: the CPU usage over a short window (from
 * /proc/stat), a camera's resolution, an app's label.
 */
public class SystemInfoProvider {
    /**
     * Length of the sampling window between the two readings, in milliseconds.
     */
    private static final long CPU_SAMPLE_MS = 360;

    /**
     * Measures the share of CPU time spent busy over a short window on a worker thread and
     * answers on the main thread; 0 where /proc/stat cannot be read.
     */
    public static void requestCpuUsage(final CpuUsageCallback callback) {
        TaskScheduler.execute(new BackgroundTask() {
            // Stays 0 when execute throws (an interrupted sleep, say), so the callback still gets
            // a value.
            int usage;

            @Override
            public void execute() throws Exception {
                long[] first = readCpuTimes();
                Thread.sleep(CPU_SAMPLE_MS);
                long[] second = readCpuTimes();
                long total = second[0] - first[0];
                // Busy share = (total delta − idle delta) × 100 / total delta; e.g. 1000 jiffies
                // in total and 750 idle give 25. A failed first reading (total 0) or a delta that
                // isn't positive gives 0.
                usage = (first[0] == 0 || total <= 0) ? 0 : (int) ((total - (second[1] - first[1])) * 100 / total);
            }

            @Override
            public void callback(Exception error) {
                callback.onCpuUsage(usage);
            }
        });
    }

    /** Total and idle jiffies of all CPUs, zeros where /proc/stat cannot be read. */
    private static long[] readCpuTimes() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            // Only the first line is read, the aggregate "cpu" row; field 0 is its label, so the
            // sum starts at field 1.
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            // idle and iowait
            return new long[]{total, Long.parseLong(fields[4]) + Long.parseLong(fields[5])};
        } catch (Exception e) {
            return new long[]{0, 0};
        }
    }

    /**
     * The resolution of the camera at {@code index} in megapixels ("12.2MP"), or "" where the
     * device has no such camera.
     */
    public static String getInfo(int index) {
        try {
            CameraManager manager = (CameraManager) AppContext.get().getSystemService(Context.CAMERA_SERVICE);
            String[] ids = manager.getCameraIdList();
            if (index >= ids.length) {
                return "";
            }
            Size size = manager.getCameraCharacteristics(ids[index]).get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
            if (size == null) {
                return "";
            }
            // Locale.US keeps the decimal point; e.g. a 4032×3024 sensor has 12192768 pixels and
            // gives "12.2MP".
            return String.format(Locale.US, "%.1fMP", size.getWidth() * (double) size.getHeight() / 1000000.0);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The installed app's label, or its package name where it is not installed.
     */
    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
