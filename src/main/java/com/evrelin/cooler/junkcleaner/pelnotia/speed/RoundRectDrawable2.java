/*
 * Draws a round rectangle in a colour taken from a colour state list and gives the same shape as
 * its outline, so the system draws the elevation shadow. The draw rectangle and the outline both
 * come from updateBounds. It runs when the bounds change and when the radius or padding change.
 * With the padding inset on, the shape shrinks to leave room for the shadow.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The API 21 card background (a copy of androidx.cardview's package-private RoundRectDrawable): a
 * rounded rectangle in the card colour, inset by the shadow padding; the view's own elevation
 * draws the shadow from its outline.
 */
public class RoundRectDrawable2 extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();
    private float radius;
    private float shadowSize;
    private boolean insetForPadding;
    /**
     * Defaults to true, so the corner term counts as soon as padding insets are turned on.
     */
    private boolean insetForRadius = true;
    private ColorStateList background;

    public RoundRectDrawable2(ColorStateList backgroundColor, float radius) {
        this.radius = radius;
        setColor(backgroundColor);
    }

    /** Sets the shadow padding the card is inset by, when compat padding asks for it. */
    public void setRadius(float padding, boolean insetForPadding, boolean insetForRadius) {
        // The same values as before cause no bounds update and no redraw.
        if (padding == shadowSize && this.insetForPadding == insetForPadding && this.insetForRadius == insetForRadius) {
            return;
        }
        shadowSize = padding;
        this.insetForPadding = insetForPadding;
        this.insetForRadius = insetForRadius;
        updateBounds(getBounds());
        invalidateSelf();
    }

    public float getShadowSize() {
        return shadowSize;
    }

    public void setRadius(float radius) {
        if (radius == this.radius) {
            return;
        }
        this.radius = radius;
        updateBounds(getBounds());
        invalidateSelf();
    }

    public float getRadius() {
        return radius;
    }

    public void setColor(ColorStateList color) {
        // A null list becomes the single colour 0, which is fully transparent. The paint takes the
        // colour for the current state and falls back to the default.
        background = color == null ? ColorStateList.valueOf(0) : color;
        paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
        invalidateSelf();
    }

    public ColorStateList getColor() {
        return background;
    }

    @Override
    public void draw(Canvas canvas) {
        // boundsF equals the bounds, or the inset box when padding is on.
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    private void updateBounds(Rect bounds) {
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (insetForPadding) {
            // Despite the name, this holds 1 − cos 45°, about 0.293: the gap a round corner leaves
            // along the diagonal.
            float cos45 = (float) (1 - Math.cos(Math.toRadians(45)));
            int horizontal = (int) Math.ceil(shadowSize + (insetForRadius ? cos45 * radius : 0));
            // Example: shadowSize 4 and radius 8 with both insets give horizontal = ceil(4 + 2.34)
            // = 7 and vertical = ceil(6 + 2.34) = 9, since the vertical side uses 1.5 times the
            // shadow.
            int vertical = (int) Math.ceil(shadowSize * 1.5f + (insetForRadius ? cos45 * radius : 0));
            boundsI.inset(horizontal, vertical);
            // The float rectangle copies the rounded integer box, so the drawn shape and the
            // outline match.
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        // Uses the integer box, the same one that draw's float box was set from.
        outline.setRoundRect(boundsI, radius);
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
        return PixelFormat.OPAQUE;
    }
}
