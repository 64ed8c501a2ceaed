package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalrivex.android.gms.internal.ads.zztw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The result-page interstitial: a loaded ad is shown through its presenter, and only once.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHelperTest {

    @Test
    public void aLoadedInterstitialShowsOnce() {
        InterstitialAdHelper helper = new InterstitialAdHelper();
        AdLoadCallback loadListener = new InterstitialAdLoadListener(helper);
        ShowCountingPresenter first = new ShowCountingPresenter();
        AdHolder loaded = new AdHolder("admobitl", "ad:layer_p_screen_clean", 3600000L, first, null);

        loadListener.onAdLoaded("ad:layer_p_screen_clean", Collections.singletonList(loaded));
        loadListener.onAdLoaded("ad:layer_p_screen_clean", Collections.singletonList(loaded));
        assertEquals(1, first.shows);

        helper.reset();
        ShowCountingPresenter next = new ShowCountingPresenter();
        loadListener.onAdLoaded("ad:layer_p_screen_clean",
                Collections.singletonList(new AdHolder("admobitl", "ad:layer_p_screen_clean", 3600000L, next, null)));
        assertEquals(1, next.shows);
        assertEquals(1, first.shows);
    }

    /** A loaded interstitial's presenter that counts its shows. */
    private static class ShowCountingPresenter extends AdPresenter {
        int shows;

        ShowCountingPresenter() {
            super(new AdContext() { });
        }

        @Override
        public void show(boolean ignoreAppForeground, Context context) {
            shows++;
        }

        @Override
        public View getView() {
            return null;
        }

        @Override
        public void bindView(ViewGroup parent, zztw size) {
        }

        @Override
        public VideoController getVideoController() {
            return null;
        }

        @Override
        public AdSize getAdSize() {
            return null;
        }

        @Override
        public int getFormat() {
            return 0;
        }

        @Override
        public void destroy() {
        }
    }
}
