// Stand-in for com.talnero.cleanit.BaseCustomEvent of the ad mediation API (outside code).
package com.talnero.cleanit;

/**
 * A custom event: an ad source the mediation calls by class name.
 */
public interface BaseCustomEvent {
}
