/*
 * A Runnable posted on the view adds 0.2 to the phase every 30 ms and invalidates. onDraw draws a
 * sine surface at the current level, clipped to the inscribed circle, and then the rim on top.
 * Attaching starts the frame chain while waving is set and detaching removes it, so leaving the
 * screen pauses the wave. stopAnimation clears the flag, and nothing shown sets it back.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round gauge filled with water up to a percentage, whose surface waves while the view is on
 * screen until stopAnimation.
 */
public class WaveView extends View {
    private static final long FRAME_MS = 30L;
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private int progress;
    private float phase;
    /**
     * Starts true so the first attach begins animating. Once it is false, attaching no longer
     * posts frames.
     */
    private boolean waving = true;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (waving) {
                phase += 0.2F;
                invalidate();
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        waterPaint.setColor(Color.parseColor("#8017A3FF"));
        rimPaint.setColor(Color.WHITE);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(4);
    }

    /** The water level, 0 to 100. */
    public void setProgress(int progress) {
        // Clamps into 0..100, so 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void stopAnimation() {
        waving = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (waving) {
            post(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending frame so nothing reposts while off screen. The flag stays set, so the
        // next attach restarts the wave.
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float radius = Math.min(width, height) / 2F;
        canvas.save();
        Path circle = new Path();
        circle.addCircle(width / 2F, height / 2F, radius, Path.Direction.CW);
        // The clip keeps the water inside the round gauge. save and restore limit it to the water,
        // so the rim drawn afterwards is not clipped.
        canvas.clipPath(circle);
        // The water's top in px from the top: height 200 at progress 25 gives 200 - 50 = 150.
        float level = height - height * progress / 100F;
        // The surface swings a thirtieth of the view height above and below the level.
        float amplitude = height / 30F;
        wave.reset();
        // The path starts at the bottom-left, follows the surface and closes along the bottom, so
        // the area under the wave is filled.
        wave.moveTo(0, height);
        // One sine period spans the width, sampled every 4 px. The phase shifts the wave sideways
        // each frame.
        for (int x = 0; x <= width; x += 4) {
            wave.lineTo(x, level + (float) Math.sin(x * 2 * Math.PI / width + phase) * amplitude);
        }
        wave.lineTo(width, height);
        wave.close();
        canvas.drawPath(wave, waterPaint);
        canvas.restore();
        // The rim is inset 2 px, half of the 4 px stroke, so the stroke's outer edge meets the
        // circle's edge.
        canvas.drawCircle(width / 2F, height / 2F, radius - 2, rimPaint);
    }
}
