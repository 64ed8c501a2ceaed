/*
 * Shows an animator's current value on the battery saver screen: each update rewrites the size
 * label with the value's decimal string.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * Puts each value of the battery saver's count-up on its big figure.
 */
public class CountAnimationListener implements ValueUpdateListener {
    final BatterySaverActivity activity;

    public CountAnimationListener(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(ArrowAnimator animator) {
        // The label is set from the value at call time, so it always shows the latest step.
        BatterySaverActivity.getSizeText(activity).setText(String.valueOf(animator.getAnimatedValue()));
    }
}
