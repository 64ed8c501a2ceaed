// Stand-in for com.talnero.cleanit.InterstitialAdListener of the ad mediation API (outside code).
package com.talnero.cleanit;

/**
 * Hears the outcome of a mediation adapter's interstitial request.
 */
public interface InterstitialAdListener {
}
