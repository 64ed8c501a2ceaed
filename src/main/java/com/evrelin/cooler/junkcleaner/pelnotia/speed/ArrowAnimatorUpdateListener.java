/*
 * A per-frame listener that moves the button's expanded arrow rectangle sideways by a float
 * animated value, then redraws the button.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.RectF;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.ArrowAnimButton;

/**
 * Slides the arrow of an ArrowAnimButton out to the right and back in from the left, once per
 * animation distance; when the run ends the arrow is drawn in its resting place again.
 */
public class ArrowAnimatorUpdateListener implements AnimatorUpdateListener {
    private final ArrowAnimButton button;

    public ArrowAnimatorUpdateListener(ArrowAnimButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ArrowAnimator animator) {
        // Needs an ofFloat animator; an ofInt one would throw ClassCastException here.
        float value = (Float) animator.getAnimatedValue();
        float distance = ArrowAnimButton.animDistanceOf(button);
        // Once the value reaches three distances, the arrow is marked as not expanded, so it draws
        // in its resting place.
        if (value >= distance * 3.0f) {
            ArrowAnimButton.storeExpanded(button, false);
        } else {
            float cycle = value % distance;
            // The offset climbs from 0 to distance/2, then jumps to -distance/2. With a distance
            // of 40, a value of 50 gives a cycle of 10 and an offset of 10. A value of 70 gives a
            // cycle of 30 and an offset of -10.
            float offset = cycle <= distance / 2.0f ? cycle : cycle - distance;
            RectF expanded = ArrowAnimButton.expandedRectOf(button);
            expanded.set(ArrowAnimButton.arrowRectOf(button));
            expanded.offset(offset, 0.0f);
        }
        button.invalidate();
    }
}
