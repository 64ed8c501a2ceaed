/*
 * Draws purely from elapsed time: each draw derives the rotation, sweep and colour from the time
 * since start and, while running, invalidates itself to request the next frame. start records the
 * start time, stop freezes the arc in its starting pose, and onBoundsChange sizes the arc's box.
 * The speeds scale the two base durations, and colors must hold at least one entry because the
 * constructor reads colors[0].
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * An indeterminate circular progress: an arc that turns while its sweep grows from the minimum
 * to the maximum angle and shrinks back, taking the next colour at each turn of the cycle.
 */
public class ProgressDrawable extends Drawable implements Animatable {

    /** Time of one turn and of one grow-and-shrink cycle at speed 1. */
    private static final float ROTATION_DURATION_MS = 2000f;
    private static final float SWEEP_DURATION_MS = 1200f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Not final because setColor replaces it with a one-entry array.
     */
    private int[] colors;
    private final float strokeWidth;
    private final float sweepSpeed;
    private final float rotationSpeed;
    /**
     * In degrees; the sweep always lies between these two angles.
     */
    private final int minSweepAngle;
    private final int maxSweepAngle;
    private boolean running;
    /**
     * uptimeMillis at the moment start ran.
     */
    private long startTime;

    ProgressDrawable(int[] colors, float strokeWidth, float sweepSpeed, float rotationSpeed,
                     int minSweepAngle, int maxSweepAngle) {
        this.colors = colors;
        this.strokeWidth = strokeWidth;
        this.sweepSpeed = sweepSpeed;
        this.rotationSpeed = rotationSpeed;
        this.minSweepAngle = minSweepAngle;
        this.maxSweepAngle = maxSweepAngle;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(colors[0]);
    }

    /**
     * Draws every later frame in this one colour.
     */
    public void setColor(int color) {
        // With a one-entry array, the colour index is always 0, so the colour stops changing.
        colors = new int[] {color};
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // When stopped, elapsed is 0, so the arc shows its starting pose: angle 0, the minimum
        // sweep and the first colour.
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        // Example: speed 1 and 500 ms elapsed give 500 * 360 / 2000 = 90 degrees.
        float rotation = (elapsed * rotationSpeed * 360f / ROTATION_DURATION_MS) % 360f;
        // Counts whole and partial cycles; at speed 1, 1800 ms gives 1.5, so phase is 0.5, the
        // peak.
        float cycles = elapsed * sweepSpeed / SWEEP_DURATION_MS;
        float phase = cycles % 1f;
        // Grows during the first half of a cycle and shrinks during the second.
        float grow = phase < 0.5f ? phase * 2f : (1f - phase) * 2f;
        // Example: min 20, max 280 and phase 0.25 give grow 0.5 and a sweep of 150 degrees.
        float sweep = minSweepAngle + (maxSweepAngle - minSweepAngle) * grow;
        // The cast applies before %, so the integer part of cycles picks the colour, which changes
        // once per cycle and wraps. With 3 colours, cycle 4 uses colors[1].
        paint.setColor(colors[(int) cycles % colors.length]);
        // useCenter false draws only the stroked arc, with no wedge to the centre.
        canvas.drawArc(arcBounds, rotation, sweep, false, paint);
        if (running) {
            // Requesting the next frame only while running is what drives the animation; no
            // animator is involved.
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Insets by half the stroke so that the stroke stays inside the drawable's bounds.
        float inset = strokeWidth / 2f;
        arcBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
    }

    @Override
    public void start() {
        // A second start keeps the old startTime, so the animation does not jump back.
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        // Redraws once so that the frozen pose shows at once.
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the antialiased arc and setAlpha leave pixels only partly covered.
        return PixelFormat.TRANSLUCENT;
    }
}
