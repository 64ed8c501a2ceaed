/*
 * Inline ad card subtype adding nothing beyond the AdCard it extends.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class InlineAdCard extends AdCard {

    public InlineAdCard(AdOptions adOptions) {
        super(adOptions);
    }
}
