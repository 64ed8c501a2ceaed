/*
 * Hosts the main page's card list: initViews wires a RecyclerView with a vertical
 * LinearLayoutManager and scroll listener, then init binds a CardAdapter over the given
 * EntrySource, creates the exposure tracker and queues the refresh task, so initViews must run
 * first. Tasks and listeners are built with this view and reach its private state only through the
 * static accessors at the end. Scrolling feeds checkLoadMore and trackExposure. resume, pause and
 * release forward lifecycle to the home holder and FeedManager, and release also records whether
 * the user slid the feed and reports it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdRefreshManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ColorListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LoadMoreTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PreloadTask2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedRefreshTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BackgroundResetTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedDataListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScrollListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScreenReceiver;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ExperimentConfig;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BackgroundTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdItem2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdListener3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedCardRegistry;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedData;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScrollListener3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Stats;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.FeedView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MainFeedView extends FeedView {
    /**
     * Maps each indexed group card to itself and each of its child cards to that group; filled by
     * indexGroups and not cleared anywhere in this class, so an empty map means nothing has been
     * indexed and trackExposure does nothing.
     */
    private Map<AdItem2, AdItem2> groupIndex = new HashMap<>();
    private EntrySource feedData2;
    private BackgroundTask refreshTask = new FeedRefreshTask(this);
    private AdListener3 feedDataListener = new FeedDataListener(this);
    private ScrollListener3 scrollListener = new ScrollListener(this);
    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so release
     * unregisters only while this flag is true.
     */
    private boolean receiverRegistered = false;
    /**
     * Cleared when checkLoadMore queues a load and stays false until setCanLoadMore resets it, so
     * scroll callbacks in the meantime queue no second task.
     */
    private boolean canLoadMore = true;
    /**
     * Once set through setEof, checkLoadMore stops requesting more cards for good.
     */
    private boolean isEof = false;
    private boolean visible = true;
    private int lastVisibleIndex = 0;
    /**
     * hasSlid and savedIndex are written from outside through the accessors and reset by
     * reportStats after each report; a savedIndex of 0 means no index was saved.
     */
    private boolean hasSlid = false;
    private int savedIndex = 0;

    private BroadcastReceiver screenReceiver = new ScreenReceiver(this);

    public MainFeedView(Context context) {
        super(context);
    }

    public MainFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(null);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        setBackgroundColor(Color.WHITE);
    }

    public void init(EntrySource adScData, ColorListener colorListener) {
        feedData2 = adScData;
        // The orientation is read once here, so the adapter gets the orientation in effect when
        // init runs.
        adapter = new CardAdapter(feedData2, context.getResources().getConfiguration().orientation);
        adapter.setCardListener(colorListener);
        recyclerView.setAdapter(adapter);

        // Needs the adapter and layoutManager, so this depends on initViews having run.
        exposureTracker = new AdRefreshManager(context, adapter, layoutManager);
        FeedManager.instanceHolder.get().init(adapter);

        // The page name given to the card registry depends on the experiment flag.
        if (ExperimentConfig.isNewPage()) {
            FeedCardRegistry.getRegistry().setPage("new_page_1738");
        } else {
            FeedCardRegistry.getRegistry().setPage("main_page_1738");
        }

        // Queued last, once the adapter and tracker that the task can reach through this view
        // exist.
        TaskScheduler.schedule(refreshTask, 0, 100);
    }

    public void resume() {
        // The home holder can be null, so each lifecycle method checks it before forwarding.
        if (adapter.getHomeHolder() != null) {
            adapter.getHomeHolder().refreshState();
        }
        FeedManager.instanceHolder.get().onMainPageResume();
    }

    public void pause() {
        if (adapter.getHomeHolder() != null) {
            adapter.getHomeHolder().stopDots();
        }
        FeedManager.instanceHolder.get().onMainPagePause();
    }

    public void release() {
        if (adapter.getHomeHolder() != null) {
            adapter.getHomeHolder().unregister();
        }
        FeedManager.instanceHolder.get().onMainPageDestroy();

        // The flag is cleared first so a second release does not unregister again.
        if (receiverRegistered) {
            receiverRegistered = false;
            context.unregisterReceiver(screenReceiver);
        }

        // Counts consecutive releases without a slide: three releases in a row with no slide leave
        // it at 3, one with a slide resets it to 0. It runs before reportStats, which returns
        // early when feedData is null, so the count changes even when no report is sent.
        if (!hasSlid) {
            CleanPrefs.setNoSlideCount(CleanPrefs.getNoSlideCount() + 1);
        } else {
            CleanPrefs.setNoSlideCount(0);
        }
        reportStats();
    }

    private void reportStats() {
        if (feedData == null)
            return;

        // LinkedHashMap keeps the keys in insertion order for the report.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("has_slide", "" + hasSlid);
        // A positive savedIndex wins; otherwise the current last visible position is used, which
        // is -1 when no item is laid out.
        map.put("last_visible_index", "" + (savedIndex > 0 ? savedIndex : layoutManager.findLastVisibleItemPosition()));
        map.put("iseof", "" + isEof);

        Stats.reportEventMap(context, "UF_MainFeedBehavior", map);
        if (!hasSlid) {
            CleanPrefs.setNoSlideReportCount(CleanPrefs.getNoSlideReportCount() + 1);
        } else {
            CleanPrefs.setNoSlideReportCount(0);
        }

        // Reset so the next release judges sliding afresh.
        hasSlid = false;
        savedIndex = 0;
    }

    // Scrolls the feed back to the top;
    // returns whether the event is consumed.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key code is handled, not only back: at the top (offset 0) it returns false so the
        // event passes on; otherwise it scrolls up and consumes it.
        if (recyclerView != null && recyclerView.computeVerticalScrollOffset() != 0) {
            // With the first item still on screen the offset is small, so a smooth scroll by
            // exactly that offset lands at the top.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                recyclerView.smoothScrollBy(0, -recyclerView.computeVerticalScrollOffset());
                return true;
            }

            // Far down the list, jumping to position 5 first keeps the smooth scroll to 0 short;
            // with items 40 to 45 visible it jumps to 5 and animates over only five items.
            if (layoutManager.findLastVisibleItemPosition() > 5) {
                recyclerView.scrollToPosition(5);
            }
            recyclerView.smoothScrollToPosition(0);
            return true;
        }
        return false;
    }

    @Override
    public void checkLoadMore() {

        // With 20 items a load is queued once position 16 or later is visible; with an empty
        // adapter lastVisible is -1 and total 0, and -1 >= -4 also queues a load.
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int total = adapter.getItemCount();

        if (!canLoadMore || isEof) {
            return;
        }
        if (lastVisible >= (total - 4)) {
            canLoadMore = false;
            TaskScheduler.execute(new LoadMoreTask(this));
        }
    }

    // Maps every group item and each of its child items to the group.
    private void indexGroups(List<CardItem> cards) {
        for (int i = 0; i < cards.size(); i++) {
            CardItem v = cards.get(i);
            // Only AdItem2 cards and AdItem2 children are indexed; a card seen again overwrites
            // its entry, so the last group listing a child wins.
            if (v instanceof AdItem2) {
                groupIndex.put((AdItem2) v, (AdItem2) v);
                AdItem2 adScItem = (AdItem2) v;
                for (CardItem entityAdScItem : adScItem.getChildren()) {
                    if (entityAdScItem instanceof AdItem2) {
                        AdItem2 entityAdScItem1 = (AdItem2) entityAdScItem;
                        groupIndex.put(entityAdScItem1, adScItem);
                    }
                }
            }
        }
    }

    @Override
    public void trackExposure(int delay) {
        if (groupIndex.size() == 0) {
            return;
        }
        TaskScheduler.schedule(new PreloadTask2(this), 0, delay);
    }

    private void setBackgroundNullDelay() {
        TaskScheduler.schedule(new BackgroundResetTask(this), 0, 1000);
    }

    // Accessors for the feed's tasks and listeners.

    /** Each indexed placeholder with the group card it belongs to. */
    public static Map<AdItem2, AdItem2> getGroupIndex(MainFeedView view) {
        return view.groupIndex;
    }

    public static void indexGroupsFor(MainFeedView view, List<CardItem> cards) {
        view.indexGroups(cards);
    }

    public static EntrySource getEntrySource(MainFeedView view) {
        return view.feedData2;
    }

    /**
     * Assigns the inherited feedData field, which reportStats checks for null before reporting.
     */
    public static void setFeedData(MainFeedView view, FeedData feedData) {
        view.feedData = feedData;
    }

    public static AdListener3 getFeedDataListener(MainFeedView view) {
        return view.feedDataListener;
    }

    public static BroadcastReceiver getScreenReceiver(MainFeedView view) {
        return view.screenReceiver;
    }

    public static boolean isReceiverRegistered(MainFeedView view) {
        return view.receiverRegistered;
    }

    public static void setReceiverRegistered(MainFeedView view, boolean registered) {
        view.receiverRegistered = registered;
    }

    public static void setCanLoadMore(MainFeedView view, boolean canLoadMore) {
        view.canLoadMore = canLoadMore;
    }

    public static void setEof(MainFeedView view, boolean eof) {
        view.isEof = eof;
    }

    public static void setBackgroundNullDelay(MainFeedView view) {
        view.setBackgroundNullDelay();
    }

    /**
     * isScrollingDown and setScrollingDown read and write the visible field.
     */
    public static boolean isScrollingDown(MainFeedView view) {
        return view.visible;
    }

    public static void setScrollingDown(MainFeedView view, boolean down) {
        view.visible = down;
    }

    /**
     * getLastScrollState and setLastScrollState read and write lastVisibleIndex.
     */
    public static int getLastScrollState(MainFeedView view) {
        return view.lastVisibleIndex;
    }

    public static void setLastScrollState(MainFeedView view, int state) {
        view.lastVisibleIndex = state;
    }

    public static boolean hasSlid(MainFeedView view) {
        return view.hasSlid;
    }

    public static void setHasSlid(MainFeedView view, boolean hasSlid) {
        view.hasSlid = hasSlid;
    }

    public static int getSavedIndex(MainFeedView view) {
        return view.savedIndex;
    }

    public static void setSavedIndex(MainFeedView view, int index) {
        view.savedIndex = index;
    }
}
