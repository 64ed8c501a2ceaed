/*
 * Provides ad cards for placement ids that start with "ad:sharemob-jscard_". createCards,
 * startLoad and refreshCard each turn the placement id into an AdRequest with parseCardInfo, then
 * hand it to the base-class build, load or refresh helpers. When ads arrive, loadCard wraps the
 * first ad holder in an AdViewCard that carries over the original card's ad flags, and binds it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareMobJsCardProvider extends BaseCardProvider {
    @Override
    public boolean isSupported(String placementId) {
        return !TextUtils.isEmpty(placementId) && placementId.startsWith("ad:sharemob-jscard_");
    }

    public ShareMobJsCardProvider(CategoryQuery query) {
        super(query);
    }

    @Override
    protected List<CardItem> createCards(List<String> cacheKeys, String cardId, String placementId, int nid) {
        List<CardItem> result = new ArrayList<>();
        AdRequest info = parseCardInfo(placementId);
        // A null request yields an empty list rather than a card.
        if (info == null) {
            return result;
        }
        result.add(buildCardWithRequest(cardId, placementId, info));
        return result;
    }

    @Override
    public void startLoad(AdItem2 card) {
        AdRequest info = parseCardInfo(card.getPlacementId());
        // A card with no request is marked failed with the reason get_ad_info_failed, and no load
        // is attempted.
        if (info == null) {
            markLoadFailed(card, "get_ad_info_failed");
            LogUtil.debug("FEED.ShareMobJSCardProvider", "startLoad(): Get Ad info failed: " + card.getId());
            return;
        }
        loadWithAdRequest(card, info);
    }

    @Override
    public void refreshCard(AdItem2 currentCard) {
        // Cards that are not refreshable are left untouched.
        if (!currentCard.isRefreshable()) {
            return;
        }
        AdRequest info = parseCardInfo(currentCard.getPlacementId());
        if (info == null) {
            return;
        }
        refreshWithAdRequest(currentCard, info);
    }

    @Override
    protected void loadCard(AdItem2 originCard, List<AdHolder> holders) {
        // An empty holder list binds nothing; when there are several holders, only the first is
        // used.
        if (holders.size() <= 0) {
            return;
        }
        AdHolder holder = holders.get(0);
        bindAdCard(originCard, (AdCard) buildCardFrom(originCard, holder), holder, true, true);
    }

    public static AdViewCard buildCard(String id, String cardId, String placementId, AdHolder holder) {
        AdOptions options = buildOptions(id, "ad", placementId, "sharemob_jscard", getConfigVersion());
        AdViewCard card = new AdViewCard(options);
        card.setCardId(cardId);
        card.setAdHolder(holder);
        return card;
    }

    public static CardItem buildCardFrom(CardItem origin, AdHolder holder) {
        AdViewCard card = buildCard(origin.getId(), origin.getCardId(), origin.getPlacementId(), holder);
        FeedCardManager.copyAdFlags(origin, card);
        return card;
    }

    /**
     * The key is the first of three known ad types found in the string, checked in order, or else
     * the whole string. The portal is everything after the first underscore, so
     * "ad:sharemob-jscard_home" gives key "sharemob-jscard" and portal "home". With no underscore,
     * indexOf returns -1 and the portal is the whole string.
     */
    public static AdRequest parseCardInfo(String cardInfo) {
        String key;
        if (cardInfo.contains("sharemob-jscard")) {
            key = "sharemob-jscard";
        } else if (cardInfo.contains("sharemob-jsflash")) {
            key = "sharemob-jsflash";
        } else if (cardInfo.contains("sharemob-jscache")) {
            key = "sharemob-jscache";
        } else {
            key = cardInfo;
        }
        String unitId = extractAdUnit(cardInfo, key);
        String portal = cardInfo.substring(cardInfo.indexOf("_") + 1);
        return new AdRequest(key, unitId, portal, getConfigVersion());
    }

    /**
     * Read from config under "sharemob-jscard" with 11 as the default. It serves as the version in
     * both card options and requests.
     */
    public static int getConfigVersion() {
        return FeedCardRegistry.getDataSource().getConfigInt("sharemob-jscard", 11);
    }
}
