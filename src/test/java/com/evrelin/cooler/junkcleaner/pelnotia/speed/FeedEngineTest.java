/*
 * Exercises the feed registry directly, without any UI. One test pages through a built-in page two
 * cards at a time, checking that no card repeats and that the end and null-data codes come back.
 * Another builds a page from a JSON layout, and a third shows a placeholder card being loaded by
 * its provider and handed to a listener once. Return codes seen here are 0 for a filled page, -1
 * for the end and -2 for no data.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The feed engine's rules: provider matching, load-more and the end of a feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedEngineTest {

    @Test
    public void loadMoreHandsOutEachCardOnceThenReportsTheEnd() {
        FeedCardRegistry registry = FeedCardRegistry.getRegistry();
        // A page defined in the registry, whose first four cards are the device, battery, big-file
        // and storage cards asserted at the end.
        FeedData data = registry.getPageData("device_info_page_1738");
        List<CardItem> all = new ArrayList<>();
        List<CardItem> page = new ArrayList<>();

        // loadResult starts the page: it returns 0 and adds at most the requested 2 cards.
        assertEquals(0, registry.loadResult(data, page, 2));
        assertEquals(2, page.size());
        all.addAll(page);
        int code;
        // A fresh list each round, so when the loop stops, page holds exactly what the final call
        // added.
        while ((code = registry.loadPage(data, page = new ArrayList<>(), 2)) == 0) {
            all.addAll(page);
        }

        // The end is reported as -1 with no cards added, not as an empty success.
        assertEquals(-1, code);
        assertTrue(page.isEmpty());
        // Set.add returns false on a repeat, so any card handed out on two pages fails with its
        // id.
        Set<String> ids = new HashSet<>();
        for (CardItem card : all) {
            assertTrue("twice: " + card.getId(), ids.add(card.getId()));
        }
        assertEquals("device_info", all.get(0).getStyle());
        assertEquals("battery_info", all.get(1).getStyle());
        assertEquals("bigfile_info", all.get(2).getStyle());
        assertEquals("storage_info", all.get(3).getStyle());
        // A null page is its own error code, -2, distinct from the end.
        assertEquals(-2, registry.loadPage(null, page, 2));
    }

    @Test
    public void jsonLayoutGroupsTakeTheirCountAndUnknownTagsYieldNothing() throws Exception {
        // Two groups: a bare tag whose provider "nobody" serves nothing, and an object with count
        // 1 over two tags. The count caps that group at one card, so only the share card is taken.
        GroupList groups = new GroupList(new JSONArray("[\"nobody:serves\", {\"count\": 1, \"tags\": [\"share:c\", \"ad:mopub_p_unit\"]}]"));
        assertEquals(2, groups.size());
        FeedData data = new FeedData("test_page", groups);
        List<CardItem> cards = new ArrayList<>();

        // A limit of 10 is more than the layout can give, so one call drains it and hasMore turns
        // false.
        assertEquals(0, FeedCardRegistry.getRegistry().loadResult(data, cards, 10));

        assertEquals(1, cards.size());
        assertEquals("feed_share_down", cards.get(0).getId());
        assertFalse(data.hasMore());
        assertNull(FeedCardRegistry.getRegistry().findCard("nobody"));
    }

    @Test
    public void placeholderLoadsOnceAndHandsItsCardToTheListener() {
        // The temperature extra is in tenths of a degree, so 420 becomes the 42 asserted for the
        // loaded battery card.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 420));
        FeedCardRegistry registry = FeedCardRegistry.getRegistry();
        GroupList groups = new GroupList();
        CardItem2 group = new CardItem2(1);
        group.setTag("cooling:cooling_battery");
        groups.add(group);
        List<CardItem> cards = new ArrayList<>();
        registry.loadResult(new FeedData("test_page", groups), cards, 5);
        // The cooling tag first yields an AdItem2 placeholder of load type 1, not a ready card.
        AdItem2 placeholder = (AdItem2) cards.get(0);
        assertEquals(1, placeholder.getLoadType());
        List<CardItem> loaded = new ArrayList<>();

        // The second preload of the same placeholder must not deliver again: exactly one card
        // reaches the list below.
        registry.preloadAd(placeholder, (item, card, elapsed) -> loaded.add(card));
        registry.preloadAd(placeholder, (item, card, elapsed) -> loaded.add(card));
        FeedTestSupport.runUntil(() -> !loaded.isEmpty(), 5000);

        assertEquals(1, loaded.size());
        assertTrue(((BatteryCard) loaded.get(0)).isBatteryMode());
        assertEquals(42, ((BatteryCard) loaded.get(0)).getCount());
    }
}
