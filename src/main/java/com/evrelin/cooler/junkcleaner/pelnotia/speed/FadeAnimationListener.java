/*
 * Only the end event acts. Finishing the activity there ties the toast screen's lifetime to the
 * animation, so a screen whose animation never ends stays open.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.view.animation.Animation;

/**
 * Closes the toast screen when its fade in, stay and fade out animation ends.
 */
public class FadeAnimationListener implements Animation.AnimationListener {
    private final Activity activity;

    public FadeAnimationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
