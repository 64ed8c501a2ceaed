/*
 * Holds progress, bar colour and icon in fields. Every setter that changes the drawing calls
 * invalidate. onDraw paints an arc clockwise from the top, sweeping the progress share of a full
 * turn, then centres the bitmap over it. setBarColor also paints the group given to
 * setBgViewGroup, but only while colorful is true; setColorful repaints nothing by itself.
 * highlight runs on its own as a scale animation of the view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ring showing a percentage (0–100) in a bar colour, with an optional icon in the middle; its
 * background view group takes the bar colour too.
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    /**
     * Opaque default colour, used until setBarColor is called.
     */
    private int barColor = 0xff3182ff;
    private boolean colorful = true;
    private Bitmap bitmap;
    private ViewGroup bgViewGroup;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // onDraw insets the arc by this whole width, so the stroke, centred on the arc, stays
        // inside the view.
        paint.setStrokeWidth(8f);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped: 130 becomes 100 and -5 becomes 0, so the sweep never exceeds a full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setBarColor(int color) {
        this.barColor = color;
        // Order matters: a colour set before the group is attached, or while colorful is false, is
        // not applied to the group later.
        if (bgViewGroup != null && colorful) {
            bgViewGroup.setBackgroundColor(color);
        }
        invalidate();
    }

    /** Whether the background view group follows the bar colour. */
    public void setColorful(boolean colorful) {
        this.colorful = colorful;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** Draws the eye to the bar: it swells and settles back once. */
    public void highlight() {
        // Cancelling and resetting the scale first makes a repeated call start again from normal
        // size instead of growing from a half-swollen one.
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        animate().scaleX(1.15f).scaleY(1.15f).setDuration(300)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(300).start())
                .start();
    }

    public void setBgViewGroup(ViewGroup bgViewGroup) {
        this.bgViewGroup = bgViewGroup;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(barColor);
        // -90 degrees is twelve o'clock; progress 25 gives 360 * 25 / 100 = 90 degrees, a quarter
        // ring ending at three o'clock.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, paint);
        if (bitmap != null) {
            // Centred by halving the spare room; a bitmap larger than the view gets negative
            // offsets and is cropped equally on both sides.
            canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f, null);
        }
    }
}
