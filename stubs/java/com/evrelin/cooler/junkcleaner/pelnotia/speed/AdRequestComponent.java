// Stand-in for the mobile-ads SDK's request component (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The graph of one ad request; its loader loads the ad.
 */
public interface AdRequestComponent<AdT> {
    Loader<AdT> adLoader();

    /** Loads the ad of a request. */
    interface Loader<AdT> {
        PendingResult<AdT> load();
    }
}
