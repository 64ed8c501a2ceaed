/*
 * Tests what happens when a feed card is tapped, and how the card list changes. The first test
 * builds a real card from the registry, binds it through CardAdapter and clicks it, then waits for
 * the game cache file to disappear and for the toast. The second calls the action handler and
 * share path directly, with a bad parameter, and checks that no activity is started. The third
 * lays out a RecyclerView, inserts cards after a label card, and lays it out again.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A card's tap runs its action: action type 8 opens the inner function it names; the game shortcut cleans the games. */
@RunWith(RobolectricTestRunner.class)
public class CardActionTest {

    @Test
    public void gameShortcutCardCleansTheGamesCachesAndSaysSo() throws Exception {
        // The game must be installed and GameManager's list built before the card exists, so the
        // shortcut has a game whose cache it can clean.
        BoostTestSupport.install("com.example.racer", "Racer", true);
        GameManager.Companion.getInstance().initGameList();
        File cache = JunkTestSupport.write("Android/data/com.example.racer/cache/a.tmp", 1024);
        GroupList groups = new GroupList();
        CardItem2 group = new CardItem2(1);
        group.setTag("game:shortcut");
        groups.add(group);
        List<CardItem> cards = new ArrayList<>();
        // loadResult turns the one tagged group into card items in cards. The CardAdapter then
        // shows them through replaceCards.
        FeedCardRegistry.getRegistry().loadResult(new FeedData("main_page_1738", groups), cards, 1);
        CardAdapter adapter = new CardAdapter(new EntrySource("test"), 1);
        adapter.replaceCards(cards);
        // The view holder is created and bound by hand for position 0, so the click reaches a
        // bound card without any RecyclerView layout.
        BaseHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        holder.itemView.findViewById(R.id.feed_card_contentLayout).performClick();

        // The clean runs off the main thread, so the test waits up to 5000 ms of looper time for
        // the cache file to be deleted before it reads the toast.
        FeedTestSupport.runUntil(() -> !cache.exists(), 5000);
        assertEquals("Game caches cleaned", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardWithoutInnerFunctionOpensNothing() {
        AdOptions options = BaseProvider.createOptions("plain_card", "clean", "clean:x", "icon", 1);
        // Action type 8 with a parameter that is not JSON cannot name an inner function.
        options.putInt("action_type", 8);
        options.putString("action_param", "not json");
        Application app = RuntimeEnvironment.getApplication();

        CardActionHandler.handle(app, "plain_card", 0, "", "from_feed");
        FeedCardUtils.shareCard(app, new PlainCard(options));

        // Neither the handler nor the share call may start an activity for this card.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void moreCardsStartingWithALabelAfterALabelLeaveTheListConsistent() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        CardAdapter adapter = new CardAdapter(new EntrySource("test"), 1);
        list.setAdapter(adapter);
        adapter.replaceCards(Arrays.asList(card("a", "icon"), card("b", "label"), card("c", "thumb")));
        // A 100000-pixel height lets every row be laid out at once, so getChildCount counts all
        // the displayed rows and not just the ones on screen.
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);

        // Two cards, a label and then an icon, are inserted at position 2, right after the
        // existing label card.
        adapter.insertCards(2, Arrays.asList(card("d", "label"), card("e", "icon")));
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);

        // The list must show exactly four rows after the insert and the second layout pass.
        assertEquals(4, list.getChildCount());
    }

    /**
     * Every test card has the category clean, an action named clean:<id> and priority 1. Only the
     * style varies.
     */
    private static CardItem card(String id, String style) {
        return new CardFactory().createCard(BaseProvider.createOptions(id, "clean", "clean:" + id, style, 1));
    }
}
