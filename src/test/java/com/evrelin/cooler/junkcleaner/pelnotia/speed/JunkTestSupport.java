package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Device set-up for the junk tests: files under external storage, installed apps, fresh
 * process-wide managers for each test, and running the main looper until the engine's worker
 * threads have answered.
 */
public class JunkTestSupport {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Forgets the managers an earlier test's application left behind. */
    public static void reset() {
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        ReflectionHelpers.setStaticField(CacheDbManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ApkDatabase.class, "instance", null);
        Environment.getExternalStorageDirectory().mkdirs();
    }

    /** A file of the given size under external storage, its folders made. */
    public static File write(String relativePath, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** A file of the given length that takes no disk space. */
    public static File sparse(String relativePath, long length) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    public static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper on in 50 ms steps until the condition holds. */
    public static void runUntil(BooleanSupplier condition) {
        for (int step = 0; !condition.getAsBoolean(); step++) {
            if (step > 600) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Scans with the shared manager and waits for the result. */
    public static DataManager scan() {
        DataManager manager = DataManager.Companion.get("test");
        manager.startScan();
        runUntil(() -> manager.getState() == CleanState.SCANNED);
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    /** The entries of the group of a type in the manager's result, or null. */
    public static List<CleanItem> entries(DataManager manager, int type) {
        for (int g = 0; g < manager.groups.size(); g++) {
            if (manager.groups.get(g).getType() == type) {
                return manager.groupItems.get(g);
            }
        }
        return null;
    }
}
