/*
 * Turns a feed tag that begins with "ad:layer_" into one ad card and fills it when the layer's ad
 * arrives. parseAdInfo uses the tag as both ids, so card creation, loading and refreshing all ask
 * for the same layer.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * Serves the "ad:layer_*" tags of the built-in layouts: a layer names a waterfall of network slots
 * in {@link LayerAdConfig}; the layer's ad is loaded under the layer's id and shown in the card of
 * the network it came from.
 */
public class LayerAdProvider extends BaseCardProvider {

    public LayerAdProvider(CategoryQuery host) {
        super(host);
    }

    @Override
    public boolean accepts(String tag) {
        return tag != null && tag.startsWith("ad:layer_");
    }

    @Override
    protected List<CardItem> createCards(List<String> filter, String loadId, String tag, int count) {
        List<CardItem> cards = new java.util.ArrayList<>();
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
        if (ads.isEmpty()) {
            return;
        }
        CardItem adCard = wrapCard(card, ads.get(0));
        // Only the first ad is used, and it is attached only when the network's provider returned
        // an AdCard; otherwise nothing is attached.
        if (adCard instanceof AdCard) {
            attachCard(card, (AdCard) adCard, ads.get(0), true, true);
        }
    }

    public static AdRequest parseAdInfo(String tag) {
        // The last argument is the int the feed data source holds under "layer", or 11 when it has
        // none.
        return new AdRequest("layer", tag, tag, FeedCardRegistry.getDataSource().getInt("layer", 11));
    }

    /** The card of a layer's ad, made by the provider of the network the ad came from. */
    public static CardItem wrapCard(CardItem card, AdHolder ad) {
        String network = ad.getNetwork();
        // Network names are compared exactly; any other value, null included, goes to the last
        // provider.
        if ("sharemob".equals(network)) {
            return ShareMobAdProvider.wrapCard(card, ad);
        }
        if ("altamob".equals(network)) {
            return AltaMobAdProvider.wrapCard(card, ad);
        }
        return MoPubAdProvider.wrapCard(card, ad);
    }
}
