/*
 * A process-wide singleton, created on the first getRegistry call with the shared remote query for
 * "feed". The order of the provider list matters, because the first provider whose isSupported
 * accepts a tag serves it. loadPage walks the FeedData group by group, skips ids already shown on
 * the page, and records each card by id and each placeholder with the provider that made it. Those
 * records let findCard, preloadAd and refreshAd reach the right card or provider later, while the
 * shown set limits each card's show report to one per placement.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The feed engine. It builds a page's layout (getPageData), hands out the page's cards in layout
 * order from the provider that serves each tag (loadResult for the first cards, loadPage for more;
 * 0 when cards came, -1 at the end of the page, -2 without page data), starts and refreshes the
 * loads of placeholder cards (preloadAd, refreshAd) and records the cards shown and clicked.
 */
public class FeedCardRegistry {

    /**
     * Both statics are created on first use under the class lock, by their synchronized getters.
     */
    private static FeedCardRegistry registry;
    private static CategoryQuery dataSource;

    /**
     * The order is the lookup priority: FilteredProvider, which comes last, is reached only for
     * tags no earlier provider accepts.
     */
    private final List<BaseProvider> providers = new ArrayList<>();
    private final BaseFeedFactory groupFactory = new FeedGroupFactory();
    /**
     * With weak keys, an entry lives only as long as something else holds the placeholder. The
     * synchronized wrapper makes each single get or put atomic.
     */
    private final Map<AdItem2, BaseProvider> loaders = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Nothing in this class removes entries, so a card stays reachable here until another card
     * with the same id replaces it.
     */
    private final Map<String, CardItem> cardsById = Collections.synchronizedMap(new java.util.HashMap<>());
    /**
     * Keys have the form "placement/cardId", so the same card shown in two placements is recorded
     * twice.
     */
    private final Set<String> shownCards = Collections.synchronizedSet(new HashSet<>());
    private final CategoryQuery host;
    private String page;

    FeedCardRegistry(CategoryQuery host) {
        this.host = host;
        providers.add(new FeedSummaryProvider(host));
        providers.add(new RateCardProvider(host));
        providers.add(new CleanSummaryProvider(host));
        providers.add(new DeviceInfoSummaryProvider(host));
        providers.add(new CloneSummaryProvider(host));
        providers.add(new LockDownCardProvider(host));
        providers.add(new MemoryUnusedCardProvider(host));
        providers.add(new NotificationCardProvider(host));
        providers.add(new ShareDownCardProvider(host));
        providers.add(new FeatureCardProvider(host));
        providers.add(new JunkFeedProvider(host));
        providers.add(new MemoryCleanProvider(host));
        providers.add(new CoolingFeedProvider(host));
        providers.add(new BatteryPowerFeedProvider(host));
        providers.add(new BatteryHealthFeedProvider(host));
        providers.add(new SpaceMasterProvider(host));
        providers.add(new LayerAdProvider(host));
        providers.add(new FacebookAdProvider(host));
        providers.add(new AdMobAdProvider(host));
        providers.add(new MoPubAdProvider(host));
        providers.add(new ShareMobAdProvider(host));
        providers.add(new ShareMobJsCardProvider(host));
        providers.add(new AltaMobAdProvider(host));
        providers.add(new FilteredProvider(host));
    }

    public static synchronized FeedCardRegistry getRegistry() {
        if (registry == null) {
            registry = new FeedCardRegistry(getDataSource());
        }
        return registry;
    }

    public static FeedCardRegistry getInstance() {
        return getRegistry();
    }

