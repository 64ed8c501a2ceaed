/*
 * Starts CommonService the way its alarm does, with HandlerCookie "Alarm", and waits on the main
 * looper until the reminder notifications appear. Storage contents are laid out through
 * JunkTestSupport after reset. Results are read from the DataManager entry keyed "test". The first
 * test checks that the run scans and reports the size it found. The second checks that a run over
 * an already held scan keeps the same CleanItem objects and the user's deselection.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DataManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The periodic run of the background service: it scans, then reminds of the junk it found. */
@RunWith(RobolectricTestRunner.class)
public class CommonServiceTest {

    @Test
    public void periodicRunScansFirstAndRemindsOfTheJunkFound() throws Exception {
        JunkTestSupport.reset();
        // 90L << 20 is 90 MiB, that is 94,371,840 bytes, well above anything else the scan is
        // expected to find.
        JunkTestSupport.sparse("Movies/big.mp4", 90L << 20);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(CommonService.class,
                new Intent(app, CommonService.class).putExtra("HandlerCookie", "Alarm")).create().startCommand(0, 1);
        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        // Only id 1 is waited for, so id 0 must already be posted when id 1 appears, because it is
        // read below without waiting.
        JunkTestSupport.runUntil(() -> shadowOf(notificationManager).getNotification(1) != null);

        long found = DataManager.INSTANCE.get("test").getJunkSize();
        // The check is "at least" the movie's size, because other junk found in the test storage
        // adds to the total.
        assertTrue(found >= 90L << 20);
        // The title is formatted with formatSize and the content with format, so each line is
        // compared against its own formatter.
        assertEquals(app.getString(R.string.notification_80m_title, SizeFormatter.formatSize(found)),
                text(shadowOf(notificationManager).getNotification(0), R.id.title));
        assertEquals(app.getString(R.string.long_time_not_clean_notification_content, SizeFormatter.format(found)),
                text(shadowOf(notificationManager).getNotification(1), R.id.notification_push_message));
    }

    @Test
    public void periodicRunReadsAHeldResultAndLeavesTheUsersTicks() throws Exception {
        JunkTestSupport.reset();
        // A 500-byte log plus the 90 MiB movie; the log lands as the first entry of group 6 in the
        // scan made before the service runs.
        JunkTestSupport.write("logs/app.log", 500);
        JunkTestSupport.sparse("Movies/big.mp4", 90L << 20);
        DataManager manager = JunkTestSupport.scan();
        CleanItem log = JunkTestSupport.entries(manager, 6).get(0);
        // This removeItem call is the user's change the periodic run must keep; the entry stays
        // unselected afterwards.
        manager.removeItem(log, 0, 0);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(CommonService.class,
                new Intent(app, CommonService.class).putExtra("HandlerCookie", "Alarm")).create().startCommand(0, 1);
        JunkTestSupport.runUntil(() -> shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1) != null);

        // Same instance, not just an equal one: the run reused the held entries instead of
        // rebuilding group 6.
        assertSame(log, JunkTestSupport.entries(manager, 6).get(0));
        assertFalse(log.isSelected());
    }

    /**
     * Inflates the notification's RemoteViews into a throwaway FrameLayout parent and reads the
     * text of the view with the given id.
     */
    private static String text(Notification notification, int id) {
        Application app = RuntimeEnvironment.getApplication();
        TextView view = notification.contentView.apply(app, new FrameLayout(app)).findViewById(id);
        return view.getText().toString();
    }
}
