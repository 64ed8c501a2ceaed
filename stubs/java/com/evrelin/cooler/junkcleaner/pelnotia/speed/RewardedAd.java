// Stand-in for the mobile-ads SDK's rewarded ad (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A rewarded ad of the ad component.
 */
public interface RewardedAd {
}
