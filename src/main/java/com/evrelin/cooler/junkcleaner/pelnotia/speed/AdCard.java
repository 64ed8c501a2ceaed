/*
 * Wraps one AdHolder for display in the feed; the holder stays null until it is set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A feed card showing one loaded ad; its style picks the ad view holder.
 */
public class AdCard extends CardItem {

    /**
     * getAdHolder and getAd both return this same field.
     */
    protected AdHolder adWrapper;

    public AdCard(AdOptions adOptions) {
        super(adOptions);
    }

    public AdHolder getAdHolder() {
        return adWrapper;
    }

    public void setAdHolder(AdHolder adHolder) {
        this.adWrapper = adHolder;
    }

    public AdHolder getAd() {
        return adWrapper;
    }
}
