/*
 * Turns "ad:mopub_" feed slots into ad cards. createCards, startLoad and refreshAd parse the slot
 * into an AdRequest through parseAdInfo, and the base class loads the ad. onAdsLoaded builds a
 * card for the first returned ad through createAdCard, which picks the card class from the ad
 * object's runtime type. Facebook native ads and AdMob wrappers get those networks' cards, and
 * anything else becomes a BannerAdCard laid out according to resolveAdSlot. convertAd rewraps a
 * holder whose ad is a MoPub BaseNativeAd so that it carries the Facebook ad, the Google Play
 * Services ad or the static ad, tagged with the matching network.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import com.facebook.ads.NativeAd;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.FacebookNative;
import com.mopub.nativeads.GooglePlayServicesNative;
import com.mopub.nativeads.StaticNativeAd;

import java.util.ArrayList;
import java.util.List;

public class MoPubAdProvider extends BaseCardProvider {
    public MoPubAdProvider(CategoryQuery config) {
        super(config);
    }

    @Override
    public boolean accepts(String cardType) {
        return !TextUtils.isEmpty(cardType) && cardType.startsWith("ad:mopub_");
    }

    @Override
    public void startLoad(final AdItem2 card) {
        final AdRequest req = parseAdInfo(card.getSlot());
        if (req == null) {
            failLoad(card, "get_ad_info_failed");
            LogUtil.d("FEED.MoPubProvider", "startLoad(): Get Ad info failed: " + card.getFeedId());
            return;
        }
        loadAd(card, req);
    }

    @Override
    protected List<CardItem> createCards(List<String> list, String placement, String slot, int pos) {
        List<CardItem> cardList = new ArrayList();
        AdRequest req = parseAdInfo(slot);
        if (req == null) {
            return cardList;
        }
        cardList.add(buildCard(placement, slot, req));
        return cardList;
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
    protected void onAdsLoaded(AdItem2 card, List<AdHolder> ads) {
        // Only the first loaded ad is shown; any further entries are ignored.
        if (ads.size() <= 0) {
            return;
        }
        AdHolder adHolder = ads.get(0);
        AdCard adCard = createAdCard(card, adHolder, card.getSlot());
        // Flags are copied here rather than inside createAdCard, which is why wrapCard repeats
        // this step on its own path.
        FeedCardManager.copyAdFlags(card, adCard);
        attachCard(card, adCard, adHolder, true, true);
        LogUtil.d("FEED.MoPubProvider", "onAdCardLoaded()");
    }

    public static AdCard createAdCard(AdItem2 feedItem, AdHolder adHolder, String slot) {
        // The type checks run in this order. The "_fb" and "_admob" suffixes set those cards' feed
        // ids apart from the plain one, so "feed_1" becomes "feed_1_fb".
        if (adHolder.getAd() instanceof NativeAd) {
            return FacebookAdCards.createCard(feedItem.getFeedId() + "_fb", feedItem.getPlacement(), slot, adHolder);
        }
        if (adHolder.getAd() instanceof AdmobNativeAdWrapper) {
            return AdmobAdCards.createCard(feedItem.getFeedId() + "_admob", feedItem.getPlacement(), slot, adHolder);
        }
        return createMopubCard(feedItem.getFeedId(), feedItem.getPlacement(), slot, adHolder);
    }

    private static BannerAdCard createMopubCard(String feedId, String placement, String slot, AdHolder ad) {
        AdOptions options = newOptions(feedId, "ad", slot, resolveAdSlot(slot), getConfigTimeout());
        BannerAdCard card = new BannerAdCard(options);
        card.setPlacement(placement);
        card.setAdHolder(ad);
        return card;
    }

    public static CardItem wrapCard(CardItem card, AdHolder ad) {
        // The cast requires card to be an AdItem2; any other CardItem raises ClassCastException
        // here.
        AdCard adCard = createAdCard((AdItem2) card, ad, card.getSlot());
        FeedCardManager.copyAdFlags(card, adCard);
        return adCard;
    }

    public static String resolveAdSlot(String slot) {
        // Expects the slot to start with "ad:mopub_". The code right after that prefix picks the
        // layout: "ad:mopub_l_9" gives "mopub_screen", and an unknown code gives "mopub_poster".
        String adInfo = slot.substring("ad:mopub_".length());
        if (adInfo.startsWith("i_")) {
            return "mopub_small";
        }
        if (adInfo.startsWith("p_")) {
            return "mopub_poster";
        }
        if (adInfo.startsWith("d_")) {
            return "mopub_dialog";
        }
        if (adInfo.startsWith("l_")) {
            return "mopub_screen";
        }
        return "mopub_poster";
    }

    public static AdRequest parseAdInfo(String slot) {
        String adInfo;
        if (TextUtils.isEmpty(slot)) {
            return null;
        }
        String id = extractId(slot, "mopub");
        // The first of "p_", "i_", "d_" and "l_" found anywhere in the slot, in that order, marks
        // where the placement id starts. For example, "ad:mopub_i_abc" has no "p_", so the id is
        // "abc". With none present, the id is empty.
        if (slot.contains("p_")) {
            adInfo = slot.substring(slot.indexOf("p_") + 2);
        } else if (slot.contains("i_")) {
            adInfo = slot.substring(slot.indexOf("i_") + 2);
        } else if (slot.contains("d_")) {
            adInfo = slot.substring(slot.indexOf("d_") + 2);
        } else {
            adInfo = slot.contains("l_") ? slot.substring(slot.indexOf("l_") + 2) : "";
        }
        return new AdRequest("mopub", id, adInfo, getConfigTimeout());
    }

    public static int getConfigTimeout() {
        // Reads the value stored under "mopub" in the registry's data source, passing 10 as the
        // default.
        return FeedCardRegistry.getDataSource().getInt("mopub", 10);
    }

    public static AdHolder convertAd(AdHolder adHolder) {
        // Holders whose ad is not a BaseNativeAd are returned unchanged.
        if (adHolder.getAd() instanceof BaseNativeAd) {
            BaseNativeAd ad = (BaseNativeAd) adHolder.getAd();
            if (ad instanceof FacebookNative.FacebookVideoEnabledNativeAd) {
                NativeAd facebookNativeAd = ((FacebookNative.FacebookVideoEnabledNativeAd) adHolder.getAd()).getFacebookNativeAd();
                // The new id swaps every "mopub" in the old one for "fb", so "mopub_12" becomes
                // "fb_12", and the network becomes "fb".
                return new AdHolder("fb", adHolder.getId().replace("mopub", "fb"), 13500000, facebookNativeAd, adHolder.getExtra());
            } else if (adHolder.getAd() instanceof MopubAdmobAdWrapper) {
                // Keeps the id, tags the network "admob", and passes the same ad object cast to
                // GooglePlayServicesNativeAd.
                return new AdHolder("admob", adHolder.getId(), 13500000, (GooglePlayServicesNative.GooglePlayServicesNativeAd) ad, adHolder.getExtra());
            } else {
                // Any other BaseNativeAd keeps its network and id and is passed on cast to
                // StaticNativeAd.
                return new AdHolder(adHolder.getNetwork(), adHolder.getId(), 13500000, (StaticNativeAd) ad, adHolder.getExtra());
            }
        }
        return adHolder;
    }
}
