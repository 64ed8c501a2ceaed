// Stand-in for com.talnero.cleanit.BannerAdSize of the ad mediation API (outside code).
package com.talnero.cleanit;

/**
 * The size of a mediated banner.
 */
public class BannerAdSize {
}
