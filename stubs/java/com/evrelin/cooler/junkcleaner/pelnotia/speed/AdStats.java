// Stand-in for the ShareMob ad SDK's ad stats reporter (outside code); it sends nothing and writes
// the log.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Reports JS ad loads, shows, clicks and errors.
 */
public final class AdStats {
    private static final String TAG = "AdsHonor.Stats";

    private AdStats() {
    }

    public static void reportError(String placementId, String error, String message) {
        Logger.d(TAG, "error " + placementId + ": " + error + " " + message);
    }

    public static void reportJsResult(String placementId, boolean hasPlacements, int retCode, String errMsg, String source) {
        Logger.d(TAG, "js result " + placementId + ": " + retCode + " " + errMsg);
    }

    public static void reportWebLoad(String placementId, String adId) {
        Logger.d(TAG, "web load " + placementId + ": " + adId);
    }

    public static void reportShow(String placementId, String adId) {
        Logger.d(TAG, "show " + placementId + ": " + adId);
    }

    public static void reportClick(String placementId, String adId) {
        Logger.d(TAG, "click " + placementId + ": " + adId);
    }
}
