/*
 * Adds only the landscape flag to the tap action it inherits.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Splash content that is a plain image, with an optional landscape version.
 */
public class AdItemRotatable extends AdItem {
    /**
     * Set once at construction and read through isLandscapeAllowed.
     */
    private final boolean landscapeAllowed;

    public AdItemRotatable(int actionType, String actionParam, boolean landscapeAllowed) {
        super(actionType, actionParam);
        this.landscapeAllowed = landscapeAllowed;
    }

    public boolean isLandscapeAllowed() {
        return landscapeAllowed;
    }
}
