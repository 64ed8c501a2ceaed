/*
 * Grid card subtype that adds nothing to CardItem beyond its constructor.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class GridCard extends CardItem {

    public GridCard(AdOptions adOptions) {
        super(adOptions);
    }
}
