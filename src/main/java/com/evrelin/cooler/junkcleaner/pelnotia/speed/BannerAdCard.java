/*
 * Ad card subtype adding nothing beyond the AdCard it extends.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class BannerAdCard extends AdCard {

    public BannerAdCard(AdOptions adOptions) {
        super(adOptions);
    }
}
