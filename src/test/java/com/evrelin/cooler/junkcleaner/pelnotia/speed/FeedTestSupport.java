/*
 * Helpers for feed tests. runUntil alternates a short real sleep, which gives worker threads time
 * to post, with 50 ms of main-looper time, until a condition holds or the budget runs out. styles
 * reads a RecyclerView's adapter and reports each position's card style, looking through ad
 * placeholders to the card they loaded.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Waiting and looking for the feed tests: the feed loads on TaskScheduler's worker threads and
 * answers on the main looper, so the looper is run forward until a condition holds.
 */
public class FeedTestSupport {

    /** Runs the main looper on in 50 ms steps until the condition holds; fails after maxMillis of looper time. */
    public static void runUntil(BooleanSupplier condition, long maxMillis) {
        // The budget counts looper time, not wall time. With maxMillis 5000, rounds run at waited
        // 0 through 5000, so 101 rounds (5050 ms of looper time) pass before the error.
        for (long waited = 0; !condition.getAsBoolean(); waited += 50) {
            if (waited > maxMillis) {
                throw new AssertionError("condition not reached in " + maxMillis + " ms");
            }
            try {
                // The real sleep lets worker threads reach the point of posting their answer
                // before the looper is idled.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The styles of the cards a feed list holds, an ad placeholder counted by its loaded card. */
    public static List<String> styles(RecyclerView list) {
        CardAdapter adapter = (CardAdapter) list.getAdapter();
        List<String> styles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CardItem card = adapter.getCard(i);
            // A placeholder still loading has no active card; it is reported as "(loading <type>)"
            // so a failed assertion shows what was pending.
            CardItem shown = card instanceof AdItem2 ? ((AdItem2) card).getActiveCard() : card;
            styles.add(shown == null ? "(loading " + card.getType() + ")" : shown.getStyle());
        }
        return styles;
    }
}
