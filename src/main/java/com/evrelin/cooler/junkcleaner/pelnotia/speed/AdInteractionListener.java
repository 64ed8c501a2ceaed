/*
 * Callbacks for an ad's click, close, error and impression; each receives the ad concerned.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface AdInteractionListener {
    void onAdClicked(AdObject adObject);

    void onAdClosed(AdObject adObject);

    void onAdError(AdObject adObject, AdError2 adError);

    void onAdImpression(AdObject adObject);
}
