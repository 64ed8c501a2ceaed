/*
 * Follows a long-time-no-clean notification of the dialog type from its check to the screen it
 * opens. The overlay permission is granted first, and checkAndShow then starts
 * NotificationDialogActivity on the application. That intent builds the activity, so the dialog
 * fragment receives what the check put into it. Clicking the fragment's action must start the main
 * clean screen pointed at disk cleaning and finish the dialog activity.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BgStyleDialogFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanMainActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LongTimeNoCleanNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * A notification item of the dialog type opens NotificationDialogActivity, which shows the item's
 * fragment; its action opens the item's screen and the activity closes.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDialogActivityTest {

    @Test
    public void dialogItemShowsItsFragmentAndItsActionOpensTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // checkAndShow runs with overlay drawing allowed, the case in which the dialog activity
        // must start.
        ShadowSettings.setCanDrawOverlays(true);
        // 300L << 20 is 300 MB in bytes, 300 × 1,048,576.
        new LongTimeNoCleanNotification(1, 300L << 20).checkAndShow(app);
        NotificationTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dialogIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        // The check must also record when the notification was shown.
        assertTrue(CleanPrefs.getLastCleanNotificationTime(app) > 0);

        NotificationDialogActivity activity =
                Robolectric.buildActivity(NotificationDialogActivity.class, dialogIntent).setup().get();
        BgStyleDialogFragment dialog = (BgStyleDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        View view = dialog.getView();
        assertEquals(app.getString(R.string.long_time_not_clean_notification_title),
                ((TextView) view.findViewById(R.id.notification_dialog_title)).getText().toString());
        // The dialog activity stays open while the fragment shows.
        assertFalse(activity.isFinishing());

        view.findViewById(R.id.notification_dialog_action).performClick();
        NotificationTestSupport.settle(0);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanMainActivity.class.getName(), opened.getComponent().getClassName());
        // The disk-clean screen is reached through CleanMainActivity, named by its class in the
        // jump_to_page extra.
        assertEquals(DiskCleanActivity.class.getName(), opened.getStringExtra("jump_to_page"));
        assertTrue(activity.isFinishing());
    }
}
