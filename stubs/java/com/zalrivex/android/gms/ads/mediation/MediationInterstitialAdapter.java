// Stand-in for com.zalrivex.android.gms.ads.mediation.MediationInterstitialAdapter of the renamed
// Google Mobile Ads SDK (outside code).
package com.zalrivex.android.gms.ads.mediation;

/**
 * A mediation adapter that serves interstitials.
 */
public interface MediationInterstitialAdapter {
}
