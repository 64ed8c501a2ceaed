/*
 * Posts notifications and sends the button and menu broadcasts, then checks that each one starts
 * exactly one activity: CleanMainActivity, carrying the target screen's class name in
 * "jump_to_page". Every broadcast is limited to the app's package and followed by a settle of the
 * main looper. This lets the receiver run before the started-activity queue is read.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanMainActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LongTimeNoCleanNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.cool.CoolActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.QuickNotificationMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Taps on the app's notifications reach NotificationReceiver as broadcasts and open the screens
 * through CleanMainActivity's "jump_to_page".
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tapOnAnItemNotificationOpensItsScreenAndRemovesIt() throws Exception {
        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        // A 300 MiB item notification; it is posted under id 1, which is read right after.
        NotificationHelper.showItemNotification(app, new LongTimeNoCleanNotification(0, 300L << 20));
        Notification shown = shadowOf(notificationManager).getNotification(1);

        // Sends the content PendingIntent as a tap would; the receiver then opens the disk screen
        // and cancels id 1.
        shown.contentIntent.send();
        NotificationTestSupport.settle(0);

        assertOpened(DiskCleanActivity.class);
        assertNull(shadowOf(notificationManager).getNotification(1));
    }

    @Test
    public void buttonBroadcastsOpenTheirScreens() {
        // The "type" extra picks the screen; the CPU-heat type also passes temperature_type "cpu"
        // through to the started intent.
        send(new Intent("com.notifications.intent.action.ButtonClick").putExtra("type", "notification_new_cpu_heat"));
        assertEquals("cpu", assertOpened(CoolActivity.class).getStringExtra("temperature_type"));

        send(new Intent("com.notifications.intent.action.ButtonClick").putExtra("type", "notification_battery_50"));
        assertOpened(BatterySaverActivity.class);

        // Menu taps use the int extra "ButtonId": 9 leads to the battery saver and 4 to the
        // quick-menu settings.
        send(new Intent("com.notifications.intent.action.MenuClick").putExtra("ButtonId", 9));
        assertOpened(BatterySaverActivity.class);

        send(new Intent("com.notifications.intent.action.MenuClick").putExtra("ButtonId", 4));
        assertOpened(QuickNotificationMenuActivity.class);
    }

    private void send(Intent intent) {
        // setPackage limits delivery to this app's receivers; the settle lets the receiver finish
        // before the caller checks what started.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        NotificationTestSupport.settle(0);
    }

    private Intent assertOpened(Class<?> page) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start; a leftover start would be read by the next check instead.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page.getName(), opened.getStringExtra("jump_to_page"));
        return opened;
    }
}
