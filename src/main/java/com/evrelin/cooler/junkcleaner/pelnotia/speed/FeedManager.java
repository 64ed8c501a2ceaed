/*
 * Refreshes the first ad card in the main feed. When the page pauses and the cloud config allows
 * it, a fresh ad is requested for that card. The listener stores the result and swaps it in at
 * once if the page is visible; otherwise adPending stays set and the next resume does the swap.
 * One instance is shared through instanceHolder, and nothing loads or swaps until init supplies an
 * adapter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.List;

public class FeedManager {

    public static final SingletonHolder<FeedManager> instanceHolder = new SingletonHolder<>(new AdReloadManagerFactory());
    private Context appContext;
    private CardAdapter adapter;
    /**
     * True from resume to pause; decides whether a loaded ad is applied at once or left for the
     * next resume.
     */
    boolean visible = false;
    /**
     * Set when loaded data waits to be applied. It is cleared by init, by each new load and by
     * destroy.
     */
    boolean adPending = false;
    private long lastResumeMillis = 0L;
    private CardItem currentItem;   // 当前主页的广告卡
    CardItem reloadedItem = null;   // 重新加载的广告卡
    AdHolder adData;    // 重新加载的广告数据
    /**
     * One listener, bound to this manager, is reused for every load.
     */
    private AdLoadCallback adListener = new AdLoadListener3(this);

    FeedManager(Context context) {
        // Only the application context is kept, so the shared instance holds no activity.
        appContext = context.getApplicationContext();
    }

    // 连接到适配器
    public void init(CardAdapter adapter) {
        this.adapter = adapter;
        // Attaching an adapter resets visibility and the pending flag but keeps any adData.
        visible = false;
        adPending = false;
        Logger.debug("MainAdReloadManager", "init:");
    }

    // 重新加载一份主页第一个广告卡数据
    private void startLoadAd() {
        // The pending flag is dropped before the checks, even when no load ends up starting.
        adPending = false;
        if (adapter == null) return;
        currentItem = adapter.findFirstAdCard();
        if (currentItem == null)
            return;
        // Cards not yet shown keep their ad. A container whose child card exists but lacks the
        // isHasShow flag returns without loading, and so does an AdCard without the flag.
        if (currentItem instanceof AdItem2) {
            CardItem childCard = ((AdItem2) currentItem).getChildCard();
            if (childCard != null && !childCard.getBooleanExtra("isHasShow", false)) {
                return;
            }
        }
        if (currentItem instanceof AdCard && !currentItem.getBooleanExtra("isHasShow", false)) {
            return;
        }
        AdLoadManager.getInstance().loadAd(currentItem.getId(), adListener);
        Logger.debug("MainAdReloadManager", "startLoadAd:");
    }

    public void onMainPageResume() {
        Logger.debug("MainAdReloadManager", "onMainPageResume:");
        // visible is set before the debounce, so a load result that arrives after an ignored
        // resume is still applied at once.
        visible = true;
        // 1.5 秒内重复恢复时不处理
        if (System.currentTimeMillis() - lastResumeMillis < 1500L) {
            return;
        }
        lastResumeMillis = System.currentTimeMillis();
        if (adPending) {
            updateAdCard();
        }
    }

    public void onMainPagePause() {
        Logger.debug("MainAdReloadManager", "onMainPagePause:");
        visible = false;
        // The load starts while the page is hidden, so a result that arrives then waits in
        // adPending until the next resume.
        if (AppCloudConfigs.isMainAutoRefreshFirstAd()) {
            startLoadAd();
        }
    }

    public void onMainPageDestroy() {
        Logger.debug("MainAdReloadManager", "onMainPageDestroy:");
        visible = false;
        // Clearing adData stops a later resume from applying an ad loaded for the destroyed page.
        adPending = false;
        adData = null;
    }

    final void updateAdCard() {
        if (adData == null || adData.getAd() == null
                || currentItem == null
                || adapter == null) return;
        String id = currentItem.getId();
        // The wrapper is picked by the card id's prefix; each builds the replacement card from the
        // current card and adData.
        if (id.startsWith("ad:newfb_")) {
            reloadedItem = FacebookAdProvider.wrapCard(currentItem, adData);
        } else if (id.startsWith("ad:admob_")) {
            reloadedItem = AdMobAdProvider.wrapCard(currentItem, adData);
        } else if (id.startsWith("ad:sharemob_")) {
            reloadedItem = ShareMobAdProvider.wrapCard(currentItem, adData);
        } else if (id.startsWith("ad:sharemob-jscard_")) {
            reloadedItem = ShareMobJsCardProvider.buildCardFrom(currentItem, adData);
        } else if (id.startsWith("ad:mopub_")) {
            reloadedItem = MoPubAdProvider.wrapCard(currentItem, adData);
        } else if (id.startsWith("ad:layer_")) {
            reloadedItem = LayerAdProvider.wrapCard(currentItem, adData);
        }
        if (reloadedItem == null) return;
        // A container card keeps its place: its child list is replaced by the new card, and only
        // that row is redrawn and reported. Any other card is removed and the new one is inserted
        // at the position removeCard returns.
        if (currentItem instanceof AdItem2) {
            List<CardItem> list = ((AdItem2) currentItem).getChildCards();
            list.clear();
            list.add(reloadedItem);
            int index = adapter.indexOfCard(currentItem);
            adapter.notifyItemChanged(index);
            AdCardReporter.report(currentItem, 1, null);
        } else {
            int index = adapter.removeCard(currentItem);
            adapter.insertCard(index, reloadedItem);
        }
        Logger.debug("MainAdReloadManager", "updateAdCard:");
    }
}
