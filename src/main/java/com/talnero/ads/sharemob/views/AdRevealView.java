/*
 * A FrameLayout that, once setProgress has been called, clips its drawing to a circle whose radius
 * is interpolated between a start and an end value by progress. AdAnimatorImageView uses it as the
 * masking layer for its flip style; until progress is set the view draws unclipped.
 */
package com.talnero.ads.sharemob.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdRevealView extends FrameLayout {

    private Path clipPath;

    private int defaultX = 200;
    private int defaultY = 100;
    private float startRadius = 0;
    private float endRadius = 1200;

    private Point startPoint;
    private Point endPoint;
    private float offsetX;
    private float offsetY;
    private float radiusOffset;

    private boolean hasProgress = false;

    public AdRevealView(Context context) {
        this(context, null);
    }

    public AdRevealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdRevealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; without this the clip in onDraw would never be
        // applied.
        setWillNotDraw(false);
        clipPath = new Path();
        setCircleAttribute(defaultX, defaultY, startRadius, endRadius);
    }

    /**
     * Start and end points are set to the same spot, so the centre offsets computed in setProgress
     * come out as 0 and only the radius moves.
     */
    public void setCircleAttribute(int x, int y, float startR, float endR) {
        startPoint = new Point(x, y);
        endPoint = new Point(x, y);
        this.startRadius = startR;
        this.endRadius = endR;
    }

    public void setProgress(float progress) {
        offsetX = (endPoint.x - startPoint.x) * progress;
        offsetY = (endPoint.y - startPoint.y) * progress;
        // E.g. radii 0 to 400 at progress 0.25 give a radius of 100 on the next draw.
        radiusOffset = (endRadius - startRadius) * progress;
        invalidate();
        hasProgress = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasProgress)
            return;
        float x = startPoint.x + offsetX;
        float y = startPoint.y + offsetY;
        float radius = startRadius + radiusOffset;
        clipPath.reset();
        clipPath.addCircle(x, y, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
    }

}
