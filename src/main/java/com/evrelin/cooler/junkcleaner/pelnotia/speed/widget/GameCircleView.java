/*
 * Draws a fixed three-quarter ring and spins it by animating the whole view's rotation property.
 * The ObjectAnimator is created on the first startAnim and reused afterwards. Detaching from the
 * window cancels it, so the endless animation does not keep running for a view that is gone.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The spinning ring of the game boost header, turning while games are boosted.
 */
public class GameCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator animator;

    public GameCircleView(Context context) {
        this(context, null);
    }

    public GameCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0xff17a3ff);
    }

    public void startAnim() {
        if (animator == null) {
            // Rotating the view leaves onDraw unchanged: one turn every 1.5 s at constant speed,
            // repeated forever.
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(1500L);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only cancelled here; after the view is attached again, startAnim must be called again to
        // resume spinning.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Leaves one stroke width of margin: a 100 by 80 view gives 80 / 2 - 6 = 34.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        // Sweeps 270 degrees clockwise from three o'clock; the quarter gap is what makes the
        // rotation visible.
        canvas.drawArc(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius,
                getHeight() / 2f + radius, 0f, 270f, false, paint);
    }
}
