package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The result-page interstitial: a loaded ad is shown through its presenter, and only once.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHelperTest {

    @Test
    public void aLoadedInterstitialShowsOnce() {
        InterstitialAdHelper helper = new InterstitialAdHelper();
        AdLoadCallback loadListener = new InterstitialAdLoadListener(helper);
        AtomicInteger firstShows = new AtomicInteger();
        AdHolder loaded = new AdHolder("admobitl", "ad:layer_p_screen_clean", 3600000L,
                new InterstitialPresenter(firstShows::incrementAndGet), null);

        loadListener.onAdLoaded("ad:layer_p_screen_clean", Collections.singletonList(loaded));
        loadListener.onAdLoaded("ad:layer_p_screen_clean", Collections.singletonList(loaded));
        assertEquals(1, firstShows.get());

        helper.reset();
        AtomicInteger nextShows = new AtomicInteger();
        loadListener.onAdLoaded("ad:layer_p_screen_clean", Collections.singletonList(new AdHolder("admobitl",
                "ad:layer_p_screen_clean", 3600000L, new InterstitialPresenter(nextShows::incrementAndGet), null)));
        assertEquals(1, nextShows.get());
        assertEquals(1, firstShows.get());
    }
}
