package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanPrefsTest {

    @Test
    public void aReminderTimeCountsForItsOwnKindOnly() {
        Context context = RuntimeEnvironment.getApplication();
        CleanPrefs.setLastNotificationType("notification_between50_and_80");
        CleanPrefs.setLastNotifyTime(context, 5_000L);
        CleanPrefs.setLastNotificationType("notification_battery_50");
        CleanPrefs.setLastNotifyTime(context, 7_000L);

        assertEquals(5_000L, CleanPrefs.getLastJunkNotifyTime());
        assertEquals(7_000L, CleanPrefs.getLastBatteryNotifyTime());
        assertEquals(0L, CleanPrefs.getLastMemoryNotifyTime());
    }
}
