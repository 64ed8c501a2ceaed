/*
 * Card holding a count and a flag that is set only when its source type is exactly "battery".
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class BatteryCard extends CardItem {
    private int count;
    private boolean batteryMode = false;

    public BatteryCard(AdOptions adOptions) {
        super(adOptions);
    }

    public void setSourceType(String sourceType) {
        // A null sourceType throws NullPointerException; any other string clears the flag.
        batteryMode = sourceType.equals("battery");
    }

    public boolean isBatteryMode() {
        return batteryMode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
