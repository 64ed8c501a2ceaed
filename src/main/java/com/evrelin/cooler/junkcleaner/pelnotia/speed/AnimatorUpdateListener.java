/*
 * A per-frame callback that receives the ArrowAnimator itself, so the listener reads
 * getAnimatedValue from it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Called on every frame of an {@link ArrowAnimator}.
 */
public interface AnimatorUpdateListener {

    void onAnimationUpdate(ArrowAnimator animator);
}
