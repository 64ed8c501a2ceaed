/*
 * Gives its base class the prefix "ad:newfb_" and parses tags with the network key "fb". Each
 * loaded ad becomes a new card that keeps the placeholder's id, placement, slot and true flags.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Loads Facebook native ads for the slots "ad:newfb_&lt;layout&gt;_&lt;unit&gt;" into their ad cards.
 */
public class FacebookAdProvider extends NetworkAdProvider {

    public FacebookAdProvider(CategoryQuery host) {
        super(host, "ad:newfb_");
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
        return parseAdInfo(tag, "fb");
    }

    public static CardItem wrapCard(CardItem card, AdHolder ad) {
        AdCard adCard = FacebookAdCards.createCard(card.getId(), card.getPlacement(), card.getSlot(), ad);
        FeedCardManager.copyAdFlags(card, adCard);
        return adCard;
    }
}
