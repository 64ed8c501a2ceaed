/*
 * Chains two view animations. It is registered on the first animation and starts the next one on
 * the activity's size bar when the first finishes, so the two halves play back to back.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.animation.Animation;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

/**
 * Starts the second half of the memory boost's size-bar flip when the first half ends.
 */
public class AnimationEndAction implements Animation.AnimationListener {
    final MemoryCleanActivity activity;
    final Animation next;

    public AnimationEndAction(MemoryCleanActivity activity, Animation next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Only the end of the animation matters here. Start and repeat do nothing, so a repeating
     * first animation would not trigger the next one until it finally ends.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        MemoryCleanActivity.getSizeBar(activity).startAnimation(next);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
