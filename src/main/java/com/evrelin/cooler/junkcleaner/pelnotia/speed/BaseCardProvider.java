/*
 * Each ad slot goes through a fixed path: buildCard makes the placeholder, loadAd or refreshWith
 * asks AdLoadManager for ads, and the result arrives in onAdsLoaded and then loadCard on success,
 * or in failLoad on error. loadCard does nothing here, so a subclass must override it to build an
 * AdCard and pass it to attachCard. Each step also has a second name that forwards to it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * A provider of ad cards for tags such as "ad:mopub_p_&lt;unit&gt;": it returns an {@link AdItem2}
 * placeholder for the slot, loads the ad through {@link AdLoadManager} when the card comes near
 * the screen, wraps the loaded ad in an {@link AdCard} (onAdsLoaded, also loadCard) and hands it
 * to the placeholder's callback (attachCard, also bindAdCard).
 */
public abstract class BaseCardProvider extends BaseProvider {

    protected BaseCardProvider(CategoryQuery host) {
        super(host);
    }

    /** The placeholder card of an ad slot. */
    protected AdItem2 buildCard(String loadId, String tag, AdRequest request) {
        // The request's placement id becomes the card id, "ad" is both the feed type and the
        // style, the tag becomes the type, and the request timeout is stored as the priority.
        AdItem2 card = new AdItem2(createOptions(request.placementId, "ad", tag, "ad", request.timeout));
        // The placement records which feed load the card belongs to.
        card.setPlacement(loadId);
        return card;
    }

    protected AdItem2 buildCardWithRequest(String loadId, String tag, AdRequest request) {
        return buildCard(loadId, tag, request);
    }

    protected void loadAd(final AdItem2 card, AdRequest request) {
        // The request itself is stamped with the current time under "st" before each load, so
        // reusing a request for a refresh overwrites the earlier stamp.
        request.put("st", System.currentTimeMillis());
        // The listener keeps a reference to the card, so the result goes to this placeholder
        // whenever it arrives.
        AdLoadManager.getInstance().loadAd(request, new AdLoadCallback() {
            @Override
            public void onAdLoaded(String placementId, List<AdHolder> ads) {
                onAdsLoaded(card, ads);
            }

            @Override
            public void onAdError(String placementId, String source, String unitId, AdException error) {
                // Only the exception's message is passed on; the source and unit id are not used.
                failLoad(card, error.getMessage());
            }
        });
    }

    protected void loadWithAdRequest(AdItem2 card, AdRequest request) {
        loadAd(card, request);
    }

    /** Loads a fresh ad for a card whose ad has been shown. */
    protected void refreshWith(AdItem2 card, AdRequest request) {
        // A refresh is simply a second load through the same path.
        loadAd(card, request);
    }

    protected void refreshWithAdRequest(AdItem2 card, AdRequest request) {
        refreshWith(card, request);
    }

    /** A failed load leaves the placeholder empty; it takes no room in the feed. */
    protected void failLoad(AdItem2 card, String reason) {
        // Failure is only logged; the card is left as it is.
        LogUtil.d("FEED.CardProvider", "load failed: " + card.getId() + " " + reason);
    }

    protected void markLoadFailed(AdItem2 card, String reason) {
        failLoad(card, reason);
    }

    protected void onAdsLoaded(AdItem2 card, List<AdHolder> ads) {
        loadCard(card, ads);
    }

    /**
     * Empty by default, so without an override loaded ads never reach the placeholder.
     */
    protected void loadCard(AdItem2 card, List<AdHolder> ads) {
    }

    /**
     * Hands the ad card to the placeholder's listener; replace drops the placeholder's earlier ad
     * card, notify reports the load.
     */
    protected void attachCard(AdItem2 card, AdCard adCard, AdHolder holder, boolean replace, boolean notify) {
        // The holder is attached to the ad card before any listener can see it.
        adCard.setAdHolder(holder);
        if (replace) {
            // Clearing is skipped when replace is false, so earlier child cards stay in the list.
            card.getChildCards().clear();
        }
        // When notify is false, or the placeholder has no callback, no one is told of the load.
        if (notify && card.getCallback() != null) {
            // The third argument is always 0L here.
            card.getCallback().onCardLoaded(card, adCard, 0L);
        }
    }

    protected void bindAdCard(AdItem2 card, AdCard adCard, AdHolder holder, boolean replace, boolean notify) {
        attachCard(card, adCard, holder, replace, notify);
    }

    /**
     * The placement id of an ad slot, which is its tag ("ad:mopub_p_123"): ads are loaded, cached
     * and reloaded by it.
     */
    public static String extractId(String tag, String network) {
        // The network argument is ignored, so the same tag gives the same id whichever network is
        // passed.
        return tag;
    }

    public static String extractAdUnit(String tag, String network) {
        return extractId(tag, network);
    }
}
