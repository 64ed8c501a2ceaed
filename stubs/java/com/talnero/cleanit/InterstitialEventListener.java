// Stand-in for com.talnero.cleanit.InterstitialEventListener of the ad mediation API (outside
// code).
package com.talnero.cleanit;

/**
 * Hears the outcome of a custom event's interstitial request.
 */
public interface InterstitialEventListener {
}
