// Stand-in for the mobile-ads SDK's show-failure listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an ad fail to show.
 */
public interface AdProgressListener {
    void onAdFailedToShow(int errorCode);
}
