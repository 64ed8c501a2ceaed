/*
 * Tip card subtype with no members beyond passing its options to CardItem.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class TipCard extends CardItem {

    public TipCard(AdOptions adOptions) {
        super(adOptions);
    }

}
