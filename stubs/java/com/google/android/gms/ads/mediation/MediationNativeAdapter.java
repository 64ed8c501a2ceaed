// Stand-in for the mobile-ads MediationNativeAdapter under its renamed package (outside code).
package com.google.android.gms.ads.mediation;

/**
 * A mediation adapter of native ads.
 */
public interface MediationNativeAdapter {
}
