/*
 * Plain card subtype with no members beyond passing its options to CardItem.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class PlainCard extends CardItem {

    public PlainCard(AdOptions adOptions) {
        super(adOptions);
    }
}
