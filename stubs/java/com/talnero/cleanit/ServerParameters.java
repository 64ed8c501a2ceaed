// Stand-in for com.talnero.cleanit.ServerParameters of the ad mediation API (outside code).
package com.talnero.cleanit;

/**
 * Parameters the mediation server sends for an adapter.
 */
public interface ServerParameters {
}
