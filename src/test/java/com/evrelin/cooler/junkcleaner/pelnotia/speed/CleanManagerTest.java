/*
 * Tests the RAM figures and the list of running apps that the boost cleaner offers to stop. Memory
 * comes from the faked MemoryInfo. The app list comes from the cleaner registered under MBS.sm,
 * reading the faked process list. recordClean writes to state that CleanManager keeps, and a later
 * listing reads it, so the second listing in the test depends on the clean recorded before it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.setMemory;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.setRunning;
import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CleanManagerTest {

    private static List<String> running() {
        List<String> packages = new ArrayList<>();
        // Each listed item's file path holds the package name, so the result can be compared to
        // package strings.
        for (CleanItem app : CleanManager.instance.getCleaner("MBS.sm").load(context(), null)) {
            packages.add(app.getFilePath());
        }
        return packages;
    }

    @Test
    public void ramInUseComesFromTheMemoryInfo() {
        setMemory(8000L, 6000L);

        LongPair memory = CleanManager.INSTANCE.begin("test").fetch(context());

        // The first value of the pair is the total RAM.
        assertEquals(8000L, (long) memory.first);
        // The second value is the RAM in use: 8000 total minus 6000 available is 2000.
        assertEquals(2000L, (long) memory.second);
        // 2000 used out of 8000 total is 25 percent. The time passed in is just after now.
        assertEquals(25, CleanManager.INSTANCE.forTag("test").getUsedPercent(context(), System.currentTimeMillis() + 1));
    }

    @Test
    public void systemAppsAndAppsJustStoppedAreNotListed() {
        install("com.example.player", "Player", false);
        install("com.example.camera", "Camera", false);
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.launcher";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        // FLAG_SYSTEM marks the launcher package as a system app.
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        org.robolectric.Shadows.shadowOf(context().getPackageManager()).installPackage(system);
        setRunning("com.example.player", "com.example.camera", "com.example.launcher", context().getPackageName());
        // Four processes are running, but the system launcher and this app's own package are left
        // out, so only player and camera are listed.
        assertEquals(2, running().size());

        List<CleanItem> stopped = new ArrayList<>();
        for (CleanItem app : CleanManager.instance.load(context(), null)) {
            if (app.getFilePath().equals("com.example.player")) {
                stopped.add(app);
            }
        }
        // Recording a clean of player at the current time keeps it out of the next listing, even
        // though its process is still in the faked process list.
        CleanManager.INSTANCE.forTag("test").recordClean(System.currentTimeMillis(), stopped);

        assertEquals(Collections.singletonList("com.example.camera"), running());
    }
}
