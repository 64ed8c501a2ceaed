/*
 * Host-side contract that the ad loader calls for its timing settings, per-placement gating,
 * creating and preloading ad instances, and reporting events and load times.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;

/**
 * What the ad loader asks of the app: its timeouts and intervals, whether a placement may load,
 * the making and preloading of ad instances, and where events and load times are reported.
 */
public interface AdSdkCallbacks {
    long getLoadTimeout();

    long getShowTimeout();

    long getExpireTime();

    long getRetryInterval();

    boolean isDebugMode();

    boolean isPlacementEnabled(String placementId);

    AdInstance createAdInstance(String placementId, String adSourceId, long groupId, String oid, String adData, int level, int supplementRate, int weight);

    void preloadAd(Context context, String placementId, int ecpm);

    void reportEvent(String event, HashMap<String, String> params);

    /**
     * Takes the same arguments as AdStatsReporter.reportDuration, without the context.
     */
    void recordDuration(String placementId, String type, long duration, long adTime);
}
