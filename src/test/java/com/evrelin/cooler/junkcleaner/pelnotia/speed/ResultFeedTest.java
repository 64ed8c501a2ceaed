/*
 * Opens CompleteActivity with intent extras that pick a feed page, and waits for the feed's
 * RecyclerView to fill from asynchronous work. It then lays the list out in a very tall box so
 * every row exists as a child view, and checks each row's style label through
 * FeedTestSupport.styles. Taps on card buttons are checked by reading the intents that the
 * activity's shadow records as started. Each test builds its own activity; only the first one
 * tears its controller down.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.EmotionRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The result page's feed: the clean summary, the rate card and feature cards; a tap opens a screen. */
@RunWith(RobolectricTestRunner.class)
public class ResultFeedTest {

    @Test
    public void resultFeedShowsSummaryRateAndFeatureCardsAndSummaryTapOpensJunkClean() {
        // 300L << 20 is 314,572,800 bytes (300 MiB), and scanSize is 500 MiB in the same way; only
        // cleanSize is expected in the summary title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class)
                .putExtra("feedPageType", "result_page_1738")
                .putExtra("cleanSize", 300L << 20)
                .putExtra("scanSize", 500L << 20);
        ActivityController<CompleteActivity> controller = Robolectric.buildActivity(CompleteActivity.class, intent).setup();
        CompleteActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // At least four rows must exist, so the checks on the first two rows and the last row can
        // all run.
        FeedTestSupport.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4, 10000);
        // A 100000-pixel height leaves no row off screen, so getChildAt(i) lines up with adapter
        // position i.
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);

        List<String> styles = FeedTestSupport.styles(list);
        // The whole style list is the failure message, so a wrong order shows every row.
        assertEquals(styles.toString(), "ps_summary", styles.get(0));
        assertEquals("ps_rate", styles.get(1));
        assertEquals("ps_footer", styles.get(styles.size() - 1));
        TextView title = list.getChildAt(0).findViewById(R.id.feed_card_title);
        // The title must contain the formatted clean size, 300 MiB, not the scan size.
        assertTrue(title.getText().toString(), title.getText().toString().contains(SizeFormatter.format(300L << 20)));

        list.getChildAt(0).findViewById(R.id.feed_card_btn).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // Skips started intents aimed at other activities, counting a null component as no match,
        // until the DiskCleanActivity one or the end of the queue is reached.
        while (started != null && !DiskCleanActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName())) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(DiskCleanActivity.class.getName(), started.getComponent().getClassName());
        // Pausing, stopping and destroying the activity lets its teardown run within this test.
        controller.pause().stop().destroy();
    }

    @Test
    public void rateCardLikeOpensTheStorePageAndDislikeTheFeedbackMail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class)
                .putExtra("feedPageType", "result_page_1738");
        CompleteActivity activity = Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Two rows are enough here: the rate card is expected at position 1.
        FeedTestSupport.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 10000);
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
        // Child 1 is the rate card because the tall layout above keeps child indexes equal to
        // adapter positions.
        View rateCard = list.getChildAt(1);
        EmotionRatingBar faces = rateCard.findViewById(R.id.rating_emotion_bar);

        // The fifth face is picked before Like and the second face before Dislike; the store link
        // is expected only on the first path and the mail on the second.
        faces.getChildAt(4).performClick();
        rateCard.findViewById(R.id.button_like_it).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Only the prefix is compared, so query parameters may follow the package name.
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id=" + activity.getPackageName()));

        faces.getChildAt(1).performClick();
        rateCard.findViewById(R.id.button_dislike_it).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser intent does, so
        // the inner intent's action is the one checked.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }

    @Test
    public void quickBoostResultPageFillsItsAdCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class)
                .putExtra("feedPageType", "quick_boost_result_page_1738");
        CompleteActivity activity = Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Any row at all is enough to start the layout; the ad card is still loading at this
        // point.
        FeedTestSupport.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        // laid out before the preload pass, so the loading ad card is a 0-high row above the footer
        list.measure(1080, 2000);
        list.layout(0, 0, 1080, 2000);

        // Waits until the first row's style label no longer starts with "(loading", which means
        // the ad card has been filled.
        FeedTestSupport.runUntil(() -> !FeedTestSupport.styles(list).get(0).startsWith("(loading"), 10000);
        // Exactly two rows must remain: the filled ad card and the footer.
        assertEquals("[mopub_dialog, ps_footer]", FeedTestSupport.styles(list).toString());
    }
}
