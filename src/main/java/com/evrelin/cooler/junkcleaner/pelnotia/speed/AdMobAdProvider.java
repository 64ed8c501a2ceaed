/*
 * Feed provider for AdMob slots. The base class matches tags by the "ad:admob_" prefix. This class
 * turns a tag into an "admob" request and wraps a loaded ad into an AdMob card that keeps the
 * original card's id, placement and slot.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Loads AdMob native ads for the slots "ad:admob_&lt;layout&gt;_&lt;unit&gt;" into their ad cards.
 */
public class AdMobAdProvider extends NetworkAdProvider {

    public AdMobAdProvider(CategoryQuery host) {
        super(host, "ad:admob_");
    }

    @Override
    protected AdRequest request(String tag) {
        return parseAdInfo(tag);
    }

    @Override
    protected CardItem wrap(CardItem card, AdHolder ad) {
        return wrapCard(card, ad);
    }

    public static AdRequest parseAdInfo(String tag) {
        return parseAdInfo(tag, "admob");
    }

    public static CardItem wrapCard(CardItem card, AdHolder ad) {
        AdCard adCard = AdmobAdCards.createCard(card.getId(), card.getPlacement(), card.getSlot(), ad);
        // Without this step, the new card would lack the ad flags that the placeholder card
        // carried.
        FeedCardManager.copyAdFlags(card, adCard);
        return adCard;
    }
}
