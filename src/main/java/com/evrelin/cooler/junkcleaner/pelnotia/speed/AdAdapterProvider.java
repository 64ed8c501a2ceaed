/*
 * Implementations return one adapter per network name, built with the request parameters given.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

import java.util.Map;

/**
 * Makes the network adapters of the ad loader, keyed by the network name a request carries.
 */
public interface AdAdapterProvider {
    Map<String, AdAdapter> createAdapters(AdRequestParams context);
}
