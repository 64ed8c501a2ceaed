/*
 * Concrete LocationFinder whose only state is the LocationHelper that created it; all lookup logic
 * is inherited.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class DefaultLocationFinder extends LocationFinder {
    final LocationHelper locationHelper;

    DefaultLocationFinder(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }
}
