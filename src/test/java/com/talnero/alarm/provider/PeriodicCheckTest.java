/*
 * Tests the job chain the Application sets up at start and the clean notification it leads to.
 * jobService is built fresh for each test, and its onStartJob is called directly with
 * JobParameters made by reflection. runAlarm plays one run of job 1001 and then the CommonService
 * start that run requested, so the notification code runs as it would on a device. The second test
 * runs the alarm twice and checks that the stored notification time holds the second notification
 * back.
 */
package com.talnero.alarm.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.service.CommonService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The periodic checks from the app's start: the Application schedules job 1000, whose run sets the
 * periodic job 1001; each run of 1001 starts CommonService with the "Alarm" cookie, which shows
 * the notifications that are due.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodicCheckTest {
    /**
     * The L makes HOUR a long, so products such as 80 * HOUR (288,000,000 ms) are computed in
     * long.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private Application app;
    private NotificationManager notificationManager;
    private JobSchedulerService jobService;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notificationManager = app.getSystemService(NotificationManager.class);
        // Only created; the tests call onStartJob themselves instead of waiting for the scheduler.
        jobService = Robolectric.buildService(JobSchedulerService.class).create().get();
    }

    @Test
    public void startSchedulesTheInitJobWhichSetsThePeriodicJob() {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        // Job 1000 is already pending because the Application scheduled it when Robolectric
        // created it for this test.
        assertNotNull(scheduler.getPendingJob(1000));

        jobService.onStartJob(params(1000));

        JobInfo periodic = scheduler.getPendingJob(1001);
        assertTrue(periodic.isPeriodic());
        // 30 minutes, that is 1,800,000 ms.
        assertEquals(30 * 60 * 1000L, periodic.getIntervalMillis());
        // A persisted job is kept by JobScheduler across a device reboot.
        assertTrue(periodic.isPersisted());
    }

    @Test
    public void alarmRunShowsTheDueNotificationAndNotAgainInsideItsInterval() {
        // 80 hours since the last clean makes the clean notification due.
        CleanPrefs.setLastCleanTime(System.currentTimeMillis() - 80 * HOUR);

        runAlarm();
        NotificationTestSupport.await(() -> shadowOf(notificationManager).getNotification(1) != null);
        // The time the notification was shown is stored, and the next run compares against it.
        assertTrue(CleanPrefs.getLastCleanNotificationTime(app) > 0);

        // the next run: the 24 h clean-push interval holds the notification back
        notificationManager.cancelAll();
        runAlarm();
        // Waits 500 so a late notification would have time to appear before the test asserts that
        // none did.
        NotificationTestSupport.settle(500);
        assertNull(shadowOf(notificationManager).getNotification(1));
    }

    /** Runs job 1001 one period after the last run, and the CommonService start it asks for. */
    private void runAlarm() {
        CleanPrefs.putLong("alarm_provider_last_time", System.currentTimeMillis());
        jobService.onStartJob(params(1001));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CommonService.class.getName(), started.getComponent().getClassName());
        // The service start must carry the Alarm cookie in the HandlerCookie extra.
        assertEquals("Alarm", started.getStringExtra("HandlerCookie"));
        // Builds and starts the service with the recorded intent, as the system would after
        // startService, with start id 1.
        Robolectric.buildService(CommonService.class, started).create().startCommand(0, 1);
    }

    private static JobParameters params(int jobId) {
        // JobParameters has no public constructor, so a hidden one is called by reflection; the
        // argument types must match that constructor exactly in the SDK Robolectric runs, or
        // callConstructor throws.
        return ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, jobId), ClassParameter.from(PersistableBundle.class, new PersistableBundle()),
                ClassParameter.from(Bundle.class, new Bundle()), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
    }
}
