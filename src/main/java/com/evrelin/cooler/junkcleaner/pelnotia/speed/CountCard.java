/*
 * Card carrying a single integer count that starts at 0 and is set by callers.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class CountCard extends CardItem {
    private int count;

    public CountCard(AdOptions adOptions) {
        super(adOptions);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
