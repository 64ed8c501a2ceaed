// Stand-in for the mobile-ads SDK's AdNetworkModule module (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A module of the ad component.
 */
public class AdNetworkModule {
}
