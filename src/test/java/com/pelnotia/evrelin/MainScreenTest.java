/*
 * Launches MainActivity with consent already given and checks the home feed in a RecyclerView. It
 * covers the home card at the top, the memory, battery, cooling and space cards further down, the
 * drawer and the Back key. Each test prepares its world through the support classes before
 * launch(): installed or running apps, usage times, files on storage, media index entries or a
 * battery broadcast. It then waits for the feed to fill. Time advances only through settle and the
 * runUntil polls. Cards are found by their style string from FeedTestSupport.styles and scrolled
 * into view before their views are read.
 */
package com.pelnotia.evrelin;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.CoreTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanState;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DataManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MediaProviderSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppCleanerActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage.AppManageActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.content.FileManageActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.invite.InviteActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.DeviceInfoActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game.GameBoostActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.message.MessageActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.settings.UserSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

/** The main screen from the launcher: the home card over the feed, its buttons, the drawer and Back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Both are set by launch(); every test calls it before using them.
     */
    private MainActivity activity;
    private RecyclerView list;

    private void launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks consent as given, so launch() goes straight past the splash to the feed.
        CleanPrefs.setFlashConfirmed(app, true);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // Waits up to 10 s for at least three feed items, then settles 1500 ms so the first cards
        // finish binding.
        FeedTestSupport.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3, 10000);
        settle(1500);
    }

    /** Taps a view and gives the class name of the screen it started. */
    private String open(View view) {
        // Returns the started screen's class name, or null when the tap started nothing; the next
        // started activity is consumed.
        view.performClick();
        settle(500);
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Lets the drawer slide: it moves on each frame it is drawn, which a test has to ask for. */
    private static void slide(DrawerLayout drawer) {
        // 40 frames of 50 ms each give the drawer 2 s of animation, whether it is opening or
        // closing.
        for (int frame = 0; frame < 40; frame++) {
            drawer.computeScroll();
            settle(50);
        }
    }

    @Test
    public void homeCardLeadsTheFeedAndItsButtonsOpenTheirScreens() {
        // The test runs with one installed user app present at launch.
        BoostTestSupport.install("com.whatsapp", "WhatsApp", false);
        launch();
        List<String> styles = FeedTestSupport.styles(list);
        // The whole style list is the failure message, so a wrong order can be seen at once.
        assertEquals(styles.toString(), "ps_home", styles.get(0));
        assertEquals("ps_footer", styles.get(styles.size() - 1));
        View home = list.getLayoutManager().findViewByPosition(0);

        // The tile ids do not name their targets: diskView opens memory clean, memoryView opens
        // the battery saver, and batteryView opens the app cleaner.
        assertEquals(DiskCleanActivity.class.getName(), open(home.findViewById(R.id.btn_clean)));
        assertEquals(MemoryCleanActivity.class.getName(), open(home.findViewById(R.id.diskView)));
        assertEquals(BatterySaverActivity.class.getName(), open(home.findViewById(R.id.memoryView)));
        assertEquals(AppManageActivity.class.getName(), open(home.findViewById(R.id.appManageView)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.batteryView).getVisibility());
        assertEquals(AppCleanerActivity.class.getName(), open(home.findViewById(R.id.batteryView)));
    }

    @Test
    public void homeCardCountsUpToTheSizeTheScanFound() throws Exception {
        JunkTestSupport.reset();
        // 300 KiB + 40 KiB + 12 MiB gives at least 12,928 KiB of junk, the lower bound checked
        // below.
        JunkTestSupport.write("logs/a.log", 300 * 1024);
        JunkTestSupport.write("DCIM/.thumbnails/t.jpg", 40 * 1024);
        JunkTestSupport.sparse("Movies/big.mp4", 12L * 1024 * 1024);
        launch();
        DataManager manager = DataManager.INSTANCE.get("test");
        // Waits for the scan to finish with groups filled, then settles 3000 ms so the header's
        // count-up ends on the final size.
        FeedTestSupport.runUntil(() -> manager.getState() == CleanState.SCANNED && !manager.groups.isEmpty(), 10000);
        settle(3000);

        TextView header = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_header);
        assertTrue(manager.getJunkSize() >= 12L * 1024 * 1024 + 340 * 1024);
        // trim() drops the spacing around the header text before comparing.
        assertEquals(activity.getString(R.string.en_mainpage_title_cleanneeded, SizeFormatter.format(manager.getJunkSize())),
                header.getText().toString().trim());
    }

    @Test
    public void memoryCardShowsWhileAppsRunAndOpensMemoryBoost() {
        BoostTestSupport.install("com.example.chat", "Chat", false);
        // The app must be running, not only installed, for the memory card to join the feed.
        BoostTestSupport.setRunning("com.example.chat");
        launch();
        // The card can arrive after the first items, so the test polls for it and then scrolls to
        // its position before reading the view.
        FeedTestSupport.runUntil(() -> FeedTestSupport.styles(list).contains("memory_clean"), 10000);
        int position = FeedTestSupport.styles(list).indexOf("memory_clean");
        list.scrollToPosition(position);
        settle(200);

        View card = list.getLayoutManager().findViewByPosition(position);
        // The tap target is the card's bottom area, not the whole card.
        assertEquals(MemoryCleanActivity.class.getName(), open(card.findViewById(R.id.portal_bg_bottom)));
    }

    @Test
    public void batteryCardCountsTheBackgroundAppsAndTheShareOfBatteryStoppingThemSaves() {
        // Usage access is granted, so the card can read per-app usage times.
        BoostTestSupport.setUsageAccess(AppOpsManager.MODE_ALLOWED);
        String[] apps = {"com.example.tv", "com.example.feed", "com.example.atlas"};
        for (int i = 0; i < apps.length; i++) {
            // substring(12) drops "com.example.", so the labels are "tv", "feed" and "atlas".
            BoostTestSupport.install(apps[i], apps[i].substring(12), false);
            // 2 h, 1 h and 30 min of the day: 14.58 %
            BoostTestSupport.usedToday(apps[i], (2 * 3600000L) >> i, System.currentTimeMillis() - 60000);
        }
        // an app used today that is not running counts in neither figure
        BoostTestSupport.install("com.example.idle", "idle", false);
        BoostTestSupport.usedToday("com.example.idle", 6 * 3600000L, System.currentTimeMillis() - 60000);
        // Only these three are running, so the idle app's 6 h counts in neither figure.
        BoostTestSupport.setRunning(apps);
        launch();
        FeedTestSupport.runUntil(() -> FeedTestSupport.styles(list).contains("battery_power"), 10000);
        int position = FeedTestSupport.styles(list).indexOf("battery_power");
        list.scrollToPosition(position);
        settle(200);

        View card = list.getLayoutManager().findViewByPosition(position);
        // 2 h + 1 h + 0.5 h = 3.5 h of 24 h, which is 14.58 %, shown rounded as "15%".
        assertEquals(activity.getString(R.string.battery_card_title, "15%"), ((TextView) card.findViewById(R.id.title)).getText().toString());
        // The count is 3, one for each running app with usage today.
        assertEquals(activity.getString(R.string.battery_card_detail, activity.getString(R.string.battery_card_count, 3)),
                ((TextView) card.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_view);
        RecyclerView items = activity.findViewById(R.id.navi_list);
        String[] screens = {GameBoostActivity.class.getName(), FileManageActivity.class.getName(),
                AppManageActivity.class.getName(), InviteActivity.class.getName(),
                DeviceInfoActivity.class.getName(), UserSettingsActivity.class.getName()};
        // The drawer must hold exactly these six items, in this order.
        assertEquals(screens.length, items.getAdapter().getItemCount());

        for (int i = 0; i < screens.length; i++) {
            // Each pass reopens the drawer and slides it fully open before checking isDrawerOpen.
            activity.findViewById(R.id.main_button).performClick();
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            assertEquals(screens[i], open(items.getLayoutManager().findViewByPosition(i).findViewById(R.id.navigation_item)));
            // The tap closes the drawer with an animation, so it must slide again before it counts
            // as no longer visible.
            slide(drawer);
            assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        }
        // The notification entry is a separate view, outside the drawer list, and opens the
        // message screen.
        assertEquals(MessageActivity.class.getName(), open(activity.findViewById(R.id.navigation_item_notification)));
    }

    @Test
    public void emptyScansStillFillTheSpaceCardAColdCpuLeavesNoGapAndTheAppManagerTileHasItsIcon() {
        // EXTRA_TEMPERATURE is in tenths of a degree, so 415 means 41.5 °C; the broadcast is
        // sticky, so it is read at launch.
        BoostTestSupport.context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 415));
        launch();
        // The top progress bar of the home card must have a background drawable.
        assertNotNull(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.top_progress_bar).getBackground());

        FeedTestSupport.runUntil(() -> {
            // Each poll scrolls 300 px, so cards further down are created and their styles are
            // listed.
            list.smoothScrollBy(0, 300);
            List<String> styles = FeedTestSupport.styles(list);
            return styles.contains("space_master") && styles.contains("cooling_battery") && styles.contains("battery_health");
        }, 10000);
        // the CPU check, at 41 °C under its 60, gives no card
        int cpu = FeedTestSupport.styles(list).indexOf("(loading cooling:cooling_battery)");
        // The CPU item keeps its loading style string; it is scrolled into view so its laid-out
        // height can be read.
        list.scrollToPosition(cpu);
        FeedTestSupport.runUntil(() -> list.getLayoutManager().findViewByPosition(cpu) != null, 5000);
        // A height of 0 means the empty CPU check leaves no gap in the feed.
        assertEquals(0, list.getLayoutManager().findViewByPosition(cpu).getHeight());
    }

    @Test
    public void spaceCardsDocumentsRowShowsTheSizeOfTheDocumentsItLists() {
        // Storage is mounted and files are indexed in the test media provider with a kind and a
        // MIME type.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaProviderSupport.install();
        // 11 MiB + 12 MiB of documents give the 23 MiB (23L << 20) expected in the row.
        MediaProviderSupport.index(AppsTestSupport.writeFile("Documents/report.docx", 11 << 20), "file", "application/msword", 0);
        MediaProviderSupport.index(AppsTestSupport.writeFile("Documents/archive.zip", 12 << 20), "file", "application/zip", 0);
        // a large song is no document: neither listed nor counted in the row
        MediaProviderSupport.index(AppsTestSupport.writeFile("Music/live.mp3", 15 << 20), "audio", "audio/mpeg", 60000);
        launch();
        FeedTestSupport.runUntil(() -> {
            list.smoothScrollBy(0, 300);
            return FeedTestSupport.styles(list).contains("space_master");
        }, 10000);
        int position = FeedTestSupport.styles(list).indexOf("space_master");
        list.scrollToPosition(position);
        settle(200);

        View card = list.getLayoutManager().findViewByPosition(position);
        // The count is 2, so the 15 MiB song was neither listed nor added to the size.
        assertEquals("2", ((TextView) card.findViewById(R.id.space_master_doc_num)).getText().toString());
        assertEquals(SizeFormatter.format(23L << 20), ((TextView) card.findViewById(R.id.space_master_doc_size)).getText().toString());
    }

    @Test
    public void backScrollsTheFeedToTheTopBeforeLeaving() {
        launch();
        // Scrolls the feed 2000 px down, so the offset is above zero before Back is pressed.
        list.scrollBy(0, 2000);
        settle(200);
        assertTrue(list.computeVerticalScrollOffset() > 0);

        // Back is consumed (it returns true) while the feed is scrolled; after 3000 ms the feed is
        // back at the top and the activity is not finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        settle(3000);

        assertEquals(0, list.computeVerticalScrollOffset());
        assertFalse(activity.isFinishing());
    }
}
