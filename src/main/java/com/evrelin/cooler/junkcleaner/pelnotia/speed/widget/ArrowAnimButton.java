/*
 * Draws a round button: a faint circle filling a centred square, with an arrow bitmap inside it.
 * onMeasure fixes the square and the arrow's resting rectangle. startArrowAnimation then starts an
 * animator whose update listener receives the button, and from then on onDraw places the arrow in
 * expandedRect instead of the resting rectangle.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.ArrowAnimator;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ArrowAnimatorUpdateListener;

public class ArrowAnimButton extends View {
    /**
     * -1 means the colour is not yet set; initPaints replaces it with white at alpha 0x01, which
     * is nearly invisible.
     */
    private int backgroundColor = -1;
    private RectF bounds;
    private RectF arrowRect;
    /**
     * Arrow position once expanded. startArrowAnimation creates it empty, and this class only
     * reads it afterwards; other code reaches it through expandedRectOf.
     */
    private RectF expandedRect;
    private Paint circlePaint;
    private Paint arrowPaint;
    private Bitmap arrowBitmap;
    private boolean expanded = false;
    /**
     * Half the sum of the arrow and square widths; the animator runs from 0 to three times this
     * value.
     */
    private float animDistance;

    // Accessors used by the animation listener
    public static float animDistanceOf(ArrowAnimButton button) {
        return button.animDistance;
    }

    public static boolean storeExpanded(ArrowAnimButton button, boolean expanded) {
        button.expanded = expanded;
        return expanded;
    }

    public static RectF arrowRectOf(ArrowAnimButton button) {
        return button.arrowRect;
    }

    public static RectF expandedRectOf(ArrowAnimButton button) {
        return button.expandedRect;
    }

    public ArrowAnimButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ArrowAnimButton(Context context) {
        super(context);
        initPaints(context);
    }

    public ArrowAnimButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    private void initPaints(Context context) {
        if (this.backgroundColor == -1) {
            this.backgroundColor = Color.parseColor("#01ffffff");
        }
        this.circlePaint = new Paint();
        this.arrowPaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.arrowPaint.setAntiAlias(true);
        setBackgroundResource(2131165481);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.bounds = new RectF(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight());
        this.bounds.left += (float) getPaddingLeft();
        this.bounds.top += (float) getPaddingTop();
        this.bounds.right -= (float) getPaddingRight();
        this.bounds.bottom -= (float) getPaddingBottom();
        // Shrink to a centered square
        if (this.bounds.width() > this.bounds.height()) {
            this.bounds.inset((this.bounds.width() - this.bounds.height()) / 2.0f, 0.0f);
        } else if (this.bounds.height() > this.bounds.width()) {
            this.bounds.inset(0.0f, (this.bounds.height() - this.bounds.width()) / 2.0f);
        }
        this.arrowRect = new RectF(this.bounds);
        // The arrow keeps about 41.7% of the square's side, centred. A 120 px square is inset 35
        // px on each side, leaving a 50 px arrow.
        float inset = (this.arrowRect.width() * 0.5833334f) / 2.0f;
        this.arrowRect.inset(inset, inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.circlePaint.setColor(this.backgroundColor);
        canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), this.bounds.width() / 2.0f, this.circlePaint);
        // SRC_ATOP keeps the destination's alpha, so the arrow shows only over pixels already
        // drawn there. Clearing the mode afterwards leaves the paint as it was.
        this.arrowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        if (this.expanded) {
            // expandedRect exists here whenever expanded was set by startArrowAnimation, which
            // creates the rectangle before setting the flag.
            canvas.drawBitmap(getArrowBitmap(), null, this.expandedRect, this.arrowPaint);
        } else {
            canvas.drawBitmap(getArrowBitmap(), null, this.arrowRect, this.arrowPaint);
        }
        this.arrowPaint.setXfermode(null);
        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    private Bitmap getArrowBitmap() {
        // Decoded on first use and then kept for later draws.
        if (this.arrowBitmap == null) {
            this.arrowBitmap = BitmapFactory.decodeResource(getResources(), 2131165538);
        }
        return this.arrowBitmap;
    }

    public void startArrowAnimation() {
        if (this.expandedRect == null) {
            this.expandedRect = new RectF();
        }
        // Does nothing before the first measure, because arrowRect and bounds come from onMeasure;
        // expandedRect is still created.
        if (this.arrowRect != null && this.bounds != null) {
            // For example, a 120 px square with a 50 px arrow gives (50 + 120)/2 = 85, so the
            // animator runs from 0 to 255 over 1200 ms.
            this.animDistance = (this.arrowRect.width() + this.bounds.width()) / 2.0f;
            ArrowAnimator valueAnimator = ArrowAnimator.ofFloat(0.0f, this.animDistance * 3.0f);
            valueAnimator.addUpdateListener(new ArrowAnimatorUpdateListener(this));
            valueAnimator.setDuration(1200L);
            valueAnimator.start();
            // Set right after start, so the next draw already uses expandedRect, which is empty
            // until its coordinates are filled in.
            this.expanded = true;
        }
    }
}
