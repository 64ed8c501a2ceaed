/*
 * Sets up the device and the waiting loop for the app list tests. writeFile creates real
 * zero-filled files under Robolectric's external storage, and install and placeApk rely on it, so
 * sizes and archive paths point at files that exist. install and placeApk register package data
 * with the PackageManager shadow. runUntil moves the main looper forward while worker threads get
 * real time, and texts flattens the visible text of a view tree for assertions.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Device set-up and waiting for the apps tests: files under external storage, installed apps,
 * running the main looper until the app's worker tasks have answered, and reading the screen.
 */
public class AppsTestSupport {

    /**
     * The same Robolectric application object is returned for the whole test, so package manager
     * and storage changes are seen by the app code.
     */
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes a file of the given size under external storage and returns it. */
    public static File writeFile(String relativePath, int size) {
        // Missing parent folders are created first, so nested paths such as Download/x.apk work on
        // an empty storage root. An existing file is overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        } catch (IOException e) {
            // An I/O failure becomes an AssertionError, so set-up failures fail the test directly
            // instead of needing a throws clause in every test.
            throw new AssertionError(e);
        }
        return file;
    }

    /** Installs a user app with a label, an APK of the given size and an install time. */
    public static PackageInfo install(String packageName, String label, int apkSize, long installTime) {
        // Every package installed here has versionCode 1 and versionName 1.0. ApkItemTest compares
        // archive versions against this 1.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.versionCode = 1;
        info.firstInstallTime = installTime;
        info.installLocation = PackageInfo.INSTALL_LOCATION_AUTO;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // sourceDir points at a real file of apkSize bytes under apks/, so code that measures the
        // installed APK reads that size.
        info.applicationInfo.sourceDir = writeFile("apks/" + packageName + ".apk", apkSize).getAbsolutePath();
        shadowOf(context().getPackageManager()).installPackage(info);
        return info;
    }

    /** Places an APK file whose archive reads as the given package and version; null package for a damaged one. */
    public static File placeApk(String relativePath, String packageName, int versionCode) {
        // The file is 1000 + versionCode bytes long, so archives of different versions also differ
        // in size.
        File file = writeFile(relativePath, 1000 + versionCode);
        // With a null package no archive info is registered for the path. Parsing the file then
        // finds nothing, which is how a damaged APK is simulated.
        if (packageName != null) {
            PackageInfo archive = new PackageInfo();
            archive.packageName = packageName;
            archive.versionCode = versionCode;
            archive.versionName = "v" + versionCode;
            archive.applicationInfo = new ApplicationInfo();
            archive.applicationInfo.packageName = packageName;
            archive.applicationInfo.nonLocalizedLabel = packageName;
            shadowOf(context().getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), archive);
        }
        return file;
    }

    /** Runs the main looper in 50 ms steps until the condition holds; fails after maxMillis. */
    public static void runUntil(BooleanSupplier condition, long maxMillis) {
        // waited counts looper time, not wall time. Each pass sleeps 20 ms of real time so worker
        // threads can run, then advances the looper 50 ms. The condition is checked before the
        // limit, so it may still pass on the last step. With maxMillis 2000, failure comes on the
        // pass where waited reaches 2050, after 41 looper steps.
        for (long waited = 0; !condition.getAsBoolean(); waited += 50) {
            if (waited > maxMillis) {
                throw new AssertionError("condition not reached in " + maxMillis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on, so an interrupt only
                // shortens one sleep.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts of all shown TextViews under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so text inside a
        // hidden or gone container never shows up.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The text is taken before the children are visited, so the list is in depth-first,
        // parent-first order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
