/*
 * Card subtype with no members beyond passing its options to CardItem.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class HomeCard extends CardItem {

    public HomeCard(AdOptions adOptions) {
        super(adOptions);
    }
}
