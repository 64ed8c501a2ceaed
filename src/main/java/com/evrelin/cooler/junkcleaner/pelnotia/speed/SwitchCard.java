/*
 * Card holding a checked flag that starts false and is set by callers.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class SwitchCard extends CardItem {
    private boolean checked;

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public SwitchCard(AdOptions adOptions) {
        super(adOptions);
    }

}
