/*
 * Result of showing an already loaded full-screen ad, keyed by placement id.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears whether a loaded full-screen ad was shown.
 */
public interface AdShowCallback {

    void onAdShown(String placementId);

    void onAdShowFailed(String placementId, AdException error);
}
