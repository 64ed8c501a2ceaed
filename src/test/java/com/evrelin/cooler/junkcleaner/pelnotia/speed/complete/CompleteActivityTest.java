/*
 * Drives the page shown after a clean through Robolectric, building it from an intent whose extras
 * carry the page type and byte counts. The first two tests check that the freed and scanned sizes
 * are formatted with SizeFormatter into the page's string resources, with or without a page type.
 * The third reads the interstitial interval from the cloud_config preferences, so that value must
 * be written before the activity is built.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CompleteActivityTest {

    @Test
    public void junkResultPageShowsTheSizesFromItsExtrasAndBackClosesIt() {
        // Sizes are passed as long extras; 3L * 1024 * 1024 keeps the arithmetic in long, giving
        // 3145728 bytes freed and 5242880 scanned.
        Intent intent = new Intent(JunkTestSupport.context(), CompleteActivity.class)
                .putExtra("feedPageType", "result_page_1738")
                .putExtra("cleanSize", 3L * 1024 * 1024)
                .putExtra("scanSize", 5L * 1024 * 1024);
        // setup() runs create, start and resume, so the views are already filled when findViewById
        // runs below.
        CompleteActivity activity = Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();

        TextView summary = (TextView) activity.findViewById(R.id.disk_clean_complete_total_size);
        TextView tip = (TextView) activity.findViewById(R.id.disk_clean_complete_tip);
        // The expected text is built the same way the page builds it, so the check holds whatever
        // unit SizeFormatter chooses for 3 MiB.
        assertEquals(activity.getString(R.string.junk_result_freed, SizeFormatter.format(3L * 1024 * 1024)), summary.getText().toString());
        assertEquals(activity.getString(R.string.junk_result_scanned, SizeFormatter.format(5L * 1024 * 1024)), tip.getText().toString());

        // The back key goes straight to onKeyDown rather than through the window, and the page is
        // expected to finish itself in response.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageWithoutATypeShowsTheJunkSummaryAndItsResultPage() {
        // Only cleanSize is set, so the page must fall back to the junk summary when feedPageType
        // is absent.
        Intent intent = new Intent(JunkTestSupport.context(), CompleteActivity.class).putExtra("cleanSize", 2048L);
        CompleteActivity activity = Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();
        // showResultPage is called by hand here, and the 2048-byte summary must still read as the
        // freed size afterwards.
        activity.showResultPage();
        TextView summary = (TextView) activity.findViewById(R.id.disk_clean_complete_total_size);
        assertEquals(activity.getString(R.string.junk_result_freed, SizeFormatter.format(2048)), summary.getText().toString());
    }

    @Test
    public void resultPageLoadsAndShowsItsInterstitialOnce() {
        // commit() writes synchronously, so the zero interval is in place before the activity
        // reads cloud_config during setup.
        JunkTestSupport.context().getSharedPreferences("cloud_config", Context.MODE_PRIVATE).edit()
                .putInt("result_interstitial_ad_interval", 0).commit();
        Intent intent = new Intent(JunkTestSupport.context(), CompleteActivity.class)
                .putExtra("feedPageType", "result_page_1738").putExtra("cleanSize", 1024L);
        Robolectric.buildActivity(CompleteActivity.class, intent).setup();
        // Polls until an alert dialog appears, giving up after a limit of 5000 passed to
        // FeedTestSupport.runUntil.
        FeedTestSupport.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
        // Ten further seconds of main-looper time let any delayed or repeated show run, so the
        // count below would catch a second interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // Exactly one dialog must have been shown over the whole run.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The ad surfaces here as an alert dialog whose title names the ad unit, which is how the
        // test tells it apart from other dialogs.
        assertEquals("Ad MOPUB_UNIT_ID_SCREEN_CLEAN", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
