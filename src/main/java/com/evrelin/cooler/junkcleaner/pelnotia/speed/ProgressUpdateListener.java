/*
 * Keeps the bar's stored last value and its progress in step with a running animator.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.animation.ValueAnimator;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.ArcProgressBar;

/**
 * Moves ArcProgressBar to each value of its progress animation.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ArcProgressBar bar;

    public ProgressUpdateListener(ArcProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Requires an int animator; a Float value here would throw ClassCastException.
        int value = (Integer) animation.getAnimatedValue();
        // The value is stored on the bar first and then applied as its progress.
        ArcProgressBar.storeLastValue(bar, value);
        bar.setProgress(value);
    }
}
