/*
 * Wraps a ValueAnimator so listeners get this wrapper rather than the platform animation. Values
 * come from the ofInt or ofFloat factory. setDuration returns this, so calls can be chained before
 * start.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * A value animation between ints or floats (android.animation.ValueAnimator underneath) that
 * hands itself to its listeners on every frame; callers read getAnimatedValue().
 */
public class ArrowAnimator {
    private final ValueAnimator animator;

    private ArrowAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    public static ArrowAnimator ofInt(int... values) {
        return new ArrowAnimator(ValueAnimator.ofInt(values));
    }

    public static ArrowAnimator ofFloat(float... values) {
        return new ArrowAnimator(ValueAnimator.ofFloat(values));
    }

    public ArrowAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    public void addUpdateListener(final AnimatorUpdateListener listener) {
        // Each call adds another platform listener and none is ever removed. The lambda captures
        // this, so the callback receives the wrapper.
        animator.addUpdateListener(animation -> listener.onAnimationUpdate(this));
    }

    public void addListener(final ValueUpdateListener listener) {
        animator.addUpdateListener(animation -> listener.onValueChanged(this));
    }

    /** Adds a listener for the start and end of the run. */
    public void setListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    /** Adds a listener for every frame of the run. */
    public void setListener(ValueUpdateListener listener) {
        addListener(listener);
    }

    public void start() {
        animator.start();
    }
}
