package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A generic card's tap runs its action: action type 8 opens the inner function it names. */
@RunWith(RobolectricTestRunner.class)
public class CardActionTest {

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
