/*
 * Hosts a card list that loads more pages near the end, indexes group cards and schedules exposure
 * tasks, using its own task and listener classes built with this view. initViews inflates the
 * layout into this view, sets up the RecyclerView with prefetch off and hides it; init then binds
 * a CardAdapter over the given EntrySource, records the source name, creates the exposure tracker
 * and queues the refresh task, so initViews must come first. The tasks and listeners reach private
 * state through the static accessors.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdRefreshManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedLayoutManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LoadMoreTask2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PreloadTask3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedRefreshTask2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedDataListener2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScrollListener2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScreenReceiver2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.HierarchyChangeListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BackgroundTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdItem2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdListener3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScrollListener3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.FeedView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultDialogFeedView extends FeedView {
    /**
     * Maps each indexed group card to itself and each child card to its group; an empty map makes
     * trackExposure do nothing.
     */
    private Map<AdItem2, AdItem2> groupIndex = new HashMap<>();
    private EntrySource feedData3;
    /**
     * Stays null until setHierarchyChangeListener is called, so getHierarchyListener can return
     * null.
     */
    private HierarchyChangeListener hierarchyListener;
    private BackgroundTask refreshTask = new FeedRefreshTask2(this);
    private AdListener3 feedDataListener = new FeedDataListener2(this);
    private ScrollListener3 scrollListener = new ScrollListener2(this);
    private boolean receiverRegistered = false;
    /**
     * Cleared when a load is queued and set again only through setCanLoadMore, so scroll callbacks
     * in the meantime queue no second task.
     */
    private boolean canLoadMore = true;
    private boolean isEof = false;
    private boolean visible = true;
    private int lastVisibleIndex = 0;
    private boolean hasSlid = false;
    private int savedIndex = 0;
    /**
     * Stays "unknown" until init replaces it with the given source name.
     */
    private String sourceKey = "unknown";

    private BroadcastReceiver screenReceiver = new ScreenReceiver2(this);

    public ResultDialogFeedView(Context context) {
        super(context);
    }

    public ResultDialogFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultDialogFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initViews() {
        // With this view as root the layout is attached here and this view is returned, so the
        // background colour applies to this view.
        View rootView = View.inflate(context, R.layout.fragment_fibo_ad2_feed, this);
        rootView.setBackgroundColor(getResources().getColor(R.color.main_bg_primary_third_color));
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(null);
        // The layout manager is given this view as well as the context.
        layoutManager = new FeedLayoutManager(this, context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.addOnScrollListener(scrollListener);
        // The list starts hidden; nothing in this class makes it visible.
        recyclerView.setVisibility(GONE);
    }

    public void init(EntrySource adScData, String sourceName) {
        feedData3 = adScData;
        sourceKey = sourceName;
        adapter = new CardAdapter(feedData3, context.getResources().getConfiguration().orientation);
        recyclerView.setAdapter(adapter);

        // Needs the adapter and the layout manager from initViews.
        exposureTracker = new AdRefreshManager(context, adapter, layoutManager);

        // Queued last, once the adapter and tracker exist.
        TaskScheduler.schedule(refreshTask, 0, 100);
    }

    @Override
    public void checkLoadMore() {

        // With 20 items a load is queued once position 16 is visible; an empty list gives -1 >=
        // -4, which also queues a load.
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int total = adapter.getItemCount();

        if (!canLoadMore || isEof) {
            return;
        }
        if (lastVisible >= (total - 4)) {
            canLoadMore = false;
            TaskScheduler.execute(new LoadMoreTask2(this));
        }
    }

    // Maps every group item and each of its child items to the group.
    private void indexGroups(List<CardItem> cards) {
        for (int i = 0; i < cards.size(); i++) {
            CardItem v = cards.get(i);
            // Only AdItem2 cards and AdItem2 children are indexed; a repeated card overwrites its
            // entry, so the last group listing a child wins.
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
        // Nothing is scheduled until indexGroups has added at least one card.
        if (groupIndex.size() == 0) {
            return;
        }
        TaskScheduler.schedule(new PreloadTask3(this), 0, delay);
    }

    public void setHierarchyChangeListener(HierarchyChangeListener listener) {
        this.hierarchyListener = listener;
    }

    // Accessors for the feed's tasks and listeners.

    public static Map<AdItem2, AdItem2> getGroupIndex(ResultDialogFeedView view) {
        return view.groupIndex;
    }

    public static void indexGroupsFor(ResultDialogFeedView view, List<CardItem> cards) {
        view.indexGroups(cards);
    }

    public static String getSourceKey(ResultDialogFeedView view) {
        return view.sourceKey;
    }

    public static HierarchyChangeListener getHierarchyListener(ResultDialogFeedView view) {
        return view.hierarchyListener;
    }

    public static AdListener3 getFeedDataListener(ResultDialogFeedView view) {
        return view.feedDataListener;
    }

    public static BroadcastReceiver getScreenReceiver(ResultDialogFeedView view) {
        return view.screenReceiver;
    }

    public static boolean isReceiverRegistered(ResultDialogFeedView view) {
        return view.receiverRegistered;
    }

    public static void setReceiverRegistered(ResultDialogFeedView view, boolean registered) {
        view.receiverRegistered = registered;
    }

    public static void setCanLoadMore(ResultDialogFeedView view, boolean canLoadMore) {
        view.canLoadMore = canLoadMore;
    }

    public static void setEof(ResultDialogFeedView view, boolean eof) {
        view.isEof = eof;
    }
}
