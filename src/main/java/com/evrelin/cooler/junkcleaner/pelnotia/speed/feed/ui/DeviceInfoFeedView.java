/*
 * Device-info feed that mirrors the result-page feed without browsing reports: initViews inflates
 * the list and attaches the scroll listener, then bindFeed creates the adapter and refresh manager
 * and schedules a polling task, so initViews must run first. The poll task, ad listener, scroll
 * listener and screen receiver are built with this view and use the static accessors to read and
 * change its private state. checkLoadMore pages in more cards, guarded by canLoadMore and isEof,
 * stopAds recycles the adapter's storage holder, and release unregisters the receiver.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdItem2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdListener3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdRefreshManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BackgroundTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DeviceInfoLoadListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DeviceInfoLoadMoreTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DeviceInfoLoadResultTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DeviceInfoPreloadTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.InfoScreenReceiver;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.InfoScrollListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScrollListener3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedData;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SwitchCard;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.FeedView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceInfoFeedView extends FeedView {

    /**
     * Maps each top-level ad card to itself and each ad sub-card to its parent; trackExposure does
     * nothing while it is empty.
     */
    private Map<AdItem2, AdItem2> adIndex = new HashMap<>();
    /**
     * release unregisters screenReceiver only while this is true and clears it first, so repeated
     * calls do not unregister twice.
     */
    private boolean receiverRegistered = false;

    /**
     * Cleared when a load-more task starts and turned back on only through setCanLoadMore, so one
     * load runs at a time.
     */
    private boolean canLoadMore = true;
    /**
     * Once set through setEof, checkLoadMore stops starting loads.
     */
    private boolean isEof = false;
    private boolean autoLoad = true;
    private int loadCount = 0;

    // 用户在当前页面是否上滑了
    private boolean hasSlide = false;
    // 最后一张可见卡片的索引值
    private int lastVisibleIndex = 0;

    /**
     * The helpers are built during field initialization with this view and work on it through the
     * static accessors.
     */
    private BackgroundTask pollTask = new DeviceInfoLoadResultTask(this);
    private AdListener3 adListener = new DeviceInfoLoadListener(this);
    private ScrollListener3 scrollListener = new InfoScrollListener(this);
    private BroadcastReceiver screenReceiver = new InfoScreenReceiver(this);

    private EntrySource feedInfo;

    public DeviceInfoFeedView(@NonNull Context context) {
        super(context);
    }

    public DeviceInfoFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceInfoFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initViews() {
        // Inflating with this view as root attaches the layout inside it, so the lookup below
        // finds the list in it.
        View contentView = View.inflate(context, 2131361912, this);
        recyclerView = contentView.findViewById(2131231575);
        recyclerView.setItemAnimator(null);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // 监听页面滚动事件
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void bindFeed(EntrySource feedInfo) {
        // Unlike the result-page feed, no page key or config is kept, so nothing here depends on a
        // page type.
        this.feedInfo = feedInfo;
        // 使用 CardAdapter 适配数据与列表
        adapter = new CardAdapter(this.feedInfo, context.getResources().getConfiguration().orientation);
        // 绑定适配到列表
        recyclerView.setAdapter(adapter);
        // The refresh manager gets the same adapter and layout manager as the list, so it is
        // created after both exist.
        exposureTracker = new AdRefreshManager(context, adapter, layoutManager);
        // 定时执行轮询任务
        TaskScheduler.schedule(pollTask, 0, 100);
    }

    public void stopAds() {
        // adapter is only set by bindFeed, so calling this before binding fails; the holder itself
        // may be null and is then skipped.
        if (adapter.getStorageHolder() != null) {
            adapter.getStorageHolder().recycle();
        }
    }

    public void release() {
        // 取消注册广播接收者
        if (receiverRegistered) {
            // Cleared before unregistering, so a later call skips the unregister.
            receiverRegistered = false;
            context.unregisterReceiver(screenReceiver);
        }
    }

    private void indexAds(List<CardItem> cardItems) {
        // Only top-level ad cards and their direct ad sub-items go into the index; a card indexed
        // twice keeps its latest parent.
        for (int i = 0; i < cardItems.size(); i++) {
            CardItem item = cardItems.get(i);
            if (item instanceof AdItem2) {
                adIndex.put((AdItem2) item, (AdItem2) item);
                for (CardItem sub : ((AdItem2) item).getSubItems()) {
                    if (sub instanceof AdItem2) { // 子卡片指向所属的父卡片
                        adIndex.put((AdItem2) sub, (AdItem2) item);
                    }
                }
            }
        }
    }

    @Override
    public void checkLoadMore() {
        int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
        int allCount = adapter.getItemCount();
        if (canLoadMore && !isEof) {
            // 当前可见卡片如果是距离最后卡片少4个位置，则触发加载更多
            if (lastVisibleIndex >= allCount - 4) {
                // e.g. with 12 items, reaching position 8 (12 - 4) starts a load; canLoadMore is
                // cleared first so further scroll checks add no second task.
                canLoadMore = false;
                // load more
                TaskScheduler.execute(new DeviceInfoLoadMoreTask(this));
            }
        }
    }

    // 有已索引的广告卡片时才调度任务
    @Override
    public void trackExposure(int eventCount) {
        // The base trackExposure is not called, so exposureTracker is not used by this method;
        // with no indexed ads nothing is scheduled.
        if (adIndex.size() == 0) {
            return;
        }
        TaskScheduler.schedule(new DeviceInfoPreloadTask(this), 0, eventCount);
    }

    // Accessors for the feed's tasks and listeners.

    /** Each indexed ad card with the top-level card it belongs to. */
    @SuppressWarnings("unchecked")
    public static Map<AdItem2, CardItem> getAdIndex(DeviceInfoFeedView view) {
        // Returns the live index map, not a copy, so changes made through it also appear in
        // adIndex.
        return (Map<AdItem2, CardItem>) (Map<?, ?>) view.adIndex;
    }

    public static void indexAdsFor(DeviceInfoFeedView view, List<CardItem> cardItems) {
        view.indexAds(cardItems);
    }

    public static AdListener3 getAdListener(DeviceInfoFeedView view) {
        return view.adListener;
    }

    public static BroadcastReceiver getScreenReceiver(DeviceInfoFeedView view) {
        return view.screenReceiver;
    }

    public static boolean isReceiverRegistered(DeviceInfoFeedView view) {
        return view.receiverRegistered;
    }

    public static void setReceiverRegistered(DeviceInfoFeedView view, boolean registered) {
        // Must match whether screenReceiver is really registered, since release unregisters based
        // on this flag.
        view.receiverRegistered = registered;
    }

    /**
     * Setting true allows the next checkLoadMore to start another load unless isEof is set.
     */
    public static void setCanLoadMore(DeviceInfoFeedView view, boolean canLoadMore) {
        view.canLoadMore = canLoadMore;
    }

    public static boolean isEof(DeviceInfoFeedView view) {
        return view.isEof;
    }

    public static void setEof(DeviceInfoFeedView view, boolean eof) {
        view.isEof = eof;
    }

    public static void setFeedData(DeviceInfoFeedView view, FeedData feedData) {
        view.feedData = feedData;
    }

    public static SwitchCard getFooter(DeviceInfoFeedView view) {
        return view.footer;
    }

    public static void setFooter(DeviceInfoFeedView view, SwitchCard footer) {
        view.footer = footer;
    }

    /**
     * Creates a new footer card, stores it in the footer field in place of any earlier one and
     * returns it.
     */
    public static SwitchCard buildFooter(DeviceInfoFeedView view) {
        return view.createFooter();
    }

    public static EntrySource getFeedInfo(DeviceInfoFeedView view) {
        return view.feedInfo;
    }
}
