/*
 * Subclasses supply a prefix, request and wrap. This base accepts slots by prefix, builds one card
 * per createCards call, and loads or refreshes the card with a fresh request parsed from its slot.
 * It then attaches the first loaded ad inside the network's card.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one ad network's native ads for the slots "&lt;prefix&gt;&lt;layout&gt;_&lt;unit&gt;" into
 * their ad cards; the network's provider names its request and its card.
 */
public abstract class NetworkAdProvider extends BaseCardProvider {
    private final String prefix;

    protected NetworkAdProvider(CategoryQuery host, String prefix) {
        super(host);
        this.prefix = prefix;
    }

    /** The network's request for a slot. */
    protected abstract AdRequest request(String tag);

    /** The network's ad card for a loaded ad. */
    protected abstract CardItem wrap(CardItem card, AdHolder ad);

    @Override
    public boolean accepts(String tag) {
        // Null tags are rejected, and the prefix match is case-sensitive.
        return tag != null && tag.startsWith(prefix);
    }

    @Override
    protected List<CardItem> createCards(List<String> filter, String loadId, String tag, int count) {
        List<CardItem> cards = new ArrayList<>();
        // Always exactly one card, whatever count and filter ask for.
        cards.add(buildCard(loadId, tag, request(tag)));
        return cards;
    }

    @Override
    public void startLoad(AdItem2 card) {
        loadAd(card, request(card.getSlot()));
    }

    @Override
    public void refreshAd(AdItem2 card) {
        // Cards that report no need for a refresh are left alone.
        if (card.needsRefresh()) {
            refreshWith(card, request(card.getSlot()));
        }
    }

    @Override
    protected void onAdsLoaded(AdItem2 card, List<AdHolder> ads) {
        // Only the first ad is used; an empty result leaves the card unchanged.
        if (!ads.isEmpty()) {
            // wrap must return an AdCard, or this cast throws ClassCastException.
            attachCard(card, (AdCard) wrap(card, ads.get(0)), ads.get(0), true, true);
        }
    }

    /** The request of a slot on a network: the unit id is what follows the layout mark. */
    static AdRequest parseAdInfo(String tag, String network) {
        // Example: tag "fb1_a_123" gives rest "a_123", whose second character is '_', so the unit
        // is "123". Tag "fb1_123" keeps "123" whole. A tag without '_' keeps the whole tag, since
        // indexOf returns -1.
        String rest = tag.substring(tag.indexOf('_') + 1);
        String unit = rest.length() > 2 && rest.charAt(1) == '_' ? rest.substring(2) : rest;
        // 11 is used when the data source holds no value for the network.
        return new AdRequest(network, tag, unit, FeedCardRegistry.getDataSource().getInt(network, 11));
    }
}
