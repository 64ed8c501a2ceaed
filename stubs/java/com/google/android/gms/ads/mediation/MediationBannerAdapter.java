// Stand-in for com.google.android.gms.ads.mediation.MediationBannerAdapter of the renamed Google
// Mobile Ads SDK (outside code).
package com.google.android.gms.ads.mediation;

/**
 * A mediation adapter that serves banners.
 */
public interface MediationBannerAdapter {
}
