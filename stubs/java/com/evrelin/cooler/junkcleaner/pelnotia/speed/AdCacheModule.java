// Stand-in for the mobile-ads SDK's AdCacheModule module (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A module of the ad component.
 */
public class AdCacheModule {
}
