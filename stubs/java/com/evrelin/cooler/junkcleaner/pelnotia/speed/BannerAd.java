// Stand-in for the mobile-ads SDK's banner ad (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A banner ad of the ad component.
 */
public interface BannerAd {
}
