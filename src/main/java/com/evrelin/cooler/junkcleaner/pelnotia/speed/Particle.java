/*
 * Holds one dot's fixed values, all chosen at construction. PointAssembleView reads them on every
 * frame to place the dot, and reuses its rect as the dot's bounds.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Point;
import android.graphics.RectF;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PointAssembleView;

/**
 * One dot of PointAssembleView: where it starts, how big it is, its opacity, and when (after its
 * delay) and for how long (600 to 1200 ms) it flies to the centre.
 */
public class Particle {
    public final Point start;
    public final int size;
    public final long delay;
    public final long startTime;
    public final long duration;
    public final int alpha;
    private final RectF rect = new RectF();

    public Particle(PointAssembleView view, Point start, int size, long delay) {
        this.start = start;
        this.size = size;
        this.delay = delay;
        // Wall-clock time at construction, so every particle's timing is anchored to the moment it
        // was made.
        this.startTime = System.currentTimeMillis();
        // nextInt(600) gives 0 to 599, so the duration falls between 600 and 1199 ms.
        this.duration = 600 + PointAssembleView.getRandom(view).nextInt(600);
        // Gives 128 to 255, so every dot is drawn at least half opaque.
        this.alpha = 128 + PointAssembleView.getRandom(view).nextInt(128);
    }

    /** The dot's bounds, reused from frame to frame. */
    public RectF getRect() {
        return rect;
    }
}
