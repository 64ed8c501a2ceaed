/*
 * Large ad card subtype adding nothing beyond the AdCard it extends.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class LargeAdCard extends AdCard {

    public LargeAdCard(AdOptions adOptions) {
        super(adOptions);
    }
}
