/*
 * Builds the message centre against a remote config that the tests rewrite between steps, and
 * drives it with real touch events. setUp resets shared junk-cleaning state, keeps the stored
 * message list from AdManager2 for later counts, and serves one message, so each test starts from
 * a known store. layout gives the list a 480 by 800 size so its rows exist as children. drag feeds
 * the list a down event, five moves and an up event, which produces both the pull-to-refresh and
 * the swipe-to-delete.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.message;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.CoreTestSupport.remoteConfig;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdManager2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CloudMessage;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.pelnotia.evrelin.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * The message centre, opened from the drawer's message row: it lists the messages the remote
 * config gives, a pull on the list loads the new ones, a swipe reveals a row's delete button, a
 * deleted message stays deleted, and with no messages left the empty state shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    /**
     * Message payloads as JSON objects with a title and a text, joined into the "messages" array
     * that remoteConfig serves.
     */
    private static final String WELCOME = "{\"title\":\"Welcome\",\"text\":\"Tap a card to start cleaning\"}";
    private static final String TIP = "{\"title\":\"Tip\",\"text\":\"Boost before games\"}";
    private List<CloudMessage> messages;

    @Before
    public void setUp() throws IOException {
        JunkTestSupport.reset();
        messages = AdManager2.getInstance().getMessages();
        remoteConfig("{\"messages\":[" + WELCOME + "]}");
    }

    @Test
    public void listsRefreshesAndDeletesMessages() throws IOException {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.message_list);
        // With one message served, the adapter holds two rows, and the message title is read from
        // row 1.
        NotificationTestSupport.await(() -> list.getAdapter().getCount() == 2);
        layout(list);
        assertEquals("Welcome", ((TextView) list.getChildAt(1).findViewById(R.id.message_title)).getText().toString());

        // The new config adds Tip; the list only picks it up on the pull below.
        remoteConfig("{\"messages\":[" + WELCOME + "," + TIP + "]}");
        // Drags from y 10 down to y 400 near the list's left edge, a pull down from the top.
        drag(list, 10, 10, 10, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        NotificationTestSupport.await(() -> list.getAdapter().getCount() == 3);
        TextView hint = activity.findViewById(R.id.placeholder_list_view);
        // The hint reports one new message, the Tip added since the last load.
        assertEquals(activity.getString(R.string.message_center_new, 1), hint.getText().toString());

        layout(list);
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(1);
            // Swipes from x 300 to x 20 across the row, 5 pixels below its top, which must reveal
            // the row's delete button.
            drag(list, 300, row.getTop() + 5, 20, row.getTop() + 5);
            View delete = row.findViewById(R.id.message_delete);
            assertEquals(View.VISIBLE, delete.getVisibility());
            delete.performClick();
            // Waits until the rows equal the stored messages plus the one extra row. The list is
            // then laid out again so that getChildAt(1) is the next message.
            NotificationTestSupport.await(() -> list.getAdapter().getCount() == messages.size() + 1);
            layout(list);
        }
        // After both deletions the store itself is empty, not just the list, and the empty view
        // shows.
        assertEquals(0, AdManager2.getInstance().getMessages().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void emptyCentreShowsItsEmptyStateAndTheRefreshButtonLoadsNewMessages() throws IOException {
        // An empty config serves no messages, so the empty view must show as soon as loading ends.
        remoteConfig("{}");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View empty = activity.findViewById(R.id.empty_view);
        NotificationTestSupport.await(() -> empty.getVisibility() == View.VISIBLE);

        remoteConfig("{\"messages\":[" + TIP + "]}");
        // right_button reloads the config without a pull; the one message gives two rows and a
        // count of 1 new.
        activity.findViewById(R.id.right_button).performClick();
        NotificationTestSupport.await(() -> empty.getVisibility() == View.GONE);
        assertEquals(2, ((ListView) activity.findViewById(R.id.message_list)).getAdapter().getCount());
        assertEquals(activity.getString(R.string.message_center_new, 1),
                ((TextView) activity.findViewById(R.id.placeholder_list_view)).getText().toString());
    }

    @Test
    public void drawerRowShowsTheFirstUnreadMessageAndOpensTheCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer row shows the text of the welcome message served in setUp.
        assertEquals("Tap a card to start cleaning",
                ((TextView) main.findViewById(R.id.message_entry_text)).getText().toString());

        main.findViewById(R.id.navigation_item_notification).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static void layout(ListView list) {
        // Exact specs of 480 by 800 pixels; measuring and then laying out makes the list create
        // its child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** A finger moving from one point to another over the list. */
    private static void drag(ListView list, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 5; step++) {
            // Each step moves a fifth of the way. For a drag from y 10 to y 400, the first move
            // lands at y 88 and the fifth at y 400.
            float x = fromX + (toX - fromX) * step / 5;
            float y = fromY + (toY - fromY) * step / 5;
            // Moves are 10 ms apart from one shared down time, and the up follows at 60 ms.
            list.onTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
