/*
 * Adds nothing to AdRequest; the constructor passes the network, placement id, unit id and timeout
 * straight through.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A request for the splash screen's ad; its load is stamped with a start time and a session id.
 */
public class SplashAdRequest extends AdRequest {

    public SplashAdRequest(String network, String placementId, String unitId, int timeout) {
        super(network, placementId, unitId, timeout);
    }
}
