// Stand-in for the mobile-ads SDK's video and reward listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears a rewarded video start, finish and reward.
 */
public interface AdLifecycleListener {
    void onVideoStarted();

    void onVideoCompleted();

    void onRewarded(Reward reward, String primaryArg, String secondaryArg);
}
