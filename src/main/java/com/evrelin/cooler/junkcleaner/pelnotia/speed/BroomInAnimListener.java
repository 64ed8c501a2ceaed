/*
 * Drives the broom view's entry from animator updates: each frame maps the animated value to a
 * point on the path from the ball to the centre and redraws.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBroomView;

/**
 * Moves the broom in from the ball to the middle of the screen (state 1), growing from a third of
 * the ball's width to its full size; at the end of the 0..0.7 run it rests in the middle (state 2).
 */
public class BroomInAnimListener implements ValueUpdateListener {
    final MemoryBroomView view;

    public BroomInAnimListener(MemoryBroomView view) {
        this.view = view;
    }

    @Override
    public void onValueChanged(ArrowAnimator animator) {
        // Only the first 0.7 of the value counts: a value of 0.35 gives 0.5, half of the way in,
        // and any value from 0.7 on ends the entry.
        float fraction = (Float) animator.getAnimatedValue() / 0.7F;
        if (fraction >= 1.0F) {
            MemoryBroomView.setState(view, 2);
        } else {
            MemoryBroomView.setState(view, 1);
            MemoryBroomView.setSweepBounds(view, BroomOutAnimListener.between(view, fraction));
        }
        view.invalidate();
    }
}
