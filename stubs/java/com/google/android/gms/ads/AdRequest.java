// Stand-in for com.google.android.gms.ads.AdRequest, the ad request of the renamed Google Mobile
// Ads SDK (outside code).
package com.google.android.gms.ads;

/**
 * One ad request; the stand-in's requests carry no targeting.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an ad request.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
