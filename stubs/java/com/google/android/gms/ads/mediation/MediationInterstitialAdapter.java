// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdapter of the renamed
// Google Mobile Ads SDK (outside code).
package com.google.android.gms.ads.mediation;

/**
 * A mediation adapter that serves interstitials.
 */
public interface MediationInterstitialAdapter {
}
