/*
 * Drives the quick-menu settings screen through clicks under Robolectric and checks each effect in
 * the stored preferences, in the notification posted under id 200, in the latest toast and in the
 * style label. Both tests start from a freshly built activity. In that state the style is the
 * six-button menu and the menu is switched on, so each click's effect can be read against known
 * values.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

/**
 * The quick-menu settings: the style row, the torch switch and the menu switch each rebuild the
 * quick-tool menu notification (id 200).
 */
@RunWith(RobolectricTestRunner.class)
public class QuickNotificationMenuActivityTest {
    /**
     * Reassigned in setUp before every test, so no state carries over between the two tests.
     */
    private Application app;
    private NotificationManager notificationManager;
    private QuickNotificationMenuActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Read only through its Robolectric shadow, which returns what was posted for an id, or
        // null once it is cancelled.
        notificationManager = app.getSystemService(NotificationManager.class);
        // setup() runs the activity through create, start and resume, so the rows and switches are
        // laid out and clickable before any performClick.
        activity = Robolectric.buildActivity(QuickNotificationMenuActivity.class).setup().get();
    }

    @Test
    public void styleRowSwitchesBetweenTheSixAndTwelveButtonMenus() {
        // The first click moves from the six-button style to the twelve-button style, which also
        // shows a toast and reposts id 200.
        activity.findViewById(R.id.quick_menu_style_row).performClick();

        assertTrue(NotificationPrefs.isFullMenuStyle(app));
        // The twelve-button layout is read from the expanded view (bigContentView), while the
        // six-button layout below is read from contentView.
        assertEquals(R.layout.layout_notification_quick_tool_full,
                shadowOf(notificationManager).getNotification(200).bigContentView.getLayoutId());
        assertEquals(app.getString(R.string.quick_style_switch_on), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.quick_menu_style_full),
                ((TextView) activity.findViewById(R.id.quick_menu_style_state)).getText().toString());

        // The row toggles, so a second click returns to the six-button style.
        activity.findViewById(R.id.quick_menu_style_row).performClick();
        assertEquals(R.layout.layout_notification_quick_tool,
                shadowOf(notificationManager).getNotification(200).contentView.getLayoutId());
    }

    @Test
    public void torchSwitchLightsTheFlashAndMenuSwitchRemovesTheMenu() {
        // Registers camera "0" with a flash, so the torch switch has a device it can turn on.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameraManager = app.getSystemService(CameraManager.class);
        shadowOf(cameraManager).addCamera("0", characteristics);

        activity.findViewById(R.id.quick_menu_torch_switch).performClick();
        // The torch state is read back for the same camera id "0" that was added above.
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        // Turning the torch on also marks the menu as checked and keeps id 200 posted.
        assertTrue(NotificationPrefs.isMenuChecked(app));
        assertTrue(shadowOf(notificationManager).getNotification(200) != null);

        // The enable switch starts on, so one click turns it off, and the notification with id 200
        // is cancelled.
        activity.findViewById(R.id.quick_menu_enable_switch).performClick();
        assertFalse(NotificationPrefs.isMenuEnabled(app));
        assertNull(shadowOf(notificationManager).getNotification(200));

        // while the menu is off the style row does nothing
        activity.findViewById(R.id.quick_menu_style_row).performClick();
        assertFalse(NotificationPrefs.isFullMenuStyle(app));
    }
}
