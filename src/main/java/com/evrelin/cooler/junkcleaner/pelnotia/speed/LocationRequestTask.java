/*
 * Fetches a place over HTTP, then in its callback saves the fetch time, notifies LocationHelper's
 * listeners of a valid place and reports an outcome code. execute sets place first; callback
 * judges the outcome only by whether place was set and is valid.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.location.bean.Place;

import java.io.IOException;

import org.json.JSONException;

class LocationRequestTask extends Task {
    /**
     * The previously known place, compared with the new one to detect a change; null counts as a
     * change.
     */
    Place cachedPlace;
    Context context;
    LocationHelper locationHelper;
    Place place;
    String source;

    @Override // com.evrelin.cooler.junkcleaner.pelnotia.speed.Task
    public void execute() throws IOException, JSONException {
        this.place = HttpPlaceFetcher.fetchPlace(this.context);
    }

    @Override // com.evrelin.cooler.junkcleaner.pelnotia.speed.Task
    public void callback(Exception exception) {
        // Outcome code reported below: 0 means no place was fetched and 2 means a place came back
        // invalid; a valid place gives 1 or 3 as decided in the branch below.
        int errorCode = 0;
        try {
            LogUtil.debug("SZ.Location.Manager", "startHttpLocation...result 0");
            if (this.place != null) {
                LogUtil.debug("SZ.Location.Manager", "startHttpLocation...result 1: " + this.place.getSummary());
                // The fetch time is saved whenever a place came back, valid or not.
                LocationCache.saveHttpLocationTime(System.currentTimeMillis());
                errorCode = 1;
                if (this.place.isValid()) {
                    // 3 when the place is new or differs from the cached one, otherwise stays 1
                    if (this.cachedPlace == null || !this.place.isSamePlace(this.cachedPlace)) {
                        errorCode = 3;
                    }
                    // Listeners hear every valid place, even one equal to the cached place.
                    for (PlaceListener listener : this.locationHelper.listeners) {
                        listener.onPlaceUpdated(this.place);
                    }
                } else {
                    errorCode = 2;
                }
            }
        } finally {
            // In the finally block, so the report and clearing the locating flag still happen if a
            // listener throws.
            LocationStats.reportHttpLocation(errorCode, this.source);
            this.locationHelper.locating = false;
        }
    }
}
