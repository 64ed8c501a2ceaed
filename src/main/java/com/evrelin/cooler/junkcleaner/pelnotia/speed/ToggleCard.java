/*
 * Card holding an enabled flag that stays false until a caller sets it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class ToggleCard extends CardItem {
    private boolean enabled = false;

    public ToggleCard(AdOptions adOptions) {
        super(adOptions);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
