/*
 * Sets up one app with a video and a photo and opens AppCleanerActivity. Its details button starts
 * AppMediaCleanActivity for a result, and the test builds that activity from the recorded intent
 * because Robolectric does not launch it. After the video's check is ticked and the confirm dialog
 * is accepted, the test polls until the file is gone. It then checks the result-page intent, the
 * result code and that both activities finish. The cleaner's result is delivered by hand through
 * its shadow.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.runUntil;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.writeFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.PelnoTiaManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * Media clean as the app cleaner opens it: only the checked media file is deleted, the result page
 * opens with what was cleaned, and both screens close.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMediaCleanActivityTest {

    @Test
    public void deletesOnlyTheCheckedFilesAndOpensTheResultPage() {
        // This test sets no selected package; com.whatsapp is the only app installed with files.
        install("com.whatsapp", "WhatsApp", 100, 0);
        File video = writeFile("WhatsApp/Media/WhatsApp Video/clip.mp4", 3000);
        File photo = writeFile("WhatsApp/Media/WhatsApp Images/photo.jpg", 2000);
        PelnoTiaManager.INSTANCE.get().reset();
        AppCleanerActivity cleaner = Robolectric.buildActivity(AppCleanerActivity.class,
                new Intent(context(), AppCleanerActivity.class)).setup().get();
        // One row means the scan is done.
        runUntil(() -> AppCleanerActivity.getAdapter(cleaner).getItemCount() == 1, 5000);

        cleaner.findViewById(R.id.app_schedule_details).performClick();
        // The shadow records the intent and request of startActivityForResult without running the
        // target.
        ShadowActivity.IntentForResult opened = shadowOf(cleaner).getNextStartedActivityForResult();
        assertEquals("com.whatsapp", opened.intent.getStringExtra("package_name"));
        // The media screen is built from exactly the intent the cleaner sent, so its package_name
        // extra reaches it.
        AppMediaCleanActivity media = Robolectric.buildActivity(AppMediaCleanActivity.class, opened.intent).setup().get();
        // The grid cells are created after setup, so the test polls until the first check view
        // exists.
        runUntil(() -> media.findViewById(R.id.junk_item_delete_one) != null, 2000);

        // The first grid row is the videos section; its first cell's check picks the video.
        media.findViewById(R.id.junk_item_delete_one).performClick();
        // Only the 3000-byte video is counted; the unchecked 2000-byte photo adds nothing.
        assertEquals(3000, AppMediaCleanActivity.getTotalSize(media));
        media.findViewById(R.id.main_button).performClick();
        // The confirm dialog is found by the tag "AppMediaCleanActivity" once its fragment
        // transaction has run.
        runUntil(() -> media.getSupportFragmentManager().findFragmentByTag("AppMediaCleanActivity") != null, 2000);
        DialogFragment dialog = (DialogFragment) media.getSupportFragmentManager().findFragmentByTag("AppMediaCleanActivity");
        dialog.getView().findViewById(R.id.btn_ok).performClick();

        // Deletion runs in the background, so the test polls for the file to vanish.
        runUntil(() -> !video.exists(), 5000);
        assertTrue(photo.exists());
        Intent result = shadowOf(media).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        // cleanSize carries the deleted bytes, 3000.
        assertEquals(3000, result.getLongExtra("cleanSize", 0));
        assertEquals("WhatsApp", result.getStringExtra("app_name"));
        // The result code 1 equals Activity.RESULT_FIRST_USER.
        assertEquals(1, shadowOf(media).getResultCode());
        assertTrue(media.isFinishing());
        // Robolectric does not return results between activities, so code 1 is fed to the cleaner
        // by hand, and the cleaner must then finish.
        shadowOf(cleaner).receiveResult(opened.intent, 1, null);
        assertTrue(cleaner.isFinishing());
    }
}
