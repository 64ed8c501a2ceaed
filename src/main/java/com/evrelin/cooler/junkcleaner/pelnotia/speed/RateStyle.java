/*
 * The two rate styles, a dialog or an in-feed card.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public enum RateStyle {
    DIALOG,
    FEED
}
