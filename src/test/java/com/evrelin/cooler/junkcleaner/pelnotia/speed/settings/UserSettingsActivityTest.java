/*
 * Opens the settings and invite screens under Robolectric and checks which activity each tap
 * starts. For invite, the test also checks the text of the share intent inside the chooser.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.about.AboutActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.invite.InviteActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.QuickNotificationMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer's settings and invite screens: each row opens its screen; invite shares the store link. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsActivityTest {

    @Test
    public void rowsOpenTheQuickMenuSettingsAndAbout() {
        UserSettingsActivity activity = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();

        activity.findViewById(R.id.settings_user_quick_menu).performClick();
        // getNextStartedActivity consumes the start, so the second row's check reads only its own
        // intent.
        assertEquals(QuickNotificationMenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.settings_about_row).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteSharesTheStoreLinkOfTheApp() {
        // setup() runs create, start and resume, so share_btn has its click listener.
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();

        activity.findViewById(R.id.share_btn).performClick();

        // The tap starts a chooser; the real ACTION_SEND intent is carried inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text must hold "details?id=" followed by this app's own package name, so the link
        // follows the build's package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
    }
}
