// Stand-in for the ShareMob ad SDK's load listener of a JS ad view (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.ads.sharemob.views.JSSMAdView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the JSON a JsAdLoader hands over into a JsAd for its view.
 */
public class JsAdLoadListener implements AdLoadListener {
    /** Two hours, the expiry the view reports when it has no ad. */
    private static final long EXPIRED_DURATION = 7200000L;

    final JSSMAdView view;

    public JsAdLoadListener(JSSMAdView view) {
        this.view = view;
    }

    @Override
    public void onConfigUpdate2(String json, int offset, boolean force) {
        try {
            JSONObject data = new JSONObject(json);
            JsAdContent content = new JsAdContent(data.getString("content"), data.optInt("width"),
                    data.optInt("height"), 0, 0, false);
            JsAd ad = new JsAd(data.getString("ad_id"), data.optString("creative_id"),
                    data.optString("click_url"), content, EXPIRED_DURATION, false, 0);
            view.handleAdData(ad, json);
        } catch (JSONException e) {
            Logger.d("AdsHonor.JsAdView", "bad ad json: " + e.getMessage());
        }
    }

    @Override
    public void onNativeAdLoaded2(NativeAd2 nativeAd) {
    }

    @Override
    public void onHtmlAdLoaded(JSSMAdView adView) {
    }

    @Override
    public void onAdError2(AdObject ad, AdError2 error) {
    }

    @Override
    public void onAdClicked2(AdObject ad) {
    }

    @Override
    public void onAdImpression2(AdObject ad) {
    }
}
