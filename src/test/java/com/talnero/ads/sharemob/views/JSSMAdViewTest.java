/*
 * Checks that a JSSMAdView given a unit id and a listener loads HTML into a child WebView and
 * reports itself through onHtmlAdLoaded. The load finishes after loadAd returns, so the test polls
 * with runUntil until the web view is added before it checks the HTML and the listener.
 */
package com.talnero.ads.sharemob.views;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdError2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdLoadListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdObject;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NativeAd2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ShareMob JS ad view as a card holder uses it: after setAdUnitId, setAdListener and loadAd it
 * holds a web view with the ad's HTML and its listener hears the load.
 */
@RunWith(RobolectricTestRunner.class)
public class JSSMAdViewTest {

    @Test
    public void loadAdShowsTheHtmlInAWebViewAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSSMAdView adView = new JSSMAdView(activity);
        // A one-element array lets the anonymous listener store the view it hears, since it cannot
        // assign a local variable.
        JSSMAdView[] loaded = new JSSMAdView[1];
        adView.setAdUnitId("sharemob-jscard");
        adView.setAdListener(new AdLoadListener() {
            public void onConfigUpdate2(String config, int offset, boolean force) { }
            public void onNativeAdLoaded2(NativeAd2 nativeAd) { }
            public void onHtmlAdLoaded(JSSMAdView view) { loaded[0] = view; }
            public void onAdError2(AdObject ad, AdError2 adError) { }
            public void onAdClicked2(AdObject ad) { }
            public void onAdImpression2(AdObject ad) { }
        });

        adView.loadAd();
        // Waits until a child view is added, with 3000 as the limit runUntil takes; the listener
        // is checked only after this.
        FeedTestSupport.runUntil(() -> adView.getChildCount() > 0, 3000);

        WebView webView = (WebView) adView.getChildAt(0);
        // getLastLoadData gives what the web view last received through loadData; only the
        // Sponsored label is checked.
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("Sponsored"));
        assertSame(adView, loaded[0]);
        adView.release();
    }
}
