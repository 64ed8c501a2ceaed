// Stand-in for com.talnero.cleanit.BannerAdListener of the ad mediation API (outside code).
package com.talnero.cleanit;

/**
 * Hears the outcome of a mediation adapter's banner request.
 */
public interface BannerAdListener {
}
