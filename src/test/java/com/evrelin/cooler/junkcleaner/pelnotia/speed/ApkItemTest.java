/*
 * Checks how an APK file on storage is graded against the installed copy of the same package.
 * statusOf places a file whose archive info is registered with the package manager shadow, then
 * builds an ApkItem on that path and reads its status. The one test installs a package once and
 * compares several archives against it. AppsTestSupport.install always gives the installed package
 * versionCode 1, so the archive version alone decides installed, newer or older.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.placeApk;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The APK status rule: an APK file against the installed version of its package.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkItemTest {

    /**
     * Builds a fresh ApkItem for every call, so no status carries over between the archives
     * checked in one test.
     */
    private static ApkStatus statusOf(String path, String packageName, int versionCode) {
        return new ApkItem(context(), placeApk(path, packageName, versionCode).getAbsolutePath()).getApkStatus();
    }

    @Test
    public void statusComparesTheArchiveWithTheInstalledVersion() {
        // The installed package gets versionCode 1 from AppsTestSupport.install. The arguments 100
        // and 0 only set the installed APK's size and install time.
        install("com.example.app", "App", 100, 0);
        // Archive version 1 equals the installed 1, so the status is installed. Version 3 is newer
        // and version 0 is older.
        assertEquals(ApkStatus.APK_STATUS_INSTALLED, statusOf("Download/same.apk", "com.example.app", 1));
        assertEquals(ApkStatus.APK_STATUS_NEW_VERSION, statusOf("Download/newer.apk", "com.example.app", 3));
        assertEquals(ApkStatus.APK_STATUS_OLD_VERSION, statusOf("Download/older.apk", "com.example.app", 0));
        // No package named com.example.other is installed, so its archive reads as uninstalled,
        // whatever its version.
        assertEquals(ApkStatus.APK_STATUS_UNINSTALLED, statusOf("Download/other.apk", "com.example.other", 1));
        // A null package leaves the file with no archive info registered, so the file can't be
        // parsed and reads as damaged.
        assertEquals(ApkStatus.APK_STATUS_DAMAGED, statusOf("Download/broken.apk", null, 0));
        // The mixed-case name still reaches the damaged status, so an upper-case extension is
        // still graded as an APK here.
        assertEquals(ApkStatus.APK_STATUS_DAMAGED, statusOf("Download/Broken.Apk", null, 0));
    }
}
