// Stand-in for the mobile-ads SDK's ad state (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A state an ad is in, as told to an AdListener.
 */
public class AdState {
}
