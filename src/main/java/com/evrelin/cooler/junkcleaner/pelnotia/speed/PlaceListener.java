/*
 * Callback that LocationRequestTask invokes, through LocationHelper's listener list, with each
 * valid place it fetches.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.location.bean.Place;

public interface PlaceListener {
    void onPlaceUpdated(Place place);
}
