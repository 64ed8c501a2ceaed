/*
 * Drives the broom view's exit from animator updates and holds the interpolation both broom
 * animations share: between blends the ball position and smaller size with the centre position and
 * full size.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Rect;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBroomView;

/**
 * Sweeps the broom from the middle of the screen back over the ball (state 3), shrinking as it
 * goes; at the end of the 0..0.7 run it is put away (state 0).
 */
public class BroomOutAnimListener implements ValueUpdateListener {
    final MemoryBroomView view;

    public BroomOutAnimListener(MemoryBroomView view) {
        this.view = view;
    }

    @Override
    public void onValueChanged(ArrowAnimator animator) {
        float fraction = (Float) animator.getAnimatedValue() / 0.7F;
        if (fraction >= 1.0F) {
            MemoryBroomView.setState(view, 0);
        } else {
            MemoryBroomView.setState(view, 3);
            // Feeding 1 - fraction walks the shared path backwards, so a value of 0.35 (fraction
            // 0.5) places the broom halfway back.
            MemoryBroomView.setSweepBounds(view, between(view, 1.0F - fraction));
        }
        view.invalidate();
    }

    /**
     * The broom's bounds at a point between the ball (0) and the middle of the screen (1).
     */
    static Rect between(MemoryBroomView view, float fraction) {
        // Each measure is start + (end - start) * fraction: with the ball at x 100, the centre at
        // 500 and a fraction of 0.25, this gives 100 + 400 * 0.25 = 200.
        int centerX = (int) (MemoryBroomView.getTargetCenterX(view)
                + (MemoryBroomView.getCenterX(view) - MemoryBroomView.getTargetCenterX(view)) * fraction);
        int centerY = (int) (MemoryBroomView.getTargetCenterY(view)
                + (MemoryBroomView.getCenterY(view) - MemoryBroomView.getTargetCenterY(view)) * fraction);
        int width = (int) (MemoryBroomView.getStepWidth(view)
                + (MemoryBroomView.getBroomWidth(view) - MemoryBroomView.getStepWidth(view)) * fraction);
        int height = (int) (MemoryBroomView.getScaledHeight(view)
                + (MemoryBroomView.getBroomHeight(view) - MemoryBroomView.getScaledHeight(view)) * fraction);
        // The half sizes use integer division, so an odd width such as 41 yields a rect 40 wide.
        return new Rect(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
    }
}
