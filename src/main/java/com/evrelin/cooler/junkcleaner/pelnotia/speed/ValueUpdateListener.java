/*
 * A one-method callback; the animator hands itself over, so a listener reads whatever value it
 * needs from it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Called with each new value of an {@link ArrowAnimator}, for listeners added with addListener.
 */
public interface ValueUpdateListener {

    void onValueChanged(ArrowAnimator animator);
}
