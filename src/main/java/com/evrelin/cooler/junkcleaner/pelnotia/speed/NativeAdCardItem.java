/*
 * Adds only getAdData, which returns the same AdHolder as AdCard's getAdHolder.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * An ad card holding a native ad of the AdMob format.
 */
public class NativeAdCardItem extends AdCard {

    public NativeAdCardItem(AdOptions adOptions) {
        super(adOptions);
    }

    public AdHolder getAdData() {
        return getAdHolder();
    }
}
