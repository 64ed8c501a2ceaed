/*
 * A card that stores a count and a percent, both 0 until set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The battery card: how many apps run in the background and the share of battery their stopping
 * saves.
 */
public class BatteryCardItem extends CardItem {

    private int count;
    private int percent;

    public BatteryCardItem(AdOptions adOptions) {
        super(adOptions);
    }

    public int getCount() {
        return count;
    }

    /**
     * Sets the count that getCount returns.
     */
    public void setBackgroundAppCount(int count) {
        this.count = count;
    }

    public int getPercent() {
        return percent;
    }

    /**
     * Sets the percent that getPercent returns.
     */
    public void setPresetCount(int percent) {
        this.percent = percent;
    }
}
