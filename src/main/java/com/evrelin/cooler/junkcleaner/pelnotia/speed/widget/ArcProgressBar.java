/*
 * Draws a circular-arc gauge that is open at the bottom. It has a background track, a progress arc
 * with a round start cap and a bitmap thumb at its tip, a ring of 50 dial ticks, and the
 * percentage as centred text. Progress is kept both as a 0–99 value and as a sweep in degrees, and
 * setProgress keeps the two in step before asking for a redraw. onMeasure sizes the view to fit
 * the arc, but the drawn size comes from the diameter field, which only setDiameter or
 * storeDiameter assign. Static accessors expose private fields to the helper classes that run the
 * start-up and animation steps.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.ArcPaintType;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ProgressStartRunnable;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ProgressUpdateListener;

public class ArcProgressBar extends View {
    private int dialPadding;
    private int barStrokeWidth = 4;
    /**
     * -1 is opaque white as an ARGB int. barColor and textColor keep it unless their setters run;
     * the other colours are replaced from resources in initResources.
     */
    private int bgColor = -1;
    private int barColor = -1;
    private int dialCheckColor = -1;
    private int dialUncheckColor = -1;
    private int startAngle = 140;
    /**
     * Degrees of arc covered by the current progress, measured from startAngle.
     */
    private int progressSweep = 0;
    /**
     * endAngle is always 540 minus startAngle, which makes the two ends symmetric about 270
     * degrees, the top of the circle in canvas angles. With 140, the arc runs 260 degrees from the
     * lower left, over the top, to 400 (that is, 40) at the lower right.
     */
    private int endAngle = 540 - this.startAngle;
    private RectF bgArcRect = null;
    private RectF progressArcRect = null;
    private Typeface typeface = null;
    private int textColor = -1;
    /**
     * Arc diameter in pixels, used for drawing and for the text size. onMeasure does not set it,
     * so it stays 0 until setDiameter or storeDiameter runs.
     */
    private int diameter = 0;
    private Bitmap thumbBitmap;
    private int thumbRadius = 0;
    private int lastValue = 0;
    private int progress;
    /**
     * Angle between neighbouring dial ticks, kept in step with the span by setStartAngle.
     */
    private float dialStep = 0.0f;
    private Paint bgPaint = null;
    private Paint progressPaint = null;
    private Paint fillPaint = null;
    private Paint textPaint = null;
    private Paint punctuationPaint = null;
    private Paint dialCheckPaint = null;
    private Paint dialUncheckPaint = null;
    private Context context;
    private float textSize;
    private int dialStrokeWidth;
    private int bgStrokeWidth = 2;

    // Accessors used by the start runnable and the animation listener
    public static int bgStrokeWidthOf(ArcProgressBar bar) {
        return bar.bgStrokeWidth;
    }

    public static int storeDiameter(ArcProgressBar bar, int diameter) {
        bar.diameter = diameter;
        return diameter;
    }

    public static int barStrokeWidthOf(ArcProgressBar bar) {
        return bar.barStrokeWidth;
    }

    public static int storeLastValue(ArcProgressBar bar, int value) {
        bar.lastValue = value;
        return value;
    }

    public static int startAngleOf(ArcProgressBar bar) {
        return bar.startAngle;
    }

    public static int thumbRadiusOf(ArcProgressBar bar) {
        return bar.thumbRadius;
    }

    public static int diameterOf(ArcProgressBar bar) {
        return bar.diameter;
    }

    public static Context contextOf(ArcProgressBar bar) {
        return bar.context;
    }

    public static int lastValueOf(ArcProgressBar bar) {
        return bar.lastValue;
    }

    public ArcProgressBar(Context context) {
        super(context);
        initResources(context);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources(context);
    }

    /**
     * Reads sizes, colours and the thumb bitmap from resources, then sets progress to 0 and
     * derives endAngle and dialStep. Those calls only store values and invalidate, and
     * getPaintByType creates any missing paint, so the paints do not need to exist yet.
     */
    private void initResources(Context context) {
        this.context = context;
        this.barStrokeWidth = getResources().getDimensionPixelSize(2131100714);
        this.bgStrokeWidth = getResources().getDimensionPixelSize(2131100711);
        this.dialPadding = getResources().getDimensionPixelSize(2131100713);
        this.dialStrokeWidth = getResources().getDimensionPixelSize(2131100712);
        this.thumbRadius = getResources().getDimensionPixelSize(2131100710);
        this.bgColor = getResources().getColor(2131034349);
        this.dialCheckColor = getResources().getColor(2131034350);
        this.dialUncheckColor = getResources().getColor(2131034351);
        this.thumbBitmap = BitmapFactory.decodeResource(getResources(), 2131165794);
        setProgress(0);
        setStartAngle(this.startAngle);
        setProgressWithAnimation(0);
        setBackgroundColor(Color.TRANSPARENT);
        this.bgPaint = new Paint();
        this.progressPaint = new Paint();
        this.fillPaint = new Paint();
        this.textPaint = new Paint();
        this.punctuationPaint = new Paint();
        this.dialCheckPaint = new Paint();
        this.dialUncheckPaint = new Paint();
    }

    @Override
    protected void onFinishInflate() {
        // post queues the start runnable on the UI thread, so it runs after inflation has finished
        // and the current message has returned.
        post(new ProgressStartRunnable(this));
        super.onFinishInflate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        drawContent(canvas);
    }

    private void drawContent(Canvas canvas) {
        // Horizontal centre of the padded content area.
        float centerPadding = (((float) ((getMeasuredWidth() - getPaddingLeft()) - getPaddingRight())) / 2.0f) + ((float) getPaddingLeft());
        float radius = ((float) this.diameter) / 2.0f;
        // The arc's lowest points are its two ends, which lie sin(startAngle) times the radius
        // below the centre (about 0.64 of the radius at 140 degrees). The centre is therefore
        // raised by that amount plus one bar stroke above the padded bottom.
        float centerY = ((float) (((double) (getMeasuredHeight() - getPaddingBottom())) - (Math.sin((((double) this.startAngle) * Math.PI) / 180.0d) * ((double) radius)))) - ((float) this.barStrokeWidth);
        // Offsetting the track radius by half the stroke difference puts its inner edge at the
        // same place as the progress bar's inner edge: both lie at radius minus barStrokeWidth/2.
        float bgArcRadius = radius - (((float) (this.barStrokeWidth - this.bgStrokeWidth)) / 2.0f);
        this.bgArcRect = new RectF(centerPadding - bgArcRadius, centerY - bgArcRadius, centerPadding + bgArcRadius, centerY + bgArcRadius);
        canvas.drawArc(this.bgArcRect, (float) this.startAngle, (float) (this.endAngle - this.startAngle), false, getPaintByType(ArcPaintType.PROGRESS_BG));
        this.progressArcRect = new RectF(centerPadding - radius, centerY - radius, centerPadding + radius, centerY + radius);
        canvas.drawArc(this.progressArcRect, (float) this.startAngle, (float) this.progressSweep, false, getPaintByType(ArcPaintType.PROGRESS));
        // A filled circle as wide as the bar stroke, placed at startAngle, rounds off the start of
        // the progress arc.
        canvas.drawCircle((float) (((double) centerPadding) + (((double) radius) * Math.cos((((double) this.startAngle) * Math.PI) / 180.0d))), (float) (((double) centerY) + (((double) radius) * Math.sin((((double) this.startAngle) * Math.PI) / 180.0d))), ((float) this.barStrokeWidth) / 2.0f, getPaintByType(ArcPaintType.FILL_PROGRESS));
        if (this.thumbBitmap == null) {
            this.thumbBitmap = BitmapFactory.decodeResource(getResources(), 2131165794);
        }
        // The thumb is centred on the arc point at startAngle + progressSweep. Subtracting
        // thumbRadius turns that point into the top-left corner of a square with side
        // 2·thumbRadius.
        float progressThumbX = (float) ((((double) centerPadding) + (((double) radius) * Math.cos(((((double) this.startAngle) + ((double) this.progressSweep)) * Math.PI) / 180.0d))) - ((double) thumbRadius));
        float progressThumbY = (float) ((((double) centerY) + (((double) radius) * Math.sin(((((double) this.startAngle) + ((double) this.progressSweep)) * Math.PI) / 180.0d))) - ((double) thumbRadius));
        canvas.drawBitmap(this.thumbBitmap, null, new RectF(progressThumbX, progressThumbY, ((float) (thumbRadius * 2)) + progressThumbX, ((float) (thumbRadius * 2)) + progressThumbY), null);
        // Ticks sit on a circle that is dialPadding inside the progress arc's bounds.
        RectF rectF = new RectF(this.progressArcRect.left + ((float) this.dialPadding), this.progressArcRect.top + ((float) this.dialPadding), this.progressArcRect.right - ((float) this.dialPadding), this.progressArcRect.bottom - ((float) this.dialPadding));
        Paint checkPaint = getPaintByType(ArcPaintType.DIAL_CHECK);
        Paint uncheckPaint = getPaintByType(ArcPaintType.DIAL_UNCHECK);
        // Fifty ticks, each 0.8 degree wide, start at startAngle and step by dialStep, so tick 49
        // lands on endAngle. A tick is checked when its index is below progress/2: at progress 50,
        // ticks 0–24 are checked; at 99, ticks 0–48.
        for (int i = 0; i < 50; i++) {
            if (((float) i) < ((float) this.progress) / 2.0f) {
                canvas.drawArc(rectF, ((float) this.startAngle) + (((float) i) * this.dialStep), 0.8f, false, checkPaint);
            } else {
                canvas.drawArc(rectF, ((float) this.startAngle) + (((float) i) * this.dialStep), 0.8f, false, uncheckPaint);
            }
        }
        String progressValue = Integer.toString(this.progress);
        Paint textPaint = getPaintByType(ArcPaintType.TEXT_PROGRESS);
        float textX = centerPadding - (textPaint.measureText(progressValue) / 2.0f);
        // The text baseline sits a third of the radius below the arc centre.
        float textYPosition = (radius / 3.0f) + centerY;
        canvas.drawText(progressValue, textX, textYPosition, textPaint);
        Paint percentagePaint = getPaintByType(ArcPaintType.TEXT_PUNCTUATION);
        // The punctuation paint's text size is a fifth of the number's, so its measured width of
        // the number string is about a fifth of the real width. Five halves of that equals half
        // the real width, which puts the % at the number's right edge.
        canvas.drawText("%", centerPadding + ((5.0f * percentagePaint.measureText(progressValue)) / 2.0f), textYPosition, percentagePaint);
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    /**
     * The number's text size is half the diameter, so it is 0 until a diameter is set.
     */
    private float computeTextSize() {
        this.textSize = ((float) this.diameter) / 2.0f;
        return this.textSize;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setProgressWithAnimation(int progress) {
        // Below Honeycomb there is no ValueAnimator, so the value is set directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            setProgress(progress);
            return;
        }
        try {
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{getProgress(), progress});
            // Allows 20 ms per progress point, so going from 0 to 50 takes 1000 ms. A lower target
            // gives a negative duration, which ValueAnimator rejects with an exception; the catch
            // then sets the value without animation.
            animator.setDuration((long) ((progress - getProgress()) * 20));
            animator.addUpdateListener(new ProgressUpdateListener(this));
            animator.start();
        } catch (Throwable th) {
            setProgress(progress);
        }
    }

    public void setProgress(int progress) {
        // Negative input becomes 1 and anything from 100 up becomes 99, so the stored value is
        // between 0 and 99.
        if (progress < 0) {
            progress = 1;
        }
        if (progress >= 100) {
            progress = 99;
        }
        this.progress = progress;
        // The sweep is an integer number of degrees. With the 260-degree span, progress 50 gives
        // 130, and progress 33 gives 85 (8580/100, truncated).
        this.progressSweep = ((this.endAngle - this.startAngle) * progress) / 100;
        invalidate();
    }

    public int getProgress() {
        // Reverses the sweep calculation with integer truncation. A sweep of 85 returns 32, not
        // the 33 that was set, and an animation started afterwards begins from that value.
        return (this.progressSweep * 100) / (this.endAngle - this.startAngle);
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        this.endAngle = 540 - this.startAngle;
        // Divides by 49 because 50 ticks have 49 gaps; the default 260-degree span gives about
        // 5.31 degrees per tick. progressSweep keeps its old value until the next setProgress.
        this.dialStep = (1.0f * ((float) (this.endAngle - this.startAngle))) / 49.0f;
    }

    /**
     * This setter and the bgColor, diameter and typeface setters only store the value, so the
     * change appears at the next redraw. setBarColor and setTextColor invalidate at once.
     */
    public void setBgStrokeWidth(int width) {
        this.bgStrokeWidth = width;
    }

    public void setBarStrokeWidth(int width) {
        this.barStrokeWidth = width;
    }

    public void setBgColor(int color) {
        this.bgColor = color;
    }

    public void setBarColor(int color) {
        this.barColor = color;
        invalidate();
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }

    public void setPaintTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Largest diameter that the padded width allows, leaving room for the wider of the two
        // strokes. The visible arc is d/2·(1 + sin startAngle) tall, so the next line solves that
        // for d. At 140 degrees, 300 px of padded height allows 600/1.643 ≈ 365 px, minus the
        // stroke.
        double diameterByWidth = (double) (((widthSize - getPaddingLeft()) - getPaddingRight()) - Math.max(this.bgStrokeWidth, this.barStrokeWidth));
        // The arc spans below its center by sin(startAngle) of the radius
        double diameterByHeight = (((double) (((heightSize - getPaddingTop()) - getPaddingBottom()) * 2)) / (Math.sin((((double) this.startAngle) * Math.PI) / 180.0d) + 1.0d)) - ((double) Math.max(this.bgStrokeWidth, this.barStrokeWidth));
        // A non-exact width shrinks to match the height-bound
        // diameter when that is the smaller one.
        if (widthModel != MeasureSpec.EXACTLY && !(diameterByWidth <= diameterByHeight)) {
            widthSize = getPaddingRight() + (((int) (diameterByHeight + 0.5d)) + Math.max(this.bgStrokeWidth, this.barStrokeWidth) + getPaddingLeft());
        }
        // In the same way, a height that is not exact shrinks to the arc height the width-bound
        // diameter needs. The smaller of the two bounds therefore sets the view's size, and adding
        // 0.5 rounds to the nearest pixel.
        if (heightModel != MeasureSpec.EXACTLY && !(diameterByWidth >= diameterByHeight)) {
            heightSize = (int) ((((diameterByWidth + ((double) Math.max(this.bgStrokeWidth, this.barStrokeWidth))) * (Math.sin((((double) this.startAngle) * Math.PI) / 180.0d) + 1.0d)) / 2.0d) + getPaddingTop() + getPaddingBottom() + 0.5d);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Each call reconfigures the stored Paint for its type from the current fields, so colour,
     * width and size changes reach the next draw without new paints. Only the dial paints set
     * dither, and anti-aliasing is turned on for every paint returned.
     */
    private Paint getPaintByType(ArcPaintType arcPaintType) {
        Paint paint = null;
        switch (arcPaintType) {
            case PROGRESS_BG:
                if (this.bgPaint == null) {
                    this.bgPaint = new Paint();
                }
                paint = this.bgPaint;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) this.bgStrokeWidth);
                paint.setColor(this.bgColor);
                break;
            case PROGRESS:
                if (this.progressPaint == null) {
                    this.progressPaint = new Paint();
                }
                paint = this.progressPaint;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) this.barStrokeWidth);
                paint.setColor(this.barColor);
                break;
            case FILL_PROGRESS:
                if (this.fillPaint == null) {
                    this.fillPaint = new Paint();
                }
                paint = this.fillPaint;
                paint.setColor(this.barColor);
                break;
            case TEXT_PROGRESS:
                if (this.textPaint == null) {
                    this.textPaint = new Paint();
                }
                paint = this.textPaint;
                paint.setTypeface(this.typeface);
                paint.setColor(this.textColor);
                paint.setTextSize(computeTextSize());
                break;
            case DIAL_UNCHECK:
                if (this.dialUncheckPaint == null) {
                    this.dialUncheckPaint = new Paint();
                }
                paint = this.dialUncheckPaint;
                paint.setColor(this.dialUncheckColor);
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) this.dialStrokeWidth);
                break;
            case TEXT_PUNCTUATION:
                if (this.punctuationPaint == null) {
                    this.punctuationPaint = new Paint();
                }
                paint = this.punctuationPaint;
                paint.setTypeface(this.typeface);
                paint.setColor(this.textColor);
                paint.setTextSize(computeTextSize() / 5.0f);
                break;
            case DIAL_CHECK:
                if (this.dialCheckPaint == null) {
                    this.dialCheckPaint = new Paint();
                }
                paint = this.dialCheckPaint;
                paint.setColor(this.dialCheckColor);
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) this.dialStrokeWidth);
                break;
        }
        if (paint == null) {
            paint = new Paint();
        }
        paint.setAntiAlias(true);
        return paint;
    }
}
