/*
 * For inputs 0, 0.5 and 1 it returns 0, 0.5 and 1, with zero slope at both ends.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.animation.Interpolator;

/**
 * Eases in and out along the smoothstep curve 3t² - 2t³.
 */
public class SmoothInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input * input * (3.0F - 2.0F * input);
    }
}
