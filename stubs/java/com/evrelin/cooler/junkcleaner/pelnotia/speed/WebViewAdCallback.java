// Stand-in for the mobile-ads SDK's web view ad callback (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * An AdCallback about one web view ad.
 */
public class WebViewAdCallback implements AdCallback {
    final WebViewAd ad;

    public WebViewAdCallback(WebViewAd ad) {
        this.ad = ad;
    }
}
