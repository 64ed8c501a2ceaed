package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mopub.nativeads.StaticNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** In-feed ads: a layer card fills from its waterfall's first network; the waterfall's rules. */
@RunWith(RobolectricTestRunner.class)
public class LayerAdTest {

    private final List<Object> results = new ArrayList<>();

    private final AdLoadCallback callback = new AdLoadCallback() {
        @Override
        public void onAdLoaded(String placementId, List<AdHolder> ads) {
            results.add(ads.get(0));
        }

        @Override
        public void onAdError(String placementId, String source, String unitId, AdException error) {
            results.add(error);
        }
    };

    @Test
    public void layerCardFillsWithTheMoPubAdOfItsFirstSource() {
        GroupList groups = new GroupList();
        CardItem2 group = new CardItem2(1);
        group.setTag("ad:layer_p_first_clean");
        groups.add(group);
        List<CardItem> cards = new ArrayList<>();
        FeedCardRegistry.getRegistry().loadResult(new FeedData("test_page", groups), cards, 1);
        List<CardItem> loaded = new ArrayList<>();

        FeedCardRegistry.getRegistry().preloadAd((AdItem2) cards.get(0), (item, card, elapsed) -> loaded.add(card));
        FeedTestSupport.runUntil(() -> !loaded.isEmpty(), 5000);

        BannerAdCard card = (BannerAdCard) loaded.get(0);
        assertEquals("mopub_poster", card.getStyle());
        assertEquals("Ad MOPUB_UNIT_ID_FIRST_CLEAN", ((StaticNativeAd) card.getAdHolder().getAd()).getTitle());
        assertEquals("mopub", card.getAdHolder().getNetwork());
    }

    @Test
    public void unknownLayerLoadsItsFallbackAdMobSource() {
        AdLoadManager.getInstance().loadAd("ad:layer_x_unknown", callback);
        FeedTestSupport.runUntil(() -> !results.isEmpty(), 5000);

        AdHolder ad = (AdHolder) results.get(0);
        assertEquals("admob", ad.getNetwork());
        assertEquals("ad:layer_x_unknown", ad.getId());
        assertEquals("Ad ADMOB_UNIT_ID_MAIN_CLEAN_1", ((AdmobNativeAdWrapper) ad.getAd()).getNativeAd().getHeadline());
    }

    @Test
    public void layerFailsOnceEverySourceHasFailed() {
        AdLoadManager.getInstance().loadAd("ad:layer_p_screen_clean", callback);
        FeedTestSupport.runUntil(() -> !results.isEmpty(), 10000);

        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof AdException);
        assertEquals(1000, ((AdException) results.get(0)).getCode());
    }
}
