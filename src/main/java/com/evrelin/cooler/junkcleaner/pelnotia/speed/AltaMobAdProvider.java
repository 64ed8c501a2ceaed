/*
 * Turns "ad:altamob_" feed slots into ad cards for the altamob network. parseAdInfo parses the
 * slot into an AdRequest: first in createCards to make a placeholder card, then again in startLoad
 * and refreshAd to request or refresh the ad through the base class. When ads arrive, onAdsLoaded
 * wraps the first one in a LargeAdCard through wrapCard and attaches it to the placeholder. The
 * card's layout name comes from resolveAdSlot.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AltaMobAdProvider extends BaseCardProvider {
    public AltaMobAdProvider(CategoryQuery config) {
        super(config);
    }

    @Override
    protected List<CardItem> createCards(List<String> ips, String placement, String slot, int pos) {
        // A slot that fails to parse yields an empty list, so no placeholder card is created for
        // it.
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
            LogUtil.d("FEED.AltaMobProvider", "startLoad(): Get Ad info failed: " + card.getFeedId());
            return;
        }
        loadAd(card, req);
    }

    @Override
    public void refreshAd(AdItem2 card) {
        // A refresh runs only when the card reports that it needs one; a slot that fails to parse
        // leaves the card untouched here.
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
        return !TextUtils.isEmpty(cardType) && cardType.startsWith("ad:altamob_");
    }

    public static LargeAdCard createAltamobCard(String feedId, String placement, String slot, AdHolder ad) {
        AdOptions options = newOptions(feedId, "ad", slot, resolveAdSlot(slot), getConfigTimeout());
        LargeAdCard card = new LargeAdCard(options);
        card.setPlacement(placement);
        card.setAdHolder(ad);
        return card;
    }

    @Override
    protected void onAdsLoaded(AdItem2 card, List<AdHolder> ads) {
        // Only the first loaded ad is used; any further entries are ignored.
        if (ads.size() <= 0) {
            return;
        }
        attachCard(card, (AdCard) wrapCard(card, ads.get(0)), ads.get(0), true, true);
    }

    public static CardItem wrapCard(CardItem card, AdHolder ad) {
        // The new card keeps the placeholder's feed id, placement and slot, so it can take the
        // placeholder's place.
        CardItem adCard = createAltamobCard(card.getFeedId(), card.getPlacement(), card.getSlot(), ad);
        FeedCardManager.copyAdFlags(card, adCard);
        return adCard;
    }

    public static String resolveAdSlot(String slot) {
        // Empty or foreign slots fall back to the poster layout. Otherwise "_d_" is checked before
        // "_s_": "ad:altamob_d_42" gives "promap_dialog" and "ad:altamob_s_7" gives
        // "promap_small".
        if (TextUtils.isEmpty(slot) || !slot.startsWith("ad:altamob_")) {
            return "promap_poster";
        }
        if (slot.contains("_d_")) {
            return "promap_dialog";
        }
        if (slot.contains("_s_")) {
            return "promap_small";
        }
        return "promap_poster";
    }

    public static AdRequest parseAdInfo(String slot) {
        if (TextUtils.isEmpty(slot)) {
            return null;
        }
        String id = extractId(slot, "altamob");
        String pid = "";
        // The first of "p_", "d_" and "s_" found, in that order, marks where the placement id
        // starts, and the rest of the slot is taken. For example, "ad:altamob_d_42" has no "p_",
        // so pid is "42". When none is present, pid stays empty.
        if (slot.contains("p_")) {
            pid = slot.substring(slot.indexOf("p_") + 2);
        } else if (slot.contains("d_")) {
            pid = slot.substring(slot.indexOf("d_") + 2);
        } else if (slot.contains("s_")) {
            pid = slot.substring(slot.indexOf("s_") + 2);
        }
        return new AdRequest("altamob", id, pid, getConfigTimeout());
    }

    public static int getConfigTimeout() {
        // Reads the value stored under "altamob" in the registry's data source, passing 11 as the
        // default.
        return FeedCardRegistry.getDataSource().getInt("altamob", 11);
    }
}
