/*
 * Finishes the cool screen's page switch: holding the screen and the animation it played, it stops
 * that animation and removes the page underneath when called back.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.view.animation.Animation;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.cool.CoolActivity;

/**
 * Runs once the result page of the cooler has slid in: ends its animation and takes the cooling
 * page behind it away.
 */
public class DelayedAnimationTask extends AsyncCallback {
    final CoolActivity activity;
    final Animation animation;

    public DelayedAnimationTask(CoolActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void callback(Exception error) {
        // The error argument is ignored; this clean-up runs whether or not something failed.
        animation.cancel();
        activity.findViewById(R.id.content_front).clearAnimation();
        // GONE rather than INVISIBLE, so the page behind also stops taking layout space.
        activity.findViewById(R.id.content_behind).setVisibility(View.GONE);
    }
}
