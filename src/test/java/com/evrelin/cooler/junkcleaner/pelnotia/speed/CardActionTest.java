package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A generic card's tap runs its action: action type 8 opens the inner function it names. */
@RunWith(RobolectricTestRunner.class)
public class CardActionTest {

    @Test
    public void memoryCardOpensMemoryBoostWithItsPortal() {
        GroupList groups = new GroupList();
        CardItem2 group = new CardItem2(1);
        group.setTag("memory:u");
        groups.add(group);
        List<CardItem> cards = new ArrayList<>();
        FeedCardRegistry.getDataSource().setForceShow(true);
        FeedCardRegistry.getRegistry().loadResult(new FeedData("result_page_1738", groups), cards, 1);
        FeedCardRegistry.getDataSource().setForceShow(false);
        Application app = RuntimeEnvironment.getApplication();

        FeedCardUtils.shareCard(app, cards.get(0));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MemoryCleanActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("clean_fm_cleanit_" + cards.get(0).getId(), EntrySource.fromIntent(started).toString());
    }

    @Test
    public void cardWithoutInnerFunctionOpensNothing() {
        AdOptions options = BaseProvider.createOptions("plain_card", "clean", "clean:x", "icon", 1);
        options.putInt("action_type", 8);
        options.putString("action_param", "not json");
        Application app = RuntimeEnvironment.getApplication();

        CardActionHandler.handle(app, "plain_card", 0, "", "from_feed");
        FeedCardUtils.shareCard(app, new PlainCard(options));

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
