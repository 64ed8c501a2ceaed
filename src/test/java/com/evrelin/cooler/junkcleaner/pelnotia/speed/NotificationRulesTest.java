/*
 * Tests the show rules of notification items. Each item answers through a ResultCallback2 whose
 * decisions are collected in order and compared at the end. Intervals are set by writing
 * last-shown and last-clean times relative to the wall clock into CleanPrefs, or by recording a
 * show through ShowTracker. Heat and power items are driven through their temperature or CPU
 * callbacks. A last test shows that an item wanting a dialog posts a notification when no dialog
 * can appear.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.util.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The show rules of the notification items: each one's threshold and its own interval since the
 * last time its kind was shown, and the dialog-or-notification choice.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationRulesTest {
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long MINUTE = 60 * 1000L;

    private Application app;
    private final List<Boolean> answers = new ArrayList<>();
    /**
     * Each show decision is appended, so assertAnswers compares the full sequence of answers.
     */
    private final ResultCallback2 answer = answers::add;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void longTimeNoCleanNeedsThreeDaysWithoutCleanAndOneDaySinceItsLastShow() {
        LongTimeNoCleanNotification item = new LongTimeNoCleanNotification(0, 0);
        // 71 hours without a clean is short of three days (72 h), so the first answer is false; 73
        // hours passes it.
        CleanPrefs.setLastCleanTime(now() - 71 * HOUR);
        item.show(app, answer);
        CleanPrefs.setLastCleanTime(now() - 73 * HOUR);
        item.show(app, answer);
        // With the clean still 73 hours back, a notification of this kind shown 23 hours ago is
        // within a day and blocks the third show.
        CleanPrefs.putLong("last_clean_notification_time", now() - 23 * HOUR);
        item.show(app, answer);
        assertAnswers(false, true, false);
    }

    @Test
    public void installBoostWaitsSixHoursAfterAnyMemoryNotification() {
        ApkInstallBoostNotification item = new ApkInstallBoostNotification(0);
        // With no memory notification recorded yet, the first show goes ahead.
        item.show(app, answer);
        // a game-exit boost just shown counts as a memory notification
        ShowTracker.trackNotificationShown(app, new GameExitBoostNotification(0, "a.game"));
        item.show(app, answer);
        // Seven hours passes the six-hour wait, so the third show goes ahead.
        CleanPrefs.putLong("last_memory_notification_time", now() - 7 * HOUR);
        item.show(app, answer);
        assertAnswers(true, false, true);
    }

    @Test
    public void heatItemsNeedTheirTemperatureAndShareTheCoolInterval() {
        CpuHeatNotification cpu = new CpuHeatNotification(0);
        BatteryHeatNotification battery = new BatteryHeatNotification(0);
        // The CPU item needs 60 and the battery item 42: 59 and 41 answer false, while 60 and 42
        // answer true. The battery item keeps the temperature it was shown for.
        new CpuTempCallback(cpu, app, answer).onTemperature(new Pair<>(59, 59));
        new CpuTempCallback(cpu, app, answer).onTemperature(new Pair<>(60, 60));
        new BatteryTempCallback(battery, app, answer).onTemperature(new Pair<>(41, 41));
        new BatteryTempCallback(battery, app, answer).onTemperature(new Pair<>(42, 42));
        assertEquals(42, battery.temperature);

        // a shown CPU heat item holds the battery one back for the 30-minute cool interval
        ShowTracker.trackNotificationShown(app, cpu);
        new BatteryTempCallback(battery, app, answer).onTemperature(new Pair<>(45, 45));
        // Moves the shared cool time back past the 30-minute interval, so the same 45-degree
        // reading now shows.
        CleanPrefs.putLong("last_cool_notification_time", now() - 31 * MINUTE);
        new BatteryTempCallback(battery, app, answer).onTemperature(new Pair<>(45, 45));
        assertAnswers(false, true, false, true, false, true);
    }

    @Test
    public void highPowerSkipsTheAppScanBelowSixtyPercentCpuAndWithinTwelveHours() {
        HighPowerNotification item = new HighPowerNotification(0);
        // 59% CPU is below sixty, so the item answers false without scanning apps.
        new BatteryCheckCallback(item, app, answer).onCpuUsage(59);
        ShowTracker.trackNotificationShown(app, item);
        // Shown just now, the item stays within its twelve-hour interval and answers false again.
        item.show(app, answer);
        assertAnswers(false, false);
    }

    @Test
    public void dialogItemFallsBackToANotificationWhenNoDialogCanShow() {
        // the dialog type needs the draw-over-apps grant, which Robolectric does not give
        new HighPowerNotification(1).checkAndShow(app);
        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        // Waits for notification id 3 to be posted on the worker-and-looper path.
        NotificationTestSupport.await(() -> shadowOf(notificationManager).getNotification(3) != null);
        // No activity was started for a dialog, and the battery notification time was stamped by
        // the fallback.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(CleanPrefs.getLastBatteryNotificationTime(app) > 0);
    }

    private void assertAnswers(Boolean... expected) {
        assertEquals(Arrays.asList(expected), answers);
    }

    private static long now() {
        // Wall-clock time, the same base the rules compare the stored times against.
        return System.currentTimeMillis();
    }
}
