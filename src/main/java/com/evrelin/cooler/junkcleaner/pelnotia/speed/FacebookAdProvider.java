package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads Facebook native ads for the slots "ad:newfb_&lt;layout&gt;_&lt;unit&gt;" into their ad cards.
 */
public class FacebookAdProvider extends BaseCardProvider {

    public FacebookAdProvider(CategoryQuery host) {
        super(host);
    }

    @Override
    public boolean accepts(String tag) {
        return tag != null && tag.startsWith("ad:newfb_");
    }

    @Override
    protected List<CardItem> createCards(List<String> filter, String loadId, String tag, int count) {
        List<CardItem> cards = new ArrayList<>();
        cards.add(buildCard(loadId, tag, parseAdInfo(tag)));
        return cards;
    }

    @Override
    public void startLoad(AdItem2 card) {
        loadAd(card, parseAdInfo(card.getSlot()));
    }

    @Override
    public void refreshAd(AdItem2 card) {
        if (card.needsRefresh()) {
            refreshWith(card, parseAdInfo(card.getSlot()));
        }
    }

    @Override
    protected void onAdsLoaded(AdItem2 card, List<AdHolder> ads) {
        if (!ads.isEmpty()) {
            attachCard(card, (AdCard) wrapCard(card, ads.get(0)), ads.get(0), true, true);
        }
    }

    /** The request of a slot: the unit id is what follows the layout mark. */
    public static AdRequest parseAdInfo(String tag) {
        String rest = tag.substring(tag.indexOf('_') + 1);
        String unit = rest.length() > 2 && rest.charAt(1) == '_' ? rest.substring(2) : rest;
        return new AdRequest("fb", tag, unit, FeedCardRegistry.getDataSource().getInt("fb", 11));
    }

    public static CardItem wrapCard(CardItem card, AdHolder ad) {
        AdCard adCard = FacebookAdCards.createCard(card.getId(), card.getPlacement(), card.getSlot(), ad);
        FeedCardManager.copyAdFlags(card, adCard);
        return adCard;
    }
}
