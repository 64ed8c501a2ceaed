/*
 * Turns each animated value, read as the milliseconds elapsed, into beam widths and icon positions
 * and alphas, which it writes back into MemoryAttractView's own arrays through its static
 * accessors before asking for a redraw. The arrays of delays, rise and fade times, widths, offsets
 * and speeds are indexed by app, so each must be at least getAppSize() long.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Rect;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryAttractView;

/**
 * Drives the beam of the quick boost over its 1900 ms: the beam opens during the first 300 ms,
 * then each app icon (up to seven) waits its delay, rises from the bottom to the top of the beam in
 * its rise time while drifting sideways, and fades over its fade time. At the end the beam stops
 * drawing.
 */
public class AttractAnimListener implements ValueUpdateListener {
    final MemoryAttractView view;

    public AttractAnimListener(MemoryAttractView view) {
        this.view = view;
    }

    @Override
    public void onValueChanged(ArrowAnimator animator) {
        // The animator must deliver Integer values; any other type fails this cast.
        int elapsed = (Integer) animator.getAnimatedValue();
        // Past the duration the view is marked not running and redrawn once, so its last frame is
        // drawn in the stopped state; no icon bounds are updated on this tick.
        if (elapsed >= view.getAnimDuration()) {
            MemoryAttractView.setRunning(view, false);
            view.invalidate();
            return;
        }
        int width = MemoryAttractView.getCanvasWidth(view);
        int height = MemoryAttractView.getCanvasHeight(view);
        // Opening fraction: at 150 ms it is 0.5, so the top width is half the canvas width and the
        // bottom width half the slant offset; from 300 ms on it stays at 1.
        float opened = Math.min(1.0F, elapsed / 300.0F);
        MemoryAttractView.setTopWidth(view, (int) (width * opened));
        MemoryAttractView.setBottomWidth(view, (int) (MemoryAttractView.getSlantOffset(view) * opened));

        Rect[] bounds = MemoryAttractView.getIconBounds(view);
        float[] alphas = MemoryAttractView.getIconAlphas(view);
        int spacing = MemoryAttractView.getIconSpacing(view);
        for (int i = 0; i < view.getAppSize(); i++) {
            // Delays are scaled by 100 to give milliseconds: a delay of 3 keeps icon i hidden
            // until 300 ms.
            long start = (long) (MemoryAttractView.getDelays()[i] * 100);
            if (elapsed < start) {
                continue;
            }
            // Rise and alpha both grow linearly from the icon's start and cap at 1; with start 300
            // and a rise time of 1000, at 800 ms rise is 0.5.
            float rise = Math.min(1.0F, (elapsed - start) / (float) MemoryAttractView.getRiseDurations()[i]);
            alphas[i] = Math.min(1.0F, (elapsed - start) / (float) MemoryAttractView.getFadeDurations()[i]);
            // A width value of 7.5 gives exactly getIconSize; 15 gives twice that.
            int size = (int) (MemoryAttractView.getIconSize(view) * MemoryAttractView.getWidths()[i] / 7.5F);
            // The offset term pulls the icon to the centre as rise goes to 1 (offset 10, spacing
            // 20, rise 0 puts it 20 px right of centre), while the sine term adds a sideways drift
            // of up to one spacing whose rate is the icon's speed.
            int centerX = width / 2 + (int) ((MemoryAttractView.getOffsets()[i] - 8.0F) * spacing / 2
                    * (1.0F - rise) + Math.sin(rise * MemoryAttractView.getSpeeds()[i]) * spacing);
            // At rise 0 the icon's top is the canvas bottom, so it starts just out of view; at
            // rise 1 the top is -size, just above the canvas.
            int top = (int) (height - (height + size) * rise);
            // A new Rect is stored every frame, replacing the previous bounds for that icon.
            bounds[i] = new Rect(centerX - size / 2, top, centerX + size / 2, top + size);
        }
        view.invalidate();
    }
}
