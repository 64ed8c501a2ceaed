/*
 * Turns "ad:sharemob_" feed slots into ad cards. parseAdInfo parses the slot into an AdRequest
 * when createCards makes the placeholder, and again in startLoad and refreshAd. onAdsLoaded wraps
 * the first loaded ad in an AdContentCard through wrapCard and attaches it to the placeholder. The
 * layout name passed to newOptions is always "sharemob", whatever the slot.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareMobAdProvider extends BaseCardProvider {
    public ShareMobAdProvider(CategoryQuery config) {
        super(config);
    }

    @Override
    protected List<CardItem> createCards(List<String> ips, String placement, String slot, int pos) {
        List<CardItem> cardList = new ArrayList();
        AdRequest req = parseAdInfo(slot);
        if (req == null) {
            return cardList;
        }
        cardList.add(buildCard(placement, slot, req));
        return cardList;
    }

    @Override
    public void startLoad(final AdItem2 card) {
        final AdRequest req = parseAdInfo(card.getSlot());
        if (req == null) {
            failLoad(card, "get_ad_info_failed");
            LogUtil.d("ShareMobCardProvider", "startLoad(): Get Ad info failed: " + card.getFeedId());
            return;
        }
        loadAd(card, req);
    }

    @Override
    public void refreshAd(AdItem2 card) {
        if (card.needsRefresh()) {
            AdRequest req = parseAdInfo(card.getSlot());
            if (req == null) {
                return;
            }
            refreshWith(card, req);
        }
    }

    @Override
    public boolean accepts(String cardType) {
        return !TextUtils.isEmpty(cardType) && cardType.startsWith("ad:sharemob_");
    }

    public static AdContentCard createShareMobCard(String feedId, String placement, String slot, AdHolder ad) {
        AdOptions options = newOptions(feedId, "ad", slot, "sharemob", getConfigTimeout());
        AdContentCard card = new AdContentCard(options);
        card.setPlacement(placement);
        card.setAdHolder(ad);
        return card;
    }

    public static CardItem wrapCard(CardItem card, AdHolder ad) {
        // The new card keeps the placeholder's feed id, placement and slot, so it can take the
        // placeholder's place.
        CardItem adCard = createShareMobCard(card.getFeedId(), card.getPlacement(), card.getSlot(), ad);
        FeedCardManager.copyAdFlags(card, adCard);
        return adCard;
    }

    @Override
    protected void onAdsLoaded(AdItem2 card, List<AdHolder> ads) {
        // Only the first loaded ad is used; any further entries are ignored.
        if (ads.size() <= 0) {
            return;
        }
        attachCard(card, (AdCard) wrapCard(card, ads.get(0)), ads.get(0), true, true);
    }

    public static AdRequest parseAdInfo(String slot) {
        String id = extractId(slot, "sharemob");
        String pid = "";
        // Only the "p_" marker is recognized: "ad:sharemob_p_55" gives pid "55", and a slot
        // without "p_" gives an empty pid.
        if (slot.contains("p_")) {
            pid = slot.substring(slot.indexOf("p_") + 2);
        }
        return new AdRequest("sharemob", id, pid, getConfigTimeout());
    }

    public static int getConfigTimeout() {
        // Reads the value stored under "sharemob" in the registry's data source, passing 11 as the
        // default.
        return FeedCardRegistry.getDataSource().getInt("sharemob", 11);
    }
}
