/*
 * onConfigUpdate2 carries the same config, offset and force arguments that
 * AdConfigManager.updateConfig takes after the placement id.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.ads.sharemob.views.JSSMAdView;

/**
 * Hears one house-network ad load: a configuration update, a native or HTML ad loaded, an error,
 * and the ad's clicks and impressions.
 */
public interface AdLoadListener {

    void onConfigUpdate2(String config, int offset, boolean force);

    void onNativeAdLoaded2(NativeAd2 nativeAd);

    void onHtmlAdLoaded(JSSMAdView adView);

    void onAdError2(AdObject ad, AdError2 adError);

    void onAdClicked2(AdObject ad);

    void onAdImpression2(AdObject ad);
}
