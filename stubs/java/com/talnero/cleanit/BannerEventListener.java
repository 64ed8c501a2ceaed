// Stand-in for com.talnero.cleanit.BannerEventListener of the ad mediation API (outside code).
package com.talnero.cleanit;

/**
 * Hears the outcome of a custom event's banner request.
 */
public interface BannerEventListener {
}
