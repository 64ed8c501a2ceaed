/*
 * Tests the battery-and-apps manager. The first test feeds it a sticky battery broadcast and
 * checks the level, percent, voltage and status it reports. The second installs a mix of apps with
 * recorded usage, scans, and checks which apps make the drain list, their order, and the shares
 * and counts that change when one is deselected.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.usedToday;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemManagerTest {

    @Test
    public void batteryReadingsComeFromTheBatteryBroadcast() {
        // Level 150 of scale 200 is 75%, which both getLevel and getBatteryPercent must report.
        context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 150).putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3850)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        ItemManager manager = ItemManager.INSTANCE.get("test");

        assertEquals(75, manager.getLevel());
        assertEquals(75, manager.getBatteryPercent());
        assertEquals(3850, manager.getVoltage());
        assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, manager.getStatus());
    }

    @Test
    public void theDrainListHoldsOtherUsedAppsNewestFirstWithTheirShareOfTheDay() {
        // Usage below is given relative to now, so the newest-first order compares recent use.
        long now = System.currentTimeMillis();
        install("com.example.old", "Old", false);
        install("com.example.recent", "Recent", false);
        install("com.example.idle", "Idle", false);
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.system";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(context().getPackageManager()).installPackage(system);
        // The old app was last used 40 days back, yet it still appears, placed after the recent
        // one.
        usedToday("com.example.old", 3600000L, now - 40L * 24 * 3600000);
        usedToday("com.example.recent", 7200000L, now - 60000);
        // Zero use leaves the idle app out of the list.
        usedToday("com.example.idle", 0, now);
        // The system-flagged package and the app's own package are both left out despite an hour
        // of use each, which leaves two entries.
        usedToday("com.example.system", 3600000L, now);
        usedToday(context().getPackageName(), 3600000L, now);

        ItemManager manager = ItemManager.Companion.getInstance();
        manager.scan(context());
        List<AppEntry> apps = manager.getAppList();

        assertEquals(2, apps.size());
        assertEquals("com.example.recent", apps.get(0).getPackageName());
        assertEquals("com.example.old", apps.get(1).getPackageName());
        // Two hours (7200000 ms) of a 24-hour day is 1/12, or about 8.333%.
        assertEquals(100.0 / 12, apps.get(0).getPercent(), 1e-9);
        // Deselecting the old app leaves the recent app's share, which getSavePercent reports
        // rounded to two decimals as 8.33.
        apps.get(1).setSelected(false);
        assertEquals(8.33, manager.getSavePercent(), 1e-9);
        assertEquals(1, manager.getRemainingSize());
        assertEquals(1, manager.getTotalSize());
    }
}