    /** The host the providers read: texts, configuration numbers and the clean result. */
    public static synchronized CategoryQuery getDataSource() {
        if (dataSource == null) {
            dataSource = new CategoryRemoteQuery(AppContext.get(), "feed");
        }
        return dataSource;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /** The page set last, by the feed view that shows it. */
    public String getPage() {
        return page;
    }

    public FeedData getPageData(String pageName) {
        // Setting the page here makes getPage return the last page whose layout was built.
        setPage(pageName);
        return new FeedData(pageName, groupFactory.buildFeedGroups(host, pageName));
    }

    /** The first cards of a page, from its first layout entry on. */
    public int loadResult(FeedData data, List<CardItem> out, int count) {
        if (data != null) {
            // With null data the reset is skipped, and loadPage then answers -2.
            data.reset();
        }
        return loadPage(data, out, count);
    }

    /** Up to count more cards of a page, in layout order. */
    public synchronized int loadPage(FeedData data, List<CardItem> out, int count) {
        if (data == null) {
            return -2;
        }
        // start marks where this call's cards begin in out, so both the count check and the result
        // look only at newly added cards.
        int start = out.size();
        // The count is checked only between groups. With count 3, a group of 2 adds two cards and
        // the loop goes on; a next group of 2 then adds two more, so one call can return 4 cards.
        while (out.size() - start < count && data.hasMore()) {
            CardItem2 group = data.nextGroup();
            int taken = 0;
            for (String tag : group.getTags()) {
                BaseProvider provider = findProvider(tag);
                // A tag with no provider is skipped. Once the group's count is filled, the
                // remaining tags are passed over with continue, so their providers are never
                // asked.
                if (provider == null || taken >= group.getCount()) {
                    continue;
                }
                // The provider receives the page's shown ids and is asked only for the number
                // still missing: a group count of 3 with 1 taken asks for 2.
                List<CardItem> cards = provider.loadCards(data.getShownIds(), data.getLoadId(), tag, group.getCount() - taken);
                if (cards == null) {
                    continue;
                }
                for (CardItem card : cards) {
                    // Null cards, cards past the group's count and ids already on the page are
                    // dropped, so an id appears once per page.
                    if (card == null || taken >= group.getCount() || data.getShownIds().contains(card.getId())) {
                        continue;
                    }
                    data.getShownIds().add(card.getId());
                    cardsById.put(card.getId(), card);
                    // Placeholders are recorded with their provider so that preloadAd and
                    // refreshAd can call back into it.
                    if (card instanceof AdItem2) {
                        loaders.put((AdItem2) card, provider);
                    }
                    out.add(card);
                    taken++;
                }
            }
        }
        markFirstAdCard(out, start);
        // Returns 0 when this call added at least one card, and -1 when the layout ran out before
        // any was added.
        return out.size() > start ? 0 : -1;
    }

    private static void markFirstAdCard(List<CardItem> cards, int start) {
        // Only a first load, with out empty on entry, sets the mark; later pages never do.
        if (start != 0) {
            return;
        }
        for (CardItem card : cards) {
            // The flag goes on the first "ad" card in list order, and the scan stops there.
            if ("ad".equals(card.getFeedType())) {
                card.putExtra("isFirstAdCard", true);
                return;
            }
        }
    }

    /** The card last handed out under an id, for its action. */
    public CardItem findCard(String id) {
        return cardsById.get(id);
    }

    private BaseProvider findProvider(String tag) {
        for (BaseProvider provider : providers) {
            // The first match wins, so an earlier provider shadows any later one that would accept
            // the same tag.
            if (provider.isSupported(tag)) {
                return provider;
            }
        }
        return null;
    }

    /** Starts the load of a placeholder's card once; listener hears the loaded card. */
    public void preloadAd(AdItem2 item, AdListener3 listener) {
        // The callback is set even when no load starts, so a new listener replaces any earlier
        // one.
        item.setCallback(listener);
        BaseProvider provider = loaders.get(item);
        // A card pull happens only when startLoad returns true. A placeholder this registry never
        // handed out has no provider and is ignored.
        if (provider != null && item.startLoad()) {
            provider.pullCard(item);
        }
    }

    public void refreshAd(AdItem2 item) {
        BaseProvider provider = loaders.get(item);
        if (provider != null) {
            provider.refreshAd(item);
        }
    }

    private static String key(CardItem card, String placement) {
        // Placement "p" and id "42" give the key "p/42".
        return placement + "/" + card.getId();
    }

    public boolean isCardShown(CardItem card, String placement) {
        return shownCards.contains(key(card, placement));
    }

    public void onCardShown(CardItem card, String placement, int position) {
        // Set.add returns false for a repeat, so each placement and card pair is reported at most
        // once while the registry lives.
        if (shownCards.add(key(card, placement))) {
            Context context = AppContext.get();
            FeedStatsReporter.collectShowed(context, card, placement, position, AppConfig.getNetworkState(context), false);
        }
    }

    public void reportShow(CardItem card, String placement, int position) {
        onCardShown(card, placement, position);
    }

    public void onCardClicked(CardItem card, String placement, int position) {
        Context context = AppContext.get();
        // Clicks are not deduplicated; every call sends a report.
        FeedStatsReporter.collectClicked(context, card, placement, position, AppConfig.getNetworkState(context), false);
    }

    public void reportClick(CardItem card, String placement, int position) {
        onCardClicked(card, placement, position);
    }

    /**
     * Only the argument order differs from the other click aliases; the behaviour is the same.
     */
    public void reportClick(String placement, CardItem card, int position) {
        onCardClicked(card, placement, position);
    }

    public void onCardClick(String placement, CardItem card, int position) {
        onCardClicked(card, placement, position);
    }

    public void onItemClick(String placement, CardItem card, int position) {
        onCardClicked(card, placement, position);
    }

    public void onTagClicked(CardItem card, FeedItem item, String placement, int position) {
        Context context = AppContext.get();
        // Reports a click on one item inside a card, with the same network state and flag as the
        // card-level reports.
        FeedStatsReporter.collectSubItemClicked(context, card, item, placement, position, AppConfig.getNetworkState(context), false);
    }
}
