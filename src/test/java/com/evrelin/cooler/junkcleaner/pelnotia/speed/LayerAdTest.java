/*
 * Checks in-feed ads end to end. Ad tags become feed placeholders, and the registry or
 * AdLoadManager is asked to fill them. The test then waits on the main looper for the loaded card
 * or ad holder and checks its style, its network and the title of the ad it carries. The expected
 * titles are "Ad " followed by the unit the request named, which is how ads come back in this test
 * environment. One test also builds and binds a card's view holder to see the banner's title reach
 * the screen.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.about.AboutActivity;
import com.mopub.nativeads.StaticNativeAd;
import com.talnero.ads.cmd.CmdAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * In-feed ads: a layer card fills from its waterfall's first network, a ShareMob card with its
 * native ad, the command banner with its command's image, a network banner its network's card;
 * the waterfall's fallback.
 */
@RunWith(RobolectricTestRunner.class)
public class LayerAdTest {

    /**
     * Filled by the callback from loader threads answering on the main looper; tests wait until it
     * is non-empty.
     */
    private final List<Object> results = new ArrayList<>();

    private final AdLoadCallback callback = new AdLoadCallback() {
        @Override
        public void onAdLoaded(String placementId, List<AdHolder> ads) {
            // Only the first holder is kept; a failed load adds its exception instead, so a cast
            // in the test shows which happened.
            results.add(ads.get(0));
        }

        @Override
        public void onAdError(String placementId, String source, String unitId, AdException error) {
            results.add(error);
        }
    };

    @Test
    public void layerCardFillsWithTheMoPubAdOfItsFirstSource() {
        // A layer card fills from its waterfall's first source, here a MoPub unit, and takes that
        // network's poster style.
        BannerAdCard card = (BannerAdCard) preload("ad:layer_p_first_clean");
        assertEquals("mopub_poster", card.getStyle());
        assertEquals("Ad MOPUB_UNIT_ID_FIRST_CLEAN", ((StaticNativeAd) card.getAdHolder().getAd()).getTitle());
        assertEquals("mopub", card.getAdHolder().getNetwork());
    }

    @Test
    public void unknownLayerLoadsItsFallbackAdMobSource() {
        // The layer name x_unknown matches no waterfall, so the fallback AdMob source answers,
        // while the holder keeps the requested tag as its id.
        AdLoadManager.getInstance().loadAd("ad:layer_x_unknown", callback);
        FeedTestSupport.runUntil(() -> !results.isEmpty(), 5000);

        AdHolder ad = (AdHolder) results.get(0);
        assertEquals("admob", ad.getNetwork());
        assertEquals("ad:layer_x_unknown", ad.getId());
        assertEquals("Ad ADMOB_UNIT_ID_MAIN_CLEAN_1", ((AdmobNativeAdWrapper) ad.getAd()).getNativeAd().getHeadline());
    }

    @Test
    public void shareMobCardFillsWithItsNativeAd() {
        AdContentCard card = (AdContentCard) preload("ad:sharemob_p_SHAREMOB_HOME");
        assertEquals("sharemob", card.getStyle());
        assertEquals("Ad SHAREMOB_HOME", card.getAdItem().getTitle());
    }

    @Test
    public void commandBannerIsACmdAdViewShowingItsCommandImage() {
        AdLoadManager.getInstance().loadAd(new AdRequest("cmdbanner", "banner_home", "CMD_UNIT", 11), callback);
        FeedTestSupport.runUntil(() -> !results.isEmpty(), 5000);
        CmdAdView adView = (CmdAdView) ((AdHolder) results.get(0)).getAd();
        // The command's image is attached to the CmdAdView after it is handed back, so a second
        // wait covers the child view.
        FeedTestSupport.runUntil(() -> adView.getChildCount() > 0, 3000);

        assertTrue(((ImageView) adView.getChildAt(0)).getDrawable() != null);
        // The view's ad id is the unit name prefixed with "cmd_".
        assertEquals("cmd_CMD_UNIT", adView.getAdId());
    }

    @Test
    public void aBannerFillsTheCardOfItsNetwork() {
        AdLoadManager.getInstance().loadAd(new AdRequest("mopbanner-320x50", "banner_home", "BANNER_UNIT", 11), callback);
        FeedTestSupport.runUntil(() -> !results.isEmpty(), 5000);
        // Pairs the layer feed card with a loaded MoPub banner; the wrapped card takes the poster
        // style of the banner's network.
        CardItem card = LayerAdProvider.wrapCard(feedCard("ad:layer_p_first_clean"), (AdHolder) results.get(0));
        assertEquals("mopub_poster", card.getStyle());

        // A set-up activity gives the parent a real activity context to inflate the card's layout
        // into.
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(AboutActivity.class).setup().get());
        BaseViewHolder holder = new CardAdapter(new EntrySource("test"), 1).createHolder(parent, CardTypes.typeOf(card.getStyle()));
        holder.bind(card);
        // Binding must put the banner's own title, not the layer's, into the card's app title
        // view.
        assertEquals("Ad BANNER_UNIT", ((TextView) holder.itemView.findViewById(R.id.app_title)).getText().toString());
    }

    /** The first card of a one-group page with the tag, as the feed makes it. */
    private static CardItem feedCard(String tag) {
        // One group of count 1 carrying the tag, loaded with a limit of 1, yields exactly the
        // group's first card.
        GroupList groups = new GroupList();
        CardItem2 group = new CardItem2(1);
        group.setTag(tag);
        groups.add(group);
        List<CardItem> cards = new ArrayList<>();
        FeedCardRegistry.getRegistry().loadResult(new FeedData("test_page", groups), cards, 1);
        return cards.get(0);
    }

    /** Loads the first card of a one-group page with the tag, as the feed does. */
    private static CardItem preload(String tag) {
        List<CardItem> loaded = new ArrayList<>();
        // The cast means the tag must produce an AdItem2 placeholder; the listener receives the
        // card the placeholder loaded.
        FeedCardRegistry.getRegistry().preloadAd((AdItem2) feedCard(tag), (item, card, elapsed) -> loaded.add(card));
        FeedTestSupport.runUntil(() -> !loaded.isEmpty(), 5000);
        return loaded.get(0);
    }
}
