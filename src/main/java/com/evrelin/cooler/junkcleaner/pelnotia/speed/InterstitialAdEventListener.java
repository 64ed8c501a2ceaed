/*
 * Reacts to interstitial events: impressions are logged, clicks are logged and reported, and
 * failures are ignored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.LinkedHashMap;
import java.util.Map;

class InterstitialAdEventListener implements AdEventListener {

    final InterstitialAdHelper adHelper;

    InterstitialAdEventListener(InterstitialAdHelper adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void onAdImpression(String positionKey, AdHolder adHolder) {
        LogUtil.i("InterstitialAdHelper", "onAdImpression() adGroupId: " + positionKey);

    }

    @Override
    public void onAdFailed(int resultCode, String positionKey, AdHolder adHolder, Map<String, Object> extra) {
    }

    @Override
    public void onAdClicked(String positionKey, AdHolder adHolder) {
        LogUtil.i("InterstitialAdHelper", "onAdClicked() adGroupId: " + positionKey);
        reportClick(adHolder);
    }

    /**
     * Does nothing without a holder; otherwise the click goes to AdReporter with the application
     * context.
     */
    private void reportClick(AdHolder adHolder) {
        if (adHolder == null) {
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        AdReporter.reportClick(AppContext.get(), adHolder, "", null);
    }
}
