/*
 * Result-page feed: initViews inflates the list and attaches the scroll listener, then bindFeed
 * creates the adapter and refresh manager and schedules a polling task, so initViews must run
 * first. The poll task, ad listener, scroll listener and broadcast receiver are each built with
 * this view and read or change its private state through the static accessors at the end. Paging
 * is gated by canLoadMore and isEof. release sends one browsing report for the page type, updates
 * the stored no-slide count and unregisters the receiver if it was registered.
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
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanResultData;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CompleteAdLoadListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CompleteAdLoadMoreTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CompleteAdLoadResultTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CompleteAdNetworkReceiver;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CompleteAdPreloadTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CompleteAdScrollListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScrollListener3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Stats;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedData;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SwitchCard;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.FeedView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompleteAdFeedView extends FeedView {

    private String pageKey;
    /**
     * Maps each top-level ad card to itself and each ad sub-card to its top-level parent. indexAds
     * fills it, getAdIndex exposes it, and trackExposure does nothing while it is empty.
     */
    private Map<AdItem2, AdItem2> adIndex = new HashMap<>();
    /**
     * release unregisters screenReceiver only while this is true, and clears it first, so a second
     * release does not unregister again.
     */
    private boolean receiverRegistered = false;

    /**
     * Cleared by checkLoadMore when it starts a load-more task, so later scroll checks do not
     * start another; only setCanLoadMore turns it back on.
     */
    private boolean canLoadMore = true;
    /**
     * Once set through setEof, checkLoadMore starts no more loads; the value is also sent as
     * "iseof" in the browsing report.
     */
    private boolean isEof = false;
    private boolean autoLoad = true;
    private int loadCount = 0;

    // 用户在当前页面是否上滑了
    private boolean hasSlide = false;
    // 最后一张可见卡片的索引值
    private int lastVisibleIndex = 0;

    /**
     * All four helpers are built during field initialization with this view and reach its state
     * only through the static accessors below.
     */
    private BackgroundTask pollTask = new CompleteAdLoadResultTask(this);
    private AdListener3 adListener = new CompleteAdLoadListener(this);
    private ScrollListener3 scrollListener = new CompleteAdScrollListener(this);
    private BroadcastReceiver screenReceiver = new CompleteAdNetworkReceiver(this);


    private CleanResultData feedConfig;
    private EntrySource feedInfo;

    public CompleteAdFeedView(@NonNull Context context) {
        super(context);
    }

    public CompleteAdFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompleteAdFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 初始化 UI 时执行
    public void initViews() {
        // Inflating with this view as root attaches the layout inside it and returns this view, so
        // findViewById searches the new content.
        View contentView = View.inflate(context, 2131361912, this);
        recyclerView = contentView.findViewById(2131231575);
        recyclerView.setItemAnimator(null);
        // layoutManager is set right after recyclerView, which the base class back-key handling
        // relies on.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // 监听页面滚动事件
        recyclerView.addOnScrollListener(scrollListener);
    }

    // 绑定 Feed 数据并渲染 UI
    public void bindFeed(EntrySource feedInfo, CleanResultData feedConfig) {
        this.feedInfo = feedInfo;
        this.feedConfig = feedConfig;
        // pageKey decides which event reportBehavior sends; feedConfig must not be null here.
        this.pageKey = feedConfig.feedPageType;
        // 使用 CardAdapter 适配数据与列表
        adapter = new CardAdapter(this.feedInfo, context.getResources().getConfiguration().orientation);
        // 绑定适配到列表
        recyclerView.setAdapter(adapter);
        // The refresh manager works on the same adapter and layout manager the list uses, so it is
        // created only after both exist.
        exposureTracker = new AdRefreshManager(context, adapter, layoutManager);
        // 定时执行轮询任务
        TaskScheduler.schedule(pollTask, 0, 100);
    }

    public void release() {
        // The report is sent before unregistering; reportBehavior also resets hasSlide and
        // lastVisibleIndex for the next page.
        reportBehavior();
        // 取消注册广播接收者
        if (receiverRegistered) {
            receiverRegistered = false;
            context.unregisterReceiver(screenReceiver);
        }
    }

    // 上报 feed 的浏览行为数据
    private void reportBehavior() {
        // Until setFeedData has been called, nothing is reported and the no-slide count is left
        // unchanged.
        if (feedData == null) {
            return;
        }
        // A LinkedHashMap keeps the three keys in the order they are added.
        HashMap<String, String> eventMap = new LinkedHashMap<>();
        eventMap.put("has_slide", String.valueOf(hasSlide));
        // A stored positive index wins; otherwise the layout manager is asked, e.g. a stored 0
        // with items up to 7 on screen reports 7, and an empty list reports -1.
        int lastIndex = lastVisibleIndex > 0 ? lastVisibleIndex : layoutManager.findLastVisibleItemPosition();
        eventMap.put("last_visible_index", String.valueOf(lastIndex));
        eventMap.put("iseof", String.valueOf(isEof));
        // pageKey comes from bindFeed, so release before bindFeed fails here once feedData is set;
        // any other page key sends no event, but the count below still changes.
        if (pageKey.equals("result_page_1738")) {
            Stats.reportEventMap(context, "UF_ResultFeedBehavior", eventMap);
        } else if (pageKey.equals("memory_result_page_1738")) {
            Stats.reportEventMap(context, "UF_MemoryResultFeedBehavior", eventMap);
        } else if (pageKey.equals("battery_result_page_1738")) {
            Stats.reportEventMap(context, "UF_BatteryResultFeedBehavior", eventMap);
        }
        // 记录连续未上滑的次数，上滑后清零
        if (!hasSlide) {
            int lastCount = CleanPrefs.getNoSlideCount();
            CleanPrefs.setNoSlideCount(++lastCount);
        } else {
            CleanPrefs.setNoSlideCount(0);
        }
        // 重置变量的值
        hasSlide = false;
        lastVisibleIndex = 0;
    }

    @Override
    public void checkLoadMore() {
        // This local hides the field of the same name; the field is not read or changed here.
        int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
        int allCount = adapter.getItemCount();
        if (canLoadMore && !isEof) {
            // 当前可见卡片如果是距离最后卡片少4个位置，则触发加载更多
            if (lastVisibleIndex >= allCount - 4) {
                // Cleared before the task is submitted, so repeated scroll callbacks do not queue
                // duplicate loads.
                canLoadMore = false;
                // load more
                TaskScheduler.execute(new CompleteAdLoadMoreTask(this));
            }
        }
    }

    private void indexAds(List<CardItem> cardItems) {
        // Only top-level ad cards and their direct ad sub-items are indexed; other cards are
        // skipped, and a card indexed again simply overwrites its earlier entry.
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

    // 有已索引的广告卡片时才调度任务
    @Override
    public void trackExposure(int eventCount) {
        // This override does not call the base version, so exposureTracker is not used here; with
        // no indexed ads no task is scheduled.
        if (adIndex.size() == 0) {
            return;
        }
        TaskScheduler.schedule(new CompleteAdPreloadTask(this), 0, eventCount);
    }

    // Accessors for the feed's tasks and listeners.

    /** Each indexed ad card with the top-level card it belongs to. */
    @SuppressWarnings("unchecked")
    public static Map<AdItem2, CardItem> getAdIndex(CompleteAdFeedView view) {
        // The double cast returns the live map, not a copy, so entries added through it also
        // appear in adIndex.
        return (Map<AdItem2, CardItem>) (Map<?, ?>) view.adIndex;
    }

    /**
     * Lets helper objects add a card list to the ad index, since indexAds is private.
     */
    public static void indexAdsFor(CompleteAdFeedView view, List<CardItem> cardItems) {
        view.indexAds(cardItems);
    }

    public static AdListener3 getAdListener(CompleteAdFeedView view) {
        return view.adListener;
    }

    public static BroadcastReceiver getScreenReceiver(CompleteAdFeedView view) {
        return view.screenReceiver;
    }

    public static boolean isReceiverRegistered(CompleteAdFeedView view) {
        return view.receiverRegistered;
    }

    /**
     * Must match the real registration state of screenReceiver, because release relies on it to
     * decide whether to unregister.
     */
    public static void setReceiverRegistered(CompleteAdFeedView view, boolean registered) {
        view.receiverRegistered = registered;
    }

    /**
     * Setting true lets the next checkLoadMore start another load, as long as isEof is still
     * false.
     */
    public static void setCanLoadMore(CompleteAdFeedView view, boolean canLoadMore) {
        view.canLoadMore = canLoadMore;
    }

    public static boolean isEof(CompleteAdFeedView view) {
        return view.isEof;
    }

    public static void setEof(CompleteAdFeedView view, boolean eof) {
        view.isEof = eof;
    }

    public static void setFeedData(CompleteAdFeedView view, FeedData feedData) {
        view.feedData = feedData;
    }

    public static SwitchCard getFooter(CompleteAdFeedView view) {
        return view.footer;
    }

    public static void setFooter(CompleteAdFeedView view, SwitchCard footer) {
        view.footer = footer;
    }

    /**
     * Builds a new footer card and stores it in the footer field, replacing any earlier one.
     */
    public static SwitchCard buildFooter(CompleteAdFeedView view) {
        return view.createFooter();
    }

    public static EntrySource getFeedInfo(CompleteAdFeedView view) {
        return view.feedInfo;
    }

    public static CleanResultData getFeedConfig(CompleteAdFeedView view) {
        return view.feedConfig;
    }

    public static String getPageKey(CompleteAdFeedView view) {
        return view.pageKey;
    }

    public static boolean hasSlide(CompleteAdFeedView view) {
        return view.hasSlide;
    }

    public static void setHasSlide(CompleteAdFeedView view, boolean hasSlide) {
        view.hasSlide = hasSlide;
    }

    public static boolean isAutoLoad(CompleteAdFeedView view) {
        return view.autoLoad;
    }

    public static void setAutoLoad(CompleteAdFeedView view, boolean autoLoad) {
        view.autoLoad = autoLoad;
    }

    public static int getLoadCount(CompleteAdFeedView view) {
        return view.loadCount;
    }

    public static void setLoadCount(CompleteAdFeedView view, int loadCount) {
        view.loadCount = loadCount;
    }

    public static int getLastVisibleIndex(CompleteAdFeedView view) {
        return view.lastVisibleIndex;
    }

    /**
     * reportBehavior uses this stored value only when it is greater than 0, and resets it to 0
     * afterwards.
     */
    public static void setLastVisibleIndex(CompleteAdFeedView view, int lastVisibleIndex) {
        view.lastVisibleIndex = lastVisibleIndex;
    }
}
